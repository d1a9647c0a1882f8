/*
 * Collects the amount and comment for a repatriation payment and hands them to the view model. The
 * screen animates in, and only then starts collecting view-model events. A ProceedToNavigate event
 * plays the exit animation and then opens the review screen with the returned model. Back presses
 * use the same exit animation before navigateBack. The companion builds, at runtime, the text that
 * is put back into an emptied amount field, using methods it looks up through MethodRegistry and
 * calls by reflection.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.amountcomment

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import app.com.brd.R
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setAmountFilter
import app.com.brd.utils.extensions.setBottomNavSelection

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.databinding.FragmentAmountCommentBinding
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.unFormatAmount
import com.veldarex.shared.extensions.show

import guard.CharCipherState
import guard.MethodRegistry

import java.lang.reflect.Method

/**
 * The base class gets the binding's inflate reference and the view-model class, and provides
 * binding and viewModel to every method here.
 */
class AmountCommentRepatriateFragment :
    BaseFragmentVMBP<FragmentAmountCommentBinding, AmountCommentRepatriateViewModel>(
        FragmentAmountCommentBinding::inflate, AmountCommentRepatriateViewModel::class.java
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(2)

        val title = getString(R.string.repatriate_funds)
        showTitleSubtitle(title)

        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.componentProceedToPay.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
                AnimModel(binding.lAmount, ComponentAnimation.CARD),
                AnimModel(binding.comment, ComponentAnimation.CARD)
            )
        ) {
            // Observers are added in the completion callback of buildIn, so no view-model event is
            // collected until the entry animation has finished.
            addObservers()
        }

        // TempAccount.account may be null; the safe call then passes a null currency to
        // inCurrencyFormat.
        binding.ccy.text = TempAccount.account?.currency.inCurrencyFormat()

        // The filter is set before the keyboard opens, so every character typed goes through it.
        binding.amount.apply {
            requestFocus()
            setAmountFilter()
            showKeyboard()
        }

        binding.root.setKeyboardHideOnClickListener()

        binding.componentProceedToPay.btnContinue.apply {
            setSingleClickListener {
                // The amount goes through unFormatAmount before it reaches the view model, while
                // the comment is passed exactly as typed.
                viewModel.onProceedToPayClicked(
                    binding.amount.text.toString().unFormatAmount(),
                    binding.comment.text.toString()
                )
            }
            text = getString(R.string.proceed)
        }

        // The watcher is attached last, after setup of the amount field is complete.
        checkAmountText()
    }


    private fun checkAmountText() {
        binding.amount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(amount: Editable?) {
                val zero = amount.toString()
                // Clearing the field puts a one-character string back. The setText call fires
                // afterTextChanged again, but that text is not empty, so the loop stops after one
                // step. For any scroll delay below 65536 the shift gives 0, so the key is 47419.
                if (zero.isEmpty()) {
                    binding.amount.setText(
                        decodeString(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 47419,
                            charArrayOf('\u58b2')
                        ).intern()
                    )
                }

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /*===== Observers -> Start=====*/
    private fun addObservers() {
        // Each collector runs in its own launchWhenStarted block, because collect suspends and
        // would block any collector placed after it in the same block.
        launchWhenStarted {
            //Base Events
            viewModel.baseEvents.collect {
                when (it) {

                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        // The OK handler is empty, so the dialog has no effect beyond being shown
                        // and closed.
                        DialogBox.ok(
                            msg = it.msg,
                            onClick = {
                            }
                        ).show(childFragmentManager)

                    }
                    else -> Unit
                }
            }
        }

        launchWhenStarted {
            viewModel.amountCommentEvents.collect {
                when (it) {

                    is AmountCommentRepatriateViewModel.Events.ProceedToNavigate -> {
                        // The generated directions carry repatriateFundModel as the argument of
                        // the review screen.
                        val action =
                            AmountCommentRepatriateFragmentDirections.actionAmountCommentRepatriateFragmentToReviewRepatriateFragment(
                                it.repatriateFundModel
                            )
                        navigateNext(action)
                    }
                }
            }
        }

    }
    /*===== Observers -> End=====*/


    fun navigateNext(directions: NavDirections) {
        // Navigation runs only in onAnimationEnd, so the fragment changes after the exit animation
        // has finished.
        buildOutAnimation(isForward = true, onAnimationEnd = {
            findNavController().navigate(directions)
        })
    }

    override fun buildOutAnimation(isForward: Boolean, onAnimationEnd: () -> Unit) {
        // Unlike the entry list, this one animates the whole proceed component as a CARD rather
        // than only the button as BOTTOM_BUTTON.
        buildOut(
            arrayListOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.lAmount, ComponentAnimation.CARD),
                AnimModel(binding.comment, ComponentAnimation.CARD),
                AnimModel(binding.componentProceedToPay.root, ComponentAnimation.CARD)
            ), isForward, onAnimationEnd
        )
    }

    /**
     * isForward is left at the base class default here, while navigateNext passes true.
     */
    override fun onBackPressed() = buildOutAnimation(onAnimationEnd = {
        navigateBack()
    })

    companion object {
        // Used only in decodeString, where it is XORed with a second constant to form the mask
        // applied to every value in the first pass.
        private const val STRING_SEED = 4657972439238364261L

        // Decodes an obfuscated string through the reflective helpers of the protection runtime
        private fun decodeString(key: Int, chars: CharArray): String {
            // The first pass turns each input char into a long through a reflective call that
            // receives the char code and the shared state twice. The second pass keeps only the
            // low 16 bits of each long as a char.
            val state = CharCipherState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // Nothing in the loop body changes state.index directly, so the loop moves forward
            // only through the second reflective call.
            while (state.index < chars.size) {
                val position = state.index
                val value = unwrapped {
                    // On a cache miss the lookup arguments come from system values, and signOf
                    // limits them to -1, 0 or 1. The first argument therefore falls between 36 and
                    // 38, and the second between 4 and 6.
                    val method = MethodRegistry.cached(-80743950) ?: run {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        MethodRegistry.resolve(
                            37 - signOf(globalActionKeyTimeout),
                            signOf(scrollFriction) + 5,
                            (36910 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, chars[position].code, state, state) as Long
                }
                values[position] = value xor (STRING_SEED xor 0x2513b1a0286094e7L)
                unwrapped {
                    // This uses the same registry id as the call in the second pass. The two
                    // resolve calls compute their fallback arguments in different ways.
                    val method = MethodRegistry.cached(2115236661) ?: MethodRegistry.resolve(
                        30 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        6 - ExpandableListView.getPackedPositionType(0L),
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() drops all but the low 16 bits of the masked long.
                result[state.index] = values[state.index].toInt().toChar()
                unwrapped {
                    val method = MethodRegistry.cached(2115236661) ?: run {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        MethodRegistry.resolve(
                            30 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            7 - signOf(elapsedRealtime),
                            Color.argb(0, 0, 0, 0).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            return String(result)
        }

        // Rethrows the cause of a reflective failure when there is one
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A failed cast, such as a null or wrongly typed invoke result, has no cause and
                // is rethrown as it is.
                throw e.cause ?: e
            }

        // Reduces a value to -1, 0 or 1, for example -5 gives -1.
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // NaN fails both comparisons, so it maps to -1.
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
    }

}
