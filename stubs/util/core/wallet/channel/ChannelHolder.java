// Stand-in for the wallet SDK's holder of the configured payment channel (absent from the tree; no registry serves it):
// the code util.cvm.verification.CardholderVerifier compares with the profile channels. It is the same configured code
// as util.sdk.wallet.channel.ChannelConfig's: no card profile is configured in this build, so it is empty.
package util.core.wallet.channel;

import util.sdk.wallet.channel.ChannelConfig;

public final class ChannelHolder {
    public static final ChannelHolder instance = new ChannelHolder();

    public byte[] getChannelCode() {
        return ChannelConfig.INSTANCE.getChannelCode();
    }
}
