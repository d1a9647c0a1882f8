/*
 * Adapts a (Boolean?, Int) callback so each call hands the fragment and both arguments to
 * AddMobilePayeeFragmentObservers.onObserved.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

class AddMobilePayeeFragmentLambda0(private val __target: AddMobilePayeeFragment) : (Boolean?, Int) -> Unit {
	override fun invoke(flag: Boolean?, value: Int) {
		AddMobilePayeeFragmentObservers.onObserved(__target, flag, value)
	}
}
