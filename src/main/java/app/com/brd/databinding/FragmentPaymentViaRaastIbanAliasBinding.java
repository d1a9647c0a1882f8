/*
 * Binds the child views of the Raast IBAN/alias payment layout to final fields, so callers can
 * reach them without looking each one up. inflate builds the view tree from the layout resource,
 * can attach it to a parent, and passes the new tree to bind. bind finds each child by id and
 * creates the binding through the private constructor. If a required child is missing, bind throws
 * a NullPointerException whose message is a string rebuilt by decryptChars followed by the missing
 * view's resource name. Four static int fields are shared by every method and are updated modulo
 * 128 as calls pass through.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.CharScrambler;
import reflect.MethodLookup;

public final class FragmentPaymentViaRaastIbanAliasBinding implements ViewBinding {
    /**
     * Step table read by decodeString: each entry it reads is subtracted from the running byte
     * value to produce the next output byte.
     */
    private static final byte[] keyBytes = {};
    private static final int keySize = 31;
    /**
     * These four fields are shared by all methods; each update adds a small constant and takes the
     * result % 128, so values starting at 0 or 1 stay within 0..127.
     */
    private static int frameIndexA = 0;
    private static int frameIndexB = 1;
    private static int accessFrame = 0;
    private static int stackFrames = 1;
    /**
     * Passed as the second int argument to the reflectively resolved method that turns each
     * character in decryptChars into its final value.
     */
    private static int decryptKey = -1215772603;
    @NonNull
    public final ImageView aliasShadow;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final CardView20r cvalias;
    @NonNull
    public final CardView20r cviban;
    @NonNull
    public final Guideline glEnd;
    @NonNull
    public final Guideline glStart;
    @NonNull
    public final Guideline glTop;
    @NonNull
    public final ImageView ibanShadow;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Satisfies ViewBinding by returning the same root layout as getRootView.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        int i2 = accessFrame + 79;
        stackFrames = i2 % 128;
        if (i2 % 2 == 0) {
            getRootView();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return getRootView();
    }

    /**
     * Only bind calls this; rootView and clRoot receive the same ConstraintLayout object, because
     * bind passes the bound view for both.
     */
    private FragmentPaymentViaRaastIbanAliasBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull CardView20r cardView20r, @NonNull CardView20r cardView20r2, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull ImageView imageView2) {
        this.rootView = constraintLayout;
        this.aliasShadow = imageView;
        this.clRoot = constraintLayout2;
        this.cvalias = cardView20r;
        this.cviban = cardView20r2;
        this.glEnd = guideline;
        this.glStart = guideline2;
        this.glTop = guideline3;
        this.ibanShadow = imageView2;
    }

    /**
     * Returns the rootView field set at construction; the counter updates around it do not change
     * the result.
     */
    @NonNull
    public final ConstraintLayout getRootView() {
        int i2 = stackFrames;
        int i3 = i2 + 27;
        accessFrame = i3 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int i5 = i2 + 69;
        accessFrame = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 63 / 0;
        }
        return constraintLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the layout parameters declared on the XML
     * root are not applied until the caller adds the view somewhere.
     */
    @NonNull
    public static FragmentPaymentViaRaastIbanAliasBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int i2 = accessFrame + 93;
        stackFrames = i2 % 128;
        FragmentPaymentViaRaastIbanAliasBinding inflate = inflate(layoutInflater, null, false);
        int i4 = stackFrames + 1;
        accessFrame = i4 % 128;
        return inflate;
    }

    /**
     * When z is true, viewGroup must be non-null, since the new view is added to it directly.
     */
    @NonNull
    public static FragmentPaymentViaRaastIbanAliasBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here; the parent, if given, only supplies layout
        // parameters, and attaching happens separately below so bind always receives the inflated
        // root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_payment_via_raast_iban_alias, viewGroup, false);
        if (z) {
            int i2 = stackFrames + 85;
            accessFrame = i2 % 128;
            viewGroup.addView(inflate);
            int i4 = accessFrame + 99;
            stackFrames = i4 % 128;
        }
        return bind(inflate);
    }

    /**
     * Children are looked up in a fixed order: alias_shadow, cvalias, cviban, glEnd, glStart,
     * glTop, iban_shadow. i4 always holds the id currently being looked for, so that when a lookup
     * misses, the error names that view. For example, if cviban is absent, the chain falls through
     * with i4 equal to R.id.cviban.
     */
    @NonNull
    public static FragmentPaymentViaRaastIbanAliasBinding bind(@NonNull View view) {
        int i2 = stackFrames + 65;
        accessFrame = i2 % 128;
        int i4 = R.id.alias_shadow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.alias_shadow);
        if (imageView != null) {
            // The bound view itself is the layout root; casting it fails with ClassCastException
            // if bind is given a view that is not a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i4 = R.id.cvalias;
            CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(view, R.id.cvalias);
            if (cardView20r != null) {
                i4 = R.id.cviban;
                CardView20r cardView20r2 = (CardView20r) ViewBindings.findChildViewById(view, R.id.cviban);
                if (cardView20r2 != null) {
                    int i7 = accessFrame + 61;
                    stackFrames = i7 % 128;
                    i4 = R.id.glEnd;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.glEnd);
                    if (guideline != null) {
                        i4 = R.id.glStart;
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.glStart);
                        if (guideline2 != null) {
                            i4 = R.id.glTop;
                            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, R.id.glTop);
                            if (guideline3 != null) {
                                int i12 = stackFrames + 97;
                                accessFrame = i12 % 128;
                                if (i12 % 2 != 0) {
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iban_shadow);
                                    int i13 = 67 / 0;
                                    if (imageView2 != null) {
                                        FragmentPaymentViaRaastIbanAliasBinding fragmentPaymentViaRaastIbanAliasBinding = new FragmentPaymentViaRaastIbanAliasBinding(constraintLayout, imageView, constraintLayout, cardView20r, cardView20r2, guideline, guideline2, guideline3, imageView2);
                                        int i14 = accessFrame + 11;
                                        stackFrames = i14 % 128;
                                        if (i14 % 2 == 0) {
                                            throw null;
                                        }
                                        return fragmentPaymentViaRaastIbanAliasBinding;
                                    }
                                } else {
                                    // The binding is created only once the last child is found, so
                                    // a successful return means every field is non-null.
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iban_shadow);
                                    if (imageView3 != null) {
                                        FragmentPaymentViaRaastIbanAliasBinding fragmentPaymentViaRaastIbanAliasBinding2 = new FragmentPaymentViaRaastIbanAliasBinding(constraintLayout, imageView, constraintLayout, cardView20r, cardView20r2, guideline, guideline2, guideline3, imageView3);
                                        int i16 = accessFrame + 11;
                                        stackFrames = i16 % 128;
                                        if (i16 % 2 == 0) {
                                            throw null;
                                        }
                                        return fragmentPaymentViaRaastIbanAliasBinding2;
                                    }
                                }
                                // Reached only when iban_shadow is missing, so the error names
                                // that view.
                                i4 = R.id.iban_shadow;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the fully qualified package:type/entry form of the missing id.
        String resourceName = view.getResources().getResourceName(i4);
        Object[] objArr = new Object[1];
        // decryptChars writes the message prefix into objArr[0]; it is interned and then joined
        // with the resource name.
        decryptChars((Process.myPid() >> 22) + 201, new char[0], 31 - (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.getTrimmedLength("") + 14, false, objArr);
        StringBuilder sb = new StringBuilder();
        sb.append(((String) objArr[0]).intern());
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }

    // Rebuilds a string from its encoded characters, optionally rotated and reversed; result is stored in out[0].
    private static void decryptChars(int base, char[] encoded, int length, int rotation, boolean reverse, Object[] out) {
        try {
            // scrambler carries the position, the current character and the rotation amount. This
            // method never increments scrambler.index; progress through the loop depends on the
            // method invoked with scrambler as both arguments.
            CharScrambler scrambler = new CharScrambler();
            char[] chars = new char[length];
            scrambler.index = 0;
            Throwable error;
            outer:
            while (true) {
                // Once all length characters exist, the optional rotation runs first, then the
                // optional reversal.
                if (scrambler.index >= length) {
                    // Rotates left by rotation. Example with length 5 and rotation 2: "abcde"
                    // becomes "cdeab", because copy[2..4] fills the front and copy[0..1] fills the
                    // last two slots. rotation above length makes arraycopy throw.
                    if (rotation > 0) {
                        scrambler.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - scrambler.shift, scrambler.shift);
                        System.arraycopy(copy, scrambler.shift, chars, 0, length - scrambler.shift);
                    }
                    // Builds reversed[i] from chars[length - 1 - i]; continuing the example,
                    // "cdeab" becomes "baedc".
                    if (reverse) {
                        int i2 = frameIndexB + 17;
                        frameIndexA = i2 % 128;
                        char[] reversed = new char[length];
                        scrambler.index = 0;
                        while (scrambler.index < length) {
                            int i4 = frameIndexA + 33;
                            frameIndexB = i4 % 128;
                            reversed[scrambler.index] = chars[length - scrambler.index - 1];
                            try {
                                Object[] args = {scrambler, scrambler};
                                // When lookup returns null, resolve is called with a name produced
                                // by decodeString and the expected parameter types, which gives
                                // the same Method to invoke.
                                Object method = MethodLookup.lookup(-490233314);
                                if (method == null) {
                                    int i6 = TextUtils.getOffsetBefore("", 0) + 508;
                                    int i7 = 3 - (Process.getThreadPriority(0) + 20 >> 6);
                                    char c = (char) (22440 - Process.getGidForName(""));
                                    byte b = (byte) 0;
                                    method = MethodLookup.resolve(i6, i7, c, 1554761600, false, decodeString(b, b, (byte) (b + 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break outer;
                            }
                        }
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                int i2 = frameIndexA + 75;
                frameIndexB = i2 % 128;
                scrambler.current = encoded[scrambler.index];
                // Each character starts as base plus its encoded value and is then replaced by the
                // result of the (int, int) method called with that character and decryptKey.
                chars[scrambler.index] = (char) (base + scrambler.current);
                int index = scrambler.index;
                char c = chars[index];
                int key = decryptKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object method = MethodLookup.lookup(590080652);
                    if (method == null) {
                        int i4 = 448 - Color.argb(0, 0, 0, 0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int i5 = 7 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        char c2 = (char) (59491 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte b = (byte) 0;
                        method = MethodLookup.resolve(i4, i5, c2, -1656254702, false, decodeString(b, b, b), new Class[]{int.class, int.class});
                    }
                    // The reflective result is cast to Character; any other return type throws
                    // ClassCastException, which is caught and rethrown below like other call
                    // failures.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                chars[index] = decoded;
                try {
                    Object[] args = {scrambler, scrambler};
                    Object method = MethodLookup.lookup(-490233314);
                    if (method == null) {
                        int i4 = 508 - TextUtils.getCapsMode("", 0, 0);
                        int i5 = 3 - View.getDefaultSize(0, 0);
                        char c2 = (char) (22440 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte b = (byte) 0;
                        method = MethodLookup.resolve(i4, i5, c2, 1554761600, false, decodeString(b, b, (byte) (b + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable th) {
                    error = th;
                }
                break;
            }
            // Any failing reflective call leaves the loop with error set. Method.invoke wraps
            // exceptions thrown inside the target in InvocationTargetException, so the cause is
            // thrown in place of the wrapper when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            // rethrow never returns; writing throw here only keeps Java's flow analysis satisfied
            // while letting checked throwables escape undeclared.
            throw rethrow(th);
        }
    }

    /**
     * Produces count * 3 + 1 bytes. The first byte is 99 - seed, and each later byte is the
     * previous value minus keyBytes[position], where position starts at offset * 4 + 4 and rises
     * by one per byte. For example, offset 0 and count 1 give four bytes, using keyBytes[4], [5]
     * and [6] in turn.
     */
    private static String decodeString(short offset, int count, short seed) {
        byte[] bytes = keyBytes;
        int value = 99 - seed;
        int position = offset * 4 + 4;
        int last = count * 3;
        byte[] result = new byte[last + 1];
        done:
        {
            int step;
            int next;
            if (bytes == null) {
                step = last;
                next = 0;
            } else {
                int current = 0;
                result[current] = (byte) value;
                next = current + 1;
                // With count 0, last is 0, so only the seed byte is written and keyBytes is never
                // read.
                if (current == last) {
                    break done;
                }
                step = bytes[position];
            }
            while (true) {
                value += -step;
                position++;
                int current = next;
                result[current] = (byte) value;
                next = current + 1;
                if (current == last) {
                    break;
                }
                step = bytes[position];
            }
        }
        // This String constructor takes a high byte; passing 0 makes each output char equal to its
        // byte read as unsigned, 0..255.
        return new String(result, 0);
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is erased, so this unchecked cast does nothing at run time and th is thrown as is,
        // checked or not, without a throws clause at the call site.
        throw (T) th;
    }
}
