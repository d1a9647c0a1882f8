/*
 * Handles view-model events for the CNIC account-number screen. A pay-screen event runs the
 * fragment's exit animation and navigates with the payee inside its callback. A payment-option
 * event builds the choice dialog, stores it on the fragment and shows it under a tag produced by
 * decryptString. Companion counters are updated at each step with a fixed parity, so the
 * division-by-zero branches are never reached. decryptString rebuilds its text from a permuted
 * char array by calling two methods resolved through MethodLookup, and decryptBytes supplies one
 * string argument for that lookup.
 */
package com.veldarex.payanyone.presentation.cnic.account_number

import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.veldarex.payanyone.presentation.dialogs.ChoosePaymentOptionDialog
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup

/**
 * Because it is a suspending function type, an instance can be passed wherever a suspending event
 * handler is expected.
 */
internal class CNICAccountNumberFragmentObserver(val fragment: CNICAccountNumberFragment) :
    suspend (CNICAccountNumberViewModel.Events) -> Unit {

    override suspend fun invoke(events: CNICAccountNumberViewModel.Events) {
        // oddCounter is odd, so adding 65 gives an even value: 1 + 65 = 66, which is stored in
        // evenCounter as 66.
        val entry = oddCounter + 65
        evenCounter = entry % 128
        // Never taken: oddCounter always holds an odd value
        if (entry % 2 != 0) {
            val trap = 4 / 0
        }
        when (events) {
            is CNICAccountNumberViewModel.Events.NavigateToPayScreen -> {
                val actionCnicAccountNumberFragmentToPayAnyonePayFragment =
                    CNICAccountNumberFragmentDirections.actionCnicAccountNumberFragmentToPayAnyonePayFragment(events.payee)
                // The navigation action is built first, and navigation runs only inside the
                // callback given to buildOutAnimation, which is passed true.
                fragment.buildOutAnimation(true) {
                    // An even value plus 101 is odd, which keeps oddCounter odd for the check
                    // below.
                    oddCounter = (evenCounter + 101) % 128
                    fragment.findNavController().navigate(actionCnicAccountNumberFragmentToPayAnyonePayFragment)
                    val exit = oddCounter + 11
                    evenCounter = exit % 128
                    // Never taken: oddCounter always holds an odd value
                    if (exit % 2 != 0) {
                        val trap = 50 / 0
                    }
                }
                oddCounter = (evenCounter + 25) % 128
            }

            is CNICAccountNumberViewModel.Events.ShowChoosePaymentOptionDialog -> {
                oddCounter = (evenCounter + 75) % 128
                val choosePaymentOptionDialog = ChoosePaymentOptionDialog.Companion.instance(
                    events.payeeName,
                    events.payeeCNIC,
                    events.bankName
                )
                // The dialog is stored on the fragment and then read back from it to be shown, so
                // the fragment keeps the reference to the live dialog.
                fragment.choosePaymentOptionDialog = choosePaymentOptionDialog
                val dialog = fragment.choosePaymentOptionDialog
                val childFragmentManager = fragment.childFragmentManager
                val maxVolume = AudioTrack.getMaxVolume()
                // mode is the sign of the maximum track volume: 1 if positive, 0 if zero, -1
                // otherwise. It becomes the mode argument of CharPermuter.permute.
                val mode = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                val cs = charArrayOf()
                // decryptString writes its result into os[0], and the cast below expects a String
                // there.
                val os = arrayOfNulls<Any>(1)
                decryptString(mode, cs, os)
                // The resulting text is interned and used as the dialog's fragment tag.
                dialog.show(childFragmentManager, (os[0] as String).intern())
            }
        }
    }

    companion object {

        private val encodedData: ByteArray? = byteArrayOf()
        private val byteSeed: Int = 135

        // Control-flow counters: the even ones always stay even, the odd ones odd
        private var decryptEvenCounter: Int = 0
        private var decryptOddCounter: Int = 1
        private var evenCounter: Int = 0
        private var oddCounter: Int = 1

        private val seed: Long = 5977722244957105141L

        // Decodes a string through the permuter, resolving its steps by reflection
        private fun decryptString(mode: Int, data: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            // The permute key is seed xor a fixed constant. The first four chars of the result act
            // as a repeating key and are left out of the output.
            val chars = CharPermuter.permute(seed xor 0xda446ec43d8e9a58UL.toLong(), data, mode)
            permuter.index = 4
            decryptEvenCounter = (decryptOddCounter + 125) % 128
            // Nothing in this method increments permuter.index, so the loop advances only through
            // the second resolved method, which receives the permuter.
            while (permuter.index < chars.size) {
                decryptOddCounter = (decryptEvenCounter + 71) % 128
                permuter.position = (permuter.index - 4)
                val index = permuter.index
                // Each char from index 4 onward is XORed with one of the first four chars, chosen
                // by index % 4. For example, index 6 uses chars[2].
                val value = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
                val position = permuter.position
                val key = seed
                try {
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val first = MotionEvent.axisFromString("") + 107
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val second = 6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val marker = (TextUtils.getOffsetBefore("", 0) + 53785).toChar()
                        method = MethodLookup.resolve(
                            first, second, marker, 1294041955, false, decryptBytes(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    // The cached or newly resolved static method receives the XORed value, the
                    // position (index - 4) and seed. Its Char result overwrites the current slot.
                    chars[index] = (method as Method).invoke(null, value, position, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so rethrowing the
                    // cause surfaces the original exception.
                    throw e.cause ?: e
                }
                try {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            KeyEvent.keyCodeFromString("") + 60,
                            6 - View.resolveSize(0, 0),
                            (43248 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four leading key chars are dropped, so a 10-char array yields 6 chars of text.
            val text = String(chars, 4, chars.size - 4)
            decryptOddCounter = (decryptEvenCounter + 33) % 128
            out[0] = text
        }

        private fun decryptBytes(start: Byte, offset: Short, length: Int): String {
            // With length 0 the buffer has one slot. The loop stores offset2 (67 when start is 0)
            // and returns before reading src.
            var out = ByteArray(length * 2 + 1)
            var src = encodedData
            var offset2 = start * 4 + 67
            var nextByte = 3 - offset * 4
            var next = 0

            if (src == null) {
                offset2 += out.size
            }
            do {
                nextByte++

                var prev = next++
                out[prev] = offset2.toByte()
                if (next == out.size) {
                    // One char per byte, high byte zero
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }

                // Later bytes are running sums of src values, read from index 4 upward when offset
                // is 0.
                offset2 += src!![nextByte]
            } while (true)
        }
    }
}
