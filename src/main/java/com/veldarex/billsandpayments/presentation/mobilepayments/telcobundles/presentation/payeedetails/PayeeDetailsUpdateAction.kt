/*
 * Runs a one-shot suspend block that asks the fragment's view model to update bills for the given
 * payee and then marks the payee as changed. invoke(p1) casts its argument to a continuation, and
 * invoke(continuation) builds a fresh copy through create and drives it with invokeSuspend, so
 * every call starts from label 0. The companion counters stateIndex and stateBoundary are shared
 * by all instances, each of the four coroutine methods rewrites them, and their parity decides
 * whether a method returns or throws. decrypt and methodName produce the message thrown when
 * invokeSuspend sees a nonzero label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.setPayeeChanged
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.sign
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * Keeps fragment and payee so create can copy them into a new instance; the arity 1 passed to
 * SuspendLambda matches the single continuation parameter of invoke.
 */
internal class PayeeDetailsUpdateAction(
    private val fragment: BundlePayeeDetailsFragment,
    private val payee: String,
    continuation: Continuation<*>?,
) : SuspendLambda(1, continuation as Continuation<Any?>?),
    Function1<Any?, Any?> {
    /**
     * Resume point of the state machine: only 0 runs the update, and no method of this class
     * assigns it.
     */
    private var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        2 % 2
        // With stateBoundary at its initial 1, entry is 20, so the odd check does not fire and
        // stateIndex becomes 20.
        val entry = stateBoundary + 19
        stateIndex = entry % 128
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        if (label == 0) {
            val step = stateBoundary + 31
            stateIndex = step % 128
            val parity = step % 2
            // Rethrows a failure handed in by the caller before any side effect runs.
            result.getOrThrow()
            // Both branches make the same two calls in the same order, and parity only chooses
            // between returning Unit and throwing afterward; from stateBoundary 1, step is 32, so
            // this branch returns.
            if (parity == 0) {
                fragment.viewModel.callUpdateBills(payee)
                fragment.setPayeeChanged()
                return Unit
            }
            fragment.viewModel.callUpdateBills(payee)
            fragment.setPayeeChanged()
            throw NullPointerException()
        }
        // A nonzero label builds a message with decrypt and fails with IllegalStateException
        // instead of updating.
        val nanos = SystemClock.elapsedRealtimeNanos()
        val offset = nanos.sign - 1
        val cpuTime = Process.getElapsedCpuTime()
        val key = (cpuTime.sign + 59577).toChar()
        val length = 47 - TextUtils.getTrimmedLength("")
        val out = arrayOfNulls<Any>(1)
        decrypt(offset, key, length, out)
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    fun invoke(continuation: Continuation<Unit>): Any? {
        2 % 2
        val entry = stateBoundary + 65
        stateIndex = entry % 128
        // create yields a new instance with label 0, and the value from invokeSuspend is passed
        // back unchanged.
        val result = (create(continuation) as PayeeDetailsUpdateAction).invokeSuspend(Result.success(Unit))
        // Reads stateIndex as left by create and invokeSuspend and stores the next value in
        // stateBoundary for the following call.
        val exit = stateIndex + 57
        stateBoundary = exit % 128
        if (exit % 2 == 0) {
            val unused = 25 / 0
        }
        return result
    }

    /**
     * Entry point used as Function1. From stateIndex 0 and stateBoundary 1, entry is 97, so
     * stateBoundary becomes 97 and the odd branch runs. invoke then sets stateIndex to 34 and
     * create sets it to 22. invokeSuspend reaches step 128, sets stateIndex to 0 and returns Unit.
     * exit is 57, which is odd, so Unit comes back here.
     */
    override fun invoke(p1: Any?): Any? {
        2 % 2
        val entry = stateIndex + 97
        stateBoundary = entry % 128
        val parity = entry % 2
        val continuation = p1 as Continuation<Unit>
        if (parity == 0) {
            invoke(continuation)
            throw NullPointerException()
        }
        return invoke(continuation)
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        2 % 2
        // The new instance takes completion as its continuation, and the counter check runs only
        // after it is built.
        val next = PayeeDetailsUpdateAction(fragment, payee, completion) as Continuation<Unit>
        val step = stateBoundary + 53
        stateIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return next
    }

    companion object {
        /**
         * Deltas that methodName adds between output bytes.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 145
        private var frameIndexA = 0
        private var frameIndexB = 1
        /**
         * Each update stores a value modulo 128, so after the first call both counters stay in
         * 0..127.
         */
        private var stateIndex = 0
        private var stateBoundary = 1
        /**
         * Encoded input that decrypt reads starting at offset.
         */
        private var charValues = charArrayOf()
        private var frameSeed: Long = -1305388485800576467L

        // Decodes a string from charValues through reflectively resolved methods.
        private fun decrypt(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            2 % 2
            // holder carries the loop index so the reflected advance method can change it, and
            // each loop relies on that call to move holder.value forward.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.value = 0
            val start = frameIndexB + 69
            frameIndexA = start % 128
            try {
                while (holder.value < length) {
                    val step = frameIndexA + 99
                    frameIndexB = step % 128
                    val index = holder.value
                    val encoded = charValues[offset + index]
                    // MethodLookup.find is tried first by id, and resolve runs only when it
                    // returns null, with arguments computed from runtime values on each miss.
                    val charMethod = MethodLookup.find(-723015336) ?: MethodLookup.resolve(
                        (Process.myPid() shr 22) + 112,
                        6 - (ViewConfiguration.getTouchSlop() shr 8),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        1787546822,
                        false,
                        methodName(0, 0, 2),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                    val charCode = (charMethod as Method).invoke(null, encoded.code) as Long
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val mixMethod = MethodLookup.find(-1106379734) ?: MethodLookup.resolve(
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 534,
                        3 - Drawable.resolveOpacity(0, 0),
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        6396340,
                        false,
                        methodName(0, 0, 1),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                    )
                    // Each stored value combines the converted char, its position, frameSeed and
                    // key.
                    values[index] = (mixMethod as Method).invoke(null, charCode, index.toLong(), frameSeed, key.code) as Long
                    val friction = ViewConfiguration.getScrollFriction()
                    val advanceMethod = MethodLookup.find(-1087935850) ?: MethodLookup.resolve(
                        414 - KeyEvent.normalizeMetaState(0),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10,
                        (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                        21696264,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                    (advanceMethod as Method).invoke(null, holder, holder)
                }
                val chars = CharArray(length)
                holder.value = 0
                while (holder.value < length) {
                    // Only the low 16 bits of each Long survive the Int-to-Char conversion.
                    chars[holder.value] = values[holder.value].toInt().toChar()
                    val advanceMethod = MethodLookup.find(-1087935850) ?: MethodLookup.resolve(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 414,
                        KeyEvent.normalizeMetaState(0) + 10,
                        (SystemClock.elapsedRealtimeNanos().sign - 1).toChar(),
                        21696264,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                    (advanceMethod as Method).invoke(null, holder, holder)
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when there is one.
                throw e.cause ?: e
            }
        }

        // Builds a method name from nameBytes for the reflective lookups.
        private fun methodName(b: Byte, i: Int, b1: Byte): String {
            val source = nameBytes
            // The output has i*3+1 bytes, and every call here passes i as 0, so the loop stores
            // one byte and returns before reading source.
            val last = i * 3
            var current = 109 - b1 * 2
            var index = 4 - b * 2
            val bytes = ByteArray(last + 1)
            var position = -1
            // With source null, current restarts from last plus the old index.
            if (source == null) {
                val previous = index
                index++
                current = last + previous
            }
            while (true) {
                position++
                bytes[position] = current.toByte()
                if (position == last) {
                    // The hibyte constructor with 0 maps each byte to a char in 0..255.
                    return java.lang.String(bytes, 0).toString()
                }
                val delta = source!![index]
                index++
                current += delta
            }
        }
    }
}
