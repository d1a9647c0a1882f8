// Stand-in for the wallet SDK's controller (absent from the tree; no registry serves it): the members that the
// payment pieces call. Nothing in this build initialises the SDK's payment engine, so its state stays
// STATE_NOT_INITIALIZED; shutDown returns it there.
package com.welrotec.mfs.mwsdk.sdkconfig;

public final class SDKController {
    private static final SDKController INSTANCE = new SDKController();

    private SDKServiceState state = SDKServiceState.STATE_NOT_INITIALIZED;

    public static SDKController getInstance() {
        return INSTANCE;
    }

    public synchronized SDKServiceState getSDKServiceState() {
        return state;
    }

    public synchronized void shutDown() {
        state = SDKServiceState.STATE_NOT_INITIALIZED;
    }
}
