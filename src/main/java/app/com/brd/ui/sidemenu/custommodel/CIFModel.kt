/*
 * CIFModel wraps one CIFInfo.CifData so it can be passed through a Parcel; it writes and reads
 * only that wrapped value, and its equality and hash depend on that value alone. Its toString puts
 * the data between a prefix and a suffix that decode builds at runtime. decode reverses a
 * character-pair substitution over a grid of characters held in the companion object, then XORs
 * every character. The helper methods decode calls are looked up by numeric id through
 * MethodLookup and are loaded by reflection only when findMethod returns null. The companion's
 * init block sets the table and key before CREATOR is assigned, because Kotlin runs initializers
 * in the order they are written.
 */
package app.com.brd.ui.sidemenu.custommodel

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.models.profilemodels.CIFInfo
import guard.CipherState
import guard.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.parcelize.parcelableCreator

data class CIFModel(val data: CIFInfo.CifData) : Parcelable {

    /**
     * Only the wrapped data is written, and createFromParcel reads it back with the CifData
     * creator, so the two sides must stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.data.writeToParcel(parcel, flags)
    }

    override fun toString(): String {
        val data = this.data
        val prefixChars = charArrayOf()
        // The length and shift handed to decode are not constants; they come from these framework
        // calls.
        val prefixLength = 13 - ExpandableListView.getPackedPositionChild(0L)
        val prefixShift = (72 - View.resolveSizeAndState(0, 0, 0)).toByte()
        val prefixOut = arrayOfNulls<Any>(1)
        decode(prefixChars, prefixLength, prefixShift, prefixOut)
        // intern returns the one shared instance of the decoded prefix, so repeated toString calls
        // reuse a single string object.
        val prefix = (prefixOut[0] as String).intern()
        // The data is appended using its own toString.
        val builder = StringBuilder(prefix).append(data)
        val suffixChars = charArrayOf('\u35d4')
        val suffixLength = 1 - (ViewConfiguration.getScrollBarSize() shr 8)
        val suffixShift = (33 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte()
        val suffixOut = arrayOfNulls<Any>(1)
        decode(suffixChars, suffixLength, suffixShift, suffixOut)
        return builder.append((suffixOut[0] as String).intern()).toString()
    }

    /**
     * The hash comes from data alone, which matches equals.
     */
    override fun hashCode(): Int {
        return this.data.hashCode()
    }

    /**
     * Two models are equal exactly when their wrapped data values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CIFModel) return false
        if (this.data != other.data) return false
        return true
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds a CIFModel from a parcel by letting the parcelize-generated CifData creator read the
     * fields that writeToParcel wrote.
     */
    class Creator : Parcelable.Creator<CIFModel> {
        /**
         * As the Parcelable contract requires, this returns an all-null array of the requested
         * size.
         */
        override fun newArray(size: Int): Array<CIFModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): CIFModel {
            return CIFModel(parcelableCreator<CIFInfo.CifData>().createFromParcel(parcel))
        }
    }

    companion object {
        /**
         * This is the substitution grid read by decode. Each entry passes through a looked-up
         * helper before it is used.
         */
        private var cipherTable: CharArray? = null
        /**
         * After decode transforms this key, its code is used as the grid's row width: index = row
         * * width + column.
         */
        private var cipherKey: Char = '\u0000'
        /**
         * These are the deltas that decodeName subtracts one by one.
         */
        private val NAME_BYTES = byteArrayOf()

        init {
            initCipher()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CIFModel> = CIFModel.Creator()

        private fun initCipher() {
            cipherTable = charArrayOf()
            cipherKey = '\u0cf2'
        }

        // Decodes a pair-substituted, shifted char array into out[0].
        private fun decode(input: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // This state holds the current pair index, the two characters and their row and column
            // positions. Between reading a pair and using those positions, it is handed only to
            // the helper calls.
            val state = CipherState()
            var table = cipherTable
            // A null table skips this step. The table!! reads further down then need it only when
            // a pair has two different characters.
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (index in 0 until size) {
                    val entry = table[index]
                    val decodedEntry = try {
                        // findMethod returns the resolved helper for this id, or null, in which
                        // case loadMethod resolves it. The helper takes an int, returns a char and
                        // is called statically with a null receiver.
                        var method: Any? = MethodLookup.findMethod(1367257159)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val nameStart: Byte = 0
                            val nameLength = (nameStart + 1).toByte()
                            method = MethodLookup.loadMethod(
                                321 - zoomControlsTimeout.sign,
                                Color.red(0) + 6,
                                (ImageFormat.getBitsPerPixel(0) + 3214).toChar(),
                                -283978279,
                                false,
                                decodeName(nameStart, nameLength.toShort(), (nameLength - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, entry.code) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps the reflection wrapper, so the helper's own
                        // exception reaches the caller.
                        throw e.cause ?: e
                    }
                    decodedTable[index] = decodedEntry
                }
                // Only the local copy is replaced and cipherTable keeps its raw entries, so every
                // decode call repeats this pass.
                table = decodedTable
            }
            val storedKey = cipherKey
            // The working key comes from the stored key through the same helper id that
            // transformed the table entries.
            val key = try {
                var method: Any? = MethodLookup.findMethod(1367257159)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val nameStart: Byte = 0
                    val nameLength = (nameStart + 1).toByte()
                    method = MethodLookup.loadMethod(
                        321 - uptimeMillis.sign,
                        Drawable.resolveOpacity(0, 0) + 6,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 3214).toChar(),
                        -283978279,
                        false,
                        decodeName(nameStart, nameLength.toShort(), (nameLength - 1).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, storedKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val pairEnd: Int
            // With an odd length the last character has no partner and is only shifted. For length
            // 5, pairEnd is 4, index 4 is shifted, and the pairs are 0-1 and 2-3.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (input[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // A length below 2 leaves no pair to process.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // A pair of identical characters is not looked up in the grid; both characters
                    // are just shifted back.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - shift).toChar()
                        decoded[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The helper receives the state and the width and returns a column, which
                        // is compared with the second character's column to choose one of the
                        // three grid cases.
                        val column = try {
                            var method: Any? = MethodLookup.findMethod(-171403031)
                            if (method == null) {
                                val nameStart: Byte = 0
                                val nameLength = (nameStart + 3).toByte()
                                method = MethodLookup.loadMethod(
                                    112 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    View.resolveSizeAndState(0, 0, 0) + 6,
                                    KeyEvent.normalizeMetaState(0).toChar(),
                                    1269103991,
                                    false,
                                    decodeName(nameStart, nameLength.toShort(), (nameLength - 3).toByte()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, key.code,
                                state, state, key.code,
                                state, state, key.code,
                                state, state, key.code,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In the same-column case, the first index comes from another helper and
                        // the second is computed directly.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                var method: Any? = MethodLookup.findMethod(-269196218)
                                if (method == null) {
                                    val nameStart: Byte = 0
                                    val nameLength = nameStart
                                    method = MethodLookup.loadMethod(
                                        ImageFormat.getBitsPerPixel(0) + 303,
                                        View.MeasureSpec.getMode(0) + 6,
                                        (17106 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                        1368916440,
                                        false,
                                        decodeName(nameStart, nameLength.toShort(), nameLength),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, key.code, key.code,
                                    state, state, key.code, key.code,
                                    state, key.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // This is a row-major index. With width 5, row 2 and column 3, it is 2
                            // * 5 + 3 = 13.
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // In the same-row case, each column moves one place left and wraps.
                            // Adding width - 1 keeps the value non-negative: with width 5, column
                            // 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        } else {
                            // Otherwise the pair marks opposite corners of a rectangle, and each
                            // character takes the other's column. With width 5, (row 1, col 2) and
                            // (row 3, col 4) give indices 9 and 17.
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        }
                    }
                    // Moves on to the next pair.
                    state.index += 2
                }
            }
            // This XOR runs over every position, including the unpaired tail and the pairs that
            // were only shifted.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            // The result goes back through out[0], and callers cast it to String.
            out[0] = String(decoded)
        }

        // Builds a reflective member name from the running sum of NAME_BYTES.
        private fun decodeName(start: Byte, offset: Short, position: Byte): String {
            // The first byte is 120 - offset, and each later byte is the previous one minus the
            // next NAME_BYTES entry. The result has start * 4 + 1 bytes. Every call here passes
            // start 0, so end is 0 and the loop returns one byte on its first pass without reading
            // source.
            var value = 120 - offset
            val source = NAME_BYTES
            var sourceIndex = 3 - position * 2
            val end = start * 4
            val bytes = ByteArray(end + 1)
            var outIndex = -1
            if (source == null) {
                value = sourceIndex + -end
            }
            while (true) {
                outIndex++
                sourceIndex++
                bytes[outIndex] = value.toByte()
                // ISO_8859_1 maps each byte to exactly one char, so the string length is end + 1.
                if (outIndex == end) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // The next delta is subtracted. sourceIndex has already been advanced on this
                // pass, so the read starts at 4 - position * 2.
                value += -source[sourceIndex]
            }
        }
    }
}
