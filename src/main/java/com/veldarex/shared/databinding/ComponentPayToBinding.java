/*
 * Binds the views of the component_pay_to layout to typed fields so callers can reach the account
 * number, bank, card, date, icon and name views without searching for them. The inflate overloads
 * inflate the layout and hand the root to bind, which looks up each child by resource id in a
 * fixed order and constructs the binding only when every lookup succeeds. When a lookup fails,
 * bind builds an error message through transform, appends the resource name of the missing id and
 * throws. Several static counters are advanced modulo 128 by these methods and shared among them,
 * while transform and decode build strings from stored tables using methods resolved through
 * MethodLookup.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class ComponentPayToBinding implements ViewBinding {

    /**
     * Written only inside transform. Every update takes a non-negative sum modulo 128, so it stays
     * in 0..127.
     */
    private static int altCounterA = 0;
    /**
     * Shared with stateIndex by getRoot, getRoot_2, inflate and bind. Each reads one counter, adds
     * a constant and stores the result modulo 128 in the other, so both stay in 0..127.
     */
    private static int stateCounter = 1;
    /**
     * Lookup table for transform. Each entry is first passed through a resolved method into a
     * fresh array, and the converted copy is what gets indexed, so this array itself is never
     * modified.
     */
    private static char[] charTable = {};
    /**
     * While true, transform reads its indices from the byte array and returns from that branch, so
     * the char and int branches run only when it is false.
     */
    private static boolean useByteSource = true;
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot and getRoot_2 both return it.
     */
    private final ConstraintLayout rootView;
    public final TextView accountNumber;
    public final TextView an;
    public final ImageView arrow;
    public final TextView bank;

    private static int altCounterB = 1;
    private static int stateIndex = 0;
    /**
     * Passed to a resolved method inside transform; the integer that method returns is subtracted
     * from every table entry the transform reads.
     */
    private static int seedValue = 2083946001;
    private static boolean useCharSource = true;

    /**
     * Step table for decode: each byte is added to a running value to produce the next output
     * byte.
     */
    private static final byte[] encodedData = {
    };

    private static final int KEY_SEED = 124;

    public final TextView bankName;
    public final CardView28r card;
    public final TextView date;
    public final TextView dateValue;
    public final ImageView icon;
    public final TextView name;
    public final ConstraintLayout parent;
    @Override
    public final View getRoot() {
        // Returns the same root as getRoot_2, advancing the shared counters before and after.
        // Starting from stateCounter 1, stateIndex becomes (1 + 49) % 128 = 50.
        int next =stateCounter + 49;
        stateIndex = next % 128;
        ConstraintLayout root_2 = getRoot_2();
        int next2 =stateIndex + 61;
        stateCounter = next2 % 128;
        return root_2;
    }
    /**
     * Called only from bind, and only after every lookup returned non-null, so none of the public
     * view fields is ever null.
     */
    private ComponentPayToBinding(ConstraintLayout rootView, TextView accountNumber,
                                  TextView an, ImageView arrow, TextView bank, TextView bankName,
                                  CardView28r card, TextView date, TextView dateValue, ImageView icon,
                                  TextView name, ConstraintLayout parent) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.an = an;
        this.arrow = arrow;
        this.bank = bank;
        this.bankName = bankName;
        this.card = card;
        this.date = date;
        this.dateValue = dateValue;
        this.icon = icon;
        this.name = name;
        this.parent = parent;
    }
    public final ConstraintLayout getRoot_2() {
        int next =stateCounter + 59;
        // The chained assignment leaves the new stateIndex in acc, so stateCounter is derived from
        // it. With stateCounter 50, stateIndex becomes 109 and stateCounter becomes (109 + 57) %
        // 128 = 38.
        int acc = stateIndex = next % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int next2 =acc + 57;
        stateCounter = next2 % 128;
        return constraintLayout;
    }
    /**
     * Delegates with a null parent and no attaching, so the root gets no layout params derived
     * from a parent.
     */
    public static ComponentPayToBinding inflate(LayoutInflater layoutInflater) {
        int next =stateIndex + 105;
        stateCounter = next % 128;
        ComponentPayToBinding inflate = inflate( layoutInflater, null, false);
        int next2 =stateIndex + 73;
        stateCounter = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return inflate;
    }
    public static ComponentPayToBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // LayoutInflater is always told not to attach. When viewGroup is non-null it still
        // supplies the root's layout params, and attaching is done separately below.
        View inflate = layoutInflater.inflate(R.layout.component_pay_to, viewGroup, false);
        // addView is called on viewGroup only here, so a null viewGroup is fine unless
        // attachToParent is true.
        if (attachToParent) {
            int next =stateCounter + 107;
            stateIndex = next % 128;
            viewGroup.addView(inflate);
        }
        ComponentPayToBinding bind = bind(inflate);
        int next2 =stateIndex + 67;
        stateCounter = next2 % 128;
        if (next2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return bind;
    }
    /**
     * Each lookup stores its id in id before searching, so after any failure id still names the
     * first view that was not found. The order is account_number, an, arrow, bank, bank_name,
     * card, date, date_value, icon, name, parent.
     */
    public static ComponentPayToBinding bind(View view) {
        int id = R.id.account_number;
        TextView accountNumber = (TextView) ViewBindings.findChildViewById(view, id);
        // Falling out of the nested ifs on a null result, or break missing, both lead to the error
        // path after this block.
        missing: {
            if (accountNumber != null) {
                id = R.id.an;
                TextView an = (TextView) ViewBindings.findChildViewById(view, id);
                if (an != null) {
                    int next =stateCounter + 9;
                    stateIndex = next % 128;
                    id = R.id.arrow;
                    ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (arrow != null) {
                        id = R.id.bank;
                        TextView bank = (TextView) ViewBindings.findChildViewById(view, id);
                        if (bank != null) {
                            id = R.id.bank_name;
                            TextView bankName = (TextView) ViewBindings.findChildViewById(view, id);
                            if (bankName != null) {
                                id = R.id.card;
                                CardView28r card = (CardView28r) ViewBindings.findChildViewById(view, id);
                                if (card != null) {
                                    id = R.id.date;
                                    TextView date = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (date != null) {
                                        int next2 =stateCounter + 3;
                                        stateIndex = next2 % 128;
                                        TextView dateValue;
                                        if (next2 % 2 != 0) {
                                            id = R.id.date_value;
                                            dateValue = (TextView) ViewBindings.findChildViewById(view, id);
                                            int i2 = 15 / 0;
                                            if (dateValue == null) {
                                                break missing;
                                            }
                                        } else {
                                            // A missing date_value leaves the labeled block the
                                            // same way as the other failed lookups, with id
                                            // already set to date_value.
                                            id = R.id.date_value;
                                            dateValue = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (dateValue == null) {
                                                break missing;
                                            }
                                        }
                                        int next3 =stateIndex + 7;
                                        stateCounter = next3 % 128;
                                        if (next3 % 2 == 0) {
                                            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                                            throw null;
                                        }
                                        id = R.id.icon;
                                        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (icon != null) {
                                            id = R.id.name;
                                            TextView name = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (name != null) {
                                                id = R.id.parent;
                                                ConstraintLayout parent = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (parent != null) {
                                                    // The root itself is cast to ConstraintLayout, so
                                                    // bind only accepts a view of that type; any other
                                                    // view raises ClassCastException here.
                                                    return new ComponentPayToBinding((ConstraintLayout) view, accountNumber, an, arrow, bank, bankName, card, date, dateValue, icon, name, parent);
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
        // Resolves the id of the lookup that failed to its full resource name, which ends the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        byte[] bArr = new byte[0];
        // getPackedPositionType(0L) yields the group type, 0, so the offset passed to transform is
        // 127.
        int packedPositionType = 127 - ExpandableListView.getPackedPositionType(0L);
        Object[] objArr = new Object[1];
        // transform returns its string through objArr[0]. Here the byte source is used, with no
        // int or char array.
        transform(bArr, null, packedPositionType, null, objArr);
        // The decoded prefix is interned and then concatenated with the resource name of the
        // missing view.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    /**
     * Writes its string into out[0]. Output position i is built from the source element at length
     * - 1 - i, so the source is read back to front: with three entries, position 0 reads element
     * 2. The byte branch adds offset to that element before indexing the table, while the char and
     * int branches subtract it. The converted table entry minus intValue becomes the output char.
     */
    private static void transform(byte[] bytes, int[] ints, int offset, char[] chars, Object[] out) {
        try {
            // Carries the loop length and index. In the byte and char branches the index is
            // advanced by a resolved method that receives intPair, not by the loop; the int branch
            // increments it directly.
            IntPair intPair = new IntPair();
            char[] table = charTable;
            Throwable failure;
            failed: {
                if (table != null) {
                    int next = altCounterB + 69;
                    altCounterA = next % 128;
                    int length;
                    char[] converted;
                    int index;
                    if (next % 2 != 0) {
                        length = table.length;
                        converted = new char[length];
                        index = 1;
                    } else {
                        length = table.length;
                        converted = new char[length];
                        index = 0;
                    }
                    while (index < length) {
                        int next2 = altCounterB + 23;
                        altCounterA = next2 % 128;
                        if (next2 % 2 != 0) {
                            char c = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // cached returns a previously resolved method, or null on a miss;
                                // resolve runs only on a miss.
                                Object method = MethodLookup.cached(884647761);
                                if (method == null) {
                                    int first = -16777168 - Color.rgb(0, 0, 0);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = MethodLookup.resolve(first,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 5,
                                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            -1965636913, false, "", new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break failed;
                            }
                            converted[index] = charValue;
                            index <<= 1;
                            continue;
                        }
                        char c2 = table[index];
                        char charValue2;
                        try {
                            Object[] args = {(int) c2};
                            Object method = MethodLookup.cached(884647761);
                            if (method == null) {
                                int first = 48 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = MethodLookup.resolve(first,
                                        6 - (degrees > 0.0d ? 1 : degrees == 0.0d ? 0 : -1),
                                        (char) TextUtils.getTrimmedLength(""), -1965636913, false, "",
                                        new Class[]{int.class});
                            }
                            charValue2 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        converted[index] = charValue2;
                        index++;
                    }
                    // From here on, table refers to the converted copy rather than charTable.
                    table = converted;
                }
                int seed = seedValue;
                int intValue;
                try {
                    Object[] args = {seed};
                    Object method = MethodLookup.cached(-527748713);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int first = 535 - (degrees > 0.0d ? 1 : degrees == 0.0d ? 0 : -1);
                        double degrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int second = (degrees2 > 0.0d ? 1 : degrees2 == 0.0d ? 0 : -1) + 3;
                        char c = (char) TextUtils.getTrimmedLength("");
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MethodLookup.resolve(first, second, c, 1592218633, false, decode(b, b1, (byte) b1),
                                new Class[]{int.class});
                    }
                    // The method is invoked statically with the seed; its integer result is
                    // subtracted from every table value read below.
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                if (useByteSource) {
                    intPair.length = bytes.length;
                    char[] result = new char[intPair.length];
                    intPair.index = 0;
                    int next3 = altCounterB + 59;
                    altCounterA = next3 % 128;
                    while (intPair.index < intPair.length) {
                        // For bytes {5, 9} with offset 127, result[0] is table[9 + 127] - intValue
                        // and result[1] is table[5 + 127] - intValue.
                        result[intPair.index] = (char) (table[bytes[intPair.length - 1 - intPair.index] + offset] - intValue);
                        try {
                            Object[] args = {intPair, intPair};
                            Object method = MethodLookup.cached(-986271398);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int first = 296 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1);
                                int second = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char c = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                method = MethodLookup.resolve(first, second, c, 2069550276, false,
                                        decode(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException, so the cause is thrown instead of the
                            // wrapper when there is one.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Reached only when useByteSource is false.
                if (useCharSource) {
                    int next4 = altCounterB + 37;
                    altCounterA = next4 % 128;
                    intPair.length = chars.length;
                    char[] result = new char[intPair.length];
                    intPair.index = 0;
                    while (intPair.index < intPair.length) {
                        int next5 = altCounterA + 33;
                        altCounterB = next5 % 128;
                        // The index is the source char minus offset, unlike the byte branch, which
                        // adds it.
                        result[intPair.index] = (char) (table[chars[intPair.length - 1 - intPair.index] - offset] - intValue);
                        try {
                            Object[] args = {intPair, intPair};
                            Object method = MethodLookup.cached(-986271398);
                            if (method == null) {
                                int first = TextUtils.getOffsetBefore("", 0) + 296;
                                int second = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                char c = (char) TextUtils.getOffsetBefore("", 0);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                method = MethodLookup.resolve(first, second, c, 2069550276, false,
                                        decode(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Unlike the byte branch, failures here go through the failed block,
                            // which unwraps the cause in the same way.
                            failure = th;
                            break failed;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Fallback used when both source flags are false. It has no reflective call, so
                // the index is advanced locally.
                intPair.length = ints.length;
                char[] result = new char[intPair.length];
                intPair.index = 0;
                while (intPair.index < intPair.length) {
                    result[intPair.index] = (char) (table[ints[intPair.length - 1 - intPair.index] - offset] - intValue);
                    intPair.index++;
                }
                out[0] = new String(result);
                return;
            }
            // Every failure recorded in the failed block arrives here, and its cause is thrown in
            // preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th2) {
            // Errors and checked exceptions are passed on as they are. The throw is never reached,
            // because rethrow always throws, but it satisfies the compiler.
            throw rethrow(th2);
        }
    }
    /**
     * Produces count * 2 + 1 bytes. The first is start * 4 + 112, and each later byte adds the
     * next entry of data to the running value. The data index starts at 3 - step * 4 and is
     * incremented before each read. With count 1, start 0 and step 0, it writes 112, then reads
     * data[4] and data[5]. When count is 0, one byte is produced and data is never read.
     */
    private static String decode(int count, short start, short step) {
        byte[] data = encodedData;
        int index = 3 - step * 4;
        int value = start * 4 + 112;
        int last = count * 2;
        byte[] result = new byte[last + 1];
        int pos;
        if (data == null) {
            value += index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            result[pos] = (byte) value;
            int nextPos = pos + 1;
            // The loop stops right after writing position last, so data is read exactly last
            // times.
            if (pos == last) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // byte maps to a char in 0..255.
                return new String(result, 0);
            }
            value += data[index];
            pos = nextPos;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is not checked at runtime, so the original
        // throwable propagates unchanged whatever its type. The declared RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
