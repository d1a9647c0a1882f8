// Stand-in for the wallet SDK's PIN-entry verifier (absent from the tree; no registry serves it): WalletPinManager
// builds it over its byte sink. The PIN entry itself (the SDK's secure keypad) is not part of this build; nothing in
// it sets the listener that util.cvm.verification.CardholderVerifier reads, so that stays null.
package util.secure.input;

import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifier;
import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifierListener;

import util.secure.keygen.ByteSink;

public class PinVerifierImpl implements CHCodeVerifier {
    private final ByteSink sink;
    private CHCodeVerifierListener listener;

    public PinVerifierImpl(ByteSink sink) {
        this.sink = sink;
    }

    public CHCodeVerifierListener getListener() {
        return listener;
    }
}
