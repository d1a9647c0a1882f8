/*
 * Holds one application Context in a static field and runs work on the Android main thread, either
 * directly when already on it or by posting to a Handler. That Handler is built from the stored
 * context's main looper or the process main looper. Every public method also rewrites the static
 * counters seed and state modulo 128, and some throw on an odd or even sum, so success depends on
 * the counters left by earlier calls.
 */
package util.observable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    private static Context context;
    // Opaque control-flow counters
    private static int state;
    private final static MainThread INSTANCE;
    private static int seed;

    static {
        // state is still 0 here, so seed ends at 53 and the static block does not throw.
        seed = 1;
        INSTANCE = new MainThread();
        int next = state + 53;
        seed = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }

    private MainThread() {
    }

    public static MainThread getInstance() {
        int current = (state + 57) % 128;
        seed = current;
        MainThread mainThread = INSTANCE;
        int next = current + 73;
        state = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return mainThread;
    }

    public final Context getContext() {
        int next = state + 53;
        seed = next % 128;
        Context current = context;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        return current;
    }

    public final void setContext(Context context) {
        int current = state;
        int next = current + 27;
        seed = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        // Only the application context is kept, not the one passed in; a null context or a null
        // application context leaves the stored one unchanged.
        if (context != null) {
            current += 13;
            seed = current % 128;
            // Passing the first check means state was even, so current + 13 is odd and this throw
            // is not taken.
            if (current % 2 == 0) {
                context.getApplicationContext();
                throw new NullPointerException();
            }
            if (context.getApplicationContext() != null) {
                MainThread.context = context.getApplicationContext();
                state = (seed + 93) % 128;
                return;
            }
        }
        seed = (state + 19) % 128;
    }

    public final boolean isReady() {
        int current = seed;
        int next = (current + 63) % 128;
        state = next;
        if (context != null) {
            current += 49;
            state = current % 128;
            // A stored context alone does not give true, because the result also needs seed to be
            // odd on entry.
            return current % 2 == 0;
        }
        seed = (next + 99) % 128;
        return false;
    }

    public final Handler getHandler() {
        int next = state + 117;
        seed = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        // getContext, called below, sees the same even state, so its own check passes.
        if (context != null) {
            Handler handler = new Handler(getContext().getMainLooper());
            int step = seed + 23;
            state = step % 128;
            if (step % 2 != 0) {
                throw new NullPointerException();
            }
            return handler;
        }
        return new Handler(Looper.getMainLooper());
    }

    public final void runOnMainThread(Runnable runnable) {
        seed = (state + 19) % 128;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            state = (seed + 45) % 128;
            // The runnable runs or is posted before the final parity check, so an exception from
            // that check does not mean the work was skipped.
            runnable.run();
        } else {
            getHandler().post(runnable);
            state = (seed + 55) % 128;
        }
        int next = seed + 17;
        state = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }
}
