/*
 * Turns a thumb-scan outcome into a view-model event and an analytics event. A positive
 * responseCode together with the SUCCESS_WSQ_EXPORT result code sends NavigateToBmvVerifying
 * through eventChannel and logs SDK success. Every other pairing sends the
 * could-not-receive-response error and logs SDK failure.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.thumbscan

import app.com.brd.App
import app.com.brd.R
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.zenvonix.faceoff.fingerprint.FingerprintResponse

private val decodeKey = 241
private var callCount = 0
private var callParity = 1

internal suspend fun SAThumbScanViewModelOnBMVResponseReceived2(responseCode: Int, resultCode: Int, t: SAThumbScanViewModel) {
    // The first call gives 0 + 57 = 57, which is odd, so the exception branch is skipped.
    val step = callCount + 57
    callParity = step % 128
    if (step % 2 == 0) {
        throw NullPointerException()
    }
    // A responseCode of zero or below, including the -1 used when the extra is absent, fails
    // before resultCode is looked at.
    if (responseCode <= 0) {
        t.sendErrorEvent(App.getString(R.string.could_not_receive_response))
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
    } else if (resultCode == FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.responseCode) {
        // Channel.send suspends until the event is accepted, which is why this function is
        // suspend.
        t.eventChannel.send(SAThumbScanViewModel.Event.NavigateToBmvVerifying(responseCode, resultCode))
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_SUCCESS)
        val last = callCount + 41
        callParity = last % 128
    } else {
        t.sendErrorEvent(App.getString(R.string.could_not_receive_response))
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
    }
}
