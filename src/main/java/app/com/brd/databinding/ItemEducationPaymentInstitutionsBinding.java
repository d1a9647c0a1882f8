/*
 * Binds the views of the item_education_payment_institutions layout to typed fields. The inflate
 * methods create the view tree, attach it to a parent if asked, and pass it to bind. bind looks up
 * the card and three text views by id and builds the binding. If a view is missing, bind throws a
 * NullPointerException naming that view's resource, with a message prefix produced by
 * decodeString. decodeString runs each pair of chars through 16 rounds of helper methods found
 * through MethodLookup, using names from buildName. The static counters are shared by the methods,
 * advanced mod 128, and their parity picks branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * Instances come only from bind, so a binding exists only when all four child views were found.
 */
public final class ItemEducationPaymentInstitutionsBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout; getRoot and getRootLayout both
     * return it.
     */
    private final ConstraintLayout rootView;

    public final MaterialCardView card;

    public final TextView tvAdditionalDetail;

    public final TextView tvCompanyName;

    public final TextView tvDetail;

    private static final byte[] NAME_BYTES = new byte[]{};

    private static final int NAME_BASE = 25;

    /**
     * Used only by decodeString, where each pass adds a constant and stores the result mod 128 in
     * the other counter.
     */
    private static int decodePrimaryCounter = 0;

    private static int decodeSecondaryCounter = 1;

    /**
     * Shared with secondaryCounter by getRoot, getRootLayout, both inflate methods and bind; every
     * update keeps both in 0..127.
     */
    private static int primaryCounter = 0;

    private static int secondaryCounter = 1;

    /**
     * Only the low 16 bits of the key XORed with a long constant reach the mixing step, because
     * the result is cast to char.
     */
    private static char secondRoundKey = '\ue4f7';

    private static char secondRoundArg = '\u2895';

    /**
     * Round keys and arguments are used in pairs: firstRound values feed the half that rewrites
     * the second char, secondRound values the half that rewrites the first.
     */
    private static char firstRoundKey = '\u5056';

    private static char firstRoundArg = '\u8c28';

    /**
     * Delegates to getRootLayout and only adds counter updates, so both methods return the same
     * root.
     */
    @Override
    public View getRoot() {
        int i = 2 %  2;
        // For example, with primaryCounter at 0, secondaryCounter becomes 55 before the root is
        // fetched.
        int j = primaryCounter + 55;
        secondaryCounter = j % 128;
        ConstraintLayout constraintLayout = getRootLayout();
        j = secondaryCounter + 107;
        primaryCounter = j % 128;
        return constraintLayout;
    }

    public ConstraintLayout getRootLayout() {
        int i = 2 %  2;
        int j = secondaryCounter + 71;
        primaryCounter = j % 128;
        ConstraintLayout constraintLayout = this.rootView;
        j = primaryCounter + 121;
        secondaryCounter = j % 128;
        if ( j % 2 == 0) {
            Object object = null;
            object.hashCode();
            throw null;
        }
        return constraintLayout;
    }

    private ItemEducationPaymentInstitutionsBinding(ConstraintLayout paramConstraintLayout, MaterialCardView paramMaterialCardView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
        this.rootView = paramConstraintLayout;
        this.card = paramMaterialCardView;
        this.tvAdditionalDetail = paramTextView1;
        this.tvCompanyName = paramTextView2;
        this.tvDetail = paramTextView3;
    }

    /**
     * Passes a null parent and false, so the new view is not attached and gets no layout params
     * from a parent.
     */
    public static ItemEducationPaymentInstitutionsBinding inflate(LayoutInflater paramLayoutInflater) {
        int i = 2 %  2;
        int j = secondaryCounter + 19;
        primaryCounter = j % 128;
        ItemEducationPaymentInstitutionsBinding itemEducationPaymentInstitutionsBinding = inflate(paramLayoutInflater, (ViewGroup)null, false);
        j = primaryCounter + 53;
        secondaryCounter = j % 128;
        if ( j % 2 == 0) {
            Object object = null;
            object.hashCode();
            throw null;
        }
        return itemEducationPaymentInstitutionsBinding;
    }

    /**
     * Inflation always passes attachToRoot false; the parent only supplies layout params, and
     * attaching is done by a separate addView.
     */
    public static ItemEducationPaymentInstitutionsBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        int i = 2 %  2;
        int j = secondaryCounter + 29;
        primaryCounter = j % 128;
        View view;
        if (j % 2 != 0) {
            int k = R.layout.item_education_payment_institutions;
            view = paramLayoutInflater.inflate(k, paramViewGroup, false);
            // Without attaching, the view goes straight to bind, so a null parent is allowed here.
            if (!paramBoolean)
                return bind(view);
        } else {
            int k = R.layout.item_education_payment_institutions;
            view = paramLayoutInflater.inflate(k, paramViewGroup, false);
            if (!paramBoolean)
                return bind(view);
        }
        j = secondaryCounter + 27;
        primaryCounter = j % 128;
        if (j % 2 != 0) {
            // Attaching needs a non-null parent, or addView throws a NullPointerException.
            paramViewGroup.addView(view);
            int k = 52 /  0;
        } else {
            paramViewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * j tracks the id of the view being looked up, so the error message can name whichever lookup
     * failed first.
     */
    public static ItemEducationPaymentInstitutionsBinding bind(View paramView) {
        int i = 2 %  2;
        int j = R.id.card;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(paramView, R.id.card);
        // Lookups run in the order card, tvAdditionalDetail, tvCompanyName, tvDetail, and the
        // first null skips the rest.
        if (materialCardView != null) {
            j = R.id.tvAdditionalDetail;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(paramView, R.id.tvAdditionalDetail);
            if (textView1 != null) {
                int k = secondaryCounter + 97;
                primaryCounter = k % 128;
                if (k % 2 != 0) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(paramView, R.id.tvCompanyName);
                    Object object = null;
                    object.hashCode();
                    throw null;
                }
                TextView textView2 = (TextView) ViewBindings.findChildViewById(paramView, R.id.tvCompanyName);
                // Unlike the other lookups, j is set to tvCompanyName only on failure, in the else
                // branch, so the message still names the right view.
                if (textView2 != null) {
                    j = R.id.tvDetail;
                    TextView textView = (TextView) ViewBindings.findChildViewById(paramView, R.id.tvDetail);
                    if (textView != null) {
                        // The view is assumed to be a ConstraintLayout; any other root type gives
                        // a ClassCastException here.
                        ConstraintLayout constraintLayout = (ConstraintLayout)paramView;
                        ItemEducationPaymentInstitutionsBinding itemEducationPaymentInstitutionsBinding = new ItemEducationPaymentInstitutionsBinding(constraintLayout, materialCardView, textView1, textView2, textView);
                        k = primaryCounter + 63;
                        secondaryCounter = k % 128;
                        return itemEducationPaymentInstitutionsBinding;
                    }
                } else {
                    j = R.id.tvCompanyName;
                }
            }
        }
        // getResourceName returns the full package:type/entry form of the missing id, which ends
        // the exception message.
        String str1 = paramView.getResources().getResourceName(j);
        // Passed to decodeString as the number of decoded chars kept in the resulting string.
        int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31;
        char[] arrayOfChar = {};
        Object[] arrayOfObject = new Object[1];
        decodeString(length, arrayOfChar, arrayOfObject);
        // decodeString writes its result into slot 0 of the array, and the result is interned
        // before the resource name is appended.
        String str2 = ((String)arrayOfObject[0]).intern();
        String str3 = str2.concat(str1);
        throw new NullPointerException(str3);
    }

    // Decodes pairs of encoded chars in 16 rounds through reflectively resolved helpers.
    private static void decodeString(int paramInt1, char[] paramArrayOfchar, Object[] paramArrayOfObject) {
        // The input is read two chars at a time, so its length must be even; an odd length makes
        // the read of index + 1 go out of bounds.
        try {
            CounterHolder counterHolder1 = new CounterHolder();
            char[] arrayOfChar = new char[paramArrayOfchar.length];
            counterHolder1.index = 0;
            char[] arrayOfChar1 = new char[2];
            while (counterHolder1.index < paramArrayOfchar.length) {
                int j = decodePrimaryCounter + 117;
                decodeSecondaryCounter = j % 128;
                arrayOfChar1[0] = paramArrayOfchar[counterHolder1.index];
                arrayOfChar1[1] = paramArrayOfchar[counterHolder1.index + 1];
                // sum starts at 58224 and falls by 40503 after each of the 16 rounds, so every
                // round mixes with a different value.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable throwable;
                    attempt: {
                        if (round < 16) {
                            int m = decodeSecondaryCounter + 99;
                            decodePrimaryCounter = m % 128;
                            char c1 = arrayOfChar1[1];
                            char c2 = arrayOfChar1[0];
                            // Addition binds tighter than XOR, so this is (c2 + sum) XOR ((c2 <<
                            // 4) + key), where the key is cut to 16 bits.
                            int mixed = c2 + sum ^ (c2 << 4) + (char) (int) (firstRoundKey ^ 0x6ca76092893fc2dL);
                            int shifted = c2 >>> 5;
                            char c5 = firstRoundArg;
                            char firstResult;
                            try {
                                Object[] arrayOfObject2 = new Object[4];
                                arrayOfObject2[3] = (int) c5;
                                arrayOfObject2[2] = shifted;
                                arrayOfObject2[1] = mixed;
                                // The helper takes the char being replaced, the mixed value, the
                                // shifted value and the round argument, all boxed as Integer.
                                arrayOfObject2[0] = (int) c1;
                                // The helper is looked up under a fixed integer key; on a miss it
                                // is resolved with buildName and a four-int signature, then
                                // invoked as a static method.
                                Object object1 = MethodLookup.getCachedMethod(-1840227751);
                                if (object1 == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int k1 = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 392;
                                    float friction = ViewConfiguration.getScrollFriction();
                                    int i2 = (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 9;
                                    char c = (char) (KeyEvent.keyCodeFromString("") + 52783);
                                    byte b4 = (byte) 0;
                                    byte b5 = (byte) (b4 - 1);
                                    // buildName is called with (0, -1, 1), so it returns a
                                    // one-char name.
                                    object1 = MethodLookup.resolveMethod(k1, i2, c, 742145991, false, buildName(b4, b5, (byte) -b5),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                firstResult = (Character) ((Method) object1).invoke(null, arrayOfObject2);
                            } catch (Throwable caught) {
                                throwable = caught;
                                break attempt;
                            }
                            // The first half replaces the second char, and the second half then
                            // mixes that new value into the first char, in the manner of a Feistel
                            // round.
                            arrayOfChar1[1] = firstResult;
                            char c3 = arrayOfChar1[0];
                            int mixed2 = firstResult + sum
                                    ^ (firstResult << 4) + (char) (int) (secondRoundKey ^ 0x6ca76092893fc2dL);
                            int shifted2 = firstResult >>> 5;
                            char c6 = secondRoundArg;
                            char secondResult;
                            try {
                                Object[] arrayOfObject1 = new Object[4];
                                arrayOfObject1[3] = (int) c6;
                                arrayOfObject1[2] = shifted2;
                                arrayOfObject1[1] = mixed2;
                                arrayOfObject1[0] = (int) c3;
                                // The same key and signature as the first lookup, so both halves
                                // call the same helper with different arguments.
                                Object object = MethodLookup.getCachedMethod(-1840227751);
                                if (object == null) {
                                    int i5 = 391 - MotionEvent.axisFromString("");
                                    int i1 = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    char c8 = (char) (ExpandableListView.getPackedPositionChild(0L) + 52784);
                                    byte b = (byte) 0;
                                    byte b2 = (byte) (b - 1);
                                    object = MethodLookup.resolveMethod(i5, i1, c8, 742145991, false, buildName(b, b2, (byte) -b2),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                secondResult = (Character) ((Method) object).invoke(null, arrayOfObject1);
                            } catch (Throwable caught) {
                                throwable = caught;
                                break attempt;
                            }
                            arrayOfChar1[0] = secondResult;
                            sum -= 40503;
                            round++;
                            int i1 = decodeSecondaryCounter + 47;
                            decodePrimaryCounter = i1 % 128;
                            continue;
                        }
                        // Once all 16 rounds are done, the pair is written back at the same
                        // positions in the output buffer.
                        arrayOfChar[counterHolder1.index] = arrayOfChar1[0];
                        arrayOfChar[counterHolder1.index + 1] = arrayOfChar1[1];
                        try {
                            // The index is never advanced in this loop, so this helper must move
                            // counterHolder1.index forward; otherwise the outer loop would repeat
                            // the same pair forever.
                            Object[] arrayOfObject3 = {counterHolder1, counterHolder1};
                            Object object = MethodLookup.getCachedMethod(874239138);
                            if (object == null) {
                                int m = Color.rgb(0, 0, 0) + 16777624;
                                int i1 = TextUtils.getTrimmedLength("") + 6;
                                char c = (char) TextUtils.getCapsMode("", 0, 0);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                object = MethodLookup.resolveMethod(m, i1, c, -1971867332, false, buildName(b, b1, (byte) (b1 + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) object).invoke(null, arrayOfObject3);
                            // Leaves only the round loop; the outer while then checks the index
                            // the helper updated.
                            break;
                        } catch (Throwable caught) {
                            throwable = caught;
                        }
                    }
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the underlying cause is rethrown when there is one.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // Keeps only the first paramInt1 decoded chars.
            paramArrayOfObject[0] = new String(arrayOfChar, 0, paramInt1);
        } catch (Throwable thrown) {
            // Checked throwables from reflection leave without a throws clause on decodeString.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a lookup name from NAME_BYTES.
    private static String buildName(byte paramByte1, byte paramByte2, short paramShort) {
        // The output holds paramByte1 * 2 + 1 bytes; with paramByte1 of 0, one byte is written and
        // the method returns before reading NAME_BYTES.
        int i = paramByte1 * 2;
        byte[] arrayOfByte = NAME_BYTES;
        int j = 121 - paramShort * 3;
        int k = paramByte2 + 4;
        byte[] arrayOfByte1 = new byte[i + 1];
        int position;
        if (arrayOfByte == null) {
            j = -j + i;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each byte is the running value j; later bytes come from subtracting the next
            // NAME_BYTES entry, starting at index paramByte2 + 5.
            arrayOfByte1[position] = (byte)j;
            if (position == i)
                return new String(arrayOfByte1, 0);
            position++;
            k++;
            j = -arrayOfByte[k] + j;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape, and the RuntimeException return
        // type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
