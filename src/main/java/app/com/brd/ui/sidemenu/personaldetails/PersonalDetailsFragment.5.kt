/*
 * Switches the email, CNIC date and mailing address sections of the personal details screen
 * between a read-only view and an edit form by showing or hiding views. Each toggle takes a flag:
 * true shows the edit layout and hides the value and edit button, and false does the reverse and
 * clears typed text. Closing the mailing address form also reads two flags that track whether the
 * province or city chooser is expanded, and resets the selected positions kept in the view model
 * to -1 so the form opens empty next time.
 */
package app.com.brd.ui.sidemenu.personaldetails

import android.view.View
import app.com.brd.R
import app.com.brd.ui.components.chooser.AddressChooserComponent
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.clear
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible

class PersonalDetailsFragment :
    BaseFragmentWithVm<PersonalDetailsViewModel>(),
    View.OnClickListener {

    /**
     * Read by mailingAddressEdit to choose how the form closes; it sets the flag of the chooser it
     * collapses back to false.
     */
    private var isProvinceChooserExpanded = false
    private var isCitiesChooserExpanded = false
    /**
     * Being lateinit, this must be assigned before mailingAddressEdit(false) runs with its
     * matching flag true, or the access throws UninitializedPropertyAccessException.
     */
    private lateinit var provinceAddressChooserComponent: AddressChooserComponent
    private lateinit var citiesAddressChooserComponent: AddressChooserComponent

    /**
     * With true the edit row replaces the button and dots; with false they return and the typed
     * new email is cleared.
     */
    fun emailEdit(status: Boolean) {
        if (status) {
            binding.btnEditEmail.gone()
            binding.tvEmailDots.gone()
            binding.llEditEmail.visible()
        } else {
            binding.llEditEmail.gone()
            binding.tvEmailDots.visible()
            binding.btnEditEmail.visible()
            binding.tieNewEmail.clear()
        }
    }

    /**
     * Follows the email pattern for the CNIC date, clearing tvDate on close.
     */
    fun cnicDateEdit(status: Boolean) {
        if (status) {
            binding.llEditCNIC.visible()
            binding.btnEditCNIC.gone()
            binding.tvCNICValue.gone()
        } else {
            binding.llEditCNIC.gone()
            binding.btnEditCNIC.visible()
            binding.tvCNICValue.visible()
            binding.tvDate.clear()
        }
    }

    private fun mailingAddressEdit(status: Boolean) {
        if (status) {
            binding.btnEditMailingAddress.gone()
            binding.tvMailingAddressValue.gone()
            binding.llEditMailingAddress.visible()
        } else {
            // With neither chooser open, both positions and both placeholder labels are reset
            // whatever their current values.
            if (!isProvinceChooserExpanded && !isCitiesChooserExpanded) {
                binding.llEditMailingAddress.gone()
                binding.btnEditMailingAddress.visible()
                binding.tvMailingAddressValue.visible()
                binding.tieArea.clear()
                binding.tieHouseNo.clear()
                getViewModel.selectedProvinceItemPosition.value = -1
                getViewModel.selectedCityItemPosition.value = -1

                binding.componentSelectProvince.selectionName.visibility = View.GONE
                binding.componentSelectProvince.selectionValue.text =
                    getString(R.string.select_province)
                binding.componentSelectCity.selectionName.visibility = View.GONE
                binding.componentSelectCity.selectionValue.text =
                    getString(R.string.select_city)

            } else {
                binding.llEditMailingAddress.gone()
                binding.btnEditMailingAddress.visible()
                binding.tvMailingAddressValue.visible()
                binding.tieArea.clear()
                binding.tieHouseNo.clear()

                // These fields are shown again here in case they are hidden while a chooser is
                // expanded.
                binding.componentSelectCity.root.visible()
                binding.tilHouseNo.visible()
                binding.tilArea.visible()

                // Collapse whichever chooser is still open
                if (isProvinceChooserExpanded) {
                    provinceAddressChooserComponent.resetChooserComponent()
                    isProvinceChooserExpanded = false
                } else if (isCitiesChooserExpanded) {
                    citiesAddressChooserComponent.resetChooserComponent()
                    isCitiesChooserExpanded = false
                }

                // The value -1 means no selection, so the label is reset only when a province or
                // city is actually chosen.
                if (getViewModel.selectedProvinceItemPosition.value != -1) {
                    getViewModel.selectedProvinceItemPosition.value = -1
                    binding.componentSelectProvince.selectionName.visibility = View.GONE
                    binding.componentSelectProvince.selectionValue.text =
                        getString(R.string.select_province)
                }
                if (getViewModel.selectedCityItemPosition.value != -1) {
                    getViewModel.selectedCityItemPosition.value = -1
                    binding.componentSelectCity.selectionName.visibility = View.GONE
                    binding.componentSelectCity.selectionValue.text =
                        getString(R.string.select_city)
                }

            }

            // Both close paths reach this call, so the cities list in the view model is reset
            // every time the form closes.
            getViewModel.resetCitiesList()
        }
    }

}
