/*
 * Adapts a fragment and its review-payment binding into a two-argument function so each (Boolean?,
 * Int) callback is forwarded unchanged to observeReviewPaymentResult.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import com.veldarex.payanyone.databinding.PaFragmentReviewPaymentVoiceCommandBinding

class ReviewPaymentBindingLambda(
    val fragment: ReviewPaymentVoiceCommandFragment,
    val binding: PaFragmentReviewPaymentVoiceCommandBinding,
) : (Boolean?, Int) -> Unit {
    override fun invoke(data: Boolean?, dataVersion: Int) {
        observeReviewPaymentResult(fragment, binding, data, dataVersion)
    }
}
