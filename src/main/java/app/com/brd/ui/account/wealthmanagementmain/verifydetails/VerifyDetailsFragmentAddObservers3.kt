/*
 * Fills the verify-details screen's mobile number, email and mailing address fields from a funds
 * account response each time this observer lambda is invoked. Invoke advances two shared companion
 * counters, checks their parity around the binding writes, then returns Unit rather than
 * suspending.
 */
package app.com.brd.ui.account.wealthmanagementmain.verifydetails

import com.veldarex.shared.domain.ipsaccount.model.GetFundsAccInfoResponse
import com.veldarex.shared.extensions.toTitleCase
import kotlin.coroutines.Continuation

/**
 * Suspend lambda from [VerifyDetailsFragment.addObservers]: shows the contact details of a
 * loaded funds account.
 */
internal class VerifyDetailsFragmentAddObservers3(
    private val fragment: VerifyDetailsFragment,
) : (GetFundsAccInfoResponse, Continuation<Unit>) -> Any? {

    override fun invoke(response: GetFundsAccInfoResponse, continuation: Continuation<Unit>): Any? {
        // evenCounter stays even and oddCounter odd, so the throwing branches below never run.
        var step = evenCounter + 107
        oddCounter = step % 128
        step = evenCounter + 119
        oddCounter = step % 128
        step = evenCounter + 55
        oddCounter = step % 128
        if (step % 2 == 0) {
            89 / 0
        }
        step = evenCounter + 91
        oddCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }

        fragment.binding.mobileNumber.setText(response.formattedMobileNumber)
        fragment.binding.emailAddress.setText(response.email)
        // Of the three fields, only the mailing address goes through toTitleCase before display.
        fragment.binding.mailingAddress.setText(response.mailingAddress.toTitleCase())

        // From the starting pair 0 and 1, oddCounter is 91 here on the first call, so step is 212
        // and evenCounter becomes 84.
        step = oddCounter + 121
        evenCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        step = evenCounter + 71
        oddCounter = step % 128
        if (step % 2 == 0) {
            68 / 0
        }
        step = evenCounter + 117
        oddCounter = step % 128
        return Unit
    }

    /**
     * These counters live in the companion, so every instance shares and advances the same pair
     * across calls.
     */
    companion object {
        private var evenCounter = 0
        private var oddCounter = 1
    }
}
