// Stand-in for the wallet SDK's mobile-gateway configuration-change receiver (absent from the tree; no registry serves
// it): the receiver TapAndPayInitializer holds. The service that takes a configuration push (MGConfigurationChangeService)
// needs the SDK's gateway layer (util.cardlist), which is not in this build, so a push is not acted on.
package com.welrotec.mfs.mwsdk.mobilegateway;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MGConfigurationChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
