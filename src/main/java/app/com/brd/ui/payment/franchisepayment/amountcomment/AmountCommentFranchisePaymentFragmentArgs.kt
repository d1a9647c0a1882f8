/*
 * Carries one FranchiseModel argument for a navigation destination and converts it to and from a
 * Bundle or a SavedStateHandle. The writers choose putParcelable or putSerializable by checking
 * which interface the FranchiseModel class implements, and the readers apply the same check before
 * casting back. Every key and message is built at runtime by the two private decoders in the
 * companion object, from the tables in Keys and from methods resolved through MethodLookup. A
 * round trip works only if the key the writers produce equals the key the readers look up.
 */
package app.com.brd.ui.payment.franchisepayment.amountcomment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.payment.franchisepayment.custommodels.FranchiseModel
import app.reflect.IntPair
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Immutable NavArgs holder whose equals, hashCode and copy come from the data class. The one field
 * is non-null, so an instance built by the from-methods has passed their null checks.
 */
data class AmountCommentFranchisePaymentFragmentArgs(
        val franchiseModel: FranchiseModel
) : NavArgs {
    /**
     * Stores franchiseModel under a decoded key, so the returned Bundle holds just that one entry.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the runtime object. Parcelable wins when the
        // class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(FranchiseModel::class.java)) {
            result.putParcelable(
                    decodeString(byteArrayOf(), null, 127, null).intern(),
                    this.franchiseModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(FranchiseModel::class.java)) {
            result.putSerializable(
                    decodeString(byteArrayOf(), null, 127, null).intern(),
                    this.franchiseModel as Serializable
            )
        } else {
            // Reached only when FranchiseModel implements neither interface; the message is the
            // class name followed by a decoded suffix.
            throw UnsupportedOperationException(
                    FranchiseModel::class.java.name + decodeString(byteArrayOf(), null, 127, null).intern()
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Mirrors toBundle, but the handle stores the object as given; the cast only picks the
        // declared type, and no marshalling happens here.
        if (Parcelable::class.java.isAssignableFrom(FranchiseModel::class.java)) {
            result[decodeString(byteArrayOf(), null, 127, null).intern()] =
                    this.franchiseModel as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(FranchiseModel::class.java)) {
            result[decodeString(byteArrayOf(), null, 127, null).intern()] =
                    this.franchiseModel as Serializable
        } else {
            throw UnsupportedOperationException(
                    FranchiseModel::class.java.name + decodeString(byteArrayOf(), null, 127, null).intern()
            )
        }
        return result
    }

    /**
     * Replaces the data-class default with two decoded pieces placed around franchiseModel.
     */
    override fun toString(): String =
            decodeString(byteArrayOf(), null, 127, null).intern() + franchiseModel +
                    decodeString(byteArrayOf(-96), null, 127, null).intern()

    companion object {
        // Masks table entries and Keys values before use. Each result is converted to Int, Short
        // or Byte right after the XOR, so only the low 32, 16 or 8 bits of the mask matter in each
        // case.
        private const val MASK = 0x2b0eaabdaf2d6d33L

        // Reverse of toBundle: checks that the key is present, that the type is supported and that
        // the value is non-null before constructing.
        @JvmStatic
        fun fromBundle(bundle: Bundle): AmountCommentFranchisePaymentFragmentArgs {
            // Set before any read so that a FranchiseModel stored as Parcelable is unmarshalled
            // with this class's loader.
            bundle.classLoader = AmountCommentFranchisePaymentFragmentArgs::class.java.classLoader
            val __franchiseModel: FranchiseModel?
            if (bundle.containsKey(decodeArgsString(-126, -1951190761, 10, 88, -1172108607).intern())) {
                if (Parcelable::class.java.isAssignableFrom(FranchiseModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(FranchiseModel::class.java)) {
                    // get returns the raw object, so another type stored under the key fails at
                    // the cast; the elvis operator rejects a stored null.
                    __franchiseModel =
                            bundle
                                    .get(decodeArgsString(-126, -1951190761, 10, 88, -1172108607).intern())
                                    as FranchiseModel?
                            ?: throw IllegalArgumentException(
                            decodeArgsString(-126, -1951190685, 6, 125, -1172108644).intern()
                    )
                } else {
                    throw UnsupportedOperationException(
                            FranchiseModel::class.java.name +
                                    decodeArgsString(-126, -1951190747, -93, -25, -1172108677).intern()
                    )
                }
            } else {
                throw IllegalArgumentException(
                        decodeArgsString(-126, -1951190609, -80, 86, -1172108627).intern()
                )
            }
            return AmountCommentFranchisePaymentFragmentArgs(__franchiseModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AmountCommentFranchisePaymentFragmentArgs {
            val __franchiseModel: FranchiseModel?
            if (savedStateHandle.contains(decodeArgsString(-126, -1951190761, 10, 88, -1172108607).intern())) {
                if(Parcelable::class.java.isAssignableFrom(FranchiseModel::class.java) || Serializable::class.java.isAssignableFrom(FranchiseModel::class.java)) {
                    __franchiseModel = savedStateHandle.get(decodeArgsString(-126, -1951190761, 10, 88, -1172108607).intern())
                    if (__franchiseModel == null) {
                        // The null message uses a different set of decoder arguments from
                        // fromBundle's null case, so the two paths may report a null value
                        // differently.
                        throw IllegalArgumentException(decodeArgsString(-126, -1951190522, -102, -111, -1172108644).intern())
                    }
                } else {
                    throw UnsupportedOperationException(FranchiseModel::class.java.name + decodeArgsString(-126, -1951190747, -93, -25, -1172108677).intern())
                }
            } else {
                throw IllegalArgumentException(decodeArgsString(-126, -1951190609, -80, 86, -1172108627).intern())
            }
            return AmountCommentFranchisePaymentFragmentArgs(__franchiseModel)
        }

        // Runs a reflective call and rethrows the underlying cause of a failure.
        private inline fun <T> unwrapped(block: () -> T): T =
                try {
                    block()
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the called method in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // exception. A Throwable with no cause is rethrown unchanged.
                    throw e.cause ?: e
                }

        // Decodes a string through the char table, reading the source in reverse order.
        private fun decodeString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // state holds index and length. In the char and byte branches the index moves only
            // through the reflective advance call, while the int branch increments it directly.
            val state = IntPair()
            val source = Keys.charTable
            // Each char of Keys.charTable goes through a reflectively loaded Int-to-Char method to
            // build the lookup table. A null charTable leaves table null, and the !! dereferences
            // below then throw.
            val table = if (source != null) {
                CharArray(source.size) { index ->
                    unwrapped {
                        val method = MethodLookup.cached(884647761)
                                ?: MethodLookup.load(48, 6, Char(0), -1965636913, false, "",
                                        arrayOf<Class<*>>(Int::class.java))
                        (method as Method).invoke(null, source[index].code) as Char
                    }
                }
            } else {
                null
            }
            // The key subtracted from each looked-up char comes from a reflective call on
            // Keys.tableKey. On a cache miss, argsMethodName builds the method name from
            // Keys.argsNameBytes[2].
            val key = unwrapped {
                val method = MethodLookup.cached(-527748713) ?: run {
                    val b = Keys.argsNameBytes[2]
                    MethodLookup.load(535, 3, Char(0), 1592218633, false,
                            argsMethodName(b, b.toInt(), b.toInt()), arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, Keys.tableKey) as Int
            }
            // readBytes is checked first, then readChars, and the int path runs last. With Keys as
            // declared, readBytes is true, so the byte branch at the end runs.
            if (!Keys.readBytes) {
                if (Keys.readChars) {
                    state.length = chars!!.size
                    val out = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        // Output position i reads source element length-1-i, so the string is
                        // built from the source back to front. For example, with length 3, out[0]
                        // takes chars[2] and out[2] takes chars[0]. The source value minus offset
                        // indexes the table, and key is subtracted from the char found there.
                        out[state.index] =
                                (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                        advance(state)
                    }
                    return String(out)
                }
                state.length = ints!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    out[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                    state.index++
                }
                return String(out)
            }
            state.length = bytes!!.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // Here offset is added rather than subtracted, which turns negative bytes into
                // valid indexes. For example, byte -5 with offset 127 reads table[122].
                out[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                advance(state)
            }
            return String(out)
        }

        // Moves the decoding state on by one position.
        private fun advance(state: IntPair) {
            unwrapped {
                val method = MethodLookup.cached(-986271398) ?: run {
                    val b = Keys.argsNameBytes[2]
                    // Differs from decodeString's lookup only in the middle argument, b + 1
                    // instead of b. That raises argsMethodName's start value by 4.
                    MethodLookup.load(296, 6, Char(0), 2069550276, false,
                            argsMethodName(b, (b + 1).toByte().toInt(), b.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, state, state)
            }
        }

        // Decodes a string from the byte or short table, each char derived from the previous one.
        private fun decodeArgsString(first: Int, second: Int, shift: Short, mask: Byte, third: Int): String {
            // PositionHolder carries the read position, the loop index, and the previous and
            // current chars across the loop.
            val state = PositionHolder()
            val builder = StringBuilder()
            val seed = Keys.seed
            // count starts as the result of a reflective two-Int call on first and Keys.seed. A
            // result of -1 makes the length come from a table instead.
            var count = unwrapped {
                val method = MethodLookup.cached(-1536757839)
                        ?: MethodLookup.load(184, 6, Char(0), 436898351, false, methodName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                (method as Method).invoke(null, first, seed) as Int
            }
            val fromTable = count == -1
            if (fromTable) {
                val source = Keys.byteTable
                // Only whether bytes is null decides the branch below; the length itself is read
                // from Keys.byteTable directly.
                val bytes = if (source != null) {
                    ByteArray(source.size) { index ->
                        unwrapped {
                            val method = MethodLookup.cached(1027704143)
                                    ?: MethodLookup.load(344, 6, Char(0), -2094145327, false, "",
                                            arrayOf<Class<*>>(Int::class.java))
                            (method as Method).invoke(null, source[index].toInt()) as Byte
                        }
                    }
                } else {
                    null
                }
                count = if (bytes != null) {
                    val table = Keys.byteTable
                    val indexKey = Keys.indexKey
                    val position = unwrapped {
                        val method = MethodLookup.cached(-1536757839)
                                ?: MethodLookup.load(184, 6, Char(0), 436898351, false, methodName(0, 0, 1),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        (method as Method).invoke(null, second, indexKey) as Int
                    }
                    ((table!![position].toLong() xor MASK).toInt().toByte() +
                            (Keys.seed.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((Keys.shortTable!![second + (Keys.indexKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                            .toInt().toShort() + (Keys.seed.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less returns an empty string. Otherwise position starts at second
            // + count - 2 plus the unmasked indexKey, one higher when the length came from the
            // table. The loop then reads downward from there.
            if (count > 0) {
                state.position = second + count - 2 + (Keys.indexKey.toLong() xor MASK).toInt() +
                        if (fromTable) 1 else 0
                val stepKey = Keys.stepKey
                // The first char comes from a reflective call given state, third, Keys.stepKey and
                // builder. The code relies on that call leaving the char in state.current, which
                // is appended next.
                val target = unwrapped {
                    val method = MethodLookup.cached(1851659315)
                            ?: MethodLookup.load(142, 6, Char(28755), -802000467, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    (method as Method).invoke(null, state, third, stepKey, builder)
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                val source = Keys.byteTable
                // masked is tested only for null, which chooses between byteTable and shortTable
                // for the remaining chars.
                val masked = if (source != null) {
                    ByteArray(source.size) { index -> (source[index].toLong() xor MASK).toByte() }
                } else {
                    null
                }
                val fromBytes = masked != null
                state.index = 1
                // Each later char is the previous char plus the unmasked entry plus shift,
                // truncated, then XORed with mask. For example, previous 'A' (65), entry 3, shift
                // 0 and mask 0 give 68, 'D'. Truncation to byte or short happens before the XOR,
                // and the final sum is cut to 16 bits only by toChar.
                while (state.index < count) {
                    if (fromBytes) {
                        val value = (Keys.byteTable!![state.position--].toLong() xor MASK).toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (Keys.shortTable!![state.position--].toLong() xor MASK).toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.index++
                }
            }
            return builder.toString()
        }

        // Builds a reflective method name for the char table decoder.
        private fun argsMethodName(b: Byte, i: Int, i1: Int): String {
            // size is 1 - 2b, so b must be zero or negative; for example, b = -2 gives 5 chars.
            // The first char is i*4 + 112, and each later one adds the next argsNameBytes entry,
            // starting at index i1*4 + 4.
            val size = 1 - b * 2
            var index = i1 * 4 + 4
            var value = i * 4 + 112
            val out = ByteArray(size)
            var position = 0
            while (true) {
                out[position++] = value.toByte()
                if (position == size) {
                    return asciiString(out)
                }
                value += Keys.argsNameBytes[index++]
            }
        }

        // Builds a reflective method name for the byte table decoder.
        private fun methodName(s: Short, i: Int, i1: Int): String {
            // The output has s*3 + 1 chars: the first is 110 - 2*i1, and each later one adds
            // nameBytes[index], with index starting at 4 - 3i. Every call here passes s = 0, so
            // one char is returned and nameBytes is never read.
            var index = 4 - i * 3
            val last = s * 3
            var value = 110 - i1 * 2
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return asciiString(out)
                }
                position++
                value += Keys.nameBytes[index]
                index++
            }
        }

        // Maps each byte to the char with the same low eight bits.
        private fun asciiString(bytes: ByteArray): String =
                String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Constants read by both decoders. The Int values are used after XOR with MASK or passed
        // to reflective calls, while the tables are indexed through the decoders' position
        // arithmetic.
        private object Keys {
            val charTable: CharArray? = charArrayOf()
            val tableKey: Int = 2083946336
            val readChars: Boolean = true
            val readBytes: Boolean = true
            val argsNameBytes = byteArrayOf()

            val shortTable: ShortArray? = null
            val nameBytes = byteArrayOf()
            val indexKey: Int = -614358054
            val seed: Int = -1355977394
            val stepKey: Int = -353265514
            val byteTable: ByteArray? = byteArrayOf()
        }
    }
}
