/*
 * Finds the app's own activities whose manifest meta-data carries the key
 * com.drateria.sdk.component.config and returns one MetaBiometricComponent for each match. Each
 * result pairs the key's value with an explicit Intent for that activity. Before it reads the
 * manifest, detectComponents runs a chain of reflective calls. It looks up two package-manager
 * methods. If a static Field resolved through MethodLookup is empty, it scans for a Method and
 * stores it there, then passes the field's value to further resolved methods. It folds a returned
 * long with runtime memory figures into a 32-bit verification value, and a non-zero top byte in
 * that value ends the call with a NullPointerException. The private static decoders build the
 * reflective names at run time from the byte and char tables, and the static counters decodeState,
 * decodeSeed, flowState and flowSeed are shared and change on each pass.
 */
package com.drateria.sdk.model.biometrics.config.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.drateria.sdk.model.biometrics.config.IConfiguration;
import com.drateria.sdk.model.domain.MetaBiometricComponent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.reflect.IntHolder2;
import app.reflect.MethodLookup;

public class ManifestConfiguration implements IConfiguration {
    /**
     * Deltas read by decodeLookupName: each entry is added to the previous output byte to give the
     * next one.
     */
    private static final byte[] lookupNameData = {};
    private static final int lookupNameSeed;
    /**
     * Counters that decodeString rewrites as sums mod 128; only their parity is read, inside
     * decodeString.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * Deltas for decodeMemberName, where each step adds its delta plus 6; entries at indices 7 and
     * 10 also serve as name arguments in detectComponents.
     */
    private static final byte[] memberNameData;
    /**
     * Only its low three bits (memberNameSeed & 7) are used, as a decodeMemberName argument.
     */
    private static final int memberNameSeed;
    /**
     * Deltas that decodeMethodName subtracts, one for each output byte after the first.
     */
    private static final byte[] methodNameData;
    private static final int methodNameSeed;
    /**
     * Updated in detectComponents as sums mod 128; the parity of one update decides whether a
     * resolved manager method is described or a NullPointerException is raised.
     */
    private static int flowState;
    private static int flowSeed;
    /**
     * Source table for decodeString; each char passes through a resolved mapper before a slice is
     * taken.
     */
    private static char[] encodedChars;

    /**
     * Supplies the package manager and package name, and serves as the package of every
     * ComponentName built.
     */
    private final Context context;

    static {
        lookupNameSeed = 168;
        decodeState = 0;
        decodeSeed = 1;
        memberNameData = new byte[]{};
        memberNameSeed = 106;
        methodNameData = new byte[]{};
        methodNameSeed = 31;
        flowState = 0;
        flowSeed = 1;
        encodedChars = new char[]{};
    }

    /**
     * Only keeps the context; no lookup happens until detectComponents is called.
     */
    public ManifestConfiguration(Context context) {
        this.context = context;
    }

    // Lists the activities whose manifest meta-data declares a biometric component configuration.
    @Override
    public MetaBiometricComponent[] detectComponents() {
        // Collects matches in manifest order; the list becomes an array only at the end.
        List<MetaBiometricComponent> components = new ArrayList<>();

        // The outer catch passes every Throwable, including the Error raised for a missing
        // package, through rethrowUnchecked, so detectComponents needs no throws clause.
        try {
            try {
                List<String> methodNames = new ArrayList<>();
                Class<?> systemClass = Class.forName("java.lang.System");
                systemClass.getMethod("identityHashCode", new Class[]{Object.class}).invoke(null, this);
                // Holds the two looked-up manager methods; the checksum method receives this
                // array, and a later index into it selects one for description.
                Method[] managerMethods = new Method[2];
                Class<?> packageManagerClass = Class.forName("android.content.pm.PackageManager");
                byte methodShift = (byte) 0;
                byte methodOffset = methodShift;
                byte methodLength = methodOffset;
                Object[] decodedName = new Object[1];
                // Both decodes get the same zero arguments, so the same name is looked up on
                // PackageManager and on ApplicationPackageManager, each with a (String, int)
                // signature.
                decodeMethodName(methodShift, methodOffset, methodLength, decodedName);
                managerMethods[0] = packageManagerClass.getMethod((String) decodedName[0], String.class, int.class);
                Class<?> appPackageManagerClass = Class.forName("android.app.ApplicationPackageManager");
                Object[] decodedNameAgain = new Object[1];
                decodeMethodName(methodShift, methodOffset, methodLength, decodedNameAgain);
                managerMethods[1] = appPackageManagerClass.getMethod((String) decodedNameAgain[0], String.class, int.class);

                // The static field is fetched from MethodLookup's cache under this key. It is
                // resolved from the derived arguments and a decoded field name only when the cache
                // returns null, and the same pattern repeats for each reflective member below.
                Object hookField = MethodLookup.getCached(-1659296527);
                if (hookField == null) {
                    // Each argument is a constant adjusted by a platform call with fixed inputs.
                    // View.resolveSize(0, 0) returns 0 for an unspecified spec, and a timeout
                    // below 65536 ms shifted right by 16 adds 0.
                    int first = View.resolveSize(0, 0) + 436;
                    int second = (android.os.Process.myTid() >> 22) + 6;
                    char third = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    byte nameShift = (byte) memberNameData[7];
                    byte nameOffset = nameShift;
                    Object[] fieldName = new Object[1];
                    decodeMemberName(nameShift, nameOffset, nameOffset, fieldName);
                    hookField = MethodLookup.resolve(first, second, third, 594887023, false, (String) fieldName[0], null);
                }

                Method selected = null;
                // The scan runs only while the static field holds null; once a Method is stored
                // there, later calls go straight to the steps that use it.
                if (((Field) hookField).get(null) == null) {
                    int first = 436 - (ViewConfiguration.getEdgeSlop() >> 16);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The sign of elapsedRealtime, which is 1 on a running device, adjusts the
                    // second lookup argument; the class returned by MethodLookup.loadClass
                    // supplies the candidates.
                    Method[] candidates = ((Class<?>) MethodLookup.loadClass(first,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5,
                            (char) Gravity.getAbsoluteGravity(0, 0))).getDeclaredMethods();
                    // A candidate is selected only if four tests pass in order. First, an int read
                    // from it must satisfy a static predicate. Next, a getter on it must return
                    // long.class, and another must return a two-element array whose first entry is
                    // long.class. Last, that array's second entry must equal a class loaded by
                    // name. The first match ends the loop.
                    for (Method candidate : candidates) {
                        Throwable failure;
                        // The labeled block separates two exits. A normal pass ends in continue,
                        // while break check is reached only from a reflective failure and falls
                        // through to the rethrow below, so one failure stops the whole scan
                        // instead of skipping that candidate.
                        check: {
                            boolean accepted;
                            try {
                                Object[] holderClassName = new Object[1];
                                decodeString(new int[]{}, false, new byte[]{}, holderClassName);
                                Class<?> holderClass = Class.forName((String) holderClassName[0]);
                                Object[] getterName = new Object[1];
                                decodeString(new int[]{}, false, new byte[]{}, getterName);
                                // The getter is invoked with the candidate as receiver and no
                                // arguments, and its Integer result is unboxed so the predicate
                                // can be called through an int parameter.
                                Object[] predicateArgs = {((Integer) holderClass.getMethod((String) getterName[0], (Class<?>[]) null)
                                        .invoke(candidate, (Object[]) null)).intValue()};
                                Object[] predicateClassName = new Object[1];
                                decodeString(new int[]{}, true, new byte[]{}, predicateClassName);
                                Class<?> predicateClass = Class.forName((String) predicateClassName[0]);
                                Object[] predicateName = new Object[1];
                                decodeString(new int[]{}, false, new byte[]{1, 1, 1, 0, 0, 1, 1, 1}, predicateName);
                                // The Boolean result is unboxed; a null return would throw here
                                // and be caught as a failure.
                                accepted = (Boolean) predicateClass.getMethod((String) predicateName[0], int.class)
                                        .invoke(null, predicateArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break check;
                            }
                            if (accepted) {
                                Class<Long> longType = long.class;
                                Object reportedType;
                                try {
                                    Object[] holderClassName = new Object[1];
                                    decodeString(new int[]{}, false, new byte[]{}, holderClassName);
                                    Class<?> holderClass = Class.forName((String) holderClassName[0]);
                                    Object[] getterName = new Object[1];
                                    decodeString(new int[]{}, true, new byte[]{}, getterName);
                                    reportedType = holderClass.getMethod((String) getterName[0], (Class<?>[]) null)
                                            .invoke(candidate, (Object[]) null);
                                } catch (Throwable e) {
                                    failure = e;
                                    break check;
                                }
                                // Only candidates whose reported type is long.class go on; any
                                // other value, including null, falls to continue.
                                if (longType.equals(reportedType)) {
                                    Object[] reportedTypes;
                                    try {
                                        Object[] holderClassName = new Object[1];
                                        decodeString(new int[]{}, false, new byte[]{}, holderClassName);
                                        Class<?> holderClass = Class.forName((String) holderClassName[0]);
                                        Object[] getterName = new Object[1];
                                        decodeString(new int[]{}, false, new byte[]{}, getterName);
                                        reportedTypes = (Object[]) holderClass.getMethod((String) getterName[0], (Class<?>[]) null)
                                                .invoke(candidate, (Object[]) null);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break check;
                                    }
                                    // The length check comes first so that both reportedTypes[0]
                                    // and reportedTypes[1] are in range.
                                    if (reportedTypes.length == 2 && long.class.equals(reportedTypes[0])) {
                                        Object[] secondTypeName = new Object[1];
                                        decodeString(new int[]{}, false, new byte[]{}, secondTypeName);
                                        // This Class.forName sits outside the try blocks, so a
                                        // load failure goes to the outer handler rather than
                                        // through break check.
                                        if (Class.forName((String) secondTypeName[0]).equals(reportedTypes[1])) {
                                            selected = candidate;
                                            break;
                                        }
                                    }
                                }
                            }
                            continue;
                        }
                        // An InvocationTargetException is unwrapped so the caller sees the
                        // exception thrown inside the invoked method; a failure without a cause is
                        // rethrown as it is.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }

                if (selected != null) {
                    // The flow counters change here only as side effects; nothing in this branch
                    // reads them.
                    int flowNext = flowSeed + 97;
                    flowState = flowNext % 128;
                    Object storedField = MethodLookup.getCached(-1659296527);
                    if (storedField == null) {
                        int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 436;
                        int second = Gravity.getAbsoluteGravity(0, 0) + 6;
                        char third = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        byte nameShift = (byte) memberNameData[7];
                        byte nameOffset = nameShift;
                        Object[] fieldName = new Object[1];
                        decodeMemberName(nameShift, nameOffset, nameOffset, fieldName);
                        storedField = MethodLookup.resolve(first, second, third, 594887023, false, (String) fieldName[0], null);
                    }
                    ((Field) storedField).set(null, selected);
                    Object readField = MethodLookup.getCached(-1659296527);
                    if (readField == null) {
                        int first = 435 - ImageFormat.getBitsPerPixel(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int second = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6;
                        char third = (char) TextUtils.getTrimmedLength("");
                        byte nameShift = (byte) memberNameData[7];
                        byte nameOffset = nameShift;
                        Object[] fieldName = new Object[1];
                        decodeMemberName(nameShift, nameOffset, nameOffset, fieldName);
                        readField = MethodLookup.resolve(first, second, third, 594887023, false, (String) fieldName[0], null);
                    }
                    // The field is read back instead of reusing selected, so the value passed on
                    // is whatever the field holds after the write.
                    Object storedValue = ((Field) readField).get(null);
                    try {
                        // Arguments follow the resolved (long, Method) signature, with 0L first
                        // and the stored Method second; the returned Long is unboxed and
                        // discarded.
                        Object[] registerArgs = new Object[2];
                        registerArgs[1] = storedValue;
                        registerArgs[0] = 0L;
                        Object registerMethod = MethodLookup.getCached(1304646653);
                        if (registerMethod == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int first = (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 436;
                            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so this
                            // difference is 6.
                            int second = -16777210 - Color.rgb(0, 0, 0);
                            char third = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            byte nameShift = (byte) -memberNameData[10];
                            byte nameOffset = nameShift;
                            Object[] methodName = new Object[1];
                            decodeMemberName(nameShift, nameOffset, nameOffset, methodName);
                            registerMethod = MethodLookup.resolve(first, second, third, -206621085, false, (String) methodName[0],
                                    new Class[]{long.class, Method.class});
                        }
                        ((Long) ((Method) registerMethod).invoke(null, registerArgs)).longValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }

                // The field is read again after any store above, so the check method receives the
                // Method chosen in this call or an earlier one, or null if none was found.
                Object currentField = MethodLookup.getCached(-1659296527);
                if (currentField == null) {
                    int first = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 436;
                    int second = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char third = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    byte nameShift = (byte) memberNameData[7];
                    byte nameOffset = nameShift;
                    Object[] fieldName = new Object[1];
                    decodeMemberName(nameShift, nameOffset, nameOffset, fieldName);
                    currentField = MethodLookup.resolve(first, second, third, 594887023, false, (String) fieldName[0], null);
                }
                Object currentValue = ((Field) currentField).get(null);
                try {
                    Object[] checkArgs = {currentValue};
                    Object checkMethod = MethodLookup.getCached(-1414347526);
                    if (checkMethod == null) {
                        int first = Drawable.resolveOpacity(0, 0) + 436;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // elapsedRealtime is positive on a running device, so the sign term
                        // subtracts 1 here.
                        int second = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        char third = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        byte nameShift = (byte) (memberNameSeed & 7);
                        byte nameOffset = (byte) -memberNameData[10];
                        Object[] methodName = new Object[1];
                        decodeMemberName(nameShift, nameOffset, nameOffset, methodName);
                        checkMethod = MethodLookup.resolve(first, second, third, 366911844, false, (String) methodName[0],
                                new Class[]{Object.class});
                    }
                    ((Method) checkMethod).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long checksum;
                try {
                    // Arguments match the resolved (int, Method[], List) signature: 0, the two
                    // manager methods, and null for the list.
                    Object[] checksumArgs = new Object[3];
                    checksumArgs[2] = null;
                    checksumArgs[1] = managerMethods;
                    checksumArgs[0] = 0;
                    Object checksumMethod = MethodLookup.getCached(920929823);
                    if (checksumMethod == null) {
                        int first = 523 - TextUtils.indexOf("", "", 0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int second = 4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        char third = (char) (7705 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte nameShift = (byte) (memberNameSeed & 7);
                        byte nameOffset = (byte) -memberNameData[10];
                        Object[] methodName = new Object[1];
                        decodeMemberName(nameShift, nameOffset, nameOffset, methodName);
                        checksumMethod = MethodLookup.resolve(first, second, third, -2004343935, false, (String) methodName[0],
                                new Class[]{int.class, Method[].class, List.class});
                    }
                    // The result is unboxed into a long; a null return would throw a
                    // NullPointerException with no cause, which the catch rethrows unchanged.
                    checksum = (Long) ((Method) checksumMethod).invoke(null, checksumArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // The high byte of the verification value is zero unless the check failed.
                long constant = -1733208877;
                // Only the low 32 bits of totalMemory take part, through the (int) cast below.
                // They enter the mix inside NOR terms of the form (a | b) ^ -1.
                long totalMemory = Runtime.getRuntime().totalMemory();
                long allBits = -1;
                // XOR with allBits (-1) is bitwise NOT, so invertedChecksum equals ~checksum.
                long invertedChecksum = checksum ^ allBits;
                long memoryBits = (int) totalMemory;
                long norConstantMemory = (constant | memoryBits) ^ allBits;
                long factor = 407;
                long invertedConstant = constant ^ allBits;
                long norInvertedConstantChecksum = (invertedConstant | checksum) ^ allBits;
                // A weighted sum of bitwise terms over checksum, the constant and the memory bits;
                // all arithmetic is on long and wraps on overflow.
                long mixed = -813 * constant + 408 * checksum + -814 * ((invertedChecksum | constant) ^ allBits | norConstantMemory)
                        + ((invertedChecksum | memoryBits ^ allBits) ^ allBits | norInvertedConstantChecksum | norConstantMemory) * factor
                        + factor * ((memoryBits | checksum) ^ allBits | (norInvertedConstantChecksum | (invertedConstant | memoryBits) ^ allBits)) + -374392960;
                int identityHashCode = System.identityHashCode(this);
                // Because + binds tighter than &, the upper 32 bits of mixed are ANDed with the
                // whole sum that follows. That sum depends on System.identityHashCode(this).
                int highPart = (int) (mixed >> 32) & 1178190814
                        + (~(0xfdf5a7fc | identityHashCode) | ~(0x539ffda7 | identityHashCode)) * 69
                        + (~(identityHashCode | 0x430f7d83)
                        | (~(0xed6527d8 | identityHashCode) | 0x10908024)) * -69 - 2040325248;
                // The low 32 bits of mixed are taken as they are.
                int lowPart = (int) mixed;
                long freeMemory = Runtime.getRuntime().freeMemory();
                int freeBits = (int) freeMemory;
                // By precedence this is highPart | (lowPart & sum), where the sum mixes in the low
                // 32 bits of freeMemory; the (int) (long) casts leave the int value unchanged.
                int verification = (int) (long) (highPart | lowPart & -1211178031 + (~(0xab3b0b57 | freeBits) | 0xaa6f4a52) * -948
                        + ~(~freeBits | 0xab7f4b57) * -948 + 54721612);
                // The value splits into an 8-bit flag and a 24-bit index: for 0x01000001,
                // tamperBits is 1 and methodIndex is 1. The unsigned shift keeps tamperBits in
                // 0..255.
                int tamperBits = verification >>> 24;
                int methodIndex = verification & 0xffffff;
                int tampered;
                if (tamperBits != 0) {
                    int flowNext = flowState + 63;
                    flowSeed = flowNext % 128;
                    tampered = 1;
                } else {
                    tampered = 0;
                }
                String methodName;
                // methodIndex can't be negative after the 24-bit mask, so the < 2 test alone keeps
                // it inside the two-element managerMethods.
                if (tampered != 0 && methodIndex < 2) {
                    int flowNext = flowSeed + 41;
                    flowState = flowNext % 128;
                    int flowParity = flowNext % 2;
                    // Even parity describes the indexed method by its toString, or gives null when
                    // that slot is empty; odd parity ends in a NullPointerException.
                    if (flowParity == 0) {
                        Method method = managerMethods[methodIndex];
                        if (method != null) {
                            methodName = method.toString();
                        } else {
                            methodName = null;
                        }
                    } else {
                        Method method = managerMethods[methodIndex];
                        // deliberately fails with a NullPointerException
                        ((Object) null).hashCode();
                        throw null;
                    }
                } else {
                    methodName = null;
                }
                // One entry is added per call: the description, or null when tampered is 0 or the
                // index is 2 or more.
                methodNames.add(methodName);
                // Adding 6 to a value in 0..255 can't give zero, so the product is non-zero
                // exactly when tampered is 1. In that case the method stops here, before the
                // manifest is read.
                tamperBits += 6;
                if (tamperBits * tampered != 0) {
                    throw new NullPointerException();
                }

                // GET_ACTIVITIES fills packageInfo.activities and GET_META_DATA fills each
                // ActivityInfo.metaData; without the second flag no metaData would be loaded and
                // nothing would match.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);

                if (packageInfo != null) {
                    int flowNext = flowSeed + 83;
                    flowState = flowNext % 128;
                    for (ActivityInfo info : packageInfo.activities) {
                        Bundle meta = info.metaData;
                        if (meta != null) {
                            // Activities without the key, or with no meta-data, are skipped; the
                            // key's value is passed on as the configuration class name without
                            // further checks.
                            String componentConfigClassName = meta.getString("com.drateria.sdk.component.config", null);
                            if (componentConfigClassName != null) {

                                Intent intent = new Intent();
                                // The Intent names the activity explicitly by this package and
                                // info.name, so it targets that exact class.
                                intent.setComponent(new ComponentName(context, info.name));

                                components.add(new MetaBiometricComponent(componentConfigClassName, intent));
                            }
                        }
                    }
                }
                // Returns an empty array when no activity declares the key.
                return components.toArray(new MetaBiometricComponent[components.size()]);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing own package becomes an Error, which the outer catch rethrows
                // unchanged.
                e.printStackTrace();
                throw new Error("Failed to retrieve application info.");
            }
        } catch (Throwable th) {

            throw rethrowUnchecked(th);
        }
    }

    // Builds a string from a slice of the encoded character table and stores it in out[0].
    private static void decodeString(int[] spec, boolean reverse, byte[] mask, Object[] out) {
        // spec must hold at least four ints: start, length, shift and rotation, in that order.
        // start + length must fit the table and rotation must not exceed length, or the array
        // copies throw.
        try {
            // An IntHolder2 lets the resolved advancer move the index by reference, and the mask
            // loop depends on that call to make progress.
            IntHolder2 cursor = new IntHolder2();
            int start = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] source = ManifestConfiguration.encodedChars;
            Throwable failure;
            decode: {
                // When the table is present, each char is first passed through a resolved
                // int-to-Character mapper. The slice is then taken from this mapped copy, and
                // encodedChars itself stays unchanged.
                if (source != null) {
                    int next = decodeSeed + 113;
                    decodeState = next % 128;
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char original = source[index];
                        char converted;
                        try {
                            Object[] args = {(int) original};
                            Object mapper = MethodLookup.getCached(848394456);
                            if (mapper == null) {
                                int first = View.combineMeasuredStates(0, 0) + 78;
                                int second = View.resolveSize(0, 0) + 6;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char third = (char) (10757
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                byte nameShift = (byte) 0;
                                byte nameOffset = nameShift;
                                mapper = MethodLookup.resolve(first, second, third, -1929568954, false,
                                        decodeLookupName(nameShift, nameOffset, nameOffset), new Class[]{int.class});
                            }
                            converted = (Character) ((Method) mapper).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = converted;
                    }
                    int after = decodeState + 41;
                    decodeSeed = after % 128;
                    source = mapped;
                }
                char[] chars = new char[length];
                // Takes length chars starting at start from the table, or from its mapped copy.
                System.arraycopy(source, start, chars, 0, length);
                // A null mask skips this stage; otherwise mask needs at least length entries.
                if (mask != null) {
                    int next = decodeSeed + 7;
                    decodeState = next % 128;
                    char[] masked;
                    if (next % 2 != 0) {
                        masked = new char[length];
                    } else {
                        masked = new char[length];
                    }
                    cursor.index = 0;
                    char previous = '\0';
                    // Each char is combined with the previous output char (0 for the first). One
                    // resolved combiner is used where the mask byte is 1 and another elsewhere, so
                    // each output depends on the one before it.
                    while (cursor.index < length) {
                        int step = decodeSeed + 81;
                        decodeState = step % 128;
                        if (step % 2 != 0 ? mask[cursor.index] == 1 : mask[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object combiner = MethodLookup.getCached(-712647920);
                                if (combiner == null) {
                                    int first = 484 - KeyEvent.normalizeMetaState(0);
                                    int second = 6 - View.resolveSize(0, 0);
                                    char third = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 33512);
                                    byte nameShift = (byte) 0;
                                    byte nameOffset = (byte) (nameShift + 2);
                                    combiner = MethodLookup.resolve(first, second, third, 1810480782, false,
                                            decodeLookupName(nameShift, nameOffset, (byte) (nameOffset - 2)), new Class[]{int.class, int.class});
                                }
                                converted = (Character) ((Method) combiner).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[position] = converted;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object combiner = MethodLookup.getCached(2099920266);
                                if (combiner == null) {
                                    float distance = PointF.length(0.0F, 0.0F);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    combiner = MethodLookup.resolve(72 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                            7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) (18001 - TextUtils.getOffsetAfter("", 0)), -1018800108, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                converted = (Character) ((Method) combiner).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[position] = converted;
                        }
                        // previous comes from the output array, so the chain carries already
                        // combined values forward.
                        previous = masked[cursor.index];
                        try {
                            // The advancer receives the cursor twice; the loop has no increment of
                            // its own, so it ends only through this call.
                            Object[] args = {cursor, cursor};
                            Object advancer = MethodLookup.getCached(541561906);
                            if (advancer == null) {
                                int first = (ViewConfiguration.getScrollBarSize() >> 8) + 460;
                                int second = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                char third = (char) (ImageFormat.getBitsPerPixel(0) + 54380);
                                byte nameShift = (byte) 0;
                                byte nameOffset = (byte) (nameShift + 1);
                                advancer = MethodLookup.resolve(first, second, third, -1641287252, false,
                                        decodeLookupName(nameShift, nameOffset, (byte) (nameOffset - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advancer).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        int after = decodeState + 15;
                        decodeSeed = after % 128;
                    }
                    chars = masked;
                }
                // A left rotation: for "abcde" with rotation 2, split is 3, so the first two chars
                // of the copy move to the end and the rest move to the front, giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation; for "abcde" with rotation 2 the result is "baedc",
                // not the "cbaed" that reversing first would give.
                if (reverse) {
                    int next = decodeState + 35;
                    decodeSeed = next % 128;
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                        int step = decodeSeed + 9;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            int one = 3 / 3;
                        }
                    }
                    int after = decodeState + 21;
                    decodeSeed = after % 128;
                    chars = reversed;
                }
                // Subtracts spec[2] from each char from a start index chosen by the counter's
                // parity; with a shift of 3, 'd' becomes 'a'.
                if (shift > 0) {
                    int next = decodeSeed + 81;
                    decodeState = next % 128;
                    if (next % 2 != 0) {
                        cursor.index = 1;
                    } else {
                        cursor.index = 0;
                    }
                    while (cursor.index < length) {
                        chars[cursor.index] = (char) (chars[cursor.index] - spec[2]);
                        cursor.index++;
                    }
                }
                // The result goes to out[0] because the method returns nothing; callers read that
                // slot and cast it to String.
                out[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Builds a lookup name from the running sums of lookupNameData.
    private static String decodeLookupName(byte first, int second, byte third) {
        // For third = 2 the result is 9 bytes long. The first byte is 106 - 2 * second, and each
        // later byte adds the next entry of lookupNameData to the one before.
        int length = third * 4 + 1;
        int value = 106 - second * 2;
        // Reading starts at index 4 - 3 * first, because position is incremented before each use.
        int position = 3 - first * 3;
        byte[] data = lookupNameData;
        byte[] result = new byte[length];
        int index;
        if (data == null) {
            index = 0;
            value = length + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (++index == length) {
                // The two-argument String constructor uses its second argument as the high byte,
                // so with 0 each byte becomes a char in 0..255, read as unsigned.
                return new String(result, 0);
            }
            value += data[position];
        }
    }

    // Builds a method name from methodNameData and stores it in out[0].
    private static void decodeMethodName(int first, short second, short third, Object[] out) {
        byte[] data = methodNameData;
        // With third = 1 the name is 10 bytes long. The first byte is 3 * first + 103, and each
        // later byte subtracts the next delta, read from index 4 - 2 * second onward.
        int length = 14 - third * 4;
        int value = first * 3 + 103;
        int position = 3 - second * 2;
        byte[] result = new byte[length];
        int index;
        if (data == null) {
            index = 0;
            value = position + -length;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            position++;
            result[index] = (byte) value;
            if (nextIndex == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[position];
            index = nextIndex;
            value += -delta;
        }
    }

    // Builds a member name from memberNameData and stores it in out[0].
    private static void decodeMemberName(short first, int second, int third, Object[] out) {
        // third sets the length because last is 16 - 16 * third: 0 gives 17 bytes and 1 gives 1
        // byte.
        int scaled = third * 16;
        int value = 99 - first;
        byte[] data = memberNameData;
        // second picks a 16-byte window of the table starting at 16 * second + 4; each step adds
        // its delta plus 6 to the previous byte.
        int position = second * 16 + 4;
        byte[] result = new byte[17 - scaled];
        int last = 16 - scaled;
        int index;
        if (data == null) {
            int previous = position;
            position++;
            value = previous + value + 6;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            // The check comes after the write, so the byte at index last is stored before the loop
            // ends.
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte delta = data[position];
            position++;
            value = value + delta + 6;
        }
    }

    /**
     * The cast to the inferred type parameter is unchecked and erased, so any Throwable, checked
     * or not, leaves unchanged without a throws clause. The RuntimeException return type only lets
     * callers write throw rethrowUnchecked(t), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
