// Stand-in for the biometrics SDK's log sink (vendor code; not in the tree, no registry serves it): it writes each entry to the
// Android log under the current label; the log upload service is not part of this build, so split_log and credentials only log.
package com.drateria.sdk.analytics;

import android.content.Context;
import android.util.Log;

public class LoggingVeridium implements IAnalytics {
    private String label = "drateria";

    public LoggingVeridium(Context context) {}

    @Override
    public void send(String sysComponent, String category, String screen) {
        Log.i(label, sysComponent + "/" + category + ": " + screen);
    }

    @Override
    public void log_string(String verbosity, String sysComponent, String category, String data) {
        Log.i(label, verbosity + " " + sysComponent + "/" + category + ": " + data);
    }

    @Override
    public void log_data(byte[] data, String verbosity, String sysComponent, String category, String descr) {
        Log.i(label, verbosity + " " + sysComponent + "/" + category + ": " + descr + " (" + data.length + " bytes)");
    }

    @Override
    public void provide_credentials(String username, String password) {
        Log.i(label, "credentials set for " + username);
    }

    @Override
    public void set_log_label(String label) {
        this.label = label;
    }

    @Override
    public void split_log() {
        Log.i(label, "log split");
    }
}
