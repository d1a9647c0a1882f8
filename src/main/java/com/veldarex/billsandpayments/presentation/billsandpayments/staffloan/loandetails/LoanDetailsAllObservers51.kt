/*
 * Runs a coroutine step that takes an int selection index and writes a decoded label into the
 * payment mode selection's name view of a LoanDetailsFragment, using one label for index -1 and
 * another for every other index. invoke(Any?, Any?) unboxes its arguments and delegates to
 * invoke(Int, Continuation), which has create build a fresh instance holding the index and runs
 * its invokeSuspend at once. Labels come from setName in two passes: first, each encoded char
 * becomes a masked long through a Method resolved by MethodLookup, then each long is narrowed back
 * to a char. Companion counters, kept modulo 128, are updated by every method and shared by all
 * instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.PairHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.lang.reflect.Method

/**
 * The fragment is held so that each instance built by create writes to the same binding, and the
 * arity of 2 matches invoke(p1, p2).
 */
internal class LoanDetailsAllObservers51(
    private val fragment: LoanDetailsFragment,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * create copies this from the emitted value, and invokeSuspend compares it only against -1.
     */
    var selectedIndex: Int = 0
    /**
     * Only state 0 does work, and any other label falls through to the IllegalStateException at
     * the end.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = 2 % 2
        if (label == 0) {
            // A failed resume is rethrown here before the payment mode view is touched.
            result.getOrThrow()
            val index = selectedIndex
            val selectionName = fragment.binding.paymentModeSelection.selectionName
            val text: CharSequence
            val i2: Int
            if (index == -1) {
                val i3 = stateA + 83
                flagA = i3 % 128
                val i4 = i3 % 2
                val seed = KeyEvent.getDeadChar(0, 0) + 35099
                val out = arrayOfNulls<Any>(1)
                setName(seed, charArrayOf(), out)
                text = (out[0] as String).intern()
                i2 = flagA + 71
            } else {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // The sign of the scroll friction is added to the base, so with the usual positive
                // friction the seed is 14591.
                val seed = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 14590
                val out = arrayOfNulls<Any>(1)
                setName(seed, charArrayOf(), out)
                text = (out[0] as String).intern()
                i2 = flagA + 95
            }
            // Each branch adds its own increment to the shared counter, so the label that was
            // chosen changes the parity later calls see.
            stateA = i2 % 128
            val i3 = i2 % 2
            // The write goes to the TextView, so the coroutine has to be resumed on the main
            // thread.
            selectionName.text = text
            return Unit
        }
        // This is reached only when label is not 0. MeasureSpec.getMode(0) is 0, so the seed is
        // 15101, and the decoded text becomes the exception message.
        val seed = 15101 - View.MeasureSpec.getMode(0)
        val out = arrayOfNulls<Any>(1)
        setName(seed, charArrayOf(), out)
        throw IllegalStateException((out[0] as String).intern())
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val i = 2 % 2
        val i1 = flagA + 119
        stateA = i1 % 128
        val i2 = i1 % 2
        // p1 must be a Number and p2 a Continuation, or the casts throw ClassCastException.
        val invoke: Any? = invoke((p1 as Number).toInt(), p2 as Continuation<Unit>)
        val i3 = flagA + 1
        stateA = i3 % 128
        val i4 = i3 % 2
        return invoke
    }

    fun invoke(value: Int, continuation: Continuation<Unit>): Any? {
        val i = 2 % 2
        val i2 = stateA + 85
        flagA = i2 % 128
        val i3 = i2 % 2
        // create yields a new instance with selectedIndex set, so the state of the instance
        // handling this call is not read.
        val continuation1: Continuation<Unit> = create(value, continuation)
        if (i3 == 0) {
            (continuation1 as LoanDetailsAllObservers51).invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        val invokeSuspend: Any? = (continuation1 as LoanDetailsAllObservers51).invokeSuspend(Result.success(Unit))
        val i4 = stateA + 13
        flagA = i4 % 128
        val i5 = i4 % 2
        return invokeSuspend
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val i = 2 % 2
        // One instance per call keeps the indexes of separate emissions apart, and completion
        // becomes the new instance's parent continuation.
        val lambda = LoanDetailsAllObservers51(fragment, completion as Continuation<Any?>)
        lambda.selectedIndex = (value as Number).toInt()
        val i1 = flagA + 121
        stateA = i1 % 128
        if (i1 % 2 != 0) {
            val trap = 24 / 0
        }
        return lambda
    }

    companion object {
        private var stateB: Int = 1
        private var flagB: Int = 0
        /**
         * This is used only xored with a fixed constant, giving one mask shared by every long of
         * every call.
         */
        private val nameSeed: Long = -9043250014807126911L
        private var flagA: Int = 1
        private var stateA: Int = 0

        // Decodes an obfuscated string and stores it in result[0].
        private fun setName(seed: Int, encoded: CharArray, result: Array<Any?>) {
            val i = 2 % 2
            // holder carries the seed as key plus the current position. Nothing else in either
            // loop changes holder.position, so each loop ends only if the step call advances it.
            val holder = PairHolder()
            holder.key = seed
            val length = encoded.size
            // There is one long per encoded char: the first pass fills them and the second narrows
            // them to chars.
            val mixed = LongArray(length)
            holder.position = 0
            val i1 = stateB + 121
            flagB = i1 % 128
            val i2 = i1 % 2
            while (holder.position < encoded.size) {
                val position = holder.position
                val c = encoded[holder.position]
                val longValue: Long = try {
                    // The arguments match the resolved parameter list of an int followed by two
                    // objects, here the char code and holder twice.
                    val mixArgs = arrayOf<Any?>(c.code, holder, holder)
                    var method: Any? = MethodLookup.cached(-80743950)
                    if (method == null) {
                        val first = AndroidCharacter.getMirror('0').code - 12
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodLookup.resolve(
                            first,
                            5 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            ((android.os.Process.myPid() shr 22) + 36910).toChar(), 1162056812, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *mixArgs) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the original error.
                    throw e.cause ?: e
                }
                // The same mask is applied to every position, so the value a char gets depends
                // only on what the reflective call returned for it.
                mixed[position] = longValue xor (nameSeed xor 0x2513b1a0286094e7L)
                try {
                    val stepArgs = arrayOf<Any?>(holder, holder)
                    var method: Any? = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            30 - (KeyEvent.getMaxKeyCode() shr 16),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *stepArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass reads every slot of mixed, so it must start after the first
            // finishes, with position reset to 0.
            val chars = CharArray(length)
            holder.position = 0
            val i3 = stateB + 121
            flagB = i3 % 128
            val i4 = i3 % 2
            while (holder.position < encoded.size) {
                val i5 = stateB + 81
                flagB = i5 % 128
                if (i5 % 2 != 0) {
                    chars[holder.position] = mixed[holder.position].toInt().toChar()
                    try {
                        val stepArgs = arrayOf<Any?>(holder, holder)
                        var method: Any? = MethodLookup.cached(2115236661)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                View.resolveSizeAndState(0, 0, 0) + 30,
                                TextUtils.lastIndexOf("", '0', 0) + 7,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), -1065380181, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *stepArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val trap = 69 / 0
                    continue
                }
                // toInt then toChar keeps only the low 16 bits, so for example the long 0x10041
                // becomes 'A' (0x0041).
                chars[holder.position] = mixed[holder.position].toInt().toChar()
                try {
                    val stepArgs = arrayOf<Any?>(holder, holder)
                    var method: Any? = MethodLookup.cached(2115236661)
                    if (method == null) {
                        val first = 78 - AndroidCharacter.getMirror('0').code
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodLookup.resolve(
                            first,
                            7 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            (Color.rgb(0, 0, 0) + 16777216).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *stepArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output length equals encoded.size, since no leading positions are skipped.
            result[0] = String(chars)
        }
    }
}
