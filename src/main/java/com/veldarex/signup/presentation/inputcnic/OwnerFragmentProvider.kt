/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.veldarex.signup.presentation.inputcnic

import androidx.fragment.app.Fragment

internal class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
