/*
 * Binds the views of the image confirmation layout to typed fields: inflate expands the layout and
 * hands its root to bind, which looks up each child by id and builds the binding, or throws a
 * NullPointerException naming the first id it could not find. The static counters branchSeed and
 * branchState are stepped modulo 128 by the public methods, and in several of them the parity of
 * the new value picks between returning and throwing. decodeString builds the prefix of that
 * exception message by permuting a char array and passing each character through methods found by
 * MethodLookup, with buildName supplying one name argument.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

/**
 * Instances come only from bind through the private constructor, so every field holds a view found
 * under its own id in one inflated tree.
 */
public final class FragmentImageConfirmationBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnRetake;

    @NonNull
    public final ComponentContinueButtonBinding componentContinue;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final ShapeableImageView ivTakenImage;

    /**
     * bind casts the passed root to ConstraintLayout, so a root of another type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentImageConfirmationBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnRetake,
            @NonNull ComponentContinueButtonBinding componentContinue,
            @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
            @NonNull ShapeableImageView ivTakenImage) {
        this.rootView = rootView;
        this.btnRetake = btnRetake;
        this.componentContinue = componentContinue;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.ivTakenImage = ivTakenImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // From the initial counters (seed 0, state 1) next is 77, which is odd, so the early throw
        // is skipped; getRootLayout then sets state to 55, after becomes 70, which is even, and
        // the root is returned.
        int next = branchSeed + 77;
        branchState = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int after = branchState + 15;
        branchSeed = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    @NonNull
    public static FragmentImageConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        int next = branchState + 35;
        branchSeed = next % 128;
        // A null parent with attachToParent false means the root gets no layout params from a
        // parent and is not attached anywhere.
        FragmentImageConfirmationBinding binding = inflate(inflater, null, false);
        int after = branchSeed + 83;
        branchState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return binding;
    }

    @NonNull
    public static FragmentImageConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int next = branchState + 87;
        branchSeed = next % 128;
        // The layout is always inflated unattached, so when the caller asks for attachment it
        // happens once, through addView below.
        View root = inflater.inflate(R.layout.fragment_image_confirmation, parent, false);
        // attachToParent true needs a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
            int after = branchSeed + 23;
            branchState = after % 128;
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageConfirmationBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.btnRetake;
            MaterialButton btnRetake = ViewBindings.findChildViewById(rootView, R.id.btnRetake);
            if (btnRetake == null) {
                break missingId;
            }
            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
            if (componentContinue == null) {
                break missingId;
            }
            int next = branchSeed + 119;
            branchState = next % 128;
            // The included layout is bound as soon as its root is found, before the guidelines are
            // checked, so a missing guideline still reports its own id.
            ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);
            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);
            if (guidelineEnd == null) {
                break missingId;
            }
            int after = branchState + 9;
            branchSeed = after % 128;
            // An odd counter value here throws before the start guideline is read; an even value
            // continues with the lookups.
            if (after % 2 != 0) {
                ViewBindings.findChildViewById(rootView, R.id.guideline_start);
                throw null;
            }
            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guideline_start);
            if (guidelineStart == null) {
                break missingId;
            }
            id = R.id.ivTakenImage;
            ShapeableImageView ivTakenImage = ViewBindings.findChildViewById(rootView, R.id.ivTakenImage);
            if (ivTakenImage == null) {
                break missingId;
            }
            return new FragmentImageConfirmationBinding((ConstraintLayout) rootView, btnRetake, binding_componentContinue, guidelineEnd, guidelineStart, ivTakenImage);
        }
        // getResourceName gives the full resource name of the missing id, which becomes the tail
        // of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // Color.red(0) is 0, so the offset passed to decodeString is 1.
        int offset = 1 - Color.red(0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(offset, encoded, result);
        // The decoded prefix is read back from result[0], where decodeString stores it.
        String message = ((String) result[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    private static final byte[] NAME_BYTES = {};
    /**
     * Set to 124 in the static block and not read by any method here.
     */
    private static final int NAME_KEY;
    private static int decodeState;
    private static int decodeSeed;
    private static int branchSeed;
    private static int branchState;
    /**
     * decodeString XORs this key with a constant before permuting, and also passes it unchanged to
     * each per-character call.
     */
    private static long decodeKey;

    static {
        NAME_KEY = 124;
        decodeState = 0;
        decodeSeed = 1;
        branchSeed = 0;
        branchState = 1;
        decodeKey = 2289826913746617861L;
    }

    /**
     * The unchecked cast to a type parameter lets a checked Throwable leave a method that declares
     * none; the returned type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Builds a method name from NAME_BYTES for the reflective lookup in decodeString.
    private static String buildName(byte count, int start, int offset) {
        // The output has count*2+1 bytes and starts from start*4+67; with count 0, as decodeString
        // passes, one byte is written and the method returns without reading NAME_BYTES.
        int last = count * 2;
        int value = start * 4 + 67;
        byte[] source = NAME_BYTES;
        int cursor = offset * 2 + 4;
        byte[] out = new byte[last + 1];
        int index;
        // NAME_BYTES is set to an empty array, not null, so the else branch runs.
        if (source == null) {
            int nextCursor = cursor;
            index = 0;
            nextCursor++;
            value = cursor + -last;
            cursor = nextCursor;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // The hibyte argument 0 makes each char equal to its byte value, from 0 to 255.
                return new String(out, 0);
            }
            index++;
            byte step = source[cursor];
            cursor++;
            // Each later byte is the previous value minus the next entry of NAME_BYTES.
            value += -step;
        }
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int next = branchSeed + 55;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.rootView;
    }

    // Decodes an encoded string through reflectively resolved helpers and stores it in out[0].
    private static void decodeString(int offset, char[] encoded, Object[] out) {
        try {
            CharPermuter state = new CharPermuter();
            // The first four chars of the permuted array act as a header: each later char is XORed
            // with one of them, and they are cut off from the result.
            char[] chars = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, encoded, offset);
            state.index = 4;
            int next = decodeSeed + 21;
            decodeState = next % 128;
            // Nothing in this loop advances state.index; the loop ends only once the second
            // invoked method, which is given state, has moved it to chars.length.
            while (state.index < chars.length) {
                state.position = state.index - 4;
                int index = state.index;
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long position = state.position;
                long key = decodeKey;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        // The method is first looked up by an integer id; only when that returns
                        // null is resolve called with the computed arguments and a name from
                        // buildName.
                        Object method = MethodLookup.lookup(-212998403);
                        if (method == null) {
                            int nameOffset = 106 - View.getDefaultSize(0, 0);
                            int nameLength = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                            char salt = (char) (-16723431 - Color.rgb(0, 0, 0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolve(nameOffset, nameLength, salt, 1294041955, false,
                                    buildName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The invoked method is static, called with a null receiver, and takes
                        // mixed char, position and key as three longs, returning a Character.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The decoded char replaces the encoded one in place, so the final string is
                    // read from the same array.
                    chars[index] = decoded;
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.lookup(1863778244);
                        if (method == null) {
                            int nameOffset = Drawable.resolveOpacity(0, 0) + 60;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = MethodLookup.resolve(nameOffset,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6,
                                    (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 43249), -780494246, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // On success the next char is processed; the lines below run only after
                        // one of the two invocations failed.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reflective invoke wraps errors raised inside the called method, so its cause is
                // thrown when present to surface the original error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Skips the four header chars, so the result has chars.length - 4 characters.
            String decodedText = new String(chars, 4, chars.length - 4);
            int after = decodeSeed + 61;
            decodeState = after % 128;
            out[0] = decodedText;
        } catch (Throwable thrown) {
            // The outer catch passes every throwable on through rethrow unchanged, checked ones
            // included.
            throw rethrow(thrown);
        }
    }
}
