// Stand-in for the wallet SDK's channel switchboard (absent from the tree; no registry serves it): the question that
// util.payment.support.MediaChannelChecker asks. The SDK's card profile is not part of this build, so no channel is
// enabled.
package util.sdk.wallet.channel;

import util.sdk.wallet.flags.ChannelFlag;

public final class ObservatoryHub {
    public static final ObservatoryHub INSTANCE = new ObservatoryHub();

    public boolean isEnabled(ChannelFlag flag) {
        return false;
    }
}
