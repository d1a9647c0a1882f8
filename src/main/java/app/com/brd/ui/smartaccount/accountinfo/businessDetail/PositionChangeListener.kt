/*
 * Function object that forwards each position to SABusinessDetailFragment.onPositionChanged along
 * with the fragment.
 */
package app.com.brd.ui.smartaccount.accountinfo.businessDetail

open class PositionChangeListener(open var fragment: SABusinessDetailFragment) :
    (Int) -> Any? {
    override fun invoke(position: Int): Any? = SABusinessDetailFragment.onPositionChanged(fragment, position)
}
