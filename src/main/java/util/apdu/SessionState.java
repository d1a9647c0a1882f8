/*
 * Holds the boolean flags of one payment session, read and written through accessors that
 * PaymentHandler calls. Several accessors touch a field other than the one their name suggests:
 * getRefundPending reads paymentActive, getPaymentActive and setPaymentActive2 use posConnected,
 * setNotified writes busy, setBusy and isNotified use cancelled, and setCancelled and isCancelled
 * use notified. Every accessor also advances two static counters shared by all instances, and many
 * of them throw depending on whether a counter value is odd or even. reset, updateSession and
 * clearSession combine flag changes with calls to PaymentErrors.errors.
 */
package util.apdu;

import util.payment.PaymentSessionCounter;

/**
 * Tracks the state of a payment session
 */
public class SessionState {

    /**
     * Every flag starts false; reset, clearSession and updateSession are the methods that change
     * several at once.
     */
    private boolean ready = false;
    private boolean cancelled = false;
    private boolean completing = false;
    private boolean notified = false;
    private boolean busy = false;

    private boolean paymentActive = false;
    private boolean posConnected = false;
    private boolean deactivating = false;
    private boolean refundPending = false;

    // Scrambled counters updated on every access
    private static int useParamIndex = 83;
    private static int temp;
    private final static String VOID_RESULT = "";


    /**
     * Package-private, so only classes in util.apdu can create a session state.
     */
    SessionState() {
    }

    /**
     * Returns paymentActive rather than refundPending; getRefundPending2 is the reader of
     * refundPending.
     */
    public boolean getRefundPending() {
        int next = temp + 39;
        useParamIndex = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        boolean paymentActive = this.paymentActive;
        useParamIndex = (temp + 107) % 128;
        return paymentActive;
    }

    public void setPaymentActive(boolean bool) {
        int index = useParamIndex;
        temp = (index + 75) % 128;
        this.paymentActive = bool;
        int next = index + 67;
        temp = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Plain read of deactivating, which PaymentHandler sets while a cancellation task is pending.
     */
    public boolean isDeactivating() {
        int next = useParamIndex + 53;
        temp = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return deactivating;
    }

    public void setDeactivating(boolean bool) {
        temp = (useParamIndex + 77) % 128;
        deactivating = bool;
        useParamIndex = (temp + 123) % 128;
    }

    public boolean isCompleting() {
        int next = temp + 93;
        useParamIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return completing;
    }

    public void setCompleting(boolean bool) {
        int index = useParamIndex;
        int next = index + 45;
        temp = next % 128;
        completing = bool;
        if (next % 2 != 0) {
            throw null;
        }
        next = index + 67;
        temp = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * The reader of refundPending, which setRefundPending writes.
     */
    public boolean getRefundPending2() {
        int next = useParamIndex + 7;
        temp = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        boolean refundPending = this.refundPending;
        next = temp + 7;
        useParamIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return refundPending;
    }

    public void setRefundPending(boolean bool) {
        int current = temp;
        useParamIndex = (current + 75) % 128;
        refundPending = bool;
        useParamIndex = (current + 109) % 128;
    }

    /**
     * Returns posConnected, the flag that setPaymentActive2 writes.
     */
    public boolean getPaymentActive() {
        int index = useParamIndex;
        temp = (index + 115) % 128;
        boolean posConnected = this.posConnected;
        int next = index + 119;
        temp = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return posConnected;
    }

    public void setPaymentActive2(boolean bool) {
        int current = temp;
        useParamIndex = (current + 93) % 128;
        posConnected = bool;
        useParamIndex = (current + 95) % 128;
    }

    /**
     * The counter's parity decides whether posConnected and deactivating are set true or false;
     * both branches clear refundPending and paymentActive and clear the session.
     */
    public void reset() {
        int next = useParamIndex + 41;
        temp = next % 128;
        if (next % 2 != 0) {
            setPaymentActive2(true);
            setRefundPending(false);
            setPaymentActive(false);
            clearSession();
            setDeactivating(true);
        } else {
            setPaymentActive2(false);
            setRefundPending(false);
            setPaymentActive(false);
            clearSession();
            setDeactivating(false);
        }

        // setBusy(false) clears the cancelled field, not busy.
        setBusy(false);
        setCompleting(false);
        temp = (useParamIndex + 41) % 128;
    }

    public boolean isReady() {
        int current = temp;
        int next = current + 125;
        useParamIndex = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        boolean isReadyState = this.ready;
        next = current + 13;
        useParamIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return isReadyState;
    }

    public void setReady(boolean isReady) {
        int index = useParamIndex;
        int next = index + 65;
        temp = next % 128;
        ready = isReady;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        next = index + 65;
        temp = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads busy, which setNotified writes.
     */
    public boolean isBusy() {
        int next = useParamIndex + 103;
        temp = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        boolean isBusyState = this.busy;
        next = temp + 5;
        useParamIndex = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        return isBusyState;
    }

    /**
     * Writes busy despite its name; PaymentHandler calls it after a service listener is notified.
     */
    public void setNotified(boolean notified) {
        int index = useParamIndex;
        temp = (index + 107) % 128;
        busy = notified;
        temp = (index + 55) % 128;
    }

    /**
     * Returns the cancelled field, which setBusy writes.
     */
    public boolean isNotified() {
        int current = temp;
        int next = current + 41;
        useParamIndex = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        boolean notified = this.cancelled;
        useParamIndex = (current + 77) % 128;
        return notified;
    }

    /**
     * Writes cancelled despite its name.
     */
    public void setBusy(boolean busy) {
        int next = useParamIndex + 59;
        temp = next % 128;
        cancelled = busy;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the notified field, which setCancelled writes.
     */
    public boolean isCancelled() {
        int next = useParamIndex + 93;
        temp = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        boolean cancelled = this.notified;
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        int next = useParamIndex + 83;
        temp = next % 128;
        notified = cancelled;
        if (next % 2 != 0) {
            throw null;
        }
        next = temp + 43;
        useParamIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * notified becomes true when the counter sum is odd; the errors are then updated with the last
     * session id.
     */
    public void updateSession() {
        int next = temp + 39;
        useParamIndex = next % 128;
        notified = next % 2 != 0;
        PaymentErrors.errors.update(PaymentSessionCounter.lastId());
        temp = (useParamIndex + 31) % 128;
    }

    /**
     * Resets notified and clears PaymentErrors.errors; PaymentHandler calls this from
     * notifyServiceListener and reset.
     */
    public void clearSession() {
        temp = (useParamIndex + 121) % 128;
        notified = false;
        PaymentErrors.errors.clear();
        int next = temp + 53;
        useParamIndex = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
    }
}
