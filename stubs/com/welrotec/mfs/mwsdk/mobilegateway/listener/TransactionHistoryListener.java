// Stand-in for the wallet SDK's transaction-history listener (absent from the tree; no registry serves it): the callbacks its caller implements.
package com.welrotec.mfs.mwsdk.mobilegateway.listener;

import com.welrotec.mfs.mwsdk.mobilegateway.MGTransactionRecord;
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError;

import java.util.List;

public interface TransactionHistoryListener {
    void onSuccess(List<MGTransactionRecord> transactions, String info, String details);

    void onError(String message, MobileGatewayError error);
}
