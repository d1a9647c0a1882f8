/*
 * Returns the very fragment it was built with, so that fragment acts as the view model owner.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class AddCCBillFragmentSpecialViewModelDefault1(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
