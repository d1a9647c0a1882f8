// Stand-in for the wallet SDK's card-profile channel gate (absent from the tree; no registry serves it): what util.card.pin.ChannelCheck
// reads of a profile (its channel code, which channels and payments it supports and enables, its local-transaction
// switch, its channel name). No card profile is configured in this build: a profile has an empty channel code, and
// nothing is supported, enabled, allowed or matched.
package util.card.sdk.channel;

public final class ChannelGate {
    public static final ChannelGate INSTANCE = new ChannelGate();

    public byte[] getChannelCode(String profileName) {
        return new byte[0];
    }

    public boolean isSupported(ChannelFlag flag) {
        return false;
    }

    public boolean isEnabled(ChannelFlag flag) {
        return false;
    }

    public boolean isLocalTransactionAllowed() {
        return false;
    }

    public boolean matchesValue(ChannelFlag flag, byte[] value) {
        return false;
    }
}
