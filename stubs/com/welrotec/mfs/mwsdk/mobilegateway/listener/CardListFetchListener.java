// Stand-in for the wallet SDK's card-list listener (absent from the tree; no registry serves it): the members the
// card-list fetch's notifiers call.
package com.welrotec.mfs.mwsdk.mobilegateway.listener;

import com.welrotec.mfs.mwsdk.mobilegateway.MGCardLiteEntry;

import java.util.Collection;

import util.cardlist.EnrollmentResult;

public interface CardListFetchListener {
    void onSuccess(Collection<MGCardLiteEntry> cards);

    void onError(EnrollmentResult result);
}
