/*
 * Wraps a fragment as a function that always returns that same instance.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke() = fragment
}
