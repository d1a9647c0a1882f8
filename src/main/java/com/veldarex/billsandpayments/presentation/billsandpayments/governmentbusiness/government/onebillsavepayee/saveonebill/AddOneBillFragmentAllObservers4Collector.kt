/*
 * Turns each list event from the add-one-bill view model into a dialog or a navigation step on the
 * owning fragment, using its view model, child fragment manager and nav controller. Delete
 * confirmation calls deletePayee, and the success dialog calls refreshList only when it is
 * dismissed, so the list reloads after the user closes it. A private companion builds the success
 * dialog's extra text by running two-char blocks through rounds whose steps are found through
 * MethodTable and invoked by reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector
import cipher.CipherCursor
import cipher.MethodTable
import java.lang.reflect.Method
import kotlin.math.sign

internal class AddOneBillFragmentAllObservers4Collector(
    private val fragment: AddOneBillFragment
): FlowCollector <AddOneBillViewModel.AddOneBillListEvent> {
    /**
     * Each event type has its own branch, so one emitted value leads to at most one dialog or one
     * navigate call.
     */
    override suspend fun emit(value: AddOneBillViewModel.AddOneBillListEvent) {
        when (value) {
            is AddOneBillViewModel.AddOneBillListEvent.ShowConfirmationForDeletePayee -> {
                // The cancel lambda is empty, so closing the dialog that way leaves the payee
                // untouched.
                val newInstance = DialogBox.deleteCancel(onDelete = {
                    fragment.viewModel.deletePayee(value.payee)
                }) {}
                newInstance.show(fragment.childFragmentManager)
            }

            is AddOneBillViewModel.AddOneBillListEvent.NavigateToPayOnlineScreen -> {
                // The generated directions carry the event's bill, bill data and message as
                // arguments to the pay-online destination.
                val dir = AddOneBillFragmentDirections
                    .actionAddOneBillFragmentToPayOnlineFragment(
                        bill = value.bill,
                        billData = value.billData,
                        dialogData = value.msg
                    )
                fragment.findNavController().navigate(dir)
            }

            is AddOneBillViewModel.AddOneBillListEvent.NavigateToPayOneBillScreen -> {
                val dir = AddOneBillFragmentDirections
                    .actionAddOneBillFragmentToPayOneBillFragment(
                        payOneBillModel = value.payOneBillModel)
                fragment.findNavController().navigate(dir)
            }

            is AddOneBillViewModel.AddOneBillListEvent.NavigateToEditOneBillScreen -> {
                val dir = AddOneBillFragmentDirections
                    .actionAddOneBillFragmentToEditOneBillFragment(
                        billModel = value.bill)
                fragment.findNavController().navigate(dir)
            }

            is AddOneBillViewModel.AddOneBillListEvent.ShowErrorMessage -> {
                val errorDialog = DialogBox.ok(msg = value.msg)
                errorDialog.show(fragment.childFragmentManager)
            }

            is AddOneBillViewModel.AddOneBillListEvent.PayeeDeletedSuccessful -> {
                val title = fragment.getString(R.string.done)
                // The length argument is 24 minus the sign of the clock, so a positive
                // elapsedRealtimeNanos reading gives 23.
                val text = decrypt(24 - SystemClock.elapsedRealtimeNanos().sign, charArrayOf()).intern()
                // refreshList runs in onDismiss rather than right away, so the list reloads only
                // after this dialog goes away.
                val dialog = DialogBox.ok(
                    msg = value.msg,
                    text,
                    title = title,
                    onDismiss = {
                        fragment.viewModel.refreshList()
                    })
                dialog.show(fragment.childFragmentManager)
            }
        }
    }

    private companion object {
        private const val LEFT_MIX_KEY: Char = '\u13d5'
        private const val LEFT_ROUND_KEY: Char = '\uc71e'
        private const val RIGHT_MIX_KEY: Char = '\ucf52'
        private const val RIGHT_ROUND_KEY: Char = '\ubaf0'

        /**
         * methodName reads from this array; with seed 0 it never indexes into it.
         */
        private val methodNameBytes = byteArrayOf()

        // Decodes an encrypted string in 16-round blocks of two chars; the round and
        // cursor-advance steps are methods resolved at runtime through reflection.
        fun decrypt(length: Int, data: CharArray): String {
            val cursor = CipherCursor()
            val out = CharArray(data.size)
            cursor.position = 0
            val block = CharArray(2)
            // Each pass reads data[position] and data[position + 1], so data needs an even length
            // or the second read goes past the end.
            while (cursor.position < data.size) {
                block[0] = data[cursor.position]
                block[1] = data[cursor.position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so each
                // round mixes in a different value.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // The right half is updated from the left half's shifted and summed bits, in
                    // the style of a two-half block round.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (RIGHT_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = invokeRound(right, mixedLeft, shiftedLeft, RIGHT_ROUND_KEY) {
                        MethodTable.load(
                            KeyEvent.getModifierMetaStateMask().toByte() + 393,
                            11 - android.os.Process.getElapsedCpuTime().sign,
                            (SystemClock.uptimeMillis().sign + 52782).toChar(),
                            742145991, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    // The new right half is stored before the left half is mixed, so the left
                    // round below works from the updated right half.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (LEFT_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    block[0] = invokeRound(currentLeft, mixedRight, shiftedRight, LEFT_ROUND_KEY) {
                        MethodTable.load(
                            392 - View.MeasureSpec.getSize(0),
                            10 - View.getDefaultSize(0, 0),
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 52783).toChar(),
                            742145991, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    sum -= 40503
                }
                // Output goes to the same positions the input was read from, so out lines up
                // char-for-char with data.
                out[cursor.position] = block[0]
                out[cursor.position + 1] = block[1]
                try {
                    // The reflected method gets the cursor for both arguments; the while loop ends
                    // only if that call moves position forward.
                    val method = MethodTable.cached(874239138) ?: MethodTable.load(
                        ExpandableListView.getPackedPositionChild(0L) + 409,
                        6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        -1971867332, false, methodName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Reflection wraps failures thrown by the target, so the cause is rethrown to
                    // surface the real exception.
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed data.size.
            return String(out, 0, length)
        }

        /**
         * Both rounds use the same cache key, so the load lambda runs only when MethodTable.cached
         * returns null for it.
         */
        private fun invokeRound(value: Char, mixed: Int, shifted: Int, key: Char, load: () -> Any?): Char = try {
            val method = MethodTable.cached(-1840227751) ?: load()
            (method as Method).invoke(null, value.code, mixed, shifted, key.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Builds the reflective method name from the seed bytes.
        private fun methodName(seed: Int, offset: Byte, shift: Short): String {
            // With offset 0 and shift 0, reading starts at source index 4 and the running value
            // starts at 118.
            var index = offset * 2 + 4
            var value = shift * 3 + 118
            val source = methodNameBytes
            // seed 0 gives size 1, so the loop writes one byte and returns before reading source;
            // each larger seed adds four output bytes.
            val size = seed * 4 + 1
            val out = ByteArray(size)
            var pos = 0
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has size chars.
                    return String(out, Charsets.ISO_8859_1)
                }
                val current = source[index]
                index++
                pos = next
                // Each further byte is the running value minus the next source byte, so every
                // output byte depends on all the source bytes read before it.
                value = -current + value
            }
        }
    }

}
