/*
 * Carries a single BillAggregatorNavModel as a navigation argument and moves it in and out of a
 * Bundle or a SavedStateHandle. The instance methods write the model, and the companion factories
 * read it back. Each of them picks Parcelable or Serializable handling from the model's class and
 * throws when it is neither. Every key and message string is built at run time by one of three
 * private decoders, which call static methods looked up through MethodLookup and invoked by
 * reflection. Equality, hashing and toString all depend on the model alone.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import reflect.BlockCursor
import reflect.CharCursor
import reflect.MethodLookup

/**
 * Immutable holder for the model; being a data class and a NavArgs, it compares by the model
 * value.
 */
data class QuickPayBillsListFragmentArgs(
    val model: BillAggregatorNavModel
) : NavArgs {
    /**
     * Writes the model into a fresh Bundle under a key built by decodeChars; fromBundle reads the
     * value back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            result.putParcelable(
                decodeChars(288, charArrayOf(), 5, 5, false)[0].intern(),
                this.model as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            result.putSerializable(
                decodeChars(288, charArrayOf(), 5, 5, false)[0].intern(),
                this.model as Serializable
            )
        } else {
            // The message is the model class name followed by a decoded suffix.
            throw UnsupportedOperationException(
                "${BillAggregatorNavModel::class.java.name}${
                    decodeChars(275, charArrayOf(), 62, 31, false)[0].intern()
                }"
            )
        }
        return result
    }

    /**
     * Uses the same branch order and key as toBundle, but stores the value in a SavedStateHandle
     * for use by fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            result.set(
                decodeChars(288, charArrayOf(), 5, 5, false)[0].intern(),
                this.model as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            result.set(
                decodeChars(288, charArrayOf(), 5, 5, false)[0].intern(),
                this.model as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                "${BillAggregatorNavModel::class.java.name}${
                    decodeChars(275, charArrayOf(), 62, 31, false)[0].intern()
                }"
            )
        }
        return result
    }

    /**
     * Builds one string of length chars. Each char is offset plus the matching data char, passed
     * with CHAR_KEY through a reflected static transform; the whole array may then be rotated and
     * reversed. It reads data at every index below length, and it wraps the result in a
     * one-element array whose element 0 callers take.
     */
    private fun decodeChars(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): Array<String> {
        val state = CharCursor()
        var result = CharArray(length)
        // The loop relies on the reflected advance call to move state.index; nothing else in the
        // loop increments it.
        state.index = 0
        while (state.index < length) {
            state.current = data[state.index]
            result[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val c = result[position]
            // The Method comes from the MethodLookup cache when present and is otherwise resolved
            // from the given arguments; invoking it with a null receiver means it is static.
            try {
                // per-character transform resolved through the method cache
                val transform = MethodLookup.cached(590080652)
                    ?: MethodLookup.resolve(
                        448, 6, 59491.toChar(), -1656254702, false, decodeName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                result[position] = (transform as Method).invoke(null, c.code, CHAR_KEY) as Char
                // advances the cursor index
                val advance = MethodLookup.cached(-490233314)
                    ?: MethodLookup.resolve(
                        508, 3, 22441.toChar(), 1554761600, false, decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                // cause is rethrown to surface the original error.
                throw e.cause ?: e
            }
        }
        // Left-rotates by rotation. With length 5 and rotation 2, abcde becomes cdeab: the first
        // two chars move to the end and the rest shift to the front. rotation must not exceed
        // length, or the copies go out of range.
        if (rotation > 0) {
            state.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, result, 0, length - state.shift)
        }
        // Reversal runs after rotation, and the two steps do not commute; reversed is filled from
        // the last char backward.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = result[length - state.index - 1]
                try {
                    val advance = MethodLookup.cached(-490233314)
                        ?: MethodLookup.resolve(
                            508, 3, 22441.toChar(), 1554761600, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = reversed
        }
        return arrayOf(String(result))
    }

    /**
     * Returns count*2+1 bytes read as ISO-8859-1. The first byte is seed+98, and each later byte
     * adds the next nameBytes entry to a running value. With count 0 it returns after one byte and
     * never reads nameBytes; position starts at 3 - offset*3 and is incremented before each read.
     */
    private fun decodeName(offset: Int, seed: Int, count: Int): String {
        var value = seed + 98
        val bytes = nameBytes
        val last = count * 2
        var position = 3 - offset * 3
        val out = ByteArray(last + 1)
        var index = 0
        while (true) {
            out[index] = value.toByte()
            position++
            if (index == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            value += bytes[position]
            index++
        }
    }

    /**
     * The output is a decoded prefix, then the model's own toString, then a one-char decoded
     * suffix.
     */
    override fun toString(): String {
        val rl = decodeChars(282, charArrayOf(), 36, 25, true)[0].intern()

        var stingBilder: StringBuilder = StringBuilder(rl)

        return stingBilder.append(this.model).append(decodeChars(224, charArrayOf('\u0000'), 1, 1, false)[0].intern())
            .toString()
    }

    /**
     * The hash uses only the model, which matches equals below.
     */
    override fun hashCode(): Int = this.model.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QuickPayBillsListFragmentArgs) {
            return false
        }
        return this.model == other.model
    }

    companion object {
        /**
         * Passed as the second argument to the per-char transform in decodeChars.
         */
        private const val CHAR_KEY = -1215772516
        /**
         * Delta table that decodeName adds to its running byte value.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * Delta table that decodeName2 subtracts from its running byte value.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Source words for the key schedule in decodeInts; both passes over it apply the same
         * reflected mapping.
         */
        private val encodedInts: IntArray = intArrayOf()

        /**
         * Static for Java callers; rebuilds the args from a Bundle. It throws
         * IllegalArgumentException when the key is absent or maps to null, and
         * UnsupportedOperationException when the model type is neither Parcelable nor
         * Serializable.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuickPayBillsListFragmentArgs {
            // The bundle's class loader is set to this class's loader before reading, so the
            // stored model class can be resolved when it is unparcelled.
            val model: BillAggregatorNavModel?
            bundle.classLoader = QuickPayBillsListFragmentArgs::class.java.classLoader
            // The presence check runs before the type check, so a missing key is reported even for
            // an unsupported type.
            if (!bundle.containsKey(decodeInts(5, intArrayOf())[0].intern())) {
                throw IllegalArgumentException(decodeInts(78, intArrayOf())[0].intern())
            } else if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java) || Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                // Bundle.get returns the raw stored value, and the cast to the nullable model type
                // keeps a null for the check below.
                model = bundle.get(
                    decodeInts(5, intArrayOf())[0].intern()
                ) as BillAggregatorNavModel?
                if (model != null) {
                    return QuickPayBillsListFragmentArgs(model)
                }
                throw IllegalArgumentException(decodeInts(67, intArrayOf())[0].intern())
            } else {
                throw UnsupportedOperationException("${BillAggregatorNavModel::class.java.name}${decodeInts(62, intArrayOf())[0].intern()}")
            }
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle but has no class loader step; a present key
         * that holds null is rejected with its own decoded message.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuickPayBillsListFragmentArgs {
            val model: BillAggregatorNavModel?
            if (!savedStateHandle.contains(decodeInts(5, intArrayOf())[0].intern())) {
                throw IllegalArgumentException(decodeInts(78, intArrayOf())[0].intern())
            } else if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java) || Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                model = savedStateHandle.get<BillAggregatorNavModel>(
                    decodeInts(5, intArrayOf())[0].intern()
                )
                if (model != null) {
                    return QuickPayBillsListFragmentArgs(model)
                }
                throw IllegalArgumentException(decodeInts(66, intArrayOf())[0].intern())
            } else {
                throw UnsupportedOperationException("${BillAggregatorNavModel::class.java.name}${decodeInts(62, intArrayOf())[0].intern()}")
            }
        }

        /**
         * Decodes data two ints at a time into four chars per pair and returns the first length
         * chars. The key is built by mapping every encodedInts word through a reflected single-int
         * method: the first pass only sets keyLength and the second fills key. key needs at least
         * 18 words, because the rounds read key[0..15] and the final step reads key[16] and
         * key[17].
         */
        private fun decodeInts(length: Int, data: IntArray): Array<String> {
            val state = BlockCursor()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            var firstPass = encodedInts
            val firstDecoded = IntArray(firstPass.size)
            for (n in firstPass.indices) {
                val word = firstPass[n]
                try {
                    val method = MethodLookup.cached(-642622809)
                        ?: MethodLookup.resolve(
                            511, 3, 37198.toChar(), 1742618425, false, decodeName2(0, 0, -1),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    firstDecoded[n] = (method as Method).invoke(null, word) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            firstPass = firstDecoded
            val keyLength = firstPass.size
            val key = IntArray(keyLength)
            var secondPass = encodedInts
            val secondDecoded = IntArray(secondPass.size)
            for (n in secondPass.indices) {
                val word = secondPass[n]
                try {
                    val method = MethodLookup.cached(-642622809)
                        ?: MethodLookup.resolve(
                            511, 3, 37198.toChar(), 1742618425, false, decodeName2(0, 0, -1),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    secondDecoded[n] = (method as Method).invoke(null, word) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            secondPass = secondDecoded
            System.arraycopy(secondPass, 0, key, 0, keyLength)
            state.index = 0
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits, so one pair yields four chars;
                // data[index+1] is read too, so data is consumed in pairs.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Rebuilds the two 32-bit halves from the chars, so left and right equal the two
                // input ints.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key is permuted before and after each block, so the result for later blocks
                // depends on the order in which blocks are processed.
                BlockCursor.permuteKey(key)
                // 16 rounds mixing both halves with the key schedule
                for (round in 0 until 16) {
                    // Each round xors left with key[round] and passes it to roundFunction; a
                    // reflected call combines that value with the state. Its result becomes the
                    // new right, and the old right becomes left.
                    state.left = state.left xor key[round]
                    val mixed = BlockCursor.roundFunction(state.left)
                    val next = try {
                        val method = MethodLookup.cached(1115630962)
                            ?: MethodLookup.resolve(
                                535, 3, 0.toChar(), -65845012, false, decodeName2(1, 0, -1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap before the final xor with key[16] and key[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCursor.permuteKey(key)
                // Four chars are written from index*2, so the reflected advance must step index by
                // 2 for the blocks to land side by side without overlap.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                try {
                    // advances the block index
                    val advance = MethodLookup.cached(-286704317)
                        ?: MethodLookup.resolve(
                            24, 6, 10249.toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of out are kept.
            return arrayOf(String(out, 0, length))
        }

        /**
         * Returns 1 - count*4 bytes read as ISO-8859-1. The first byte is offset+100, and each
         * later byte subtracts the next encodedBytes entry. With count 0 it returns one byte and
         * never reads encodedBytes; position starts at seed+4 and is incremented before each read.
         */
        private fun decodeName2(offset: Int, count: Int, seed: Int): String {
            val bytes = encodedBytes
            var value = offset + 100
            var position = seed + 4
            val scaled = count * 4
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                index++
                value += -bytes[position]
            }
        }
    }
}
