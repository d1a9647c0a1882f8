// Stand-in for the wallet SDK's transaction status (absent from the tree; no registry serves it): the values its callers name.
package com.welrotec.mfs.mwsdk.mobilegateway.utils;

public enum TransactionStatus {
    APPROVED,
    DECLINED,
    REFUNDED,
    CLEARED
}
