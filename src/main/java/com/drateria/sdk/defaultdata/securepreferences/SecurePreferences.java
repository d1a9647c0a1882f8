package com.drateria.sdk.defaultdata.securepreferences;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import javax.crypto.SecretKey;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public class SecurePreferences implements SharedPreferences {
    private static final String AES_TRANSFORMATION_MODE = "AES/GCM/NoPadding";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final int AUTHENTICATION_TAG_LENGTH = 128;
    private static final int BASE64_FLAGS = 2;
    private static final int BATCH_SIZE = 8192;
    private static final int IV_SIZE = 12;
    private static final String KEY_SECRET_KEY =
            "__com.drateria.sdk.preferences.secure.key__";
    private static final String RSA_TRANSFORMATION_MODE = "RSA/ECB/PKCS1Padding";
    // Mixed into every decoded character by decodeString
    private static long decodeKey;
    private static final byte[] emptyBytes = {};
    private static final int emptyBytesSeed;
    private static int frameIndexA;
    private static int frameIndexB;
    private static final byte[] extraEncodedData;
    private static final int extraEncodedDataSeed;
    private static final byte[] encodedData;
    private static final int encodedDataSeed;
    // Counters driving the opaque branch conditions below
    private static int flowStateIndex;
    private static int flowStateStep;
    private static int stateCounter;
    private static int stateIndex;
    private static char[] charBuffer;
    private final SharedPreferences mDelegate;
    private final SecretKey mSecretKey;

    static {
        emptyBytesSeed = 132;
        frameIndexA = 0;
        frameIndexB = 1;
        extraEncodedData = new byte[]{};
        extraEncodedDataSeed = 157;
        encodedData = new byte[]{};
        encodedDataSeed = 99;
        flowStateIndex = 0;
        flowStateStep = 1;
        stateCounter = 0;
        stateIndex = 1;
        initStatics();
        charBuffer = new char[]{};
        int step = flowStateStep + 25;
        flowStateIndex = step % 128;
        int stepParity = step % 2;
    }

    // Decodes the given characters through reflectively resolved helpers; the result is stored in out[0].
    private static void decodeString(int flowState, char[] chars, Object[] out) {
        try {
            int parity = 2 % 2;
            PairHolder pair = new PairHolder();
            pair.key = flowState;
            int length = chars.length;
            long[] longs = new long[length];
            pair.index = 0;
            while (pair.index < chars.length) {
                int index = pair.index;
                char c = chars[pair.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = pair;
                    args[1] = pair;
                    args[0] = (int) c;
                    Object method;
                    method = MethodLookup.getCachedMethod(-80743950);
                    if (method == null) {
                        int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 37;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = MethodLookup.resolveMethod(bitsPerPixel, 6 - (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)), (char) ((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 36909), 1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = ((Long) ((Method) method).invoke(null, args)).longValue();
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                longs[index] = longValue ^ (decodeKey ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args2 = new Object[2];
                    args2[1] = pair;
                    args2[0] = pair;
                    Object method2;
                    method2 = MethodLookup.getCachedMethod(2115236661);
                    if (method2 == null) {
                        method2 = MethodLookup.resolveMethod(29 - ExpandableListView.getPackedPositionChild(0L), 6 - View.resolveSizeAndState(0, 0, 0), (char) (ViewConfiguration.getLongPressTimeout() >> 16), -1065380181, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method2).invoke(null, args2);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            char[] decoded = new char[length];
            pair.index = 0;
            while (pair.index < chars.length) {
                int i = frameIndexB + 39;
                frameIndexA = i % 128;
                if (i % 2 != 0) {
                    decoded[pair.index] = (char) (int) longs[pair.index];

                    try {
                        Object[] args3 = new Object[2];
                        args3[1] = pair;
                        args3[0] = pair;
                        Object method3;
                        method3 = MethodLookup.getCachedMethod(2115236661);
                        if (method3 == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method3 = MethodLookup.resolveMethod(31 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), TextUtils.indexOf("", "", 0) + 6, (char) (-16777216 - (Color.rgb(0, 0, 0))), -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method3).invoke(null, args3);
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 == null) {
                            throw th2;
                        }
                        throw cause2;
                    }
                    int trap = 0 / 0;
                } else {
                    decoded[pair.index] = (char) (int) longs[pair.index];

                    try {
                        Object[] args4 = new Object[2];
                        args4[1] = pair;
                        args4[0] = pair;
                        Object method4;
                        method4 = MethodLookup.getCachedMethod(2115236661);
                        if (method4 == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method4 = MethodLookup.resolveMethod(31 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), 6 - (convertQuartSecToDecDegrees > 0.0d ? 1 : (convertQuartSecToDecDegrees == 0.0d ? 0 : -1)), (char) (Color.rgb(0, 0, 0) + 16777216), -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method4).invoke(null, args4);
                    } catch (Throwable th3) {
                        Throwable cause3 = th3.getCause();
                        if (cause3 == null) {
                            throw th3;
                        }
                        throw cause3;
                    }
                }
            }
            String s = new String(decoded);
            int finalStep = frameIndexB + 121;
            frameIndexA = finalStep % 128;
            int i2 = finalStep % 2;
            out[0] = s;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static SecurePreferences create(
            SharedPreferences preferences, String password)
            throws GeneralSecurityException, IOException {
        int parity = 2 % 2;
        SecretKey key = getOrCreateKey(preferences, password);
        SecurePreferences securePreferences = new SecurePreferences(preferences, key);
        int step = stateIndex + 107;
        stateCounter = step % 128;
        int stepParity = step % 2;
        return securePreferences;
    }

    @Deprecated
    public SecurePreferences(SharedPreferences sharedPreferences, SecretKey secretKey) {
        mDelegate = sharedPreferences;
        mSecretKey = secretKey;
    }

    @Override
    public String getString(String key, String v) {
        int parity = 2 % 2;
        int step = stateIndex + 91;
        stateCounter = step % 128;
        int stepParity = step % 2;
        String decrypted = getDecrypted(key);
        if (stepParity != 0) {
            int trap = 77 / 0;
            if (decrypted != null) {
                return decrypted;
            }
        } else if (decrypted != null) {
            return decrypted;
        }
        int nextStep = stateCounter + 31;
        stateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 10 / 0;
        }
        return v;
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> v) {
        int parity = 2 % 2;
        int step = stateCounter + 11;
        stateIndex = step % 128;
        int stepParity = step % 2;
        Set<String> encryptedSet = mDelegate.getStringSet(hashPreferenceKey(key), null);

        if (encryptedSet == null) {
            int nextStep = stateIndex + 39;
            stateCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return v;
        }

        HashSet<String> decryptedSet = new HashSet<>(encryptedSet.size());
        Iterator<String> iterator = encryptedSet.iterator();

        while (iterator.hasNext()) {
            int loopStep = stateIndex + 99;
            stateCounter = loopStep % 128;
            String encrypted = iterator.next();

            try {
                decryptedSet.add(decrypt(encrypted));
            } catch (GeneralSecurityException | IOException e) {
                StringBuilder message = new StringBuilder("Decryption failed for key=").append(key);
                throw new SecurityException(message.toString(), e);
            }

            if (loopStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        int endStep = stateCounter + 3;
        stateIndex = endStep % 128;
        int endParity = endStep % 2;
        return decryptedSet;
    }

    @Override
    public int getInt(String key, int v) {
        int parity = 2 % 2;
        String decrypted = getDecrypted(key);
        if (decrypted != null) {
            int step = stateCounter + 9;
            stateIndex = step % 128;
            if (step % 2 == 0) {
                Integer.parseInt(decrypted);
                ((Object) null).hashCode();
                throw null;
            }
            return Integer.parseInt(decrypted);
        }

        int step = stateIndex + 121;
        stateCounter = step % 128;
        int stepParity = step % 2;
        return v;
    }

    @Override
    public long getLong(String key, long v) {
        int parity = 2 % 2;
        int step = stateCounter + 121;
        stateIndex = step % 128;
        int stepParity = step % 2;
        String decrypted = getDecrypted(key);
        if (decrypted != null) {
            long parsed = Long.parseLong(decrypted);
            int nextStep = stateIndex + 121;
            stateCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return parsed;
        }
        return v;
    }

    @Override
    public float getFloat(String key, float v) {
        int parity = 2 % 2;
        String decrypted = getDecrypted(key);
        if (decrypted != null) {
            int step = stateIndex + 117;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                Float.parseFloat(decrypted);
                throw null;
            }
            return Float.parseFloat(decrypted);
        }
        int step = stateCounter + 1;
        stateIndex = step % 128;
        int stepParity = step % 2;
        return v;
    }

    @Override
    public boolean getBoolean(String key, boolean v) {
        int parity = 2 % 2;
        int step = stateCounter + 119;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            getDecrypted(key);
            throw null;
        }

        String decrypted = getDecrypted(key);
        if (decrypted != null) {
            return Boolean.parseBoolean(decrypted);
        }

        int nextStep = stateCounter + 19;
        stateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return v;
    }
}
