// Stand-in for the wallet SDK's replenishment-preparation status (absent from the tree; no registry serves it): the
// three values util.enrollment.provisioning's replenishment runnables report.
package com.welrotec.mfs.mwsdk.provisioning.model;

public enum ReplenishmentPrepStatus {
    SUCCESS,
    INTERNAL_ERROR,
    NEEDS_AUTHENTICATION
}
