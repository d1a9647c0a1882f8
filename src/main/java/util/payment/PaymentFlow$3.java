/*
 * Remembers the first error passed to onError and reports it to the stored listener when
 * onComplete runs. Codes 1, 2 and 3 map to the listener codes for failed card activation,
 * unsupported card type and an operation that is not allowed. Code 2 also calls
 * PaymentFlow.clearState before notifying. If no error arrived, or the code is anything else,
 * onComplete reports nothing, so onError must come before onComplete.
 */
package util.payment;

import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;
import util.apdu.PaymentCallbacks;
import util.payment.contactless.ErrorListener;

final class PaymentFlow$3 implements ErrorListener {
    private boolean errorSet;
    private int errorCode;
    private String errorMessage;
    private Throwable errorCause;
    // Call-sequence counters; they do not affect the reported errors.
    private static int secondaryState = 0;
    private static int primaryState = 1;
    final PaymentFlow this$0;
    final PaymentServiceListener val$listener;

    PaymentFlow$3(PaymentFlow flow, PaymentServiceListener listener) {
        this.this$0 = flow;
        this.val$listener = listener;
        this.errorSet = false;
        this.errorCode = 0;
        this.errorMessage = "";
        this.errorCause = null;
    }

    @Override
    public final void onError(int code, String message, Throwable cause) {
        primaryState = (secondaryState + 107) % 128;
        // Only the first error is kept; later calls are ignored, and errorSet is never cleared, so
        // a second onComplete reports the same error again.
        if (!this.errorSet) {
            this.errorSet = true;
            this.errorCode = code;
            this.errorMessage = message;
            this.errorCause = cause;
            secondaryState = (primaryState + 45) % 128;
        }
    }

    @Override
    public final void onComplete() {
        primaryState = (secondaryState + 85) % 128;
        if (this.errorSet) {
            secondaryState = (primaryState + 73) % 128;
            // The initial code 0 and any code outside 1..3 fall through without a notification.
            switch (this.errorCode) {
                case 1:
                    PaymentCallbacks.notifyError(this.val$listener, PaymentServiceErrorCode.CARD_ACTIVATION_FAILED, this.errorMessage);
                    break;
                case 2:
                    // State is cleared before the listener is told, so a listener that inspects
                    // PaymentFlow sees the cleared state.
                    PaymentFlow.clearState();
                    PaymentCallbacks.notifyError(this.val$listener, PaymentServiceErrorCode.UNSUPPORTED_CARD_TYPE, this.errorMessage);
                    primaryState = (secondaryState + 69) % 128;
                    break;
                case 3:
                    PaymentCallbacks.notifyError(this.val$listener, PaymentServiceErrorCode.OPERATION_NOT_ALLOWED, this.errorMessage);
                    primaryState = (secondaryState + 29) % 128;
                    break;
            }
        }
    }
}
