// Stand-in for the wallet SDK's payment request kind PaymentRequest (absent from the tree; no registry serves it): the value
// that util.token.card.flow.CardLifecycle hands to the payment-type mapper, and util.card.CardService2 takes.
package util.card;

public enum PaymentRequest {
    DEFAULT
}
