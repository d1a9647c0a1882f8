/*
 * Creates and binds the views of one payee list row. Both inflate overloads load the
 * item_payee_list layout and pass the result to bind, which looks up every child by id and hands
 * them to the private constructor, whose public fields then expose them. getRoot returns the outer
 * ConstraintLayout through getRootView. When a child is missing, bind builds a message from the
 * text decodeString produces plus the resource name, then throws NullPointerException. The static
 * counters stateA, stateB, flagA and flagB are shared by all instances and rewritten on most
 * calls, and their parity chooses between branches.
 */
package com.veldarex.payanyone.databinding;

import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.payanyone.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

/**
 * Holds one reference per child of the row layout; instances exist only through bind, so every
 * field is set once and is non-null when bind returns.
 */
public final class ItemPayeeListBinding implements ViewBinding {
    /**
     * The layout's outermost view, cast from the view passed to bind; it is private and read only
     * through getRootView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView accountNumber;

    @NonNull
    public final AppCompatTextView bankName;

    @NonNull
    public final ConstraintLayout iconContainer;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatImageView ivStar;

    @NonNull
    public final AppCompatTextView nameInitials;

    @NonNull
    public final AppCompatTextView nameOfPerson;

    @NonNull
    public final ShapeableImageView payeeImageView;

    /**
     * A child card found by id inside the root, separate from rootView despite its name.
     */
    @NonNull
    public final CardView20r rootLayout;

    @NonNull
    public final AppCompatTextView txtSaved;

    /**
     * XORed with a fixed constant before the permutation in decodeString, and passed unchanged as
     * the third argument to the per-character method.
     */
    private static long decodeKey;
    private static final int xorKey;
    private static final byte[] encodedBytes = {};
    /**
     * flagA and flagB are touched only inside decodeString, each set to a sum modulo 128.
     */
    private static int flagB;
    private static int flagA;
    /**
     * stateA and stateB are updated by getRoot, getRootView, both inflate overloads and bind. Each
     * is set from the other plus a constant, modulo 128, so starting from 0 and 1 they stay within
     * 0 to 127.
     */
    private static int stateB;
    private static int stateA = 0;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // With stateB at its initial 1, the sum is 56, which is even, so the call goes on to
        // return getRootView().
        int i2 = stateB + 55;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootView();
    }

    static {
        // The starting values for the counters and key; the counters are reassigned here even
        // though stateA already has an initializer.
        xorKey = 165;
        flagA = 0;
        flagB = 1;
        stateA = 0;
        stateB = 1;
        decodeKey = 441813934352886049L;
    }

    // Decodes an obfuscated string and stores it in objArr[0].
    private static void decodeString(int i, char[] chars, Object[] objArr) {
        try {
            char charAt;
            // The input chars are permuted under the derived key, and the first four chars of the
            // result serve only as a repeating mask; decoded text begins at index 4.
            CharPermuter charPermuter = new CharPermuter();
            char[] permute = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, chars, i);
            charPermuter.position = 4;
            // Walks every char from index 4 onward, and offset keeps the distance from the start
            // of the decoded part.
            while (charPermuter.position < permute.length) {
                int i2 = flagB + 39;
                flagA = i2 % 128;
                charPermuter.offset = charPermuter.position - 4;
                int i4 = charPermuter.position;
                // Each char is XORed with one of the four mask chars chosen by position % 4; for
                // example, position 9 uses mask char 1.
                long j = permute[charPermuter.position] ^ permute[charPermuter.position % 4];
                long j2 = charPermuter.offset;
                long j3 = decodeKey;
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = Long.valueOf(j3);
                    objArr2[1] = Long.valueOf(j2);
                    objArr2[0] = Long.valueOf(j);
                    // The reflected method is fetched from the cache by its id and is built
                    // through createMethod only on a miss, so later chars reuse the same Method.
                    Object obj = MethodLookup.cachedMethod(-212998403);
                    if (obj == null) {
                        Class[] clsArr = new Class[3];
                        clsArr[2] = Long.TYPE;
                        clsArr[1] = Long.TYPE;
                        clsArr[0] = Long.TYPE;
                        int longPressOffset = 106 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        int pidOffset = 6 - (Process.myPid() >> 22);
                        char tapChar = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 53785);
                        byte b = (byte) (encodedBytes[0] - 1);
                        obj = MethodLookup.createMethod(longPressOffset, pidOffset, tapChar, 1294041955, false, decodeName(b, b, b), clsArr);
                    }
                    // invoke wraps any exception from the target in InvocationTargetException, so
                    // the handler below rethrows the cause when there is one and the original
                    // throwable otherwise.
                    charAt = ((Character) ((Method) obj).invoke(null, objArr2)).charValue();
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The decoded char overwrites the encoded one in place, so the array ends up
                // holding the mask followed by plain text.
                permute[i4] = charAt;
                try {
                    Object[] objArr3 = {charPermuter, charPermuter};
                    // A second cached method receives the permuter twice; it is the only call in
                    // the loop body that can act on the permuter after offset is set.
                    Object obj2 = MethodLookup.cachedMethod(1863778244);
                    if (obj2 == null) {
                        Class[] clsArr2 = {Object.class, Object.class};
                        String str = "";
                        int capsMode = TextUtils.getCapsMode(str, 0, 0) + 60;
                        int indexOffset = 5 - TextUtils.indexOf(str, '0', 0);
                        char normalizeMetaState = (char) (43249 + KeyEvent.normalizeMetaState(0));
                        obj2 = MethodLookup.createMethod(capsMode, indexOffset, normalizeMetaState, -780494246, false, str, clsArr2);
                    }
                    ((Method) obj2).invoke(null, objArr3);
                    int i11 = flagA + 81;
                    flagB = i11 % 128;
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
            }
            // Drops the four mask chars; the caller receives the remainder through objArr[0],
            // since the method itself returns void.
            String str4 = new String(permute, 4, permute.length - 4);
            int i13 = flagB + 111;
            flagA = i13 % 128;
            if (i13 % 2 != 0) {
                throw null;
            }
            objArr[0] = str4;
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, including checked ones, without declaring them.
            throw rethrow(thrown);
        }
    }

    private ItemPayeeListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView accountNumber, @NonNull AppCompatTextView bankName, @NonNull ConstraintLayout iconContainer, @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView ivStar, @NonNull AppCompatTextView nameInitials, @NonNull AppCompatTextView nameOfPerson, @NonNull ShapeableImageView payeeImageView, @NonNull CardView20r rootLayout, @NonNull AppCompatTextView txtSaved) {
        // Stores the views exactly as bind found them; the constructor performs no checks of its
        // own.
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.bankName = bankName;
        this.iconContainer = iconContainer;
        this.imageView2 = imageView2;
        this.ivStar = ivStar;
        this.nameInitials = nameInitials;
        this.nameOfPerson = nameOfPerson;
        this.payeeImageView = payeeImageView;
        this.rootLayout = rootLayout;
        this.txtSaved = txtSaved;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        // Follows the same parity pattern as getRoot, using a different constant.
        int i2 = stateB + 105;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    @NonNull
    public static ItemPayeeListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent; attachToRoot is taken from the parity of the counter sum.
        int i2 = stateB + 73;
        stateA = i2 % 128;
        ItemPayeeListBinding inflate = inflate(layoutInflater, null, i2 % 2 != 0);
        int i4 = stateA + 7;
        stateB = i4 % 128;
        return inflate;
    }

    @NonNull
    public static ItemPayeeListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The layout is inflated with viewGroup supplying the parent, and the branch taken depends
        // on the counter parity.
        int i2 = stateA + 51;
        stateB = i2 % 128;
        View inflate;
        if (i2 % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.item_payee_list, viewGroup, false);
            // When the caller does not ask to attach, the inflated view is bound at once and
            // viewGroup may be null.
            if (!attachToRoot) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.item_payee_list, viewGroup, true);
            if (!attachToRoot) {
                return bind(inflate);
            }
        }
        // Attaching needs a non-null viewGroup; the view is added before binding, so bind receives
        // the inflated view.
        viewGroup.addView(inflate);
        int i3 = stateB + 31;
        stateA = i3 % 128;
        return bind(inflate);
    }

    @NonNull
    public static ItemPayeeListBinding bind(@NonNull View view) {
        // i always holds the id most recently looked up, so when any lookup returns null it names
        // the view that failed; for example, a missing bank_name leaves i at R.id.bank_name.
        int i = R.id.account_number;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            int i4 = stateB + 121;
            stateA = i4 % 128;
            if (i4 % 2 != 0) {
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.bank_name);
                ((Object) null).hashCode();
                throw null;
            }
            i = R.id.bank_name;
            // Lookups run in the same order as the constructor parameters, and the first null ends
            // the chain.
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView2 != null) {
                i = R.id.iconContainer;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    int i5 = stateA + 51;
                    stateB = i5 % 128;
                    if (i5 % 2 == 0) {
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
                        throw null;
                    }
                    i = R.id.imageView2;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView2 != null) {
                        i = R.id.ivStar;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView3 != null) {
                            int i6 = stateA + 55;
                            stateB = i6 % 128;
                            if (i6 % 2 == 0) {
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.name_initials);
                                throw null;
                            }
                            i = R.id.name_initials;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (appCompatTextView3 != null) {
                                i = R.id.name_of_person;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (appCompatTextView4 != null) {
                                    i = R.id.payee_image_view;
                                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                                    if (shapeableImageView != null) {
                                        i = R.id.rootLayout;
                                        CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(view, i);
                                        if (cardView20r != null) {
                                            i = R.id.txtSaved;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                            if (appCompatTextView5 != null) {
                                                // The root is cast to ConstraintLayout, so bind
                                                // throws ClassCastException on any view of another
                                                // type even when every child is present.
                                                return new ItemPayeeListBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, constraintLayout, appCompatImageView2, appCompatImageView3, appCompatTextView3, appCompatTextView4, shapeableImageView, cardView20r, appCompatTextView5);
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
        // A required view is missing: report its resource name.
        String resourceName = view.getResources().getResourceName(i);
        // getResourceName returns a name of the form package:type/entry, and this is appended
        // after the decoded prefix to form the exception message.
        String str = "";
        Object[] objArr = new Object[1];
        // complexToFloat(0) is 0.0f, so the comparison yields 0 and decodeString receives 1 as its
        // first argument.
        decodeString(1 - (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), new char[]{}, objArr);
        String obj = ((String) objArr[0]).intern();
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(resourceName);
        String sb2 = sb.toString();
        throw new NullPointerException(sb2);
    }

    // Builds a method name from encodedBytes.
    private static String decodeName(byte start, int length, int seed) {
        // value is the first byte to emit, and index is where reading from data begins.
        int value = seed * 4 + 67;
        int index = 4 - start * 4;
        int scaledLength = length * 3;
        byte[] data = encodedBytes;
        byte[] result = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int position;
        if (data == null) {
            int previousIndex = index;
            position = 0;
            index++;
            value = last + -previousIndex;
        } else {
            position = 0;
        }
        // Each pass writes the running value as a byte, then subtracts the next data byte from it;
        // the loop stops once it has written at position last.
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // This String constructor uses 0 as the high byte of each char, so every char
                // equals its byte taken as unsigned, in the range 0 to 255.
                return new String(result, 0);
            }
            position++;
            byte delta = data[index];
            index++;
            value += -delta;
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked throwable escapes undeclared; the
        // RuntimeException return type lets callers write throw rethrow(x) to end a path.
        throw (T) thrown;
    }
}
