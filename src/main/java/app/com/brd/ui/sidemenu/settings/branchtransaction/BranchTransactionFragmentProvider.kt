package app.com.brd.ui.sidemenu.settings.branchtransaction

import androidx.fragment.app.Fragment

@Suppress("FunctionName", "PropertyName")
/**
 * Owner producer inlined from Koin's `viewModel` delegate; returns the fragment itself.
 */
class BranchTransactionFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
