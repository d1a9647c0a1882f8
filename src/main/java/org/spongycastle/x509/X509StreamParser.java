/*
 * Creates X509 certificate or CRL stream parsers by looking up an X509StreamParserSpi engine
 * through X509Util and wrapping it together with the Provider that supplied it. The getInstance
 * factories pass a name built at runtime by decodeName to the X509Util lookup, then hand the
 * returned implementation to createParser. After construction a caller feeds input with one of the
 * init methods and then pulls objects with read or readAll, all of which forward to the same
 * engine. The static counters are rewritten on most calls, are shared by every instance and
 * thread, and are updated without synchronization.
 */
package org.spongycastle.x509;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.util.Collection;

import reflect.MethodLookup;
import app.reflect.CharPermuter;

import org.spongycastle.x509.util.StreamParser;
import org.spongycastle.x509.util.StreamParsingException;

/**
 * Class to read certificates or CRLs from an input stream.
 */
public class X509StreamParser
    implements StreamParser
{
    /**
     * Each counter is reassigned as a sum taken modulo 128, so assigned values stay in 0..127; for
     * example stateD starting at 1 gives stateC = (1 + 55) % 128 = 56 in the two-string
     * getInstance.
     */
    private static int stateC = 0;
    private static int stateD = 1;
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Provider and engine are fixed at construction; every parsing call goes to _spi.
     */
    private Provider            _provider;
    private X509StreamParserSpi _spi;

    private X509StreamParser(
        Provider provider,
        X509StreamParserSpi spi)
    {
        _provider = provider;
        _spi = spi;
    }

    /**
     * Resolves the provider by name through X509Util.getProvider, whose NoSuchProviderException
     * passes straight through, then defers to the Provider overload.
     */
    public static X509StreamParser getInstance(
        String  type,
        String  provider)
        throws NoSuchParserException, NoSuchProviderException
    {
        int i = 2 % 2;
        int i2 = stateD + 55;
        stateC = i2 % 128;
        int i3 = i2 % 2;
        X509StreamParser instance = getInstance(type, X509Util.getProvider(provider));
        int i4 = stateD + 119;
        stateC = i4 % 128;
        int i5 = i4 % 2;
        return instance;
    }

    public static X509StreamParser getInstance(
        String type,
        Provider provider)
        throws NoSuchParserException
    {
        int i = 2 % 2;
        int i2 = stateD + 1;
        stateC = i2 % 128;
        int i3 = i2 % 2;
        X509StreamParser x509StreamParser;
        try {
            // getScrollDefaultDelay returns milliseconds, so for any delay below 65536 the shift
            // yields 0 and codes becomes 1.
            int i4 = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char[] ch2 = {};
            Object[] obj = new Object[1];
            // decodeName returns its text through the one-element array, because a void method
            // cannot hand back a value.
            decodeName(i4, ch2, obj);
            x509StreamParser = createParser(X509Util.getImplementation(((String) obj[0]).intern(), type, provider));
        } catch (NoSuchAlgorithmException e) {
            // Only the message is carried over; the original NoSuchAlgorithmException is not
            // attached as the cause.
            throw new NoSuchParserException(e.getMessage());
        }
        int i5 = stateC + 97;
        stateD = i5 % 128;
        int i6 = i5 % 2;
        return x509StreamParser;
    }

    public static X509StreamParser getInstance(
        String  type)
        throws NoSuchParserException
    {
        int i = 2 % 2;
        int i2 = stateD + 51;
        stateC = i2 % 128;
        int i3 = i2 % 2;
        X509StreamParser x509StreamParser;
        try {
            X509Util.Implementation iImplementation;
            // Both branches differ only in the codes value given to decodeName and then perform
            // the same X509Util lookup without a provider.
            if (i3 != 0) {
                int i4 = ViewConfiguration.getPressedStateDuration() % 7;
                char[] ch = {};
                Object[] obj2 = new Object[1];
                decodeName(0, ch, obj2);
                iImplementation = X509Util.getImplementation(((String) obj2[0]).intern(), type);
            } else {
                int i5 = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char[] ch2 = {};
                Object[] obj5 = new Object[1];
                decodeName(i5, ch2, obj5);
                iImplementation = X509Util.getImplementation(((String) obj5[0]).intern(), type);
            }
            x509StreamParser = createParser(iImplementation);
        } catch (NoSuchAlgorithmException e) {
            throw new NoSuchParserException(e.getMessage());
        }
        int i6 = stateC + 37;
        stateD = i6 % 128;
        int i7 = i6 % 2;
        return x509StreamParser;
    }

    private static X509StreamParser createParser(
        X509Util.Implementation i)
    {
        int i2 = 2 % 2;
        // The cast throws ClassCastException if the found engine is not an X509StreamParserSpi.
        X509StreamParserSpi parserSpi = (X509StreamParserSpi)i.getEngine();
        X509StreamParser parser = new X509StreamParser(i.getProvider(), parserSpi);
        int i3 = stateC + 117;
        stateD = i3 % 128;
        if (i3 % 2 != 0) {
            return parser;
        }
        throw null;
    }

    /**
     * Returns the provider captured when createParser built this instance.
     */
    public Provider getProvider()
    {
        int i = 2 % 2;
        int i2 = stateC + 91;
        stateD = i2 % 128;
        int i3 = i2 % 2;
        Provider provider = _provider;
        int i4 = stateC + 99;
        stateD = i4 % 128;
        int i5 = i4 % 2;
        return provider;
    }

    /**
     * Must run before read or readAll, since those pull from whatever stream the engine was last
     * given.
     */
    public void init(
        InputStream in)
    {
        int i = 2 % 2;
        int i2 = stateC + 103;
        stateD = i2 % 128;
        int i3 = i2 % 2;
        _spi.engineInit(in);
        int i4 = stateC + 67;
        stateD = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 97 / 0;
        }
    }

    public void init(byte[] encoding)
    {
        int i = 2 % 2;
        // ByteArrayInputStream reads the array in place without copying it, so changing the array
        // before parsing finishes changes what is parsed.
        _spi.engineInit(new ByteArrayInputStream(encoding));
        int i2 = stateC + 105;
        stateD = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public Object read()
        throws StreamParsingException
    {
        int i = 2 % 2;
        int i2 = stateC + 21;
        stateD = i2 % 128;
        int i3 = i2 % 2;
        X509StreamParserSpi x509StreamParserSpi = _spi;
        if (i3 == 0) {
            Object engineRead = x509StreamParserSpi.engineRead();
            throw null;
        }
        // Returns whatever the engine yields next from the stream given to init.
        return x509StreamParserSpi.engineRead();
    }

    @Override
    public Collection readAll()
        throws StreamParsingException
    {
        int i = 2 % 2;
        int i2 = stateC + 91;
        stateD = i2 % 128;
        Collection engineReadAll;
        if (i2 % 2 == 0) {
            engineReadAll = _spi.engineReadAll();
            int i3 = 17 / 0;
        } else {
            // The engine collects the remaining objects of the stream given to init.
            engineReadAll = _spi.engineReadAll();
        }
        int i4 = stateC + 27;
        stateD = i4 % 128;
        if (i4 % 2 == 0) {
            int hashCode = ((Object) null).hashCode();
            throw null;
        }
        return engineReadAll;
    }

    private static final byte[] key = {};
    private static final int keySeed = 244;
    /**
     * Seed for decodeName: XORed with a constant for the initial permutation and passed unchanged
     * to each per-character call.
     */
    private static long sk = -8407743518206151911L;

    /**
     * Permutes name using codes, then rewrites every char from index 4 onward: each is XORed with
     * one of the first four chars (index % 4), and that value, its offset from 4 and sk are passed
     * to a reflectively found method whose returned char replaces it. The first four chars serve
     * only as this rolling key and are cut from the string stored in res[0]. The loop never
     * advances index itself, so it ends only because the second looked-up method moves the
     * permuter forward.
     */
    private static void decodeName(int codes, char[] name, Object[] res)
    {
        try {
            int o = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.permute(sk ^ 0xda446ec43d8e9a58L, name, codes);
            permuter.index = 4;
            while (permuter.index < chars.length) {
                int i2 = stateA + 119;
                stateB = i2 % 128;
                int i3 = i2 % 2;
                permuter.offsetIndex = permuter.index - 4;
                int i = permuter.index;
                long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
                long offset = permuter.offsetIndex;
                long seed = sk;
                try {
                    Object[] arr = {mixed, offset, seed};
                    // Methods are looked up by integer id in a cache and resolved only on a miss,
                    // so the resolve arguments are computed at most once per id while the cache
                    // holds the entry.
                    Object method = MethodLookup.findCached(-212998403);
                    if (method == null) {
                        int i4 = TextUtils.indexOf("", "", 0, 0) + 106;
                        int i5 = 6 - TextUtils.getCapsMode("", 0, 0);
                        char c = (char) (53785 - KeyEvent.normalizeMetaState(0));
                        byte b = (byte) 0;
                        byte b1 = b;
                        method = MethodLookup.resolve(i4, i5, c, 1294041955, false, decryptString(b, b1, b1),
                                new Class[]{long.class, long.class, long.class});
                    }
                    chars[i] = ((Character) ((Method) method).invoke(null, arr)).charValue();
                } catch (Throwable th) {
                    // Reflection wraps the callee's exception in InvocationTargetException;
                    // rethrowing its cause makes the original exception reach the caller.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                try {
                    // the looked-up method moves the permuter to its next position
                    Object[] pair = {permuter, permuter};
                    Object method = MethodLookup.findCached(1863778244);
                    if (method == null) {
                        method = MethodLookup.resolve(60 - KeyEvent.normalizeMetaState(0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6,
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 43249), -780494246,
                                false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, pair);
                } catch (Throwable th2) {
                    Throwable cause = th2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th2;
                }
                int i4 = stateA + 75;
                stateB = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 3 / 4;
                }
            }
            // Requires at least four chars after permutation, otherwise the String constructor
            // throws and the exception is rethrown below.
            res[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable th4) {
            // Rethrows any Throwable, checked or not, without declaring it on decodeName.
            throw sneakyThrow(th4);
        }
    }


    /**
     * Fills a new array of 2*b2 + 1 bytes, so b2 = 3 gives 7 bytes; each slot receives the running
     * value, which then drops by the key byte read at the next position, pos moving one step per
     * slot from its start of 3 - 2*b.
     */
    private static String decryptString(byte b, byte b2, short s) {
        int value = 67 - s * 4;
        int pos = 3 - b * 2;
        byte[] bArr = key;
        int last = b2 * 2;
        byte[] bArr2 = new byte[last + 1];
        int i;
        if (bArr == null) {
            i = 0;
            value += -last;
        } else {
            i = 0;
        }
        while (true) {
            bArr2[i] = (byte) value;
            pos++;
            if (i == last) {
                // The hibyte constructor with 0 turns each byte into a char in 0..255.
                return new String(bArr2, 0);
            }
            byte b3 = bArr[pos];
            i++;
            value += -b3;
        }
    }


    /**
     * Generic erasure turns the cast into a no-op, so any Throwable escapes unchecked; the
     * RuntimeException return type only lets callers write throw sneakyThrow(t) so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
