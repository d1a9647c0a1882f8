/*
 * Wraps the inflated pay-from review layout. inflate turns the layout resource into a view tree,
 * bind looks up each required child by id and passes them to the private constructor, and the
 * public final fields then expose those children while getRoot and getRootView return the
 * ConstraintLayout root. When a child is missing, bind builds its exception message by running
 * decode on static character data and appending the missing id's resource name. decode gets its
 * helper methods reflectively through MethodLookup, using buildName for their names, and it shares
 * static counters that getRoot, getRootView, inflate, bind and decode all update as they run.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import reflect.DecoderState;
import reflect.MethodLookup;

/**
 * Holds direct references to the layout's children so callers need no repeated view lookups; the
 * constructor is private and bind is its only caller.
 */
public final class ComponentPayFromReviewPaymentBinding implements ViewBinding {
    /**
     * Read only by buildName, which adds successive entries to a running byte value starting from
     * a computed offset.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * decodeState and decodeCounter change only inside decode, and each update takes a sum modulo
     * 128, so both stay in 0 to 127.
     */
    private static int decodeState;
    private static int decodeCounter;
    /**
     * branchState and branchCounter are updated by getRoot, getRootView, inflate and bind, each
     * time as a sum modulo 128; in some methods the parity of that sum picks the path taken.
     */
    private static int branchState;
    private static int branchCounter;
    /**
     * Character table for decode; each entry is first passed through a reflectively resolved
     * char-to-char helper, and the converted copy is what pair lookups index into.
     */
    private static char[] alphabet;
    /**
     * Goes through the same helper as the table entries, and the returned char becomes the row
     * width that decode uses to turn a row and a column into a table index.
     */
    private static char encodedWidth;

    /**
     * Each public field is the child with the matching id found by bind; the NonNull annotations
     * hold because bind refuses to construct the binding when any lookup returns null.
     */
    @NonNull
    public final TextView accountNumber;

    @NonNull
    public final TextView accountTitle;

    @NonNull
    public final CardView28r card;

    @NonNull
    public final ImageView imageButton;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView lblAccountNumber;

    @NonNull
    public final TextView payingFrom;

    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
     * layout's top-level element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    static {
        NAME_SEED = 240;
        decodeState = 0;
        decodeCounter = 1;
        branchState = 0;
        branchCounter = 1;
        alphabet = new char[]{};
        encodedWidth = '\u0cf3';
    }

    @Override
    @NonNull
    public final View getRoot() {
        int i2 = branchCounter + 39;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            getRootView();
            throw null;
        }
        return getRootView();
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        // Reads branchState once into a local so both updates of branchCounter start from the same
        // value; for example, with branchState 10 branchCounter becomes 51, then 5, because 133
        // mod 128 is 5.
        int state = branchState;
        int i2 = state + 41;
        branchCounter = i2 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = state + 123;
        branchCounter = i4 % 128;
        return constraintLayout;
    }

    /**
     * Assigns each looked-up child to its field; bind only reaches this call after all seven
     * lookups have returned non-null views.
     */
    private ComponentPayFromReviewPaymentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull CardView28r cardView28r, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.accountNumber = textView;
        this.accountTitle = textView2;
        this.card = cardView28r;
        this.imageButton = imageView;
        this.imageView2 = imageView2;
        this.lblAccountNumber = textView3;
        this.payingFrom = textView4;
    }

    @NonNull
    public static ComponentPayFromReviewPaymentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int i2 = branchCounter + 111;
        branchState = i2 % 128;
        ComponentPayFromReviewPaymentBinding inflate = inflate(layoutInflater, null, false);
        int i4 = branchState + 31;
        branchCounter = i4 % 128;
        return inflate;
    }

    @NonNull
    public static ComponentPayFromReviewPaymentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int i2 = branchState + 13;
        branchCounter = i2 % 128;
        View inflate = layoutInflater.inflate(R.layout.component_pay_from_review_payment, viewGroup, false);
        if (z) {
            int i4 = branchState + 37;
            branchCounter = i4 % 128;
            if (i4 % 2 == 0) {
                viewGroup.addView(inflate);
                ((Object) null).hashCode();
                throw null;
            }
            viewGroup.addView(inflate);
        }
        // Both the attached and unattached paths reach bind, so a missing child surfaces as the
        // NullPointerException built there.
        ComponentPayFromReviewPaymentBinding bind = bind(inflate);
        int i5 = branchState + 53;
        branchCounter = i5 % 128;
        return bind;
    }

    @NonNull
    public static ComponentPayFromReviewPaymentBinding bind(@NonNull View view) {
        int i4 = R.id.account_number;
        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.account_number);
        if (textView3 != null) {
            int i5 = branchCounter + 45;
            branchState = i5 % 128;
            int i6 = i5 % 2;
            i4 = R.id.account_title;
            if (i6 != 0) {
                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.account_title);
                ((Object) null).hashCode();
                throw null;
            }
            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.account_title);
            if (textView5 != null) {
                i4 = R.id.card;
                CardView28r cardView28r2 = (CardView28r) ViewBindings.findChildViewById(view, R.id.card);
                if (cardView28r2 != null) {
                    i4 = R.id.imageButton;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageButton);
                    if (imageView != null) {
                        int i7 = branchCounter + 97;
                        branchState = i7 % 128;
                        int i8 = i7 % 2;
                        i4 = R.id.imageView2;
                        if (i8 != 0) {
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
                        if (imageView3 != null) {
                            i4 = R.id.lbl_account_number;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.lbl_account_number);
                            if (textView6 != null) {
                                int i9 = branchCounter + 17;
                                branchState = i9 % 128;
                                i4 = R.id.paying_from;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.paying_from);
                                if (textView != null) {
                                    return new ComponentPayFromReviewPaymentBinding((ConstraintLayout) view, textView3, textView5, cardView28r2, imageView, imageView3, textView6, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its full package, type and entry name, which
        // is appended to the message so the exception says which view is absent.
        String resourceName = view.getResources().getResourceName(i4);
        char[] cArr = {};
        int i11 = (android.os.Process.myTid() >> 22) + 31;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        byte b = (byte) (100 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
        Object[] objArr = new Object[1];
        // decode writes its string into objArr[0]; that string is interned before the resource
        // name is concatenated onto it.
        decode(cArr, i11, b, objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    /**
     * The generic cast lets any Throwable, checked or not, be thrown from a method that declares
     * none; the RuntimeException return type lets callers write throw rethrow(th) so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Builds a byte array of length 1 - 4*s. A running value starting at 120 - b is written at
     * each position; after each write it adds the next NAME_BYTES entry, read from index 4 - 4*s2
     * onward, and the loop stops once index -4*s has been written. With s and s2 both 0, as in
     * every call from decode, the array holds the single byte 120 - b and no NAME_BYTES entry is
     * read.
     */
    private static String buildName(short s, short s2, byte b) {
        int i = 4 - s2 * 4;
        int i2 = 120 - b;
        byte[] source = NAME_BYTES;
        int i3 = s * 4;
        byte[] bArr = new byte[1 - i3];
        int i4 = 0 - i3;
        int i5;
        if (source == null) {
            i5 = 0;
            i2 = i++ + i2;
        } else {
            i5 = 0;
        }
        while (true) {
            bArr[i5] = (byte) i2;
            if (i5 == i4) {
                // The String constructor taking a byte array and an int uses that int as the high
                // byte of every char, so a 0 here maps each byte to a char from 0 to 255.
                return new String(bArr, 0);
            }
            i5++;
            byte b2 = source[i];
            i++;
            i2 += b2;
        }
    }

    // Decodes the obfuscated characters in cArr and stores the resulting string in objArr[0].
    private static void decode(char[] cArr, int i, byte b, Object[] objArr) {
        // Every failure, including exceptions thrown by the invoked helpers, ends at the outer
        // catch and leaves through rethrow as an unchecked throw.
        try {
            DecoderState state = new DecoderState();
            char[] table = alphabet;
            Throwable error;
            failure: {
                // When alphabet is non-null, each entry is converted into a new array and the
                // local table is switched to that copy, leaving the static field itself unchanged.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    int i3 = 0;
                    while (i3 < length) {
                        char c = table[i3];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodLookup.getCached(1367257159);
                            // When getCached yields null, the Method comes from
                            // MethodLookup.resolve instead; either way it is invoked with the char
                            // widened to an int.
                            if (method == null) {
                                int i4 = TextUtils.indexOf("", "") + 320;
                                int i5 = Color.red(0) + 6;
                                char c2 = (char) (TextUtils.indexOf("", '0', 0, 0) + 3214);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                method = MethodLookup.resolve(i4, i5, c2, -283978279, false, buildName(b1, b2, (byte) (b2 + 1)),
                                        new Class[]{int.class});
                            }
                            // Invoked with a null receiver, so the resolved method must be static;
                            // the boxed Character it returns is unboxed to char.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break failure;
                        }
                        decodedTable[i3] = charValue;
                        i3++;
                        int i4 = decodeCounter + 53;
                        decodeState = i4 % 128;
                    }
                    table = decodedTable;
                }
                char c = encodedWidth;
                char width;
                try {
                    Object[] args = {(int) c};
                    Object method = MethodLookup.getCached(1367257159);
                    if (method == null) {
                        int i3 = TextUtils.lastIndexOf("", '0', 0) + 321;
                        int i4 = 6 - ExpandableListView.getPackedPositionType(0L);
                        char c2 = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 3213);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        method = MethodLookup.resolve(i3, i4, c2, -283978279, false, buildName(b1, b2, (byte) (b2 + 1)),
                                new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break failure;
                }
                // The result has exactly i chars, and cArr must hold at least i. For an odd i, the
                // last char is handled alone by subtracting b, so the pair loop only sees an even
                // count; for example, i = 5 gives limit 4, result[4] = cArr[4] - b, and the pairs
                // (0,1) and (2,3) go through the loop.
                char[] result = new char[i];
                int limit;
                if (i % 2 != 0) {
                    limit = i - 1;
                    result[limit] = (char) (cArr[limit] - b);
                } else {
                    limit = i;
                }
                if (limit > 1) {
                    state.index = 0;
                    // Handles the input two chars at a time; state carries the pair and its index,
                    // and the index grows by 2 at the end of each round.
                    while (state.index < limit) {
                        state.first = cArr[state.index];
                        state.second = cArr[state.index + 1];
                        if (state.first == state.second) {
                            int i3 = decodeCounter + 3;
                            decodeState = i3 % 128;
                            if (i3 % 2 != 0) {
                                result[state.index] = (char) (state.first % b);
                                int index = state.index;
                                result[0] = (char) (state.second >>> b);
                            } else {
                                // For a pair of equal chars the table is skipped on this path, and
                                // each char is simply shifted down by b.
                                result[state.index] = (char) (state.first - b);
                                result[state.index + 1] = (char) (state.second - b);
                            }
                        } else {
                            int intValue;
                            try {
                                // For unequal chars, a helper gets state and width several times
                                // over and returns an int that is compared with
                                // state.secondColumn; the branches below then read the row and
                                // column fields of state.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodLookup.getCached(-171403031);
                                if (method == null) {
                                    int i3 = 111 - android.os.Process.getGidForName("");
                                    int i4 = ExpandableListView.getPackedPositionGroup(0L) + 6;
                                    char c2 = (char) View.getDefaultSize(0, 0);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    method = MethodLookup.resolve(i3, i4, c2, 1269103991, false,
                                            buildName(b1, b2, (byte) (b2 + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break failure;
                            }
                            // On a match, the first output char is taken at the index a second
                            // helper returns, and the second at secondRow * width + secondColumn;
                            // for example, width 5, secondRow 2 and secondColumn 3 give table[13].
                            if (intValue == state.secondColumn) {
                                int intValue2;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodLookup.getCached(-269196218);
                                    if (method == null) {
                                        int i3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 302;
                                        int i4 = 5 - android.os.Process.getGidForName("");
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        char c2 = (char) (17107 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        method = MethodLookup.resolve(i3, i4, c2, 1368916440, false,
                                                buildName(b1, b2, (byte) b2),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    intValue2 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    error = th;
                                    break failure;
                                }
                                int i3 = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[intValue2];
                                result[state.index + 1] = table[i3];
                                int i4 = decodeState + 107;
                                decodeCounter = i4 % 128;
                            } else if (state.firstRow == state.secondRow) {
                                // In the same row, both columns step one to the left and wrap
                                // around; adding width - 1 before the modulo keeps the value
                                // non-negative, so with width 5 column 0 becomes 4 and column 3
                                // becomes 2.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int i3 = state.firstRow * width + state.firstColumn;
                                int i4 = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[i3];
                                result[state.index + 1] = table[i4];
                            } else {
                                // Otherwise each char keeps its own row and takes the other char's
                                // column; for example, with width 5, the pairs (1,0) and (3,4)
                                // become indexes 1*5+4 = 9 and 3*5+0 = 15.
                                int i3 = state.firstRow * width + state.secondColumn;
                                int i4 = state.secondRow * width + state.firstColumn;
                                result[state.index] = table[i3];
                                result[state.index + 1] = table[i4];
                            }
                        }
                        state.index += 2;
                    }
                }
                int i3 = 0;
                // Applied after all substitutions to every output position, including an odd
                // trailing char, so each char is XORed with the same fixed mask.
                while (i3 < i) {
                    result[i3] ^= 0x359a;
                    i3++;
                    int i4 = decodeCounter + 17;
                    decodeState = i4 % 128;
                }
                // objArr is the only output channel; bind reads objArr[0] and casts it to String.
                objArr[0] = new String(result);
                return;
            }
            // Method.invoke wraps exceptions thrown by the called method, so when a cause exists
            // it is thrown in place of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
