/*
 * A view model whose resend action moves a shared counter and re-enters the pay flow with false.
 * Its companion holds shared static counters and a key used by a private string decoder. The
 * decoder runs the encoded chars through CharPermuter.decode, then walks them from index 4 and
 * replaces each char with the result of a method it resolves by reflection. A second reflected
 * call then receives the shared state. Each method is fetched by numeric id and is resolved only
 * when that lookup returns null, and the decoded text is handed back through out[0].
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.reviewpay

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup

class ReviewWizTopUpPaymentViewModel : BaseViewModel() {

    fun onResendOtp() {
        // With branchCounter 0, branchState becomes 101 % 128 = 101.
        val step = branchCounter + 101
        branchState = step % 128
        onProceedToPayClicked(false)
    }

    companion object {
        private var flowState = 0
        private var flowCounter = 0
        private var branchCounter = 0
        private var branchState = 0
        /**
         * XORed with a fixed constant to form the key passed to CharPermuter.decode.
         */
        private var decodeKey: Long = 0

        // Rebuilds a string from an encoded char array; the first four chars are key material
        // and are left out of the result.
        private fun decodeString(offset: Int, chars: CharArray, out: Array<Any?>) {
            val state = CharPermuter()
            val decoded = CharPermuter.decode(decodeKey xor 0xda446ec43d8e9a58uL.toLong(), chars, offset)
            state.index = 4
            // With flowCounter 0, flowState becomes 29 on the first pass.
            var step = flowCounter + 29
            while (true) {
                flowState = step % 128
                // Nothing in this body changes state.index directly, so the loop moves on and ends
                // only through the reflected call that receives state.
                if (state.index < decoded.size) {
                    val next = flowState + 49
                    flowCounter = next % 128
                    // Output position trails the input index by four, so index 4 maps to position
                    // 0.
                    state.position = state.index - 4
                    val target = state.index
                    // Each char is mixed with one of the four leading chars, for example index 5
                    // with decoded[1].
                    val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                    val position = state.position.toLong()
                    val key = decodeKey
                    val charValue: Char
                    try {
                        // Slots hold mixed, position and key, matching the three Long parameter
                        // types used in the lookup.
                        val args = arrayOfNulls<Any>(3)
                        args[2] = key
                        args[1] = position
                        args[0] = mixed
                        var method = MethodLookup.lookup(-212998403)
                        if (method == null) {
                            val first = (KeyEvent.getMaxKeyCode() shr 16) + 106
                            val second = 6 - TextUtils.getOffsetBefore("", 0)
                            val third = (53785 - TextUtils.getOffsetAfter("", 0)).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                first, second, third, 1294041955, false,
                                decodeName(zero.toInt(), zero.toInt(), zero.toShort()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the underlying cause so callers see the reflected method's own
                        // exception.
                        throw e.cause ?: e
                    }
                    // target is at least 4, so the leading chars read by index % 4 are never
                    // overwritten.
                    decoded[target] = charValue
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.lookup(1863778244)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                KeyEvent.keyCodeFromString("") + 60,
                                5 - TextUtils.indexOf("", '0', 0),
                                (Drawable.resolveOpacity(0, 0) + 43249).toChar(),
                                -780494246, false, "A",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Reseeds the counter step for the next pass.
                    step = flowCounter + 21
                    continue
                }
                // A decoded array of 10 chars yields a 6-char string.
                out[0] = String(decoded, 4, decoded.size - 4)
                return
            }
        }
    }
}
