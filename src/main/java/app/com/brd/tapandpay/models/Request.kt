/*
 * Wraps one non-null request string that Gson maps from the JSON key in its SerializedName
 * annotation, with data-class style accessor, copy, component1, equals, hashCode and toString.
 * Most members step the companion counters flowState and stateIndex modulo 128, and all instances
 * share them. toString surrounds the value with a prefix and a suffix from decrypt. decrypt turns
 * each input char into a long through a reflected call, XORs it with keyLong and a constant, and
 * narrows the results back to chars. The companion init sets keyLong before decrypt can be
 * reached.
 */
package app.com.brd.tapandpay.models

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method

class Request(
    @field:SerializedName("Request")
    private val requestField: String
) {
    /**
     * Returns the wrapped string unchanged. Worked example from the initial stateIndex of 1:
     * flowState becomes 94, then stateIndex becomes (94 + 95) % 128 = 61.
     */
    val request: String
        get() {
            val step = stateIndex + 93
            flowState = step % 128
            val value = requestField
            val next = flowState + 95
            stateIndex = next % 128
            return value
        }

    override fun toString(): String {
        val value = requestField
        val prefixSeed = 24281 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val prefixOut = arrayOfNulls<Any>(1)
        decrypt(prefixSeed, charArrayOf(), prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(value)
        // For any long-press timeout below 65536 ms the shift gives 0, so the suffix seed is
        // 44159.
        val suffixSeed = 44159 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val suffixOut = arrayOfNulls<Any>(1)
        decrypt(suffixSeed, charArrayOf('\u3a1f'), suffixOut)
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        val step = stateIndex + 7
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    override fun hashCode(): Int {
        val step = flowState + 125
        stateIndex = step % 128
        // requestField is non-null, so the hash is String.hashCode of the value, consistent with
        // equals comparing that same field.
        val hash = requestField.hashCode()
        val next = stateIndex + 97
        flowState = next % 128
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Request) return false
        // Two Requests are equal exactly when their strings are equal by content.
        if (requestField == other.requestField) {
            val step = stateIndex + 99
            flowState = step % 128
            return true
        }
        val step = flowState + 71
        stateIndex = step % 128
        return false
    }

    /**
     * With no argument, the copy wraps the same string and so equals this instance.
     */
    fun copy(request: String = this.requestField): Request {
        val copied = Request(request)
        val step = flowState + 35
        stateIndex = step % 128
        if (step % 2 == 0) {
            val crash = 5 / 0
        }
        return copied
    }

    /**
     * Lets callers destructure, as in val (value) = request, and yields the same string as the
     * request getter.
     */
    operator fun component1(): String {
        val step = flowState + 31
        stateIndex = step % 128
        val value = requestField
        val next = stateIndex + 109
        flowState = next % 128
        return value
    }

    companion object {
        private var stepCounterA: Int = 0
        private var stepCounterB: Int = 1
        private var stateIndex: Int = 1
        /**
         * initKeyLong sets this value. decrypt XORs it with a constant and applies the result to
         * every decoded long.
         */
        private var keyLong: Long = 0
        private var flowState: Int = 0
        private var altStateIndex: Int = 0
        private var creationState: Int = 1

        /**
         * Runs once, on first use of the companion. Worked example: altStateIndex 0 gives a step
         * of 45, so creationState becomes 45.
         */
        init {
            initKeyLong()
            val step = altStateIndex + 45
            creationState = step % 128
            if (step % 2 == 0) {
                val crash = 72 / 0
            }
        }

        // Decodes the given chars with the seed through reflected calls and stores the result in os[0].
        private fun decrypt(
            seed: Int,
            cs: CharArray,
            os: Array<Any?>
        ) {
            // om carries the seed and the current index, and both reflected methods receive it.
            // The loops never increment om.index themselves, so the second method must advance it
            // for either loop to end.
            val om = PairHolder()
            om.seed = seed
            val length = cs.size
            val lArr = LongArray(length)
            om.index = 0
            while (om.index < cs.size) {
                val step = stepCounterB + 3
                stepCounterA = step % 128
                // The index is captured before the call because the call receives om and may
                // change om.index; the store below uses this captured slot.
                val position = om.index
                val c = cs[om.index]
                val longValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = om
                    args[1] = om
                    args[0] = c.code
                    var method: Any? = MethodLookup.cached(-80743950)
                    if (method == null) {
                        method = MethodLookup.load(
                            36 - KeyEvent.keyCodeFromString(""),
                            6 - TextUtils.getCapsMode("", 0, 0), (Color.red(0) + 36910).toChar(), 1162056812, false,
                            "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }
                // Each long is XORed with the same mask made from keyLong, so only the per-char
                // values from the call differ between positions.
                lArr[position] = longValue xor (keyLong xor 0x2513b1a0286094e7L)
                try {
                    val args0: Array<Any?> = arrayOf(om, om)
                    var method: Any? = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.load(
                            (ViewConfiguration.getTapTimeout() shr 16) + 30,
                            View.getDefaultSize(0, 0) + 6, Color.green(0).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args0)
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }
            }

            val csArr = CharArray(length)
            om.index = 0
            while (om.index < cs.size) {
                val step = stepCounterB + 37
                stepCounterA = step % 128
                // toInt then toChar keeps only the low 16 bits of each decoded long.
                csArr[om.index] = lArr[om.index].toInt().toChar()
                try {
                    val args0: Array<Any?> = arrayOf(om, om)
                    var method: Any? = MethodLookup.cached(2115236661)
                    if (method == null) {
                        val first = 30 - TextUtils.indexOf("", "", 0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.load(
                            first,
                            6 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            -1065380181, false,
                            "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args0)
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }
                val next = stepCounterA + 67
                stepCounterB = next % 128
            }

            // An empty cs skips both loops, so the result has as many chars as cs.
            os[0] = String(csArr)
        }

        internal fun initKeyLong() {
            keyLong = -5173360657934864687L
        }
    }
}
