/*
 * Returns the same fragment it was built with, on every call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import androidx.fragment.app.Fragment

class AddUBLBillFragmentFragmentProvider(private val fragment: Fragment): () -> Fragment {
	override fun invoke(): Fragment {
		return this.fragment
	}
}
