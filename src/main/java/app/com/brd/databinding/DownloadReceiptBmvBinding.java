/*
 * Holds typed references to the views of the download_receipt_bmv receipt layout and builds them
 * from an inflated view tree. The inflate overloads inflate the layout, optionally add it to a
 * parent, and pass the tree to bind. bind looks up each required child by id in a fixed order and
 * creates the binding only when every lookup succeeds. On the first missing view, bind throws a
 * NullPointerException whose message is text assembled by decodeResourceMessage followed by that
 * view's resource name. decodeResourceMessage gets its helper methods at run time through
 * MethodLookup, calls them by reflection and builds its string one character at a time from the
 * static tables. The static counters are shared by all methods and advanced modulo 128 along each
 * call path, so they carry state from one call to the next.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * The view fields are public and final, and the constructor is private, so an instance can only
 * come from bind once all lookups have succeeded.
 */
public final class DownloadReceiptBmvBinding implements ViewBinding {
    /**
     * The ScrollView root of the inflated layout: the view passed to bind, cast to ScrollView, and
     * returned by getScrollRoot and, through it, by getRoot.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final ConstraintLayout detailsCard;
    @NonNull
    public final Guideline glEnd;
    @NonNull
    public final Guideline glStart;
    @NonNull
    public final LinearLayoutCompat layoutCustom;
    @NonNull
    public final View lineBank;
    @NonNull
    public final View lineFrom;
    @NonNull
    public final View lineTo;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvCNIC;
    @NonNull
    public final TextView tvCnicValue;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvMobileNumber;
    @NonNull
    public final TextView tvMobileNumberValue;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameValue;
    @NonNull
    public final TextView tvReferenceNum;
    @NonNull
    public final TextView tvReferenceNumValue;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvVerificationDetails;
    /**
     * Binding for the included contact component, made in bind from the view found under
     * ubl_contact_layout; that component's children are reached through this object, not through
     * fields of this class.
     */
    @NonNull
    public final ComponentUblContactBinding ublContactLayout;

    // Encoded string tables used by decodeResourceMessage
    private static short[] encodedShorts;
    /**
     * Byte table read by decodeResourceMessage. While it is non-null, the byte path is used both
     * for the length and for the characters; encodedShorts is read only when it is null.
     */
    private static byte[] encodedBytes = new byte[]{};
    /**
     * Source of the per-step deltas that buildName adds up into the method names handed to
     * MethodLookup.resolve.
     */
    private static final byte[] nameBytes = new byte[]{};
    private static final int nameSeed = 178;
    // Counters driving the opaque branches
    private static int decoderState = 0;
    /**
     * These counters are only ever assigned a non-negative sum taken modulo 128, so they stay in
     * 0..127. For example, stateIndex 0 plus 11 in getRoot gives stateCounter 11.
     */
    private static int decoderIndex = 1;
    private static int stateIndex = 0;
    private static int stateCounter = 1;
    /**
     * Keys passed to the reflective helpers: k2 with the length lookup, k1 with the offset lookup
     * and k3 with the first-character helper. XORed with the long mask and narrowed to int, they
     * also act as offsets into the tables.
     */
    private static int k1 = -1856040751;
    private static int k2 = -1355977433;
    private static int k3 = -166714847;

    // Decodes an obfuscated string and stores it in outResult[0].
    private static void decodeResourceMessage(int i, int resIdLowLimb, short key, byte keyHigh, int resIdHighKey,
            Object[] outResult) {
        try {
            // holder carries position, count, current and previous. It is shared between the
            // first-character helper and the loop below, which continues from holder.current and
            // holder.previous.
            PositionHolder holder = new PositionHolder();
            StringBuilder sb = new StringBuilder();
            int lengthKey = k2;
            Throwable failure;
            // Each reflective call catches its Throwable, stores it in failure and breaks out of
            // this block. Normal completion returns from inside the block, so the code after it
            // runs only on failure.
            failed: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = i;
                    // A cached Method is looked up by key. If none is found, it is resolved from
                    // the computed arguments, a name from buildName and the (int, int) parameter
                    // types. The offset step later uses the same key, so both steps reach one
                    // helper with different inputs.
                    Object method = MethodLookup.lookup(-1536757839);
                    if (method == null) {
                        int first = TextUtils.lastIndexOf("", '0', 0) + 185;
                        int second = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        char tag = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        byte zero = (byte) 0;
                        byte nameKey = (byte) zero;
                        method = MethodLookup.resolve(first, second, tag, 436898351, false,
                                buildName(zero, nameKey, (byte) nameKey), new Class[]{int.class, int.class});
                    }
                    // The helper's int result for (i, k2). A result of -1 means the length has to
                    // be read from the tables instead.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                int lengthMissing;
                // The writes to decoderIndex here only move the shared counter. lengthMissing
                // records the -1 case, and it later moves the start position by one.
                if (count == -1) {
                    int state = decoderState;
                    int next = state + 73;
                    decoderIndex = next % 128;
                    int next2 = state + 89;
                    decoderIndex = next2 % 128;
                    lengthMissing = 1;
                } else {
                    lengthMissing = 0;
                }
                // This is true only when lengthMissing is 1, since 1 ^ 1 is 0; otherwise the
                // helper's count is kept.
                if ((lengthMissing ^ 1) == 0) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        // Each raw byte is passed through a second reflectively resolved
                        // single-int helper into a new array; encodedBytes itself is never
                        // reassigned.
                        for (int index = 0; index < size; index++) {
                            int next = decoderState + 77;
                            decoderIndex = next % 128;
                            byte raw = bytes[index];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = MethodLookup.lookup(1027704143);
                                if (method == null) {
                                    method = MethodLookup.resolve((ViewConfiguration.getWindowTouchSlop() >> 8) + 344,
                                            6 - TextUtils.indexOf("", "", 0, 0), (char) View.MeasureSpec.getMode(0),
                                            -2094145327, false, "", new Class[]{int.class});
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            decoded[index] = value;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] table = encodedBytes;
                        int offsetKey = k1;
                        int offset;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = resIdLowLimb;
                            // The offset comes from the same helper as the length, this time
                            // called with resIdLowLimb and k1, and it then indexes the raw byte
                            // table.
                            Object method = MethodLookup.lookup(-1536757839);
                            if (method == null) {
                                int first = TextUtils.indexOf("", '0') + 185;
                                int second = View.getDefaultSize(0, 0) + 6;
                                char tag = (char) Color.alpha(0);
                                byte zero = (byte) 0;
                                byte nameKey = (byte) zero;
                                method = MethodLookup.resolve(first, second, tag, 436898351, false,
                                        buildName(zero, nameKey, (byte) nameKey), new Class[]{int.class, int.class});
                            }
                            offset = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // On the byte path, the length is the table entry XORed with the mask and
                        // cut to a byte, plus the unmasked k2. The short path instead indexes
                        // encodedShorts at resIdLowLimb plus the unmasked k1 and works in 16 bits.
                        count = (byte) ((byte) (int) (table[offset] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (k2 ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        count = (short) ((short) (int) (encodedShorts[resIdLowLimb
                                + (int) (k1 ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (k2 ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A count of zero or less skips character building, so outResult[0] receives an
                // empty string.
                if (count > 0) {
                    int next = decoderIndex + 37;
                    decoderState = next % 128;
                    // Sets the starting read position, from which the loop reads backwards one
                    // entry per character. For example, resIdLowLimb 10, count 4, an unmasked k1
                    // of 3 and lengthMissing 1 give 10 + 4 - 2 + 3 + 1 = 16.
                    holder.position = resIdLowLimb + count - 2
                            + (int) (k1 ^ 0x2b0eaabdaf2d6d33L) + lengthMissing;
                    int charKey = k3;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = charKey;
                        args[1] = resIdHighKey;
                        args[0] = holder;
                        // The helper gets the holder, resIdHighKey, k3 and the builder. The code
                        // reads holder.current right after the call, so this step supplies the
                        // first character.
                        Object method = MethodLookup.lookup(1851659315);
                        if (method == null) {
                            int first = Color.rgb(0, 0, 0) + 16777358;
                            int second = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            char tag = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 28755);
                            byte zero = (byte) 0;
                            byte nameKey = (byte) zero;
                            method = MethodLookup.resolve(first, second, tag, -802000467, false,
                                    buildName(zero, nameKey, (byte) (nameKey + 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((StringBuilder) result).append(holder.current);
                    // The character just appended becomes previous, because each later character
                    // is formed as a delta from the one before it.
                    holder.previous = holder.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        for (int index = 0; index < size; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        int next2 = decoderState + 51;
                        decoderIndex = next2 % 128;
                        bytes = decoded;
                    }
                    // Picks the byte or short table for the remaining characters; the value is 1
                    // whenever encodedBytes is non-null.
                    int useBytes = bytes != null ? 1 : 0;
                    holder.count = 1;
                    // The loop runs count - 1 times because count includes the first character, so
                    // a count of 1 adds nothing more. Each character is previous + ((entry + key)
                    // ^ keyHigh). For example, previous 65, entry 3, key 1 and keyHigh 2 give 65 +
                    // (4 ^ 2) = 71, which is 'G'. The byte path narrows the sum to a byte before
                    // the XOR, the short path to a short.
                    while (holder.count < count) {
                        if (useBytes != 0) {
                            byte encoded = (byte) (int) (encodedBytes[holder.position--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((byte) (encoded + key) ^ keyHigh));
                        } else {
                            short encoded = (short) (int) (encodedShorts[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((short) (encoded + key) ^ keyHigh));
                        }
                        sb.append(holder.current);
                        holder.previous = holder.current;
                        holder.count++;
                    }
                }
                // The caller reads the finished text from outResult[0].
                outResult[0] = sb.toString();
                return;
            }
            // Method.invoke wraps an exception thrown by a helper in an InvocationTargetException.
            // Throwing its cause brings the helper's own exception to the surface, while a failure
            // without a cause is thrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Goes through rethrow so that checked throwables can leave without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a name as a running sum. value starts at base * 2 + 108, and each step adds the next
     * delta from nameBytes, starting at index 4 - offset * 4. The output array holds 1 - size * 3
     * bytes and the loop stops right after writing index -size * 3. new String(out, 0) uses each
     * byte as the low 8 bits of a char with a zero high byte, giving chars 0 to 255.
     */
    private static String buildName(int offset, byte size, short base) {
        byte[] source = nameBytes;
        int value = base * 2 + 108;
        int span = size * 3;
        int position = 4 - offset * 4;
        byte[] out = new byte[1 - span];
        int last = 0 - span;
        int index;
        if (source == null) {
            int start = position;
            position++;
            value = start + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                return new String(out, 0);
            }
            byte delta = source[position];
            position++;
            value += delta;
            index = nextIndex;
        }
    }

    /**
     * The unchecked cast to T is inferred as RuntimeException at the call site, so any Throwable,
     * checked or not, leaves without being declared. The method never returns normally; its
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only stores its arguments. It is reached only from bind, after every required view has been
     * found.
     */
    private DownloadReceiptBmvBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout detailsCard, @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull LinearLayoutCompat layoutCustom, @NonNull View lineBank, @NonNull View lineFrom, @NonNull View lineTo, @NonNull ConstraintLayout rootLayout,
                                       @NonNull TextView tvCNIC, @NonNull TextView tvCnicValue, @NonNull TextView tvDate, @NonNull TextView tvMobileNumber, @NonNull TextView tvMobileNumberValue, @NonNull TextView tvName, @NonNull TextView tvNameValue, @NonNull TextView tvReferenceNum, @NonNull TextView tvReferenceNumValue, @NonNull TextView tvTime, @NonNull TextView tvVerificationDetails, @NonNull ComponentUblContactBinding ublContactLayout) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.detailsCard = detailsCard;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.layoutCustom = layoutCustom;
        this.lineBank = lineBank;
        this.lineFrom = lineFrom;
        this.lineTo = lineTo;
        this.rootLayout = rootLayout;
        this.tvCNIC = tvCNIC;
        this.tvCnicValue = tvCnicValue;
        this.tvDate = tvDate;
        this.tvMobileNumber = tvMobileNumber;
        this.tvMobileNumberValue = tvMobileNumberValue;
        this.tvName = tvName;
        this.tvNameValue = tvNameValue;
        this.tvReferenceNum = tvReferenceNum;
        this.tvReferenceNumValue = tvReferenceNumValue;
        this.tvTime = tvTime;
        this.tvVerificationDetails = tvVerificationDetails;
        this.ublContactLayout = ublContactLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // stateIndex + 11, taken modulo 128, becomes stateCounter; the parity of the sum chooses
        // the branch taken.
        int next = stateIndex + 11;
        stateCounter = next % 128;
        ScrollView scrollView;
        if (next % 2 == 0) {
            scrollView = getScrollRoot();
            int i2 = 79 / 0;
        } else {
            scrollView = getScrollRoot();
        }
        int i3 = stateCounter + 101;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return scrollView;
    }

    @NonNull
    public final ScrollView getScrollRoot() {
        int next = stateCounter + 17;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.rootView;
    }

    @NonNull
    public static DownloadReceiptBmvBinding inflate(@NonNull LayoutInflater inflater) {
        int next = stateCounter + 3;
        stateIndex = next % 128;
        DownloadReceiptBmvBinding inflate = inflate(inflater, null, false);
        int next2 = stateCounter + 99;
        stateIndex = next2 % 128;
        return inflate;
    }

    @NonNull
    public static DownloadReceiptBmvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int next = stateIndex + 89;
        stateCounter = next % 128;
        // The layout is inflated with attachToRoot false and, when requested, added afterwards. A
        // non-null parent only supplies the layout parameters during inflation.
        View inflate = inflater.inflate(R.layout.download_receipt_bmv, parent, false);
        if (attachToParent) {
            int next2 = stateCounter + 19;
            stateIndex = next2 % 128;
            parent.addView(inflate);
            int next3 = stateCounter + 119;
            stateIndex = next3 % 128;
        }
        // bind resolves the child views of the new tree and throws if one is missing.
        return bind(inflate);
    }

    @NonNull
    public static DownloadReceiptBmvBinding bind(@NonNull View rootView) {
        // missingId starts at the first id, so a missing clTop goes straight to the error code.
        int missingId = R.id.clTop;
        ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clTop);
        if (clTop != null) {
            int next = stateIndex + 93;
            stateCounter = next % 128;
            missingId = R.id.details_card;
            ConstraintLayout detailsCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.details_card);
            if (detailsCard != null) {
                missingId = R.id.glEnd;
                Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glEnd);
                if (glEnd != null) {
                    int next2 = stateCounter + 33;
                    stateIndex = next2 % 128;
                    int parity2 = next2 % 2;
                    missingId = R.id.glStart;
                    // A break out of this block skips the remaining lookups and lands on the error
                    // code, with missingId still set to glStart.
                    missing: {
                        Guideline glStart;
                        if (parity2 != 0) {
                            glStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glStart);
                            int trap = 51 / 0;
                            if (glStart == null) {
                                break missing;
                            }
                        } else {
                            glStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glStart);
                            if (glStart == null) {
                                break missing;
                            }
                        }
                        missingId = R.id.layout_custom;
                        LinearLayoutCompat layoutCustom = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView,
                                R.id.layout_custom);
                        if (layoutCustom != null) {
                            int next3 = stateCounter + 57;
                            stateIndex = next3 % 128;
                            int parity3 = next3 % 2;
                            missingId = R.id.lineBank;
                            if (parity3 != 0) {
                                ViewBindings.findChildViewById(rootView, R.id.lineBank);
                                throw null;
                            }
                            View lineBank = ViewBindings.findChildViewById(rootView, R.id.lineBank);
                            if (lineBank != null) {
                                missingId = R.id.lineFrom;
                                View lineFrom = ViewBindings.findChildViewById(rootView, R.id.lineFrom);
                                if (lineFrom != null) {
                                    missingId = R.id.lineTo;
                                    View lineTo = ViewBindings.findChildViewById(rootView, R.id.lineTo);
                                    if (lineTo != null) {
                                        missingId = R.id.rootLayout;
                                        ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                                R.id.rootLayout);
                                        if (rootLayout != null) {
                                            missingId = R.id.tvCNIC;
                                            TextView tvCNIC = (TextView) ViewBindings.findChildViewById(rootView,
                                                    R.id.tvCNIC);
                                            if (tvCNIC != null) {
                                                missingId = R.id.tvCnicValue;
                                                TextView tvCnicValue = (TextView) ViewBindings.findChildViewById(rootView,
                                                        R.id.tvCnicValue);
                                                if (tvCnicValue != null) {
                                                    missingId = R.id.tvDate;
                                                    TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView,
                                                            R.id.tvDate);
                                                    if (tvDate != null) {
                                                        missingId = R.id.tvMobileNumber;
                                                        TextView tvMobileNumber = (TextView) ViewBindings.findChildViewById(rootView,
                                                                R.id.tvMobileNumber);
                                                        if (tvMobileNumber != null) {
                                                            missingId = R.id.tvMobileNumberValue;
                                                            TextView tvMobileNumberValue = (TextView) ViewBindings.findChildViewById(rootView,
                                                                    R.id.tvMobileNumberValue);
                                                            if (tvMobileNumberValue != null) {
                                                                missingId = R.id.tvName;
                                                                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView,
                                                                        R.id.tvName);
                                                                if (tvName != null) {
                                                                    int next4 = stateIndex + 7;
                                                                    stateCounter = next4 % 128;
                                                                    missingId = R.id.tvNameValue;
                                                                    TextView tvNameValue = (TextView) ViewBindings.findChildViewById(rootView,
                                                                            R.id.tvNameValue);
                                                                    if (tvNameValue != null) {
                                                                        missingId = R.id.tvReferenceNum;
                                                                        TextView tvReferenceNum = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                R.id.tvReferenceNum);
                                                                        if (tvReferenceNum != null) {
                                                                            missingId = R.id.tvReferenceNumValue;
                                                                            TextView tvReferenceNumValue = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                    R.id.tvReferenceNumValue);
                                                                            if (tvReferenceNumValue != null) {
                                                                                // For tvTime, tvVerificationDetails and
                                                                                // ubl_contact_layout, missingId is set in the
                                                                                // branches taken after a lookup fails rather than
                                                                                // before it; the error message is the same.
                                                                                TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                        R.id.tvTime);
                                                                                if (tvTime != null) {
                                                                                    int next5 = stateCounter + 19;
                                                                                    stateIndex = next5 % 128;
                                                                                    TextView tvVerificationDetails = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                            R.id.tvVerificationDetails);
                                                                                    if (tvVerificationDetails != null) {
                                                                                        View contactView = ViewBindings.findChildViewById(rootView,
                                                                                                R.id.ubl_contact_layout);
                                                                                        if (contactView != null) {
                                                                                            // The included component is bound through its own
                                                                                            // binding class, and only after its container view
                                                                                            // has been found.
                                                                                            ComponentUblContactBinding ublContactLayout = ComponentUblContactBinding.bind(contactView);
                                                                                            // The root passed to bind has to be a ScrollView;
                                                                                            // any other view type makes this cast throw a
                                                                                            // ClassCastException.
                                                                                            ScrollView scrollView = (ScrollView) rootView;
                                                                                            DownloadReceiptBmvBinding dd = new DownloadReceiptBmvBinding(scrollView,
                                                                                                    clTop, detailsCard, glEnd, glStart,
                                                                                                    layoutCustom, lineBank, lineFrom, lineTo, rootLayout,
                                                                                                    tvCNIC, tvCnicValue, tvDate, tvMobileNumber, tvMobileNumberValue,
                                                                                                    tvName, tvNameValue, tvReferenceNum, tvReferenceNumValue, tvTime,
                                                                                                    tvVerificationDetails, ublContactLayout);
                                                                                            int next6 = stateCounter + 45;
                                                                                            stateIndex = next6 % 128;
                                                                                            if (next6 % 2 != 0) {
                                                                                                int trap = 20 / 0;
                                                                                            }
                                                                                            return dd;
                                                                                        }
                                                                                        missingId = R.id.ubl_contact_layout;
                                                                                    } else {
                                                                                        missingId = R.id.tvVerificationDetails;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.tvTime;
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
        // Decoded message text followed by the missing view's resource name
        String resourceName = rootView.getResources().getResourceName(missingId);
        // These arguments for decodeResourceMessage are built from platform calls on zero or empty
        // inputs combined with fixed offsets.
        int lengthSeed = Color.argb(0, 0, 0, 0) - 21;
        float distance = PointF.length(0.0F, 0.0F);
        int offsetSeed = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) - 1047690722;
        float distance2 = PointF.length(0.0F, 0.0F);
        short charOffset = (short) (distance2 > 0.0F ? 1 : distance2 == 0.0F ? 0 : -1);
        byte mask = (byte) TextUtils.getOffsetBefore("", 0);
        int charSeed = -1497190085 - Color.argb(0, 0, 0, 0);
        // A one-element array to receive the text that decodeResourceMessage writes to index 0.
        Object[] result = new Object[1];
        decodeResourceMessage(lengthSeed, offsetSeed, charOffset, mask, charSeed, result);
        // The decoded text is interned and the resource name appended. getResourceName returns the
        // package:type/entry form, so the message ends with the full name of the missing id.
        String message = ((String) result[0]).intern().concat(resourceName);
        // A layout that lacks a required view is reported as a NullPointerException instead of
        // producing a binding with null fields.
        throw new NullPointerException(message);
    }
}
