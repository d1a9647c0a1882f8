/*
 * Shows the review step of an MTag payment. Once the view is ready, it sets up the header, hides
 * the bottom navigation, sends continue taps to the view model and animates the heading, card and
 * button into view. It starts collecting the view model's flows only from buildIn's trailing
 * lambda. Back press runs the exit animation before popping the back stack, and destroying the
 * view shows the bottom navigation again.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagreviewpayments

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentReviewPaymentsBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.animation.toBottomButtonAnim
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class MTagReviewPaymentsFragment :
    BaseFragmentVBDIBP<FragmentReviewPaymentsBinding, MTagReviewPaymentsViewModel>(
        FragmentReviewPaymentsBinding::inflate
    ) {

    override val viewModel: MTagReviewPaymentsViewModel by viewModel()

    override fun onViewReady() {
        showTopHeader(true)
        showTitleSubtitle(getString(R.string.review_payment))
        hideBottomNav()

        binding.componentContinue.btnContinue
            .setSingleClickListener {
                // The tap only notifies the view model; any result reaches the screen through the
                // flows collected in allObservers.
                viewModel.onPayNowClicked()
            }

        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
        ) {
            // Collection is started from buildIn's trailing lambda rather than directly, so no
            // observer exists until buildIn invokes it.
            allObservers()
        }
    }

    private fun allObservers() {
        // Each block collects again whenever the lifecycle reaches started, and collectLatest
        // cancels unfinished handling of a value once a newer one arrives.
        repeatWhenStarted {
            viewModel.payModel.collectLatest {
                // A new observer is created for each emitted model.
                MTagReviewPaymentsObserver(this@MTagReviewPaymentsFragment).bind(it)
            }
        }

        repeatWhenStarted {
            viewModel.baseEvents.collectLatest {
                AllObserversEventHandler(this@MTagReviewPaymentsFragment).handle(it)
            }
        }

        repeatWhenStarted {
            viewModel.events.collectLatest { event ->
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    @Suppress("UNCHECKED_CAST")
                    AllObserversEventLambda(this@MTagReviewPaymentsFragment, null).invoke(event, it as Continuation<Unit>)
                }
            }
        }
    }

    override fun buildOutAnimation(
        withAlpha: Boolean,
        callback: () -> Unit
    ) {
        buildOut(
            heading.toHeadingAnim,
            binding.reviewPaymentLayout.root.toCardAnim,
            binding.componentContinue.root.toBottomButtonAnim,
            animate = withAlpha,
            onFinished = callback
        )
    }

    override fun onBackPress() {
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the bottom navigation hidden in onViewReady.
        showBottomNav()
    }
}
