/*
 * Yields the hosting activity's ViewModelStore, so view models kept there are shared at activity
 * scope and outlive this fragment.
 */
package com.veldarex.payanyone.presentation.cnic.account_number

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CNICAccountNumberActivityStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
