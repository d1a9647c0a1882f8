/*
 * Collects a term deposit amount, hands it to the view model and moves on to the roll-over or
 * review screen. onViewCreated binds the layout, fills the currency from TempAccount, focuses the
 * amount field and starts the entry animation. addObservers then collects view model events: an
 * error opens a dialog, and a navigation event plays the exit animation before navigating. The
 * binding is held from onViewCreated until onDestroyView clears it.
 */
package app.com.brd.ui.account.termdeposit.booktdr.addamount

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.utils.extensions.setAmountFilter
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.databinding.FragmentAmountCommentBinding
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading

class AddAmountFragment : BaseFragmentWithVm<AddAmountViewModel>(
    R.layout.fragment_amount_comment,
    AddAmountViewModel::class.java
) {
    /**
     * Non-null only between onViewCreated and onDestroyView; reading binding outside that window
     * throws on the !! check.
     */
    private var _binding: FragmentAmountCommentBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(
            getString(R.string.pay),
            getString(R.string.tdr_add_amount_subtitle)
        )

        // Must run before the with(binding) block and before any observer reads the views.
        _binding = FragmentAmountCommentBinding.bind(view)

        with(binding) {
            // The shared amount-and-comment layout is reused here, so its comment field is hidden.
            comment.gone()
            ccy.setText(TempAccount.account?.currency)
            amount.requestFocus()
            amount.setAmountFilter()
            amount.showKeyboard()
            val btnContinue = componentProceedToPay.btnContinue
            btnContinue.setSingleClickListener {
                // Passes the raw field text unchecked; the view model's verdict comes back as an
                // event collected in addObservers.
                getViewModel.onProceedToPayClicked(binding.amount.text.toString())
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Account.ETDR_ENTERED_AMOUNT)
            }
            btnContinue.text = getString(R.string.proceed_to_pay_amount_comment)
        }

        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.componentProceedToPay.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
                AnimModel(binding.lAmount, ComponentAnimation.CARD)
            )
        ) {
            // Event collection starts only after the entry animation completes, so navigation
            // cannot begin mid-animation.
            addObservers()
        }

        // Back press plays the exit animation first and pops the screen only from its completion
        // callback.
        registerBackPress {
            buildOutAnimation {
                this@AddAmountFragment.navigateBack()
            }
        }
    }

    private fun addObservers() {
        // Scoped to the view lifecycle, so collection pauses below STARTED and ends when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.getAmountCommentEvents().collect { event ->
                when (event) {
                    is AddAmountViewModel.AmountCommentEvents.ShowErrorMessage -> DialogBox.ok(event.msg) {
                    }.show(childFragmentManager)

                    is AddAmountViewModel.AmountCommentEvents.ProceedToNavigate -> {
                        // The event's model is passed as the navigation argument, and navigate
                        // runs only after the exit animation finishes.
                        val action = AddAmountFragmentDirections.actionAddAmountFragmentToRollOverFragment(event.model)
                        buildOutAnimation(animated = true) {
                            this@AddAmountFragment.findNavController().navigate(action)
                        }
                    }

                    is AddAmountViewModel.AmountCommentEvents.NavigateToReview -> {
                        // Same animate-then-navigate order as the roll-over branch, with the
                        // review screen as destination.
                        val action = AddAmountFragmentDirections.actionAddAmountFragmentToReviewTermDepositFragment(event.model)
                        buildOutAnimation(animated = true) {
                            this@AddAmountFragment.findNavController().navigate(action)
                        }
                    }
                }
            }
        }
    }

    /**
     * Animates out the same four views that buildIn brought in, then runs onFinished, which is
     * where every navigation in this screen happens.
     */
    override fun buildOutAnimation(animated: Boolean, onFinished: () -> Unit) {
        val models = arrayListOf(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.lAmount, ComponentAnimation.CARD),
            AnimModel(binding.componentProceedToPay.btnContinue, ComponentAnimation.CARD)
        )
        buildOut(models, animated, onFinished)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep destroyed views alive.
        _binding = null
    }
}
