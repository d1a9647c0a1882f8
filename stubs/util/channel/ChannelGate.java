// Stand-in for the wallet SDK's secure channel gate (absent from the tree; no registry serves it): the member that
// util.cvm.DelegatedCvmVerifier calls. Its secure channel is not part of this build, so handling a CVM type throws.
package util.channel;

public final class ChannelGate {
    public static final ChannelGate gate = new ChannelGate();

    public void handle(int cvmType) {
        throw new UnsupportedOperationException("the wallet SDK's secure channel is not part of this build");
    }
}
