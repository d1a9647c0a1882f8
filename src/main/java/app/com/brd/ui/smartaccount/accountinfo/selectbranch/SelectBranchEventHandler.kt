/*
 * Maps branch-selection view-model events to fragment actions; OnNext opens the card selection
 * screen.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

class SelectBranchEventHandler(private val fragment: SASelectBranchFragment) {

    suspend fun handle(event: SABaseSelectBranchViewModel.Events) {
        when (event) {
            SABaseSelectBranchViewModel.Events.OnNext -> fragment.openCardSelectionFragment()
        }
    }

}
