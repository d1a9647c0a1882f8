package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import com.veldarex.shared.extensions.isValidMobileNumber
import com.veldarex.shared.extensions.isValidNick

// All three checks are always evaluated (no short-circuiting).
private suspend fun isFormValid(networkOrganisationId: Int, mobileNumber: String, nick: String) =
    (networkOrganisationId != -1) and mobileNumber.isValidMobileNumber() and nick.isValidNick()
