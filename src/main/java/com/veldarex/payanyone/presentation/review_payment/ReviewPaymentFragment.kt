/*
 * Shows the review-payment screen, sends the continue tap to ReviewPaymentViewModel, and fills
 * viewModel.otp from an SMS code delivered through the SMS Retriever API. onViewReady hides the
 * bottom navigation, sets the title, plays the entrance animation, creates the receiver and starts
 * the retriever. onResume and onPause then register and unregister that receiver, so it only gets
 * broadcasts while the screen is resumed. View-model flows are collected from the entrance
 * animation's lambda, and each value goes to a newly built handler object. The companion builds
 * the receiver's intent-filter action at runtime with a character cipher whose steps are methods
 * looked up by reflection.
 */
package com.veldarex.payanyone.presentation.review_payment

import android.content.IntentFilter
import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.PaFragmentReviewPaymentBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.smsretriever.SMSReceiver
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import protection.CipherState
import protection.MethodResolver

class ReviewPaymentFragment :
    BaseFragmentVBDIBP<PaFragmentReviewPaymentBinding, ReviewPaymentViewModel>(
        PaFragmentReviewPaymentBinding::inflate
    ) {
    /**
     * Scoped to the host activity through activityViewModels, so it is shared with other screens;
     * viewModel below is scoped to this fragment by Koin.
     */
    internal val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    override val viewModel: ReviewPaymentViewModel by viewModel()
    /**
     * Stays null until initBroadCast runs; the onResume/onPause pair registers and unregisters
     * whatever instance it holds.
     */
    private var smsReceiver: SMSReceiver? = null
    /**
     * The action string is decoded once, when the fragment is constructed, and intern returns the
     * JVM's canonical instance of it.
     */
    private val intentFilter = IntentFilter(
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
            1486271542 - Gravity.getAbsoluteGravity(0, 0),
            charArrayOf()
        ).intern()
    )

    override fun onViewReady() {
        hideBottomNav()
        showTitleSubtitle(getString(R.string.review_payment))
        binding.componentContinue.btnContinue.setSingleClickListener {
            viewModel.onProceedToPayClicked()
        }
        // addObservers runs inside the lambda passed to buildIn, so no view-model flow is
        // collected before that lambda runs.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
            )
        ) {
            addObservers()
        }
        // Only creates the receiver object; it gets broadcasts once onResume registers it.
        initBroadCast()
        initSmsListener()
    }

    private fun initBroadCast() {
        smsReceiver = SMSReceiver { otpText ->
            if(!otpText.isNullOrEmpty()){
                viewModel.otp = otpText
            }
        }
    }

    private fun initSmsListener() {
        // The retriever reports its result by broadcast, and the receiver registered in onResume
        // handles whatever matches intentFilter.
        val client = SmsRetriever.getClient(requireActivity())
        client.startSmsRetriever()
    }

    override fun onResume() {
        super.onResume()
        // SEND_PERMISSION limits delivery to senders holding that permission; RECEIVER_EXPORTED is
        // needed because the broadcast comes from Google Play services, another process.
        ContextCompat.registerReceiver(
            requireContext(),
            smsReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }


    override fun onPause() {
        super.onPause()
        // Mirrors the registration in onResume, so every resume/pause cycle adds exactly one
        // registration and removes it again.
        requireActivity().unregisterReceiver(smsReceiver)
    }

    /**
     * Each flow gets its own block because collecting a flow that never completes suspends
     * forever, so a later collector in the same block would never start.
     */
    private fun addObservers() {
        repeatWhenStarted {
            // collectLatest cancels an unfinished handler when a newer value arrives, and a new
            // handler is built for every value, so no handler state carries over between events.
            viewModel.baseEvents.collectLatest {
                ReviewPaymentEventHandler(this@ReviewPaymentFragment).handleEvent(it)
            }
        }
        repeatWhenStarted {
            viewModel.event.collectLatest {
                AddObserversEventHandler(this@ReviewPaymentFragment).handle(it)
            }
        }
        repeatWhenStarted {
            viewModel.payModel.collectLatest {
                ReviewPaymentObserverLambda(this@ReviewPaymentFragment)(it)
            }
        }
        repeatWhenStarted {
            viewModel.canSchedule.collectLatest {

            }
        }
    }

    /**
     * isLoading decides whether the exit animation plays, and endAction is handed on to run when
     * buildOut finishes.
     */
    override fun buildOutAnimation(isLoading: Boolean, endAction: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
                AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            ),
            animate = isLoading,
            onFinished = endAction
        )
    }

    override fun onBackPress() {
        // Back navigation is deferred to the exit animation's finish callback instead of happening
        // at once.
        buildOutAnimation {
            OnBackPressReference(this).invoke()
        }
    }

    companion object {
        /**
         * NAME_TABLE feeds methodName, and the three STREAM constants form the fixed mask applied
         * to every character in decodeString.
         */
        private val NAME_TABLE = byteArrayOf()
        private const val STREAM_KEY = 4970463725918451325L
        private const val STREAM_OFFSET = -1873447299
        private const val STREAM_SEED = '\u8b75'

        // Decodes a protected string; the cipher steps are methods resolved reflectively by id.
        private fun decodeString(
            key: CharArray,
            input: CharArray,
            seed: Char,
            shift: Int,
            table: CharArray
        ): String {
            // state holds the loop index shared with the reflective steps, which take it as an
            // argument; the loop later reads state.current back from it.
            val state = CipherState()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // The copies keep the caller's arrays untouched, since the key and table are changed
            // in place here and again at the end of every iteration.
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Requires a non-empty key and a table of at least three characters.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val inputLength = input.size
            val result = CharArray(inputLength)
            state.index = 0
            while (state.index < inputLength) {
                val first = try {
                    // Every step checks MethodResolver.cached first and calls resolve only when it
                    // returns null, then invokes the method statically, with a null receiver.
                    var method = MethodResolver.cached(-616750766)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = MethodResolver.resolve(
                            361 - TextUtils.indexOf("", '0', 0),
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 5,
                            (48927 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            1699824844,
                            false,
                            methodName(0, 0, (0 or 0xe).toByte()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so the cause is rethrown to surface the original error.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodResolver.cached(-2127209001)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            Color.alpha(0) + 60,
                            View.getDefaultSize(0, 0) + 6,
                            (AndroidCharacter.getMirror('0').code + 43201).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key index cycles 0, 1, 2, 3, so any input longer than three characters needs
                // a key of at least four.
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var method = MethodResolver.cached(1900689338)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            374 - TextUtils.getTrimmedLength(""),
                            6 - TextUtils.getOffsetAfter("", 0),
                            (58976 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            -819572188,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = keyCopy[second].code * 32718
                val tableCharSecond = tableCopy[first]
                val nextChar = try {
                    var method = MethodResolver.cached(622277679)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            Color.blue(0) + 448,
                            6 - TextUtils.getTrimmedLength(""),
                            (59491 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            -1686416975,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into the table and key makes every output character depend on all
                // earlier iterations, so decoding must run in order from index 0.
                tableCopy[second] = nextChar
                keyCopy[second] = state.current
                // Each output is the input character XORed with the current key character and a
                // fixed mask; the toInt and toChar narrowings keep only the low 32 and 16 bits of
                // their terms.
                result[state.index] = (input[state.index].code.toLong()
                        xor keyCopy[second].code.toLong()
                        xor (STREAM_KEY xor 0x44FAA26C9055767DL)
                        xor (STREAM_OFFSET.toLong() xor 0x44FAA26C9055767DL).toInt().toLong()
                        xor (STREAM_SEED.code.toLong() xor 0x44FAA26C9055767DL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            return String(result)
        }

        // Builds the name of a reflectively resolved method from the name table.
        private fun methodName(b: Byte, s: Short, b1: Byte): String {
            // Builds 1 - 2*s bytes: the first is b1*4 + 66, and each later one subtracts the next
            // table entry, starting at index 4 - 4*b. With s = 0, last is 0 and the buffer holds
            // one byte, so the loop breaks after that first write and never reads the table.
            val table = NAME_TABLE
            val last = 0 - s * 2
            val bytes = ByteArray(1 - s * 2)
            var index = 4 - b * 4
            var value = b1 * 4 + 66
            var pos = 0
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) break
                value -= table[index]
                index++
                pos++
            }
            // Masking with 0xff maps each signed byte to a character code from 0 to 255 instead of
            // a negative value.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
