/*
 * Relays a FIDO registration result to the view model; both outcomes hide the loader, and only
 * success passes the request as JSON to fidoVerifyRegistration.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import com.app.fortanixor.Fortanixor
import com.sdk.fortanixor.models.VerifyRegRequest

internal class FidoRegistrationCallback(
    private val model: BillsAndPaymentsViewModel
) : Fortanixor.CreateRegistrationCallback {

    override fun onSuccess(request: VerifyRegRequest) {
        model.hideLoader()
        model.fidoVerifyRegistration(request.toJsonString())
    }

    /**
     * The failure message is not shown or passed on.
     */
    override fun onFailure(message: String) {
        model.hideLoader()
    }
}
