/*
 * Performs public-key work on raw key bytes: it turns byte arrays into key objects, generates a
 * curve-based key pair from an ECGenParameterSpec, builds a signed request whose subject comes
 * from a parameter map, transforms data with a private key, and checks a certificate against a
 * public key. Nearly every platform class and method is reached by reflection, with names rebuilt
 * by resolveName from the shared byteTable and offset. Messages and algorithm strings come from
 * decodeString and decodeChars. Most methods also move the static step and cursor counters modulo
 * 128 and test their parity, so all entry points share this unsynchronized state. Security
 * failures become CryptoException through wrapError, and anything else is rethrown unchanged
 * through sneakyThrow.
 */
package util.crypto;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.util.Iterator;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

import util.codec3.ByteArrays;
import util.core.security.cert.RequestAttributes;
import util.core.text.decode.CharDecoder;
import util.core.text.decode.CipherState2;

/**
 * Static-only utility with a private constructor. The static initializer fills the tables, offset
 * and counters, and every method relies on them, so no method can run before it has finished.
 */
public final class CryptoHelper {

    /**
     * Character XORed into every output character of decodeString, together with xorSeed and
     * timeSeed. initDefaults sets all three.
     */
    private static char xorMask;
    private static int xorSeed;
    private static final String className;
    /**
     * Public table of signed deltas that resolveName walks to rebuild class and method names. Its
     * length must cover the highest index read, which is 268 at the call sites.
     */
    public static byte[] byteTable;
    /**
     * Public mask source. Callers AND it with fixed masks to get resolveName arguments: with
     * offset 123, & 0xb7 gives 51, & 0x1f gives 27, & 0xa6 gives 34 and & 0x1d4 gives 80.
     */
    public static int offset;
    private static long timeSeed;
    /**
     * step and cursor are mixing counters kept in 0..127. Most methods set one of them from the
     * other plus a constant, modulo 128, and several branch on the parity of the sum before the
     * modulo.
     */
    private static int step;
    private static int cursor = 1;
    /**
     * Source characters for decodeChars. A call reads indexes start to start + length - 1 here.
     */
    private static char[] charTable;
    /**
     * Per-index factor in decodeChars. Only the low 16 bits of index * multiplier survive the cast
     * to char.
     */
    private static long multiplier;

    /**
     * Turns a public and private key in byte form plus a parameter map into a signed request built
     * by SignedRequest. The map becomes the X.500 subject, and the key pair's public and private
     * halves become the subject key and the signing key. Empty keys or an empty or null map are
     * rejected with IllegalArgumentException. Listed security exceptions become CryptoException,
     * and any other throwable passes through unchanged.
     */
    public static byte[] encryptRequest(byte[] publicKey, byte[] privateKey, Map<String, String> params)
            throws CryptoException {
        try {
            // Decoded before the validation so the same message can be reused for every wrapError
            // below. The platform calls on empty inputs only feed fixed numbers into the decoder.
            String name = decodeString(TextUtils.getOffsetBefore("", 0), "",
                    (char) TextUtils.indexOf("", "", 0, 0), "\0\0\0\0", "").intern();
            // Both key arrays must be non-empty and params must have at least one entry, because
            // buildQueryString would otherwise yield a subject with no attributes.
            if (ByteArrays.isEmpty(privateKey) || ByteArrays.isEmpty(publicKey) || params == null || params.isEmpty()) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // The comparison gives the sign of the fraction (-1, 0 or 1) and subtracts it from
                // the shift. The outer catch rethrows this exception unchanged rather than
                // wrapping it.
                throw new IllegalArgumentException(decodeString(-101451729 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                        "", (char) View.MeasureSpec.makeMeasureSpec(0, 0), "\0\0\0\0", "").intern());
            }
            try {
                // buildKeyPair can throw the checked key-spec exceptions caught below. Its other
                // failures also reach the outer catch.
                KeyPair keyPair = buildKeyPair(privateKey, publicKey);
                String queryString = buildQueryString(params);
                // The query string must parse as a distinguished name. If it does not,
                // X500Principal throws IllegalArgumentException, which is not among the wrapped
                // types and so escapes as is.
                X500Principal subject = new X500Principal(queryString);
                int nextSerial = SignedRequest.counter;
                String algorithm = decodeChars(ViewConfiguration.getPressedStateDuration() >> 16,
                        (char) (57320 - KeyEvent.keyCodeFromString("")), Color.argb(0, 0, 0, 0) + 15).intern();
                byte[] table;
                short keyPairType;
                PublicKey subjectKey;
                try {
                    table = byteTable;
                    byte first = table[1];
                    byte second = table[5];
                    // With offset 123 this is 123 & 0xb7 = 51. The same class argument is reused
                    // below to fetch the private half from the same KeyPair.
                    keyPairType = (short) (offset & 0xb7);
                    // Invokes a no-argument method on the KeyPair by reflection. The result is
                    // cast to PublicKey, so a wrong resolved name surfaces as a reflective or cast
                    // failure.
                    subjectKey = (PublicKey) Class.forName(resolveName(first, second, keyPairType))
                            .getMethod(resolveName(table[69], table[266], table[0]), new Class[0])
                            .invoke(keyPair, new Object[0]);
                } catch (Throwable e) {
                    // Reflection wraps a method's own exception in InvocationTargetException.
                    // Unwrapping the cause lets the real security exception reach the typed
                    // catches below instead of the generic outer catch.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Starts with no attributes added, so the request carries only the subject and
                // key.
                RequestAttributes attributes = new RequestAttributes();
                PrivateKey signingKey;
                try {
                    // Same class as the public-key lookup but a different method name, obtained
                    // from table[113] negated and table[26] minus one, giving the PrivateKey used
                    // for signing.
                    signingKey = (PrivateKey) Class.forName(resolveName(table[1], table[5], keyPairType))
                            .getMethod(resolveName((byte) -table[113], table[266], (short) (table[26] - 1)), new Class[0])
                            .invoke(keyPair, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The algorithm string decoded above is handed to SignedRequest together with both
                // halves of the pair.
                return new SignedRequest(algorithm, subject, subjectKey, attributes, signingKey).build();
            } catch (InvalidKeyException ike) {
                // Each of these five security failures is reported with the same decoded message.
                // wrapError does not attach the original exception.
                throw wrapError(ike, name);
            } catch (NoSuchAlgorithmException noAlgo) {
                throw wrapError(noAlgo, name);
            } catch (NoSuchProviderException noProvider) {
                throw wrapError(noProvider, name);
            } catch (SignatureException sigExcept) {
                throw wrapError(sigExcept, name);
            } catch (InvalidKeySpecException badKeySpec) {
                throw wrapError(badKeySpec, name);
            }
        } catch (Throwable thrown) {
            // Catches everything, including the IllegalArgumentException above. sneakyThrow
            // rethrows it unchanged, so callers may see unchecked and undeclared checked
            // exceptions as well as CryptoException.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds a KeyPair from encoded key bytes in five reflective steps: a spec object from the
     * private bytes, a factory from KeySource's algorithm string, a private key from that spec,
     * and then the same two steps for the public bytes. The two key objects then go into a
     * two-argument constructor, public first.
     */
    private static KeyPair buildKeyPair(byte[] privateKey, byte[] publicKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        try {
            Class<?> byteArrayClass = byte[].class;
            // With step 56 after class init, i is 67, so cursor becomes 67 and the odd value
            // passes. An even sum ends the call with ArithmeticException before any key work.
            int i = step + 11;
            int next = i % 128;
            cursor = next;
            if (i % 2 == 0) {
                throw new ArithmeticException();
            }
            // Continuing the example, 67 + 37 = 104, so step becomes 104.
            next += 37;
            step = next % 128;
            byte[] table;
            Object privateSpec;
            try {
                Object[] args = {privateKey};
                table = byteTable;
                byte first = table[16];
                byte second = table[5];
                // Calls the resolved class's one-argument byte[] constructor with the private key
                // bytes. The args array wraps the array so it is passed as a single argument and
                // not spread as varargs.
                privateSpec = Class.forName(resolveName(first, second, (short) (second | 0xe0)))
                        .getDeclaredConstructor(byteArrayClass).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The algorithm string comes from the shared KeySource instance. It selects which
            // factory the static lookup below returns.
            String algorithm = KeySource.instance.nextKey();
            int mask;
            Object factory;
            try {
                Object[] args = {algorithm};
                Class<?> factoryClass = Class.forName(resolveName(table[32], table[5], 390));
                mask = offset;
                // Static method taking a String, invoked with a null receiver. The name argument
                // offset & 0x1f is 27 when offset is 123.
                factory = factoryClass.getMethod(resolveName((byte) (mask & 0x1f), table[266], 448), String.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object privateKeyObject;
            try {
                Object[] args = {privateSpec};
                Class<?> factoryClass = Class.forName(resolveName(table[32], table[5], 390));
                // The factory's private-key method takes the spec type resolved from table[5] with
                // mask specKey | 0x91. The public-key method at the next step uses the same
                // parameter type but a different name.
                String methodName = resolveName(table[70], table[266], 282);
                byte specKey = table[5];
                privateKeyObject = factoryClass.getMethod(methodName,
                        Class.forName(resolveName(specKey, specKey, (short) (specKey | 0x91)))).invoke(factory, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object publicSpec;
            try {
                Object[] args = {publicKey};
                // The public bytes go through a different resolved class than the private bytes
                // (start 340 instead of specKey | 0xe0), so each half is parsed with its own spec
                // type.
                publicSpec = Class.forName(resolveName(table[4], table[5], 340))
                        .getDeclaredConstructor(byteArrayClass).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object publicKeyObject;
            try {
                Object[] args = {publicSpec};
                Class<?> factoryClass = Class.forName(resolveName(table[32], table[5], 390));
                String methodName = resolveName(table[23], table[266], 194);
                byte specKey = table[5];
                publicKeyObject = factoryClass.getMethod(methodName,
                        Class.forName(resolveName(specKey, specKey, (short) (specKey | 0x91)))).invoke(factory, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            KeyPair pair;
            try {
                Object[] args = {publicKeyObject, privateKeyObject};
                // Reuses offset & 0xb7 from the masks above, which is the same class argument
                // encryptRequest uses to read the halves back out.
                Class<?> pairClass = Class.forName(resolveName(table[1], table[5], (short) (mask & 0xb7)));
                byte first = table[266];
                byte second = table[5];
                // The constructor's parameter types are resolved separately, and the argument
                // order is public key object, then private key object.
                pair = (KeyPair) pairClass.getDeclaredConstructor(
                        Class.forName(resolveName(first, second, (short) (second | 0x132))),
                        Class.forName(resolveName(table[32], table[5], 425))).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The final counter update uses whatever cursor the resolveName calls above left
            // behind.
            step = (cursor + 65) % 128;
            return pair;
        } catch (Throwable thrown) {
            // Rethrows the unwrapped reflection causes and the ArithmeticException unchanged. The
            // declared NoSuchAlgorithmException and InvalidKeySpecException therefore reach
            // encryptRequest's typed catches.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Joins the map entries into one string in keySet iteration order, with a decoded separator
     * between them. A null value is appended as the text "null" by StringBuffer.
     */
    private static String buildQueryString(Map<String, String> params) {
        StringBuffer buffer = new StringBuffer(1000);
        Iterator<String> keys = params.keySet().iterator();
        int counter = 0;
        while (keys.hasNext()) {
            // step is not changed inside this method, so step + 123 has the same parity on every
            // pass, and the branch is fixed for the whole call.
            int i = step + 123;
            cursor = i % 128;
            if (i % 2 == 0) {
                String key = keys.next();
                // The even branch pairs key and value with '9'. It also appends the separator
                // after every entry, because counter never reaches params.size() inside the loop.
                buffer.append(key).append('9').append(params.get(key));
                if (counter < params.size()) {
                    cursor = (step + 1) % 128;
                    buffer.append(decodeString(-1 - ImageFormat.getBitsPerPixel(0), "",
                            (char) (TextUtils.indexOf("", "") + 595), "\0\0\0\0", "").intern());
                }
            } else {
                String key = keys.next();
                // The odd branch writes key=value and adds a separator only before a following
                // entry. For {a=1, b=2} the result is a=1, the separator, then b=2, with nothing
                // after the last pair.
                buffer.append(key).append('=').append(params.get(key));
                if (counter < params.size() - 1) {
                    cursor = (step + 1) % 128;
                    buffer.append(decodeString(-1 - ImageFormat.getBitsPerPixel(0), "",
                            (char) (TextUtils.indexOf("", "") + 595), "\0\0\0\0", "").intern());
                }
            }
            counter++;
        }
        String result = buffer.toString();
        // Same sum as in the loop because step is unchanged, so an even value here throws
        // ArithmeticException after the string is built.
        int i = step + 123;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return result;
    }

    /**
     * Generates a key pair for the curve named by the decoded ECGenParameterSpec and returns its
     * encoded private and public bytes in a CipherResult. A missing algorithm or a rejected
     * parameter spec becomes CryptoException with its own decoded message.
     */
    public static CipherResult generateKeys() throws CryptoException {
        try {
            try {
                ECGenParameterSpec ecSpec = new ECGenParameterSpec(decodeString(View.MeasureSpec.getMode(0) + 1663357313,
                        "", (char) (TextUtils.indexOf("", '0', 0, 0) + 1), "\0\0\0\0", "").intern());
                // Like the other key paths, the algorithm string comes from the shared KeySource,
                // and the generator is fetched through the same static String method name (offset
                // & 0x1f with table[266] and 448).
                String algorithm = KeySource.instance.nextKey();
                byte[] table;
                int mask;
                Object generator;
                try {
                    Object[] args = {algorithm};
                    table = byteTable;
                    byte first = table[33];
                    byte second = table[5];
                    Class<?> generatorClass = Class.forName(resolveName(first, second, (short) (second | 0xc3)));
                    mask = offset;
                    generator = generatorClass.getMethod(resolveName((byte) (mask & 0x1f), table[266], 448), String.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object random;
                try {
                    byte randomKey = table[5];
                    // Creates an instance of the resolved class through its no-argument
                    // constructor. The object is passed with the spec into the generator setup
                    // call.
                    random = Class.forName(resolveName(randomKey, randomKey, 132))
                            .getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = {ecSpec, random};
                    byte first = table[33];
                    byte second = table[5];
                    Class<?> generatorClass = Class.forName(resolveName(first, second, (short) (second | 0xc3)));
                    String methodName = resolveName((byte) -table[113], table[44], 458);
                    byte randomKey = table[5];
                    Class<?> randomClass = Class.forName(resolveName(randomKey, randomKey, 132));
                    // The generator must be set up with the spec and the created object before the
                    // no-argument call below produces the pair, or that call would run on an
                    // unprepared generator.
                    generatorClass.getMethod(methodName, AlgorithmParameterSpec.class, randomClass).invoke(generator, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object keyPair;
                try {
                    byte first = table[33];
                    byte second = table[5];
                    // Produces the key pair object that the next two lookups read from, using the
                    // same class and method names as encryptRequest's private and public lookups.
                    keyPair = Class.forName(resolveName(first, second, (short) (second | 0xc3)))
                            .getMethod(resolveName(table[70], table[266], 376), new Class[0])
                            .invoke(generator, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                short keyPairType;
                Object privateKey;
                try {
                    byte first = table[1];
                    byte second = table[5];
                    keyPairType = (short) (mask & 0xb7);
                    privateKey = Class.forName(resolveName(first, second, keyPairType))
                            .getMethod(resolveName((byte) -table[113], table[266], (short) (table[26] - 1)), new Class[0])
                            .invoke(keyPair, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] privateBytes;
                try {
                    // A no-argument method returning byte[] yields the encoded private key. The
                    // public key below uses the same method name on its own resolved class.
                    privateBytes = (byte[]) Class.forName(resolveName(table[32], table[5], 425))
                            .getMethod(resolveName((byte) -table[113], table[266], 273), new Class[0])
                            .invoke(privateKey, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object publicKey;
                try {
                    publicKey = Class.forName(resolveName(table[1], table[5], keyPairType))
                            .getMethod(resolveName(table[69], table[266], table[0]), new Class[0])
                            .invoke(keyPair, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] publicBytes;
                try {
                    byte first = table[266];
                    byte second = table[5];
                    publicBytes = (byte[]) Class.forName(resolveName(first, second, (short) (second | 0x132)))
                            .getMethod(resolveName((byte) -table[113], table[266], 273), new Class[0])
                            .invoke(publicKey, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The private bytes come first, matching the order encryptBytes and buildKeyPair
                // expect when the result is fed back in.
                return new CipherResult(privateBytes, publicBytes);
            } catch (NoSuchAlgorithmException e) {
                // pressedStateDuration >> 16 is added to 15, and the sign of complexToFloat(0) is
                // subtracted from 31, to give the start and length passed to decodeChars.
                int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 15;
                char key = (char) (View.resolveSize(0, 0) + 18975);
                float value = TypedValue.complexToFloat(0);
                throw wrapError(e, decodeChars(start, key, 31 - (value > 0.0F ? 1 : value == 0.0F ? 0 : -1)).intern());
            } catch (InvalidAlgorithmParameterException e) {
                float maxVolume = AudioTrack.getMaxVolume();
                throw wrapError(e, decodeChars(16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 18975),
                        31 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses privateKey into a key object the same way buildKeyPair does, then uses it on data
     * with a second reflected object obtained from a decoded algorithm string. It returns the
     * byte[] result of that object's final no-argument call. Empty key or data gives
     * IllegalArgumentException, and any GeneralSecurityException becomes CryptoException.
     */
    public static byte[] encryptBytes(byte[] privateKey, byte[] data) throws CryptoException {
        try {
            Class<?> byteArrayClass = byte[].class;
            // Both arrays must be non-empty. The length argument is the mirror of '0' minus 8.
            if (ByteArrays.isEmpty(privateKey) || ByteArrays.isEmpty(data)) {
                throw new IllegalArgumentException(decodeChars(46 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) (54545 - View.resolveSizeAndState(0, 0, 0)), AndroidCharacter.getMirror('0') - 8)
                        .intern());
            }
            GeneralSecurityException error;
            try {
                String key = KeySource.instance.nextKey();
                // These counter updates are interleaved with the reflective steps and do not
                // affect which classes are resolved, because those arguments come from table and
                // mask, not from step or cursor.
                step = (cursor + 123) % 128;
                byte[] table;
                int mask;
                byte getInstanceKey;
                Object factory;
                try {
                    Object[] args = {key};
                    table = byteTable;
                    Class<?> factoryClass = Class.forName(resolveName(table[32], table[5], 390));
                    mask = offset;
                    getInstanceKey = (byte) (mask & 0x1f);
                    // getInstanceKey is kept because the cipher object below is looked up through
                    // the same static method name.
                    factory = factoryClass.getMethod(resolveName(getInstanceKey, table[266], 448), String.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object keySpec;
                try {
                    Object[] args = {privateKey};
                    byte first = table[16];
                    byte second = table[5];
                    // Same private-spec class and constructor as buildKeyPair, so privateKey must
                    // be in the encoding that class accepts.
                    keySpec = Class.forName(resolveName(first, second, (short) (second | 0xe0)))
                            .getDeclaredConstructor(byteArrayClass).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cursor = (step + 17) % 128;
                Object signingKey;
                try {
                    Object[] args = {keySpec};
                    Class<?> factoryClass = Class.forName(resolveName(table[32], table[5], 390));
                    String methodName = resolveName(table[70], table[266], 282);
                    byte specKey = table[5];
                    signingKey = factoryClass.getMethod(methodName,
                            Class.forName(resolveName(specKey, specKey, (short) (specKey | 0x91)))).invoke(factory, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The algorithm for the second object is decoded from charTable. The platform
                // calls only supply start, key and length.
                String algorithm = decodeChars((byte) KeyEvent.getModifierMetaStateMask() + 1,
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 57320),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15).intern();
                cursor = (step + 49) % 128;
                Object cipher;
                try {
                    Object[] args = {algorithm};
                    // Static String lookup on the class resolved with start 296, returning the
                    // object that performs the transformation.
                    cipher = Class.forName(resolveName(table[266], table[5], 296))
                            .getMethod(resolveName(getInstanceKey, table[266], 448), String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                step = (cursor + 35) % 128;
                try {
                    Object[] args = {signingKey};
                    // The object is first given the key through a method whose parameter is the
                    // same resolved type as the KeyPair constructor's second parameter. The data
                    // and final calls depend on this step coming first.
                    Class.forName(resolveName(table[266], table[5], 296))
                            .getMethod(resolveName(table[114], table[44], 182),
                                    Class.forName(resolveName(table[32], table[5], 425))).invoke(cipher, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cursor = (step + 27) % 128;
                try {
                    Object[] args = {data};
                    Class<?> cipherClass = Class.forName(resolveName(table[266], table[5], 296));
                    byte first = table[68];
                    byte second = table[4];
                    // Passes data in a separate call. The result is read only from the no-argument
                    // call that follows.
                    cipherClass.getMethod(resolveName(first, second, (short) (second | 0x76)), byteArrayClass)
                            .invoke(cipher, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                step = (cursor + 107) % 128;
                try {
                    // The method name uses offset & 0xa6 (34 when offset is 123) and the negated
                    // table[18], and its return value is the method's result.
                    return (byte[]) Class.forName(resolveName(table[266], table[5], 296))
                            .getMethod(resolveName((byte) (mask & 0xa6), (byte) -table[18], 116), new Class[0])
                            .invoke(cipher, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (GeneralSecurityException gse) {
                // Only GeneralSecurityException is kept for wrapping. Reflection failures and
                // other errors skip this catch and leave through sneakyThrow.
                error = gse;
            }
            // Reached only when a security exception was caught, because the success path returns
            // inside the try.
            throw wrapError(error, decodeString(ViewConfiguration.getTapTimeout() >> 16, "",
                    (char) (TextUtils.getOffsetBefore("", 0) + 28044), "\0\0\0\0", "").intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true when the certificate bytes parse and both checks on the parsed object complete,
     * and false when any step throws GeneralSecurityException. Empty publicKey or certificate
     * gives IllegalArgumentException. Unlike the other methods, the algorithm string comes from
     * the caller's keySource, not the shared instance.
     */
    public static boolean verifyCertificate(byte[] publicKey, byte[] certificate, KeySource keySource)
            throws CryptoException {
        try {
            if (!ByteArrays.isEmpty(publicKey)) {
                int i = step + 99;
                cursor = i % 128;
                // An even step + 99 evaluates the certificate check and then throws null, which
                // raises NullPointerException instead of continuing.
                if (i % 2 == 0) {
                    ByteArrays.isEmpty(certificate);
                    throw null;
                }
                if (!ByteArrays.isEmpty(certificate)) {
                    step = (cursor + 67) % 128;
                    try {
                        byte[] table;
                        Object keySpec;
                        try {
                            Object[] args = {publicKey};
                            table = byteTable;
                            keySpec = Class.forName(resolveName(table[4], table[5], 340))
                                    .getDeclaredConstructor(byte[].class).newInstance(args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The key factory's algorithm must match the encoding of publicKey,
                        // because the same public-spec class as buildKeyPair is used.
                        String algorithm = keySource.nextKey();
                        int mask;
                        byte getInstanceKey;
                        Object factory;
                        try {
                            Object[] args = {algorithm};
                            Class<?> factoryClass = Class.forName(resolveName(table[32], table[5], 390));
                            mask = offset;
                            getInstanceKey = (byte) (mask & 0x1f);
                            factory = factoryClass.getMethod(resolveName(getInstanceKey, table[266], 448), String.class)
                                    .invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        cursor = (step + 113) % 128;
                        Object key;
                        try {
                            Object[] args = {keySpec};
                            Class<?> factoryClass = Class.forName(resolveName(table[32], table[5], 390));
                            String methodName = resolveName(table[23], table[266], 194);
                            byte specKey = table[5];
                            key = factoryClass.getMethod(methodName,
                                    Class.forName(resolveName(specKey, specKey, (short) (specKey | 0x91))))
                                    .invoke(factory, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        String type = decodeString(TextUtils.indexOf("", "") + 942789134, "",
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 22580), "\0\0\0\0", "").intern();
                        short factoryType;
                        Object certificateFactory;
                        try {
                            Object[] args = {type};
                            byte first = table[4];
                            byte second = table[5];
                            // With offset 123 this is 123 & 0x1d4 = 80, shared by the factory
                            // lookup and the parse call so both resolve the same class.
                            factoryType = (short) (mask & 0x1d4);
                            certificateFactory = Class.forName(resolveName(first, second, factoryType))
                                    .getMethod(resolveName(getInstanceKey, table[266], 448), String.class)
                                    .invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The whole certificate array is wrapped as a stream for the parse method,
                        // which takes InputStream.
                        ByteArrayInputStream stream = new ByteArrayInputStream(certificate);
                        Object parsed;
                        try {
                            Object[] args = {stream};
                            // The parse result is checked by reflection on a class resolved from
                            // table[268] and table[76]. A parse failure that is a
                            // GeneralSecurityException turns into false.
                            parsed = Class.forName(resolveName(table[4], table[5], factoryType))
                                    .getMethod(resolveName(table[261], table[266], table[16]), InputStream.class)
                                    .invoke(certificateFactory, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            Object[] args = {key};
                            Class<?> certificateClass = Class.forName(resolveName(table[268], table[5], table[76]));
                            byte first = table[68];
                            byte second = table[16];
                            String methodName = resolveName(first, second, (short) (second | 0xbd));
                            byte keyFirst = table[266];
                            byte keySecond = table[5];
                            // Called with the public key object, whose parameter type is the same
                            // resolved public-key type as in the KeyPair constructor. It signals
                            // failure only by throwing, since its return value is ignored.
                            certificateClass.getMethod(methodName,
                                    Class.forName(resolveName(keyFirst, keySecond, (short) (keySecond | 0x132))))
                                    .invoke(parsed, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            // A second no-argument check on the parsed object. It also fails only
                            // by throwing, so completing both calls is what yields true.
                            Class.forName(resolveName(table[268], table[5], table[76]))
                                    .getMethod(resolveName(table[190], table[261], 413), new Class[0])
                                    .invoke(parsed, new Object[0]);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (GeneralSecurityException e) {
                        // Only security exceptions map to false. Unwrapping
                        // InvocationTargetException above is what lets them arrive here instead of
                        // escaping as reflection errors.
                        return false;
                    }
                    cursor = (step + 85) % 128;
                    return true;
                }
            }
            // Reached when either array is empty, because both successful paths return earlier.
            throw new IllegalArgumentException(decodeString(-335637174 - (ViewConfiguration.getPressedStateDuration() >> 16),
                    "", (char) Color.argb(0, 0, 0, 0), "\0\0\0\0", "").intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the CryptoException from the message alone, and e is not attached as its cause. An
     * even step + 23 throws ArithmeticException instead of returning.
     */
    private static CryptoException wrapError(Exception e, String message) {
        CryptoException error = new CryptoException(message);
        int i = step + 23;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return error;
    }

    private CryptoHelper() {}

    static {
        // Cleared before the init calls so that offset and byteTable hold only what initTables
        // assigns.
        offset = 0;
        byteTable = null;
        // initDefaults must run before initTables. With step still 0, initTables computes 53,
        // takes the odd branch, sets offset to 123 and leaves cursor at 111.
        initDefaults();
        initTables();
        className = CryptoHelper.class.getName();
        // 111 + 73 = 184, so step becomes 56 and the even sum lets class loading finish. An odd
        // sum would throw null during initialization and make the class fail to load.
        int i = cursor + 73;
        step = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets the decoder inputs. timeSeed and xorSeed are zero, so xorMask is the only one of the
     * three that changes decodeString's output.
     */
    static void initDefaults() {
        timeSeed = 0L;
        xorSeed = 0;
        xorMask = '\u9600';
        multiplier = 8188731034261198464L;
        charTable = new char[]{};
    }

    /**
     * Chooses offset by the parity of step + 53: 9 when even, 123 when odd. Both branches install
     * an empty byteTable.
     */
    static void initTables() {
        int i = step;
        int next = i + 53;
        cursor = next % 128;
        int value;
        if (next % 2 == 0) {
            byteTable = new byte[]{};
            value = 9;
        } else {
            byteTable = new byte[]{};
            value = 123;
        }
        // offset is the value every caller masks to derive resolveName arguments, so the branch
        // taken here changes which names are rebuilt.
        offset = value;
        i += 111;
        cursor = i % 128;
    }

    // Decodes a string from the seed, state and data characters with a rolling key.
    private static String decodeString(int shift, String data, char key, String state, String seed) {
        // Null seed, state or data stays null and would fail at the clone or length below. Seed
        // and state need at least four characters, because indexes 0 to 3 are read.
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        char[] stateChars = (char[]) (state != null ? state.toCharArray() : state);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        String result;
        // CipherState2.index and current are shared static fields, so decoding holds
        // CipherState2.lock to keep concurrent calls from overwriting each other's position.
        synchronized (CipherState2.lock) {
            char[] temp = (char[]) seedChars.clone();
            char[] temp2 = (char[]) stateChars.clone();
            // The key only perturbs the first seed character and the shift only the third state
            // character, so calls that share seed and state still produce different output.
            temp[0] = (char) (key ^ temp[0]);
            temp2[2] += (char) shift;
            int len = dataChars.length;
            char[] results = new char[len];
            CipherState2.index = 0;
            while (CipherState2.index < len) {
                int nextIndex = (CipherState2.index + 2) % 4;
                int prevIndex = (CipherState2.index + 3) % 4;
                // Each step multiplies a seed slot by 32718 and adds a state slot. The remainder
                // modulo 65535 becomes the new seed slot, and the quotient becomes the carry kept
                // in state.
                CipherState2.current = (char) ((temp[CipherState2.index % 4] * 32718 + temp2[nextIndex]) % 65535);
                temp2[prevIndex] = (char) ((temp[prevIndex] * 32718 + temp2[nextIndex]) / 65535);
                temp[prevIndex] = CipherState2.current;
                int position = CipherState2.index;
                char c = dataChars[CipherState2.index];
                // The output character is the updated seed slot XOR the data character XOR the
                // three static masks, so the output has as many characters as data.
                results[position] = (char) (temp[prevIndex] ^ c ^ timeSeed ^ xorSeed ^ xorMask);
                CipherState2.index++;
            }
            result = new String(results);
        }
        return result;
    }

    // Decodes a run of characters from the char table.
    private static String decodeChars(int start, char key, int length) {
        // CharDecoder.index is a shared static counter, hence the lock around the loop.
        String result;
        synchronized (CharDecoder.lock) {
            char[] chars = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                // The character is charTable[start + k] XOR k * multiplier XOR key, narrowed to 16
                // bits. For k = 0 the middle term is zero, so the first character is just the
                // table entry XOR key.
                chars[CharDecoder.index] = (char) (charTable[CharDecoder.index + start] ^ CharDecoder.index * multiplier ^ key);
                CharDecoder.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Rebuilds a class or member name from deltas stored in the byte table.
    private static String resolveName(int sizeKey, int initial, int start) {
        // The parity of cursor + 53 picks the layout, and step is overwritten as a side effect on
        // every call. This is why callers' later counter updates depend on how many names were
        // resolved.
        int i = cursor + 53;
        int next = i % 128;
        step = next;
        byte[] table;
        byte[] result;
        int index;
        int last;
        int value;
        int position;
        prepared: {
            if (i % 2 != 0) {
                value = 27 >> initial;
                position = start + 104;
                table = byteTable;
                int size = 78 >> sizeKey;
                result = new byte[size];
                last = size + 63;
                if (table != null) {
                    index = 0;
                    break prepared;
                }
            } else {
                // Even layout: the first byte is 118 - initial, the array holds 38 - sizeKey bytes
                // and deltas start at start + 4. For example, sizeKey 30 and initial 18 give 8
                // bytes, a first byte of 100 and a last index of 7.
                value = 118 - initial;
                position = start + 4;
                table = byteTable;
                result = new byte[38 - sizeKey];
                last = 37 - sizeKey;
                if (table != null) {
                    index = 0;
                    break prepared;
                }
            }
            // The table-null path moves cursor and may throw null on an even sum. Otherwise it
            // shifts position by one and rebases value before the loop.
            next += 33;
            cursor = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            position++;
            value = last + value - 3;
            index = 0;
        }
        while (true) {
            // Each stored byte is truncated to 8 bits. The next value is the previous value plus
            // the table delta minus 3, so a delta of 3 repeats the previous byte.
            result[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor with high byte 0 maps each byte b to the
                // character b & 0xff, so names use characters 0 to 255.
                return new String(result, 0);
            }
            index++;
            byte delta = table[position];
            position++;
            value = value + delta - 3;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and is erased at run time, so any throwable, checked or not,
        // leaves without being declared. The RuntimeException return type lets callers write throw
        // sneakyThrow(x) so the compiler treats the path as ending, though this method never
        // returns.
        throw (T) thrown;
    }
}
