package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import androidx.fragment.app.Fragment

/**
 * Definimos [ViewModelOwnerProducer] en las clases  de creación del [PayUtilityBillFragment].
 */
class ViewModelOwnerProducer(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        // The fragment itself is the owner, so the view model lives in this fragment's store.
        return fragment
    }
}
