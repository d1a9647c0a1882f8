// Stand-in for the wallet SDK's readiness signals (absent from the tree; no registry serves it): the latch that
// util.h.xy.init.PaymentReadiness$2 counts down once the payment set-up has run.
package util.secure.wallet.sync;

import java.util.concurrent.CountDownLatch;

public final class ReadySignals {
    public static final ReadySignals readyState = new ReadySignals();

    private final CountDownLatch latch = new CountDownLatch(1);

    public CountDownLatch getLatch() {
        return latch;
    }
}
