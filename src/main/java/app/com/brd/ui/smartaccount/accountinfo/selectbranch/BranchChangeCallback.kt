/*
 * Adapts the (Boolean, Int) function type so each branch-change event is forwarded, with this
 * fragment, to BranchChangeHandler.handleBranchChange.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

class BranchChangeCallback constructor(private val fragment: SASelectBranchFragment) : (Boolean, Int) -> Unit {
    override fun invoke(isBranchSelected: Boolean, index: Int) {
        BranchChangeHandler.handleBranchChange(fragment, isBranchSelected, index)
    }
}
