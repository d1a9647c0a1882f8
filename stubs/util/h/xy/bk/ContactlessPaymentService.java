// Stand-in for the wallet SDK's contactless payment service type (util.h.xy.bk; absent from the tree, no registry serves
// it): the call util.apdu.PaymentResponseProvider makes on an activated contactless service when a transaction starts.
package util.h.xy.bk;

public interface ContactlessPaymentService {
    void release();
}
