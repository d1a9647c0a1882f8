/*
 * Builds X.509 stores from an implementation that X509Util resolves by type and, optionally, by a
 * provider given by name or as an object. Each factory decodes a category string with
 * decodeString, asks X509Util for the implementation, and passes it to createStore. createStore
 * casts the engine to X509StoreSpi, initialises it with the parameters, and wraps it together with
 * the implementation's provider. A NoSuchAlgorithmException from the lookup is turned into a
 * NoSuchStoreException. After construction, getMatches hands every query to the spi, and static
 * counters shared by all callers are updated on the way.
 */
package org.spongycastle.x509;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.util.Collection;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

import org.spongycastle.util.Selector;
import org.spongycastle.util.Store;

/**
 * This class is a <code>Store</code> implementation for X.509 objects.
 * <p/>
 * It is configured with a <code>X509StoreParameters</code> object and
 * delegates to an instance of <code>X509StoreSpi</code>.
 *
 * @see org.spongycastle.x509.X509StoreParameters
 * @see org.spongycastle.x509.X509StoreSpi
 */
public class X509Store
        implements Store {
    private static final byte[] keyBytes = {};
    private static final int keySeed = 0xbd;
    /**
     * Counters shared across all calls and threads; every update keeps them within 0 to 127 by
     * taking the sum modulo 128.
     */
    private static int indexA = 0;
    private static int indexB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * keyA to keyD are the per-round constants of the pair decoder in decodeString: keyC and keyA
     * enter the mixed terms, while keyD and keyB are passed straight to the reflective calls.
     */
    private static char keyA = 0x6433;
    private static char keyB = 0xf158;
    private static char keyC = 0xd68;
    private static char keyD = 0xd996;
    /**
     * Set once by the private constructor; _provider is the provider that supplied _spi.
     */
    private Provider _provider;
    private X509StoreSpi _spi;

    /**
     * Returns an instance of a <code>X509Store</code> object.
     *
     * @param type   The type of <code>org.spongycastle.x509.X509Store</code>
     * @param params X509StoreParameters object
     * @return an instance of a <code>X509Store</code> object.
     * @throws NoSuchStoreException if no such implementation is available in
     *                              the algorithm factory.
     */
    public static X509Store getInstance(String type, X509StoreParameters params)
            throws NoSuchStoreException {
        if (2 % 2 != 0) {
        }
        stateA = (stateB + 97) % 128;
        if (stateB % 2 != 0) {
        }
        X509Store store;
        try {
            final int index = 9 + KeyEvent.keyCodeFromString("");
            char[] data_ = {};
            Object[] ret = {null};
            // The decoded string is the category that X509Util searches together with type; no
            // provider is given here, so X509Util chooses one.
            decodeString(index, data_, ret);
            final String s1 = ((String) ret[0]).intern();
            X509Util.Implementation im = X509Util.getImplementation(s1, type);
            store = createStore(im, params);
        } catch (NoSuchAlgorithmException e) {
            throw new NoSuchStoreException(e.getMessage());
        }
        stateB = (stateA + 109) % 128;
        return store;
    }

    /**
     * Returns an instance of a <code>X509Store</code> object.
     *
     * @param type     The type of <code>org.spongycastle.x509.X509Store</code>
     * @param params   X509StoreParameters object
     * @param provider The name of the provider to use
     * @return an instance of a <code>X509Store</code> object.
     * @throws NoSuchStoreException    if no such implementation is available
     *                                 in the algorithm factory.
     * @throws NoSuchProviderException if the named provider cannot be found.
     */
    public static X509Store getInstance(String type,
                                        X509StoreParameters params,
                                        String provider)
            throws NoSuchStoreException, NoSuchProviderException {
        if (2 % 2 != 0) {
        }
        int counter = stateA + 25;
        stateB = counter % 128;
        int parity = counter % 2;
        // A provider name that cannot be resolved raises NoSuchProviderException here, before any
        // store lookup takes place.
        Provider p = X509Util.getProvider(provider);
        // Delegates to the Provider overload, so both provider paths share the same decode, lookup
        // and initialisation steps.
        X509Store result = getInstance(type, params, p);
        if (parity == 0) {
            int quotient = 30 / 0;
        }
        return result;
    }

    /**
     * Returns an instance of a <code>X509Store</code> object.
     *
     * @param type   The type of <code>org.spongycastle.x509.X509Store</code>
     * @param params X509StoreParameters object
     * @param prov   The provider to use
     * @return an instance of a <code>X509Store</code> object.
     * @throws NoSuchStoreException if no such implementation is available
     *                              in the algorithm factory.
     */
    public static X509Store getInstance(String type,
                                        X509StoreParameters params, Provider prov)
            throws NoSuchStoreException {
        if ((2 % 2) != 0) {
        }
        // The parity of the shared counter only chooses between two branches. Both decode the same
        // kind of category string, look it up for type in prov, and build the store the same way.
        stateA = (stateB + 103) % 128;
        if (stateA % 2 != 0) {
            try {
                final int index = 9 / (ViewConfiguration.getJumpTapTimeout() >> 48);
                char[] data_ = {};
                Object[] ret = {null};
                decodeString(index, data_, ret);
                final String s1 = ((String) ret[0]).intern();
                X509Util.Implementation im = X509Util.getImplementation(
                        s1,
                        type, prov);
                return createStore(im, params);
            } catch (NoSuchAlgorithmException e) {
                throw new NoSuchStoreException(e.getMessage());
            }
        } else {
            try {
                final int index = 9 + (ViewConfiguration.getJumpTapTimeout() >> 16);
                char[] data_ = {};
                Object[] ret = {null};
                decodeString(index, data_, ret);
                final String s1 = ((String) ret[0]).intern();
                X509Util.Implementation im = X509Util.getImplementation(
                        s1,
                        type, prov);
                return createStore(im, params);
            } catch (NoSuchAlgorithmException e) {
                throw new NoSuchStoreException(e.getMessage());
            }
        }
    }

    private static X509Store createStore(X509Util.Implementation imp,
                                         X509StoreParameters parameters) {
        if ((2 % 2) != 0) {
        }
        // The engine must be an X509StoreSpi, and any other type fails here with
        // ClassCastException. Because it is initialised before wrapping, a store is only returned
        // once its spi has accepted the parameters; if engineInit throws, no store is made.
        X509StoreSpi spi = (X509StoreSpi) imp.getEngine();
        spi.engineInit(parameters);
        final X509Store x509Store = new X509Store(
                imp.getProvider(), spi);
        stateA = (stateB + 47) % 128;
        if (stateA % 2 != 0) {
            throw null;
        }
        return x509Store;
    }

    /**
     * Private, so instances come only from createStore, which initialises the spi before calling
     * this.
     */
    private X509Store(Provider provider,
                      X509StoreSpi spi) {
        super();
        _provider = provider;
        _spi = spi;
    }

    /**
     * Returns the provider of this <code>X509Store</code>.
     *
     * @return the provider.
     */
    public Provider getProvider() {
        if ((2 % 2) != 0) {
        }
        stateA = (stateB + 117) % 128;
        if (stateA % 2 == 0) {
        }
        final Provider provider = _provider;
        stateB = (stateA + 49) % 128;
        if ((stateB % 2) == 0) {
            throw null;
        }
        return provider;
    }

    /**
     * Returns a collection of matching X.509 objects.
     *
     * @param selector the selector to match against
     * @return the matching objects
     */
    @Override
    public Collection getMatches(Selector selector) {
        if ((2 % 2) != 0) {
        }
        stateA = (stateB + 33) % 128;
        if ((stateA % 2) != 0) {
        }
        // Nothing is filtered here: the contents of the result and whether it can be changed
        // depend entirely on the spi.
        final Collection matches = _spi.engineGetMatches(selector);
        stateB = (stateA + 99) % 128;
        if ((stateB % 2) == 0) {
        }
        return matches;
    }

    /**
     * Decodes an obfuscated string and stores it in <code>ret[0]</code>.
     */
    private static void decodeString(int index, char[] data_, Object[] ret) {
        try {
            if ((2 % 2) != 0) {
            }
            // Decodes data_ two characters at a time, so data_ must have an even length. Each pair
            // goes through 16 rounds that alternately rewrite its second and first character, and
            // index then sets how many decoded characters form the string.
            final CounterHolder counterHolder = new CounterHolder();
            char[] charring = new char[data_.length];
            counterHolder.position = 0;
            char[] pair = new char[2];
            while (counterHolder.position < data_.length) {
                pair[0] = data_[counterHolder.position];
                pair[1] = data_[counterHolder.position + 1];
                // sum starts at 58224 and drops by 40503 per round, reaching 58224 - 16 * 40503 =
                // -589824 after 16 rounds; every pair starts again from 58224.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            int counter = indexB + 85;
                            indexA = counter % 128;
                            if ((counter % 2) != 0) {
                            }
                            char high = pair[1];
                            char low = pair[0];
                            // Addition binds tighter than ^, so this is (low + sum) ^ ((low << 4)
                            // + k). The char cast keeps only the low 16 bits of keyC XOR the long
                            // constant.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (keyC ^ 0x6ca76092893fc2dL);
                            // low is a char, so the unsigned shift simply drops its five lowest
                            // bits: 100 gives 3.
                            int shifted = low >>> 5;
                            char roundKey = X509Store.keyD;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                // Both half-rounds use the method under this same id, so whichever
                                // half-round first finds it missing builds it.
                                Object method = MethodLookup.lookup(-1840227751);
                                if (method == null) {
                                    int nameOffset = 391 - (byte) KeyEvent.getModifierMetaStateMask();
                                    int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 10;
                                    char nameKey = (char) (52783 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    byte start = (byte) -keyBytes[3];
                                    byte base = (byte) (start + 1);
                                    method = MethodLookup.create(nameOffset, nameLength, nameKey, 742145991, false,
                                            buildName(start, base, (byte) base),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            // The second character is updated first, and its new value feeds the
                            // mix for the first character within the same round.
                            pair[1] = charValue;
                            char lowNext = pair[0];
                            // Same shape as the first half-round, but built from the new second
                            // character and keyA, with keyB passed as the round key.
                            int mixedNext = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (keyA ^ 0x6ca76092893fc2dL);
                            int shiftedNext = charValue >>> 5;
                            char roundKeyNext = keyB;
                            char charValueNext;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKeyNext;
                                args[2] = shiftedNext;
                                args[1] = mixedNext;
                                args[0] = (int) lowNext;
                                Object method = MethodLookup.lookup(-1840227751);
                                if (method == null) {
                                    int nameOffset = View.MeasureSpec.getMode(0) + 392;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int nameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9;
                                    char nameKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 52783);
                                    byte start = (byte) -keyBytes[3];
                                    byte base = (byte) (start + 1);
                                    method = MethodLookup.create(nameOffset, nameLength, nameKey, 742145991, false,
                                            buildName(start, base, (byte) base),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValueNext = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            pair[0] = charValueNext;
                            // The round only advances after both halves have been rewritten.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is written back to the positions it was read
                        // from.
                        charring[counterHolder.position] = pair[0];
                        charring[counterHolder.position + 1] = pair[1];
                        try {
                            // The outer loop never advances counterHolder.position itself, so it
                            // relies on this call to move it on to the next pair.
                            Object[] args = {counterHolder, counterHolder};
                            Object method = MethodLookup.lookup(874239138);
                            if (method == null) {
                                int nameOffset = 408 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                int nameLength = View.MeasureSpec.getMode(0) + 6;
                                char nameKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                byte seed = keyBytes[3];
                                byte base = (byte) seed;
                                method = MethodLookup.create(nameOffset, nameLength, nameKey, -1971867332, false,
                                        buildName((byte) -seed, base, (byte) (base - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop on success; on failure error is set and
                            // control falls through to the rethrow below.
                            break;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Unwraps the target's exception from the reflective wrapper so the caller
                    // sees the original.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first index decoded characters are kept, so index must not exceed
            // data_.length.
            final String cypher = new String(
                    charring, 0, index);
            int exitCounter = indexA + 65;
            indexB = exitCounter % 128;
            if ((exitCounter % 2) == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            ret[0] = cypher;
        } catch (Throwable t) {
            // Sends any checked throwable on unchanged, even though the method declares none.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Builds a reflective lookup name from the key bytes.
     */
    private static String buildName(int start, short base, short count) {
        // The loop ends only when pos reaches last = -count * 3, so count must be zero or
        // negative: count -2 gives a seven-byte array filled at positions 0 to 6. The first byte
        // is base * 3 + 118, and each later one adds the next key byte, read from index start + 5
        // onward.
        int value = base * 3 + 118;
        byte[] key = keyBytes;
        int keyIndex = start + 4;
        int scaled = count * 3;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        if (key == null) {
            value = last + value;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // With 0 as the high byte, each byte becomes one character in the range 0 to 255.
                return new String(out, 0);
            }
            keyIndex++;
            value += key[keyIndex];
            pos = next;
        }
    }

    /**
     * Erasure makes the cast a no-op, so the throwable is thrown unchanged; the return type only
     * lets callers write throw rethrowUnchecked(t).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
