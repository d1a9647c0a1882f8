package com.veldarex.forgotpassword.presentation.recovercredentialsbmv

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration

import androidx.navigation.fragment.findNavController

import com.veldarex.bmvbase.base.bmv.BMVBaseViewModel
import com.veldarex.forgotpassword.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import java.lang.reflect.Method

import kotlin.math.sign

import runtime.CipherState
import runtime.MethodRegistry

/**
 * Turns view-model events for the credentials-recovery screen into dialogs and navigation, and
 * holds a companion that rebuilds strings at runtime. Every event except OnLoginSuccess first
 * dismisses the fragment's loading dialog. It then shows a dialog whose callbacks finish the
 * activity and send the shared view model to base, restart verification, or go to username setup.
 * The companion's decrypt runs a 16-round Feistel cipher. Its round keys are keyData words passed
 * through methods that MethodRegistry finds or loads and that are called by reflection, with
 * failures unwrapped to their cause.
 */
class RCBMVObserver(private val fragment: RCBMVFragment) {

    /**
     * Picks one UI action per event subtype; OnLoginSuccess is handled as an explicit no-op.
     */
    suspend fun handle(events: BMVBaseViewModel.Events) {
        when (events) {
            is BMVBaseViewModel.Events.ShowPendingVerificationDialog -> {
                // The loading dialog is closed before any new dialog so it is not left on top; the
                // safe call skips this when no loading dialog exists.
                fragment.bmvLoadingDialog?.dismiss()
                // Both the Done click and any dismissal finish the activity and navigate to base,
                // so the user leaves the screen however this dialog closes.
                val dialogFragment = DialogBox.ok(
                    events.msg,
                    title = fragment.getString(R.string.pending_verification),
                    buttonText = fragment.getString(R.string.done),
                    onClick = this::showPendingDone,
                    onDismiss = { finishAndNavigate(fragment) }
                )
                // Showing through childFragmentManager ties the dialog to this fragment's
                // lifecycle.
                dialogFragment.show(fragment.childFragmentManager)
            }

            is BMVBaseViewModel.Events.ShowTryAgainDialog -> {
                fragment.bmvLoadingDialog?.dismiss()
                // Try again opens the branch dialog, the negative button reruns verification
                // through initBMV, and dismissal does nothing, leaving the user on this screen.
                DialogBox.okCancel(
                    decrypt(6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), intArrayOf()).intern(),
                    fragment.getString(R.string.verification_unsuccessful),
                    fragment.getString(R.string.verify_at_branch),
                    positiveText = fragment.getString(R.string.try_again),
                    message = events.msg,
                    onPositiveClick = this::showPendingBranchDialog,
                    onNegativeClick = this::initBmvAction,
                    onDismiss = this::noOp
                ).show(fragment.childFragmentManager)
            }

            is BMVBaseViewModel.Events.OnLoginSuccess -> Unit

            is BMVBaseViewModel.Events.OnBMVSuccess -> {
                fragment.bmvLoadingDialog?.dismiss()
                // The verified userName travels as a navigation argument to the username screen.
                val action =
                    RCBMVFragmentDirections.actionBmvIntroFragmentToSetUsernameFragment(events.userName)
                fragment.findNavController().navigate(action)
            }

            is BMVBaseViewModel.Events.ShowVerificationUnsuccessfulDialog -> {
                fragment.bmvLoadingDialog?.dismiss()
                // The click and dismiss callbacks are identical, so closing the dialog by any
                // route ends the activity and returns to base.
                DialogBox.ok(
                    events.msg,
                    decrypt(View.resolveSize(0, 0) + 6, intArrayOf()).intern(),
                    title = fragment.getString(R.string.verification_unsuccessful),
                    buttonText = fragment.getString(R.string.done),
                    onClick = {
                        fragment.requireActivity().finish()
                        fragment.sharedViewModel.navigateToBase()
                    },
                    onDismiss = {
                        fragment.requireActivity().finish()
                        fragment.sharedViewModel.navigateToBase()
                    }
                ).show(fragment.childFragmentManager)
            }
        }
    }

    /**
     * The Done click passes its view to the two-argument finishAndNavigate, while dismissal is a
     * no-op, so backing out keeps the current screen.
     */
    private fun showPendingBranchDialog() {
        DialogBox.ok(
            fragment.getString(R.string.please_visit_nearest_ubl_branch),
            title = fragment.getString(R.string.pending_verification),
            buttonText = fragment.getString(R.string.done),
            onClick = {
                finishAndNavigate(fragment, it)
            },
            onDismiss = ::noOp
        ).show(fragment.childFragmentManager)
    }

    /**
     * Hands retrying back to the fragment, which owns the verification flow.
     */
    private fun initBmvAction() {
        fragment.initBMV()
    }

    /**
     * The view parameter is never read; the signature matches the click callback so the lambda can
     * forward its argument.
     */
    private fun finishAndNavigate(fragment: RCBMVFragment, view: View) {
        fragment.requireActivity().finish()
        fragment.sharedViewModel.navigateToBase()
    }

    /**
     * Parameterless form used where a dismiss callback takes no arguments.
     */
    private fun finishAndNavigate(fragment: RCBMVFragment) {
        fragment.requireActivity().finish()
        fragment.sharedViewModel.navigateToBase()
    }

    /**
     * Same effect as finishAndNavigate, but it takes a View so it can be passed as the onClick
     * method reference.
     */
    private fun showPendingDone(view: View) {
        fragment.requireActivity().finish()
        fragment.sharedViewModel.navigateToBase()
    }

    /**
     * Used where closing a dialog should change nothing.
     */
    private fun noOp() {}

    private companion object {
        // Bytes from which the names of the reflectively loaded methods are rebuilt
        private val nameBytes = byteArrayOf()

        // Key words of the string cipher, transformed before use
        private val keyData = intArrayOf()

        // Rethrows the cause of a failed reflective call, or the failure itself
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective calls wrap exceptions thrown inside the target, so rethrowing the
                // cause surfaces the target's own exception; failures without a cause are rethrown
                // as they are.
                throw e.cause ?: e
            }

        private fun transformKeyWord(word: Int, firstPass: Boolean): Int = unwrapping {
            // The method is looked up by id and loaded only on a miss; either load branch names it
            // with buildName(0, 0, 0), gives it one int parameter, and then invokes it statically
            // with word, casting the result to Int.
            var method = MethodRegistry.find(-642622809)
            if (method == null) {
                method = if (firstPass) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    MethodRegistry.load(
                        Color.green(0) + 511,
                        4 - elapsedRealtime.sign,
                        (37199 - globalActionKeyTimeout.sign).toChar(),
                        1742618425, false, buildName(0, 0, 0),
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                } else {
                    // The second-pass branch differs from the first only in how its load arguments
                    // are computed.
                    MethodRegistry.load(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 511,
                        4 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        (37198 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                        1742618425, false, buildName(0, 0, 0),
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                }
            }
            (method as Method).invoke(null, word) as Int
        }

        // Decodes an encrypted string with a 16-round Feistel cipher over 32-bit halves
        private fun decrypt(length: Int, data: IntArray): String {
            // CipherState carries index, left and right, and is shared with the reflectively
            // called round and step methods.
            val state = CipherState()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)

            // Every key word goes through the reflective transform once with firstPass true.
            val firstPass = IntArray(keyData.size)
            for (index in keyData.indices) {
                firstPass[index] = transformKeyWord(keyData[index], true)
            }
            val roundKeys = IntArray(firstPass.size)
            val secondPass = IntArray(keyData.size)
            for (index in keyData.indices) {
                secondPass[index] = transformKeyWord(keyData[index], false)
            }
            // roundKeys ends up holding the second-pass words, and both arrays have keyData's
            // size.
            System.arraycopy(secondPass, 0, roundKeys, 0, firstPass.size)

            state.index = 0
            // Data is read two ints per block, so its size must be even; the loop advances only if
            // the reflective call at the end of each block moves state.index.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Reversing before the rounds and again at 213 applies the keys in reverse order
                // for this block and then restores the array; indexes 16 and 17 mean it needs at
                // least 18 entries.
                CipherState.reverse(roundKeys)
                // Each round XORs left with its key and mixes it through roundFunction; the
                // reflective method combines that value with state into the new right half while
                // the old right becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result = unwrapping {
                        var method = MethodRegistry.find(1115630962)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodRegistry.load(
                                Color.rgb(0, 0, 0) + 16777751,
                                (ViewConfiguration.getTapTimeout() shr 16) + 3,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                -65845012, false, buildName(0, 0, 1),
                                arrayOf(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = result
                }
                // Undoes the final round's swap, as a Feistel decryption requires.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                // Keys 16 and 17 are the output whitening for the right and left halves.
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reverse(roundKeys)
                // The four chars land at index*2, so each block's chars follow the previous
                // block's when index grows by two.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // This reflective call receives state twice and is the only update to state after
                // the rounds.
                unwrapping {
                    var method = MethodRegistry.find(-286704317)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodRegistry.load(
                            Color.rgb(0, 0, 0) + 16777240,
                            6 - Drawable.resolveOpacity(0, 0),
                            (uptimeMillis.sign + 10248).toChar(),
                            1350916317, false, "",
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // Only the first length chars are returned, which drops padding from the final block.
            return String(out, 0, length)
        }

        // Rebuilds a method name from nameBytes; each byte becomes one char
        private fun buildName(start: Short, count: Int, base: Byte): String {
            // Each byte after the first subtracts the next source byte from a running value that
            // starts at base + 100.
            val source = nameBytes
            val step = count * 3
            var value = base + 100
            var position = 3 - start * 3
            // The result holds 1 - 3*count bytes; with count 0 it has one slot, and the loop
            // writes base + 100 and returns before source is read.
            val result = ByteArray(1 - step)
            val last = 0 - step
            var index = -1
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a char in the range 0 to 255 rather than
                    // a negative value.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += -source[position]
            }
        }
    }
}
