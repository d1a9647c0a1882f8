/*
 * Connects a personal-details fragment to its view model: four validity flows, the UI state, the
 * cifModel data, and the province and city lists each feed their own handler method, so the screen
 * reacts to every value the view model emits.
 */
package app.com.brd.ui.sidemenu.personaldetails

import android.view.View
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.base.fragment.BaseFragmentWithVm

class PersonalDetailsFragment : BaseFragmentWithVm<PersonalDetailsViewModel>(),
    View.OnClickListener {

    // Collects each of the view model's flows while the fragment is started.
    private fun addObservers() {
        // collect suspends for as long as its flow keeps emitting, so each flow gets its own
        // launch; a single shared block would leave later flows uncollected.
        launchWhenStarted {
            getViewModel.isMobileNumValid().collect { isValid -> onMobileNumValidChanged(isValid) }
        }
        launchWhenStarted {
            getViewModel.isValidEmail().collect { isValid -> onEmailValidChanged(isValid) }
        }
        launchWhenStarted {
            getViewModel.isValidAddressData().collect { isValid -> onAddressDataValidChanged(isValid) }
        }
        launchWhenStarted {
            getViewModel.isValidDate().collect { isValid -> onDateValidChanged(isValid) }
        }
        launchWhenStarted {
            getViewModel.uiState.collect { state -> renderUiState(state) }
        }
        launchWhenStarted {
            getViewModel.cifModel.collect { cifInfos -> onCifModelLoaded(cifInfos) }
        }
        launchWhenStarted {
            getViewModel.provinces.collect { provinces -> onProvincesLoaded(provinces) }
        }
        launchWhenStarted {
            getViewModel.cities.collect { cities -> onCitiesLoaded(cities) }
        }
    }
}
