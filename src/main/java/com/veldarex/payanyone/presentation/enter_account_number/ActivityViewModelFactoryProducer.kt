/*
 * Returns the host activity's default ViewModelProvider.Factory, read again on each call, so view
 * models resolved through it are built by the activity's factory.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
