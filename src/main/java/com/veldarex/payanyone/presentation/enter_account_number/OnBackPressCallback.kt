/*
 * Packages back navigation for EnterAccountNumberFragment as a zero-argument Kotlin function
 * reference. The superclass receives the receiver, the ExtFragmentKt owner class, and name and
 * signature strings that decode builds at construction. Calling invoke runs goBack, which casts
 * the receiver and calls navigateBack on it. The companion counters are updated modulo 128 around
 * each call.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import decoder.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.math.sign

/**
 * The leading 0 is the arity and matches the argument-less invoke. The receiver must be an
 * EnterAccountNumberFragment, or goBack fails with ClassCastException.
 */
internal class OnBackPressCallback(receiver: Any) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decode(TextUtils.indexOf("", "", 0, 0) + 29243, charArrayOf()).intern(),
    decode(11288 - ViewConfiguration.getGlobalActionKeyTimeout().sign, charArrayOf()).intern(),
    9
), () -> Any? {

    override fun invoke() {
        val counter = invokeState + 21
        invokeCounter = counter % 128
        goBack()
        if (counter % 2 != 0) {
            18 / 0
        }
        invokeState = (invokeCounter + 45) % 128
    }

    private fun goBack() {
        val counter = invokeState + 11
        invokeCounter = counter % 128
        (receiver as EnterAccountNumberFragment).navigateBack()
        if (counter % 2 != 0) {
            63 / 0
        }
        invokeCounter = (invokeState + 1) % 128
    }

    companion object {
        // Padding counters; they never change what the callback does.
        private var decodeBase = 0
        private var decodeState = 1
        private var decodeSeed = 8266370033965847558L
        private var invokeState = 1
        private var invokeCounter = 0

        // Decodes an obfuscated string through reflectively resolved helpers.
        private fun decode(key: Int, chars: CharArray): String {
            // PairHolder carries the key and the running index through both passes and is handed
            // to the reflective helpers.
            val state = PairHolder()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            val decoded = CharArray(length)
            state.index = 0
            try {
                while (state.index < chars.size) {
                    val position = state.index
                    val c = chars[state.index]
                    // The method from getCached is used when it is non-null; otherwise resolve
                    // supplies it. Its parameter types Int, Any, Any must match the call below,
                    // which passes the char code and then the state twice.
                    val transform = (MethodLookup.getCached(-80743950) ?: MethodLookup.resolve(
                        TextUtils.indexOf("", '0', 0, 0) + 37,
                        5 - ExpandableListView.getPackedPositionChild(0L),
                        (View.resolveSizeAndState(0, 0, 0) + 36910).toChar(),
                        1162056812,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )) as Method
                    // Method.invoke with a null target only works for a static method. The boxed
                    // result is cast to Long.
                    val value = transform.invoke(null, c.code, state, state) as Long
                    // Each raw value is masked with decodeSeed xor a fixed constant. decodeSeed is
                    // never reassigned in this class, so the mask is the same on every call.
                    values[position] = value xor (decodeSeed xor 0x2513b1a0286094e7L)
                    val advance = (MethodLookup.getCached(2115236661) ?: MethodLookup.resolve(
                        ExpandableListView.getPackedPositionForChild(0, 0).sign + 31,
                        KeyEvent.keyCodeFromString("") + 6,
                        (1 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    // Nothing else in this loop changes state.index, so the loop can only end
                    // through this call.
                    advance.invoke(null, state, state)
                }
                // Resets the shared index so the second pass starts again at the first element.
                state.index = 0
                while (state.index < chars.size) {
                    decodeState = (decodeBase + 63) % 128
                    // toInt().toChar() keeps only the low 16 bits of each masked Long.
                    decoded[state.index] = values[state.index].toInt().toChar()
                    val advance = (MethodLookup.getCached(2115236661) ?: MethodLookup.resolve(
                        30 - TextUtils.getOffsetBefore("", 0),
                        6 - TextUtils.getTrimmedLength(""),
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    advance.invoke(null, state, state)
                }
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the original error. A throwable with no cause is
                // rethrown as it is.
                throw e.cause ?: e
            }
            val result = String(decoded)
            val counter = decodeBase + 121
            decodeState = counter % 128
            if (counter % 2 == 0) {
                31 / 0
            }
            return result
        }
    }
}
