// Stand-in for the wallet SDK's APDU handler of a payment session, ApduHandler (absent from the tree; no registry serves
// it): the members util.apdu.PaymentHandler calls. Its listener is set by the SDK's payment engine, which is not part of
// this build, so it stays null; handling and answering the commands is that engine's work and throws.
package util.h.xy.apdu2;

import android.os.Bundle;

import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;

import util.apdu.SessionState;

public class ApduHandler {
    private static final String NOT_IN_BUILD = "the wallet payment engine is not part of this build";

    public PaymentServiceListener listener;
    public ApduHandler(SessionState sessionState) {
    }

    public void onResponse(byte[] aid, Bundle extras, byte[] payload) {
        throw new UnsupportedOperationException(NOT_IN_BUILD);
    }

    public void handleCommand(byte[] aid, Bundle extras) {
        throw new UnsupportedOperationException(NOT_IN_BUILD);
    }

    public byte[] dispatchApdu(byte[] aid, Bundle extras) {
        throw new UnsupportedOperationException(NOT_IN_BUILD);
    }

    public void dispatchCode(byte[] response) {
        throw new UnsupportedOperationException(NOT_IN_BUILD);
    }

    public void reset() {
        listener = null;
    }
}
