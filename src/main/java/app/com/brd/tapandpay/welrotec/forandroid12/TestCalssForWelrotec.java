/*
 * Reads the wallet secure enrollment state from the provisioning SDK and starts enrollment only
 * when that state is WSE_REQUIRED. The listener it passes takes no action on progress and has an
 * empty error handler, so the enrollment outcome is not acted on here.
 */
package app.com.brd.tapandpay.welrotec.forandroid12;

import com.welrotec.mfs.mwsdk.provisioning.ProvisioningServiceManager;
import com.welrotec.mfs.mwsdk.provisioning.listener.WalletSecureEnrollmentListener;
import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentError;
import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentState;
import com.welrotec.mfs.mwsdk.provisioning.sdkconfig.WalletSecureEnrollmentBusinessService;

public class TestCalssForWelrotec {

    public void performWseIfNeeded() {
        WalletSecureEnrollmentBusinessService wseService = ProvisioningServiceManager.getWalletSecureEnrollmentBusinessService();

        // check if wse is required
        WalletSecureEnrollmentState wseState = wseService.getState();
        // Every state other than WSE_REQUIRED falls to default and starts nothing.
        switch (wseState) {
            case WSE_REQUIRED:
                // Enrollment reports back only through this listener's callbacks, not through a
                // return value.
                wseService.startWalletSecureEnrollment(new WalletSecureEnrollmentListener() {
                    @Override
                    public void onProgressUpdate(WalletSecureEnrollmentState wseStateInProgress) {
                        // The local is assigned and then discarded; the reported progress state is
                        // never compared or stored.
                        WalletSecureEnrollmentState completedState = WalletSecureEnrollmentState.WSE_COMPLETED;
                    }

                    @Override
                    public void onError(WalletSecureEnrollmentError e) {

                    }
                });
                break;
            default:
                break;
        }
    }
}
