/*
 * Hands back the host activity's ViewModelStore, so a view model stored through it is shared at
 * activity level; it throws if the fragment is detached.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
