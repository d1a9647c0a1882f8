/*
 * Provides a zero-argument callable reference that makes a FeeAndVoucherPayFragment navigate back
 * through the shared navigateBack extension. The reference's name and signature come from decode
 * when the class is loaded. decode runs each pair of characters through 16 rounds, and the mixing
 * steps in those rounds are routines resolved through MethodLookup and invoked by reflection.
 * decodeName builds the names used to resolve those routines. invoke and decode also update
 * companion counters, which every instance shares.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.display

import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.extensions.navigateBack

import app.reflect.CounterHolder
import reflection.MethodLookup

import java.lang.reflect.Method

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Arity 0 matches Function0, and the receiver passed here is the object invoke later casts.
 */
internal class NavigateBackReference(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    // The owner is the Kotlin file facade, which Kotlin code cannot name directly
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    referenceName(),
    referenceSignature(),
    9
), Function0<Any?> {

    override fun invoke() {
        val before = callState + 89
        // Each counter update stores a sum modulo 128, so from the non-negative starting values
        // the stored counters stay within 0..127.
        callCounter = before % 128
        val enter = callState + 119
        callCounter = enter % 128
        (receiver as FeeAndVoucherPayFragment).navigateBack()
        val leave = callState + 29
        callCounter = leave % 128
        val after = callCounter + 55
        callState = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        /**
         * Byte table that decodeName reads to step from one output byte to the next.
         */
        private val nameBytes = byteArrayOf()
        private val nameSeed = 14
        private var loopCounter = 0
        private var loopState = 1
        private var callCounter = 0
        private var callState = 1
        private val secondShiftKey = '\uad59'
        private val secondCallKey = '\uc550'
        private val firstShiftKey = '\uaa31'
        private val firstCallKey = '\u5bed'

        private fun referenceName(): String {
            val length = 60 - AndroidCharacter.getMirror('0').code
            val encoded = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decode(length, encoded, result)
            // intern returns the JVM's canonical instance of the decoded text, so equal names
            // share one String object.
            return (result[0] as String).intern()
        }

        private fun referenceSignature(): String {
            val length = 70 - (KeyEvent.getMaxKeyCode() shr 16)
            val encoded = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decode(length, encoded, result)
            return (result[0] as String).intern()
        }

        // Decodes the character pairs in 16 rounds, each half mixed by a looked-up routine,
        // and stores the first `length` characters in result[0]
        private fun decode(length: Int, encoded: CharArray, result: Array<Any?>) {
            // counter is passed to the looked-up routine after each block, and nothing else in
            // this loop changes counter.index, so that routine must move the index past the pair
            // or the loop does not end.
            val counter = CounterHolder()
            val decoded = CharArray(encoded.size)
            counter.index = 0
            val block = CharArray(2)
            val start = loopCounter + 103
            loopState = start % 128
            // Each pass also reads encoded[index + 1], so encoded must hold an even number of
            // characters, and length must not exceed its size, or indexing throws.
            while (counter.index < encoded.size) {
                block[0] = encoded[counter.index]
                block[1] = encoded[counter.index + 1]
                // sum restarts at 58224 for each block and drops by 40503 per round, giving 17721
                // after the first round and -22782 after the second, since it is an Int.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val step = loopState + 37
                    loopCounter = step % 128
                    val right = block[1]
                    val left = block[0]
                    // The left half is mixed with the round sum and a shifted copy of itself, and
                    // the routine combines the right half with this value and left ushr 5 to give
                    // the new right half.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (firstShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, firstCallKey.code)
                        // The routine is fetched by key and only resolved by name and four int
                        // parameter types when that lookup returns null.
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            // The resolve arguments are computed from platform calls at runtime
                            // instead of being written as constants.
                            val first = 392 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val second = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 10
                            val third = (MotionEvent.axisFromString("") + 52784).toChar()
                            val b: Byte = 0
                            method = MethodLookup.resolve(
                                first, second, third, 742145991, false,
                                decodeName(b.toShort(), b.toInt(), (b + 1).toByte().toInt()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the routine's exceptions in
                        // InvocationTargetException, and rethrowing the cause surfaces the
                        // routine's own exception.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val unchangedLeft = block[0]
                    // This half-round mirrors the first, using the updated right half and the
                    // second key pair, and gives the new left half, so both halves change every
                    // round.
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (secondShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(unchangedLeft.code, mixedRight, shiftedRight, secondCallKey.code)
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val first = 392 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val second = 10 - ExpandableListView.getPackedPositionType(0L)
                            val third = (52783 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                            val b: Byte = 0
                            method = MethodLookup.resolve(
                                first, second, third, 742145991, false,
                                decodeName(b.toShort(), b.toInt(), (b + 1).toByte().toInt()),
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
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After 16 rounds the mixed pair is written back at the positions it was read
                // from.
                decoded[counter.index] = block[0]
                decoded[counter.index + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    // This routine receives the counter twice and is resolved with two Object
                    // parameters.
                    var method = MethodLookup.cached(874239138)
                    if (method == null) {
                        val first = 408 - TextUtils.getCapsMode("", 0, 0)
                        val second = 6 - (ViewConfiguration.getTouchSlop() shr 8)
                        val third = Gravity.getAbsoluteGravity(0, 0).toChar()
                        val b: Byte = 0
                        method = MethodLookup.resolve(
                            first, second, third, -1971867332, false,
                            decodeName(b.toShort(), b.toInt(), b.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters become the result, and any further decoded
            // characters are dropped.
            result[0] = String(decoded, 0, length)
        }

        // Builds the name of the looked-up routine from the seeds, one byte per character
        private fun decodeName(lengthSeed: Short, offsetSeed: Int, valueSeed: Int): String {
            // With the seeds passed here, lengthSeed 0 gives length 1 - 0 * 4 = 1, so the first
            // byte is written and returned before the table is read.
            var value = 121 - valueSeed * 3
            var position = offsetSeed * 3 + 4
            val length = 1 - lengthSeed * 4
            val source: ByteArray? = nameBytes
            val out = ByteArray(length)
            var step: Int
            var written: Int
            // When the table is null, writing starts at index 0, and the loop takes its start
            // value from position and its first step from length.
            if (source == null) {
                step = length
                value = position
                written = 0
            } else {
                out[0] = value.toByte()
                written = 1
                if (written == length) {
                    // The two-argument java.lang.String constructor uses each byte as the low
                    // eight bits of a char whose high byte is 0.
                    return java.lang.String(out, 0).toString()
                }
                // Otherwise each later byte is the previous value minus the table byte at the
                // current position.
                step = source[position].toInt()
            }
            while (true) {
                position++
                value -= step
                out[written++] = value.toByte()
                if (written == length) {
                    break
                }
                step = source!![position].toInt()
            }
            return java.lang.String(out, 0).toString()
        }
    }

}
