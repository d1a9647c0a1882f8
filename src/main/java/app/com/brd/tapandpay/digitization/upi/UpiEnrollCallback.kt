package app.com.brd.tapandpay.digitization.upi

import com.valdenix.hcesdk.api.EnrollData
import com.valdenix.hcesdk.callback.StatusCallback
import com.veldarex.shared.data.model.accountmodels.ATMCard

/** [StatusCallback] of the HCE SDK's card enrolment: forwards its result to the enrolment's success and error callbacks. */
internal class UpiEnrollCallback(
    card: ATMCard.Card,
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit,
) : StatusCallback<EnrollData, String> {

    override fun success(response: EnrollData) {
        onSuccess()
    }

    override fun failure(error: String) {
        onError(error)
    }
}
