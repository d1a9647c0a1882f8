/*
 * Encrypts preference values for the editor of a SharedPreferences implementation, producing a
 * Base64 string that packs a 4-byte IV length, the IV and the AES/GCM output. Before the cipher is
 * keyed, encrypt runs a reflective sequence through MethodLookup: while a cached static field is
 * null, it scans the declared methods of a resolved class for the first one that passes a flag
 * test, returns long and takes a long plus a class named at run time, stores it in the field and
 * calls a helper with it. It then hands the field's value and a one-element array of Cipher
 * methods to two more resolved helpers, mixes the returned long with the instance's identity hash,
 * and records a method signature or null. Apart from the Cipher class, names for these lookups
 * come from the decode helpers through one-element out arrays. Any failure is unwrapped to its
 * cause and rethrown through rethrowUnchecked.
 */
package com.drateria.sdk.defaultdata.securepreferences;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.com.brd.ui.account.cardmanagement.requestcreditcard.review.ReviewCreditCardRequestFragment$sam$androidx_lifecycle_Observer$0;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import reflect.MethodLookup;

/**
 * Implements SharedPreferences; the encrypting editor is an inner class, so it reaches this
 * instance's key and parameter spec through the synthetic accessors access$100 and access$200.
 */
public class SecurePreferences implements SharedPreferences {

    /**
     * Static decoding state for the outer class, separate from the editor's own decoderBytes and
     * decoderOffset below.
     */
    private static long decodeSeed;
    private static final byte[] sharedDecoderBytes;
    private static final int sharedDecoderOffset;
    private static int sharedFlowIndex;
    private static int sharedFlowCounter;
    private static int decodeShift;
    private static char[] decodeChars;

    /**
     * Non-static inner class, which is what lets encrypt refer to SecurePreferences.this when it
     * fetches the key and spec.
     */
    class SecureEditor implements Editor {

        /**
         * Byte table feeding decodeByteString: every lookup below reads entries 7 and 10, and the
         * order in which they are passed changes the decoded name (the call lookup at 299 passes
         * 10 before 7).
         */
        private static final byte[] decoderBytes;
        /**
         * Used as decoderOffset - 1 to form the first decode byte for the two helper lookups at
         * 356 and 374.
         */
        private static final int decoderOffset;
        /**
         * flowState and flowCounter are rewritten as (counter + constant) % 128 throughout
         * encrypt, so they stay in 0..127 when the sum is non-negative; flowCounter itself is only
         * assigned at 431.
         */
        private static int flowState;
        private static int flowCounter;
        private static int flowIndex;

        /**
         * Returns Base64 of [4-byte IV length][IV][ciphertext and tag]; every Throwable, checked
         * or not, leaves through rethrowUnchecked at 520 rather than as a plain
         * GeneralSecurityException.
         */
        private String encrypt(final String value) throws GeneralSecurityException
        {
            try
            {
                int parity = 2 % 2;
                int len;
                // len is read only to build the exception message at 72; it does not affect the
                // encryption.
                if (value != null)
                {
                    len = value.length();
                } else
                {
                    int lengthStep = flowCounter + 107;
                    flowState = lengthStep % 128;
                    if (lengthStep % 2 != 0)
                    {
                        int filler = 3 % 4;
                    }
                    len = 0;
                }
                // When the external check over a fresh empty list returns non-zero, encryption
                // stops before any cipher exists, and the thrown message is just the value length,
                // for example "5" for "hello".
                if (ReviewCreditCardRequestFragment$sam$androidx_lifecycle_Observer$0.check(new ArrayList<>()) != 0)
                {
                    throw new RuntimeException(String.valueOf(len));
                }

                // With GCM and no padding the output is the plaintext length plus the
                // authentication tag, which getOutputSize accounts for when the buffer is sized at
                // 477.
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // Local list that receives exactly one entry per call at 461, either a method
                // signature or null.
                List<String> methods = new ArrayList<>();
                Class<?> cipherClass = Class.forName("javax.crypto.Cipher");
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                // Every decode helper returns its string through element 0 of a one-element Object
                // array, which is then cast to String.
                Object[] methodName = new Object[1];
                decodeShortString(zero, zeroCopy, (byte) zeroCopy, methodName);
                // Holds one public no-argument method of Cipher under the decoded name; if no such
                // method exists, getMethod throws and the catch at 518 rethrows it.
                Method[] mtds = {cipherClass.getMethod((String) methodName[0])};

                // Reflection field that holds the checked method, resolved on first use
                Object fieldRef = MethodLookup.getCached(-1659296527);
                // Cache miss path: resolveMember builds the static Field from an id, a length, a
                // key char and the decoded name; the same cache key is read again at 253, 270 and
                // 330, each with its own fallback.
                if (fieldRef == null)
                {
                    // For these arguments the platform calls contribute fixed amounts:
                    // View.resolveSize(0, 0) is 0, giving id 436, and MeasureSpec.getMode(0) is 0,
                    // giving key char 0.
                    int fieldId = 436 - View.resolveSize(0, 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // Sign of the global action key timeout plus 5, so 6 when the timeout is
                    // positive.
                    int fieldLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5;
                    char fieldKey = (char) View.MeasureSpec.getMode(0);
                    byte[] table = decoderBytes;
                    byte first = (byte) table[7];
                    byte second = (byte) table[10];
                    Object[] fieldName = new Object[1];
                    decodeByteString(first, second, (byte) second, fieldName);
                    fieldRef = MethodLookup.resolveMember(fieldId, fieldLength, fieldKey, 594887023, false,
                            (String) fieldName[0], null);
                }
                Throwable failure;
                lookupFailed:
                {
                    // The scan runs only while the static field holds null; once 269 stores a
                    // method there, later calls go straight to 330.
                    if (((Field) fieldRef).get(null) == null)
                    {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // Class resolved by id: 435 plus the sign of the zoom controls timeout,
                        // and a length of 7 minus the sign of elapsed nanos, so 6 while the clock
                        // is positive.
                        Method[] declaredMethods = ((Class<?>) MethodLookup.resolveClass((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) + 435,
                                7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1))).getDeclaredMethods();
                        // getDeclaredMethods also returns non-public methods, and reflection fixes
                        // no order, so "first match" means first in the array returned at run
                        // time.
                        int count = declaredMethods.length;
                        int index = 0;
                        // Search for the method matching the expected signature and register it
                        while (index < count)
                        {
                            // Parity of flowCounter + 107 selects the branch; in the branch at 126
                            // the candidate is simply declaredMethods[index].
                            int state = flowCounter;
                            int next = state + 107;
                            flowState = next % 128;
                            Method method;
                            if (next % 2 != 0)
                            {
                                method = declaredMethods[index];
                                int filler = 6 / 0;
                            } else
                            {
                                method = declaredMethods[index];
                            }
                            // flowState advances by another 3 here; parityCheck is computed and
                            // not read.
                            state += 3;
                            flowState = state % 128;
                            int parityCheck = state % 2;
                            Throwable scanError;
                            // Any reflective failure inside this block jumps past the loop to 322,
                            // which ends encrypt with the underlying cause.
                            scanFailed:
                            {
                                boolean booleanValue;
                                try
                                {
                                    int ownerStart = 24 - TextUtils.getOffsetAfter("", 0);
                                    int ownerKey = 130 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    int ownerLength = 7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    char[] ownerChars = {};
                                    Object[] ownerName = new Object[1];
                                    // Each decodeCharString call takes a start, a key, a flag, a
                                    // length and an empty char array, and writes the decoded class
                                    // or method name into the out array.
                                    decodeCharString(ownerStart, ownerKey, false, ownerLength, ownerChars, ownerName);
                                    Class<?> ownerClass = Class.forName((String) ownerName[0]);
                                    int getterStart = View.MeasureSpec.getMode(0) + 12;
                                    int getterKey = Color.green(0) + 138;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int getterLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10;
                                    char[] getterChars = {};
                                    Object[] getterName = new Object[1];
                                    decodeCharString(getterStart, getterKey, false, getterLength, getterChars, getterName);
                                    // An int is read from the candidate Method through a
                                    // no-argument getter of the decoded owner class, boxed, and
                                    // becomes the sole argument of the static boolean test invoked
                                    // at 167.
                                    Object[] flagArgs = {((Integer) ownerClass.getMethod((String) getterName[0], null)
                                            .invoke(method, null)).intValue()};
                                    int checkStart = 26 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    int checkKey = 131 - (ViewConfiguration.getTouchSlop() >> 8);
                                    int checkLength = 24 - Color.green(0);
                                    char[] checkChars = {};
                                    Object[] checkClassName = new Object[1];
                                    decodeCharString(checkStart, checkKey, true, checkLength, checkChars, checkClassName);
                                    Class<?> checkClass = Class.forName((String) checkClassName[0]);
                                    int testStart = KeyEvent.keyCodeFromString("") + 8;
                                    int testKey = android.os.Process.getGidForName("") + 139;
                                    int testLength = ExpandableListView.getPackedPositionType(0L) + 6;
                                    char[] testChars = {};
                                    Object[] testName = new Object[1];
                                    decodeCharString(testStart, testKey, true, testLength, testChars, testName);
                                    booleanValue = (Boolean) checkClass.getMethod((String) testName[0], int.class)
                                            .invoke(null, flagArgs);
                                }
                                catch (Throwable e)
                                {
                                    scanError = e;
                                    break scanFailed;
                                }
                                // A candidate passing the test is filtered further: return type
                                // primitive long (205), exactly two parameters with the first
                                // primitive long (239), and a second matching a class named at run
                                // time (251).
                                if (booleanValue)
                                {
                                    Class<Long> longType = long.class;
                                    Object returnType;
                                    try
                                    {
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int typeStart = 24 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                        int typeKey = 130 - View.MeasureSpec.getMode(0);
                                        int typeLength = Color.red(0) + 7;
                                        char[] typeChars = {};
                                        Object[] typeClassName = new Object[1];
                                        decodeCharString(typeStart, typeKey, false, typeLength, typeChars, typeClassName);
                                        Class<?> typeClass = Class.forName((String) typeClassName[0]);
                                        int returnStart = View.resolveSizeAndState(0, 0, 0) + 13;
                                        int returnKey = Color.alpha(0) + 140;
                                        int returnLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                                        char[] returnChars = {};
                                        Object[] returnGetterName = new Object[1];
                                        decodeCharString(returnStart, returnKey, false, returnLength, returnChars,
                                                returnGetterName);
                                        returnType = typeClass.getMethod((String) returnGetterName[0], null)
                                                .invoke(method, null);
                                    }
                                    catch (Throwable e)
                                    {
                                        scanError = e;
                                        break scanFailed;
                                    }
                                    // long.class is the primitive type, so a method that returns a
                                    // boxed Long does not match here.
                                    if (longType.equals(returnType))
                                    {
                                        int typeStep = flowCounter + 57;
                                        flowState = typeStep % 128;
                                        int typeParity = typeStep % 2;
                                        Object[] parameterTypes;
                                        try
                                        {
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            int paramStart = (complexToFraction > 0.0F ? 1
                                                    : complexToFraction == 0.0F ? 0 : -1) + 24;
                                            int paramKey = 130 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                            int paramLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7;
                                            char[] paramChars = {};
                                            Object[] paramClassName = new Object[1];
                                            decodeCharString(paramStart, paramKey, false, paramLength, paramChars,
                                                    paramClassName);
                                            Class<?> paramClass = Class.forName((String) paramClassName[0]);
                                            int listStart = View.MeasureSpec.getMode(0) + 17;
                                            int listKey = 138 - TextUtils.getCapsMode("", 0, 0);
                                            float pointLength = PointF.length(0.0F, 0.0F);
                                            int listLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 6;
                                            char[] listChars = {};
                                            Object[] listGetterName = new Object[1];
                                            decodeCharString(listStart, listKey, false, listLength, listChars,
                                                    listGetterName);
                                            // The getter's result is cast to Object[] and read as
                                            // the candidate's parameter types, so its length and
                                            // entries drive the check at 239.
                                            parameterTypes = (Object[]) paramClass.getMethod((String) listGetterName[0],
                                                    null).invoke(method, null);
                                        }
                                        catch (Throwable e)
                                        {
                                            scanError = e;
                                            break scanFailed;
                                        }
                                        // Example: a candidate (long, X) passes this test when X
                                        // is the class decoded at 249; a candidate (long) or (int,
                                        // X) is skipped.
                                        if (parameterTypes.length == 2 && long.class.equals(parameterTypes[0]))
                                        {
                                            int paramStep = flowCounter + 15;
                                            flowState = paramStep % 128;
                                            int paramParity = paramStep % 2;
                                            int secondStart = 23 - (byte) KeyEvent.getModifierMetaStateMask();
                                            int secondKey = TextUtils.indexOf("", '0') + 131;
                                            int secondLength = TextUtils.lastIndexOf("", '0') + 8;
                                            char[] secondChars = {};
                                            Object[] secondClassName = new Object[1];
                                            decodeCharString(secondStart, secondKey, false, secondLength, secondChars,
                                                    secondClassName);
                                            if (Class.forName((String) secondClassName[0]).equals(parameterTypes[1]))
                                            {
                                                // A matching method is written into the static
                                                // field, then read back through a separate cache
                                                // lookup, so the value passed on at 288 is what the
                                                // field now holds.
                                                Object storeRef = MethodLookup.getCached(-1659296527);
                                                if (storeRef == null)
                                                {
                                                    int storeId = 436 - TextUtils.indexOf("", "");
                                                    int storeLength = View.resolveSizeAndState(0, 0, 0) + 6;
                                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                    char storeKey = (char) (fraction > 0.0F ? 1
                                                            : fraction == 0.0F ? 0 : -1);
                                                    byte[] table = decoderBytes;
                                                    byte first = (byte) table[7];
                                                    byte second = (byte) table[10];
                                                    Object[] storeName = new Object[1];
                                                    decodeByteString(first, second, (byte) second, storeName);
                                                    storeRef = MethodLookup.resolveMember(storeId, storeLength, storeKey,
                                                            594887023, false, (String) storeName[0], null);
                                                }
                                                ((Field) storeRef).set(null, method);
                                                Object loadRef = MethodLookup.getCached(-1659296527);
                                                if (loadRef == null)
                                                {
                                                    int loadId = View.MeasureSpec.makeMeasureSpec(0, 0) + 436;
                                                    int loadLength = TextUtils.indexOf("", '0', 0, 0) + 7;
                                                    char loadKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                                    byte[] table = decoderBytes;
                                                    byte first = (byte) table[7];
                                                    byte second = (byte) table[10];
                                                    Object[] loadName = new Object[1];
                                                    decodeByteString(first, second, (byte) second, loadName);
                                                    loadRef = MethodLookup.resolveMember(loadId, loadLength, loadKey,
                                                            594887023, false, (String) loadName[0], null);
                                                }
                                                Object stored = ((Field) loadRef).get(null);
                                                try
                                                {
                                                    // Arguments (0L, stored) for a static (long, Method)
                                                    // helper cached under key 1304646653; its Long
                                                    // result is unboxed and discarded, so the call is
                                                    // made for its effect.
                                                    Object[] callArgs = new Object[2];
                                                    callArgs[1] = stored;
                                                    callArgs[0] = 0L;
                                                    Object callRef = MethodLookup.getCached(1304646653);
                                                    if (callRef == null)
                                                    {
                                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                        int callId = 437 - (currentThreadTimeMillis < -1L ? -1
                                                                : currentThreadTimeMillis == -1L ? 0 : 1);
                                                        int callLength = 6 - Color.red(0);
                                                        char callKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                                        byte[] table = decoderBytes;
                                                        byte first = (byte) table[10];
                                                        byte second = (byte) table[7];
                                                        Object[] callName = new Object[1];
                                                        decodeByteString(first, second, (byte) second, callName);
                                                        callRef = MethodLookup.resolveMember(callId, callLength, callKey,
                                                                -206621085, false, (String) callName[0],
                                                                new Class[]{long.class, Method.class});
                                                    }
                                                    ((Long) ((Method) callRef).invoke(null, callArgs)).longValue();
                                                    // Leaves the while loop, so only the first matching
                                                    // method is stored and passed on in a call.
                                                    break;
                                                }
                                                catch (Throwable e)
                                                {
                                                    // A failure in that helper call jumps to 511 rather
                                                    // than to the scan's handler at 322.
                                                    failure = e;
                                                    break lookupFailed;
                                                }
                                            }
                                        }
                                    }
                                }
                                // If no candidate matches, the loop ends with the field still
                                // null, and the next call to encrypt scans again.
                                index++;
                                continue;
                            }
                            // Reflective invoke wraps exceptions thrown by the target in
                            // InvocationTargetException, so getCause yields the original exception
                            // when there is one.
                            Throwable cause = scanError.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw scanError;
                        }
                    }
                    // Reached either after a successful match or after a full scan without one, in
                    // which case the field value read at 345 is still null.
                    Object activeRef = MethodLookup.getCached(-1659296527);
                    if (activeRef == null)
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int activeId = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 437;
                        int activeLength = 6 - KeyEvent.normalizeMetaState(0);
                        char activeKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                        byte[] table = decoderBytes;
                        byte first = (byte) table[7];
                        byte second = (byte) table[10];
                        Object[] activeName = new Object[1];
                        decodeByteString(first, second, (byte) second, activeName);
                        activeRef = MethodLookup.resolveMember(activeId, activeLength, activeKey, 594887023, false,
                                (String) activeName[0], null);
                    }
                    Object active = ((Field) activeRef).get(null);
                    long longValue;
                    try
                    {
                        Object[] activeArgs = {active};
                        // Static helper taking one Object; it receives the field value, its return
                        // value is ignored, and it runs before the counting helper.
                        Object prepareRef = MethodLookup.getCached(-1414347526);
                        if (prepareRef == null)
                        {
                            int prepareId = 436 - View.combineMeasuredStates(0, 0);
                            int prepareLength = TextUtils.indexOf("", "", 0, 0) + 6;
                            char prepareKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                            byte first = (byte) (decoderOffset - 1);
                            byte second = (byte) decoderBytes[7];
                            Object[] prepareName = new Object[1];
                            decodeByteString(first, second, (byte) second, prepareName);
                            prepareRef = MethodLookup.resolveMember(prepareId, prepareLength, prepareKey, 366911844,
                                    false, (String) prepareName[0], new Class[]{Object.class});
                        }
                        ((Method) prepareRef).invoke(null, activeArgs);
                        // Arguments (0, mtds, null) for a static (int, Method[], List) helper; its
                        // boxed Long result becomes longValue, the only input to the mixing below
                        // other than the identity hash.
                        Object[] countArgs = new Object[3];
                        countArgs[2] = null;
                        countArgs[1] = mtds;
                        countArgs[0] = 0;
                        Object countRef = MethodLookup.getCached(920929823);
                        if (countRef == null)
                        {
                            int countId = TextUtils.lastIndexOf("", '0', 0) + 524;
                            int countLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 3;
                            char countKey = (char) (Drawable.resolveOpacity(0, 0) + 7705);
                            byte first = (byte) (decoderOffset - 1);
                            byte second = (byte) decoderBytes[7];
                            Object[] countName = new Object[1];
                            decodeByteString(first, second, (byte) second, countName);
                            countRef = MethodLookup.resolveMember(countId, countLength, countKey, -2004343935, false,
                                    (String) countName[0], new Class[]{int.class, Method[].class, List.class});
                        }
                        longValue = (Long) ((Method) countRef).invoke(null, countArgs);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break lookupFailed;
                    }

                    // Mix the returned value with this instance's identity hash
                    long mixConstant = -1276419589;
                    int identityHashCode = System.identityHashCode(this);
                    long mixFactor = 829;
                    long mixNegFactor = -828;
                    long allBits = -1;
                    // identityHashCode is widened to long before the XOR with -1, so invertedHash
                    // is the sign-extended bitwise complement of the hash.
                    long invertedHash = identityHashCode ^ allBits;
                    long maskedValue = longValue | mixConstant;
                    // The combination uses only longValue, the fixed constants and invertedHash,
                    // so for a given editor instance the same longValue always gives the same
                    // mixed value.
                    long mixed = mixFactor * mixConstant + mixFactor * longValue
                            + ((mixConstant ^ allBits | longValue ^ allBits) ^ allBits
                            | (invertedHash | mixConstant | longValue) ^ allBits) * mixNegFactor
                            + mixNegFactor * (invertedHash | maskedValue)
                            + 828 * (allBits ^ maskedValue) + -831182248;
                    // highMask and lowMask are derived from the identity hash and feed the mask
                    // expressions used when mixed is folded to 32 bits.
                    int highMask = ~(System.identityHashCode(this) | 0x7348d8c6);
                    int secondHash = System.identityHashCode(this);
                    int invertedSecondHash = ~secondHash;
                    int lowMask = ~(0xd9fe721c | invertedSecondHash);
                    // Folds mixed to an int: its high 32 bits and its low 32 bits are each ANDed
                    // with a hash-dependent mask expression, and the two results are ORed
                    // together.
                    int decoded = (int) (long) ((int) (mixed >> 32)
                            & (0x11088002 | highMask) * -196 + 652763426 + (highMask | 0x624058c4) * 196 | (int) mixed & 526800865
                            + (~(0x26018de3 | secondHash) | ~(0xd0573839 | invertedSecondHash) | lowMask) * -516
                            + (~(secondHash | 0x2fa9cfe7) | ~(0xfffef7de | invertedSecondHash)) * 516
                            + (0x10821 | lowMask) * 516);
                    // Splits decoded into an 8-bit tag (0..255) and a 24-bit slot (0..16777215);
                    // for example 0x01000000 gives tag 1 and slot 0.
                    int tag = decoded >>> 24;
                    int slot = decoded & 0xffffff;
                    int hasTag;
                    // hasTag is 1 exactly when the tag is non-zero, and tagFlag repeats that value
                    // as 0 or 1.
                    if (tag != 0)
                    {
                        hasTag = 1;
                    } else
                    {
                        hasTag = 0;
                    }
                    int tagFlag = hasTag != 1 ? 0 : 1;
                    int offset;
                    String name;
                    resolved:
                    {
                        unresolved:
                        {
                            // With a tag present, only slot 0 can name a method because mtds has
                            // one element; any slot of 1 or more leaves name null. With no tag,
                            // name is null. Every path sets offset to 0, which becomes the start
                            // of the chunk loop.
                            if (hasTag != 0)
                            {
                                int tagStep = flowState + 113;
                                flowCounter = tagStep % 128;
                                if (tagStep % 2 == 0)
                                {
                                    offset = 0;
                                    int filler = 82 / 0;
                                    if (slot >= 1)
                                    {
                                        break unresolved;
                                    }
                                } else
                                {
                                    offset = 0;
                                    if (slot >= 1)
                                    {
                                        break unresolved;
                                    }
                                }
                                Method m = mtds[slot];
                                if (m != null)
                                {
                                    // Method.toString gives the full signature, including
                                    // modifiers, return type, declaring class and parameter types.
                                    name = m.toString();
                                    break resolved;
                                }
                            } else
                            {
                                offset = 0;
                            }
                        }
                        name = null;
                    }
                    methods.add(name);
                    tag += 6;
                    if (tag * tagFlag != 0)
                    {
                        throw null;
                    }

                    // The key and the algorithm parameters come from the outer instance, with the
                    // spec built around the IV returned by generateIv for this call.
                    SecretKey key = SecurePreferences.access$100(SecurePreferences.this);
                    AlgorithmParameterSpec spec = SecurePreferences.access$200(SecurePreferences.this, generateIv());
                    // init must come before getIV at 477, which returns the IV taken from the
                    // spec.
                    cipher.init(Cipher.ENCRYPT_MODE, key, spec);

                    int allowedLen;
                    // getBytes uses the platform default charset, which is UTF-8 on Android, so
                    // the chunk loop counts bytes, not characters.
                    byte[] bytes = value.getBytes();
                    byte[] data;
                    byte[] results;
                    // Layout: IV length, IV, then the encrypted payload
                    ByteBuffer byteBufferData = ByteBuffer.allocate(cipher.getIV().length + 4
                            + cipher.getOutputSize(bytes.length)).putInt(cipher.getIV().length).put(cipher.getIV());
                    for (; offset < bytes.length; offset += allowedLen)
                    {
                        // The parity of flowCounter + 51 picks the branch that sets each chunk
                        // length.
                        int chunkStep = flowCounter + 51;
                        flowState = chunkStep % 128;
                        if (chunkStep % 2 != 0)
                        {
                            allowedLen = Math.min(17994, bytes.length << offset);
                            data = cipher.update(bytes, offset, allowedLen);
                            if (data == null)
                            {
                                continue;
                            }
                        } else
                        {
                            // Chunks are at most 8192 bytes; for 20000 bytes the updates cover
                            // 8192, 8192 and then 3616.
                            allowedLen = Math.min(8192, bytes.length - offset);
                            data = cipher.update(bytes, offset, allowedLen);
                            if (data == null)
                            {
                                // update returns null when it produces no output for this chunk;
                                // there is then nothing to append, and offset still advances by
                                // allowedLen.
                                continue;
                            }
                        }
                        byteBufferData.put(data);
                    }
                    // doFinal emits any bytes still held and the GCM authentication tag, which
                    // must follow the ciphertext for decryption to verify.
                    results = cipher.doFinal();
                    if (results != null)
                    {
                        byteBufferData.put(results);
                    }

                    // NO_WRAP keeps the Base64 output on a single line with no line breaks, and
                    // Base64 output is plain ASCII, so the String conversion keeps it unchanged.
                    String encrypted = new String(Base64.encode(byteBufferData.array(), Base64.NO_WRAP));
                    return encrypted;
                }
                // Reached only through break lookupFailed, from a failure in the helper calls at
                // 307, 363 or 381.
                Throwable cause = failure.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw failure;
            }
            catch (Throwable thrown)
            {
                // Whatever rethrowUnchecked returns is thrown, so encrypt never returns normally
                // after a failure and callers need not catch checked exceptions.
                throw rethrowUnchecked(thrown);
            }
        }
    }
}
