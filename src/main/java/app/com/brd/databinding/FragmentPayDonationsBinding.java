/*
 * Inflates a fixed layout resource and holds its root ConstraintLayout and required child views in
 * one immutable ViewBinding object. Both inflate overloads end in bind, which looks up each child
 * by id in a fixed order and wraps the included layouts in their own binding classes. If a child
 * is missing, bind throws a NullPointerException that names that child's id. The message prefix is
 * built at runtime by decode, which calls helpers found through MethodLookup and reads the static
 * tables. Static counters are shared by every call and advance modulo 128, and several branches
 * pick their path from the parity of those counters.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

public final class FragmentPayDonationsBinding implements ViewBinding {
    /**
     * decode reads this table when encodedBytes is null; each entry is read by index, masked with
     * the long constant and narrowed to short.
     */
    private static short[] encodedShorts;
    /**
     * tableString reads source bytes from here, but only past its first output byte; a zero first
     * argument makes it read none of them.
     */
    private static final byte[] byteTable = {};
    private static final int byteTableKey;
    /**
     * decode rewrites cursorA as cursorB plus a step, modulo 128; cursorB itself is only read.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * wrapIndex and rollingIndex are set from each other modulo 128 in getRootLayout, getRoot,
     * both inflate overloads and bind, so each stays in 0..127 once written.
     */
    private static int wrapIndex;
    private static int rollingIndex;
    /**
     * decode passes boundaryKey to the index-lookup helper and, after masking, also adds it as an
     * offset to table positions.
     */
    private static int boundaryKey;
    /**
     * Second argument to decode's first length lookup; after masking it is also added into a
     * length rebuilt from the tables.
     */
    private static int creationKey;
    /**
     * Passed to the helper that seeds the first character in decode.
     */
    private static int frameKey;
    /**
     * When non-null, decode reads byte entries from this array in preference to encodedShorts.
     */
    private static byte[] encodedBytes;

    /**
     * The view handed to bind, cast to ConstraintLayout; the same object is also stored in
     * container.
     */
    private final @NonNull ConstraintLayout rootView;

    /**
     * Binding for the included continue-button layout, created from the child with id
     * component_continue.
     */
    public final @NonNull ComponentContinueButtonNoMarginsBinding componentContinue;

    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    public final @NonNull ConstraintLayout container;

    public final @NonNull Group group;

    public final @NonNull Group groupCompany;

    public final @NonNull LayoutItemSelectionBinding layoutItemSelection;

    public final @NonNull LayoutTextPayFromBinding payFrom;

    public final @NonNull LayoutTextPayToBinding payTo;

    public final @NonNull LayoutAccountSelectionNewBinding selectAccountLayout;

    static {
        // Seeds wrapIndex at 0 and rollingIndex at 1, and makes encodedBytes an empty array rather
        // than null, so decode takes its byte-table branches.
        byteTableKey = 222;
        cursorA = 0;
        cursorB = 1;
        wrapIndex = 0;
        rollingIndex = 1;
        boundaryKey = 120049482;
        creationKey = -1355977378;
        frameKey = -696878322;
        encodedBytes = new byte[]{};
    }

    public final ConstraintLayout getRootLayout() {
        // Stores (rollingIndex + 101) % 128 in wrapIndex before returning rootView; with the seed
        // rollingIndex of 1 this stores 102.
        int i2 = rollingIndex;
        int i3 = i2 + 101;
        wrapIndex = i3 % 128;
        int i4 = i3 % 2;
        ConstraintLayout constraintLayout = this.rootView;
        if (i4 != 0) {
            int i5 = 34 / 0;
        }
        return constraintLayout;
    }

    @Override
    public final @NonNull View getRoot() {
        // Both parity branches get the root from getRootLayout; wrapIndex is advanced here from
        // rollingIndex as well as inside that call.
        int i2 = rollingIndex;
        int i3 = i2 + 11;
        wrapIndex = i3 % 128;
        ConstraintLayout rootLayout;
        if (i3 % 2 != 0) {
            rootLayout = getRootLayout();
            int i7 = 98 / 0;
        } else {
            rootLayout = getRootLayout();
        }
        int i4 = rollingIndex;
        int i5 = i4 + 105;
        wrapIndex = i5 % 128;
        return rootLayout;
    }

    /**
     * Called only from bind, after every required child has been found and wrapped.
     */
    private FragmentPayDonationsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ComponentContinueButtonNoMarginsBinding componentContinueButtonNoMarginsBinding, @NonNull ConstraintLayout container, @NonNull Group group, @NonNull Group groupCompany, @NonNull LayoutItemSelectionBinding layoutItemSelectionBinding, @NonNull LayoutTextPayFromBinding layoutTextPayFromBinding, @NonNull LayoutTextPayToBinding layoutTextPayToBinding, @NonNull LayoutAccountSelectionNewBinding layoutAccountSelectionNewBinding) {
        this.rootView = constraintLayout;
        this.componentContinue = componentContinueButtonNoMarginsBinding;
        this.container = container;
        this.group = group;
        this.groupCompany = groupCompany;
        this.layoutItemSelection = layoutItemSelectionBinding;
        this.payFrom = layoutTextPayFromBinding;
        this.payTo = layoutTextPayToBinding;
        this.selectAccountLayout = layoutAccountSelectionNewBinding;
    }

    /**
     * Both parity branches make the same call: the three-argument inflate with no parent and no
     * attachment.
     */
    public static FragmentPayDonationsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int i2 = rollingIndex + 113;
        wrapIndex = i2 % 128;
        FragmentPayDonationsBinding inflate = i2 % 2 == 0 ? inflate(layoutInflater, null, false) : inflate(layoutInflater, null, false);
        int i3 = wrapIndex + 105;
        rollingIndex = i3 % 128;
        return inflate;
    }

    /**
     * When z is true the inflated view is added to viewGroup, so viewGroup must then be non-null.
     * The attachToRoot flag given to LayoutInflater follows the parity of wrapIndex + 123; from
     * the seed wrapIndex of 0 the sum is 123, which is odd, so the view is inflated unattached.
     */
    public static FragmentPayDonationsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int i2 = wrapIndex + 123;
        rollingIndex = i2 % 128;
        View inflate = i2 % 2 == 0 ? layoutInflater.inflate(R.layout.fragment_pay_donations, viewGroup, true) : layoutInflater.inflate(R.layout.fragment_pay_donations, viewGroup, false);
        // Without z the view is bound as it is; with z it is first added to viewGroup, and bind
        // runs in both cases.
        if (!z) {
            return bind(inflate);
        }
        viewGroup.addView(inflate);
        int i3 = wrapIndex + 33;
        rollingIndex = i3 % 128;
        return bind(inflate);
    }

    /**
     * missingId holds the id of the view now being looked up, set either before the lookup or in
     * the else branch after it, so reaching the end reports the first absent child. For example,
     * if group is found but groupCompany is not, missingId already equals groupCompany and the
     * message names that id.
     */
    public static FragmentPayDonationsBinding bind(@NonNull View view) {
        // This starting value covers the case where component_continue itself is absent.
        int missingId = R.id.component_continue;
        View continueView = ViewBindings.findChildViewById(view, R.id.component_continue);
        if (continueView != null) {
            int i3 = rollingIndex;
            int i4 = i3 + 113;
            wrapIndex = i4 % 128;
            if (i4 % 2 != 0) {
                ComponentContinueButtonNoMarginsBinding.bind(continueView);
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                Group group = (Group) ViewBindings.findChildViewById(view, R.id.group);
                throw null;
            }
            ComponentContinueButtonNoMarginsBinding continueBinding = ComponentContinueButtonNoMarginsBinding.bind(continueView);
            // The root is cast to ConstraintLayout, so binding any other kind of view fails with
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            Group group = (Group) ViewBindings.findChildViewById(view, R.id.group);
            if (group != null) {
                missingId = R.id.groupCompany;
                Group groupCompany = (Group) ViewBindings.findChildViewById(view, R.id.groupCompany);
                if (groupCompany != null) {
                    int i5 = rollingIndex;
                    int i6 = i5 + 57;
                    wrapIndex = i6 % 128;
                    int i7 = i6 % 2;
                    View itemSelectionView = ViewBindings.findChildViewById(view, R.id.layout_item_selection);
                    if (i7 != 0) {
                        int i8 = 99 / 0;
                    }
                    if (itemSelectionView != null) {
                        int i9 = wrapIndex + 69;
                        rollingIndex = i9 % 128;
                        LayoutItemSelectionBinding itemSelectionBinding = LayoutItemSelectionBinding.bind(itemSelectionView);
                        missingId = R.id.pay_from;
                        View payFromView = ViewBindings.findChildViewById(view, R.id.pay_from);
                        if (payFromView != null) {
                            LayoutTextPayFromBinding payFromBinding = LayoutTextPayFromBinding.bind(payFromView);
                            missingId = R.id.pay_to;
                            View payToView = ViewBindings.findChildViewById(view, R.id.pay_to);
                            if (payToView != null) {
                                int i11 = wrapIndex;
                                int i12 = i11 + 25;
                                rollingIndex = i12 % 128;
                                int i13 = i12 % 2;
                                if (i13 == 0) {
                                    LayoutTextPayToBinding.bind(payToView);
                                    ViewBindings.findChildViewById(view, R.id.select_account_layout);
                                    Object obj = null;
                                    obj.hashCode();
                                    throw null;
                                }
                                LayoutTextPayToBinding payToBinding = LayoutTextPayToBinding.bind(payToView);
                                View accountView = ViewBindings.findChildViewById(view, R.id.select_account_layout);
                                if (accountView != null) {
                                    // rootView and container both get the cast root; the account
                                    // view is the last lookup and is wrapped inline.
                                    return new FragmentPayDonationsBinding(constraintLayout, continueBinding, constraintLayout, group, groupCompany, itemSelectionBinding, payFromBinding, payToBinding, LayoutAccountSelectionNewBinding.bind(accountView));
                                }
                                // Set only after the failed lookup, because no earlier step set
                                // missingId to this id.
                                missingId = R.id.select_account_layout;
                            }
                        }
                    } else {
                        missingId = R.id.layout_item_selection;
                    }
                }
            } else {
                missingId = R.id.group;
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        // These platform-derived values become decode's arguments: the length-lookup input, the
        // table base, the add term, the xor term and the seed-helper input, in that order.
        int i14 = TextUtils.indexOf("", '0') - 109;
        int i15 = 1475698054 - ExpandableListView.getPackedPositionChild(0L);
        short s = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        byte b = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 47);
        int i16 = Color.green(0) - 2036012528;
        Object[] objArr = new Object[1];
        decode(i14, i15, s, b, i16, objArr);
        // decode leaves its text in objArr[0]; the text is interned, then joined with the resource
        // name to form the exception message.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    /**
     * Writes a string into objArr[0] in three stages: get its length, place the start position and
     * first character through a helper, then walk a table backwards and append one character per
     * step. Each reflective call first asks MethodLookup.cachedMethod for a Method and resolves it
     * only when that returns null, so the resolve arguments matter only on first use.
     */
    private static void decode(int i, int i1, short s, byte b, int i2, Object[] objArr) {
        try {
            PositionHolder positionHolder = new PositionHolder();
            StringBuilder sb = new StringBuilder();
            int creation = creationKey;
            int intValue;
            try {
                // The length helper takes (i, creationKey); a result of -1 means the length must
                // be rebuilt from the tables below.
                Object[] objArr2 = new Object[2];
                objArr2[1] = creation;
                objArr2[0] = i;
                Object obj = MethodLookup.cachedMethod(-1536757839);
                if (obj == null) {
                    int i5 = 183 - TextUtils.lastIndexOf("", '0');
                    int i6 = ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 6;
                    char c = (char) Gravity.getAbsoluteGravity(0, 0);
                    byte b1 = (byte) 0;
                    byte b2 = b1;
                    obj = MethodLookup.resolveMethod(i5, i6, c, 436898351, false, tableString(b1, b2, b2), new Class[]{int.class, int.class});
                }
                // Method.invoke wraps failures in InvocationTargetException; the catch rethrows
                // the underlying cause, so callers see the helper's own exception.
                intValue = (Integer) ((Method) obj).invoke(null, objArr2);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // isUnset is 1 only for a -1 result; the block below runs in exactly that case, and
            // the flag is also added into the start index later.
            int isUnset = intValue == -1 ? 1 : 0;
            if ((isUnset ^ 1) == 0) {
                byte[] bArr = encodedBytes;
                if (bArr != null) {
                    // Each byte of encodedBytes goes through a one-argument helper into a new
                    // array; with an empty encodedBytes the loop runs zero times.
                    int length = bArr.length;
                    byte[] bArr2 = new byte[length];
                    int i6 = cursorB + 95;
                    cursorA = i6 % 128;
                    for (int i8 = 0; i8 < length; i8++) {
                        byte b1 = bArr[i8];
                        byte value;
                        try {
                            Object[] objArr2 = {(int) b1};
                            Object obj = MethodLookup.cachedMethod(1027704143);
                            if (obj == null) {
                                obj = MethodLookup.resolveMethod((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 344, 6 - TextUtils.indexOf("", "", 0, 0), (char) (TextUtils.lastIndexOf("", '0', 0) + 1), -2094145327, false, "", new Class[]{int.class});
                            }
                            value = (Byte) ((Method) obj).invoke(null, objArr2);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        bArr2[i8] = value;
                    }
                    bArr = bArr2;
                }
                if (bArr != null) {
                    byte[] bArr3 = encodedBytes;
                    int boundary = boundaryKey;
                    int index;
                    try {
                        // A second call to the same two-int helper maps (i1, boundaryKey) to the
                        // position in encodedBytes that holds the length.
                        Object[] objArr2 = new Object[2];
                        objArr2[1] = boundary;
                        objArr2[0] = i1;
                        Object obj = MethodLookup.cachedMethod(-1536757839);
                        if (obj == null) {
                            int i7 = (ViewConfiguration.getEdgeSlop() >> 16) + 184;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int i8 = 5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            char c = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                            byte b1 = (byte) 0;
                            byte b2 = b1;
                            obj = MethodLookup.resolveMethod(i7, i8, c, 436898351, false, tableString(b1, b2, b2), new Class[]{int.class, int.class});
                        }
                        index = (Integer) ((Method) obj).invoke(null, objArr2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The length is the masked table entry plus the masked creationKey, narrowed
                    // to a byte, so it falls in -128..127.
                    intValue = (byte) ((byte) (int) (bArr3[index] ^ 0x2b0eaabdaf2d6d33L) + (int) (creationKey ^ 0x2b0eaabdaf2d6d33L));
                    int i7 = cursorB + 17;
                    cursorA = i7 % 128;
                } else {
                    // The short table follows the same rule: the entry at i1 plus the masked
                    // boundaryKey offset, narrowed to short.
                    intValue = (short) ((short) (int) (encodedShorts[i1 + (int) (boundaryKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L) + (int) (creationKey ^ 0x2b0eaabdaf2d6d33L));
                }
            }
            // A length of zero or less skips all building, and objArr[0] receives the untouched
            // builder's text.
            if (intValue > 0) {
                // The start position is i1 + length - 2 + masked boundaryKey + isUnset; the walk
                // then moves downward from there.
                positionHolder.index = i1 + intValue - 2 + (int) (boundaryKey ^ 0x2b0eaabdaf2d6d33L) + isUnset;
                int frame = frameKey;
                Object result;
                try {
                    // The seed helper receives the PositionHolder, i2, frameKey and the builder;
                    // its return value is treated as the StringBuilder, and positionHolder.current
                    // is appended to it.
                    Object[] objArr3 = new Object[4];
                    objArr3[3] = sb;
                    objArr3[2] = frame;
                    objArr3[1] = i2;
                    objArr3[0] = positionHolder;
                    Object obj = MethodLookup.cachedMethod(1851659315);
                    if (obj == null) {
                        int i7 = 142 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        int i8 = TextUtils.getTrimmedLength("") + 6;
                        char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 28755);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 1);
                        obj = MethodLookup.resolveMethod(i7, i8, c, -802000467, false, tableString(b1, b2, (byte) (b2 - 1)), new Class[]{Object.class, int.class, int.class, Object.class});
                    }
                    result = ((Method) obj).invoke(null, objArr3);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(positionHolder.current);
                // previous keeps the last character, because each next character is built as a
                // delta from it.
                positionHolder.previous = positionHolder.current;
                byte[] bArr = encodedBytes;
                if (bArr != null) {
                    int i7 = cursorB + 37;
                    cursorA = i7 % 128;
                    int length = bArr.length;
                    byte[] bArr2 = new byte[length];
                    int i9 = 0;
                    while (i9 < length) {
                        bArr2[i9] = (byte) (int) (bArr[i9] ^ 0x2b0eaabdaf2d6d33L);
                        i9++;
                        int i10 = cursorB + 81;
                        cursorA = i10 % 128;
                    }
                    bArr = bArr2;
                }
                int hasBytes;
                if (bArr != null) {
                    hasBytes = 1;
                } else {
                    int i7 = cursorB + 83;
                    cursorA = i7 % 128;
                    if (i7 % 2 != 0) {
                    }
                    hasBytes = 0;
                }
                // count starts at 1 because the first character is already appended, so the loop
                // adds length - 1 more. For a length of 3 it reads the table at index and then at
                // index - 1, giving three characters in all.
                positionHolder.count = 1;
                while (positionHolder.count < intValue) {
                    if ((hasBytes ^ 1) != 0) {
                        // Short path: next character = previous + ((entry + s) ^ b), computed in
                        // short width and then widened to char.
                        short s1 = (short) (int) (encodedShorts[positionHolder.index--] ^ 0x2b0eaabdaf2d6d33L);
                        positionHolder.current = (char) (positionHolder.previous + ((short) (s1 + s) ^ b));
                    } else {
                        // The byte path reads encodedBytes directly, and the sum is narrowed to a
                        // byte before the xor with b.
                        byte b1 = (byte) (int) (encodedBytes[positionHolder.index--] ^ 0x2b0eaabdaf2d6d33L);
                        positionHolder.current = (char) (positionHolder.previous + ((byte) (b1 + s) ^ b));
                    }
                    sb.append(positionHolder.current);
                    positionHolder.previous = positionHolder.current;
                    positionHolder.count++;
                }
            }
            objArr[0] = sb.toString();
        } catch (Throwable t) {
            // Any throwable, checked ones included, leaves decode unchanged without a throws
            // clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Produces a string of 1 - 3*b bytes. The first byte is 2*i + 108, and each later byte
     * subtracts the next byteTable entry, starting at index 4 - 3*i2. Every caller here passes b =
     * 0, so the loop writes one byte and returns before reading byteTable. new String(bytes, 0)
     * uses zero as the high byte of each char, so each byte maps to one char in 0..255.
     */
    private static String tableString(byte b, int i, int i2) {
        int i3 = (i * 2) + 108;
        int i4 = 3 - (i2 * 3);
        int i5 = b * 3;
        byte[] bArr = byteTable;
        byte[] bArr2 = new byte[1 - i5];
        int i6 = 0 - i5;
        int i7 = 0;
        // Only a null byteTable negates and shifts the seed; the declared table is a non-null
        // array.
        if (bArr == null) {
            i3 = (-i3) + i6;
        }
        while (true) {
            i4++;
            bArr2[i7] = (byte) i3;
            int i8 = i7 + 1;
            if (i7 == i6) {
                return new String(bArr2, 0);
            }
            i3 = (-bArr[i4]) + i3;
            i7 = i8;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is; the RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
