/*
 * Wraps the fragment's navigateBack extension as a no-argument callable bound to one receiver, for
 * code that expects a Function0. Calling invoke forwards straight to the receiver's navigateBack.
 * The reference's name and signature strings are rebuilt at construction by the companion's
 * decodeName. decodeName runs two passes over a character array, calling helper methods looked up
 * through MethodLookup. The passes share a PairHolder cursor and two counters that persist across
 * every call.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.amountcomment

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.MethodLookup
import app.reflect.PairHolder

// Bound reference to the fragment's navigateBack extension; name and signature are stored encoded.
internal class NavigateBackCallback(obj: Any?) : AdaptedFunctionReference(
    0,
    obj,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeName(TextUtils.lastIndexOf("", '0') + 20478, charArrayOf()),
    decodeName(31237 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf()),
    9
), Function0<Any?> {

    /**
     * Hands back Unit after forwarding, so callers typed as Function0<Any?> get no useful value.
     */
    override fun invoke() {
        navigateBack()
    }

    /**
     * Throws ClassCastException if the bound receiver is not an
     * AmountCommentDigitalChequeFragment.
     */
    fun navigateBack() {
        (receiver as AmountCommentDigitalChequeFragment).navigateBack()
    }

    companion object {
        /**
         * The two counters are shared by every decode call. Each pass writes the other one, so the
         * branch a call takes depends on earlier calls.
         */
        private var cipherCounterA = 0
        private var cipherCounterB = 1
        /**
         * Mixed with fixed constants in the first pass to form the multiplier or XOR mask.
         */
        private val cipherSeed = -6241242996676625571L

        /**
         * Uses a one-slot array so that decode can return its String through a parameter.
         */
        private fun decodeName(key: Int, chars: CharArray): String {
            val out = arrayOfNulls<Any>(1)
            decode(key, chars, out)
            // The cast holds because decode always stores a String in out[0]. intern returns the
            // pooled instance.
            return (out[0] as String).intern()
        }

        // Decodes the characters through reflectively resolved steps and stores the result in out[0].
        private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
            // The holder carries the key and the shared loop index into each reflective helper
            // call.
            val holder = PairHolder()
            holder.key = key
            val length = chars.size
            val values = LongArray(length)
            holder.index = 0
            // Nothing in this method increments holder.index. The loop only ends if the invoked
            // helper advances it.
            while (holder.index < chars.size) {
                // The branch is chosen from cipherCounterA, which this loop never changes, so
                // every character in one call takes the same branch. For example, A=0 gives step
                // 79, which is odd, so the XOR branch runs.
                val step = cipherCounterA + 79
                cipherCounterB = step % 128
                if (step % 2 == 0) {
                    val position = holder.index
                    val c = chars[holder.index]
                    val encoded = try {
                        // The cached lookup by id is tried first. The resolveMethod call builds
                        // the method only when the cache returns null.
                        val method = MethodLookup.getCachedMethod(-80743950)
                            ?: MethodLookup.resolveMethod(
                                TextUtils.getTrimmedLength("") + 36,
                                AndroidCharacter.getMirror('0').code - 42,
                                (36910 - TextUtils.getTrimmedLength("")).toChar(), 1162056812, false, "",
                                arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, c.code, holder, holder) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException. Rethrowing the
                        // cause surfaces the helper's real exception.
                        throw e.cause ?: e
                    }
                    // Long multiplication wraps silently on overflow. Only the low bits survive
                    // the later Char conversion.
                    values[position] = encoded * (cipherSeed - 2671674305391138023L)
                    // This second helper call is the step expected to move holder.index on.
                    try {
                        val method = MethodLookup.getCachedMethod(2115236661)
                            ?: MethodLookup.resolveMethod(
                                30 - Color.argb(0, 0, 0, 0), Color.blue(0) + 6,
                                View.getDefaultSize(0, 0).toChar(), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = holder.index
                    val c = chars[holder.index]
                    val encoded = try {
                        val method = MethodLookup.getCachedMethod(-80743950)
                            ?: MethodLookup.resolveMethod(
                                Color.argb(0, 0, 0, 0) + 36, Color.green(0) + 6,
                                (36910 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(), 1162056812, false,
                                "", arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, c.code, holder, holder) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This is the odd-step variant of the first pass: it XORs instead of
                    // multiplying.
                    values[position] = encoded xor (cipherSeed xor 0x2513B1A0286094E7L)
                    try {
                        var method = MethodLookup.getCachedMethod(2115236661)
                        if (method == null) {
                            // Only the sign of elapsedRealtime feeds the first resolveMethod
                            // argument.
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MethodLookup.resolveMethod(
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 29,
                                6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // An empty input array skips both loops and yields an empty string.
            val result = CharArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                // The second pass sets cipherCounterA from cipherCounterB. For example, B=79 gives
                // A=(79+87)%128=38 here, and the write at the end of the iteration then sets A to
                // 54.
                val step = cipherCounterB + 87
                cipherCounterA = step % 128
                // Keeps only the low 16 bits of each computed value as the output character.
                result[holder.index] = values[holder.index].toInt().toChar()
                try {
                    val method = MethodLookup.getCachedMethod(2115236661)
                        ?: MethodLookup.resolveMethod(
                            TextUtils.indexOf("", "") + 30, 6 - View.MeasureSpec.getSize(0),
                            (-1 - MotionEvent.axisFromString("")).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This overrides the earlier write to A, so the next call starts its first pass
                // with A=(B+103)%128.
                val nextStep = cipherCounterB + 103
                cipherCounterA = nextStep % 128
            }
            // Publishes the result through the caller-supplied slot.
            out[0] = String(result)
        }
    }
}
