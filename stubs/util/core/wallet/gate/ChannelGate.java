// Stand-in for the wallet SDK's secure PIN channel gate (absent from the tree; no registry serves it): the calls
// util.cvm.verification.CardholderVerifier makes. As with util.sdk.core.channel.ChannelGate, no secure channel is part
// of this build: it is never open, there is nothing to reset, and nothing has set a PIN state (null).
package util.core.wallet.gate;

import util.core.wallet.policy.PinState;

public final class ChannelGate {
    public static final ChannelGate instance = new ChannelGate();

    public boolean isOpen() {
        return false;
    }

    public void reset() {
    }

    public PinState getPinState() {
        return null;
    }
}
