/*
 * Turns each Boolean emission from the review-and-pay fragment's flow into UI work: on true,
 * unless the view model's getIsTelcoJazz() returns true, it shows a schedule button that calls the
 * view model and animates it in.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.reviewpay

import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.showGenericButton
import kotlinx.coroutines.flow.FlowCollector

internal class AddObserversCollector(private val fragment: ReviewPayPostpaidBillFragment) : FlowCollector<Boolean>{
    override suspend fun emit(value: Boolean) {
        with(fragment) {
            // A false value changes nothing here, so a button shown by an earlier true emission is
            // not hidden by this collector.
            if (value && !viewModel.getIsTelcoJazz()) {
                showGenericButton(getString(R.string.schedule), R.drawable.ic_icon_schedule) {
                    viewModel.onScheduleClicked()
                }
                // Runs after showGenericButton, so the animation targets genericButton once it is
                // shown.
                buildIn(
                    AnimModel(genericButton, ComponentAnimation.GEN_BUTTON)
                )
            }
        }
    }
}
