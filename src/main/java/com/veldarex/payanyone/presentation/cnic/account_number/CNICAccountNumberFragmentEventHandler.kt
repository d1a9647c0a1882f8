/*
 * Turns view-model events into dialogs for the CNIC account-number screen: an error event opens a
 * one-button dialog, and a success event opens a three-callback dialog whose actions navigate to
 * the pay-anyone graph or start a payment. The success dialog's first text is produced at runtime
 * by decodeString, which transforms a char array two characters at a time through sixteen rounds
 * of arithmetic and reflectively resolved calls. decodeFromKey supplies a name argument to each
 * reflective resolve. The handler owns no state of its own beyond constants; it works through the
 * fragment's child fragment manager, navigation and view model.
 */
package com.veldarex.payanyone.presentation.cnic.account_number

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.payanyone.R
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method

/**
 * Holds the fragment it serves and acts on that fragment's resources, navigation and view model.
 */
internal class CNICAccountNumberFragmentEventHandler(
    private val fragment: CNICAccountNumberFragment
) {
    /**
     * Only ShowErrorMessage and ShowSuccessMessage are handled; any other BaseEvent passes through
     * without effect.
     */
    fun handle(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The OK callback is empty, so closing the error dialog triggers nothing further.
            DialogBox
                .ok(event.msg) {
                }
                .show(fragment.childFragmentManager)
        } else if (event is BaseViewModel.BaseEvent.ShowSuccessMessage) {
            // The title and button labels come from string resources, while the body is the
            // event's own message.
            val title = fragment.getString(R.string.completed_successfully)
            val body = event.msg
            val positiveText = fragment.getString(R.string.done)
            val negativeText = fragment.getString(R.string.pay_now)
            // A one-slot array serves as an out-parameter, because decodeString returns Unit and
            // stores its String in slot 0.
            val resultHolder = arrayOfNulls<Any>(1)
            decodeString(TextUtils.lastIndexOf("", '0', 0) + 24, charArrayOf(), resultHolder)
            val decodedText = (resultHolder[0] as String).intern()
            // okCancel takes three callbacks in order: the first and third both navigate to the
            // pay-anyone graph, and the second starts a payment.
            DialogBox
                .okCancel(
                    decodedText,
                    title,
                    positiveText,
                    negativeText,
                    body,
                    {
                        fragment.navigate(R.id.pay_anyone_nav_graph)
                    },
                    {
                        // The payment-choice dialog is dismissed before payNow runs.
                        fragment.dismissChoosePaymentDialog()
                        fragment.viewModel.payNow()
                    },
                    {
                        fragment.navigate(R.id.pay_anyone_nav_graph)
                    }
                )
                .show(fragment.childFragmentManager)
        }
    }

    /**
     * Four fixed chars feed the rounds: A and C are XOR-mixed with a long constant and truncated
     * to a char, while B and D are passed to the reflective call unchanged.
     */
    private val xorKeyA = '\u4053'
    private val xorKeyB = '\u3E3F'
    private val xorKeyC = '\u971C'
    private val xorKeyD = '\u4B81'

    // Decrypts two chars at a time in 16 rounds; the round functions are resolved reflectively.
    private fun decodeString(length: Int, encryptedCharArray: CharArray, resultHolder: Array<Any?>) {
        // The counter's index is the read and write position in both arrays, and it is shared with
        // the reflective call that ends each pass.
        val counter = CounterHolder()
        val decodedCharArray = CharArray(encryptedCharArray.size)
        counter.index = 0
        val chunk = CharArray(2)

        // Each pass reads the chars at index and index+1 as a pair.
        while (counter.index < encryptedCharArray.size) {
            chunk[0] = encryptedCharArray[counter.index]
            chunk[1] = encryptedCharArray[counter.index + 1]

            // The round key restarts at the same value for every pair, so each pair is transformed
            // independently of the others.
            var key = 58224

            for (i in 0 until 16) {
                val right = chunk[1]
                val left = chunk[0]
                // The mix value combines the left char plus the key with the left char shifted
                // left by 4 plus the constant derived from C. The shift right by 5 is passed
                // separately.
                val high = (left.code + key) xor
                    ((left.code shl 4) + (xorKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val rot = left.code ushr 5
                // The right half is replaced by the reflective result computed from the old right,
                // the mix, the shift and D.
                chunk[1] = try {
                    var method = MethodLookup.findCached(-1840227751)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val first = 393 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val second = 11 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                        val third = (Color.argb(0, 0, 0, 0) + 52783).toChar()
                        method = MethodLookup.resolve(
                            first, second, third, 742145991, false, decodeFromKey(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, right.code, high, rot, xorKeyD.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown when present to surface the real error.
                    throw e.cause ?: e
                }

                // The left half is updated from the right half just written, so the two updates in
                // a round must stay in this order.
                val newRight = chunk[1]
                val highCharCode = chunk[0].code
                val keyHigh = (newRight.code + key) xor
                    ((newRight.code shl 4) + (xorKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val keyShift = newRight.code ushr 5
                chunk[0] = try {
                    var method = MethodLookup.findCached(-1840227751)
                    if (method == null) {
                        val first = TextUtils.indexOf("", "", 0) + 392
                        val second = 9 - Process.getGidForName("")
                        val third = (52783 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                        method = MethodLookup.resolve(
                            first, second, third, 742145991, false, decodeFromKey(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, highCharCode, keyHigh, keyShift, xorKeyB.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key drops by a fixed step after each of the 16 rounds.
                key -= 40503
            }

            // The finished pair is stored at the same positions it was read from.
            decodedCharArray[counter.index] = chunk[0]
            decodedCharArray[counter.index + 1] = chunk[1]
            // Nothing else in the loop changes counter.index, so the loop can only advance and end
            // through this call, which receives the counter as both arguments.
            try {
                var method = MethodLookup.findCached(874239138)
                if (method == null) {
                    val first = TextUtils.indexOf("", '0', 0) + 409
                    val second = 6 - Color.green(0)
                    val third = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                    method = MethodLookup.resolve(
                        first, second, third, -1971867332, false, decodeFromKey(1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Only the first length chars become the result, letting the caller trim the decoded
        // array.
        val result = String(decodedCharArray, 0, length)
        resultHolder[0] = result
    }

    // Builds the reflective member name from the encoded byte table.
    private fun decodeFromKey(key: Int, mask: Short, seed: Int): String {
        // Every call here passes mask 0, so the output holds one byte, last is 0, and the method
        // returns after writing key*3+118 without reading encodedData.
        val scaledMask = mask * 3
        val data = encodedData
        var value = key * 3 + 118
        var dataIndex = seed * 4 + 4
        val output = ByteArray(1 - scaledMask)
        val last = 0 - scaledMask
        var i = -1
        while (true) {
            i++
            output[i] = value.toByte()
            if (i == last) {
                return String(output, Charsets.ISO_8859_1)
            }
            val b = data[dataIndex]
            dataIndex++
            value += -b
        }
    }

    /**
     * This is the byte table that decodeFromKey reads when it needs more than one output byte.
     */
    private val encodedData: ByteArray = ByteArray(0)
}
