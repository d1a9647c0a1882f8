/*
 * Carries one PayBillModel as the navigation argument of the review-and-pay screen and converts it
 * to and from a Bundle or a SavedStateHandle. Writers store the model as Parcelable or
 * Serializable, depending on which interface PayBillModel implements at runtime. Readers check
 * that the key exists, fetch the value and reject null. Every key and error text comes from one of
 * two private decoders in the companion, which look up helper methods reflectively through
 * MethodLookup by integer id. The companion's init sets the key table and decryption character.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.review

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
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

import app.reflect.CharPermuter
import reflect.MethodLookup
import app.reflect.ParsedFields

import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.PayBillModel

import java.io.Serializable
import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

/**
 * Equality, hash code and toString depend only on billModel, so two instances wrapping equal
 * models are interchangeable.
 */
data class ReviewPayUtilityBillFragmentArgs(
    val billModel: PayBillModel
) : NavArgs {
    /**
     * Puts billModel into a new Bundle under a decoded key. The Parcelable check comes first, so a
     * model type implementing both interfaces is stored as Parcelable. If it implements neither,
     * this throws UnsupportedOperationException naming the class.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PayBillModel::class.java)) {
            // The cast succeeds because the check above has just confirmed that PayBillModel
            // implements Parcelable.
            result.putParcelable(
                decodePairs(
                    charArrayOf(),
                    ExpandableListView.getPackedPositionChild(0L) + 11,
                    (16 - ImageFormat.getBitsPerPixel(0)).toByte()
                ).intern(),
                this.billModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(PayBillModel::class.java)) {
            // Serializable storage is the fallback when the model is not Parcelable. The key comes
            // from the same decoder, with different arguments computed at runtime.
            result.putSerializable(
                decodePairs(
                    charArrayOf(),
                    11 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    (18 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte()
                ).intern(),
                this.billModel as Serializable
            )
        } else {
            // The message starts with the model's class name so the failing type is visible.
            throw UnsupportedOperationException(
                PayBillModel::class.java.name + decodePairs(
                    charArrayOf(),
                    SystemClock.elapsedRealtime().compareTo(0L) + 61,
                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 69).toByte()
                ).intern()
            )
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle. It uses the same Parcelable-then-Serializable order
     * and throws the same exception when neither interface applies.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PayBillModel::class.java)) {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // Reduces the float to -1, 0 or 1 so it can offset the decoder's length argument. A
            // NaN result fails both comparisons and becomes -1.
            val fractionSign = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
            result.set(
                decodePairs(
                    charArrayOf(),
                    fractionSign + 10,
                    (TextUtils.indexOf("", '0', 0, 0) + 18).toByte()
                ).intern(),
                this.billModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(PayBillModel::class.java)) {
            val length = PointF.length(0.0f, 0.0f)
            // Same three-way sign reduction as above, applied to PointF.length.
            val lengthSign = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
            result.set(
                decodePairs(
                    charArrayOf(),
                    lengthSign + 10,
                    (17 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte()
                ).intern(),
                this.billModel as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                PayBillModel::class.java.name + decodePairs(
                    charArrayOf(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 62,
                    (TextUtils.lastIndexOf("", '0') + 70).toByte()
                ).intern()
            )
        }
        return result
    }

    /**
     * Joins a decoded prefix, the model's own toString and a decoded suffix. The suffix decoder
     * gets a one-character array, while the prefix decoder gets an empty one.
     */
    override fun toString(): String {
        return decodePairs(
            charArrayOf(),
            ExpandableListView.getPackedPositionType(0L) + 43,
            (43 - (ViewConfiguration.getTapTimeout() shr 16)).toByte()
        ).intern() + this.billModel + decodePairs(
            charArrayOf('\u35b9'),
            (KeyEvent.getMaxKeyCode() shr 16) + 1,
            (6 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte()
        ).intern()
    }

    /**
     * Uses billModel alone, which matches equals comparing only that field.
     */
    override fun hashCode(): Int {
        return this.billModel.hashCode()
    }

    /**
     * Identity returns true first. Any other type, including null, is unequal. Otherwise equality
     * reduces to billModel equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewPayUtilityBillFragmentArgs) return false
        if (this.billModel != other.billModel) return false
        return true
    }

    companion object {
        /**
         * Restores the arguments from a Bundle. It throws IllegalArgumentException when the key is
         * missing or maps to null, and UnsupportedOperationException when PayBillModel is neither
         * Parcelable nor Serializable.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewPayUtilityBillFragmentArgs {
            // Setting the class loader before reading lets the app's model class be resolved when
            // the stored value is unmarshalled.
            bundle.setClassLoader(ReviewPayUtilityBillFragmentArgs::class.java.classLoader)
            val tmpBillModel: PayBillModel?
            if (!bundle.containsKey(decodeString(1 - SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf()).intern())) {
                // A missing key is rejected before any type check or read.
                throw IllegalArgumentException(decodeString(ViewConfiguration.getTouchSlop() shr 8, charArrayOf()).intern())
            } else {
                if (Parcelable::class.java.isAssignableFrom(PayBillModel::class.java) || Serializable::class.java.isAssignableFrom(PayBillModel::class.java)) {
                    // The nullable cast turns a null entry into null instead of failing. A stored
                    // value of some other type would still raise ClassCastException.
                    tmpBillModel = bundle.get(decodeString(KeyEvent.getDeadChar(0, 0), charArrayOf()).intern()) as PayBillModel?
                    if (tmpBillModel == null) {
                        throw IllegalArgumentException(decodeString(Color.blue(0), charArrayOf()).intern())
                    }
                } else {
                    throw UnsupportedOperationException(PayBillModel::class.java.name + decodeString(TextUtils.lastIndexOf("", '0') + 1, charArrayOf()).intern())
                }
                // tmpBillModel is non-null here, since both the null case and the unsupported-type
                // case throw above.
                return ReviewPayUtilityBillFragmentArgs(tmpBillModel)
            }
        }

        /**
         * Same contract as fromBundle, but reads from a SavedStateHandle and needs no class loader
         * setup.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewPayUtilityBillFragmentArgs {
            val tmpBillModel: PayBillModel?
            if (!savedStateHandle.contains(decodeString(ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf()).intern())) {
                throw IllegalArgumentException(decodeString(-1 - TextUtils.indexOf("", '0'), charArrayOf()).intern())
            } else {
                if (Parcelable::class.java.isAssignableFrom(PayBillModel::class.java) || Serializable::class.java.isAssignableFrom(PayBillModel::class.java)) {
                    // The typed get performs the unchecked cast to PayBillModel. A null entry
                    // becomes null and is rejected just below.
                    tmpBillModel = savedStateHandle.get<PayBillModel>(decodeString(Color.argb(0, 0, 0, 0), charArrayOf()).intern())
                    if (tmpBillModel == null) {
                        // Sign reduction as in toSavedStateHandle, feeding the decoder's key
                        // argument for the null-value message.
                        val length = PointF.length(0.0f, 0.0f)
                        val lengthSign = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
                        throw IllegalArgumentException(decodeString(lengthSign, charArrayOf()).intern())
                    }
                } else {
                    throw UnsupportedOperationException(PayBillModel::class.java.name + decodeString(ViewConfiguration.getTapTimeout() shr 16, charArrayOf()).intern())
                }
                return ReviewPayUtilityBillFragmentArgs(tmpBillModel)
            }
        }

        /**
         * Delta table for buildString: each entry read is added to the running byte value.
         */
        private val emptyBytes = byteArrayOf()

        /**
         * Delta table for buildLookupName, used the same way as emptyBytes.
         */
        private val lookupNameBytes = byteArrayOf()

        /**
         * Each method-name lookup in decodePairs derives its start and seed arguments from this
         * constant minus 4.
         */
        private const val nameSeed = 4

        /**
         * Number of leading characters decodeString treats as seed only. They key the xor of later
         * characters and are dropped from the returned string.
         */
        private val shiftBase = 4

        /**
         * Xored with a second constant to seed CharPermuter.permute, and also passed unchanged as
         * the third argument of the per-character mixer.
         */
        private const val keyLong = -4908942630882189020L

        /**
         * Source grid for decodePairs. Each call maps it into a fresh array, so this field is only
         * reassigned by initTables.
         */
        private var keyCharArray: CharArray = charArrayOf()

        /**
         * Mapped through the same helper as the grid to give the grid width used in decodePairs.
         */
        private var decryptKey = '\u0000'

        /**
         * Runs when the companion is initialised, so the table and key are set before any decoder
         * uses them.
         */
        init {
            initTables()
        }

        private fun initTables() {
            keyCharArray = charArrayOf()
            decryptKey = '\u0cf0'
        }

        // Builds the name of a looked-up method from the byte table
        private fun buildString(size: Short, offset: Int, multiplier: Byte): String {
            // Produces 1 - size*4 bytes. The first byte comes from offset, and each later byte
            // adds the next emptyBytes entry to the previous one. Because position is incremented
            // before use, the first index read is 4 - multiplier*3. With size 0 the length is 1,
            // so the loop returns after one byte without reading the table.
            val length = 1 - size * 4
            var value = 67 - offset * 3
            var position = 3 - multiplier * 3
            val result = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                position++
                result[index] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to the character with the same code, so the byte
                    // arithmetic carries straight into characters.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += emptyBytes[position]
                index = next
            }
        }

        // Builds the name of a looked-up method for the pair decoder
        private fun buildLookupName(start: Short, seed: Int, count: Int): String {
            // Writes count*4 + 1 bytes, starting at seed + 117 and adding lookupNameBytes entries
            // from index start*3 + 4 onward. With count 0 only one byte is written and the table
            // is never read.
            var value = seed + 117
            var offset = start * 3 + 4
            val last = count * 4
            val result = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                result[index] = value.toByte()
                // index is incremented before each write, so this test fires right after the final
                // slot is filled.
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += lookupNameBytes[offset]
                offset++
            }
        }

        // Decodes a string by pairs through a character table, then xors every character
        private fun decodePairs(chars: CharArray, length: Int, shift: Byte): String {
            // ParsedFields holds the cursor, the current pair and their row and column positions.
            // It is shared with the reflected locator methods by being passed to them.
            val state = ParsedFields()
            var table = keyCharArray
            // The grid is rebuilt on every call by mapping each keyCharArray entry through a
            // reflected Int-to-Char helper.
            val mapped = CharArray(table.size)
            var index = 0
            while (index < table.size) {
                val entry = table[index]
                val mappedChar = try {
                    // A null result from MethodLookup.cached triggers resolve, with arguments
                    // computed from platform calls and a name built by buildLookupName.
                    var mapper = MethodLookup.cached(1367257159)
                    if (mapper == null) {
                        val nameStart = (nameSeed - 4).toByte()
                        val nameEnd = (nameStart + 2).toByte()
                        val first = View.resolveSize(0, 0) + 320
                        val second = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 5
                        val third = (Process.getElapsedCpuTime().compareTo(0L) + 3212).toChar()
                        mapper = MethodLookup.resolve(
                            first, second, third, -283978279, false,
                            buildLookupName(nameStart.toShort(), nameEnd.toInt(), (nameEnd - 2).toByte().toInt()),
                            arrayOf(Int::class.javaPrimitiveType)
                        )
                    }
                    (mapper as Method).invoke(null, entry.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps target exceptions in InvocationTargetException.
                    // Rethrowing the cause lets callers see the original exception.
                    throw e.cause ?: e
                }
                mapped[index] = mappedChar
                index++
            }
            table = mapped

            // Grid width is the helper's mapping of decryptKey. Cells below are addressed as row *
            // width + col.
            val width = try {
                var mapper = MethodLookup.cached(1367257159)
                if (mapper == null) {
                    val first = ExpandableListView.getPackedPositionGroup(0L) + 320
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val second = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    val third = (3214 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar()
                    val nameStart = (nameSeed - 4).toByte()
                    val nameEnd = (nameStart + 2).toByte()
                    mapper = MethodLookup.resolve(
                        first, second, third, -283978279, false,
                        buildLookupName(nameStart.toShort(), nameEnd.toInt(), (nameEnd - 2).toByte().toInt()),
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                }
                (mapper as Method).invoke(null, decryptKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val out = CharArray(length)
            val pairEnd: Int
            // An odd length leaves the last character unpaired, so it is decoded alone by
            // subtracting shift. For length 5, pairEnd is 4: out[4] is set here, and pairs (0,1)
            // and (2,3) follow.
            if (length % 2 != 0) {
                pairEnd = length - 1
                out[pairEnd] = (chars[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // Lengths below 2 have no pairs to decode.
            if (pairEnd > 1) {
                state.position = 0
                while (state.position < pairEnd) {
                    state.first = chars[state.position]
                    state.second = chars[state.position + 1].code
                    // Two identical characters skip the grid, and both are just shifted down by
                    // shift.
                    if (state.first.code == state.second) {
                        out[state.position] = (state.first.code - shift).toChar()
                        out[state.position + 1] = (state.second - shift).toChar()
                    } else {
                        // The branches below read row and column fields of state that nothing else
                        // in this method sets, so they rely on this locator call having filled
                        // them from the pair.
                        val located = try {
                            var locator = MethodLookup.cached(-171403031)
                            if (locator == null) {
                                val first = (ViewConfiguration.getTapTimeout() shr 16) + 112
                                val second = 6 - View.resolveSize(0, 0)
                                val third = (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar()
                                val nameStart = (nameSeed - 4).toByte()
                                val nameEnd = nameStart
                                locator = MethodLookup.resolve(
                                    first, second, third, 1269103991, false,
                                    buildLookupName(nameStart.toShort(), nameEnd.toInt(), nameEnd.toInt()),
                                    arrayOf(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                            }
                            (locator as Method).invoke(
                                null, state, state, width.code, state, state, width.code, state, state,
                                width.code, state, state, width.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the locator's result equals col2, a second reflected call gives the
                        // first character's cell, while the second character keeps its own cell.
                        if (located == state.col2) {
                            val firstIndex = try {
                                var locator = MethodLookup.cached(-269196218)
                                if (locator == null) {
                                    val first = 302 - TextUtils.indexOf("", "")
                                    val second = 6 - KeyEvent.keyCodeFromString("")
                                    val third = (Process.getGidForName("") + 17107).toChar()
                                    val nameStart = (nameSeed - 4).toByte()
                                    val nameEnd = (nameStart + 3).toByte()
                                    locator = MethodLookup.resolve(
                                        first, second, third, 1368916440, false,
                                        buildLookupName(nameStart.toShort(), nameEnd.toInt(), (nameEnd - 3).toByte().toInt()),
                                        arrayOf(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (locator as Method).invoke(
                                    null, state, state, width.code, width.code, state, state, width.code,
                                    width.code, state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.row2 * width.code + state.col2
                            out[state.position] = table[firstIndex]
                            out[state.position + 1] = table[secondIndex]
                        } else if (state.row1 == state.row2) {
                            // Same row: each column steps one place to the left, wrapping round.
                            // Adding width - 1 before the modulo keeps the result non-negative.
                            // With width 5, column 0 becomes 4 and column 3 becomes 2.
                            state.col1 = (state.col1 + width.code - 1) % width.code
                            state.col2 = (state.col2 + width.code - 1) % width.code
                            val firstIndex = state.row1 * width.code + state.col1
                            val secondIndex = state.row2 * width.code + state.col2
                            out[state.position] = table[firstIndex]
                            out[state.position + 1] = table[secondIndex]
                        } else {
                            // Otherwise the two characters keep their rows and swap columns. Cells
                            // at (row 1, col 2) and (row 3, col 4) become (1, 4) and (3, 2).
                            val firstIndex = state.row1 * width.code + state.col2
                            val secondIndex = state.row2 * width.code + state.col1
                            out[state.position] = table[firstIndex]
                            out[state.position + 1] = table[secondIndex]
                        }
                    }
                    // The cursor lives in state, so the reflected calls on the next pair see the
                    // advanced position.
                    state.position += 2
                }
            }
            // The final step xors every output character with the same constant, including an
            // unpaired last one. The grid and shift steps above therefore produce values from
            // before the xor.
            var k = 0
            while (k < length) {
                out[k] = (out[k].code xor 0x359a).toChar()
                k++
            }
            return String(out)
        }

        // Decodes a string from a permuted character array; the first four characters only seed the rest
        private fun decodeString(key: Int, cs: CharArray): String {
            // CharPermuter.permute builds the working array from cs, key and a seed made by xoring
            // keyLong with a second constant.
            val permuter = CharPermuter()
            val data = CharPermuter.permute(keyLong xor -0x25BB913BC27165A8L, cs, key)
            permuter.index = shiftBase
            // Nothing in this loop changes permuter.index except the reflected stepper call, so
            // the loop ends only if that call moves it forward.
            while (permuter.index < data.size) {
                permuter.prev = permuter.index - shiftBase
                val position = permuter.index
                // Each character is xored with one of the seed characters, chosen by index modulo
                // shiftBase. With shiftBase 4, index 9 pairs with index 1.
                val mixed = (data[permuter.index].code xor data[permuter.index % shiftBase].code).toLong()
                // Passes the distance back to the matching earlier position, which is index minus
                // shiftBase, to the mixer.
                val previous = permuter.prev.toLong()
                val seed = keyLong
                val newCh = try {
                    var mixer = MethodLookup.cached(-212998403)
                    if (mixer == null) {
                        val first = 105 - MotionEvent.axisFromString("")
                        val second = 5 - TextUtils.lastIndexOf("", '0', 0)
                        val third = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 53785).toChar()
                        val nameByte = 0.toByte()
                        val nameByte2 = nameByte
                        mixer = MethodLookup.resolve(
                            first, second, third, 1294041955, false,
                            buildString(nameByte.toShort(), nameByte2.toInt(), nameByte2),
                            arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        )
                    }
                    (mixer as Method).invoke(null, mixed, previous, seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The result replaces the character in place. This loop writes only positions at
                // or above shiftBase, so the seed characters used by the modulo step are not
                // overwritten here.
                data[position] = newCh
                // The stepper receives the same permuter twice. Its failure is unwrapped the same
                // way as the mixer's.
                try {
                    var stepper = MethodLookup.cached(1863778244)
                    if (stepper == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                        stepper = MethodLookup.resolve(
                            volumeSign + 59,
                            6 - ExpandableListView.getPackedPositionGroup(0L),
                            (TextUtils.indexOf("", '0') + 43250).toChar(),
                            -780494246, false, "",
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (stepper as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the seed prefix. For a 10-character array, the result is the 6 characters from
            // index 4.
            return String(data, shiftBase, data.size - shiftBase)
        }
    }
}
