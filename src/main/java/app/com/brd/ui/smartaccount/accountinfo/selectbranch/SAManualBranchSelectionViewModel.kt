/*
 * View model for manual branch selection; starts loading the city list as soon as it is
 * constructed.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import app.com.brd.data.repo.smartaccount.SmartAccountRepo

class SAManualBranchSelectionViewModel(smartAccountRepo: SmartAccountRepo): SABaseSelectBranchViewModel(smartAccountRepo) {
    init {
        getListOfCities()
    }
}
