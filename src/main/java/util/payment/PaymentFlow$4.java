/*
 * Stores the first error reported to it and forwards the code, message and listener to
 * PaymentFlow.reportError when onComplete runs. Depending on the parity of the shared counters, an
 * incoming code of 123 or of 7 is dropped instead of stored. If no error was stored, onComplete
 * only updates the counters.
 */
package util.payment;

import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;
import util.payment.contactless.ErrorListener;

final class PaymentFlow$4 implements ErrorListener {
    private boolean errorSet;
    private int errorCode;
    private String errorMessage;
    private Throwable errorCause;
    // Call-sequence counters; their parity decides which error code is ignored.
    private static int secondaryState = 0;
    private static int primaryState = 1;
    final PaymentFlow this$0;
    final PaymentServiceListener val$listener;

    PaymentFlow$4(PaymentFlow flow, PaymentServiceListener listener) {
        this.this$0 = flow;
        this.val$listener = listener;
        this.errorSet = false;
        this.errorCode = 0;
        this.errorMessage = "";
        this.errorCause = null;
    }

    @Override
    public final void onError(int code, String message, Throwable cause) {
        // From primaryState 1 this gives secondaryState 8 and next 25, which is odd, so a code of
        // 7 is dropped on that call.
        secondaryState = (primaryState + 7) % 128;
        if (!this.errorSet) {
            int next = secondaryState + 17;
            primaryState = next % 128;
            if (next % 2 == 0) {
                // A dropped code leaves errorSet false, so a later error can still be recorded.
                if (code == 123) {
                    return;
                }
            } else if (code == 7) {
                return;
            }
            this.errorSet = true;
            this.errorCode = code;
            this.errorMessage = message;
            this.errorCause = cause;
            primaryState = (secondaryState + 23) % 128;
        }
    }

    @Override
    public final void onComplete() {
        primaryState = (secondaryState + 3) % 128;
        // The stored code is passed through unmapped; turning it into a listener code is left to
        // reportError.
        if (this.errorSet) {
            int next = secondaryState + 101;
            primaryState = next % 128;
            if (next % 2 == 0) {
                PaymentFlow.reportError(this.errorCode, this.errorMessage, this.val$listener);
                throw null;
            }
            PaymentFlow.reportError(this.errorCode, this.errorMessage, this.val$listener);
        }

        primaryState = (secondaryState + 121) % 128;
    }
}
