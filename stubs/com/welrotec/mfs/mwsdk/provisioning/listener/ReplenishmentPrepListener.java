// Stand-in for the wallet SDK's replenishment-preparation listener (absent from the tree; no registry serves it): the
// callbacks that util.enrollment.provisioning's replenishment runnables call.
package com.welrotec.mfs.mwsdk.provisioning.listener;

import com.welrotec.mfs.mwsdk.provisioning.model.ReplenishmentPrepStatus;

import util.h.xy.init.InitResult;

public interface ReplenishmentPrepListener {
    void onPreparationProgressUpdate(ReplenishmentPrepStatus status, String details);

    void onPreparationFailed(InitResult result);

    void onPreparationComplete();
}
