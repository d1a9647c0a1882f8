// Stand-in for the wallet SDK's PIN-entry verifier (absent from the tree; no registry serves it): WalletPinManager
// builds it over its byte sink. The PIN entry itself (the SDK's secure keypad) is not part of this build.
package util.secure.input;

import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifier;

import util.secure.keygen.ByteSink;

public class PinVerifierImpl implements CHCodeVerifier {
    private final ByteSink sink;

    public PinVerifierImpl(ByteSink sink) {
        this.sink = sink;
    }
}
