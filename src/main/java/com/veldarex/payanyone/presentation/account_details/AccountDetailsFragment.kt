/*
 * Shows one payee's account details in the payments section, animating the heading, payee card,
 * history entry and pay button in and out. Flow observers attach only after the entry animation
 * completes. From then on, the view model's base events, payee and card flip state are each
 * forwarded to a separate collector object that holds this fragment. The history entry, the pay
 * button and back press all run the exit animation first and act only when it ends; the first two
 * pass the view model's payeeValue to the next screen.
 */
package com.veldarex.payanyone.presentation.account_details

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.PaFragmentAccountDetailsBinding
import com.veldarex.payanyone.presentation.components.PACardEditComponent
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountDetailsFragment :
    BaseFragmentVBDIBP<PaFragmentAccountDetailsBinding, AccountDetailsViewModel>(
        PaFragmentAccountDetailsBinding::inflate
    ) {
    override val viewModel: AccountDetailsViewModel by viewModel()

    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    /**
     * Never assigned in this class; reading it before something else sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardEditComp: PACardEditComponent

    /**
     * The three collectors are created once per fragment instance, each holding this fragment. The
     * event collector is kept as a bound reference to its collect method, so it is called like a
     * function.
     */
    private val baseEventsCollector = AccountDetailsEventCollector(this)::collect
    private val payeeCollector = AccountDetailsFragmentAddObserversLambda(this)
    private val stateCollector = AccountDetailsObserver(this)

    override fun onViewReady() {
        // The shared view model is activity-scoped, so this selects the payments tab in the
        // activity's bottom menu.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)

        showTitleSubtitle(getString(R.string.account_details))

        binding.apply {
            root.setKeyboardHideOnClickListener()

            transactionHistory.setSingleClickListener {
                buildOutAnimation(true) {
                    // payeeValue is read inside the end callback, so it is the value current when
                    // the animation finishes.
                    val directions = AccountDetailsFragmentDirections
                        .actionAccountDetailsFragmentToTransactionHistoryFragment(viewModel.payeeValue)
                    findNavController().navigate(directions)
                }
            }

            componentContinue.btnContinue.apply {
                text = getString(R.string.pay_now)
                setSingleClickListener {
                    navigateToPayScreen()
                }
            }

            // addObservers is passed as the trailing callback, so collection starts only after the
            // entry animation has been handed all four views.
            buildIn(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(componentPayeeDetails.root, ComponentAnimation.CARD),
                AnimModel(transactionHistory, ComponentAnimation.CARD),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            ) {
                addObservers()
            }
        }
    }

    private fun navigateToPayScreen() {
        // Unlike the history path, directions are built at click time with the payeeValue current
        // then.
        val directions = AccountDetailsFragmentDirections
            .actionAccountDetailsFragmentToPayAnyonePayFragment(viewModel.payeeValue)

        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    private fun addObservers() {
        repeatWhenStarted {
            // collectLatest cancels unfinished handling of an event when a newer one arrives.
            viewModel.baseEvents.collectLatest { event ->
                baseEventsCollector(event)
            }
        }

        repeatWhenStarted {
            viewModel.payee.collectLatest { payee ->
                payeeCollector(payee)
            }
        }

        repeatWhenStarted {
            // Plain collect handles every flip state in order, with none cancelled.
            viewModel.cardFlipState.collect { state ->
                stateCollector(state)
            }
        }
    }

    /**
     * onEnd becomes buildOut's onFinished, so navigation placed there runs after the views leave.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) =
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.componentPayeeDetails.root, ComponentAnimation.CARD),
            AnimModel(binding.transactionHistory, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onEnd
        )

    override fun onBackPress() {
        // No animate argument is passed, so the default from the base declaration applies.
        buildOutAnimation(onEnd = { navigateBack() })
    }
}
