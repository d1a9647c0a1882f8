/*
 * Binds the fragment's month list to the start-date view model. invoke collects
 * startDateViewModel.stateMonths with a months collector that pushes each list into adapterMonths.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addgender

import kotlinx.coroutines.CoroutineScope

internal class AddGenderFragmentInitDatePickerObservers(
    private val fragment: AddGenderFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Collecting a StateFlow never completes normally
        fragment.startDateViewModel.stateMonths.collect(
            AddGenderFragmentInitDatePickerMonthsCollector(fragment)
        )
    }
}
