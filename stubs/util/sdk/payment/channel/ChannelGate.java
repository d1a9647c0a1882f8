// Stand-in for the wallet SDK's payment-channel switch (util.sdk.payment.channel; absent from the tree, no registry
// serves it): the switch util.payment.contactless.ContactlessPresenter turns off when a verified payment is cancelled.
package util.sdk.payment.channel;

public final class ChannelGate {
    public static final ChannelGate instance = new ChannelGate();

    private boolean enabled;

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
