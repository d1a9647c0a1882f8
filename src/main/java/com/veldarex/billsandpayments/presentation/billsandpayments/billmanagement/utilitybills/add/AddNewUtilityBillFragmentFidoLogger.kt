package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import com.sdk.fortanixor.utils.FortanixorLog

// Discards all log output from the FIDO SDK.
class AddNewUtilityBillFragmentFidoLogger internal constructor() : FortanixorLog.Logger {

    override fun onLog(log: FortanixorLog) {
    }
}
