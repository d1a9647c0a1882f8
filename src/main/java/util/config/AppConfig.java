/*
 * Keeps one shared integer code in a single instance built at class load, and getInt maps
 * identifier values read from ConstantsHolder to fixed integers. Most methods also rewrite the
 * static counters seed and state, each held in 0 to 127 by mod 128, and throw an unchecked
 * exception on an odd or even sum. Whether a call returns therefore depends on the counters left
 * by earlier calls. resolveCode throws for every selector.
 */
package util.config;

import util.h.xy.init.ConstantsHolder;

public class AppConfig {

    private static final String EMPTY = "";
    private static final AppConfig instance = new AppConfig();
    private int code;

    // Opaque control-flow counters
    private static int seed = 1, state;

    static {
        // With seed at 1, state starts at 72.
        state = (seed + 71) % 128;
    }

    private AppConfig() {
        code = -91;
    }

    public static AppConfig getInstance() {
        AppConfig appConfig;
        synchronized (AppConfig.class) {
            state = (seed + 77) % 128;
            AppConfig appConfig2 = instance;
            // With seed still 1 this is 16, which is even, so the instance is returned; only
            // getCode and getInt change seed.
            int next = seed + 15;
            state = next % 128;
            if (next % 2 != 0) {
                throw new NullPointerException();
            }
            appConfig = appConfig2;
        }
        return appConfig;
    }

    public void setCode(int appCode) {
        int current = seed;
        state = (current + 105) % 128;
        // The code is stored before the parity check, so it stays set even when the
        // ArithmeticException is thrown.
        code = appCode;
        int next = current + 71;
        state = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    public int getCode() {
        int next = state + 93;
        int reduced = next % 128;
        state = reduced;
        // With state at its initial 72, next is 165, so the call throws before reading the code.
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        // Reaching here means next was even, so reduced + 87 is odd and the second check cannot
        // throw.
        int i = code;
        reduced += 87;
        seed = reduced % 128;
        if (reduced % 2 == 0) {
            throw new NullPointerException();
        }
        return i;
    }

    public void reset() {
        int next = seed + 67;
        state = next % 128;
        int i;
        // With seed 1, next is 68, which is even and gives -91, the constructor's value; an odd
        // sum gives 78.
        if (next % 2 != 0) {
            i = 78;
        } else {
            i = -91;
        }
        code = i;
    }

    public int getInt(int name) {
        int next = state + 87;
        seed = next % 128;
        // Passing this check leaves state even and seed odd, so every match below returns one
        // fixed value: 804, 805, 802, 800, 806, 111 or 807.
        if (next % 2 == 0) {
            ConstantsHolder.getIdentifierIsInteger.getValue();
            throw new NullPointerException();
        }
        // Names are tested in this order, so if two ConstantsHolder values are equal the earlier
        // branch wins; an unmatched name gives -91.
        if (name == ConstantsHolder.getIdentifierIsInteger.getValue()) {
            int step = state + 95;
            seed = step % 128;
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            return 804;
        }
        if (name == ConstantsHolder.getTestNagControlValue.getValue()) {
            int step = seed + 99;
            state = step % 128;
            if (step % 2 != 0) {
                return 27181;
            }
            return 805;
        }
        if (name == ConstantsHolder.getLocalValue.getValue()) {
            return 802;
        }
        if (name == ConstantsHolder.getMaxRetryGenValue.getValue()) {
            int step = seed + 65;
            state = step % 128;
            if (step % 2 != 0) {
                return 17557;
            }
            return 800;
        }
        if (name == ConstantsHolder.getServerValue.getValue()) {
            int current = state;
            int step = current + 33;
            seed = step % 128;
            int result = step % 2 == 0 ? 17311 : 806;
            step = current + 99;
            seed = step % 128;
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            return result;
        }
        if (name == ConstantsHolder.getInteractionInterval.getValue()) {
            int current = seed;
            state = (current + 29) % 128;
            int step = current + 123;
            state = step % 128;
            if (step % 2 != 0) {
                throw new NullPointerException();
            }
            return 111;
        }
        if (name == ConstantsHolder.getDebugWaitForResponse.getValue()) {
            int step = state + 41;
            seed = step % 128;
            if (step % 2 == 0) {
                return 12334;
            }
            return 807;
        }
        return -91;
    }

    // Called by util.secure.DeviceSecurity on the engine's selector byte; the SDK's rule is given nowhere.
    public int resolveCode(byte selector) {
        throw new UnsupportedOperationException("the wallet SDK's selector rule is not part of this build");
    }
}
