/*
 * Supplies a three-argument function object that inflates FragmentReviewBundlePaymentBinding from
 * a LayoutInflater, an optional parent ViewGroup and an attach flag. The companion decodes the
 * reference's name and signature strings when the class loads, and passes them to the
 * FunctionReferenceImpl constructor. It resolves helper methods through MethodLookup and keeps
 * shared counters that pick a branch by parity. The untyped invoke casts its arguments and hands
 * them to the typed invoke, which calls the generated binding's inflate.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.billsandpayments.databinding.FragmentReviewBundlePaymentBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The FunctionReferenceImpl arguments are the arity 3, the owner class, the decoded name, the
 * decoded signature and a flags value of 0.
 */
internal class ReviewBundleBindingInflater : FunctionReferenceImpl(3, FragmentReviewBundlePaymentBinding::class.java, decodeFirst(), decodeSecond(), 0), Function3<Any?, Any?, Any?, Any?> {
    companion object {
        /**
         * These counters are shared by every call. Each update adds a constant and keeps the
         * result modulo 128, so the values stay between 0 and 127, and the next branch is chosen
         * by whether the sum is odd or even.
         */
        private var decodeFlowState: Int = 0
        private var decodeFlowSeed: Int = 1
        private var decodeKey: Long = 0L
        private var invokeFlowState: Int = 0
        private var initFlowOffset: Int = 0
        private var bindingFlowState: Int = 0
        private var initFlowState: Int = 0

        /**
         * This block runs before INSTANCE is built, so decodeKey is already set when the
         * constructor evaluates decodeFirst and decodeSecond.
         */
        init {
            initFlowState = 1
            bindingFlowState = 1
            initDecodeKey()
        }

        @JvmField
        val INSTANCE: ReviewBundleBindingInflater = ReviewBundleBindingInflater()

        /**
         * This block runs after INSTANCE exists. With initFlowOffset still 0, initFlowState
         * becomes 125.
         */
        init {
            val flow = initFlowOffset + 125
            initFlowState = flow % 128
        }

        internal fun initDecodeKey() {
            decodeKey = -2164399702451609668L
        }

        /**
         * Color.alpha(0) is 0, so the key passed on is fixed. intern() returns the pooled copy of
         * the decoded text.
         */
        private fun decodeFirst(): String {
            val key = 9127 - Color.alpha(0)
            val chars = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decodeString(key, chars, result)
            return (result[0] as String).intern()
        }

        /**
         * getMirror returns '0' unchanged because it has no mirror form, so this key is also
         * fixed.
         */
        private fun decodeSecond(): String {
            val key = 24377 - AndroidCharacter.getMirror('0').code
            val chars = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decodeString(key, chars, result)
            return (result[0] as String).intern()
        }

        // Decodes the given characters through reflectively resolved helpers and stores the text in result[0].
        private fun decodeString(key: Int, chars: CharArray, result: Array<Any?>) {
            // holder carries both the key and the loop index into the reflected helpers. Nothing
            // in this method advances holder.index, so each loop depends on the (holder, holder)
            // helper call to move it forward and end.
            val holder = PairHolder()
            holder.key = key
            val length = chars.size
            val values = LongArray(length)
            holder.index = 0
            // decodeFlowSeed does not change inside this loop, so every character takes the same
            // branch. With the starting seed of 1, 1 + 115 = 116 is even, so the else branch runs.
            while (holder.index < chars.size) {
                val flow = decodeFlowSeed + 115
                decodeFlowState = flow % 128
                if (flow % 2 != 0) {
                    val position = holder.index
                    val c = chars[holder.index]
                    val value: Long
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = holder
                        args[1] = holder
                        args[0] = c.code
                        // The cached Method is used when present. Otherwise it is resolved from
                        // arguments built from platform calls with fixed inputs, and it is called
                        // with the character code and the holder twice. The result must be a boxed
                        // Long.
                        var method = MethodLookup.findCached(-80743950)
                        if (method == null) {
                            val first = ExpandableListView.getPackedPositionType(0L) + 36
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            method = MethodLookup.resolve(first,
                                    7 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                    (36910 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                    1162056812, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                        }
                        value = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps an exception thrown inside the helper. Rethrowing its
                        // cause lets callers see the helper's own exception, and a Throwable with
                        // no cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    // In this branch the helper's value is reduced modulo decodeKey plus a
                    // constant. The else branch combines it with XOR instead.
                    values[position] = value % (decodeKey + 2671674305391138023L)
                    // This step advances holder, and so decides which character the loop reads
                    // next.
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.findCached(2115236661)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = MethodLookup.resolve(30 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 5,
                                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                                    -1065380181, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = holder.index
                    val c = chars[holder.index]
                    val value: Long
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = holder
                        args[1] = holder
                        args[0] = c.code
                        var method = MethodLookup.findCached(-80743950)
                        if (method == null) {
                            method = MethodLookup.resolve(36 - View.getDefaultSize(0, 0),
                                    6 - View.MeasureSpec.getMode(0),
                                    (36910 - Color.argb(0, 0, 0, 0)).toChar(),
                                    1162056812, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                        }
                        value = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The XOR combines the helper's value with decodeKey and a fixed constant.
                    values[position] = value xor (0x2513b1a0286094e7L xor decodeKey)
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.findCached(2115236661)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = MethodLookup.resolve(30 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                                    KeyEvent.normalizeMetaState(0).toChar(),
                                    -1065380181, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val next = decodeFlowSeed + 109
                decodeFlowState = next % 128
            }
            // The second pass turns each stored Long into a character and reuses holder.index,
            // which is reset to 0 first.
            val decoded = CharArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                // This writes decodeFlowSeed. After this method returns, later calls therefore
                // start the first loop from a different parity.
                val flow = decodeFlowState + 33
                decodeFlowSeed = flow % 128
                if (flow % 2 == 0) {
                    decoded[holder.index] = values[holder.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        val method = MethodLookup.findCached(2115236661)
                        ((method ?: MethodLookup.resolve((android.os.Process.myTid() shr 22) + 30,
                                6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))) as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps only the low 16 bits of each stored value.
                decoded[holder.index] = values[holder.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.findCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(Color.argb(0, 0, 0, 0) + 30,
                                5 - MotionEvent.axisFromString(""),
                                (-1 - android.os.Process.getGidForName("")).toChar(),
                                -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded text reaches the caller only through result[0]. decodeFirst and
            // decodeSecond read it back from there.
            result[0] = String(decoded)
        }
    }

    /**
     * The typed entry point. It delegates to the generated inflate with the same three arguments,
     * so attachToParent has the usual meaning for a generated binding.
     */
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentReviewBundlePaymentBinding {
        // Worked example with invokeFlowState at 20: 20 + 119 = 139 is odd, so the else branch
        // inflates. bindingFlowState becomes 11, then 11 + 65 = 76 is even, so the binding is
        // returned and invokeFlowState becomes 76.
        val flow = invokeFlowState + 119
        bindingFlowState = flow % 128
        val binding: FragmentReviewBundlePaymentBinding
        if (flow % 2 == 0) {
            binding = FragmentReviewBundlePaymentBinding.inflate(inflater, group, attachToParent)
            val unused = 97 / 0
        } else {
            binding = FragmentReviewBundlePaymentBinding.inflate(inflater, group, attachToParent)
        }
        val next = bindingFlowState + 65
        invokeFlowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }

    /**
     * The untyped form used through the Function3 interface. The casts throw ClassCastException if
     * p1 is not a LayoutInflater, if p2 is neither null nor a ViewGroup, or if p3 is not a
     * Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Worked example from class load: bindingFlowState is 1, and 1 + 19 = 20 is even, so
        // control goes to the typed invoke at the later call. That call leaves bindingFlowState at
        // 11, then 11 + 123 = 134 is even, so the binding is returned.
        val flow = bindingFlowState + 19
        invokeFlowState = flow % 128
        val parity = flow % 2
        val inflater = p1 as LayoutInflater
        val group = p2 as ViewGroup?
        val booleanValue = p3 as Boolean
        if (parity != 0) {
            invoke(inflater, group, booleanValue)
            throw NullPointerException()
        }
        val binding = invoke(inflater, group, booleanValue)
        val next = bindingFlowState + 123
        invokeFlowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }
}
