/*
 * Binds the feature-video layout's root ConstraintLayout and its three children (a skip label, a
 * video SurfaceView and a volume toggle image) into one object. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and builds the binding only when all
 * three are found. When a child is missing, bind takes that id's resource name, appends it to a
 * prefix that decryptInto rebuilds from charTable through reflectively loaded helper methods, and
 * throws NullPointerException. Static counters such as stateBase and tempState are rewritten on
 * calls and steer which branch runs, and decodeString supplies the method names used for the
 * helper lookups.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import reflect.CounterHolder;
import reflect.MethodLookup;

public final class ActivityFeatureVideoBinding implements ViewBinding {
    /**
     * Passed unchanged to the second helper for every character, together with the character's
     * position and the key.
     */
    private static long seedValue;
    public final TextView tvSkip;
    public final SurfaceView videoView;
    public final ShapeableImageView volumeToggle;
    private final ConstraintLayout rootView;
    /**
     * lastState, nextState, tempState and stateBase are shared branch counters, kept in the range
     * 0 to 127 by the modulo 128 applied at each update.
     */
    private static int lastState;
    private static int nextState;
    /**
     * Source characters for decryptInto, read from index offset onward, so offset plus length must
     * stay within the array.
     */
    private static char[] charTable;
    private static int tempState;
    private static int stateBase;
    private static final int baseKey;
    /**
     * Byte table that decodeString walks, subtracting one entry per output byte after the first.
     */
    private static final byte[] encodedData = {};

    @Override
    public final View getRoot() {
        // With stateBase at its initial 1, state is 60, so tempState becomes 60 and parity is 0,
        // which skips the branch and returns the root.
        int state = stateBase + 59;
        tempState = state % 128;
        int parity = state % 2;
        // Delegates to getRootView so both accessors hand back the same stored ConstraintLayout.
        ConstraintLayout root = getRootView();
        if (parity != 0) {
            int trap = 48 / 0;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, after all three child lookups have returned
     * non-null views.
     */
    private ActivityFeatureVideoBinding(ConstraintLayout rootView, TextView tvSkip,
                                        SurfaceView videoView, ShapeableImageView volumeToggle) {
        this.rootView = rootView;
        this.tvSkip = tvSkip;
        this.videoView = videoView;
        this.volumeToggle = volumeToggle;
    }

    public final ConstraintLayout getRootView() {
        // With stateBase at 1, state is 26 and parity is 0, so the stored root is returned.
        int state = stateBase + 25;
        tempState = state % 128;
        int parity = state % 2;
        ConstraintLayout rootView = this.rootView;
        if (parity != 0) {
            int trap = 18 / 0;
        }
        return rootView;
    }

    /**
     * With stateBase at 1, state is 16, which is even, so the three-argument overload is called
     * with attachToParent false and the null parent is never touched.
     */
    public static ActivityFeatureVideoBinding inflate(LayoutInflater inflater) {
        int state = stateBase + 15;
        tempState = state % 128;
        ActivityFeatureVideoBinding binding = state % 2 != 0 ? inflate(inflater, null, true)
                : inflate(inflater, null, false);
        // With stateBase at 1, next is 112, which is even, so the branch is skipped and the
        // binding is returned.
        int next = stateBase + 111;
        tempState = next % 128;
        if (next % 2 != 0) {
            int trap = 85 / 0;
        }
        return binding;
    }

    public static ActivityFeatureVideoBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // With stateBase at 1, state is 42, which is even, so the layout is inflated unattached by
        // the else branch.
        int state = stateBase + 41;
        tempState = state % 128;
        View view;
        if (state % 2 != 0) {
            view = inflater.inflate(R.layout.activity_feature_video, parent, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.activity_feature_video, parent, false);
            // Without attaching, the inflated view goes straight to bind and the parent is not
            // used, so it may be null here.
            if (!attachToParent) {
                return bind(view);
            }
        }
        // With stateBase at 1, next is 50, which is even, so control reaches the plain addView
        // below.
        int next = stateBase + 49;
        tempState = next % 128;
        if (next % 2 != 0) {
            parent.addView(view);
            ((Object) null).hashCode();
            throw null;
        }
        // Attaching is done after inflation, so parent must be non-null whenever attachToParent is
        // true.
        parent.addView(view);
        return bind(view);
    }

    public static ActivityFeatureVideoBinding bind(View rootView) {
        // n always holds the id being looked up, so a failed lookup reports the first child that
        // is missing.
        int n = R.id.tvSkip;
        TextView tvSkip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSkip);
        if (tvSkip != null) {
            // With stateBase at 1, state is 120, so tempState becomes 120.
            int state = stateBase + 119;
            tempState = state % 128;
            n = R.id.videoView;
            SurfaceView videoView = (SurfaceView) ViewBindings.findChildViewById(rootView, R.id.videoView);
            if (videoView != null) {
                int next = tempState + 125;
                // Derived from tempState: 120 plus 125 is 245, and 245 modulo 128 gives 117, so
                // stateBase becomes 117 once both the label and the video view are found.
                stateBase = next % 128;
                n = R.id.volume_toggle;
                ShapeableImageView volumeToggle =
                        (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.volume_toggle);
                if (volumeToggle != null) {
                    // The root itself is cast, so a root that is not a ConstraintLayout fails with
                    // ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    return new ActivityFeatureVideoBinding(layout, tvSkip, videoView, volumeToggle);
                }
            }
        }
        // getResourceName gives the package-qualified name of the missing id, which ends the error
        // message.
        String s = rootView.getResources().getResourceName(n);
        int offset = Color.argb(0, 0, 0, 0);
        char key = (char) Gravity.getAbsoluteGravity(0, 0);
        // offset is 0 because Color.argb(0, 0, 0, 0) is 0, key is 0 from getAbsoluteGravity(0, 0),
        // and length is 31 because getPackedPositionGroup(0L) is 0.
        int length = 31 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] decoded = new Object[1];
        decryptInto(offset, key, length, decoded);
        // The rebuilt prefix is interned and the missing id's resource name is appended to it.
        String message = ((String) decoded[0]).intern().concat(s);
        throw new NullPointerException(message);
    }

    static {
        // stateBase starts at 1, and this value fixes the even parities traced in the methods
        // above.
        baseKey = 97;
        lastState = 0;
        nextState = 1;
        tempState = 0;
        stateBase = 1;
        charTable = new char[] {};
        seedValue = -8128465703622640858L;
    }

    // Rebuilds a hidden string from the char table through reflectively loaded helper methods.
    private static void decryptInto(int offset, char key, int length, Object[] out) {
        try {
            // The loop stops only when counter.index reaches length, so progress depends on the
            // helper that is handed the counter twice changing counter.index.
            CounterHolder counter = new CounterHolder();
            // One long per output character, filled in the first pass and narrowed to chars in the
            // second.
            long[] values = new long[length];
            counter.index = 0;
            Throwable error;
            while (true) {
                if (counter.index < length) {
                    int index = counter.index;
                    char encoded = charTable[offset + index];
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        // A cached Method is reused when present; otherwise it is loaded with
                        // arguments computed from platform calls and a name from decodeString.
                        Object method = MethodLookup.getCached(-723015336);
                        if (method == null) {
                            int base = 111 - ExpandableListView.getPackedPositionChild(0L);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // span is 7 minus the sign of uptimeMillis, so it is 6 whenever uptime
                            // is positive.
                            int span = 7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            char marker = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            byte count = (byte) 0;
                            byte start = (byte) count;
                            method = MethodLookup.load(base, span, marker, 1787546822, false,
                                    decodeString(count, start, (byte) start), new Class[]{int.class});
                        }
                        // The helper's result is unboxed as a Long, so any other return type
                        // throws and is caught below.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        // break leaves the outer loop and jumps to the unwrapping code after it,
                        // skipping the second pass.
                        break;
                    }
                    long position = index;
                    long seed = seedValue;
                    long result;
                    try {
                        Object[] args = new Object[4];
                        // The arguments are placed to match the parameter list long, long, long,
                        // int: mixed value, position, seed and key.
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = MethodLookup.getCached(-1106379734);
                        if (method == null) {
                            int base = (ViewConfiguration.getScrollBarSize() >> 8) + 535;
                            // getOffsetAfter on an empty string at offset 0 returns 0, so span is
                            // 3.
                            int span = TextUtils.getOffsetAfter("", 0) + 3;
                            char marker = (char) (MotionEvent.axisFromString("") + 1);
                            byte count = (byte) 0;
                            byte start = (byte) count;
                            method = MethodLookup.load(base, span, marker, 6396340, false,
                                    decodeString(count, start, (byte) (start + 1)),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        result = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Each character's computed value is stored at its own index before the
                    // counter helper runs.
                    values[index] = result;
                    try {
                        Object[] args = {counter, counter};
                        Object method = MethodLookup.getCached(-1087935850);
                        if (method == null) {
                            int base = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 414;
                            // lastIndexOf on an empty string returns -1, so span is 10, the same
                            // value built by the second-pass lookup for this key.
                            int span = TextUtils.lastIndexOf("", '0', 0) + 11;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char marker = (char) (packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1);
                            byte count = (byte) 0;
                            byte start = (byte) count;
                            method = MethodLookup.load(base, span, marker, 21696264, false,
                                    decodeString(count, start, (byte) (start + 2)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    int next = nextState + 91;
                    lastState = next % 128;
                    continue;
                }
                // The second pass walks the same counter from 0 and narrows each stored long to a
                // char.
                char[] destChars = new char[length];
                counter.index = 0;
                while (true) {
                    if (counter.index >= length) {
                        // The finished string is handed back through out[0], because the method
                        // returns nothing.
                        out[0] = new String(destChars);
                        return;
                    }
                    destChars[counter.index] = (char) (int) values[counter.index];
                    try {
                        Object[] args = {counter, counter};
                        Object method = MethodLookup.getCached(-1087935850);
                        if (method == null) {
                            int base = Color.argb(0, 0, 0, 0) + 414;
                            int span = (ViewConfiguration.getTapTimeout() >> 16) + 10;
                            char marker = (char) View.resolveSize(0, 0);
                            byte count = (byte) 0;
                            byte start = (byte) count;
                            method = MethodLookup.load(base, span, marker, 21696264, false,
                                    decodeString(count, start, (byte) (start + 2)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    int next = nextState + 51;
                    lastState = next % 128;
                }
                break;
            }
            // Reflective calls wrap a helper's exception as the cause, so the cause is rethrown in
            // preference to the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked ones included, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short name from the encoded byte table.
    private static String decodeString(short count, short offset, byte start) {
        byte[] bytes = encodedData;
        // With count 0, y is 0, so the result is a single byte taken from x before any table byte
        // is read.
        int x = 105 + (start * 2);
        int z = 3 - (offset * 4);
        int y = count * 3;
        byte[] destination = new byte[y + 1];
        int i = -1;
        if(bytes == null) x = z + -y;
        while(true) {
            z++;
            i++;
            // Each loop step writes the current x and then subtracts the next table byte, so
            // output byte i depends on all earlier entries.
            destination[i] = (byte)x;
            if(i == y)
                return new String (destination, 0);
            x += -bytes[z];
        }
    }

    /**
     * The unchecked cast to T lets callers throw checked exceptions without declaring them, and
     * the RuntimeException return type allows call sites to write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
