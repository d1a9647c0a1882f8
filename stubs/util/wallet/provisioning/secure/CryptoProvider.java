// Stand-in for the wallet SDK's crypto provider (absent from the tree; no registry serves it): ProvisionWorkTask asks it
// whether it is ready. Its keys come from the SDK's native engine, which is not part of this build: it is never ready.
package util.wallet.provisioning.secure;

public final class CryptoProvider {
    public static final CryptoProvider INSTANCE = new CryptoProvider();

    public boolean isReady() {
        return false;
    }
}
