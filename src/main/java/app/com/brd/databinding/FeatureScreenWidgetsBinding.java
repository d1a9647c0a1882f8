/*
 * Binds the three child views of the feature_screen_widgets layout to typed fields. inflate
 * inflates the layout unattached, adds it to the parent only on request and hands the root to
 * bind, which looks up ivImage, tvSubTitle and tvTitle by id and wraps them with the root
 * ConstraintLayout in a new instance. When a child is missing, bind throws a NullPointerException
 * whose message is a prefix produced by decodeString followed by the resource name of the missing
 * id. decodeString runs a fixed pipeline over encodedChars: map each char, cut a slice, optionally
 * transform it per flag with chaining, rotate, reverse and subtract a key. Each per-character step
 * is done by a helper fetched from MethodLookup and invoked reflectively.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

/**
 * Holds the views that bind found; instances come only from bind, because the constructor is
 * private.
 */
public final class FeatureScreenWidgetsBinding implements ViewBinding {
    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only its low three bits are used, as the first byte handed to buildName when the flag-1
     * helper is resolved.
     */
    private static final int seedValue = 26;
    /**
     * Root of the bound hierarchy: the view passed to bind, cast to ConstraintLayout, and the
     * value returned by getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView;

    private static final byte[] emptyBytes = {};
    /**
     * Written only by decodeString; each update stores a sum modulo 128.
     */
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    /**
     * Source text for decodeString; each of its chars is mapped through a helper before the slice
     * is cut.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Advanced by the accessors, inflate and bind; each new value is a sum taken modulo 128.
     */
    private static int flagA = 0;
    private static int flagB = 1;

    /**
     * Returns the root from getRootLayout after advancing flagB.
     */
    @Override
    public final View getRoot() {
        int i;
        i = flagA + 113;
        flagB = i % 128;
        i = i % 2;
        if (i != 0) {
            ConstraintLayout layout = getRootLayout();
            return layout;
        }
        ConstraintLayout layout = getRootLayout();
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Returns the stored rootView; both flagB updates here are computed from the flagA value read
     * at entry, so the second overwrites the first.
     */
    public final ConstraintLayout getRootLayout() {
        int i;
        int current = flagA;
        int next = current + 75;
        flagB = next % 128;
        i = next % 2;
        ConstraintLayout layout = this.rootView;
        next = current + 37;
        flagB = next % 128;
        if (next % 2 == 0) {
            int crash = 92 / 0;
        }
        return layout;
    }

    private FeatureScreenWidgetsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
                                        @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Delegates to the three-argument overload with a null parent and no attaching.
     */
    @NonNull
    public static FeatureScreenWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
        int i;
        i = flagA;
        i += 107;
        flagB = i % 128;
        i = i % 2;
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureScreenWidgetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i;
        // attachToRoot is always false, so parent only supplies layout parameters, and the
        // inflated layout root, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.feature_screen_widgets, parent, false);
        if (attachToParent) {
            i = flagB;
            int next = i + 69;
            flagA = next % 128;
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
            i = flagA;
            int after = i + 7;
            flagB = after % 128;
        }
        return bind(root);
    }

    @NonNull
    public static FeatureScreenWidgetsBinding bind(@NonNull View view) {
        int i;
        i = flagA + 63;
        flagB = i % 128;
        i = i % 2;
        // missingId is reassigned before each lookup, so when a lookup returns null it names that
        // child, such as R.id.tvTitle when only tvTitle is absent.
        int missingId = R.id.ivImage;
        ImageView ivImage;
        if (i == 0) {
            ivImage = ViewBindings.findChildViewById(view, R.id.ivImage);
            ((Object) null).hashCode();
            throw null;
        }
        ivImage = ViewBindings.findChildViewById(view, R.id.ivImage);
        // Children are checked in the order ivImage, tvSubTitle, tvTitle; the first null falls
        // through to the exception, and later children are not looked up.
        if (ivImage != null) {
            i = flagA;
            int next = i + 29;
            flagB = next % 128;
            i = next % 2;
            missingId = R.id.tvSubTitle;
            TextView tvSubTitle;
            if (i == 0) {
                tvSubTitle = ViewBindings.findChildViewById(view, R.id.tvSubTitle);
                int crash = 68 / 0;
            } else {
                tvSubTitle = ViewBindings.findChildViewById(view, R.id.tvSubTitle);
            }
            if (tvSubTitle != null) {
                missingId = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null) {
                    // The root view must itself be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout rootView = (ConstraintLayout) view;
                    return new FeatureScreenWidgetsBinding(rootView, ivImage, tvSubTitle, tvTitle);
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        int[] params = {};
        byte[] flagArray = {};
        Object[] result = new Object[1];
        // The result comes back through result[0]; reverse is false here, so the reversal step is
        // skipped.
        decodeString(params, flagArray, false, result);
        String s0 = ((String) result[0]).intern();
        // The message is the produced prefix followed directly by the resource name.
        throw new NullPointerException(s0.concat(resourceName));
    }

    // Decodes the message prefix through reflectively resolved helper methods.
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] output) {
        // Any Throwable from the steps below, including the helpers' own exceptions, is passed
        // through rethrow unchanged.
        try {
            // state.value serves as the loop index of the flag pass and the reversal, and is the
            // object handed to the advancing helper.
            IntHolder2 state = new IntHolder2();
            // params must hold at least four ints: the start and length of the slice, a key
            // subtracted at the end, and a left-rotation count.
            int start = params[0];
            int length = params[1];
            int key = params[2];
            int rotation = params[3];

            char[] source = encodedChars;
            // When encodedChars is present, every char is passed as an int code to a one-argument
            // helper, and the mapped copy replaces source.
            if (source != null) {
                int count = source.length;
                char[] decodedChars = new char[count];
                int index = 0;
                while (index < count) {
                    int step = stateIndexB + 23;
                    stateIndexA = step % 128;
                    if (step % 2 != 0) {
                        char current = source[index];
                        char decoded;
                        try {
                            Object[] args = {(int) current};
                            Object method = MethodLookup.get(848394456);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int offsetArg = (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 78;
                                int lengthArg = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                                char keyChar = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 10756);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MethodLookup.resolve(offsetArg, lengthArg, keyChar, -1929568954, false,
                                        buildName(first, second, (byte) second), new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps a helper's exception; unwrapping the cause lets
                            // the helper's own exception reach rethrow.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedChars[index] = decoded;
                        continue;
                    }
                    char current = source[index];
                    char decoded;
                    try {
                        Object[] args = {(int) current};
                        // The helper is fetched by id and resolved with an (int) signature only
                        // when the lookup returns null.
                        Object method = MethodLookup.get(848394456);
                        if (method == null) {
                            int offsetArg = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 78;
                            int lengthArg = TextUtils.indexOf("", '0') + 7;
                            char keyChar = (char) (10755 - TextUtils.lastIndexOf("", '0'));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MethodLookup.resolve(offsetArg, lengthArg, keyChar, -1929568954, false,
                                    buildName(first, second, (byte) second), new Class[]{int.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedChars[index] = decoded;
                    index++;
                }
                source = decodedChars;
            }

            // A negative length throws when this array is allocated, and start + length beyond the
            // source length makes arraycopy throw IndexOutOfBoundsException.
            char[] temp = new char[length];
            System.arraycopy(source, start, temp, 0, length);

            // When flags is given, it needs at least length entries; flag 1 selects one helper and
            // any other value selects the other, and both receive the current char code and the
            // previous output char.
            if (flags != null) {
                char[] modified = new char[length];
                state.value = 0;
                // previous starts at '\0', so the first char is paired with code 0 and each later
                // char with the output of the step before it.
                char previous = '\0';
                while (state.value < length) {
                    int step = stateIndexA + 29;
                    stateIndexB = step % 128;
                    if (flags[state.value] == 1) {
                        int position = state.value;
                        char current = temp[state.value];
                        char decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            // Flag-1 helper; when the lookup returns null, its name comes from
                            // buildName using seedValue.
                            Object method = MethodLookup.get(-712647920);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int offsetArg = 485
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                int lengthArg = 6 - Color.green(0);
                                char keyChar = (char) (TextUtils.lastIndexOf("", '0') + 33513);
                                // seedValue & 7 is 26 & 7 = 2, so first is 2 and second is 0.
                                byte first = (byte) (seedValue & 7);
                                byte second = (byte) (first - 2);
                                method = MethodLookup.resolve(offsetArg, lengthArg, keyChar, 1810480782, false,
                                        buildName(first, second, (byte) second), new Class[]{int.class, int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        modified[position] = decoded;
                    } else {
                        int position = state.value;
                        char current = temp[state.value];
                        char decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            // The helper for other flag values has its own id and, when resolved,
                            // is given an empty name string instead of one from buildName.
                            Object method = MethodLookup.get(2099920266);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = MethodLookup.resolve(73
                                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        TextUtils.getTrimmedLength("") + 6,
                                        (char) (View.combineMeasuredStates(0, 0) + 18001), -1018800108, false, "",
                                        new Class[]{int.class, int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        modified[position] = decoded;
                    }
                    // Chaining on the transformed char rather than the input makes each output
                    // depend on all earlier ones.
                    previous = modified[state.value];
                    try {
                        // No other statement in this loop changes state.value, so the loop
                        // advances only through this helper call on state.
                        Object[] args = {state, state};
                        Object method = MethodLookup.get(541561906);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int offsetArg = 459 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            int lengthArg = TextUtils.indexOf("", "") + 6;
                            char keyChar = (char) (Color.alpha(0) + 54379);
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            method = MethodLookup.resolve(offsetArg, lengthArg, keyChar, -1641287252, false,
                                    buildName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The transformed slice replaces temp for the steps that follow.
                temp = modified;
            }

            // Rotate the characters left by the given amount
            if (rotation > 0) {
                // With length 5 and rotation 2, abcde is copied, copy[0..2) lands at temp[3..5)
                // and copy[2..5) at temp[0..3), giving cdeab; a rotation larger than length makes
                // split negative and arraycopy throws.
                char[] copy = new char[length];
                System.arraycopy(temp, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, temp, split, rotation);
                System.arraycopy(copy, rotation, temp, 0, split);
            }

            // Reverses into a fresh array, so cdeab becomes baedc.
            if (reverse) {
                char[] reversed = new char[length];
                for (state.value = 0; state.value < length; state.value++) {
                    reversed[state.value] = temp[length - state.value - 1];
                }
                temp = reversed;
            }

            // Subtracts params[2], the same value as key, from each char code; with a key of 3,
            // 'd' becomes 'a'. Results below zero wrap modulo 65536 through the char cast, and a
            // key of zero or less leaves the chars unchanged.
            if (key > 0) {
                state.value = 0;
                while (state.value < length) {
                    temp[state.value] = (char) (temp[state.value] - params[2]);
                    state.value++;
                }
            }

            // stateIndexA is advanced before the string is published in output[0].
            String result = new String(temp);
            int newState = stateIndexB + 69;
            stateIndexA = newState % 128;
            output[0] = result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Builds a method name from the byte table.
    private static String buildName(int base, byte offset, short length) {
        // Builds one byte per position, starting from 106 - base * 2 and adding table bytes read
        // from offset * 4 + 4 onward; out has 1 - 2 * length bytes, so a length of 0 yields a
        // single byte and the loop returns after its first write.
        byte[] table = emptyBytes;
        int doubled = length * 2;
        int index = offset * 4 + 4;
        int value = 106 - base * 2;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        if (table == null) {
            pos = 0;
            value = index + last;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                // The hibyte constructor turns each byte into a char whose high byte is 0.
                return new String(out, 0);
            }
            pos++;
            value += table[index];
            index++;
        }
    }

    /**
     * Declared to return RuntimeException so callers can write throw rethrow(t); the unchecked
     * cast lets a checked Throwable escape without a throws clause, and the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
