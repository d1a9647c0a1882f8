/*
 * Handles one event from the view model's event stream for a
 * CorporatePaymentConfirmDetailsFragment, as a suspending two-argument lambda. A ShowErrorMessage
 * event opens an OK dialog in the fragment's child fragment manager, and any other event is
 * ignored. The untyped invoke casts its arguments and forwards to the typed invoke, which calls
 * create to build a fresh instance holding the event and then runs invokeSuspend on it. The
 * companion counters are shared by every instance and change on each call. When label is not zero,
 * invokeSuspend gets a message from decodeString and throws it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.confirm

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import app.reflect.CharPermuter
import reflect.MethodLookup

/**
 * The arity 2 given to SuspendLambda matches the (event, continuation) pair that invoke receives,
 * and completion is handed to the superclass as the caller's continuation.
 */
internal class AllObserversEventCollector(
    private val fragment: CorporatePaymentConfirmDetailsFragment,
    completion: Continuation<in AllObserversEventCollector>?
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {
    /**
     * Only create assigns this, and it sets it on the new instance it returns. An instance not
     * made by create has a null event, so invokeSuspend does nothing for it.
     */
    private var event: Any? = null
    /**
     * Nothing in this class reassigns it, so invokeSuspend takes the event branch.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Each sum is reduced modulo 128, so the counters stay within 0..127 as long as they start
        // non-negative.
        val entry = flowTock + 21
        flowTick = entry % 128
        if (label == 0) {
            val step = flowTick + 87
            flowTock = step % 128
            // This rethrows a failure passed in as result before any dialog is shown. The typed
            // invoke passes Result.success(Unit), so that path does not throw here.
            result.getOrThrow()
            // Only ShowErrorMessage is matched. Other BaseEvent subtypes and a null event fall
            // through to return Unit with no effect.
            when (val current = event) {
                is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                    // The dialog shows current.msg. Its click handler only calls LambdaGetter2 and
                    // yields Unit, so the click runs no fragment code of its own.
                    val dialogFragment = DialogBox.ok(
                        msg = current.msg,
                        onClick = {
                            val tick = flowTock + 21
                            flowTick = tick % 128
                            val unit = LambdaGetter2()
                            if (tick % 2 != 0) {
                                throw ArithmeticException("/ by zero")
                            }
                            unit
                        }
                    )
                    // childFragmentManager throws IllegalStateException when the fragment is not
                    // attached to a host, so this branch must run while the fragment is attached.
                    dialogFragment.show(fragment.childFragmentManager)
                    val exit = flowTick + 7
                    flowTock = exit % 128
                }
            }
            // Returning Unit rather than the suspended marker tells the caller the step finished
            // without suspending.
            return Unit
        }
        // decodeString writes its result into this one-element array. The seed is a system value
        // shifted right by 24, and the char data is empty.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), decoded)
        throw IllegalStateException((decoded[0] as String).intern())
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val entry = flowTick + 59
        flowTock = entry % 128
        // These are unchecked casts, so a p1 that is not a BaseEvent throws ClassCastException
        // before create runs.
        val outcome = invoke(p1 as BaseViewModel.BaseEvent, p2 as Continuation<in Unit>)
        val exit = flowTock + 5
        flowTick = exit % 128
        return outcome
    }

    fun invoke(event: BaseViewModel.BaseEvent, continuation: Continuation<in Unit>): Any? {
        val entry = flowTock + 77
        flowTick = entry % 128
        // Each call runs a new instance built by create instead of this one, so separate events
        // never share an event field.
        val outcome = (create(event, continuation) as AllObserversEventCollector).invokeSuspend(Result.success(Unit))
        val exit = flowTock + 93
        flowTick = exit % 128
        if (exit % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return outcome
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The copy keeps the same fragment and takes completion as its continuation. The value
        // goes into the copy's event field, not into this instance's.
        val event = AllObserversEventCollector(fragment, completion as Continuation<in AllObserversEventCollector>)
        event.event = value
        val exit = flowTock + 37
        flowTick = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return event as Continuation<Unit>
    }

    companion object {
        /**
         * This array is empty but not null, so decodeName takes the read path. With count 0, as in
         * the only call, no entry is read.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 151

        // Counters driving the obfuscated control-flow checks.
        private var decodeTick = 0
        private var decodeTock = 1
        private var flowTick = 0
        private var flowTock = 1
        /**
         * It is XORed with a fixed constant for permute and is passed unchanged as the third
         * argument of the per-char method.
         */
        private var cipherKey = -3021102165467910106L

        private fun LambdaGetter2(): Unit {
            val tick = flowTock + 99
            flowTick = tick % 128
            if (tick % 2 != 0) {
                throw NullPointerException()
            }
            return Unit
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decodeString(seed: Int, data: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            // In the permuted array the first four chars act as a prefix. Each later char is XORed
            // with the prefix char at position % 4 before it is decoded, and the result string
            // leaves the prefix out.
            val chars = CharPermuter.permute(cipherKey xor -0x25bb913bc27165a8L, data, seed)
            // Starting at 4 leaves the prefix chars untouched, because the loop reads them as
            // keys.
            permuter.position = 4
            var step = decodeTick + 97
            decodeTock = step % 128
            while (permuter.position < chars.size) {
                step = decodeTock + 21
                decodeTick = step % 128
                // offset counts decoded chars from zero and goes to the per-char method together
                // with the mixed code and cipherKey.
                permuter.offset = permuter.position - 4
                val index = permuter.position
                val mixed = (chars[permuter.position].code xor chars[permuter.position % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = cipherKey
                val decodedChar = try {
                    // The method is taken from MethodLookup's cache by integer key and is resolved
                    // reflectively only when the cache returns null.
                    var charMethod = MethodLookup.cached(-212998403)
                    if (charMethod == null) {
                        charMethod = MethodLookup.resolve(
                            View.resolveSizeAndState(0, 0, 0) + 106,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                            (53785 - (Process.myTid() shr 22)).toChar(),
                            1294041955,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (charMethod as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target, so rethrowing the cause
                    // gives the caller the original exception.
                    throw e.cause ?: e
                }
                chars[index] = decodedChar
                try {
                    // Nothing else in the loop changes permuter.position, so this call must move
                    // it forward or the loop never ends.
                    var stepMethod = MethodLookup.cached(1863778244)
                    if (stepMethod == null) {
                        stepMethod = MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0', 0) + 61,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                            (43249 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Chars before index 4 are the prefix and are excluded from the returned text.
            val decoded = String(chars, 4, chars.size - 4)
            step = decodeTick + 121
            decodeTock = step % 128
            out[0] = decoded
        }

        /**
         * Builds count*2+1 bytes read as ISO-8859-1. The first byte is a start value derived from
         * base, and each later byte subtracts the next nameBytes entry, read from offset*4+4. If
         * nameBytes is null, the start value comes from pos and last instead.
         */
        private fun decodeName(base: Short, count: Byte, offset: Byte): String {
            var value = 67 - base * 3
            val source = nameBytes
            val last = count * 2
            var pos = offset * 4 + 4
            val out = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                val start = pos
                pos++
                value = start - last
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = source!![pos]
                index++
                pos++
                value += -delta
            }
        }
    }
}
