// Stand-in for the wallet SDK's service state (absent from the tree; no registry serves it): the states that the
// payment pieces (util.apdu) compare.
package com.welrotec.mfs.mwsdk.sdkconfig;

public enum SDKServiceState {
    STATE_NOT_INITIALIZED,
    STATE_INITIALIZING_IN_PROGRESS,
    STATE_INITIALIZED
}
