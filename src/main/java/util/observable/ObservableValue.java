/*
 * Tells one optional Listener first and then the registered java.util.Observable observers each
 * time notifyChanged is called, while updating the static counters.
 */
package util.observable;

import java.util.Observable;

public class ObservableValue extends Observable {

    private static final String EMPTY = "";

    private Listener listener;

    // Opaque control-flow counters
    private static int state = 42, seed = 1;

    static {
    }

    public void setListener(Listener listener) {
        int current = seed;
        state = (current + 117) % 128;
        this.listener = listener;
        state = (current + 111) % 128;
    }

    public void clearListener() {
        int current = (seed + 119) % 128;
        state = current;
        listener = null;
        int next = current + 69;
        seed = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * With state at its initial 42, next is 111, which is odd, so the first call proceeds.
     */
    public void notifyChanged() {
        int next = state + 69;
        seed = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }

        if (listener != null) {
            listener.onChanged(this);
            seed = (state + 63) % 128;
        }

        // notifyObservers does nothing unless the changed flag is set first, so this order is
        // required.
        setChanged();
        notifyObservers();
    }

    public interface Listener {
        void onChanged(ObservableValue observable);
    }
}
