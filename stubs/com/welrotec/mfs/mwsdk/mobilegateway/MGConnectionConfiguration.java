// Stand-in for the wallet SDK's mobile-gateway connection configuration (absent from the tree; no registry serves
// it): the base class util.cardlist.ConnectionSettings extends.
package com.welrotec.mfs.mwsdk.mobilegateway;

public abstract class MGConnectionConfiguration {
    public abstract byte[] getPayload();

    public abstract int getTimeout();

    public abstract int getRetries();

    public abstract int getPort();

    public abstract int getFlags();
}
