/*
 * Turns view-model events from the MTag bill display screen into navigation and dialogs on the
 * owning fragment, and builds a dialog detail string at runtime. handle branches on each event
 * type: navigation events leave the screen through the fragment's exit animation, and delete
 * events show confirmation or result dialogs that call back into the fragment's view model. The
 * companion's decode rebuilds a char buffer with reflectively loaded helper methods, and
 * methodName produces the name that one of those lookups uses.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup

internal class DisplayMTagBillEventHandler(private val fragment: DisplayMTagBillFragment) {

    /**
     * Each branch uses the fragment's navigation controller, child fragment manager or view model,
     * so this should be called only while the fragment is attached.
     */
    fun handle(event: DisplayMTagBillViewModel.AddOneBillListEvent) {
        when (event) {

            is DisplayMTagBillViewModel.AddOneBillListEvent.NavigateToEditOneBillScreen -> {
                val action =
                    DisplayMTagBillFragmentDirections.actionAddMTagBillFragmentToEditMTagBillFragment(
                        event.bill
                    )
                // Navigation runs inside the exit-animation callback, so the destination opens
                // only after the out animation finishes.
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(action)
                }
            }

            is DisplayMTagBillViewModel.AddOneBillListEvent.PayeeDeletedSuccessful -> {
                val buttonText = fragment.getString(R.string.done)
                val message = fragment.getString(R.string.m_tag_id_has_been_deleted_successfully)
                // The detail text is produced by decode rather than read from resources, and is
                // interned before being passed to the dialog.
                val detail = decode(1 - TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern()
                val positiveButtonAction: () -> Unit = {
                    fragment.viewModel.getOneBillPaymentList()
                }

                // The positive action and the last callback both reload the bill list, so the list
                // is refreshed however the dialog is closed.
                val dialog = DialogBox.ok(
                    message,
                    detail,
                    "",
                    buttonText,
                    { positiveButtonAction.invoke() },
                    {
                        fragment.viewModel.getOneBillPaymentList()
                    }
                )

                dialog.show(fragment.childFragmentManager)
            }

            is DisplayMTagBillViewModel.AddOneBillListEvent.ShowConfirmationForDeletePayee -> {
                // Only the first callback acts: confirming deletes the event's bill through the
                // view model, and the second callback, for cancel, does nothing.
                val dialog = DialogBox.deleteCancel(
                    {
                        fragment.viewModel.deletePayee(event.bill)
                    },
                    {
                    }
                )
                dialog.show(fragment.childFragmentManager)
            }


            is DisplayMTagBillViewModel.AddOneBillListEvent.NavigateToMTagIDScreen -> {
                val action =
                    DisplayMTagBillFragmentDirections.actionAddMTagBillFragment3ToAddMTagIDFragment(
                        event.model
                    )
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(action)
                }
            }

            is DisplayMTagBillViewModel.AddOneBillListEvent.NavigateToPayMTagScreen -> {
                val action =
                    DisplayMTagBillFragmentDirections.actionAddMTagBillFragmentToPayToMTagFragment(
                        event.payOneBillModel
                    )
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(action)
                }
            }
        }
    }

    private companion object {
        /**
         * Used twice in decode: XORed with a second constant to seed the permutation, and passed
         * unchanged as the key argument of each per-char call.
         */
        private const val DECODE_KEY = -2388466734822603689L
        /**
         * Source of the byte deltas that methodName adds up to form its output.
         */
        private val NAME_BYTES = byteArrayOf()

        // Rebuilds an encoded string at runtime; the first four chars of the buffer are a prefix
        // that is mixed into the remaining chars and then dropped.
        private fun decode(seed: Int, chars: CharArray): String {
            val permuter = CharPermuter()
            // The buffer must hold at least four chars, because the loop starts at index 4 and the
            // final String skips four chars.
            val buffer = CharPermuter.permute(DECODE_KEY xor 0xda446ec43d8e9a58uL.toLong(), chars, seed)
            permuter.index = 4
            // The loop body never increments permuter.index itself, so it ends only if the second
            // invoked method advances it.
            while (permuter.index < buffer.size) {
                permuter.offset = permuter.index - 4
                val position = permuter.index
                // Each char from index 4 onward is XORed with one of the four prefix chars, picked
                // by index % 4, so index 5 is mixed with prefix char 1.
                val mixed = (buffer[permuter.index].code xor buffer[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = DECODE_KEY
                val decoded = try {
                    // find returns a method already looked up; load runs only when it returns
                    // null.
                    var charMethod = MethodLookup.find(-212998403)
                    if (charMethod == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val nameByte: Byte = 0
                        charMethod = MethodLookup.load(
                            TextUtils.indexOf("", "", 0) + 106,
                            7 - elapsedRealtime.compareTo(0L),
                            (uptimeMillis.compareTo(0L) + 53784).toChar(),
                            1294041955,
                            false,
                            methodName(nameByte, nameByte, nameByte.toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (charMethod as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the underlying
                    // cause is rethrown when there is one.
                    throw e.cause ?: e
                }
                // Writing the result back in place lets later steps read already rebuilt chars
                // through the shared buffer.
                buffer[position] = decoded
                try {
                    var advanceMethod = MethodLookup.find(1863778244)
                    if (advanceMethod == null) {
                        advanceMethod = MethodLookup.load(
                            TextUtils.indexOf("", "", 0) + 60,
                            KeyEvent.normalizeMetaState(0) + 6,
                            (43248 - MotionEvent.axisFromString("")).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four prefix chars and returns the rest.
            return String(buffer, 4, buffer.size - 4)
        }

        // Builds the name of a looked-up method from the name bytes.
        private fun methodName(first: Byte, second: Byte, third: Int): String {
            val source = NAME_BYTES
            // Output length is first * 3 + 1; for example first = 1 gives four bytes, the first
            // being 67 - third * 2 and each later one adding the next delta starting from index
            // second * 3 + 4.
            var sourceIndex = second * 3 + 4
            val length = first * 3 + 1
            var value = 67 - third * 2
            val out = ByteArray(length)
            var outIndex = 0
            while (true) {
                val next = outIndex + 1
                out[outIndex] = value.toByte()
                if (next == length) {
                    // Returns as soon as the last byte is written, so a one-byte result never
                    // reads the source array.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += source[sourceIndex]
                sourceIndex++
                outIndex = next
            }
        }
    }

}
