/*
 * Lets the user pick a certificate tenure from a chooser card. The list comes from the view model
 * as LiveData, and each emission builds a chooser whose toggle callback reports expand state and
 * position back here. The view model's selection, flag, navigation and error flows are each
 * collected by a helper class that is given this fragment. Navigation always waits for the exit
 * animation. The binding exists only between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.account.npc.tenure

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentNpcTenureBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.chooser.DoubleItemChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility

class NpcTenureFragment :
    BaseFragmentWithVm<NpcTenureViewModel>(R.layout.fragment_npc_tenure, NpcTenureViewModel::class.java) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; reading binding outside that window
     * throws from the non-null assertion.
     */
    private var _binding: FragmentNpcTenureBinding? = null
    /**
     * Internal rather than private, so helper classes given this fragment can reach the views.
     */
    internal val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentNpcTenureBinding.bind(view)
        showTitleSubtitle(getString(R.string.select_a_tenure))
        // These three views are also listed in buildOutAnimation, so entry and exit animate the
        // same things.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.selectTenure.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
            )
        )
        binding.componentContinue.btnContinue.setSingleClickListener { getViewModel.continueBtnClicked() }
        // Each new list builds a fresh chooser on the same card and reapplies the view model's
        // position, so a selection made earlier is shown again when the view is recreated.
        getViewModel.tenureList.observe(viewLifecycleOwner, ObserverAdapter { tenureList ->
            DoubleItemChooserComponent(
                binding.selectTenure,
                getString(R.string.select_a_tenure),
                canSearch = false,
                items = tenureList,
                actionState = NpcTenureToggleCallback(this)
            ).setSelectedValue(getViewModel.selectedTenurePosition.value)
        })
        // Each collector runs only while the fragment is started, and gets the fragment so it can
        // reach views and navigate.
        launchWhenStarted { getViewModel.selectedTenurePosition.collect(ContinueButtonCollector(this@NpcTenureFragment)) }
        launchWhenStarted { getViewModel.isConventional.collect(IslamicTenureMsgCollector(this@NpcTenureFragment)) }
        launchWhenStarted { getViewModel.uiState.collect(NavigateEventCollector(this@NpcTenureFragment)) }
        launchWhenStarted { getViewModel.baseEvents.collect(ErrorMessageCollector(this@NpcTenureFragment)) }
        // Back plays the exit animation before leaving.
        registerBackPress { buildOutAnimation { navigateBack() } }
    }

    /**
     * While the chooser is expanded the continue button is hidden. For example, expanded=true at
     * position 2 hides the button and stores 2 as the selection, which the continue-button
     * collector then sees.
     */
    fun handleToggle(expanded: Boolean, position: Int) {
        binding.componentContinue.root.visibility(!expanded)
        getViewModel.selectedTenurePosition.value = position
    }

    /**
     * The destination is opened only in the animation's finish callback, after the views have
     * animated out.
     */
    fun navigate(directions: NavDirections) {
        buildOutAnimation(true) { findNavController().navigate(directions) }
    }

    override fun buildOutAnimation(animated: Boolean, onFinished: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.selectTenure.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
            ),
            animated,
            onFinished
        )
    }

    /**
     * Cleared after super so the view is already torn down; this keeps the old view tree from
     * being held.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
