// Stand-in for the wallet SDK's payment flow (absent from the tree; no registry serves it): the static members that its
// pieces (PaymentFlow$4) call. Reporting a payment error to the listener is the SDK payment engine's work, which is not
// part of this build.
package util.payment;

import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;

public final class PaymentFlow {
    static void reportError(int code, String message, PaymentServiceListener listener) {
        throw new UnsupportedOperationException("the wallet payment engine is not part of this build");
    }
}
