/*
 * Shows the paged request history and opens a request's detail screen once the exit animation
 * ends. onViewReady sets the title, attaches rhAdapter and plays the entry animation on the
 * heading and list. It then starts four separate coroutines: one passes each PagingData from
 * requestsFlow to AddObserversLambda, and the others run AddObserversCollector's base events,
 * P2MRequestHistoryFragmentAddObservers3 and TabStateObserver. Because they are separate launches,
 * a collector that never finishes does not hold up the rest.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentP2mRequestHistoryBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.showTitleSubtitle
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The history of the user's requests to pay, page by page; a request opens its detail. Written from its collectors
 * (AddObserversLambda, AddObserversCollector, P2MRequestHistoryFragmentAddObservers3) and its Directions.
 */
class P2MRequestHistoryFragment :
    BaseFragmentVBDIBP<FragmentP2mRequestHistoryBinding, P2MRequestHistoryViewModel>(FragmentP2mRequestHistoryBinding::inflate) {

    override val viewModel: P2MRequestHistoryViewModel by viewModel()

    /**
     * No selection is stored in the view model here; the tapped request reaches the detail screen
     * only as a navigation argument.
     */
    internal val rhAdapter = RequestHistoryAdapter { request ->
        buildOutAnimation(true) {
            findNavController().navigate(
                P2MRequestHistoryFragmentDirections.actionP2mRequestHistoryFragmentToP2mRequestDetailFragment(request)
            )
        }
    }

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.request_history))
        binding.recyclerView.adapter = rhAdapter
        buildIn(AnimModel(getHeading(), ComponentAnimation.HEADING), AnimModel(binding.recyclerView, ComponentAnimation.CARD))
        // requestsFlow is cached in the view model scope, so collecting it again after the view is
        // rebuilt returns the pages already loaded rather than starting a fresh load.
        launchWhenStarted { viewModel.requestsFlow.collect { AddObserversLambda(this@P2MRequestHistoryFragment)(it) } }
        launchWhenStarted { AddObserversCollector(this@P2MRequestHistoryFragment).collectBaseEvents() }
        launchWhenStarted { P2MRequestHistoryFragmentAddObservers3(this@P2MRequestHistoryFragment)(this) }
        launchWhenStarted { TabStateObserver(this@P2MRequestHistoryFragment)() }
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onEnd
        )
    }

    override fun onBackPress() {
        buildOutAnimation { navigateBack() }
    }
}
