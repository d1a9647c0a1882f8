// Stand-in for the wallet SDK's readiness check ReadinessChecker (absent from the tree; no registry serves it): whether
// the SDK's payment engine is set up before a transaction goes on (util.apdu.PaymentStateDispatcher). It asks the SDK's
// payment set-up manager (util.h.xy.init.PaymentReadiness), whose engine is not part of this build.
package util.core.wallet.readiness;

import util.h.xy.init.PaymentReadiness;

public final class ReadinessChecker {
    public static boolean isReady() {
        return PaymentReadiness.getInstance().isReady();
    }
}
