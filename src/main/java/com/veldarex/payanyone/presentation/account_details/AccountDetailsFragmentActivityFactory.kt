/*
 * Returns the host activity's default ViewModelProvider.Factory, read fresh on each call;
 * requireActivity throws if the fragment is not attached to an activity.
 */
package com.veldarex.payanyone.presentation.account_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AccountDetailsFragmentActivityFactory(internal val fragment: Fragment) : () -> ViewModelProvider.Factory {
    public override fun invoke(): ViewModelProvider.Factory {
        return run {
            fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
