/*
 * Binds the child views of the fragment_confirm_cheque_book_details layout to typed fields so
 * callers reach them without their own lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind finds each required child by ID in a fixed order, wraps the
 * continue-button child in its own binding, and passes everything to the private constructor. If
 * any lookup returns null, bind stops at that ID and throws a NullPointerException whose text
 * comes from decode, which is backed by lookupName and sneakyThrow.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import runtime.MethodLookup;

/**
 * Holds one final reference per bound child; the root ScrollView appears twice, as the private
 * rootView behind getRoot and as the public clRoot, because bind casts the same root view for
 * both.
 */
public final class FragmentConfirmChequeBookDetailsBinding implements ViewBinding {
    /**
     * Byte source read by lookupName, where each loop step after the first subtracts the next byte
     * here from a running value.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Not final; decode reads it twice, once XORed with a constant to seed CharPermuter.permute
     * and once as the third argument to the resolved per-character method.
     */
    private static long decodeKey = -5340566814830623835L;

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final Guideline bottomGuidelineInternal;

    @NonNull
    public final MaterialButton btnChange;

    @NonNull
    public final CardView20r cardDetails;

    @NonNull
    public final ScrollView clRoot;

    @NonNull
    public final ComponentContinueButtonBinding componentContinue;

    @NonNull
    public final ImageView cvAmountCardShadow;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline endGuidelineInternal;

    @NonNull
    public final TextView labelCharges;

    @NonNull
    public final TextView labelDate;

    @NonNull
    public final TextView labelDeliveryAddress;

    @NonNull
    public final TextView labelLeaves;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline startGuidelineInternal;

    @NonNull
    public final TextView textCharges;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textDeliveryAddress;

    @NonNull
    public final TextView textNumberOfLeaves;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final View viewBackground;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null as annotated.
     */
    private FragmentConfirmChequeBookDetailsBinding(@NonNull ScrollView rootView,
            @NonNull Guideline bottomGuideline, @NonNull Guideline bottomGuidelineInternal,
            @NonNull MaterialButton btnChange, @NonNull CardView20r cardDetails,
            @NonNull ScrollView clRoot, @NonNull ComponentContinueButtonBinding componentContinue,
            @NonNull ImageView cvAmountCardShadow, @NonNull Guideline endGuideline,
            @NonNull Guideline endGuidelineInternal, @NonNull TextView labelCharges,
            @NonNull TextView labelDate, @NonNull TextView labelDeliveryAddress,
            @NonNull TextView labelLeaves, @NonNull Guideline startGuideline,
            @NonNull Guideline startGuidelineInternal, @NonNull TextView textCharges,
            @NonNull TextView textDate, @NonNull TextView textDeliveryAddress,
            @NonNull TextView textNumberOfLeaves, @NonNull Guideline topGuideline,
            @NonNull View viewBackground) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.bottomGuidelineInternal = bottomGuidelineInternal;
        this.btnChange = btnChange;
        this.cardDetails = cardDetails;
        this.clRoot = clRoot;
        this.componentContinue = componentContinue;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.endGuideline = endGuideline;
        this.endGuidelineInternal = endGuidelineInternal;
        this.labelCharges = labelCharges;
        this.labelDate = labelDate;
        this.labelDeliveryAddress = labelDeliveryAddress;
        this.labelLeaves = labelLeaves;
        this.startGuideline = startGuideline;
        this.startGuidelineInternal = startGuidelineInternal;
        this.textCharges = textCharges;
        this.textDate = textDate;
        this.textDeliveryAddress = textDeliveryAddress;
        this.textNumberOfLeaves = textNumberOfLeaves;
        this.topGuideline = topGuideline;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView object that clRoot holds.
        return rootView;
    }

    // Decodes an obfuscated string into out[0] through reflectively resolved helpers.
    private static void decode(int count, char[] chars, Object[] out) {
        try {
            CharPermuter state = new CharPermuter();
            // The first four decoded characters act as a rolling key: the loop starts at index 4,
            // so they are never rewritten, and they are dropped from the result at the end.
            char[] decoded = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, chars, count);
            state.index = 4;
            while (state.index < decoded.length) {
                // relativeIndex counts from zero at the first character that ends up in the
                // output.
                state.relativeIndex = state.index - 4;
                int position = state.index;
                // Each character is XORed with one of the four key characters in turn; for
                // example, position 6 pairs with position 2 and position 9 with position 1. The
                // resolved method then finishes the step.
                long mixed = decoded[state.index] ^ decoded[state.index % 4];
                long relative = state.relativeIndex;
                long key = decodeKey;
                try {
                    Object[] charArgs = {mixed, relative, key};
                    // When MethodLookup.cached yields null for this ID, the method is resolved
                    // below from values computed by platform calls, with a name built by
                    // lookupName.
                    Object charMethod = MethodLookup.cached(-212998403);
                    if (charMethod == null) {
                        int first = 106 - View.combineMeasuredStates(0, 0);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        // second is 5 plus the sign of the process CPU time, so it is 6 once any
                        // CPU time has been recorded.
                        int second = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 5;
                        char third = (char) (53833 - AndroidCharacter.getMirror('0'));
                        charMethod = MethodLookup.resolve(first, second, third, 1294041955, false,
                                lookupName((short) 0, (short) 0, (byte) 0),
                                new Class[]{long.class, long.class, long.class});
                    }
                    // The invoked method returns a boxed Character, which replaces the character
                    // at the saved position. position is captured before the step call because
                    // that call receives state.
                    char decodedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                    decoded[position] = decodedChar;

                    // Nothing in this loop increments state.index itself, so the loop progresses
                    // only through the step method, which receives state as both of its arguments.
                    Object[] stepArgs = {state, state};
                    Object stepMethod = MethodLookup.cached(1863778244);
                    if (stepMethod == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        stepMethod = MethodLookup.resolve(60
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (ViewConfiguration.getTouchSlop() >> 8) + 6,
                                (char) (43248 - ImageFormat.getBitsPerPixel(0)), -780494246, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable e) {
                    // Reflection wraps a callee's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the original error. A throwable without a
                    // cause propagates as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Skips the four key characters, so the string is four shorter than the decoded array.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw is never reached. It only tells Java
            // that the branch ends, and it lets checked throwables leave decode without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    @NonNull
    public static FragmentConfirmChequeBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmChequeBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only supplies layout params during inflation; attachment is
        // done explicitly below. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_confirm_cheque_book_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmChequeBookDetailsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the ID of the
        // first view that was not found.
        int id;
        // Every failed lookup breaks out of this block to the error path below; the return inside
        // the block runs only when all lookups succeed.
        missingId: {
            id = R.id.bottom_guideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.bottom_guideline_internal;
            Guideline bottomGuidelineInternal = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuidelineInternal == null) {
                break missingId;
            }

            id = R.id.btn_change;
            MaterialButton btnChange = ViewBindings.findChildViewById(rootView, id);
            if (btnChange == null) {
                break missingId;
            }

            id = R.id.card_details;
            CardView20r cardDetails = ViewBindings.findChildViewById(rootView, id);
            if (cardDetails == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a ScrollView fails here
            // with ClassCastException instead of the missing-view error.
            ScrollView clRoot = (ScrollView) rootView;

            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue == null) {
                break missingId;
            }
            // The continue component's view is bound by its own binding class, and that binding,
            // not the raw view, is what gets stored.
            ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

            id = R.id.cvAmountCardShadow;
            ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
            if (cvAmountCardShadow == null) {
                break missingId;
            }

            id = R.id.end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.end_guideline_internal;
            Guideline endGuidelineInternal = ViewBindings.findChildViewById(rootView, id);
            if (endGuidelineInternal == null) {
                break missingId;
            }

            id = R.id.label_charges;
            TextView labelCharges = ViewBindings.findChildViewById(rootView, id);
            if (labelCharges == null) {
                break missingId;
            }

            id = R.id.label_date;
            TextView labelDate = ViewBindings.findChildViewById(rootView, id);
            if (labelDate == null) {
                break missingId;
            }

            id = R.id.label_delivery_address;
            TextView labelDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (labelDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.label_leaves;
            TextView labelLeaves = ViewBindings.findChildViewById(rootView, id);
            if (labelLeaves == null) {
                break missingId;
            }

            id = R.id.start_guideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.start_guideline_internal;
            Guideline startGuidelineInternal = ViewBindings.findChildViewById(rootView, id);
            if (startGuidelineInternal == null) {
                break missingId;
            }

            id = R.id.text_charges;
            TextView textCharges = ViewBindings.findChildViewById(rootView, id);
            if (textCharges == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_delivery_address;
            TextView textDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (textDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.text_number_of_leaves;
            TextView textNumberOfLeaves = ViewBindings.findChildViewById(rootView, id);
            if (textNumberOfLeaves == null) {
                break missingId;
            }

            id = R.id.top_guideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.view_background;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            // The root is cast a second time here, so rootView and clRoot refer to the same
            // object.
            return new FragmentConfirmChequeBookDetailsBinding((ScrollView) rootView, bottomGuideline,
                    bottomGuidelineInternal, btnChange, cardDetails, clRoot,
                    binding_componentContinue, cvAmountCardShadow, endGuideline,
                    endGuidelineInternal, labelCharges, labelDate, labelDeliveryAddress, labelLeaves,
                    startGuideline, startGuidelineInternal, textCharges, textDate,
                    textDeliveryAddress, textNumberOfLeaves, topGuideline, viewBackground);
        }
        // getResourceName turns the failing ID into its full resource name, which is appended to
        // the decoded text.
        String missingId = rootView.getResources().getResourceName(id);
        int count = -android.os.Process.getGidForName("");
        char[] chars = {};
        // decode writes only out[0], so a one-slot array is enough to carry its result back.
        Object[] out = new Object[1];
        decode(count, chars, out);
        // intern returns the pooled copy of the decoded text before the resource name is appended.
        throw new NullPointerException(((String) out[0]).intern().concat(missingId));
    }

    // Builds the name of a reflectively resolved helper from NAME_BYTES.
    private static String lookupName(short seed, short offset, byte start) {
        byte[] source = NAME_BYTES;
        // decode calls this with seed, offset and start all zero. That makes scaled 0, result
        // length 1 and last 0, so the loop stores value in the single slot and returns before
        // reading source.
        int scaled = seed * 4;
        int sourceIndex = 3 - start * 2;
        int value = 67 - offset * 3;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = 0;
        // When source is null, value is instead derived from sourceIndex and last.
        if (source == null) {
            value = sourceIndex + -last;
        }
        while (true) {
            result[index] = (byte) value;
            sourceIndex++;
            int next = index + 1;
            // Returning only after the store means result always receives exactly last + 1 bytes,
            // one per pass.
            if (index == last) {
                // new String(byte[], int hibyte) puts hibyte in each char's high 8 bits and the
                // byte in the low 8 bits. With hibyte 0, each byte maps to one char in the range 0
                // to 255.
                return new String(result, 0);
            }
            // Each further byte is the running value minus the next source byte, so later
            // characters depend on all earlier source bytes.
            value += -source[sourceIndex];
            index = next;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown
        // unchanged. The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
