package com.drateria.sdk.fourf;

import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import com.drateria.sdk.fourf.camera.IFourFCamera;
import com.drateria.sdk.model.biometrics.persistence.ITemplatesStorage;
import com.drateria.sdk.model.biometrics.persistence.impl.BytesTemplatesStorage;
import com.drateria.sdk.model.data.persistence.IKVStore;
import com.drateria.sdk.model.data.persistence.impl.InMemoryKVStore;
import com.drateria.sdk.support.BiometricBaseActivity;
import java.lang.reflect.Method;
import app.reflect.IntTriple;
import reflect.MethodLookup;

public abstract class FourFBiometricsActivity extends BiometricBaseActivity {

    private static short[] shortTable;
    private static final String SUFFIX_USE_FOURF_LIVENESS = "_useFourFLiveness";
    private static int decodeKey;
    private static final byte[] nameBytes = {};
    private static final int nameOffset;
    // counters advanced while decoding
    private static int decodeCounter;
    private static int decodeMirror;
    private static final byte[] auxBytes;
    private static final int auxOffset;
    private static final byte[] extraBytes;
    private static final int extraOffset;
    // counters advanced during static initialization
    private static int initCounter;
    private static int initMirror;
    // counters advanced by the accessors and instance methods
    private static int accessCounter;
    private static int accessMirror;
    private static int primarySeed;
    private static int secondarySeed;
    private static int tertiarySeed;
    private static byte[] seedBytes;

    private ResponseCallbacks mCallbacks;
    private IFourFCamera mCamera;
    private FourFUIWrapper mFourFUI;
    private Handler mMainHandler;
    private IKVStore mPersistence;
    private FourFRequestOptions mRequestOptions;

    // needed during recognize
    private ITemplatesStorage mStorage;

    static {
        nameOffset = 22;
        decodeCounter = 0;
        decodeMirror = 1;
        auxBytes = new byte[]{};
        auxOffset = 176;
        extraBytes = new byte[]{};
        extraOffset = 252;
        initCounter = 0;
        initMirror = 1;
        accessCounter = 0;
        accessMirror = 1;
        initTables();
        primarySeed = -730130273;
        secondarySeed = -1355977470;
        tertiarySeed = -1540756028;
        seedBytes = new byte[]{};
        int step = initCounter + 115;
        initMirror = step % 128;
        if (step % 2 == 0) {
            int trap = 50 / 0;
        }
    }

    static void kickOffFourFOf(FourFBiometricsActivity activity) {
        int zero = 2 % 2;
        int step = accessCounter + 111;
        accessMirror = step % 128;
        int parity = step % 2;
        activity.kickOffFourF();
        int nextStep = accessMirror + 85;
        accessCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 51 / 0;
        }
    }

    static void finishActivityWithErrorOf(FourFBiometricsActivity activity, String s, FourFUIInterface.FourFFinishReason reason) {
        int zero = 2 % 2;
        int step = accessCounter + 67;
        accessMirror = step % 128;
        int parity = step % 2;
        activity.finishActivityWithError(s, reason);
        int nextStep = accessCounter + 121;
        accessMirror = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    static ITemplatesStorage storageOf(FourFBiometricsActivity activity) {
        int zero = 2 % 2;
        int counter = accessMirror;
        int step = counter + 5;
        accessCounter = step % 128;
        int parity = step % 2;
        ITemplatesStorage mStorage = activity.mStorage;
        if (parity != 0) {
            throw null;
        }
        counter += 19;
        accessCounter = counter % 128;
        int nextParity = counter % 2;
        return mStorage;
    }

    static ITemplatesStorage assignStorage(FourFBiometricsActivity activity, ITemplatesStorage mStorage) {
        int zero = 2 % 2;
        int step = accessMirror + 45;
        accessCounter = step % 128;
        int parity = step % 2;
        activity.mStorage = mStorage;
        if (parity != 0) {
            throw null;
        }
        return mStorage;
    }

    static ITemplatesStorage openTemplateStoreOf(FourFBiometricsActivity activity) {
        int zero = 2 % 2;
        int step = accessMirror + 1;
        accessCounter = step % 128;
        if (step % 2 != 0) {
            activity.openTemplateStore();
            ((Object) null).hashCode();
            throw null;
        }
        return activity.openTemplateStore();
    }

    static FourFUIWrapper fourFUIOf(FourFBiometricsActivity activity) {
        int zero = 2 % 2;
        int step = accessMirror + 113;
        int counter = accessCounter = step % 128;
        int parity = step % 2;
        FourFUIWrapper mFourFUI = activity.mFourFUI;
        int nextStep = counter + 19;
        accessMirror = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 92 / 0;
        }
        return mFourFUI;
    }

    static IFourFCamera cameraOf(FourFBiometricsActivity activity) {
        int zero = 2 % 2;
        int step = accessCounter + 33;
        int counter = step % 128;
        accessMirror = counter;
        int parity = step % 2;
        IFourFCamera mCamera = activity.mCamera;
        if (parity == 0) {
            throw null;
        }
        counter += 125;
        accessCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return mCamera;
    }

    static IFourFCamera assignCamera(FourFBiometricsActivity activity, IFourFCamera mCamera) {
        int zero = 2 % 2;
        int step = accessCounter + 97;
        int counter = accessMirror = step % 128;
        int parity = step % 2;
        activity.mCamera = mCamera;
        int nextStep = counter + 109;
        accessCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return mCamera;
    }

    static boolean isEnrollmentOf(FourFBiometricsActivity activity) {
        int zero = 2 % 2;
        int step = accessCounter + 77;
        accessMirror = step % 128;
        int parity = step % 2;
        boolean enrollment = activity.isEnrollment();
        int nextStep = accessCounter + 27;
        accessMirror = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return enrollment;
    }

    static ResponseCallbacks callbacksOf(FourFBiometricsActivity activity) {
        int zero = 2 % 2;
        int counter = accessCounter;
        int step = counter + 9;
        accessMirror = step % 128;
        int parity = step % 2;
        ResponseCallbacks mCallbacks = activity.mCallbacks;
        int nextStep = counter + 33;
        accessMirror = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 2 / 0;
        }
        return mCallbacks;
    }

    static ResponseCallbacks assignCallbacks(FourFBiometricsActivity activity, ResponseCallbacks mCallbacks) {
        int zero = 2 % 2;
        int step = accessCounter + 85;
        int counter = step % 128;
        accessMirror = counter;
        int parity = step % 2;
        activity.mCallbacks = mCallbacks;
        if (parity == 0) {
            throw null;
        }
        counter += 85;
        accessCounter = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return mCallbacks;
    }

    static boolean isExportOf(FourFBiometricsActivity activity) {
        int zero = 2 % 2;
        int step = accessCounter + 23;
        accessMirror = step % 128;
        int parity = step % 2;
        boolean export = activity.isExport();
        int nextStep = accessMirror + 73;
        accessCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return export;
    }

    static boolean isAuthenticationOf(FourFBiometricsActivity activity) {
        int zero = 2 % 2;
        int step = accessMirror + 27;
        accessCounter = step % 128;
        int parity = step % 2;
        boolean authentication = activity.isAuthentication();
        int nextStep = accessCounter + 71;
        accessMirror = nextStep % 128;
        int nextParity = nextStep % 2;
        return authentication;
    }

    static boolean isEnrollExportOf(FourFBiometricsActivity activity) {
        int zero = 2 % 2;
        int step = accessMirror + 121;
        accessCounter = step % 128;
        if (step % 2 != 0) {
            activity.isEnrollExport();
            ((Object) null).hashCode();
            throw null;
        }
        return activity.isEnrollExport();
    }

    static Handler mainHandlerOf(FourFBiometricsActivity activity) {
        int zero = 2 % 2;
        int counter = accessCounter;
        int step = counter + 73;
        accessMirror = step % 128;
        int parity = step % 2;
        Handler mMainHandler = activity.mMainHandler;
        int nextStep = counter + 115;
        accessMirror = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 83 / 0;
        }
        return mMainHandler;
    }

    private ITemplatesStorage openTemplateStore() {
        int zero = 2 % 2;
        BytesTemplatesStorage storage = new BytesTemplatesStorage("", mPersistence);
        int step = accessCounter + 119;
        accessMirror = step % 128;
        int parity = step % 2;
        return storage;
    }

    protected IKVStore openStorage() {
        int zero = 2 % 2;
        InMemoryKVStore store = new InMemoryKVStore();
        int step = accessMirror + 69;
        accessCounter = step % 128;
        int parity = step % 2;
        return store;
    }

    protected boolean isUsingFourFLiveness() {
        int zero = 2 % 2;
        // order is important!
        // the value from RequestOptions is always taken first, even if it is set to false.
        // if RequestOptions is not set, then we fallback on the global value set in ExportConfig.
        // if ExportConfig is not set, then check if a value was saved in the persistence store
        if (mRequestOptions != null) {
            int step = accessCounter + 109;
            accessMirror = step % 128;
            int parity = step % 2;
            boolean enableLiveness = mRequestOptions.isEnableLiveness();
            int nextStep = accessCounter + 91;
            accessMirror = nextStep % 128;
            if (nextStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return enableLiveness;
        } else {
            if (ExportConfig.getUseLiveness()) {
                return true;
            }

            if (mPersistence != null && mPersistence.contains("4F_useFourFLiveness")) {
                byte[] use = mPersistence.read("4F_useFourFLiveness");
                if (use != null && use.length > 0) {
                    return Boolean.parseBoolean(new String(use));
                }
            }
            return false;
        }
    }

    protected String getLivenessFactor() {
        int zero = 2 % 2;
        int counter = accessCounter;
        int step = counter + 105;
        accessMirror = step % 128;
        int parity = step % 2;
        // order is important!
        // the value from RequestOptions is taken first when it is set.
        // if RequestOptions is not set, then we fallback on the global value set in ExportConfig.
        if (mRequestOptions != null) {
            counter += 113;
            accessMirror = counter % 128;
            if (counter % 2 == 0) {
                mRequestOptions.getLivenessFactor();
                ((Object) null).hashCode();
                throw null;
            }
            return mRequestOptions.getLivenessFactor() == null
                    ? ExportConfig.getLivenessFactor()
                    : String.valueOf(mRequestOptions.getLivenessFactor());
        }
        return ExportConfig.getLivenessFactor();
    }

    // Decodes an obfuscated char array into a string and stores it in out[0].
    private static void decodeChars(char[] input, int offset, int length, int rotation, boolean reverse, Object[] out) {
        try {
            int zero = 2 % 2;
            IntTriple cursor = new IntTriple();
            char[] result = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                cursor.value = input[cursor.index];
                result[cursor.index] = (char) (offset + cursor.value);
                int position = cursor.index;
                char current = result[position];
                int key = FourFBiometricsActivity.decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    Object method = MethodLookup.find(590080652);
                    if (method == null) {
                        int first = 447 - TextUtils.indexOf("", '0', 0);
                        int second = Color.argb(0, 0, 0, 0) + 6;
                        char third = (char) (Color.green(0) + 59491);
                        byte one = (byte) 1;
                        byte none = (byte) (one - 1);
                        method = MethodLookup.resolve(first, second, third, -1656254702, false, lookupName(one, none, (byte) none),
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[position] = charValue;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = MethodLookup.find(-490233314);
                    if (method == null) {
                        int first = Color.argb(0, 0, 0, 0) + 508;
                        int second = AndroidCharacter.getMirror('0') - 45;
                        char third = (char) ((android.os.Process.myTid() >> 22) + 22441);
                        byte none = (byte) 0;
                        byte same = (byte) none;
                        method = MethodLookup.resolve(first, second, third, 1554761600, false, lookupName(none, same, (byte) same),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            if (rotation > 0) {
                cursor.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                int step = decodeCounter + 121;
                decodeMirror = step % 128;
                int parity = step % 2;
                while (cursor.index < length) {
                    int loopStep = decodeMirror + 115;
                    decodeCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    reversed[cursor.index] = result[length - cursor.index - 1];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodLookup.find(-490233314);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int first = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 507;
                            int second = -16777213 - Color.rgb(0, 0, 0);
                            char third = (char) (22441 - TextUtils.getOffsetAfter("", 0));
                            byte none = (byte) 0;
                            byte same = (byte) none;
                            method = MethodLookup.resolve(first, second, third, 1554761600, false, lookupName(none, same, (byte) same),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                result = reversed;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
