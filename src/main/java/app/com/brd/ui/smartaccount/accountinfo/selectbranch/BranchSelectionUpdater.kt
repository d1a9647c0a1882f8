/*
 * Reacts to a branch index chosen in SASelectBranchFragment by reading that fragment's binding and
 * viewModel. It then shows or hides the branch component, resyncs the city chooser, stores the
 * branch in the view model and sets the continue button's state.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import app.com.brd.databinding.FragmentSaSelectBranchBinding

import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.visibility

class BranchSelectionUpdater(private val fragment: SASelectBranchFragment) {
    // Applies a newly selected branch index; nearby-branch mode only enables the continue button
    fun update(index: Int) {
        val binding = fragment.binding
        val vm = fragment.viewModel
        if (!vm.isNearByBranch) {
            // A negative index hides the branch component, while zero or above shows it.
            binding.componentSelectBranch.root.visibility(index >= 0)
            fragment.cityChooser?.setSelectedValue(
                (vm.selectedCityItemPosition.value as Number).toInt()
            )
            // The branch is stored before isAllFieldsSelected runs, so that check sees the new
            // index.
            vm.updateSelectedBranch(index)
            val allFieldsSelected = vm.isAllFieldsSelected()
            val continueButton = fragment.binding.componentContinue.btnContinue
            continueButton.enable(allFieldsSelected)
        } else {
            val continueButton = fragment.binding.componentContinue.btnContinue
            continueButton.enable()
        }
    }
}
