// Stand-in for the wallet SDK's poster ConfigHolder (absent from the tree; no registry serves it): FetchTask posts its
// notifiers through it; it hands them on to the SDK's built main-thread runner (util.observable.MainThread).
package util.codec;

import util.observable.MainThread;

public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public static ConfigHolder instance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        MainThread.getInstance().runOnMainThread(runnable);
    }
}
