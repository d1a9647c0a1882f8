/*
 * Binds the views of the component_pay_to_staff_loan layout to typed public fields. The inflate
 * overloads inflate the layout, optionally attach it to a parent, and pass the view to bind. bind
 * looks up ten children by id in a fixed order and builds the binding only when every lookup
 * succeeds. On the first missing child, bind builds a message prefix through decryptChars and
 * throws a NullPointerException naming that resource. decryptChars maps characters through a char
 * table, using methods obtained from MethodLookup, while static counters shared by all calls pick
 * between branches in several methods.
 */
package com.veldarex.shared.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Holds the root ConstraintLayout and ten child views. Instances come only from bind, through the
 * private constructor, so every field is non-null once built.
 */
public final class ComponentPayToStaffLoanBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; both getRoot and getRootLayout return it.
     */
    private final ConstraintLayout rootView;

    public final TextView amount;

    public final TextView billNick;

    public final CardView28r card;

    public final TextView consumerNumber;

    public final MaterialButton delete;

    public final TextView details;

    public final ConstraintLayout detailsCard;

    public final MaterialButton edit;

    public final ImageView type;

    /**
     * Kept as a plain View because bind never casts the upper_layout child to a narrower type.
     */
    public final View upperLayout;
    /**
     * These counters are plain statics shared by every instance and thread. Each update adds a
     * constant to one of them and reduces the sum modulo 128, which keeps the stored values in
     * 0..127.
     */
    private static int stateCursorB = 1;
    private static int stateCursor = 0;
    private static int lastStateCursor = 1;
    /**
     * Passed through the reflected method in decryptChars to get charValue, which serves as the
     * row width when pairs are mapped through keyChars.
     */
    private static char xorKey = '\u0cf3';
    /**
     * Table read by decryptChars. Each element is first replaced by the result of a reflected call
     * before it is indexed.
     */
    private static char[] encryptedChars = {};
    private static int stateCursorA = 0;
    /**
     * Byte table read by decodeString, one step per output byte after the first.
     */
    private static final byte[] EMPTY_BYTES = {};
    /**
     * At every use it is masked with 7, so 121 & 7 gives b1 = 1 and b2 = 0 at those lookup sites.
     */
    private static final int LOOKUP_SEED = 121;

    /**
     * Satisfies ViewBinding by delegating to getRootLayout, which also advances the shared
     * counters.
     */
    @Override
    public final View getRoot() {
    // The parity of stateCursor + 69 picks the branch taken after the root is fetched.
    int i = stateCursor + 69;
    lastStateCursor  = i  % 128;
    int i2 = i  % 2;
        ConstraintLayout constraintLayout = getRootLayout();
        if (i2 == 0) {
            int i3 = 82 / 0;
        }
        return constraintLayout;
    }

    /**
     * Returns rootView and advances both counters. For example, with stateCursor at 0, i2 is 111,
     * which is odd, so lastStateCursor becomes 111 and stateCursor becomes 112.
     */
    public final ConstraintLayout getRootLayout() {
    int i2 = stateCursor + 111;
    int i3 = i2 % 128;
    lastStateCursor = i3;
    if (i2 % 2 == 0) {
        throw null;
    }
        ConstraintLayout constraintLayout2 = this.rootView;
    i3++;
    stateCursor = i3 % 128;
    return constraintLayout2;
    }

    /**
     * Stores each argument in the matching field with no null checks, because bind has already
     * checked every child.
     */
    private ComponentPayToStaffLoanBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, CardView28r cardView28r, TextView textView3, MaterialButton materialButton, TextView textView4, ConstraintLayout constraintLayout2, MaterialButton materialButton2, ImageView imageView, View view) {
        this.rootView = constraintLayout;
        this.amount = textView;
        this.billNick = textView2;
        this.card = cardView28r;
        this.consumerNumber = textView3;
        this.delete = materialButton;
        this.details = textView4;
        this.detailsCard = constraintLayout2;
        this.edit = materialButton2;
        this.type = imageView;
        this.upperLayout = view;
    }

    /**
     * Delegates with a null parent and attach set to false, so the new view is left detached.
     */
    public static ComponentPayToStaffLoanBinding inflate(LayoutInflater layoutInflater) {
    int i2 = stateCursor + 105;
    lastStateCursor = i2 % 128;
        ComponentPayToStaffLoanBinding inflate = inflate(layoutInflater, null, false);
    int i4 = stateCursor + 41;
    lastStateCursor = i4 % 128;
    if (i4 % 2 != 0) {
            return inflate;
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Inflates without attaching, then adds the view to viewGroup itself when z is true. A true z
     * therefore needs a non-null viewGroup, since addView is called on it.
     */
    public static ComponentPayToStaffLoanBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
    int i2 = stateCursor + 35;
    lastStateCursor = i2 % 128;
        // Passing viewGroup even with attach false lets the inflater build layout params for that
        // parent type.
        View inflate = layoutInflater.inflate(R.layout.component_pay_to_staff_loan, viewGroup, false);
        if (z) {
                viewGroup.addView(inflate);
        int i4 = stateCursor + 7;
        lastStateCursor = i4 % 128;
        if (i4 % 2 == 0) {
                int i5 = 2 / 4;
            }
        }
        return bind(inflate);
    }

    /**
     * The lookups are nested in the order amount, bill_nick, card, consumer_number, delete,
     * details, details_card, edit, type, upper_layout. The first one that returns null falls
     * through to the error path with id still set to that child.
     */
    public static ComponentPayToStaffLoanBinding bind(View view) {
    int i2 = lastStateCursor + 107;
    stateCursor = i2 % 128;
        // id of the view being looked up, reported when it is missing
        int id = R.id.amount;
        // findChildViewById searches the descendants of view for the id and returns null when none
        // matches.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.bill_nick;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.card;
                CardView28r cardView28r = (CardView28r) ViewBindings.findChildViewById(view, id);
                if (cardView28r != null) {
                    id = R.id.consumer_number;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.delete;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                        if (materialButton != null) {
                        int i4 = stateCursor + 83;
                        lastStateCursor = i4 % 128;
                            id = R.id.details;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView4 != null) {
                                id = R.id.details_card;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (constraintLayout != null) {
                                    id = R.id.edit;
                                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                    if (materialButton2 != null) {
                                    int i6 = stateCursor + 21;
                                    lastStateCursor = i6 % 128;
                                    if (i6 % 2 == 0) {
                                            // The parity of stateCursor + 21 decides whether the
                                            // type lookup runs here or in the normal path below.
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.type);
                                            throw null;
                                        }
                                        id = R.id.type;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView2 != null) {
                                            id = R.id.upper_layout;
                                            View findChildViewById = ViewBindings.findChildViewById(view, id);
                                            if (findChildViewById != null) {
                                                // The root itself must be a ConstraintLayout. Any
                                                // other root type fails this cast with a
                                                // ClassCastException.
                                                return new ComponentPayToStaffLoanBinding((ConstraintLayout) view, textView, textView2, cardView28r, textView3, materialButton, textView4, constraintLayout, materialButton2, imageView2, findChildViewById);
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
        // getResourceName gives the package:type/entry form of the missing id, which ends the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        char[] encoded = {};
        // getAbsoluteGravity(0, 0) returns 0, so length evaluates to 31.
        int length = Gravity.getAbsoluteGravity(0, 0) + 31;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The sign of elapsedRealtimeNanos is added to 62. A positive clock reading gives a shift
        // of 63.
        byte shift = (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 62);
        Object[] result = new Object[1];
        decryptChars(encoded, length, shift, result);
        // The decoded prefix is interned and the resource name appended, and the result is thrown
        // as a NullPointerException rather than returned.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated string of length c and stores it in objArr[0].
    private static void decryptChars(char[] cArr, int c, byte b, Object[] objArr) {
    // Any Throwable from the steps below, checked or not, is rethrown unchanged through
    // rethrowUnchecked.
    try {
        ParsedFields parsedFields = new ParsedFields();
        // keyChars begins as the shared table. When the table is non-null it is replaced by a
        // mapped copy, and the static array itself is left unmodified.
        char[] keyChars = ComponentPayToStaffLoanBinding.encryptedChars;
        if (keyChars != null) {
        int i2 = stateCursorB + 27;
        stateCursorA = i2 % 128;
            int length = keyChars.length;
            char[] cArr2 = new char[length];
            int i4 = 0;
            // Each table char is passed as an int to the method cached under one id and replaced
            // by the Character it returns. The counter parity selects between two copies of this
            // lookup.
            while (i4 < length) {
            int i5 = stateCursorB + 3;
            stateCursorA = i5 % 128;
            if (i5 % 2 != 0) {
                    try {
            Object[] objArr2 = {(int) keyChars[i4]};
                        // When the cache gives null, the method is created from constants adjusted
                        // by platform calls, together with a name from decodeString.
                        Object method = MethodLookup.getCachedMethod(1367257159);
                        if (method == null) {
                            int start = 320 - View.resolveSizeAndState(0, 0, 0);
                            int count = TextUtils.indexOf("", "", 0, 0) + 6;
                            char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 3213);
                            byte b1 = (byte) (LOOKUP_SEED & 7);
                            byte b2 = (byte) (b1 - 1);
                            method = MethodLookup.createMethod(start, count, key, -283978279, false, decodeString(b1, b2, (byte) b2), new Class[]{int.class});
                        }
                        // Invoked with a null receiver, so the target is static, and the returned
                        // Character is unboxed.
                        cArr2[i4] = ((Character) ((Method) method).invoke(null, objArr2)).charValue();
                    } catch (Throwable th2) {
                        // Reflection wraps a target's exception in InvocationTargetException.
                        // Throwing getCause when present surfaces the original exception instead
                        // of the wrapper.
                        Throwable cause2 = th2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw th2;
                    }
                } else {
                    try {
            Object[] objArr3 = {(int) keyChars[i4]};
                        Object method = MethodLookup.getCachedMethod(1367257159);
                        if (method == null) {
                            int start = TextUtils.lastIndexOf("", '0') + 321;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int count = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5;
                            char key = (char) (KeyEvent.keyCodeFromString("") + 3213);
                            byte b1 = (byte) (LOOKUP_SEED & 7);
                            byte b2 = (byte) (b1 - 1);
                            method = MethodLookup.createMethod(start, count, key, -283978279, false, decodeString(b1, b2, (byte) b2), new Class[]{int.class});
                        }
                        cArr2[i4] = ((Character) ((Method) method).invoke(null, objArr3)).charValue();
                    } catch (Throwable th5) {
                        Throwable cause5 = th5.getCause();
                        if (cause5 != null) {
                            throw cause5;
                        }
                        throw th5;
                    }
                    i4++;
                }
            }
            keyChars = cArr2;
        }
        char charValue;
        try {
        // The key char goes through the same reflected mapping as the table, giving charValue for
        // the row arithmetic below.
        Object[] objArr4 = {(int) xorKey};
            Object method = MethodLookup.getCachedMethod(1367257159);
            if (method == null) {
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int start = 320 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                int count = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char key = (char) (TextUtils.indexOf("", "") + 3213);
                byte b1 = (byte) (LOOKUP_SEED & 7);
                byte b2 = (byte) (b1 - 1);
                method = MethodLookup.createMethod(start, count, key, -283978279, false, decodeString(b1, b2, (byte) b2), new Class[]{int.class});
            }
            charValue = ((Character) ((Method) method).invoke(null, objArr4)).charValue();
        } catch (Throwable th4) {
            Throwable cause4 = th4.getCause();
            if (cause4 != null) {
                throw cause4;
            }
            throw th4;
        }
            // cArr3 receives the c decoded chars.
            char[] cArr3 = new char[c];
            // With an odd length the last char is shifted down by b on its own, and pairing covers
            // the first c - 1. For c = 31, index 30 becomes cArr[30] - b and pairs span indices 0
            // to 29.
            int i6 = c % 2;
            int i7 = c;
            if (i6 != 0) {
            int i8 = stateCursorB + 35;
            stateCursorA = i8 % 128;
                cArr3[c - 1] = (char) (cArr[c - 1] - b);
                i7 = c - 1;
            }
            // Input is consumed two chars at a time. parsedFields carries the pair and its index
            // between the reflected calls.
            if (i7 > 1) {
                parsedFields.index = 0;
                while (true) {
                    if (parsedFields.index >= i7) {
                        break;
                    }
            int i10 = stateCursorB + 115;
            stateCursorA = i10 % 128;
                    if (i10 % 2 != 0) {
                        parsedFields.firstChar = cArr[parsedFields.index];
                        parsedFields.secondChar = cArr[parsedFields.index];
                        if (parsedFields.firstChar == parsedFields.secondChar) {
                            cArr3[parsedFields.index] = (char) (parsedFields.firstChar - b);
                            cArr3[parsedFields.index + 1] = (char) (parsedFields.secondChar - b);
                            parsedFields.index += 2;
                            continue;
                        }
                } else {
                        // Reads two adjacent chars. An identical pair is only shifted down by b,
                        // and the index advances past it without a table lookup.
                        parsedFields.firstChar = cArr[parsedFields.index];
                        parsedFields.secondChar = cArr[parsedFields.index + 1];
                        if (parsedFields.firstChar == parsedFields.secondChar) {
                            cArr3[parsedFields.index] = (char) (parsedFields.firstChar - b);
                            cArr3[parsedFields.index + 1] = (char) (parsedFields.secondChar - b);
                            parsedFields.index += 2;
                            continue;
                        }
                    }
                    try {
            // The pair state and charValue are passed to a second reflected method. Its int
            // result, compared with parsedFields.offset, picks one of three ways to map the pair
            // through keyChars.
            Object[] objArr5 = {parsedFields, parsedFields, Integer.valueOf(charValue), parsedFields, parsedFields, Integer.valueOf(charValue), parsedFields, parsedFields, Integer.valueOf(charValue), parsedFields, parsedFields, Integer.valueOf(charValue), parsedFields};
                        Object method = MethodLookup.getCachedMethod(-171403031);
                        if (method == null) {
                            int start = TextUtils.getOffsetBefore("", 0) + 112;
                            int count = 6 - Gravity.getAbsoluteGravity(0, 0);
                            char key = (char) (AndroidCharacter.getMirror('0') - 48);
                            byte b1 = (byte) 3;
                            byte b2 = (byte) (b1 - 3);
                            method = MethodLookup.createMethod(start, count, key, 1269103991, false, decodeString(b1, b2, (byte) b2),
                                    new Class[]{Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class});
                        }
                        if (((Integer) ((Method) method).invoke(null, objArr5)).intValue() == parsedFields.offset) {
            Object[] objArr6 = {parsedFields, parsedFields, Integer.valueOf(charValue), Integer.valueOf(charValue), parsedFields, parsedFields, Integer.valueOf(charValue), Integer.valueOf(charValue), parsedFields, Integer.valueOf(charValue), parsedFields};
                            Object method2 = MethodLookup.getCachedMethod(-269196218);
                            if (method2 == null) {
                                int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 302;
                                int count = 5 - ImageFormat.getBitsPerPixel(0);
                                char key = (char) (17106 - KeyEvent.keyCodeFromString(""));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                method2 = MethodLookup.createMethod(start, count, key, 1368916440, false, decodeString(b1, b2, (byte) b2),
                                        new Class[]{Object.class, Object.class, int.class, int.class, Object.class, Object.class,
                                        int.class, int.class, Object.class, int.class, Object.class});
                            }
                            int intValue2 = ((Integer) ((Method) method2).invoke(null, objArr6)).intValue();
                            // In the first case, the second char comes from row rowB at column
                            // offset, at index rowB * charValue + offset.
                            int intValue3 = (parsedFields.rowB * charValue) + parsedFields.offset;
                            cArr3[parsedFields.index] = keyChars[intValue2];
                            cArr3[parsedFields.index + 1] = keyChars[intValue3];
                        } else if (parsedFields.rowA == parsedFields.rowB) {
            int i13 = stateCursorB + 9;
            stateCursorA = i13 % 128;
                            parsedFields.second = (parsedFields.second + charValue) - 1;
                            parsedFields.offset = (parsedFields.offset + charValue) - 1;
            parsedFields.second %= charValue;
            parsedFields.offset %= charValue;
            int i15 = (parsedFields.rowA * charValue) + parsedFields.second;
                            int i16 = (parsedFields.rowB * charValue) + parsedFields.offset;
                            cArr3[parsedFields.index] = keyChars[i15];
                            cArr3[parsedFields.index + 1] = keyChars[i16];
                        } else {
                            // When rows differ, the two chars swap columns, each keeping its own
                            // row.
                            int i17 = (parsedFields.rowA * charValue) + parsedFields.offset;
                            int i18 = (parsedFields.rowB * charValue) + parsedFields.second;
                            cArr3[parsedFields.index] = keyChars[i17];
                            cArr3[parsedFields.index + 1] = keyChars[i18];
                        }
                    } catch (Throwable th3) {
                        Throwable cause3 = th3.getCause();
                        if (cause3 != null) {
                            throw cause3;
                        }
                        throw th3;
                    }
                    // Moves past the pair just mapped. Identical pairs already advanced and
                    // skipped this line through continue.
                    parsedFields.index += 2;
                }
            }
            int i19 = stateCursorB + 29;
            stateCursorA = i19 % 128;
            // Every output char, including an odd trailing one, is XORed with 13722 as the final
            // step.
            for (int i21 = 0; i21 < c; i21++) {
                cArr3[i21] = (char) (cArr3[i21] ^ 13722);
            }
            // objArr serves as an out-parameter, and the caller reads the string from slot 0.
            objArr[0] = new String(cArr3);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Builds a lookup name from the byte table.
    private static String decodeString(short s, int s1, short k) {
        // Each call here passes b2 for both s1 and k, and b2 is 0 at every site. So length is 0,
        // out holds one byte and the loop returns before reading table.
        byte[] table = EMPTY_BYTES;
        int length = k * 4;
        int pos = (s1 * 3) + 4;
        int value = 120 - s;
        // out has 1 - length bytes, and the loop writes indices 0 to -length, so k must be 0 or
        // negative.
        byte[] out = new byte[1 - length];
        int last = 0 - length;
        int index;
        if (table == null) {
            pos++;
            value += last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // The first byte is 120 - s. Each later byte is the previous value plus the next table
            // byte starting at pos.
            out[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // String(byte[], int) places the high byte 0 above each byte, giving one char per
                // byte.
                return new String(out, 0);
            }
            byte b = table[pos];
            pos++;
            value += b;
            index = next;
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, including a checked one, is thrown
     * without a throws clause. The RuntimeException return type lets callers write throw before
     * the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
