package app.com.brd.tapandpay.welrotec

import android.content.Context
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayManager
import com.welrotec.mfs.mwsdk.provisioning.ProvisioningServiceManager
import com.welrotec.mfs.mwsdk.provisioning.listener.WalletSecureEnrollmentListener
import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentError
import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentState
import com.welrotec.mfs.mwsdk.sdkconfig.SDKInitializeErrorCode
import com.welrotec.mfs.mwsdk.sdkconfig.SDKInitializeListener
import com.welrotec.mfs.mwsdk.sdkconfig.SDKInitializer

/**
 * The app's calls into the wallet SDK at start (TapAndPayInitializer, CpsSdkService): the mobile gateway's set-up, the
 * payment engine's initialisation and the wallet-secure enrollment, whose outcome goes to the app's listeners
 * (WelrotecListeners). The enrollment runs as TestCalssForWelrotec shows: only when the SDK says it is required.
 */
object WelrotecSdkHelper {

    fun initMGSdk(context: Context) {
        MobileGatewayManager.INSTANCE.configure(context)
    }

    fun initCPSSdk(context: Context, listener: WelrotecListeners.OnCPSSdkInitializeListener) {
        SDKInitializer.INSTANCE.initialize(context, object : SDKInitializeListener {
            override fun onSdkInitialized() = listener.onCPSSdkInitialized()

            override fun onError(errorCode: SDKInitializeErrorCode) = listener.onCPSSdkInitializationFailed()
        })
    }

    fun performWalletSecureEnrollment(listener: WelrotecListeners.OnWalletSecureEnrollmentListener) {
        val service = ProvisioningServiceManager.getWalletSecureEnrollmentBusinessService()
        if (service.state != WalletSecureEnrollmentState.WSE_REQUIRED) {
            listener.onWalletSecureAlreadyEnrolled()
            return
        }
        service.startWalletSecureEnrollment(object : WalletSecureEnrollmentListener {
            override fun onProgressUpdate(state: WalletSecureEnrollmentState) {
                if (state == WalletSecureEnrollmentState.WSE_COMPLETED) {
                    listener.onWalletSecureEnrolled()
                }
            }

            override fun onError(error: WalletSecureEnrollmentError) = listener.onWalletSecureEnrollmentFailed()
        })
    }
}
