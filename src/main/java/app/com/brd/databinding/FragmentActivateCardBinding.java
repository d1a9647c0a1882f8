/*
 * Binds the views of the card activation layout: inflate builds the view tree and hands it to
 * bind, which finds each required child by id, wraps the nested continue button in its own binding
 * and keeps every view in a final field reachable through getRoot. When a child is absent, bind
 * builds its error text by having decodeString turn a run of encodedChars into a String, appends
 * the resource name of the missing id and throws NullPointerException. decodeString calls helpers
 * found through MethodLookup, using names produced by decodeName. Several methods also update
 * static counters modulo 128 as they run.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import app.com.brd.customviews.BlockedSelectionTextInputEt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentActivateCardBinding implements ViewBinding {
    /**
     * Table that decodeName adds to its running byte value; it is read only when a name longer
     * than one byte is asked for.
     */
    private static final byte[] nameBytes = {};
    private static final int nameBase;
    /**
     * decodeString adds a constant to decodeStep and stores the remainder modulo 128 in
     * decodeState, so decodeState stays in 0..127.
     */
    private static int decodeStep;
    private static int decodeState;
    /**
     * The binding methods write stepCount and stepState from each other as sums taken modulo 128,
     * so both stay in 0..127.
     */
    private static int stepCount;
    private static int stepState;
    /**
     * Source characters for decodeString, read starting at its offset argument.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument to the per-character mixing helper in decodeString.
     */
    private static long decodeKey;

    /**
     * Holds the same ConstraintLayout object as clRoot, because bind passes the inflated root for
     * both.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final CardView20r card;

    @androidx.annotation.NonNull
    public final ConstraintLayout clRoot;

    /**
     * Binding for the included continue button, built by that class's bind from the view found
     * under R.id.compContinue.
     */
    @androidx.annotation.NonNull
    public final ComponentContinueButtonBinding compContinue;

    @androidx.annotation.NonNull
    public final View gradTop;

    @androidx.annotation.NonNull
    public final ScrollView slRoot;

    /**
     * Cast from the view found by id, so a layout that declares another view type there fails with
     * ClassCastException inside bind.
     */
    @androidx.annotation.NonNull
    public final BlockedSelectionTextInputEt tieExpiry;

    @androidx.annotation.NonNull
    public final TextInputEditText tieLast4Digits;

    @androidx.annotation.NonNull
    public final TextInputLayout tilExpiry;

    @androidx.annotation.NonNull
    public final TextInputLayout tilLast4Digits;

    /**
     * Private: bind is the only caller, and it passes only views it has already checked are
     * non-null.
     */
    private FragmentActivateCardBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull CardView20r card,
            @androidx.annotation.NonNull ConstraintLayout clRoot,
            @androidx.annotation.NonNull ComponentContinueButtonBinding compContinue,
            @androidx.annotation.NonNull View gradTop, @androidx.annotation.NonNull ScrollView slRoot,
            @androidx.annotation.NonNull BlockedSelectionTextInputEt tieExpiry,
            @androidx.annotation.NonNull TextInputEditText tieLast4Digits,
            @androidx.annotation.NonNull TextInputLayout tilExpiry,
            @androidx.annotation.NonNull TextInputLayout tilLast4Digits) {
        this.rootView = rootView;
        this.card = card;
        this.clRoot = clRoot;
        this.compContinue = compContinue;
        this.gradTop = gradTop;
        this.slRoot = slRoot;
        this.tieExpiry = tieExpiry;
        this.tieLast4Digits = tieLast4Digits;
        this.tilExpiry = tilExpiry;
        this.tilLast4Digits = tilLast4Digits;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        // Satisfies ViewBinding by returning getRootLayout's ConstraintLayout widened to View,
        // after updating stepState from stepCount.
        int next = stepCount + 45;
        stepState = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootLayout();
    }

    @androidx.annotation.NonNull
    public final ConstraintLayout getRootLayout() {
        // Returns the stored root without a lookup; the counters are updated on the way in and
        // again before returning.
        int next = stepState + 65;
        int state = next % 128;
        stepCount = state;
        ConstraintLayout root;
        if (next % 2 != 0) {
            root = this.rootView;
            int fault = 8 / 0;
        } else {
            root = this.rootView;
        }
        state += 119;
        stepState = state % 128;
        return root;
    }

    @androidx.annotation.NonNull
    public static FragmentActivateCardBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root is not added
        // to any view group.
        int next = stepCount + 61;
        stepState = next % 128;
        FragmentActivateCardBinding binding = inflate(inflater, null, false);
        int after = stepCount + 109;
        stepState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return binding;
    }

    @androidx.annotation.NonNull
    public static FragmentActivateCardBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        int next = stepState + 39;
        stepCount = next % 128;
        // Always inflates with attachToRoot false; when parent is non-null, LayoutInflater still
        // uses it to generate the root's layout params.
        View root = inflater.inflate(R.layout.fragment_activate_card, parent, false);
        // Attaching is done by hand here, so a null parent with attachToParent true fails with
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Children are looked up on the freshly inflated root, whether or not it was attached.
        FragmentActivateCardBinding binding = bind(root);
        int after = stepState + 117;
        stepCount = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return binding;
    }

    @androidx.annotation.NonNull
    public static FragmentActivateCardBinding bind(@androidx.annotation.NonNull View rootView) {
        // id starts as R.id.card and is set just before each later lookup or in an else branch, so
        // when the chain falls through it names the first view not found; for example, with card
        // and compContinue present but gradTop missing, id stays R.id.gradTop from the assignment
        // before that lookup.
        int id = R.id.card;
        CardView20r card = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.card);
        if (card != null) {
            int step = stepState + 121;
            stepCount = step % 128;
            if (step % 2 != 0) {
                ConstraintLayout clRoot = (ConstraintLayout) rootView;
                ViewBindings.findChildViewById(rootView, R.id.compContinue);
                throw null;
            }
            // The root itself serves as clRoot rather than being looked up, so the layout's root
            // element must be a ConstraintLayout or this cast throws.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;
            View compContinue = ViewBindings.findChildViewById(rootView, R.id.compContinue);
            if (compContinue != null) {
                // The nested binding checks the included layout's own children and throws from
                // there if one is missing.
                ComponentContinueButtonBinding binding = ComponentContinueButtonBinding.bind(compContinue);
                id = R.id.gradTop;
                View gradTop = ViewBindings.findChildViewById(rootView, R.id.gradTop);
                if (gradTop != null) {
                    int nextStep = stepState + 7;
                    stepCount = nextStep % 128;
                    if (nextStep % 2 != 0) {
                        ScrollView slRoot = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.slRoot);
                        throw null;
                    }
                    // Unlike the other views, slRoot's id is recorded only in the else branch
                    // below, after the lookup has failed.
                    ScrollView slRoot = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.slRoot);
                    if (slRoot != null) {
                        id = R.id.tieExpiry;
                        BlockedSelectionTextInputEt tieExpiry = (BlockedSelectionTextInputEt) ViewBindings
                                .findChildViewById(rootView, R.id.tieExpiry);
                        if (tieExpiry != null) {
                            id = R.id.tieLast4Digits;
                            TextInputEditText tieLast4Digits = (TextInputEditText) ViewBindings
                                    .findChildViewById(rootView, R.id.tieLast4Digits);
                            if (tieLast4Digits != null) {
                                id = R.id.tilExpiry;
                                TextInputLayout tilExpiry = (TextInputLayout) ViewBindings
                                        .findChildViewById(rootView, R.id.tilExpiry);
                                if (tilExpiry != null) {
                                    id = R.id.tilLast4Digits;
                                    TextInputLayout tilLast4Digits = (TextInputLayout) ViewBindings
                                            .findChildViewById(rootView, R.id.tilLast4Digits);
                                    if (tilLast4Digits != null) {
                                        // clRoot appears twice because it is both the binding's
                                        // root and the named clRoot view.
                                        return new FragmentActivateCardBinding(clRoot, card,
                                                clRoot, binding, gradTop, slRoot,
                                                tieExpiry, tieLast4Digits, tilExpiry, tilLast4Digits);
                                    }
                                }
                            }
                        }
                    } else {
                        id = R.id.slRoot;
                    }
                }
            } else {
                id = R.id.compContinue;
            }
        }
        // getResourceName gives the fully qualified name of the missing id, in package:type/entry
        // form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // offset is 0, since the red channel of color 0 is 0, and length is 31, since combining
        // two zero measured states gives 0.
        int offset = Color.red(0);
        char seed = (char) (3821 - TextUtils.getOffsetBefore("", 0));
        int length = View.combineMeasuredStates(0, 0) + 31;
        Object[] decoded = new Object[1];
        // The decoded text comes back through the one-element array, as decodeString returns
        // nothing.
        decodeString(offset, seed, length, decoded);
        // The decoded prefix is interned and the missing view's resource name is appended to it.
        String message = ((String) decoded[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    static {
        nameBase = 35;
        decodeStep = 0;
        decodeState = 1;
        stepCount = 0;
        stepState = 1;
        encodedChars = new char[]{};
        decodeKey = 3875078082326326592L;
    }

    // Decodes a run of encodedChars into out[0], transforming each char through reflectively resolved helpers.
    private static void decodeString(int offset, char seed, int length, Object[] out) {
        // Everything is wrapped so that any Throwable, checked or not, leaves through sneakyThrow
        // with its type unchanged.
        try {
            // The index lives in an IntHolder so a helper that receives it as Object can change
            // its value; no statement shown in the two loops increments index.value, so each loop
            // ends only when the invoked helper moves it to length.
            IntHolder index = new IntHolder();
            // First pass fills one long per output character; the second pass narrows them into
            // chars.
            long[] values = new long[length];
            index.value = 0;
            Throwable error;
            while (true) {
                // When the first pass reaches length, index is reset to 0 and the second pass
                // begins.
                if (index.value >= length) {
                    char[] chars = new char[length];
                    index.value = 0;
                    while (true) {
                        // Second pass complete: the String is published in out[0] and the method
                        // returns.
                        if (index.value >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int step = decodeStep + 71;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            chars[index.value] = (char) (int) values[index.value];
                            try {
                                Object[] args = {index, index};
                                // cached returns a Method resolved earlier under this constant id,
                                // or null; only on null is resolve called, with arguments built
                                // from platform queries and a name from decodeName.
                                Object method = MethodLookup.cached(-1087935850);
                                if (method == null) {
                                    int slot = 414 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    int span = 9 - TextUtils.indexOf("", '0');
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char mark = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    byte shift = (byte) (zero + 2);
                                    method = MethodLookup.resolve(slot, span, mark, 21696264, false,
                                            decodeName(zero, shift, (byte) (shift - 2)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Narrowing to char keeps only the low 16 bits of each mixed value.
                        chars[index.value] = (char) (int) values[index.value];
                        try {
                            Object[] args = {index, index};
                            Object method = MethodLookup.cached(-1087935850);
                            if (method == null) {
                                int slot = (byte) KeyEvent.getModifierMetaStateMask() + 415;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int span = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9;
                                char mark = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                byte zero = (byte) 0;
                                byte shift = (byte) (zero + 2);
                                method = MethodLookup.resolve(slot, span, mark, 21696264, false,
                                        decodeName(zero, shift, (byte) (shift - 2)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // The failure is kept and break leaves the inner loop; the break after
                            // it then leaves the outer loop for the rethrow below.
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                int step = decodeStep + 79;
                decodeState = step % 128;
                if (step % 2 == 0) {
                    int pos = index.value;
                    char encoded = encodedChars[offset >> pos];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MethodLookup.cached(-723015336);
                        if (method == null) {
                            int slot = android.os.Process.getGidForName("") + 113;
                            int span = 6 - (android.os.Process.myTid() >> 22);
                            char mark = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            byte zero = (byte) 0;
                            byte shift = (byte) zero;
                            method = MethodLookup.resolve(slot, span, mark, 1787546822, false,
                                    decodeName(zero, shift, (byte) shift), new Class[]{int.class});
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long position = pos;
                    long key = FragmentActivateCardBinding.decodeKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = key;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = MethodLookup.cached(-1106379734);
                        if (method == null) {
                            int slot = AndroidCharacter.getMirror('0') + 487;
                            int span = (ViewConfiguration.getPressedStateDuration() >> 16) + 3;
                            char mark = (char) KeyEvent.normalizeMetaState(0);
                            byte zero = (byte) 0;
                            byte shift = (byte) (zero + 1);
                            method = MethodLookup.resolve(slot, span, mark, 6396340, false,
                                    decodeName(zero, shift, (byte) (shift - 1)),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    values[pos] = mixed;
                    try {
                        Object[] args = {index, index};
                        Object method = MethodLookup.cached(-1087935850);
                        if (method == null) {
                            int slot = ExpandableListView.getPackedPositionChild(0L) + 415;
                            int span = -16777206 - Color.rgb(0, 0, 0);
                            char mark = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            byte zero = (byte) 0;
                            byte shift = (byte) (zero + 2);
                            method = MethodLookup.resolve(slot, span, mark, 21696264, false,
                                    decodeName(zero, shift, (byte) (shift - 2)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                } else {
                    int pos = index.value;
                    // Reads encodedChars at offset plus position, so offset + length must not
                    // exceed encodedChars.length; otherwise ArrayIndexOutOfBoundsException reaches
                    // the outer catch and is rethrown.
                    char encoded = encodedChars[offset + pos];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MethodLookup.cached(-723015336);
                        if (method == null) {
                            int slot = Color.alpha(0) + 112;
                            int span = ExpandableListView.getPackedPositionType(0L) + 6;
                            char mark = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            byte zero = (byte) 0;
                            byte shift = (byte) zero;
                            method = MethodLookup.resolve(slot, span, mark, 1787546822, false,
                                    decodeName(zero, shift, (byte) shift), new Class[]{int.class});
                        }
                        // The first helper maps the character code to a Long, which is unboxed
                        // here.
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long position = pos;
                    long key = FragmentActivateCardBinding.decodeKey;
                    long mixed;
                    try {
                        // Arguments are filled in the order of the resolved signature long, long,
                        // long, int: character value, position, decodeKey and the seed widened
                        // from char.
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = key;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = MethodLookup.cached(-1106379734);
                        if (method == null) {
                            int slot = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 535;
                            int span = 3 - Color.blue(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            char mark = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte shift = (byte) (zero + 1);
                            method = MethodLookup.resolve(slot, span, mark, 6396340, false,
                                    decodeName(zero, shift, (byte) (shift - 1)),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // The result is stored at the position read before the advancing call below,
                    // so each slot is written once per pass.
                    values[pos] = mixed;
                    try {
                        Object[] args = {index, index};
                        Object method = MethodLookup.cached(-1087935850);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int slot = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 414;
                            int span = 10 - (android.os.Process.myTid() >> 22);
                            char mark = (char) Color.argb(0, 0, 0, 0);
                            byte zero = (byte) 0;
                            byte shift = (byte) (zero + 2);
                            method = MethodLookup.resolve(slot, span, mark, 21696264, false,
                                    decodeName(zero, shift, (byte) (shift - 2)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // continue is reached only when the advancing call succeeded; a failure
                        // falls through the catch to the break below.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so its
            // cause is thrown instead; a lookup failure with no cause is thrown as is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from nameBytes for the reflective lookups above.
    private static String decodeName(short start, byte base, int count) {
        byte[] bytes = nameBytes;
        // The first byte written is base * 2 + 105, and each later byte adds the next table entry
        // to that running value.
        int value = base * 2 + 105;
        // index is incremented before each write, so with start 0 the first table entry read is
        // bytes[4], then bytes[5] and so on.
        int index = 3 - start * 2;
        int scaled = count * 3;
        // The result has 1 - 3 * count bytes and the loop stops after writing position -3 * count;
        // count 0, which every call here passes, gives one byte and returns before nameBytes is
        // read, while count -1 gives four bytes and a positive count throws
        // NegativeArraySizeException.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        // When there is no table, the start value is shifted by last, which is 0 for count 0.
        if (bytes == null) {
            value = last + value;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            result[pos] = (byte) value;
            int nextPos = pos + 1;
            if (pos == last) {
                // The String(byte[], int hibyte) constructor forms each char as hibyte << 8 joined
                // with the byte's low 8 bits, so hibyte 0 yields chars in 0..255.
                return new String(result, 0);
            }
            value += bytes[index];
            pos = nextPos;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }

}
