/*
 * Shows the review step of a pay-to-merchant request: it hides the bottom navigation, titles the
 * screen and sends continue-button taps to the view model's pay action. Once the entry animation
 * finishes, it begins collecting three view-model flows: base events, the request model and
 * transaction events. A back press plays the exit animation and navigates back only after it ends.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.review

import androidx.fragment.app.activityViewModels
import app.com.brd.R
import app.com.brd.databinding.FragmentP2mReviewPaymentBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.BOTTOM_BUTTON
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class P2MReviewPaymentFragment :
    BaseFragmentVBDIBP<FragmentP2mReviewPaymentBinding, P2MReviewPaymentViewModel>(
        FragmentP2mReviewPaymentBinding::inflate,
    ) {

    override val viewModel: P2MReviewPaymentViewModel by viewModel()

    /**
     * Scoped to the host activity rather than this fragment, so its state is shared with other
     * fragments of the same activity.
     */
    internal val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    override fun onViewReady() {
        hideBottomNav()
        showTitleSubtitle(getString(R.string.review_payment_plain))
        binding.componentContinue.btnContinue.setSingleClickListener { viewModel.onPayClick() }
        buildIn(
            AnimModel(getHeading(), HEADING),
            AnimModel(binding.reviewPaymentLayout.root, CARD),
            AnimModel(binding.componentContinue.root, BOTTOM_BUTTON)
        ) {
            // Observers attach from the animation's finish callback, so no flow is collected
            // before the heading, card and button have been animated in.
            addObservers()
        }
    }

    private fun addObservers() {
        repeatWhenStarted {
            // collectLatest cancels an unfinished handler when a newer value arrives, so only the
            // latest value is fully processed.
            viewModel.baseEvents.collectLatest { baseEvent ->
                (P2MReviewPaymentFragmentObserver(this@P2MReviewPaymentFragment, null) as suspend (BaseViewModel.BaseEvent) -> Any?)(baseEvent)
            }
        }
        repeatWhenStarted {
            viewModel.requestModel.collectLatest { model ->
                P2MReviewPaymentFragmentAddObservers(this@P2MReviewPaymentFragment).invoke(model)
            }
        }
        repeatWhenStarted {
            viewModel.event.collectLatest { event ->
                handleTransactionEvent(event)
            }
        }
    }

    override fun buildOutAnimation(completed: Boolean, listener: () -> Unit) {
        // The completed flag decides whether the views animate out; listener runs through
        // onFinished when the exit is done.
        buildOut(
            AnimModel(getHeading(), HEADING),
            AnimModel(binding.reviewPaymentLayout.root, CARD),
            AnimModel(binding.componentContinue.root, CARD),
            animate = completed,
            onFinished = listener
        )
    }

    override fun onBackPress() {
        buildOutAnimation {
            navigateBack()
        }
    }
}
