/*
 * Wraps a fragment and a city list as a two-argument function that forwards each call to
 * handleObserverResult.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

class ObserverLambda(@JvmField val fragment: SAManualBranchSelectionFragment, @JvmField val cities: List<Any>): (Boolean, Int) -> Any {
    override fun invoke(isExpanded: Boolean, position: Int) = handleObserverResult(fragment, cities, isExpanded, position)
}
