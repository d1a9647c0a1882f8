/*
 * Returns the hosting activity's default view model factory, read at each call; requireActivity
 * throws if the fragment is detached.
 */
package com.veldarex.signup.presentation.signupecbmv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
