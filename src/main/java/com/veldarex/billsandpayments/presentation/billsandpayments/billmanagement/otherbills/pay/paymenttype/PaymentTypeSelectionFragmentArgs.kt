/*
 * Carries the two navigation arguments of the payment-type selection screen, a GNBBill and an Int
 * account position, and converts them to and from a Bundle or a SavedStateHandle. The to- methods
 * write the bill under one key, choosing Parcelable or Serializable from GNBBill's class, and
 * write the position under a second key. The from- methods check keys and values in a fixed order
 * and throw on the first one that is missing. Each key and message text is produced at run time by
 * one of three private decoders in the companion, whose round steps are methods fetched through
 * MethodLookup by numeric id. Two small builders supply the method names passed to
 * MethodLookup.load.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.data.model.paymentsmodels.GetBill.GNBBill
import java.io.Serializable
import java.lang.reflect.Method
import reflection.BlockCipherState
import app.reflect.CounterHolder
import reflection.MethodLookup

/**
 * As a data class, equals, hashCode, copy and componentN cover both properties, while toString is
 * written out by hand below.
 */
data class PaymentTypeSelectionFragmentArgs(
    val bill: GNBBill,
    val selectedAccountPosition: Int
) : NavArgs {

    /**
     * Builds a fresh Bundle on each call, so callers may modify the result without touching this
     * instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test runs on GNBBill's class, not on the bill instance, so every call takes the same
        // branch; Parcelable is chosen when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(GNBBill::class.java)) {
            result.putParcelable(decryptArgsString(4, charArrayOf()).intern(), this.bill as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GNBBill::class.java)) {
            result.putSerializable(decryptArgsString(4, charArrayOf()).intern(), this.bill as Serializable)
        } else {
            // Reached only when GNBBill implements neither interface; the message is the class
            // name followed by a decoded suffix.
            throw UnsupportedOperationException(GNBBill::class.java.name + decryptArgsString(62, charArrayOf()).intern())
        }
        // The position is stored as a plain int under its own decoded key, and fromBundle refuses
        // a Bundle that lacks this key.
        result.putInt(decryptArgsString(23, charArrayOf()).intern(), this.selectedAccountPosition)
        return result
    }

    /**
     * Mirrors toBundle with the same branch order, but stores values in a new SavedStateHandle
     * instead.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GNBBill::class.java)) {
            result.set(decryptArgsString(4, charArrayOf()).intern(), this.bill as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GNBBill::class.java)) {
            result.set(decryptArgsString(4, charArrayOf()).intern(), this.bill as Serializable)
        } else {
            throw UnsupportedOperationException(GNBBill::class.java.name + decryptArgsString(62, charArrayOf()).intern())
        }
        // The Int is boxed here, and fromSavedStateHandle reads it back with get<Int> and rejects
        // a null value.
        result.set(decryptArgsString(23, charArrayOf()).intern(), this.selectedAccountPosition)
        return result
    }

    override fun toString(): String {
        // Joins three decoded fragments around the bill's own toString and the position number.
        return decryptArgsString(38, charArrayOf()).intern() +
                bill +
                decryptArgsString(26, charArrayOf()).intern() +
                selectedAccountPosition + decryptArgsString(
            android.os.Process.getElapsedCpuTime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
            charArrayOf('\uc68e', '\u8a8e')
        ).intern()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentTypeSelectionFragmentArgs {
            // Setting the class loader before any read lets the Bundle resolve the app's GNBBill
            // class when it unmarshals a parcelled bill.
            bundle.classLoader = PaymentTypeSelectionFragmentArgs::class.java.classLoader
            // Checks run in this order: bill key present, GNBBill type supported, bill not null,
            // position key present; each failure throws with its own decoded message.
            if (bundle.containsKey(decryptIntArray(4, intArrayOf(-11800614, -880427356)).intern())) {
                val bill: GNBBill?
                if (!Parcelable::class.java.isAssignableFrom(GNBBill::class.java) &&
                    !Serializable::class.java.isAssignableFrom(GNBBill::class.java)
                ) {
                    throw UnsupportedOperationException(GNBBill::class.java.name + decryptStrings(62, charArrayOf()).intern())
                } else {
                    // The untyped get result is cast to a nullable GNBBill, so a key mapped to
                    // null reaches the null check below instead of failing in the cast.
                    bill = bundle.get(decryptIntArray(4, intArrayOf(-11800614, -880427356)).intern()) as GNBBill?
                    if (bill != null) {
                        return if (bundle.containsKey(decryptStrings(23, charArrayOf()).intern())) {
                            // getInt is only reached after containsKey succeeds, so the 0 default
                            // that getInt returns for a missing key never becomes a position.
                            val selectedAccountPosition = bundle.getInt(decryptStrings(23, charArrayOf()).intern())
                            PaymentTypeSelectionFragmentArgs(
                                bill,
                                selectedAccountPosition
                            )
                        } else {
                            throw IllegalArgumentException(decryptStrings(96, charArrayOf()).intern())
                        }
                    } else {
                        throw IllegalArgumentException(decryptIntArray(66, intArrayOf()).intern())
                    }
                }
            } else {
                // Thrown when the bill key is absent, before any value is read.
                throw IllegalArgumentException(decryptStrings(77, charArrayOf()).intern())
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): PaymentTypeSelectionFragmentArgs {
            // Follows the same check sequence as fromBundle, with no class loader step because the
            // handle holds values as objects.
            if (handle.contains(decryptIntArray(4, intArrayOf(-11800614, -880427356)).intern())) {
                val bill: GNBBill?
                if (!Parcelable::class.java.isAssignableFrom(GNBBill::class.java) &&
                    !Serializable::class.java.isAssignableFrom(GNBBill::class.java)
                ) {
                    throw UnsupportedOperationException(GNBBill::class.java.name + decryptStrings(62, charArrayOf()).intern())
                } else {
                    bill = handle.get<GNBBill>(decryptIntArray(4, intArrayOf(-11800614, -880427356)).intern())
                    if (bill != null) {
                        return if (handle.contains(decryptStrings(23, charArrayOf()).intern())) {
                            // get<Int> returns null when the key is present but mapped to null,
                            // and that case is rejected separately from a missing key.
                            val selectedAccountPosition = handle.get<Int>(decryptStrings(23, charArrayOf()).intern())
                            if (selectedAccountPosition != null) {
                                PaymentTypeSelectionFragmentArgs(
                                    bill,
                                    selectedAccountPosition
                                )
                            } else {
                                throw IllegalArgumentException(decryptIntArray(79, intArrayOf()).intern())
                            }
                        } else {
                            throw IllegalArgumentException(decryptStrings(96, charArrayOf()).intern())
                        }
                    } else {
                        throw IllegalArgumentException(decryptStrings(65, charArrayOf()).intern())
                    }
                }
            } else {
                throw IllegalArgumentException(decryptStrings(77, charArrayOf()).intern())
            }
        }

        // Keys for the strings decoded by the instance members
        private val argsKey0: Char = '\u7a7e'
        private val argsKey1: Char = '\uc391'
        private val argsKey2: Char = '\u5f0b'
        private val argsKey3: Char = '\ubcd0'
        private val argsNameBytes: ByteArray = byteArrayOf()

        // Keys for the strings decoded by the factory methods
        private val factoryKey0: Char = '\u0e6c'
        private val factoryKey1: Char = '\u9ffb'
        private val factoryKey2: Char = '\u6d5c'
        private val factoryKey3: Char = '\u6f1b'
        private var blockKeys: IntArray? = intArrayOf()
        private val nameBytes: ByteArray = byteArrayOf()

        // Decodes a string constant used by the instance members, two chars per block
        private fun decryptArgsString(length: Int, encoded: CharArray): String {
            // Decodes encoded two chars at a time: each pair goes through 16 rounds that
            // alternately rewrite the right and left char, and the result is trimmed to length
            // chars.
            val counter = CounterHolder()
            val decoded = CharArray(encoded.size)
            counter.index = 0
            val block = CharArray(2)
            while (counter.index < encoded.size) {
                block[0] = encoded[counter.index]
                // Reads counter.index + 1 on every pass, so encoded must hold an even number of
                // chars.
                block[1] = encoded[counter.index + 1]
                // sum starts at 58224 and drops by 40503 each round, ending at 58224 - 16 * 40503
                // = -589824 after the 16th round.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // The mix is (left + sum) xor ((left shl 4) + keyterm); only the low 16 bits
                    // of the key xor the long constant survive the toChar conversion.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (argsKey0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        // The round method is looked up by id first and loaded with its name and
                        // four int parameter types only on a miss, then invoked statically with
                        // the other half, the mix, the shifted half and a key.
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            method = MethodLookup.load(
                                392, 10, 52783.toChar(), 742145991, false,
                                argsMethodName(0, 0, 1),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, argsKey1.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown to surface the round method's own exception.
                        throw e.cause ?: e
                    }
                    // The right char is replaced first, and the left char is then derived from
                    // that new right value, so the two updates cannot be swapped.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (argsKey2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            method = MethodLookup.load(
                                392, 10, 52783.toChar(), 742145991, false,
                                argsMethodName(0, 0, 1),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, argsKey3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                decoded[counter.index] = block[0]
                decoded[counter.index + 1] = block[1]
                // Advances the counter to the next block
                try {
                    // The reflected method receives the counter as both arguments and must move
                    // counter.index forward, because nothing else in the loop changes it.
                    var method = MethodLookup.find(874239138)
                    if (method == null) {
                        method = MethodLookup.load(
                            408, 6, 0.toChar(), -1971867332, false,
                            argsMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so decoded chars beyond length are dropped.
            return String(decoded, 0, length)
        }

        // Decodes a string constant used by the factory methods, two chars per block
        private fun decryptStrings(length: Int, cs: CharArray): String {
            // Works the same way as decryptArgsString but uses the factory keys and methodName.
            // methodName(0, 0, 18) and argsMethodName(0, 0, 1) both produce the single byte 118,
            // so both decoders pass the same name for id -1840227751.
            val counter = CounterHolder()
            val decoded = CharArray(cs.size)
            counter.index = 0
            val block = CharArray(2)
            while (counter.index < cs.size) {
                block[0] = cs[counter.index]
                block[1] = cs[counter.index + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (factoryKey0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            method = MethodLookup.load(
                                392, 10, 52783.toChar(), 742145991, false,
                                methodName(0, 0, 18),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, factoryKey1.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (factoryKey2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            method = MethodLookup.load(
                                392, 10, 52783.toChar(), 742145991, false,
                                methodName(0, 0, 18),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, factoryKey3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                decoded[counter.index] = block[0]
                decoded[counter.index + 1] = block[1]
                // Advances the counter to the next block
                try {
                    var method = MethodLookup.find(874239138)
                    if (method == null) {
                        method = MethodLookup.load(
                            408, 6, 0.toChar(), -1971867332, false,
                            methodName(0, 0, 21),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded, 0, length)
        }

        // Decodes a string constant stored as pairs of ints, using the block key schedule
        private fun decryptIntArray(length: Int, value: IntArray): String {
            // Decodes value two ints at a time into four chars per block, using a key schedule
            // built from blockKeys and 16 rounds plus a final swap and two key xors.
            val state = BlockCipherState()
            val halves = CharArray(4)
            val decoded = CharArray(value.size * 2)
            // This transformed copy is used only to size the schedule; the schedule entries come
            // from the second transformed copy below.
            var keys = blockKeys
            if (keys != null) {
                val size = keys.size
                val transformed = IntArray(size)
                for (i in 0 until size) {
                    val key = keys[i]
                    transformed[i] = try {
                        var method = MethodLookup.find(-642622809)
                        if (method == null) {
                            method = MethodLookup.load(
                                511, 3, 37198.toChar(), 1742618425, false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = transformed
            }
            // The !! means blockKeys must not be null when this runs.
            val keyCount = keys!!.size
            val schedule = IntArray(keyCount)
            var sourceKeys = blockKeys
            if (sourceKeys != null) {
                val size = sourceKeys.size
                val transformed = IntArray(size)
                for (i in 0 until size) {
                    val key = sourceKeys[i]
                    transformed[i] = try {
                        var method = MethodLookup.find(-642622809)
                        if (method == null) {
                            method = MethodLookup.load(
                                511, 3, 37198.toChar(), 1742618425, false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = transformed
            }
            // Copies keyCount transformed entries; later steps index up to schedule[17], so
            // blockKeys needs at least 18 entries.
            System.arraycopy(sourceKeys, 0, schedule, 0, keyCount)
            state.index = 0
            while (state.index < value.size) {
                // Splitting into 16-bit halves and rejoining them gives back the original ints:
                // 0x00010002 splits into 1 and 2, then rejoins as 65536 + 2.
                halves[0] = (value[state.index] shr 16).toChar()
                halves[1] = value[state.index].toChar()
                halves[2] = (value[state.index + 1] shr 16).toChar()
                halves[3] = value[state.index + 1].toChar()
                state.left = (halves[0].code shl 16) + halves[1].code
                state.right = (halves[2].code shl 16) + halves[3].code
                // reorderKeys runs on the schedule once before the rounds and again after them for
                // every block, so each block sees the same number of reorderings.
                BlockCipherState.reorderKeys(schedule)
                for (round in 0 until 16) {
                    // Each round xors left with that round's schedule entry and passes it through
                    // roundFunction; the reflected call then combines the result with state to
                    // give the new right, and the halves rotate.
                    state.left = state.left xor schedule[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val newRight = try {
                        var method = MethodLookup.find(1115630962)
                        if (method == null) {
                            method = MethodLookup.load(
                                535, 3, 0.toChar(), -65845012, false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = newRight
                }
                // Undoes the last rotation, then xors right with schedule[16] and left with
                // schedule[17].
                val previousLeft = state.left
                state.left = state.right
                state.right = previousLeft
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                halves[0] = (state.left ushr 16).toChar()
                halves[1] = state.left.toChar()
                halves[2] = (state.right ushr 16).toChar()
                halves[3] = state.right.toChar()
                BlockCipherState.reorderKeys(schedule)
                // Output position is twice the input position, which matches decoded being sized
                // value.size * 2.
                decoded[state.index * 2] = halves[0]
                decoded[state.index * 2 + 1] = halves[1]
                decoded[state.index * 2 + 2] = halves[2]
                decoded[state.index * 2 + 3] = halves[3]
                // Advances the state to the next block
                try {
                    // As in the other decoders, the loop relies on this reflected call to advance
                    // state.index.
                    var method = MethodLookup.find(-286704317)
                    if (method == null) {
                        method = MethodLookup.load(
                            24, 6, 10249.toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Trims the output to length chars, dropping anything decoded beyond it.
            return String(decoded, 0, length)
        }

        // Builds the name of a reflectively loaded method for the instance members
        private fun argsMethodName(first: Int, second: Int, seed: Byte): String {
            // Writes count = 1 - 2 * second bytes, starting from 121 - 3 * seed. With second 0
            // only one byte is written, so seed 0 gives 121, seed 1 gives 118, and source is never
            // read.
            val count = 1 - second * 2
            var position = first * 2 + 4
            var value = 121 - seed * 3
            val source = argsNameBytes
            val out = ByteArray(count)
            var written = 0
            if (source == null) {
                var next = position
                next++
                value = position + count
                position = next
            }
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                if (next == count) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Reached only when count is above 1; each further byte is the previous value plus
                // the next source byte.
                val b = source[position]
                position++
                written = next
                value = b + value
            }
        }

        // Builds the name of a reflectively loaded method for the factory methods
        private fun methodName(first: Short, second: Short, seed: Short): String {
            val source = nameBytes
            // Writes 2 * second + 1 bytes, starting from seed + 100. With second 0 the single byte
            // is returned at once, so seed 0 gives 100, seed 1 gives 101 and seed 18 gives 118.
            var value = seed + 100
            var position = 4 - first * 3
            val last = second * 2
            val out = ByteArray(last + 1)
            var written = 0
            if (source == null) {
                position++
                value += last
            }
            while (true) {
                out[written] = value.toByte()
                val next = written + 1
                // Stops once the byte at index last has been written, so source is read only when
                // second is not zero.
                if (written == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = source[position]
                position++
                value += b
                written = next
            }
        }
    }
}
