/*
 * Feeds the result of the challenge-solution step back into the bill-adding view model. A solved
 * challenge is serialized to JSON and passed to addBill, while a failure hides the loader and,
 * only for a missing key, emits a registration event.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import com.app.fortanixor.Fortanixor
import com.sdk.fortanixor.models.VerifyChallengeRequest
import com.veldarex.shared.extensions.vmScopeLaunch

class ChallengeSolutionCallback(private val viewModel: AddNewUtilityBillViewModel): Fortanixor.CreateChallengeSolutionCallback {

    override fun onSuccess(request: VerifyChallengeRequest) {
        viewModel.addBill("", request.toJsonString())
    }

    override fun onFailure(error: String) {
        // The loader is hidden on every failure, before the error is checked.
        viewModel.hideLoader()
        // No key on the device yet: ask the UI to start SDK registration
        if (error == Fortanixor.ERROR_NO_KEY_FOUND) viewModel.vmScopeLaunch {
            viewModel.addNewUtilityBillEventsChannel.send(
                AddNewUtilityBillViewModel.AddNewUtilityBillEvent.InitiateSDKRegistration
            )
        }
    }
}
