/*
 * A zero-argument function reference bound to a ConfirmAddressFragment which, when invoked, calls
 * navigateBack on that fragment. The reference's owner is the ExtFragmentKt class, and its name
 * and signature strings are produced by decodeFirst and decodeSecond when the reference is
 * constructed. Both of those go through decryptChars, which turns a char array into text using
 * reflectively resolved helper methods that share a PairHolder state.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.confirmaddress

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.extensions.navigateBack

import java.lang.reflect.Method

import reflect.MethodLookup
import app.reflect.PairHolder

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The base class gets arity 0, the bound receiver, the owner class, the decoded name and
 * signature, and the flag value 9, so reflection over this reference describes the ExtFragmentKt
 * function.
 */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal class NavigateBackReference(
    receiver: Any?
) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeFirst(), decodeSecond(),
    9
), Function0<Any?> {
    override fun invoke() {
        2 % 2
        // counter is only read in this class and starts at 0, so i1 is 107; 107 % 128 is stored in
        // cursor and i2 is 1, which means the throw below is not reached.
        val i1 = counter + 107
        cursor = i1 % 128
        val i2 = i1 % 2
        navigate()
        if (i2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The receiver must be a ConfirmAddressFragment, or the cast fails with ClassCastException
     * before any navigation happens.
     */
    fun navigate() {
        2 % 2
        val i1 = counter + 113
        cursor = i1 % 128
        // With counter at 0, i1 is 113, which is odd, so control skips this branch and reaches the
        // navigateBack call below.
        if (i1 % 2 == 0) {
            (receiver as ConfirmAddressFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as ConfirmAddressFragment).navigateBack()
        // 31 is odd, so with counter at 0 the method returns normally after navigating.
        val i2 = counter + 31
        cursor = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * decodeCounter and decodeCursor are rewritten modulo 128 inside the decode loops, and key
         * is mixed into every decoded value.
         */
        private var decodeCounter = 0
        private var decodeCursor = 1
        private var counter = 0
        private var key = -812959303183060636L
        private var cursor = 1

        private fun decodeFirst(): String {
            val result = arrayOfNulls<Any>(1)
            // Any fade duration below 65536 ms shifts to 0, which leaves the seed at 14717.
            decryptChars(14717 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(), result)
            return (result[0] as String).intern()
        }

        private fun decodeSecond(): String {
            val result = arrayOfNulls<Any>(1)
            // Any touch slop below 256 shifts to 0, which leaves the seed at 60521.
            decryptChars((ViewConfiguration.getTouchSlop() shr 8) + 60521, charArrayOf(), result)
            return (result[0] as String).intern()
        }

        // Decodes the chars through reflectively resolved helpers and stores the text in result[0]
        private fun decryptChars(seed: Int, chars: CharArray, result: Array<Any?>) {
            2 % 2
            val state = PairHolder()
            state.key = seed
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val i1 = decodeCounter + 51
                decodeCursor = i1 % 128
                i1 % 2
                val index = state.index
                val c = chars[state.index]
                val value: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // Helper methods are looked up by numeric id and resolved only on a cache
                    // miss, so later characters reuse the first resolution.
                    var method = MethodLookup.getCached(-80743950)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            MotionEvent.axisFromString("") + 37,
                            6 - Color.green(0),
                            (36910 - Color.red(0)).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    // The helper is static because the receiver is null. It takes the char code
                    // plus the shared state and must return a Long.
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception, so its cause is rethrown to surface
                    // the helper's own error.
                    throw e.cause ?: e
                }
                // The helper's output is XORed with key and a fixed constant before it is stored
                // for this character.
                decoded[index] = value xor (key xor 0x2513b1a0286094e7L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            ExpandableListView.getPackedPositionType(0L) + 30,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decodedChars = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val i1 = decodeCursor + 21
                decodeCounter = i1 % 128
                i1 % 2
                // Each long is cut to its low 16 bits through toInt().toChar().
                decodedChars[state.index] = decoded[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        val i3 = 29 - TextUtils.indexOf("", '0', 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        // AudioTrack.getMaxVolume() is turned into a sign of 1, 0 or -1, so the
                        // second resolve argument is 6, 5 or 4.
                        val sign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                        method = MethodLookup.resolve(
                            i3,
                            sign + 5,
                            Color.green(0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the finished text from result[0] and interns it.
            result[0] = String(decodedChars)
        }
    }
}
