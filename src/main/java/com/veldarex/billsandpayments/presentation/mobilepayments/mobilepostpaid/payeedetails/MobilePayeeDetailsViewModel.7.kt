/*
 * Defines a view model whose nested sealed event type carries the message shown after a payee is
 * deleted. The event class keeps that message in a private field and exposes it through a getter,
 * toString, equals, hashCode, copy and component1, and each of these also steps two counters in
 * the event's companion object. toString builds its text by decoding two char arrays into a prefix
 * and a suffix placed around the message. decodeString does that decoding with a 16-round routine
 * over pairs of chars, and it resolves its round step and index advance by reflection through
 * MethodLookup, using names built by decodeText.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import app.reflect.CounterHolder
import reflect.MethodLookup

class MobilePayeeDetailsViewModel : BaseViewModel() {

    companion object {
        private val sharedLookupBytes = byteArrayOf()
        private var sharedCounter = 0
        private var sharedSeed = 0L
    }

    /**
     * Sealed, so every subclass must be declared in this module and package; the only one here is
     * PayeeDeletedSuccessful.
     */
    sealed class MobilePayeeDetailsEvent {

        class PayeeDeletedSuccessful(msg: String) : MobilePayeeDetailsEvent() {
            /**
             * The public msg property, toString, equals, hashCode, copy and component1 all read
             * this one field, so events with the same text behave as equal values.
             */
            private val msgValue: String = msg

            // The counter updates keep evenCounter even and oddCounter odd, so the guarded throws never fire.
            val msg: String
                get() {
                    // Worked example from the starting state: evenCounter 0 gives step 109, so
                    // oddCounter becomes 109; check is 170 and evenCounter becomes 42. Because 170
                    // is even, the division is skipped.
                    val step = evenCounter + 109
                    val next = step % 128
                    oddCounter = next
                    val result = msgValue
                    val check = next + 61
                    evenCounter = check % 128
                    if (check % 2 != 0) {
                        82 / 0
                    }
                    return result
                }

            override fun toString(): String {
                val msg = msgValue
                val prefixLength = 27 - Color.green(0)
                val prefixChars = charArrayOf()
                val prefixOut = arrayOfNulls<Any>(1)
                decodeString(prefixLength, prefixChars, prefixOut)
                val prefix = (prefixOut[0] as String).intern()
                val builder = StringBuilder(prefix).append(msg)
                // For any pressed-state duration below 65536, the shift yields 0, so the suffix is
                // decoded with length 1.
                val suffixLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 1
                // decodeString reads chars in pairs, so the two chars here form exactly one block.
                val suffixChars = charArrayOf('\ubf31', '\u9dc0')
                val suffixOut = arrayOfNulls<Any>(1)
                decodeString(suffixLength, suffixChars, suffixOut)
                val text = builder.append((suffixOut[0] as String).intern()).toString()
                val check = oddCounter + 11
                evenCounter = check % 128
                if (check % 2 != 0) {
                    throw NullPointerException()
                }
                return text
            }

            /**
             * The hash is taken from msgValue alone, so it agrees with equals, which also compares
             * only msgValue.
             */
            override fun hashCode(): Int {
                val step = oddCounter + 91
                evenCounter = step % 128
                if (step % 2 != 0) {
                    msgValue.hashCode()
                    throw NullPointerException()
                }
                val hash = msgValue.hashCode()
                val check = oddCounter + 109
                evenCounter = check % 128
                if (check % 2 != 0) {
                    throw NullPointerException()
                }
                return hash
            }

            override fun equals(other: Any?): Boolean {
                // Identity shortcut: an event always equals itself, without comparing the text.
                if (this === other) {
                    val odd = oddCounter
                    val step = odd + 93
                    evenCounter = step % 128
                    val check = odd + 25
                    evenCounter = check % 128
                    if (check % 2 != 0) {
                        7 / 0
                    }
                    return true
                }
                // Any other type, and null, fall into this branch and return false.
                if (other !is PayeeDeletedSuccessful) {
                    val step = evenCounter + 1
                    oddCounter = step % 128
                    if (step % 2 == 0) {
                        46 / 0
                    }
                    return false
                }
                // String equality compares content, so two separate events with equal text are
                // equal.
                if (msgValue != other.msgValue) {
                    val step = oddCounter + 29
                    evenCounter = step % 128
                    return false
                }
                return true
            }

            /**
             * By default the copy keeps the same message, but it is still a new instance.
             */
            fun copy(msg: String = msgValue): PayeeDeletedSuccessful {
                val copied = PayeeDeletedSuccessful(msg)
                val step = oddCounter + 41
                evenCounter = step % 128
                return copied
            }

            /**
             * Lets callers destructure an event, as in val (m) = event, to get msgValue.
             */
            operator fun component1(): String {
                var counter = evenCounter
                val step = counter + 117
                oddCounter = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                val result = msgValue
                counter += 37
                oddCounter = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
                return result
            }

            companion object {
                private val lookupBytes: ByteArray? = byteArrayOf()
                private const val lookupOffset = 35
                private var decodeBase = 0
                private var decodeState = 1
                /**
                 * Every update in this class takes a non-negative sum modulo 128, so both counters
                 * stay in 0..127.
                 */
                private var evenCounter = 0
                private var oddCounter = 1
                /**
                 * key2 and key0 feed the left-shifted term of the two half-rounds, and key3 and
                 * key1 are passed as the fourth argument to the reflected round step.
                 */
                private var key0 = '\uc70e'
                private var key1 = '\u5bcc'
                private var key2 = '\ub5ff'
                private var key3 = '\u664b'

                // Decodes two chars at a time in 16 rounds; the round function and the index
                // advance are looked up by reflection.
                private fun decodeString(length: Int, chars: CharArray, out: Array<Any?>) {
                    // counterA is the read position in chars. Nothing inside the loop changes it
                    // directly, so each pass relies on the reflected call, which receives the
                    // holder, to move it forward.
                    val holder = CounterHolder()
                    // Has the same size as the input. Only the first length chars end up in the
                    // output string.
                    val decoded = CharArray(chars.size)
                    holder.counterA = 0
                    val block = CharArray(2)
                    // Reads chars two at a time, so an odd-sized array would index past its end
                    // when the second char of the last pair is read.
                    while (holder.counterA < chars.size) {
                        val step = decodeBase + 17
                        decodeState = step % 128
                        block[0] = chars[holder.counterA]
                        block[1] = chars[holder.counterA + 1]
                        // sum falls by 40503 after each round: 58224, then 17721, then -22782, and
                        // so on for 16 rounds.
                        var sum = 58224
                        var round = 0
                        while (round < 16) {
                            val innerStep = decodeBase + 59
                            decodeState = innerStep % 128
                            val second = block[1]
                            val first = block[0]
                            // Mixes the first half with the round's sum and a 16-bit key. The key
                            // comes from key2 XORed with a constant and narrowed through toChar.
                            val mixed = (first.code + sum) xor
                                    ((first.code shl 4) + (key2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                            val shifted = first.code ushr 5
                            val newSecond = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = key3.code
                                args[2] = shifted
                                args[1] = mixed
                                args[0] = second.code
                                // Both half-rounds ask for the Method cached under the same id.
                                // Only when nothing is cached is it found through findMethod with
                                // the computed arguments.
                                var method = MethodLookup.cachedMethod(-1840227751)
                                if (method == null) {
                                    // For framework values below 65536, the shifts yield 0, so the
                                    // class index is 392 and the method index is 10.
                                    val classIndex = (ViewConfiguration.getPressedStateDuration() shr 16) + 392
                                    val methodIndex = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10
                                    // combineMeasuredStates(0, 0) is 0, so the type char is 52783.
                                    val type = (52783 - View.combineMeasuredStates(0, 0)).toChar()
                                    val b: Byte = -1
                                    // b is -1 and b1 is 0, so decodeText is called with start -1,
                                    // seed 0 and count 0.
                                    val b1 = (b + 1).toByte()
                                    method = MethodLookup.findMethod(
                                        classIndex,
                                        methodIndex,
                                        type,
                                        742145991,
                                        false,
                                        decodeText(b.toInt(), b1.toShort(), b1.toInt()),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                // Reflection wraps the callee's exception in an
                                // InvocationTargetException. Rethrowing its cause lets the
                                // original error propagate, and the throwable itself is rethrown
                                // when there is no cause.
                                throw e.cause ?: e
                            }
                            // The new second half is stored before the first half is recomputed
                            // from it. The second half-round depends on this updated value, so the
                            // two steps cannot be swapped.
                            block[1] = newSecond
                            val firstValue = block[0]
                            val mixedSecond = (newSecond.code + sum) xor
                                    ((newSecond.code shl 4) + (key0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                            val shiftedSecond = newSecond.code ushr 5
                            val newFirst = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = key1.code
                                args[2] = shiftedSecond
                                args[1] = mixedSecond
                                args[0] = firstValue.code
                                var method = MethodLookup.cachedMethod(-1840227751)
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    // convertQuartSecToDecDegrees(0) returns 0.0, so this also
                                    // gives class index 392, the same as the first half-round's
                                    // lookup.
                                    val classIndex = 392 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                    val methodIndex = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 10
                                    // resolveOpacity(0, 0) returns 0, so the type char is again
                                    // 52783.
                                    val type = (52783 - Drawable.resolveOpacity(0, 0)).toChar()
                                    val b: Byte = -1
                                    val b1 = (b + 1).toByte()
                                    method = MethodLookup.findMethod(
                                        classIndex,
                                        methodIndex,
                                        type,
                                        742145991,
                                        false,
                                        decodeText(b.toInt(), b1.toShort(), b1.toInt()),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // sum decreases only after both halves of the round are updated, so
                            // the two halves share the same sum within a round.
                            block[0] = newFirst
                            sum -= 40503
                            round++
                        }
                        // Writes the pair back at the same index it was read from.
                        decoded[holder.counterA] = block[0]
                        decoded[holder.counterA + 1] = block[1]
                        try {
                            val args = arrayOf<Any?>(holder, holder)
                            var method = MethodLookup.cachedMethod(874239138)
                            if (method == null) {
                                // lastIndexOf on an empty string finds nothing and returns -1, so
                                // the class index is 408.
                                val classIndex = 407 - TextUtils.lastIndexOf("", '0', 0)
                                val methodIndex = 6 - TextUtils.indexOf("", "", 0)
                                // complexToFraction(0, ...) is 0.0, so the type char is 0.
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                                val b: Byte = -1
                                // Negating -1 makes b1 equal to 1. decodeText therefore gets start
                                // -1, seed 1 and count 0.
                                val b1 = (-b).toByte()
                                method = MethodLookup.findMethod(
                                    classIndex,
                                    methodIndex,
                                    type,
                                    -1971867332,
                                    false,
                                    decodeText(b.toInt(), b1.toShort(), (b1 - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // length must not exceed the decoded array's size, or the String constructor
                    // throws.
                    out[0] = String(decoded, 0, length)
                }

                // Builds a lookup name from lookupBytes.
                private fun decodeText(start: Int, seed: Short, count: Int): String {
                    // The output is count*3+1 bytes long. With count 0 it is one byte, and the
                    // loop returns before lookupBytes is read at all.
                    var value = seed * 3 + 118
                    // Reading starts at index start+4, and index is raised before each read.
                    var index = start + 4
                    val bytes = lookupBytes
                    val size = count * 3 + 1
                    val result = ByteArray(size)
                    var position: Int
                    if (bytes == null) {
                        position = 0
                        value = index + -value
                    } else {
                        position = 0
                    }
                    while (true) {
                        val next = position + 1
                        result[position] = value.toByte()
                        if (next == size) {
                            // This String constructor uses a high byte of 0, so each char is its
                            // byte read as unsigned, from 0 to 255.
                            return java.lang.String(result, 0).toString()
                        }
                        index++
                        val b = bytes!![index]
                        position = next
                        // Each following output byte is the running value minus the next byte of
                        // lookupBytes.
                        value += -b
                    }
                }
            }
        }
    }
}
