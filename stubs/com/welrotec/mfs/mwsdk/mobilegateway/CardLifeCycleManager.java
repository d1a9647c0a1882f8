// Stand-in for the wallet SDK's card-lifecycle manager (absent from the tree; no registry serves it). The mobile gateway server behind it cannot be reached in this build: a delete
// request reports that it failed.
package com.welrotec.mfs.mwsdk.mobilegateway;

import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGCardLifecycleEventListener;

public class CardLifeCycleManager {
    public void deleteCard(String digitalCardId, MGCardLifecycleEventListener listener) {
        listener.cardDeleteFailed(digitalCardId, null);
        listener.onError(digitalCardId, null);
    }
}
