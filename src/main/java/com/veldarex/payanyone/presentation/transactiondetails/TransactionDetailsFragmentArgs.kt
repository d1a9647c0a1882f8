/*
 * Carries two required navigation arguments, a PayeeTransHistory.Table and a
 * GetPayeeDetails.GnbPayAnyOne, and moves them into and out of a Bundle or a SavedStateHandle.
 * toBundle and toSavedStateHandle write each value as Parcelable or Serializable, depending on
 * which interface its class implements. fromBundle and fromSavedStateHandle read the values back
 * and throw when a key is missing, a value is null or the class implements neither interface. Keys
 * and messages are produced at run time by three private decoders, decodeString, decodeBlock and
 * decodeKeyed. Each decoder hands parts of its work to methods obtained through MethodLookup and
 * invoked by reflection. methodName supplies names for some of those lookups from NAME_BYTES.
 */
package com.veldarex.payanyone.presentation.transactiondetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.CharIntHolder
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.payanyone.domain.model.PayeeTransHistory
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import java.io.Serializable
import java.lang.reflect.Method

/**
 * As a data class it gets equals, hashCode and copy from the two non-null properties, while
 * toString is overridden below.
 */
data class TransactionDetailsFragmentArgs(
    val payee: PayeeTransHistory.Table,
    val gnb: GetPayeeDetails.GnbPayAnyOne
) :
    NavArgs {

    /**
     * Builds a fresh Bundle with one entry per property; payee is written before gnb, so if
     * payee's class implements neither interface the method throws before gnb is touched.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored with
        // putParcelable; the test is on the declared class, not on the runtime object.
        if (Parcelable::class.java.isAssignableFrom(PayeeTransHistory.Table::class.java)) {
            result.putParcelable(decodeString(62533, charArrayOf()), payee as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayeeTransHistory.Table::class.java)) {
            result.putSerializable(decodeString(62533, charArrayOf()), payee as Serializable)
        } else {
            // Reached only when the class implements neither interface; the message is the class
            // name followed by a decoded suffix.
            throw UnsupportedOperationException(
                PayeeTransHistory.Table::class.java.name +
                        decodeString(35543, charArrayOf())
            )
        }
        // Same Parcelable-then-Serializable choice for gnb, under its own decoded key.
        if (Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
            result.putParcelable(decodeString(24439, charArrayOf()), gnb as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
            result.putSerializable(decodeString(24439, charArrayOf()), gnb as Serializable)
        } else {
            throw UnsupportedOperationException(
                GetPayeeDetails.GnbPayAnyOne::class.java.name +
                        decodeString(35543, charArrayOf())
            )
        }
        return result
    }

    /**
     * Mirrors toBundle but stores into a new SavedStateHandle with set, using the same
     * decodeString calls for keys and the same order of type tests.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PayeeTransHistory.Table::class.java)) {
            result.set(decodeString(62533, charArrayOf()), payee as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayeeTransHistory.Table::class.java)) {
            result.set(decodeString(62533, charArrayOf()), payee as Serializable)
        } else {
            throw UnsupportedOperationException(
                PayeeTransHistory.Table::class.java.name +
                        decodeString(35543, charArrayOf())
            )
        }
        if (Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
            result.set(decodeString(24439, charArrayOf()), gnb as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
            result.set(decodeString(24439, charArrayOf()), gnb as Serializable)
        } else {
            throw UnsupportedOperationException(
                GetPayeeDetails.GnbPayAnyOne::class.java.name +
                        decodeString(35543, charArrayOf())
            )
        }
        return result
    }

    /**
     * Joins three decoded pieces around payee and gnb, relying on their own toString; the last
     * piece is decoded from a one-character array.
     */
    override fun toString(): String {
        return decodeString(39461, charArrayOf()) + payee +
                decodeString(4327, charArrayOf()) + gnb +
                decodeString(49523, charArrayOf('\u43d8'))
    }

    companion object {
        /**
         * Used only in decodeString, and only after being XORed with a fixed literal, so the
         * stored constant is never applied as it stands.
         */
        private const val STRING_SEED = -3239798785560946922L

        /**
         * The three MIX values are used only in decodeKeyed, each XORed with the same 64-bit
         * literal before entering the per-character XOR.
         */
        private const val MIX_LONG = -2507684207032200325L
        private const val MIX_INT = -1873447299
        private const val MIX_CHAR = '\u767d'
        /**
         * ROUND_KEY_A and ROUND_KEY_B are folded with a literal and cut to 16 bits inside
         * decodeBlock's rounds; ROUND_KEY_C and ROUND_KEY_D are passed unchanged, as their codes,
         * to the reflectively invoked round method.
         */
        private const val ROUND_KEY_A = '\u6318'
        private const val ROUND_KEY_B = '\u6292'
        private const val ROUND_KEY_C = '\u67f5'
        private const val ROUND_KEY_D = '\ua960'

        // Bytes from which the names of the reflectively loaded methods are built.
        private val NAME_BYTES = byteArrayOf()

        /**
         * JvmStatic exposes this as a static method for Java callers. Reads payee, then gnb; each
         * must be present, non-null and of a Parcelable or Serializable class, otherwise
         * IllegalArgumentException or UnsupportedOperationException is thrown and no instance is
         * built.
         */
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): TransactionDetailsFragmentArgs {
            // Without the class's own class loader, the Bundle may be unable to instantiate app
            // classes when it unmarshals the stored Parcelables.
            bundle.classLoader = TransactionDetailsFragmentArgs::class.java.classLoader
            val __payee: PayeeTransHistory.Table?
            if (bundle.containsKey(
                    decodeKeyed(charArrayOf(), charArrayOf(), 13414.toChar(), -1149124367, charArrayOf())
                )
            ) {
                // The type test runs after the presence test, so a missing key is reported as
                // missing even if the class is unsupported.
                if (Parcelable::class.java.isAssignableFrom(PayeeTransHistory.Table::class.java) || Serializable::class.java.isAssignableFrom(
                        PayeeTransHistory.Table::class.java
                    )
                ) {
                    // Casting to the nullable type lets a stored null reach the elvis, which turns
                    // it into IllegalArgumentException; a value of another type fails the cast
                    // with ClassCastException instead.
                    __payee =
                        bundle.get(
                            decodeKeyed(charArrayOf(), charArrayOf(), 13414.toChar(), -1149124367, charArrayOf())
                        ) as PayeeTransHistory.Table?
                            ?: throw IllegalArgumentException(
                                decodeBlock(
                                    67,
                                    charArrayOf()
                                )
                            )
                } else {
                    throw UnsupportedOperationException(
                        PayeeTransHistory.Table::class.java.name +
                                decodeBlock(
                                    62,
                                    charArrayOf()
                                )
                    )
                }
            } else {
                throw IllegalArgumentException(decodeBlock(78, charArrayOf()))
            }
            val __gnb: GetPayeeDetails.GnbPayAnyOne?
            if (bundle.containsKey(
                    decodeKeyed(charArrayOf(), charArrayOf(), 58198.toChar(), -1731699603, charArrayOf())
                )
            ) {
                if (Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java) || Serializable::class.java.isAssignableFrom(
                        GetPayeeDetails.GnbPayAnyOne::class.java
                    )
                ) {
                    __gnb = bundle.get(
                        decodeKeyed(charArrayOf(), charArrayOf(), 58198.toChar(), -1731699603, charArrayOf())
                    ) as GetPayeeDetails.GnbPayAnyOne?
                        ?: throw IllegalArgumentException(
                            decodeKeyed(charArrayOf(), charArrayOf(), 59025.toChar(), -1003496251, charArrayOf())
                        )
                } else {
                    throw UnsupportedOperationException(
                        GetPayeeDetails.GnbPayAnyOne::class.java.name +
                                decodeBlock(62, charArrayOf())
                    )
                }
            } else {
                throw IllegalArgumentException(decodeBlock(76, charArrayOf()))
            }
            // Both locals are non-null here because every null or missing path above has thrown.
            return TransactionDetailsFragmentArgs(__payee, __gnb)
        }

        /**
         * Same contract and order as fromBundle, applied to a SavedStateHandle; no class loader
         * step is taken here.
         */
        @kotlin.jvm.JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransactionDetailsFragmentArgs {
            val __payee: PayeeTransHistory.Table?
            if (savedStateHandle.contains(
                    decodeKeyed(charArrayOf(), charArrayOf(), 13414.toChar(), -1149124367, charArrayOf())
                )
            ) {
                if (Parcelable::class.java.isAssignableFrom(PayeeTransHistory.Table::class.java) ||
                    Serializable::class.java.isAssignableFrom(PayeeTransHistory.Table::class.java)
                ) {
                    __payee = savedStateHandle.get<PayeeTransHistory.Table?>(
                        decodeKeyed(
                            charArrayOf(),
                            charArrayOf(),
                            13414.toChar(),
                            -1149124367,
                            charArrayOf()
                        )
                    ) ?: throw IllegalArgumentException(
                        decodeBlock(
                            66,
                            charArrayOf()
                        )
                    )
                } else {
                    throw UnsupportedOperationException(
                        PayeeTransHistory.Table::class.java.name +
                                decodeBlock(
                                    62,
                                    charArrayOf()
                                )
                    )
                }
            } else {
                throw IllegalArgumentException(decodeBlock(78, charArrayOf()))
            }
            val __gnb: GetPayeeDetails.GnbPayAnyOne?
            if (savedStateHandle.contains(
                    decodeKeyed(charArrayOf(), charArrayOf(), 58198.toChar(), -1731699603, charArrayOf())
                )
            ) {
                if (Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java) ||
                    Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)
                ) {
                    __gnb = savedStateHandle.get<GetPayeeDetails.GnbPayAnyOne?>(
                        decodeKeyed(charArrayOf(), charArrayOf(), 58198.toChar(), -1731699603, charArrayOf())
                    )
                        ?: throw IllegalArgumentException(
                            decodeKeyed(charArrayOf(), charArrayOf(), 0.toChar(), 0, charArrayOf())
                        )
                } else {
                    throw UnsupportedOperationException(
                        GetPayeeDetails.GnbPayAnyOne::class.java.name +
                                decodeBlock(62, charArrayOf())
                    )
                }
            } else {
                throw IllegalArgumentException(decodeBlock(76, charArrayOf()))
            }
            return TransactionDetailsFragmentArgs(__payee, __gnb)
        }

        // Decodes a string whose characters are mixed with a per-call key through reflectively loaded methods.
        private fun decodeString(key: Int, data: CharArray): String {
            // The holder carries key, which the invoked methods receive, and the loop index; the
            // same holder is passed as both object arguments of each call.
            val holder = PairHolder()
            holder.key = key
            val length = data.size
            // The first pass keeps full 64-bit results; the second pass narrows them to
            // characters.
            val mixed = LongArray(length)
            holder.index = 0
            // Nothing in this loop body changes holder.index directly; progress depends on the
            // second invoked method, which receives the holder.
            while (holder.index < data.size) {
                val index = holder.index
                val ch = data[holder.index]
                val value = try {
                    // The method is looked up by number and, if absent, created through
                    // MethodLookup.create with its parameter types; it is then called statically
                    // with a null receiver.
                    var method = MethodLookup.find(-80743950)
                    if (method == null) {
                        method = MethodLookup.create(
                            36, 6, 36910.toChar(), 1162056812, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, ch.code, holder, holder) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause lets callers see the original exception.
                    throw e.cause ?: e
                }
                // Each result is XORed with a mask derived from STRING_SEED; the mask is the same
                // for every character.
                mixed[index] = value xor (STRING_SEED xor 0x2513b1a0286094e7L)
                try {
                    var method = MethodLookup.find(2115236661)
                    if (method == null) {
                        method = MethodLookup.create(
                            30, 6, 0.toChar(), -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // The reset is needed because the first pass left the index at or beyond data.size.
            holder.index = 0
            while (holder.index < data.size) {
                // toInt().toChar() keeps only the low 16 bits of each mixed Long.
                result[holder.index] = mixed[holder.index].toInt().toChar()
                try {
                    var method = MethodLookup.find(2115236661)
                    if (method == null) {
                        method = MethodLookup.create(
                            30, 6, 0.toChar(), -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Decodes character pairs in 16 rounds, then keeps the first `length` characters.
        private fun decodeBlock(length: Int, data: CharArray): String {
            // data is processed two characters at a time, so it needs an even size or the read of
            // data[counter.index + 1] throws.
            val counter = CounterHolder()
            val result = CharArray(data.size)
            counter.index = 0
            val pair = CharArray(2)
            while (counter.index < data.size) {
                // sum restarts at 58224 for each pair and drops by 40503 per round: 58224, 17721,
                // -22782 and so on, reaching 58224 - 16 * 40503 = -589824 after the last round.
                var sum = 58224
                pair[0] = data[counter.index]
                pair[1] = data[counter.index + 1]
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The left half is combined with sum and with itself shifted left by 4 plus
                    // ROUND_KEY_A reduced to 16 bits; the Int result is not truncated before being
                    // handed on.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (ROUND_KEY_A.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    // Char codes are never negative, so the unsigned shift gives the same value a
                    // signed one would.
                    val shiftedLeft = left.code ushr 5
                    // The new right half comes from the invoked method, which is fed the old right
                    // half, both mixes of the left half and ROUND_KEY_D.
                    val newRight = try {
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            method = MethodLookup.create(
                                392, 10, 52783.toChar(), 742145991, false, methodName(0, 0, 0x34),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, ROUND_KEY_D.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    // The second half-round uses the freshly written right half, so the two
                    // updates must stay in this order.
                    val leftValue = pair[0]
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (ROUND_KEY_B.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            method = MethodLookup.create(
                                392, 10, 52783.toChar(), 742145991, false, methodName(0, 0, 0x34),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, leftValue.code, mixedRight, shiftedRight, ROUND_KEY_C.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After 16 rounds the pair is written back at the same positions it was read from.
                result[counter.index] = pair[0]
                result[counter.index + 1] = pair[1]
                // counter is passed to the invoked method, and nothing else in the outer loop
                // moves counter.index forward.
                try {
                    var method = MethodLookup.find(874239138)
                    if (method == null) {
                        method = MethodLookup.create(
                            408, 6, 0.toChar(), -1971867332, false, methodName(0, 0, 0x37),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept; length must not exceed data.size, or the
            // String constructor throws IndexOutOfBoundsException.
            return String(result, 0, length)
        }

        // Decodes a string with a seed and a substitution table that evolve per character.
        private fun decodeKeyed(seed: CharArray, data: CharArray, mask: Char, offset: Int, table: CharArray): String {
            // state is handed to every invoked method; state.value is read after those calls and
            // is not written anywhere in this function.
            val state = CharIntHolder()
            val length = seed.size
            val seedCopy = CharArray(length)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // Working on copies leaves the caller's seed and table arrays unchanged while both
            // evolve per character.
            System.arraycopy(seed, 0, seedCopy, 0, length)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // seed needs at least one element and table at least three for these adjustments;
            // toChar() narrows offset to its low 16 bits before the addition.
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                val first = try {
                    var method = MethodLookup.find(-616750766)
                    if (method == null) {
                        method = MethodLookup.create(
                            362, 6, 48927.toChar(), 1699824844, false, methodName(0, 0, 0x38),
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodLookup.find(-2127209001)
                    if (method == null) {
                        method = MethodLookup.create(
                            60, 6, 43249.toChar(), 1062811721, false, "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The seed slot cycles with the index, so index 5 reads seedCopy[1]; the product
                // is an Int and is not reduced before being passed on.
                val weighted = seedCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                // The result of this call is discarded, so its effect reaches this loop only
                // through state.
                try {
                    var method = MethodLookup.find(1900689338)
                    if (method == null) {
                        method = MethodLookup.create(
                            374, 6, 58976.toChar(), -819572188, false, methodName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, state, weighted, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // first and second come from separate invoked methods; the table is read at first
                // both times, while the seed read and the update target use second.
                val weightedSecond = seedCopy[second].code * 32718
                val tableCharSecond = tableCopy[first]
                val updated = try {
                    var method = MethodLookup.find(622277679)
                    if (method == null) {
                        method = MethodLookup.create(
                            448, 6, 59491.toChar(), -1686416975, false,
                            methodName(0, 0, NAME_BYTES.size.toByte().toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, weightedSecond, tableCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The updated table entry and the new seed value at second feed later characters,
                // so each output character depends on earlier ones.
                tableCopy[second] = updated
                seedCopy[second] = state.value
                // The output is the data character XORed with the updated seed slot and with
                // values unmasked from MIX_LONG, MIX_INT and MIX_CHAR, then cut to 16 bits; the
                // MIX_INT term is sign-extended back to Long and the MIX_CHAR term is limited to
                // 16 bits.
                result[state.index] = (data[state.index].code.toLong()
                        xor seedCopy[second].code.toLong()
                        xor (MIX_LONG xor 0x44faa26c9055767dL)
                        xor (MIX_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (MIX_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Unlike the other two decoders, this loop advances its own index.
                state.index++
            }
            return String(result)
        }

        // Builds the name of a reflectively loaded method from NAME_BYTES.
        private fun methodName(first: Byte, second: Short, third: Int): String {
            val source = NAME_BYTES
            // Reading of NAME_BYTES starts at second * 3 + 4, the output has 1 - 2 * first bytes
            // and the first byte is third + 66; for example, first = -1 and second = 0 give three
            // characters built from NAME_BYTES[4] and NAME_BYTES[5].
            var index = second * 3 + 4
            val length = 1 - first * 2
            var value = third + 66
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                // toByte keeps the low 8 bits, so the running Int can grow past 255 without
                // leaving the byte range.
                bytes[position] = value.toByte()
                // The check sits before the next read, so with first = 0 the length is 1 and
                // NAME_BYTES is never read; a positive first gives a length of zero or less, which
                // fails at the array creation or at the first store.
                if (++position == length) {
                    // Masking with 0xff maps each byte to a character code from 0 to 255 instead
                    // of a negative value.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each further byte is the previous value plus the next source byte, so the bytes
                // are cumulative sums rather than copies.
                value += source[index]
                index++
            }
        }
    }
}
