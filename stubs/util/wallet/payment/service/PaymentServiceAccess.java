// Stand-in for the wallet SDK's access to a payment service's listener (util.wallet.payment.service; absent from the
// tree, no registry serves it): the call util.apdu.PaymentHandler makes to detach it at the end of a transaction.
package util.wallet.payment.service;

import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;

public interface PaymentServiceAccess {
    void setListener(PaymentServiceListener listener);
}
