/*
 * Lets the user pick a branch by hand, first a city and then one of its branches, with the choices
 * held in the view model. addObservers starts five collectors. Cities, branches and the selected
 * branch position use collectLatest, so a newer value cancels work still running for an older one,
 * while channel and base events are taken one by one. toggleSelection is called when the branch
 * chooser opens or closes and records the picked position. Continue goes to the view model,
 * openCardSelectionFragment animates out before the debit card step, and back navigates to the
 * branch selection screen.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSaManualBranchSelectionBinding
import app.com.brd.ui.components.chooser.SASingleItemChooserComponent
import app.com.brd.ui.smartaccount.components.HeaderComponent
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Smart account: the branch picked by hand, city first, then one of the city's branches. */
class SAManualBranchSelectionFragment :
    BaseFragmentVBDIBP<FragmentSaManualBranchSelectionBinding, SAManualBranchSelectionViewModel>(FragmentSaManualBranchSelectionBinding::inflate) {

    override val viewModel: SAManualBranchSelectionViewModel by viewModel()

    var cityChooser: SASingleItemChooserComponent? = null

    override fun onViewReady() {
        // Set on every view creation, so coming back to this screen always marks the choice as
        // manual again.
        viewModel.isNearByBranch = false
        HeaderComponent(binding.header, getString(R.string.title_select_branch), getString(R.string.desc_select_branch))
        binding.apply {
            componentTopHeader.arrowBack.setSingleClickListener { onBackPress() }
            componentSelectCity.selectionValue.text = getString(R.string.select_city)
            componentContinue.btnContinue.text = getString(R.string.next)
            // The click only calls the view model, and the way on comes back through the channel
            // collector.
            componentContinue.btnContinue.setSingleClickListener { viewModel.onContinueClick() }
        }
        buildIn(*animModels())
        addObservers()
    }

    private fun addObservers() {
        val fragment = this
        // Each value gets a new helper object bound to this fragment, and with collectLatest an
        // older helper's work is cancelled when a new value arrives.
        launchWhenStarted { viewModel.cities.collectLatest { CityObserverCoroutine(fragment).invoke(it) } }
        launchWhenStarted { viewModel.branches.collectLatest { SAManualBranchSelectionFragmentAddObservers3Suspend(fragment).invoke(it) } }
        launchWhenStarted { viewModel.selectedBranchItemPosition.collectLatest { ObserveSelectionLambda(fragment).invoke(it) } }
        launchWhenStarted { viewModel.channel.collect { AddObserversFourLambda(fragment).invoke(it) } }
        // Base events are collected to the end, unlike the first three collectors.
        launchWhenStarted { viewModel.baseEvents.collect(AddObserversFiveCollector(fragment)) }
    }

    /** The branch chooser opened or closed: the other controls hide while its list is open. */
    fun toggleSelection(isExpanded: Boolean, position: Int): Boolean {
        // Continue and the city picker hide while the list is open and show again when it closes.
        binding.componentContinue.root.visibility(!isExpanded)
        binding.componentSelectCity.root.visibility(!isExpanded)
        // The position is written on every toggle, whether opening or closing.
        viewModel.selectedBranchItemPosition.value = position
        // The flag is returned unchanged to the caller.
        return isExpanded
    }

    fun openCardSelectionFragment() {
        // The debit card step opens from the build-out callback, after the five views have
        // animated out.
        buildOutAnimation(true) {
            findNavController().navigate(SAManualBranchSelectionFragmentDirections.actionSaManualBranchSelectionFragmentToSaSelectDebitCardFragment())
        }
    }

    /**
     * The city picker and sub-heading animate here, but the branch chooser does not.
     */
    private fun animModels() = arrayOf(
        AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
        AnimModel(binding.header.tvHeading, ComponentAnimation.HEADING),
        AnimModel(binding.header.tvSubHeading, ComponentAnimation.SUB_HEADING),
        AnimModel(binding.componentSelectCity.root, ComponentAnimation.CARD),
        AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
    )

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(*animModels(), animate = animate, onFinished = onEnd)
    }

    override fun onBackPress() {
        buildOutAnimation(true) {
            // Back uses a forward action to the branch selection screen rather than popping the
            // back stack.
            findNavController().navigate(SAManualBranchSelectionFragmentDirections.actionSaManualBranchSelectionFragmentToSaSelectBranchFragment())
        }
    }
}
