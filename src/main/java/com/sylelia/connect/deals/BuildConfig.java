package com.sylelia.connect.deals;

import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";

    private static int xorKeyA = 0;

    private static int xorKeyB = 0;

    private static int xorKeyC = 0;

    private static byte[] scrambleBytes = null;
    public static final boolean DEBUG = false;

    private static final byte[] scrambleTable = {};

    private static short[] shortTable;

    private static final int seedBase = 100;

    private static int decodeCounter = 0;

    private static int decodeParity = 1;

    private static int initCounter = 0;

    private static int initParity = 1;
    public static final boolean IS_HERMES_ENABLED = true;
    public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
    public static final String KASHF_DOMAIN;
    public static final String LIBRARY_PACKAGE_NAME = "com.sylelia.connect.deals";
    public static final String PARTNER_CONFIG_API_BASE;

    static {
        initKeys();
        int lengthSeed = MotionEvent.axisFromString("") - 45;
        int startIndex = -2025597601 + (Process.myTid() >> 22);
        float complexToFloat = TypedValue.complexToFloat(0);
        short addend = (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        byte xorMask = (byte) (107 - TextUtils.indexOf("", '0', 0));
        int firstSeed = -799726762 - (Process.getThreadPriority(0) + 20 >> 6);
        Object[] result = new Object[1];
        decodeString(lengthSeed, startIndex, addend, xorMask, firstSeed, result);
        PARTNER_CONFIG_API_BASE = ((String) result[0]).intern();
        int lengthSeed2 = -54 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int startIndex2 = -2025597563 - MotionEvent.axisFromString("");
        short addend2 = (short) (MotionEvent.axisFromString("") + 1);
        byte xorMask2 = (byte) ((Process.getThreadPriority(0) + 20 >> 6) - 3);
        float complexToFloat2 = TypedValue.complexToFloat(0);
        int firstSeed2 = (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1) - 799726762;
        Object[] result2 = new Object[1];
        decodeString(lengthSeed2, startIndex2, addend2, xorMask2, firstSeed2, result2);
        KASHF_DOMAIN = ((String) result2[0]).intern();
        int step = initParity + 53;
        initCounter = step % 128;
    }

    static void initKeys() {
        xorKeyA = -678344814;
        xorKeyB = -1355977371;
        xorKeyC = -2138591199;
        scrambleBytes = new byte[]{};
    }

    // Builds a short method name from the seed values and the scramble table.
    private static String buildName(byte indexSeed, byte lengthSeed, short valueSeed) {
        byte[] table = scrambleTable;
        int index = indexSeed * 4 + 4;
        int value = 110 - valueSeed * 2;
        int doubled = lengthSeed * 2;
        byte[] chars = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        if (table == null) {
            value = index + -last;
            index++;
        }
        while (true) {
            position++;
            chars[position] = (byte) value;
            if (position == last) {
                return new String(chars, 0);
            }
            value += -table[index];
            index++;
        }
    }

    // Decodes an obfuscated string constant and stores it in result[0].
    private static void decodeString(int lengthSeed, int startIndex, short addend, byte xorMask, int firstSeed, Object[] result) {
        try {
            PositionHolder position = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int keyB = xorKeyB;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyB;
                    args[0] = lengthSeed;
                    Object method = MethodLookup.cachedMethod(-1536757839);
                    if (method == null) {
                        int first = (ViewConfiguration.getTouchSlop() >> 8) + 184;
                        long elapsedCpuTime = Process.getElapsedCpuTime();
                        int second = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5;
                        char tag = (char) (Process.myTid() >> 22);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.loadMethod(first, second, tag, 436898351, false,
                                buildName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int useBytes;
                if (length == -1) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    byte[] bytes = scrambleBytes;
                    if (bytes != null) {
                        int parityBase = decodeParity;
                        int step = parityBase + 41;
                        decodeCounter = step % 128;
                        int count = bytes.length;
                        byte[] copy = new byte[count];
                        int step2 = parityBase + 101;
                        decodeCounter = step2 % 128;
                        for (int index = 0; index < count; index++) {
                            byte value = bytes[index];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLookup.cachedMethod(1027704143);
                                if (method == null) {
                                    method = MethodLookup.loadMethod(344 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            TextUtils.getTrimmedLength("") + 6,
                                            (char) (ViewConfiguration.getTapTimeout() >> 16), -2094145327, false, "",
                                            new Class[]{int.class});
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            copy[index] = converted;
                        }
                        bytes = copy;
                    }
                    if (bytes != null) {
                        byte[] original = scrambleBytes;
                        int keyA = xorKeyA;
                        int lookup;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyA;
                            args[0] = startIndex;
                            Object method = MethodLookup.cachedMethod(-1536757839);
                            if (method == null) {
                                int first = 184 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int second = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                char tag = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.loadMethod(first, second, tag, 436898351, false,
                                        buildName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
                            }
                            lookup = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        length = (byte) ((byte) (int) (original[lookup] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (xorKeyB ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        length = (short) ((short) (int) (shortTable[startIndex
                                + (int) (xorKeyA ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (xorKeyB ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                if (length > 0) {
                    int start = startIndex + length - 2 + (int) (xorKeyA ^ 0x2b0eaabdaf2d6d33L);
                    int extra;
                    if (useBytes != 0) {
                        int step = decodeCounter + 43;
                        decodeParity = step % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    position.index = start + extra;
                    int keyC = xorKeyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyC;
                        args[1] = firstSeed;
                        args[0] = position;
                        Object method = MethodLookup.cachedMethod(1851659315);
                        if (method == null) {
                            int first = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 142;
                            int second = 6 - View.resolveSizeAndState(0, 0, 0);
                            char tag = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 28755);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.loadMethod(first, second, tag, -802000467, false,
                                    buildName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) appended).append(position.current);
                    position.previous = position.current;
                    byte[] bytes = scrambleBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] copy = new byte[count];
                        for (int index = 0; index < count; index++) {
                            copy[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bytes = copy;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    position.count = 1;
                    while (position.count < length) {
                        int step = decodeParity + 89;
                        int counter = step % 128;
                        decodeCounter = counter;
                        if ((hasBytes ^ 1) != 0) {
                            short value = (short) (int) (shortTable[position.index--] ^ 0x2b0eaabdaf2d6d33L);
                            position.current = (char) (position.previous + ((short) (value + addend) ^ xorMask));
                        } else {
                            counter += 113;
                            decodeParity = counter % 128;
                            if (counter % 2 == 0) {
                                byte[] table = scrambleBytes;
                                int index = position.index;
                                position.index = index % 1;
                                byte value = (byte) (int) (table[index] | 0x2b0eaabdaf2d6d33L);
                                position.current = (char) (position.previous + ((byte) (value / addend) ^ xorMask));
                            } else {
                                byte value = (byte) (int) (scrambleBytes[position.index--] ^ 0x2b0eaabdaf2d6d33L);
                                position.current = (char) (position.previous + ((byte) (value + addend) ^ xorMask));
                            }
                        }
                        builder.append(position.current);
                        position.previous = position.current;
                        position.count++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
