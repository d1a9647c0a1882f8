package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import kotlin.jvm.functions.Function2

class SAManualBranchSelectionToggleLambda(private val fragment: SAManualBranchSelectionFragment) : Function2<Boolean, Int, Boolean> {
    override fun invoke(p1: Boolean, p2: Int): Boolean = fragment.toggleSelection(p1, p2)
}
