// Stand-in for the wallet SDK's provisioning client (absent from the tree; no registry serves it): the static accessors
// that its runnables ServerMessageDispatcher and ServerMessageNotifier call: its push listener, whether it is ready,
// and the clearing of the pending server message, which it keeps.
package util.provisioning;

import com.welrotec.mfs.mwsdk.provisioning.listener.PushServiceListener;

public class ProvisioningClient {
    private static String pendingMessage;

    private final PushServiceListener listener;
    private final boolean ready;

    public ProvisioningClient(PushServiceListener listener, boolean ready) {
        this.listener = listener;
        this.ready = ready;
    }

    static PushServiceListener getListener(ProvisioningClient client) {
        return client.listener;
    }

    static boolean isReady(ProvisioningClient client) {
        return client.ready;
    }

    static void clearPendingState() {
        pendingMessage = null;
    }
}
