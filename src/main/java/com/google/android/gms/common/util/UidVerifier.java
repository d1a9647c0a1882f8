package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.wrappers.Wrappers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class UidVerifier {
    private static int nextDecodeIndex;
    private static int decodeStep = 1;
    private static final byte[] encodedTableB = {};
    private static final int xorKeyA = 107;
    private static final byte[] encodedTableA = {};
    private static final int xorKeyB = 186;
    private static int stateA = 0;
    private static int stateB = 1;
    private static long keyMask = 3010539168884892199L;

    /**
     * Returns whether the given uid belongs to Google Play services and that package
     * is signed with a Google public certificate.
     */
    public static boolean isGooglePlayServicesUid(Context context, int uid) {
        try {
            int unused = 2 % 2;
            List<String> result = new ArrayList<>();
            Class<?> packageManagerClass = Class.forName("android.content.pm.PackageManager");
            byte[] tableA = encodedTableA;
            byte base = tableA[8];
            int enabled = 1;
            byte start = (byte) (base + 1);
            byte count = (byte) (start + 1);
            Object[] methodName = new Object[1];
            decodeTableA(start, count, (byte) count, methodName);
            Method packageManagerMethod = packageManagerClass.getMethod((String) methodName[0], String.class, int.class);
            Class<?> appPackageManagerClass = Class.forName("android.app.ApplicationPackageManager");
            byte appStart = (byte) (tableA[8] + 1);
            byte appCount = (byte) (appStart + 1);
            Object[] appMethodName = new Object[1];
            decodeTableA(appStart, appCount, (byte) appCount, appMethodName);
            Method[] methods = {packageManagerMethod,
                    appPackageManagerClass.getMethod((String) appMethodName[0], String.class, int.class)};
            Object methodField = MethodLookup.cached(-1659296527);
            if (methodField == null) {
                int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 436;
                int size = TextUtils.lastIndexOf("", '0') + 7;
                char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                byte[] tableB = encodedTableB;
                byte first = (byte) tableB[7];
                byte second = (byte) tableB[10];
                Object[] fieldName = new Object[1];
                decodeTableB(first, (byte) (first + 2), second, fieldName);
                methodField = MethodLookup.create(offset, size, key, 594887023, false, (String) fieldName[0], null);
            }
            Throwable failure;
            failed: {
                if (((Field) methodField).get(null) == null) {
                    Method[] declaredMethods = ((Class) MethodLookup.forName(435 - TextUtils.indexOf("", '0', 0),
                            6 - (android.os.Process.myTid() >> 22),
                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16))).getDeclaredMethods();
                    int methodCount = declaredMethods.length;
                    int index = 0;
                    while (index < methodCount) {
                        Method candidate = declaredMethods[index];
                        int counter = stateA + 73;
                        stateB = counter % 128;
                        int parity = counter % 2;
                        Throwable invokeFailure;
                        invokeFailed: {
                            boolean matches;
                            try {
                                int classCode = View.combineMeasuredStates(0, 0) + 60887;
                                char[] classChars = {};
                                Object[] className = new Object[1];
                                decodeChars(classCode, classChars, className);
                                Class<?> methodClass = Class.forName((String) className[0]);
                                int getterCode = TextUtils.indexOf("", "") + 40693;
                                char[] getterChars = {};
                                Object[] getterName = new Object[1];
                                decodeChars(getterCode, getterChars, getterName);
                                Object[] checkArgs = {((Integer) methodClass.getMethod((String) getterName[0], null)
                                        .invoke(candidate, null)).intValue()};
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int checkerClassCode = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        + 55680;
                                char[] checkerClassChars = {};
                                Object[] checkerClassName = new Object[1];
                                decodeChars(checkerClassCode, checkerClassChars, checkerClassName);
                                Class<?> checkerClass = Class.forName((String) checkerClassName[0]);
                                int checkerCode = 64187 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                char[] checkerChars = {};
                                Object[] checkerName = new Object[1];
                                decodeChars(checkerCode, checkerChars, checkerName);
                                matches = (Boolean) checkerClass.getMethod((String) checkerName[0], int.class)
                                        .invoke(null, checkArgs);
                            } catch (Throwable thrown) {
                                invokeFailure = thrown;
                                break invokeFailed;
                            }
                            if (matches) {
                                Class<Long> longType = long.class;
                                Object returned;
                                try {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int classCode = 60888 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    char[] classChars = {};
                                    Object[] className = new Object[1];
                                    decodeChars(classCode, classChars, className);
                                    Class<?> methodClass = Class.forName((String) className[0]);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int getterCode = 56942
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                    char[] getterChars = {};
                                    Object[] getterName = new Object[1];
                                    decodeChars(getterCode, getterChars, getterName);
                                    returned = methodClass.getMethod((String) getterName[0], null).invoke(candidate, null);
                                } catch (Throwable thrown) {
                                    invokeFailure = thrown;
                                    break invokeFailed;
                                }
                                if (longType.equals(returned)) {
                                    Object[] types;
                                    try {
                                        int classCode = 60886 - android.os.Process.getGidForName("");
                                        char[] classChars = {};
                                        Object[] className = new Object[1];
                                        decodeChars(classCode, classChars, className);
                                        Class<?> methodClass = Class.forName((String) className[0]);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        int getterCode = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 17316;
                                        char[] getterChars = {};
                                        Object[] getterName = new Object[1];
                                        decodeChars(getterCode, getterChars, getterName);
                                        types = (Object[]) methodClass.getMethod((String) getterName[0], null)
                                                .invoke(candidate, null);
                                    } catch (Throwable thrown) {
                                        invokeFailure = thrown;
                                        break invokeFailed;
                                    }
                                    if (types.length == 2 && long.class.equals(types[0])) {
                                        int classCode = 60887 - Gravity.getAbsoluteGravity(0, 0);
                                        char[] classChars = {};
                                        Object[] className = new Object[1];
                                        decodeChars(classCode, classChars, className);
                                        if (Class.forName((String) className[0]).equals(types[1])) {
                                            Object targetField = MethodLookup.cached(-1659296527);
                                            if (targetField == null) {
                                                float complexToFloat = TypedValue.complexToFloat(0);
                                                int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                                        + 436;
                                                int size = View.resolveSize(0, 0) + 6;
                                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                char key = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                                byte[] tableB = encodedTableB;
                                                byte first = (byte) tableB[7];
                                                byte second = (byte) tableB[10];
                                                Object[] fieldName = new Object[1];
                                                decodeTableB(first, (byte) (first + 2), second, fieldName);
                                                targetField = MethodLookup.create(offset, size, key, 594887023, false,
                                                        (String) fieldName[0], null);
                                            }
                                            ((Field) targetField).set(null, candidate);
                                            Object sourceField = MethodLookup.cached(-1659296527);
                                            if (sourceField == null) {
                                                int offset = 436 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                                int size = 6 - TextUtils.getOffsetBefore("", 0);
                                                char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                                byte[] tableB = encodedTableB;
                                                byte first = (byte) tableB[7];
                                                byte second = (byte) tableB[10];
                                                Object[] fieldName = new Object[1];
                                                decodeTableB(first, (byte) (first + 2), second, fieldName);
                                                sourceField = MethodLookup.create(offset, size, key, 594887023, false,
                                                        (String) fieldName[0], null);
                                            }
                                            Object stored = ((Field) sourceField).get(null);
                                            try {
                                                Object[] registerArgs = new Object[2];
                                                registerArgs[1] = stored;
                                                registerArgs[0] = 0L;
                                                Object register = MethodLookup.cached(1304646653);
                                                if (register == null) {
                                                    int offset = 435 - TextUtils.lastIndexOf("", '0', 0);
                                                    int size = 6 - KeyEvent.normalizeMetaState(0);
                                                    float complexToFloat = TypedValue.complexToFloat(0);
                                                    char key = (char) (complexToFloat > 0.0F ? 1
                                                            : complexToFloat == 0.0F ? 0 : -1);
                                                    byte[] tableB = encodedTableB;
                                                    byte first = (byte) tableB[10];
                                                    byte second = (byte) tableB[7];
                                                    Object[] registerName = new Object[1];
                                                    decodeTableB(first, (byte) first, second, registerName);
                                                    register = MethodLookup.create(offset, size, key, -206621085, false,
                                                            (String) registerName[0], new Class[]{long.class, Method.class});
                                                }
                                                ((Long) ((Method) register).invoke(null, registerArgs)).longValue();
                                                break;
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break failed;
                                            }
                                        }
                                    }
                                }
                            }
                            index++;
                            int nextCounter = stateA + 85;
                            stateB = nextCounter % 128;
                            int nextParity = nextCounter % 2;
                            continue;
                        }
                        Throwable cause = invokeFailure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeFailure;
                    }
                }
                Object storedField = MethodLookup.cached(-1659296527);
                if (storedField == null) {
                    int offset = -16776780 - Color.rgb(0, 0, 0);
                    int size = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
                    char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                    byte[] tableB = encodedTableB;
                    byte first = (byte) tableB[7];
                    byte second = (byte) tableB[10];
                    Object[] fieldName = new Object[1];
                    decodeTableB(first, (byte) (first + 2), second, fieldName);
                    storedField = MethodLookup.create(offset, size, key, 594887023, false, (String) fieldName[0], null);
                }
                Object storedMethod = ((Field) storedField).get(null);
                long selected;
                try {
                    Object[] prepareArgs = {storedMethod};
                    Object prepare = MethodLookup.cached(-1414347526);
                    if (prepare == null) {
                        int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 437;
                        int size = (ViewConfiguration.getTapTimeout() >> 16) + 6;
                        char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte[] tableB = encodedTableB;
                        byte first = (byte) tableB[10];
                        byte second = (byte) tableB[7];
                        Object[] prepareName = new Object[1];
                        decodeTableB(first, second, (byte) second, prepareName);
                        prepare = MethodLookup.create(offset, size, key, 366911844, false, (String) prepareName[0],
                                new Class[]{Object.class});
                    }
                    ((Method) prepare).invoke(null, prepareArgs);
                    Object[] selectArgs = new Object[3];
                    selectArgs[2] = null;
                    selectArgs[1] = methods;
                    selectArgs[0] = 0;
                    Object select = MethodLookup.cached(920929823);
                    if (select == null) {
                        int offset = (android.os.Process.myPid() >> 22) + 523;
                        float minVolume = AudioTrack.getMinVolume();
                        int size = 3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 7704);
                        byte[] tableB = encodedTableB;
                        byte first = (byte) tableB[10];
                        byte second = (byte) tableB[7];
                        Object[] selectName = new Object[1];
                        decodeTableB(first, second, (byte) second, selectName);
                        select = MethodLookup.create(offset, size, key, -2004343935, false, (String) selectName[0],
                                new Class[]{int.class, Method[].class, List.class});
                    }
                    selected = (Long) ((Method) select).invoke(null, selectArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                long seed = -1481521484;
                int time = (int) SystemClock.elapsedRealtime();
                long allBits = -1;
                long seedInverse = seed ^ allBits;
                long timeTerm = (time ^ allBits | seed) ^ allBits;
                long selectedInverse = selected ^ allBits;
                long mixed = 375 * seed + -747 * selected + -374 * ((seedInverse | selected) ^ allBits | timeTerm)
                        + 748 * ((seed | selectedInverse) ^ allBits)
                        + 374 * (allBits ^ (seedInverse | selectedInverse) | timeTerm) + -626080353;
                int memory = (int) Runtime.getRuntime().maxMemory();
                int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                int packed = (int) (long) ((int) (mixed >> 32) & -1345749602 + (~(0x8efd799b | memory) | 0x395323f0) * -668
                        + (0x8efd799b | ~(0x395323f0 | memory)) * 1336 + (memory | 0xbfff7bfb) * 668 | (int) mixed & 155803151
                        + (~(~cpuTime | 0xbf6febff) | ~(0xfff4ff55 | cpuTime)) * -302 + ~(0xbf6febff | cpuTime) * -604
                        + (~(cpuTime | 0xbf64eb55) | 0x15044055) * 302);
                int flag = packed >>> 24;
                int slot = packed & 0xffffff;
                if (flag == 0) {
                    enabled = 0;
                }
                String description;
                pick: {
                    if (enabled != 0) {
                        int counter = stateB + 31;
                        stateA = counter % 128;
                        if (counter % 2 != 0) {
                            int trap = 38 / 0;
                            if (slot >= 2) {
                                description = null;
                                break pick;
                            }
                        } else if (slot >= 2) {
                            description = null;
                            break pick;
                        }
                        Method chosen = methods[slot];
                        if (chosen != null) {
                            description = chosen.toString();
                        } else {
                            description = null;
                        }
                    } else {
                        description = null;
                    }
                }
                result.add(description);
                flag += 6;
                if (flag * enabled != 0) {
                    throw new RuntimeException(String.valueOf(uid));
                }
                if (uidHasPackageName(context, uid, "com.google.android.gms")) {
                    int counter = stateB + 109;
                    stateA = counter % 128;
                    int parity = counter % 2;
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageInfo;
                    try {
                        packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
                    } catch (PackageManager.NameNotFoundException notFound) {
                        Log.isLoggable("UidVerifier", 3);
                        return false;
                    }
                    return GoogleSignatureVerifier.getInstance(context).isGooglePublicSignedPackage(packageInfo);
                }
                return false;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes {@code input} with the given key and stores the resulting string in {@code output[0]}.
     */
    private static void decodeChars(int key, char[] input, Object[] output) {
        try {
            int unused = 2 % 2;
            PairHolder state = new PairHolder();
            state.key = key;
            int length = input.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                if (state.index >= input.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (state.index < input.length) {
                        int counter = nextDecodeIndex + 117;
                        decodeStep = counter % 128;
                        int parity = counter % 2;
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] advanceArgs = {state, state};
                            Object advance = MethodLookup.cached(2115236661);
                            if (advance == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                advance = MethodLookup.create(30 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        6 - TextUtils.indexOf("", "", 0), (char) KeyEvent.keyCodeFromString(""),
                                        -1065380181, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        int nextCounter = decodeStep + 125;
                        nextDecodeIndex = nextCounter % 128;
                        int nextParity = nextCounter % 2;
                    }
                    output[0] = new String(chars);
                    return;
                }
                int position = state.index;
                char current = input[state.index];
                long value;
                try {
                    Object[] transformArgs = new Object[3];
                    transformArgs[2] = state;
                    transformArgs[1] = state;
                    transformArgs[0] = (int) current;
                    Object transform = MethodLookup.cached(-80743950);
                    if (transform == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        transform = MethodLookup.create(37
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                6 - View.MeasureSpec.getMode(0),
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 36910), 1162056812, false,
                                "", new Class[]{int.class, Object.class, Object.class});
                    }
                    value = (Long) ((Method) transform).invoke(null, transformArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[position] = value ^ (keyMask ^ 0x2513b1a0286094e7L);
                try {
                    Object[] advanceArgs = {state, state};
                    Object advance = MethodLookup.cached(2115236661);
                    if (advance == null) {
                        advance = MethodLookup.create(View.resolveSize(0, 0) + 30,
                                6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) TextUtils.indexOf("", "", 0), -1065380181, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static boolean uidHasPackageName(Context context, int uid, String packageName) {
        int unused = 2 % 2;
        int counter = stateB + 123;
        stateA = counter % 128;
        int parity = counter % 2;
        boolean hasPackage = Wrappers.packageManager(context).zza(uid, packageName);
        int nextCounter = stateB + 1;
        stateA = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hasPackage;
    }

    private UidVerifier() {
    }

    /**
     * Builds a string from {@link #encodedTableA} and stores it in {@code output[0]}.
     */
    private static void decodeTableA(short start, byte count, int repeat, Object[] output) {
        int value = 103 - count * 2;
        int length = repeat * 3;
        byte[] table = encodedTableA;
        int position = start + 4;
        byte[] bytes = new byte[length + 14];
        int last = length + 13;
        int index = -1;
        if (table == null) {
            value = position + -value;
        }
        while (true) {
            index++;
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                output[0] = new String(bytes, 0);
                return;
            }
            value += -table[position];
        }
    }

    /**
     * Builds a string from {@link #encodedTableB} and stores it in {@code output[0]}.
     */
    private static void decodeTableB(short start, byte offset, byte count, Object[] output) {
        int length = 17 - start * 16;
        int value = offset + 97;
        int position = 19 - count * 16;
        byte[] table = encodedTableB;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            index = 0;
            value = position + -length + 6;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (++index == length) {
                output[0] = new String(bytes, 0);
                return;
            }
            value = value + -table[position] + 6;
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
