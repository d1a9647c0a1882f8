// Stand-in for the wallet SDK's card session details CardDetails (absent from the tree; no registry serves it): the session
// that util.card.CardDetails2 holds and CardHandle hands out as a CardSession, and the status that
// util.token.card.flow.CardLifecycle compares with SUCCESS after a registry check. The SDK's card engine, which fills
// it, is not part of this build.
package util.card;

public class CardDetails extends CardSession {
    public static final int SUCCESS = 0;

    private final int status;

    public CardDetails(int status) {
        this.status = status;
    }

    public int status() {
        return status;
    }
}
