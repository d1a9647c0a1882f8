/*
 * Lazily creates and caches three process-wide objects: a cipher handle, a fallback key source and
 * a secret store, each built on its first request. Every getter synchronizes on the class object,
 * so concurrent first calls create at most one instance per field, and later calls get the cached
 * one. The static counters sState and sPos are shared by all three getters and rewritten on each
 * call.
 */
package util.h.xy.cq;

public final class CryptoProvider {
    /**
     * Null until getFallbackError first runs, after which it holds the single DefaultKeySource.
     */
    private static KeySource fallbackError;
    private static SecretStore store;
    private static CipherHandle cachedCipher;

    private static int sState = 1;
    private static int sPos = 0;

    public static CipherHandle getCipher() throws KeyAccessException {
        CipherHandle retval;
        // Uses the same class-level lock as the other getters, so the null check and the
        // assignment of cachedCipher happen atomically.
        synchronized (CryptoProvider.class) {
            int step = sState + 7;
            sPos = step % 128;
            if (step % 2 != 0) {
                throw new NullPointerException();
            }
            // The first call that gets this far builds a CipherResult, and every later call
            // returns that same object.
            if (cachedCipher == null) {
                cachedCipher = new CipherResult();
                sPos = (sState + 91) % 128;
            }
            retval = cachedCipher;
        }
        return retval;
    }

    public static KeySource getFallbackError() throws KeyAccessException {
        synchronized (CryptoProvider.class) {
            sState = (sPos + 45) % 128;
            if (fallbackError == null) {
                fallbackError = new DefaultKeySource();
                int step = sState + 99;
                sPos = step % 128;
            }
            KeySource retval = fallbackError;
            int state = sState;
            int check = ((state | 0x57) << 1) - (state ^ 0x57);
            sPos = check % 128;
            if (check % 2 == 0) {
                return retval;
            }
            throw new NullPointerException();
        }
    }

    public static SecretStore getStore() throws KeyAccessException {
        synchronized (CryptoProvider.class) {
            int state = sState;
            int check = ((state | 0x3d) << 1) - (state ^ 0x3d);
            sPos = check % 128;
            if (check % 2 == 0) {
                if (store == null) {
                    // Created once as CardOperations, then returned to every later caller.
                    store = new CardOperations();
                    int pos = sPos;
                    sState = (((pos | 7) << 1) - (pos ^ 7)) % 128;
                }
                SecretStore retval = store;
                int step = sState + 103;
                sPos = step % 128;
                if (step % 2 == 0) {
                    return retval;
                }
                throw new NullPointerException();
            }
            throw new ArithmeticException();
        }
    }
}
