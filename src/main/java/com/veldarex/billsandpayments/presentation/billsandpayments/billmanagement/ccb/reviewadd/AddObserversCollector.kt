/*
 * Turns each screen event from the add-credit-card-bill view model into UI work: dialogs shown on
 * the fragment's child fragment manager, or navigation with a bundle. Dialog callbacks call back
 * into the fragment's view model, so this collector and the view model take turns: the view model
 * emits, the collector shows a dialog, and the user's answer goes back to the view model. The
 * dialog title and the bundle keys are not literals; they are built at runtime by decodeChars,
 * which writes its result into a one-element array that the caller reads and interns.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.reviewadd

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.show
import com.veldarex.shared.utils.schedulepayment.BillType
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Holds only the fragment, which supplies the view model, string resources, the child fragment
 * manager and navigation, so it must be collected while the fragment is attached.
 */
internal class AddObserversCollector(private val fragment: AddCCBillConfirmFragment) :
    FlowCollector<AddCCBillConfirmViewModel.AddCCBillEvent> {

    override suspend fun emit(event: AddCCBillConfirmViewModel.AddCCBillEvent) {
        when (event) {
            is AddCCBillConfirmViewModel.AddCCBillEvent.ShowErrorMessage -> {
                DialogBox.ok(
                    msg = event.msg,
                ) {

                }.show(fragment.childFragmentManager)
            }

            is AddCCBillConfirmViewModel.AddCCBillEvent.OTPGenerated -> {
                // The entered code goes to reviewBill when the dialog closes; resend asks the view
                // model for a fresh code without closing anything.
                OTPDialog(
                    close = { otpValue ->
                        fragment.viewModel.reviewBill(otpValue)
                    },
                    resendAction = {
                        fragment.viewModel.onResendOtp()
                    }
                ).show(fragment.childFragmentManager)
            }

            is AddCCBillConfirmViewModel.AddCCBillEvent.ShowBillAddedMessage -> {
                // The title string goes into title[0], and the cast below assumes decodeChars has
                // filled it.
                val msg = event.msg
                val payNow = fragment.getString(R.string.pay_now)
                val maxVolume = AudioTrack.getMaxVolume()
                val title = arrayOfNulls<Any>(1)
                // The length argument is the sign of AudioTrack.getMaxVolume() plus 22; with the
                // usual positive maximum that is 1 + 22 = 23 characters.
                decodeChars(
                    180 - ((Process.getThreadPriority(0) + 20) shr 6),
                    charArrayOf(),
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 22,
                    View.combineMeasuredStates(0, 0) + 16,
                    true,
                    title
                )
                // The button text is the pay-now string, and pressing it only reloads bills
                // through getBills; moving to the other-bills screen happens in onDismiss.
                DialogBox.ok(
                    msg,
                    title = (title[0] as String).intern(),
                    buttonText = payNow,
                    onClick = {
                        fragment.viewModel.getBills()
                    },
                    onDismiss = {
                        val scrollBarSize = ViewConfiguration.getScrollBarSize()
                        val key = arrayOfNulls<Any>(1)
                        decodeChars(
                            189 - TextUtils.indexOf("", ""),
                            charArrayOf(),
                            8 - TextUtils.lastIndexOf("", '0'),
                            (scrollBarSize shr 8) + 7,
                            false,
                            key
                        )
                        val args = Bundle()
                        args.putParcelable((key[0] as String).intern(), BillType.CREDIT_CARD as Parcelable)
                        fragment.navigate(R.id.displayOtherBillsFragment, args)
                    }
                ).show(fragment.childFragmentManager)
            }

            is AddCCBillConfirmViewModel.AddCCBillEvent.NavigateToPayScreen -> {
                // These three values feed only the sign checks below, so each contributes -1, 0 or
                // 1 to the decode arguments.
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val key = arrayOfNulls<Any>(1)
                decodeChars(
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 185,
                    charArrayOf(),
                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 3,
                    if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1,
                    true,
                    key
                )
                // The bill is stored as a Parcelable under the decoded key, so the pay screen must
                // read it back with that same key.
                val args = Bundle()
                args.putParcelable((key[0] as String).intern(), event.bill as Parcelable)
                fragment.navigate(R.id.payBillFragment, args)
            }
        }
    }

    private companion object {
        /**
         * Passed as the second int argument to the reflectively resolved character transform for
         * every character.
         */
        private const val CHAR_KEY = -1215772551

        private val encodedBytes: ByteArray = byteArrayOf()

        // Builds the name of a reflectively resolved method from encodedBytes.
        private fun decodeString(first: Short, second: Short, third: Byte): String {
            val source = encodedBytes
            // Each argument is scaled: first gives the start index into encodedBytes, second plus
            // 98 is the first output byte, and 1 - third * 2 is the output length. With third = 0
            // the length is 1, so only the first byte is written and encodedBytes is never read.
            var index = 4 - first * 2
            var value = second + 98
            val size = 1 - third * 2
            val result = ByteArray(size)
            var step: Int
            var written: Int
            if (source == null) {
                step = size
                written = 0
            } else {
                result[0] = value.toByte()
                written = 1
                if (written == size) {
                    // A one-byte result returns here; each byte is masked with 0xff so values
                    // above 127 map to chars 128 to 255 rather than negative codes.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                step = source[index].toInt()
            }
            // Every later byte equals the previous value minus the next source byte, so
            // encodedBytes holds running differences, not the characters themselves.
            while (true) {
                index++
                value -= step
                result[written++] = value.toByte()
                if (written == size) {
                    break
                }
                step = source[index].toInt()
            }
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }

        // Decodes an obfuscated string into out[0]: shifts each char, transforms it reflectively,
        // then optionally rotates and reverses the result.
        private fun decodeChars(
            offset: Int,
            chars: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // The state object carries the loop index, the current char code and the rotation, and
            // it is also handed to the reflective advance call.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            // Nothing in this loop body changes state.index except the reflective advance call, so
            // the loop relies on that call to move the index forward.
            while (state.index < length) {
                state.current = chars[state.index].code
                result[state.index] = (offset + state.current).toChar()
                val position = state.index
                val c = result[position]
                val transformed: Char
                try {
                    // If the cached lookup returns null, resolve is called with the decoded method
                    // name and an (int, int) signature.
                    var transform = MethodLookup.getCached(590080652)
                    if (transform == null) {
                        transform = MethodLookup.resolve(
                            Color.green(0) + 448,
                            (KeyEvent.getMaxKeyCode() shr 16) + 6,
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 59491).toChar(),
                            -1656254702,
                            false,
                            decodeString(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    transformed = (transform as Method).invoke(null, c.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures from the invoked method, so the cause is rethrown
                    // to surface the original exception instead of the wrapper.
                    throw e.cause ?: e
                }
                // The transformed char replaces the shifted one in place before the index moves
                // on.
                result[position] = transformed
                try {
                    var advance = MethodLookup.getCached(-490233314)
                    if (advance == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        advance = MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 508,
                            4 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            (ExpandableListView.getPackedPositionChild(0L) + 22442).toChar(),
                            1554761600,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: the first rotation chars go to the end, so "abcde" with
            // rotation 2 becomes "cdeab". A rotation of zero or below leaves the array unchanged.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal happens after rotation, so "cdeab" becomes "baedc"; the same reflective
            // advance call drives this loop's index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var advance = MethodLookup.getCached(-490233314)
                        if (advance == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            advance = MethodLookup.resolve(
                                507 - TextUtils.lastIndexOf("", '0', 0, 0),
                                4 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                (22441 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                1554761600,
                                false,
                                decodeString(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The caller reads the result only through out[0], which is why every call site passes
            // a fresh one-element array.
            out[0] = String(result)
        }
    }
}
