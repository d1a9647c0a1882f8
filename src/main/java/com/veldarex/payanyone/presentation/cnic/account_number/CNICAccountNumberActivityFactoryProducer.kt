/*
 * Yields the hosting activity's default ViewModelProvider.Factory, so view models are built by the
 * activity's factory rather than the fragment's.
 */
package com.veldarex.payanyone.presentation.cnic.account_number

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class CNICAccountNumberActivityFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
