// Stand-in for the wallet SDK's poster ConfigHolder (absent from the tree; no registry serves it): FetchTask posts its
// notifiers through it; it hands them on to the SDK's built main-thread runner (util.observable.MainThread), whose
// context it gives (EligibilityCheckTask), and the wallet configuration (RequestTask; none is set in this build).
package util.codec;

import android.content.Context;

import com.welrotec.mfs.mwsdk.mobilegateway.MGWalletConfiguration;

import util.observable.MainThread;

public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    private MGWalletConfiguration configuration;

    public static ConfigHolder instance() {
        return INSTANCE;
    }

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public MGWalletConfiguration getConfig() {
        return configuration;
    }

    public Context getContext() {
        return MainThread.getInstance().getContext();
    }

    public void post(Runnable runnable) {
        MainThread.getInstance().runOnMainThread(runnable);
    }
}
