/*
 * Returns the hosting activity's default view-model factory, looking the activity up at each call,
 * so it must run while the fragment is attached.
 */
package com.veldarex.payanyone.presentation.select_bank

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = fragment.requireActivity()
        return owner.defaultViewModelProviderFactory
    }
}
