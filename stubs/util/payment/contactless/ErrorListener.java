// Stand-in for the wallet SDK's payment error listener (absent from the tree; no registry serves it): the callbacks that
// its implementations (util.payment.PaymentFlow$3, $4) define and util.payment.contactless.ContactlessPresenter holds.
package util.payment.contactless;

public interface ErrorListener {
    void onError(int code, String message, Throwable cause);

    void onComplete();
}
