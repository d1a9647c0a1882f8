// Stand-in for the wallet SDK's key storage KeyStorage (absent from the tree; no registry serves it): the primary and
// backup payload keys PayloadProvider reads. The SDK's provisioning that fills them is vendor code not in this build,
// so both stay unset (null).
package util.sdk.core.keys;

public final class KeyStorage {
    public static final KeyStorage INSTANCE = new KeyStorage();

    private byte[] primary;
    private byte[] backup;

    public synchronized byte[] getPrimary() {
        return primary;
    }

    public synchronized byte[] getBackup() {
        return backup;
    }
}
