/*
 * Supplies a three-argument function object that inflates
 * FragmentRepatriateAccountEnterDetailsBinding from a LayoutInflater, an optional parent and an
 * attach flag. The single INSTANCE is built in the companion init after initChars sets the four
 * key chars, because the constructor's name and signature arguments come from decryptChars, which
 * reads those keys. decryptChars mixes character pairs over 16 rounds through a reflectively
 * resolved static method and uses decodeText to build the lookup text for MethodLookup.resolve.
 * invoke only delegates to the binding's inflate.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.accountsdetail.accountenterdetails

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.com.brd.databinding.FragmentRepatriateAccountEnterDetailsBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.CounterHolder
import reflect.MethodLookup

// Function reference to FragmentRepatriateAccountEnterDetailsBinding.inflate; its name and
// signature are decoded when the instance is created.
internal class RepatriateAccountEnterDetailsBindingInflater private constructor() :
    FunctionReferenceImpl(
        3,
        FragmentRepatriateAccountEnterDetailsBinding::class.java,
        run {
            /**
             * elapsedRealtime counts up from boot, so it is normally positive, giving a length of
             * 8 - 1 = 7.
             */
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val decryptedArr: Array<Any?> = arrayOfNulls(1)
            decryptChars(
                8 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                CharArray(0),
                decryptedArr
            )
            (decryptedArr[0] as String).intern()
        },
        run {
            // getOffsetBefore on an empty string at offset 0 returns 0, so the length passed is
            // 133.
            val decryptedArr2: Array<Any?> = arrayOfNulls(1)
            decryptChars(
                TextUtils.getOffsetBefore("", 0) + 133,
                CharArray(0),
                decryptedArr2
            )
            (decryptedArr2[0] as String).intern()
        },
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    // The arity of 3 passed to FunctionReferenceImpl matches these three parameters of Function3.
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentRepatriateAccountEnterDetailsBinding {
        // stateA and stateB are stepped modulo 128 around the call and do not change the returned
        // binding.
        stateB = (stateA + 9) % 128
        val binding = FragmentRepatriateAccountEnterDetailsBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
        stateA = (stateB + 11) % 128
        return binding
    }

    companion object {
        /**
         * encodedData is empty but not null, so decodeText takes its else branch and starts at
         * position 0.
         */
        private val encodedData: ByteArray = byteArrayOf()
        private const val dataLength: Int = 50
        private var firstMixKey: Char = '\u0000'
        private var firstCallKey: Char = '\u0000'
        private var secondMixKey: Char = '\u0000'
        private var secondCallKey: Char = '\u0000'

        private var counterA: Int = 0
        private var counterB: Int = 1

        private var stateA: Int = 0
        private var stateB: Int = 1

        private var stateC: Int = 0
        private var stateD: Int = 1

        @JvmField
        val INSTANCE: RepatriateAccountEnterDetailsBindingInflater

        /**
         * Companion fields above this block are initialized first, and initChars must run before
         * the constructor because its super arguments call decryptChars, which reads the key
         * chars.
         */
        init {
            initChars()
            INSTANCE = RepatriateAccountEnterDetailsBindingInflater()
            stateC = (stateD + 63) % 128
        }

        private fun initChars() {
            secondMixKey = '\ufbce'
            secondCallKey = '\u1dee'
            firstMixKey = '\u671f'
            firstCallKey = '\u3ab1'
        }

        // Builds a short text from the encoded bytes, one byte per character.
        private fun decodeText(start: Byte, shift: Int, base: Byte): String {
            val data: ByteArray? = encodedData
            // The output holds 1 - 4 * start bytes; with start 0 that is one byte, and the loop
            // returns right after writing it, before reading data.
            val scaledStart = start * 4
            var value = 121 - base * 3
            var index = 4 - shift * 2
            val out = ByteArray(1 - scaledStart)
            val last = 0 - scaledStart
            var pos: Int
            if (data == null) {
                var nextIndex = index
                nextIndex++
                pos = 0
                value = -index + last
                index = nextIndex
            } else {
                pos = 0
            }
            while (true) {
                out[pos] = value.toByte()
                val nextPos = pos + 1
                // Each byte is written before this check, so the slot at last is filled before
                // returning.
                if (pos == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val current = data!![index]
                index++
                pos = nextPos
                // Each later byte is the previous value minus the next data byte, read from index
                // onward.
                value = -current + value
            }
        }

        // Decodes the character pairs in 16 rounds through reflectively resolved helpers.
        private fun decryptChars(length: Int, encryptedArr: CharArray, decryptedArr: Array<Any?>) {
            // counter.position is advanced only by the method invoked after each pair, so the loop
            // ends only if that call moves it forward.
            val counter = CounterHolder()
            val decrypted = CharArray(encryptedArr.size)
            counter.position = 0
            val block = CharArray(2)

            while (counter.position < encryptedArr.size) {
                block[0] = encryptedArr[counter.position]
                // Two chars are read per step, so encryptedArr must have an even length.
                block[1] = encryptedArr[counter.position + 1]

                // sum starts at 58224 and drops by 40503 after each of the 16 rounds.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    counterB = (counterA + 77) % 128
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShift, firstCallKey.code)
                        // When lookup returns null, the method is resolved from the computed
                        // arguments and the decodeText result.
                        var method = MethodLookup.lookup(-1840227751)
                        if (method == null) {
                            // lastIndexOf on an empty string gives -1, getDefaultSize(0, 0) gives
                            // 0, and the fling velocity shifted by 16 is 0 for small values, so
                            // the arguments are 392, 10 and char 52783.
                            val first = 391 - TextUtils.lastIndexOf("", '0')
                            val second = 10 - View.getDefaultSize(0, 0)
                            val third = (52783 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                            val textStart: Byte = 0
                            val textShift: Byte = textStart
                            method = MethodLookup.resolve(
                                first,
                                second,
                                third,
                                742145991,
                                false,
                                decodeText(textStart, textShift.toInt(), (textShift + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause passes on the exception thrown inside the invoked
                        // method rather than the reflection wrapper.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the left is mixed, so the second step uses
                    // the new right value.
                    block[1] = newRight

                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(currentLeft.code, rightMix, rightShift, secondCallKey.code)
                        var method = MethodLookup.lookup(-1840227751)
                        if (method == null) {
                            // indexOf gives -1, PointF.length(0, 0) gives 0 and Color.green(0)
                            // gives 0, so this branch passes the same 392, 10 and char 52783 as
                            // the first.
                            val first = 391 - TextUtils.indexOf("", '0', 0)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val second = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 10
                            val third = (52783 - Color.green(0)).toChar()
                            val textStart: Byte = 0
                            val textShift: Byte = textStart
                            method = MethodLookup.resolve(
                                first,
                                second,
                                third,
                                742145991,
                                false,
                                decodeText(textStart, textShift.toInt(), (textShift + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }

                // The mixed pair is written back at the same position it was read from.
                decrypted[counter.position] = block[0]
                decrypted[counter.position + 1] = block[1]

                try {
                    var method = MethodLookup.lookup(874239138)
                    if (method == null) {
                        // These give 408, 6 and char 0, since lastIndexOf on an empty string
                        // returns -1.
                        val first = View.getDefaultSize(0, 0) + 408
                        val second = Color.green(0) + 6
                        val third = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                        val textStart: Byte = 0
                        val textShift: Byte = textStart
                        method = MethodLookup.resolve(
                            first,
                            second,
                            third,
                            -1971867332,
                            false,
                            decodeText(textStart, textShift.toInt(), textShift),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length chars are kept, so length must not exceed encryptedArr.size.
            val str = String(decrypted, 0, length)
            val parity = counterB + 99
            counterA = parity % 128
            if (parity % 2 != 0) {
                val trap = 39 / 0
                decryptedArr[0] = str
                return
            }
            // The result goes back through slot 0 of the caller's array, which the callers cast to
            // String and intern.
            decryptedArr[0] = str
        }
    }
}
