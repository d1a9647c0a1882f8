package com.veldarex.moreoptions.presentation.lending

import androidx.fragment.app.Fragment

/**
 * Default [Function0] provider to be used with viewModel delegate if `owner` was not specified.
 */
class LendingFragmentViewModelFragmentProvider(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
