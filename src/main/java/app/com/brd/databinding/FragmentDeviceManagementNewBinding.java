/*
 * Binds the fragment_device_management_new layout to its root ConstraintLayout and one
 * RecyclerView. inflate builds the view, adding it to the parent when asked, and bind looks up the
 * RecyclerView. If that lookup fails, bind has decodeString build a message prefix and throws a
 * NullPointerException with the id's resource name appended. decodeString permutes the input
 * through CharPermuter, replaces each character from index 4 with a reflected helper's result, and
 * returns the text after the first four characters. Static counters shared across calls advance
 * modulo 128, and their parity picks branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentDeviceManagementNewBinding implements ViewBinding {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_BASE = 249;
    // Counters stepped by the string decoder.
    private static int decodeState = 0;
    private static int decodeCounter = 1;
    // Counters stepped on every call; their parity picks the branch taken.
    private static int flowState = 0;
    private static int flowCounter = 1;
    /**
     * XORed with a constant to seed the permutation, and also passed whole as the third argument
     * of the per-character helper.
     */
    private static long decodeKey = -542563453576420377L;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        // Both paths obtain the root from getRootLayout, which advances the counters again.
        int step = flowCounter + 55;
        flowState = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootLayout();
    }

    private FragmentDeviceManagementNewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Traced from flowState 0: step is 11, flowCounter becomes 11, and the odd value takes the
        // plain branch. counter then becomes 98, so flowState is 98 and the layout is returned.
        int step = flowState + 11;
        int counter = step % 128;
        flowCounter = counter;
        ConstraintLayout constraintLayout = null;
        if (step % 2 == 0) {
            constraintLayout = this.rootView;
            int trap = 44 / 0;
        } else {
            constraintLayout = this.rootView;
        }
        counter += 87;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            int trap = 88 / 0;
        }
        return constraintLayout;
    }

    @NonNull
    public static FragmentDeviceManagementNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. From flowState 0, flowCounter becomes 119
        // before delegation.
        int step = flowState + 119;
        flowCounter = step % 128;
        FragmentDeviceManagementNewBinding binding = inflate(inflater, (ViewGroup) null, false);
        int nextStep = flowCounter + 59;
        flowState = nextStep % 128;
        return binding;
    }

    @NonNull
    public static FragmentDeviceManagementNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int step = flowCounter + 81;
        flowState = step % 128;
        View view;
        if (step % 2 != 0) {
            view = inflater.inflate(R.layout.fragment_device_management_new, parent, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            // Inflation with attach false returns the layout's own root, which bind expects.
            view = inflater.inflate(R.layout.fragment_device_management_new, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // Reached only when attachToParent is true, so parent must be non-null here.
        int attachStep = flowState + 55;
        flowCounter = attachStep % 128;
        if (attachStep % 2 == 0) {
            parent.addView(view);
            int trap = 79 / 0;
        } else {
            parent.addView(view);
        }
        return bind(view);
    }

    // Decodes an obfuscated string into out[0] through reflectively loaded helpers.
    private static void decodeString(int offset, char[] encoded, Object[] out) {
        try {
            CharPermuter state = new CharPermuter();
            // The permuted array's first four characters act as a key. Each later character is
            // XORed with chars[index % 4] before the helper call, so index 6 mixes with chars[2].
            char[] chars = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, encoded, offset);
            state.index = 4;
            while (state.index < chars.length) {
                int step = decodeCounter + 87;
                decodeState = step % 128;
                // offset is the character's position in the final text, which excludes the four
                // key characters.
                state.offset = state.index - 4;
                int index = state.index;
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long position = state.offset;
                long key = decodeKey;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = MethodLookup.cached(-212998403);
                        if (method == null) {
                            int id = 106 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int size = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                            char mark = (char) (53785 - Color.alpha(0));
                            byte first = (byte) (NAME_BYTES[3] - 1);
                            byte same = (byte) first;
                            method = MethodLookup.load(id, size, mark, 1294041955, false, methodName(first, same, (byte) same),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The helper receives the mixed value, its position and decodeKey, all as
                        // longs, and returns the replacement character.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    chars[index] = decoded;
                    try {
                        // The stepping helper gets state twice; the loop body never increments
                        // state.index itself.
                        Object[] args = {state, state};
                        Object method = MethodLookup.cached(1863778244);
                        if (method == null) {
                            int id = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 60;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = MethodLookup.load(id,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5,
                                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 43249),
                                    -780494246, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int loopStep = decodeState + 63;
                    decodeCounter = loopStep % 128;
                    continue;
                }
                // Reflection wraps what the target throws, so the cause is rethrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The four leading key characters are dropped from the stored text.
            String decodedText = new String(chars, 4, chars.length - 4);
            int endStep = decodeState + 45;
            decodeCounter = endStep % 128;
            out[0] = decodedText;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @NonNull
    public static FragmentDeviceManagementNewBinding bind(@NonNull View rootView) {
        int step = flowState + 63;
        flowCounter = step % 128;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            // The root is cast, not looked up, so a root of another type throws
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            FragmentDeviceManagementNewBinding binding = new FragmentDeviceManagementNewBinding(constraintLayout, recyclerView);
            int nextStep = flowState + 49;
            flowCounter = nextStep % 128;
            return binding;
        }
        String resourceName = rootView.getResources().getResourceName(R.id.recyclerView);
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so offset is 1.
        int offset = -TextUtils.indexOf("", '0');
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(offset, encoded, out);
        // The decoded prefix is interned before the resource name is appended.
        throw new NullPointerException(((String) out[0]).intern().concat(resourceName));
    }

    // Builds the name of a reflectively loaded helper from NAME_BYTES.
    private static String methodName(int indexSeed, byte countSeed, byte valueSeed) {
        // Starts at source index 4 - 2 * indexSeed with value 67 - 2 * valueSeed, and writes 1 - 4
        // * countSeed bytes. After each byte, the next source byte is subtracted to get the
        // following value.
        int sourceIndex = 4 - indexSeed * 2;
        int value = 67 - valueSeed * 2;
        byte[] source = NAME_BYTES;
        int count = 1 - countSeed * 4;
        byte[] name = new byte[count];
        int position;
        if (source == null) {
            value = sourceIndex++ + -value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            name[position] = (byte) value;
            // Stops as soon as count bytes are written, so no source byte is read after the last
            // one.
            if (nextPosition == count) {
                return new String(name, 0);
            }
            byte current = source[sourceIndex];
            sourceIndex++;
            value += -current;
            position = nextPosition;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, letting checked throwables escape undeclared.
        throw (T) thrown;
    }
}
