package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AddUBLBillFragmentActivityViewModelStoreProvider(private val fragment: Fragment): () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		val viewModelStore = this.fragment.requireActivity().viewModelStore
		return viewModelStore
	}
}
