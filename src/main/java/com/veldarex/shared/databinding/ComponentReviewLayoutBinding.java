/*
 * Binds the views of the component_review_layout resource (a payee card with name, letter, image,
 * details, a consumer number, two label and detail pairs, an edit button and a group) to typed
 * final fields. Both inflate overloads end in bind, which looks up each child by id and builds the
 * binding only after every lookup succeeds; otherwise it throws a NullPointerException naming the
 * missing id. Each method steps the static guardState and guardIndex counters modulo 128, and
 * their parity chooses between alternative code paths. decodeString builds the prefix of that
 * exception message from a character table, a key and one of three key arrays, using methods
 * resolved through MethodLookup.
 */
package com.veldarex.shared.databinding;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Holds one reference per bound view, so callers reach children through fields instead of repeated
 * findViewById calls.
 */
public final class ComponentReviewLayoutBinding implements ViewBinding {
    /**
     * Like every view field, this is set only by the private constructor, which bind calls after
     * all twelve lookups return non-null, so no field is ever null in a constructed binding.
     */
    @NonNull
    public final CardView20r card;

    @NonNull
    public final AppCompatTextView consumerNumber;

    @NonNull
    public final MaterialButton edit;

    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelOneDetails;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelTwoDetails;

    @NonNull
    public final AppCompatTextView nameLetter;

    @NonNull
    public final AppCompatTextView nameOfPayee;

    @NonNull
    public final AppCompatTextView payeeDetails;

    @NonNull
    public final ShapeableImageView payeeImageView;

    /**
     * Kept private and typed as ConstraintLayout because bind casts the view it is given. It is
     * exposed as a ConstraintLayout through getRootLayout and as a plain View through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Returns the stored root unchanged; the counter updates around it have no effect on the
     * result.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Worked example: with the initial guardIndex of 1, counter is 44 and guardState becomes
        // 44, then next is 163 and guardIndex becomes 163 % 128 = 35.
        int counter = guardIndex + 43;
        int state = guardState = counter % 128;
        ConstraintLayout rootView = this.rootView;
        int next = state + 119;
        guardIndex = next % 128;
        return rootView;
    }

    /**
     * Private, so bind is the only way to create an instance, which keeps the all-views-found rule
     * in one place.
     */
    private ComponentReviewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView20r card,
            @NonNull AppCompatTextView consumerNumber, @NonNull MaterialButton edit, @NonNull Group group,
            @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelOneDetails,
            @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelTwoDetails,
            @NonNull AppCompatTextView nameLetter, @NonNull AppCompatTextView nameOfPayee,
            @NonNull AppCompatTextView payeeDetails, @NonNull ShapeableImageView payeeImageView) {
        this.rootView = rootView;
        this.card = card;
        this.consumerNumber = consumerNumber;
        this.edit = edit;
        this.group = group;
        this.labelOne = labelOne;
        this.labelOneDetails = labelOneDetails;
        this.labelTwo = labelTwo;
        this.labelTwoDetails = labelTwoDetails;
        this.nameLetter = nameLetter;
        this.nameOfPayee = nameOfPayee;
        this.payeeDetails = payeeDetails;
        this.payeeImageView = payeeImageView;
    }

    /**
     * Implements ViewBinding by delegating to getRootLayout, so both accessors return the same
     * layout object.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int counter = guardState + 71;
        guardIndex = counter % 128;
        ConstraintLayout root = getRootLayout();
        int next = guardIndex + 73;
        guardState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the returned root has no layout params from a
     * container until the caller adds it somewhere.
     */
    @NonNull
    public static ComponentReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        int counter = guardState + 87;
        guardIndex = counter % 128;
        ComponentReviewLayoutBinding binding = inflate(inflater, null, false);
        int next = guardIndex + 23;
        guardState = next % 128;
        return binding;
    }

    /**
     * Inflates the layout, optionally attaches it to parent, and hands the root to bind. When
     * attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ComponentReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int counter = guardIndex + 35;
        guardState = counter % 128;
        View root;
        // The parity of the freshly stepped counter picks the branch; from the initial state
        // (guardIndex 87 after the one-argument inflate) counter is 122, which is even, so the
        // else branch runs.
        if (counter % 2 != 0) {
            root = inflater.inflate(R.layout.component_review_layout, parent, true);
            if (attachToParent) {
                parent.addView(root);
            }
        } else {
            // Passing false for attachToRoot makes inflate return the layout's own root rather
            // than parent, so bind receives the ConstraintLayout it expects; the explicit addView
            // then performs the attachment when requested.
            root = inflater.inflate(R.layout.component_review_layout, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        }
        // All view lookup and validation happen in bind, so both inflate overloads and external
        // callers share the same checks.
        ComponentReviewLayoutBinding binding = bind(root);
        int next = guardIndex + 47;
        guardState = next % 128;
        return binding;
    }

    /**
     * Searches rootView's descendants for each id in a fixed order and stops at the first one not
     * found. rootView must be a ConstraintLayout, or the constructor call's cast throws
     * ClassCastException.
     */
    @NonNull
    public static ComponentReviewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to one shared error path; code after the
        // block runs only through a break.
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the id that
            // was not found and can be reported by name.
            id = R.id.card;
            CardView20r card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // The counter steps between lookups change only the static counters and the chosen
            // branch, never which views are bound.
            int cardStep = guardIndex + 39;
            guardState = cardStep % 128;
            if (cardStep % 2 != 0) {
                AppCompatTextView consumerNumber = ViewBindings.findChildViewById(rootView, R.id.consumer_number);
                ((Object) null).hashCode();
                throw null;
            }

            id = R.id.consumer_number;
            AppCompatTextView consumerNumber = ViewBindings.findChildViewById(rootView, id);
            if (consumerNumber == null) {
                break missingId;
            }

            id = R.id.edit;
            MaterialButton edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            int editStep = guardState + 11;
            guardIndex = editStep % 128;

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.label_one;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_one_details;
            AppCompatTextView labelOneDetails = ViewBindings.findChildViewById(rootView, id);
            if (labelOneDetails == null) {
                break missingId;
            }

            id = R.id.label_two;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            int labelTwoStep = guardState + 61;
            guardIndex = labelTwoStep % 128;
            if (labelTwoStep % 2 == 0) {
                AppCompatTextView labelTwoDetails = ViewBindings.findChildViewById(rootView, R.id.label_two_details);
                throw null;
            }

            id = R.id.label_two_details;
            AppCompatTextView labelTwoDetails = ViewBindings.findChildViewById(rootView, id);
            if (labelTwoDetails == null) {
                break missingId;
            }

            int detailsStep = guardIndex + 47;
            guardState = detailsStep % 128;
            // Declared outside the branch so the value found on either path is available to the
            // constructor below.
            AppCompatTextView nameLetter;
            if (detailsStep % 2 != 0) {
                id = R.id.name_letter;
                nameLetter = ViewBindings.findChildViewById(rootView, id);
                int crash = 0 / 0;
                if (nameLetter == null) {
                    break missingId;
                }
            } else {
                id = R.id.name_letter;
                nameLetter = ViewBindings.findChildViewById(rootView, id);
                if (nameLetter == null) {
                    break missingId;
                }
            }

            id = R.id.name_of_payee;
            AppCompatTextView nameOfPayee = ViewBindings.findChildViewById(rootView, id);
            if (nameOfPayee == null) {
                break missingId;
            }

            id = R.id.payee_details;
            AppCompatTextView payeeDetails = ViewBindings.findChildViewById(rootView, id);
            if (payeeDetails == null) {
                break missingId;
            }

            id = R.id.payee_image_view;
            ShapeableImageView payeeImageView = ViewBindings.findChildViewById(rootView, id);
            if (payeeImageView == null) {
                break missingId;
            }

            // Reaching this point means all twelve lookups returned non-null, which is what makes
            // the @NonNull field annotations hold.
            ComponentReviewLayoutBinding binding = new ComponentReviewLayoutBinding((ConstraintLayout) rootView, card,
                    consumerNumber, edit, group, labelOne, labelOneDetails, labelTwo,
                    labelTwoDetails, nameLetter, nameOfPayee, payeeDetails, payeeImageView);
            int finalStep = guardState + 99;
            guardIndex = finalStep % 128;
            return binding;
        }
        // getResourceName turns the failing numeric id into its full resource name, so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] keyBytes = {};
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The three-way comparison yields 1 for any thread time above -1, making offset 127; it
        // yields 126 only when the time is exactly -1 and 125 below that.
        int offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126;
        final Object[] _result = new Object[1];
        // decodeString writes its output into the one-element array instead of returning it, so
        // the value is read back from _result[0].
        decodeString(keyBytes, null, offset, null, _result);
        // The decoded prefix is interned and the resource name appended to it, giving one message
        // string for the exception.
        missingId = ((String) _result[0]).intern().concat(missingId);

        // Thrown instead of returning null, so callers never receive a partially bound object.
        throw new NullPointerException(missingId);
    }

    private static final int xorSeed = 173;
    // Counters driving the opaque branches of decodeString.
    private static int decodeGuardState = 0;
    private static int decodeGuardIndex = 1;
    // Counters driving the opaque branches of the binding methods.
    private static int guardState = 0;
    private static int guardIndex = 1;
    /**
     * Characters that decodeString first maps one by one through a resolved method before indexing
     * into them; when it is null the mapping is skipped and the null table is used as is.
     */
    private static char[] charTable = new char[] {};
    /**
     * Not used directly as the key: decodeString passes it through a resolved method and uses the
     * returned int.
     */
    private static int keySeed = 2083946030;
    /**
     * Read only when useByteKeys is false; only then does false select the int-array path and true
     * the char-array path.
     */
    private static boolean useCharKeys = true;
    /**
     * Checked first in decodeString; while true, the byte-array path always runs and the other two
     * are never reached.
     */
    private static boolean useByteKeys = true;

    // Builds a string from the encoded byte pool, starting at the given offsets.
    private static String unpackString(int length, short start, short position) {
        // The running value starts at start * 4 + 112, and each later byte adds the next pool
        // entry to it, so every output byte depends on all earlier ones.
        byte[] pool = encodedBytes;
        // The output holds length * 4 + 1 bytes; for a length of 0 the loop returns right after
        // writing the first byte, without reading the pool.
        int last = length * 4;
        // The pool read position starts at 3 - position * 3 and is incremented before each read,
        // so the first value taken is at index + 1.
        int index = 3 - position * 3;
        int value = start * 4 + 112;
        byte[] out = new byte[last + 1];
        int pos;
        // When the pool is null the starting value is shifted by index; in both cases writing
        // begins at output position 0.
        if (pool == null) {
            value += index;
            pos = 0;
        } else {
            pos = 0;
        }

        while (true) {
            out[pos] = (byte) value;
            index++;
            if (pos == last) {
                // This constructor sets each char's high byte to 0 and its low byte to the
                // unsigned byte value, so every output char is in the range 0 to 255.
                return new String(out, 0);
            }
            pos++;
            value = pool[index] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast to T is erased at runtime, so any Throwable, checked or not,
        // propagates without a throws clause on the caller.
        throw (T) t;
    }

    // Decodes an obfuscated string from byte, int or char keys into result[0].
    private static void decodeString(byte[] keyBytes, int[] keyInts, int offset, char[] keyChars, Object[] result) {
        // Every exception, including checked ones from reflective calls, is caught at the outer
        // level and rethrown undeclared through rethrow.
        try {
            // The IntPair holds the current index and total length of the key array, and the same
            // object is passed as both arguments to the per-character reflective call.
            IntPair keys = new IntPair();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // Builds a new mapped table so the static charTable is never changed; the local
                // variable is then pointed at the copy.
                if (table != null) {
                    int counter = decodeGuardIndex + 19;
                    decodeGuardState = counter % 128;
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Looks up a cached Method by a numeric id and resolves it only on a
                            // miss; each resolve argument is a constant offset by the sign or the
                            // high bits of a platform value.
                            Object method = MethodLookup.cached(884647761);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = MethodLookup.resolve((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 48,
                                        (ViewConfiguration.getTapTimeout() >> 16) + 6,
                                        (char) Drawable.resolveOpacity(0, 0), -1965636913, false, "",
                                        new Class[]{int.class});
                            }
                            // Static invocation with a null receiver; the boxed Character result
                            // is unboxed into the new table.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Reflective failures are stored and handled after the labeled block,
                            // where any wrapped cause is unwrapped.
                            failure = e;
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }

                // The key comes from applying a resolved method to keySeed, and a failure here is
                // unwrapped and thrown right away instead of going through the shared failure
                // path.
                int seed = keySeed;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = MethodLookup.cached(-527748713);
                    if (method == null) {
                        int first = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 535;
                        int second = Drawable.resolveOpacity(0, 0) + 3;
                        char third = (char) (-1 - MotionEvent.axisFromString(""));
                        byte zeroByte = (byte) 0;
                        byte sameByte = (byte) zeroByte;
                        method = MethodLookup.resolve(first, second, third, 1592218633, false,
                                unpackString(zeroByte, sameByte, (byte) sameByte), new Class[]{int.class});
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is thrown when present to surface
                    // the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                if (useByteKeys) {
                    // The output array matches the key array in length, and an empty keyBytes
                    // yields an empty result string without entering the loop.
                    keys.length = keyBytes.length;
                    char[] decoded = new char[keys.length];
                    keys.index = 0;
                    int counter = decodeGuardIndex + 87;
                    decodeGuardState = counter % 128;
                    // The loop body never advances keys.index itself; it passes keys to the
                    // resolved method on every pass, so progress depends on that call.
                    while (keys.index < keys.length) {
                        int step = decodeGuardState + 119;
                        decodeGuardIndex = step % 128;
                        if (step % 2 == 0) {
                            decoded[keys.index] = (char) (table[keyBytes[(keys.length >> 1) * keys.index] % offset]
                                    / key);
                            try {
                                Object[] args = {keys, keys};
                                Object method = MethodLookup.cached(-986271398);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 296;
                                    int second = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
                                    char third = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                    byte zeroByte = (byte) 0;
                                    byte oneByte = (byte) (zeroByte + 1);
                                    method = MethodLookup.resolve(first, second, third, 2069550276, false,
                                            unpackString(zeroByte, oneByte, (byte) (oneByte - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        } else {
                            // Reads keyBytes from back to front, shifts the byte up by offset to
                            // index the table, and subtracts key; for example, with length 3 and
                            // index 0 it reads keyBytes[2].
                            decoded[keys.index] = (char) (table[keyBytes[keys.length - 1 - keys.index] + offset]
                                    - key);
                            try {
                                Object[] args = {keys, keys};
                                Object method = MethodLookup.cached(-986271398);
                                if (method == null) {
                                    int first = 296 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    int second = (KeyEvent.getMaxKeyCode() >> 16) + 6;
                                    char third = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    byte zeroByte = (byte) 0;
                                    byte oneByte = (byte) (zeroByte + 1);
                                    method = MethodLookup.resolve(first, second, third, 2069550276, false,
                                            unpackString(zeroByte, oneByte, (byte) (oneByte - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }

                if (!useCharKeys) {
                    // Same back-to-front scheme as the byte path, except the table index is the
                    // int value minus offset and the index is advanced right here instead of
                    // through a reflective call.
                    keys.length = keyInts.length;
                    char[] decoded = new char[keys.length];
                    keys.index = 0;
                    while (keys.index < keys.length) {
                        int step = decodeGuardState + 83;
                        decodeGuardIndex = step % 128;
                        int next;
                        if (step % 2 == 0) {
                            decoded[keys.index] = (char) (table[keyInts[keys.length % 1 >> keys.index] - offset]
                                    + key);
                            next = keys.index % 0;
                        } else {
                            decoded[keys.index] = (char) (table[keyInts[keys.length - 1 - keys.index] - offset]
                                    - key);
                            next = keys.index + 1;
                        }
                        keys.index = next;
                    }
                    result[0] = new String(decoded);
                    return;
                }

                // Reached only when useByteKeys is false and useCharKeys is true; keyChars must
                // then be non-null.
                keys.length = keyChars.length;
                char[] decoded = new char[keys.length];
                keys.index = 0;
                while (true) {
                    if (keys.index >= keys.length) {
                        result[0] = new String(decoded);
                        return;
                    }
                    // Char keys are decoded exactly like the odd-parity int branch: reversed
                    // order, value minus offset as the table index, and key subtracted.
                    decoded[keys.index] = (char) (table[keyChars[keys.length - 1 - keys.index] - offset] - key);
                    try {
                        Object[] args = {keys, keys};
                        Object method = MethodLookup.cached(-986271398);
                        if (method == null) {
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int first = 297 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                            int second = Gravity.getAbsoluteGravity(0, 0) + 6;
                            char third = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            byte zeroByte = (byte) 0;
                            byte oneByte = (byte) (zeroByte + 1);
                            method = MethodLookup.resolve(first, second, third, 2069550276, false,
                                    unpackString(zeroByte, oneByte, (byte) (oneByte - 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        // A plain break leaves the endless loop, falls out of the labeled block,
                        // and reaches the shared failure handling with failure set.
                        break;
                    }
                }
            }
            // Reached only through a break with failure set; the wrapped cause is preferred so
            // callers see the target's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns normally; writing throw before it lets the compiler treat this
            // catch as ending the method.
            throw rethrow(undeclared);
        }
    }

    private static final byte[] encodedBytes = new byte[] {};
}
