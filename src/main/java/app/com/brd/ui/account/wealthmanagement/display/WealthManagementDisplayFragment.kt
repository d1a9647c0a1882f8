/*
 * Hosts the wealth overview screen. Clicks on its cards go to WealthManagementDisplayViewModel.
 * Three collectors started in onViewCreated take the view model's view states, navigation events
 * and base events while the view is started. Two build-in sets animate either the funded cards or
 * only the pending card, and buildOutAnimation plays the heading and root out before leaving. The
 * binding exists only between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.account.wealthmanagement.display

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.WealthManagementDisplayFragmentBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle

class WealthManagementDisplayFragment : BaseFragmentWithVm<WealthManagementDisplayViewModel>(
    R.layout.wealth_management_display_fragment, WealthManagementDisplayViewModel::class.java
) {

    private var _binding: WealthManagementDisplayFragmentBinding? = null
    /**
     * Throws if it is read before onViewCreated binds the view or after onDestroyView clears it,
     * so use it only while the view exists.
     */
    internal val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before the listeners and collectors below, because they all read binding.
        _binding = WealthManagementDisplayFragmentBinding.bind(view)
        binding.tvAllAccounts.setSingleClickListener { getViewModel.onAllAccountsClicked() }
        binding.cvInvest.setSingleClickListener { getViewModel.onInvestClicked() }
        binding.cvStatements.setSingleClickListener { getViewModel.onStatementsClicked() }
        binding.cvRecommendation.setSingleClickListener { getViewModel.onRecommendationClicked() }
        // Unlike the other cards, the pending card does not call the view model directly;
        // PrimaryAction is handed this fragment instead.
        binding.cvPending.setSingleClickListener { PrimaryAction(this).invoke() }
        // Each flow needs its own launch because collect suspends until its flow ends, so a single
        // coroutine could only ever serve the first flow.
        launchWhenStarted { getViewModel.viewStates.collect(StatesCollector(this@WealthManagementDisplayFragment)) }
        launchWhenStarted { getViewModel.events.collect(NavigationEventCollector(this@WealthManagementDisplayFragment)) }
        launchWhenStarted { getViewModel.baseEvents.collect(ErrorEventCollector(this@WealthManagementDisplayFragment)) }
        // Back does not leave at once: the build-out runs with animated set to false, and
        // NavigateBackAction runs when it finishes.
        registerBackPress { buildOutAnimation(false, NavigateBackAction(this)) }
    }

    /**
     * This method, onTextAction, onNavigateAction, navigateNext and both build-in methods are
     * public, and none of them is called within this class.
     */
    fun onPrimaryAction() {
        getViewModel.onStartInvestingClicked()
    }

    fun onTextAction(text: String) {
        showTitleSubtitle(text)
    }

    fun onNavigateAction(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    /**
     * Unlike onNavigateAction, this navigates only after the animated build-out has finished.
     */
    fun navigateNext(directions: NavDirections) {
        buildOutAnimation(true, NavigateAction(this, directions))
    }

    /**
     * Animates in the heading and the four cards of the funded layout.
     */
    fun buildInForActive() {
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.cvAmount, ComponentAnimation.CARD),
                AnimModel(binding.cvInvest, ComponentAnimation.CARD),
                AnimModel(binding.cvStatements, ComponentAnimation.CARD),
                AnimModel(binding.cvRecommendation, ComponentAnimation.CARD)
            )
        )
    }

    /**
     * Animates in only the heading and the pending card.
     */
    fun buildInForPending() {
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.cvPending, ComponentAnimation.CARD)
            )
        )
    }

    /**
     * clRoot is animated out as one card, so every card on the screen leaves together, whichever
     * layout was built in.
     */
    override fun buildOutAnimation(animated: Boolean, onFinished: () -> Unit) {
        buildOut(arrayOf(AnimModel(heading, ComponentAnimation.HEADING), AnimModel(binding.clRoot, ComponentAnimation.CARD)), animated, onFinished)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view tree; binding throws after this
        // point.
        _binding = null
    }
}
