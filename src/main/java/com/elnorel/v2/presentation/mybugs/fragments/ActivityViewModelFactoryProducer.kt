/*
 * Hands a fragment the default view-model factory of its host activity, so view models resolve at
 * activity scope.
 */
package com.elnorel.v2.presentation.mybugs.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
