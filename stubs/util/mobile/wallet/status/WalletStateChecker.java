// Stand-in for the wallet SDK's wallet-state check (absent from the tree; no registry serves it): whether the wallet's
// secure enrolment is done, which util.enrollment.provisioning.EnrollTask asks; it reads the state of the
// wallet-secure-enrolment service.
package util.mobile.wallet.status;

import android.content.Context;

import com.welrotec.mfs.mwsdk.provisioning.ProvisioningServiceManager;
import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentState;

public final class WalletStateChecker {
    public static boolean isEnrolled(Context context) {
        return ProvisioningServiceManager.getWalletSecureEnrollmentBusinessService().getState()
                == WalletSecureEnrollmentState.WSE_COMPLETED;
    }
}
