/*
 * Holds an amount string and an optional comment, derives a formatted amount on demand, and writes
 * both values to a Parcel that CREATOR reads back in the same order. toString joins three pieces
 * produced by decode. decode maps a character table through a method resolved by reflection, then
 * transforms its input two characters at a time on a grid whose width comes from cipherKey, and
 * finally XORs every output character. Each reflective method is fetched from MethodLookup by an
 * integer key, or resolved on a miss with a name built by decodeName from nameBytes.
 */
package com.veldarex.shared.components.amountComment

import android.os.Parcel
import android.os.Parcelable
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.shared.extensions.formatAmount
import java.lang.reflect.Method

data class AmountComment(
    val amount: String,
    val comment: String?
) : Parcelable {
    /**
     * Computed on every access and not stored, so it takes no part in equals, hashCode or the
     * parcel.
     */
    val formattedAmount: String
        get() = amount.formatAmount()

    /**
     * The write order, amount then comment, must match the read order in createFromParcel, or the
     * two values come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        val prefix = decode(charArrayOf(), 21, 52).intern()
        val separator = decode(charArrayOf(), 10, 78).intern()
        val suffix = decode(charArrayOf('\u3629'), 1, 118).intern()
        // A null comment is appended as the text "null" by string concatenation.
        return prefix + amount + separator + comment + suffix
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmountComment> = object : Parcelable.Creator<AmountComment> {
            override fun createFromParcel(parcel: Parcel): AmountComment {
                // The !! throws NullPointerException if the parcel holds null in the amount slot;
                // comment may come back null.
                return AmountComment(
                    amount = parcel.readString()!!,
                    comment = parcel.readString()
                )
            }
            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<AmountComment?> = arrayOfNulls(size)
        }

        private val nameBytes = byteArrayOf()
        private val cipherTable = charArrayOf()
        private const val cipherKey = '\u0cf2'

        // Returns a cached reflective method or resolves it on first use.
        private fun lookupMethod(key: Int, resolve: () -> Any?): Method =
            (MethodLookup.getCached(key) ?: resolve()) as Method

        /**
         * Invokes a static method taking one int and casts its result to Char; it is used to build
         * decode's table and grid width.
         */
        private fun mapChar(code: Int): Char {
            return try {
                lookupMethod(1367257159) {
                    MethodLookup.resolve(
                        320, 6, 3213.toChar(), -283978279, false, decodeName(-1, 2, 0),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }.invoke(null, code) as Char
            } catch (e: Throwable) {
                // Rethrows the wrapped cause when the reflective call failed inside the target, so
                // callers see the underlying exception.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string constant using a pair-substitution table.
        private fun decode(input: CharArray, length: Int, key: Byte): String {
            val state = ParsedFields()
            val table = CharArray(cipherTable.size) { i -> mapChar(cipherTable[i].code) }
            val width = mapChar(cipherKey.code).code
            val output = CharArray(length)
            val pairLength: Int
            // An odd length leaves a final unpaired character, shifted down by key alone; for
            // length 21, pairLength is 20 and output[20] is input[20] minus key.
            if (length % 2 != 0) {
                pairLength = length - 1
                output[pairLength] = (input[pairLength].code - key).toChar()
            } else {
                pairLength = length
            }
            state.index = 0
            while (state.index < pairLength) {
                state.first = input[state.index]
                state.second = input[state.index + 1].code
                // A pair of identical characters skips the grid and both are shifted down by key;
                // with key 52, each code drops by 52.
                if (state.first.code == state.second) {
                    output[state.index] = (state.first.code - key).toChar()
                    output[state.index + 1] = (state.second - key).toChar()
                } else {
                    val column = try {
                        lookupMethod(-171403031) {
                            MethodLookup.resolve(
                                112, 6, 0.toChar(), 1269103991, false, decodeName(-1, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                    Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                )
                            )
                        }.invoke(
                            null, state, state, width, state, state, width, state, state, width,
                            state, state, width, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Same column: the first output position comes from the reflected call, and
                    // the second from secondRow * width + secondColumn.
                    if (column == state.secondColumn) {
                        val position = try {
                            lookupMethod(-269196218) {
                                MethodLookup.resolve(
                                    302, 6, 17106.toChar(), 1368916440, false, decodeName(-1, 3, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                        Integer.TYPE, Any::class.java
                                    )
                                )
                            }.invoke(
                                null, state, state, width, width, state, state, width, width, state,
                                width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondPosition = state.secondRow * width + state.secondColumn
                        output[state.index] = table[position]
                        output[state.index + 1] = table[secondPosition]
                    } else if (state.firstRow == state.secondRow) {
                        // Same row: each column moves one step left and wraps, so with width 5,
                        // column 0 becomes (0 + 5 - 1) % 5 = 4.
                        state.firstColumn = (state.firstColumn + width - 1) % width
                        state.secondColumn = (state.secondColumn + width - 1) % width
                        val firstPosition = state.firstRow * width + state.firstColumn
                        val secondPosition = state.secondRow * width + state.secondColumn
                        output[state.index] = table[firstPosition]
                        output[state.index + 1] = table[secondPosition]
                    } else {
                        // Different row and column: each character keeps its own row and takes the
                        // other character's column.
                        val firstPosition = state.firstRow * width + state.secondColumn
                        val secondPosition = state.secondRow * width + state.firstColumn
                        output[state.index] = table[firstPosition]
                        output[state.index + 1] = table[secondPosition]
                    }
                }
                state.index += 2
            }
            for (i in 0 until length) {
                // Applied to every position, including the unpaired last character.
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            return String(output)
        }

        // Builds a reflective method name from the name byte table.
        private fun decodeName(seed: Int, offset: Int, count: Int): String {
            // The first byte is offset + 117, and each later byte subtracts the next nameBytes
            // entry; count 0 gives size 1, so one byte is returned without reading nameBytes.
            var value = offset + 117
            val size = count * 4 + 1
            var index = seed + 4
            val out = ByteArray(size)
            var written = 0
            while (true) {
                // The index is incremented before nameBytes is read, so the first read is at seed
                // + 5, which is index 4 when seed is -1.
                index++
                out[written++] = value.toByte()
                if (written == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value -= nameBytes[index]
            }
        }
    }
}
