/*
 * Reacts to an observed flag on the top-up review screen by showing a schedule button when the
 * flag is true and then animating the fragment's generic button; clicks are forwarded to the
 * fragment's view model.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewpayment

import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.showGenericButton

internal class ReviewScheduleObserver(
    private val fragment: BNPReviewTopUpPaymentFragment,
) {

    suspend operator fun invoke(status: Boolean) {
        // The schedule button is only offered when the observed flag is set.
        if (status) {
            fragment.showGenericButton(
                fragment.getString(R.string.schedule),
                R.drawable.ic_icon_schedule
            ) {
                scheduleClicked()
            }
        }
        // Runs for both flag values, so the build-in animation plays even when no schedule button
        // was shown on this call.
        fragment.buildIn(
            AnimModel(
                fragment.genericButton,
                ComponentAnimation.GEN_BUTTON
            )
        )
    }

    /**
     * Called from the button's click lambda, not from invoke.
     */
    private fun scheduleClicked() {
        fragment.viewModel.onScheduleClicked()
    }
}
