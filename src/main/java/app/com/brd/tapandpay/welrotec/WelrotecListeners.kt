/*
 * Declares two callback interfaces: one reports SDK initialization success or failure, and the
 * other reports enrollment success, already enrolled, or failure.
 */
package app.com.brd.tapandpay.welrotec

class WelrotecListeners {

    interface OnCPSSdkInitializeListener {
        fun onCPSSdkInitialized()
        fun onCPSSdkInitializationFailed()
    }

    interface OnWalletSecureEnrollmentListener {
        fun onWalletSecureEnrolled()
        fun onWalletSecureAlreadyEnrolled()
        fun onWalletSecureEnrollmentFailed()
    }
}
