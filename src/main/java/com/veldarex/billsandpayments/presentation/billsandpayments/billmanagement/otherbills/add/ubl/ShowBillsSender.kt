/*
 * A suspend lambda that, once started, sends AddUBLBillViewModel's ShowBills event into the
 * channel it was built with and finishes when the send completes. invoke(p1, p2) casts its two
 * arguments and passes them to the typed invoke. That method uses create to make a fresh instance
 * bound to the same channel and the given completion, then runs invokeSuspend on it. invokeSuspend
 * is a two-state machine keyed by label: it starts the send, and runs again if the send suspends
 * and is later resumed. The companion holds counters that the lambda methods step modulo 128, plus
 * decrypt and methodName, which build the message for an unknown state using methods resolved by
 * reflection through MethodLookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The arity of 2 given to SuspendLambda matches Function2: the first argument is the coroutine
 * scope and the second is the continuation.
 */
internal class ShowBillsSender(
    private val channel: Channel<AddUBLBillViewModel.AddUBLBillEvent>,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * It is 0 before the send starts and 1 once it has been started, so a resumed call to
     * invokeSuspend knows the send must not be issued again.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // With the starting values, callCounterB is 1, so mix is 8 and callCounterA becomes 8; 8
        // is even, so execution goes on to the state machine.
        val mix = callCounterB + 7
        callCounterA = mix % 128
        if (mix % 2 != 0) {
            throw NullPointerException()
        }
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // On the first run this rethrows any failure the caller passed in, before anything
                // is sent.
                result.getOrThrow()
                // A bound reference to the channel's suspending send, so it can be started
                // directly with this lambda as its continuation.
                val send: suspend (AddUBLBillViewModel.AddUBLBillEvent) -> Unit = channel::send
                // The label must be set before the send starts, because the channel may resume
                // this continuation before the call below returns.
                label = 1
                // This runs send on the current thread with this object as continuation. It
                // returns COROUTINE_SUSPENDED when the send cannot finish at once; otherwise it
                // falls through to return Unit.
                if (send.startCoroutineUninterceptedOrReturn(
                        AddUBLBillViewModel.AddUBLBillEvent.ShowBills,
                        this
                    ) === suspended
                ) {
                    val next = callCounterB + 35
                    callCounterA = next % 128
                    // Returning the marker tells the caller that the coroutine is suspended. The
                    // channel later resumes it through invokeSuspend, with label already 1.
                    return suspended
                }
            }
            // The resumed path only rethrows a failed send result and then completes.
            1 -> result.getOrThrow()
            else -> {
                // Any other label is not a valid state. The message's offset, key and length come
                // from these platform calls at the time of the throw.
                val offset = ViewConfiguration.getScrollBarSize() shr 8
                val key = TextUtils.indexOf("", "", 0, 0).toChar()
                val length = (Process.myTid() shr 22) + 47
                throw IllegalStateException(decrypt(offset, key, length).intern())
            }
        }
        // Returning Unit completes the coroutine and hands Unit to its completion continuation.
        return Unit
    }

    /**
     * Each call starts a fresh copy made by create, with Result.success(Unit) as its first input,
     * so the receiving instance's own label is never advanced. The result is Unit or
     * COROUTINE_SUSPENDED.
     */
    fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val mix = callCounterA + 21
        callCounterB = mix % 128
        val result = (create(scope, continuation) as ShowBillsSender).invokeSuspend(Result.success(Unit))
        val next = callCounterA + 119
        callCounterB = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * The untyped Function2 entry point. The casts below throw ClassCastException if p1 is not a
     * CoroutineScope or p2 is not a Continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mix = callCounterA + 15
        callCounterB = mix % 128
        val parity = mix % 2
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<Unit>
        if (parity == 0) {
            invoke(scope, continuation)
            throw NullPointerException()
        }
        val result = invoke(scope, continuation)
        val next = callCounterB + 7
        callCounterA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The scope passed as value is ignored because the body never uses it. The new instance shares
     * the channel, takes completion, and starts with label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = ShowBillsSender(channel, completion)
        val mix = callCounterA + 65
        callCounterB = mix % 128
        if (mix % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return created
    }

    companion object {
        /**
         * This is the byte source that methodName walks forward from its starting position.
         */
        private val NAME_BYTES: ByteArray = byteArrayOf()
        /**
         * decodeCounterA and decodeCounterB are read and written only inside decrypt. Each update
         * is taken % 128, so with these non-negative starting values they stay in 0..127.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        /**
         * These are stepped by invokeSuspend, both invoke methods and create, and also stay in
         * 0..127 through % 128.
         */
        private var callCounterA: Int = 0
        private var callCounterB: Int = 1
        /**
         * decrypt reads the encoded input from here, at offset + index or offset * index.
         */
        private val ENCODED_CHARS: CharArray = charArrayOf()
        /**
         * decrypt passes this as the third argument to the per-character transform.
         */
        private const val DECRYPT_SEED: Long = -1957735995958134556L

        // Decodes a message from ENCODED_CHARS through reflectively resolved helper methods.
        private fun decrypt(offset: Int, key: Char, length: Int): String {
            // holder carries the loop position across the reflective calls. Inside each loop, only
            // the call that receives holder twice changes holder.value.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.value = 0
            // The first pass turns each position into a long in values; the second pass narrows
            // those longs to chars.
            while (holder.value < length) {
                val mix = decodeCounterB + 121
                decodeCounterA = mix % 128
                // The parity of mix chooses the index formula. For example, with offset 2 at index
                // 3, the odd branch reads ENCODED_CHARS[6] and the even branch reads
                // ENCODED_CHARS[5].
                if (mix % 2 != 0) {
                    val index = holder.value
                    val encoded = ENCODED_CHARS[offset * index]
                    val code: Long = try {
                        // The cache is checked first, and resolve runs only when it returns null.
                        // Both branches use the same ids, so whichever branch resolves a method
                        // first makes it available to the other.
                        var method = MethodLookup.cached(-723015336)
                        if (method == null) {
                            val lookupStart = (ViewConfiguration.getJumpTapTimeout() shr 16) + 112
                            val lookupLength = KeyEvent.normalizeMetaState(0) + 6
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val lookupKey = ((if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) - 1).toChar()
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            // The parameter type array must match the invoke below, which passes a
                            // single Int char code.
                            method = MethodLookup.resolve(
                                lookupStart, lookupLength, lookupKey, 1787546822, false,
                                methodName(first, second, second.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException. Unwrapping rethrows the original exception,
                        // or the wrapper itself if it has no cause.
                        throw e.cause ?: e
                    }
                    val transformed: Long = try {
                        var method = MethodLookup.cached(-1106379734)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val lookupStart = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 535
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val lookupLength = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 2
                            val lookupKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            val first: Byte = -1
                            val second = (-first).toByte()
                            method = MethodLookup.resolve(
                                lookupStart, lookupLength, lookupKey, 6396340, false,
                                methodName(first, second, (second - 1).toShort()),
                                arrayOf<Class<*>>(
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, code, index.toLong(), DECRYPT_SEED, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // index is below length, which is the size of values, so this store stays in
                    // bounds.
                    values[index] = transformed
                    try {
                        var method = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val lookupStart = 414 - TextUtils.indexOf("", "", 0)
                            val lookupLength = 10 - (Process.myTid() shr 22)
                            val lookupKey = (Process.myPid() shr 22).toChar()
                            val first: Byte = -1
                            val second = (first + 3).toByte()
                            method = MethodLookup.resolve(
                                lookupStart, lookupLength, lookupKey, 21696264, false,
                                methodName(first, second, (second - 2).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = holder.value
                    // This branch repeats the first one with the additive index and other platform
                    // calls for the lookup arguments, and resolves the same three ids.
                    val encoded = ENCODED_CHARS[offset + index]
                    val code: Long = try {
                        var method = MethodLookup.cached(-723015336)
                        if (method == null) {
                            val lookupStart = (Process.myTid() shr 22) + 112
                            val lookupLength = Drawable.resolveOpacity(0, 0) + 6
                            val lookupKey = Gravity.getAbsoluteGravity(0, 0).toChar()
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            method = MethodLookup.resolve(
                                lookupStart, lookupLength, lookupKey, 1787546822, false,
                                methodName(first, second, second.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val transformed: Long = try {
                        var method = MethodLookup.cached(-1106379734)
                        if (method == null) {
                            val lookupStart = Color.red(0) + 535
                            val lookupLength = View.resolveSize(0, 0) + 3
                            val lookupKey = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            val first: Byte = -1
                            val second = (-first).toByte()
                            method = MethodLookup.resolve(
                                lookupStart, lookupLength, lookupKey, 6396340, false,
                                methodName(first, second, (second - 1).toShort()),
                                arrayOf<Class<*>>(
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, code, index.toLong(), DECRYPT_SEED, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = transformed
                    try {
                        var method = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val lookupStart = TextUtils.getOffsetAfter("", 0) + 414
                            val lookupLength = Process.getGidForName("") + 11
                            val lookupKey = (-1 - TextUtils.indexOf("", '0')).toChar()
                            val first: Byte = -1
                            val second = (first + 3).toByte()
                            method = MethodLookup.resolve(
                                lookupStart, lookupLength, lookupKey, 21696264, false,
                                methodName(first, second, (second - 2).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Each toInt().toChar() keeps the low 16 bits. For example, 0x10041L becomes 65601 and
            // then the char with code 0x0041.
            val chars = CharArray(length)
            // holder.value is reset because the first pass left it at length, and the second pass
            // reuses the same reflective step.
            holder.value = 0
            while (holder.value < length) {
                val mix = decodeCounterA + 105
                decodeCounterB = mix % 128
                chars[holder.value] = values[holder.value].toInt().toChar()
                try {
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val distance = PointF.length(0.0f, 0.0f)
                        val lookupStart = 414 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
                        val lookupLength = 10 - TextUtils.indexOf("", "", 0)
                        val lookupKey = TextUtils.getOffsetBefore("", 0).toChar()
                        val first: Byte = -1
                        val second = (first + 3).toByte()
                        method = MethodLookup.resolve(
                            lookupStart, lookupLength, lookupKey, 21696264, false,
                            methodName(first, second, (second - 2).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded chars are copied into a new String, which the caller interns.
            return String(chars)
        }

        // Builds a method name from NAME_BYTES.
        private fun methodName(first: Byte, second: Byte, count: Short): String {
            // position starts at first + 4, current at second * 2 + 105, and out holds last + 1
            // bytes.
            var position = first + 4
            val data = NAME_BYTES
            var current = second * 2 + 105
            // Each call site in decrypt passes a count of 0. With first = -1 and second = 0, 1 or
            // 2, current starts at 105, 107 or 109, last is 0, and the loop returns after writing
            // one byte without reading data.
            val last = count * 3
            val out = ByteArray(last + 1)
            var index: Int
            if (data == null) {
                index = 0
                current = position + -last
            } else {
                index = 0
            }
            // Each step writes current, moves position forward, and returns once index reaches
            // last; otherwise it subtracts data[position] from current to get the next byte.
            while (true) {
                out[index] = current.toByte()
                position++
                if (index == last) {
                    // Each byte becomes the char with the same low byte.
                    return String(out, Charsets.ISO_8859_1)
                }
                // index only grows up to last, so every write stays inside out, whose size is last
                // + 1.
                index++
                current += -data[position]
            }
        }
    }
}
