/*
 * Holds one PayMultipleBillsModel as navigation arguments and converts it to and from a Bundle or
 * a SavedStateHandle. toBundle and toSavedStateHandle store the model under a single computed key,
 * trying Parcelable storage first and Serializable second, and throw for any other model type.
 * fromBundle and fromSavedStateHandle reverse this: they require the key to be present and the
 * stored value to be non-null. Every key and message string is built at run time by the private
 * companion helpers decode and decodePairs, which call methods obtained through MethodLookup.
 * Equality and hashing depend only on the model.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymultibill

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.data.model.billmanagement.PayMultipleBillsModel
import java.io.Serializable
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder
import app.reflect.ParsedFields

/**
 * The model is the only property, so the generated copy and component functions and the overrides
 * below all revolve around this single value.
 */
data class PayMultipleBillsFragmentArgs(
    val model: PayMultipleBillsModel
) : NavArgs {
    /**
     * Builds a new Bundle on each call, so callers can change the result without affecting later
     * calls.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check runs on the class, not the instance, so the branch taken is the same on
        // every call; Parcelable wins when the model type is both Parcelable and Serializable.
        if (Parcelable::class.java.isAssignableFrom(PayMultipleBillsModel::class.java)) {
            // The sign of this converted value (1, 0 or -1) is added to the base number to form
            // the key argument for decode.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            result.putParcelable(
                decode((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 9293, charArrayOf()),
                this.model as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(PayMultipleBillsModel::class.java)) {
            // Serializable fallback, reached only when the model type is not Parcelable.
            result.putSerializable(
                decode(KeyEvent.keyCodeFromString("") + 9293, charArrayOf()),
                this.model as Serializable
            )
        } else {
            // The comparison result of this packed position against zero is added to the base
            // number to form the message argument for decode.
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // Thrown when the model type is neither Parcelable nor Serializable, so a Bundle is
            // never returned half-filled; the message begins with the model's class name.
            throw UnsupportedOperationException(
                PayMultipleBillsModel::class.java.name +
                    decode(packedPosition.compareTo(0L) + 62498, charArrayOf())
            )
        }
        return result
    }

    /**
     * Mirrors toBundle, but writes into a fresh SavedStateHandle through set, using the same
     * Parcelable-then-Serializable preference.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PayMultipleBillsModel::class.java)) {
            result.set(
                decode((ViewConfiguration.getWindowTouchSlop() shr 8) + 9293, charArrayOf()),
                this.model as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(PayMultipleBillsModel::class.java)) {
            // Serializable branch; the key argument is formed from a platform colour call plus the
            // same base number used in the Parcelable branches.
            result.set(decode(Color.green(0) + 9293, charArrayOf()), this.model as Serializable)
        } else {
            // Same failure rule as toBundle: any model type that is neither Parcelable nor
            // Serializable ends here.
            throw UnsupportedOperationException(
                PayMultipleBillsModel::class.java.name + decode(62497 - Color.red(0), charArrayOf())
            )
        }
        return result
    }

    /**
     * Wraps the model's own toString between a decoded prefix and a decoded suffix; only the
     * suffix call passes a non-empty character array to decode.
     */
    override fun toString(): String {
        return decode(TextUtils.indexOf("", "") + 45737, charArrayOf()) + model +
            decode((ViewConfiguration.getScrollBarSize() shr 8) + 11597, charArrayOf('\u52d8'))
    }

    /**
     * Hashes only the model, which keeps hashCode consistent with equals below.
     */
    override fun hashCode(): Int {
        return model.hashCode()
    }

    /**
     * Two instances are equal exactly when their models are equal; the identity check is a
     * shortcut for the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayMultipleBillsFragmentArgs) return false
        return if (model != other.model) false else true
    }

    companion object {
        /**
         * Combined by XOR with a second fixed constant inside decode to form the mask applied to
         * every character code.
         */
        private const val DECODE_SEED = -3252819577434421738L
        /**
         * Passed through a resolved method in decodePairs, and the char it returns supplies the
         * table width used for every row and column index.
         */
        private const val ENCODED_WIDTH = '\u0cf0'
        private val NAME_BYTES = byteArrayOf()
        /**
         * Nullable so that decodePairs can skip the per-character table transformation when no
         * table is set.
         */
        private val PAIR_TABLE: CharArray? = charArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): PayMultipleBillsFragmentArgs {
            val __model : PayMultipleBillsModel?
            bundle.setClassLoader(PayMultipleBillsFragmentArgs::class.java.classLoader)
            // A missing key is reported as IllegalArgumentException, separately from the
            // null-value case handled further down.
            if (!bundle.containsKey(
                    decodePairs(
                        charArrayOf(),
                        android.os.Process.getGidForName("") + 6,
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 88).toByte()
                    )
                )
            ) {
                // The comparison of the elapsed time against zero feeds the length argument of
                // decodePairs, and the sign of the scroll friction feeds its offset.
                val elapsed = SystemClock.elapsedRealtimeNanos()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                throw IllegalArgumentException(
                    decodePairs(
                        charArrayOf(),
                        79 - elapsed.compareTo(0L),
                        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 86).toByte()
                    )
                )
            }
            // Unlike the writers, reading does not need to know which of the two interfaces
            // applies, because Bundle.get returns either kind as Any.
            if (Parcelable::class.java.isAssignableFrom(PayMultipleBillsModel::class.java) ||
                Serializable::class.java.isAssignableFrom(PayMultipleBillsModel::class.java)
            ) {
                val complex = TypedValue.complexToFloat(0)
                val minVolume = AudioTrack.getMinVolume()
                // Uses the generic get and a nullable cast; if the stored value is of an unrelated
                // type, the cast throws ClassCastException instead of the exceptions below.
                __model = bundle.get(
                    decodePairs(
                        charArrayOf(),
                        5 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 88).toByte()
                    )
                ) as PayMultipleBillsModel?
                if (__model == null) {
                    // A key that is present but maps to null is rejected, so the constructor
                    // always receives a non-null model.
                    throw IllegalArgumentException(
                        decodePairs(
                            charArrayOf(),
                            MotionEvent.axisFromString("") + 68,
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 108).toByte()
                        )
                    )
                }
            } else {
                // Reached only when the model type is neither Parcelable nor Serializable; the
                // message starts with the class name, as in toBundle.
                throw UnsupportedOperationException(
                    PayMultipleBillsModel::class.java.name + decodePairs(
                        charArrayOf(),
                        62 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 50).toByte()
                    )
                )
            }
            // Smart cast: every path that leaves __model null or unassigned has already thrown.
            return PayMultipleBillsFragmentArgs(__model)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            PayMultipleBillsFragmentArgs {
            val __model : PayMultipleBillsModel?
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // contains only checks for the key, so a key stored with a null value passes this
            // check and is caught further down.
            if (!savedStateHandle.contains(
                    decodePairs(
                        charArrayOf(),
                        Color.blue(0) + 5,
                        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 87).toByte()
                    )
                )
            ) {
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                throw IllegalArgumentException(
                    decodePairs(
                        charArrayOf(),
                        actionKeyTimeout.compareTo(0L) + 77,
                        (87 - KeyEvent.getDeadChar(0, 0)).toByte()
                    )
                )
            }
            // Uses the non-short-circuit or, so both class checks are evaluated, though the result
            // is the same as with ||.
            __model = if (Parcelable::class.java.isAssignableFrom(
                    PayMultipleBillsModel::class.java
                ) or Serializable::class.java.isAssignableFrom(PayMultipleBillsModel::class.java)
            ) {
                // The indexed get returns the stored value typed to the declared
                // PayMultipleBillsModel?.
                savedStateHandle[
                    decodePairs(
                        charArrayOf(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 6,
                        (TextUtils.indexOf("", '0', 0, 0) + 89).toByte()
                    )
                ]
            } else {
                throw UnsupportedOperationException(
                    PayMultipleBillsModel::class.java.name + decodePairs(
                        charArrayOf(),
                        TextUtils.lastIndexOf("", '0') + 63,
                        (TextUtils.indexOf("", '0', 0, 0) + 51).toByte()
                    )
                )
            }
            // Null check placed after the type branch, so a present key holding null is reported
            // here rather than as a missing key.
            if (__model == null) {
                throw IllegalArgumentException(
                    decodePairs(
                        charArrayOf(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 66,
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 11).toByte()
                    )
                )
            }
            return PayMultipleBillsFragmentArgs(__model)
        }

        /**
         * Decodes a string character by character through reflectively looked-up methods,
         * masking each result with the seed.
         */
        private fun decode(key: Int, encoded: CharArray): String {
            // ParsedFields carries the key and the loop index, and the same object is passed as
            // both state arguments to each resolved method.
            val state = ParsedFields()
            state.key = key
            val length = encoded.size
            val codes = LongArray(length)
            state.index = 0
            // The loop body never increments state.index itself; it relies on the second resolved
            // call to move it forward, otherwise the loop would not end.
            while (state.index < encoded.size) {
                val index = state.index
                val code = try {
                    // MethodLookup.cached is tried first, and resolve is called only when it
                    // returns null; the same pattern repeats for every reflective call in this
                    // companion.
                    var method = MethodLookup.cached(-80743950)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.resolve(
                            37 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            Color.alpha(0) + 6, (36910 - Color.red(0)).toChar(), 1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded[index].code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // exception.
                    throw e.cause ?: e
                }
                // The mask is the XOR of the two long constants; since XOR is its own inverse,
                // applying the same mask twice restores the value.
                codes[index] = code xor (DECODE_SEED xor 0x2513b1a0286094e7L)
                try {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodLookup.resolve(
                            packedPosition.compareTo(0L) + 31,
                            5 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: each masked long is narrowed to Int and then to Char, keeping only the
            // low 16 bits of the code.
            val chars = CharArray(length)
            // Resets the shared index so that the advancing call can walk the array again from the
            // start.
            state.index = 0
            while (state.index < encoded.size) {
                chars[state.index] = codes[state.index].toInt().toChar()
                try {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            ImageFormat.getBitsPerPixel(0) + 31, KeyEvent.getDeadChar(0, 0) + 6,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result has exactly as many characters as the encoded input.
            return String(chars)
        }

        /**
         * Decodes a string pair by pair against a character table of the decoded width,
         * then unmasks every character.
         */
        private fun decodePairs(encoded: CharArray, length: Int, offset: Byte): String {
            // PairHolder holds the current pair index, the two character codes, and the row and
            // column fields read in the branches below.
            val state = PairHolder()
            var table = PAIR_TABLE
            // When a table is present, it is replaced by a copy whose characters have each passed
            // through the same resolved method; the original PAIR_TABLE is left unchanged.
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    decodedTable[i] = try {
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                320 - ExpandableListView.getPackedPositionType(0L),
                                TextUtils.indexOf("", '0', 0, 0) + 7,
                                (TextUtils.indexOf("", "") + 3213).toChar(), -283978279, false,
                                decodeName(1, 0, 0), arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            // The width is the code of the char returned for ENCODED_WIDTH, and it is used as the
            // row length when turning row and column into a table index (row * width + col).
            val width = try {
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = MethodLookup.resolve(
                        321 - threadTime.compareTo(-1L), actionKeyTimeout.compareTo(0L) + 5,
                        (3213 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(), -283978279, false,
                        decodeName(1, 0, 0), arrayOf<Class<*>>(Int::class.java)
                    )
                }
                ((method as Method).invoke(null, ENCODED_WIDTH.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val end: Int
            // For an odd length, the last character is handled on its own by subtracting the
            // offset; for example, length 5 gives end 4, so pairs cover 0..3 and index 4 is
            // shifted alone.
            if (length % 2 != 0) {
                end = length - 1
                decoded[end] = (encoded[end].code - offset).toChar()
            } else {
                end = length
            }
            // Pairs are read only when there are at least two characters; a length of 1 leaves
            // only the single shifted character.
            if (end > 1) {
                state.index = 0
                while (state.index < end) {
                    state.first = encoded[state.index].code
                    state.second = encoded[state.index + 1].code
                    // A pair of identical characters skips the table and is only shifted by the
                    // offset, character by character.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first - offset).toChar()
                        decoded[state.index + 1] = (state.second - offset).toChar()
                    } else {
                        // The resolved method receives the state and the width, interleaved across
                        // thirteen arguments, and returns an Int that is compared with state.col2.
                        val column = try {
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    android.os.Process.getGidForName("") + 113,
                                    5 - TextUtils.indexOf("", '0'),
                                    (-1 - TextUtils.indexOf("", '0')).toChar(), 1269103991, false,
                                    decodeName(3, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, width, state, state, width, state, state, width,
                                state, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When that returned value equals col2, the first table index comes from a
                        // further resolved call and the second is computed directly from row2 and
                        // col2.
                        if (column == state.col2) {
                            val firstIndex = try {
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    method = MethodLookup.resolve(
                                        301 - KeyEvent.getModifierMetaStateMask().toByte(),
                                        6 - TextUtils.getCapsMode("", 0, 0),
                                        (17106 - packedGroup.compareTo(0L)).toChar(), 1368916440, false,
                                        decodeName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state, width, width, state,
                                    width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index; for example, with width 5, row 2 and column 3 give
                            // 2 * 5 + 3 = 13.
                            val secondIndex = state.row2 * width + state.col2
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.row1 == state.row2) {
                            // Same row: shift both columns back by one, wrapping around
                            state.col1 = (state.col1 + width - 1) % width
                            // Adding width before subtracting one keeps the result non-negative;
                            // with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.col2 = (state.col2 + width - 1) % width
                            // Both indexes use the shifted columns and the shared row.
                            val firstIndex = state.row1 * width + state.col1
                            val secondIndex = state.row2 * width + state.col2
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            // Different rows: swap the columns
                            val firstIndex = state.row1 * width + state.col2
                            // For example, with width 5, row1 1, col1 2, row2 3 and col2 0, the
                            // indexes are 1 * 5 + 0 = 5 and 3 * 5 + 2 = 17.
                            val secondIndex = state.row2 * width + state.col1
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advances by two because each step consumes one pair; end is even here, so
                    // index + 1 never passes end.
                    state.index += 2
                }
            }
            // Every output character, including an odd trailing one, is XORed with the same fixed
            // mask as a last step.
            for (i in 0 until length) {
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        /** Builds a method name from running differences over the name bytes. */
        private fun decodeName(base: Byte, count: Int, start: Byte): String {
            // Reads the shared NAME_BYTES array; each step consumes one byte, starting at position
            // start * 3 + 4.
            val source = NAME_BYTES
            var position = start * 3 + 4
            // The result holds count * 3 + 1 bytes; for example, count 1 and start 0 produce 4
            // bytes using source positions 4, 5 and 6.
            val last = count * 3
            // The running value starts at 120 minus base and, after each byte is written, drops by
            // the next source byte, so each output byte is the previous one minus a difference.
            var value = 120 - base
            val result = ByteArray(last + 1)
            var index = 0
            while (index != last) {
                result[index] = value.toByte()
                index++
                value -= source[position]
                position++
            }
            // The final running value is written after the loop, which is why the array has one
            // more byte than the number of differences read.
            result[index] = value.toByte()
            // ISO-8859-1 maps each byte to the char with the same unsigned value, so the string
            // length equals the byte count.
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
