/*
 * Branch-selection view model whose only addition is calling getSelectedBranch_2 at construction.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import app.com.brd.data.repo.smartaccount.SmartAccountRepo

class SASelectBranchViewModel(repo: SmartAccountRepo) :
    SABaseSelectBranchViewModel(repo) {
    init {
        getSelectedBranch_2()
    }
}
