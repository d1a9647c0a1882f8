/*
 * Callback interface whose single method receives two ints, newThreatLevel and current.
 */
package app.reflect;

public interface RootDetectionListener {
    void onRootDetectionResultReceived(int newThreatLevel, int current);
}
