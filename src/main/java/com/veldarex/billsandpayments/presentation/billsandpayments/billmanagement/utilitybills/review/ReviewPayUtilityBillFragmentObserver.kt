/*
 * Collects Boolean emissions. A true value shows the generic button with the schedule label and
 * icon, and its clicks go to the view model's schedule handler; every emission then animates that
 * button.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.review

import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.showGenericButton
import kotlinx.coroutines.flow.FlowCollector

internal class ReviewPayUtilityBillFragmentObserver internal constructor(
    internal val outer: ReviewPayUtilityBillFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            outer.showGenericButton(outer.getString(R.string.schedule), R.drawable.ic_icon_schedule) {
                outer.viewModel.onScheduleClicked()
            }
        }
        // This also runs on false, so the button animates even when this emission did not
        // configure it.
        outer.buildIn(AnimModel(outer.genericButton, ComponentAnimation.GEN_BUTTON))
    }
}
