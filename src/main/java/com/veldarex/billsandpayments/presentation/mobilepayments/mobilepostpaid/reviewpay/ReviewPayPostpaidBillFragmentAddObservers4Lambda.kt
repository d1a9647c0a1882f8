package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.reviewpay

import com.veldarex.billsandpayments.R
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.showGenericButton

/**
 * Observer for the generic button state: hides the button when the flag is set,
 * otherwise shows a "schedule" button that forwards clicks to the view model.
 */
internal class ReviewPayPostpaidBillFragmentAddObservers4Lambda(
    private val fragment: ReviewPayPostpaidBillFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isHidden: Boolean) {
        if (isHidden) {
            fragment.hideGenericButton()
        } else {
            fragment.showGenericButton(
                fragment.getString(R.string.schedule),
                R.drawable.ic_icon_schedule
            ) {
                fragment.viewModel.onScheduleClicked()
            }
        }
    }
}
