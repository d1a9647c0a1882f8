// Stand-in for the wallet SDK's transaction-history record (absent from the tree; no registry serves it): the fields its caller (WelrotecTransactionHistoryListener) reads.
package com.welrotec.mfs.mwsdk.mobilegateway;

import com.welrotec.mfs.mwsdk.mobilegateway.utils.TransactionStatus;

public class MGTransactionRecord {
    public String currencyCode;
    public String displayAmount;
    public String merchantName;
    public TransactionStatus transactionStatus;
    public String transactionDate;

    public String getCurrencyCode() { return currencyCode; }
    public String getDisplayAmount() { return displayAmount; }
    public String getMerchantName() { return merchantName; }
    public TransactionStatus getTransactionStatus() { return transactionStatus; }
    public String getTransactionDate() { return transactionDate; }
}
