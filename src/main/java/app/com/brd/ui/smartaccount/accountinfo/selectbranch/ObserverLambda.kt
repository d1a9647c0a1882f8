package app.com.brd.ui.smartaccount.accountinfo.selectbranch

class ObserverLambda(@JvmField val propertyIndex: SAManualBranchSelectionFragment, @JvmField val fieldIndex: List<Any>): (Boolean, Int) -> Any {
    override fun invoke(p1: Boolean, p2: Int) = handleObserverResult(propertyIndex, fieldIndex, p1, p2)
}
