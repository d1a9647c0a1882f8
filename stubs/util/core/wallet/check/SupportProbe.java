// Stand-in for the wallet SDK's secure-wallet check (absent from the tree; no registry serves it): whether the wallet's
// secure enrolment is done, which util.cardlist.EligibilityCheckTask asks before a card's eligibility check; it reads
// the state of the wallet-secure-enrolment service.
package util.core.wallet.check;

import android.content.Context;

import com.welrotec.mfs.mwsdk.provisioning.ProvisioningServiceManager;
import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentState;

public final class SupportProbe {
    public static boolean check(Context context) {
        return ProvisioningServiceManager.getWalletSecureEnrollmentBusinessService().getState()
                == WalletSecureEnrollmentState.WSE_COMPLETED;
    }
}
