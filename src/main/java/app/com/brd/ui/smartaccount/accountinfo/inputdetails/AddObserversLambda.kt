/*
 * Once the place-of-birth selection layout has rendered, builds a single-item chooser over the
 * cities' descriptions, restores the position saved in the fragment's view model and stores the
 * chooser on the fragment. The chooser's callback passes a force flag and an index to the handler,
 * which shows or hides the other inputs, saves the index and rechecks whether the continue button
 * is enabled.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputdetails

import app.com.brd.R
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.databinding.FragmentSaInputDetailsBinding
import app.com.brd.databinding.LayoutSaItemSelectionBinding
import app.com.brd.ui.components.chooser.SASingleItemChooserComponent
import app.com.brd.utils.extensions.doOnRender
import com.veldarex.shared.animation.AnimUtils
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.visibility

/**
 * Binds the place-of-birth chooser of the fragment to the observed list of cities.
 */
class AddObserversLambda(private val fragment: SAInputDetailsFragment) {

    suspend operator fun invoke(cities: List<SAAccountPrefLOVModel.City>) {
        val binding = fragment.binding

        binding.componentSelectPlace.doOnRender {
            // The rendered layout binding is asserted non-null, so a null value throws here
            // instead of building a chooser.
            bindCityChooser(fragment, cities, binding, it!!)
        }
    }

    companion object {
        private fun bindCityChooser(fragment: SAInputDetailsFragment, cities: List<SAAccountPrefLOVModel.City>, binding: FragmentSaInputDetailsBinding, city: LayoutSaItemSelectionBinding) {
            val chooser = SASingleItemChooserComponent(
                binding = city,
                title = fragment.getString(R.string.select_place_of_birth),
                subtitle = fragment.getString(R.string.select_place_of_birth),
                canSearch = false,
                items = cities.map { it.cityDesc },
                actionState = { force, index -> cityChangeHandler(binding, fragment, force, index) }
            )
            // Restores the saved position, so a rebuilt chooser shows the city that was picked
            // earlier.
            chooser.setSelectedValue(fragment.viewModel.selectedCityPosition.value)
            // Each invoke replaces any chooser stored earlier.
            fragment.citiesChooser = chooser
        }

        // Hides the other inputs while the chooser is open and stores the chosen city position
        private fun cityChangeHandler(binding: FragmentSaInputDetailsBinding, fragment: SAInputDetailsFragment, force: Boolean, index: Int) {
            // When force is true, the animation receives false, matching the views hidden below.
            with(AnimUtils) { binding.content.animateContent(!force, R.dimen._66sdp) }
            binding.componentContinue.visibility(!force)
            binding.componentSelectGender.visibility(!force)
            // The index is saved before hasAllData is read, so that check sees the new position.
            fragment.viewModel.selectedCityPosition.value = index
            binding.cardMonthlyIncome.visibility(!force)
            binding.componentContinue.btnContinue.enable(fragment.viewModel.hasAllData)
        }
    }
}
