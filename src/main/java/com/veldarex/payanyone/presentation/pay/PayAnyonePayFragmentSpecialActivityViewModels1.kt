/*
 * Supplies the host activity's ViewModelStore, so view models kept there outlive this fragment.
 */
package com.veldarex.payanyone.presentation.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class PayAnyonePayFragmentSpecialActivityViewModels1(private val receiver: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws when the fragment has no activity.
        return receiver.requireActivity().viewModelStore
    }
}
