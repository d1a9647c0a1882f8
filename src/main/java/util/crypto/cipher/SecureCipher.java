/*
 * Encrypts and decrypts byte arrays through the ma object, configured with AEADParameters holding
 * the key, a size of 128 and a nonce, taking a freshly derived key from the KeySource on every
 * call. setKeySource must run before encrypt or decrypt, which otherwise fail in checkKeySource.
 * Replacing or clearing the source calls clear on the previous one. encrypt returns the random
 * nonce followed by the output of ma, and decrypt reads the first 12 bytes back as the nonce. Key,
 * nonce and ciphertext copies are overwritten in finally blocks, and most methods step the static
 * flowState and flowCounter counters.
 */
package util.crypto.cipher;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

import util.secure.crypto.keys.KeyChecks;
import util.secure.crypto.params.AEADParameters;
import util.secure.crypto.params.KeyParameter;
import util.secure.text.decode.DecoderState;

public class SecureCipher implements BlockCipher {
    /**
     * Set only through setKeySource and cleared by clear; encrypt and decrypt both call deriveKey
     * on it.
     */
    private KeySource keySource;

    public byte[] encrypt(byte[] data) throws CipherException {
        int step = flowState + 99;
        flowCounter = step % 128;
        byte[] key;
        byte[] nonceOrIv;
        // The nonce length follows the step's parity: odd gives 72 bytes, even gives 12; for
        // example, flowState 1 gives step 100, which is even, so 12 bytes.
        if (step % 2 != 0) {
            checkKeySource();
            key = keySource.deriveKey();
            nonceOrIv = new byte[72];
        } else {
            checkKeySource();
            key = keySource.deriveKey();
            nonceOrIv = new byte[12];
        }
        flowCounter = (flowState + 115) % 128;

        // the random source is created reflectively from an encoded class name
        Random rnd;
        try {
            // bytes[12] is passed as all three arguments, so bytes must hold at least 13 entries
            // or this throws, and the catch below rethrows that error.
            byte b = bytes[12];
            rnd = (SecureRandom) Class.forName(buildString(b, b, b))
                    .getDeclaredConstructor().newInstance();
        } catch (Throwable ex) {
            // Reflective construction wraps constructor failures in InvocationTargetException, so
            // the cause is unwrapped when present; otherwise the original throwable goes out,
            // unchecked via rethrow.
            Throwable cause = ex.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(ex);
        }
        // Fills the whole nonce array, whichever length was chosen above.
        rnd.nextBytes(nonceOrIv);
        KeyChecks.check(key);

        byte[] out;
        try {
            AEADParameters params =
                    new AEADParameters(new KeyParameter(key), 128, nonceOrIv,null);

            util.h.xy.ek.ma gcm =
                    new util.h.xy.ek.ma(new util.h.xy.eg.a_2());
            gcm.ˏ(true, params);

            int outSize = gcm.ˋ(data.length);
            byte[] tmp = new byte[outSize];

            // output layout: nonce followed by the cipher output
            out = new byte[nonceOrIv.length + tmp.length];
            // The nonce goes first so that decrypt can split it off before the ciphertext.
            System.arraycopy(nonceOrIv, 0, out, 0, nonceOrIv.length);

            int written = gcm.ˋ(data, 0, data.length, tmp, 0);
            gcm.ˋ(data.length);
            gcm.ˏ(tmp, written);

            // tmp is placed at offset 12, the position from which decrypt starts reading the
            // ciphertext.
            System.arraycopy(tmp, 0, out, 12, tmp.length);

        } catch (util.h.xy.ec.re ex) {
            throw new CipherException(ex.getMessage());
        } finally {
            key = clearBytes(key);
            nonceOrIv = clearBytes(nonceOrIv);
        }

        return out;
    }

    /**
     * Expects a 12-byte nonce followed by the ciphertext, so a 40-byte input yields a 28-byte
     * ciphertext. Input shorter than 12 bytes throws ArrayIndexOutOfBoundsException at the first
     * copy, and null input throws NullPointerException.
     */
    public byte[] decrypt(byte[] encrypted) throws CipherException {
        checkKeySource();

        byte[] key = keySource.deriveKey();

        byte[] nonce = new byte[12];
        System.arraycopy(encrypted, 0, nonce, 0, 12);

        byte[] ciphertext = new byte[encrypted.length - 12];
        System.arraycopy(encrypted, 12, ciphertext, 0, ciphertext.length);
        // The key is derived and the input is split before any check or decryption, so both copies
        // exist when the finally block overwrites them.
        KeyChecks.check(key);

        byte[] out;
        try {
            AEADParameters params =
                    new AEADParameters(new KeyParameter(key), 128, nonce, null);

            util.h.xy.ek.ma gcm =
                    new util.h.xy.ek.ma(new util.h.xy.eg.a_2());
            gcm.ˏ(false, params);

            int outSize = gcm.ˋ(ciphertext.length);
            out = new byte[outSize];

            int written = gcm.ˋ(ciphertext, 0, ciphertext.length, out, 0);
            gcm.ˋ(ciphertext.length);
            gcm.ˏ(out, written);

        } catch (util.h.xy.ec.re ex) {
            throw new CipherException(ex.getMessage());

        } finally {
            key = clearBytes(key);
            ciphertext = clearBytes(ciphertext);
            nonce = clearBytes(nonce);
        }

        // Returning out depends on the counter: if flowState is 1 here, step is 32, which is even,
        // so out is returned.
        int step = flowState + 31;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return out;
    }

    /**
     * Rejects null, then clears any previous source before storing the new one; passing the same
     * source twice clears it and then stores the cleared object. When step + 97 is even, the old
     * source is cleared but the new one is never stored.
     */
    public void setKeySource(KeySource source) throws CipherException {
        int step = (flowState + 81) % 128;
        flowCounter = step;

        if (source == null) {
            throw new CipherException(decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 5, "",
                    ImageFormat.getBitsPerPixel(0) + 12,
                    true, 227 - Color.green(0)).intern());
        }

        KeySource previous = keySource;
        if (previous != null) {
            step += 97;
            flowState = step % 128;
            if (step % 2 == 0) {
                previous.clear();
                throw null;
            }
            previous.clear();
        }

        keySource = source;
    }

    /**
     * The first check throws when flowCounter is odd; for example, flowCounter 12 gives 13, which
     * is odd, so control goes on to the null check.
     */
    private void checkKeySource() throws CipherException {
        int step = flowCounter;
        int next = step + 1;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        if (keySource == null) {
            throw new CipherException(decodeString(KeyEvent.keyCodeFromString("") + 27, "",
                    30 - View.combineMeasuredStates(0,0),true, 224 - ImageFormat.getBitsPerPixel(0)).intern());
        }
        step += 21;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Clears and drops the current source. When step + 63 is odd, the source is cleared but
     * keySource stays set because ArithmeticException ends the method first.
     */
    @Override
    public void clear() {
        int step = (flowCounter + 119) % 128;
        flowState = step;
        KeySource current = keySource;
        if (current != null) {
            step += 63;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                current.clear();
                throw new ArithmeticException();
            }
            current.clear();
        }
        keySource = null;
        flowState = (flowCounter + 17) % 128;
    }

    /**
     * Overwrites every element with one of the buffer's own bytes, picked by counter parity, and
     * returns null so callers can write x = clearBytes(x). When buffer[1] is chosen, a one-byte
     * buffer throws ArrayIndexOutOfBoundsException.
     */
    private byte[] clearBytes(byte[] toClear) {
        byte[] buffer = toClear;
        if (buffer != null) {
            int step = flowCounter + 7;
            int next = step % 128;
            flowState = next;
            if (step % 2 == 0) {
                int length = buffer.length;
                throw new ArithmeticException();
            }
            if (buffer.length > 0) {
                next += 79;
                flowCounter = next % 128;
                Arrays.fill(buffer, next % 2 != 0 ? buffer[1] : buffer[0]);
            }
        }
        flowCounter = (flowState + 33) % 128;
        return null;
    }

    // Shifts each char, optionally rotates by `rotation` places and optionally reverses the result.
    private static String decodeString(int rotation, String encoded, int length, boolean reverse, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecoderState.lock) {
            char[] out = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                DecoderState.current = chars[DecoderState.index];
                out[DecoderState.index] = (char) (DecoderState.current + offset);
                out[DecoderState.index] -= decodeKey;
                DecoderState.index++;
            }
            if (rotation > 0) {
                DecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                System.arraycopy(copy, 0, out, length - DecoderState.rotation, DecoderState.rotation);
                System.arraycopy(copy, DecoderState.rotation, out, 0, length - DecoderState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    reversed[DecoderState.index] = out[length - DecoderState.index - 1];
                    DecoderState.index++;
                }
                out = reversed;
            }
            result = new String(out);
        }
        return result;
    }

    private static int flowCounter;
    public static int mode;
    public static byte[] bytes;
    private static int decodeKey;
    private static final String className;
    private static int flowState;

    static {
        flowState = 1;
        bytes = null;
        initDecodeKey();
        initBytes();

        className = SecureCipher.class.getName();
        int step = flowCounter + 45;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Assigns an empty bytes array and mode 209; with flowCounter 0, next is 81, which is odd, so
     * no exception is thrown.
     */
    static void initBytes() {
        int step = flowCounter;
        flowState = (step + 121) % 128;
        bytes = new byte[]{};
        mode = 209;
        int next = step + 81;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    // Builds a string from the encoded byte table.
    private static String buildString(short s, short i, byte dimension) {
        // Each output byte is the running value, and the next value is the previous one minus
        // b[index] minus 3, starting at index 4 - 4*i. The size is 4*dimension + 26, so dimension
        // 1 yields 30 bytes.
        int txtWrk = 106 - s * 2;
        int index = 4 - i * 4;
        int size = dimension * 4 + 26;
        byte[] b = bytes;
        byte[] res = new byte[size];
        int resInd;

        // When b is null, the first step is taken without reading the table, but any later read of
        // b[index] would throw NullPointerException.
        if (b == null) {
            flowCounter = (flowState + 107) % 128;
            txtWrk = size + -txtWrk - 3;
            index++;
            resInd = 0;
        } else {
            resInd = 0;
        }

        while(true) {
            int next = resInd + 1;
            res[resInd] = (byte) txtWrk;

            if (next == size) {
                // This String constructor sets each char's high byte to 0, so every char equals
                // its byte's unsigned value.
                return new String(res, 0);
            }
            byte bb = b[index];
            flowCounter = (flowState + 107) % 128;
            txtWrk = txtWrk + -bb - 3;
            index++;
            resInd = next;
        }
    }

    static void initDecodeKey() {
        // This is the amount SecureCipher's decodeString subtracts from each char.
        decodeKey = 133;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
