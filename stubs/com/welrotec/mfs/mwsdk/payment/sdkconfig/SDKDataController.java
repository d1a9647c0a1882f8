// Stand-in for the wallet SDK's data controller (vendor tap-and-pay SDK; not part of this build). The SDK keeps
// no cards or keys here, so wiping its data has nothing to remove.
package com.welrotec.mfs.mwsdk.payment.sdkconfig;

import android.content.Context;

public final class SDKDataController {
    public static final SDKDataController INSTANCE = new SDKDataController();

    private SDKDataController() {
    }

    public void wipeAll(Context context) {
    }
}
