/*
 * Yields creation extras from the optional producer, or the host activity's default extras when
 * the producer is absent or returns null.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AddUBLBillFragmentActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment): () -> CreationExtras {
	override fun invoke(): CreationExtras {
		val producedExtras = this.extrasProducer?.invoke()
		val extras = if (producedExtras == null) {
			// requireActivity throws when the fragment has no attached activity.
			this.fragment.requireActivity().defaultViewModelCreationExtras
		} else {
			producedExtras
		}
		return extras
	}
}
