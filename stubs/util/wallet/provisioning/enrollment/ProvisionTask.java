// Stand-in for the wallet SDK's provisioning task (absent from the tree; no registry serves it): the static accessors
// that its runnables ProvisionStartTask and ProvisionWorkTask call: its log tag, and the task's outcome (finished,
// completed, a result kept for later, or an error), which it keeps.
package util.wallet.provisioning.enrollment;

import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;

final class ProvisionTask {
    private static final String TAG = "ProvisionTask";

    private boolean finished;
    private boolean completed;
    private byte[] result;
    private ProvisioningServiceError error;

    static String trace() {
        return TAG;
    }

    static void finish(ProvisionTask task) {
        task.finished = true;
    }

    static void complete(ProvisionTask task) {
        task.finished = true;
        task.completed = true;
    }

    static void storeResult(ProvisionTask task, byte[] result) {
        task.result = result == null ? null : result.clone();
    }

    static void reportError(ProvisionTask task, ProvisioningServiceError error) {
        task.finished = true;
        task.error = error;
    }
}
