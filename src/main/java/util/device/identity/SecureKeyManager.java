package util.device.identity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import util.device.HexCodec;
import util.h.xz.d.DecodeState;
import util.h.xz.d.DecodeState4;

/**
 * Manages the lifecycle of a 16-byte secret that is kept encrypted in
 * {@link SecureStorage}.
 *
 * Resets the singleton on key deletion so that a subsequent call to
 * {@link #getInstance(Context)} will reinitialize cleanly.
 */
public final class SecureKeyManager {

    private static int shift;

    private static char base;

    private static char[] altTable;

    private static boolean useAltPath;

    private static int counter = 1;

    public static byte[] lookupTable = null;

    public static int count;

    private static boolean useReversePath;

    private static char[] charTable;

    private static SecureKeyManager instance;

    private static int state;

    private byte[] cachedKey = null;

    private Context context;

    static {
        count = 0;
        initCharTables();
        initByteTable();
        instance = null;
        state = (counter + 47) % 128;
    }

    private SecureKeyManager(Context context) {
        try {
            this.context = context;
            initKeyStore();
        } catch (InternalComponentException e) {
            e.getMessage();
            e.getCause().getMessage();
        }
    }

    /**
     * Returns the singleton instance, creating it if necessary. After
     * {@link #deleteKey()} resets the instance, the next call here will
     * reinitialize from scratch.
     */
    public static SecureKeyManager getInstance(Context context) {
        synchronized (SecureKeyManager.class) {
            state = (counter + 43) % 128;
            if (instance == null) {
                instance = new SecureKeyManager(context);
            }
            SecureKeyManager result = instance;
            state = (counter + 45) % 128;
            return result;
        }
    }

    private void initKeyStore() throws InternalComponentException {
        try {
            synchronized (this) {
                counter = (state + 97) % 128;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    String storeName = decryptString("",
                            16 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (byte) ((packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1) + 28)).intern();
                    Object keyStore;
                    try {
                        keyStore = Class.forName(decodeName((byte) lookupTable[59], 211, (byte) lookupTable[78]))
                                .getMethod(decodeName((byte) lookupTable[50], (short) lookupTable[35], (byte) lookupTable[13]),
                                        String.class).invoke(null, storeName);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    try {
                        Class.forName(decodeName((byte) lookupTable[59], 211, (byte) lookupTable[78]))
                                .getMethod(decodeName((byte) lookupTable[13], (short) (lookupTable[13] | 0x18), (byte) lookupTable[15]),
                                        KeyStore.LoadStoreParameter.class).invoke(keyStore, new Object[]{null});
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }

                    try {
                        float maxVolume = AudioTrack.getMaxVolume();
                        String entryName = decodeText(null,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126, null, "").intern();
                        boolean contained;
                        try {
                            contained = (Boolean) Class.forName(decodeName((byte) lookupTable[59], 211, (byte) lookupTable[78]))
                                    .getMethod(decodeName((byte) lookupTable[67], (short) (lookupTable[67] | 0xcf), (byte) lookupTable[59]),
                                            String.class).invoke(keyStore, entryName);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        if (contained) {
                            String existingName = decodeText(null, 127 - (KeyEvent.getMaxKeyCode() >> 16), null, "").intern();
                            Object existingKey;
                            try {
                                existingKey = Class.forName(decodeName((byte) lookupTable[59], 211, (byte) lookupTable[78]))
                                        .getMethod(decodeName((byte) lookupTable[50], 283, (byte) lookupTable[10]),
                                                String.class, char[].class).invoke(keyStore, existingName, null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            if (existingKey != null) {
                                // A key already exists, nothing to generate
                                return;
                            }
                        }
                    } catch (Exception ignored) {
                    }

                    String generatorName = decodeText(null, 127 - (ViewConfiguration.getTouchSlop() >> 8), null, "").intern();
                    String providerName = decryptString("",
                            15 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (byte) (MotionEvent.axisFromString("") + 29)).intern();
                    state = (counter + 117) % 128;
                    Object generator;
                    try {
                        generator = Class.forName(decodeName((byte) lookupTable[59], 172, (byte) -lookupTable[22]))
                                .getMethod(decodeName((byte) lookupTable[50], (short) lookupTable[35], (byte) lookupTable[13]),
                                        String.class, String.class).invoke(null, generatorName, providerName);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    String specName = decodeText(null, 127 - TextUtils.getCapsMode("", 0, 0), null, "").intern();
                    counter = (state + 73) % 128;
                    Object builder;
                    try {
                        builder = Class.forName(decodeName((byte) lookupTable[78], (short) (lookupTable[78] | 0x101),
                                (byte) (lookupTable[303] - 1)))
                                .getDeclaredConstructor(String.class, int.class).newInstance(specName, 3);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    String[] options = new String[]{decryptString("",
                            2 - MotionEvent.axisFromString(""),
                            (byte) (81 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern()};
                    int step = counter + 123;
                    state = step % 128;
                    if (step % 2 != 0) {
                        int unused = 4 / 2;
                    }
                    Object builderWithOptions;
                    try {
                        builderWithOptions = Class.forName(decodeName((byte) lookupTable[78], (short) (lookupTable[78] | 0x101),
                                (byte) (lookupTable[303] - 1)))
                                .getMethod(decodeName((byte) lookupTable[15], (short) -lookupTable[2], (byte) lookupTable[59]),
                                        String[].class).invoke(builder, new Object[]{options});
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    counter = (state + 33) % 128;
                    Object builderWithFlag;
                    try {
                        builderWithFlag = Class.forName(decodeName((byte) lookupTable[78], (short) (lookupTable[78] | 0x101),
                                (byte) (lookupTable[303] - 1)))
                                .getMethod(decodeName((byte) lookupTable[15], (short) (lookupTable[15] | 0x8e), (byte) lookupTable[165]),
                                        boolean.class).invoke(builderWithOptions, Boolean.FALSE);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    String[] moreOptions = {decodeText(null, Drawable.resolveOpacity(0, 0) + 127, null, "").intern()};
                    Object builderWithMoreOptions;
                    try {
                        builderWithMoreOptions = Class.forName(decodeName((byte) lookupTable[78], (short) (lookupTable[78] | 0x101),
                                (byte) (lookupTable[303] - 1)))
                                .getMethod(decodeName((byte) lookupTable[15], (short) lookupTable[18], (byte) -lookupTable[14]),
                                        String[].class).invoke(builderWithFlag, new Object[]{moreOptions});
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    Object spec;
                    try {
                        spec = Class.forName(decodeName((byte) lookupTable[78], (short) (lookupTable[78] | 0x101),
                                (byte) (lookupTable[303] - 1)))
                                .getMethod(decodeName((byte) -lookupTable[14], (short) lookupTable[52], (byte) lookupTable[305]))
                                .invoke(builderWithMoreOptions);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    counter = (state + 13) % 128;
                    try {
                        Class.forName(decodeName((byte) lookupTable[59], 172, (byte) -lookupTable[22]))
                                .getMethod(decodeName((byte) lookupTable[35], 278, (byte) lookupTable[15]),
                                        AlgorithmParameterSpec.class).invoke(generator, spec);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    try {
                        Class.forName(decodeName((byte) lookupTable[59], 172, (byte) -lookupTable[22]))
                                .getMethod(decodeName((byte) lookupTable[50], (short) (count + 2), (byte) lookupTable[13]))
                                .invoke(generator);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
                    throw new InternalComponentException(decryptString("",
                            ImageFormat.getBitsPerPixel(0) + 30,
                            (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 66)).intern(), e);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public byte[] getKeyBytes() throws InternalComponentException {
        try {
            synchronized (this) {
                counter = (state + 95) % 128;
                if (hasCachedKey()) {
                    byte[] byArray = xorWithMask(cachedKey);
                    return byArray;
                }
                try {
                    // 1: create and store a new secret, 2: decrypt the stored one
                    int mode;
                    if (SecureStorage.getInstance(this.context).hasStoredData()) {
                        mode = 2;
                    } else {
                        state = (counter + 117) % 128;
                        mode = 1;
                    }
                    String cipherName = decodeText(null,
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, null, "").intern();
                    state = (counter + 55) % 128;
                    Object cipher;
                    try {
                        cipher = Class.forName(decodeName((byte) lookupTable[59], 190, (byte) -lookupTable[47]))
                                .getMethod(decodeName((byte) lookupTable[50], (short) lookupTable[35], (byte) lookupTable[13]),
                                        String.class).invoke(null, cipherName);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    String storeName = decryptString("",
                            15 - TextUtils.indexOf("", ""),
                            (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 28)).intern();
                    int step = counter + 3;
                    state = step % 128;
                    Object keyStore;
                    try {
                        keyStore = Class.forName(decodeName((byte) lookupTable[59], 211, (byte) lookupTable[78]))
                                .getMethod(decodeName((byte) lookupTable[50], (short) lookupTable[35], (byte) lookupTable[13]),
                                        String.class).invoke(null, storeName);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    try {
                        Class.forName(decodeName((byte) lookupTable[59], 211, (byte) lookupTable[78]))
                                .getMethod(decodeName((byte) lookupTable[13], (short) (lookupTable[13] | 0x18), (byte) lookupTable[15]),
                                        KeyStore.LoadStoreParameter.class).invoke(keyStore, new Object[]{null});
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    String entryName = decodeText(null,
                            127 - (ViewConfiguration.getFadingEdgeLength() >> 16), null, "").intern();
                    state = (counter + 97) % 128;
                    Object entry;
                    try {
                        entry = Class.forName(decodeName((byte) lookupTable[59], 211, (byte) lookupTable[78]))
                                .getMethod(decodeName((byte) lookupTable[50], 283, (byte) lookupTable[10]),
                                        String.class, char[].class).invoke(keyStore, entryName, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    SecretKey key = (SecretKey) entry;
                    byte[] input;
                    if (mode != 1) {
                        // Stored layout: [ivLength, dataLength, iv..., data...]
                        byte[] stored = SecureStorage.getInstance(this.context).loadData();
                        byte ivLength = stored[0];
                        if (ivLength == 0 && stored[1] == 0) {
                            counter = (state + 115) % 128;
                            byte[] empty = this.cachedKey = new byte[0];
                            return empty;
                        }
                        byte[] byIV = new byte[ivLength];
                        for (int i = 0; i < stored[0]; i++) {
                            byIV[i] = stored[i + 2];
                        }
                        input = new byte[stored[1]];
                        for (int i = 0; i < stored[1]; i++) {
                            input[i] = stored[stored[0] + 2 + i];
                        }
                        Object paramSpec;
                        try {
                            paramSpec = Class.forName(decodeName((byte) lookupTable[59], (short) lookupTable[15],
                                    (byte) (lookupTable[15] | 0x1e)))
                                    .getDeclaredConstructor(int.class, byte[].class).newInstance(128, byIV);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        try {
                            Class<?> cipherClass = Class.forName(decodeName((byte) lookupTable[59], 190, (byte) -lookupTable[47]));
                            String initName = decodeName((byte) lookupTable[35], 278, (byte) lookupTable[15]);
                            Class<?> keyClass = Class.forName(decodeName((byte) lookupTable[59],
                                    (short) (lookupTable[59] | 0x46), (byte) -lookupTable[306]));
                            cipherClass.getMethod(initName, int.class, keyClass, AlgorithmParameterSpec.class)
                                    .invoke(cipher, 2, key, paramSpec);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    } else {
                        input = new byte[16];
                        int randomStep = counter + 77;
                        state = randomStep % 128;
                        int randomParity = randomStep % 2;
                        Random rng;
                        try {
                            if (randomParity != 0) {
                                rng = (SecureRandom) Class.forName(decodeName((byte) lookupTable[53], 85, (byte) -lookupTable[25739]))
                                        .getDeclaredConstructor()
                                        .newInstance();
                            } else {
                                rng = (SecureRandom) Class.forName(decodeName((byte) lookupTable[59], 104, (byte) -lookupTable[136]))
                                        .getDeclaredConstructor()
                                        .newInstance();
                            }
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        rng.nextBytes(input);
                        counter = (state + 99) % 128;
                        try {
                            Class<?> cipherClass = Class.forName(decodeName((byte) lookupTable[59], 190, (byte) -lookupTable[47]));
                            String initName = decodeName((byte) lookupTable[35], 278, (byte) lookupTable[15]);
                            Class<?> keyClass = Class.forName(decodeName((byte) lookupTable[59],
                                    (short) (lookupTable[59] | 0x46), (byte) -lookupTable[306]));
                            cipherClass.getMethod(initName, int.class, keyClass).invoke(cipher, 1, key);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    counter = (state + 67) % 128;
                    byte[] output;
                    try {
                        output = (byte[]) Class.forName(decodeName((byte) lookupTable[59], 190, (byte) -lookupTable[47]))
                                .getMethod(decodeName((byte) -lookupTable[47], 148, (byte) lookupTable[16]), byte[].class)
                                .invoke(cipher, new Object[]{input});
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    if (mode == 1) {
                        counter = (state + 99) % 128;
                        byte[] byIV;
                        try {
                            byIV = (byte[]) Class.forName(decodeName((byte) lookupTable[59], 190, (byte) -lookupTable[47]))
                                    .getMethod(decodeName((byte) lookupTable[50], (short) lookupTable[46], (byte) lookupTable[305]))
                                    .invoke(cipher);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        byte[] storedData = new byte[output.length + byIV.length + 2];
                        storedData[0] = (byte) byIV.length;
                        storedData[1] = (byte) output.length;
                        for (int i = 0; i < byIV.length; ++i) {
                            storedData[i + 2] = byIV[i];
                        }
                        for (int i = 0; i < output.length; ++i) {
                            storedData[byIV.length + i + 2] = output[i];
                        }
                        SecureStorage.getInstance(this.context).storeData(storedData);
                        HexCodec.bytesToHex(storedData);
                        this.cachedKey = xorWithMask(input.clone());
                        return input;
                    }
                    this.cachedKey = xorWithMask(output.clone());
                    return output;
                } catch (KeyPermanentlyInvalidatedException e) {
                    try {
                        deleteKey();
                    } catch (Exception ignored) {
                    }
                    throw new InternalComponentException(decryptString("",
                            54 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (byte) (TextUtils.getCapsMode("", 0, 0) + 22)).intern(), e);
                } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
                    throw new InternalComponentException(decodeText(null,
                            127 - ExpandableListView.getPackedPositionGroup(0L), null, "").intern(), e);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void deleteKey() {
        try {
            synchronized (this) {
                state = (counter + 83) % 128;
                this.cachedKey = null;
                SecureStorage.getInstance(this.context).clear();
                try {
                    String storeName = decryptString("",
                            (ViewConfiguration.getTouchSlop() >> 8) + 15,
                            (byte) (28 - (android.os.Process.myTid() >> 22))).intern();
                    counter = (state + 113) % 128;
                    Object keyStore;
                    try {
                        keyStore = Class.forName(decodeName((byte) lookupTable[59], 211, (byte) lookupTable[78]))
                                .getMethod(decodeName((byte) lookupTable[50], (short) lookupTable[35], (byte) lookupTable[13]),
                                        String.class).invoke(null, storeName);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    try {
                        Class.forName(decodeName((byte) lookupTable[59], 211, (byte) lookupTable[78]))
                                .getMethod(decodeName((byte) lookupTable[13], (short) (lookupTable[13] | 0x18), (byte) lookupTable[15]),
                                        KeyStore.LoadStoreParameter.class).invoke(keyStore, new Object[]{null});
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    String entryName = decodeText(null, 127 - TextUtils.getCapsMode("", 0, 0), null, "").intern();
                    counter = (state + 115) % 128;
                    boolean contained;
                    try {
                        contained = (Boolean) Class.forName(decodeName((byte) lookupTable[59], 211, (byte) lookupTable[78]))
                                .getMethod(decodeName((byte) lookupTable[67], (short) (lookupTable[67] | 0xcf), (byte) lookupTable[59]),
                                        String.class).invoke(keyStore, entryName);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    if (contained) {
                        int step = counter + 111;
                        state = step % 128;
                        int parity = step % 2;
                        String value = decodeText(null,
                                parity != 0 ? 81 >> ViewConfiguration.getMaximumDrawingCacheSize() / 53
                                        : (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, null,
                                "").intern();
                        try {
                            Class.forName(decodeName((byte) lookupTable[59], 211, (byte) lookupTable[78]))
                                    .getMethod(decodeName((byte) -lookupTable[47], (short) -lookupTable[77], (byte) lookupTable[13]),
                                            String.class).invoke(keyStore, value);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException ignored) {
                }
                instance = null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private boolean hasCachedKey() {
        int value = (counter + 99) % 128;
        state = value;
        if (this.cachedKey != null) {
            return true;
        }
        value += 67;
        counter = value % 128;
        return false;
    }

    private byte[] xorWithMask(byte[] data) {
        int length = data.length;
        byte[] result = new byte[length];
        // XOR with a constant mask
        byte[] mask = HexCodec.hexToBytes(decodeText(null, 126 - TextUtils.indexOf("", '0', 0), null, "").intern());
        for (int i = 0; i < length; i++) {
            state = (counter + 25) % 128;
            result[i] = (byte) (data[i] ^ mask[i]);
            state = (counter + 91) % 128;
        }
        return result;
    }

    public static boolean isAvailable() {
        try {
            state = (counter + 49) % 128;
            try {
                int length = 15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                String value = decryptString("", length,
                        (byte) (28 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                        .intern();
                counter = (state + 35) % 128;
                Object keyStore;
                try {
                    keyStore = Class.forName(decodeName((byte) lookupTable[59], 211, (byte) lookupTable[78]))
                            .getMethod(decodeName((byte) lookupTable[50], (short) lookupTable[35], (byte) lookupTable[13]),
                                    String.class).invoke(null, value);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                try {
                    Class.forName(decodeName((byte) lookupTable[59], 211, (byte) lookupTable[78]))
                            .getMethod(decodeName((byte) lookupTable[13], (short) (lookupTable[13] | 0x18), (byte) lookupTable[15]),
                                    KeyStore.LoadStoreParameter.class).invoke(keyStore, new Object[]{null});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                String value1 = decodeText(null, KeyEvent.keyCodeFromString("") + 127, null, "").intern();
                state = (counter + 51) % 128;

                boolean contained;
                try {
                    contained = (Boolean) Class.forName(decodeName((byte) lookupTable[59], 211, (byte) lookupTable[78]))
                            .getMethod(decodeName((byte) lookupTable[67], (short) (lookupTable[67] | 0xcf), (byte) lookupTable[59]),
                                    String.class).invoke(keyStore, value1);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                if (!contained) {
                    return false;
                }

                String value2 = decodeText(null, Color.argb(0, 0, 0, 0) + 127, null, "").intern();
                counter = (state + 63) % 128;

                Object entry;
                try {
                    entry = Class.forName(decodeName((byte) lookupTable[59], 211, (byte) lookupTable[78]))
                            .getMethod(decodeName((byte) lookupTable[50], 283, (byte) lookupTable[10]),
                                    String.class, char[].class).invoke(keyStore, value2, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                if (entry != null) {
                    state = (counter + 17) % 128;
                    return true;
                }
                return false;
            } catch (Exception ignored) {
                return false;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes a string by pair substitution over charTable
    private static String decryptString(String encoded, int length, byte key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            char[] table = SecureKeyManager.charTable;
            char size = base;
            char[] out = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
                pairEnd = length - 1;
                out[pairEnd] = (char) (chars[pairEnd] - key);
            } else {
                pairEnd = length;
            }
            if (pairEnd > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < pairEnd) {
                    DecodeState.first = chars[DecodeState.index];
                    DecodeState.second = chars[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        out[DecodeState.index] = (char) (DecodeState.first - key);
                        out[DecodeState.index + 1] = (char) (DecodeState.second - key);
                    } else {
                        DecodeState.firstRow = DecodeState.first / size;
                        DecodeState.firstCol = DecodeState.first % size;
                        DecodeState.secondRow = DecodeState.second / size;
                        DecodeState.secondCol = DecodeState.second % size;
                        if (DecodeState.firstCol == DecodeState.secondCol) {
                            DecodeState.firstRow = (DecodeState.firstRow + size - 1) % size;
                            DecodeState.secondRow = (DecodeState.secondRow + size - 1) % size;
                            out[DecodeState.index] = table[DecodeState.firstRow * size + DecodeState.firstCol];
                            out[DecodeState.index + 1] = table[DecodeState.secondRow * size + DecodeState.secondCol];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            DecodeState.firstCol = (DecodeState.firstCol + size - 1) % size;
                            DecodeState.secondCol = (DecodeState.secondCol + size - 1) % size;
                            out[DecodeState.index] = table[DecodeState.firstRow * size + DecodeState.firstCol];
                            out[DecodeState.index + 1] = table[DecodeState.secondRow * size + DecodeState.secondCol];
                        } else {
                            out[DecodeState.index] = table[DecodeState.firstRow * size + DecodeState.secondCol];
                            out[DecodeState.index + 1] = table[DecodeState.secondRow * size + DecodeState.firstCol];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                out[i] ^= 0x359a;
            }
            result = new String(out);
        }
        return result;
    }

    // Decodes a string in reverse order through altTable
    private static String decodeText(int[] codes, int offset, String encoded, String encodedBytes) {
        try {
            byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (DecodeState4.lock) {
                char[] table = SecureKeyManager.altTable;
                int tableShift = SecureKeyManager.shift;
                if (SecureKeyManager.useAltPath) {
                    char[] decoded = new char[DecodeState4.length = bytes.length];
                    DecodeState4.index = 0;
                    while (DecodeState4.index < DecodeState4.length) {
                        decoded[DecodeState4.index] = (char) (table[bytes[DecodeState4.length - 1 - DecodeState4.index] + offset] - tableShift);
                        DecodeState4.index++;
                    }
                    return new String(decoded);
                }
                if (SecureKeyManager.useReversePath) {
                    char[] decoded = new char[DecodeState4.length = chars.length];
                    DecodeState4.index = 0;
                    while (DecodeState4.index < DecodeState4.length) {
                        decoded[DecodeState4.index] = (char) (table[chars[DecodeState4.length - 1 - DecodeState4.index] - offset] - tableShift);
                        DecodeState4.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecodeState4.length = codes.length];
                DecodeState4.index = 0;
                while (DecodeState4.index < DecodeState4.length) {
                    decoded[DecodeState4.index] = (char) (table[codes[DecodeState4.length - 1 - DecodeState4.index] - offset] - tableShift);
                    DecodeState4.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static void initCharTables() {
        SecureKeyManager.charTable = new char[]{};
        SecureKeyManager.base = '\u0006';
        SecureKeyManager.shift = 93;
        SecureKeyManager.altTable = new char[]{};
        SecureKeyManager.useAltPath = true;
        SecureKeyManager.useReversePath = true;
    }

    static void initByteTable() {
        int value = counter = (state + 53) % 128;
        SecureKeyManager.lookupTable = new byte[]{};
        SecureKeyManager.count = 112;
        state = (value + 99) % 128;
    }

    // Decodes a name from a running difference over lookupTable
    private static String decodeName(short seed, int offset, int length) {
        byte[] table = SecureKeyManager.lookupTable;
        int value = 287 - offset;
        byte[] out = new byte[length + 4];
        int last = length + 3;
        decode: {
            int tableIndex;
            int delta;
            int outIndex;
            if (table == null) {
                tableIndex = value;
                delta = last;
                outIndex = 0;
            } else {
                outIndex = 0;
                tableIndex = value;
                value = 115 - seed;
                out[outIndex] = (byte) value;
                if (outIndex == last) {
                    break decode;
                }
                outIndex++;
                delta = table[tableIndex];
            }
            while (true) {
                value = value + -delta - 3;
                tableIndex++;
                state = (counter + 31) % 128;
                out[outIndex] = (byte) value;
                if (outIndex == last) {
                    break;
                }
                outIndex++;
                delta = table[tableIndex];
            }
        }
        String result = new String(out, 0);
        state = (counter + 109) % 128;
        return result;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
