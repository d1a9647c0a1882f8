// Stand-in for the wallet SDK's card-service start signal (absent from the tree; no registry serves it): the latch that
// util.payment.support.PaymentErrorReporter waits on for the card service. Nothing starts the SDK's card service in
// this build, so the latch is never released.
package util.sdk.wallet.init;

import java.util.concurrent.CountDownLatch;

public final class CardService2InitChecker {
    public static final CardService2InitChecker INSTANCE = new CardService2InitChecker();

    private final CountDownLatch latch = new CountDownLatch(1);

    public CountDownLatch getLatch() {
        return latch;
    }
}
