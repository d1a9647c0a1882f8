/*
 * Binds the r_dp_month layout's root ConstraintLayout, its MaterialCardView cvBackground and its
 * MaterialTextView month_name into one object. The inflate methods inflate the layout and pass the
 * root to bind, which looks up both children by id. If a child is missing, bind throws a
 * NullPointerException whose message is text from decryptString followed by the missing id's
 * resource name. decryptString finds its helper methods at runtime through MethodLookup, builds
 * their names with buildName, and writes its output into a one-slot array. Static counters shared
 * by every instance are rewritten as these methods run.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class RDpMonthBinding implements ViewBinding {
    /**
     * Source bytes for buildName, which reads them from index+5 upward and adds each one to its
     * running value.
     */
    private static final byte[] ENCODED_BYTES = {};
    private static final int KEY_LENGTH = 16;
    /**
     * Character table that decryptString maps one char at a time through a looked-up helper, then
     * indexes as a grid at row*difference+column.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Passed through the same helper as the table chars; the result becomes difference, the row
     * width of that grid.
     */
    private static char offsetChar = 0xcf3;
    private final ConstraintLayout rootView;
    private static int stepCounterA = 0;
    private static int stepCounterB = 1;
    /**
     * Each of the methods below sets one of indexA and indexB from the other plus a constant,
     * modulo 128, so both stay in 0..127.
     */
    private static int indexA = 0;
    private static int indexB = 1;
    @NonNull
    public final MaterialCardView cvBackground;
    @NonNull
    public final MaterialTextView monthName;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private RDpMonthBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cvBackground,
                            @NonNull MaterialTextView monthName) {
        this.rootView = rootView;
        this.cvBackground = cvBackground;
        this.monthName = monthName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        indexA = (indexB + 47) % 128;
        if (((indexB + 47) % 128) % 2 != 0) {
            getRootView();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        ConstraintLayout root = getRootView();
        indexA = (indexB + 103) % 128;
        int parity = ((indexB + 103) % 128) % 2;
        return root;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        indexB = (indexA + 13) % 128;
        if (((indexA + 13) % 128) % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return this.rootView;
    }

    @NonNull
    public static RDpMonthBinding inflate(@NonNull LayoutInflater inflater) {
        indexB = (indexA + 91) % 128;
        int parityBefore = ((indexA + 91) % 128) % 2;
        RDpMonthBinding inflate = inflate(inflater, (ViewGroup) null, false);
        indexB = (indexA + 55) % 128;
        int parityAfter = ((indexA + 55) % 128) % 2;
        return inflate;
    }

    @NonNull
    public static RDpMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root;
        indexA = (indexB + 3) % 128;
        if (((indexB + 3) % 128) % 2 != 0) {
            root = inflater.inflate(R.layout.r_dp_month, parent, true);
            if (attachToParent) {
                parent.addView(root);
            }
        } else {
            // Inflates without attaching, then adds the root itself when asked, so parent must be
            // non-null whenever attachToParent is true.
            root = inflater.inflate(R.layout.r_dp_month, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        }
        // A layout that lacks either child id fails here with bind's NullPointerException.
        RDpMonthBinding inflate = bind(root);
        indexB = (indexA + 115) % 128;
        if (((indexA + 115) % 128) % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return inflate;
    }

    @NonNull
    public static RDpMonthBinding bind(@NonNull View rootView) {
        indexB = (indexA + 41) % 128;
        if (((indexA + 41) % 128) % 2 == 0) {
            MaterialCardView cvBackground = (MaterialCardView) ViewBindings.findChildViewById(rootView,
                    R.id.cvBackground);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        int id = R.id.cvBackground;
        MaterialCardView cvBackground = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (cvBackground != null) {
            id = R.id.month_name;
            MaterialTextView monthName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (monthName != null) {
                // The root is cast to ConstraintLayout, so a root of any other type raises
                // ClassCastException.
                RDpMonthBinding rDpMonthBinding = new RDpMonthBinding((ConstraintLayout) rootView, cvBackground,
                        monthName);
                indexA = (indexB + 5) % 128;
                int parity = ((indexB + 5) % 128) % 2;
                return rDpMonthBinding;
            }
        }
        // Android returns the name in package:type/entry form, and it is appended to the decoded
        // prefix.
        String resourceName = rootView.getResources().getResourceName(id);
        Object formatted = new char[]{};
        int decodedLength = 30 - TextUtils.lastIndexOf("", '0', 0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts milliseconds since boot, so its signum is 1 for any positive
        // uptime, which gives a key of 42.
        byte key = (byte) (Long.signum(elapsedRealtime) + 41);
        String[] strArr = new String[1];
        // decryptString writes its output into strArr[0], which is read straight after.
        decryptString((char[]) formatted, decodedLength, key, strArr);
        throw new NullPointerException(strArr[0].intern().concat(resourceName));
    }

    // Decodes an obfuscated string into result[0].
    private static void decryptString(char[] encodedData, int length, byte key, Object[] result) {
        try {
            ParsedFields parsedFields = new ParsedFields();
            char[] encodedText = encodedChars;
            // Each table char goes through the helper found by MethodLookup.findMethod. If that
            // lookup returns null, loadMethod is called with arguments computed from platform
            // values and a name from buildName.
            if (encodedText != null) {
                int count = encodedText.length;
                char[] tempArray = new char[count];
                for (int i = 0; i < count; i++) {
                    int step = (stepCounterA + 41) % 128;
                    stepCounterB = step;
                    char encoded = encodedText[i];
                    char decoded;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MethodLookup.findMethod(1367257159);
                        if (method == null) {
                            int first = 320 - (ViewConfiguration.getScrollBarSize() >> 8);
                            int second = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char third = (char) (3214 - Long.signum(zoomControlsTimeout));
                            byte start = (byte) -1;
                            byte base = (byte) -start;
                            method = MethodLookup.loadMethod(first, second, third, -283978279, false,
                                    buildName(start, base, (byte) (base - 1)), new Class[]{int.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps a helper's exception in InvocationTargetException, so
                        // the cause is rethrown when present to surface the helper's own
                        // exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tempArray[i] = decoded;
                }
                encodedText = tempArray;
            }
            char difference;
            try {
                Object[] args = {(int) offsetChar};
                Object method = MethodLookup.findMethod(1367257159);
                if (method == null) {
                    int first = View.resolveSizeAndState(0, 0, 0) + 320;
                    int second = Color.argb(0, 0, 0, 0) + 6;
                    char third = (char) (3213 - Color.red(0));
                    byte start = (byte) -1;
                    byte base = (byte) -start;
                    method = MethodLookup.loadMethod(first, second, third, -283978279, false,
                            buildName(start, base, (byte) (base - 1)), new Class[]{int.class});
                }
                // difference is the grid width: every table index below has the form
                // row*difference+column.
                difference = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // With an odd length the last char has no partner. stepCounterA is never written in
            // this class, so step is always 37 (odd) and the else branch runs. It decodes the last
            // char alone by subtracting key and leaves blockEnd = length - 1. For example, length
            // 5 gives pairs 0-1 and 2-3, and char 4 is decoded on its own.
            char[] decodedChars = new char[length];
            int blockEnd;
            if (length % 2 != 0) {
                int step = (stepCounterA + 37) % 128;
                stepCounterB = step;
                if (step % 2 == 0) {
                    blockEnd = length + 29;
                    decodedChars[blockEnd] = (char) (encodedData[blockEnd] * key);
                } else {
                    blockEnd = length - 1;
                    decodedChars[blockEnd] = (char) (encodedData[blockEnd] - key);
                }
            } else {
                blockEnd = length;
            }
            // Walks encodedData two chars at a time up to blockEnd. A blockEnd of 0 or 1 skips the
            // walk and leaves only the lone tail char.
            if (blockEnd > 1) {
                parsedFields.startBoundary = 0;
                while (parsedFields.startBoundary < blockEnd) {
                    parsedFields.symbol1 = encodedData[parsedFields.startBoundary];
                    parsedFields.symbol2 = encodedData[parsedFields.startBoundary + 1];
                    // A pair of identical chars bypasses the grid, and each is decoded by
                    // subtracting key.
                    if (parsedFields.symbol1 == parsedFields.symbol2) {
                        decodedChars[parsedFields.startBoundary] = (char) (parsedFields.symbol1 - key);
                        decodedChars[parsedFields.startBoundary + 1] = (char) (parsedFields.symbol2 - key);
                        int step = (stepCounterA + 39) % 128;
                        stepCounterB = step;
                    } else {
                        int column;
                        try {
                            Object[] args = new Object[13];
                            args[12] = parsedFields;
                            args[11] = Integer.valueOf(difference);
                            args[10] = parsedFields;
                            args[9] = parsedFields;
                            args[8] = Integer.valueOf(difference);
                            args[7] = parsedFields;
                            args[6] = parsedFields;
                            args[5] = Integer.valueOf(difference);
                            args[4] = parsedFields;
                            args[3] = parsedFields;
                            args[2] = Integer.valueOf(difference);
                            args[1] = parsedFields;
                            args[0] = parsedFields;
                            Object method = MethodLookup.findMethod(-171403031);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int first = Long.signum(zoomControlsTimeout) + 111;
                                float distance = PointF.length(0.0F, 0.0F);
                                int second = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 6;
                                char third = (char) KeyEvent.normalizeMetaState(0);
                                byte start = (byte) -1;
                                byte base = (byte) (start + 4);
                                method = MethodLookup.loadMethod(first, second, third, 1269103991, false,
                                        buildName(start, base, (byte) (base - 3)),
                                        new Class[]{Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class});
                            }
                            // The helper receives parsedFields and difference. Its int result is
                            // compared with parsedFields.symbol2Index to choose one of three
                            // cases.
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (column == parsedFields.symbol2Index) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = parsedFields;
                                args[9] = Integer.valueOf(difference);
                                args[8] = parsedFields;
                                args[7] = Integer.valueOf(difference);
                                args[6] = Integer.valueOf(difference);
                                args[5] = parsedFields;
                                args[4] = parsedFields;
                                args[3] = Integer.valueOf(difference);
                                args[2] = Integer.valueOf(difference);
                                args[1] = parsedFields;
                                args[0] = parsedFields;
                                Object method = MethodLookup.findMethod(-269196218);
                                if (method == null) {
                                    int first = 301 - TextUtils.indexOf("", '0', 0);
                                    int second = 6 - Color.red(0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char third = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                            + 17105);
                                    byte start = (byte) -1;
                                    byte base = (byte) (start + 1);
                                    method = MethodLookup.loadMethod(first, second, third, 1368916440, false,
                                            buildName(start, base, (byte) base),
                                            new Class[]{Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class});
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // For example, row 2 in a grid of width 5 at column 3 gives index
                            // 2*5+3 = 13.
                            int secondIndex = parsedFields.symbol2Row * difference + parsedFields.symbol2Index;
                            decodedChars[parsedFields.startBoundary] = encodedText[firstIndex];
                            decodedChars[parsedFields.startBoundary + 1] = encodedText[secondIndex];
                        } else if (parsedFields.symbol1Row == parsedFields.symbol2Row) {
                            parsedFields.symbol1Index = ((parsedFields.symbol1Index + difference) - 1) % difference;
                            parsedFields.symbol2Index = ((parsedFields.symbol2Index + difference) - 1) % difference;
                            decodedChars[parsedFields.startBoundary] = encodedText[parsedFields.symbol1Index + (parsedFields.symbol1Row * difference)];
                            decodedChars[parsedFields.startBoundary + 1] = encodedText[parsedFields.symbol2Index + (parsedFields.symbol2Row * difference)];
                            int step = (stepCounterA + 105) % 128;
                            stepCounterB = step;
                        } else {
                            // When rows differ, the two chars swap columns and each keeps its own
                            // row. For example, row 1 column 4 paired with row 3 column 0 yields
                            // row 1 column 0 and row 3 column 4.
                            decodedChars[parsedFields.startBoundary] = encodedText[parsedFields.symbol2Index + (parsedFields.symbol1Row * difference)];
                            decodedChars[parsedFields.startBoundary + 1] = encodedText[parsedFields.symbol1Index + (parsedFields.symbol2Row * difference)];
                        }
                    }
                    // Advances to the next pair, so startBoundary stays even and startBoundary+1
                    // stays below blockEnd.
                    parsedFields.startBoundary += 2;
                }
            }
            // The XOR mask is applied to all length chars, including the lone tail char, after
            // every other step.
            for (int i = 0; i < length; i++) {
                decodedChars[i] = (char) (decodedChars[i] ^ 0x359a);
            }
            // The result is returned through the array because the method itself is void.
            result[0] = new String(decodedChars);
        } catch (Throwable th) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler's
            // flow check.
            throw sneakyThrow(th);
        }
    }

    // Builds a short string from ENCODED_BYTES.
    private static String buildName(int index, short base, short scale) {
        int value = 120 - base;
        int position = index + 4;
        byte[] source = ENCODED_BYTES;
        int scaled = scale * 3;
        byte[] output = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        if (source == null) {
            pos = 0;
            value = position + last;
        } else {
            pos = 0;
        }
        while (true) {
            position++;
            output[pos] = (byte) value;
            int next = pos + 1;
            // last is the final output slot, so the check runs after each write and before each
            // read, and source is read exactly last times.
            if (pos == last) {
                // This String constructor turns each byte into a char whose high byte is 0, so
                // values 128..255 become chars in that same range rather than negative bytes.
                return new String(output, 0);
            }
            byte b = source[position];
            pos = next;
            value = b + value;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
