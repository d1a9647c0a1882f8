/*
 * Turns events from the mobile-number sign-up view model into dialogs and navigation on the owning
 * fragment, and sends dialog results back to that fragment's view model. ShowOTPDialog chooses
 * between an auto-fetching OTP dialog and a manual one by comparing the event's mode with a string
 * built by decodeString. decodeString turns each pair of ints into four chars through 16 keyed
 * rounds. Key unmasking, the round function and block advancing are methods that MethodRegistry
 * looks up by numeric id, registering each one the first time it is missing. One BlockState
 * carries the block index and both halves through every step of a decode.
 */
package com.veldarex.signup.presentation.mobilenumber

import androidx.navigation.fragment.findNavController

import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPAutoFetchDialog
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.isDebug
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showOnce
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.signup.R

import java.lang.reflect.Method

import guard.BlockState
import guard.MethodRegistry

internal class AddObserversEventHandler(private val fragment: SignUpECInputMobileFragment) {
    fun handle(events: SignUpECInputMobileViewModel.Events) {
        when (events) {
            is SignUpECInputMobileViewModel.Events.ShowOTPDialog -> {
                // The auto-fetch dialog is used only outside debug builds and only when otpMode
                // equals the decoded value. decodeString(1, ...) decodes one block of four chars
                // and keeps just the first.
                if (!isDebug() && events.otpMode == decodeString(1, intArrayOf(-1292169704, -1307216759)).intern()) {
                    // When the auto-fetch resend timer runs out, the user gets the failure dialog
                    // rather than an immediate resend, and that dialog's button asks for a new
                    // OTP.
                    OTPAutoFetchDialog(close = {
                        fragment.viewModel.onOTPEntered(it)
                    }, onResendTimeUp = {
                        fragment.showVerificationFailedDialog()
                    }).showOnce(fragment.childFragmentManager)
                } else {
                    // takeLast(3) puts only the last three digits of the number in the message, so
                    // a number ending in 4567 shows 567; a shorter string is used whole.
                    val msg =
                        fragment.getString(R.string.otp_msg, events.mobileNumber.takeLast(3))
                    OTPDialog(otpMessage = msg, close = {
                        fragment.viewModel.onOTPEntered(it)
                    }, resendAction = {
                        fragment.viewModel.onResendOTP()
                    }).show(fragment.childFragmentManager)
                }
            }

            is SignUpECInputMobileViewModel.Events.NavigateToCreateUserNameScreen -> {
                // The Safe Args direction carries the cnic and mobile values from the event to the
                // create-username screen.
                val action = SignUpECInputMobileFragmentDirections
                    .actionSignUpECInputMobileFragmentToSignUpECCreateUserNameFragment(
                        events.cnic,
                        events.mobile
                    )
                // Navigation runs in the callback after the exit animation, so the screen changes
                // only once the animation is set up.
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(action)
                }
            }

            SignUpECInputMobileViewModel.Events.ShowOTPVerificationFailedDialog -> {
                val title = fragment.getString(R.string.verification_unsuccessful)
                val message = fragment.getString(R.string.we_could_not_verify_your_device)
                val action1 = fragment.getString(R.string.try_again)
                // Here Try again calls getDigitalAppSignupInfo to restart the lookup, whereas
                // showVerificationFailedDialog resends the OTP. The button text is also
                // title-cased.
                DialogBox.ok(
                    message,
                    title = title,
                    buttonText = action1.toTitleCase(),
                    onClick = {
                        fragment.viewModel.getDigitalAppSignupInfo()
                    },
                    onDismiss = {}
                )
                    .show(fragment.childFragmentManager)
            }

            SignUpECInputMobileViewModel.Events.ShowCNICVerificationFailedDialog -> {
                val message =
                    fragment.getString(R.string.we_couldn_t_find_your_records_against_this_information_if_you_don_t_have_an_account_with_ubl_you_can_create_one_below)
                val action1 = fragment.getString(R.string.create_an_account)
                // No onClick is passed, so this dialog starts no view-model call.
                DialogBox.ok(
                    message,
                    buttonText = action1,
                    onDismiss = {}
                ).show(fragment.childFragmentManager)
            }
        }
    }

    /**
     * As an extension on the fragment, getString, viewModel and childFragmentManager all resolve
     * against that fragment.
     */
    private fun SignUpECInputMobileFragment.showVerificationFailedDialog() {
        val title = getString(R.string.verification_unsuccessful)
        val message = getString(R.string.we_could_not_verify_your_device)
        val action1 = getString(R.string.try_again)
        DialogBox.ok(
            message,
            title = title,
            buttonText = action1,
            onClick = {
                viewModel.onResendOTP()
            },
            onDismiss = {}
        )
            .show(childFragmentManager)
    }
}

// Masked key words for decodeString; each is unmasked through a reflectively loaded method.
private val KEY_WORDS = intArrayOf()

// Byte table from which methodName builds reflective method names.
private val NAME_BYTES = byteArrayOf()

// Decodes an encoded string: each pair of ints is one 64-bit block run through 16 keyed rounds.
private fun decodeString(length: Int, data: IntArray): String {
    val state = BlockState()
    val block = CharArray(4)
    // Each input int yields two chars, so a block of two ints fills four output slots.
    val out = CharArray(data.size * 2)
    val keyLength = KEY_WORDS.map(::unmaskKeyWord).size
    val roundKeys = IntArray(keyLength)
    // The unmasked keys go into a separate array, so the reordering done by swapKeys never touches
    // KEY_WORDS. Indices 0 to 17 are read, so at least 18 keys are needed.
    System.arraycopy(KEY_WORDS.map(::unmaskKeyWord).toIntArray(), 0, roundKeys, 0, keyLength)
    state.index = 0
    while (state.index < data.size) {
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        BlockState.swapKeys(roundKeys)
        // In each round the left half is XORed with that round's key, scrambled and combined by
        // roundFunction. The old right half then becomes left and the result becomes right.
        for (round in 0 until 16) {
            state.left = state.left xor roundKeys[round]
            val mixed = BlockState.scramble(state.left)
            val result = roundFunction(state, mixed)
            state.left = state.right
            state.right = result
        }
        // This reverses the swap made by the last round before keys 16 and 17 are XORed into the
        // halves.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        BlockState.swapKeys(roundKeys)
        // These writes assume index moves by two per block, and data must have an even size
        // because data[index + 1] is read.
        out[state.index * 2] = block[0]
        out[state.index * 2 + 1] = block[1]
        out[state.index * 2 + 2] = block[2]
        out[state.index * 2 + 3] = block[3]
        advanceBlock(state)
    }
    // Only the first length chars are returned, so any chars the last block adds past that are
    // dropped.
    return String(out, 0, length)
}

private fun unmaskKeyWord(word: Int): Int {
    try {
        // On the first call the method is registered under a name from methodName with one int
        // parameter, and it is then invoked statically.
        val method = MethodRegistry.lookup(-642622809)
            ?: MethodRegistry.register(
                511, 3, 37198.toChar(), 1742618425, false,
                methodName(0, 1, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
        return (method as Method).invoke(null, word) as Int
    } catch (e: Throwable) {
        // Reflective calls wrap what the method throws, so the cause is rethrown to let callers
        // see the underlying exception.
        throw e.cause ?: e
    }
}

private fun roundFunction(state: BlockState, mixed: Int): Int {
    try {
        val method = MethodRegistry.lookup(1115630962)
            ?: MethodRegistry.register(
                535, 3, '\u0000', -65845012, false, methodName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
            )
        // The same state object is passed three times, so the method can read the block halves and
        // index alongside mixed.
        return (method as Method).invoke(null, state, mixed, state, state) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

// Moves the state on to the next block.
private fun advanceBlock(state: BlockState) {
    try {
        val method = MethodRegistry.lookup(-286704317)
            ?: MethodRegistry.register(
                24, 6, 10249.toChar(), 1350916317, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
        (method as Method).invoke(null, state, state)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

// Builds a method name from NAME_BYTES; each byte maps to one char with a zero high byte.
private fun methodName(offset: Int, seed: Int, count: Byte): String {
    // The first byte is 101 minus seed, and each later byte subtracts the next NAME_BYTES entry
    // from the running value. With count 0, last is 0, so the array holds one byte and the table
    // is never read.
    var value = 101 - seed
    var position = 4 - offset * 2
    val last = 0 - count * 2
    val bytes = ByteArray(1 + last)
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        value -= NAME_BYTES[position]
        position++
        index++
    }
}
