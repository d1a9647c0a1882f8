/*
 * Keeps byte values in a named SharedPreferences file, encrypted under a key derived on each call
 * from three inputs: an unmasked application key from the MaskedKey, a random 16-byte per-store
 * secret kept in the same file, and a built context blob. The constructor runs initKey, which
 * opens the preferences and loads or creates the secret; put and get depend on that having
 * happened. put and get use the hex of the caller's key as the preference name and hex ciphertext
 * as the value. encrypt and decrypt build a fresh KeyDerivation per operation and overwrite the
 * app key, blob and derivation state afterwards.
 */
package util.payment.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import util.device.HexCodec;
import util.common.text.decode.DecodeState2;
import util.crypto.cipher.KeyDerivation;
import util.crypto.cipher.KeySource;
import util.crypto.cipher.MaskedKey;
import util.crypto.cipher.SecureCipher;
import util.crypto.cipher.CipherException;
import util.securestore.StoreException;
import util.secure.bytes.ArrayWiper;

public class SecureStore {
    /**
     * Static state shared by every instance, recomputed modulo 128 by most methods, so its value
     * depends on the whole call history of the class.
     */
    private static int counter;
    private static long xorKey;
    /**
     * Byte table read by decodeLiteral and by initKey; assigned by initPad in the static block,
     * which must run before either reads it.
     */
    public static byte[] pad = null;
    private static final String ownName;
    private static int index = 1;
    /**
     * Prefix copied to the front of every key blob; set once in the static block.
     */
    private static final byte[] header;
    /**
     * Hex of the store name's bytes in the platform default charset; the secret key is stored
     * under this preference name, alongside the hex-named value entries.
     */
    private final String hashedName;
    private String name;
    /**
     * Per-store secret fed into every key derivation; changing it makes all existing ciphertexts
     * in the file unreadable.
     */
    private byte[] secretKey;
    /**
     * Held by clear and storeEncrypted around their preference edits.
     */
    private Lock lock = new ReentrantLock();
    private MaskedKey keyProvider;
    private SharedPreferences prefs;
    private Context context;
    public static int flags = 0;

    static void initXorKey() {
        xorKey = -5350178567690536205L;
    }

    static {
        initXorKey();
        initPad();
        header = new byte[]{};
        ownName = SecureStore.class.getName();
        index = (counter + 67) % 128;
    }

    /**
     * Field assignment comes before initKey because initKey reads context, name and hashedName; a
     * null ctx or name fails here.
     */
    public SecureStore(Context ctx, String name, MaskedKey keyProvider) {
        this.keyProvider = keyProvider;
        this.context = ctx;
        this.name = name;
        this.hashedName = HexCodec.bytesToHex(name.getBytes());
        initKey();
    }

    // Loads the stored secret key, or creates and stores a new random one.
    private void initKey() {
        try {
            index = (counter + 113) % 128;
            this.prefs = this.context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
            // readValue gives null both for a missing entry and for an empty string, so both lead
            // to a new secret.
            byte[] key = this.readValue(this.hashedName);
            if (key != null) {
                counter = (index + 49) % 128;
                // A stored but zero-length key also falls through to regeneration.
                if (key.length != 0) {
                    HexCodec.bytesToHex(key);
                    this.secretKey = key.clone();
                    return;
                }
            }
            // Removes every entry first, since any value encrypted under an earlier secret could
            // not be decrypted once a new secret replaces it.
            this.clear();
            key = new byte[16];
            counter = (index + 3) % 128;
            Random secure;
            try {
                byte seed = pad[12];
                // The generator is created by reflection and cast to SecureRandom; the catch
                // unwraps a reflective wrapper so the underlying exception reaches the caller.
                secure = (SecureRandom) Class.forName(decodeLiteral(seed, seed, seed))
                        .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e;
                }
            }
            secure.nextBytes(key);
            // The new secret is committed under hashedName before being kept in memory, so the
            // next instance with the same name reads the same value.
            this.storeValue(this.hashedName, key);
            HexCodec.bytesToHex(key);
            this.secretKey = key.clone();
        } catch (Throwable t) {
            // Rethrows any Throwable, checked ones included, without declaring it.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns null when nothing is stored under the hex of key; otherwise decrypts the stored
     * bytes, wrapping a CipherException in a StoreException with the same message.
     */
    public byte[] get(byte[] key) throws StoreException {
        int step = counter + 57;
        index = step % 128;
        if (step % 2 == 0) {
            this.loadValue(key);
            throw null;
        }
        byte[] encrypted = this.loadValue(key);
        if (encrypted != null) {
            int next = counter + 35;
            index = next % 128;
            try {
                if (next % 2 != 0) {
                    byte[] decrypted = this.decrypt(encrypted);
                    return decrypted;
                }
                ArrayWiper.wipe(this.decrypt(encrypted));
            } catch (CipherException e) {
                throw new StoreException(e.getMessage());
            }
            throw new ArithmeticException();
        }

        return null;
    }

    /**
     * A null key or null plain returns silently without writing. On a successful encrypt, the
     * caller's plain array is overwritten by ArrayWiper, so callers must not reuse it.
     */
    public void put(byte[] key, byte[] plain) throws StoreException {
        int step = index;
        counter = (step + 107) % 128;
        if (key != null) {
            step += 19;
            counter = step % 128;
            if (plain != null) {
                byte[] encrypted;

                try {
                    encrypted = this.encrypt(plain);
                } catch (CipherException e) {
                    throw new StoreException(e.getMessage());
                }

                if (encrypted != null) {
                    index = (counter + 15) % 128;
                    HexCodec.bytesToHex(key);
                    HexCodec.bytesToHex(encrypted);
                    this.storeEncrypted(key, encrypted);
                    counter = (index + 123) % 128;
                }
            }
        }
    }

    /**
     * Each removal is committed on its own, so entries removed before a failure stay removed.
     * prefs must already be set, which initKey ensures before calling this.
     */
    public void clear() {
        this.lock.lock();
        try {
            SharedPreferences.Editor editor = this.prefs.edit();
            Iterator<String> keys = this.prefs.getAll().keySet().iterator();
            index = (counter + 47) % 128;
            while (keys.hasNext()) {
                int step = counter + 3;
                index = step % 128;
                editor.remove(keys.next());
                editor.commit();
                if (step % 2 == 0) {
                    throw new ArithmeticException();
                }
            }
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Each call unmasks the app key and rebuilds the blob, then derives a 256 key from app key,
     * secret and blob. On any failure the temporaries are overwritten and the same Throwable is
     * rethrown.
     */
    private byte[] encrypt(byte[] plainText) throws CipherException {
        HexCodec.bytesToHex(plainText);
        KeySource ks = null;
        byte[] appKey = null;
        byte[] header = null;
        byte[] encrypted;

        try {
            appKey = keyProvider.unmask();
            header = this.buildKeyBlob();

            HexCodec.bytesToHex(header);
            HexCodec.bytesToHex(this.secretKey);

            ks = new KeyDerivation(256, appKey, this.secretKey, header);
            SecureCipher cipher = new SecureCipher();
            cipher.setKeySource(ks);
            encrypted = cipher.encrypt(plainText);

            // The plaintext is only overwritten on success; on failure the caller's array is left
            // intact.
            ArrayWiper.wipe(plainText);
        } catch (Throwable e) {
            HexCodec.bytesToHex(plainText);
            this.wipe(appKey);
            this.wipe(header);
            if (ks != null) {
                ks.clear();
            }
            HexCodec.bytesToHex(plainText);
            throw e;
        }

        HexCodec.bytesToHex(plainText);
        this.wipe(appKey);
        this.wipe(header);
        index = (counter + 67) % 128;
        ks.clear();
        HexCodec.bytesToHex(plainText);
        index = (counter + 45) % 128;
        return encrypted;
    }

    /**
     * Mirrors encrypt with the same derivation inputs, so a value decrypts only with the same
     * MaskedKey, the same stored secret and the same blob. The ciphertext array itself is not
     * overwritten.
     */
    private byte[] decrypt(byte[] encrypted) throws CipherException {
        int step = (index + 67) % 128;
        counter = step;
        byte[] appKey = null;
        if (encrypted != null) {
            step += 95;
            index = step % 128;
            if (step % 2 == 0) {
                HexCodec.bytesToHex(encrypted);
                throw null;
            }
            HexCodec.bytesToHex(encrypted);
        }
        byte[] header = null;
        KeySource ks = null;
        byte[] decrypted;

        try {
            appKey = this.keyProvider.unmask();
            header = this.buildKeyBlob();

            HexCodec.bytesToHex(header);
            HexCodec.bytesToHex(this.secretKey);

            ks = new KeyDerivation(256, appKey, this.secretKey, header);
            SecureCipher cipher = new SecureCipher();
            cipher.setKeySource(ks);
            decrypted = cipher.decrypt(encrypted);
        } catch (Throwable e) {
            this.wipe(appKey);
            this.wipe(header);
            if (ks != null) {
                ks.clear();
            }
            throw e;
        }

        this.wipe(appKey);
        this.wipe(header);
        int next = counter + 99;
        index = next % 128;
        if (next % 2 == 0) {
            ks.clear();
            throw null;
        }
        ks.clear();
        return decrypted;
    }

    /**
     * A null key or value writes nothing; commit writes synchronously before returning.
     */
    private void storeValue(String key, byte[] val) {
        if (key != null) {
            int step = counter + 63;
            int next = step % 128;
            index = next;
            if (step % 2 == 0) {
                throw null;
            }
            if (val != null) {
                next++;
                counter = next % 128;
                HexCodec.bytesToHex(val);
                SharedPreferences.Editor e = this.prefs.edit();
                e.putString(key, HexCodec.bytesToHex(val));
                e.commit();
                index = (counter + 71) % 128;
            }
        }
    }

    /**
     * Decodes the hex string stored under key; a missing or empty string gives null.
     */
    private byte[] readValue(String key) {
        index = (counter + 75) % 128;
        String hex = this.prefs.getString(key, null);

        if (hex != null) {
            if (hex.isEmpty()) {
                return null;
            }

            counter = (index + 41) % 128;

            byte[] r = HexCodec.hexToBytes(hex);
            HexCodec.bytesToHex(r);
            index = (counter + 65) % 128;
            return r;
        }

        return null;
    }

    /**
     * Both key and ciphertext are hex-encoded, so any byte key maps to a valid preference name.
     * For example, key {0x0A} becomes the name used in loadValue for the same bytes.
     */
    private void storeEncrypted(byte[] key, byte[] encrypted) {
        try {
            this.lock.lock();
            SharedPreferences.Editor e = this.prefs.edit();
            HexCodec.bytesToHex(key);
            HexCodec.bytesToHex(encrypted);
            String keyHex = HexCodec.bytesToHex(key);
            String encryptedHex = HexCodec.bytesToHex(encrypted);
            e.putString(keyHex, encryptedHex);
            e.commit();
        } finally {
            this.lock.unlock();
        }
        int step = counter;
        index = (step + 27) % 128;
        step += 119;
        index = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * A null key, or a missing or empty stored string, yields null, which get turns into a null
     * result.
     */
    private byte[] loadValue(byte[] key) {
        byte[] decoded = null;
        if (key != null) {
            int step = index + 23;
            counter = step % 128;
            if (step % 2 != 0) {
                HexCodec.bytesToHex(key);
                this.prefs.getString(HexCodec.bytesToHex(key), null);
                throw new ArithmeticException();
            }

            HexCodec.bytesToHex(key);
            String encrypted = this.prefs.getString(HexCodec.bytesToHex(key), null);
            if (encrypted != null && !encrypted.isEmpty()) {
                decoded = HexCodec.hexToBytes(encrypted);
                HexCodec.bytesToHex(decoded);
            }
        }

        int next = counter + 11;
        index = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        return decoded;
    }

    // Builds the key-derivation context: header, a zero byte, a decoded constant and the key length.
    private byte[] buildKeyBlob() {
        index = (counter + 113) % 128;
        byte[] zeroByte = {0};
        byte[] secretBytes = null;
        byte[] lenBytes = null;
        byte[] blob;

        try {
            secretBytes = HexCodec.hexToBytes(decryptString("",
                    40426 - TextUtils.lastIndexOf("", '0', 0)).intern());
            lenBytes = writeIntLE(256, new byte[4]);
            int headerLen = header.length;
            blob = new byte[headerLen + secretBytes.length + lenBytes.length + 1];
            System.arraycopy(header, 0, blob, 0, headerLen);
            System.arraycopy(zeroByte, 0, blob, headerLen, 1);
            System.arraycopy(secretBytes, 0, blob, headerLen + 1, secretBytes.length);
            System.arraycopy(lenBytes, 0, blob, headerLen + 1 + secretBytes.length, lenBytes.length);
        } finally {
            // Runs after the copies into blob, so blob keeps the values while the source buffers
            // are overwritten even if a copy throws.
            this.wipeAll(secretBytes, lenBytes, zeroByte);
        }

        int step = counter + 53;
        index = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
        return blob;
    }

    // Overwrites the buffer with its first byte.
    private byte[] wipe(byte[] data) {
        // Null and zero-length buffers are left untouched.
        if (data != null && data.length > 0) {
            Arrays.fill(data, data[0]);
            index = (counter + 125) % 128;
        }

        int step = counter + 79;
        index = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
        return null;
    }

    /**
     * Applies wipe to each argument in order; null entries are skipped by wipe's own check.
     */
    private void wipeAll(byte[]... buffers) {
        counter = (index + 79) % 128;

        for (byte[] currentBuffer : buffers) {
            this.wipe(currentBuffer);
        }

        index = (counter + 119) % 128;
    }

    /**
     * Writes value little-endian into the first four bytes and returns the same buffer. For
     * example, 256 becomes {0x00, 0x01, 0x00, 0x00}. A null or shorter buffer is rejected.
     */
    private byte[] writeIntLE(int value, byte[] buffer) {
        int step = index;
        counter = (step + 87) % 128;
        if (buffer == null || buffer.length < 4) {
            throw new IllegalArgumentException(decryptString("",
                    View.getDefaultSize(0, 0) + 1423).intern());
        }
        buffer[0] = (byte) value;
        buffer[1] = (byte) (value >> 8);
        buffer[2] = (byte) (value >> 16);
        buffer[3] = (byte) (value >> 24);
        step += 53;
        counter = step % 128;
        return buffer;
    }

    /**
     * Each char is XORed with its position times k4 and with xorKey. The lock on
     * DecodeState2.state is needed because the position and k4 live in shared static fields of
     * DecodeState2.
     */
    private static String decryptString(String s, int k4) {
        char[] e = s != null ? s.toCharArray() : null;
        String result;
        synchronized (DecodeState2.state) {
            DecodeState2.key = k4;
            char[] chars = new char[e.length];
            DecodeState2.index = 0;
            while (DecodeState2.index < e.length) {
                chars[DecodeState2.index] = (char) (e[DecodeState2.index]
                        ^ DecodeState2.index * DecodeState2.key ^ xorKey);
                DecodeState2.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Both branches assign pad the same table; only the value stored in flags depends on the
     * parity of counter + 1.
     */
    static void initPad() {
        int step = counter + 1;
        index = step % 128;
        int value;
        if (step % 2 == 0) {
            pad = new byte[]{};
            value = 5749;
        } else {
            pad = new byte[]{};
            value = 255;
        }

        flags = value;
    }

    // Builds a string from the pad table, starting at the given offsets.
    private static String decodeLiteral(short n1, int n2, short n3) {
        byte[] raw = pad;
        int value = 106 - n3 * 3;
        int step = 3 - n2 * 3;
        int length = n1 * 3 + 26;

        byte[] out = new byte[length];
        decode:
        {
            int pos;
            int count;
            if (raw == null) {
                int next = counter + 55;
                index = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                value = length;
                pos = step;
                count = 0;
            } else {
                count = 0;
                out[count] = (byte) value;
                count++;
                step++;
                if (count == length) {
                    break decode;
                }
                byte b = raw[step];
                pos = step;
                step = b;
            }

            while (true) {
                counter = (index + 41) % 128;
                value = value + step - 3;
                out[count] = (byte) value;
                count++;
                pos++;

                if (count == length) {
                    break;
                }

                step = raw[pos];
            }
        }

        // The high-byte constructor makes each char equal to its byte's unsigned value.
        String result = new String(out, 0);
        counter = (index + 41) % 128;
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
