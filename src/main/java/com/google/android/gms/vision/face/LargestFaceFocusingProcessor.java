package com.google.android.gms.vision.face;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.FocusingProcessor;
import com.google.android.gms.vision.Tracker;
import app.reflect.CounterHolder;
import app.reflect.MethodLookup;
import java.lang.reflect.Method;

/**
 * A {@link FocusingProcessor} that selects the face with the largest width as the face for a
 * {@link Tracker} to track.
 */
public class LargestFaceFocusingProcessor extends FocusingProcessor<Face> {
    private static final byte[] emptyBytes = {};
    private static final int byteSeed = 165;
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static final byte[] emptyKeys = {};
    private static final int lengthSeed = 115;
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    private static char xorKeyA = '\u4227';
    private static char xorKeyB = '\u0dbd';
    private static char xorKeyC = '\ub270';
    private static char xorKeyD = '\u8c3d';

    public LargestFaceFocusingProcessor(Detector<Face> detector, Tracker<Face> tracker) {
        super(detector, tracker);
    }

    @Override
    public int selectFocus(Detector.Detections<Face> detections) {
        int unused = 2 % 2;
        SparseArray<Face> faces = detections.getDetectedItems();
        if (faces.size() == 0) {
            throw new IllegalArgumentException("No faces for selectFocus.");
        }

        int candidateId;
        int largestId;
        int index;
        float largestWidth;
        int state = LargestFaceFocusingProcessor.stateCounter + 119;
        LargestFaceFocusingProcessor.stateIndex = state % 128;
        switch (state % 2) {
            case 0: {
                largestId = faces.keyAt(0);
                largestWidth = faces.valueAt(1).getWidth();
                index = 0;
                break;
            }
            default: {
                largestId = faces.keyAt(0);
                largestWidth = faces.valueAt(0).getWidth();
                index = 1;
            }
        }

        while (index < faces.size()) {
            candidateId = faces.keyAt(index);
            float width = faces.valueAt(index).getWidth();
            if (width > largestWidth) {
                int nextState = LargestFaceFocusingProcessor.stateCounter + 25;
                LargestFaceFocusingProcessor.stateIndex = nextState % 128;
                int parity = nextState % 2;
                largestId = candidateId;
                largestWidth = width;
            }

            ++index;
        }

        return largestId;
    }

    static void forwardToProcessor(LargestFaceFocusingProcessor processor, int value) {
        int unused = 2 % 2;
        int state = LargestFaceFocusingProcessor.stateCounter + 121;
        LargestFaceFocusingProcessor.stateIndex = state % 128;
        int parity = state % 2;
        processor.zza(value);
        int nextState = LargestFaceFocusingProcessor.stateIndex + 91;
        LargestFaceFocusingProcessor.stateCounter = nextState % 128;
        if (nextState % 2 != 0) {
            int crash = 18 / 0;
        }
    }

    /**
     * Decodes {@code encoded} two chars at a time through sixteen rounds of reflectively resolved
     * calls and stores the first {@code length} decoded chars as a string in {@code result[0]}.
     */
    private static void decodeString(int length, char[] encoded, Object[] result) {
        try {
            int unused = 2 % 2;
            CounterHolder position = new CounterHolder();
            char[] decoded = new char[encoded.length];
            position.counter = 0;
            char[] pair = new char[2];
            while (position.counter < encoded.length) {
                int state = LargestFaceFocusingProcessor.cursorB + 85;
                LargestFaceFocusingProcessor.cursorA = state % 128;
                int parity = state % 2;
                pair[0] = encoded[position.counter];
                pair[1] = encoded[position.counter + 1];
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    invocation: {
                        if (round < 16) {
                            int roundState = LargestFaceFocusingProcessor.cursorA + 89;
                            LargestFaceFocusingProcessor.cursorB = roundState % 128;
                            int roundParity = roundState % 2;
                            char second = pair[1];
                            char first = pair[0];
                            int mixedFirst = first + sum
                                    ^ (first << 4) + (char) (int) (LargestFaceFocusingProcessor.xorKeyC ^ 0x6ca76092893fc2dL);
                            int shiftedFirst = first >>> 5;
                            char keyD = LargestFaceFocusingProcessor.xorKeyD;
                            char newSecond;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = (int) keyD;
                                arguments[2] = shiftedFirst;
                                arguments[1] = mixedFirst;
                                arguments[0] = (int) second;
                                Object method = MethodLookup.cached(-1840227751);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int offset = 393 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int nameLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9;
                                    char seed = (char) (TextUtils.indexOf("", "", 0) + 52783);
                                    byte nameA = (byte) (LargestFaceFocusingProcessor.byteSeed & 3);
                                    byte nameB = (byte) (nameA - 1);
                                    method = MethodLookup.resolve(offset, nameLength, seed, 742145991, false,
                                            decodeMethodName(nameA, nameB, (byte) nameB),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newSecond = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break invocation;
                            }
                            pair[1] = newSecond;
                            char firstAgain = pair[0];
                            int mixedSecond = newSecond + sum
                                    ^ (newSecond << 4) + (char) (int) (LargestFaceFocusingProcessor.xorKeyA ^ 0x6ca76092893fc2dL);
                            int shiftedSecond = newSecond >>> 5;
                            char keyB = LargestFaceFocusingProcessor.xorKeyB;
                            char newFirst;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = (int) keyB;
                                arguments[2] = shiftedSecond;
                                arguments[1] = mixedSecond;
                                arguments[0] = (int) firstAgain;
                                Object method = MethodLookup.cached(-1840227751);
                                if (method == null) {
                                    int offset = 392 - Color.blue(0);
                                    int nameLength = 9 - TextUtils.lastIndexOf("", '0', 0);
                                    char seed = (char) (Color.blue(0) + 52783);
                                    byte nameA = (byte) (LargestFaceFocusingProcessor.byteSeed & 3);
                                    byte nameB = (byte) (nameA - 1);
                                    method = MethodLookup.resolve(offset, nameLength, seed, 742145991, false,
                                            decodeMethodName(nameA, nameB, (byte) nameB),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newFirst = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break invocation;
                            }
                            pair[0] = newFirst;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        decoded[position.counter] = pair[0];
                        decoded[position.counter + 1] = pair[1];
                        try {
                            Object[] arguments = {position, position};
                            Object method = MethodLookup.cached(874239138);
                            if (method == null) {
                                int offset = 407 - TextUtils.indexOf("", '0');
                                int nameLength = 6 - View.MeasureSpec.getMode(0);
                                char seed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                byte nameA = (byte) 0;
                                byte nameB = (byte) nameA;
                                method = MethodLookup.resolve(offset, nameLength, seed, -1971867332, false,
                                        decodeMethodName(nameA, nameB, (byte) nameB),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, arguments);
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }

            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw com.google.android.gms.vision.face.LargestFaceFocusingProcessor.rethrowUnchecked(thrown);
        }
    }

}
