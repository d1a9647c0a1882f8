// Stand-in for the biometrics SDK's Google Analytics sink (an analytics service, not rebuilt here): it sends nothing.
package com.drateria.sdk.analytics;

import android.content.Context;

public class AnalyticsGoogle implements IAnalytics {
    public AnalyticsGoogle(Context context) {}

    @Override
    public void send(String sysComponent, String category, String screen) {}

    @Override
    public void log_string(String verbosity, String sysComponent, String category, String data) {}

    @Override
    public void log_data(byte[] data, String verbosity, String sysComponent, String category, String descr) {}

    @Override
    public void provide_credentials(String username, String password) {}

    @Override
    public void set_log_label(String label) {}

    @Override
    public void split_log() {}
}
