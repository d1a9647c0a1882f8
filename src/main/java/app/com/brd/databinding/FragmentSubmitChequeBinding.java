/*
 * Binds the views of the cheque-submission layout to typed fields. inflate turns the layout
 * resource into a view tree, optionally adds it to a parent, and passes it to bind. bind looks up
 * each required child by id and builds the object only when every one is found. If a child is
 * missing, bind throws a NullPointerException whose message ends with that id's resource name,
 * after a prefix that decodeString produces at run time. The static counters flowCounter and
 * flowCheck are shared by every accessor and factory here, and each update keeps them in 0..127
 * through % 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import app.com.brd.utils.DateEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

/**
 * Holds the root ConstraintLayout and one public final field per bound child; instances are
 * created only by bind, through the private constructor.
 */
public final class FragmentSubmitChequeBinding implements ViewBinding {
    /**
     * Per-step increments read by buildName, indexed by its running position.
     */
    private static final byte[] NAME_DELTAS = {};
    private static final int NAME_BASE;
    /**
     * decodeCounter and decodeCheck are stepped only inside decodeString, while flowCounter and
     * flowCheck are stepped by getRoot, getRootView, both inflate overloads and bind.
     */
    private static int decodeCounter;
    private static int decodeCheck;
    private static int flowCounter;
    private static int flowCheck;
    /**
     * Key for decodeString: it is XOR-ed with a fixed constant before being passed to
     * CharPermuter.permute, and it is passed unchanged as the third argument of each per-character
     * reflective call.
     */
    private static long cipherKey;
    /**
     * Refers to the same object as clSubmitCheque, because bind passes the inflated root for both
     * constructor arguments.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clSubmitCheque;
    public final ComponentContinueButtonBinding componentContinue;
    public final TextInputLayout etLayout;
    public final Group groupAccountOne;
    public final Group groupOne;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final LayoutAccountSelectionNewBinding selectAccountLayout;
    public final MaterialTextView tvChequeDate;
    public final DateEditText tvDate;
    public final MaterialTextView tvTo;

    @Override
    public final View getRoot() {
        int entryStep = flowCheck + 31;
        flowCounter = entryStep % 128;
        // Delegates to getRootView, so callers of the ViewBinding interface get the same
        // ConstraintLayout as callers of the typed accessor.
        ConstraintLayout constraintLayout = getRootView();
        int exitStep = flowCounter + 7;
        flowCheck = exitStep % 128;
        if (exitStep % 2 == 0) {
            int trap = 26 / 0;
        }
        return constraintLayout;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeString(int seed, char[] data, Object[] out) {
        // Any failure, including checked exceptions raised through reflection, is rethrown
        // unchanged through sneakyThrow, so the method needs no throws clause.
        try {
            CharPermuter permuter = new CharPermuter();
            // The first four chars of the permuted buffer act as a key block: the loop starts at
            // index 4 and the final string skips them.
            char[] chars = CharPermuter.permute(cipherKey ^ 0xda446ec43d8e9a58L, data, seed);
            permuter.index = 4;
            while (permuter.index < chars.length) {
                int loopStep = decodeCounter + 9;
                decodeCheck = loopStep % 128;
                permuter.offset = permuter.index - 4;
                int index = permuter.index;
                // Each char from index 4 on is XOR-ed with one of the four key chars, chosen by
                // index % 4; for example, index 9 pairs with chars[1].
                long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
                long offset = permuter.offset;
                long key = cipherKey;
                Throwable failure;
                decode: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The per-char transform is fetched from MethodLookup's cache by id and
                        // resolved only when the cache returns null.
                        Object method = MethodLookup.cached(-212998403);
                        if (method == null) {
                            int first = 105 - MotionEvent.axisFromString("");
                            int second = Drawable.resolveOpacity(0, 0) + 6;
                            char tag = (char) (53784 - TextUtils.lastIndexOf("", '0', 0, 0));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            method = MethodLookup.resolve(first, second, tag, 1294041955, false,
                                    buildName(zero, start, (byte) (start - 1)),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The static transform receives (mixed, offset, key) as boxed longs, and
                        // its Character result overwrites the char in place.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    chars[index] = charValue;
                    try {
                        // The second call receives the permuter twice; the loop body never changes
                        // permuter.index itself, so the loop ends only if this call advances it.
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.cached(1863778244);
                        if (method == null) {
                            method = MethodLookup.resolve(60 - Color.argb(0, 0, 0, 0),
                                    6 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (char) (43249 - (ViewConfiguration.getLongPressTimeout() >> 16)), -780494246,
                                    false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Skips the failure handling below, which runs only when one of the two
                        // reflective calls threw.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the underlying cause is rethrown when present, and
                // the wrapper otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four key chars; for a 10-char buffer the string holds chars 4 through 9.
            String s = new String(chars, 4, chars.length - 4);
            int exitStep = decodeCheck + 47;
            decodeCounter = exitStep % 128;
            if (exitStep % 2 != 0) {
                int trap = 26 / 0;
                out[0] = s;
                return;
            }
            // The result is returned through out[0] because the method is void.
            out[0] = s;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores whatever bind found without checking it; bind guarantees that every argument is
     * non-null.
     */
    private FragmentSubmitChequeBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ComponentContinueButtonBinding componentContinueButtonBinding, TextInputLayout textInputLayout, Group group, Group group2, Guideline guideline, Guideline guideline2, LayoutAccountSelectionNewBinding layoutAccountSelectionNewBinding, MaterialTextView materialTextView, DateEditText dateEditText, MaterialTextView materialTextView2) {
        this.rootView = constraintLayout;
        this.clSubmitCheque = constraintLayout2;
        this.componentContinue = componentContinueButtonBinding;
        this.etLayout = textInputLayout;
        this.groupAccountOne = group;
        this.groupOne = group2;
        this.guidelineEnd = guideline;
        this.guidelineStart = guideline2;
        this.selectAccountLayout = layoutAccountSelectionNewBinding;
        this.tvChequeDate = materialTextView;
        this.tvDate = dateEditText;
        this.tvTo = materialTextView2;
    }

    /**
     * Returns the stored root; only the shared counters change.
     */
    public final ConstraintLayout getRootView() {
        int counter = flowCounter;
        int entryStep = counter + 47;
        flowCheck = entryStep % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int exitStep = counter + 33;
        flowCheck = exitStep % 128;
        return constraintLayout;
    }

    /**
     * With a null parent, the layout root's XML layout params are not resolved against any
     * container.
     */
    public static FragmentSubmitChequeBinding inflate(LayoutInflater layoutInflater) {
        int entryStep = flowCounter + 75;
        flowCheck = entryStep % 128;
        FragmentSubmitChequeBinding inflate = inflate(layoutInflater, null, false);
        int exitStep = flowCheck + 27;
        flowCounter = exitStep % 128;
        return inflate;
    }

    public static FragmentSubmitChequeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        FragmentSubmitChequeBinding bind;
        // Always inflates with attachToRoot false and adds the view by hand when z is true, so the
        // binding's root is the inflated layout, not the parent; z true requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_submit_cheque, viewGroup, false);
        if (z) {
            int attachStep = flowCounter + 15;
            flowCheck = attachStep % 128;
            viewGroup.addView(inflate);
        }
        bind = bind(inflate);
        int exitStep = flowCheck + 21;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bind;
    }

    public static FragmentSubmitChequeBinding bind(View view) {
        int entryStep = flowCounter + 75;
        flowCheck = entryStep % 128;
        // Assumes the layout root is a ConstraintLayout; any other view type throws
        // ClassCastException before any child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // missingId records the id currently being looked up, so the failure path can name it. For
        // groupOne and tvChequeDate the lookup comes first and missingId is set in the else branch
        // instead.
        int missingId = R.id.component_continue;
        View componentContinueView = ViewBindings.findChildViewById(view, R.id.component_continue);
        if (componentContinueView != null) {
            // An included layout is bound through its own binding class, starting from the child
            // view found here.
            ComponentContinueButtonBinding componentContinue = ComponentContinueButtonBinding.bind(componentContinueView);
            missingId = R.id.etLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.etLayout);
            if (textInputLayout != null) {
                missingId = R.id.groupAccountOne;
                Group groupAccountOne = (Group) ViewBindings.findChildViewById(view, R.id.groupAccountOne);
                if (groupAccountOne != null) {
                    int groupStep = flowCheck + 89;
                    flowCounter = groupStep % 128;
                    if (groupStep % 2 != 0) {
                        Group groupOne = (Group) ViewBindings.findChildViewById(view, R.id.groupOne);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    Group groupOne = (Group) ViewBindings.findChildViewById(view, R.id.groupOne);
                    if (groupOne != null) {
                        missingId = R.id.guideline_end;
                        Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_end);
                        if (guidelineEnd != null) {
                            int guidelineStep = flowCounter + 83;
                            flowCheck = guidelineStep % 128;
                            missingId = R.id.guideline_start;
                            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start);
                            if (guidelineStart != null) {
                                missingId = R.id.select_account_layout;
                                View selectAccountView = ViewBindings.findChildViewById(view, R.id.select_account_layout);
                                if (selectAccountView != null) {
                                    int accountStep = flowCounter + 31;
                                    flowCheck = accountStep % 128;
                                    if (accountStep % 2 == 0) {
                                        LayoutAccountSelectionNewBinding.bind(selectAccountView);
                                        MaterialTextView tvChequeDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvChequeDate);
                                        throw null;
                                    }
                                    LayoutAccountSelectionNewBinding selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountView);
                                    MaterialTextView tvChequeDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvChequeDate);
                                    if (tvChequeDate != null) {
                                        missingId = R.id.tvDate;
                                        DateEditText tvDate = (DateEditText) ViewBindings.findChildViewById(view, R.id.tvDate);
                                        if (tvDate != null) {
                                            missingId = R.id.tvTo;
                                            MaterialTextView tvTo = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTo);
                                            if (tvTo != null) {
                                                // Passes the root twice, once as rootView and once
                                                // as clSubmitCheque.
                                                FragmentSubmitChequeBinding fragmentSubmitChequeBinding = new FragmentSubmitChequeBinding(constraintLayout, constraintLayout, componentContinue, textInputLayout, groupAccountOne, groupOne, guidelineEnd, guidelineStart, selectAccountLayout, tvChequeDate, tvDate, tvTo);
                                                int exitStep = flowCheck + 21;
                                                flowCounter = exitStep % 128;
                                                return fragmentSubmitChequeBinding;
                                            }
                                        }
                                    } else {
                                        missingId = R.id.tvChequeDate;
                                    }
                                }
                            }
                        }
                    } else {
                        missingId = R.id.groupOne;
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName returns the full package:type/entry
        // name of the id in missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        int seed = 1 - Color.blue(0);
        char[] data = {};
        Object[] decoded = new Object[1];
        // Color.blue(0) is 0, so seed is 1; the decoded text becomes the message prefix.
        decodeString(seed, data, decoded);
        // The message is the interned prefix followed by the missing id's resource name.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    static {
        // The counters start at 0 and 1, and cipherKey is fixed; decodeString depends on this key
        // being set before any call.
        NAME_BASE = 137;
        decodeCounter = 0;
        decodeCheck = 1;
        flowCounter = 0;
        flowCheck = 1;
        cipherKey = -5999129557395171443L;
    }

    // Builds a member name for reflective lookup from NAME_DELTAS.
    private static String buildName(int lengthSeed, short valueSeed, short positionSeed) {
        // Called from decodeString with (0, 0, -1), this gives value 67, position 3 and length 0.
        int value = 67 - (valueSeed * 4);
        int position = positionSeed + 4;
        int length = lengthSeed * 4;
        byte[] deltas = NAME_DELTAS;
        // The buffer length is 1 - 4 * lengthSeed, which is one byte when lengthSeed is 0.
        byte[] bytes = new byte[1 - length];
        int last = 0 - length;
        int cursor = -1;
        if (deltas == null) {
            value += position;
            cursor = -1;
        }
        while (true) {
            position++;
            cursor++;
            bytes[cursor] = (byte) value;
            // Stops once cursor reaches last. With lengthSeed 0, last is 0, so one byte is written
            // and deltas is never indexed.
            if (cursor == last) {
                // String(byte[], int) sets each char's high byte to the given value, which is 0
                // here.
                return new String(bytes, 0);
            }
            value += deltas[position];
        }
    }

    /**
     * The cast to T is erased, so the throwable is rethrown as-is without Java's checked-exception
     * rules requiring a throws clause. Callers write throw sneakyThrow(...) so flow analysis sees
     * an exit, but this method itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
