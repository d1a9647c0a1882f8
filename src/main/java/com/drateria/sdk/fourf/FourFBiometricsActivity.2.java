/*
 * Starts a biometrics activity only after four staged state checks pass, then reads the request
 * options from the launch intent and calls kickOffFourF, either at once or after
 * showEnrollmentHandSection. Each stage either copies a state array held in a static field,
 * reached through MethodLookup members that are resolved on a cache miss, or rebuilds it with a
 * reflective factory call and then records a reflectively read long twice: in full, and shifted
 * right by 11. A stage passes when the state's expected and actual counters match, and the pass
 * derives a new int token with an xorshift step; the first stage's token sets the window flags.
 * Between the stages onCreate initialises Analytics, calls super.onCreate and setContentView,
 * creates the main-thread Handler and opens storage, in that order. Any mismatch or error ends
 * onCreate with an exception, and every Throwable leaves through sneakyThrow.
 */
package com.drateria.sdk.fourf;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.facebook.react.fabric.mounting.SurfaceMountingManager_IA;
import com.drateria.sdk.analytics.Analytics;
import com.drateria.sdk.model.data.persistence.IKVStore;
import com.drateria.sdk.support.BiometricBaseActivity;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import reflect.MethodLookup;

/**
 * Abstract activity that fills mMainHandler, mPersistence and mRequestOptions during onCreate,
 * each only after the stage before it has passed, so code that reads these fields must run after
 * onCreate got that far.
 */
public abstract class FourFBiometricsActivity extends BiometricBaseActivity {
    /**
     * Byte table read only at indices 4, 8 and 116, so it must hold at least 117 entries; the
     * picked bytes, some of them negated, become arguments to decodeReflectionName, which names
     * the class and method of two state factories.
     */
    private static final byte[] reflectionNameBytes;
    /**
     * Byte table read at indices 7, 9, 10, 16, 18, 67 and 69, so it needs at least 70 entries; on
     * each cache miss three bytes derived from it go to decodeLookupKey, whose result is the key
     * string passed to MethodLookup.resolve.
     */
    private static final byte[] lookupKeyBytes;
    /**
     * Static counter rewritten as (flowCounterMirror + constant) % 128; its parity picks branches
     * later in onCreate, for example the even or odd test right before the request options are
     * read.
     */
    private static int flowCounter;
    /**
     * Partner of flowCounter, starting at 1 and rewritten as (flowCounter + constant) % 128, so
     * with non-negative values both counters stay in 0..127. Both are static, so their values
     * carry over from one activity instance to the next.
     */
    private static int flowCounterMirror = 1;
    private static int spareFlowCounter;
    private static int spareFlowCounterMirror;
    /**
     * Handler on the main looper, created only once the launch-state stage has passed.
     */
    private Handler mMainHandler;
    /**
     * Storage handle from openStorage, assigned only after the handler-state stage passes and
     * before the storage-state stage runs.
     */
    private IKVStore mPersistence;
    /**
     * Options parsed from the launch intent's extras; assigned only after all four stages pass,
     * right before the FourF flow is started.
     */
    private FourFRequestOptions mRequestOptions;

    /**
     * Two labelled blocks route failures of the factory calls: a throw inside a stage breaks out
     * of integrityCheck or setupCheck with the Throwable saved, and the code after that block
     * rethrows its cause when it has one, which unwraps the InvocationTargetException that
     * Method.invoke and Constructor.newInstance put around an error thrown by the called code.
     */
    @Override
    public void onCreate(Bundle bundle) {
        // The outer try catches every Throwable, including checked reflection exceptions and
        // StringIndexOutOfBoundsException from the resource substrings below, so onCreate needs no
        // throws clause.
        try {
            int parity = 2 % 2;
            char[] sourceClassChars = {};
            // substring(0, 14).length() is 14 whenever it does not throw, so this offset is always
            // 14 + 253 = 267; a select_company string shorter than 14 characters throws
            // StringIndexOutOfBoundsException instead. The application Context is reached
            // reflectively through ActivityThread.currentApplication, as in every similar
            // expression in this method.
            int sourceClassOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.select_company).substring(0, 14).length() + 253;
            // Tracks the app's targetSdkVersion, so changing the target SDK changes the length
            // handed to decodeChars.
            int sourceClassLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 14;
            // Shifting the scroll-bar fade duration right by 16 gives 0 for any duration below
            // 65536, which makes the shift 5.
            int sourceClassShift = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5;
            Object[] sourceClassOut = new Object[1];
            // decodeChars writes its String result into slot 0 of the one-element out array, the
            // pattern every decode helper here follows; this class name and the method name below
            // are used each time a stage records its long value.
            decodeChars(sourceClassChars, sourceClassOffset, sourceClassLength, sourceClassShift, true, sourceClassOut);
            String sourceClassName = (String) sourceClassOut[0];
            char[] sourceMethodChars = {};
            // Uses the package name's code points at index 3 and, on the next line, index 6, so
            // the package name must have at least 7 characters or codePointAt throws.
            int sourceMethodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(3) + 225;
            int sourceMethodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(6) - 94;
            // substring(3, 4) has length 1 whenever it succeeds, so this shift is 1 + 11 = 12;
            // menu_car_loan needs at least 4 characters.
            int sourceMethodShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.menu_car_loan).substring(3, 4).length() + 11;
            Object[] sourceMethodOut = new Object[1];
            decodeChars(sourceMethodChars, sourceMethodOffset, sourceMethodLength, sourceMethodShift, true, sourceMethodOut);
            String sourceMethodName = (String) sourceMethodOut[0];
            // Reflected members are cached and only resolved when the cache has no entry yet.
            Object integrityShiftedField = MethodLookup.lookup(-338145834);
            if (integrityShiftedField == null) {
                // Run only on a cache miss: the start, length and char arguments combine constants
                // with framework calls on zero input, the key string comes from decodeLookupKey,
                // and the integer 1437870152 and the false flag are passed through as they are.
                int lookupStart = View.getDefaultSize(0, 0) + 214;
                int lookupLength = KeyEvent.getDeadChar(0, 0) + 6;
                char lookupChar = (char) (56909 - TextUtils.getTrimmedLength(""));
                byte[] keyBytes = lookupKeyBytes;
                byte keyHigh = (byte) keyBytes[10];
                byte keyMid = (byte) -keyBytes[7];
                byte keyLow = (byte) keyBytes[18];
                Object[] keyOut = new Object[1];
                decodeLookupKey(keyHigh, keyMid, keyLow, keyOut);
                // The result is used as a Field below; any other member kind would raise
                // ClassCastException, which ends in the outer handler.
                integrityShiftedField = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 1437870152, false, (String) keyOut[0], null);
            }
            Throwable integrityError;
            // This block never completes normally: the start sequence inside it either returns or
            // throws, and the two breaks that target it store the failure in integrityError first.
            integrityCheck: {
                Object[] guardState;
                // Reuse path: a stored shifted value other than -1 means the first stage's state
                // array is taken from its static field rather than rebuilt through the factory.
                if (((Field) integrityShiftedField).getLong(null) != -1L) {
                    Object stateField = MethodLookup.lookup(-1766191418);
                    if (stateField == null) {
                        int lookupStart = 214 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        int lookupLength = ImageFormat.getBitsPerPixel(0) + 7;
                        char lookupChar = (char) (TextUtils.getOffsetAfter("", 0) + 56909);
                        byte[] keyBytes = lookupKeyBytes;
                        byte keyHigh = (byte) keyBytes[16];
                        byte keyMid = (byte) keyBytes[9];
                        Object[] keyOut = new Object[1];
                        decodeLookupKey(keyHigh, keyMid, (byte) (keyMid >>> 2), keyOut);
                        stateField = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 685140824, false, (String) keyOut[0], null);
                    }
                    // Stored layout for this stage: slot 0 token, slot 1 expected counter, slot 2
                    // messages, slot 3 actual counter, each int slot a one-element int array.
                    Object[] storedState = (Object[]) ((Field) stateField).get(null);
                    // A fresh array is built, so the counters are copied by value into new int[1]
                    // holders and the stored token is left untouched; only the messages array
                    // reference is shared.
                    guardState = new Object[4];
                    guardState[0] = new int[1];
                    int[] stateExpected = (int[]) (guardState[1] = new int[1]);
                    int[] stateActual = (int[]) (guardState[3] = new int[1]);
                    int storedExpected = ((int[]) storedState[1])[0];
                    int storedActual = ((int[]) storedState[3])[0];
                    String[] messages = (String[]) storedState[2];
                    stateExpected[0] = storedExpected;
                    stateActual[0] = storedActual;
                    guardState[2] = messages;
                    // The fresh seed on this path mixes the configuration's mobile country code
                    // with fixed constants; no earlier token takes part.
                    int mcc = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getResources().getConfiguration().mcc;
                    int notMcc = ~mcc;
                    int seed = 653868893 + (~(0xa0cb1804 | notMcc) | ~(0xf849a00b | mcc)) * -370
                            + (~(mcc | 0xa0cb1804) | ~(notMcc | 0xf849a00b) | 0xa0490000) * -370 - 1940236170;
                    // These lines apply the xorshift32 step with shifts 13, 17 and 5, used by
                    // every stage; a seed of 1 gives 8193, then 8193 again after the 17-bit shift,
                    // then 270369.
                    int shifted = seed << 13 ^ seed;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) guardState[0])[0] = mixed ^ mixed << 5;
                } else {
                    // Rebuild path, taken when the shifted field holds -1: a class and a
                    // one-argument static method named by decodeChars are called with this
                    // activity to get an int code for the factory.
                    char[] codeClassChars = {};
                    // Offset and length follow targetSdkVersion, and the shift is the code point
                    // at index 1 of mtrl_picker_day_of_week_column_header minus 44, which needs at
                    // least four characters in that string.
                    int codeClassOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 230;
                    int codeClassLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 20;
                    int codeClassShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(app.com.brd.R.string.mtrl_picker_day_of_week_column_header).substring(0, 4)
                            .codePointAt(1) - 44;
                    Object[] codeClassOut = new Object[1];
                    decodeChars(codeClassChars, codeClassOffset, codeClassLength, codeClassShift, false, codeClassOut);
                    Class<?> codeClass = Class.forName((String) codeClassOut[0]);
                    char[] codeMethodChars = {};
                    int codeMethodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(app.com.brd.R.string.company).substring(0, 7).length() + 263;
                    int codeMethodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 20;
                    int codeMethodShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 25;
                    Object[] codeMethodOut = new Object[1];
                    decodeChars(codeMethodChars, codeMethodOffset, codeMethodLength, codeMethodShift, true, codeMethodOut);
                    // The method is looked up with one Object parameter and called statically with
                    // this activity; its Integer result is unboxed, so a null return would throw
                    // NullPointerException.
                    int derivedCode = ((Integer) codeClass.getMethod((String) codeMethodOut[0], Object.class).invoke(null, this)).intValue();
                    Object checker;
                    try {
                        // The constructor takes one int, and -1138034702 is its only argument; any
                        // error while resolving or constructing is saved in integrityError and the
                        // block is left.
                        Object[] constructorArgs = {-1138034702};
                        Object cachedConstructor = MethodLookup.lookup(1968734317);
                        // The constructor is resolved by its parameter types, a single int, only
                        // when the cache lookup for 1968734317 misses.
                        checker = ((Constructor) (cachedConstructor == null
                                ? MethodLookup.resolve(Gravity.getAbsoluteGravity(0, 0) + 208, 6 - Color.blue(0),
                                (char) (android.os.Process.myPid() >> 22), -885725709, false, null,
                                new Class[]{int.class}) : cachedConstructor)).newInstance(constructorArgs);
                    } catch (Throwable thrown) {
                        // Breaking out here skips the rest of this stage and every later stage;
                        // the code after the block rethrows the saved error or its cause.
                        integrityError = thrown;
                        break integrityCheck;
                    }
                    // Builds this stage's state array from the derived code, a zero and the
                    // constructed object; the layout read below is the same as on the reuse path.
                    guardState = SurfaceMountingManager_IA.coroutineCreation$7f8b4e89(derivedCode, 0, checker, -489138058, false);
                    Object stateTarget = MethodLookup.lookup(-1766191418);
                    if (stateTarget == null) {
                        int lookupStart = 214 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        int lookupLength = TextUtils.getTrimmedLength("") + 6;
                        char lookupChar = (char) (56909 - ExpandableListView.getPackedPositionGroup(0L));
                        byte[] keyBytes = lookupKeyBytes;
                        byte keyHigh = (byte) keyBytes[16];
                        byte keyMid = (byte) keyBytes[9];
                        Object[] keyOut = new Object[1];
                        decodeLookupKey(keyHigh, keyMid, (byte) (keyMid >>> 2), keyOut);
                        stateTarget = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 685140824, false, (String) keyOut[0], null);
                    }
                    ((Field) stateTarget).set(null, guardState);
                    long sourceValue;
                    try {
                        // Calls the no-argument static method named at the start and needs a Long
                        // back; any exception, including a missing class or method, becomes a
                        // RuntimeException with no cause.
                        sourceValue = ((Long) Class.forName(sourceClassName).getDeclaredMethod(sourceMethodName).invoke(null)).longValue();
                    } catch (Exception reflectionError) {
                        throw new RuntimeException();
                    }
                    Long fullValue = sourceValue;
                    Object fullTarget = MethodLookup.lookup(-478793479);
                    if (fullTarget == null) {
                        int lookupStart = (ViewConfiguration.getEdgeSlop() >> 16) + 214;
                        int lookupLength = TextUtils.indexOf("", "") + 6;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char lookupChar = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 56909);
                        byte[] keyBytes = lookupKeyBytes;
                        byte keyHigh = (byte) keyBytes[67];
                        byte keyMid = (byte) (keyBytes[69] - 1);
                        byte keyLow = (byte) keyBytes[10];
                        Object[] keyOut = new Object[1];
                        decodeLookupKey(keyHigh, keyMid, keyLow, keyOut);
                        fullTarget = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 1562006887, false, (String) keyOut[0], null);
                    }
                    ((Field) fullTarget).set(null, fullValue);
                    // Arithmetic right shift by 11 drops the low 11 bits, so 5000 becomes 2; this
                    // shifted copy is what the test at the top of the stage compares with -1.
                    Long shiftedValue = sourceValue >> 11;
                    Object shiftedTarget = MethodLookup.lookup(-338145834);
                    if (shiftedTarget == null) {
                        int lookupStart = TextUtils.indexOf("", '0') + 215;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int lookupLength = 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        char lookupChar = (char) (View.MeasureSpec.getSize(0) + 56909);
                        byte[] keyBytes = lookupKeyBytes;
                        byte keyHigh = (byte) keyBytes[10];
                        byte keyMid = (byte) -keyBytes[7];
                        byte keyLow = (byte) keyBytes[18];
                        Object[] keyOut = new Object[1];
                        decodeLookupKey(keyHigh, keyMid, keyLow, keyOut);
                        shiftedTarget = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 1437870152, false, (String) keyOut[0], null);
                    }
                    ((Field) shiftedTarget).set(null, shiftedValue);
                }
                // The stage passes only when expected equals actual, read from slots 1 and 3
                // whichever path built guardState.
                int actualCount = ((int[]) guardState[3])[0];
                int expectedCount = ((int[]) guardState[1])[0];
                Object[] nextState;
                if (expectedCount == actualCount) {
                    nextState = new Object[4];
                    nextState[0] = new int[1];
                    int[] nextExpected = (int[]) (nextState[1] = new int[1]);
                    int[] nextActual = (int[]) (nextState[3] = new int[1]);
                    // On a pass the new token is the old token plus a mix of constants and
                    // identityHashCode(this), run through the xorshift step, so it differs between
                    // activity instances.
                    int token = ((int[]) guardState[0])[0];
                    int currentExpected = ((int[]) guardState[1])[0];
                    int currentActual = ((int[]) guardState[3])[0];
                    String[] messages = (String[]) guardState[2];
                    nextExpected[0] = currentExpected;
                    nextActual[0] = currentActual;
                    nextState[2] = messages;
                    int identityHashCode = System.identityHashCode(this);
                    int notIdentity = ~identityHashCode;
                    int partial = ~(0x1fc8d7d3 | notIdentity);
                    int seed = token + (186633621 + (~(0x4722701c | notIdentity) | 0x18c887c3) * -1188
                            + (~(identityHashCode | 0xb8dd8fe3) | 0x18c887c3 | partial) * 594
                            + (~(0xb8dd8fe3 | notIdentity) | 0x4022200c | partial) * 594);
                    int shifted = seed << 13 ^ seed;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) nextState[0])[0] = mixed ^ mixed << 5;
                } else {
                    List list = new ArrayList<>();
                    String[] messages = (String[]) guardState[2];
                    if (messages != null) {
                        for (int index = 0; index < messages.length; index++) {
                            list.add(messages[index]);
                        }
                    }
                    // When the counters differ this branch throws before any Toast is shown:
                    // expectedCount * last multiplies two consecutive ints and is always even,
                    // even after int overflow, so the index is -1; for expectedCount 3 that is 3 *
                    // 2 % 2 - 1 = -1. An expectedCount of 0 fails one line earlier at trap[-1],
                    // and a negative one with NegativeArraySizeException.
                    int[] trap = new int[expectedCount];
                    int last = expectedCount - 1;
                    trap[last] = 1;
                    Toast.makeText(null, trap[expectedCount * last % 2 - 1], 1).show();
                    nextState = new Object[4];
                    nextState[0] = new int[1];
                    int[] nextExpected = (int[]) (nextState[1] = new int[1]);
                    int[] nextActual = (int[]) (nextState[3] = new int[1]);
                    int token = ((int[]) guardState[0])[0];
                    int currentExpected = ((int[]) guardState[1])[0];
                    int currentActual = ((int[]) guardState[3])[0];
                    String[] nextMessages = (String[]) guardState[2];
                    nextExpected[0] = currentExpected;
                    nextActual[0] = currentActual;
                    nextState[2] = nextMessages;
                    int packageSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 823691173;
                    int notPackageSeed = ~packageSeed;
                    int partial = ~(0xd3621326 | packageSeed);
                    int seed = token + (1014281758 + (~(0xc5b2a4e9 | notPackageSeed) | partial) * 1150
                            + (~(0x2c9decd9 | notPackageSeed) | partial) * -575 + (~(packageSeed | 0xc5b2a4e9) | ~(notPackageSeed | 0x3a4d5b16)) * 575);
                    int shifted = seed << 13 ^ seed;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) nextState[0])[0] = mixed ^ mixed << 5;
                }
                // Analytics is set up and sent device information only after the first stage
                // passed and before super.onCreate, so these calls run before the base activity's
                // own creation steps.
                Analytics.init(this);
                Analytics.splitLog();
                Analytics.sendDeviceInfo("");
                Window window = getWindow();
                // The window flags are derived from the guard token.
                int flagToken = ((int[]) nextState[0])[0];
                // ~-x equals x - 1, so squareTerm works out to t * t - 2144507528 * t in wrapping
                // int arithmetic.
                int squareTerm = flagToken * flagToken - ~-(2144507528 * flagToken) - 1;
                int linearTerm = -(flagToken * 540637860);
                // (a & b) + (a | b) equals a + b, so polynomial is squareTerm + linearTerm; the
                // next line likewise adds 0x2751b7e4, since (p ^ c) + ((p & c) << 1) equals p + c.
                int polynomial = (squareTerm & linearTerm) + (squareTerm | linearTerm);
                int offsetPolynomial = (polynomial ^ 0x2751b7e4) + ((0x2751b7e4 & polynomial) << 1);
                // p >> 24 lies in -128..127, so ((p >> 24) - 511) / 256 + 1 is -1 for negative p
                // and 0 otherwise: p >> 24 of -1 gives -512 / 256 + 1 = -1, and 0 gives -511 / 256
                // + 1 = 0.
                int signAdjust = ((offsetPolynomial >> 24) - 511) / 256 + 1;
                // With that sign s, p - ~s - 1 is p + s, and -(s ^ (p + s)) is -p for s = 0 and p
                // for s = -1, so flagBase is 8 minus the absolute value of p.
                int flagBase = -(signAdjust ^ offsetPolynomial - ~signAdjust - 1) + 8;
                int flagHigh = flagBase >> 23;
                // By the same identities flagScale is (flagHigh - 1023) / 512, which is -2 for
                // negative flagBase and -1 otherwise, and flagStep is flagScale + 1, so -1 or 0.
                int flagScale = (((flagHigh | 0xfffffc01) << 1) - (flagHigh ^ 0xfffffc01)) / 512;
                int flagStep = (flagScale ^ 1) + ((flagScale & 1) << 1);
                // ((s | 1) << 1) - (s ^ 1) is s + 1, so the mask is 0 for negative flagBase and -1
                // otherwise, and the divisor is max(flagBase, 0) * 534. Since 546816 is 534 *
                // 1024, a positive flagBase yields flags 1024 / flagBase, for example 1024 when
                // flagBase is 1, while zero or negative flagBase gives a zero divisor and an
                // ArithmeticException.
                window.addFlags(546816 / ((flagBase & -(((flagStep | 1) << 1) - (flagStep ^ 1))) * 534));
                // super.onCreate runs after the window flags are added and before setContentView,
                // so the flags are in place before the layout is inflated.
                super.onCreate(bundle);
                setContentView(R.layout.activity_fragment_main);
                // Second stage, shaped like the first but with its own keys: shifted field
                // -285818164, state field 38179704, full field -846537719.
                Object secondShiftedField = MethodLookup.lookup(-285818164);
                if (secondShiftedField == null) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int lookupStart = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 130;
                    int lookupLength = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char lookupChar = (char) (View.resolveSize(0, 0) + 20444);
                    byte keyHigh = (byte) 55;
                    byte keyLow = (byte) lookupKeyBytes[10];
                    Object[] keyOut = new Object[1];
                    decodeLookupKey(keyHigh, (byte) (keyHigh & 0x59), keyLow, keyOut);
                    secondShiftedField = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 1352312658, false, (String) keyOut[0], null);
                }
                Throwable setupError;
                // Breaks that target this block store the failure in setupError; because it sits
                // inside integrityCheck, the rethrow after it ends onCreate before the
                // integrityCheck rethrow is reached.
                setupCheck: {
                    Object[] launchState;
                    // As in the first stage, a stored shifted value other than -1 selects reuse of
                    // the stored state.
                    if (((Field) secondShiftedField).getLong(null) != -1L) {
                        Object stateField = MethodLookup.lookup(38179704);
                        if (stateField == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int lookupStart = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 129;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int lookupLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5;
                            char lookupChar = (char) (20444 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte[] keyBytes = lookupKeyBytes;
                            byte keyHigh = (byte) keyBytes[10];
                            byte keyMid = (byte) -keyBytes[7];
                            byte keyLow = (byte) keyBytes[18];
                            Object[] keyOut = new Object[1];
                            decodeLookupKey(keyHigh, keyMid, keyLow, keyOut);
                            stateField = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -1138034970, false, (String) keyOut[0], null);
                        }
                        // Same layout as the first stage: token in slot 0, expected in slot 1,
                        // messages in slot 2, actual in slot 3.
                        Object[] storedState = (Object[]) ((Field) stateField).get(null);
                        launchState = new Object[4];
                        launchState[0] = new int[1];
                        int[] stateExpected = (int[]) (launchState[1] = new int[1]);
                        int[] stateActual = (int[]) (launchState[3] = new int[1]);
                        int storedActual = ((int[]) storedState[3])[0];
                        int storedExpected = ((int[]) storedState[1])[0];
                        String[] messages = (String[]) storedState[2];
                        stateActual[0] = storedActual;
                        stateExpected[0] = storedExpected;
                        launchState[2] = messages;
                        // The fresh seed here uses the configuration's smallestScreenWidthDp and
                        // ends by adding -535753856, the same value the rebuild path passes as the
                        // factory's last argument.
                        int smallestScreenWidthDp = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getResources().getConfiguration().smallestScreenWidthDp;
                        int notWidth = ~smallestScreenWidthDp;
                        int partial = ~(smallestScreenWidthDp | 0x10961694);
                        int seed = -352092470 + (~(0xefeded7b | notWidth) | ~(0x3b3b1ba6 | smallestScreenWidthDp)) * 520
                                + (~(0xc4c4e459 | notWidth) | partial) * -1040 + (partial | (~(notWidth | 0xef69e96b) | 0x2b290922)) * 520
                                - 535753856;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) launchState[0])[0] = mixed ^ mixed << 5;
                    } else {
                        // Rebuild path: the factory needs a Context, so getBaseContext is tried
                        // first and, when it is null, a Context comes from a reflectively named
                        // static method.
                        Context baseContext = getBaseContext();
                        if (baseContext == null) {
                            // Only flowCounter changes here; with flowCounterMirror still at 1 it
                            // becomes (1 + 59) % 128 = 60.
                            int counterStep = flowCounterMirror + 59;
                            flowCounter = counterStep % 128;
                            int counterParity = counterStep % 2;
                            char[] contextClassChars = {};
                            int contextClassOffset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion + 231;
                            int contextClassLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 10;
                            // The shift reads the code point at index 14 of the first 115
                            // characters of fraud_prevention_discription, so that string needs at
                            // least 115 characters.
                            int contextClassShift = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(app.com.brd.R.string.fraud_prevention_discription)
                                    .substring(0, 115).codePointAt(14) - 27;
                            Object[] contextClassOut = new Object[1];
                            decodeChars(contextClassChars, contextClassOffset, contextClassLength, contextClassShift, true, contextClassOut);
                            Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                            char[] contextMethodChars = {};
                            // The offset grows with the package name's length, and the length is
                            // the package name's second code point minus 94.
                            int contextMethodOffset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 263;
                            int contextMethodLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(1) - 94;
                            int contextMethodShift = 10 - Color.argb(0, 0, 0, 0);
                            Object[] contextMethodOut = new Object[1];
                            decodeChars(contextMethodChars, contextMethodOffset, contextMethodLength, contextMethodShift, true, contextMethodOut);
                            baseContext = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, null);
                        }
                        // The Context found is narrowed to an application context: a
                        // ContextWrapper with no base of its own becomes null, and any other
                        // Context is replaced by getApplicationContext().
                        if (baseContext != null) {
                            int counterValue = flowCounterMirror;
                            // Odd values of flowCounterMirror + 109 lead to a NullPointerException
                            // on the next lines; with flowCounterMirror at 1 the sum is 110, which
                            // is even, and flowCounter becomes 110.
                            int counterStep = counterValue + 109;
                            flowCounter = counterStep % 128;
                            if (counterStep % 2 != 0) {
                                boolean wrapped = baseContext instanceof ContextWrapper;
                                ((Object) null).hashCode();
                                throw null;
                            }
                            if (baseContext instanceof ContextWrapper) {
                                // counterValue still holds the old flowCounterMirror, so with 1
                                // this gives 48, and flowCounter becomes 48.
                                counterValue += 47;
                                flowCounter = counterValue % 128;
                                int counterParity = counterValue % 2;
                                if (((ContextWrapper) baseContext).getBaseContext() == null) {
                                    baseContext = null;
                                } else {
                                    baseContext = baseContext.getApplicationContext();
                                }
                            } else {
                                baseContext = baseContext.getApplicationContext();
                            }
                        }
                        char[] codeClassChars = {};
                        // substring(0, 29).length() is 29 when click_animate_text has at least 29
                        // characters, so the offset is 29 + 237 = 266.
                        int codeClassOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(app.com.brd.R.string.click_animate_text).substring(0, 29).length() + 237;
                        int codeClassLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // A positive uptime makes the sign term 1, so the shift is 5.
                        int codeClassShift = 6 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        Object[] codeClassOut = new Object[1];
                        decodeChars(codeClassChars, codeClassOffset, codeClassLength, codeClassShift, false, codeClassOut);
                        Class<?> codeClass = Class.forName((String) codeClassOut[0]);
                        char[] codeMethodChars = {};
                        int codeMethodOffset = 270 - (ViewConfiguration.getTapTimeout() >> 16);
                        // The length is the package name's first code point minus 81.
                        int codeMethodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(0) - 81;
                        int codeMethodShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 25;
                        Object[] codeMethodOut = new Object[1];
                        decodeChars(codeMethodChars, codeMethodOffset, codeMethodLength, codeMethodShift, true, codeMethodOut);
                        int derivedCode = ((Integer) codeClass.getMethod((String) codeMethodOut[0], Object.class).invoke(null, this))
                                .intValue();
                        // flowCounterMirror is rewritten from flowCounter here, so the parity
                        // tests later in onCreate depend on which branches ran before.
                        int codeStep = flowCounter + 103;
                        flowCounterMirror = codeStep % 128;
                        int codeParity = codeStep % 2;
                        try {
                            // Factory arguments in order: the narrowed Context, which may be null,
                            // the derived code, 0 and -535753856, matching the Context, int, int,
                            // int signature used for the method lookup.
                            Object[] stateArgs = new Object[4];
                            stateArgs[3] = -535753856;
                            stateArgs[2] = 0;
                            stateArgs[1] = derivedCode;
                            stateArgs[0] = baseContext;
                            byte[] nameBytes = reflectionNameBytes;
                            // The factory's class and method names come from decodeReflectionName,
                            // fed with constants and with bytes 4 and 116 of reflectionNameBytes.
                            short classKey = (short) nameBytes[116];
                            byte classTail = (byte) -nameBytes[4];
                            Object[] stateClassOut = new Object[1];
                            decodeReflectionName((short) 269, classKey, classTail, stateClassOut);
                            Class<?> stateClass = Class.forName((String) stateClassOut[0]);
                            byte methodTail = (byte) nameBytes[116];
                            Object[] stateMethodOut = new Object[1];
                            decodeReflectionName((short) 121, (short) 129, methodTail, stateMethodOut);
                            // Method.invoke wraps anything the factory throws in
                            // InvocationTargetException, which the rethrow after setupCheck
                            // unwraps with getCause.
                            launchState = (Object[]) stateClass.getMethod((String) stateMethodOut[0], Context.class, int.class, int.class,
                                    int.class).invoke(null, stateArgs);
                        } catch (Throwable thrown) {
                            setupError = thrown;
                            break setupCheck;
                        }
                        Object stateTarget = MethodLookup.lookup(38179704);
                        if (stateTarget == null) {
                            int lookupStart = View.getDefaultSize(0, 0) + 130;
                            float maxVolume = AudioTrack.getMaxVolume();
                            int lookupLength = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char lookupChar = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 20444);
                            byte[] keyBytes = lookupKeyBytes;
                            byte keyHigh = (byte) keyBytes[10];
                            byte keyMid = (byte) -keyBytes[7];
                            byte keyLow = (byte) keyBytes[18];
                            Object[] keyOut = new Object[1];
                            decodeLookupKey(keyHigh, keyMid, keyLow, keyOut);
                            stateTarget = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -1138034970, false, (String) keyOut[0], null);
                        }
                        ((Field) stateTarget).set(null, launchState);
                        long sourceValue;
                        try {
                            sourceValue = ((Long) Class.forName(sourceClassName).getDeclaredMethod(sourceMethodName).invoke(null)).longValue();
                        } catch (Exception reflectionError) {
                            throw new RuntimeException();
                        }
                        Long fullValue = sourceValue;
                        Object fullTarget = MethodLookup.lookup(-846537719);
                        if (fullTarget == null) {
                            int lookupStart = (ViewConfiguration.getPressedStateDuration() >> 16) + 130;
                            int lookupLength = 5 - TextUtils.indexOf("", '0', 0);
                            char lookupChar = (char) (20444 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte keyMid = (byte) lookupKeyBytes[10];
                            Object[] keyOut = new Object[1];
                            decodeLookupKey((byte) 71, keyMid, (byte) (keyMid + 4), keyOut);
                            fullTarget = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 1944500631, false, (String) keyOut[0], null);
                        }
                        ((Field) fullTarget).set(null, fullValue);
                        // As in the first stage, the full value and the value shifted right by 11
                        // are stored, the latter in the field whose -1 test picks the reuse path.
                        Long shiftedValue = sourceValue >> 11;
                        Object shiftedTarget = MethodLookup.lookup(-285818164);
                        if (shiftedTarget == null) {
                            int lookupStart = (ViewConfiguration.getTapTimeout() >> 16) + 130;
                            int lookupLength = TextUtils.indexOf("", "", 0) + 6;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char lookupChar = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 20444);
                            byte keyHigh = (byte) 55;
                            byte keyLow = (byte) lookupKeyBytes[10];
                            Object[] keyOut = new Object[1];
                            decodeLookupKey(keyHigh, (byte) (keyHigh & 0x59), keyLow, keyOut);
                            shiftedTarget = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 1352312658, false, (String) keyOut[0], null);
                        }
                        ((Field) shiftedTarget).set(null, shiftedValue);
                        // This path ends with flowCounterMirror set to (flowCounter + 121) % 128.
                        int endStep = flowCounter + 121;
                        flowCounterMirror = endStep % 128;
                        if (endStep % 2 == 0) {
                            int unusedParity = 3 % 3;
                        }
                    }
                    // Expected and actual counters of the launch state must match for the start
                    // sequence to go on.
                    int launchExpected = ((int[]) launchState[1])[0];
                    int launchActual = ((int[]) launchState[3])[0];
                    if (launchActual == launchExpected) {
                        Object[] checkedLaunchState = new Object[4];
                        checkedLaunchState[0] = new int[1];
                        int[] checkedExpected = (int[]) (checkedLaunchState[1] = new int[1]);
                        int[] checkedActual = (int[]) (checkedLaunchState[3] = new int[1]);
                        int token = ((int[]) launchState[0])[0];
                        int currentActual = ((int[]) launchState[3])[0];
                        int currentExpected = ((int[]) launchState[1])[0];
                        String[] messages = (String[]) launchState[2];
                        checkedActual[0] = currentActual;
                        checkedExpected[0] = currentExpected;
                        checkedLaunchState[2] = messages;
                        // A pass derives the new token from the old one and identityHashCode(this)
                        // through the same xorshift step.
                        int identityHashCode = System.identityHashCode(this);
                        int notIdentity = ~identityHashCode;
                        int seed = token + (1616735738 + (~(0x1fe3681e | identityHashCode) | 0x2bedca1c) * 672
                                + (~(identityHashCode | 0x2bedca1c) | ~(0xe01c97e1 | notIdentity)) * -672
                                + (~(0xd41235e3 | notIdentity) | 0x200c8200) * 672);
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) checkedLaunchState[0])[0] = mixed ^ mixed << 5;
                    } else {
                        List list = new ArrayList<>();
                        String[] messages = (String[]) launchState[2];
                        if (messages != null) {
                            for (int index = 0; index < messages.length; index++) {
                                list.add(messages[index]);
                            }
                        }
                        // The divisor (launchActual - 1) * launchActual % 2 is always 0, because
                        // the product of two consecutive ints is even; for launchActual 5 it is 4
                        // * 5 % 2 = 0, so this branch throws ArithmeticException before
                        // Toast.makeText runs.
                        Toast.makeText(null, launchActual / ((launchActual - 1) * launchActual % 2), 0).show();
                        Object[] checkedLaunchState = new Object[4];
                        checkedLaunchState[0] = new int[1];
                        int[] checkedExpected = (int[]) (checkedLaunchState[1] = new int[1]);
                        int[] checkedActual = (int[]) (checkedLaunchState[3] = new int[1]);
                        int token = ((int[]) launchState[0])[0];
                        int currentActual = ((int[]) launchState[3])[0];
                        int currentExpected = ((int[]) launchState[1])[0];
                        String[] nextMessages = (String[]) launchState[2];
                        checkedActual[0] = currentActual;
                        checkedExpected[0] = currentExpected;
                        checkedLaunchState[2] = nextMessages;
                        int identityHashCode = System.identityHashCode(this);
                        int partial = ~(identityHashCode | 0xd82864bf);
                        int seed = token + (-11843272 + (~(~identityHashCode | 0xd82864bf) | 0x4060900) * -245 + partial * -245
                                + (partial | 0x23f996fa) * 245);
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) checkedLaunchState[0])[0] = mixed ^ mixed << 5;
                    }
                    // The main-thread Handler is created only after the launch stage passed and
                    // before the handler-state stage.
                    mMainHandler = new Handler(Looper.getMainLooper());
                    // Third stage: its reuse test is a time-window comparison instead of a -1
                    // test, using the shifted field 1517853624 and the full field 773617335.
                    Object shiftedValueField = MethodLookup.lookup(1517853624);
                    if (shiftedValueField == null) {
                        int lookupStart = 154 - Color.alpha(0);
                        int lookupLength = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        float length = PointF.length(0.0F, 0.0F);
                        char lookupChar = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 62043);
                        byte[] keyBytes = lookupKeyBytes;
                        byte keyHigh = (byte) keyBytes[67];
                        byte keyMid = (byte) (keyBytes[69] - 1);
                        byte keyLow = (byte) keyBytes[10];
                        Object[] keyOut = new Object[1];
                        decodeLookupKey(keyHigh, keyMid, keyLow, keyOut);
                        shiftedValueField = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -468386266, false, (String) keyOut[0], null);
                    }
                    long storedShiftedValue = ((Field) shiftedValueField).getLong(null);
                    // A fresh reading of the same static long method used to record values; here
                    // an exception is not replaced by a RuntimeException and goes straight to the
                    // outer handler.
                    long currentValue = ((Long) Class.forName(sourceClassName).getDeclaredMethod(sourceMethodName).invoke(null)).longValue();
                    Object fullValueField = MethodLookup.lookup(773617335);
                    if (fullValueField == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int lookupStart = 154 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int lookupLength = TextUtils.getOffsetAfter("", 0) + 6;
                        float charFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char lookupChar = (char) ((charFraction > 0.0F ? 1 : charFraction == 0.0F ? 0 : -1) + 62043);
                        byte[] keyBytes = lookupKeyBytes;
                        byte keyHigh = (byte) keyBytes[10];
                        byte keyMid = (byte) -keyBytes[7];
                        byte keyLow = (byte) keyBytes[18];
                        Object[] keyOut = new Object[1];
                        decodeLookupKey(keyHigh, keyMid, keyLow, keyOut);
                        fullValueField = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -1871703255, false, (String) keyOut[0], null);
                    }
                    Object[] handlerState;
                    // Shifts bind looser than subtraction, so this tests (current - low 11 bits of
                    // full) >> 11 against full >> 11, which holds exactly when current lies in
                    // [full, full + 2048). With full 5000, that is 2 * 2048 + 904, a current 6000
                    // gives 5096 >> 11 = 2 and reuses the state, while 7100 gives 6196 >> 11 = 3
                    // and rebuilds it.
                    if (storedShiftedValue == currentValue - (((Field) fullValueField).getLong(null) << 53 >>> 53) >> 11) {
                        Object stateField = MethodLookup.lookup(1951580141);
                        if (stateField == null) {
                            int lookupStart = 154 - (android.os.Process.myPid() >> 22);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int lookupLength = 6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            char lookupChar = (char) (62043 - View.MeasureSpec.getSize(0));
                            byte keyHigh = (byte) 55;
                            byte keyLow = (byte) lookupKeyBytes[10];
                            Object[] keyOut = new Object[1];
                            decodeLookupKey(keyHigh, (byte) (keyHigh & 0x59), keyLow, keyOut);
                            stateField = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -901850509, false, (String) keyOut[0], null);
                        }
                        // This stage's layout differs from the first two: slot 0 expected, slot 1
                        // messages, slot 2 token, slot 3 actual.
                        Object[] storedState = (Object[]) ((Field) stateField).get(null);
                        handlerState = new Object[4];
                        int[] stateExpected = (int[]) (handlerState[0] = new int[1]);
                        handlerState[2] = new int[1];
                        int[] stateActual = (int[]) (handlerState[3] = new int[1]);
                        int storedExpected = ((int[]) storedState[0])[0];
                        int storedActual = ((int[]) storedState[3])[0];
                        String[] messages = (String[]) storedState[1];
                        stateExpected[0] = storedExpected;
                        stateActual[0] = storedActual;
                        handlerState[1] = messages;
                        // The fresh seed uses identityHashCode(this) and adds -1898282065, the
                        // same value the rebuild path passes as the factory's last argument.
                        int identityHashCode = System.identityHashCode(this);
                        int notIdentity = ~identityHashCode;
                        int partial = ~(identityHashCode | 0xffebdfff);
                        int seed = (~(0x5557f90 | notIdentity) | 0x880068 | partial) * -252 - 2041297209
                                + (partial | ~(notIdentity | 0x5dd7ff8)) * 252 - 1898282065;
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) handlerState[2])[0] = mixed ^ mixed << 5;
                    } else {
                        // Rebuild path when the window test fails: the class name's length comes
                        // from the fourth character of log_out minus 16, and its shift from the
                        // package name's length minus 6.
                        char[] codeClassChars = {};
                        int codeClassOffset = ExpandableListView.getPackedPositionType(0L) + 266;
                        int codeClassLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(app.com.brd.R.string.log_out).substring(3, 4).codePointAt(0) - 16;
                        int codeClassShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() - 6;
                        Object[] codeClassOut = new Object[1];
                        decodeChars(codeClassChars, codeClassOffset, codeClassLength, codeClassShift, false, codeClassOut);
                        Class<?> codeClass = Class.forName((String) codeClassOut[0]);
                        char[] codeMethodChars = {};
                        int codeMethodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 234;
                        // substring(0, 16).length() is 16 when payment_settings has at least 16
                        // characters, so 16 is the length passed to decodeChars; the shift needs
                        // click_animate_text to reach index 27 of its first 29 characters.
                        int length = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(app.com.brd.R.string.payment_settings).substring(0, 16)
                                .length();
                        int codeMethodShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(app.com.brd.R.string.click_animate_text).substring(0, 29).codePointAt(27)
                                - 105;
                        Object[] codeMethodOut = new Object[1];
                        decodeChars(codeMethodChars, codeMethodOffset, length, codeMethodShift, true, codeMethodOut);
                        int derivedCode = ((Integer) codeClass.getMethod((String) codeMethodOut[0], Object.class).invoke(null, this))
                                .intValue();
                        try {
                            // Factory arguments: the derived code, 0 and -1898282065, matching the
                            // three int parameters the method is resolved with.
                            Object[] stateArgs = new Object[3];
                            stateArgs[2] = -1898282065;
                            stateArgs[1] = 0;
                            stateArgs[0] = derivedCode;
                            Object factoryMethod = MethodLookup.lookup(657497009);
                            if (factoryMethod == null) {
                                int lookupStart = KeyEvent.getDeadChar(0, 0) + 154;
                                int lookupLength = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                char lookupChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 62044);
                                byte[] keyBytes = lookupKeyBytes;
                                byte keyHigh = (byte) keyBytes[16];
                                byte keyMid = (byte) keyBytes[9];
                                Object[] keyOut = new Object[1];
                                decodeLookupKey(keyHigh, keyMid, (byte) (keyMid >>> 2), keyOut);
                                factoryMethod = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -1721958865, false, (String) keyOut[0],
                                        new Class[]{int.class, int.class, int.class});
                            }
                            handlerState = (Object[]) ((Method) factoryMethod).invoke(null, stateArgs);
                        } catch (Throwable thrown) {
                            // A failure here breaks out of integrityCheck, the outer block, so it
                            // is reported through integrityError and bypasses the setupCheck
                            // rethrow.
                            integrityError = thrown;
                            break integrityCheck;
                        }
                        Object stateTarget = MethodLookup.lookup(1951580141);
                        if (stateTarget == null) {
                            int lookupStart = 154 - ExpandableListView.getPackedPositionType(0L);
                            int lookupLength = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            char lookupChar = (char) (View.MeasureSpec.getSize(0) + 62043);
                            byte keyHigh = (byte) 55;
                            byte keyLow = (byte) lookupKeyBytes[10];
                            Object[] keyOut = new Object[1];
                            decodeLookupKey(keyHigh, (byte) (keyHigh & 0x59), keyLow, keyOut);
                            stateTarget = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -901850509, false, (String) keyOut[0], null);
                        }
                        ((Field) stateTarget).set(null, handlerState);
                        long refreshedValue;
                        try {
                            refreshedValue = ((Long) Class.forName(sourceClassName).getDeclaredMethod(sourceMethodName).invoke(null)).longValue();
                        } catch (Exception reflectionError) {
                            throw new RuntimeException();
                        }
                        Long refreshedFull = refreshedValue;
                        Object fullTarget = MethodLookup.lookup(773617335);
                        if (fullTarget == null) {
                            int lookupStart = 154 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int lookupLength = ExpandableListView.getPackedPositionGroup(0L) + 6;
                            char lookupChar = (char) (62043 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte[] keyBytes = lookupKeyBytes;
                            byte keyHigh = (byte) keyBytes[10];
                            byte keyMid = (byte) -keyBytes[7];
                            byte keyLow = (byte) keyBytes[18];
                            Object[] keyOut = new Object[1];
                            decodeLookupKey(keyHigh, keyMid, keyLow, keyOut);
                            fullTarget = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -1871703255, false, (String) keyOut[0], null);
                        }
                        ((Field) fullTarget).set(null, refreshedFull);
                        Long refreshedShifted = refreshedValue >> 11;
                        Object shiftedTarget = MethodLookup.lookup(1517853624);
                        if (shiftedTarget == null) {
                            int lookupStart = TextUtils.lastIndexOf("", '0', 0) + 155;
                            int lookupLength = 6 - TextUtils.indexOf("", "", 0, 0);
                            char lookupChar = (char) (MotionEvent.axisFromString("") + 62044);
                            byte[] keyBytes = lookupKeyBytes;
                            byte keyHigh = (byte) keyBytes[67];
                            byte keyMid = (byte) (keyBytes[69] - 1);
                            byte keyLow = (byte) keyBytes[10];
                            Object[] keyOut = new Object[1];
                            decodeLookupKey(keyHigh, keyMid, keyLow, keyOut);
                            shiftedTarget = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -468386266, false, (String) keyOut[0], null);
                        }
                        ((Field) shiftedTarget).set(null, refreshedShifted);
                    }
                    // Passes when slot 0, the expected counter, equals slot 3, the actual counter,
                    // in this stage's layout.
                    int handlerActual = ((int[]) handlerState[3])[0];
                    int handlerExpected = ((int[]) handlerState[0])[0];
                    if (handlerExpected == handlerActual) {
                        Object[] readyState = new Object[4];
                        int[] readyExpected = (int[]) (readyState[0] = new int[1]);
                        readyState[2] = new int[1];
                        int[] readyActual = (int[]) (readyState[3] = new int[1]);
                        int token = ((int[]) handlerState[2])[0];
                        int currentExpected = ((int[]) handlerState[0])[0];
                        int currentActual = ((int[]) handlerState[3])[0];
                        String[] messages = (String[]) handlerState[1];
                        readyExpected[0] = currentExpected;
                        readyActual[0] = currentActual;
                        readyState[1] = messages;
                        int identityHashCode = System.identityHashCode(this);
                        int seed = token + (-1875636844
                                + (~(0xff7b9df7 | identityHashCode) | ~(0xffef7e5f | identityHashCode)) * 69
                                + (~(identityHashCode | 0xc5ad6a4f) | (~(0xc53989e7 | identityHashCode) | 0x3a421410))
                                * -69 + 604977955);
                        int shifted = seed << 13 ^ seed;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) readyState[2])[0] = mixed ^ mixed << 5;
                        // Storage is opened only after the handler stage passes; the last stage
                        // follows.
                        mPersistence = openStorage();
                        // Fourth stage, back to a -1 test on its shifted field -431205255, with
                        // state field 515606891 and full field 81880374.
                        Object storageShiftedField = MethodLookup.lookup(-431205255);
                        if (storageShiftedField == null) {
                            int lookupStart = (byte) KeyEvent.getModifierMetaStateMask() + 387;
                            int lookupLength = 6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            char lookupChar = (char) (Color.blue(0) + 5196);
                            byte[] keyBytes = lookupKeyBytes;
                            byte keyHigh = (byte) keyBytes[10];
                            byte keyMid = (byte) -keyBytes[7];
                            byte keyLow = (byte) keyBytes[18];
                            Object[] keyOut = new Object[1];
                            decodeLookupKey(keyHigh, keyMid, keyLow, keyOut);
                            storageShiftedField = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 1478504935, false, (String) keyOut[0], null);
                        }
                        Object[] storageState;
                        if (((Field) storageShiftedField).getLong(null) != -1L) {
                            Object stateField = MethodLookup.lookup(515606891);
                            if (stateField == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int lookupStart = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 387;
                                int lookupLength = 6 - TextUtils.indexOf("", "", 0, 0);
                                char lookupChar = (char) (5196 - (android.os.Process.myPid() >> 22));
                                byte keyHigh = (byte) 55;
                                byte keyLow = (byte) lookupKeyBytes[10];
                                Object[] keyOut = new Object[1];
                                decodeLookupKey(keyHigh, (byte) (keyHigh & 0x59), keyLow, keyOut);
                                stateField = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -1596461835, false, (String) keyOut[0], null);
                            }
                            // Another layout again: slot 0 messages, slot 1 expected, slot 2
                            // actual, slot 3 token.
                            Object[] storedState = (Object[]) ((Field) stateField).get(null);
                            storageState = new Object[4];
                            int[] stateExpected = (int[]) (storageState[1] = new int[1]);
                            int[] stateActual = (int[]) (storageState[2] = new int[1]);
                            storageState[3] = new int[1];
                            int storedExpected = ((int[]) storedState[1])[0];
                            int storedActual = ((int[]) storedState[2])[0];
                            String[] storedMessages = (String[]) storedState[0];
                            stateExpected[0] = storedExpected;
                            stateActual[0] = storedActual;
                            // The fresh seed uses identityHashCode(this) and adds -514716170, the
                            // same value the rebuild path passes as the factory's last argument.
                            int storageIdentity = System.identityHashCode(this);
                            int storageSeed = 1816893685 + (~(0xd578a131 | storageIdentity) | 0x2864ece) * 104
                                    + ~(~storageIdentity | 0x3f87deef) * -104 + (storageIdentity | 0x1786ceef) * 104
                                    - 514716170;
                            int storageShifted = storageSeed << 13 ^ storageSeed;
                            int storageMixed = storageShifted ^ storageShifted >>> 17;
                            ((int[]) storageState[3])[0] = storageMixed ^ storageMixed << 5;
                            storageState[0] = storedMessages;
                        } else {
                            char[] codeClassChars = {};
                            int codeClassOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 266;
                            int codeClassLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 20;
                            // substring(3, 4).length() is 1, so the shift is 5 when
                            // isp_bill_translated has at least four characters.
                            int codeClassShift = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(app.com.brd.R.string.isp_bill_translated).substring(3, 4)
                                    .length() + 4;
                            Object[] codeClassOut = new Object[1];
                            decodeChars(codeClassChars, codeClassOffset, codeClassLength, codeClassShift, false, codeClassOut);
                            Class<?> codeClass = Class.forName((String) codeClassOut[0]);
                            char[] codeMethodChars = {};
                            int codeMethodOffset = 270 - ExpandableListView.getPackedPositionType(0L);
                            int codeMethodLength = 16 - (KeyEvent.getMaxKeyCode() >> 16);
                            // The shift is the package name's code point at index 5 minus 100.
                            int codeMethodShift = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(5) - 100;
                            Object[] codeMethodOut = new Object[1];
                            decodeChars(codeMethodChars, codeMethodOffset, codeMethodLength, codeMethodShift, true, codeMethodOut);
                            int derivedCode = ((Integer) codeClass.getMethod((String) codeMethodOut[0], Object.class).invoke(null, this))
                                    .intValue();
                            try {
                                Object[] stateArgs = new Object[3];
                                stateArgs[2] = -514716170;
                                stateArgs[1] = 0;
                                stateArgs[0] = derivedCode;
                                // The factory's class name uses the constants 102 and 46 with byte
                                // 8; its method name uses byte 116 twice, the second time OR-ed
                                // with 0x84, and byte 4 negated.
                                byte[] nameBytes = reflectionNameBytes;
                                byte classTail = (byte) nameBytes[8];
                                Object[] stateClassOut = new Object[1];
                                decodeReflectionName((short) 102, (short) 46, classTail, stateClassOut);
                                Class<?> stateClass = Class.forName((String) stateClassOut[0]);
                                short methodKey = (short) nameBytes[116];
                                byte methodTail = (byte) -nameBytes[4];
                                Object[] stateMethodOut = new Object[1];
                                decodeReflectionName(methodKey, (short) (methodKey | 0x84), methodTail, stateMethodOut);
                                storageState = (Object[]) stateClass.getMethod((String) stateMethodOut[0], int.class, int.class, int.class)
                                        .invoke(null, stateArgs);
                            } catch (Throwable thrown) {
                                // Reported through setupError, so the rethrow right after
                                // setupCheck ends onCreate.
                                setupError = thrown;
                                break setupCheck;
                            }
                            Object stateTarget = MethodLookup.lookup(515606891);
                            if (stateTarget == null) {
                                int lookupStart = 386 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int lookupLength = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                                char lookupChar = (char) (5196 - View.combineMeasuredStates(0, 0));
                                byte keyHigh = (byte) 55;
                                byte keyLow = (byte) lookupKeyBytes[10];
                                Object[] keyOut = new Object[1];
                                decodeLookupKey(keyHigh, (byte) (keyHigh & 0x59), keyLow, keyOut);
                                stateTarget = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -1596461835, false, (String) keyOut[0], null);
                            }
                            ((Field) stateTarget).set(null, storageState);
                            long sourceValue;
                            try {
                                sourceValue = ((Long) Class.forName(sourceClassName).getDeclaredMethod(sourceMethodName).invoke(null)).longValue();
                            } catch (Exception reflectionError) {
                                throw new RuntimeException();
                            }
                            Long fullValue = sourceValue;
                            Object fullTarget = MethodLookup.lookup(81880374);
                            if (fullTarget == null) {
                                int lookupStart = 386 - Color.green(0);
                                int lookupLength = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char lookupChar = (char) (5196 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                byte[] keyBytes = lookupKeyBytes;
                                byte keyHigh = (byte) keyBytes[67];
                                byte keyMid = (byte) (keyBytes[69] - 1);
                                byte keyLow = (byte) keyBytes[10];
                                Object[] keyOut = new Object[1];
                                decodeLookupKey(keyHigh, keyMid, keyLow, keyOut);
                                fullTarget = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -1165164376, false, (String) keyOut[0], null);
                            }
                            ((Field) fullTarget).set(null, fullValue);
                            Long shiftedValue = sourceValue >> 11;
                            Object shiftedTarget = MethodLookup.lookup(-431205255);
                            if (shiftedTarget == null) {
                                int lookupStart = 386 - Color.alpha(0);
                                int lookupLength = TextUtils.indexOf("", '0', 0, 0) + 7;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char lookupChar = (char) (5197 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                byte[] keyBytes = lookupKeyBytes;
                                byte keyHigh = (byte) keyBytes[10];
                                byte keyMid = (byte) -keyBytes[7];
                                byte keyLow = (byte) keyBytes[18];
                                Object[] keyOut = new Object[1];
                                decodeLookupKey(keyHigh, keyMid, keyLow, keyOut);
                                shiftedTarget = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 1478504935, false, (String) keyOut[0], null);
                            }
                            ((Field) shiftedTarget).set(null, shiftedValue);
                        }
                        // Final pass condition: slot 1, the expected counter, equals slot 2, the
                        // actual counter.
                        int storageActual = ((int[]) storageState[2])[0];
                        if (((int[]) storageState[1])[0] == storageActual) {
                            int branchStep = flowCounter + 1;
                            flowCounterMirror = branchStep % 128;
                            int branchParity = branchStep % 2;
                            Object[] finalState = new Object[4];
                            int[] finalExpected = (int[]) (finalState[1] = new int[1]);
                            int[] finalActual = (int[]) (finalState[2] = new int[1]);
                            finalState[3] = new int[1];
                            int finalToken = ((int[]) storageState[3])[0];
                            int storageExpectedValue = ((int[]) storageState[1])[0];
                            int storageActualValue = ((int[]) storageState[2])[0];
                            String[] storageMessages = (String[]) storageState[0];
                            finalExpected[0] = storageExpectedValue;
                            finalActual[0] = storageActualValue;
                            // The last token mixes the old token with the low 32 bits of
                            // Runtime.maxMemory(), which the int cast keeps.
                            int maxMemory = (int) Runtime.getRuntime().maxMemory();
                            int finalSeed = finalToken + (1086861882 + (~(0xfdbdcfbd | maxMemory) | ~(0x3fcbfd7b | maxMemory)) * 69
                                    + (~(maxMemory | 0x17c2f572) | (~(0xd5b4c7b4 | maxMemory) | 0x28090809)) * -69 - 877320720);
                            int finalShifted = finalSeed << 13 ^ finalSeed;
                            int finalMixed = finalShifted ^ finalShifted >>> 17;
                            ((int[]) finalState[3])[0] = finalMixed ^ finalMixed << 5;
                            finalState[0] = storageMessages;
                            // Even values of flowCounter + 67 read the options and call
                            // isEnrollment, then reach a NullPointerException; odd values take the
                            // normal start below.
                            int requestStep = flowCounter + 67;
                            flowCounterMirror = requestStep % 128;
                            if (requestStep % 2 == 0) {
                                mRequestOptions = FourFRequestOptions.fromBundle(getIntent().getExtras());
                                isEnrollment();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            mRequestOptions = FourFRequestOptions.fromBundle(getIntent().getExtras());
                            // && binds tighter than ||, so the flow starts at once unless the
                            // launch is an enrollment or an enroll export and hand selection is
                            // enabled; in that case showEnrollmentHandSection gets a Runnable that
                            // starts it.
                            if (!isEnrollment() && !isEnrollExport() || !ExportConfig.isEnrollmentHandSelectionEnabled()) {
                                kickOffFourF();
                                return;
                            }
                            showEnrollmentHandSection(new Runnable() {
                                @Override
                                public void run() {
                                    kickOffFourF();
                                }
                            });
                            // Normal end of onCreate: returning here skips the rethrow code after
                            // both labelled blocks.
                            return;
                        }
                        // A storage-stage mismatch ends in throw null, which raises
                        // NullPointerException.
                        List list = new ArrayList<>();
                        String[] storageMessages = (String[]) storageState[0];
                        if (storageMessages != null) {
                            for (int index = 0; index < storageMessages.length; index++) {
                                int loopStep = flowCounter + 109;
                                flowCounterMirror = loopStep % 128;
                                int loopParity = loopStep % 2;
                                list.add(storageMessages[index]);
                            }
                        }
                        throw null;
                    }
                    List list = new ArrayList<>();
                    String[] handlerMessages = (String[]) handlerState[1];
                    if (handlerMessages != null) {
                        for (int index = 0; index < handlerMessages.length; index++) {
                            list.add(handlerMessages[index]);
                        }
                    }
                    // A handler-stage mismatch throws a RuntimeException whose message is the
                    // expected counter.
                    throw new RuntimeException(String.valueOf(handlerExpected));
                }
                // Reached only through a break out of setupCheck; the cause is thrown when
                // present, so the caller sees the factory's own exception rather than the
                // reflective wrapper.
                Throwable setupCause = setupError.getCause();
                if (setupCause != null) {
                    throw setupCause;
                }
                throw setupError;
            }
            // Reached only through a break out of integrityCheck, from the first stage's
            // constructor or the third stage's factory, with the same cause-first rethrow.
            Throwable integrityCause = integrityError.getCause();
            if (integrityCause != null) {
                throw integrityCause;
            }
            throw integrityError;
        } catch (Throwable undeclared) {
            // Every Throwable caught here, including the rethrown causes above, goes through
            // sneakyThrow; throwing its result lets the method compile without a return after the
            // catch.
            throw sneakyThrow(undeclared);
        }
    }
}
