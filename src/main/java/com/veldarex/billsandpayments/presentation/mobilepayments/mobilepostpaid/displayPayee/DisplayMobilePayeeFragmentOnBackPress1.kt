/*
 * Acts as a bound, no-argument reference to a fragment extension function that serves as the
 * screen's back action. invoke delegates to performBack, which casts the bound receiver to
 * DisplayMobilePayeeFragment and calls navigateBack. The name and signature given to
 * AdaptedFunctionReference come from decryptInterned while the object is being constructed.
 * decrypt permutes its input, then rewrites each char after the first four through two
 * reflectively resolved static methods. Companion counters are shared by all instances and advance
 * on every call.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.CharPermuter
import reflect.MethodLookup

// Back-press callback bound to the fragment; the reference name and signature are decoded when it is built.
internal class DisplayMobilePayeeFragmentOnBackPress1(boundReceiver: Any?) : AdaptedFunctionReference(
    0,
    boundReceiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decryptInterned(1 - Color.argb(0, 0, 0, 0), charArrayOf()),
    decryptInterned(-Process.getGidForName(""), charArrayOf()),
    9
), () -> Any? {

    override fun invoke(): Any? {
        // Starting from invokeParity 1, step is 48, so invokeCounter becomes 48. Neither parity
        // branch changes the result.
        val step = invokeParity + 47
        invokeCounter = step % 128
        if ((step % 2 == 0)) {
        } else {
        }
        performBack()
        val unit = Unit
        val nextStep = invokeCounter + 49
        invokeParity = nextStep % 128
        if ((nextStep % 2 == 0)) {
        } else {
        }
        // Returns Unit because the reference type is () -> Any? while the wrapped function returns
        // nothing.
        return unit
    }

    /**
     * The bound receiver must be a DisplayMobilePayeeFragment; any other receiver throws
     * ClassCastException before any navigation happens.
     */
    fun performBack() {
        val step = invokeCounter + 45
        invokeParity = step % 128
        if ((step % 2 == 0)) {
        } else {
        }
        (receiver as DisplayMobilePayeeFragment).navigateBack()
        val nextStep = invokeCounter + 69
        invokeParity = nextStep % 128
        if ((nextStep % 2 == 0)) {
        } else {
        }
    }

    /**
     * Everything here is static to the class, so all instances and both decode calls read and
     * update the same counters and key.
     */
    private companion object {
        private val nameBytes = byteArrayOf()
        private val nameSeed = 112

        private var decryptCounter = 0
        private var decryptParity = 1
        private var invokeCounter = 0
        private var invokeParity = 1

        /**
         * Mixed with a constant to seed the permutation, and also passed unchanged to every
         * per-char call in decrypt.
         */
        private var cipherKey = -9172195075192925299L

        private fun decryptInterned(key: Int, data: CharArray): String {
            val out = arrayOfNulls<Any>(1)
            decrypt(key, data, out)
            // Interning returns the canonical String instance, so equal decoded names share one
            // object.
            return (out[0] as String).intern()
        }

        // Decodes the encoded chars; the text after the first four chars is stored in out[0].
        private fun decrypt(key: Int, data: CharArray, out: Array<Any?>) {
            val cursor = CharPermuter()
            // The key argument selects how the chars are permuted. The first four permuted chars
            // then act as a repeating mask for the rest.
            val chars = CharPermuter.permute(cipherKey xor -0x25bb913bc27165a8L, data, key)
            cursor.position = 4
            val step = decryptCounter + 71
            decryptParity = step % 128
            if ((step % 2 == 0)) {
            }
            // Nothing in this loop changes cursor.position except the second reflective call, so
            // the loop relies on that call to move it forward.
            while (cursor.position < chars.size) {
                val loopStep = decryptParity + 121
                decryptCounter = loopStep % 128
                if ((loopStep % 2 == 0)) {
                } else {
                }
                cursor.offset = cursor.position - 4
                val index = cursor.position
                // Each char is XORed with the mask char at position % 4; for example, position 9
                // uses mask char 1.
                val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val seed = cipherKey
                val charValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = seed
                    args[1] = offset
                    args[0] = mixed
                    var method: Any? = MethodLookup.cached(-212998403)
                    // When MethodLookup.cached returns null, the method is resolved from the
                    // computed keys and three long parameter types.
                    if (method == null) {
                        val firstKey = 106 - Color.blue(0)
                        val secondKey = ExpandableListView.getPackedPositionChild(0L) + 7
                        val marker = (53785 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            firstKey, secondKey, marker, 1294041955, false,
                            methodName(zero, zero.toShort(), zero.toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException. Rethrowing the
                    // cause surfaces the underlying error instead.
                    throw (e.cause ?: e)
                }
                // The reflective result replaces the char in place, so later positions see already
                // decoded chars only at their own index.
                chars[index] = charValue
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val firstKey = 60 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val secondKey = 6 - Color.argb(0, 0, 0, 0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.resolve(
                            firstKey, secondKey,
                            (43250 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }
            }
            // Drops the four mask chars, so the permuted input must hold at least four chars.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a lookup name from the encoded byte table.
        private fun methodName(seed: Byte, length: Short, shift: Short): String {
            // Writes value as the first byte. Each further byte is the previous value minus the
            // next source byte, stopping after last + 1 bytes. With length 0, as called above, one
            // byte is written and source is never read.
            var value = 67 - shift * 4
            val source = nameBytes
            val doubled = length * 2
            var sourceIndex = 4 - seed * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written: Int
            if (source == null) {
                sourceIndex++
                value = -value + last
                written = 0
            } else {
                written = 0
            }
            while (true) {
                result[written] = value.toByte()
                if (written == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = source[sourceIndex]
                written++
                sourceIndex++
                value = -next + value
            }
        }
    }
}
