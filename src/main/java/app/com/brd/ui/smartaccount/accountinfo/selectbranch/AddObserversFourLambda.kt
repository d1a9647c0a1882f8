/*
 * Handles branch-selection view-model events; OnNext tells the fragment to open card selection.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

internal class AddObserversFourLambda(private val fragment: SAManualBranchSelectionFragment): suspend (SABaseSelectBranchViewModel.Events) -> Unit {
    override suspend fun invoke(event: SABaseSelectBranchViewModel.Events) {
        when (event) {
            SABaseSelectBranchViewModel.Events.OnNext -> fragment.openCardSelectionFragment()
        }
    }
}
