// Stand-in for the biometrics SDK's chronometer (vendor code; not in the tree, no registry serves it): a stopwatch on the monotonic clock,
// as DecentralizedBiometricsEngineImpl uses it for its time-out.
package com.drateria.sdk.model.time;

import android.os.SystemClock;

public class SimpleChronometer {
    private long startMillis;

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public void restart() {
        start();
    }

    public long getElapsedMillis() {
        return SystemClock.elapsedRealtime() - startMillis;
    }
}
