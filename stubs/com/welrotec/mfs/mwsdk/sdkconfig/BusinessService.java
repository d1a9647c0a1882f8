// Stand-in for the wallet SDK's business service (absent from the tree; no registry serves it): the base of util.card.CardService2,
// with the reset that util.payment.support.PaymentErrorReporter calls.
package com.welrotec.mfs.mwsdk.sdkconfig;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

public interface BusinessService {
    void resetService() throws InternalComponentException;
}
