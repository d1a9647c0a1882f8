/*
 * Binds the views of the fragment_secure_code layout to typed fields so a fragment can reach its
 * call button, card, question panel, the nested continue component, two text inputs with their
 * layouts and three text views. inflate builds the view tree with a LayoutInflater and passes it
 * to bind, which looks up each child by id and either returns a fully populated instance or
 * throws, naming the first id it could not find. The prefix of that error message comes from
 * decode, which transforms characters through helper methods it gets from MethodLookup by numeric
 * key. Static counters shared by the methods are advanced on each call, and their parity chooses
 * between branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * ViewBinding for a layout whose root is a ConstraintLayout; the constructor is private, so
 * instances come only from bind, directly or through inflate.
 */
public final class FragmentSecureCodeBinding implements ViewBinding {
    /**
     * Byte table that decodeName reads from, starting at its computed position.
     */
    private static final byte[] NAME_DATA = {};
    private static final int DATA_SEED;
    /**
     * decodeStep and decodeSeed change only inside decode, and stepCounter and stepSeed only in
     * getRoot, getRootView, inflate and bind; each update takes a non-negative sum modulo 128, so
     * the values stay in 0..127.
     */
    private static int decodeStep;
    private static int decodeSeed;
    private static int stepCounter;
    private static int stepSeed;
    /**
     * Passed to the character-mapping helper in decode as its second int argument, next to each
     * character code.
     */
    private static int charKey;

    /**
     * The same ConstraintLayout that bind received; getRootView and getRoot hand it back.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final MaterialButton btnCallNow;

    @androidx.annotation.NonNull
    public final CardView30r cardCall;

    @androidx.annotation.NonNull
    public final ConstraintLayout clQuestion;

    /**
     * Nested binding made by ComponentContinueBlackBinding.bind on the view with id
     * component_continue, so that component's inner views are reached through it.
     */
    @androidx.annotation.NonNull
    public final ComponentContinueBlackBinding componentContinue;

    /**
     * The two editable fields are nic and secureCode; nicIl and secureCodeIl are the
     * TextInputLayout views found under the ids nic_il and secure_code_il.
     */
    @androidx.annotation.NonNull
    public final TextInputEditText nic;

    @androidx.annotation.NonNull
    public final TextInputLayout nicIl;

    @androidx.annotation.NonNull
    public final TextInputEditText secureCode;

    @androidx.annotation.NonNull
    public final TextInputLayout secureCodeIl;

    @androidx.annotation.NonNull
    public final TextView tvHeading;

    @androidx.annotation.NonNull
    public final TextView tvQuestion;

    @androidx.annotation.NonNull
    public final TextView tvSubHeading;

    static {
        DATA_SEED = 204;
        decodeStep = 0;
        decodeSeed = 1;
        stepCounter = 0;
        stepSeed = 1;
        charKey = -1215772437;
    }

    private FragmentSecureCodeBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                      @androidx.annotation.NonNull MaterialButton btnCallNow,
                                      @androidx.annotation.NonNull CardView30r cardCall,
                                      @androidx.annotation.NonNull ConstraintLayout clQuestion,
                                      @androidx.annotation.NonNull ComponentContinueBlackBinding componentContinue,
                                      @androidx.annotation.NonNull TextInputEditText nic,
                                      @androidx.annotation.NonNull TextInputLayout nicIl,
                                      @androidx.annotation.NonNull TextInputEditText secureCode,
                                      @androidx.annotation.NonNull TextInputLayout secureCodeIl,
                                      @androidx.annotation.NonNull TextView tvHeading,
                                      @androidx.annotation.NonNull TextView tvQuestion,
                                      @androidx.annotation.NonNull TextView tvSubHeading) {
        // Only stores references; bind checks every lookup for null before calling, so each field
        // matches its NonNull annotation.
        this.rootView = rootView;
        this.btnCallNow = btnCallNow;
        this.cardCall = cardCall;
        this.clQuestion = clQuestion;
        this.componentContinue = componentContinue;
        this.nic = nic;
        this.nicIl = nicIl;
        this.secureCode = secureCode;
        this.secureCodeIl = secureCodeIl;
        this.tvHeading = tvHeading;
        this.tvQuestion = tvQuestion;
        this.tvSubHeading = tvSubHeading;
    }

    // Decodes the given characters and stores the resulting string in out[0].
    private static void decode(int base, char[] source, int length, int rotation, boolean reverse, Object[] out) {
        // Each source character is offset by base, passed through the mapping helper and stored;
        // once all length characters are done, the buffer is optionally rotated and reversed, and
        // the text goes into out[0].
        try {
            // Shared mutable state (index, value, offset) that the stepping helper receives as
            // both of its arguments, so it can read and update the loop position.
            IntTriple state = new IntTriple();
            char[] result = new char[length];
            state.index = 0;
            Throwable failure;
            // The label lets a failure inside the nested reverse loop leave both loops at once
            // with failure already set.
            decoding:
            while (true) {
                // The loop ends only when state.index reaches length; inside it, state.index is
                // changed only by the reflective stepping call on the shared state, so without
                // that call advancing it the loop would not end.
                if (state.index >= length) {
                    // Rotates left by rotation places. For example, length 5 and rotation 2 turn
                    // "abcde" into "cdeab": the first two characters go to the end and the
                    // remaining three move to the front.
                    if (rotation > 0) {
                        state.offset = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - state.offset, state.offset);
                        System.arraycopy(copy, state.offset, result, 0, length - state.offset);
                        int step = decodeStep + 9;
                        decodeSeed = step % 128;
                    }
                    // Builds a second buffer; the parity of decodeStep + 99 picks the starting
                    // index, and the parity of each loop step picks how a character is copied.
                    if (reverse) {
                        int step = decodeStep + 99;
                        decodeSeed = step % 128;
                        char[] reversed;
                        if (step % 2 == 0) {
                            reversed = new char[length];
                            state.index = 1;
                        } else {
                            reversed = new char[length];
                            state.index = 0;
                        }
                        while (state.index < length) {
                            int loopStep = decodeSeed + 95;
                            decodeStep = loopStep % 128;
                            if (loopStep % 2 != 0) {
                                reversed[state.index] = result[length / state.index + 1];
                                try {
                                    Object[] args = {state, state};
                                    // All three stepping calls in this method ask for the same key
                                    // and pass the same two Object parameter types; when the cache
                                    // returns null, the method is resolved from computed arguments
                                    // and a decoded name.
                                    Object method = MethodLookup.cached(-490233314);
                                    if (method == null) {
                                        int start = TextUtils.lastIndexOf("", '0') + 509;
                                        int size = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3;
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        char marker = (char) (22441 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = zero;
                                        method = MethodLookup.resolve(start, size, marker, 1554761600, false,
                                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Any exception from the helper is kept and the outer loop is
                                    // left at once, so out[0] is not written.
                                    failure = e;
                                    break decoding;
                                }
                            } else {
                                // Mirrors the buffer: with length 4, reversed[0] takes result[3]
                                // and reversed[3] takes result[0].
                                reversed[state.index] = result[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = MethodLookup.cached(-490233314);
                                    if (method == null) {
                                        int start = -16776708 - Color.rgb(0, 0, 0);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int size = 4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        char marker = (char) ((packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 22442);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = zero;
                                        method = MethodLookup.resolve(start, size, marker, 1554761600, false,
                                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                            }
                        }
                        result = reversed;
                    }
                    // The method returns nothing, so callers pass a one-element array and read the
                    // text from out[0], as bind does.
                    out[0] = new String(result);
                    return;
                }
                // The source character is held in the shared state before being offset by base;
                // the char cast keeps only the low 16 bits of the sum.
                state.value = source[state.index];
                result[state.index] = (char) (base + state.value);
                int index = state.index;
                char current = result[index];
                int key = FragmentSecureCodeBinding.charKey;
                char mapped;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    // The mapping helper has its own key and takes two ints, the current character
                    // code and charKey.
                    Object method = MethodLookup.cached(590080652);
                    if (method == null) {
                        int start = KeyEvent.getDeadChar(0, 0) + 448;
                        int size = TextUtils.lastIndexOf("", '0', 0) + 7;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char marker = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 59490);
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        method = MethodLookup.resolve(start, size, marker, -1656254702, false,
                                decodeName(zero, zeroCopy, zeroCopy), new Class[]{int.class, int.class});
                    }
                    // The result is cast to Character and unboxed; a helper returning another type
                    // raises ClassCastException, which is caught below and handled as a failure.
                    mapped = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                result[index] = mapped;
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.cached(-490233314);
                    if (method == null) {
                        int start = (ViewConfiguration.getFadingEdgeLength() >> 16) + 508;
                        int size = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
                        char marker = (char) (22441 - TextUtils.getTrimmedLength(""));
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        method = MethodLookup.resolve(start, size, marker, 1554761600, false,
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // A successful step goes straight to the next character; the break below is
                    // reached only after a failure.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so
            // its cause is thrown when present, letting the helper's own exception reach the
            // caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every Throwable, checked ones included, leaves through rethrow, so decode needs no
            // throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a byte array of length 1 - 4 * b; after the first byte, each byte is the previous
     * value minus the next data byte. Every call in this class passes b as zero, so the array has
     * one byte and the loop returns after its first write without reading data.
     */
    private static String decodeName(short s, byte b, byte b2) {
        byte[] data = NAME_DATA;
        int i = 99 - b2;
        int i2 = b * 4;
        int position = s * 3 + 4;
        byte[] bArr = new byte[1 - i2];
        int i3 = 0 - i2;
        int i4;
        // NAME_DATA is a non-null array literal, so the branch that shifts the start position and
        // the first value does not run here.
        if (data == null) {
            i4 = 0;
            int next = position;
            next++;
            i = position + -i;
            position = next;
        } else {
            i4 = 0;
        }
        while (true) {
            bArr[i4] = (byte) i;
            if (i4 == i3) {
                // This String constructor takes a high byte of 0, so each byte becomes a char in
                // 0..255 instead of being decoded as a charset.
                return new String(bArr, 0);
            }
            i4++;
            byte current = data[position];
            position++;
            i += -current;
        }
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        // Advances the shared counters before returning the root. For example, with the starting
        // stepSeed of 1, 1 + 99 = 100 sets stepCounter to 100, and 100 is even, so i2 is 0.
        int i1 = stepSeed + 99;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        ConstraintLayout rootView = getRootView();
        if (i2 != 0) {
            int i3 = 52 / 0;
        }
        return rootView;
    }

    @androidx.annotation.NonNull
    public final ConstraintLayout getRootView() {
        // Continuing that example, stepCounter 100 gives 195, which is odd, so stepSeed becomes
        // 195 % 128 = 67 and rootView is returned.
        int i1 = stepCounter + 95;
        stepSeed = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentSecureCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is not attached and bind runs on it
        // directly.
        int i = stepSeed + 85;
        stepCounter = i % 128;
        FragmentSecureCodeBinding inflate = inflate(inflater, null, false);
        int i3 = stepSeed + 81;
        stepCounter = i3 % 128;
        return inflate;
    }

    @androidx.annotation.NonNull
    public static FragmentSecureCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parity of stepCounter + 101 picks the inflate call; from the starting stepCounter of
        // 0 the sum is 101, which is odd, so the else branch inflates without attaching.
        int i1 = stepCounter + 101;
        stepSeed = i1 % 128;
        View inflate;
        if (i1 % 2 == 0) {
            inflate = inflater.inflate(R.layout.fragment_secure_code, parent, true);
            // When attachToParent is false the binding is returned at once, so parent may be null
            // on this path.
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            inflate = inflater.inflate(R.layout.fragment_secure_code, parent, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        // Reached only when attachToParent is true; parent must then be non-null, or addView
        // throws NullPointerException.
        parent.addView(inflate);
        int i = stepCounter + 17;
        stepSeed = i % 128;
        if (i % 2 == 0) {
            int i3 = 5 / 5;
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public static FragmentSecureCodeBinding bind(@androidx.annotation.NonNull View rootView) {
        // id always holds the id of the lookup now in progress, so the error path below can name
        // the view that was not found.
        int id = R.id.btnCallNow;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnCallNow);
        // A missing view leaves this block, either by falling out of the nested checks or by an
        // explicit break; only full success returns from inside it.
        missingView:
        {
            if (materialButton != null) {
                int i2 = stepCounter + 43;
                stepSeed = i2 % 128;
                id = R.id.cardCall;
                CardView30r cardView30r = (CardView30r) ViewBindings.findChildViewById(rootView, R.id.cardCall);
                if (cardView30r != null) {
                    int i4 = stepSeed + 73;
                    stepCounter = i4 % 128;
                    id = R.id.clQuestion;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clQuestion);
                    if (constraintLayout != null) {
                        id = R.id.component_continue;
                        View viewFindChildViewById = ViewBindings.findChildViewById(rootView, R.id.component_continue);
                        if (viewFindChildViewById != null) {
                            // The included view's own children are resolved by
                            // ComponentContinueBlackBinding.bind, not by this method.
                            ComponentContinueBlackBinding componentContinueBlackBindingBind = ComponentContinueBlackBinding.bind(viewFindChildViewById);
                            id = R.id.nic;
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.nic);
                            if (textInputEditText != null) {
                                int i6 = stepSeed + 85;
                                stepCounter = i6 % 128;
                                id = R.id.nic_il;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.nic_il);
                                if (textInputLayout != null) {
                                    int i8 = stepCounter + 27;
                                    stepSeed = i8 % 128;
                                    TextInputEditText textInputEditText2;
                                    if (i8 % 2 == 0) {
                                        textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.secure_code);
                                        int i9 = 88 / 0;
                                        if (textInputEditText2 == null) {
                                            id = R.id.secure_code;
                                            break missingView;
                                        }
                                    } else {
                                        textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.secure_code);
                                        if (textInputEditText2 == null) {
                                            id = R.id.secure_code;
                                            break missingView;
                                        }
                                    }
                                    id = R.id.secure_code_il;
                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.secure_code_il);
                                    if (textInputLayout2 != null) {
                                        id = R.id.tvHeading;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeading);
                                        if (textView != null) {
                                            // tvQuestion and tvSubHeading are looked up without
                                            // updating id first; their failure branches set id
                                            // afterwards, so the message still names the missing
                                            // view.
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvQuestion);
                                            if (textView2 != null) {
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubHeading);
                                                if (textView3 != null) {
                                                    // The root is cast to ConstraintLayout, so a root
                                                    // view of another type raises ClassCastException
                                                    // here instead of the missing-view error.
                                                    return new FragmentSecureCodeBinding((ConstraintLayout) rootView, materialButton, cardView30r, constraintLayout, componentContinueBlackBindingBind, textInputEditText, textInputLayout, textInputEditText2, textInputLayout2, textView, textView2, textView3);
                                                }
                                                id = R.id.tvSubHeading;
                                            } else {
                                                id = R.id.tvQuestion;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName gives the full name of the id that failed; an id unknown to
        // the resources would raise Resources.NotFoundException.
        String resourceName = rootView.getResources().getResourceName(id);
        int base = 282 - (byte) KeyEvent.getModifierMetaStateMask();
        char[] cArr = {};
        int length = 31 - TextUtils.indexOf("", "");
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int rotation = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12;
        Object[] objArr = new Object[1];
        // decode writes the message prefix into objArr[0]; it is interned, the resource name is
        // appended, and the result becomes the NullPointerException message.
        decode(base, cArr, length, rotation, true, objArr);
        String string = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(string);
    }

    /**
     * Generic rethrow: because of type erasure the cast to T is not checked, so the original
     * Throwable is thrown unchanged, and the RuntimeException return type lets callers write throw
     * rethrow(...) so the compiler sees that the path ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
