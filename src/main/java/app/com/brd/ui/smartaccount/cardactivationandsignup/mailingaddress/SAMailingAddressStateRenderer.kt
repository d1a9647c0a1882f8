/*
 * Shows the mailing address screen's province list as a single-item chooser and reacts to picks.
 * renderStates toggles the chooser on whether any states exist and builds it once the layout
 * renders; each pick reaches onStateSelected through AddObservers31, which stores the position,
 * toggles the address fields, loads cities and revalidates.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.mailingaddress

import app.com.brd.R
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.databinding.LayoutSaItemSelectionBinding
import app.com.brd.ui.components.chooser.SASingleItemChooserComponent
import app.com.brd.utils.extensions.doOnRender
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.visibility

internal suspend fun SAMailingAddressFragment.renderStates(states: List<SAAccountPrefLOVModel.State>) {
    binding.componentSelectProvince.root.visibility(states.isNotEmpty())
    binding.componentSelectProvince.doOnRender {
        buildStateChooser(states, it)
    }
}

private fun SAMailingAddressFragment.buildStateChooser(
    states: List<SAAccountPrefLOVModel.State>,
    it: LayoutSaItemSelectionBinding
) {
    // Items are the state descriptions in list order, so a chooser position indexes
    // viewModel.states directly; the stored position is restored as the selection.
    SASingleItemChooserComponent(
        it,
        getString(R.string.select_province),
        getString(R.string.select_province),
        canSearch = false,
        items = states.map { it.stateDesc },
        actionState = AddObservers31Lambda0(this)::invoke
    ).setSelectedValue(viewModel.selectedStateItemPosition.value)
}

private fun SAMailingAddressFragment.onStateSelected(isSelected: Boolean, position: Int) {
    viewModel.selectedStateItemPosition.value = position
    binding.tlHouseNo.visibility(!isSelected)
    binding.tlBlockAndStreet.visibility(!isSelected)
    binding.tlArea.visibility(!isSelected)
    binding.componentContinue.root.visibility(!isSelected)
    binding.componentSelectCity.root.visibility(!isSelected)
    // Load the cities of the chosen province
    if (!isSelected && position != -1) {
        viewModel.getListOfCities(viewModel.states.value[position].state)
    }
    // Validation runs on every pick, after the new position is stored, so it sees the current
    // choice.
    viewModel.validateData()
    if (isSelected) {
        binding.root.hideKeyboard()
    }
}

/** The province chooser's state, as AddObservers31Lambda0 hands it on. */
internal object AddObservers31 {
    /**
     * A null isSelected counts as false.
     */
    fun `invoke$lambda$0`(fragment: SAMailingAddressFragment, isSelected: Boolean?, position: Int) =
        fragment.onStateSelected(isSelected == true, position)
}
