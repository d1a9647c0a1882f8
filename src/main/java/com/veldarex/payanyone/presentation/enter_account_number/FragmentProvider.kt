/*
 * Wraps one fixed fragment as a no-argument function that returns the same instance on every call.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val viewModelFragment: Fragment
): () -> Fragment {
    override fun invoke(): Fragment {
        return viewModelFragment
    }
}
