package org.hamcrest;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.reflect.IntTriple;
import reflect.MethodLookup;

import org.hamcrest.internal.ReflectiveTypeFinder;

/**
 * Convenient base class for Matchers that require a specific type. If an
 * unexpected type is encountered, a helpful message is generated automatically.
 * The expected type is inferred from the single-argument method
 * {@code matchesSafely} that the subclass implements.
 */
public abstract class TypeSafeMatcher<T> extends BaseMatcher<T> {
    private static int charKey;
    private static final byte[] reflectNameData = {};
    private static final int reflectNameSeed;
    private static int decodeCounter;
    private static int decodeSeed;
    private static final byte[] methodNameData;
    private static final int methodNameSeed;
    private static int callCount;
    private static int callParity;
    private static int initCount;
    private static int initParity;
    private static final ReflectiveTypeFinder TYPE_FINDER;

    private final Class<?> expectedType;

    static {
        reflectNameSeed = 89;
        decodeCounter = 0;
        decodeSeed = 1;
        methodNameData = new byte[]{};
        methodNameSeed = 27;
        callCount = 0;
        callParity = 1;
        initCount = 0;
        initParity = 1;
        initCharKey();
        TYPE_FINDER = new ReflectiveTypeFinder("matchesSafely", 1, 0);
        int initStep = initCount + 23;
        initParity = initStep % 128;
        if (initStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Subclasses can derive the expected type via reflection.
     *
     * @see #TYPE_FINDER
     */
    public TypeSafeMatcher() {
        this(TYPE_FINDER);
    }

    protected TypeSafeMatcher(Class<?> expectedType) {
        this.expectedType = expectedType;
    }

    protected TypeSafeMatcher(ReflectiveTypeFinder typeFinder) {
        expectedType = typeFinder.findExpectedType(getClass());
    }

    /**
     * Final; the item is checked for null and for the expected type before
     * {@link #matchesSafely(Object)} is called.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final boolean matches(Object item) {
        int zero = 2 % 2;
        int entryStep = callParity + 111;
        callCount = entryStep % 128;
        if (entryStep % 2 != 0) {
            throw null;
        }
        if (item != null && expectedType.isInstance(item)) {
            int checkedStep = callParity + 113;
            callCount = checkedStep % 128;
            int checkedParity = checkedStep % 2;
            if (matchesSafely((T) item)) {
                int matchStep = callCount + 15;
                callParity = matchStep % 128;
                int matchParity = matchStep % 2;
                return true;
            }
        }
        int missStep = callParity + 81;
        callCount = missStep % 128;
        int missParity = missStep % 2;
        return false;
    }

    /**
     * Subclasses should implement this. The item will already have been checked
     * for the specific type and will never be null.
     */
    protected abstract boolean matchesSafely(T item);

    /**
     * Final; null items and items of another type get a generic description,
     * others are passed to {@link #describeMismatchSafely(Object, Description)}.
     */
    @Override
    public final void describeMismatch(Object item, Description mismatchDescription) {
        int zero = 2 % 2;
        if (item == null) {
            super.describeMismatch(item, mismatchDescription);
        } else if (!expectedType.isInstance(item)) {
            int step = callCount + 21;
            callParity = step % 128;
            int stepParity = step % 2;
            mismatchDescription.appendText("was a ").appendText(item.getClass().getName()).appendText(" (")
                    .appendValue(item).appendText(")");
        } else {
            @SuppressWarnings("unchecked")
            T target = (T) item;
            describeMismatchSafely(target, mismatchDescription);
            int step = callCount + 77;
            callParity = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
    }

    /**
     * Subclasses should override this. The item will already have been checked
     * for the specific type and will never be null. Runs an integrity check
     * before the default mismatch description.
     */
    protected void describeMismatchSafely(T item, Description mismatchDescription) {
        try {
            int zero = 2 % 2;
            Object expectedField = MethodLookup.cached(1540138974);
            int expectedHash = ((Field) (expectedField == null
                    ? MethodLookup.load(6 - Color.blue(0), 6 - Color.blue(0),
                    (char) (ViewConfiguration.getScrollBarSize() >> 8), -442449344, false, "ArtificialStackFrames",
                    null) : expectedField)).getInt(null);
            int classLength = 22 - (android.os.Process.myPid() >> 22);
            int classBase = 213 - Color.red(0);
            int classRotation = 14 - Gravity.getAbsoluteGravity(0, 0);
            char[] classData = {};
            Object[] classOut = new Object[1];
            decodeString(classLength, classBase, true, classRotation, classData, classOut);
            Class<?> decodedClass = Class.forName((String) classOut[0]);
            int methodLength = (ViewConfiguration.getTapTimeout() >> 16) + 15;
            int methodBase = 217 - Color.green(0);
            int methodRotation = 7 - View.combineMeasuredStates(0, 0);
            char[] methodData = {};
            Object[] methodOut = new Object[1];
            decodeString(methodLength, methodBase, false, methodRotation, methodData, methodOut);
            long baseValue = ((Long) decodedClass.getDeclaredMethod((String) methodOut[0]).invoke(null)).longValue()
                    & ~0x3ffL;
            int identityHashCode = System.identityHashCode(this);
            long factor = 220;
            long allOnes = -1;
            long identity = identityHashCode;
            long inverted = identity ^ allOnes;
            long mixed = 221 * 3871324489864306460L + -219 * -3239736064707887315L + ((allOnes ^ 0x35b9b51cc4a1df1cL
                    | allOnes ^ 0xd30a2536c9107f2dL) ^ allOnes | (inverted | 0xf7bbb53ecdb1ff3dL) ^ allOnes) * factor
                    + -440 * ((inverted | 0xd30a2536c9107f2dL) ^ allOnes | 0x35b9b51cc4a1df1cL)
                    + factor * (0xf7bbb53ecdb1ff3dL | identity);
            int attempt = 0;
            while (true) {
                if (attempt != 10) {
                    Object seedField = MethodLookup.cached(835721150);
                    if (seedField == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        seedField = MethodLookup.load(
                                1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                6 - (android.os.Process.myPid() >> 22), (char) View.MeasureSpec.getMode(0),
                                -1883475424, false, "ArtificialStackFrames", null);
                    }
                    int hash = ((Field) seedField).getInt(null);
                    int step = callCount + 71;
                    callParity = step % 128;
                    int stepParity = step % 2;
                    long value = baseValue;
                    int round = 0;
                    while (true) {
                        for (int shift = 0; shift != 8; shift++) {
                            hash = ((int) (value >> shift) & 0xff) + (hash << 6) + (hash << 16) - hash;
                        }
                        if (round != 0) {
                            break;
                        }
                        int roundStep = callParity + 17;
                        callCount = roundStep % 128;
                        if (roundStep % 2 != 0) {
                            round += 78;
                        } else {
                            round++;
                        }
                        value = mixed;
                    }
                    if (hash != expectedHash) {
                        int missStep = callParity + 67;
                        callCount = missStep % 128;
                        int missParity = missStep % 2;
                        baseValue -= 1024L;
                        attempt++;
                        continue;
                    }
                } else {
                    int checkClassLength = 15 - TextUtils.indexOf("", '0');
                    int checkClassBase = TextUtils.indexOf("", '0', 0, 0) + 213;
                    int checkClassRotation = 11 - TextUtils.lastIndexOf("", '0', 0);
                    char[] checkClassData = {};
                    Object[] checkClassOut = new Object[1];
                    decodeString(checkClassLength, checkClassBase, false, checkClassRotation, checkClassData,
                            checkClassOut);
                    Class<?> checkClass = Class.forName((String) checkClassOut[0]);
                    int checkMethodLength = 16 - View.getDefaultSize(0, 0);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int checkMethodBase = 216
                            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    int checkMethodRotation = (byte) KeyEvent.getModifierMetaStateMask() + 4;
                    char[] checkMethodData = {};
                    Object[] checkMethodOut = new Object[1];
                    decodeString(checkMethodLength, checkMethodBase, true, checkMethodRotation, checkMethodData,
                            checkMethodOut);
                    int checkValue = ((Integer) checkClass.getMethod((String) checkMethodOut[0], Object.class)
                            .invoke(null, this)).intValue();
                    Object[] report;
                    try {
                        Object[] reportArgs = new Object[3];
                        reportArgs[2] = -1141974793;
                        reportArgs[1] = 0;
                        reportArgs[0] = checkValue;
                        Object reportMethod = MethodLookup.cached(657497009);
                        if (reportMethod == null) {
                            int lookupCode = Drawable.resolveOpacity(0, 0) + 154;
                            int lookupSize = 6 - TextUtils.getOffsetAfter("", 0);
                            char lookupKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 62043);
                            byte lengthSeed = (byte) methodNameData[14];
                            byte offsetSeed = (byte) lengthSeed;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(lengthSeed, offsetSeed, (byte) offsetSeed, nameOut);
                            reportMethod = MethodLookup.load(lookupCode, lookupSize, lookupKey, -1721958865, false,
                                    (String) nameOut[0], new Class[]{int.class, int.class, int.class});
                        }
                        report = (Object[]) ((Method) reportMethod).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int expected = ((int[]) report[3])[0];
                    int actual = ((int[]) report[0])[0];
                    if (actual != expected) {
                        List<String> messageList = new ArrayList<>();
                        String[] messages = (String[]) report[1];
                        if (messages != null) {
                            for (int index = 0; index < messages.length; index++) {
                                messageList.add(messages[index]);
                            }
                        }
                        // The divisor is always zero, so a failed check ends in an ArithmeticException.
                        Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                    }
                }
                super.describeMismatch(item, mismatchDescription);
                return;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes {@code data} into a string: shifts each char by {@code base},
     * transforms it through a looked-up method, then optionally rotates and
     * reverses the result. The string is stored in {@code out[0]}.
     */
    private static void decodeString(int length, int base, boolean reverse, int rotation, char[] data,
            Object[] out) {
        try {
            int zero = 2 % 2;
            IntTriple state = new IntTriple();
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                if (state.index >= length) {
                    if (rotation > 0) {
                        int rotateStep = decodeSeed + 1;
                        decodeCounter = rotateStep % 128;
                        int rotateParity = rotateStep % 2;
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                        int rotatedStep = decodeSeed + 13;
                        decodeCounter = rotatedStep % 128;
                        int rotatedParity = rotatedStep % 2;
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int reverseStep = decodeSeed + 17;
                            decodeCounter = reverseStep % 128;
                            int reverseParity = reverseStep % 2;
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] advanceArgs = {state, state};
                                Object advanceMethod = MethodLookup.cached(-490233314);
                                if (advanceMethod == null) {
                                    int lookupCode = 507 - TextUtils.lastIndexOf("", '0');
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int lookupSize = (zoomControlsTimeout < 0L ? -1
                                            : zoomControlsTimeout == 0L ? 0 : 1) + 2;
                                    char lookupKey = (char) (22441 - Color.argb(0, 0, 0, 0));
                                    byte lengthSeed = (byte) 0;
                                    byte valueSeed = (byte) lengthSeed;
                                    advanceMethod = MethodLookup.load(lookupCode, lookupSize, lookupKey, 1554761600,
                                            false, decodeReflectName(lengthSeed, valueSeed, (byte) (valueSeed - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advanceMethod).invoke(null, advanceArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int advancedStep = decodeCounter + 111;
                            decodeSeed = advancedStep % 128;
                            int advancedParity = advancedStep % 2;
                        }
                        int reversedStep = decodeSeed + 115;
                        decodeCounter = reversedStep % 128;
                        int reversedParity = reversedStep % 2;
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                state.current = data[state.index];
                chars[state.index] = (char) (base + state.current);
                int position = state.index;
                char encoded = chars[position];
                int key = charKey;
                char decoded;
                try {
                    Object[] transformArgs = new Object[2];
                    transformArgs[1] = key;
                    transformArgs[0] = (int) encoded;
                    Object transformMethod = MethodLookup.cached(590080652);
                    if (transformMethod == null) {
                        int lookupCode = 448 - TextUtils.getOffsetAfter("", 0);
                        int lookupSize = View.resolveSizeAndState(0, 0, 0) + 6;
                        char lookupKey = (char) (View.MeasureSpec.getSize(0) + 59491);
                        byte lengthSeed = (byte) 0;
                        byte valueSeed = (byte) (lengthSeed + 1);
                        transformMethod = MethodLookup.load(lookupCode, lookupSize, lookupKey, -1656254702, false,
                                decodeReflectName(lengthSeed, valueSeed, (byte) -valueSeed),
                                new Class[]{int.class, int.class});
                    }
                    decoded = (Character) ((Method) transformMethod).invoke(null, transformArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                chars[position] = decoded;
                try {
                    Object[] advanceArgs = {state, state};
                    Object advanceMethod = MethodLookup.cached(-490233314);
                    if (advanceMethod == null) {
                        int lookupCode = ExpandableListView.getPackedPositionChild(0L) + 509;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int lookupSize = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3;
                        char lookupKey = (char) (Color.alpha(0) + 22441);
                        byte lengthSeed = (byte) 0;
                        byte valueSeed = (byte) lengthSeed;
                        advanceMethod = MethodLookup.load(lookupCode, lookupSize, lookupKey, 1554761600, false,
                                decodeReflectName(lengthSeed, valueSeed, (byte) (valueSeed - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initCharKey() {
        charKey = -1215772583;
    }

    /** Builds a name from {@link #reflectNameData} by running differences. */
    private static String decodeReflectName(byte lengthSeed, byte valueSeed, short offsetSeed) {
        int scaledLength = lengthSeed * 3;
        byte[] source = reflectNameData;
        int value = valueSeed + 98;
        int position = offsetSeed + 4;
        byte[] bytes = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int index;
        if (source == null) {
            value = last + -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }
            position++;
            index++;
            value += -source[position];
        }
    }

    /** Builds a name from {@link #methodNameData} by running differences; stores it in {@code out[0]}. */
    private static void decodeMethodName(byte lengthSeed, short offsetSeed, int valueSeed, Object[] out) {
        int doubledLength = lengthSeed * 2;
        int value = valueSeed * 2 + 97;
        int position = 3 - offsetSeed * 3;
        byte[] source = methodNameData;
        byte[] bytes = new byte[doubledLength + 21];
        int last = doubledLength + 20;
        int index;
        if (source == null) {
            index = 0;
            value = value + -position + 3;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            index++;
            value = value + -source[position] + 3;
        }
    }

    /** Throws any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
