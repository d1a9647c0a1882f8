/*
 * Binds the cheque-details layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_digital_cheque_details and hands it to bind, which looks up each of thirty
 * child views by id. bind builds the binding only when every lookup succeeds; otherwise it throws
 * a NullPointerException whose message joins text from decodeInto with the missing id's resource
 * name. decodeInto assembles that text from static tables and key fields, calling helper methods
 * it fetches through MethodLookup and invokes by reflection, and decodeString builds the short
 * name strings passed to that lookup. Most methods also step the shared static counters frameBase,
 * frameCursor, frameCounterA and frameCounterB, and the parity of those counters selects branches
 * in later calls.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Holds one reference for each view of the layout. Every instance field is final and set once by
 * the private constructor, so a binding never changes after bind returns it.
 */
public final class FragmentDigitalChequeDetailsBinding implements ViewBinding {
    /**
     * Zero-length key table that decodeString reads from. It is non-null, so decodeString always
     * takes its else branch and starts writing at index 0.
     */
    private static final byte[] emptyBytes = {};
    private static final int byteSeed = 147;
    /**
     * Counter pair that decodeInto rewrites as it runs. The parity of frameCounterA + 67 picks
     * which formula sets the starting read position.
     */
    private static int frameCounterA = 0;
    private static int frameCounterB = 1;
    /**
     * Passed with b to the helper that returns a table index, and masked into both start-position
     * formulas in decodeInto.
     */
    private static int offsetKey = -453206825;
    /**
     * Passed with a to the first helper in decodeInto, and added, after masking, to the count read
     * from a table.
     */
    private static int keyB = -1355977449;
    /**
     * Handed to the helper that sets up positionHolder before the character loop in decodeInto.
     */
    private static int keyC = -867051779;
    @NonNull
    private final ConstraintLayout rootView;
    public final Barrier barrier;
    /**
     * Byte table that decodeInto indexes, maps and XORs. It starts as an empty array, and none of
     * these methods replaces it.
     */
    private static byte[] payload = new byte[]{};
    public final AppCompatImageView branch;
    public final MaterialCardView cardBranchDetails;
    public final ShapeableImageView cvAmountCardShadow;
    public final CardView20r cvChequeDetail;
    public final Guideline cvStartLine;
    public final Guideline endGuideline;
    @NonNull
    public final Group groupReason;
    @NonNull
    public final ShapeableImageView iconCalendar;
    @NonNull
    public final ShapeableImageView iconCheck;
    @NonNull
    public final ShapeableImageView iconCheque;
    @NonNull
    public final ShapeableImageView iconChequebook;
    @NonNull
    public final ShapeableImageView iconReason;
    @NonNull
    public final TextView labelBranch;
    @NonNull
    public final MaterialTextView labelChequeNumber;
    @NonNull
    public final MaterialTextView labelChequeStatus;
    @NonNull
    public final MaterialTextView labelDate;
    @NonNull
    public final MaterialTextView reasonLabel;
    @NonNull
    public final MaterialTextView reasonTitle;
    public final Guideline startGuideline;
    public final Guideline startGuidelineCardBranchDetails;
    @NonNull
    public final MaterialTextView textAccountNumber;
    @NonNull
    public final TextView textBranchAddress;
    @NonNull
    public final MaterialTextView textChequeNumber;
    @NonNull
    public final MaterialTextView textChequeStatus;
    @NonNull
    public final MaterialTextView textDate;
    @NonNull
    public final MaterialTextView textName;
    @NonNull
    public final MaterialTextView tvAmount;
    @NonNull
    public final MaterialTextView tvAmountValue;
    public final ShapeableImageView viewBackground;

    /**
     * Counters kept modulo 128 that getRoot, getRootLayout, inflate and bind step forward. Their
     * parity chooses the path taken at several branch points.
     */
    private static int frameCursor = 0;
    /**
     * 16-bit counterpart of payload. decodeInto reads it when the byte source is null, with the
     * same masking and the same downward walk.
     */
    private static short[] shortTable;
    private static int frameBase = 1;
    /**
     * Returns the root through getRootLayout, so ViewBinding callers get the same ConstraintLayout
     * that bind stored. The arithmetic around that call only advances frameCursor; for example,
     * with frameBase at 1, s is 120 and frameCursor becomes 120.
     */
    @Override
    @NonNull
    public final View getRoot()
    {
        int l = frameBase + 3;
        frameCursor = l % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int s = frameBase + 119;
        frameCursor = s % 128;
        if (s % 2 != 0) {
            int fault = 52 / 0;
        }
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, which has already checked each view. The
     * constructor stores the references as given and does no checks of its own.
     */
    private FragmentDigitalChequeDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier,
            @NonNull AppCompatImageView branch,
            @NonNull MaterialCardView cardBranchDetails,
            @NonNull ShapeableImageView cvAmountCardShadow,
            @NonNull CardView20r cvChequeDetail,
            @NonNull Guideline cvStartLine,
            @NonNull Guideline endGuideline,
            @NonNull Group groupReason,
            @NonNull ShapeableImageView iconCalendar,
            @NonNull ShapeableImageView iconCheck,
            @NonNull ShapeableImageView iconCheque,
            @NonNull ShapeableImageView iconChequebook,
            @NonNull ShapeableImageView iconReason,
            @NonNull TextView labelBranch,
            @NonNull MaterialTextView labelChequeNumber,
            @NonNull MaterialTextView labelChequeStatus,
            @NonNull MaterialTextView labelDate,
            @NonNull MaterialTextView reasonLabel,
            @NonNull MaterialTextView reasonTitle,
            @NonNull Guideline startGuideline,
            @NonNull Guideline startGuidelineCardBranchDetails,
            @NonNull MaterialTextView textAccountNumber,
            @NonNull TextView textBranchAddress,
            @NonNull MaterialTextView textChequeNumber,
            @NonNull MaterialTextView textChequeStatus,
            @NonNull MaterialTextView textDate,
            @NonNull MaterialTextView textName,
            @NonNull MaterialTextView tvAmount,
            @NonNull MaterialTextView tvAmountValue,
            ShapeableImageView viewBackground) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.branch = branch;
        this.cardBranchDetails = cardBranchDetails;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.cvChequeDetail = cvChequeDetail;
        this.cvStartLine = cvStartLine;
        this.endGuideline = endGuideline;
        this.groupReason = groupReason;
        this.iconCalendar = iconCalendar;
        this.iconCheck = iconCheck;
        this.iconCheque = iconCheque;
        this.iconChequebook = iconChequebook;
        this.iconReason = iconReason;
        this.labelBranch = labelBranch;
        this.labelChequeNumber = labelChequeNumber;
        this.labelChequeStatus = labelChequeStatus;
        this.labelDate = labelDate;
        this.reasonLabel = reasonLabel;
        this.reasonTitle = reasonTitle;
        this.startGuideline = startGuideline;
        this.startGuidelineCardBranchDetails = startGuidelineCardBranchDetails;
        this.textAccountNumber = textAccountNumber;
        this.textBranchAddress = textBranchAddress;
        this.textChequeNumber = textChequeNumber;
        this.textChequeStatus = textChequeStatus;
        this.textDate = textDate;
        this.textName = textName;
        this.tvAmount = tvAmount;
        this.tvAmountValue = tvAmountValue;
        this.viewBackground = viewBackground;
    }

    // Decodes an encoded message and stores the result in values[0].
    private static void decodeInto(
            int a,
            int b,
            short addend,
            byte mask,
            int value3,
            Object[] values) {
        // Every reflective step runs inside the labeled block decode. A failure records its
        // Throwable and breaks out to the unwrapping code after the block. On success, the result
        // goes into values[0] and the method returns from inside the block.
        try {
            // positionHolder carries the read position, the loop counter and the current and
            // previous characters between the third helper and the loop below. stringBuilder
            // collects the output characters.
            PositionHolder positionHolder = new PositionHolder();
            StringBuilder stringBuilder = new StringBuilder();
            int keyB = FragmentDigitalChequeDetailsBinding.keyB;
            Throwable failure;
            decode: {
                int count;
                try {
                    // The first helper takes (a, keyB) and returns a count. A result of -1 sends
                    // the code down the table path below; any other value is used directly as the
                    // number of characters.
                    Object[] args = new Object[2];
                    args[1] = keyB;
                    args[0] = a;
                    // A null from the cache lookup means the helper is fetched with
                    // MethodLookup.loadMethod. Its name argument comes from decodeString, and its
                    // numeric arguments mix constants with platform queries.
                    Method method = (Method) MethodLookup.getCachedMethod(
                            -1536757839);
                    if (method == null) {
                        int f0 = 184 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int f1 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
                        char f2 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        byte zero = (byte) 0;
                        byte seed = zero;
                        method = (Method) MethodLookup.loadMethod(
                                f0,
                                f1,
                                f2,
                                436898351,
                                false,
                                decodeString(zero, seed, (byte) (seed + 1)),
                                new Class[]{int.class, int.class});
                    }
                    // Method.invoke with a null receiver calls a static method. The result is cast
                    // to Integer and unboxed, so a null or non-Integer return fails here and is
                    // caught as failure.
                    count = (Integer) method.invoke(
                            null,
                            args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }

                int useTable;
                // useTable is 1 only when the helper answered -1. Besides choosing the table path,
                // it later adds one to the starting position.
                if (count == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // Each payload byte is passed through a one-int helper into a fresh array, and
                    // payload itself stays unchanged. When payload is empty, the loop does nothing
                    // and source becomes an empty array.
                    byte[] source = payload;
                    if (source != null) {
                        int len = source.length;
                        byte[] tmpPayload = new byte[len];
                        for (int i = 0; i < len; i++) {
                            byte temp0 = source[i];
                            byte decoded;
                            try {
                                Object[] args = {(int) temp0};
                                Method method = (Method) MethodLookup.getCachedMethod(
                                        1027704143);
                                if (method == null) {
                                    int f0 = View.combineMeasuredStates(0, 0) + 344;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = (Method) MethodLookup.loadMethod(
                                            f0,
                                            7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                            -2094145327,
                                            false,
                                            "",
                                            new Class[]{int.class});
                                }
                                decoded = (Byte) method.invoke(
                                        null,
                                        args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            tmpPayload[i] = decoded;
                        }
                        int n = FragmentDigitalChequeDetailsBinding.frameCounterB + 67;
                        FragmentDigitalChequeDetailsBinding.frameCounterA = n % 128;
                        // source now refers to the mapped copy, but the count below reads from
                        // table, which still refers to the original payload.
                        source = tmpPayload;
                    }
                    // With a byte source, the count is read from payload at an index returned by a
                    // helper called with (b, offsetKey). Otherwise it comes from shortTable at b
                    // plus the masked bits of offsetKey.
                    if (source != null) {
                        byte[] table = payload;
                        int offsetKey = FragmentDigitalChequeDetailsBinding.offsetKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = b;
                            // Same cache key and loader signature as the count helper above, so
                            // this two-int method is now called with (b, offsetKey) to yield the
                            // table index.
                            Method method = (Method) MethodLookup.getCachedMethod(
                                    -1536757839);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int f0 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 183;
                                int f1 = 5 - TextUtils.lastIndexOf("", '0', 0);
                                char f2 = (char) TextUtils.getOffsetBefore("", 0);
                                byte zero = (byte) 0;
                                byte seed = zero;
                                method = (Method) MethodLookup.loadMethod(
                                        f0,
                                        f1,
                                        f2,
                                        436898351,
                                        false,
                                        decodeString(zero, seed, (byte) (seed + 1)),
                                        new Class[]{int.class, int.class});
                            }
                            index = (Integer) method.invoke(
                                    null,
                                    args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // Casting the long XOR result to int and then to byte keeps only its low
                        // bits. The outer byte cast wraps the sum, so count lands in -128..127,
                        // and a negative result skips the character loop.
                        count = (byte) ((byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (FragmentDigitalChequeDetailsBinding.keyB ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        // The same sum computed in 16 bits. The outer short cast wraps it into
                        // -32768..32767 before it becomes count.
                        count = (short) ((short) (int) (shortTable[b
                                + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (FragmentDigitalChequeDetailsBinding.keyB ^ 0x2b0eaabdaf2d6d33L));
                        int y = frameCounterB + 59;
                        frameCounterA = y % 128;
                    }
                }
                // A count of zero or less leaves stringBuilder empty, so values[0] becomes the
                // empty string.
                if (count > 0) {
                    int o = frameCounterA + 67;
                    frameCounterB = o % 128;
                    // The parity of o picks between two start-position formulas. For example, with
                    // frameCounterA at 0, o is 67, which is odd, so the second form is used: b +
                    // count - 2 plus the masked offsetKey.
                    int sum = o % 2 == 0 ? (b - count) * 5 * (int) (offsetKey & 0x2b0eaabdaf2d6d33L)
                            : b + count - 2 + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L);
                    // sign is 1 on the table path, which moves the start one entry further along
                    // before the downward walk.
                    int sign = useTable == 0 ? 0 : 1;
                    positionHolder.position = sum + sign;
                    int keyC = FragmentDigitalChequeDetailsBinding.keyC;
                    Object target;
                    try {
                        // The third helper receives positionHolder, value3, keyC and
                        // stringBuilder. The first character appended afterwards is whatever
                        // positionHolder.currentChar holds once this call returns.
                        Object[] args = new Object[4];
                        args[3] = stringBuilder;
                        args[2] = keyC;
                        args[1] = value3;
                        args[0] = positionHolder;
                        Method method = (Method) MethodLookup.getCachedMethod(
                                1851659315);
                        if (method == null) {
                            int f0 = (ViewConfiguration.getPressedStateDuration() >> 16) + 142;
                            float minVolume = AudioTrack.getMinVolume();
                            int f3 = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            char f4 = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) +
                                    28755);
                            byte zero = (byte) 0;
                            byte seed = zero;
                            method = (Method) MethodLookup.loadMethod(
                                    f0,
                                    f3,
                                    f4,
                                    -802000467,
                                    false,
                                    decodeString(zero, seed, seed),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        target = method.invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }

                    ((StringBuilder) target).append(positionHolder.currentChar);
                    // previousChar seeds the delta chain. Each later character is computed
                    // relative to the one before it.
                    positionHolder.previousChar = positionHolder.currentChar;
                    // arr is an XORed copy used here only to test that a byte source exists. The
                    // loop itself reads payload directly and applies the XOR to each element.
                    byte[] arr = payload;
                    if (arr != null) {
                        int len = arr.length;
                        byte[] tmpPayload = new byte[len];
                        for (int i = 0; i < len; i++) {
                            tmpPayload[i] = (byte) (int) (arr[i] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        arr = tmpPayload;
                    }
                    int cond = arr != null ? 1 : 0;
                    // The first character is already appended, so counter starts at 1 and the loop
                    // adds count - 1 more. It reads from position downward.
                    positionHolder.counter = 1;
                    while (positionHolder.counter < count) {
                        if (cond != 0) {
                            // Each new character is the previous one plus ((entry + addend) ^
                            // mask), where entry is the unmasked table value. For example,
                            // previous 65, entry 2, addend 1 and mask 0 give 65 + 3 = 68. The
                            // post-decrement walks the table backwards by one entry per character.
                            byte temp1 = (byte) (int) (payload[positionHolder.position--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.currentChar = (char) (positionHolder.previousChar + ((byte) (temp1 + addend) ^ mask));
                        } else {
                            // The same step over shortTable, using 16-bit arithmetic before the
                            // char cast.
                            short temp1 = (short) (int) (shortTable[positionHolder.position--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.currentChar = (char) (positionHolder.previousChar + ((short) (temp1 + addend) ^ mask));
                        }
                        stringBuilder.append(positionHolder.currentChar);
                        positionHolder.previousChar = positionHolder.currentChar;
                        positionHolder.counter++;
                    }
                }
                // The result is stringBuilder's contents, and callers read it back from values[0]
                // because the method returns nothing.
                values[0] = stringBuilder.toString();
                return;
            }
            // Unwrap reflective failures before rethrowing them.
            Throwable cause = failure.getCause();
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException.
            // So the cause is thrown when one is present, and the caught Throwable is thrown
            // otherwise.
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked ones included, leave a method that declares no
            // exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the stored root and advances frameCursor twice. With frameBase at 1, l is 116 and q
     * is 40, which leaves frameCursor at 40.
     */
    public final ConstraintLayout getRootLayout() {
        int b = frameBase;
        int l = b + 115;
        frameCursor = l % 128;
        ConstraintLayout rootLayout = rootView;
        int q = b + 39;
        frameCursor = q % 128;
        if (q % 2 == 0) {
            return rootLayout;
        }
        Object obj = null;
        int r = obj.hashCode();
        return rootLayout;
    }

    /**
     * Inflates with no parent. The attach flag is whether frameBase + 99 is odd; for example,
     * frameBase 1 gives 100, so the flag is false.
     */
    @NonNull
    public static FragmentDigitalChequeDetailsBinding inflate(
            @NonNull LayoutInflater inflater) {
        int g = frameBase + 99;
        frameCursor = g % 128;
        return inflate(inflater, null, g % 2 != 0);
    }

    /**
     * Inflates without attaching, adds the root to parent only when asked, then binds it. Doing
     * the attach by hand keeps the returned View the layout root rather than the parent.
     */
    @NonNull
    public static FragmentDigitalChequeDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        int f = frameBase + 123;
        frameCursor = f % 128;
        // attachToRoot is false, so the returned View is the layout's own root. A non-null parent
        // still supplies layout params to it, as LayoutInflater does in this mode.
        View root = inflater.inflate(R.layout.fragment_digital_cheque_details, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws when any expected child is absent, so a layout change that drops or renames
        // one of the thirty ids surfaces at this call.
        FragmentDigitalChequeDetailsBinding bound = bind(root);
        int s = frameCursor + 121;
        frameBase = s % 128;
        if (s % 2 == 0) {
            throw null;
        }
        return bound;
    }

    /**
     * Finds each child by id in a fixed order and returns a binding only when all thirty are
     * non-null. rootId always holds the id being looked up, so the first one missing decides the
     * error message. The root itself must be a ConstraintLayout for the final cast to succeed.
     */
    @NonNull
    public static FragmentDigitalChequeDetailsBinding bind(
            @NonNull View rootView) {
        // rootId is set before each lookup, so the fall-through path after the nested checks
        // reports exactly the id that came back null.
        int rootId = R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
        if (barrier != null) {
            rootId = R.id.branch;
            AppCompatImageView branch = ViewBindings.findChildViewById(rootView, R.id.branch);
            if (branch != null) {
                rootId = R.id.card_branch_details;
                MaterialCardView cardBranchDetails = ViewBindings.findChildViewById(rootView, R.id.card_branch_details);
                if (cardBranchDetails != null) {
                    // Counter updates between lookups change no view state; they only move
                    // frameBase and frameCursor.
                    int w = frameBase + 29;
                    frameCursor = w % 128;
                    rootId = R.id.cvAmountCardShadow;
                    ShapeableImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, R.id.cvAmountCardShadow);
                    if (cvAmountCardShadow != null) {
                        int d = frameCursor + 45;
                        frameBase = d % 128;
                        int e = d % 2;
                        rootId = R.id.cvChequeDetail;
                        CardView20r cvChequeDetail = ViewBindings.findChildViewById(rootView, R.id.cvChequeDetail);
                        if (e == 0) {
                            int fault = 86 / 0;
                        }
                        if (cvChequeDetail != null) {
                            rootId = R.id.cvStartLine;
                            Guideline cvStartLine = ViewBindings.findChildViewById(rootView, R.id.cvStartLine);
                            if (cvStartLine != null) {
                                rootId = R.id.end_guideline;
                                Guideline endGuideline = ViewBindings.findChildViewById(rootView, R.id.end_guideline);
                                if (endGuideline != null) {
                                    rootId = R.id.groupReason;
                                    Group groupReason = ViewBindings.findChildViewById(rootView, R.id.groupReason);
                                    if (groupReason != null) {
                                        int g = frameBase + 67;
                                        frameCursor = g % 128;
                                        int h = g % 2;
                                        rootId = R.id.icon_calendar;
                                        ShapeableImageView iconCalendar = ViewBindings.findChildViewById(rootView, R.id.icon_calendar);
                                        if (h != 0) {
                                            throw null;
                                        }
                                        if (iconCalendar != null) {
                                            int m = frameBase + 41;
                                            frameCursor = m % 128;
                                            int n = m % 2;
                                            rootId = R.id.icon_check;
                                            ShapeableImageView iconCheck = ViewBindings.findChildViewById(rootView, R.id.icon_check);
                                            if (n != 0) {
                                                ((Object) null).hashCode();
                                                throw null;
                                            }
                                            if (iconCheck != null) {
                                                rootId = R.id.icon_cheque;
                                                ShapeableImageView iconCheque = ViewBindings.findChildViewById(rootView, R.id.icon_cheque);
                                                if (iconCheque != null) {
                                                    rootId = R.id.icon_chequebook;
                                                    ShapeableImageView iconChequebook = ViewBindings.findChildViewById(rootView, R.id.icon_chequebook);
                                                    if (iconChequebook != null) {
                                                        int o = frameBase + 73;
                                                        frameCursor = o % 128;
                                                        int p = o % 2;
                                                        rootId = R.id.icon_reason;
                                                        ShapeableImageView iconReason = ViewBindings.findChildViewById(rootView, R.id.icon_reason);
                                                        if (p != 0) {
                                                            int fault = 21 / 0;
                                                        }
                                                        if (iconReason != null) {
                                                            int q = frameCursor + 33;
                                                            frameBase = q % 128;
                                                            int r = q % 2;
                                                            rootId = R.id.label_branch;
                                                            TextView labelBranch = ViewBindings.findChildViewById(rootView, R.id.label_branch);
                                                            if (r == 0) {
                                                                int fault = 84 / 0;
                                                            }
                                                            if (labelBranch != null) {
                                                                rootId = R.id.label_cheque_number;
                                                                MaterialTextView labelChequeNumber = ViewBindings.findChildViewById(rootView, R.id.label_cheque_number);
                                                                if (labelChequeNumber != null) {
                                                                    rootId = R.id.label_cheque_status;
                                                                    MaterialTextView labelChequeStatus = ViewBindings.findChildViewById(rootView, R.id.label_cheque_status);
                                                                    if (labelChequeStatus != null) {
                                                                        rootId = R.id.label_date;
                                                                        MaterialTextView labelDate = ViewBindings.findChildViewById(rootView, R.id.label_date);
                                                                        if (labelDate != null) {
                                                                            rootId = R.id.reason_label;
                                                                            MaterialTextView reasonLabel = ViewBindings.findChildViewById(rootView, R.id.reason_label);
                                                                            if (reasonLabel != null) {
                                                                                rootId = R.id.reason_title;
                                                                                MaterialTextView reasonTitle = ViewBindings.findChildViewById(rootView, R.id.reason_title);
                                                                                if (reasonTitle != null) {
                                                                                    rootId = R.id.start_guideline;
                                                                                    Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.start_guideline);
                                                                                    if (startGuideline != null) {
                                                                                        rootId = R.id.start_guideline_card_branch_details;
                                                                                        Guideline startGuidelineCardBranchDetails = ViewBindings.findChildViewById(rootView, R.id.start_guideline_card_branch_details);
                                                                                        if (startGuidelineCardBranchDetails != null) {
                                                                                            rootId = R.id.text_account_number;
                                                                                            MaterialTextView textAccountNumber = ViewBindings.findChildViewById(rootView, R.id.text_account_number);
                                                                                            if (textAccountNumber != null) {
                                                                                                rootId = R.id.text_branch_address;
                                                                                                TextView textBranchAddress = ViewBindings.findChildViewById(rootView, R.id.text_branch_address);
                                                                                                if (textBranchAddress != null) {
                                                                                                    rootId = R.id.text_cheque_number;
                                                                                                    MaterialTextView textChequeNumber = ViewBindings.findChildViewById(rootView, R.id.text_cheque_number);
                                                                                                    if (textChequeNumber != null) {
                                                                                                        rootId = R.id.text_cheque_status;
                                                                                                        MaterialTextView textChequeStatus = ViewBindings.findChildViewById(rootView, R.id.text_cheque_status);
                                                                                                        if (textChequeStatus != null) {
                                                                                                            int s = frameCursor + 69;
                                                                                                            frameBase = s % 128;
                                                                                                            rootId = R.id.text_date;
                                                                                                            MaterialTextView textDate = ViewBindings.findChildViewById(rootView, R.id.text_date);
                                                                                                            if (textDate != null) {
                                                                                                                rootId = R.id.text_name;
                                                                                                                MaterialTextView textName = ViewBindings.findChildViewById(rootView, R.id.text_name);
                                                                                                                if (textName != null) {
                                                                                                                    rootId = R.id.tvAmount;
                                                                                                                    MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, R.id.tvAmount);
                                                                                                                    if (tvAmount != null) {
                                                                                                                        int u = frameBase + 35;
                                                                                                                        frameCursor = u % 128;
                                                                                                                        rootId = R.id.tvAmountValue;
                                                                                                                        MaterialTextView tvAmountValue = ViewBindings.findChildViewById(rootView, R.id.tvAmountValue);
                                                                                                                        if (tvAmountValue != null) {
                                                                                                                            int y = frameCursor + 107;
                                                                                                                            frameBase = y % 128;
                                                                                                                            rootId = R.id.view_background;
                                                                                                                            ShapeableImageView viewBackground = ViewBindings.findChildViewById(rootView, R.id.view_background);
                                                                                                                            if (viewBackground != null) {
                                                                                                                                // Every view is present at this point. The
                                                                                                                                // constructor receives them in field order, with the
                                                                                                                                // root cast to ConstraintLayout.
                                                                                                                                return new FragmentDigitalChequeDetailsBinding(
                                                                                                                                        (ConstraintLayout) rootView,
                                                                                                                                        barrier,
                                                                                                                                        branch,
                                                                                                                                        cardBranchDetails,
                                                                                                                                        cvAmountCardShadow,
                                                                                                                                        cvChequeDetail,
                                                                                                                                        cvStartLine,
                                                                                                                                        endGuideline,
                                                                                                                                        groupReason,
                                                                                                                                        iconCalendar,
                                                                                                                                        iconCheck,
                                                                                                                                        iconCheque,
                                                                                                                                        iconChequebook,
                                                                                                                                        iconReason,
                                                                                                                                        labelBranch,
                                                                                                                                        labelChequeNumber,
                                                                                                                                        labelChequeStatus,
                                                                                                                                        labelDate,
                                                                                                                                        reasonLabel,
                                                                                                                                        reasonTitle,
                                                                                                                                        startGuideline,
                                                                                                                                        startGuidelineCardBranchDetails,
                                                                                                                                        textAccountNumber,
                                                                                                                                        textBranchAddress,
                                                                                                                                        textChequeNumber,
                                                                                                                                        textChequeStatus,
                                                                                                                                        textDate,
                                                                                                                                        textName,
                                                                                                                                        tvAmount,
                                                                                                                                        tvAmountValue,
                                                                                                                                        viewBackground
                                                                                                                                );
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
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName gives the full package:type/name
        // form of the id that was missing.
        String missingId = rootView.getResources().getResourceName(rootId);
        // These five values become decodeInto's arguments and are derived from constants and
        // platform calls. decodeInto writes its string into v1[0].
        int c4 = -5 - TextUtils.indexOf("", "", 0);
        int j = -1272050149 - TextUtils.lastIndexOf("", '0', 0, 0);
        int t1 = TextUtils.indexOf("", '0') - 123;
        int K = Color.alpha(0);
        int temp5 = -1669118849 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] v1 = new Object[1];
        decodeInto(c4, j, (short) t1, (byte) K, temp5, v1);
        // The decoded prefix is interned and followed by the resource name. The resulting
        // NullPointerException propagates out through inflate to its caller.
        String message = ((String) v1[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Builds a string from the byte table, starting at a derived offset.
    private static String decodeString(int sizeFactor, int indexFactor, short seed) {
        // The output length is 1 - 3 * sizeFactor, and last is its final index. For example,
        // sizeFactor 0 gives a one-byte array with last 0, so the loop stores the first value and
        // returns without reading keyBytes.
        int scaledSize = sizeFactor * 3;
        byte[] keyBytes = emptyBytes;
        int value = 110 - seed * 2;
        // k is where reading from keyBytes starts. For outputs longer than one byte, each later
        // byte adds keyBytes[k] to the running value, so keyBytes needs entries from k through k +
        // length - 2.
        int k = 4 - indexFactor * 4;
        byte[] byteString = new byte[1 - scaledSize];
        int last = 0 - scaledSize;
        int i;
        if (keyBytes == null) {
            i = 0;
            int next = k;
            next++;
            value = k + value;
            k = next;
        } else {
            i = 0;
        }
        while (true) {
            byteString[i] = (byte) value;
            if (i == last) {
                // The String(byte[], int) constructor sets each char's high byte to the given 0,
                // so each stored byte b becomes the char b & 0xFF.
                return new String(byteString, 0);
            }
            i++;
            byte step = keyBytes[k];
            k++;
            value += step;
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown unchanged. At
     * call sites T is inferred as RuntimeException, so callers declare nothing. The
     * RuntimeException return type lets callers write throw rethrow(e), so the compiler sees that
     * path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
