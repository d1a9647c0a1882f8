/*
 * Keeps encrypted byte values in a private SharedPreferences file named by the caller, with keys
 * and values stored as hex strings. The constructor loads a per-instance 16-byte master key from
 * that file, or creates and stores a new one, so it runs before any get or put. put encrypts
 * through SecureCipher and a KeyDerivation built fresh from the unmasked MaskedKey bytes, the
 * master key and a key blob; get rebuilds the same derivation to decrypt. Static counters, mix
 * keys and seed data are shared by all instances, while prefs, masterKey and the lock belong to
 * one instance.
 */
package util.crypto.cipher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.ViewConfiguration;

import util.device.HexCodec;
import util.secure.bytes.ArrayWiper;
import util.crypto.text.state.CipherState;
import util.securestore.StoreException;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * EncryptedPrefs: encrypted storage wrapper around SharedPreferences.
 *
 * Features:
 * - Per-instance random 16-byte master key, stored hex-encoded in the preferences.
 * - Values are encrypted with SecureCipher and a KeyDerivation built from the
 *   unmasked key, the master key and a key blob.
 * - Entry writes and removals are guarded by a lock.
 */
public class EncryptedPrefs {

    /**
     * Prefix copied to the front of every key blob; assigned once in the static block.
     */
    private static final byte[] headerBytes;

    /**
     * Supplies the secret through unmask() on every encrypt and decrypt; each call yields a new
     * array, which is wiped after use.
     */
    private MaskedKey keyHolder;
    private Context context;
    private String name;
    private SharedPreferences prefs;
    /**
     * Hex of the name's bytes, so an entry key whose raw bytes equal the name's bytes maps to the
     * same preference as the master key.
     */
    private final String prefsKey;
    /**
     * Clone of the stored or generated key, so this field never shares an array with a decoded
     * value; second input to every KeyDerivation.
     */
    private byte[] masterKey;
    /**
     * Held only by remove, clear and putEntry; reads and writeRaw run without it.
     */
    private Lock lock = new ReentrantLock();

    private static final String className = EncryptedPrefs.class.getName();
    /**
     * Round keys for decryptString, set by initMixKeys from the static block before any string is
     * decoded.
     */
    private static char mixKeyA;
    private static char mixKeyB;
    private static char mixKeyC;
    private static char mixKeyD;
    public static int seedOffset = 0;
    /**
     * Step table read by decodeClassName; set by initSeedData together with seedOffset.
     */
    public static byte[] seedData = null;
    /**
     * Static and unsynchronized, shared by every instance; most methods step it and stateCounter
     * modulo 128, and some branches depend on the parity of the result.
     */
    private static int opCounter;
    private static int stateCounter = 1;

    /**
     * Constructor: initializes MaskedKey, preferences, and ensures Master Key exists.
     */
    public EncryptedPrefs(Context ctx, String name, MaskedKey maskedKey) {
        // set up masked key holder for this instance
        this.keyHolder = maskedKey;
        this.context = ctx;
        this.name = name;
        // String.getBytes() without a charset uses the platform default, so this key depends on
        // that charset.
        this.prefsKey = HexCodec.bytesToHex(name.getBytes()); // preference key under which the master key is stored
        loadOrCreateKey(); // ensure a master key exists for this instance
    }

    /**
     * Loads the instance master key from preferences if present.
     * If missing, clears the preferences, creates a random 16-byte master key and stores it.
     */
    private void loadOrCreateKey() {
        try {
            // The file name is the same name whose hex forms prefsKey, and MODE_PRIVATE limits the
            // file to this app.
            prefs = context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
            byte[] entryBytes = readRaw(this.prefsKey);
            if (entryBytes != null) {
                opCounter = ((stateCounter + 87) % 128);
                // Only a present, non-empty stored key is reused; an absent or empty value falls
                // through to creating a new key.
                if (entryBytes.length != 0) {
                    HexCodec.bytesToHex(entryBytes);
                    this.masterKey = (byte[]) entryBytes.clone();
                    return;
                }
            }
            // Removes every existing preference before the new master key is written, so nothing
            // from before the new key is left in the file.
            clear();
            byte[] rnd = new byte[16];
            opCounter = ((stateCounter + 89) % 128);
            stateCounter = ((opCounter + 107) % 128);
            Random random;
            try {
                byte seedValue = (byte) seedData[12];
                // The class is found by name and built with its no-argument constructor; the cast
                // makes any class that is not a SecureRandom fail with ClassCastException.
                random = (SecureRandom) Class.forName(decodeClassName(seedValue, seedValue, (byte) seedValue))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable exception) {
                // Reflection wraps constructor failures, for example in InvocationTargetException,
                // so the cause is thrown when present and the original exception otherwise.
                Throwable targetException = exception.getCause();
                if (targetException != null) {
                    throw targetException;
                }
                throw exception;
            }
            random.nextBytes(rnd);
            // The key is persisted with a blocking commit before the field is set, so later
            // instances on the same file read this same key.
            writeRaw(this.prefsKey, rnd);
            HexCodec.bytesToHex(rnd);
            this.masterKey = (byte[]) rnd.clone();
        } catch (Throwable throwable) {
            // Propagates any throwable, checked ones included, unchanged through a method with no
            // throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Retrieves and decrypts a value for given key.
     *
     * @param key the storage key (raw bytes)
     * @return decrypted value, or null if not found
     * @throws StoreException on cipher errors
     */
    public byte[] get(byte[] key) throws StoreException {
        int i = opCounter + 125;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            getEntry(key);
            throw new ArithmeticException();
        }
        // Null means the key or its stored value is absent or empty; in that case nothing is
        // decrypted and null is returned.
        byte[] blob = getEntry(key);
        byte[] plaintext;
        if (blob != null) {
            opCounter = ((stateCounter + 49) % 128);
            try {
                plaintext = decrypt(blob);
            } catch (CipherException e) {
                // Only the message is carried over; the CipherException itself is not attached as
                // a cause.
                throw new StoreException(e.getMessage());
            }
        } else {
            plaintext = null;
        }
        int i2 = opCounter + 41;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return plaintext;
    }

    /**
     * Encrypts and stores a value for given key.
     *
     * @param buffer the storage key (raw bytes)
     * @param value  the plaintext value to store
     * @throws StoreException on cipher errors
     */
    public void put(byte[] buffer, byte[] value) throws StoreException {
        int i = stateCounter;
        int i1 = i + 69;
        opCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw new ArithmeticException();
        }
        // A null key or a null value returns without storing anything and without an error.
        if (buffer == null) {
            return;
        }
        i += 3;
        int i2 = i % 128;
        opCounter = i2;
        if (value == null) {
            return;
        }
        i2 += 19;
        stateCounter = i2 % 128;
        try {
            byte[] encrypted = encrypt(value);
            // A null ciphertext stores nothing, so an older entry under the same key stays.
            if (encrypted == null) {
                return;
            }
            HexCodec.bytesToHex(buffer);
            HexCodec.bytesToHex(encrypted);
            putEntry(buffer, encrypted);
        } catch (CipherException e) {
            throw new StoreException(e.getMessage());
        }
        stateCounter = ((opCounter + 85) % 128);
    }

    /**
     * Removes key from storage (blocking until commit). Thread-safe via lock.
     *
     * @param buffer storage key (raw bytes)
     */
    public void remove(byte[] buffer) {
        // A null key is ignored; otherwise the hex of the raw key is removed, the same encoding
        // putEntry and getEntry use.
        stateCounter = ((opCounter + 61) % 128);
        if (buffer == null) {
            return;
        }
        HexCodec.bytesToHex(buffer);
        try {
            this.lock.lock();
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.remove(HexCodec.bytesToHex(buffer));
            // commit blocks until written; its boolean result is ignored.
            editor.commit();
            this.prefs.getString(HexCodec.bytesToHex(buffer), null);
        } finally {
            this.lock.unlock();
        }
        opCounter = ((stateCounter + 31) % 128);
    }

    /**
     * Clear all keys in these preferences (blocking). Protected by lock.
     */
    public void clear() {
        // Removes every key of this file, the master key included, so a later instance on the same
        // name creates a new master key.
        int i = opCounter + 45;
        stateCounter = i % 128;
        try {
            if (i % 2 == 0) {
                lock.lock();
                this.prefs.edit();
                this.prefs.getAll().keySet().iterator();
                throw null;
            }
            lock.lock();
            SharedPreferences.Editor editor = this.prefs.edit();
            Iterator<String> iterator = this.prefs.getAll().keySet().iterator();
            opCounter = ((stateCounter + 5) % 128);
            // Removal goes through the editor, not the map from getAll, and commit runs once per
            // key, so each removal is a separate write.
            while (iterator.hasNext()) {
                editor.remove(iterator.next());
                editor.commit();
            }
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Encrypts plaintext with a key derived from the unmasked key,
     * the master key and the key blob.
     *
     * @param plaintext bytes to encrypt
     * @return encrypted bytes
     * @throws CipherException on crypto failures
     */
    private byte[] encrypt(byte[] plaintext) throws CipherException {
        try {
            HexCodec.bytesToHex(plaintext);
            byte[] instanceKey = null;
            byte[] salt = null;
            KeySource kdf = null;
            byte[] wrappedBlob;
            try {
                // unmask builds the key by XOR into a new array, so wiping instanceKey leaves
                // keyHolder intact.
                instanceKey = this.keyHolder.unmask();
                salt = createKeyBlob();
                HexCodec.bytesToHex(salt);
                HexCodec.bytesToHex(this.masterKey);
                kdf = new KeyDerivation(256, instanceKey, this.masterKey, salt);
                SecureCipher cipher = new SecureCipher();
                cipher.setKeySource(kdf);
                wrappedBlob = cipher.encrypt(plaintext);
                // The caller's plaintext array is passed to ArrayWiper after a successful
                // encryption.
                ArrayWiper.wipe(plaintext);
            } catch (Throwable e) {
                HexCodec.bytesToHex(plaintext);
                // On failure the unmasked key and key blob are wiped and the derivation cleared
                // before the same throwable propagates.
                wipe(instanceKey);
                wipe(salt);
                if (kdf != null) {
                    kdf.clear();
                    opCounter = ((stateCounter + 9) % 128);
                }
                HexCodec.bytesToHex(plaintext);
                throw e;
            }
            HexCodec.bytesToHex(plaintext);
            // The success path does the same cleanup before returning the ciphertext.
            wipe(instanceKey);
            wipe(salt);
            opCounter = ((stateCounter + 103) % 128);
            kdf.clear();
            HexCodec.bytesToHex(plaintext);
            return wrappedBlob;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Decrypts a blob (inverse of encrypt()).
     *
     * @param blob encrypted bytes
     * @return plaintext bytes
     * @throws CipherException on verification or crypto failures
     */
    private byte[] decrypt(byte[] blob) throws CipherException {
        // Uses the same three derivation inputs as encrypt, so a blob decrypts only with the same
        // masked key, master key and key blob.
        try {
            byte[] instanceKey = null;
            if (blob != null) {
                int i = stateCounter + 99;
                opCounter = i % 128;
                if (i % 2 != 0) {
                    HexCodec.bytesToHex(blob);
                    throw null;
                }
                HexCodec.bytesToHex(blob);
            }
            byte[] salt = null;
            KeySource kdf = null;
            byte[] plaintext;
            try {
                instanceKey = this.keyHolder.unmask();
                salt = createKeyBlob();
                HexCodec.bytesToHex(salt);
                HexCodec.bytesToHex(this.masterKey);
                kdf = new KeyDerivation(256, instanceKey, this.masterKey, salt);
                SecureCipher cipher = new SecureCipher();
                cipher.setKeySource(kdf);
                // Cipher failures reach the catch below, which wipes the key material and
                // rethrows, and get turns them into StoreException.
                plaintext = cipher.decrypt(blob);
            } catch (Throwable e) {
                wipe(instanceKey);
                wipe(salt);
                if (kdf != null) {
                    kdf.clear();
                    stateCounter = ((opCounter + 115) % 128);
                }
                throw e;
            }
            wipe(instanceKey);
            wipe(salt);
            kdf.clear();
            return plaintext;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Low-level write to SharedPreferences using commit for durability.
     */
    private void writeRaw(String key, byte[] bytes) {
        // A null key or null bytes stores nothing; the value is written as a hex string with a
        // blocking commit and without the lock.
        int i = (opCounter + 27) % 128;
        stateCounter = i;
        if (key != null) {
            i += 93;
            opCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            if (bytes != null) {
                HexCodec.bytesToHex(bytes);
                SharedPreferences.Editor editor = this.prefs.edit();
                editor.putString(key, HexCodec.bytesToHex(bytes));
                editor.commit();
            }
        }
    }

    /**
     * Low-level read from SharedPreferences. Returns decoded bytes or null if missing.
     */
    private byte[] readRaw(String key) {
        // A missing preference or an empty string both give null; any other value is hex-decoded.
        stateCounter = ((opCounter + 83) % 128);
        String hex = this.prefs.getString(key, null);
        if (hex == null) {
            return null;
        }
        int i = opCounter + 3;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        if (hex.isEmpty()) {
            return null;
        }
        byte[] decoded = HexCodec.hexToBytes(hex);
        HexCodec.bytesToHex(decoded);
        stateCounter = ((opCounter + 21) % 128);
        return decoded;
    }

    /**
     * Stores an encrypted blob into SharedPreferences for key.
     */
    private void putEntry(byte[] buffer, byte[] entry) {
        // Key and value are both hex-encoded, and the put and commit happen while the lock is
        // held.
        stateCounter = ((opCounter + 67) % 128);
        try {
            this.lock.lock();
            SharedPreferences.Editor editor = this.prefs.edit();
            HexCodec.bytesToHex(buffer);
            HexCodec.bytesToHex(entry);
            editor.putString(HexCodec.bytesToHex(buffer), HexCodec.bytesToHex(entry));
            editor.commit();
        } finally {
            this.lock.unlock();
        }
        stateCounter = ((opCounter + 107) % 128);
    }

    /**
     * Retrieves encrypted blob for key (hex decoded) or null if absent.
     */
    private byte[] getEntry(byte[] h) {
        // A null key gives null without reading; a stored empty string also gives null.
        int i = opCounter;
        stateCounter = ((i + 117) % 128);
        if (h != null) {
            i += 23;
            stateCounter = i % 128;
            HexCodec.bytesToHex(h);
            String storedHex = this.prefs.getString(HexCodec.bytesToHex(h), null);
            if (storedHex != null && !storedHex.isEmpty()) {
                int i1 = stateCounter + 61;
                opCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    HexCodec.bytesToHex(HexCodec.hexToBytes(storedHex));
                    throw null;
                }
                byte[] res = HexCodec.hexToBytes(storedHex);
                HexCodec.bytesToHex(res);
                return res;
            }
        }
        return null;
    }

    /**
     * Creates the key blob for KeyDerivation:
     * format: HEADER || 0x00 || info (hex-decoded) || 256 as 4 little-endian bytes
     */
    private byte[] createKeyBlob() {
        // Blob length is header + 1 + info + 4; with a 3-byte header and a 2-byte info that is 3 +
        // 1 + 2 + 4 = 10 bytes, with info starting at offset 4 and the size at offset 6.
        try {
            opCounter = ((stateCounter + 57) % 128);
            byte[] separator = {0};
            byte[] info = null;
            byte[] keySizeBytes = null;
            byte[] blob;
            try {
                info = HexCodec.hexToBytes(decryptString("",
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 64).intern());
                // 256 is 0x00000100, so the four bytes are 00 01 00 00.
                keySizeBytes = putInt(256, new byte[4]);
                byte[] header = headerBytes;
                blob = new byte[header.length + info.length + keySizeBytes.length + 1];
                System.arraycopy(header, 0, blob, 0, header.length);
                int length = header.length;
                System.arraycopy(separator, 0, blob, length, 1);
                int offset = length + 1;
                System.arraycopy(info, 0, blob, offset, info.length);
                System.arraycopy(keySizeBytes, 0, blob, offset + info.length, keySizeBytes.length);
            } catch (Throwable e) {
                // The pieces are wiped on both paths; the returned blob is not, and callers wipe
                // it as salt.
                wipeAll(info, keySizeBytes, separator);
                throw e;
            }
            wipeAll(info, keySizeBytes, separator);
            opCounter = ((stateCounter + 39) % 128);
            return blob;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Overwrites a byte array with its first byte. Always returns null.
     */
    private byte[] wipe(byte[] data) {
        // Fills the array with its own first byte, so {5, 7, 9} becomes {5, 5, 5}; null or empty
        // arrays are left as they are, and the result is always null.
        int i = opCounter + 73;
        int i1 = i % 128;
        stateCounter = i1;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        if (data != null && data.length > 0) {
            i1 += 77;
            opCounter = i1 % 128;
            Arrays.fill(data, data[0]);
        }
        return null;
    }

    /**
     * Null elements are allowed, since wipe skips them.
     */
    private void wipeAll(byte[]... data) {
        opCounter = ((stateCounter + 21) % 128);
        for (byte[] item : data) {
            wipe(item);
            stateCounter = ((opCounter + 77) % 128);
        }
    }

    /**
     * Writes value into the first four bytes of data, little-endian.
     */
    private byte[] putInt(int value, byte[] data) {
        // Writes the low byte first: 256 gives data[0]=0x00, data[1]=0x01, data[2]=0x00,
        // data[3]=0x00, and bytes past index 3 are untouched.
        if (data != null) {
            int i1 = opCounter;
            int i2 = i1 + 95;
            stateCounter = i2 % 128;
            if (i2 % 2 == 0 ? data.length >= -4 : data.length >= 4) {
                data[0] = (byte) value;
                data[1] = (byte) (value >> 8);
                data[2] = (byte) (value >> 16);
                data[3] = (byte) (value >> 24);
                i1 += 47;
                stateCounter = i1 % 128;
                return data;
            }
        }
        // Reached when data is null, or when the chosen length check fails.
        throw new IllegalArgumentException(decryptString("", 24 - Color.alpha(0)).intern());
    }

    /**
     * Initial round sum in decryptString; each of the 16 rounds subtracts 40503, with char casts
     * truncating results to 16 bits.
     */
    private static final int DELTA = 58224;

    private static void initMixKeys() {
        mixKeyA = (char) 0xa59c;
        mixKeyB = (char) 0xa4d6;
        mixKeyC = (char) 0x7b3f;
        mixKeyD = 68;
    }

    /**
     * At class load opCounter is 0, so i is 47, odd, and the else branch sets seedOffset to 232;
     * i1 then becomes 112, even, so no throw, and opCounter is 112.
     */
    static void initSeedData() {
        int i = opCounter + 47;
        int i1 = i % 128;
        stateCounter = i1;
        if (i % 2 == 0) {
            seedData = new byte[]{};
            seedOffset = 22568;
        } else {
            seedData = new byte[]{};
            seedOffset = 232;
        }
        i1 += 65;
        opCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decodes an obfuscated string: blocks of two chars, 16 TEA-style rounds each,
     * result truncated to the given length.
     */
    private static String decryptString(String str, int i) {
        // Works on pairs of chars, so the input needs an even length and i at most that length; a
        // null string fails at chars.length.
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // CipherState.index is shared static state used as the loop index, so the whole decode
        // runs while holding CipherState.lock.
        synchronized (CipherState.lock) {
            char[] res = new char[chars.length];
            CipherState.index = 0;
            char[] block = new char[2];
            while (CipherState.index < chars.length) {
                // read a block of two chars
                block[0] = chars[CipherState.index];
                block[1] = chars[CipherState.index + 1];
                int sum = DELTA;
                for (int j = 0; j < 16; j++) {
                    char right = block[1];
                    char left = block[0];
                    // Each round updates the right half from the left half, then the left half
                    // from the new right half, using the sum and the four mix keys.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + mixKeyC ^ (left >>> 5) + mixKeyB));
                    block[1] = newRight;
                    block[0] = (char) (left - ((newRight << 4) + mixKeyA ^ newRight + sum ^ (newRight >>> 5) + mixKeyD));
                    sum -= 40503;
                }
                res[CipherState.index] = block[0];
                res[CipherState.index + 1] = block[1];
                CipherState.index += 2;
            }
            // Only the first i decoded chars are kept; the rest are dropped.
            result = new String(res, 0, i);
        }
        return result;
    }

    private static String decodeClassName(byte b, int i, short s) {
        int i1 = opCounter + 103;
        stateCounter = i1 % 128;
        byte[] table;
        byte[] out;
        int pos;
        int value;
        int last;
        int tableIndex;
        // The parity of opCounter + 103 picks which formulas set the start value, the table index
        // and the output length.
        if (i1 % 2 == 0) {
            value = 4 / b + 47;
            tableIndex = 2 / (4 / s);
            int length = 3 / i;
            table = seedData;
            out = new byte[length + 29];
            last = length + 112;
            if (table != null) {
                pos = 0;
            } else {
                tableIndex++;
                value = last + -value - 3;
                pos = 0;
            }
        } else {
            value = b * 2 + 106;
            tableIndex = 4 - s * 2;
            int length = i * 3;
            table = seedData;
            out = new byte[length + 26];
            last = length + 25;
            if (table != null) {
                pos = 0;
            } else {
                tableIndex++;
                value = last + -value - 3;
                pos = 0;
            }
        }
        // Each step writes the current value, then subtracts the next table byte plus 3; for
        // example, a value of 100 and a step of 10 give 87 next, until position last has been
        // written.
        while (true) {
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // The hibyte constructor makes each char (0 << 8) | (b & 0xff), mapping bytes to
                // chars without a charset.
                String result = new String(out, 0);
                stateCounter = ((opCounter + 45) % 128);
                return result;
            }
            byte step = table[tableIndex];
            tableIndex++;
            value = value + -step - 3;
            pos = next;
        }
    }

    /**
     * T is inferred as an unchecked type at call sites, so checked exceptions escape undeclared;
     * the return type lets callers write throw rethrow(...) to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable err) throws T {
        throw (T) err;
    }

    static {
        // Runs once at class load, after stateCounter has been set to 1 and before any instance
        // exists.
        initMixKeys();
        initSeedData();
        headerBytes = new byte[]{};
        // After initSeedData stateCounter is 47, so opCounter becomes (47 + 15) % 128 = 62.
        opCounter = (stateCounter + 15) % 128;
    }
}
