// Stand-in for the wallet SDK's mobile-gateway card manager (absent from the tree; no registry serves it): the member
// CardListFetcher implements.
package com.welrotec.mfs.mwsdk.mobilegateway;

import com.welrotec.mfs.mwsdk.mobilegateway.listener.CardListFetchListener;

public interface MGCardManager {
    void getCardList(CardListFetchListener listener);
}
