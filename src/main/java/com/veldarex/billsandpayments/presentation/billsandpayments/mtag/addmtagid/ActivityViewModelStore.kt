/*
 * Returns the host activity's ViewModelStore when invoked, so view models resolved with it live at
 * activity scope.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.addmtagid

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
