// Stand-in for the wallet SDK's push-service listener (absent from the tree; no registry serves it): the callbacks that
// util.enrollment.provisioning.PushListener implements and util.provisioning's message runnables call.
package com.welrotec.mfs.mwsdk.provisioning.listener;

import android.os.Bundle;

import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceMessage;

public interface PushServiceListener {
    void onError(ProvisioningServiceError error);

    void onUnsupportedPushContent(Bundle bundle);

    void onServerMessage(String text, ProvisioningServiceMessage message);

    void onComplete();
}
