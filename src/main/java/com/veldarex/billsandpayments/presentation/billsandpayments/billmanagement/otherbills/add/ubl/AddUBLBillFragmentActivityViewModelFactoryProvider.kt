/*
 * Returns the host activity's default view-model factory, read on each call; requireActivity
 * throws if the fragment is not attached.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AddUBLBillFragmentActivityViewModelFactoryProvider(private val fragment: Fragment): () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		return this.fragment.requireActivity().defaultViewModelProviderFactory
	}
}
