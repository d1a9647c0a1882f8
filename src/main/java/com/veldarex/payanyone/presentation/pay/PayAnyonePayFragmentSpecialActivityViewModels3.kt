/*
 * Supplies the host activity's default ViewModelProvider.Factory, so view models get built the way
 * the activity would build them.
 */
package com.veldarex.payanyone.presentation.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class PayAnyonePayFragmentSpecialActivityViewModels3(private val receiver: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return receiver.requireActivity().defaultViewModelProviderFactory
    }
}
