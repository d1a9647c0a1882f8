// Stand-in for the wallet SDK's initialisation listener (absent from the tree; no registry serves it): the callbacks the app's
// WelrotecSdkHelper implements.
package com.welrotec.mfs.mwsdk.sdkconfig;

public interface SDKInitializeListener {
    void onSdkInitialized();

    void onError(SDKInitializeErrorCode errorCode);
}
