/*
 * Supplies the host activity's default ViewModel factory, so ViewModels built with it use
 * activity-level configuration.
 */
package com.veldarex.payanyone.presentation.display.favourites

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * The activity is looked up on each call, and requireActivity throws if the fragment is
     * detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
