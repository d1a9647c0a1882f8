/*
 * Returns the host activity's view-model store, so view models kept there live at activity scope,
 * not the fragment's.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AddUBLBillFragmentActivityViewModelStoreProvider(private val fragment: Fragment): () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return this.fragment.requireActivity().viewModelStore
	}
}
