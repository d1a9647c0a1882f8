// Stand-in for the wallet SDK's initialisation error code (com.welrotec.mfs.mwsdk.sdkconfig; absent from the tree): the
// values its caller (SDKInitializationException) names.
package com.welrotec.mfs.mwsdk.sdkconfig;

public enum SDKInitializeErrorCode {
    INTERNAL_COMPONENT_ERROR,
    SDK_INIT_FAILED
}
