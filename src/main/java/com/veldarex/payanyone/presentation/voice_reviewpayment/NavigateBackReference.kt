package com.veldarex.payanyone.presentation.voice_reviewpayment

import com.veldarex.shared.extensions.navigateBack

/**
 * Back-press callback bound to a [ReviewPaymentVoiceCommandFragment] that navigates back from it.
 */
internal class NavigateBackReference(private val receiver: Any) : Function0<Unit> {
    override fun invoke() {
        (this.receiver as ReviewPaymentVoiceCommandFragment).navigateBack()
    }
}
