// Stand-in for the wallet SDK's card-lifecycle listener (absent from the tree; no registry serves it): the callbacks its callers implement.
package com.welrotec.mfs.mwsdk.mobilegateway.listener;

import com.welrotec.mfs.mwsdk.mobilegateway.exception.MGError;
import com.welrotec.mfs.mwsdk.mobilegateway.utils.TransactionStatus;

public interface MGCardLifecycleEventListener {
    void cardDeleted(String digitalCardId, MGError error);

    void cardDeleteFailed(String digitalCardId, MGError error);

    void transactionUpdated(String digitalCardId, TransactionStatus status);
}
