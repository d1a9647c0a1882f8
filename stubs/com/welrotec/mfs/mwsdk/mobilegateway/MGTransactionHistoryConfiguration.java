// Stand-in for the wallet SDK's mobile-gateway transaction-history configuration (absent from the tree; no registry
// serves it): the base class util.cardlist.PathConfig extends.
package com.welrotec.mfs.mwsdk.mobilegateway;

public abstract class MGTransactionHistoryConfiguration {
    public abstract byte[] getData();
}
