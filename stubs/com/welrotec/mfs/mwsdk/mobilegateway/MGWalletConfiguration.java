// Stand-in for the wallet SDK's mobile-gateway wallet configuration (absent from the tree; no registry serves it):
// the base class util.cardlist.Credentials extends.
package com.welrotec.mfs.mwsdk.mobilegateway;

public abstract class MGWalletConfiguration {
    public abstract byte[] getPrimaryData();

    public abstract byte[] getSecondaryData();
}
