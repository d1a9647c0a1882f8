// Stand-in for the wallet SDK's card-lifecycle listener (absent from the tree; no registry serves it): the callbacks its
// callers implement, each one a no-op unless overridden (the view model's delete overrides cardDeleted/cardDeleteFailed/
// transactionUpdated, DeleteClickedListener onSuccess/onError).
package com.welrotec.mfs.mwsdk.mobilegateway.listener;

import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError;
import com.welrotec.mfs.mwsdk.mobilegateway.exception.MGError;
import com.welrotec.mfs.mwsdk.mobilegateway.utils.TransactionStatus;

public interface MGCardLifecycleEventListener {
    default void cardDeleted(String digitalCardId, MGError error) {
    }

    default void cardDeleteFailed(String digitalCardId, MGError error) {
    }

    default void transactionUpdated(String digitalCardId, TransactionStatus status) {
    }

    default void onSuccess(String digitalCardId) {
    }

    default void onError(String digitalCardId, MobileGatewayError error) {
    }
}
