/*
 * Lists the view model's request-to-pay entries. On a tap it stores the request as the selection,
 * plays the exit animation and only then navigates to the review screen with the request in its
 * Args. Entry and exit animate the same heading and root card. Each list that requestToPay emits
 * is handed to AddObserversCollector.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.paymentrequests

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentP2mPaymentRequestBinding
import app.com.brd.ui.payment.p2mrequesttopay.presentation.review.P2MReviewPaymentFragmentArgs
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.data.model.p2m.domain.P2MRTPPaymentRequest
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.showTitleSubtitle
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The payment requests waiting for the user (request to pay); a request opens its review. Written from its pieces. */
class P2MPaymentRequestFragment :
    BaseFragmentVBDIBP<FragmentP2mPaymentRequestBinding, P2MPaymentRequestViewModel>(FragmentP2mPaymentRequestBinding::inflate) {

    override val viewModel: P2MPaymentRequestViewModel by viewModel()

    /**
     * Built with the fragment, before any view exists; the lambda reaches the view model and nav
     * controller only when a row is tapped. The selection is stored before the animation starts,
     * and navigation waits for the animation's end callback.
     */
    internal val adapter = PaymentRequestAdapter { request ->
        viewModel.setSelectedRequest(request)
        buildOutAnimation(true) {
            findNavController().navigate(
                R.id.action_p2MMainFragment_to_p2mReviewPaymentFragment,
                P2MReviewPaymentFragmentArgs(request).toBundle()
            )
        }
    }

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.payment_request))
        // Set on every view creation because the RecyclerView is new each time, while this adapter
        // lives as long as the fragment.
        binding.recyclerView.adapter = adapter
        buildIn(AnimModel(getHeading(), ComponentAnimation.HEADING), AnimModel(binding.clRoot, ComponentAnimation.CARD))
        launchWhenStarted {
            viewModel.requestToPay.collect {
                (AddObserversCollector(this@P2MPaymentRequestFragment, null) as suspend (List<P2MRTPPaymentRequest.RTPTable>) -> Any?)(it)
            }
        }
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.clRoot, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onEnd
        )
    }

    override fun onBackPress() {
        // Uses the animate default declared in the base class; the back navigation runs in the end
        // callback.
        buildOutAnimation { OnBackPressNavigation(this).invoke() }
    }
}
