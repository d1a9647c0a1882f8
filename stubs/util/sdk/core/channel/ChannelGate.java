// Stand-in for the wallet SDK's payment-channel gate (absent from the tree; no registry serves it): the switch its caller
// (DeviceCVMPreEntryReceiver) sets, and the secure channel (the SDK's native bridge) that WalletPinManager uses. No
// secure channel is part of this build: it is never ready, and its record and key operations throw.
package util.sdk.core.channel;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

public class ChannelGate {
    public static final ChannelGate instance = new ChannelGate();
    public static final ChannelGate INSTANCE = instance;

    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean check(ChannelFlag flag) {
        return false;
    }

    public byte[] read(KeyTag tag) {
        throw new IllegalStateException("the secure channel is not part of this build");
    }

    public boolean write(KeyTag tag, byte[] value) {
        throw new IllegalStateException("the secure channel is not part of this build");
    }

    public byte[] decrypt(byte[] input, byte[] key) throws InternalComponentException {
        throw new IllegalStateException("the secure channel is not part of this build");
    }

    public boolean verifyKey(byte[] pin, byte[] key) {
        throw new IllegalStateException("the secure channel is not part of this build");
    }

    public void close() {
    }
}
