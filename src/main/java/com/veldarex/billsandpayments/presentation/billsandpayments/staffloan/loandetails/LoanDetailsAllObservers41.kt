/*
 * Runs a coroutine step that takes an int selection index and writes a decoded label into the
 * adjustment selection's name view of a LoanDetailsFragment, using one label when the index is -1
 * and another otherwise. invoke(Any?, Any?) unboxes its arguments. invoke(Int, Continuation) then
 * has create build a fresh instance carrying the index and runs that instance's invokeSuspend at
 * once. Labels come from getBulletGapSize, which rebuilds a string through Method objects resolved
 * by MethodLookup. Every call also updates counters in the companion object, so all instances
 * share them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.lang.reflect.Method

/**
 * The fragment is held so that each instance made by create writes to the same binding, and the
 * arity of 2 matches invoke(p1, p2).
 */
internal class LoanDetailsAllObservers41(
    private val fragment: LoanDetailsFragment,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * create copies this from the emitted value before invokeSuspend runs, and it is compared only
     * against -1.
     */
    var selectedIndex: Int = 0
    /**
     * Coroutine state: only 0 does work, and any other value falls through to the
     * IllegalStateException at the end of invokeSuspend.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = 2 % 2
        if (label == 0) {
            val i1 = flagA + 9
            flagB = i1 % 128
            val i2 = i1 % 2
            // If the coroutine was resumed with a failure, it is rethrown here, so the view is not
            // touched.
            result.getOrThrow()
            val index = selectedIndex
            val selectionName: TextView
            if (i2 == 0) {
                selectionName = fragment.binding.adjustmentSelection.selectionName
                val trap = 70 / 0
            } else {
                selectionName = fragment.binding.adjustmentSelection.selectionName
            }
            val text: CharSequence
            // Only exactly -1 takes this branch; 0, other negatives and all positive indexes take
            // the else branch.
            if (index == -1) {
                val uptimeMillis = SystemClock.uptimeMillis()
                // The seed is the sign of the uptime clock, so with uptime above zero, as on a
                // running device, the seed is 1.
                val seed = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
                val out = arrayOfNulls<Any>(1)
                getBulletGapSize(seed, charArrayOf(), out)
                // intern returns the pooled canonical instance of the decoded string, and anything
                // other than a String in out[0] fails the cast.
                text = (out[0] as String).intern()
            } else {
                val seed = -TextUtils.indexOf("", '0', 0)
                val out = arrayOfNulls<Any>(1)
                getBulletGapSize(seed, charArrayOf(), out)
                text = (out[0] as String).intern()
            }
            // The TextView write needs the main thread, so the coroutine must be resumed on it.
            selectionName.text = text
            val unit = Unit
            val i4 = flagA + 49
            flagB = i4 % 128
            if (i4 % 2 == 0) {
                throw NullPointerException()
            }
            return unit
        }
        // This is reached only when label is not 0. MeasureSpec.getSize(0) is 0, so the seed is 1,
        // and the decoded text becomes the exception message.
        val seed = View.MeasureSpec.getSize(0) + 1
        val out = arrayOfNulls<Any>(1)
        getBulletGapSize(seed, charArrayOf(), out)
        throw IllegalStateException((out[0] as String).intern())
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val i = 2 % 2
        val i1 = flagB + 17
        flagA = i1 % 128
        val i2 = i1 % 2
        // p1 must be a Number and p2 a Continuation, or the casts fail with ClassCastException.
        val value = (p1 as Number).toInt()
        val continuation = p2 as Continuation<Unit>
        if (i2 != 0) {
            invoke(value, continuation)
            throw NullPointerException()
        }
        val invokeSuspend: Any? = invoke(value, continuation)
        val i3 = flagB + 25
        flagA = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return invokeSuspend
    }

    fun invoke(value: Int, continuation: Continuation<Unit>): Any? {
        val i = 2 % 2
        val i2 = flagB + 117
        flagA = i2 % 128
        val i3 = i2 % 2
        // create returns a new instance holding value. Resuming it with Result.success(Unit) runs
        // state 0 synchronously, and that call's Unit is what comes back.
        val result: Any? = (create(value, continuation) as LoanDetailsAllObservers41).invokeSuspend(Result.success(Unit))
        val i4 = flagA + 3
        flagB = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val i = 2 % 2
        // A new instance per call keeps the selectedIndex of one emission apart from the next, and
        // completion becomes its parent continuation.
        val lambda = LoanDetailsAllObservers41(fragment, completion as Continuation<Any?>)
        lambda.selectedIndex = (value as Number).toInt()
        val i1 = flagB + 103
        flagA = i1 % 128
        val i2 = i1 % 2
        return lambda
    }

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private val byteSeed: Int = 169
        private var flagA: Int = 0
        private var flagB: Int = 1
        /**
         * This is the key passed, xored with a fixed constant, to permute, and passed unchanged as
         * the third argument of each per-character call.
         */
        private val tick: Long = -3794364466940048087L
        private var stateIndex: Int = 0
        private var stateA: Int = 1

        // Decodes an obfuscated string and stores it in result[0].
        private fun getBulletGapSize(seed: Int, encoded: CharArray, result: Array<Any?>) {
            val i = 2 % 2
            val permuter = CharPermuter()
            val chars = CharPermuter.permute(tick xor 0xDA446EC43D8E9A58uL.toLong(), encoded, seed)
            // Output starts at index 4 because chars 0..3 act as a repeating key: for example,
            // index 9 is xored with chars[9 % 4] = chars[1].
            permuter.index = 4
            while (permuter.index < chars.size) {
                val i2 = stateIndex + 69
                stateA = i2 % 128
                val i3 = i2 % 2
                permuter.offset = permuter.index - 4
                val position = permuter.index
                val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = tick
                val charValue: Char = try {
                    val mixArgs = arrayOf<Any?>(mixed, offset, key)
                    // The Method is looked up by id, and only on a cache miss is it resolved, with
                    // a parameter list of three longs matching mixArgs.
                    var method: Any? = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val first = (ViewConfiguration.getEdgeSlop() shr 16) + 106
                        val second = 6 - Color.red(0)
                        val marker = (53785 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, marker, 1294041955, false,
                            getName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *mixArgs) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so throwing the
                    // cause surfaces the original error.
                    throw e.cause ?: e
                }
                chars[position] = charValue
                try {
                    // This call is the only one in the loop that receives permuter, and nothing
                    // else here changes permuter.index, so the loop ends only if this call moves
                    // it forward.
                    val stepArgs = arrayOf<Any?>(permuter, permuter)
                    var method: Any? = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val first = 59 - ExpandableListView.getPackedPositionChild(0L)
                        val second = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val marker = (43250 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                        method = MethodLookup.resolve(
                            first, second, marker, -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *stepArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key chars are dropped. If chars has fewer than 4 entries, the loop is
            // skipped and this constructor throws for the negative count.
            val decoded = String(chars, 4, chars.size - 4)
            val i2 = stateA + 31
            stateIndex = i2 % 128
            val i3 = i2 % 2
            result[0] = decoded
        }

        /**
         * Builds bytes by a running sum. value starts at first * 2 + 67, and each later byte adds
         * source[cursor] to it. Output length is 1 - 2 * third, and the loop stops once index
         * reaches 0 - 2 * third.
         */
        private fun getName(first: Short, second: Short, third: Short): String {
            val source = encodedBytes
            var value = first * 2 + 67
            val doubled = third * 2
            var cursor = second + 4
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            val pos: Int
            if (source == null) {
                value += cursor
                pos = 0
            } else {
                pos = 0
            }
            var index = pos
            while (true) {
                cursor++
                out[index] = value.toByte()
                if (index == last) {
                    // String(bytes, hibyte) puts hibyte 0 in each char's high byte and the byte in
                    // its low byte, so each byte maps to exactly one char.
                    return java.lang.String(out, 0).toString()
                }
                // cursor is incremented before each read, so the first byte read is source[second
                // + 5].
                val b = source[cursor]
                index++
                value += b
            }
        }
    }
}
