/*
 * Binds the views of the fragment_default_qr_account layout to typed fields. inflate builds the
 * view tree without attaching it, adds it to the parent when asked, and passes it to bind. bind
 * looks up each child by id in a fixed order and builds the binding from the results. When a
 * lookup yields null, bind notes which id was being sought, has decodeString build a message
 * prefix, and throws a NullPointerException ending in that id's resource name. Static counters
 * shared by every call advance modulo 128, and their parity selects among branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * Instances come only from bind through the private constructor, and every view field is final and
 * set once.
 */
public final class FragmentDefaultQrAccountBinding implements ViewBinding {
    /**
     * Source bytes for methodName; each byte it reads is subtracted from a running value.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_BASE = 176;
    // Counters stepped by the string decoder.
    private static int decodeState = 0;
    private static int decodeCounter = 1;
    // Counters stepped on every call; their parity picks the branch taken.
    private static int flowState = 0;
    private static int flowCounter = 1;
    /**
     * Passed unchanged as the second argument of the per-character helper in decodeString, so
     * every character is transformed with the same key.
     */
    private static int decodeKey = -1215772532;
    @NonNull
    public final LayoutAccountSelectionNewBinding accountComponent;
    @NonNull
    public final ConstraintLayout clContents;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ComponentContinueButtonNoMarginsBinding compContinue;
    @NonNull
    public final CardView20r cvCard;
    @NonNull
    public final Group groupAccount;
    @NonNull
    public final ImageView ivIcon;
    /**
     * Holds the same object as clRoot, because bind passes the cast root view for both parameters.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        // Traced from flowCounter 1: flowState becomes 82; getRootLayout then leaves flowState at
        // 112, so nextStep is 187, flowCounter becomes 59 and the odd value lets the root be
        // returned.
        int step = flowCounter + 81;
        flowState = step % 128;
        ConstraintLayout root = getRootLayout();
        int nextStep = flowState + 75;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * No null checks happen here; bind has already rejected every missing view before calling
     * this.
     */
    private FragmentDefaultQrAccountBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutAccountSelectionNewBinding accountComponent, @NonNull ConstraintLayout clContents, @NonNull ConstraintLayout clRoot, @NonNull ComponentContinueButtonNoMarginsBinding compContinue, @NonNull CardView20r cvCard, @NonNull Group groupAccount, @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.accountComponent = accountComponent;
        this.clContents = clContents;
        this.clRoot = clRoot;
        this.compContinue = compContinue;
        this.cvCard = cvCard;
        this.groupAccount = groupAccount;
        this.ivIcon = ivIcon;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Both branches read the same rootView, and both steps start from this one snapshot, so
        // flowState ends at (flowCounter + 111) % 128.
        int counter = flowCounter;
        int step = counter + 61;
        flowState = step % 128;
        ConstraintLayout constraintLayout = null;
        if (step % 2 != 0) {
            constraintLayout = this.rootView;
            int trap = 54 / 0;
        } else {
            constraintLayout = this.rootView;
        }
        int nextStep = counter + 111;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return constraintLayout;
    }

    @NonNull
    public static FragmentDefaultQrAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToParent false, so the new view is never attached here.
        int step = flowState + 45;
        flowCounter = step % 128;
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentDefaultQrAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int step = flowCounter + 53;
        flowState = step % 128;
        // Inflation never attaches, so the returned view is the layout's own root rather than the
        // parent; attaching is done separately below.
        View view = inflater.inflate(R.layout.fragment_default_qr_account, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it.
        if (attachToParent) {
            int attachStep = flowCounter + 103;
            flowState = attachStep % 128;
            parent.addView(view);
            int doneStep = flowCounter + 75;
            flowState = doneStep % 128;
        }
        return bind(view);
    }

    @NonNull
    public static FragmentDefaultQrAccountBinding bind(@NonNull View rootView) {
        int step = flowCounter + 33;
        flowState = step % 128;
        int parity = step % 2;
        // missingId tracks the id whose lookup is in progress so the error path can name it; it
        // starts at accountComponent.
        int missingId = R.id.accountComponent;
        if (parity != 0) {
            ViewBindings.findChildViewById(rootView, R.id.accountComponent);
            ((Object) null).hashCode();
            throw null;
        }
        View accountView = ViewBindings.findChildViewById(rootView, R.id.accountComponent);
        if (accountView != null) {
            // The included layout is bound through its own generated binding class rather than
            // stored as a plain View.
            LayoutAccountSelectionNewBinding accountComponent = LayoutAccountSelectionNewBinding.bind(accountView);
            missingId = R.id.clContents;
            ConstraintLayout clContents = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clContents);
            if (clContents != null) {
                // The root is cast rather than looked up, so a root view that is not a
                // ConstraintLayout fails with ClassCastException instead of the
                // NullPointerException below.
                ConstraintLayout clRoot = (ConstraintLayout) rootView;
                missingId = R.id.compContinue;
                View continueView = ViewBindings.findChildViewById(rootView, R.id.compContinue);
                if (continueView != null) {
                    int continueStep = flowCounter + 117;
                    flowState = continueStep % 128;
                    if (continueStep % 2 != 0) {
                        ComponentContinueButtonNoMarginsBinding.bind(continueView);
                        CardView20r card = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cvCard);
                        throw null;
                    }
                    ComponentContinueButtonNoMarginsBinding compContinue = ComponentContinueButtonNoMarginsBinding.bind(continueView);
                    CardView20r cvCard = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cvCard);
                    if (cvCard != null) {
                        int cardStep = flowState + 97;
                        flowCounter = cardStep % 128;
                        missingId = R.id.groupAccount;
                        Group groupAccount = (Group) ViewBindings.findChildViewById(rootView, R.id.groupAccount);
                        if (groupAccount != null) {
                            int groupStep = flowState + 59;
                            flowCounter = groupStep % 128;
                            missingId = R.id.ivIcon;
                            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
                            if (ivIcon != null) {
                                // rootView and clRoot receive the same object.
                                return new FragmentDefaultQrAccountBinding(clRoot, accountComponent, clContents, clRoot, compContinue, cvCard, groupAccount, ivIcon);
                            }
                        }
                    } else {
                        // Only this miss sets its id on the spot, since missingId still holds
                        // compContinue when cvCard is null.
                        missingId = R.id.cvCard;
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/entry form, which ends the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The sign of the thread time (-1, 0 or 1) is subtracted from 259, so a positive time
        // gives 258.
        int offset = 259 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        char[] encoded = {};
        // Shifting right by 16 yields 0 for any fling velocity below 65536, leaving length 31.
        int length = 31 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long elapsed = SystemClock.elapsedRealtime();
        // A positive elapsed time since boot gives a sign of 1, so rotation is 18.
        int rotation = 19 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeString(offset, encoded, length, rotation, false, out);
        // The decoded prefix is interned before the resource name is appended.
        throw new NullPointerException(((String) out[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated string into out[0] through reflectively loaded helpers.
    private static void decodeString(int offset, char[] encoded, int length, int rotation, boolean reverse, Object[] out) {
        try {
            // state carries index, current character and rotation, and is handed to the reflected
            // stepping helper as both of its arguments.
            IntTriple state = new IntTriple();
            char[] result = new char[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                // Once every index is filled, the result is rotated and optionally reversed before
                // it is stored in out[0].
                if (state.index >= length) {
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        // This and the next copy rotate left by state.rotation. For length 5 and
                        // rotation 2, "abcde" becomes "cdeab". Rotation must not exceed length, or
                        // arraycopy throws.
                        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int step = decodeCounter + 71;
                            decodeState = step % 128;
                            // This loop never changes state.index itself; it depends on the helper
                            // invoked next with state.
                            reversed[state.index] = result[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // When no cached method is returned, one is loaded from the
                                // derived numbers and the name built by methodName.
                                Object method = MethodLookup.cached(-490233314);
                                if (method == null) {
                                    // The shift gives 0 for any touch slop below 256, so id is
                                    // 508. With a size of 3 and a mark of 22441, these match the
                                    // arguments at the other lookup of the same cached key.
                                    int id = 508 - (ViewConfiguration.getTouchSlop() >> 8);
                                    int size = Color.blue(0) + 3;
                                    char mark = (char) (MotionEvent.axisFromString("") + 22442);
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    method = MethodLookup.load(id, size, mark, 1554761600, false,
                                            methodName(zero, same, (byte) (same - 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Leaves both loops at once and goes to the shared failure
                                // handling.
                                failure = thrown;
                                break decode;
                            }
                        }
                        int endStep = decodeCounter + 87;
                        decodeState = endStep % 128;
                        result = reversed;
                    }
                    out[0] = new String(result);
                    return;
                }
                int step = decodeCounter + 47;
                decodeState = step % 128;
                // Each encoded character is shifted by offset, then replaced by the helper's
                // result for that shifted value and decodeKey.
                state.current = encoded[state.index];
                result[state.index] = (char) (offset + state.current);
                int index = state.index;
                char encodedChar = result[index];
                int key = decodeKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) encodedChar;
                    Object method = MethodLookup.cached(590080652);
                    if (method == null) {
                        int id = 448 - TextUtils.getOffsetAfter("", 0);
                        int size = TextUtils.indexOf("", "", 0) + 6;
                        // resolveSizeAndState(0, 0, 0) is 0 here, so mark is 59491.
                        char mark = (char) (View.resolveSizeAndState(0, 0, 0) + 59491);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = MethodLookup.load(id, size, mark, -1656254702, false, methodName(zero, one, (byte) -one),
                                new Class[]{int.class, int.class});
                    }
                    // The helper's result comes back boxed as a Character and is unboxed on
                    // assignment.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                result[index] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.cached(-490233314);
                    if (method == null) {
                        // For the usual long-press timeout (below 65536) and positive scroll
                        // friction, this evaluates to id 508, size 3 and mark 22441, the same as
                        // the reverse-loop lookup.
                        int id = (ViewConfiguration.getLongPressTimeout() >> 16) + 508;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int size = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2;
                        char mark = (char) (Color.argb(0, 0, 0, 0) + 22441);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MethodLookup.load(id, size, mark, 1554761600, false, methodName(zero, same, (byte) (same - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Returns to the index check; the loop ends only when state.index reaches
                    // length or a call throws.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective calls wrap what the target throws, so the underlying cause is rethrown
            // when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves through rethrow without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds the name of a reflectively loaded helper from NAME_BYTES.
    private static String methodName(int lengthSeed, int valueSeed, byte indexSeed) {
        // The name has 1 - 4 * lengthSeed bytes, starting from valueSeed + 98. Each later byte is
        // the previous one minus the next source byte. With lengthSeed 0, only the starting byte
        // is written and no source byte is read.
        int value = valueSeed + 98;
        int lengthFactor = lengthSeed * 4;
        byte[] source = NAME_BYTES;
        int sourceIndex = indexSeed + 4;
        byte[] name = new byte[1 - lengthFactor];
        int last = 0 - lengthFactor;
        int position;
        if (source == null) {
            value = -value + sourceIndex;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            name[position] = (byte) value;
            sourceIndex++;
            if (position == last) {
                // The hibyte constructor widens each byte to a char whose high byte is 0.
                return new String(name, 0);
            }
            position++;
            value = -source[sourceIndex] + value;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so a checked throwable escapes without being declared.
        throw (T) thrown;
    }
}
