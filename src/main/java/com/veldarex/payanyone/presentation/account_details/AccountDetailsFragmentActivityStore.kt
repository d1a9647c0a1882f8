/*
 * Yields the host activity's ViewModelStore, so ViewModels kept there live as long as the
 * activity, not the fragment.
 */
package com.veldarex.payanyone.presentation.account_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AccountDetailsFragmentActivityStore(internal val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
