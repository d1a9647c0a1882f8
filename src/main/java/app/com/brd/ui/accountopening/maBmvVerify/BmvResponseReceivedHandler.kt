/*
 * Turns a fingerprint scanner result into either stored encrypted prints followed by a
 * verification request, or an error event for the view. The handler is itself a suspend function
 * of a CoroutineScope. It holds two codes and the view model, and invoke looks up the scanner
 * response in ResultIPC by responseCode. It then fills model.biometricData and calls
 * model.verifyBiometric. Every failure path sends the same error message through the model's
 * baseEventsChannel.
 */
package app.com.brd.ui.accountopening.maBmvVerify

import com.veldarex.network.utils.encrypt
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.getBase64
import com.zenvonix.faceoff.fingerprint.FingerprintResponse
import com.zenvonix.faceoff.fingerprint.ResultIPC

import kotlinx.coroutines.CoroutineScope

/**
 * Handles a fingerprint scan result: stores the encrypted WSQ prints and starts
 * biometric verification, or reports an error to the view.
 */
internal class BmvResponseReceivedHandler(
    private val responseCode: Int,
    private val resultCode: Int,
    private val model: MABmvVerifyingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A zero or negative responseCode skips the lookup entirely and goes straight to the error
        // branch at the bottom.
        if (responseCode > 0) {
            val fingerprintResponse = ResultIPC.getInstance().getFingerprintResponse(responseCode)
            // Only the SUCCESS_WSQ_EXPORT result stores prints; any other result code reports an
            // error even when a response was found.
            if (resultCode == FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.responseCode) {
                // If the response or its wsqList is null, nothing is stored, but verifyBiometric
                // still runs. Position codes without a branch are ignored, and a repeated code
                // overwrites the earlier print.
                fingerprintResponse?.wsqList?.forEach { wsq ->
                    // Codes 2-5 are the right hand's fingers, 7-10 the left hand's
                    when (wsq.fingerPositionCode) {
                        // Each print is Base64-encoded first and then encrypted before it is
                        // stored.
                        2 -> model.biometricData.rightSecond = wsq.getBase64().encrypt()
                        3 -> model.biometricData.rightThird = wsq.getBase64().encrypt()
                        4 -> model.biometricData.rightFourth = wsq.getBase64().encrypt()
                        5 -> model.biometricData.rightFifth = wsq.getBase64().encrypt()
                        7 -> model.biometricData.leftSecond = wsq.getBase64().encrypt()
                        8 -> model.biometricData.leftThird = wsq.getBase64().encrypt()
                        9 -> model.biometricData.leftFourth = wsq.getBase64().encrypt()
                        10 -> model.biometricData.leftFifth = wsq.getBase64().encrypt()
                    }
                }
                // Runs after the loop, so verification sees every print from this response.
                model.verifyBiometric()
            } else {
                // Value is not used
                SharedAppBuilder.applicationContext
                model.baseEventsChannel.send(
                    BaseViewModel.BaseEvent.ShowErrorMessage("Could not receive response!")
                )
            }
        } else {
            // Value is not used
            SharedAppBuilder.applicationContext
            model.baseEventsChannel.send(
                BaseViewModel.BaseEvent.ShowErrorMessage("Could not receive response!")
            )
        }
    }
}
