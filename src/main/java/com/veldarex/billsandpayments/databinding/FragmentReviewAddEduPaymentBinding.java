/*
 * Binds the views of a review layout to typed fields, either by inflating the layout with inflate
 * or by looking up each child id in an existing view with bind. bind checks the required ids one
 * at a time in a fixed order. On the first id it cannot find, it builds a message from a prefix
 * produced by decodeInto plus that id's resource name, and throws NullPointerException. Static int
 * counters are advanced modulo 128 as the methods run and are shared by every instance, and some
 * branches test their parity. decodeInto resolves helper methods by reflection through
 * MethodLookup and reads the static tables set in the static initializer.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView28r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Holds the root ConstraintLayout and every child view that bind found; instances are built only
 * by bind through the private constructor.
 */
public final class FragmentReviewAddEduPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final CardView28r card;

    @NonNull
    public final ComponentContinueButtonBinding compSave;

    @NonNull
    public final TextView tvCName;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final ImageView tvInitials;

    @NonNull
    public final TextView tvInstituteName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStdId;

    @NonNull
    public final TextView tvStudentId;

    /**
     * Table of byte deltas that unpackString adds up, reading from an index taken from its start
     * argument.
     */
    private static final byte[] encodedBytes;
    private static final int keyMask;
    /**
     * Byte source that decodeInto reads characters and lengths from, walking it by index.
     */
    private static byte[] encodedPayload;
    /**
     * Short source that decodeInto reads instead of encodedPayload whenever the byte path is not
     * selected.
     */
    private static short[] shortTable;

    /**
     * sequenceA, sequenceB, rotatingIndex and tempIndex are always stored as some sum % 128, so
     * each stays in 0..127 while its inputs stay non-negative.
     */
    private static int sequenceA;
    private static int sequenceB;
    private static int rotatingIndex;
    private static int tempIndex;
    /**
     * Each seed is XORed with a fixed long mask and truncated to int before use as an offset, or
     * passed as-is to the reflectively resolved methods.
     */
    private static int seedA;
    private static int seedB;
    private static int seedC;

    /**
     * Called only by bind, and only after every lookup returned a non-null view.
     */
    private FragmentReviewAddEduPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEdit,
            @NonNull CardView28r card, @NonNull ComponentContinueButtonBinding compSave, @NonNull TextView tvCName,
            @NonNull TextView tvCompanyName, @NonNull ImageView tvInitials, @NonNull TextView tvInstituteName,
            @NonNull TextView tvName, @NonNull TextView tvStdId, @NonNull TextView tvStudentId) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.card = card;
        this.compSave = compSave;
        this.tvCName = tvCName;
        this.tvCompanyName = tvCompanyName;
        this.tvInitials = tvInitials;
        this.tvInstituteName = tvInstituteName;
        this.tvName = tvName;
        this.tvStdId = tvStdId;
        this.tvStudentId = tvStudentId;
    }
    /**
     * The counter updates around the read do not affect the returned value; it is always rootView.
     */
    public final ConstraintLayout getRootLayout() {
        int index = tempIndex;
        int step = index + 25;
        rotatingIndex = step % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int nextStep = index + 73;
    rotatingIndex = nextStep % 128;
    return constraintLayout;
}
/**
 * Meets the ViewBinding contract by handing back the same layout as getRootLayout, while reading
 * tempIndex and rewriting rotatingIndex.
 */
@Override
public final View getRoot() {
        int step = tempIndex + 7;
        rotatingIndex = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            throw null;
    }
    ConstraintLayout root = getRootLayout();
    int nextStep = tempIndex + 71;
    rotatingIndex = nextStep % 128;
    return root;
}
/**
 * Inflates with no parent and no attach, so no layout params from a parent are applied to the
 * root.
 */
@NonNull
public static FragmentReviewAddEduPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        int step = tempIndex + 27;
        rotatingIndex = step % 128;
    FragmentReviewAddEduPaymentBinding inflate = inflate(inflater, null, false);
    int nextStep = rotatingIndex + 9;
    tempIndex = nextStep % 128;
    if (nextStep % 2 == 0) {
        int crash = 52 / 0;
    }
    return inflate;
}
/**
 * When attachToParent is true, parent must be non-null because addView is called on it directly.
 */
@NonNull
public static FragmentReviewAddEduPaymentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        int step = rotatingIndex + 33;
        tempIndex = step % 128;
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs to search.
    View inflate = inflater.inflate(R.layout.fragment_review_add_edu_payment, parent, false);
    if (attachToParent) {
        // Attaching by hand after inflation gives the same result as inflating with attach set,
        // but keeps the returned view the layout root.
        parent.addView(inflate);
        int attachStep = tempIndex + 101;
        rotatingIndex = attachStep % 128;
    }
    FragmentReviewAddEduPaymentBinding binding = FragmentReviewAddEduPaymentBinding.bind(inflate);
    int nextStep = tempIndex + 95;
    rotatingIndex = nextStep % 128;
    return binding;
}
/**
 * id is reassigned before every lookup, so when a lookup fails the id still names the view that
 * was missing.
 */
@NonNull
public static FragmentReviewAddEduPaymentBinding bind(@NonNull View rootView) {
    int id = R.id.btnEdit;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        // A null at any level falls through the nested ifs or breaks out of this block, so control
        // reaches the message code only when some lookup failed.
        missingView: {
        if (button != null) {
            int buttonStep = tempIndex + 109;
            rotatingIndex = buttonStep % 128;
            id = R.id.card;
            CardView28r cardView28r = (CardView28r) ViewBindings.findChildViewById(rootView, id);
            if (cardView28r != null) {
                int cardStep = rotatingIndex + 35;
                tempIndex = cardStep % 128;
                View findChildViewById;
                if (cardStep % 2 == 0) {
                    id = R.id.compSave;
                    findChildViewById = ViewBindings.findChildViewById(rootView, id);
                    int crash = 39 / 0;
                    if (findChildViewById == null) {
                        break missingView;
                    }
                } else {
                    id = R.id.compSave;
                    findChildViewById = ViewBindings.findChildViewById(rootView, id);
                    if (findChildViewById == null) {
                        break missingView;
                    }
                }
            // compSave is an included layout, so its view is wrapped by that layout's own binding
            // instead of being cast.
            ComponentContinueButtonBinding bind = ComponentContinueButtonBinding.bind(findChildViewById);
            id = R.id.tvCName;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.tvCompanyName;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    id = R.id.tvInitials;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.tvInstituteName;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView3 != null) {
                            // These counter updates are interleaved with the lookups but have no
                            // effect on which views are found.
                            int instituteStep = rotatingIndex + 91;
                            tempIndex = instituteStep % 128;
                            id = R.id.tvName;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView4 != null) {
                                id = R.id.tvStdId;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView5 != null) {
                                    int stdIdStep = rotatingIndex + 7;
                                    tempIndex = stdIdStep % 128;
                                    id = R.id.tvStudentId;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView6 != null) {
                                        // rootView is cast to ConstraintLayout, so a root of any
                                        // other type raises ClassCastException here.
                                        FragmentReviewAddEduPaymentBinding binding = new FragmentReviewAddEduPaymentBinding((ConstraintLayout) rootView, button, cardView28r, bind, textView, textView2, imageView, textView3, textView4, textView5, textView6);
                                        int doneStep = rotatingIndex + 47;
                                        tempIndex = doneStep % 128;
                                        if (doneStep % 2 == 0) {
                                            int crash = 49 / 0;
                                        }
                                        return binding;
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
    // getResourceName returns the package:type/entry form, so a missing tvName would end the
    // message with ":id/tvName".
    String resourceName = rootView.getResources().getResourceName(id);
    // Each argument combines a constant with a platform call made on fixed input; together the
    // five values select and key the prefix text that decodeInto produces.
    int lengthSeed = -13 - TextUtils.getTrimmedLength("");
    int start = -1172908190 + (ViewConfiguration.getDoubleTapTimeout() >> 16);
    short offset = (short) (ExpandableListView.getPackedPositionGroup(0L) + 67);
    byte mask = (byte) (-1 - MotionEvent.axisFromString(""));
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int charSeed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 78970195;
    // decodeInto reports its result through out[0] rather than a return value.
    Object[] out = new Object[1];
    decodeInto(lengthSeed, start, offset, mask, charSeed, out);
    // The decoded prefix is joined with the resource name so that the exception message identifies
    // which id failed.
    String concat = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(concat);
}
static {
    // decodeInto and unpackString read these tables and seeds directly, so changing any of them
    // changes every decoded result.
    encodedBytes = new byte[]{};
    // Only the low three bits are read, at the keyMask & 7 in decodeInto.
    keyMask = 233;
    sequenceA = 0;
    sequenceB = 1;
    rotatingIndex = 0;
    tempIndex = 1;
    seedA = -356235859;
    seedB = -1355977409;
    seedC = -1415999341;
    encodedPayload = new byte[]{};
}

// Decodes an obfuscated string from the encoded tables into out[0].
private static void decodeInto(int lengthSeed, int start, short offset, byte mask, int charSeed, Object[] out) {
    // Any Throwable raised inside, checked or not, leaves through rethrow with its type unchanged.
    try {
        // PositionHolder carries the read position pos, the loop counter idx2 and the
        // readChar/tempChar pair between this method and the method invoked by reflection.
        PositionHolder positionHolder = new PositionHolder();
        StringBuilder sb = new StringBuilder();
        int seed = seedB;
        Throwable failure;
        // Failures from the reflective calls break out here with failure set, and the code after
        // this block unwraps and rethrows them.
        failed: {
            int intValue;
            try {
                Object[] objArr = new Object[2];
                objArr[1] = seed;
                objArr[0] = lengthSeed;
                // The method is looked up by an int key; on a null result it is loaded from
                // computed arguments and a name built by unpackString.
                Object method = MethodLookup.lookupMethod(-1536757839);
                if (method == null) {
                    int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 184;
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int second = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 6;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                    byte low = (byte) 0;
                    byte high = (byte) (low - 1);
                    method = MethodLookup.loadMethod(first, second, c, 436898351, false,
                            unpackString(low, high, (byte) (high + 1)), new Class[]{int.class, int.class});
                }
                // The result is the number of characters to decode; at the end of the method
                // intValue is the loop bound.
                intValue = (Integer) ((Method) method).invoke(null, objArr);
            } catch (Throwable e) {
                failure = e;
                break failed;
            }
            int adjust;
            // A result of -1 sets adjust to 1 and replaces intValue with a length read from the
            // tables; adjust also shifts the start position by one.
            if (intValue == -1) {
                adjust = 1;
            } else {
                adjust = 0;
            }
            if (adjust != 0) {
                int step = sequenceB + 79;
                int next = step % 128;
                sequenceA = next;
                // The payload is copied and each byte is mapped through a one-argument reflective
                // call; the copy replaces bArr, and encodedPayload itself is not modified.
                byte[] bArr = encodedPayload;
                if (bArr != null) {
                    next += 75;
                    sequenceB = next % 128;
                    int length = bArr.length;
                    byte[] bArr2 = new byte[length];
                    for (int i4 = 0; i4 < length; i4++) {
                        int loopStep = sequenceA + 87;
                        sequenceB = loopStep % 128;
                        byte value = bArr[i4];
                        byte decoded;
                        try {
                            Object[] objArr2 = {(int) value};
                            Object method = MethodLookup.lookupMethod(1027704143);
                            if (method == null) {
                                method = MethodLookup.loadMethod(344
                                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        6 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) Color.argb(0, 0, 0, 0),
                                        -2094145327, false, "", new Class[]{int.class});
                            }
                            decoded = (Byte) ((Method) method).invoke(null, objArr2);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        bArr2[i4] = decoded;
                    }
                    bArr = bArr2;
                }
                // A non-null byte array selects the byte path, where the read index comes from a
                // reflective call on start and seedA.
                if (bArr != null) {
                    byte[] bArr3 = encodedPayload;
                    int seedValue = seedA;
                    int position;
                    try {
                        Object[] objArr3 = new Object[2];
                        objArr3[1] = seedValue;
                        objArr3[0] = start;
                        Object method = MethodLookup.lookupMethod(-1536757839);
                        if (method == null) {
                            int first = KeyEvent.keyCodeFromString("") + 184;
                            int second = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char c = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                            byte low = (byte) 0;
                            byte high = (byte) (low - 1);
                            method = MethodLookup.loadMethod(first, second, c, 436898351, false,
                                    unpackString(low, high, (byte) (high + 1)), new Class[]{int.class, int.class});
                        }
                        position = (Integer) ((Method) method).invoke(null, objArr3);
                    } catch (Throwable e) {
                        // Unlike the other calls, this one unwraps a failure's cause right away
                        // instead of breaking to the failed label.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The sum is cast to byte, so a length taken on this path lies in -128..127.
                    intValue = (byte) ((byte) (int) (bArr3[position] ^ 0x2b0eaabdaf2d6d33L)
                            + (int) (seedB ^ 0x2b0eaabdaf2d6d33L));
                } else {
                    // On the short path the length is cast to short instead, allowing values up to
                    // 32767.
                    intValue = (short) ((short) (int) (shortTable[start
                            + (int) (seedA ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                            + (int) (seedB ^ 0x2b0eaabdaf2d6d33L));
                }
            }
            // A length of zero or less skips decoding, and out[0] receives the contents of the
            // still-empty builder.
            if (intValue > 0) {
                // pos starts at the far end of the span and is decremented on each read, so the
                // characters are read backwards.
                positionHolder.pos = start + intValue - 2 + (int) (seedA ^ 0x2b0eaabdaf2d6d33L) + adjust;
                int charSeedValue = seedC;
                Object invoke;
                try {
                    Object[] objArr4 = new Object[4];
                    objArr4[3] = sb;
                    objArr4[2] = charSeedValue;
                    objArr4[1] = charSeed;
                    objArr4[0] = positionHolder;
                    // The call receives positionHolder, charSeed, seedC and sb. Its return value
                    // is cast to StringBuilder, and readChar is appended to it as the first
                    // character.
                    Object method = MethodLookup.lookupMethod(1851659315);
                    if (method == null) {
                        int first = 142 - (ViewConfiguration.getTouchSlop() >> 8);
                        int second = KeyEvent.getDeadChar(0, 0) + 6;
                        char c = (char) (28755 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte low = (byte) (keyMask & 7);
                        byte high = (byte) -low;
                        method = MethodLookup.loadMethod(first, second, c, -802000467, false,
                                unpackString(low, high, (byte) (high + 1)),
                                new Class[]{Object.class, int.class, int.class, Object.class});
                    }
                    invoke = ((Method) method).invoke(null, objArr4);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                ((StringBuilder) invoke).append(positionHolder.readChar);
                // Each later character is tempChar plus a decoded delta, so the characters form a
                // running sum; for example, 'a' (97) plus a delta of 2 gives 'c' (99).
                positionHolder.tempChar = positionHolder.readChar;
                // The XOR copy is built only to test whether it is null, and the loop below reads
                // encodedPayload directly.
                byte[] bArr = encodedPayload;
                if (bArr != null) {
                    int step = sequenceB + 85;
                    sequenceA = step % 128;
                    int length;
                    byte[] bArr6;
                    if (step % 2 != 0) {
                        length = bArr.length;
                        bArr6 = new byte[length];
                    } else {
                        length = bArr.length;
                        bArr6 = new byte[length];
                    }
                    for (int i6 = 0; i6 < length; i6++) {
                        int loopStep = sequenceB + 99;
                        sequenceA = loopStep % 128;
                        bArr6[i6] = (byte) (int) (bArr[i6] ^ 0x2b0eaabdaf2d6d33L);
                    }
                    bArr = bArr6;
                }
                // The byte path is chosen only when the array exists and sequenceB + 69 is even;
                // otherwise the loop reads shortTable.
                int useBytes;
                if (bArr != null) {
                    int step = sequenceB + 69;
                    sequenceA = step % 128;
                    if (step % 2 == 0) {
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                } else {
                    useBytes = 0;
                }
                // idx2 starts at 1 because the first character is already appended; for example,
                // intValue 3 adds two more characters, giving three in all.
                positionHolder.idx2 = 1;
                while (positionHolder.idx2 < intValue) {
                    if (useBytes != 0) {
                        int step = sequenceB + 79;
                        sequenceA = step % 128;
                        byte value = (byte) (int) (encodedPayload[positionHolder.pos--]
                                ^ 0x2b0eaabdaf2d6d33L);
                        // The delta is value + offset truncated to a byte and XORed with mask,
                        // then added to the previous character.
                        positionHolder.readChar = (char) (positionHolder.tempChar + ((byte) (value + offset) ^ mask));
                    } else {
                        short value = (short) (int) (shortTable[positionHolder.pos--]
                                ^ 0x2b0eaabdaf2d6d33L);
                        // On the short path the same step truncates to short instead, allowing
                        // larger deltas.
                        positionHolder.readChar = (char) (positionHolder.tempChar + ((short) (value + offset) ^ mask));
                    }
                    sb.append(positionHolder.readChar);
                    positionHolder.tempChar = positionHolder.readChar;
                    positionHolder.idx2++;
                }
            }
            // The decoded text is stored for the caller, which reads it as out[0].
            out[0] = sb.toString();
            return;
        }
        // Reflective invoke wraps whatever the target throws, so the cause is rethrown when
        // present to surface the real error.
        Throwable cause = failure.getCause();
        if (cause != null) {
            throw cause;
        }
        throw failure;
    } catch (Throwable th) {
    // rethrow lets checked throwables propagate even though this method declares none.
    throw rethrow(th);
    }
}

// Builds a lookup string from encodedBytes.
private static String unpackString(int base, byte start, short count) {
    // i is incremented before each read, so the first table index used is start + 5.
    int i = start + 4;
    // The first output byte is base * 2 + 108, and each later byte adds the next table delta to
    // it.
    int i2 = base * 2 + 108;
    byte[] bArr = encodedBytes;
    // The output size is 1 - count * 4; for example, count 0 gives one byte and count -1 gives
    // five.
    int size = 1 - count * 4;
    byte[] result = new byte[size];
    int i3;
    // When the table is null, the starting value is shifted by size.
    if (bArr == null) {
        i3 = 0;
        i2 = size + i2;
    } else {
        i3 = 0;
    }
    while (true) {
        i++;
        // The byte is stored before the size check, so every output position is written exactly
        // once.
        result[i3] = (byte) i2;
        if (++i3 == size) {
            // This constructor sets each char's high byte to 0, so every char is the unsigned
            // value of its byte, in 0..255.
            return new String(result, 0);
        }
        // Truncating to byte on store means the running sum wraps modulo 256.
        i2 += bArr[i];
    }
}

/**
 * The unchecked cast to T lets any Throwable be thrown without a checked declaration, and the
 * RuntimeException return type lets callers write throw rethrow(th).
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
}
}
