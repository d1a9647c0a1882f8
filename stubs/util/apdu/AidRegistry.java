// Stand-in for the wallet SDK's registry of the payment listeners per application id, AidRegistry (absent from the tree; no
// registry serves it): the listeners that PaymentCallbacks, PaymentHandler and PaymentResponseProvider read. The SDK's
// payment engine registers them; it is not part of this build, so nothing is registered and both are null.
package util.apdu;

import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.ContactlessPaymentServiceListener;

public final class AidRegistry {
    public static final AidRegistry instance = new AidRegistry();

    private PaymentServiceListener listener;
    private ContactlessPaymentServiceListener contactlessListener;

    public PaymentServiceListener getListener() {
        return listener;
    }

    public ContactlessPaymentServiceListener getContactlessListener() {
        return contactlessListener;
    }
}
