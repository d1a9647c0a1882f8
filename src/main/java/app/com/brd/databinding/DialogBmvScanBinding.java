/*
 * Connects a dialog layout to typed fields: inflate turns the layout resource into views, and bind
 * looks up each required child by id and hands them to the private constructor, so callers reach
 * views through final fields instead of repeated lookups. getRoot returns the root
 * ConstraintLayout through getConstraintRoot. When bind cannot find a child, it keeps that child's
 * id, builds a message prefix through buildLookupString and throws a NullPointerException naming
 * the missing resource. Every public method also advances the shared static counters stateA and
 * stateB, each stored modulo 128, so the values one call sees depend on the calls made before it.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import app.reflect.MethodLookup;

public final class DialogBmvScanBinding implements ViewBinding {
    /**
     * Increments that makeStringKey adds to its running value, one entry for each output byte
     * after the first.
     */
    private static final byte[] keyBytes;
    private static final int keyOffset;
    /**
     * Counters advanced only by buildLookupString; each update adds a fixed step to one and stores
     * the sum modulo 128 in the other.
     */
    private static int stateIndexA;
    private static int stateIndexB;
    /**
     * Counters shared by getRoot, getConstraintRoot, inflate and bind; each update adds a constant
     * to one and stores the result modulo 128 in the other, which keeps both in 0..127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Encoded characters that buildLookupString reads from its offset argument onward, one per
     * output character.
     */
    private static char[] lookupChars;
    /**
     * Passed, along with each intermediate value and its position, to the second reflective helper
     * in buildLookupString.
     */
    private static long seedValue;
    @NonNull
    public final ComponentContinueButtonBinding compContinue;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView icBmvLeftScan;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvHeading;
    @NonNull
    public final TextView tvMessage;
    /**
     * Returned by getRoot and getConstraintRoot; it is the view handed to bind, so that view must
     * be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, and only after every child lookup has returned non-null.
     */
    private DialogBmvScanBinding(@NonNull final ConstraintLayout rootView, @NonNull final ComponentContinueButtonBinding compContinue, @NonNull final Guideline guideline, @NonNull final ImageView icBmvLeftScan, @NonNull final ConstraintLayout rootLayout, @NonNull final TextView tvHeading, @NonNull final TextView tvMessage) {
        this.rootView = rootView;
        this.compContinue = compContinue;
        this.guideline = guideline;
        this.icBmvLeftScan = icBmvLeftScan;
        this.rootLayout = rootLayout;
        this.tvHeading = tvHeading;
        this.tvMessage = tvMessage;
    }

    @NonNull
    @Override
    public final View getRoot() {
        final int next = DialogBmvScanBinding.stateA + 93;
        DialogBmvScanBinding.stateB = next % 128;
        if (next % 2 == 0) {
            getConstraintRoot();
            throw null;
        }
        // getConstraintRoot writes stateB, so the step on the next line builds on the value that
        // call left.
        final ConstraintLayout root = getConstraintRoot();
        final int after = DialogBmvScanBinding.stateB + 87;
        DialogBmvScanBinding.stateA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    @NonNull
    public final ConstraintLayout getConstraintRoot() {
        // Reads stateA once so both stateB writes start from the same value; the second write
        // replaces the first, e.g. stateA 0 leaves stateB at 67.
        final int stateA = DialogBmvScanBinding.stateA;
        DialogBmvScanBinding.stateB = (stateA + 65) % 128;
        final int parity = (stateA + 65) % 2;
        final ConstraintLayout rootView = this.rootView;
        DialogBmvScanBinding.stateB = (stateA + 67) % 128;
        final int parity2 = (stateA + 67) % 2;
        return rootView;
    }

    @NonNull
    public static DialogBmvScanBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Delegates with no parent view; the attach flag comes from the parity of stateB + 25,
        // e.g. stateB 1 gives 26, which is even, so false is passed.
        final int next = DialogBmvScanBinding.stateB + 25;
        DialogBmvScanBinding.stateA = next % 128;
        return inflate(layoutInflater, null, next % 2 != 0);
    }

    @NonNull
    public static DialogBmvScanBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The parity of stateA + 61 picks the attachToRoot argument, e.g. stateA 0 gives 61, which
        // is odd, so the layout is inflated with false and added to viewGroup only when
        // attachToParent is set.
        final int next = DialogBmvScanBinding.stateA + 61;
        DialogBmvScanBinding.stateB = next % 128;
        final View inflate;
        if (next % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.dialog_bmv_scan, viewGroup, true);
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
        }
        else {
            inflate = layoutInflater.inflate(R.layout.dialog_bmv_scan, viewGroup, false);
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
        }
        // bind checks that the inflated view has every required child before a binding is
        // returned.
        final DialogBmvScanBinding bind = bind(inflate);
        final int after = DialogBmvScanBinding.stateA + 17;
        DialogBmvScanBinding.stateB = after % 128;
        if (after % 2 == 0) {
            final int trap = 79 / 0;
        }
        return bind;
    }

    @NonNull
    public static DialogBmvScanBinding bind(@NonNull final View view) {
        final int next = DialogBmvScanBinding.stateA + 37;
        DialogBmvScanBinding.stateB = next % 128;
        final int parity = next % 2;
        // id tracks the child being looked up, so when a lookup fails the code after the labelled
        // block reports the right resource; it starts at compContinue because that child is
        // checked first.
        int id = R.id.compContinue;
        final View viewById = ViewBindings.findChildViewById(view, R.id.compContinue);
        // Breaking out of this block, or falling out of it when compContinue is absent, skips the
        // constructor and reaches the exception below.
        missingView: {
            if (viewById != null) {
                final int branch = DialogBmvScanBinding.stateA + 37;
                DialogBmvScanBinding.stateB = branch % 128;
                ComponentContinueButtonBinding bind;
                Guideline id2;
                if (branch % 2 == 0) {
                    bind = ComponentContinueButtonBinding.bind(viewById);
                    id2 = (Guideline)ViewBindings.findChildViewById(view, R.id.guideline);
                    final int trap = 76 / 0;
                    if (id2 == null) {
                        id = R.id.guideline;
                        break missingView;
                    }
                }
                else {
                    // compContinue is an included layout, so it is wrapped in its own binding
                    // rather than stored as a plain View.
                    bind = ComponentContinueButtonBinding.bind(viewById);
                    id2 = (Guideline)ViewBindings.findChildViewById(view, R.id.guideline);
                    if (id2 == null) {
                        id = R.id.guideline;
                        break missingView;
                    }
                }
                // id is set before each lookup, so when control leaves the chain it names the
                // child that was not found.
                id = R.id.ic_bmv_left_scan;
                final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.ic_bmv_left_scan);
                if (imageView != null) {
                    // The bound view itself becomes both rootView and rootLayout; a view of
                    // another type makes this cast throw ClassCastException.
                    final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                    id = R.id.tvHeading;
                    final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tvHeading);
                    if (textView != null) {
                        id = R.id.tvMessage;
                        final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tvMessage);
                        if (textView2 != null) {
                            final DialogBmvScanBinding dialogBmvScanBinding = new DialogBmvScanBinding(constraintLayout, bind, id2, imageView, constraintLayout, textView, textView2);
                            final int after = DialogBmvScanBinding.stateA + 83;
                            DialogBmvScanBinding.stateB = after % 128;
                            if (after % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            return dialogBmvScanBinding;
                        }
                    }
                }
            }
        }
        // Resolves the missing id to its full resource name, which the exception message appends
        // after the decoded prefix.
        final String resourceName = view.getResources().getResourceName(id);
        // These platform calls yield fixed arguments: getPackedPositionChild(0L) returns -1, so
        // offset is 0, and getDefaultSize(0, 0) returns 0, so length is 31.
        final int offset = ExpandableListView.getPackedPositionChild(0L) + 1;
        final char keyChar = (char)(ViewConfiguration.getFadingEdgeLength() >> 16);
        final int length = View.getDefaultSize(0, 0) + 31;
        // Single-slot array that receives buildLookupString's result, because that method returns
        // void.
        final Object[] array = new Object[1];
        buildLookupString(offset, keyChar, length, array);
        // The message is the decoded prefix followed by the resource name; intern makes the prefix
        // the single shared String instance with that content.
        throw new NullPointerException(((String)array[0]).intern().concat(resourceName));
    }

    // Decodes a message prefix from lookupChars through reflectively resolved helpers.
    private static void buildLookupString(final int offset, final char key, final int length, final Object[] array) {
        // Works in two passes over length positions: the first turns each char of lookupChars into
        // a long through two reflectively resolved static methods, and the second narrows each
        // long to a char; the resulting string goes into array[0].
        try {
            final int n = 2 % 2;
            // The loops never change intHolder.value directly; at the end of each iteration the
            // holder is passed twice to the method cached under -1087935850, and the loop
            // condition reads the value back.
            final IntHolder intHolder = new IntHolder();
            final long[] mResult = new long[length];
            intHolder.value = 0;
            final int start = DialogBmvScanBinding.stateIndexA + 7;
            DialogBmvScanBinding.stateIndexB = start % 128;
            final int startParity = start % 2;
            while (true) {
                if (intHolder.value >= length) {
                    final char[] mResult2 = new char[length];
                    intHolder.value = 0;
                    while (intHolder.value < length) {
                        final int step = DialogBmvScanBinding.stateIndexB + 47;
                        DialogBmvScanBinding.stateIndexA = step % 128;
                        final int stepParity = step % 2;
                        // Casting through int to char keeps only the low 16 bits of each stored
                        // long.
                        mResult2[intHolder.value] = (char)(int)mResult[intHolder.value];
                        try {
                            final Object[] args = { intHolder, intHolder };
                            // Asks MethodLookup for a cached Method and, only when that returns
                            // null, builds one with createMethod from arguments derived from
                            // platform calls and makeStringKey.
                            Object lookupCachedMethod = MethodLookup.lookupCachedMethod(-1087935850);
                            if (lookupCachedMethod == null) {
                                final int first = Color.alpha(0) + 414;
                                final int second = 10 - View.MeasureSpec.getMode(0);
                                final char third = (char)(android.os.Process.myTid() >> 22);
                                final byte b = 0;
                                lookupCachedMethod = MethodLookup.createMethod(first, second, third, 21696264, false, makeStringKey(b, b, b), new Class[] { Object.class, Object.class });
                            }
                            ((Method)lookupCachedMethod).invoke(null, args);
                        }
                        catch (Throwable t) {
                            // Method.invoke wraps the target's exceptions in
                            // InvocationTargetException; throwing the cause passes on the target's
                            // own exception, and rethrow at the bottom lets it leave without a
                            // throws clause.
                            final Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    array[0] = new String(mResult2);
                    break;
                }
                final int step = DialogBmvScanBinding.stateIndexB + 103;
                DialogBmvScanBinding.stateIndexA = step % 128;
                final int stepParity = step % 2;
                final int index = intHolder.value;
                // Reads the encoded char at offset + index, so offset plus length must stay within
                // lookupChars.
                final char encoded = DialogBmvScanBinding.lookupChars[offset + index];
                long longValue;
                try {
                    final Object[] array2 = { (int) encoded };
                    Object lookupCachedMethod = MethodLookup.lookupCachedMethod(-723015336);
                    if (lookupCachedMethod == null) {
                        final int first = (ViewConfiguration.getScrollBarSize() >> 8) + 112;
                        final int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                        final char third = (char)(ViewConfiguration.getDoubleTapTimeout() >> 16);
                        final byte b2 = 2;
                        final byte b3 = (byte)(b2 - 2);
                        lookupCachedMethod = MethodLookup.createMethod(first, second, third, 1787546822, false, makeStringKey(b2, b3, b3), new Class[] { int.class });
                    }
                    // The first helper maps the char code to a long.
                    longValue = (Long)((Method)lookupCachedMethod).invoke(null, array2);
                }
                catch (Throwable t3) {
                    final Throwable cause = t3.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t3;
                }
                final long position = index;
                final long mSeed = DialogBmvScanBinding.seedValue;
                long longValue2;
                try {
                    // The second helper combines that long with the position, seedValue and key to
                    // give the final value for this index.
                    final Object[] args2 = { longValue, position, mSeed, (int) key };
                    Object lookupCachedMethod = MethodLookup.lookupCachedMethod(-1106379734);
                    if (lookupCachedMethod == null) {
                        final int first = 535 - TextUtils.getTrimmedLength("");
                        final int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
                        final char third = (char)(-1 - ImageFormat.getBitsPerPixel(0));
                        final byte b4 = 1;
                        final byte b5 = (byte)(b4 - 1);
                        lookupCachedMethod = MethodLookup.createMethod(first, second, third, 6396340, false, makeStringKey(b4, b5, b5), new Class[] { long.class, long.class, long.class, int.class });
                    }
                    longValue2 = (Long)((Method)lookupCachedMethod).invoke(null, args2);
                }
                catch (Throwable t4) {
                    final Throwable cause = t4.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t4;
                }
                mResult[index] = longValue2;
                try {
                    final Object[] args3 = { intHolder, intHolder };
                    Object lookupCachedMethod = MethodLookup.lookupCachedMethod(-1087935850);
                    if (lookupCachedMethod == null) {
                        final long elapsedRealtime = SystemClock.elapsedRealtime();
                        final int first = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 413;
                        final int second = 10 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        final char third = (char)((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                        final byte b6 = 0;
                        lookupCachedMethod = MethodLookup.createMethod(first, second, third, 21696264, false, makeStringKey(b6, b6, b6), new Class[] { Object.class, Object.class });
                    }
                    ((Method)lookupCachedMethod).invoke(null, args3);
                }
                catch (Throwable t2) {
                    final Throwable cause = t2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t2;
                }
            }
        }
        catch (Throwable t5) {
            // Any failure, checked or unchecked, leaves through rethrow as the same object.
            throw rethrow(t5);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The cast to T is erased at run time, so a checked exception can be thrown from a method
        // that does not declare it; the RuntimeException return type only lets callers write throw
        // rethrow(t).
        throw (T) t;
    }

    static {
        // Sets the starting state: the counter pairs begin at 0 and 1, and the tables read by
        // makeStringKey and buildLookupString are assigned here.
        keyBytes = new byte[] {};
        keyOffset = 124;
        DialogBmvScanBinding.stateIndexA = 0;
        DialogBmvScanBinding.stateIndexB = 1;
        DialogBmvScanBinding.stateA = 0;
        DialogBmvScanBinding.stateB = 1;
        lookupChars = new char[] {};
        seedValue = -7189371482514586471L;
    }

    /**
     * Builds a string of half * 2 + 1 bytes: the first byte is 109 - base * 2, and each later byte
     * adds the next keyBytes entry to the previous value; the bytes become chars with a high byte
     * of 0. For example, base 2, half 0 and shift 0 give last 0 and a single byte of value 105.
     */
    private static String makeStringKey(final short base, final short half, final short shift) {
        final int last = half * 2;
        int keyIndex = 3 - shift * 2;
        final byte[] key = DialogBmvScanBinding.keyBytes;
        int value = 109 - base * 2;
        final byte[] mCells = new byte[last + 1];
        int position;
        // When keyBytes is null, the starting value is raised by last; otherwise it stays at 109 -
        // base * 2.
        if (key == null) {
            position = 0;
            value = last + value;
        }
        else {
            position = 0;
        }
        while (true) {
            mCells[position] = (byte)value;
            // Stops once position reaches last, so a half of 0 returns after the first byte
            // without reading keyBytes.
            if (position == last) {
                return new String(mCells, 0);
            }
            // keyIndex is incremented before it is used, so the first entry read is at index 4 -
            // shift * 2.
            ++keyIndex;
            ++position;
            value += key[keyIndex];
        }
    }
}
