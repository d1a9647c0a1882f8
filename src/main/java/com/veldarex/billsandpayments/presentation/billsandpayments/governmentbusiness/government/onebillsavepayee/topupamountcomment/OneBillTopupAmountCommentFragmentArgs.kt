/*
 * Carries one PayGovernmentModel as a navigation argument and moves it into and out of a Bundle or
 * a SavedStateHandle. toBundle and toSavedStateHandle store the model under a single key,
 * preferring the Parcelable path over the Serializable one, and throw
 * UnsupportedOperationException if the model class is neither. fromBundle and fromSavedStateHandle
 * read it back under that key and throw IllegalArgumentException when the key is absent or the
 * stored value is null. The keys and message texts are produced at runtime by decodeString or
 * decodeCipherString, which rely on the companion's seeds, tables and reflectively resolved helper
 * methods.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.topupamountcomment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.PayGovernmentModel
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import app.reflect.CharPermuter
import app.reflect.IntArrayUtils
import runtime.MethodLookup

/**
 * Equality and hashing depend only on payModel, so two instances holding equal models are
 * interchangeable; the explicit overrides below keep that single-field contract.
 */
@Suppress("unused")
data class OneBillTopupAmountCommentFragmentArgs(
    val payModel: PayGovernmentModel,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        return Bundle().apply {
            // The checks test the declared class PayGovernmentModel, not the runtime value, so
            // every call takes the same branch, and Parcelable wins when the class implements both
            // interfaces.
            if (Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
                putParcelable(
                    decodeString(0, charArrayOf()),
                    payModel as Parcelable,
                )
            } else if (Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
                putSerializable(
                    decodeString(0, charArrayOf()),
                    payModel as Serializable,
                )
            } else {
                // Reached only when PayGovernmentModel implements neither interface; the message
                // is the class name followed by a decoded suffix.
                throw UnsupportedOperationException(
                    PayGovernmentModel::class.java.name +
                        decodeString(0, charArrayOf()),
                )
            }
        }
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Follows toBundle step for step, storing the model in a fresh SavedStateHandle under the
        // key from decodeString with the same type precedence.
        return SavedStateHandle().apply {
            if (Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
                set(
                    decodeString(0, charArrayOf()),
                    payModel as Parcelable,
                )
            } else if (Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
                set(
                    decodeString(0, charArrayOf()),
                    payModel as Serializable,
                )
            } else {
                throw UnsupportedOperationException(
                    PayGovernmentModel::class.java.name +
                        decodeString(0, charArrayOf()),
                )
            }
        }
    }

    override fun toString(): String {
        // The model's own toString is wrapped between two decoded fragments.
        return decodeString(0, charArrayOf()) +
            payModel +
            decodeString(0, charArrayOf())
    }

    override fun hashCode(): Int {
        return payModel.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OneBillTopupAmountCommentFragmentArgs) {
            return false
        }

        // The leading true does not affect the result, so equality reduces to payModel equality,
        // matching hashCode.
        val sameClass = true && payModel == other.payModel
        return sameClass
    }

    companion object {
        /**
         * CHAR_SEED, XORed with a fixed mask, is the key handed to CharPermuter.decode, and it is
         * passed unmasked as the third argument of each per-char reflective call in decodeString.
         */
        private const val CHAR_SEED = 1106383260007098070L
        /**
         * NAME_SEED only sets the arguments of cipherMethodName inside transformKeys; 91 and 5
         * evaluates to 1 (binary 1011011 and 101).
         */
        private const val NAME_SEED = 91
        /**
         * Read by charMethodName starting at index 4 - offset * 4.
         */
        private val charNameTable = byteArrayOf()
        /**
         * Read by cipherMethodName starting at offset + 5.
         */
        private val cipherNameTable = byteArrayOf()
        /**
         * Passed through transformKeys before each decodeCipherString decryption; the result must
         * hold at least 18 entries because keys 16 and 17 are indexed.
         */
        private val cipherKeys = intArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): OneBillTopupAmountCommentFragmentArgs {
            // Setting the class loader before any read lets the Bundle rebuild PayGovernmentModel
            // with this class's loader.
            bundle.classLoader = OneBillTopupAmountCommentFragmentArgs::class.java.classLoader
            // Key presence is checked first, so a missing argument and a stored null produce
            // different IllegalArgumentException messages.
            val sameClass =
                bundle.containsKey(
                    decodeCipherString(9, intArrayOf()),
                )
            val payModel: PayGovernmentModel?
            if (sameClass) {
                if (Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)
                ) {
                    // Bundle.get returns the raw stored object; the nullable cast throws
                    // ClassCastException if the key holds some other type.
                    payModel =
                        bundle.get(
                            decodeCipherString(9, intArrayOf()),
                        ) as PayGovernmentModel?
                } else {
                    throw UnsupportedOperationException(
                        PayGovernmentModel::class.java.name +
                            decodeCipherString(62, intArrayOf()),
                    )
                }
                if (payModel == null) {
                    throw IllegalArgumentException(
                        decodeCipherString(71, intArrayOf()),
                    )
                }
            } else {
                throw IllegalArgumentException(
                    decodeCipherString(82, intArrayOf()),
                )
            }
            return OneBillTopupAmountCommentFragmentArgs(payModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OneBillTopupAmountCommentFragmentArgs {
            // Unlike fromBundle there is no class-loader step; otherwise the same presence, type
            // and null checks apply in the same order.
            val sameClass =
                savedStateHandle.contains(
                    decodeCipherString(9, intArrayOf()),
                )
            val payModel: PayGovernmentModel?
            if (sameClass) {
                if (Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)
                ) {
                    // The indexed get is typed by the declared PayGovernmentModel? variable, so no
                    // explicit cast appears here.
                    payModel =
                        savedStateHandle[
                            decodeCipherString(9, intArrayOf()),
                        ]
                } else {
                    throw UnsupportedOperationException(
                        PayGovernmentModel::class.java.name +
                            decodeCipherString(62, intArrayOf()),
                    )
                }
                if (payModel == null) {
                    throw IllegalArgumentException(
                        decodeCipherString(70, intArrayOf()),
                    )
                }
            } else {
                throw IllegalArgumentException(
                    decodeCipherString(82, intArrayOf()),
                )
            }
            return OneBillTopupAmountCommentFragmentArgs(payModel)
        }

        // Decrypts a string whose first four chars seed an XOR over the rest, one char per reflective call.
        private fun decodeString(offset: Int, data: CharArray): String {
            val state = CharPermuter()
            val chars = CharPermuter.decode(CHAR_SEED xor 0xda446ec43d8e9a58uL.toLong(), data, offset)
            // Decoding starts at index 4 because chars 0 to 3 are the repeating key; for index 6
            // the key char is chars[2] and position is 2.
            state.index = 4
            while (state.index < chars.size) {
                state.position = state.index - 4
                val target = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val decoded = try {
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            106,
                            6,
                            53785.toChar(),
                            1294041955,
                            false,
                            charMethodName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                        )
                    }
                    (method as Method).invoke(null, mixed, position, CHAR_SEED) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so the caller sees the helper's own
                    // exception.
                    throw e.cause ?: e
                }
                // Each decoded char is written back in place, so after the loop chars holds the
                // plaintext from index 4 onward.
                chars[target] = decoded
                // This call receives the state object twice and its result is not used;
                // state.index changes nowhere else in the loop body, so progress through chars
                // depends on it.
                try {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60,
                            6,
                            43249.toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key chars are skipped, and intern returns the pooled instance of the
            // result.
            return String(chars, 4, chars.size - 4).intern()
        }

        // Decrypts a string stored as pairs of ints with a 16-round Feistel cipher.
        private fun decodeCipherString(length: Int, data: IntArray): String {
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each int yields two chars, so 6 ints give 12 output chars before length trims them
            // at the end.
            val out = CharArray(data.size * 2)
            // transformKeys runs twice, once for the count and once for the copy, and each run
            // repeats its reflective conversion of every key.
            val keyCount = transformKeys(cipherKeys).size
            val keys = IntArray(keyCount)
            System.arraycopy(transformKeys(cipherKeys), 0, keys, 0, keyCount)
            state.index = 0
            // Each block reads data[index] and data[index + 1], so data needs an even usable
            // length or the second read throws.
            while (state.index < data.size) {
                // Splitting an int into high and low 16-bit chars and recombining restores it,
                // e.g. 0x00410042 gives chars 0x41 and 0x42 and back.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reorderKeys is given the same keys array before the rounds and again after each
                // block; any return value is ignored.
                IntArrayUtils.reorderKeys(keys)
                // Each round XORs left with a round key, passes it through roundFunction and a
                // reflective helper, then shifts halves so the old right becomes left and the
                // helper's result becomes right.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = IntArrayUtils.roundFunction(state.left)
                    val result = try {
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                535,
                                3,
                                0.toChar(),
                                -65845012,
                                false,
                                cipherMethodName(0, -1, 0),
                                arrayOf<Class<*>>(Any::class.java, java.lang.Integer.TYPE, Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // After 16 rounds the last shift is undone and keys 16 and 17 are XORed into the
                // halves.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.reorderKeys(keys)
                // Four chars are written per block starting at index * 2.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                try {
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            24,
                            6,
                            10249.toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length may be shorter than out, dropping trailing chars of the last block; a length
            // above out.size throws.
            return String(out, 0, length).intern()
        }

        /**
         * Returns a new array the size of keys, each entry the Int from a reflectively resolved
         * single-int helper; the input array is not written.
         */
        private fun transformKeys(keys: IntArray): IntArray {
            val result = IntArray(keys.size)
            for (i in keys.indices) {
                result[i] = try {
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        val start = NAME_SEED and 5
                        method = MethodLookup.resolve(
                            511,
                            3,
                            37198.toChar(),
                            1742618425,
                            false,
                            cipherMethodName(start, -start, -start + 1),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE),
                        )
                    }
                    (method as Method).invoke(null, keys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return result
        }

        /**
         * Writes count * 3 + 1 bytes, the first being start * 4 + 67 and each later one adding the
         * next table byte to a running value. The call charMethodName(0, 0, 0) has length 1, so it
         * returns after writing 67 without reading the table.
         */
        private fun charMethodName(count: Int, start: Int, offset: Int): String {
            var tableIndex = 4 - offset * 4
            val length = count * 3 + 1
            val table = charNameTable
            var value = start * 4 + 67
            val bytes = ByteArray(length)
            var i = 0
            while (true) {
                val next = i + 1
                bytes[i] = value.toByte()
                if (next == length) {
                    return asciiString(bytes)
                }
                value += table[tableIndex]
                tableIndex++
                i = next
            }
        }

        /**
         * Writes half * 2 + 1 bytes from 101 - start, subtracting each next table byte; tableIndex
         * is incremented before each read. With (0, -1, 0) only one byte is written, while
         * transformKeys passes (1, -1, 2), giving 5 bytes from 100 using table indices 4 through
         * 7.
         */
        private fun cipherMethodName(start: Int, offset: Int, half: Int): String {
            var value = 101 - start
            var tableIndex = offset + 4
            val last = half * 2
            val table = cipherNameTable
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    return asciiString(bytes)
                }
                tableIndex++
                val step = table[tableIndex]
                i++
                value += -step
            }
        }

        // Maps each byte to the char with the same low eight bits.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
