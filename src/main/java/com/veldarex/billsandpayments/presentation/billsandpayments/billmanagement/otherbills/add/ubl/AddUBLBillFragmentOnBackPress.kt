/*
 * Back-press callback that calls the navigateBack extension on the given AddUBLBillFragment each
 * time it is invoked.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import com.veldarex.shared.extensions.navigateBack

class AddUBLBillFragmentOnBackPress(private val receiver: AddUBLBillFragment): () -> Unit {
	override fun invoke() {
		this.receiver.navigateBack()
	}
}
