// Stand-in for the wallet SDK's secure-enrolment task (absent from the tree; no registry serves it): what its runnables
// ProgressNotifier and ProgressNotifierAlt read through its static accessors, its log tag and its current enrolment
// state.
package util.wallet.provisioning.enrollment;

import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentState;

final class CipherResult {
    private static final String TAG = "WalletSecureEnrollment";

    private final WalletSecureEnrollmentState state;

    CipherResult(WalletSecureEnrollmentState state) {
        this.state = state;
    }

    static String prepare() {
        return TAG;
    }

    static WalletSecureEnrollmentState currentProgress(CipherResult result) {
        return result.state;
    }
}
