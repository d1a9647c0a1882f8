package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewpayment

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's `canSchedule` flow, handing the latest value to the fragment's observer.
 */
internal class BNPReviewTopUpPaymentFragmentAddObservers2(private val fragment: BNPReviewTopUpPaymentFragment) : suspend () -> Unit {

    override suspend fun invoke() {
        fragment.viewModel.canSchedule.collectLatest(ReviewScheduleObserver(fragment)::invoke)
    }
}
