/*
 * Fills the mailing address screen's city chooser and handles picks from it. Invoking it shows the
 * chooser only for a non-empty list. Once the view renders, it builds a chooser over the city
 * descriptions, preset to the view model's stored position. Each pick stores its position, hides
 * the other fields while the dropdown is open, and revalidates.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.mailingaddress

import app.com.brd.R
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.ui.components.chooser.SASingleItemChooserComponent
import app.com.brd.utils.extensions.doOnRender

import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.visibility

/**
 * Wiring for mailing address screen. Collects city list and builds selected item chooser.
 */
class CityListCollector(
    private val fragment: SAMailingAddressFragment
) {

    suspend operator fun invoke(list: List<SAAccountPrefLOVModel.City>) {
        // show city chooser only when there are cities
        fragment.binding.componentSelectCity.root.visibility(list.isNotEmpty())

        // build city chooser
        fragment.binding.componentSelectCity.doOnRender { binding ->
            fragment.run {
                val selectCityTitle = fragment.getString(R.string.select_city)
                SASingleItemChooserComponent(
                    binding,
                    selectCityTitle,
                    selectCityTitle,
                    items = list.map { it.cityDesc },
                    actionState = ::onCityChosen
                ).also {
                    // Restores the previously stored position so a rebuilt chooser shows the
                    // earlier pick.
                    it.setSelectedValue(fragment.viewModel.selectedCityItemPosition.value)
                }
            }
        }
    }

    /**
     * Handle city chosen event.
     */
    private fun onCityChosen(isDropdownExpanded: Boolean, position: Int) {
        fragment.run {
            // set new position
            fragment.viewModel.selectedCityItemPosition.value = position

            // hide/show dependency fields
            val showIt = isDropdownExpanded.not()
            // Fields are hidden while the dropdown is open, so an expanded value of true gives
            // showIt false.
            binding.tlHouseNo.visibility(showIt)
            binding.tlBlockAndStreet.visibility(showIt)
            binding.tlArea.visibility(showIt)

            // hide/show continue button and province chooser
            binding.componentContinue.root.visibility(showIt)
            binding.componentSelectProvince.root.visibility(showIt)

            // Called after storing the position so validation checks the newly chosen city.
            fragment.viewModel.validateData()
            if (isDropdownExpanded) {
                // The keyboard is dismissed only when the dropdown opens.
                binding.root.hideKeyboard()
            }
        }
    }
}
