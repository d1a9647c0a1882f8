package app.com.brd.tapandpay.firebase

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valdenix.hcesdk.api.service.HceApiService

/**
 * The app's push service: hands the HCE SDK's remote messages on to it, and gives the push token that card
 * enrolment registers with the SDK.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        HceApiService.getInstance()?.processRemoteMessage(message.data)
    }

    companion object {
        fun getFirebaseToken(callback: (String) -> Unit) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { callback(it) }
        }
    }
}
