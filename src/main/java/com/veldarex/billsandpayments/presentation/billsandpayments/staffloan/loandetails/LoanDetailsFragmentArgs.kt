/*
 * Holds the single navigation argument for the loan details screen, a StaffLoanNavModel, and moves
 * it into and out of a Bundle or a SavedStateHandle. Writing stores the model as Parcelable or
 * Serializable under a key built at runtime by decodeXor. Reading uses keys and error messages
 * built by decodeTea and checks that the key is present and the value is non-null. Both decoders
 * call their per-character or per-pair steps through methods fetched from MethodLookup and invoked
 * reflectively. decodeName builds a method name that decodeTea passes to MethodLookup.resolve when
 * find returns nothing.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.domain.models.StaffLoanNavModel
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.CounterHolder
import reflect.MethodLookup
import app.reflect.PairHolder

data class LoanDetailsFragmentArgs(
    val model: StaffLoanNavModel
) : NavArgs {

    /**
     * The casts below are flagged by the compiler, but each runs only after isAssignableFrom has
     * shown that the model type implements the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model type implementing both interfaces is always
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
            result.putParcelable(decodeXor(39541, charArrayOf()).intern(), this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
            result.putSerializable(decodeXor(39541, charArrayOf()).intern(), this.model as Serializable)
        } else {
            // Neither interface applies, so the exception message is the model's class name plus a
            // decoded suffix.
            throw UnsupportedOperationException(StaffLoanNavModel::class.java.name +
                    decodeXor(33521, charArrayOf()).intern()
            )
        }
        return result
    }

    /**
     * Follows the same Parcelable-then-Serializable order as toBundle, with the same key, but
     * stores the value with set on a new handle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
            result.set(decodeXor(39541, charArrayOf()).intern(), this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
            result.set(decodeXor(39541, charArrayOf()).intern(), this.model as Serializable)
        } else {
            throw UnsupportedOperationException(StaffLoanNavModel::class.java.name +
                    decodeXor(33521, charArrayOf()).intern()
            )
        }
        return result
    }

    /**
     * The text is a decoded prefix, then the model's own toString, then a decoded suffix.
     */
    override fun toString(): String {
        val prefix = decodeXor(53987, charArrayOf()).intern()
        return StringBuilder(prefix).append(model)
            .append(decodeXor(1669, charArrayOf('\u9bf6')).intern())
            .toString()
    }

    companion object {
        /**
         * Never used alone: decodeXor XORs it with a second constant to get the mask applied to
         * every character.
         */
        private const val XOR_KEY = 1696145489483009848L

        /**
         * The ADD keys are XORed with a long in decodeTea and cut to 16 bits; the SHIFT keys are
         * passed unchanged as the fourth argument of the reflective step.
         */
        private const val FIRST_ADD_KEY = '\uabbf'
        private const val FIRST_SHIFT_KEY = '\u1e95'
        private const val SECOND_ADD_KEY = '\u80bc'
        private const val SECOND_SHIFT_KEY = '\u447f'

        /**
         * Read by decodeName as running-sum deltas and by decodeTea at index 3 to seed
         * decodeName's arguments.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Bundle.get is deprecated, which is the reason for the suppression.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): LoanDetailsFragmentArgs {
            // Sets this class's loader on the bundle so a Parcelable or Serializable model can be
            // unmarshalled.
            bundle.setClassLoader(LoanDetailsFragmentArgs::class.java.classLoader)
            val __model : StaffLoanNavModel?
            if (bundle.containsKey(decodeTea(5, charArrayOf()).intern())) {
                // Both interfaces are read the same way through the untyped get, then cast to a
                // nullable model, so a stored null reaches the check below instead of failing in
                // the cast.
                if (Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java) || Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
                    __model = bundle.get(decodeTea(5, charArrayOf()).intern()) as StaffLoanNavModel?
                } else {
                    throw UnsupportedOperationException(StaffLoanNavModel::class.java.name +
                            decodeTea(62, charArrayOf()).intern()
                    )
                }
                if (__model == null) {
                    throw IllegalArgumentException(decodeTea(67, charArrayOf()).intern())
                }
            } else {
                // Reached when the key is absent; a present key with a null value fails at the
                // check above with a separate message.
                throw IllegalArgumentException(decodeTea(78, charArrayOf()).intern())
            }
            return LoanDetailsFragmentArgs(__model)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LoanDetailsFragmentArgs {
            val __model : StaffLoanNavModel?
            if (savedStateHandle.contains(decodeTea(5, charArrayOf()).intern())) {
                if (Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java) || Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
                    __model = savedStateHandle.get<StaffLoanNavModel?>(decodeTea(5, charArrayOf()).intern())
                } else {
                    throw UnsupportedOperationException(StaffLoanNavModel::class.java.name +
                            decodeTea(62, charArrayOf()).intern()
                    )
                }
                if (__model == null) {
                    // This null message uses a different decodeTea length than the one in
                    // fromBundle.
                    throw IllegalArgumentException(decodeTea(66, charArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decodeTea(78, charArrayOf()).intern())
            }
            return LoanDetailsFragmentArgs(__model)
        }

        // Decodes an encoded string: each char goes through a reflectively resolved step, then is XOR-masked.
        private fun decodeXor(seed: Int, chars: CharArray): String {
            // holder carries seed and index across the reflective calls, and each call receives it
            // twice; the loops never change holder.index themselves and depend on the step call to
            // move it forward.
            val holder = CounterHolder()
            holder.seed = seed
            val length = chars.size
            val mixed = LongArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                val position = holder.index
                val character = chars[holder.index]
                val value: Long
                try {
                    // Looks the step method up by id and resolves it only when find returns null,
                    // then invokes it as a static method with the char code and the holder.
                    val method = MethodLookup.find(-80743950)
                        ?: MethodLookup.resolve(36, 6, 36910.toChar(), 1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                    value = (method as Method).invoke(null, character.code, holder, holder) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the step's own exception.
                    throw e.cause ?: e
                }
                // The mask is fixed for the whole call, so each mixed value differs from its
                // decoded char only by this XOR.
                mixed[position] = value xor (XOR_KEY xor 0x2513b1a0286094e7L)
                try {
                    val method = MethodLookup.find(2115236661)
                        ?: MethodLookup.resolve(30, 6, '\u0000', -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = CharArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                // Only the low 16 bits survive the Int-to-Char conversion; for example, a mixed
                // value of 0x10041 becomes 0x0041.
                decoded[holder.index] = mixed[holder.index].toInt().toChar()
                try {
                    val method = MethodLookup.find(2115236661)
                        ?: MethodLookup.resolve(30, 6, '\u0000', -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass restarts index at 0 and advances it with the same step as the first
            // pass.
            return String(decoded)
        }

        // Decodes an encoded string two chars at a time over 16 rounds, keeping the first `length` chars.
        private fun decodeTea(length: Int, chars: CharArray): String {
            val holder = PairHolder()
            val decoded = CharArray(chars.size)
            holder.index = 0
            val pair = CharArray(2)
            while (holder.index < chars.size) {
                // The round sum restarts for every pair; it falls by 40503 each round, so after
                // one round it is 17721 and after all 16 it is -589824.
                var sum = 58224
                pair[0] = chars[holder.index]
                // Characters are consumed in pairs, so the input is expected to have an even
                // number of chars.
                pair[1] = chars[holder.index + 1]
                var round = 0
                while (round < 16) {
                    val high = pair[1]
                    val low = pair[0]
                    // The mix combines the current low char plus the round sum with the low char
                    // shifted left 4 plus the 16-bit form of the first ADD key.
                    val firstMix = (low.code + sum) xor
                            ((low.code shl 4) + (FIRST_ADD_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val firstShift = low.code ushr 5
                    val updatedHigh: Char
                    try {
                        val method = MethodLookup.find(-1840227751) ?: run {
                            // Byte arithmetic wraps, so if nameBytes[3] is 127, first becomes -128
                            // and second -127.
                            val first = (nameBytes[3] + 1).toByte()
                            val second = (first + 1).toByte()
                            MethodLookup.resolve(392, 10, 52783.toChar(), 742145991, false,
                                decodeName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        // The resolved method takes four ints and returns a boxed Char, which
                        // becomes the new high half.
                        updatedHigh = (method as Method).invoke(null, high.code, firstMix, firstShift,
                            FIRST_SHIFT_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The high half is replaced before the second mix, so the low-half step uses
                    // the updated value.
                    pair[1] = updatedHigh
                    val currentLow = pair[0]
                    val secondMix = (updatedHigh.code + sum) xor
                            ((updatedHigh.code shl 4) + (SECOND_ADD_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondShift = updatedHigh.code ushr 5
                    val updatedLow: Char
                    try {
                        val method = MethodLookup.find(-1840227751) ?: run {
                            val first = (nameBytes[3] + 1).toByte()
                            val second = (first + 1).toByte()
                            MethodLookup.resolve(392, 10, 52783.toChar(), 742145991, false,
                                decodeName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        updatedLow = (method as Method).invoke(null, currentLow.code, secondMix, secondShift,
                            SECOND_SHIFT_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = updatedLow
                    sum -= 40503
                    round++
                }
                // The pair is written back only after all 16 rounds.
                decoded[holder.index] = pair[0]
                decoded[holder.index + 1] = pair[1]
                try {
                    // This call moves holder.index to the next pair; it uses a different id and
                    // arguments from the round step.
                    val method = MethodLookup.find(874239138) ?: run {
                        val first = (nameBytes[3] + 1).toByte()
                        val second = (first + 1).toByte()
                        MethodLookup.resolve(408, 6, '\u0000', -1971867332, false,
                            decodeName(first.toInt(), second.toInt(), second.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so trailing chars produced by pairing are
            // dropped; length must not exceed chars.size.
            return String(decoded, 0, length)
        }

        // Builds a method name from the running sums over nameBytes.
        private fun decodeName(start: Int, half: Int, base: Int): String {
            // The loop fills positions 0 through -2·half inclusive, which is exactly 1 - 2·half
            // bytes; for example, half = -2 gives 5 bytes, positions 0 to 4.
            var offset = start + 4
            val last = 0 - half * 2
            val bytes = ByteArray(1 - half * 2)
            // The first byte comes from base alone; each later byte adds nameBytes[start + 5],
            // then nameBytes[start + 6], and so on, because offset is incremented before each
            // read.
            var value = 121 - base * 3
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                offset++
                if (position == last) {
                    break
                }
                position++
                value += nameBytes[offset]
            }
            // Masking with 0xff maps negative bytes to chars 128–255 instead of sign-extending
            // them.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
