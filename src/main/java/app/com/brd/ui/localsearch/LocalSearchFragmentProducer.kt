package app.com.brd.ui.localsearch

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the view model store owner. */
class LocalSearchFragmentProducer(val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the fragment given at construction, never a new one.
     */
    override fun invoke() = fragment
}
