package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagconfirmdetails

import com.veldarex.shared.extensions.navigateBack

// Back-press handler that navigates back from the confirm details screen
private class MTagConfirmDetailsFragmentOnBackPress(
    private val fragment: MTagConfirmDetailsFragment
) : () -> Unit {
    override operator fun invoke() {
        fragment.navigateBack()
    }
}
