/*
 * Decides whether a server certificate chain is trusted by combining pins from a PinStore with two
 * standard trust checks. checkServerTrusted looks up pins by the name of a principal read from
 * each certificate. For each pin it calls matchesPinnedCert, which hashes bytes taken from every
 * certificate in the chain and compares them with the pin. On the first match it runs
 * checkWithKeyStoreTrust and then checkWithDefaultTrust. The instance keyStore is built in the
 * constructor and used both by matchesPinnedCert's reflective calls and by the first trust check.
 * The static helpers rebuild class names, method names and messages from the static tables at run
 * time.
 */
package util.pinning.db;

import android.net.http.X509TrustManagerExtensions;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

import util.security.crypto.cipher.BlockCipher;
import util.security.crypto.cipher.CipherState;

// Accepts a server chain only when one of its certificates matches a pin stored for its subject
// and the chain also passes the pinned key store's and the platform's trust checks.
public final class PinningTrustManager implements X509TrustManager {
    /**
     * Byte table read by decryptBytes, starting at index 207 minus its first argument; the
     * reflective lookups also take their arguments from entries of this table.
     */
    public static byte[] cipherTable = null;
    public static int MODE_DEFAULT = 0;
    private static final String className;
    private final PinStore pinStore;
    private KeyStore keyStore;
    /**
     * The four cipherKey chars are the fixed keys mixed into every round of decryptString.
     */
    private static char cipherKeyA;
    private static char cipherKeyB;
    private static char cipherKeyC;
    private static char cipherKeyD;
    /**
     * Cloned on each decryptWords call, so its in-place key transforms never change this shared
     * copy.
     */
    private static int[] cipherKeySchedule;
    static void initTables() {
        cipherTable = new byte[]{};
        MODE_DEFAULT = 163;
    }
    static void initCipherKeys() {
        cipherKeyB = '\uc62b';
        cipherKeyD = '\u9b7f';
        cipherKeyC = '\u0154';
        cipherKeyA = '\u86c4';
        cipherKeySchedule = new int[]{};
    }
    static {
        // Keys and tables must be set before anything reads them, because the decrypt helpers
        // depend only on these static fields.
        initCipherKeys();
        initTables();
        className = PinningTrustManager.class.getName();
    }

    /**
     * Each reflective step unwraps the cause of what it catches, so a checked exception thrown
     * inside an invoked method surfaces as itself. The outer typed catches can then turn
     * NoSuchAlgorithmException, CertificateException, IOException or KeyStoreException into one
     * KeyStoreException. Any other Throwable passes through rethrow unchanged.
     */
    public PinningTrustManager(PinStore pinStore) throws KeyStoreException {
        this.pinStore = pinStore;
        try {
            Exception exception = null;
            try {
                byte[] table = cipherTable;
                Object storeType;
                try {
                    byte b = table[36];
                    Class<?> keyStoreClass = Class.forName(decryptBytes(118, b, (byte) (b - 5)));
                    String methodName = decryptBytes(64, (byte) -table[45], table[199]);
                    // A static no-argument method on the looked-up class supplies the argument for
                    // the next call.
                    storeType = keyStoreClass.getMethod(methodName).invoke(null);
                } catch (Throwable t) {
                    // For an exception raised inside the invoked method, getCause is that
                    // exception; when there is no cause, the original Throwable is rethrown.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                KeyStore store;
                try {
                    byte b = table[36];
                    // The result is cast to KeyStore, so this call must yield a KeyStore or fail
                    // with ClassCastException.
                    store = (KeyStore) Class.forName(decryptBytes(118, b, (byte) (b - 5)))
                            .getMethod(decryptBytes(table[12], (byte) -table[104], table[199]), String.class)
                            .invoke(null, new Object[]{storeType});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                this.keyStore = store;
                try {
                    byte b = table[36];
                    // A method that takes an InputStream and a char array is invoked on the new
                    // store with two nulls, so the store needs no external data.
                    Class.forName(decryptBytes(118, b, (byte) (b - 5)))
                            .getMethod(decryptBytes(148, table[39], (byte) -table[55]), InputStream.class, char[].class)
                            .invoke(this.keyStore, new Object[]{null, null});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            } catch (NoSuchAlgorithmException e) {
                exception = e;
            } catch (CertificateException e) {
                exception = e;
            } catch (IOException e) {
                exception = e;
            } catch (KeyStoreException e) {
                exception = e;
            }
            // Only the four caught types reach this point; their original exception is not
            // attached to the new one.
            if (exception != null) {
                throw new KeyStoreException(decryptString("", ExpandableListView.getPackedPositionChild(0L) + 31).intern());
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            // A null chain, an empty chain and a single-certificate chain are all rejected before
            // any pin lookup.
            if (chain == null || chain.length <= 1) {
                throw new CertificateException(decryptWords(new int[]{}, 31 - TextUtils.lastIndexOf("", '0')).intern());
            }
            // pinsFound records that some subject had pins, and matched records that some pin hit;
            // together they choose which failure is thrown after the loop.
            boolean pinsFound = false;
            boolean matched = false;
            Exception exception = null;
            try {
                int length = chain.length;
                for (int i = 0; i < length; i++) {
                    X509Certificate certificate = chain[i];
                    X500Principal principal;
                    try {
                        byte[] table = cipherTable;
                        byte b = table[12];
                        principal = (X500Principal) Class.forName(decryptBytes(203, b, (byte) (b | 7)))
                                .getMethod(decryptBytes(170, table[9], table[199]))
                                .invoke(certificate);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // This principal name is both the PinStore key and the host argument passed to
                    // both trust checks.
                    String name = principal.getName();
                    List pins = this.pinStore.getPins(name);
                    if (pins != null && pins.size() > 0) {
                        pinsFound = true;
                        for (int j = 0; j < pins.size(); j++) {
                            // A pin for one certificate's subject is compared against the hashes
                            // of every certificate in the chain. For example, with three
                            // certificates where only the second has pins [p1, p2], p1 may miss
                            // everywhere while p2 matches the third certificate.
                            matched = matchesPinnedCert(chain, (byte[]) pins.get(j));
                            if (matched) {
                                // The key-store check runs before the default check. The first one
                                // that throws ends the walk through its CertificateException.
                                checkWithKeyStoreTrust(chain, authType, name);
                                checkWithDefaultTrust(chain, authType, name);
                                break;
                            }
                        }
                    }
                    // Stops the outer walk after the first successful pin, so certificates further
                    // along the chain are never looked up.
                    if (matched) {
                        break;
                    }
                }
            } catch (CertificateException e) {
                exception = e;
            } catch (NoSuchAlgorithmException e) {
                exception = e;
            } catch (KeyStoreException e) {
                exception = e;
            }
            // A failure inside the loop takes priority, and is wrapped so its original cause is
            // kept.
            if (exception != null) {
                throw new CertificateException(exception);
            } else if (!pinsFound) {
                throw new CertificateException(decryptWords(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 17).intern());
            } else if (!matched) {
                throw new CertificateException(decryptWords(new int[]{}, 33 - TextUtils.getTrimmedLength("")).intern());
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns true on the first certificate whose hashed bytes equal pin, after a call on keyStore
     * with that certificate. Returns false if none match.
     */
    private boolean matchesPinnedCert(X509Certificate[] chain, byte[] pin) throws CertificateException, KeyStoreException, NoSuchAlgorithmException {
        try {
            KeyStore store = this.keyStore;
            String alias = decryptWords(new int[]{}, Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 10).intern();
            try {
                byte[] table = cipherTable;
                byte b = table[36];
                // A one-String method is invoked on the store with an alias before any certificate
                // is examined.
                Class.forName(decryptBytes(118, b, (byte) (b - 5)))
                        .getMethod(decryptBytes(table[109], (byte) -table[104], (byte) -table[10]), String.class)
                        .invoke(store, new Object[]{alias});
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int length = chain.length;
            for (int i = 0; i < length; i++) {
                X509Certificate certificate = chain[i];
                byte[] table = cipherTable;
                try {
                    byte b = table[12];
                    // The result is discarded, so this call only matters through any exception it
                    // throws for the certificate.
                    Class.forName(decryptBytes(203, b, (byte) (b | 7)))
                            .getMethod(decryptBytes(51, table[129], table[12]))
                            .invoke(certificate);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Object certificatePart;
                try {
                    byte b = table[12];
                    // Produces the object whose bytes are hashed. Its class and method names are
                    // both rebuilt at run time.
                    certificatePart = Class.forName(decryptBytes(203, b, (byte) (b | 7)))
                            .getMethod(decryptBytes(75, (byte) -table[35], table[199]))
                            .invoke(certificate);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                byte[] partBytes;
                try {
                    byte b = table[9];
                    partBytes = (byte[]) Class.forName(decryptBytes(97, b, (byte) (b - 4)))
                            .getMethod(decryptBytes(127, (byte) -table[5], table[199]))
                            .invoke(certificatePart);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Both arrays must have equal length and contents; the hash function belongs to
                // PinStore, so a pin must be stored in that same form.
                if (Arrays.equals(pin, PinStore.hash(partBytes))) {
                    KeyStore targetStore = this.keyStore;
                    String entryAlias = decryptWords(new int[]{}, 9 - Long.signum(ExpandableListView.getPackedPositionForGroup(0))).intern();
                    try {
                        byte b = table[36];
                        Class<?> keyStoreClass = Class.forName(decryptBytes(118, b, (byte) (b - 5)));
                        String methodName = decryptBytes(145, (byte) -table[85], table[41]);
                        byte b1 = table[199];
                        // The parameter type for the second argument is itself loaded by name
                        // before the method is looked up.
                        Class<?> certificateClass = Class.forName(decryptBytes(table[209] - 1, b1, (byte) (b1 + 3)));
                        keyStoreClass.getMethod(methodName, String.class, certificateClass)
                                .invoke(targetStore, new Object[]{entryAlias, certificate});
                        return true;
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
            }
            return false;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Trust anchors for this check come from this.keyStore, so the result depends on its state
     * after matchesPinnedCert.
     */
    private void checkWithKeyStoreTrust(X509Certificate[] chain, String authType, String host) throws CertificateException {
        X509TrustManager trustManager = getTrustManager(this.keyStore);
        if (trustManager != null) {
            new X509TrustManagerExtensions(trustManager).checkServerTrusted(chain, authType, host);
        }
    }

    private void checkWithDefaultTrust(X509Certificate[] chain, String authType, String host) throws CertificateException {
        X509TrustManager trustManager = getTrustManager(null);
        if (trustManager != null) {
            new X509TrustManagerExtensions(trustManager).checkServerTrusted(chain, authType, host);
        }
    }

    /**
     * A null keyStore makes TrustManagerFactory.init use the platform's default trust store. The
     * first X509TrustManager found is returned. Null is returned when the factory offers none, or
     * when the algorithm or store fails.
     */
    private X509TrustManager getTrustManager(KeyStore keyStore) {
        X509TrustManager x509TrustManager = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (NoSuchAlgorithmException e) {
        } catch (KeyStoreException e) {
        }
        return x509TrustManager;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    /**
     * Delegates to the platform default manager and returns null when none is available.
     */
    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        X509TrustManager trustManager = getTrustManager(null);
        return trustManager != null ? trustManager.getAcceptedIssuers() : null;
    }

    // Decrypts the characters of encrypted in pairs and keeps the first length characters.
    private static String decryptString(String encrypted, int length) {
        char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        String result;
        // The shared CipherState.index is reset and advanced under this lock, so concurrent calls
        // cannot interleave their positions.
        synchronized (CipherState.lock) {
            char[] output = new char[chars.length];
            CipherState.index = 0;
            char[] block = new char[2];
            while (CipherState.index < chars.length) {
                block[0] = chars[CipherState.index];
                block[1] = chars[CipherState.index + 1];
                // Sum starts at 58224 and falls by 40503 on each of the 16 rounds. The char casts
                // keep every block value modulo 65536.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    // Each round first updates the second char from the first, then updates the
                    // first from the new second.
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + cipherKeyD ^ (first >>> 5) + cipherKeyC));
                    block[1] = newSecond;
                    block[0] = (char) (first - ((newSecond << 4) + cipherKeyA ^ newSecond + sum ^ (newSecond >>> 5) + cipherKeyB));
                    sum -= 40503;
                }
                output[CipherState.index] = block[0];
                output[CipherState.index + 1] = block[1];
                CipherState.index += 2;
            }
            // Length must not exceed the input length; characters decrypted beyond it are dropped.
            result = new String(output, 0, length);
        }
        return result;
    }

    // Decrypts the words two at a time with the key schedule and keeps the first wordCount characters.
    private static String decryptWords(int[] wordChars, int wordCount) {
        String result;
        // BlockCipher's static index, left and right are shared state, so the whole decryption
        // stays under its lock.
        synchronized (BlockCipher.lock) {
            char[] v = new char[4];
            char[] chars = new char[wordChars.length << 1];
            int[] keys = cipherKeySchedule.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < wordChars.length) {
                v[0] = (char) (wordChars[BlockCipher.index] >> 16);
                v[1] = (char) wordChars[BlockCipher.index];
                v[2] = (char) (wordChars[BlockCipher.index + 1] >> 16);
                v[3] = (char) wordChars[BlockCipher.index + 1];
                // Splitting each int into high and low chars and joining them again restores the
                // int. For example, 0x00010002 gives 1 and 2, then 65538 again.
                BlockCipher.left = (v[0] << 16) + v[1];
                BlockCipher.right = (v[2] << 16) + v[3];
                // The cloned schedule is transformed before and after each block, so every block
                // sees a different key state.
                BlockCipher.transformKeys(keys);

                // Sixteen rounds use keys 0 to 15. Each round mixes the keyed left half into
                // right, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int tmp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = tmp;
                }

                // Undoes the last round's swap before the final whitening with keys 16 and 17.
                int tmp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = tmp;
                BlockCipher.right = tmp ^ keys[16];
                BlockCipher.left ^= keys[17];
                v[0] = (char) (BlockCipher.left >>> 16);
                v[1] = (char) BlockCipher.left;
                v[2] = (char) (BlockCipher.right >>> 16);
                v[3] = (char) BlockCipher.right;
                BlockCipher.transformKeys(keys);
                // Word pair i fills output chars 2i to 2i+3, so two words become four chars.
                chars[BlockCipher.index << 1] = v[0];
                chars[(BlockCipher.index << 1) + 1] = v[1];
                chars[(BlockCipher.index << 1) + 2] = v[2];
                chars[(BlockCipher.index << 1) + 3] = v[3];
                BlockCipher.index += 2;
            }
            result = new String(chars, 0, wordCount);
        }
        return result;
    }

    /**
     * Builds 34 minus len bytes. The first byte is kml plus 99, and each later byte is the
     * previous one minus the next table entry minus 3, reading from index 207 minus bFirst. For
     * example, len 30 gives four bytes; a first byte of 10 and a table entry of 5 give 2 next.
     */
    private static String decryptBytes(int bFirst, byte len, byte kml) {
        int s = 207 - bFirst;
        byte[] b = cipherTable;
        int k = kml + 99;
        byte[] c = new byte[34 - len];
        int i = -1;

        if (b == null) {
            int next = s;
            next++;
            i = -1;
            k = k + -s - 3;
            s = next;
        }

        while (true) {
            i++;
            c[i] = (byte) k;

            // The loop stops right after index 33 minus len is written, which fills the array
            // exactly.
            if (i == 33 - len) {
                // This String constructor uses 0 as the high byte, so each byte becomes a char
                // from 0 to 255.
                return new String(c, 0);
            }

            int o = b[s];
            s++;
            k = k + -o - 3;
        }
    }

    // Throws any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast never fails. The declared return type lets callers
        // write throw rethrow(t) so the compiler sees that path end.
        throw (T) thrown;
    }
}
