// Stand-in for the wallet SDK's provisioning error tracker (absent from the tree; no registry serves it): ProvisionWorkTask
// resets it after a registration and reports each failure to it; it counts the failures since the last reset.
package util.wallet.provisioning.tracking;

public final class ErrorTracker {
    public static final ErrorTracker INSTANCE = new ErrorTracker();

    private int failures;

    public void reset() {
        failures = 0;
    }

    public void report() {
        failures++;
    }
}
