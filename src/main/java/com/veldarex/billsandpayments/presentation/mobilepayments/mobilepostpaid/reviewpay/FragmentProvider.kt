/*
 * Wraps a fragment in a no-argument function that returns that same fragment on each call.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.reviewpay

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
