/*
 * Turns NpcReviewViewModel events into dialogs and screen changes on the held fragment. It also
 * includes a companion decoder that builds the text around the OTP prompt. emit picks one branch
 * per event, and only the OTP branch calls decodeString. decodeString gets its keys through
 * transformKeys and transformKey, then runs each pair of ints through 16 rounds; some of the round
 * steps are methods that MethodResolver looks up by numeric id, with names built by methodName.
 * Every UI branch uses the fragment's childFragmentManager or requireActivity, so events must
 * arrive while the fragment is attached.
 */
package app.com.brd.ui.account.npc.review

import app.com.brd.ui.activities.TermsAndConditionActivity
import app.com.brd.ui.activities.startForNpcConv
import app.com.brd.ui.activities.startForNpcIslamic
import app.com.brd.ui.dialogs.NpcSuccessPaymentDialogFragment
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.maskEmail
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.toLow
import guard.BlockState
import guard.MethodResolver
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Method

/**
 * Collector of the events from NpcReviewViewModel.
 * It collects the event and shows the corresponding dialogs.
 */
internal class NpcReviewCollector<T>(private val fragment: NpcReviewFragment) : FlowCollector<NpcReviewViewModel.NpcReviewEvents> {

    /**
     * Each branch acts on the fragment directly and returns nothing to the flow, so emitting the
     * same event twice shows a second dialog or starts a second activity.
     */
    override suspend fun emit(value: NpcReviewViewModel.NpcReviewEvents) {
        when (value) {
            is NpcReviewViewModel.NpcReviewEvents.ShowErrorMessage -> {
                // The dialog's click handler does nothing, so dismissing it leaves the screen and
                // view model untouched.
                DialogBox.ok(
                    msg = value.msg,
                    onClick = { }
                ).show(fragment.childFragmentManager)
            }
            is NpcReviewViewModel.NpcReviewEvents.ShowOTPDialog -> {
                // The prompt is a decoded prefix, then the session email lower-cased and masked,
                // then a decoded suffix. The entered code and resend requests are forwarded to the
                // view model rather than handled here.
                val otpDialog = OTPDialog(
                    otpMessage = decodeString(60, intArrayOf())
                        .plus(UserSession.email.toLow().maskEmail()).plus(decodeString(1, intArrayOf(-1199925688, -704048236))),
                    close = { otp -> fragment.getViewModel.onOtpEntered(otp) },
                    resendAction = { fragment.getViewModel.onResendOtp() }
                )

                otpDialog.show(fragment.childFragmentManager)
            }

            // Both terms-and-conditions cases start an activity from the fragment's host. The only
            // difference is which start helper is called.
            NpcReviewViewModel.NpcReviewEvents.NavigateToTncConv -> {
                TermsAndConditionActivity.startForNpcConv(fragment.requireActivity())
            }
            NpcReviewViewModel.NpcReviewEvents.NavigateToTncIslamic -> {
                TermsAndConditionActivity.startForNpcIslamic(fragment.requireActivity())
            }
            is NpcReviewViewModel.NpcReviewEvents.ShowSuccessMessage -> {

                // Navigation to the display screen happens only in the dialog's callback, not when
                // the dialog is shown.
                NpcSuccessPaymentDialogFragment.display(
                    currency = value.currency,
                    amount = value.amount,
                    userName = value.userName,
                    accountNo = value.userAccountNumber
                ) { fragment.navigate(NpcReviewFragmentDirections.actionNpcReviewFragmentToNpcDisplayFragment()) }.show(fragment.childFragmentManager)

            }
            // This event is handled with no UI action.
            NpcReviewViewModel.NpcReviewEvents.AddedSuccessfully -> {}
        }
    }

    companion object {
        private val KEYS = intArrayOf()
        private val NAME_TABLE = byteArrayOf()

        /**
         * Runs [block] and, when it fails, rethrows the underlying cause
         * (e.g. the target exception of a reflective call) if there is one.
         */
        private inline fun <R> unwrapped(block: () -> R): R =
            try {
                block()
            } catch (e: Throwable) {
                // Only one level of cause is removed. Any failure inside block that carries a
                // cause, not only a reflective one, is rethrown as that cause.
                throw e.cause ?: e
            }

        /** Passes a single key through the reflectively resolved key transform. */
        private fun transformKey(key: Int): Int = unwrapped {
            // A cached method is used when present; otherwise it is resolved by descriptor. It is
            // invoked statically with a null receiver, and its result must be an Int.
            val method = MethodResolver.cached(-642622809)
                ?: MethodResolver.resolve(
                    511, 3, 37198.toChar(), 1742618425, false, methodName(0, -1, 1),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            (method as Method).invoke(null, key) as Int
        }

        /**
         * Builds a new array of the same length, passing each key through transformKey in order.
         */
        private fun transformKeys(keys: IntArray): IntArray = IntArray(keys.size) { index -> transformKey(keys[index]) }

        /** Decodes [length] characters from pairs of encrypted ints in [data]. */
        private fun decodeString(length: Int, data: IntArray): String {
            val state = BlockState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            // transformKeys runs twice here: the first result is used only for its size, and the
            // second is copied into keys.
            val keyCount = transformKeys(KEYS).size
            val keys = IntArray(keyCount)
            System.arraycopy(transformKeys(KEYS), 0, keys, 0, keyCount)
            state.index = 0
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits. For example, 0x00410042 gives
                // chars 0x0041 and 0x0042, which rebuild to the same left value. data needs an
                // even length, or index + 1 overruns.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockState.prepareKeys(keys)
                // Each round XORs left with keys[round] and mixes it. It then moves right into
                // left and the reflective result into right, so keys must hold at least 18
                // entries.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockState.roundFunction(state.left)
                    val result = unwrapped {
                        val method = MethodResolver.cached(1115630962)
                            ?: MethodResolver.resolve(
                                535, 3, 0.toChar(), -65845012, false, methodName(0, -1, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = result
                }
                // The swap undoes the last round's exchange before the final XORs with keys[16]
                // and keys[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.prepareKeys(keys)
                // Each processed pair of ints fills four chars starting at index * 2.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // Advances the block index.
                unwrapped {
                    // Within the loop, this call is the only visible change to state.index, so the
                    // while loop relies on it to finish.
                    val method = MethodResolver.cached(-286704317)
                        ?: MethodResolver.resolve(
                            24, 6, 10249.toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Only the first length chars are returned, so length must not exceed the output size.
            return String(output, 0, length)
        }

        /** Builds the name of a reflectively resolved method from [NAME_TABLE]. */
        private fun methodName(offset: Int, start: Int, seed: Byte): String {
            // The byte count is 1 minus four times offset. For offset 0 there is one byte, holding
            // 101 minus seed, and the loop returns after that first write without reading the
            // table.
            var position = start + 4
            var value = 101 - seed
            val table = NAME_TABLE
            val count = offset * 4
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // Each byte becomes one character with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Later bytes are running sums: each one adds the next table byte to the previous
                // value.
                value += table[position]
            }
        }
    }

}
