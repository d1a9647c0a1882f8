// Stand-in for the wallet SDK's payment-channel gate (absent from the tree; no registry serves it): the switch its caller
// (DeviceCVMPreEntryReceiver) sets.
package util.sdk.core.channel;

public class ChannelGate {
    public static final ChannelGate instance = new ChannelGate();

    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
