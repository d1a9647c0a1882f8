/*
 * Binds the fragment_bmv_verify_type layout: inflate turns the layout into views, optionally
 * attaches them to a parent, and passes the root to bind, which finds the RecyclerView child and
 * wraps both views in an instance exposed through getRoot and the public recyclerView field. When
 * that child is missing, bind builds its exception message with decode, a pair-wise grid cipher
 * whose per-character helpers are reached by reflection through MethodLookup, with names built by
 * methodName. Static counter fields are shared by the binding methods and decode and are rewritten
 * on each call, and their parity selects between branches.
 */
package com.veldarex.moreoptions.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.moreoptions.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Instances never change once built; the two view references are final and set only by the private
 * constructor.
 */
public final class FragmentBmvVerifyTypeBinding implements ViewBinding {
    /**
     * Bytes that methodName subtracts one by one to build reflective method names.
     */
    private static final byte[] methodNameData = {};
    private static final int methodNameSeed;
    /**
     * decodeCounter and decodeToggle are rewritten only inside decode, each from the other plus a
     * constant modulo 128, which keeps both in 0 to 127.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * callCounter and callToggle get the same modulo-128 bookkeeping in the inflate, bind and
     * getRoot methods.
     */
    private static int callCounter;
    private static int callToggle;
    /**
     * Source grid for decode; each char is mapped through a reflective helper before it is used as
     * a lookup table.
     */
    private static char[] cipherTable;
    /**
     * Mapped through the same helper to give the grid's row width in decode.
     */
    private static char encodedWidth;
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    static {
        methodNameSeed = 181;
        decodeCounter = 0;
        decodeToggle = 1;
        callCounter = 0;
        callToggle = 1;
        cipherTable = new char[]{};
        encodedWidth = '\u0cf3';
    }

    /**
     * Reached only from bind, after the RecyclerView lookup has succeeded, so neither field is
     * null.
     */
    private FragmentBmvVerifyTypeBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the view that bind received and cast, the root of the inflated layout.
     */
    @Override
    public final ConstraintLayout getRoot() {
        int i1 = callCounter + 19;
        callToggle = i1 % 128;
        int i2 = i1 % 2;
        ConstraintLayout rootView = this.rootView;
        if (i2 == 0) {
            int i3 = 37 / 0;
        }
        return rootView;
    }

    /**
     * Passes no parent and attach false, so the root gets no layout params from a container and
     * the overload skips addView.
     */
    public static FragmentBmvVerifyTypeBinding inflate(LayoutInflater layoutInflater) {
        int i1 = callCounter + 105;
        callToggle = i1 % 128;
        FragmentBmvVerifyTypeBinding binding = inflate(layoutInflater, null, false);
        int i3 = callCounter + 53;
        callToggle = i3 % 128;
        return binding;
    }

    public static FragmentBmvVerifyTypeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater is always told not to attach, so the parent only supplies layout params;
        // attaching is done by the explicit addView below.
        View inflate = layoutInflater.inflate(R.layout.fragment_bmv_verify_type, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it directly.
        if (z) {
            int i1 = callToggle + 19;
            callCounter = i1 % 128;
            if (i1 % 2 != 0) {
                viewGroup.addView(inflate);
                throw null;
            }
            viewGroup.addView(inflate);
        }
        // Binding runs after any attach, so a failed lookup in bind throws with the view already
        // added to the parent.
        FragmentBmvVerifyTypeBinding binding = bind(inflate);
        int i1 = callCounter + 45;
        callToggle = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * The view must be the layout's ConstraintLayout root; on success the cast throws
     * ClassCastException for any other type.
     */
    public static FragmentBmvVerifyTypeBinding bind(View view) {
        int i1 = callCounter + 31;
        callToggle = i1 % 128;
        if (i1 % 2 == 0) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            ((Object) null).hashCode();
            throw null;
        }
        int id = R.id.recyclerView;
        // findChildViewById searches view's children for the id; null means the layout lacks the
        // list and leads to the exception below.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            FragmentBmvVerifyTypeBinding binding = new FragmentBmvVerifyTypeBinding((ConstraintLayout) view, recyclerView);
            int i2 = callCounter + 69;
            callToggle = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return binding;
        }
        // The full resource name of the missing id is appended after a decoded prefix in the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        Object[] objArr = new Object[1];
        // The length is 31 minus getMode(0), and getMode of 0 is 0; the key byte is 77 minus the
        // repeat timeout shifted right by 16, and that shift is 0 for any timeout under 65536 ms.
        decode(new char[]{}, 31 - View.MeasureSpec.getMode(0),
                (byte) (77 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), objArr);
        // intern returns the pooled String instance for the decoded text before the resource name
        // is concatenated.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated string and stores it in objArr[0].
    private static void decode(char[] cArr, int i, byte b, Object[] objArr) {
        // Every Throwable raised inside, including causes unwrapped from reflective calls, reaches
        // the final catch and leaves through rethrow without a checked declaration.
        try {
            ParsedFields parsedFields = new ParsedFields();
            // The grid starts as cipherTable; when that is non-null it is replaced by a fresh copy
            // whose chars went through the helper, and cipherTable itself is left unchanged.
            char[] table = cipherTable;
            if (table != null) {
                int i2 = decodeToggle + 67;
                decodeCounter = i2 % 128;
                int length = table.length;
                char[] cArr2 = new char[length];
                for (int i4 = 0; i4 < length; i4++) {
                    char c = table[i4];
                    char charValue;
                    try {
                        Object[] objArr2 = {(int) c};
                        // A cached Method is reused; only when the cache yields null is one loaded
                        // by a name from methodName with a single int parameter.
                        Object method = MethodLookup.cached(1367257159);
                        if (method == null) {
                            int i5 = (ViewConfiguration.getLongPressTimeout() >> 16) + 320;
                            int i6 = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char c1 = (char) (3214
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) (b1 + 1);
                            method = MethodLookup.load(i5, i6, c1, -283978279, false, methodName(b1, b2, (byte) (b2 - 1)),
                                    new Class[]{int.class});
                        }
                        // A null receiver means a static method; invoke wraps any exception in
                        // InvocationTargetException, so the catch rethrows its cause to expose the
                        // original error.
                        charValue = (Character) ((Method) method).invoke(null, objArr2);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    cArr2[i4] = charValue;
                }
                table = cArr2;
            }
            // charValue, derived from encodedWidth, is the row width: cells are addressed as row *
            // width + column, and column shifts wrap modulo width.
            char c = encodedWidth;
            Throwable error;
            decoding: {
                char charValue;
                try {
                    Object[] objArr2 = {(int) c};
                    Object method = MethodLookup.cached(1367257159);
                    if (method == null) {
                        int i2 = 320 - (ViewConfiguration.getTouchSlop() >> 8);
                        int i3 = KeyEvent.keyCodeFromString("") + 6;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char c1 = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3212);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 1);
                        method = MethodLookup.load(i2, i3, c1, -283978279, false, methodName(b1, b2, (byte) (b2 - 1)),
                                new Class[]{int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, objArr2);
                } catch (Throwable th) {
                    // A failure here is kept in error and the block is left, so it is unwrapped
                    // after the labeled block instead of thrown at once.
                    error = th;
                    break decoding;
                }
                char[] cArr4 = new char[i];
                int i2;
                // An odd length leaves one unpaired final char, decoded by subtracting b alone;
                // for i = 5, index 4 is decoded this way and pairs 0-1 and 2-3 go through the
                // loop, while i = 1 gives i2 = 0 and skips the loop.
                if (i % 2 != 0) {
                    i2 = i - 1;
                    cArr4[i2] = (char) (cArr[i2] - b);
                } else {
                    i2 = i;
                }
                if (i2 > 1) {
                    parsedFields.index = 0;
                    while (parsedFields.index < i2) {
                        parsedFields.firstChar = cArr[parsedFields.index];
                        parsedFields.secondChar = cArr[parsedFields.index + 1];
                        // Two equal chars skip the grid lookup and are shifted by b instead; which
                        // arithmetic applies depends on the counter's parity.
                        if (parsedFields.firstChar == parsedFields.secondChar) {
                            int i3 = decodeCounter + 111;
                            decodeToggle = i3 % 128;
                            if (i3 % 2 == 0) {
                                cArr4[parsedFields.index] = (char) (parsedFields.firstChar / b);
                                int index = parsedFields.index;
                                cArr4[0] = (char) (parsedFields.secondChar / b);
                            } else {
                                // Both chars of an equal pair move down by the same key byte b.
                                cArr4[parsedFields.index] = (char) (parsedFields.firstChar - b);
                                cArr4[parsedFields.index + 1] = (char) (parsedFields.secondChar - b);
                            }
                        } else {
                            int intValue;
                            try {
                                // parsedFields goes in by reference several times, and each int
                                // slot carries the width; the branches below then read its row and
                                // column fields.
                                Object[] objArr3 = new Object[13];
                                objArr3[12] = parsedFields;
                                objArr3[11] = (int) charValue;
                                objArr3[10] = parsedFields;
                                objArr3[9] = parsedFields;
                                objArr3[8] = (int) charValue;
                                objArr3[7] = parsedFields;
                                objArr3[6] = parsedFields;
                                objArr3[5] = (int) charValue;
                                objArr3[4] = parsedFields;
                                objArr3[3] = parsedFields;
                                objArr3[2] = (int) charValue;
                                objArr3[1] = parsedFields;
                                objArr3[0] = parsedFields;
                                Object method = MethodLookup.cached(-171403031);
                                if (method == null) {
                                    int i3 = TextUtils.indexOf("", '0', 0, 0) + 113;
                                    int i4 = 6 - TextUtils.indexOf("", "", 0, 0);
                                    char c1 = (char) TextUtils.getOffsetAfter("", 0);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) (b1 + 3);
                                    method = MethodLookup.load(i3, i4, c1, 1269103991, false,
                                            methodName(b1, b2, (byte) (b2 - 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, objArr3);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            // A result equal to the second column picks a branch where the first
                            // output cell comes from a second reflective helper and the second
                            // char keeps its own row and column.
                            if (intValue == parsedFields.secondColumn) {
                                int i3 = decodeToggle + 27;
                                decodeCounter = i3 % 128;
                                int intValue1;
                                try {
                                    Object[] objArr3 = new Object[11];
                                    objArr3[10] = parsedFields;
                                    objArr3[9] = (int) charValue;
                                    objArr3[8] = parsedFields;
                                    objArr3[7] = (int) charValue;
                                    objArr3[6] = (int) charValue;
                                    objArr3[5] = parsedFields;
                                    objArr3[4] = parsedFields;
                                    objArr3[3] = (int) charValue;
                                    objArr3[2] = (int) charValue;
                                    objArr3[1] = parsedFields;
                                    objArr3[0] = parsedFields;
                                    Object method = MethodLookup.cached(-269196218);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        int i5 = 303
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                        int i6 = Color.rgb(0, 0, 0) + 16777222;
                                        char c1 = (char) (17106 - ExpandableListView.getPackedPositionType(0L));
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        method = MethodLookup.load(i5, i6, c1, 1368916440, false,
                                                methodName(b1, b2, (byte) b2),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, objArr3);
                                } catch (Throwable th) {
                                    error = th;
                                    break decoding;
                                }
                                int i5 = parsedFields.secondRow * charValue + parsedFields.secondColumn;
                                cArr4[parsedFields.index] = table[intValue1];
                                cArr4[parsedFields.index + 1] = table[i5];
                            } else if (parsedFields.firstRow == parsedFields.secondRow) {
                                // Same row: both columns move one cell left and wrap. Adding width
                                // - 1 before the modulo keeps the value non-negative; with width
                                // 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                                parsedFields.firstColumn = (parsedFields.firstColumn + charValue - 1) % charValue;
                                parsedFields.secondColumn = (parsedFields.secondColumn + charValue - 1) % charValue;
                                int i3 = parsedFields.firstRow * charValue + parsedFields.firstColumn;
                                int i4 = parsedFields.secondRow * charValue + parsedFields.secondColumn;
                                cArr4[parsedFields.index] = table[i3];
                                cArr4[parsedFields.index + 1] = table[i4];
                                int i5 = decodeCounter + 59;
                                decodeToggle = i5 % 128;
                            } else {
                                // Different rows: each char keeps its row and takes the other's
                                // column, the opposite corners of their rectangle; with width 5,
                                // rows 1 and 3 and columns 0 and 2 give cells 1*5+2 = 7 and 3*5+0
                                // = 15.
                                int i3 = parsedFields.firstRow * charValue + parsedFields.secondColumn;
                                int i4 = parsedFields.secondRow * charValue + parsedFields.firstColumn;
                                cArr4[parsedFields.index] = table[i3];
                                cArr4[parsedFields.index + 1] = table[i4];
                            }
                        }
                        // Each pass writes two output chars, so the index advances by two and
                        // stays below the even bound i2.
                        parsedFields.index += 2;
                    }
                }
                // The XOR covers all i chars, including the odd trailing one, and is the last step
                // before the String is built.
                for (int i3 = 0; i3 < i; i3++) {
                    cArr4[i3] ^= 0x359a;
                }
                objArr[0] = new String(cArr4);
                return;
            }
            // Reached only through break decoding after a failed reflective call; the cause is
            // preferred so the original error surfaces.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds a name of i * 3 + 1 bytes: the first byte is 120 - b, and each next byte subtracts a
     * methodNameData entry at a running index that starts just past 3 - 2 * s and steps by one.
     * The String constructor taking 0 as high byte turns each byte into one char.
     */
    private static String methodName(short s, byte b, int i) {
        int i1 = i * 3;
        byte[] bArr = methodNameData;
        int i2 = 120 - b;
        int i3 = 3 - s * 2;
        byte[] bArr2 = new byte[i1 + 1];
        int i4;
        if (bArr == null) {
            i2 += -i1;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            i3++;
            bArr2[i4] = (byte) i2;
            int i5 = i4 + 1;
            // The check comes after the store, so the loop ends once index i1 is filled, giving
            // exactly i1 + 1 bytes.
            if (i4 == i1) {
                return new String(bArr2, 0);
            }
            i2 += -bArr[i3];
            i4 = i5;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure leaves the cast to T unchecked at runtime, so any Throwable leaves here as it
        // was thrown; the RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
