// Stand-in for the wallet SDK's contactless payment service type (util.wallet.payment.service; absent from the tree, no
// registry serves it): the two calls util.apdu.PaymentHandler makes on an activated contactless service.
package util.wallet.payment.service;

public interface ContactlessPaymentService {
    void cancel();

    void complete();
}
