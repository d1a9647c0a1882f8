// Stand-in for the wallet SDK's event hub (absent from the tree; no registry serves it): the post that its payment pieces
// make. The SDK's subscribers are not part of this build and nothing here subscribes, so a post reaches no one.
package util.sdk.wallet.events;

public final class EventHub {
    private static final EventHub INSTANCE = new EventHub();

    public static EventHub getInstance() {
        return INSTANCE;
    }

    public void post(EventType type, EventPayload payload) {
    }
}
