/*
 * Builds the navigation actions that lead away from the recommendations screen. One action goes to
 * the investing schemes screen with no arguments, and one goes to the invest screen carrying a
 * SchemeModel. The nested data class gives the action id and packs the model into a Bundle, using
 * putParcelable or putSerializable depending on which interface SchemeModel implements. Bundle
 * keys and toString text are built at call time by decodeString, which fills in characters through
 * reflectively resolved methods that MethodLookup caches. Counters in both companion objects are
 * shared across calls and kept below 128 by taking each new step modulo 128.
 */
package app.com.brd.ui.account.wealthmanagement.recommendations

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.wealthmanagement.custommodel.SchemeModel
import app.reflect.CharPermuter
import cipher.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor is private, so callers reach the actions only through the companion factory
 * methods.
 */
class RecommendationsFragmentDirections private constructor() {
    /**
     * Equality, hash code and string form depend only on schemeModel, so two actions built from
     * equal models compare equal.
     */
    private data class ActionRecommendationsFragmentToInvestFragment(val schemeModel: SchemeModel) : NavDirections {
        /**
         * Each read updates the shared stepCount from stepState. The returned value is the fixed
         * resource id for this action.
         */
        override val actionId: Int get(){val check = 2 % 2
        val step =stepState + 109
        stepCount = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return R.id.action_recommendationsFragment_to_investFragment
    }

        /**
         * A new Bundle is built on every read.
         */
        override val arguments: Bundle get(){val check = 2 % 2
            val bundle = Bundle()
            // Parcelable is checked first, so a SchemeModel class that implements both interfaces
            // is stored through putParcelable.
            if (Parcelable::class.java.isAssignableFrom(SchemeModel::class.java)) {
                val step =stepCount + 5
                stepState = step % 128
                val o1: Any?
                if (step % 2 != 0) {
                    Gravity.getAbsoluteGravity(1, 1)
                    val chars = charArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decodeString(0, chars, out)
                    o1 = out[0]
                } else {
                    val offset = Gravity.getAbsoluteGravity(0, 0) + 1
                    val chars = charArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decodeString(offset, chars, out)
                    o1 = out[0]
                }
                // The cast assumes decodeString put a String in out[0]. Anything else raises
                // ClassCastException.
                bundle.putParcelable((o1 as String).intern(), schemeModel as Parcelable)

            } else if (Serializable::class.java.isAssignableFrom(SchemeModel::class.java)) {

                val step =stepCount + 65
                stepState = step % 128
                val o1: Any?
                if (step % 2 != 0) {
                    val offset = 0 % TextUtils.getTrimmedLength("")
                    val chars = charArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decodeString(offset, chars, out)
                    o1 = out[0]
                } else {
                    val offset = TextUtils.getTrimmedLength("") + 1
                    val chars = charArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decodeString(offset, chars, out)
                    o1 = out[0]
                }
                bundle.putSerializable((o1 as String).intern(), schemeModel as Serializable)

            } else {
                // This branch runs only when SchemeModel implements neither interface. The message
                // is the class name followed by the decoded text.
                val offset = TextUtils.indexOf("", "", 0) + 1
                val chars = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeString(offset, chars, out)
                throw UnsupportedOperationException(SchemeModel::class.java.name.plus(((out[0] as String).intern())))
            }
            return bundle
        }

        override fun toString(): String {
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an Int, so the offset works
            // out to -16777215 + 16777216 = 1.
            val prefixOffset = -16777215 - Color.rgb(0, 0, 0)
            val prefixChars = charArrayOf()
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(prefixOffset, prefixChars, prefixOut)
            val st = (prefixOut[0] as String).intern()
            val sTaRt = SystemClock.elapsedRealtimeNanos()
            // The suffix offset is the sign of the boot clock. For example, 5,000,000 ns gives 1,
            // zero gives 0 and a negative value gives -1.
            val i2 = if (sTaRt < 0L) -1 else if (sTaRt == 0L) 0 else 1
            val chars = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeString(i2, chars, out)
            // The result is the decoded prefix, then the model's own toString output, then the
            // decoded suffix.
            val builder = StringBuilder(st).append(schemeModel)
            val s1 = builder.append((out[0] as String).intern()).toString()
            val step =stepState + 75
            stepCount = step % 128
            if (step % 2 == 0) {
                val i4 = 85 / 0
            }
            return s1
        }

        /**
         * This delegates to schemeModel.hashCode(), which keeps it consistent with equals
         * comparing only schemeModel.
         */
        override fun hashCode(): Int {val check = 2 % 2
            val step =stepCount + 21
            stepState = step % 128
            val result = schemeModel.hashCode()
            val nextStep = stepCount + 55
            stepState = nextStep % 128
            if (nextStep % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * The check order is identity first, then type, then model equality. Kotlin's != on
         * schemeModel calls SchemeModel.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val step =stepState + 49
                stepCount = step % 128
                if (step % 2 != 0) {
                    return true
                }
                return true
            }
            if (other !is ActionRecommendationsFragmentToInvestFragment) {
                val step =stepCount + 25
                stepState = step % 128
                val fragment = step % 2
                if (fragment == 0) {
                    return false
                }
                return false
            }
            if (schemeModel != other.schemeModel) {
                return false
            }
            return true
        }

        /**
         * These fields belong to the companion, so every instance of the action class reads and
         * writes the same counters.
         */
        private companion object {
            private val NAME_BYTES = byteArrayOf()
            private const val NAME_OFFSET = 255
            private var decodeLoopCounter = 0
            private var decodeExitCounter = 1
            private var stepState = 0
            private var stepCount = 1
            /**
             * The key is XORed with another constant before it is passed to CharPermuter.prepare.
             * It is also passed unchanged as the third argument to each per-character call.
             */
            private const val CIPHER_KEY = -4503956878989609565L

            // Decodes an obfuscated string; the first four characters act as key and are dropped from the result.
            private fun decodeString(offset: Int, chars: CharArray, out: Array<Any?>) {
                // The loop body only reads state.index, so the loop ends only if the second
                // reflective call, which receives state twice, moves state.index forward.
                val state = CharPermuter()
                val decoded = CharPermuter.prepare(CIPHER_KEY xor -0x25bb913bc27165a8L, chars, offset)
                state.index = 4
                while (state.index < decoded.size) {
                    val step = decodeLoopCounter + 53
                    decodeExitCounter = step % 128
                    state.position = state.index - 4
                    val index = state.index
                    // Each character from index 4 onward is XORed with one of the first four,
                    // chosen by index % 4. For example, index 6 uses the character at index 2.
                    val value = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                    val position = state.position.toLong()
                    val key = CIPHER_KEY
                    val charValue: Char = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = key
                        args[1] = position
                        args[0] = value
                        // The method is cached under a fixed id. Only on a miss is it resolved,
                        // with a name from decodeName and three long parameter types.
                        var method = MethodLookup.getCached(-212998403)
                        if (method == null) {
                            val first = 106 - Color.blue(0)
                            val second = TextUtils.getOffsetAfter("", 0) + 6
                            val symbol = (Color.red(0) + 53785).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.resolve(first, second, symbol, 1294041955, false, decodeName(b, b1.toInt(), b1),
                                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The result is written back into the same array. Later iterations read only
                    // positions 0 to 3 as key characters, so overwriting earlier positions does
                    // not disturb them.
                    decoded[index] = charValue
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.getCached(1863778244)
                        if (method == null) {
                            method = MethodLookup.resolve(60 - (ViewConfiguration.getTapTimeout() shr 16),
                                    6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (43248 - TextUtils.indexOf("", '0', 0, 0)).toChar(), -780494246, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
                // The first four key characters are left out of the result. An array shorter than
                // 4 gives a negative length, and the String constructor throws.
                val result = String(decoded, 4, decoded.size - 4)
                val step = decodeExitCounter + 115
                // This updates decodeLoopCounter, which is used for the next call's first step.
                decodeLoopCounter = step % 128
                out[0] = result
            }

            // Builds a lookup name from NAME_BYTES; each byte maps to the character of the same unsigned value.
            private fun decodeName(b: Byte, i: Int, b1: Byte): String {
                // With the only shown call, b, i and b1 are all 0. So value starts at 67, last is
                // 0 and a single byte is produced.
                var value = 67 - i * 4
                val bytes = NAME_BYTES
                var index = b1 * 2 + 4
                val last = b * 2
                val result = ByteArray(last + 1)
                var pos = -1
                if (bytes == null) {
                    index++
                    value += -last
                }
                // Each pass writes the current value and then subtracts the next byte of
                // NAME_BYTES. When last is 0, the loop returns on its first pass without indexing
                // NAME_BYTES.
                while (true) {
                    pos++
                    result[pos] = value.toByte()
                    if (pos == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    val delta = -bytes[index]
                    index++
                    value += delta
                }
            }
        }
    }

    companion object {
        private var initSeed = 1
        private var directionsCounter = 0
        private var directionsState = 1
        private var initCounter = 0

        init {
            // With initSeed at 1, this sets initCounter to (1 + 25) % 128 = 26 when the companion
            // loads.
            val step = initSeed + 25
            initCounter = step % 128
        }

        /**
         * This returns an ActionOnlyNavDirections, which carries the fixed action id and no
         * arguments.
         */
        fun actionRecommendationsFragmentToInvestingSchemesFragment(): NavDirections {val check = 2 % 2
            val `object`: NavDirections = ActionOnlyNavDirections(R.id.action_recommendationsFragment_to_investingSchemesFragment)
            val step =directionsCounter + 37
            directionsState = step % 128
            if (step % 2 == 0) {
                val i2 = 78 / 0
            }
            return `object`
        }

        /**
         * A new action object wrapping the given model is created on every call. The parity check
         * on the step returns the same object on both paths.
         */
        fun actionRecommendationsFragmentToInvestFragment(schemeModel: SchemeModel): NavDirections {val check = 2 % 2
            val getSchemeModel: NavDirections = ActionRecommendationsFragmentToInvestFragment(schemeModel)
            val step =directionsCounter + 13
            directionsState = step % 128
            if (step % 2 == 0) {
                return getSchemeModel
            }
            return getSchemeModel
        }
    }
}
