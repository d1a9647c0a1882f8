// Stand-in for the wallet SDK's runnable (absent from the tree; no registry serves it) that ResponseCallback posts to
// the main thread once it has wiped the session keys for a code it does not process. What the SDK does then no file
// shows, so it does nothing further.
package util.enrollment.provisioning;

final class KeysClearedTask implements Runnable {
    final ResponseCallback callback;

    KeysClearedTask(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
