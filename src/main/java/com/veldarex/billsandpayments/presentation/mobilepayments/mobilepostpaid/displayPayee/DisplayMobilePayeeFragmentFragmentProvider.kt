package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import androidx.fragment.app.Fragment

// Default owner producer: the fragment itself owns the view model.
class DisplayMobilePayeeFragmentFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
