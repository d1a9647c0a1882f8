/*
 * Supplies a three-argument function object, the single INSTANCE, that builds a
 * FragmentAddCcBillBinding by passing the inflater, optional parent and attach flag to the
 * binding's generated inflate. It extends FunctionReferenceImpl with arity 3 and owner
 * FragmentAddCcBillBinding. Its name and signature strings are computed by decodeName while the
 * companion initializes. decodeName runs a 16-round transform over character pairs, and both the
 * round function and the step to the next pair are resolved through MethodLookup and called
 * reflectively. Companion fields act as counters and key characters that these calls read and
 * rewrite.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.shared.databinding.FragmentAddCcBillBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor is private, so INSTANCE is the only instance, and its superclass arguments are
 * evaluated while the companion object is being initialized.
 */
internal class AddCCBillFragmentBindingInflater private constructor() :
    FunctionReferenceImpl(
        3,
        FragmentAddCcBillBinding::class.java,
        decodeName(7 - (Process.myTid() shr 22)),
        decodeName(123 - TextUtils.getCapsMode("", 0, 0)),
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAddCcBillBinding {
        // The counter bookkeeping here does not affect the returned binding; with frameCounter at
        // 1, sequenceB becomes 48 and then 58.
        val firstStep: Int = frameCounter + 47
        sequenceB = firstStep % 128
        val binding: FragmentAddCcBillBinding =
            FragmentAddCcBillBinding.inflate(inflater, parent, attachToParent)
        val secondStep: Int = frameCounter + 57
        sequenceB = secondStep % 128
        if (secondStep % 2 != 0) {
            val trap: Int = 67 / 0
        }
        return binding
    }

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()

        private val encodedLength: Int = 197

        private var debugMode: Int = 0

        private var sessionId: Int = 1

        private var sequenceB: Int = 0

        private var frameCounter: Int = 1

        private var initCounter: Int = 0

        private var cacheValue: Int = 1

        /**
         * sequenceD and sequenceA feed the mix terms of the left and right halves. creationCounter
         * and sequenceC are passed as the fourth argument of the round call.
         */
        private var sequenceA: Char = '\u8714'

        private var sequenceC: Char = '\udcdd'

        private var sequenceD: Char = '\u11ac'

        private var creationCounter: Char = '\ucb8a'

        /**
         * Declared after every field that decodeString and decodeText read, so those fields
         * already hold their values when this constructor calls decodeName.
         */
        @JvmField
        val INSTANCE: AddCCBillFragmentBindingInflater = AddCCBillFragmentBindingInflater()

        /**
         * Companion initializers run in textual order, so this block runs after INSTANCE has been
         * built; with cacheValue at 1 it sets initCounter to 34.
         */
        init {
            val initStep: Int = cacheValue + 33
            initCounter = initStep % 128
            if (initStep % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Uses a one-slot array as an out-parameter, reads back the String that decodeString
         * stores in it, and interns it so equal names share one instance.
         */
        private fun decodeName(length: Int): String {
            val result: Array<Any?> = arrayOfNulls<Any?>(1)
            decodeString(
                length,
                charArrayOf(),
                result
            )
            return (result[0] as String).intern()
        }

        // Decodes character pairs in 16 rounds; each round function is resolved reflectively.
        private fun decodeString(
            length: Int,
            encoded: CharArray?,
            output: Array<Any?>?
        ) {
            // The loop never advances holder.index itself. It relies on the reflectively resolved
            // method called at the end of each pass, which receives holder twice.
            val holder: CounterHolder = CounterHolder()
            val decoded: CharArray = CharArray(encoded!!.size)
            holder.index = 0
            val block: CharArray = CharArray(2)
            while (holder.index < encoded.size) {
                val step: Int = debugMode + 11
                sessionId = step % 128
                val parity: Int = step % 2
                var delta: Int = 58224
                // Parity decides where the pair's second character comes from: index + 1 when the
                // step is odd, index shl 1 when it is even. With debugMode at 0 the step is 11,
                // which is odd, so adjacent characters are paired.
                if (parity == 0) {
                    block[0] = encoded[holder.index]
                    block[1] = encoded[holder.index shl 1]
                } else {
                    block[0] = encoded[holder.index]
                    block[1] = encoded[holder.index + 1]
                }
                var round: Int = 0
                // Each round first replaces the right character using a mix of the left, then
                // replaces the left using the new right. delta starts at 58224 and drops by 40503
                // each round, so the second round uses 17721.
                while (round < 16) {
                    val roundStep: Int = debugMode + 27
                    sessionId = roundStep % 128
                    val right: Char = block[1]
                    val left: Char = block[0]
                    // Adds delta to the left code and XORs that with the left code shifted by 4
                    // plus the low 16 bits of sequenceD XOR the long constant; the toChar().code
                    // step keeps only those 16 bits.
                    val leftMix: Int = (left.code + delta) xor
                        ((left.code shl 4) + (sequenceD.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val leftShift: Int = left.code ushr 5
                    val leftKey: Char = creationCounter
                    val newRight: Char = try {
                        val args: Array<Any?> = arrayOfNulls<Any?>(4)
                        args[3] = leftKey.code
                        args[2] = leftShift
                        args[1] = leftMix
                        args[0] = right.code
                        // Looks in the cache by id first. On a miss it resolves a method from
                        // three environment-derived values, an id, a flag, a name built by
                        // decodeText and a four-int signature, and then invokes it as static with
                        // a null receiver.
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val first: Int = (ViewConfiguration.getScrollBarSize() shr 8) + 392
                            val second: Int = 9 - Process.getGidForName("")
                            val third: Char = (52783 - Color.argb(0, 0, 0, 0)).toChar()
                            val zero: Byte = 0
                            val alsoZero: Byte = zero
                            method = MethodLookup.resolve(
                                first, second, third, 742145991, false,
                                decodeText(zero.toShort(), alsoZero.toInt(), alsoZero.toInt()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause so that the exception thrown inside the invoked
                        // method propagates instead of its reflective wrapper.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val nextLeft: Char = block[0]
                    val rightMix: Int = (newRight.code + delta) xor
                        ((newRight.code shl 4) + (sequenceA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val rightShift: Int = newRight.code ushr 5
                    val rightKey: Char = sequenceC
                    val newLeft: Char = try {
                        val args: Array<Any?> = arrayOfNulls<Any?>(4)
                        args[3] = rightKey.code
                        args[2] = rightShift
                        args[1] = rightMix
                        args[0] = nextLeft.code
                        // Uses the same cache id as the left half, so once the method is resolved
                        // both halves call it.
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val first: Int = 392 - View.combineMeasuredStates(0, 0)
                            val second: Int = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10
                            val third: Char = (52783 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                            val zero: Byte = 0
                            val alsoZero: Byte = zero
                            method = MethodLookup.resolve(
                                first, second, third, 742145991, false,
                                decodeText(zero.toShort(), alsoZero.toInt(), alsoZero.toInt()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    delta -= 40503
                    round++
                }
                // Stores the transformed pair back at the positions it was read from.
                decoded[holder.index] = block[0]
                decoded[holder.index + 1] = block[1]
                try {
                    val args: Array<Any?> = arrayOf(holder, holder)
                    // Calls the cached or newly resolved two-argument method with holder as both
                    // arguments; this is what moves holder.index to the next pair.
                    var method: Any? = MethodLookup.cached(874239138)
                    if (method == null) {
                        val uptimeMillis: Long = SystemClock.uptimeMillis()
                        val first: Int =
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 407
                        val second: Int = 6 - Color.alpha(0)
                        val third: Char = TextUtils.getCapsMode("", 0, 0).toChar()
                        val zero: Byte = 0
                        val one: Byte = (zero + 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, third, -1971867332, false,
                            decodeText(zero.toShort(), one.toInt(), (one - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length characters, so length must not exceed the decoded
            // array's size or the String constructor throws.
            output!![0] = String(decoded, 0, length)
        }

        /**
         * Builds count * 3 + 1 bytes. The first is start * 3 + 118, and each later byte adds the
         * next encodedBytes entry, read from offset * 3 + 4 onward. With count 0, as in every call
         * here, it returns after the first byte without reading the table.
         */
        private fun decodeText(
            count: Short,
            start: Int,
            offset: Int
        ): String {
            var index: Int = offset * 3 + 4
            var value: Int = start * 3 + 118
            val bytes: ByteArray? = encodedBytes
            val last: Int = count * 3
            val result: ByteArray = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                value = last + index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 instead of a
                    // sign-extended value.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += bytes!![index]
                index++
            }
        }
    }
}
