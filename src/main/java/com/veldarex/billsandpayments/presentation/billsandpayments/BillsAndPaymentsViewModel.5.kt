/*
 * Requests FIDO registration from the repository and maps the outcome to either a follow-up
 * payload call or a one-off UI event. The loader is shown first. Each dialog branch hides it
 * before sending its event, while the success and error paths do not hide it here.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import com.veldarex.billsandpayments.data.repo.BillsAndPaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.fido.toFidoInitiateRegistration
import com.veldarex.shared.extensions.invalidRegistration
import com.veldarex.shared.extensions.isFidoDown
import com.veldarex.shared.extensions.isRetryLimitExceeded
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch

internal class BillsAndPaymentsViewModel(private val repo: BillsAndPaymentsRepo): BaseViewModel() {

    /**
     * Starts the fido registration flow. It shows the loader, calls the repository,
     * and sends the matching dialog or error event based on the response.
     */
    fun fidoInitiateRegistration() = vmScopeLaunch {
        showLoader()
        val resp = repo.fidoInitiateRegistration()

        when (resp) {
            is Result.Success -> {
                val response = resp.data.toFidoInitiateRegistration()
                // The status checks run in order and the first match wins, so a response flagged
                // several ways follows the earliest branch.
                if (response.response.isSuccessful) {
                    // (FIDO Registration Success)
                    getFidoRegistrationPayload(response.outResponseJson)
                } else if (response.response.isFidoDown) {
                    //(TryPassKey)
                    hideLoader()
                    // Only the FIDO-down branch increments this counter, and it does so before the
                    // try-passkey dialog event is sent.
                    sdkInitiateCallingCount++
                    _event.send(Events.ShowTryPassKeyDialog)
                } else if (response.response.isRetryLimitExceeded) {
                    //(Retry Limit exceed dialog)
                    hideLoader()
                    _event.send(Events.ShowRetryLimitExceededDialog(response.returnMessage))
                } else if (response.response.invalidRegistration()) {
                    //(Invalid User dialog)
                    hideLoader()
                    _event.send(Events.ShowInvalidUserDialog(response.returnMessage))
                } else {
                    // Any status not matched above falls through to a generic error carrying the
                    // response's return message.
                    sendErrorEvent(response.returnMessage)
                }
            }
            is Result.Error -> {
                // An error result has no response to map, so its own error value is passed on.
                sendErrorEvent(resp.error)
            }
        }
    }
}
