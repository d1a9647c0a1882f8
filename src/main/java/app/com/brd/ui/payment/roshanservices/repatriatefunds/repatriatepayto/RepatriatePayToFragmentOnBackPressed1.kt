/*
 * Wraps a fragment's back-navigation as a zero-argument function object that calls navigateBack on
 * its receiver when invoked. The function name and signature passed to the
 * AdaptedFunctionReference superclass are decoded by companion getters while the constructor runs.
 * decodeFunction processes the encoded chars two at a time through 16 rounds, each round calling a
 * reflectively resolved method twice, and trims the output to a requested length. invoke and
 * invokeBack advance shared counters modulo 128, and the parity of each sum selects a branch
 * around the navigateBack call.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.repatriatepayto

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.CounterHolder
import reflection.MethodLookup

/**
 * Passes arity 0, the receiver and the class that declares the extension to the superclass; the
 * function and signature getters are evaluated once per construction.
 */
internal class RepatriatePayToFragmentOnBackPressed1(
    receiver: Any?
) : AdaptedFunctionReference(
    0, receiver, Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"), function, signature, 9
), () -> Any? {

    companion object {

        private val encodedData = byteArrayOf()

        private val dataLength = 41

        /**
         * These counters live in the companion, so every instance and every decode call reads and
         * writes the same values.
         */
        private var slotIndex = 0
        private var slotValue = 1
        private var baseState = 0
        private var lastState = 1

        /**
         * keyA and keyC are mixed into the round terms after an XOR with a long constant; keyB and
         * keyD go straight to the round method as its fourth argument.
         */
        private var keyA = '\u6cac'
        private var keyB = '\u3bb2'
        private var keyC = '\udc7b'
        private var keyD = '\ua6bc'

        private val function: String
            get() {
                // resolveOpacity returns its first argument when both arguments match, so offset
                // is 12 and the decoded name keeps 12 chars.
                val offset = 12 - Drawable.resolveOpacity(0, 0)

                val encoded = charArrayOf()

                return decodeFunction(offset, encoded).intern()
            }

        private val signature: String
            get() {
                // getSize(0) is 0, so the signature keeps the first 70 decoded chars.
                val offset = 70 - View.MeasureSpec.getSize(0)

                val encoded = charArrayOf()

                return decodeFunction(offset, encoded).intern()
            }

        // Decodes the encoded chars pairwise in 16 rounds; the round functions are resolved reflectively.
        private fun decodeFunction(
            offset: Int,
            encoded: CharArray
        ): String {
            // The holder's index is the read and write position; it moves only through the
            // reflective call after each pair is stored.
            val counter = CounterHolder()
            val decoded = CharArray(encoded.size)
            counter.index = 0
            val pair = CharArray(2)

            // Each pass writes decoded[index] and decoded[index + 1], so index + 1 stays in bounds
            // only when the encoded length is even.
            while (counter.index < encoded.size) {
                // slotIndex is never assigned in this class, so step is 31 (odd) and the else
                // branch loads both chars of the pair.
                val step = slotIndex + 31
                slotValue = step % 128
                if (step % 2 == 0) {
                    pair[1] = encoded[counter.index]
                    pair[1] = encoded[counter.index]
                } else {
                    pair[0] = encoded[counter.index]
                    pair[1] = encoded[counter.index + 1]
                }

                // The round key drops by 40503 per round, for example 58224, then 17721, then
                // -22782, using plain Int arithmetic.
                var firstKey = 58224
                var round = 0

                while (round < 16) {
                    val roundStep = slotIndex + 101
                    slotValue = roundStep % 128
                    val secondValue = pair[1]
                    val firstValue = pair[0]
                    // toInt().toChar() keeps only the low 16 bits of the XOR result before it is
                    // added to the shifted char.
                    val firstTerm = (firstValue.code + firstKey) xor
                            ((firstValue.code shl 4) + (keyC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondTerm = firstValue.code ushr 5
                    val firstRoundKey = keyD
                    // The first half-round combines the second char with terms built from the
                    // first char; its result replaces pair[1] before the second half-round reads
                    // it.
                    val newSecondValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstRoundKey.code
                        args[2] = secondTerm
                        args[1] = firstTerm
                        args[0] = secondValue.code
                        // The method is cached under an id; on a miss, both call sites pass the
                        // same resolve arguments, because normalizeMetaState(0) is 0 and
                        // Color.rgb(0, 0, 0) is -16777216, giving 392 and 52783 here.
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val first = 392 - KeyEvent.normalizeMetaState(0)
                            val second = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 10
                            val third = (-16724433 - Color.rgb(0, 0, 0)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.resolve(
                                first, second, third, 742145991, false,
                                decodeName(b.toShort(), b1.toInt(), (b1 + 1).toByte().toShort()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause makes an exception from the invoked method surface
                        // as itself, not wrapped in InvocationTargetException.
                        throw e.cause ?: e
                    }
                    pair[1] = newSecondValue
                    val currentFirst = pair[0]
                    val firstTermFirst = (newSecondValue.code + firstKey) xor
                            ((newSecondValue.code shl 4) + (keyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondTermFirst = newSecondValue.code ushr 5
                    val secondRoundKey = keyB
                    // The second half-round updates the first char from the new second char, so
                    // the two updates must run in this order.
                    val newFirstValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondRoundKey.code
                        args[2] = secondTermFirst
                        args[1] = firstTermFirst
                        args[0] = currentFirst.code
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            // lastIndexOf on an empty string returns -1, and the zero-length
                            // vector gives 0, so the arguments match the first call site.
                            val first = TextUtils.lastIndexOf("", '0', 0) + 393
                            val length = PointF.length(0.0f, 0.0f)
                            val second = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 10
                            val third = (52783 - (android.os.Process.myTid() shr 22)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.resolve(
                                first, second, third, 742145991, false,
                                decodeName(b.toShort(), b1.toInt(), (b1 + 1).toByte().toShort()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirstValue
                    firstKey -= 40503
                    round++
                }
                decoded[counter.index] = pair[0]
                decoded[counter.index + 1] = pair[1]
                // Advances the counter to the next pair.
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        // 408 after subtracting the opaque-black int; getGidForName returns -1 for
                        // an unknown name, giving 6.
                        val first = -16776808 - Color.rgb(0, 0, 0)
                        val second = android.os.Process.getGidForName("") + 7
                        val third = Color.alpha(0).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolve(
                            first, second, third, -1971867332, false,
                            decodeName(b.toShort(), b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // offset must not exceed the encoded length, or the String constructor throws.
            return String(decoded, 0, offset)
        }

        private fun decodeName(
            arrayLength: Short,
            nameIndex: Int,
            offset: Short
        ): String {
            // With the zero and one arguments passed in this file, size is 1, so the loop stores
            // the starting value and returns before it reads byteData.
            val size = 1 - arrayLength * 4
            var value = 121 - offset * 3
            val byteData = encodedData
            var offsetLocal = nameIndex * 2 + 4
            val result = ByteArray(size)
            var written: Int
            if (byteData == null) {
                written = 0
                var next = offsetLocal
                next++
                value = offsetLocal + value
                offsetLocal = next
            } else {
                written = 0
            }
            while (true) {
                result[written] = value.toByte()
                if (++written == size) {
                    // ISO-8859-1 maps each byte to exactly one char.
                    return String(result, Charsets.ISO_8859_1)
                }
                val b = byteData[offsetLocal]
                offsetLocal++
                value += b
            }
        }
    }

    /**
     * If calls go only through invoke, starting from baseState 0: step 19 is odd, invokeBack gets
     * 92 (even) and then 163 (odd), so no branch throws, and baseState stays even on every later
     * call.
     */
    override fun invoke(): Any? {
        val step = baseState + 19
        lastState = step % 128
        val stepParity = step % 2
        invokeBack()
        if (stepParity == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    /**
     * This method is public and moves the same counters, so calling it directly changes which
     * branches later invoke calls take.
     */
    fun invokeBack() {
        val step = lastState + 73
        baseState = step % 128
        if (step % 2 != 0) {
            (receiver as RepatriatePayToFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as RepatriatePayToFragment).navigateBack()
        val nextStep = baseState + 71
        lastState = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }
}
