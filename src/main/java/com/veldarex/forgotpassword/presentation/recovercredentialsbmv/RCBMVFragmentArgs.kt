/*
 * Holds one BMVModel argument for a navigation destination and moves it into and out of a Bundle
 * or SavedStateHandle under a single key. The write paths (toBundle, toSavedStateHandle) and the
 * read paths (fromBundle, fromSavedStateHandle) choose Parcelable or Serializable handling by
 * testing the BMVModel class, and throw when it is neither. Key names and messages are not
 * literals: each use rebuilds them with decodeString or decodePairString. Those decoders first map
 * a companion character table through methods obtained from MethodLookup and invoked reflectively,
 * then reverse a per-string transformation. buildTableString and buildPairTableString supply a
 * string argument to MethodLookup.create, and unwrapping rethrows the causes of failed reflective
 * calls.
 */
package com.veldarex.forgotpassword.presentation.recovercredentialsbmv

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.bmvbase.data.models.BMVModel
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import app.reflect.IntHolder2
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * The single property is the only state; equals, hashCode and toString below are written out by
 * hand but still depend only on bmvIntroModel.
 */
data class RCBMVFragmentArgs(
    val bmvIntroModel: BMVModel
) : NavArgs {
    /**
     * Builds a new Bundle holding exactly one entry. Parcelable is tested first, so a type that is
     * both Parcelable and Serializable is stored with putParcelable. Both branches decode the key
     * from identical arguments, so they write under the same name.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the static class BMVModel, not on the runtime value, so every instance
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(BMVModel::class.java)) {
            result.putParcelable(
                decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1), false, arrayOfNulls<Any?>(1))[0] as String,
                this.bmvIntroModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BMVModel::class.java)) {
            result.putSerializable(
                decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1), false, arrayOfNulls<Any?>(1))[0] as String,
                this.bmvIntroModel as Serializable
            )
        } else {
            // The message is the model's class name followed by a decoded suffix.
            throw UnsupportedOperationException(BMVModel::class.java.name + decodeString(intArrayOf(), byteArrayOf(), false, arrayOfNulls<Any?>(1))[0] as String)
        }
        return result
    }

    /**
     * Mirrors toBundle but stores into a fresh SavedStateHandle through set. It uses the same key
     * arguments, so fromBundle and fromSavedStateHandle look under the same name.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BMVModel::class.java)) {
            result.set(
                decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1), false, arrayOfNulls<Any?>(1))[0] as String,
                this.bmvIntroModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BMVModel::class.java)) {
            result.set(
                decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1), false, arrayOfNulls<Any?>(1))[0] as String,
                this.bmvIntroModel as Serializable
            )
        } else {
            throw UnsupportedOperationException(BMVModel::class.java.name + decodeString(intArrayOf(), byteArrayOf(), false, arrayOfNulls<Any?>(1))[0] as String)
        }
        return result
    }

    /**
     * The text is a decoded prefix, then the model's own toString, then a decoded suffix from a
     * one-element flag array.
     */
    override fun toString(): String {
        return StringBuilder(decodeString(intArrayOf(), byteArrayOf(), false, arrayOfNulls<Any?>(1))[0] as String).append(this.bmvIntroModel).append(decodeString(intArrayOf(), byteArrayOf(1), false, arrayOfNulls<Any?>(1))[0] as String).toString()
    }

    /**
     * Hashes only the one property, so equal args always have equal hashes, as equals requires.
     */
    override fun hashCode(): Int {
        return this.bmvIntroModel.hashCode()
    }

    /**
     * Checks identity first, then type, then compares bmvIntroModel with ==. A different subclass
     * or null gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RCBMVFragmentArgs) {
            return false
        }
        if (this.bmvIntroModel == other.bmvIntroModel) {
            return true
        }
        return false
    }

    /**
     * keyChars and pairTable are the source alphabets for the two decoders. tableBytes and
     * pairTableBytes are step tables for the two string builders. keyChar is passed through the
     * same reflective mapping as pairTable to obtain the grid width.
     */
    companion object {
        private val keyChars = charArrayOf()
        private val tableBytes = byteArrayOf()
        private val pairTable = charArrayOf()
        private val pairTableBytes = byteArrayOf()
        private const val keyChar = '\u0cf0'

        @JvmStatic
        fun fromBundle(bundle: Bundle): RCBMVFragmentArgs {
            // Setting the class loader before any read lets unparceling resolve BMVModel with this
            // app's loader rather than a default one.
            bundle.classLoader = RCBMVFragmentArgs::class.java.classLoader
            // A missing key is reported at the outer else with IllegalArgumentException. The type
            // check below runs only once the key is found.
            if (bundle.containsKey(decodePairString(charArrayOf(), 13 - TextUtils.getOffsetAfter("", 0), (47 - TextUtils.indexOf("", '0')).toByte(), arrayOfNulls<Any?>(1))[0] as String)) {
                if (!Parcelable::class.java.isAssignableFrom(BMVModel::class.java) && !Serializable::class.java.isAssignableFrom(BMVModel::class.java)) {
                    throw UnsupportedOperationException(BMVModel::class.java.name + decodePairString(charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0) + 62, ((ViewConfiguration.getWindowTouchSlop() shr 8) + 126).toByte(), arrayOfNulls<Any?>(1))[0] as String)
                }
                // Bundle.get returns Any?, so a stored value of another type fails here with
                // ClassCastException. A stored null reaches the IllegalArgumentException branch.
                val bmvModel = bundle.get(decodePairString(charArrayOf(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 13, (48 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(), arrayOfNulls<Any?>(1))[0] as String) as BMVModel?
                if (bmvModel != null) {
                    return RCBMVFragmentArgs(bmvIntroModel = bmvModel)
                } else {
                    throw IllegalArgumentException(decodePairString(charArrayOf(), 74 - TextUtils.lastIndexOf("", '0', 0), ((Process.myPid() shr 22) + 83).toByte(), arrayOfNulls<Any?>(1))[0] as String)
                }
            } else {
                throw IllegalArgumentException(decodePairString(charArrayOf(), AndroidCharacter.getMirror('0').code + 38, (TextUtils.lastIndexOf("", '0') + 89).toByte(), arrayOfNulls<Any?>(1))[0] as String)
            }
        }

        /**
         * Unlike fromBundle, this checks the key before the Parcelable/Serializable test and sets
         * no class loader, because SavedStateHandle holds objects directly.
         */
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): RCBMVFragmentArgs {
            if (!handle.contains(decodePairString(charArrayOf(), 13 - Color.blue(0), (48 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte(), arrayOfNulls<Any?>(1))[0] as String)) {
                throw IllegalArgumentException(decodePairString(charArrayOf(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 86, (KeyEvent.getModifierMetaStateMask().toByte() + 89).toByte(), arrayOfNulls<Any?>(1))[0] as String)
            }
            if (!Parcelable::class.java.isAssignableFrom(BMVModel::class.java) && !Serializable::class.java.isAssignableFrom(BMVModel::class.java)) {
                // The sign of a float (1, 0 or -1) is folded into the offset byte passed to the
                // decoder. The same pattern recurs at the friction and volume checks below.
                val length = PointF.length(0.0f, 0.0f)
                val lengthSign = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
                throw UnsupportedOperationException(BMVModel::class.java.name + decodePairString(charArrayOf(), 62 - (Process.myPid() shr 22), (126 - lengthSign).toByte(), arrayOfNulls<Any?>(1))[0] as String)
            }
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
            // get<Any> followed by the nullable cast means a value of the wrong type throws
            // ClassCastException and a stored null falls through to the exception below.
            val bmvModel = handle.get<Any>(decodePairString(charArrayOf(), 13 - TextUtils.getCapsMode("", 0, 0), (frictionSign + 47).toByte(), arrayOfNulls<Any?>(1))[0] as String) as BMVModel?
            if (bmvModel != null) {
                return RCBMVFragmentArgs(bmvIntroModel = bmvModel)
            }
            val maxVolume = AudioTrack.getMaxVolume()
            val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
            throw IllegalArgumentException(decodePairString(charArrayOf(), 74 - TextUtils.getTrimmedLength(""), (volumeSign + 44).toByte(), arrayOfNulls<Any?>(1))[0] as String)
        }

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapping(block: () -> T): T {
            try {
                return block()
            } catch (t: Throwable) {
                // Any throwable raised in the block is unwrapped, including one from
                // MethodLookup.create, not only from invoke. A throwable without a cause is
                // rethrown as it is.
                throw t.cause ?: t
            }
        }

        // Decodes a string out of keyChars into out[0]; indices holds start, length, offset and rotation.
        private fun decodeString(indices: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>): Array<Any?> {
            // holder is a mutable int box used as the loop counter. In the flag pass it is also
            // handed to a reflective method that advances it, so that loop has no increment of its
            // own.
            val holder = IntHolder2()
            val start = indices[0]
            val count = indices[1]
            val keyIndex = indices[2]
            val shift = indices[3]
            // Every keyChars entry is passed through a one-Int reflective method, giving a working
            // alphabet the same size as keyChars, rebuilt on each call.
            val table = CharArray(keyChars.size)
            for (i in keyChars.indices) {
                val c = keyChars[i]
                table[i] = unwrapping {
                    // MethodLookup.cached is tried first with a fixed id, and create is called
                    // only when it returns null.
                    val method = MethodLookup.cached(848394456) ?: MethodLookup.create(
                        (Process.myPid() shr 22) + 78,
                        6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (10756 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                        -1929568954,
                        false,
                        buildTableString(0, 2, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, c.code) as Char
                }
            }
            // Takes count characters starting at start. start + count must lie within the mapped
            // table, or arraycopy throws.
            var result = CharArray(count)
            System.arraycopy(table, start, result, 0, count)
            if (flags != null) {
                val flagged = CharArray(count)
                var lastChar = '\u0000'
                holder.field = 0
                while (holder.field < count) {
                    val position = holder.field
                    val current = result[holder.field]
                    if (flags[holder.field].toInt() == 1) {
                        flagged[position] = unwrapping {
                            val method = MethodLookup.cached(-712647920) ?: MethodLookup.create(
                                484 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                5 - java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)),
                                (33512 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                1810480782,
                                false,
                                buildTableString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, lastChar.code) as Char
                        }
                    } else {
                        flagged[position] = unwrapping {
                            val method = MethodLookup.cached(2099920266) ?: MethodLookup.create(
                                java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 72,
                                6 - TextUtils.getOffsetAfter("", 0),
                                (18000 - java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, lastChar.code) as Char
                        }
                    }
                    // The chain is fed from the produced character, not the input one, so changing
                    // one output changes how every later character is derived.
                    lastChar = flagged[holder.field]
                    // Moves holder.field on to the next character.
                    unwrapping {
                        val method = MethodLookup.cached(541561906) ?: run {
                            val maxVolume = AudioTrack.getMaxVolume()
                            MethodLookup.create(
                                460 - TextUtils.getOffsetBefore("", 0),
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5,
                                (54379 - TextUtils.getTrimmedLength("")).toChar(),
                                -1641287252,
                                false,
                                buildTableString(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    }
                }
                result = flagged
            }
            // This rotates left by shift positions. For example, with count 5 and shift 2, split
            // is 3: "abcde" becomes "cdeab". shift must not exceed count.
            if (shift > 0) {
                val shifted = CharArray(count)
                System.arraycopy(result, 0, shifted, 0, count)
                val split = count - shift
                System.arraycopy(shifted, 0, result, split, shift)
                System.arraycopy(shifted, shift, result, 0, split)
            }
            // Reversal runs after the rotation, so the two steps are applied in a fixed order.
            if (reverse) {
                val reversed = CharArray(count)
                holder.field = 0
                while (holder.field < count) {
                    reversed[holder.field] = result[count - holder.field - 1]
                    holder.field++
                }
                result = reversed
            }
            // This subtracts indices[2] from every code. For example, code 100 with 3 gives 97. A
            // negative result wraps, because Int.toChar keeps only the low 16 bits.
            if (keyIndex > 0) {
                holder.field = 0
                while (holder.field < count) {
                    result[holder.field] = (result[holder.field].code - indices[2]).toChar()
                    holder.field++
                }
            }
            out[0] = String(result)
            return out
        }

        /**
         * size is 1 - 2s, and every call shown passes s = 0. The result is therefore one character
         * with code 102 + 2b (b = 1 gives 104), and tableBytes is never read.
         */
        private fun buildTableString(s: Short, b: Byte, s1: Short): String {
            val size = 1 - s * 2
            var sum = b * 2 + 102
            var index = 4 - s1 * 3
            val out = CharArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                // Only the low byte of each value is kept.
                out[position] = (sum and 0xff).toChar()
                if (next == size) {
                    return String(out)
                }
                // Longer outputs subtract successive tableBytes entries starting at index 4 -
                // 3·s1. buildPairTableString adds its entries instead.
                sum += -tableBytes[index]
                index++
                position = next
            }
        }

        // Decodes a pair-substituted string over pairTable into out[0].
        private fun decodePairString(input: CharArray, length: Int, offset: Byte, out: Array<Any?>): Array<Any?> {
            // state carries the pair position, the two characters and their row and column across
            // the reflective calls below.
            val state = ParsedFields()
            val table = CharArray(pairTable.size)
            for (i in pairTable.indices) {
                val c = pairTable[i]
                table[i] = unwrapping {
                    val method = MethodLookup.cached(1367257159) ?: MethodLookup.create(
                        320 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                        (ExpandableListView.getPackedPositionType(0L) + 3213).toChar(),
                        -283978279,
                        false,
                        buildPairTableString(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, c.code) as Char
                }
            }
            // width is the row length of the table treated as a grid: a cell at row r and column c
            // is table[r * width + c].
            val width = unwrapping {
                val method = MethodLookup.cached(1367257159) ?: MethodLookup.create(
                    Color.rgb(0, 0, 0) + 16777536,
                    7 - java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                    (TextUtils.getTrimmedLength("") + 3213).toChar(),
                    -283978279,
                    false,
                    buildPairTableString(0, 0, 1),
                    arrayOf<Class<*>>(Int::class.java)
                )
                ((method as Method).invoke(null, keyChar.code) as Char).code
            }
            val result = CharArray(length)
            val pairLength: Int
            // An odd length leaves a final unpaired character that only has offset subtracted.
            // With length 5, positions 0–1 and 2–3 are pairs and 4 stands alone.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (input[pairLength].code - offset).toChar()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1].code
                    // A pair of identical characters skips the grid and just has offset subtracted
                    // from each.
                    if (state.first.code == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second - offset).toChar()
                    } else {
                        // The returned column is compared with state.secondColumn. The branches
                        // that follow read the row and column fields of state as they stand after
                        // this call.
                        val column = unwrapping {
                            val method = MethodLookup.cached(-171403031) ?: MethodLookup.create(
                                112 - ((Process.getThreadPriority(0) + 20) shr 6),
                                Color.argb(0, 0, 0, 0) + 6,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                1269103991,
                                false,
                                buildPairTableString(0, 0, 3),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                )
                            )
                            (method as Method).invoke(null, state, state, width, state, state, width, state, state, width, state, state, width, state) as Int
                        }
                        // In the shared-column case only the first index comes from a reflective
                        // method. The second is computed directly from state.
                        if (column == state.secondColumn) {
                            // Both characters share a column.
                            val firstIndex = unwrapping {
                                val method = MethodLookup.cached(-269196218) ?: MethodLookup.create(
                                    301 - MotionEvent.axisFromString(""),
                                    ImageFormat.getBitsPerPixel(0) + 7,
                                    (ExpandableListView.getPackedPositionGroup(0L) + 17106).toChar(),
                                    1368916440,
                                    false,
                                    buildPairTableString(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                        Int::class.java, Any::class.java
                                    )
                                )
                                (method as Method).invoke(null, state, state, width, width, state, state, width, width, state, width, state) as Int
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Both characters share a row: step one column back.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Opposite corners of the rectangle.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // The index moves by two, so the loop visits pairs only and never reaches the
                    // odd tail already written.
                    state.index += 2
                }
            }
            // The XOR is applied to every position, including the odd tail and identical pairs,
            // after all substitution is finished.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
            return out
        }

        /**
         * size is 2b + 1, and every call shown passes b = 0. The result is therefore a single
         * character with code 120 - s (s = 3 gives 117), and pairTableBytes is not read.
         */
        private fun buildPairTableString(b: Byte, i: Int, s: Short): String {
            var sum = 120 - s
            val size = b * 2 + 1
            var index = i * 4 + 4
            val out = CharArray(size)
            var position = 0
            while (true) {
                // Only the low byte of each value is kept.
                out[position] = (sum and 0xff).toChar()
                // The pre-increment makes the size check count the character just written, so
                // exactly size characters are produced before returning.
                if (++position == size) {
                    return String(out)
                }
                sum += pairTableBytes[index]
                index++
            }
        }
    }
}
