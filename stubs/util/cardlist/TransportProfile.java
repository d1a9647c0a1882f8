// Stand-in for the wallet SDK's transport profile (absent from the tree; no registry serves it): the configured service whose
// payload (the card profile text) util.cardlist.EnrollmentTask reads.
package util.cardlist;

public final class TransportProfile {
    private final byte[] payload;

    public TransportProfile(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
