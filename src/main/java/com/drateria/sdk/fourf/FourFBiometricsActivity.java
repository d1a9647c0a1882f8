/*
 * Abstract base activity that runs a FourF biometric session and keeps its collaborators in
 * instance fields: response callbacks, camera, UI wrapper, main-thread handler, key-value
 * persistence, per-request options and a template storage. Package-level static accessors such as
 * storageOf, assignCamera or kickOffFourFOf let other classes in the package read or replace those
 * private fields and call private or protected methods on a given instance. Liveness settings are
 * resolved per request first, then from the global ExportConfig, then from persisted data.
 * Authentication either goes to the SDK's matcher or is matched locally against the stored
 * gallery, which may then be rewritten. Error exits set an error result, send an analytics event
 * and dismiss the UI, while back presses and pauses request a cancel instead.
 */
package com.drateria.sdk.fourf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.appcompat.app.AlertDialog;
import com.drateria.sdk.analytics.Analytics;
import com.drateria.sdk.fourf.camera.IFourFCamera;
import com.drateria.sdk.model.biometrics.persistence.ITemplatesStorage;
import com.drateria.sdk.model.biometrics.persistence.impl.BytesTemplatesStorage;
import com.drateria.sdk.model.data.DataHolder;
import com.drateria.sdk.model.data.persistence.IKVStore;
import com.drateria.sdk.model.data.persistence.impl.InMemoryKVStore;
import com.drateria.sdk.model.domain.BiometricsResult;
import com.drateria.sdk.support.BiometricBaseActivity;
import java.io.IOException;
import java.lang.reflect.Method;
import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * Generic activity that performs biometric operations using FourF library
 */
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

    /**
     * Written only through assignCallbacks and read only through callbacksOf; nothing else in this
     * class uses it.
     */
    private ResponseCallbacks mCallbacks;
    /**
     * Camera used by the session; set by assignCamera and read by cameraOf, and stays null until
     * assignCamera runs.
     */
    private IFourFCamera mCamera;
    /**
     * UI wrapper that finish(reason) dismisses; it must be set before any error or finish path
     * runs, or the dismiss call throws a NullPointerException.
     */
    private FourFUIWrapper mFourFUI;
    /**
     * Handler exposed to package classes only through mainHandlerOf; this class never posts to it
     * itself.
     */
    private Handler mMainHandler;
    /**
     * Backing key-value store shared by openTemplateStore and the persisted liveness flag; both
     * read whatever instance this field holds at call time.
     */
    private IKVStore mPersistence;
    /**
     * Per-request overrides; when non-null they take priority over ExportConfig in
     * isUsingFourFLiveness and getLivenessFactor.
     */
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

    /**
     * Lets package classes start the FourF flow on a given activity by calling its kickOffFourF.
     */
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

    /**
     * Routes to the private finishActivityWithError, so package classes can end the session with
     * an error result, an analytics event and a dismissed UI in one call.
     */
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

    /**
     * Returns the field as it stands, which is null until matchAuthentication or assignStorage has
     * set it.
     */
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

    /**
     * Stores the value and returns that same value, so a caller can assign and use it in one
     * expression.
     */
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

    /**
     * Builds a new storage wrapper on every call and does not keep it in mStorage; a caller that
     * needs later access through storageOf must pass the result to assignStorage.
     */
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

    /**
     * Read-only access to the UI wrapper for package classes; returns null if it has not been set.
     */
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

    /**
     * Read-only access to the camera field; returns null before assignCamera has run.
     */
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

    /**
     * Replaces the camera field and returns the new value for chaining.
     */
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

    /**
     * Exposes the protected isEnrollment check so package classes can branch on the operation
     * type.
     */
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

    /**
     * Returns the stored callbacks without copying them; callers share the same instance.
     */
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

    /**
     * Replaces the callbacks field and returns the new value for chaining.
     */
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

    /**
     * Exposes the protected isExport check to package classes.
     */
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

    /**
     * Exposes the protected isAuthentication check to package classes.
     */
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

    /**
     * Exposes the protected isEnrollExport check to package classes.
     */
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

    /**
     * Returns the activity's main handler for package classes that need to post work to it.
     */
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

    /**
     * Wraps the current mPersistence in a BytesTemplatesStorage with an empty first argument; if
     * mPersistence is still null, the null is passed straight into the wrapper.
     */
    private ITemplatesStorage openTemplateStore() {
        int zero = 2 % 2;
        BytesTemplatesStorage storage = new BytesTemplatesStorage("", mPersistence);
        int step = accessCounter + 119;
        accessMirror = step % 128;
        int parity = step % 2;
        return storage;
    }

    /**
     * Protected hook that returns a new in-memory store on each call, so nothing is kept between
     * calls; a subclass can override it to supply a different IKVStore.
     */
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
            // Only a true global value returns here; a false value does not end the lookup but
            // falls through to the persisted flag.
            if (ExportConfig.getUseLiveness()) {
                return true;
            }

            // Both the contains check and the read use the same literal key; a store without that
            // key, a null result or an empty byte array all give false.
            if (mPersistence != null && mPersistence.contains("4F_useFourFLiveness")) {
                byte[] use = mPersistence.read("4F_useFourFLiveness");
                if (use != null && use.length > 0) {
                    // Boolean.parseBoolean accepts "true" in any letter case; any other text, such
                    // as "yes" or "1", gives false. The bytes are turned into text with the
                    // platform default charset.
                    return Boolean.parseBoolean(new String(use));
                }
            }
            return false;
        }
    }

    /**
     * Returns the liveness factor as text: the request's own factor when the options exist and
     * hold one, otherwise the ExportConfig value.
     */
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
            // A request with options but a null factor still falls back to ExportConfig; a
            // non-null factor is turned into text with String.valueOf, so a value of 50 becomes
            // "50".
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
            // The cursor holds the loop index, the current raw value and the rotation shift, and
            // it is handed as an argument to the reflective helper calls below.
            IntTriple cursor = new IntTriple();
            char[] result = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                // Each output char starts as the input char plus offset and is then replaced by
                // the result of a reflectively resolved static method that takes that int and
                // decodeKey.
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
                    // The helper Method is fetched by a numeric id; when find returns null,
                    // MethodLookup.resolve is called with the given parameter types to obtain it.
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
                    // Method.invoke wraps exceptions thrown by the target, so the cause, when
                    // present, is rethrown to show the target's own exception instead of the
                    // wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[position] = charValue;
                // The while loop never changes cursor.index itself, so it depends on this helper
                // call, which receives the cursor, to move the index forward.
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
            // Rotates the result left by rotation places through a copy; for example "abcde" with
            // rotation 2 becomes "cdeab". A rotation larger than length makes System.arraycopy
            // throw.
            if (rotation > 0) {
                cursor.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift);
            }
            // Reverses the rotated chars, so reversal always happens after rotation; as in the
            // first loop, the index moves forward only through the reflective helper call.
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
            // The result goes into the one-element out array instead of a return value; the caller
            // reads it from out[0].
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static int flowState = 0;

    private static int flowStateAlt = 1;

    /**
     * Ends the session with an error: fills the result Intent, sets the result, sends an analytics
     * event whose name is built at run time, and then dismisses the UI through finish(reason).
     */
    private void finishActivityWithError(String errorMessage, FourFUIInterface.FourFFinishReason finishReason) {
        try {
            int parity = 2 % 2;
            Intent returnIntent = new Intent();
            returnIntent.putExtra("com.drateria.sdk.authenticator.ERROR_CODE", finishReason.getCode());
            returnIntent.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", errorMessage);
            // Integer.MIN_VALUE is used as the result code, which is different from both RESULT_OK
            // and RESULT_CANCELED, so the caller can tell an error exit apart from them.
            setResult(Integer.MIN_VALUE, returnIntent);
            float complexToFloat = TypedValue.complexToFloat(0);
            int textIndex = -44 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            // The names of the classes and methods used below are decoded at runtime
            char[] classNameChars = {};
            // The application Context is obtained through ActivityThread.currentApplication by
            // reflection instead of from this activity. Several arguments below depend on app
            // resource strings, targetSdkVersion, the package name and system values, so changing
            // those resources changes what decodeString produces.
            int classNameStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.isp_bill_translated).substring(3, 4).length() + 266;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int classNameCount = 27 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int classNameKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5;
            Object[] classNameOut;
            Object[] classNameResult = classNameOut = new Object[1];
            decodeString(classNameChars, classNameStart, classNameCount, classNameKey, true, classNameOut);
            // Class.forName throws if the decoded name does not match a loadable class; that
            // exception reaches the outer catch and is passed to sneakyRethrow.
            Class<?> contextHolderClass = Class.forName((String) classNameResult[0]);
            char[] methodNameChars = {};
            int methodNameStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.exo_track_resolution).substring(0, 4).length() + 270;
            int methodNameCount = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 18;
            int methodNameKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.drateria_fourf_continue).substring(3, 4).length() + 9;
            Object[] methodNameOut = new Object[1];
            decodeString(methodNameChars, methodNameStart, methodNameCount, methodNameKey, true, methodNameOut);
            // textSeed depends on a Context obtained from the method named by the second
            // decodeString result, so that class and method must both resolve before the event
            // name can be built.
            int textSeed = -2069263789 + ((Context) contextHolderClass.getMethod((String) methodNameOut[0]).invoke(null, null))
                    .getApplicationContext().getResources().getString(app.com.brd.R.string.log_out).substring(3, 4).length();
            short textShift = (short) (KeyEvent.keyCodeFromString("") + 21);
            char[] classNameChars2 = {};
            int classNameStart2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.qr_settings_translated).substring(0, 3).length() + 264;
            int classNameCount2 = 26 - View.MeasureSpec.getSize(0);
            float maxVolume = AudioTrack.getMaxVolume();
            int classNameKey2 = 6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] classNameOut2 = new Object[1];
            decodeString(classNameChars2, classNameStart2, classNameCount2, classNameKey2, true, classNameOut2);
            Class<?> secondContextHolderClass = Class.forName((String) classNameOut2[0]);
            char[] methodNameChars2 = {};
            int methodNameStart2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(app.com.brd.R.string.profile)
                    .substring(0, 7).length() + 267;
            int methodNameCount2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.mobile_postpaid_bill_translated).substring(6, 7).codePointAt(0) - 14;
            int methodNameKey2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 1;
            Object[] methodNameOut2 = new Object[1];
            decodeString(methodNameChars2, methodNameStart2, methodNameCount2, methodNameKey2, true, methodNameOut2);
            byte textMask = (byte) (((Context) secondContextHolderClass.getMethod((String) methodNameOut2[0]).invoke(null, null))
                    .getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.mtrl_picker_range_header_only_start_selected)
                    .substring(0, 4).length() - 4);
            char[] classNameChars3 = {};
            int classNameStart3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.forgot_password).substring(0, 16).codePointAt(12) + 156;
            int classNameCount3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.drateria_fourf_hand).substring(1, 2).length() + 25;
            int classNameKey3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(app.com.brd.R.string.ok)
                    .substring(0, 1).codePointAt(0) - 74;
            Object[] classNameOut3 = new Object[1];
            decodeString(classNameChars3, classNameStart3, classNameCount3, classNameKey3, true, classNameOut3);
            Class<?> thirdContextHolderClass = Class.forName((String) classNameOut3[0]);
            char[] methodNameChars3 = {};
            int methodNameStart3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.drateria_fourf_name).substring(0, 2).codePointAt(0) + 222;
            int methodNameCount3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 18;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int methodNameKey3 = 11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] methodNameOut3 = new Object[1];
            decodeString(methodNameChars3, methodNameStart3, methodNameCount3, methodNameKey3, true, methodNameOut3);
            ((Context) thirdContextHolderClass.getMethod((String) methodNameOut3[0]).invoke(null, null)).getApplicationContext();
            int textKey = "Last Three Months".codePointAt(2) - 184844549;
            Object[] textOut;
            Object[] textResult = textOut = new Object[1];
            // decodeText builds the analytics event name from the values gathered above and writes
            // it to textOut[0], which textResult refers to.
            decodeText(textIndex, textSeed, textShift, textMask, textKey, textOut);
            // The event is sent with the caller's message and before the UI is dismissed, so it is
            // recorded for every error path that reaches this point.
            Analytics.send("", ((String) textResult[0]).intern(), errorMessage);
            // Calls this class's finish(reason) overload, which only dismisses the FourF UI; the
            // Activity's own finish() is not called here.
            finish(finishReason);
            int next = flowState + 1;
            flowStateAlt = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            // Every checked exception from the reflective lookups is passed to sneakyRethrow,
            // which is how the method compiles without declaring any.
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Dismisses the FourF UI with the given reason
     * @param finishReason the reason passed to the UI
     */
    public void finish(FourFUIInterface.FourFFinishReason finishReason) {
        int parity = 2 % 2;
        int next = flowState + 31;
        flowStateAlt = next % 128;
        if (next % 2 == 0) {
            mFourFUI.dismiss(finishReason);
            throw null;
        }
        // This overload differs from Activity.finish(): it only asks the UI wrapper to dismiss
        // with the given reason and leaves ending the activity to that wrapper's flow.
        mFourFUI.dismiss(finishReason);
        int after = flowStateAlt + 15;
        flowState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns whether the captured result matches the enrolled data. When the SDK has a biometric
     * matcher, the whole decision is left to it and local storage is not touched.
     */
    protected boolean matchAuthentication(BiometricsResult<?> bioResult) throws IOException {
        int parity = 2 % 2;
        if (mVeridiumSDK.getBiometricMatcher() != null) {
            boolean matchBiometrics = mVeridiumSDK.getBiometricMatcher().matchBiometrics(bioResult);
            int next = flowStateAlt + 63;
            flowState = next % 128;
            int branch = next % 2;
            return matchBiometrics;
        }
        // The probe is the first output; a result with no outputs throws
        // ArrayIndexOutOfBoundsException here.
        byte[] probe = bioResult.getOutputs()[0];

        // mStorage is replaced with a new wrapper over the current persistence, and that is the
        // instance storageOf later returns.
        mStorage = openTemplateStore();
        // Only slot 0 of the restored gallery is matched; an empty gallery makes the next line
        // throw, and IOException from restore propagates to the caller.
        byte[][] gallery = mStorage.restore();

        FourFIntegrationWrapper.BioMatchRes bioMatchRes = FourFIntegrationWrapper.bioMatch(probe, gallery[0]);

        if (bioMatchRes.authorized) {
            // An updated template replaces the gallery with a three-slot array whose last two
            // slots are empty, and only the new slot 0 is written back to storage.
            if (bioMatchRes.updatedGallery.length > 0) {
                int next = flowState + 65;
                flowStateAlt = next % 128;
                int branch = next % 2;
                gallery = new byte[][]{bioMatchRes.updatedGallery, new byte[0], new byte[0]};

                //Store the new Template in Template Store
                mStorage.store(new byte[][]{gallery[0]});
            }
            // Runs for every authorized match, updated or not, and stores the whole gallery in
            // DataHolder under an empty biometric UID.
            DataHolder.getInstance().setDataForBiometricUID("", gallery);
        }

        boolean result = bioMatchRes.authorized;
        int next = flowStateAlt + 101;
        flowState = next % 128;
        int branch = next % 2;
        return result;
    }


    /**
     * super.onBackPressed is not called, so the back key does not finish the activity directly; it
     * only requests a cancel of the FourF flow.
     */
    @Override
    public void onBackPressed() {
        int parity = 2 % 2;
        int next = flowStateAlt + 87;
        flowState = next % 128;
        int branch = next % 2;
        FourFUIIntegrationWrapper.requestCancel();
        if (branch != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The cancel is requested before super.onPause, so leaving the screen aborts a capture in
     * progress.
     */
    @Override
    public void onPause() {
        int parity = 2 % 2;
        int next = flowStateAlt + 117;
        flowState = next % 128;
        int branch = next % 2;
        FourFUIIntegrationWrapper.requestCancel();
        super.onPause();
        int after = flowState + 75;
        flowStateAlt = after % 128;
        int afterBranch = after % 2;
    }

    /**
     * Shows a dialog that cannot be cancelled and asks the user which hand or hands to enroll.
     * Each choice sets the ExportConfig capture mode and then runs onFingerSetSelected; the Cancel
     * button finishes the activity without running it.
     */
    protected void showEnrollmentHandSection(Runnable onFingerSetSelected) {
        int parity = 2 % 2;
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(R.layout.drateria_fourf_dialog_content_hand_selector)
                .setNegativeButton(R.string.drateria_fourf_cancel, (dialogInterface, which) -> {
                    int clickParity = 2 % 2;
                    int next = flowState + 53;
                    flowStateAlt = next % 128;
                    int branch = next % 2;
                    dialogInterface.dismiss();
                    // Result code 0 is RESULT_CANCELED, so the caller sees a plain cancel and not
                    // the error code used by finishActivityWithError.
                    setResult(0);
                    finish();
                })
                .setCancelable(false)
                .show();
        // findViewById on the dialog works only after show() has inflated its content view, which
        // is why the listeners are attached after the builder chain.
        dialog.findViewById(R.id.rl_leftHandOnly).setOnClickListener(view -> {
            int clickParity = 2 % 2;
            int next = flowState + 25;
            flowStateAlt = next % 128;
            int branch = next % 2;
            // The capture mode is set before the callback runs, so the callback already sees the
            // chosen hand.
            ExportConfig.setFingersToCapture(ExportConfig.ExportMode.FOUR_F_LEFT_ENFORCED);
            onFingerSetSelected.run();
            dialog.dismiss();
            int after = flowStateAlt + 87;
            flowState = after % 128;
            int afterBranch = after % 2;
        });
        dialog.findViewById(R.id.rl_rightHandOnly).setOnClickListener(view -> {
            int clickParity = 2 % 2;
            int next = flowStateAlt + 77;
            flowState = next % 128;
            int branch = next % 2;
            // Same steps as the left-hand choice, with the mode set to right hand only.
            ExportConfig.setFingersToCapture(ExportConfig.ExportMode.FOUR_F_RIGHT_ENFORCED);
            onFingerSetSelected.run();
            dialog.dismiss();
            int after = flowStateAlt + 119;
            flowState = after % 128;
            if (after % 2 != 0) {
                int crash = 71 / 0;
            }
        });
        dialog.findViewById(R.id.rl_bothHands).setOnClickListener(view -> {
            int clickParity = 2 % 2;
            int next = flowStateAlt + 105;
            flowState = next % 128;
            if (next % 2 != 0) {
                ExportConfig.setFingersToCapture(ExportConfig.ExportMode.EIGHT_F);
                onFingerSetSelected.run();
                dialog.dismiss();
                throw null;
            }
            // Selecting both hands sets the EIGHT_F mode, then runs the callback and closes the
            // dialog, in that order.
            ExportConfig.setFingersToCapture(ExportConfig.ExportMode.EIGHT_F);
            onFingerSetSelected.run();
            dialog.dismiss();
        });
        int exitNext = flowState + 55;
        flowStateAlt = exitNext % 128;
        if (exitNext % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
