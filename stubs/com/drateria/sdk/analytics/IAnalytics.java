// Stand-in for the biometrics SDK's analytics sink interface (vendor code; not in the tree, no registry serves it): the members Analytics calls.
package com.drateria.sdk.analytics;

public interface IAnalytics {
    void send(String sysComponent, String category, String screen);

    void log_string(String verbosity, String sysComponent, String category, String data);

    void log_data(byte[] data, String verbosity, String sysComponent, String category, String descr);

    void provide_credentials(String username, String password);

    void set_log_label(String label);

    void split_log();
}
