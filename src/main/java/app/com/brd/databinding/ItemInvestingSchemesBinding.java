package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

import okhttp3.OkHttpClient;

public final class ItemInvestingSchemesBinding implements ViewBinding {

    private static final byte[] encodedPayload = {};
    private static final int payloadSeed = 162;

    private static int counterA = 0;
    private static int counterB = 1;

    private static final byte[] encodedPayloadB = {};
    private static final int payloadSeedB = 39;

    private static int frameA = 0;
    private static int frameB = 1;
    private static char[] charBuffer = {};

    private static char defaultChar = (char) 3312;

    private final ConstraintLayout rootView;

    public final ImageView cvAmountCardShadow;

    public final ImageView ivArrow;

    public final ConstraintLayout llItem;

    public final TextView tvTitle;

    private ItemInvestingSchemesBinding(ConstraintLayout rootView,
                                        ImageView cvAmountCardShadow,
                                        ImageView ivArrow,
                                        ConstraintLayout llItem,
                                        TextView tvTitle) {
        this.rootView = rootView;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.ivArrow = ivArrow;
        this.llItem = llItem;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        int step = frameB + 21;
        frameA = step % 128;
        ConstraintLayout root;
        if (step % 2 != 0) {
            root = getRootLayout();
            int crash = 0 / 0;
        } else {
            root = getRootLayout();
        }
        int exitStep = frameB + 103;
        frameA = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return root;
    }

    public final ConstraintLayout getRootLayout() {
        int step = frameA + 21;
        frameB = step % 128;
        int parity = step % 2;
        ConstraintLayout constraintLayout = this.rootView;
        if (parity == 0) {
            int crash = 90 / 0;
        }
        return constraintLayout;
    }

    public static ItemInvestingSchemesBinding inflate(LayoutInflater inflater) {
        int step = frameA + 119;
        frameB = step % 128;
        ItemInvestingSchemesBinding inflate = inflate(inflater, null, false);
        int exitStep = frameB + 69;
        frameA = exitStep % 128;
        return inflate;
    }

    public static ItemInvestingSchemesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int step = frameA + 37;
        frameB = step % 128;
        View inflate = inflater.inflate(R.layout.item_investing_schemes, parent, false);
        if (attachToParent) {
            int attachStep = frameA + 35;
            frameB = attachStep % 128;
            parent.addView(inflate);
        }
        ItemInvestingSchemesBinding binding = bind(inflate);
        int exitStep = frameB + 29;
        frameA = exitStep % 128;
        return binding;
    }

    public static ItemInvestingSchemesBinding bind(View rootView) {
        int step = frameA + 93;
        frameB = step % 128;
        int parity = step % 2;
        int missingId = R.id.cvAmountCardShadow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cvAmountCardShadow);
        if (parity == 0) {
            int crash = 61 / 0;
        }
        if (imageView != null) {
            missingId = R.id.ivArrow;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivArrow);
            if (imageView2 != null) {
                int arrowStep = frameB + 103;
                frameA = arrowStep % 128;
                missingId = R.id.llItem;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings
                        .findChildViewById(rootView, R.id.llItem);
                if (constraintLayout != null) {
                    missingId = R.id.tvTitle;
                    TextView textView = (TextView) ViewBindings
                            .findChildViewById(rootView, R.id.tvTitle);
                    if (textView != null) {
                        return new ItemInvestingSchemesBinding((ConstraintLayout) rootView,
                                imageView,
                                imageView2,
                                constraintLayout,
                                textView);
                    }
                }
            }
        }
        String resourceName = rootView.getResources()
                .getResourceName(missingId);
        char[] cs = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int x = 32 -
                (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
        byte len = (byte) (112
                + (int) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        Object[] objArr = new Object[1];
        decodeChars(cs, x, len, objArr);
        String complete = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(complete);

    }

    // Decodes character pairs through a substitution table, then XORs every character.
    private static void decodeChars(char[] byteArr, int currentIndex, byte initialChar,
            Object[] outArgs) {
        char pos;
        try {
            ParsedFields reflectionHelper = new ParsedFields();
            char[] tempCharArray = charBuffer;
            if (tempCharArray != null) {
                int bufferStep = counterB + 85;
                counterA = bufferStep % 128;
                int length = tempCharArray.length;
                char[] decodedBuffer = new char[length];
                int index = 0;
                while (index < length) {
                    char encodedChar = tempCharArray[index];
                    char decodedChar;
                    try {
                        Object[] objArr = {(int) encodedChar};
                        Object decoder = MethodLookup.getCached(1367257159);
                        if (decoder == null) {
                            int start = TextUtils.lastIndexOf("", '0', 0, 0) + 321;
                            int count = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            char key = (char) (3213 - Color.blue(0));
                            byte nameLength = (byte) 0;
                            byte nameOffset = (byte) nameLength;
                            decoder = MethodLookup.resolve(start, count, key, -283978279, false,
                                    decodeName(nameLength, nameOffset, (byte) (nameOffset + 2)),
                                    new Class[] { int.class });
                        }
                        decodedChar = (Character) ((Method) decoder).invoke(null, objArr);
                    } catch (Throwable exception) {
                        Throwable cause = exception.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw exception;
                    }
                    decodedBuffer[index] = decodedChar;
                    index++;
                    int loopStep = counterB + 57;
                    counterA = loopStep % 128;
                }
                tempCharArray = decodedBuffer;
            }
            char currentByteValue = defaultChar;
            try {
                Object[] objArr3 = { (int) currentByteValue };
                Object decoder = MethodLookup.getCached(1367257159);
                if (decoder == null) {
                    int start = (android.os.Process.myPid() >> 22) + 320;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int count = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3212);
                    byte nameLength = (byte) 0;
                    byte nameOffset = (byte) nameLength;
                    decoder = MethodLookup.resolve(start, count, key, -283978279, false,
                            decodeName(nameLength, nameOffset, (byte) (nameOffset + 2)),
                            new Class[] { int.class });
                }
                pos = (Character) ((Method) decoder).invoke(null, objArr3);
            } catch (Throwable exception) {
                Throwable cause = exception.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw exception;
            }
            char[] cArray2 = new char[currentIndex];
            int pairEnd;
            if (currentIndex % 2 != 0) {
                pairEnd = currentIndex - 1;
                cArray2[pairEnd] = (char) (byteArr[pairEnd] - initialChar);
            } else {
                pairEnd = currentIndex;
            }
            if (pairEnd > 1) {
                int pairStep = counterA + 87;
                counterB = pairStep % 128;
                if (pairStep % 2 == 0) {
                    reflectionHelper.position = 1;
                } else {
                    reflectionHelper.position = 0;
                }
                while (reflectionHelper.position < pairEnd) {
                    reflectionHelper.firstChar = byteArr[reflectionHelper.position];
                    reflectionHelper.secondChar = byteArr[reflectionHelper.position
                            + 1];
                    if (reflectionHelper.firstChar == reflectionHelper.secondChar) {
                        cArray2[reflectionHelper.position] = (char) (reflectionHelper.firstChar
                                - initialChar);
                        cArray2[reflectionHelper.position + 1] = (char) (reflectionHelper.secondChar
                                - initialChar);
                    } else {
                        int column;
                        try {
                            Object[] lookupArgs = new Object[] { reflectionHelper, reflectionHelper,
                                    (int) pos, reflectionHelper, reflectionHelper,
                                    (int) pos, reflectionHelper, reflectionHelper,
                                    (int) pos, reflectionHelper, reflectionHelper,
                                    (int) pos, reflectionHelper };
                            Object locator = MethodLookup.getCached(-171403031);
                            if (locator == null) {
                                int start = 112 - TextUtils.indexOf("", "", 0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int count = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
                                char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                byte nameLength = (byte) 0;
                                byte nameOffset = (byte) nameLength;
                                locator = MethodLookup.resolve(start, count, key, 1269103991, false,
                                        decodeName(nameLength, nameOffset, (byte) nameOffset),
                                        new Class[] { Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class });
                            }
                            column = (Integer) ((Method) locator).invoke(null, lookupArgs);
                        } catch (Throwable exception) {
                            Throwable cause = exception.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw exception;
                        }
                        if (column == reflectionHelper.secondColumn) {
                            int columnStep = counterA + 27;
                            counterB = columnStep % 128;
                            int firstIndex;
                            try {
                                Object[] indexArgs = new Object[] { reflectionHelper, reflectionHelper,
                                        (int) pos, (int) pos, reflectionHelper, reflectionHelper,
                                        (int) pos, (int) pos, reflectionHelper, (int) pos,
                                        reflectionHelper };
                                Object indexer = MethodLookup.getCached(-269196218);
                                if (indexer == null) {
                                    int start = android.os.Process.getGidForName("") + 303;
                                    int count = 6 - View.getDefaultSize(0, 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char key = (char) (17107 - (globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1));
                                    byte nameLength = (byte) 0;
                                    byte nameOffset = (byte) nameLength;
                                    indexer = MethodLookup.resolve(start, count, key, 1368916440, false,
                                            decodeName(nameLength, nameOffset, (byte) (nameOffset + 3)),
                                            new Class[] { Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class });
                                }
                                firstIndex = (Integer) ((Method) indexer).invoke(null, indexArgs);
                            } catch (Throwable exception) {
                                Throwable cause = exception.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw exception;
                            }
                            int index = reflectionHelper.secondRow * pos
                                    + reflectionHelper.secondColumn;
                            cArray2[reflectionHelper.position] = tempCharArray[firstIndex];

                            cArray2[reflectionHelper.position
                                    + 1] = tempCharArray[index];
                        } else if (reflectionHelper.firstRow == reflectionHelper.secondRow) {
                            int rowStep = counterA + 123;
                            counterB = rowStep % 128;
                            reflectionHelper.second = (reflectionHelper.second
                                    + pos - 1) % pos;
                            reflectionHelper.secondColumn = (reflectionHelper.secondColumn
                                    + pos - 1) % pos;
                            int index = reflectionHelper.firstRow * pos
                                    + reflectionHelper.second;
                            int index2 = reflectionHelper.secondRow * pos
                                    + reflectionHelper.secondColumn;
                            cArray2[reflectionHelper.position] = tempCharArray[index];

                            cArray2[reflectionHelper.position
                                    + 1] = tempCharArray[index2];
                        } else {

                            int index = reflectionHelper.firstRow * pos
                                    + reflectionHelper.secondColumn;
                            int index2 = reflectionHelper.secondRow * pos
                                    + reflectionHelper.second;
                            cArray2[reflectionHelper.position] = tempCharArray[index];

                            cArray2[reflectionHelper.position
                                    + 1] = tempCharArray[index2];
                        }
                    }
                    reflectionHelper.position += 2;
                }
            }
            int xorIndex = 0;
            while (xorIndex < currentIndex) {
                cArray2[xorIndex] ^= 0x359a;
                xorIndex++;
                int xorStep = counterB + 57;
                counterA = xorStep % 128;
            }
            outArgs[0] = new String(cArray2);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static int collectMethodInfo(List list) {
        try {
            char[] encodedName = {};
            int nameLength = android.os.Process.getGidForName("") + 6;
            byte nameKey = (byte) (93 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            Object[] decodedName = new Object[1];
            decodeChars(encodedName, nameLength, nameKey, decodedName);
            Method[] methods = {OkHttpClient.Builder.class.getMethod(((String) decodedName[0]).intern())};
            Object cacheField = MethodLookup.getCached(-1659296527);
            if (cacheField == null) {
                int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 436;
                int count = MotionEvent.axisFromString("") + 7;
                char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                byte[] payload = encodedPayloadB;
                byte lengthByte = (byte) payload[7];
                byte padByte = (byte) payload[10];
                Object[] fieldName = new Object[1];
                decodeBytesToString(lengthByte, (byte) lengthByte, padByte, fieldName);
                cacheField = MethodLookup.resolve(start, count, key, 594887023, false, (String) fieldName[0], null);
            }
            // Search for a matching method only when none has been stored yet.
            if (((Field) cacheField).get(null) == null) {
                int searchStep = frameB + 61;
                frameA = searchStep % 128;
                Method[] declaredMethods;
                int length;
                if (searchStep % 2 != 0) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    declaredMethods = ((Class) MethodLookup.loadClass(437
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6,
                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16))).getDeclaredMethods();
                    length = declaredMethods.length;
                } else {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    declaredMethods = ((Class) MethodLookup.loadClass(436
                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            TextUtils.indexOf("", '0', 0) + 7, (char) Gravity.getAbsoluteGravity(0, 0)))
                            .getDeclaredMethods();
                    length = declaredMethods.length;
                }
                int index = 0;
                while (index < length) {
                    int loopStep = frameA + 15;
                    int wrapped = loopStep % 128;
                    frameB = wrapped;
                    if (loopStep % 2 == 0) {
                        Method method = declaredMethods[index];
                        throw null;
                    }
                    Method method = declaredMethods[index];
                    wrapped += 81;
                    frameA = wrapped % 128;
                    boolean accepted;
                    try {
                        char[] encodedClass = {};
                        int classLength = ExpandableListView.getPackedPositionChild(0L) + 25;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        byte classKey = (byte) (83
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                        Object[] className = new Object[1];
                        decodeChars(encodedClass, classLength, classKey, className);
                        Class<?> memberClass = Class.forName(((String) className[0]).intern());
                        char[] encodedGetter = {};
                        int getterLength = 12 - KeyEvent.normalizeMetaState(0);
                        byte getterKey = (byte) (4 - TextUtils.getOffsetAfter("", 0));
                        Object[] getterName = new Object[1];
                        decodeChars(encodedGetter, getterLength, getterKey, getterName);
                        Object[] checkArgs = {((Integer) memberClass.getMethod(((String) getterName[0]).intern(), null)
                                .invoke(method, null)).intValue()};
                        char[] encodedCheckClass = {};
                        int checkClassLength = ExpandableListView.getPackedPositionChild(0L) + 27;
                        byte checkClassKey = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 68);
                        Object[] checkClassName = new Object[1];
                        decodeChars(encodedCheckClass, checkClassLength, checkClassKey, checkClassName);
                        Class<?> checkClass = Class.forName(((String) checkClassName[0]).intern());
                        char[] encodedCheck = {};
                        int checkLength = 8 - (KeyEvent.getMaxKeyCode() >> 16);
                        byte checkKey = (byte) (124 - Color.alpha(0));
                        Object[] checkName = new Object[1];
                        decodeChars(encodedCheck, checkLength, checkKey, checkName);
                        accepted = (Boolean) checkClass.getMethod(((String) checkName[0]).intern(), int.class)
                                .invoke(null, checkArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (accepted) {
                        Class<Long> longType = long.class;
                        Object returned;
                        try {
                            char[] encodedClass = {};
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int classLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 23;
                            float minVolume = AudioTrack.getMinVolume();
                            byte classKey = (byte) (83 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            Object[] className = new Object[1];
                            decodeChars(encodedClass, classLength, classKey, className);
                            Class<?> memberClass = Class.forName(((String) className[0]).intern());
                            char[] encodedGetter = {};
                            int getterLength = 13 - TextUtils.getCapsMode("", 0, 0);
                            byte getterKey = (byte) (TextUtils.indexOf("", "", 0, 0) + 107);
                            Object[] getterName = new Object[1];
                            decodeChars(encodedGetter, getterLength, getterKey, getterName);
                            returned = memberClass.getMethod(((String) getterName[0]).intern(), null)
                                    .invoke(method, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (longType.equals(returned)) {
                            Object[] values;
                            try {
                                char[] encodedClass = {};
                                int classLength = 24 - KeyEvent.keyCodeFromString("");
                                byte classKey = (byte) (Color.alpha(0) + 83);
                                Object[] className = new Object[1];
                                decodeChars(encodedClass, classLength, classKey, className);
                                Class<?> memberClass = Class.forName(((String) className[0]).intern());
                                char[] encodedGetter = {};
                                int getterLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 17;
                                byte getterKey = (byte) (ExpandableListView.getPackedPositionType(0L) + 33);
                                Object[] getterName = new Object[1];
                                decodeChars(encodedGetter, getterLength, getterKey, getterName);
                                values = (Object[]) memberClass.getMethod(((String) getterName[0]).intern(), null)
                                        .invoke(method, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            if (values.length == 2) {
                                int pairStep = frameB + 117;
                                frameA = pairStep % 128;
                                if (long.class.equals(values[0])) {
                                    char[] encodedClass = {};
                                    int classLength = MotionEvent.axisFromString("") + 25;
                                    byte classKey = (byte) (82 - TextUtils.indexOf("", '0'));
                                    Object[] className = new Object[1];
                                    decodeChars(encodedClass, classLength, classKey, className);
                                    if (Class.forName(((String) className[0]).intern()).equals(values[1])) {
                                        Object storeField = MethodLookup.getCached(-1659296527);
                                        if (storeField == null) {
                                            int start = (ViewConfiguration.getJumpTapTimeout() >> 16) + 436;
                                            int count = 6 - View.MeasureSpec.getMode(0);
                                            char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                            byte[] payload = encodedPayloadB;
                                            byte lengthByte = (byte) payload[7];
                                            byte padByte = (byte) payload[10];
                                            Object[] fieldName = new Object[1];
                                            decodeBytesToString(lengthByte, (byte) lengthByte, padByte, fieldName);
                                            storeField = MethodLookup.resolve(start, count, key, 594887023, false,
                                                    (String) fieldName[0], null);
                                        }
                                        ((Field) storeField).set(null, method);
                                        Object readField = MethodLookup.getCached(-1659296527);
                                        if (readField == null) {
                                            int start = Color.green(0) + 436;
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            int count = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                            char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                            byte[] payload = encodedPayloadB;
                                            byte lengthByte = (byte) payload[7];
                                            byte padByte = (byte) payload[10];
                                            Object[] fieldName = new Object[1];
                                            decodeBytesToString(lengthByte, (byte) lengthByte, padByte, fieldName);
                                            readField = MethodLookup.resolve(start, count, key, 594887023, false,
                                                    (String) fieldName[0], null);
                                        }
                                        Object stored = ((Field) readField).get(null);
                                        try {
                                            Object[] registerArgs = new Object[2];
                                            registerArgs[1] = stored;
                                            registerArgs[0] = 0L;
                                            Object register = MethodLookup.getCached(1304646653);
                                            if (register == null) {
                                                int start = 436
                                                        - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F,
                                                        0.0F);
                                                int count = (complexToFraction > 0.0F ? 1
                                                        : complexToFraction == 0.0F ? 0 : -1) + 6;
                                                char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                                byte[] payload = encodedPayloadB;
                                                byte lengthByte = (byte) payload[10];
                                                byte padByte = (byte) payload[7];
                                                Object[] methodName = new Object[1];
                                                decodeBytesToString(lengthByte, (byte) lengthByte, padByte, methodName);
                                                register = MethodLookup.resolve(start, count, key, -206621085, false,
                                                        (String) methodName[0], new Class[] { long.class, Method.class });
                                            }
                                            ((Long) ((Method) register).invoke(null, registerArgs)).longValue();
                                            break;
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    index++;
                }
            }
            Object resultField = MethodLookup.getCached(-1659296527);
            if (resultField == null) {
                int start = 436 - Color.red(0);
                int count = TextUtils.lastIndexOf("", '0', 0) + 7;
                long uptimeMillis = SystemClock.uptimeMillis();
                char key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                byte[] payload = encodedPayloadB;
                byte lengthByte = (byte) payload[7];
                byte padByte = (byte) payload[10];
                Object[] fieldName = new Object[1];
                decodeBytesToString(lengthByte, (byte) lengthByte, padByte, fieldName);
                resultField = MethodLookup.resolve(start, count, key, 594887023, false, (String) fieldName[0], null);
            }
            Object cachedMethod = ((Field) resultField).get(null);
            long longValue;
            try {
                Object[] prepareArgs = {cachedMethod};
                Object prepare = MethodLookup.getCached(-1414347526);
                if (prepare == null) {
                    int start = 435 - MotionEvent.axisFromString("");
                    int count = 6 - TextUtils.indexOf("", "");
                    char key = (char) View.MeasureSpec.getMode(0);
                    byte lengthByte = (byte) (payloadSeedB & 0xa);
                    byte[] payload = encodedPayloadB;
                    byte offsetByte = (byte) payload[10];
                    byte padByte = (byte) payload[7];
                    Object[] methodName = new Object[1];
                    decodeBytesToString(lengthByte, offsetByte, padByte, methodName);
                    prepare = MethodLookup.resolve(start, count, key, 366911844, false, (String) methodName[0],
                            new Class[] { Object.class });
                }
                ((Method) prepare).invoke(null, prepareArgs);
                Object[] lookupArgs = new Object[3];
                lookupArgs[2] = null;
                lookupArgs[1] = methods;
                lookupArgs[0] = 0;
                Object lookup = MethodLookup.getCached(920929823);
                if (lookup == null) {
                    int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 523;
                    int count = 3 - View.getDefaultSize(0, 0);
                    char key = (char) (7705 - TextUtils.indexOf("", ""));
                    byte lengthByte = (byte) (payloadSeedB & 0xa);
                    byte[] payload = encodedPayloadB;
                    byte offsetByte = (byte) payload[10];
                    byte padByte = (byte) payload[7];
                    Object[] methodName = new Object[1];
                    decodeBytesToString(lengthByte, offsetByte, padByte, methodName);
                    lookup = MethodLookup.resolve(start, count, key, -2004343935, false, (String) methodName[0],
                            new Class[] { int.class, Method[].class, List.class });
                }
                longValue = (Long) ((Method) lookup).invoke(null, lookupArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Mixes the lookup result with the process uid into a packed flag and index.
            long constant = -1595092501;
            int myUid = android.os.Process.myUid();
            long allBits = -1;
            long invertedValue = longValue ^ allBits;
            long uid = myUid;
            long weight = 318;
            long invertedUid = uid ^ allBits;
            long mixed = 319 * constant + -317 * longValue + -318 * (invertedValue | (constant ^ allBits | uid) ^ allBits)
                    + ((invertedValue | uid) ^ allBits | (invertedUid | constant | longValue) ^ allBits) * weight
                    + weight * ((invertedValue | invertedUid | constant) ^ allBits | (longValue | constant | uid) ^ allBits)
                    + -512509336;
            int memory = (int) Runtime.getRuntime().totalMemory();
            int invertedMemory = ~memory;
            int memory2 = (int) Runtime.getRuntime().totalMemory();
            int invertedMemory2 = ~memory2;
            int packed = (int) (long) ((int) (mixed >> 32) & -1341838720
                    + (~(0x4b8bf93e | memory) | 0xa03406c1 | ~(0xb5764ee9 | invertedMemory)) * 886
                    + (~(invertedMemory | 0xb47406c1) | 0xa1364ee9) * -1772 + ~(invertedMemory | 0xa1364ee9) * 886
                    | (int) mixed & -1518194190
                    + (~(0xd5d6f186 | invertedMemory2) | 0x802c9bdc) * -602
                    + (~(memory2 | 0xd5d6f186) | 0x280a58 | ~(0xaa2d9ffd | invertedMemory2)) * -301
                    + ~(invertedMemory2 | 0x802c9bdc) * 301);
            int high = packed >>> 24;
            int low = packed & 0xffffff;
            int found;
            if (high != 0) {
                int flagStep = frameA + 73;
                frameB = flagStep % 128;
                found = 1;
            } else {
                int flagStep = frameB + 39;
                frameA = flagStep % 128;
                if (flagStep % 2 != 0) {
                }
                found = 0;
            }
            String description;
            if (found == 1) {
                int nameStep = frameB + 105;
                frameA = nameStep % 128;
                if (low < 1) {
                    Method method = methods[low];
                    if (method != null) {
                        description = method.toString();
                    } else {
                        description = null;
                    }
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            list.add(description);
            high += 6;
            return high * found;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static String decodeName(int copyLength, byte offset, short base) {
        int lastIndex = copyLength * 2;
        byte[] data = encodedPayload;
        int position = 3 - offset * 4;
        int value = base + 117;
        byte[] out = new byte[lastIndex + 1];
        int index;
        if (data == null) {
            index = 0;
            value = position + -lastIndex;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            out[index] = (byte) value;
            if (index == lastIndex) {
                return new String(out, 0);
            }
            index++;
            value += -data[position];
        }
    }

    private static void decodeBytesToString(byte length, int initialValue, byte pad, Object[] outArgs) {
        int source = initialValue * 16 + 4;
        int value = 99 - length;
        byte[] bArr = encodedPayloadB;
        int lastIndex = pad * 16;
        byte[] bytesCopy = new byte[lastIndex + 1];
        int delta;
        int index;
        if (bArr == null) {
            delta = source;
            value = lastIndex;
            index = 0;
        } else {
            index = 0;
            bytesCopy[index] = (byte) value;
            if (index == lastIndex) {
                outArgs[0] = new String(bytesCopy, 0);
                return;
            }
            delta = bArr[source];
            index++;
        }
        while (true) {
            source++;
            value = value + -delta + 6;
            bytesCopy[index] = (byte) value;
            if (index == lastIndex) {
                break;
            }
            delta = bArr[source];
            index++;
        }
        outArgs[0] = new String(bytesCopy, 0);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
