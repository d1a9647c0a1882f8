/*
 * Provides the fragment's view-binding factory as a function object that delegates to
 * FragmentAddMobilePaymentPayeeBinding.inflate, passing the parent and attach flag through
 * unchanged.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veldarex.billsandpayments.databinding.FragmentAddMobilePaymentPayeeBinding

internal class BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddMobilePaymentPayeeBinding {
	override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAddMobilePaymentPayeeBinding = FragmentAddMobilePaymentPayeeBinding.inflate(inflater, parent, attachToParent)

	companion object {

		// A single shared instance; the class keeps no state, so one object serves every caller.
		val INSTANCE: BindingInflater = BindingInflater()
	}
}
