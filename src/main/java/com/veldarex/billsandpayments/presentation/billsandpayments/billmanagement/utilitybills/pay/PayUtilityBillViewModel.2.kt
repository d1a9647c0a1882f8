/*
 * Turns an encoded char array into text in two passes, and exposes a continue action that hands
 * back the Job from payBill. decode first maps each char to a long through a method looked up
 * reflectively by id and mixes that long with decodeKey. It then narrows each long back to a char
 * and hands the text back through out[0] instead of returning it. Both passes share one PairHolder
 * whose index selects the current char, and a second reflective method is invoked after every
 * element. The companion's step counters feed each loop's branch choice and are rewritten as the
 * code runs.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.Job
import java.lang.reflect.Method

/**
 * Extends BaseViewModel; its one instance member shown routes the continue action to payBill.
 */
class PayUtilityBillViewModel : BaseViewModel() {

    companion object {
        /**
         * decodeState and continueState are set from a step value mod 128, which keeps them in
         * 0..127; decodeStep and continueStep are only read here, so while they keep their initial
         * 1 the branch choices below are fixed.
         */
        private var decodeState = 0
        private var decodeStep = 1
        private var continueStep = 1
        private var continueState = 0
        /**
         * Mixed into every decoded value together with a fixed mask: by multiplication in one
         * branch and by xor in the other.
         */
        private var decodeKey = -6834914627403114651L

        // Decodes the given chars through reflectively resolved helpers and stores the text in out[0].
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            val i = 2 % 2
            // The holder carries the seed and the running index and is passed as both arguments to
            // each reflective call, so any change those methods make to it steers these loops.
            val holder = PairHolder()
            holder.seed = seed
            val length = chars.size
            val values = LongArray(length)
            holder.index = 0
            // No line in this function increments holder.index inside the loops, so moving through
            // chars depends on the method resolved for id 2115236661 advancing it after each
            // element.
            while (holder.index < chars.size) {
                // With decodeStep at 1 the step is 24, its remainder by 2 is zero, and the else
                // branch that mixes by xor runs; decodeState becomes 24.
                val step = decodeStep + 23
                decodeState = step % 128
                if (step % 2 != 0) {
                    val position = holder.index
                    val c = chars[holder.index]
                    val longValue = try {
                        // A cached Method is used when one is present; only on a miss are the
                        // resolve arguments computed, from platform calls folded into small
                        // offsets.
                        var method = MethodLookup.cached(-80743950)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                36 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                Gravity.getAbsoluteGravity(0, 0) + 6,
                                (36910 - (android.os.Process.myTid() shr 22)).toChar(), 1162056812, false, "q",
                                arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code, holder, holder) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps an exception thrown by the invoked method in
                        // InvocationTargetException; rethrowing its cause surfaces the original
                        // error, and e itself is thrown when there is no cause.
                        throw e.cause ?: e
                    }
                    // position was captured before the q call, which also receives holder, so the
                    // result is stored at the element that was read.
                    values[position] = longValue * (decodeKey and 0x2513b1a0286094e7L)
                    try {
                        var method = MethodLookup.cached(2115236661)
                        if (method == null) {
                            val first = 30 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MethodLookup.resolve(
                                first,
                                6 - (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1),
                                ((if (globalActionKeyTimeout < 0L) -1
                                else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar(),
                                -1065380181, false, "s",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = holder.index
                    val c = chars[holder.index]
                    val longValue = try {
                        var method = MethodLookup.cached(-80743950)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            // Each sign test reduces a value to -1, 0 or 1 before it is offset.
                            val first = 36 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)
                            val second = TextUtils.indexOf("", "") + 6
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = MethodLookup.resolve(
                                first, second,
                                (36911 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                                1162056812, false, "q",
                                arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code, holder, holder) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The long is xored with the mask xored with decodeKey; because xor is its own
                    // inverse, applying the same pair again would give back the q result.
                    values[position] = longValue xor (0x2513b1a0286094e7L xor decodeKey)
                    try {
                        var method = MethodLookup.cached(2115236661)
                        if (method == null) {
                            val first = 29 - TextUtils.lastIndexOf("", '0')
                            val second = AndroidCharacter.getMirror('0').code - 42
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = MethodLookup.resolve(
                                first, second,
                                (1 - (if (elapsedRealtimeNanos < 0L) -1
                                else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                -1065380181, false, "s",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass reuses the same holder, so index is reset to 0 before the values are
            // narrowed back to chars.
            val result = CharArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                // With decodeStep at 1 the step is 62, which is even, so the branch ending in
                // NullPointerException is skipped and the unconditional path below runs;
                // decodeState becomes 62.
                val step = decodeStep + 61
                decodeState = step % 128
                if (step % 2 != 0) {
                    result[holder.index] = values[holder.index].toInt().toChar()
                    try {
                        val cached = MethodLookup.cached(2115236661)
                        ((if (cached == null) MethodLookup.resolve(
                            29 - TextUtils.indexOf("", '0', 0),
                            Color.argb(0, 0, 0, 0) + 6,
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                            -1065380181, false, "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        ) else cached) as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps only the low 16 bits of each long, so any higher bits
                // produced by the key mixing are dropped.
                result[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            View.MeasureSpec.getMode(0) + 30,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                            TextUtils.getOffsetBefore("", 0).toChar(), -1065380181, false, "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The text goes back through the first slot of out; a caller must pass an array with
            // at least one element, or this store throws.
            out[0] = String(result)
        }
    }

    /**
     * Returns the Job from payBill unchanged; continueState is set from continueStep before and
     * after that call, to 32 and then 50 while continueStep stays 1.
     */
    fun onContinueClicked(): Job {
        val i = 2 % 2
        val i1 = continueStep + 31
        continueState = i1 % 128
        val i2 = i1 % 2
        val job = payBill()
        val i3 = continueStep + 49
        continueState = i3 % 128
        val i4 = i3 % 2
        return job
    }

}
