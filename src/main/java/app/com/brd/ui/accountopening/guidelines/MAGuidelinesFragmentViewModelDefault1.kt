/*
 * Wraps an existing fragment as a Function0 that returns that same fragment on every call.
 */
package app.com.brd.ui.accountopening.guidelines

import androidx.fragment.app.Fragment

class MAGuidelinesFragmentViewModelDefault1(
    private val fragment: Fragment
) : Function0<Fragment> {

    override operator fun invoke(): Fragment {
        return fragment
    }
}
