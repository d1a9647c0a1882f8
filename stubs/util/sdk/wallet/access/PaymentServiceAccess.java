// Stand-in for the wallet SDK's payment-service set-up switch (absent from the tree; no registry serves it): what
// util.payment.support.PaymentErrorReporter clears on the payment service after the card service is reset.
package util.sdk.wallet.access;

public interface PaymentServiceAccess {
    void setInitialized(boolean initialized);
}
