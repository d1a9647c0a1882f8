/*
 * Shows the branch-transaction SMS alert setting. Its view model is resolved on first access, and
 * onViewReady starts four collectors through launchWhenStarted: the status message, the switch
 * state, one-shot UI events and the base events, each passed to its own handler object.
 * setupSwitchListener forwards each change of the switch to setSmsAlertStatus, and a back press
 * runs its own handler.
 */
package app.com.brd.ui.sidemenu.settings.branchtransaction

import app.com.brd.databinding.FragmentBranchTransactionBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.launchWhenStarted
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** Settings: switches SMS alerts for branch transactions on or off. */
class BranchTransactionFragment :
    BaseFragmentVBDIBP<FragmentBranchTransactionBinding, BranchTransactionViewModel>(FragmentBranchTransactionBinding::inflate) {

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first read must come from one thread only.
     */
    override val viewModel: BranchTransactionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        BranchTransactionViewModelResolver(
            this, null, BranchTransactionFragmentProvider(this), null, null
        ).invoke() as BranchTransactionViewModel
    }

    override fun onViewReady() {
        // One handler is created per onViewReady and receives every UI event from the collector
        // below.
        val eventHandler = BranchTransactionEventHandler(this, null)
        launchWhenStarted { viewModel.statusMessage.collect { AddObserversLambda(this@BranchTransactionFragment)(it) } }
        launchWhenStarted { viewModel.switchState.collect { SwitchStateUpdater(this@BranchTransactionFragment)(it) } }
        launchWhenStarted {
            viewModel.uiEvent.collect { eventHandler.invoke(it, Continuation(EmptyCoroutineContext) {}) }
        }
        launchWhenStarted { viewModel.baseEvents.collect { BranchTransactionObserver(this@BranchTransactionFragment).onEvent(it) } }
    }

    /** Sends each change of the switch to the view model. */
    fun setupSwitchListener() {
        // The listener also fires when code changes the checked state, so any setChecked made
        // while it is attached sends a request too.
        binding.switchInstant.setOnCheckedChangeListener { _, isChecked -> viewModel.setSmsAlertStatus(isChecked) }
    }

    override fun onBackPress() {
        `BranchTransactionFragment$onBackPress$1`(this).invoke()
    }
}
