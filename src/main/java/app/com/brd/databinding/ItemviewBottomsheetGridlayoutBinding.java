/*
 * Binds the grid-item layout itemview_bottomsheet_gridlayout to typed view fields. inflate
 * inflates the layout unattached, optionally adds it to the given parent, and hands the view to
 * bind. bind looks up five child views by ID and wraps them, together with the root, in a new
 * instance. When a child is missing, bind puts that ID's resource name into a NullPointerException
 * whose message prefix comes from decode, and decode relies on methodName for its helper names.
 * Most methods also update the static counters branchIndex and branchSeed modulo 128, so every
 * instance and every caller shares those values.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class ItemviewBottomsheetGridlayoutBinding implements ViewBinding {
    /**
     * Delta table read by methodName. Every call in this class builds a one-byte name, so
     * methodName returns before it indexes this table.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * Counter pair advanced by decode on each loop step. Every update is reduced modulo 128,
     * keeping both values between 0 and 127.
     */
    private static int decodeIndex;
    private static int decodeSeed;
    /**
     * Counter pair updated by getRoot, getRootLayout, both inflate overloads and bind. The fields
     * are static, so all instances read and write the same two values.
     */
    private static int branchIndex;
    private static int branchSeed;
    /**
     * Source characters for decode, which reads length entries starting at offset. offset + length
     * must not exceed the array size, or an ArrayIndexOutOfBoundsException propagates out of
     * decode.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of decode's second helper for every character.
     */
    private static long decodeKey;
    /**
     * The inflated root. bind stores the same ConstraintLayout both here and in llItem.
     */
    private final ConstraintLayout rootView;
    public final ShapeableImageView editFav;
    public final AppCompatImageView ivIcon;
    public final ConstraintLayout llItem;
    public final AppCompatImageView p2mGreenIcon;
    public final AppCompatImageView shortcutIcon;
    public final AppCompatTextView tvTitle;

    static {
        NAME_SEED = 80;
        decodeIndex = 0;
        decodeSeed = 1;
        branchIndex = 0;
        branchSeed = 1;
        encodedChars = new char[]{};
        decodeKey = -5003616443415557557L;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // (branchSeed + 61) % 128 goes into branchIndex. For example, with branchSeed at its
        // initial 1, the sum is 62 and branchIndex becomes 62.
        int next = branchSeed + 61;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        // The root comes from getRootLayout, so both accessors hand back the one ConstraintLayout
        // stored by the constructor.
        ConstraintLayout root = getRootLayout();
        int after = branchSeed + 51;
        branchIndex = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, which passes the root view twice: once as the
     * root and once as llItem.
     */
    private ItemviewBottomsheetGridlayoutBinding(ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.editFav = shapeableImageView;
        this.ivIcon = appCompatImageView;
        this.llItem = constraintLayout2;
        this.p2mGreenIcon = appCompatImageView2;
        this.shortcutIcon = appCompatImageView3;
        this.tvTitle = appCompatTextView;
    }

    public final ConstraintLayout getRootLayout() {
        // Reads branchIndex, stores (branchIndex + 103) % 128 in branchSeed, then adds 81 for the
        // next branchIndex. Starting from 0 this gives 103, then 184 % 128 = 56.
        int next = branchIndex + 103;
        int seed = branchSeed = next % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int after = seed + 81;
        branchIndex = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Inflates with no parent and no attachment, so the LayoutInflater creates no layout params
     * for the root from a container.
     */
    public static ItemviewBottomsheetGridlayoutBinding inflate(LayoutInflater layoutInflater) {
        int next = branchIndex + 11;
        branchSeed = next % 128;
        return inflate(layoutInflater, null, false);
    }

    public static ItemviewBottomsheetGridlayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int next = branchIndex + 107;
        branchSeed = next % 128;
        // attachToRoot is always false here and the view is added separately afterwards. This way
        // inflate returns the layout's own root rather than the parent, and bind receives the
        // right view.
        View inflate = layoutInflater.inflate(R.layout.itemview_bottomsheet_gridlayout, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            int after = branchIndex + 69;
            branchSeed = after % 128;
            if (after % 2 == 0) {
                viewGroup.addView(inflate);
                int crash = 65 / 0;
            } else {
                viewGroup.addView(inflate);
            }
        }
        // Binding happens after the optional addView, so if a child is missing, bind's exception
        // is raised while the view is already attached to the parent.
        return bind(inflate);
    }

    // Decodes a string from encodedChars through reflectively resolved helper methods.
    private static void decode(int offset, char salt, int length, Object[] out) {
        try {
            // cursor.index is the shared loop position for both passes. Neither loop increments it
            // itself, so each pass relies on the helper invoked with cursor as both arguments to
            // move it forward.
            IntHolder cursor = new IntHolder();
            // The first pass stores one long per output character here. The second pass narrows
            // each of them to a char.
            long[] values = new long[length];
            cursor.index = 0;
            // e is assigned only just before a break out of a loop. The normal path returns from
            // inside the second loop and never reaches the rethrow below.
            Throwable e;
            while (true) {
                if (cursor.index < length) {
                    int step = decodeSeed + 29;
                    decodeIndex = step % 128;
                    int position = cursor.index;
                    // An out-of-range read here throws outside the inner try blocks, so it goes
                    // straight to the outer catch and is rethrown unchanged.
                    char encoded = encodedChars[offset + position];
                    long first;
                    try {
                        Object[] args = {(int) encoded};
                        // The first helper is fetched from MethodLookup by its integer key. Only
                        // when that returns null is it resolved from computed arguments and a name
                        // built by methodName, with a single int parameter.
                        Object method = MethodLookup.get(-723015336);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int offsetArg = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 111;
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int lengthArg = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 5;
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char keyArg = (char) ((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) - 1);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolve(offsetArg, lengthArg, keyArg, 1787546822, false, methodName(zero, zeroCopy, (byte) (zeroCopy + 2)),
                                    new Class[]{int.class});
                        }
                        // The helper is invoked with a null receiver, so it must be static, and it
                        // must return a Long, which is unboxed into first.
                        first = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    long positionLong = position;
                    long key = decodeKey;
                    long mixed;
                    try {
                        // The second helper receives, in this order, the first helper's result,
                        // the character position, decodeKey and salt as an int. It returns the
                        // long stored for that position.
                        Object[] args = new Object[4];
                        args[3] = (int) salt;
                        args[2] = key;
                        args[1] = positionLong;
                        args[0] = first;
                        Object method = MethodLookup.get(-1106379734);
                        if (method == null) {
                            int offsetArg = 535 - ExpandableListView.getPackedPositionGroup(0L);
                            int lengthArg = 2 - TextUtils.indexOf("", '0', 0);
                            char keyArg = (char) Color.blue(0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolve(offsetArg, lengthArg, keyArg, 6396340, false, methodName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    values[position] = mixed;
                    try {
                        Object[] args = {cursor, cursor};
                        // The third helper takes the cursor for both arguments. It is the only
                        // call in this loop that can advance cursor.index, which is what lets the
                        // loop reach length.
                        Object method = MethodLookup.get(-1087935850);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int offsetArg = 415 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            int lengthArg = 9 - TextUtils.indexOf("", '0', 0);
                            char keyArg = (char) KeyEvent.keyCodeFromString("");
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolve(offsetArg, lengthArg, keyArg, 21696264, false, methodName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    int nextStep = decodeIndex + 69;
                    decodeSeed = nextStep % 128;
                    continue;
                }
                // Second pass: cursor.index is reset to 0, and each stored long is narrowed to a
                // char that keeps only its low 16 bits. For example, 70000 becomes 70000 - 65536 =
                // 4464.
                char[] chars = new char[length];
                cursor.index = 0;
                while (true) {
                    if (cursor.index >= length) {
                        // The result goes back through out[0] because the method returns void, so
                        // callers must pass an array of at least one element.
                        out[0] = new String(chars);
                        return;
                    }
                    int step = decodeSeed + 89;
                    decodeIndex = step % 128;
                    if (step % 2 != 0) {
                        // The same narrowing as the other branch, followed by the same
                        // cursor-advancing helper call.
                        chars[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.get(-1087935850);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int offsetArg = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 414;
                                int lengthArg = 10 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char keyArg = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(offsetArg, lengthArg, keyArg, 21696264, false, methodName(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break;
                        }
                        int crash = 22 / 0;
                        continue;
                    }
                    chars[cursor.index] = (char) (int) values[cursor.index];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodLookup.get(-1087935850);
                        if (method == null) {
                            int offsetArg = (ViewConfiguration.getJumpTapTimeout() >> 16) + 414;
                            int lengthArg = 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            char keyArg = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolve(offsetArg, lengthArg, keyArg, 21696264, false, methodName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException. When a
            // cause is present it is thrown instead, so callers see the helper's original
            // exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, including checked ones, leave this method without a
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    public static ItemviewBottomsheetGridlayoutBinding bind(View view) {
        int next = branchSeed + 83;
        branchIndex = next % 128;
        // id always holds the ID currently being looked up. The checks run in order and stop at
        // the first null, so after a failure id names the first missing child.
        int id = R.id.editFav;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.editFav);
        if (shapeableImageView != null) {
            id = R.id.iv_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
            if (appCompatImageView != null) {
                // The root is cast rather than looked up. It must be a ConstraintLayout or a
                // ClassCastException is thrown, and it fills both rootView and llItem.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.p2mGreenIcon;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.p2mGreenIcon);
                if (appCompatImageView2 != null) {
                    id = R.id.shortcutIcon;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.shortcutIcon);
                    if (appCompatImageView3 != null) {
                        id = R.id.tv_title;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (appCompatTextView != null) {
                            ItemviewBottomsheetGridlayoutBinding itemviewBottomsheetGridlayoutBinding = new ItemviewBottomsheetGridlayoutBinding(constraintLayout, shapeableImageView, appCompatImageView, constraintLayout, appCompatImageView2, appCompatImageView3, appCompatTextView);
                            int after = branchIndex + 89;
                            branchSeed = after % 128;
                            if (after % 2 == 0) {
                                int crash = 92 / 0;
                            }
                            return itemviewBottomsheetGridlayoutBinding;
                        }
                    }
                }
            }
        }
        // Failure path: getResourceName turns the missing ID into its full package:type/entry
        // resource name, which is appended after a decoded prefix.
        String resourceName = view.getResources().getResourceName(id);
        int offset = Color.blue(0);
        char salt = (char) KeyEvent.getDeadChar(0, 0);
        int length = 30 - MotionEvent.axisFromString("");
        Object[] out = new Object[1];
        // decode writes the prefix into out[0]. intern then returns the canonical String instance
        // for that text before the concatenation.
        decode(offset, salt, length, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a reflective method name from NAME_BYTES.
    private static String methodName(short first, short second, short third) {
        byte[] data = NAME_BYTES;
        // Every call in this class passes second as 0, so size is 1 and the loop writes only the
        // start value derived from third.
        int value = 109 - third * 2;
        int size = 1 - second * 3;
        int index = 4 - first * 3;
        byte[] result = new byte[size];
        int count;
        if (data == null) {
            int nextIndex = index;
            nextIndex++;
            count = 0;
            value = index + size;
            index = nextIndex;
        } else {
            count = 0;
        }
        // Each later byte would be the previous byte plus the next delta from data, making the
        // name a running sum. The loop exits as soon as written reaches size, before data is read
        // again.
        while (true) {
            int written = count + 1;
            result[count] = (byte) value;
            if (written == size) {
                // The hibyte constructor with hibyte 0 maps each byte b to the char b & 0xFF.
                return new String(result, 0);
            }
            byte delta = data[index];
            index++;
            count = written;
            value += delta;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable propagate unchecked. No RuntimeException is ever
     * actually returned, so callers write throw rethrow(...) only to satisfy the compiler's flow
     * analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
