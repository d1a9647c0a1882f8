// Stand-in for the wallet SDK's configured payment channel (absent from the tree; no registry serves it): the code that
// util.payment.support.MediaChannelChecker reads. No card profile is configured in this build, so the code is empty.
package util.sdk.wallet.channel;

public final class ChannelConfig {
    public static final ChannelConfig INSTANCE = new ChannelConfig();

    public byte[] getChannelCode() {
        return new byte[0];
    }
}
