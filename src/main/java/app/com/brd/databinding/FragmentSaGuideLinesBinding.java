/*
 * Binds the views of the fragment_sa_guide_lines layout to typed fields. inflate builds the view
 * tree, bind looks up each required child by id and passes them to the private constructor, and
 * getRoot returns the top ConstraintLayout. Included layouts are wrapped through the bind methods
 * of their own binding classes. When a lookup fails, bind builds its exception message with
 * decode, which turns a slice of encodedChars into text through reflectively loaded per-character
 * methods and then fixed rotation, reversal and shift steps. methodName supplies names for those
 * method lookups, and sneakyThrow lets decode rethrow any failure without declaring it.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentSaGuideLinesBinding implements ViewBinding {
    // Source bytes for building reflective method names.
    private static final byte[] nameBytes = {};

    // Encoded character table that decode() reads from.
    private static char[] encodedChars = new char[]{};

    @NonNull
    public final CardView30r cardGuideLinesAccount;

    @NonNull
    public final CardView30r cardReferral;

    @NonNull
    public final ConstraintLayout compSignupHeader;

    /**
     * Binding for an included layout, built by ComponentContinueBlackBinding.bind from the child
     * whose id is component_continue. Views inside that layout are reached through this object,
     * not through fields of this class.
     */
    @NonNull
    public final ComponentContinueBlackBinding componentContinue;

    @NonNull
    public final SaHeaderMainLayoutBinding componentTopHeader;

    /**
     * The six conditionN fields and sureCondition1 each wrap a separate included view with
     * ComponentIconWithTextBinding. They share one layout type but hold distinct view instances.
     */
    @NonNull
    public final ComponentIconWithTextBinding condition1;

    @NonNull
    public final ComponentIconWithTextBinding condition2;

    @NonNull
    public final ComponentIconWithTextBinding condition3;

    @NonNull
    public final ComponentIconWithTextBinding condition4;

    @NonNull
    public final ComponentIconWithTextBinding condition5;

    @NonNull
    public final ComponentIconWithTextBinding condition6;

    @NonNull
    public final TextInputEditText etReferral;

    @NonNull
    public final ScrollView flowMakeSure;

    /**
     * ConstraintLayout guidelines are looked up like the other children, so removing either one
     * from the layout makes bind fail with the missing-view exception.
     */
    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final AppCompatImageView ivScanQr;

    @NonNull
    public final LinearLayoutCompat layoutOptions;

    @NonNull
    public final TextInputLayout referralIl;

    @NonNull
    public final ComponentIconWithTextBinding sureCondition1;

    @NonNull
    public final TextView tvConditionsInfo;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvMakeSure;

    @NonNull
    public final TextView tvReferral;

    @NonNull
    public final AppCompatTextView tvReferralInfo;

    @NonNull
    public final TextView tvTerms;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null. It only stores references and does no lookups of its own.
     */
    private FragmentSaGuideLinesBinding(@NonNull ConstraintLayout rootView,
        @NonNull CardView30r cardGuideLinesAccount, @NonNull CardView30r cardReferral,
        @NonNull ConstraintLayout compSignupHeader, @NonNull ComponentContinueBlackBinding componentContinue,
        @NonNull SaHeaderMainLayoutBinding componentTopHeader,
        @NonNull ComponentIconWithTextBinding condition1,
        @NonNull ComponentIconWithTextBinding condition2,
        @NonNull ComponentIconWithTextBinding condition3,
        @NonNull ComponentIconWithTextBinding condition4,
        @NonNull ComponentIconWithTextBinding condition5,
        @NonNull ComponentIconWithTextBinding condition6,
        @NonNull TextInputEditText etReferral, @NonNull ScrollView flowMakeSure,
        @NonNull Guideline glEnd, @NonNull Guideline glStart,
        @NonNull AppCompatImageView ivScanQr,
        @NonNull LinearLayoutCompat layoutOptions,
        @NonNull TextInputLayout referralIl,
        @NonNull ComponentIconWithTextBinding sureCondition1,
        @NonNull TextView tvConditionsInfo, @NonNull TextView tvHeading, @NonNull TextView tvMakeSure,
        @NonNull TextView tvReferral, @NonNull AppCompatTextView tvReferralInfo,
        @NonNull TextView tvTerms) {
        this.rootView = rootView;
        this.cardGuideLinesAccount = cardGuideLinesAccount;
        this.cardReferral = cardReferral;
        this.compSignupHeader = compSignupHeader;
        this.componentContinue = componentContinue;
        this.componentTopHeader = componentTopHeader;
        this.condition1 = condition1;
        this.condition2 = condition2;
        this.condition3 = condition3;
        this.condition4 = condition4;
        this.condition5 = condition5;
        this.condition6 = condition6;
        this.etReferral = etReferral;
        this.flowMakeSure = flowMakeSure;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.ivScanQr = ivScanQr;
        this.layoutOptions = layoutOptions;
        this.referralIl = referralIl;
        this.sureCondition1 = sureCondition1;
        this.tvConditionsInfo = tvConditionsInfo;
        this.tvHeading = tvHeading;
        this.tvMakeSure = tvMakeSure;
        this.tvReferral = tvReferral;
        this.tvReferralInfo = tvReferralInfo;
        this.tvTerms = tvTerms;
    }

    /**
     * Returns the view that bind received, cast to ConstraintLayout, so it is the outermost view
     * of the bound layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Set once in the constructor and never reassigned, so getRoot always returns the view this
     * binding was built from.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static FragmentSaGuideLinesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root is not attached and gets no layout params derived from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentSaGuideLinesBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. The parent is passed so the inflater can create
        // layout params for the root, and attaching is done by hand below, so that root stays the
        // inflated view rather than the parent.
        View root = layoutInflater.inflate(R.layout.fragment_sa_guide_lines, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    // Decodes a string from the encoded character table into out[0].
    private static void decode(int[] params, byte[] mask, boolean reverse, Object[] out) {
        // params holds offset, length, shift and rotation in that order, and the result goes into
        // out[0] instead of being returned. The passes run in a fixed order: map the whole table,
        // take the slice, apply the optional mask pass, rotate, reverse, then shift.
        try {
            // The index lives in a shared object rather than a local int because the mask pass
            // hands this object to a reflected method, which receives it as both arguments.
            IntHolder2 cursor = new IntHolder2();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable error;
            // Each failure inside this labeled block sets error and breaks out. Normal completion
            // returns from inside the block, so the code after it runs only on failure.
            decoding: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    int position = 0;
                    while (position < sourceLength) {
                        char current = source[position];
                        char result;
                        try {
                            Object[] args = {(int) current};
                            // The cache is checked first, and loadMethod runs only when
                            // cachedMethod returns null. The method is invoked as static with one
                            // int and returns a Character that replaces the source char at the
                            // same position.
                            Object method = MethodLookup.cachedMethod(848394456);
                            if (method == null) {
                                int first = 78 - Drawable.resolveOpacity(0, 0);
                                int second = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                                char third = (char) (10755 - android.os.Process.getGidForName(""));
                                byte start = (byte) -1;
                                byte seed = (byte) (start + 3);
                                method = MethodLookup.loadMethod(first, second, third, -1929568954, false,
                                        methodName(start, seed, (byte) (seed - 2)), new Class[]{int.class});
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        mapped[position] = result;
                        position++;
                    }
                    // After the loop, source points to the mapped copy. encodedChars itself is not
                    // written to.
                    source = mapped;
                }
                char[] chars = new char[length];
                // Copies length chars starting at offset. If offset plus length runs past the
                // array, arraycopy throws IndexOutOfBoundsException, which the outer handler
                // catches and rethrows.
                System.arraycopy(source, offset, chars, 0, length);
                // When a mask is given it must be at least length long. A 1 selects one transform
                // and any other value selects the second. Both receive the current char and the
                // previous output char, so each result depends on the one before it, and the chain
                // starts from '\0'.
                if (mask != null) {
                    char[] unmasked = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < length) {
                        // Each branch writes to the same position in unmasked, so the mask only
                        // chooses which transform fills that slot.
                        if (mask[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.cachedMethod(-712647920);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int first = 484 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    int second = 5 - TextUtils.indexOf("", '0');
                                    char third = (char) (33512 - (ViewConfiguration.getTouchSlop() >> 8));
                                    byte start = (byte) -1;
                                    byte seed = (byte) (start + 1);
                                    method = MethodLookup.loadMethod(first, second, third, 1810480782, false,
                                            methodName(start, seed, (byte) seed), new Class[]{int.class, int.class});
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            unmasked[position] = result;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.cachedMethod(2099920266);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = MethodLookup.loadMethod((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                            + 71, 5 - TextUtils.indexOf("", '0', 0, 0),
                                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 18001), -1018800108,
                                            false, "", new Class[]{int.class, int.class});
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            unmasked[position] = result;
                        }
                        // previous takes the transformed char, not the input char, so the chain
                        // runs over output values.
                        previous = unmasked[cursor.index];
                        try {
                            // Nothing in this loop increments cursor.index directly. This
                            // reflected call, which receives cursor as both arguments, is the only
                            // step that can move the loop forward.
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.cachedMethod(541561906);
                            if (method == null) {
                                int first = TextUtils.indexOf("", '0') + 461;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int second = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                char third = (char) (android.os.Process.getGidForName("") + 54380);
                                byte start = (byte) -1;
                                byte seed = (byte) -start;
                                method = MethodLookup.loadMethod(first, second, third, -1641287252, false,
                                        methodName(start, seed, (byte) (seed - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                    }
                    // From here on, chars holds the unmasked text and the sliced copy is dropped.
                    chars = unmasked;
                }
                // Rotates left by rotation. For example, with length 5 and rotation 2, "abcde"
                // gives split 3: copy[0..1] "ab" goes to the end and copy[2..4] "cde" goes to the
                // front, giving "cdeab". The code does not reduce rotation modulo length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Builds a reversed copy instead of swapping in place. With length 4, index 0
                // takes chars[3] and index 3 takes chars[0].
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from each char. For example, a shift of 3 turns 'd' (100)
                // into 'a' (97). A zero or negative shift leaves the chars unchanged.
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                // This line is the only normal exit. Every path that reaches the code below it has
                // left the block through a break with error set.
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // Throwing the cause when there is one lets the target's own exception reach the
            // caller.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw statement is never reached. It lets checked
            // throwables leave decode without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @NonNull
    public static FragmentSaGuideLinesBinding bind(@NonNull View view) {
        // id is updated before each lookup. When a lookup returns null, id still names the missing
        // view, and the error code after the nested ifs uses it.
        int id = R.id.cardGuideLinesAccount;
        // The cast assumes the layout declares this id on a CardView30r. A view of another type
        // fails with ClassCastException, not with the missing-view exception.
        CardView30r cardGuideLinesAccount = (CardView30r) ViewBindings.findChildViewById(view, R.id.cardGuideLinesAccount);
        // Lookups run in a fixed order and stop at the first missing view. The constructor is
        // reached only when all 25 children are found.
        if (cardGuideLinesAccount != null) {
            id = R.id.cardReferral;
            CardView30r cardReferral = (CardView30r) ViewBindings.findChildViewById(view, R.id.cardReferral);
            if (cardReferral != null) {
                id = R.id.comp_signup_header;
                ConstraintLayout compSignupHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.comp_signup_header);
                if (compSignupHeader != null) {
                    id = R.id.component_continue;
                    View componentContinueView = ViewBindings.findChildViewById(view, R.id.component_continue);
                    if (componentContinueView != null) {
                        // Included layouts are first found as plain Views and then wrapped by
                        // their own binding's bind, which runs its own lookups inside that subtree
                        // and can fail separately.
                        ComponentContinueBlackBinding componentContinue = ComponentContinueBlackBinding.bind(componentContinueView);
                        id = R.id.component_top_header;
                        View componentTopHeaderView = ViewBindings.findChildViewById(view, R.id.component_top_header);
                        if (componentTopHeaderView != null) {
                            SaHeaderMainLayoutBinding componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeaderView);
                            id = R.id.condition1;
                            View condition1View = ViewBindings.findChildViewById(view, R.id.condition1);
                            if (condition1View != null) {
                                ComponentIconWithTextBinding condition1 = ComponentIconWithTextBinding.bind(condition1View);
                                id = R.id.condition2;
                                View condition2View = ViewBindings.findChildViewById(view, R.id.condition2);
                                if (condition2View != null) {
                                    ComponentIconWithTextBinding condition2 = ComponentIconWithTextBinding.bind(condition2View);
                                    id = R.id.condition3;
                                    View condition3View = ViewBindings.findChildViewById(view, R.id.condition3);
                                    if (condition3View != null) {
                                        ComponentIconWithTextBinding condition3 = ComponentIconWithTextBinding.bind(condition3View);
                                        id = R.id.condition4;
                                        View condition4View = ViewBindings.findChildViewById(view, R.id.condition4);
                                        if (condition4View != null) {
                                            ComponentIconWithTextBinding condition4 = ComponentIconWithTextBinding.bind(condition4View);
                                            id = R.id.condition5;
                                            View condition5View = ViewBindings.findChildViewById(view, R.id.condition5);
                                            if (condition5View != null) {
                                                ComponentIconWithTextBinding condition5 = ComponentIconWithTextBinding.bind(condition5View);
                                                id = R.id.condition6;
                                                View condition6View = ViewBindings.findChildViewById(view, R.id.condition6);
                                                if (condition6View != null) {
                                                    ComponentIconWithTextBinding condition6 = ComponentIconWithTextBinding.bind(condition6View);
                                                    id = R.id.etReferral;
                                                    TextInputEditText etReferral = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etReferral);
                                                    if (etReferral != null) {
                                                        id = R.id.flowMakeSure;
                                                        ScrollView flowMakeSure = (ScrollView) ViewBindings.findChildViewById(view, R.id.flowMakeSure);
                                                        if (flowMakeSure != null) {
                                                            id = R.id.glEnd;
                                                            Guideline glEnd = (Guideline) ViewBindings.findChildViewById(view, R.id.glEnd);
                                                            if (glEnd != null) {
                                                                id = R.id.glStart;
                                                                Guideline glStart = (Guideline) ViewBindings.findChildViewById(view, R.id.glStart);
                                                                if (glStart != null) {
                                                                    id = R.id.ivScanQr;
                                                                    AppCompatImageView ivScanQr = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivScanQr);
                                                                    if (ivScanQr != null) {
                                                                        id = R.id.layoutOptions;
                                                                        LinearLayoutCompat layoutOptions = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layoutOptions);
                                                                        if (layoutOptions != null) {
                                                                            id = R.id.referral_il;
                                                                            TextInputLayout referralIl = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.referral_il);
                                                                            if (referralIl != null) {
                                                                                id = R.id.sureCondition1;
                                                                                View sureCondition1View = ViewBindings.findChildViewById(view, R.id.sureCondition1);
                                                                                if (sureCondition1View != null) {
                                                                                    // sureCondition1 is wrapped the same way as the
                                                                                    // conditionN children, with its own instance of the
                                                                                    // icon-with-text binding.
                                                                                    ComponentIconWithTextBinding sureCondition1 = ComponentIconWithTextBinding.bind(sureCondition1View);
                                                                                    id = R.id.tvConditionsInfo;
                                                                                    TextView tvConditionsInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tvConditionsInfo);
                                                                                    if (tvConditionsInfo != null) {
                                                                                        id = R.id.tvHeading;
                                                                                        TextView tvHeading = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeading);
                                                                                        if (tvHeading != null) {
                                                                                            id = R.id.tvMakeSure;
                                                                                            TextView tvMakeSure = (TextView) ViewBindings.findChildViewById(view, R.id.tvMakeSure);
                                                                                            if (tvMakeSure != null) {
                                                                                                id = R.id.tvReferral;
                                                                                                TextView tvReferral = (TextView) ViewBindings.findChildViewById(view, R.id.tvReferral);
                                                                                                if (tvReferral != null) {
                                                                                                    id = R.id.tvReferralInfo;
                                                                                                    AppCompatTextView tvReferralInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvReferralInfo);
                                                                                                    if (tvReferralInfo != null) {
                                                                                                        id = R.id.tvTerms;
                                                                                                        TextView tvTerms = (TextView) ViewBindings.findChildViewById(view, R.id.tvTerms);
                                                                                                        if (tvTerms != null) {
                                                                                                            // The root is cast to ConstraintLayout, so bind
                                                                                                            // accepts only a ConstraintLayout that holds all
                                                                                                            // these ids, such as the root of this layout.
                                                                                                            return new FragmentSaGuideLinesBinding((ConstraintLayout) view, cardGuideLinesAccount, cardReferral, compSignupHeader, componentContinue, componentTopHeader, condition1, condition2, condition3, condition4, condition5, condition6, etReferral, flowMakeSure, glEnd, glStart, ivScanQr, layoutOptions, referralIl, sureCondition1, tvConditionsInfo, tvHeading, tvMakeSure, tvReferral, tvReferralInfo, tvTerms);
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
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id, which is
        // appended to the decoded prefix.
        String resourceIdName = view.getResources().getResourceName(id);
        int[] params = {};
        byte[] mask = {};
        Object[] out = new Object[1];
        // The prefix is produced at failure time through decode. Successful binds never reach this
        // line.
        decode(params, mask, false, out);
        // intern returns the pooled copy of the decoded text before concat. The exception is
        // unchecked, so callers of bind and inflate get a NullPointerException that names the
        // missing view.
        throw new NullPointerException(((String) out[0]).intern().concat(resourceIdName));
    }

    // Builds a method name from nameBytes for reflective lookup.
    private static String methodName(int start, byte seed, int count) {
        // position starts one below the first index read, because it is incremented before each
        // write and read. With start -1, the first byte read from the table is at index 4.
        int position = start + 4;
        // Each unit of count adds three characters. A count of 0 gives a one-character name, and a
        // count of 2 gives seven.
        int length = count * 3 + 1;
        // The first output byte is seed times 2 plus 102. For example, seed 0 starts at 102 and
        // seed 2 starts at 106.
        int value = seed * 2 + 102;
        byte[] source = nameBytes;
        byte[] result = new byte[length];
        int index;
        // With no table, the starting value is raised by length before the first write.
        if (source == null) {
            value += length;
            index = 0;
        } else {
            index = 0;
        }
        // Each pass writes the running value and then adds the next table byte. For example, with
        // start -1, seed 2 and count 1: length is 4 and value starts at 106. The loop writes 106,
        // adds byte 4, writes, adds byte 5, writes, adds byte 6, writes, and returns. Overflow
        // wraps through the byte cast.
        while (true) {
            position++;
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                // The two-argument String constructor with hibyte 0 maps each byte to a char from
                // 0 to 255, treating the byte as unsigned.
                return new String(result, 0);
            }
            value += source[position];
            index = next;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, leaves through
        // this method unchanged. It never returns. The RuntimeException return type lets callers
        // write throw sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
