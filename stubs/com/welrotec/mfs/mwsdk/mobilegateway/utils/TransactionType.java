// Stand-in for the wallet SDK's transaction type (absent from the tree; no registry serves it): the values its caller
// (TransactionMapper) names.
package com.welrotec.mfs.mwsdk.mobilegateway.utils;

public enum TransactionType {
    PURCHASE,
    REFUND,
    ATM_WITHDRAWAL,
    ATM_OTHER_SERVICE,
    OTHER
}
