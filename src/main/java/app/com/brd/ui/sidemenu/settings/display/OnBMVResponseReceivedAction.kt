/*
 * Handles the activity result from the fingerprint capture flow. It reads a response code from the
 * result intent and fetches the matching fingerprint response from ResultIPC. On a WSQ-export
 * success, it stores each finger image as base64 on the view model's biometric data and then asks
 * the view model to verify it. A missing code or any other result code sends an error message
 * event through the view model's channel instead. Both paths report a success or failure analytics
 * event.
 */
package app.com.brd.ui.sidemenu.settings.display

import androidx.activity.result.ActivityResult
import app.com.brd.App
import app.com.brd.R
import app.com.brd.utils.extensions.getBase64
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.zenvonix.faceoff.fingerprint.FingerprintResponse
import com.zenvonix.faceoff.fingerprint.ResultIPC

internal class OnBMVResponseReceivedAction(
    private val result: ActivityResult,
    private val viewModel: SettingsViewModel
) {

    suspend fun execute() {
        val data = result.data

        // Read the response code
        val responseCode = data?.getIntExtra("", -1) ?: -1
        // A missing intent or extra gives -1, so zero or negative codes stop here, before
        // ResultIPC is queried.
        if (responseCode <= 0) {
            sendErrorMessage()
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)

            return
        }

        // Retrieve the fingerprint response data
        val response = ResultIPC.getInstance().getFingerprintResponse(responseCode)

        // Branches on the activity's result code rather than the extra read above; only
        // SUCCESS_WSQ_EXPORT is treated as success.
        when (result.resultCode) {
            FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.getResponseCode() -> {
                // The loader is shown first, and verifyBiometric still runs when the response or
                // its list is null, using whatever biometric data already holds.
                viewModel.showLoader()

                // Encode the fingerprint images to base64
                if (response != null && response.wsqList != null) {
                    for (rawFingerData in response.wsqList) {
                        val biometricData = viewModel.biometricData
                        // Positions 2 to 5 fill the right-hand fields and 7 to 10 the left-hand
                        // ones; any other position is skipped and leaves its field unchanged,
                        // while a repeated position overwrites the earlier image.
                        when (rawFingerData.fingerPositionCode) {
                            5 -> biometricData.rightFifth = rawFingerData.getBase64()
                            4 -> biometricData.rightFourth = rawFingerData.getBase64()
                            3 -> biometricData.rightThird = rawFingerData.getBase64()
                            2 -> biometricData.rightSecond = rawFingerData.getBase64()
                            7 -> biometricData.leftSecond = rawFingerData.getBase64()
                            8 -> biometricData.leftThird = rawFingerData.getBase64()
                            9 -> biometricData.leftFourth = rawFingerData.getBase64()
                            10 -> biometricData.leftFifth = rawFingerData.getBase64()
                        }
                    }
                }

                // Pass the fingerprint images to the view model and complete the verification
                viewModel.verifyBiometric()

                // Report analytics
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_SUCCESS)
            }

            else -> {
                // An error happened, notify the user and report analytics
                sendErrorMessage()
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
            }
        }
    }

    /**
     * Suspends until the channel accepts the event, which is why execute is itself a suspend
     * function.
     */
    private suspend fun sendErrorMessage() {
        viewModel.baseEventsChannel.send(
            BaseViewModel.BaseEvent.ShowErrorMessage(
                App.getString(R.string.could_not_receive_response)
            )
        )
    }
}
