/*
 * Holds a single StaffLoanNavModel navigation argument and moves it into and out of a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle store the model under a key built by
 * decodeText, and pick Parcelable or Serializable storage by checking at runtime which interface
 * StaffLoanNavModel implements. fromBundle and fromSavedStateHandle read the model back under a
 * key built by decodeName. Each rejects a missing key, an unsupported type or a null value with an
 * exception. Both decoders rebuild strings from the constant tables in the companion object. They
 * call helper methods resolved through MethodLookup, which first checks a cache keyed by an
 * integer id.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.amount

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.domain.models.StaffLoanNavModel
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntPair
import reflect.MethodLookup
import reflect.PairCursor

/**
 * Immutable holder for the one required argument. Because this is a data class, equals and
 * hashCode depend only on model.
 */
data class StaffLoanAmountCommentFragmentArgs(
    val model: StaffLoanNavModel,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle =
        Bundle().apply {
            // The Parcelable test runs first, so a model type that implements both interfaces is
            // stored with putParcelable. The cast below is reached only after this check passes.
            if (Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
                putParcelable(
                    decodeText(byteArrayOf(), null, 127, null),
                    this@StaffLoanAmountCommentFragmentArgs.model as Parcelable,
                )
            } else if (Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
                putSerializable(
                    decodeText(byteArrayOf(), null, 127, null),
                    this@StaffLoanAmountCommentFragmentArgs.model as Serializable,
                )
            } else {
                // Reached when the model type implements neither interface and so cannot go into a
                // Bundle. The message is the class name followed by decoded text.
                throw UnsupportedOperationException(
                    StaffLoanNavModel::class.java.name + decodeText(byteArrayOf(), null, 127, null),
                )
            }
        }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            // Uses the same order as toBundle: Parcelable wins over Serializable. The value goes
            // in through the handle's set operator under a decoded key.
            if (Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
                this[decodeText(byteArrayOf(), null, 127, null)] =
                    this@StaffLoanAmountCommentFragmentArgs.model as Parcelable
            } else if (Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)) {
                this[decodeText(byteArrayOf(), null, 127, null)] =
                    this@StaffLoanAmountCommentFragmentArgs.model as Serializable
            } else {
                throw UnsupportedOperationException(
                    StaffLoanNavModel::class.java.name + decodeText(byteArrayOf(), null, 127, null),
                )
            }
        }

    /**
     * Prints the model between two decoded fragments. The closing fragment comes from a one-byte
     * array, so it is exactly one character long.
     */
    override fun toString(): String =
        StringBuilder(decodeText(byteArrayOf(), null, 127, null))
            .append(model)
            .append(decodeText(byteArrayOf(-98), null, 127, null))
            .toString()

    /**
     * Inputs to the two decoders, none of them written after initialization. The result of a
     * decode depends only on these values, the arguments and the reflectively resolved helpers.
     */
    companion object {
        // Tables and parameters used by decodeText
        private val decodeTable: ByteArray = byteArrayOf()

        private val keyChars: CharArray = CharArray(0)

        // Passed once per decodeText call to a reflectively resolved Int-to-Int method. The result
        // is subtracted from every decoded character.
        private val keyBoundary: Int = 2083946007

        // Together these choose decodeText's input: useFirst reads bytes, otherwise useSecond
        // reads chars, otherwise codes is read.
        private val useFirst: Boolean = true

        private val useSecond: Boolean = true

        // Tables and round keys used by decodeName
        private val keyNameTable: ByteArray = byteArrayOf()

        // Four 16-bit round keys for decodeName. roundKey0 and roundKey2 pass through maskKey into
        // the mixing step, while roundKey1 and roundKey3 go directly to the reflective round
        // method.
        private val roundKey0: Char = '\u9442'

        private val roundKey1: Char = '\u0895'

        private val roundKey2: Char = '\ub05d'

        private val roundKey3: Char = '\u6cac'

        /**
         * Extracts the navigation arguments from the given SavedStateHandle
         */
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle):
                com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.amount.StaffLoanAmountCommentFragmentArgs =
            with(
                handle,
            ) {
                // Checking the key before reading the value gives a missing argument and a stored
                // null separate errors.
                if (!contains(decodeName(5, CharArray(0)))) {
                    throw IllegalArgumentException(
                        decodeName(78, CharArray(0)),
                    )
                }
                // Rejects a model type that is neither Parcelable nor Serializable. These are the
                // same two types that toSavedStateHandle can write.
                if (!Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)
                ) {
                    throw UnsupportedOperationException(
                        StaffLoanNavModel::class.java.name + decodeName(
                            62,
                            CharArray(0),
                        ),
                    )
                }
                // Reads with the same decoded key that passed the contains check.
                val model = get<StaffLoanNavModel>(decodeName(5, CharArray(0)))
                if (model == null) {
                    throw IllegalArgumentException(decodeName(66, CharArray(0)))
                }
                StaffLoanAmountCommentFragmentArgs(model)
            }

        /**
         * Extracts the navigation arguments from the given [Bundle].
         *
         * @throws IllegalArgumentException if required arguments are missing
         * @throws UnsupportedOperationException if any argument types don't support Android bundles
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle):
                com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.amount.StaffLoanAmountCommentFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal app classes such
            // as StaffLoanNavModel.
            bundle.classLoader =
                com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.amount.StaffLoanAmountCommentFragmentArgs::class.java.classLoader
            // Checks run in order: key presence, then type support, then a null value. Each
            // failure throws before a model is built.
            if (!bundle.containsKey(decodeName(5, CharArray(0)))) {
                throw IllegalArgumentException(decodeName(78, CharArray(0)))
            }
            if (!Parcelable::class.java.isAssignableFrom(StaffLoanNavModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(StaffLoanNavModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    StaffLoanNavModel::class.java.name + decodeName(62, CharArray(0)),
                )
            }
            // A stored value of some other non-null type fails this cast with ClassCastException
            // rather than IllegalArgumentException.
            val model = bundle.get(decodeName(5, CharArray(0))) as StaffLoanNavModel?
            if (model == null) {
                throw IllegalArgumentException(decodeName(67, CharArray(0)))
            }
            return StaffLoanAmountCommentFragmentArgs(model)
        }

        // Runs a reflective call and rethrows the underlying cause of any failure
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                // Method.invoke wraps any exception from the target in InvocationTargetException.
                // Rethrowing the cause makes callers see the original exception, and an exception
                // with no cause is rethrown unchanged.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Builds a string from bytes taken as Latin-1 characters
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Builds the name of a reflectively resolved method from decodeTable
        private fun methodName(
            start: Int,
            half: Int,
            seed: Int,
        ): String {
            // Starts at seed*4+112 and walks decodeTable from index start+5, subtracting each
            // entry from the running value. The output holds 1-2*half bytes, so half must be zero
            // or negative. With half 0 the array has one byte and pos equals last at once, so the
            // table is never read. For example, seed 1 gives 116 and seed 0 gives 112.
            var value = seed * 4 + 112
            var index = start + 4
            val last = -(half * 2)
            val out = ByteArray(1 - half * 2)
            var pos = 0
            while (true) {
                index++
                out[pos] = value.toByte()
                if (pos == last) {
                    return asciiString(out)
                }
                val step = decodeTable[index]
                pos++
                value = -step + value
            }
        }

        // Builds the name of a reflectively resolved method from keyNameTable
        private fun keyMethodName(
            start: Int,
            shift: Int,
            half: Int,
        ): String {
            // The output holds 2*half+1 bytes. The first byte is 121-3*start, and each later byte
            // adds the next keyNameTable entry, beginning at index 4-4*shift. For start 2, shift 1
            // and half 1, the bytes are 115, then 115 plus keyNameTable[0], then that sum plus
            // keyNameTable[1].
            val size = half * 2 + 1
            var index = 4 - shift * 4
            var value = 121 - start * 3
            val out = ByteArray(size)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                // Incrementing before the comparison writes exactly size bytes and reads
                // keyNameTable only size-1 times.
                if (++pos == size) {
                    return asciiString(out)
                }
                value += keyNameTable[index]
                index++
            }
        }

        // Moves the cursor of decodeText one step forward
        private fun advanceCursor(cursor: IntPair) {
            unwrapping {
                // The cache is checked first, and resolve runs only on a miss. The cursor is
                // passed as both arguments. decodeText's first two loops end only if this call
                // moves cursor.index forward.
                val method = MethodLookup.cached(-986271398)
                    ?: MethodLookup.resolve(
                        296,
                        6,
                        '\u0000',
                        2069550276,
                        false,
                        methodName(-1, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                (method as Method).invoke(null, cursor, cursor)
            }
        }

        /**
         * Decodes a string whose characters are picked by index from the mapped [keyChars]
         * and shifted by a value derived from [keyBoundary].
         */
        private fun decodeText(
            bytes: ByteArray?,
            codes: IntArray?,
            offset: Int,
            chars: CharArray?,
        ): String {
            val cursor = IntPair()
            // Each key character is mapped through a reflectively found Int-to-Char method on
            // every call. Each index computed below must fall inside this table of keyChars.size
            // entries.
            val table = CharArray(keyChars.size) { position ->
                unwrapping {
                    val method = MethodLookup.cached(884647761)
                        ?: MethodLookup.resolve(
                            48,
                            6,
                            '\u0000',
                            -1965636913,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    (method as Method).invoke(null, keyChars[position].code) as Char
                }
            }
            // Computed once per call, so every output character is lowered by the same amount.
            val shift = unwrapping {
                val method = MethodLookup.cached(-527748713)
                    ?: MethodLookup.resolve(
                        535,
                        3,
                        '\u0000',
                        1592218633,
                        false,
                        methodName(-1, 0, 0),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                (method as Method).invoke(null, keyBoundary) as Int
            }
            if (useFirst) {
                // On this path bytes must be non-null, or !! throws NullPointerException. Input is
                // read back to front: with three bytes, decoded[0] comes from bytes[2]. Adding
                // offset 127 turns a signed byte into a table index, so -98 becomes 29.
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table[bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    advanceCursor(cursor)
                }
                // intern returns the canonical instance, so repeated decodes of the same input
                // share one String.
                return String(decoded).intern()
            }
            if (useSecond) {
                // Here the code of each input char minus offset picks the table entry, and chars
                // must be non-null.
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table[chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                    advanceCursor(cursor)
                }
                return String(decoded).intern()
            }
            // This final path reads codes and, unlike the other two loops, advances the index
            // directly.
            cursor.length = codes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (table[codes[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                cursor.index = cursor.index + 1
            }
            return String(decoded).intern()
        }

        // Low 16 bits of a round key mixed with a fixed mask
        private fun maskKey(key: Char): Int = (key.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code

        // Resolves the method that computes one half of a decoding round
        private fun resolveRoundMethod(): Any? {
            // keyNameTable needs at least one entry. Its first byte is the start of the method
            // name, and that value minus one serves as both shift and half.
            val first = keyNameTable[0]
            val second = (first - 1).toByte()
            return MethodLookup.resolve(
                392,
                10,
                52783.toChar(),
                742145991,
                false,
                keyMethodName(first.toInt(), second.toInt(), second.toInt()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
            )
        }

        /**
         * Decodes a string stored as pairs of characters, each pair run through 16 rounds
         * of a block cipher, and returns its first [length] characters.
         */
        private fun decodeName(
            length: Int,
            initKeyString: CharArray,
        ): String {
            // initKeyString is consumed two characters at a time, so an odd length would read past
            // its end. Each pair is transformed in keySource and written back to the same
            // positions in fullKey.
            val cursor = PairCursor()
            val fullKey = CharArray(initKeyString.size)
            cursor.index = 0
            val keySource = CharArray(2)
            while (cursor.index < initKeyString.size) {
                keySource[0] = initKeyString[cursor.index]
                keySource[1] = initKeyString[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 each round, so rounds 1, 2 and 3 use
                // 58224, 17721 and -22782.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = keySource[1]
                    val left = keySource[0]
                    // The left half is mixed with sum and with left shifted by 4 plus the masked
                    // roundKey0. The round method combines this with right, left>>>5 and roundKey1
                    // to produce the new right half.
                    val mixedLeft = (left.code + sum) xor ((left.code shl 4) + maskKey(roundKey0))
                    val newRight = unwrapping {
                        val method = MethodLookup.cached(-1840227751) ?: resolveRoundMethod()
                        (method as Method).invoke(
                            null,
                            right.code,
                            mixedLeft,
                            left.code ushr 5,
                            roundKey1.code,
                        ) as Char
                    }
                    keySource[1] = newRight
                    // The second half-round uses the right half just computed, so these two steps
                    // must stay in this order.
                    val base = keySource[0]
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + maskKey(roundKey2))
                    val newLeft = unwrapping {
                        val method = MethodLookup.cached(-1840227751) ?: resolveRoundMethod()
                        (method as Method).invoke(
                            null,
                            base.code,
                            mixedRight,
                            newRight.code ushr 5,
                            roundKey3.code,
                        ) as Char
                    }
                    keySource[0] = newLeft
                    sum -= 40503
                }
                // The pair produced by the 16 rounds replaces the input pair at the same index.
                fullKey[cursor.index] = keySource[0]
                fullKey[cursor.index + 1] = keySource[1]
                // The while loop ends only if this call raises cursor.index past the last pair.
                unwrapping {
                    val method = MethodLookup.cached(874239138) ?: run {
                        val seed = (keyNameTable[0] - 1).toByte()
                        MethodLookup.resolve(
                            408,
                            6,
                            '\u0000',
                            -1971867332,
                            false,
                            keyMethodName(seed.toInt(), seed.toInt(), seed.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            // Keeps only the first length characters of the decoded key and interns them.
            return String(fullKey, 0, length).intern()
        }
    }
}
