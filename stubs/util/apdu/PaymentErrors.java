// Stand-in for the wallet SDK's payment-error record PaymentErrors (absent from the tree; no registry serves it): the
// shared record SessionState moves to a new payment session and clears (PaymentCallbacks names it `current`,
// PaymentHandler `errors`: one record), and the payment errors that PaymentCallbacks hands to the listeners and
// util.payment.support.PaymentErrorReporter posts.
package util.apdu;

import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKError;

import java.util.HashMap;

public final class PaymentErrors {
    public static final PaymentErrors errors = new PaymentErrors();
    public static final PaymentErrors current = errors;

    private int sessionId = -1;
    private int position = -1;
    private boolean enabled;

    public synchronized void update(int sessionId) {
        this.sessionId = sessionId;
    }

    public synchronized void update(int sessionId, int position) {
        this.sessionId = sessionId;
        this.position = position;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void clear() {
        sessionId = -1;
        position = -1;
        enabled = false;
    }

    // Whether an interrupted session is recorded.
    public static boolean hasError() {
        synchronized (errors) {
            return errors.enabled;
        }
    }

    // Reporting the recorded interruption to the listener is the payment engine's work.
    public static void report(PaymentType type, PaymentServiceListener listener) {
        throw new UnsupportedOperationException("the wallet payment engine is not part of this build");
    }

    public static SDKError<PaymentServiceErrorCode> create(PaymentServiceErrorCode code, String message) {
        return new SDKError<PaymentServiceErrorCode>() {
            private final HashMap<String, Object> information = new HashMap<>();

            @Override
            public String getErrorMessage() {
                return message;
            }

            @Override
            public PaymentServiceErrorCode getErrorCode() {
                return code;
            }

            @Override
            public HashMap<String, Object> getAdditionalInformation() {
                return information;
            }

            @Override
            public Throwable getCausingException() {
                return null;
            }
        };
    }

    // The engine's table from its numeric error codes to the service's errors is not in this build.
    public static SDKError<PaymentServiceErrorCode> fromCode(int code) {
        throw new UnsupportedOperationException("the wallet payment engine's error table is not part of this build");
    }
}
