/*
 * Passes status reads through a lazily created single instance to a StatusSource callback
 * registered with setCallback. Until a callback is set, readStatus returns -91 without calling
 * anything.
 */
package util.gateway;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

/**
 * Simple gateway manager using an optional callback for status reads.
 */
public final class GatewayManager {
    private static final String TAG = "MobileGatewayManager";

    private static GatewayManager instance;

    public static GatewayManager getInstance() {
        if (instance == null) {
            instance = new GatewayManager();
        }
        return instance;
    }

    private StatusSource callback;
    public final void setCallback(StatusSource callback) {
        if (getInstance() != null) {
            this.callback = callback;
        }
    }

    public final int readStatus() throws InternalComponentException {
        if (callback != null) {
            return callback.readStatus();
        }
        // Reached only while no callback has been registered, so callers get this fixed code
        // instead of an exception.
        return -91;
    }
}
