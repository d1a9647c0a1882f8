/*
 * Hands out the host activity's default view model factory.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    /**
     * requireActivity throws IllegalStateException if the fragment has no attached activity.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
