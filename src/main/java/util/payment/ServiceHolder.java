/*
 * Keeps a single PaymentService reference that setService writes and getService reads. Both
 * methods also move the shared static counters.
 */
package util.payment;

import com.welrotec.mfs.mwsdk.payment.engine.PaymentService;

public final class ServiceHolder {
    private PaymentService service;
    // Call-sequence counters; their parity decides the guard branches below.
    private static int secondaryState = 0;
    private static int primaryState = 1;

    public final void setService(PaymentService service) {
        int state = secondaryState;
        primaryState = (state + 61) % 128;
        // The service is stored before the parity check, so it stays set even when the call then
        // throws.
        this.service = service;
        int next = state + 13;
        primaryState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final PaymentService getService() {
        // After one setService from the start values primaryState is 13, so the sum is 62, even,
        // and the stored service is returned.
        int next = primaryState + 49;
        secondaryState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.service;
    }
}
