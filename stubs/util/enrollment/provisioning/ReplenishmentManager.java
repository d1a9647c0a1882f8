// Stand-in for the wallet SDK's payment-key replenishment manager (absent from the tree; no registry serves it): the
// static accessors its runnables (ReplenishStartTask, ReplenishProgressTask, AuthSuccessTask, AuthStateSuccessTask)
// call on it: its log tag, the card holder's authentication state (null until one is given), the progress details; the
// replenishment request itself is the SDK's engine and server, which are not part of this build: it throws.
package util.enrollment.provisioning;

import com.welrotec.mfs.mwsdk.provisioning.listener.ReplenishmentPrepListener;
import com.welrotec.mfs.mwsdk.provisioning.model.AuthenticationState;

public class ReplenishmentManager {
    private static final String TAG = "ReplenishmentManager";

    private final AuthenticationState authenticationState;
    private final String progressDetails;

    public ReplenishmentManager(AuthenticationState authenticationState, String progressDetails) {
        this.authenticationState = authenticationState;
        this.progressDetails = progressDetails;
    }

    static String getTag() {
        return TAG;
    }

    static AuthenticationState isCurrentUserCredentialsProvider(ReplenishmentManager manager) {
        return manager.authenticationState;
    }

    static String getProgressDetails(ReplenishmentManager manager) {
        return manager.progressDetails;
    }

    static void requestForReplenish(ReplenishmentManager manager, ReplenishmentPrepListener listener) {
        throw new IllegalStateException("the wallet SDK's replenishment engine is not part of this build");
    }
}
