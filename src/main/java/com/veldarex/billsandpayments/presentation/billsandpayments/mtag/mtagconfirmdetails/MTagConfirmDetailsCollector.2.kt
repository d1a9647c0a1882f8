/*
 * Turns confirm-details events from the view model into screen changes: one event opens the amount
 * and comment screen, the other shows a three-button dialog. The collector holds the fragment and
 * reaches its navigation controller, strings, child fragment manager and view model through it.
 * The dialog's buttons call back into this class: OK and Cancel run the fragment's out animation
 * and then pop back past the add-ID screen, while Pay hands control to the view model. The
 * companion builds the dialog's first two strings by running int pairs through a 16-round Feistel
 * block, using methods it looks up by reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagconfirmdetails

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import reflect.CipherBlock
import reflect.MethodLookup

/**
 * Each collected event goes to emit, so the fragment must stay attached while the flow is being
 * collected, or the navigation and getString calls fail.
 */
class MTagConfirmDetailsCollector(
    private val owner: MTagConfirmDetailsFragment
) : FlowCollector<MTagConfirmDetailsViewModel.ConfirmDetailsEvent> {

    override suspend fun emit(event: MTagConfirmDetailsViewModel.ConfirmDetailsEvent) {
        when (event) {
            is MTagConfirmDetailsViewModel.ConfirmDetailsEvent.NavigateToAmountScreen -> {
                // The event's model is passed as the navigation argument, so the amount screen
                // gets the same data shown on this screen.
                val action =
                    MTagConfirmDetailsFragmentDirections.actionMTagConfirmDetailsFragmentToMTagAmountCommentFragment(
                        event.model
                    )
                owner.findNavController().navigate(action)
            }

            is MTagConfirmDetailsViewModel.ConfirmDetailsEvent.ShowSuccessDialog -> {
                val done = owner.getString(R.string.done)
                val payNow = owner.getString(R.string.pay_now)
                val message = owner.getString(R.string.your_m_tag_id_has_been_added_to_your_list_successfully_choose_to_make_a_payment_now_or_complete_the_addition_process_and_continue_later)
                // The timeout's sign is turned into -1, 0 or 1 before 22 is added, so a positive
                // timeout gives a length of 23.
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val firstText = decrypt(
                    (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 22,
                    intArrayOf()
                ).intern()
                // The length here is 24 shifted by the result of the index search.
                val secondText = decrypt(TextUtils.indexOf("", '0') + 24, intArrayOf()).intern()
                // The three callbacks are function references bound to this collector, so the
                // dialog keeps the collector alive for as long as it is shown.
                val dialog = DialogBox.okCancel(
                    firstText,
                    secondText,
                    done,
                    payNow,
                    message,
                    ::onOkClicked,
                    ::onPayButtonClicked,
                    ::onCancelClicked
                )
                // The dialog uses the fragment's child fragment manager, so it belongs to this
                // fragment rather than to the activity.
                dialog.show(owner.childFragmentManager)
            }
        }
    }

    private fun onOkClicked() {
        // The pop is handed to the fragment's out animation as a block instead of running
        // directly.
        owner.buildOutAnimation {
            popBackToAddMTagId()
        }
    }

    private fun popBackToAddMTagId() {
        // The inclusive flag also removes addMTagIDFragment itself, so the user lands on whatever
        // was below it. The Boolean result is ignored.
        owner.findNavController().popBackStack(R.id.addMTagIDFragment, true)
    }

    private fun onPayButtonClicked() {
        // Pay does not navigate here; what happens next depends on how the view model reacts.
        owner.viewModel.onPayClicked()
    }

    private fun onCancelClicked() {
        owner.buildOutAnimation {
            popBackToAddMTagIdOnCancel()
        }
    }

    /**
     * Does the same as popBackToAddMTagId, but is kept as a separate target for the Cancel button.
     */
    private fun popBackToAddMTagIdOnCancel() {
        owner.findNavController().popBackStack(R.id.addMTagIDFragment, true)
    }

    private companion object {
        /**
         * NAME_BYTES gives the per-byte steps read by methodName, and KEY_SCHEDULE gives the
         * inputs that are mapped into decrypt's round keys.
         */
        private val NAME_BYTES = byteArrayOf()
        private val KEY_SCHEDULE = intArrayOf()

        // Decodes an encrypted string: the key schedule is resolved through reflectively
        // loaded methods, then each pair of ints is run through a 16-round Feistel block.
        private fun decrypt(length: Int, data: IntArray): String {
            val block = CipherBlock()
            val words = CharArray(4)
            val output = CharArray(data.size * 2)

            // The key array takes its size from this pass, but the values copied into it at the
            // end come from the second pass.
            val firstPass = IntArray(KEY_SCHEDULE.size)
            for (i in KEY_SCHEDULE.indices) {
                firstPass[i] = try {
                    // A null cache result triggers resolve. The method is then invoked statically
                    // with a null receiver, and each entry is converted on its own.
                    var method: Any? = MethodLookup.cached(-642622809)
                    if (method == null) {
                        val time = SystemClock.currentThreadTimeMillis()
                        method = MethodLookup.resolve(
                            (if (time < -1L) -1 else if (time == -1L) 0 else 1) + 510,
                            TextUtils.getTrimmedLength("") + 3,
                            (Color.green(0) + 37198).toChar(),
                            1742618425,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, KEY_SCHEDULE[i]) as Int
                } catch (e: Throwable) {
                    // Reflection wraps failures, so the underlying cause is rethrown when there is
                    // one, and callers see the real exception.
                    throw e.cause ?: e
                }
            }

            val key = IntArray(firstPass.size)
            val secondPass = IntArray(KEY_SCHEDULE.size)
            for (i in KEY_SCHEDULE.indices) {
                secondPass[i] = try {
                    var method: Any? = MethodLookup.cached(-642622809)
                    if (method == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodLookup.resolve(
                            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 510,
                            3 - Color.green(0),
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 37198).toChar(),
                            1742618425,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, KEY_SCHEDULE[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The copy length comes from firstPass, so both passes must have the same size, which
            // they do because both use KEY_SCHEDULE's size.
            System.arraycopy(secondPass, 0, key, 0, firstPass.size)

            block.index = 0
            // The loop reads data[index] and data[index + 1] on each pass, so data needs an even
            // length. A reflective call at the end of the loop advances the index.
            while (block.index < data.size) {
                words[0] = (data[block.index] shr 16).toChar()
                words[1] = data[block.index].toChar()
                words[2] = (data[block.index + 1] shr 16).toChar()
                words[3] = data[block.index + 1].toChar()
                // Two 16-bit halves are joined into each 32-bit word. For example, chars 0x0001
                // and 0x0002 give 0x00010002.
                block.left = (words[0].code shl 16) + words[1].code
                block.right = (words[2].code shl 16) + words[3].code
                CipherBlock.prepareKey(key)
                // The loop reads key[0] through key[15], and key[16] and key[17] are used
                // afterwards, so the key needs at least 18 entries.
                for (round in 0 until 16) {
                    block.left = block.left xor key[round]
                    val mixed = CipherBlock.mix(block.left)
                    val next = try {
                        var method: Any? = MethodLookup.cached(1115630962)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                535 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                3 - (ViewConfiguration.getTouchSlop() shr 8),
                                KeyEvent.normalizeMetaState(0).toChar(),
                                -65845012,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = next
                }
                // This swap cancels the extra swap left by the last round. The key words are then
                // XORed in crosswise: 16 into the right half, 17 into the left.
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor key[16]
                block.left = block.left xor key[17]
                // The unsigned shift keeps the upper 16 bits without sign extension, so negative
                // words still split correctly.
                words[0] = (block.left ushr 16).toChar()
                words[1] = block.left.toChar()
                words[2] = (block.right ushr 16).toChar()
                words[3] = block.right.toChar()
                CipherBlock.prepareKey(key)
                // Each pair of input ints produces four output chars.
                output[block.index * 2] = words[0]
                output[block.index * 2 + 1] = words[1]
                output[block.index * 2 + 2] = words[2]
                output[block.index * 2 + 3] = words[3]
                // Advances the block to the next pair of input ints.
                try {
                    var method: Any? = MethodLookup.cached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            24 - View.resolveSizeAndState(0, 0, 0),
                            6 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (Process.getGidForName("") + 10250).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The length cannot exceed data.size * 2, or the String constructor throws
            // IndexOutOfBoundsException.
            return String(output, 0, length)
        }

        // Builds the name of a reflectively loaded method from the encoded byte table.
        private fun methodName(first: Int, second: Int, third: Int): String {
            // The first byte is 101 minus second. Each later byte subtracts the next table entry,
            // starting at third * 3 + 4.
            var value = 101 - second
            var index = third * 3 + 4
            val source = NAME_BYTES
            // With first equal to 0 the size is 1, so the loop returns after writing one byte and
            // never reads the table.
            val size = first * 3 + 1
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (++position == size) {
                    // Masking with 0xff reads each byte as 0 to 255 instead of a negative value.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The value can leave the byte range, but toByte keeps only its low 8 bits.
                value = -source[index] + value
                index++
            }
        }
    }
}
