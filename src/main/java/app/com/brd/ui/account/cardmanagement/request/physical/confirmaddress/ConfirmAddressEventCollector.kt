/*
 * Collects confirm-address events from a view-model flow and shows a dialog for each on the owning
 * fragment's child fragment manager. A success event opens an OTP dialog. Closing it shows an OK
 * dialog whose title is built by decryptString, and its resend action asks the fragment's view
 * model to resend the code. An error event opens an OK dialog with the event's message. Every
 * handler and callback reads and writes the counters flowState and flowStep in the companion
 * object, so all collector instances share them.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.confirmaddress

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * Keeps the fragment it shows dialogs for; the fragment supplies childFragmentManager for every
 * dialog and, through getViewModel, the resend call.
 */
internal class ConfirmAddressEventCollector(private val owner: ConfirmAddressFragment) :
    FlowCollector<ConfirmAddressViewModel.ConfirmAddressEvents> {

    /**
     * Branches on the event's runtime type: ShowSuccessMessage goes to the OTP dialog,
     * ShowErrorMessage to an OK dialog, and any other subtype ends in
     * NoWhenBranchMatchedException. The dialog callbacks run when the user acts on them, not
     * inside this call.
     */
    override suspend fun emit(value: ConfirmAddressViewModel.ConfirmAddressEvents) {
        // Each counter update adds a constant to one counter and stores the sum modulo 128 in the
        // other. Both start at 0 or 1 and only grow by positive constants, so they stay within
        // 0..127; for example, flowStep 1 plus 77 gives flowState 78.
        val entry = flowStep + 77
        flowState = entry % 128
        val start = flowStep + 21
        flowState = start % 128
        if (value is ConfirmAddressViewModel.ConfirmAddressEvents.ShowSuccessMessage) {
            // The close callback receives the entered OTP string and passes it, with this same
            // event and the owner, to showSuccessMessage; resendAction delegates to resendOtp.
            OTPDialog(
                            close = { otp ->
                                val step = flowState + 67
                                flowStep = step % 128
                                if (step % 2 == 0) {
                                    showSuccessMessage(value, owner, otp)
                                    throw NullPointerException()
                                }
                                showSuccessMessage(value, owner, otp)
                                val next = flowState + 19
                                flowStep = next % 128
                            },
                            resendAction = {
                                val step = flowStep + 111
                                flowState = step % 128
                                val parity = step % 2
                                resendOtp(owner)
                                if (parity != 0) {
                                    throw ArithmeticException("/ by zero")
                                }
                                val next = flowStep + 71
                                flowState = next % 128
                            }
                    ).show(
                    this.owner.childFragmentManager
            )
        } else {
            // Reached for any event that is not ShowSuccessMessage; only ShowErrorMessage gets
            // past this check, which mirrors what an exhaustive Kotlin when raises for an
            // unmatched subtype.
            if (value !is ConfirmAddressViewModel.ConfirmAddressEvents.ShowErrorMessage) {
                throw NoWhenBranchMatchedException()
            }
            // Shows the error text carried by the event; the button's click runs onErrorConfirmed,
            // which only updates the shared counters.
            DialogBox.ok(
                            value.msg,
                            onClick = {
                                val step = flowState + 77
                                flowStep = step % 128
                                onErrorConfirmed()
                                val next = flowState + 21
                                flowStep = next % 128
                                if (next % 2 == 0) {
                                    throw NullPointerException()
                                }
                            }
                    ).show(
                    this.owner.childFragmentManager
            )
            // These updates run right after the error dialog is shown, before any click.
            val step = flowStep + 47
            flowState = step % 128
        }
        // Runs after either branch once its dialog has been shown.
        val end = flowStep + 65
        flowState = end % 128
        val exit = flowStep + 55
        flowState = exit % 128
    }

    /**
     * State here is static, so it is shared by every collector instance and every dialog callback
     * they create.
     */
    private companion object {
        /**
         * decryptStep and decryptState are updated only inside decryptString.
         */
        private var decryptStep: Int = 0
        private var decryptState: Int = 1
        /**
         * flowState and flowStep are updated by emit and by each dialog callback and helper below.
         */
        private var flowState: Int = 0
        private var flowStep: Int = 1
        /**
         * Bytes read by buildKeyString, whose later output bytes are built by adding key entries.
         */
        private val key: ByteArray? = byteArrayOf()
        /**
         * Used only after bitwise and with small constants in decryptString, so only its low bits
         * affect the result.
         */
        private val mask: Int = 235
        /**
         * Character source that decryptString copies from; its per-character transform pass runs
         * only when this is non-null.
         */
        private val decodedChars: CharArray? = charArrayOf()

        /**
         * Precondition: event must be ShowSuccessMessage, or the cast below throws
         * ClassCastException; emit only calls this from that branch.
         */
        private fun showSuccessMessage(
                event: ConfirmAddressViewModel.ConfirmAddressEvents,
                fragment: ConfirmAddressFragment,
                otp: String
        ) {
            val msg = (event as ConfirmAddressViewModel.ConfirmAddressEvents.ShowSuccessMessage).msg
            val result = arrayOfNulls<Any>(1)
            // decryptString returns its text through result[0], which the title then casts to
            // String and interns.
            decryptString(intArrayOf(), byteArrayOf(), false, result)
            DialogBox.ok(
                            msg,
                            title = (result[0] as String).intern(),
                            onClick = { view ->
                                val step = flowState + 49
                                flowStep = step % 128
                                onSuccessDialogClick(view)
                                val next = flowStep + 51
                                flowState = next % 128
                                if (next % 2 != 0) {
                                    throw NullPointerException()
                                }
                            }
                    ).show(
                    fragment.childFragmentManager
            )
            // Runs after the success dialog is shown, not when it is clicked.
            val step = flowState + 125
            flowStep = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Runs when the success dialog's button is clicked and only updates the shared flow
         * counters.
         */
        private fun onSuccessDialogClick(view: View) {
            val step = flowStep + 5
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val next = flowStep + 115
            flowState = next % 128
        }

        /**
         * Called from the OTP dialog's resend action, with counter updates before and after the
         * request.
         */
        private fun resendOtp(fragment: ConfirmAddressFragment) {
            val step = flowStep + 69
            flowState = step % 128
            // The resend request itself goes through the fragment's view model.
            fragment.getViewModel.onResendOtp()
            val next = flowState + 59
            flowStep = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Runs when the error dialog's button is clicked and only updates the shared flow
         * counters.
         */
        private fun onErrorConfirmed() {
            val step = flowState + 105
            flowStep = step % 128
            val next = flowState + 39
            flowStep = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes a string from decodedChars through reflectively resolved char transforms,
        // then applies rotation, reversal and a fixed offset; the result goes to objArray[0].
        private fun decryptString(
                intArray: IntArray,
                byteArray: ByteArray?,
                z: Boolean,
                objArray: Array<Any?>
        ) {
            // In the later passes holder.value is the loop index, and the same holder object is
            // handed to a reflectively resolved method in the flag pass.
            val holder = IntHolder2()
            // intArray layout: [0] offset into the source, [1] output length, [2] amount
            // subtracted from each char at the end, [3] rotation count; it needs at least four
            // entries.
            val os: Int = intArray[0]
            val oldLength: Int = intArray[1]
            val keyLength: Int = intArray[2]
            val shift: Int = intArray[3]
            var source: CharArray? = decodedChars
            if (source != null) {
                val step = decryptStep + 107
                decryptState = step % 128
                val count = source.size
                val decoded = CharArray(count)
                var index = if (step % 2 == 0) 1 else 0
                while (index < count) {
                    val ch = source[index]
                    val result: Char
                    try {
                        val args = arrayOf<Any?>(ch.code)
                        // The Method is looked up in a cache by a fixed id. On a miss it is
                        // resolved from values built by platform calls and buildKeyString, then
                        // invoked statically with the char code, and its result must be a Char.
                        var method = MethodLookup.cached(848394456)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val first = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 78
                            val second = TextUtils.indexOf("", '0', 0) + 7
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val third = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 10755).toChar()
                            val b = (mask and 6).toByte()
                            val b1 = (b - 3).toByte()
                            method = MethodLookup.resolve(
                                    first, second, third, -1929568954, false,
                                    buildKeyString(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        result = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method; rethrowing the
                        // cause lets the caller see the original exception, and a throwable with
                        // no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    decoded[index] = result
                    index++
                }
                source = decoded
            }
            // Copies oldLength chars starting at intArray[0]; arraycopy throws if the offset plus
            // the length exceeds the source size.
            var chars = CharArray(oldLength)
            System.arraycopy(source, os, chars, 0, oldLength)
            if (byteArray != null) {
                val transformed = CharArray(oldLength)
                holder.value = 0
                var previous = '\u0000'
                while (holder.value < oldLength) {
                    val index = holder.value
                    val current = chars[holder.value]
                    val result: Char
                    // A flag of 1 selects the first two-int transform; any other byte value
                    // selects the second.
                    if (byteArray[holder.value] == 1.toByte()) {
                        try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val first = 484 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val second = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6
                                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val third = (33513 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)).toChar()
                                val b = 0.toByte()
                                val b1 = (b - 1).toByte()
                                method = MethodLookup.resolve(
                                        first, second, third, 1810480782, false,
                                        buildKeyString(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            result = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = MethodLookup.cached(2099920266)
                            if (method == null) {
                                val first = 71 - Process.getGidForName("")
                                val second = TextUtils.getOffsetBefore("", 0) + 6
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                method = MethodLookup.resolve(
                                        first, second,
                                        (18002 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                                        -1018800108, false, "",
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            result = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    transformed[index] = result
                    // Feeds the char just produced into the next position's transform, which
                    // chains the outputs.
                    previous = transformed[holder.value]
                    // holder.value is not changed elsewhere in this loop, so moving to the next
                    // position depends on this call updating holder.
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            val first = 460 - Drawable.resolveOpacity(0, 0)
                            val second = (ViewConfiguration.getTouchSlop() shr 8) + 6
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val third = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 54379).toChar()
                            val b = (mask and 5).toByte()
                            val b1 = (-b).toByte()
                            method = MethodLookup.resolve(
                                    first, second, third, -1641287252, false,
                                    buildKeyString(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = transformed
            }

            // Rotates left by shift. For example, with oldLength 5, shift 2 and "abcde", split is
            // 3: "ab" moves to positions 3..4 and "cde" to 0..2, giving "cdeab".
            if (shift > 0) {
                val step = decryptStep + 81
                decryptState = step % 128
                val copy = CharArray(oldLength)
                System.arraycopy(chars, 0, copy, 0, oldLength)
                // shift must not exceed oldLength, or split becomes negative and arraycopy throws.
                val split: Int = oldLength - shift
                System.arraycopy(copy, 0, chars, split, shift)
                System.arraycopy(copy, shift, chars, 0, split)
            }

            // Reverses the chars when z is set; for example, "cdeab" becomes "baedc".
            if (z) {
                val step = decryptStep + 83
                decryptState = step % 128
                val reversed = CharArray(oldLength)
                holder.value = 0
                // The only place in this method that writes decryptStep, so the next call's parity
                // choice depends on whether this branch ran.
                val next = decryptState + 83
                decryptStep = next % 128
                while (holder.value < oldLength) {
                    reversed[holder.value] = chars[oldLength - holder.value - 1]
                    holder.value++
                }
                chars = reversed
            }

            // keyLength only gates this pass; the amount subtracted is read again from
            // intArray[2].
            if (keyLength > 0) {
                var index = 0
                while (true) {
                    holder.value = index
                    if (holder.value >= oldLength) {
                        break
                    }
                    // Lowers each char code by the same amount; for example, 'd' (100) minus 3
                    // gives 'a'.
                    chars[holder.value] = chars[holder.value] - intArray[2]
                    index = holder.value + 1
                }
            }

            // The caller reads the result from objArray[0], so the array needs at least one slot.
            objArray[0] = String(chars)
        }

        /**
         * Writes size = 1 - lengthSeed*3 bytes. The first byte is seed*2+102, and each later byte
         * adds key[keyIndex] to the previous value, with keyIndex pre-incremented from
         * keyOffset+4. For example, lengthSeed 0 gives size 1, and the loop returns before key is
         * read.
         */
        private fun buildKeyString(seed: Int, keyOffset: Int, lengthSeed: Int): String {
            var value = seed * 2 + 102
            val bytes = key
            val size = 1 - lengthSeed * 3
            var keyIndex = keyOffset + 4
            val result = ByteArray(size)
            var index = 0
            // With a null key the first byte is raised by size; any size above 1 needs a non-null
            // key long enough for every index read.
            if (bytes == null) {
                value = size + value
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // string has exactly size chars.
                    return String(result, Charsets.ISO_8859_1)
                }
                keyIndex++
                value += bytes!![keyIndex]
                index = next
            }
        }
    }
}
