/*
 * Turns each BMVBaseViewModel event into a UI action on the owning SignUpECBMVFragment: it starts
 * the mobile sign-in, navigates to the congratulations screen, or shows one of three result
 * dialogs. The observer is used as a function, since invoke takes one event. It reaches back into
 * the fragment for its view models, navigation controller, child fragment manager and loading
 * dialog. Dialog buttons either end the flow through finishAndNavigate or return to
 * fragment.initBMV for another attempt. Two dialogs also get a text produced by the companion's
 * decode routine, a 16-round pair cipher whose steps are looked up through MethodLookup.
 */
package com.veldarex.signup.presentation.signupecbmv

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import com.veldarex.bmvbase.base.bmv.BMVBaseViewModel
import com.veldarex.bmvbase.base.bmv.BMVBaseViewModel.Events
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import com.veldarex.signup.R
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

internal class SignUpECBMVObserver(private val fragment: SignUpECBMVFragment) {
    operator fun invoke(events: BMVBaseViewModel.Events) {
        when (events) {
            is Events.OnBMVSuccess -> {
                // Success here only starts the sign-in. The loading dialog is not dismissed, so it
                // stays visible until a later outcome event closes it.
                fragment.getViewModel.callMobSignIn()
            }
            is Events.OnLoginSuccess -> {
                // Each outcome branch dismisses the loading dialog first. The ?. call skips this
                // when the fragment holds none.
                fragment.bmvLoadingDialog?.dismiss()
                val action = SignUpECBMVFragmentDirections.actionSignUpECBMVFragmentToSignUpECCongratulationsFragment()
                fragment.findNavController().navigate(action)
            }
            is Events.ShowPendingVerificationDialog -> {
                fragment.bmvLoadingDialog?.dismiss()
                val title = fragment.getString(R.string.pending_verification)
                val msg = events.msg
                val positiveText = fragment.getString(R.string.done)
                // Both the button and dismissal call finishAndNavigate, so a pending result always
                // leaves this screen.
                val dialog = DialogBox.ok(msg, title = title, buttonText = positiveText, onClick = { finishAndNavigate() }, onDismiss = { finishAndNavigate() }
                )
                dialog.show(fragment.childFragmentManager)
            }
            is Events.ShowVerificationUnsuccessfulDialog -> {
                fragment.bmvLoadingDialog?.dismiss()
                val title = fragment.getString(R.string.verification_unsuccessful)
                val msg = events.msg
                val positiveText = fragment.getString(R.string.done)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                // The sign of the zoom-controls timeout (-1, 0 or 1) plus 5 gives the decode
                // length. A positive timeout gives 6, zero gives 5 and a negative one gives 4.
                val length = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 5
                // The decoded text is interned, so equal results share one String instance.
                val decodedText = decode(length, charArrayOf()).intern()
                val dialog = DialogBox.ok(msg, decodedText, title = title, buttonText = positiveText, onClick = { finishAndNavigate() }, onDismiss = { finishAndNavigate() }
                )
                dialog.show(fragment.childFragmentManager)
            }
            is Events.ShowTryAgainDialog -> {
                fragment.bmvLoadingDialog?.dismiss()
                val title = fragment.getString(R.string.verification_unsuccessful)
                val leftButton = fragment.getString(R.string.verify_at_branch)
                val rightButton = fragment.getString(R.string.try_again)
                val msg = events.msg
                val length = 6 - TextUtils.indexOf("", "", 0, 0)
                val decodedText = decode(length, charArrayOf()).intern()
                // The negative button leads to a second, pending dialog. The positive button
                // restarts verification through initBMV. Dismissing does nothing and leaves the
                // fragment open.
                val dialog = DialogBox.okCancel(decodedText, title = title, negativeText = leftButton, positiveText = rightButton, message = msg,
                    onNegativeClick = {
                        showPendingFromTryAgain()
                    }, onPositiveClick = {
                        fragment.initBMV()
                    }, onDismiss = {}
                )
                dialog.show(fragment.childFragmentManager)
            }
        }
    }

    /**
     * The pending and unsuccessful dialogs end here: the hosting activity is finished, then the
     * shared view model is asked to move to the base activity.
     */
    internal fun finishAndNavigate() {
        fragment.requireActivity().finish()
        fragment.sharedViewModel.navigateToBaseActivity()
    }

    /**
     * Unlike the pending dialog raised by the view model, dismissing this one does nothing. Only
     * its button finishes the flow.
     */
    private fun showPendingFromTryAgain() {
        val title = fragment.getString(R.string.pending_verification)
        val msg = fragment.getString(R.string.please_visit_nearest_ubl_branch)
        val positiveText = fragment.getString(R.string.done)
        val dialog = DialogBox.ok(
            msg = msg,
            title = title,
            buttonText = positiveText,
            onClick = { finishAndNavigate() },
            onDismiss = { }
        )
        dialog.show(fragment.childFragmentManager)
    }

    private companion object {
        const val FIRST_SHIFT_KEY = '\u46f4'
        const val FIRST_ROUND_KEY = '\u2b71'
        const val SECOND_SHIFT_KEY = '\u360e'
        const val SECOND_ROUND_KEY = '\u7756'
        const val NAME_SEED = 157
        val NAME_DATA = byteArrayOf()

        // Decodes obfuscated text: 16 rounds over each pair of chars, the round steps being resolved by reflection
        private fun decode(length: Int, data: CharArray): String {
            // cursor.position is the read offset into data. Nothing in the loop body assigns it
            // directly, so only the reflected advance call at the end of each pass can move it.
            val cursor = CounterHolder()
            val decoded = CharArray(data.size)
            cursor.position = 0
            val pair = CharArray(2)
            // Each pass reads the chars at position and position + 1, so data is consumed in
            // pairs.
            while (cursor.position < data.size) {
                pair[0] = data[cursor.position]
                pair[1] = data[cursor.position + 1]
                // sum starts at 58224 and drops by 40503 after every round. After the 16th round
                // it reaches 58224 - 16 * 40503 = -589824, which is still well within Int range.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The left char plus sum is xored with the left char shifted by 4, plus a key
                    // char. That key char comes from xoring FIRST_SHIFT_KEY with the long constant
                    // and truncating the result to 16 bits.
                    val firstMix = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_SHIFT_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val firstShift = left.code ushr 5
                    val newRight = try {
                        // The round step is fetched from MethodLookup's cache by a fixed id. On a
                        // miss it is resolved from arguments derived from platform calls. It takes
                        // four Ints, and its result is cast to Char.
                        val step = MethodLookup.cached(-1840227751) ?: run {
                            val minVolume = AudioTrack.getMinVolume()
                            val volumeSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                            MethodLookup.resolve(
                                392 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                10 - volumeSign,
                                (52783 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                742145991,
                                false,
                                methodName(0, 0, -1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (step as Method).invoke(null, right.code, firstMix, firstShift, FIRST_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // error, and other failures are rethrown unchanged.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the second half-round, so the left update
                    // below mixes the new right value.
                    pair[1] = newRight
                    val current = pair[0]
                    val secondMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_SHIFT_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondShift = newRight.code ushr 5
                    val newLeft = try {
                        // This uses the same cache id as the first half-round. Only the inputs and
                        // the key passed to the step differ.
                        val step = MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                            392 - (ViewConfiguration.getTapTimeout() shr 16),
                            KeyEvent.getDeadChar(0, 0) + 10,
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 52783).toChar(),
                            742145991,
                            false,
                            methodName(0, 0, -1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                        (step as Method).invoke(null, current.code, secondMix, secondShift, SECOND_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                // After 16 rounds the pair is written back at the same offsets it was read from.
                decoded[cursor.position] = pair[0]
                decoded[cursor.position + 1] = pair[1]
                try {
                    // The advance step receives the cursor as both arguments. It is the only call
                    // in the loop that can change cursor.position.
                    val advance = MethodLookup.cached(874239138) ?: run {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val packedSign = if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1
                        // 157 and 3 is 1, so nameHalf is 0 and the start argument passed to
                        // methodName is -1.
                        val nameSeed = (NAME_SEED and 3).toByte()
                        val nameHalf = (nameSeed - 1).toByte()
                        MethodLookup.resolve(
                            408 - View.combineMeasuredStates(0, 0),
                            5 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (packedSign + 1).toChar(),
                            -1971867332,
                            false,
                            methodName(nameSeed.toInt(), nameHalf.toShort(), (nameHalf - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded buffer form the result.
            return String(decoded, 0, length)
        }

        // Rebuilds the lookup name handed to MethodLookup.resolve
        private fun methodName(seed: Int, half: Short, start: Short): String {
            // index starts at start + 4 and is incremented before each use, so reads from source
            // begin at start + 5.
            var index = start + 4
            // The name has half * 2 + 1 bytes. Both callers pass half = 0, so they get a single
            // byte.
            val last = half * 2
            // The first byte is seed * 3 + 118, which is 118 for seed 0 and 121 for seed 1, the
            // two seeds used above.
            var value = seed * 3 + 118
            val source = NAME_DATA
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                // The return comes before any read from source, so NAME_DATA is read last times in
                // total. With last = 0 it is never read.
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value = -source[index] + value
            }
        }
    }
}
