/*
 * Carries one CurrencyExchangeModel navigation argument between screens: it writes the model into
 * a Bundle or SavedStateHandle and reads it back. Every key, message and toString fragment is
 * built at run time by one of two private decoders, which write their String into element 0 of a
 * one-element array. The write side (toBundle, toSavedStateHandle) gets its key from decodeChars,
 * and the read side (fromBundle, fromSavedStateHandle) gets it from decodeBlocks with length 5. A
 * read succeeds only if that key matches the one used when writing. Both decoders fetch helper
 * methods from MethodCache by numeric id, resolve them on a miss, and invoke them reflectively as
 * static methods.
 */
package app.com.brd.ui.payment.currencyexchange.amountcomment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.payment.currencyexchange.model.CurrencyExchangeModel
import guard.BlockCipherState
import guard.CharCipherState
import guard.MethodCache
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Equality, hashCode and copy cover only the model property; toString is overridden below.
 */
data class AmountCommentCurrencyExchangeFragmentArgs(
    val model: CurrencyExchangeModel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a model implementing both is stored with
        // putParcelable. A model implementing neither makes the else branch throw.
        if (Parcelable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            // keyOut acts as an out-parameter filled by decodeChars; intern() makes equal keys
            // share one String instance.
            decodeChars(intArrayOf(), byteArrayOf(), false, keyOut)
            result.putParcelable((keyOut[0] as String).intern(), this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(intArrayOf(), byteArrayOf(), false, keyOut)
            result.putSerializable((keyOut[0] as String).intern(), this.model as Serializable)
        } else {
            val name = CurrencyExchangeModel::class.java.name
            val messageOut = arrayOfNulls<Any>(1)
            decodeChars(intArrayOf(), byteArrayOf(), false, messageOut)
            // The message is the model's class name with a decoded suffix appended.
            throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // SavedStateHandle.set accepts any value, but the same Parcelable-then-Serializable order
        // as toBundle keeps both containers holding the model in the same form.
        if (Parcelable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(intArrayOf(), byteArrayOf(), false, keyOut)
            result.set((keyOut[0] as String).intern(), this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(intArrayOf(), byteArrayOf(), false, keyOut)
            result.set((keyOut[0] as String).intern(), this.model as Serializable)
        } else {
            val name = CurrencyExchangeModel::class.java.name
            val messageOut = arrayOfNulls<Any>(1)
            decodeChars(intArrayOf(), byteArrayOf(), false, messageOut)
            throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
        }
        return result
    }

    override fun toString(): String {
        val model = this.model
        val prefixOut = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), byteArrayOf(), true, prefixOut)
        // The result is the decoded prefix, then the model's own toString, then the suffix; the
        // prefix is decoded with no flags and the suffix with a one-element flags array.
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(model)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), byteArrayOf(1), true, suffixOut)
        return builder.append((suffixOut[0] as String).intern()).toString()
    }

    companion object {
        /**
         * CHAR_TABLE feeds decodeChars and BLOCK_KEYS feeds decodeBlocks; the two name byte arrays
         * supply the per-byte deltas for charMethodName and blockMethodName.
         */
        private val CHAR_NAME_BYTES = byteArrayOf()
        private val CHAR_TABLE = charArrayOf()
        private val BLOCK_NAME_BYTES = byteArrayOf()
        /**
         * Only the low three bits are used: 233 and 7 is 1.
         */
        private const val BLOCK_NAME_SEED = 233
        private val BLOCK_KEYS = intArrayOf()

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AmountCommentCurrencyExchangeFragmentArgs {
            // Giving the Bundle this class's loader lets it instantiate the app-defined model type
            // when it unmarshals; without it, reading a Parcelable model may fail.
            bundle.setClassLoader(
                AmountCommentCurrencyExchangeFragmentArgs::class.java.classLoader
            )
            val keyOut = arrayOfNulls<Any>(1)
            decodeBlocks(5, intArrayOf(), keyOut)
            // A missing key and a stored null are reported separately: this check uses message
            // length 78, and the null check after the read uses 67.
            if (!bundle.containsKey((keyOut[0] as String).intern())) {
                val messageOut = arrayOfNulls<Any>(1)
                decodeBlocks(78, intArrayOf(), messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            // This check depends only on the model's class, not on the bundle, so for a type
            // implementing neither interface it fails the same way on every call.
            if (!Parcelable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)
            ) {
                val name = CurrencyExchangeModel::class.java.name
                val messageOut = arrayOfNulls<Any>(1)
                decodeBlocks(62, intArrayOf(), messageOut)
                throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
            }
            val modelKeyOut = arrayOfNulls<Any>(1)
            decodeBlocks(5, intArrayOf(), modelKeyOut)
            // Bundle.get is deprecated, hence the suppression. The nullable cast gives null for a
            // stored null and throws ClassCastException if another type sits under the key.
            val model = bundle.get((modelKeyOut[0] as String).intern()) as CurrencyExchangeModel?
            if (model == null) {
                val messageOut = arrayOfNulls<Any>(1)
                decodeBlocks(67, intArrayOf(), messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            return AmountCommentCurrencyExchangeFragmentArgs(model)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AmountCommentCurrencyExchangeFragmentArgs {
            val keyOut = arrayOfNulls<Any>(1)
            decodeBlocks(5, intArrayOf(), keyOut)
            // Follows the same steps as fromBundle, without the class loader step, and uses length
            // 66 for the null-value message.
            if (!savedStateHandle.contains((keyOut[0] as String).intern())) {
                val messageOut = arrayOfNulls<Any>(1)
                decodeBlocks(78, intArrayOf(), messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            if (!Parcelable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)
            ) {
                val name = CurrencyExchangeModel::class.java.name
                val messageOut = arrayOfNulls<Any>(1)
                decodeBlocks(62, intArrayOf(), messageOut)
                throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
            }
            val modelKeyOut = arrayOfNulls<Any>(1)
            decodeBlocks(5, intArrayOf(), modelKeyOut)
            val model: CurrencyExchangeModel? =
                savedStateHandle.get<CurrencyExchangeModel>((modelKeyOut[0] as String).intern())
            if (model == null) {
                val messageOut = arrayOfNulls<Any>(1)
                decodeBlocks(66, intArrayOf(), messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            return AmountCommentCurrencyExchangeFragmentArgs(model)
        }

        /** Decodes an obfuscated string taken from [CHAR_TABLE] and stores it in out[0]. */
        private fun decodeChars(spec: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // spec holds offset, length, shift and rotation in that order. Mapping, optional
            // chaining, rotation, reversal and shifting run in that fixed order, and out[0]
            // receives the result.
            val state = CharCipherState()
            val offset = spec[0]
            val length = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            var table = CHAR_TABLE
            val tableSize = table.size
            val mapped = CharArray(tableSize)
            var position = 0
            // Each character of CHAR_TABLE is mapped through a one-int reflected method into a
            // fresh array, leaving CHAR_TABLE itself unchanged. The slice from offset of length
            // characters is then copied out.
            while (position < tableSize) {
                val original = table[position]
                val mappedChar = try {
                    val method = MethodCache.lookup(848394456) ?: MethodCache.resolve(
                        78, 6, 10756.toChar(), -1929568954, false,
                        charMethodName(2, -1, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, original.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException;
                    // rethrowing the cause surfaces the target's own exception, and e is used when
                    // there is no cause.
                    throw e.cause ?: e
                }
                mapped[position] = mappedChar
                position++
            }
            table = mapped
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            // With flags null this chaining pass is skipped, and the sliced characters go straight
            // to rotation.
            if (flags != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                // The body never increments state.index; the loop ends only because the reflected
                // call at the end of each iteration moves it forward.
                while (state.index < length) {
                    // flags picks, per position, which of two two-argument methods decodes the
                    // character. Both also receive the previously decoded character, so each
                    // output depends on the one before and the pass must run in order.
                    if (flags[state.index] == 1.toByte()) {
                        val index = state.index
                        val current = chars[state.index]
                        val decodedChar = try {
                            val method = MethodCache.lookup(-712647920) ?: MethodCache.resolve(
                                484, 6, 33512.toChar(), 1810480782, false,
                                charMethodName(0, -1, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedChar
                    } else {
                        val index = state.index
                        val current = chars[state.index]
                        val decodedChar = try {
                            val method = MethodCache.lookup(2099920266) ?: MethodCache.resolve(
                                72, 6, 18001.toChar(), -1018800108, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedChar
                    }
                    // previous holds the decoded value, not the input, and is code 0 for the first
                    // position.
                    previous = decoded[state.index]
                    // Advances the state to the next character.
                    try {
                        val method = MethodCache.lookup(541561906) ?: MethodCache.resolve(
                            460, 6, 54379.toChar(), -1641287252, false,
                            charMethodName(1, -1, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation. Example: length 5, rotation 2 and chars abcde give split
            // 3; ab lands at positions 3 and 4 and cde at 0 to 2, giving cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so the cdeab from the example above becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            // Each code is lowered by shift, so with shift 3 a code of 100 becomes 97; spec[2]
            // below is the same value as shift.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = (chars[state.index].code - spec[2]).toChar()
                    state.index++
                }
            }
            out[0] = String(chars)
        }

        /** Builds the name of a decoding method from [CHAR_NAME_BYTES]. */
        private fun charMethodName(seed: Int, offset: Int, count: Int): String {
            // Each byte after the first is the previous byte plus the next entry of
            // CHAR_NAME_BYTES, read from offset + 5 onward because position advances before each
            // read. The length is 1 - count * 3, so count 0 stores only the starting value and
            // returns without reading the table.
            var value = seed * 2 + 102
            val source = CHAR_NAME_BYTES
            var position = offset + 4
            val size = 1 - count * 3
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                position++
                if (next == size) {
                    // ISO-8859-1 maps each byte to the char with the same code, so the name has
                    // exactly as many characters as bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += source[position]
                index = next
            }
        }

        /** Decodes an obfuscated string of [length] characters from [data] and stores it in out[0]. */
        private fun decodeBlocks(length: Int, data: IntArray, out: Array<Any?>) {
            // Each pair of ints in data becomes four 16-bit chars, which form 32-bit left and
            // right halves and go through 16 rounds. Output is written from state.index * 2, so
            // two input ints produce four chars, and only the first length chars are kept.
            val state = BlockCipherState()
            val block = CharArray(4)
            val result = CharArray(data.size * 2)
            var keys = BLOCK_KEYS
            val transformed = IntArray(keys.size)
            for (position in keys.indices) {
                val key = keys[position]
                transformed[position] = try {
                    // seed is 1 here, so blockMethodName is called as (1, -1, 0), which returns a
                    // one-byte name.
                    val seed = BLOCK_NAME_SEED and 7
                    val method = MethodCache.lookup(-642622809) ?: MethodCache.resolve(
                        511, 3, 37198.toChar(), 1742618425, false,
                        blockMethodName(seed, -seed, -seed + 1), arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            keys = transformed
            val roundKeys = IntArray(keys.size)
            var sourceKeys = BLOCK_KEYS
            val transformedAgain = IntArray(sourceKeys.size)
            for (position in sourceKeys.indices) {
                val key = sourceKeys[position]
                transformedAgain[position] = try {
                    val seed = BLOCK_NAME_SEED and 7
                    val method = MethodCache.lookup(-642622809) ?: MethodCache.resolve(
                        511, 3, 37198.toChar(), 1742618425, false,
                        blockMethodName(seed, -seed, -seed + 1), arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            sourceKeys = transformedAgain
            // roundKeys takes the second transformed copy of BLOCK_KEYS. The rounds and final XORs
            // index it up to 17, so at least 18 keys must be present.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keys.size)
            state.index = 0
            while (state.index < data.size) {
                // Example: data ints 0x00010002 and 0x00030004 give block chars 1, 2, 3, 4, left
                // 0x00010002 and right 0x00030004.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // roundKeys goes through shuffleKeys before the rounds and again after, so any
                // change it makes carries over into the next block.
                BlockCipherState.shuffleKeys(roundKeys)
                for (round in 0 until 16) {
                    // Each round XORs left with its round key and mixes it. The reflected call
                    // then computes the new right from the mixed value and state, after which the
                    // halves swap.
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = try {
                        val method = MethodCache.lookup(1115630962) ?: MethodCache.resolve(
                            535, 3, 0.toChar(), -65845012, false,
                            blockMethodName(0, -1, 0),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoing the last round's swap, then XORing right with key 16 and left with key
                // 17, gives the output halves.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the top half unsigned, and toChar on an Int keeps only its low 16
                // bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.shuffleKeys(roundKeys)
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                // Advances the state to the next block.
                try {
                    val method = MethodCache.lookup(-286704317) ?: MethodCache.resolve(
                        24, 6, 10249.toChar(), 1350916317, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // result is sized data.size * 2 and may hold more characters than wanted; length trims
            // it and must not exceed that size.
            out[0] = String(result, 0, length)
        }

        /** Builds the name of a decoding method from [BLOCK_NAME_BYTES]. */
        private fun blockMethodName(seed: Int, offset: Int, count: Int): String {
            // Works like charMethodName but starts from 101 - seed and produces count * 4 + 1
            // bytes. With count 0 it stores the starting value and returns at once, never reading
            // BLOCK_NAME_BYTES.
            val last = count * 4
            var position = offset + 4
            var value = 101 - seed
            val source = BLOCK_NAME_BYTES
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = source[position] + value
                index = next
            }
        }
    }
}
