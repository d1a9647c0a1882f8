/*
 * Returns the fragment given at construction, unchanged, every time it is invoked.
 */
package com.veldarex.payanyone.presentation.account_details

import androidx.fragment.app.Fragment

class AccountDetailsFragmentViewModelFragment(internal val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
