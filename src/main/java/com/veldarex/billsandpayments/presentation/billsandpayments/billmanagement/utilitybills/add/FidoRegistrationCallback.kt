/*
 * Handles the outcome of a Fortanixor registration: both outcomes first hide the loader, and on
 * success the request goes to the view model as a JSON string for verification.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import com.app.fortanixor.Fortanixor
import com.sdk.fortanixor.models.VerifyRegRequest
import org.json.JSONException

class FidoRegistrationCallback(private val viewModel: AddNewUtilityBillViewModel) : Fortanixor.CreateRegistrationCallback {
    @Throws(JSONException::class)
    override fun onSuccess(verifyRegRequest: VerifyRegRequest) {
        viewModel.hideLoader()
        viewModel.fidoVerifyRegistration(verifyRegRequest.toJsonString())
    }

    /**
     * The error text is not used here.
     */
    override fun onFailure(error: String) {
        viewModel.hideLoader()
    }
}
