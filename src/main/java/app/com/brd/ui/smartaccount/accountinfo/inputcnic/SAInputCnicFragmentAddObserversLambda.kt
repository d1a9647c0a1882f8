/*
 * Suspend lambda that takes a Boolean and, on its first run, copies it onto the binding's tvTerms
 * checked state and then calls the fragment's checkContinueState. invoke(checked, continuation)
 * builds a fresh instance through create, which stores the Boolean in checkedState, and then runs
 * invokeSuspend at once with a successful Unit result, so each value gets its own instance. A run
 * with any label other than zero throws an IllegalStateException whose message comes from the
 * companion's decryptString, which fills a one-slot output array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.smartaccount.accountinfo.inputcnic

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentSaInputCnicBinding
import decoder.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class SAInputCnicFragmentAddObserversLambda(private val fragment: SAInputCnicFragment, continuation: Continuation<*>?) :
    SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Boolean given to this instance by create; invokeSuspend reads it once.
     */
    var checkedState = false
    /**
     * Resumption state; the body never suspends, so only 0 reaches the normal path.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        if (label == 0) {
            // Rethrows any failure carried in result before the view is touched.
            result.getOrThrow()
            val checked = checkedState
            val binding = fragment.binding
            binding.tvTerms.isChecked = checked
            // Runs after the checkbox update so the fragment sees the new checked value.
            fragment.checkContinueState()
            return Unit
        }
        val decryptArr = charArrayOf()
        // Single slot that decryptString fills with the message String, which is then interned
        // before being thrown.
        val output = arrayOfNulls<Any>(1)
        decryptString(13469 - TextUtils.indexOf("", ""), decryptArr, output)
        throw IllegalStateException((output[0] as String).intern())
    }

    operator fun invoke(checked: Boolean, continuation: Continuation<in Unit>): Any? {
        // create returns a new instance holding checked, so this instance's own state is left
        // unchanged.
        val lambda = create(checked, continuation) as SAInputCnicFragmentAddObserversLambda
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invoke(o1: Any?, o2: Any?): Any? {
        // Untyped Function2 entry; a first argument that is not a Boolean fails here with a cast
        // exception.
        return invoke(o1 as Boolean, o2 as Continuation<Unit>)
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val lambda = SAInputCnicFragmentAddObserversLambda(fragment, continuation)
        lambda.checkedState = value as Boolean
        return lambda as Continuation<Unit>
    }

    companion object {
        /**
         * Shared counters that persist across calls; each character and the end of each call
         * update them.
         */
        private var stepIndexA = 0
        private var stepIndexB = 1
        private var seed: Long = -8596099855768500683L

        // Decodes an encrypted string; each char is transformed through a reflectively resolved method.
        private fun decryptString(decryptKey: Int, input: CharArray, output: Array<Any?>) {
            // PairHolder carries the key and the running index, and the same object goes to both
            // resolved methods; the loops never increment index themselves, so they end only if
            // those methods advance it.
            val p = PairHolder()
            p.key = decryptKey
            val length = input.size
            // One long per input char, built in the first pass and narrowed to a char in the
            // second.
            val permuted = LongArray(length)
            p.index = 0
            while (p.index < input.size) {
                // Example: with stepIndexB at 1, step is 90, which is even, so the xor branch
                // below is taken.
                val step = stepIndexB + 89
                stepIndexA = step % 128
                val position = p.index
                val c = input[p.index]
                val value: Long = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = p
                    args[1] = p
                    // First resolved method gets the char code and the holder twice, and must
                    // return a Long.
                    args[0] = c.code
                    // The cache is tried first; resolve runs only when it has no entry.
                    var method = MethodLookup.getCached(-80743950)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodLookup.resolve(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 37,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                            (36909 - MotionEvent.axisFromString("")).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(java.lang.Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException, so the underlying
                    // cause is rethrown when present.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The parity of step picks multiplying by, or xoring with, a mix of seed and the
                // constant.
                if (step % 2 != 0) {
                    permuted[position] = value * (seed or 0x2513b1a0286094e7L)
                } else {
                    permuted[position] = value xor (seed xor 0x2513b1a0286094e7L)
                }
                try {
                    // Second resolved method gets the holder twice; its return value is ignored.
                    val args = arrayOf<Any?>(p, p)
                    var method = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.resolve(
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 29,
                            6 - Color.red(0),
                            View.MeasureSpec.getMode(0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val decrypted = CharArray(length)
            p.index = 0
            while (p.index < input.size) {
                stepIndexA = (stepIndexB + 55) % 128
                // Narrowing to Int and then Char keeps only the low 16 bits of each long.
                decrypted[p.index] = permuted[p.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(p, p)
                    var method = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            30 - KeyEvent.keyCodeFromString(""),
                            Color.green(0) + 6,
                            Color.green(0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val s = String(decrypted)
            // Sets stepIndexB from stepIndexA for the next call.
            stepIndexB = (stepIndexA + 93) % 128
            output[0] = s
        }
    }
}
