package com.veldarex.shared;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    private static long encodedKey;
    private static char[] encodedChars;
    private static final byte[] encodedBytes = {};
    private static final int encodedLength = 76;
    private static int stepCounterA = 0;

    private static int stepCounterB = 1;
    private static int guardCounter = 0;
    private static int guardMod = 1;

    public static final String LIBRARY_PACKAGE_NAME;
    public static final String FLAVOR;
    public static final String BUILD_TYPE;

    static {
        initEncodedData();
        int libraryOffset = -1 - ExpandableListView.getPackedPositionChild(0L);
        char libraryKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
        int libraryLength = View.combineMeasuredStates(0, 0) + 21;
        Object[] libraryOut = new Object[1];
        decodeString(libraryOffset, libraryKey, libraryLength, libraryOut);
        LIBRARY_PACKAGE_NAME = ((String) libraryOut[0]).intern();
        int flavorOffset = 21 - TextUtils.getOffsetAfter("", 0);
        float maxVolume = AudioTrack.getMaxVolume();
        char flavorKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int flavorLength = 3 - (android.os.Process.myTid() >> 22);
        Object[] flavorOut = new Object[1];
        decodeString(flavorOffset, flavorKey, flavorLength, flavorOut);
        FLAVOR = ((String) flavorOut[0]).intern();
        int buildTypeOffset = View.MeasureSpec.getSize(0) + 24;
        char buildTypeKey = (char) (54195 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int buildTypeLength = 7 - TextUtils.getCapsMode("", 0, 0);
        Object[] buildTypeOut = new Object[1];
        decodeString(buildTypeOffset, buildTypeKey, buildTypeLength, buildTypeOut);
        BUILD_TYPE = ((String) buildTypeOut[0]).intern();
        int step = guardMod + 109;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 61 / 0;
        }
    }

    // Decodes a slice of encodedChars through reflectively resolved helpers; the result is stored in out[0].
    private static void decodeString(int offset, char key, int length, Object[] out) {
        try {
            IntHolder position = new IntHolder();
            long[] decoded = new long[length];
            position.index = 0;
            int step = stepCounterB + 73;
            stepCounterA = step % 128;
            Throwable error;
            while (true) {
                if (position.index >= length) {
                    char[] chars = new char[length];
                    position.index = 0;
                    while (true) {
                        if (position.index >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int copyStep = stepCounterB + 115;
                        stepCounterA = copyStep % 128;
                        chars[position.index] = (char) (int) decoded[position.index];
                        try {
                            Object[] args = {position, position};
                            Object method = MethodLookup.getCached(-1087935850);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int start = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 414;
                                int size = (byte) KeyEvent.getModifierMetaStateMask() + 11;
                                char tag = (char) ExpandableListView.getPackedPositionType(0L);
                                byte seed = (byte) 0;
                                byte count = (byte) seed;
                                method = MethodLookup.resolve(start, size, tag, 21696264, false, decodeName(seed, count, (byte) count),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                int index = position.index;
                char encodedChar = encodedChars[offset + index];
                long longValue;
                try {
                    Object[] args = {(int) encodedChar};
                    Object method = MethodLookup.getCached(-723015336);
                    if (method == null) {
                        int start = TextUtils.lastIndexOf("", '0', 0, 0) + 113;
                        int size = 6 - (KeyEvent.getMaxKeyCode() >> 16);
                        char tag = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        byte seed = (byte) 2;
                        byte count = (byte) (seed - 2);
                        method = MethodLookup.resolve(start, size, tag, 1787546822, false, decodeName(seed, count, (byte) count),
                                new Class[]{int.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                long indexValue = index;
                long mask = encodedKey;
                long mixedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = mask;
                    args[1] = indexValue;
                    args[0] = longValue;
                    Object method = MethodLookup.getCached(-1106379734);
                    if (method == null) {
                        int start = 535 - Color.argb(0, 0, 0, 0);
                        int size = 3 - (android.os.Process.myTid() >> 22);
                        char tag = (char) ExpandableListView.getPackedPositionGroup(0L);
                        byte seed = (byte) 1;
                        byte count = (byte) (seed - 1);
                        method = MethodLookup.resolve(start, size, tag, 6396340, false, decodeName(seed, count, (byte) count),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                decoded[index] = mixedValue;
                try {
                    Object[] args = {position, position};
                    Object method = MethodLookup.getCached(-1087935850);
                    if (method == null) {
                        int start = 413 - TextUtils.lastIndexOf("", '0', 0, 0);
                        int size = (android.os.Process.myTid() >> 22) + 10;
                        char tag = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                        byte seed = (byte) 0;
                        byte count = (byte) seed;
                        method = MethodLookup.resolve(start, size, tag, 21696264, false, decodeName(seed, count, (byte) count),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initEncodedData() {
        encodedChars = new char[]{};
        encodedKey = 3292087791526505807L;
    }

    // Builds a name from encodedBytes by running differences.
    private static String decodeName(int seed, int count, byte offset) {
        int last = count * 2;
        int position = offset * 3 + 4;
        byte[] source = encodedBytes;
        int value = 109 - seed * 2;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            value = position + -value;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            byte delta = source[position];
            index++;
            value += -delta;
            position++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
