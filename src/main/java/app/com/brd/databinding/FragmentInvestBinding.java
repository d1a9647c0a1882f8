/*
 * Binds the views of the invest fragment layout to typed fields and creates the binding object for
 * that layout. The inflate overloads inflate the fragment_invest layout without attaching it,
 * optionally add it to the parent by hand, then call bind. bind looks up each child view by id in
 * a fixed order, wraps the included layouts in their own bindings, and builds the holder only when
 * every view is found. On the first missing view it builds a message from text made by decode,
 * followed by the resource name, and throws NullPointerException. Every method also updates the
 * static counters modulo 128; these counters are shared by all instances and threads.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import reflect.CharCursor;
import reflect.MethodLookup;

public final class FragmentInvestBinding implements ViewBinding {
    /**
     * Byte source that decodeName reads by index, walking forward from its start argument.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * decode updates decodeCounter and decodeState once per character and once per call, so each
     * stays in 0..127 after its first write.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * flowCounter and flowState are written by bind, inflate, getRoot and rootLayout, each time as
     * the other counter plus a constant, modulo 128.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * cipherLong, cipherInt and cipherChar are each XORed with the same 64-bit mask and then
     * folded into every output character in decode.
     */
    private static long cipherLong;
    private static int cipherInt;
    private static char cipherChar;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clFund;

    @NonNull
    public final ComponentContinueButtonNoMarginsBinding compContinue;

    @NonNull
    public final Group groupAccountOne;

    @NonNull
    public final Group groupAccountTwo;

    @NonNull
    public final Group groupAccountTwoCondition;

    @NonNull
    public final ImageView ivTypeShadow;

    @NonNull
    public final LinearLayoutCompat llText;

    /**
     * payFrom, payTo and the two account-selection fields wrap included layouts from the shared
     * module; the two selection fields share one binding type but wrap different included views.
     */
    @NonNull
    public final LayoutTextPayFromBinding payFrom;

    @NonNull
    public final LayoutTextPayToBinding payTo;

    @NonNull
    public final LayoutAccountSelectionNewBinding selectPayFromAccount;

    @NonNull
    public final LayoutAccountSelectionNewBinding selectPayToAccountLayout;

    @NonNull
    public final TextView tvSchemeName;

    @NonNull
    public final TextView tvSchemeTitle;

    @NonNull
    public final TextView tvTermsAndCondition;

    static {
        // Gives the counters their starting values before any method runs.
        NAME_SEED = 254;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        cipherLong = -8210374578747281208L;
        cipherInt = -1873447299;
        cipherChar = '\u767d';
    }

    /**
     * Private, so instances come only from bind, which calls it only after every lookup succeeds;
     * that is why every field can be marked non-null.
     */
    private FragmentInvestBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFund, @NonNull ComponentContinueButtonNoMarginsBinding compContinue, @NonNull Group groupAccountOne, @NonNull Group groupAccountTwo, @NonNull Group groupAccountTwoCondition, @NonNull ImageView ivTypeShadow, @NonNull LinearLayoutCompat llText, @NonNull LayoutTextPayFromBinding payFrom, @NonNull LayoutTextPayToBinding payTo, @NonNull LayoutAccountSelectionNewBinding selectPayFromAccount, @NonNull LayoutAccountSelectionNewBinding selectPayToAccountLayout, @NonNull TextView tvSchemeName, @NonNull TextView tvSchemeTitle, @NonNull TextView tvTermsAndCondition) {
        this.rootView = rootView;
        this.clFund = clFund;
        this.compContinue = compContinue;
        this.groupAccountOne = groupAccountOne;
        this.groupAccountTwo = groupAccountTwo;
        this.groupAccountTwoCondition = groupAccountTwoCondition;
        this.ivTypeShadow = ivTypeShadow;
        this.llText = llText;
        this.payFrom = payFrom;
        this.payTo = payTo;
        this.selectPayFromAccount = selectPayFromAccount;
        this.selectPayToAccountLayout = selectPayToAccountLayout;
        this.tvSchemeName = tvSchemeName;
        this.tvSchemeTitle = tvSchemeTitle;
        this.tvTermsAndCondition = tvTermsAndCondition;
    }

    // Decodes an encoded char sequence with reflectively resolved helpers and stores the result in out[0].
    private static void decode(char[] key, char[] encoded, char seed, int shift, char[] table, Object[] out) {
        try {
            // The cursor carries the loop index, and a value, between this loop and the helper
            // methods loaded by reflection, which all receive it.
            CharCursor cursor = new CharCursor();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // Works on copies, so the caller's key and table arrays are left unchanged by the
            // edits below.
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The seed and shift change the copies before the loop, so the same arrays give
            // different output for a different seed or shift.
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int length = encoded.length;
            char[] result = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                // Updates decodeState once per character; the value is only stored, not used,
                // inside the loop.
                int step = decodeCounter + 123;
                decodeState = step % 128;
                // zero and minusOne become the byte arguments decodeName uses to build the lookup
                // names for the helpers.
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                int tableIndex;
                int keyIndex;
                try {
                    // The helper is fetched from the cache by id; only on a miss is it loaded with
                    // arguments computed from platform calls.
                    Object first = MethodLookup.cached(-616750766);
                    if (first == null) {
                        first = MethodLookup.load(361 - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getTapTimeout() >> 16) + 6,
                                (char) (View.combineMeasuredStates(0, 0) + 48927), 1699824844, false,
                                decodeName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class});
                    }
                    // The first helper returns an index into tableCopy, and the second returns an
                    // index into keyCopy; both read the shared cursor.
                    tableIndex = (Integer) ((Method) first).invoke(null, new Object[]{cursor});
                    Object second = MethodLookup.cached(-2127209001);
                    if (second == null) {
                        second = MethodLookup.load(60 - KeyEvent.keyCodeFromString(""),
                                6 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (char) ((android.os.Process.myTid() >> 22) + 43249), 1062811721, false, "",
                                new Class[]{Object.class});
                    }
                    keyIndex = (Integer) ((Method) second).invoke(null, new Object[]{cursor});
                } catch (Throwable th) {
                    // Reflection wraps a helper's exception in InvocationTargetException, so the
                    // cause is thrown instead, letting the helper's own error reach the outer
                    // catch.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Key characters are taken in turns of four using the loop index; for example,
                // index 5 reads keyCopy[1].
                int scaledKey = keyCopy[cursor.index % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try {
                    Object third = MethodLookup.cached(1900689338);
                    if (third == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        third = MethodLookup.load(373 - TextUtils.indexOf("", '0'),
                                (ViewConfiguration.getTapTimeout() >> 16) + 6,
                                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 58976),
                                -819572188, false, decodeName(zero, minusOne, (byte) (minusOne & 0xe)),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) third).invoke(null, new Object[]{cursor, scaledKey, (int) tableChar});
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int scaledIndexedKey = keyCopy[keyIndex] * 32718;
                char indexedTableChar = tableCopy[tableIndex];
                char mixed;
                try {
                    Object fourth = MethodLookup.cached(622277679);
                    if (fourth == null) {
                        fourth = MethodLookup.load(-16776768 - Color.rgb(0, 0, 0),
                                View.combineMeasuredStates(0, 0) + 6, (char) (Color.green(0) + 59491), -1686416975,
                                false, decodeName(zero, minusOne, (byte) (minusOne & 0xd)),
                                new Class[]{int.class, int.class});
                    }
                    // The fourth helper folds a key character and a table character into one char.
                    // That char is written back into tableCopy, so each step changes the table
                    // seen by later steps and the characters must be processed in order.
                    mixed = (Character) ((Method) fourth).invoke(null, new Object[]{scaledIndexedKey, (int) indexedTableChar});
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                tableCopy[keyIndex] = mixed;
                // The key slot takes the cursor's current value, and that new key character is the
                // one XORed into the output just below.
                keyCopy[keyIndex] = cursor.value;
                int position = cursor.index;
                char encodedChar = encoded[cursor.index];
                // Each output character is the new key character XOR the input character XOR the
                // three masked static values, cut to its low 16 bits by the char cast.
                result[position] = (char) (int) (keyCopy[keyIndex] ^ encodedChar
                        ^ (cipherLong ^ 0x44faa26c9055767dL)
                        ^ (int) (cipherInt ^ 0x44faa26c9055767dL)
                        ^ (char) (int) (cipherChar ^ 0x44faa26c9055767dL));
                cursor.index++;
            }
            String decoded = new String(result);
            // Updates decodeCounter once per call, after all characters are done.
            int step = decodeState + 1;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // The method returns void, so the result goes back through the one-element out array.
            out[0] = decoded;
        } catch (Throwable th) {
            // Any failure, including a checked Throwable from reflection, is rethrown unchanged
            // through rethrow without a throws clause.
            throw rethrow(th);
        }
    }

    @NonNull
    public static FragmentInvestBinding bind(@NonNull View view) {
        int missingId = R.id.clFund;
        ConstraintLayout clFund = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clFund);
        if (clFund != null) {
            missingId = R.id.compContinue;
            View compContinueView = ViewBindings.findChildViewById(view, R.id.compContinue);
            if (compContinueView != null) {
                ComponentContinueButtonNoMarginsBinding compContinue = ComponentContinueButtonNoMarginsBinding.bind(compContinueView);
                missingId = R.id.groupAccountOne;
                Group groupAccountOne = (Group) ViewBindings.findChildViewById(view, R.id.groupAccountOne);
                if (groupAccountOne != null) {
                    missingId = R.id.groupAccountTwo;
                    Group groupAccountTwo = (Group) ViewBindings.findChildViewById(view, R.id.groupAccountTwo);
                    if (groupAccountTwo != null) {
                        missingId = R.id.groupAccountTwoCondition;
                        Group groupAccountTwoCondition = (Group) ViewBindings.findChildViewById(view, R.id.groupAccountTwoCondition);
                        if (groupAccountTwoCondition != null) {
                            missingId = R.id.ivTypeShadow;
                            ImageView ivTypeShadow = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTypeShadow);
                            if (ivTypeShadow != null) {
                                missingId = R.id.llText;
                                LinearLayoutCompat llText = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llText);
                                if (llText != null) {
                                    // Updates the shared flow counter, modulo 128, before the
                                    // pay_from lookup.
                                    int state = flowState + 107;
                                    flowCounter = state % 128;
                                    if (state % 2 != 0) {
                                        ViewBindings.findChildViewById(view, R.id.pay_from);
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                    View payFromView = ViewBindings.findChildViewById(view, R.id.pay_from);
                                    if (payFromView != null) {
                                        // Only a found pay_from view reaches the shared layout's
                                        // bind.
                                        LayoutTextPayFromBinding payFrom = LayoutTextPayFromBinding.bind(payFromView);
                                        missingId = R.id.pay_to;
                                        View payToView = ViewBindings.findChildViewById(view, R.id.pay_to);
                                        if (payToView != null) {
                                            LayoutTextPayToBinding payTo = LayoutTextPayToBinding.bind(payToView);
                                            missingId = R.id.selectPayFromAccount;
                                            View selectPayFromAccountView = ViewBindings.findChildViewById(view, R.id.selectPayFromAccount);
                                            if (selectPayFromAccountView != null) {
                                                LayoutAccountSelectionNewBinding selectPayFromAccount = LayoutAccountSelectionNewBinding.bind(selectPayFromAccountView);
                                                missingId = R.id.selectPayToAccountLayout;
                                                View selectPayToAccountLayoutView = ViewBindings.findChildViewById(view, R.id.selectPayToAccountLayout);
                                                if (selectPayToAccountLayoutView != null) {
                                                    LayoutAccountSelectionNewBinding selectPayToAccountLayout = LayoutAccountSelectionNewBinding.bind(selectPayToAccountLayoutView);
                                                    missingId = R.id.tvSchemeName;
                                                    TextView tvSchemeName = (TextView) ViewBindings.findChildViewById(view, R.id.tvSchemeName);
                                                    if (tvSchemeName != null) {
                                                        missingId = R.id.tvSchemeTitle;
                                                        TextView tvSchemeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvSchemeTitle);
                                                        if (tvSchemeTitle != null) {
                                                            // Another counter update between the title lookup
                                                            // and the terms lookup; it does not affect which
                                                            // views are bound.
                                                            int titleState = flowState + 43;
                                                            flowCounter = titleState % 128;
                                                            missingId = R.id.tvTermsAndCondition;
                                                            TextView tvTermsAndCondition = (TextView) ViewBindings.findChildViewById(view, R.id.tvTermsAndCondition);
                                                            if (tvTermsAndCondition != null) {
                                                                // The root is the view passed in, so bind needs a
                                                                // ConstraintLayout, or this cast throws
                                                                // ClassCastException.
                                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                                FragmentInvestBinding binding = new FragmentInvestBinding(rootView, clFund, compContinue, groupAccountOne, groupAccountTwo, groupAccountTwoCondition, ivTypeShadow, llText, payFrom, payTo, selectPayFromAccount, selectPayToAccountLayout, tvSchemeName, tvSchemeTitle, tvTermsAndCondition);
                                                                // The counter is updated after construction and
                                                                // before the binding is returned.
                                                                int resultState = flowCounter + 65;
                                                                flowState = resultState % 128;
                                                                return binding;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // pay_from sets missingId only on failure, because until
                                        // now missingId still holds the llText id.
                                        missingId = R.id.pay_from;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name and throws
        // Resources.NotFoundException if the id is unknown.
        String resourceName = view.getResources().getResourceName(missingId);
        char[] key = {};
        char[] encoded = {};
        // seed and shift are computed from platform calls and passed to decode with the key, input
        // and table arrays.
        char seed = (char) (58460 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        float maxVolume = AudioTrack.getMaxVolume();
        int shift = (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) - 312465408;
        char[] table = {};
        Object[] decoded = new Object[1];
        decode(key, encoded, seed, shift, table, decoded);
        // The message is the decoded text followed by the missing view's resource name; intern
        // returns the pooled copy of the decoded text.
        throw new NullPointerException(((String) decoded[0]).intern().concat(resourceName));
    }

    @NonNull
    public static FragmentInvestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int state = flowState + 7;
        flowCounter = state % 128;
        return inflate(layoutInflater, null, state % 2 != 0);
    }

    @NonNull
    public static FragmentInvestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int state = flowCounter + 93;
        flowState = state % 128;
        // Inflates with attach set to false so the call returns the layout root rather than the
        // parent; the root is then added by hand when requested, and bind always receives the
        // fragment's own root.
        View inflate = layoutInflater.inflate(R.layout.fragment_invest, viewGroup, false);
        if (attachToParent) {
            int attachState = flowState + 49;
            flowCounter = attachState % 128;
            if (attachState % 2 != 0) {
                viewGroup.addView(inflate);
                throw null;
            }
            viewGroup.addView(inflate);
        }
        // bind throws NullPointerException if the inflated layout lacks any expected child.
        FragmentInvestBinding bind = bind(inflate);
        int resultState = flowCounter + 119;
        flowState = resultState % 128;
        if (resultState % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bind;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        int state = flowCounter + 43;
        flowState = state % 128;
        ConstraintLayout root = rootLayout();
        int resultState = flowCounter + 11;
        flowState = resultState % 128;
        return root;
    }

    @NonNull
    public final ConstraintLayout rootLayout() {
        int state = flowCounter + 75;
        flowState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return this.rootView;
    }

    // Builds a short string from NAME_BYTES, used as a reflective lookup name.
    private static String decodeName(int count, byte start, short base) {
        // The output has count * 2 + 1 bytes. The first byte is 122 - base * 4, and each later
        // byte subtracts the next data byte, with reading starting at index start + 5. For
        // example, count 2 gives 5 bytes and reads data[start + 5] through data[start + 8]; count
        // 0 gives one byte and reads nothing.
        int index = start + 4;
        int value = 122 - base * 4;
        byte[] data = NAME_BYTES;
        int length = count * 2 + 1;
        byte[] bytes = new byte[length];
        int position;
        // Only when the source array is null does the first value also drop by the output length.
        if (data == null) {
            position = 0;
            value += -length;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            if (++position == length) {
                // This String constructor uses 0 as the high byte, so each byte becomes a char in
                // the range 0 to 255.
                return new String(bytes, 0);
            }
            value += -data[index];
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of generic erasure, the cast is unchecked and the original throwable is thrown
        // as it is. The RuntimeException return type lets callers write throw rethrow(th), which
        // satisfies the compiler.
        throw (T) thrown;
    }
}
