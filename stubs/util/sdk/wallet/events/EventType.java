// Stand-in for the wallet SDK's event types (absent from the tree; no registry serves it): the types that its payment
// pieces post.
package util.sdk.wallet.events;

public enum EventType {
    CHANNEL_STATUS, PAYMENT_ERROR
}
