// Stand-in for the wallet SDK's payment-engine initialisation (absent from the tree; no registry serves it). The engine, its
// native part and its keys are not in this build, so initialising it reports SDK_INIT_FAILED.
package com.welrotec.mfs.mwsdk.sdkconfig;

import android.content.Context;

public enum SDKInitializer {
    INSTANCE;

    public void initialize(Context context, SDKInitializeListener listener) {
        listener.onError(SDKInitializeErrorCode.SDK_INIT_FAILED);
    }
}
