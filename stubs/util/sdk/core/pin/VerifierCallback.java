// Stand-in for the wallet SDK's wallet-PIN verifier callback (absent from the tree; no registry serves it), the outer
// class of MaxRetryRunnable and WrongPinRunnable: WalletPinManager builds it with itself and the verifier's id. It hands
// the entered PIN to WalletPinManager.decryptPinKey, as CardholderVerifier's session sink does; the listener calls that
// would follow (the runnables) are given nowhere.
package util.sdk.core.pin;

import util.secure.keygen.ByteSink;

final class VerifierCallback implements ByteSink {
    final WalletPinManager manager;
    final String verifierId;

    VerifierCallback(WalletPinManager manager, String verifierId) {
        this.manager = manager;
        this.verifierId = verifierId;
    }

    @Override
    public void write(byte[] data) {
        manager.decryptPinKey(data, new byte[1]);
    }
}
