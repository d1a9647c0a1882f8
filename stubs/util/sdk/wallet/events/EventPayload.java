// Stand-in for the wallet SDK's event payload (absent from the tree; no registry serves it): the value an event carries.
package util.sdk.wallet.events;

public class EventPayload<T> {
    private final T value;

    public EventPayload(T value) {
        this.value = value;
    }
}
