package app.com.brd.tapandpay.digitization.upi

import com.valdenix.hcesdk.callback.StatusCallback

/**
 * [StatusCallback] implementation that forwards the HCE SDK's result to the given
 * success and error callbacks.
 */
internal class EnrollmentStatusCallback(
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit,
) : StatusCallback<Int, String> {

    override fun success(cardStatus: Int) {
        onSuccess()
    }

    override fun failure(errorMessage: String) {
        onError(errorMessage)
    }

}
