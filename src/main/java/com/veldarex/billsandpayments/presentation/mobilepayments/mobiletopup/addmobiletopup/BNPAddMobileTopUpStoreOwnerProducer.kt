/*
 * Returns the hosting activity's ViewModelStore, so view models stored there live at activity
 * scope; throws when the fragment is detached.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BNPAddMobileTopUpStoreOwnerProducer(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
