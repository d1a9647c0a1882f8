/*
 * Inflates or binds the review-payment fragment layout and exposes its root ConstraintLayout and
 * two nested bindings found by id. Both inflate overloads inflate the layout resource and pass the
 * view to bind; bind can also be called on a view inflated elsewhere. bind looks up each required
 * child in turn and builds this object only once both are found. If a child is missing, it throws
 * with a message made from a decoded prefix and the missing view's resource name. Static counters,
 * kept modulo 128, are updated by the binding methods and by the string decoder and are shared by
 * every instance.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentProceedToPayDirectBinding;
import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

/**
 * Holds direct references to the root and two nested bindings so callers avoid repeated view
 * lookups; every field is final and set once in the private constructor.
 */
public final class BnpFragmentReviewPaymentBinding implements ViewBinding {
    
    /**
     * Nested binding built from the child with id component_continue.
     */
    public final ComponentProceedToPayDirectBinding componentContinue;
    /**
     * Returned by getRoot through getRootLayout.
     */
    private final ConstraintLayout rootView;
    
    /**
     * Nested binding built from the child with id review_payment_layout.
     */
    public final LayoutReviewPaymentBinding reviewPaymentLayout;

    @Override
    public final View getRoot() {
        // Advances the shared counters before and after delegating; the view returned is whatever
        // getRootLayout returns.
        counterState = (counter + 91) % 128;
        ConstraintLayout rootLayout = getRootLayout();
        counterState = (counter + 75) % 128;
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, which passes only non-null children.
     */
    private BnpFragmentReviewPaymentBinding(ConstraintLayout constraintLayout, ComponentProceedToPayDirectBinding componentProceedToPayDirectBinding, LayoutReviewPaymentBinding layoutReviewPaymentBinding) {
        this.rootView = constraintLayout;
        this.componentContinue = componentProceedToPayDirectBinding;
        this.reviewPaymentLayout = layoutReviewPaymentBinding;
    }

    public final ConstraintLayout getRootLayout() {
        // The parity of (counter + 61) % 128 selects the branch; with counter at its initial 0, i2
        // is 61, which is odd, so rootView is returned and counter becomes 64.
        int i2 = (counter + 61) % 128;
        counterState = i2;
        if (i2 % 2 != 0) {
            ConstraintLayout constraintLayout = this.rootView;
            counter = (i2 + 3) % 128;
            return constraintLayout;
        }
        throw null;
    }

    public static BnpFragmentReviewPaymentBinding inflate(LayoutInflater layoutInflater) {
        counter = (counterState + 105) % 128;
        // Passes no parent and no attach, so the inflated root gets no layout params from a
        // parent.
        BnpFragmentReviewPaymentBinding inflate = inflate(layoutInflater, null, false);
        counterState = (counter + 125) % 128;
        if (counterState % 2 == 0) {
            int i3 = 1 / 0;
        }
        return inflate;
    }

    public static BnpFragmentReviewPaymentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        counter = (counterState + 7) % 128;
        // attachToRoot is false here, so inflation never attaches; attaching is done below only
        // when z is true, which needs a non-null viewGroup or addView throws.
        View inflate = layoutInflater.inflate(R.layout.bnp_fragment_review_payment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
            counter = (counterState + 5) % 128;
        }
        // bind runs whether or not the view was attached.
        return bind(inflate);
    }

    public static BnpFragmentReviewPaymentBinding bind(View view) {
        counterState = (counter + 47) % 128;
        // i3 always holds the id being looked up, so after a failed lookup it names the missing
        // child for the error message.
        int i3 = R.id.component_continue;
        // Returns null when no child with this id exists, which drops through to the error path.
        View findChildViewById = ViewBindings.findChildViewById(view, i3);
        if (findChildViewById != null) {
            ComponentProceedToPayDirectBinding bind = ComponentProceedToPayDirectBinding.bind(findChildViewById);
            i3 = R.id.review_payment_layout;
            View findChildViewById2 = ViewBindings.findChildViewById(view, i3);
            if (findChildViewById2 != null) {
                LayoutReviewPaymentBinding bind2 = LayoutReviewPaymentBinding.bind(findChildViewById2);
                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // type throws ClassCastException.
                BnpFragmentReviewPaymentBinding bnpFragmentReviewPaymentBinding = new BnpFragmentReviewPaymentBinding((ConstraintLayout) view, bind, bind2);
                counterState = (counter + 71) % 128;
                if (counterState % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return bnpFragmentReviewPaymentBinding;
            }
        }
        // Reports the id of the first required child view that is missing
        String resourceName = view.getResources().getResourceName(i3);
        // decryptString writes its result into out[0] rather than returning it.
        Object[] out = new Object[1];
        decryptString(new int[0], new byte[0], false, out);
        // The message is the decoded prefix followed by the missing view's full resource name.
        throw new NullPointerException(((String) out[0]).intern().concat(resourceName));
    }


    /**
     * Read by buildKeyString, starting at index keyPosition * 3 + 4, each byte added to a running
     * value.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Only its low two bits are used, as the seed for the first key string.
     */
    private static final int seedValue = 206;
    /**
     * Source characters for decryptString; each is transformed before a slice is taken.
     */
    private static char[] charTable = {};
    /**
     * Counters advanced only inside decryptString.
     */
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    /**
     * Counters shared by the binding methods; each update keeps them in 0..127 for non-negative
     * inputs.
     */
    private static int counter = 0;
    private static int counterState = 1;


    // Decodes a slice of the character table into out[0], resolving the per-character transforms reflectively
    private static void decryptString(int[] indexes, byte[] mask, boolean reverse, Object[] out) {
        try {
            IntHolder2 position = new IntHolder2();
            // indexes needs at least four entries: slice start, slice length, subtracted offset
            // and left-rotation count.
            int start = indexes[0];
            int length = indexes[1];
            int offset = indexes[2];
            int mode = indexes[3];
            char[] chars = charTable;
            Throwable failure;
            decode: {
                if (chars != null) {
                    decodeState = (decodeCounter + 83) % 128;
                    int len;
                    char[] decoded;
                    if (decodeState % 2 == 0) {
                        len = chars.length;
                        decoded = new char[len];
                    } else {
                        len = chars.length;
                        decoded = new char[len];
                    }
                    for (int j = 0; j < len; j++) {
                        decodeState = (decodeCounter + 31) % 128;
                        char rs;
                        try {
                            Object[] args = {(int) chars[j]};
                            // The int key picks a cached Method; only on a miss does createMethod
                            // resolve one from the numeric arguments and key string.
                            Object m = MethodLookup.cachedMethod(848394456);
                            if (m == null) {
                                byte keySeed = (byte) (seedValue & 3);
                                byte keyPosition = (byte) (keySeed - 2);
                                m = MethodLookup.createMethod(
                                        78 - TextUtils.indexOf("", ""),
                                        54 - AndroidCharacter.getMirror('0'),
                                        (char) (TextUtils.indexOf("", "") + 10756),
                                        -1929568954, false, buildKeyString(keySeed, keyPosition, keyPosition), new Class[]{int.class}
                                );
                            }
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException, which is why the failure path unwraps
                            // getCause.
                            rs = (Character) ((Method) m).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Leaves the labelled block with failure set, so no output is written.
                            break decode;
                        }
                        decoded[j] = rs;
                    }
                    chars = decoded;
                }
                char[] newDecoded = new char[length];
                // start + length must not exceed the table length or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(chars, start, newDecoded, 0, length);

                // The mask byte at each position picks one of two two-argument transforms; both
                // also get the previous output char, starting at '\0', so each result depends on
                // the one before it. mask must have at least length entries.
                if (mask != null) {
                    char[] masked = new char[length];
                    position.index = 0;
                    char lastChar = '\0';
                    while (position.index < length) {
                        if (mask[position.index] == 1) {
                            int target = position.index;
                            char source = newDecoded[position.index];
                            char rs2;
                            try {
                                Object[] args2 = new Object[2];
                                args2[1] = (int) lastChar;
                                args2[0] = (int) source;
                                Object m2 = MethodLookup.cachedMethod(-712647920);
                                if (m2 == null) {
                                    byte keySeed = (byte) 0;
                                    byte keyPosition = (byte) keySeed;
                                    m2 = MethodLookup.createMethod(
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 484,
                                            6 - (ViewConfiguration.getScrollBarSize() >> 8),
                                            (char) (33512 - Color.blue(0)),
                                            1810480782, false, buildKeyString(keySeed, keyPosition, keyPosition), new Class[]{int.class, int.class}
                                    );
                                }
                                rs2 = (Character) ((Method) m2).invoke(null, args2);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[target] = rs2;
                        } else {
                            int target = position.index;
                            char source = newDecoded[position.index];
                            char rs3;
                            try {
                                Object[] args3 = new Object[2];
                                args3[1] = (int) lastChar;
                                args3[0] = (int) source;
                                Object m3 = MethodLookup.cachedMethod(2099920266);
                                if (m3 == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    m3 = MethodLookup.createMethod(
                                            72 - KeyEvent.keyCodeFromString(""),
                                            Color.argb(0, 0, 0, 0) + 6,
                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 18000),
                                            -1018800108, false, "", new Class[]{int.class, int.class}
                                    );
                                }
                                rs3 = (Character) ((Method) m3).invoke(null, args3);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[target] = rs3;
                        }
                        // Feeds the char just written into the next position's transform.
                        lastChar = masked[position.index];
                        // Advances the shared position holder
                        try {
                            // Both arguments are the same holder; nothing else in this loop
                            // increments position.index, so the loop relies on this call to
                            // advance it.
                            Object[] args4 = {position, position};
                            Object m4 = MethodLookup.cachedMethod(541561906);
                            if (m4 == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                byte keySeed = (byte) 1;
                                byte keyPosition = (byte) (keySeed - 1);
                                m4 = MethodLookup.createMethod(
                                        461 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        TextUtils.indexOf("", "", 0, 0) + 6,
                                        (char) (54379 - (ViewConfiguration.getTouchSlop() >> 8)),
                                        -1641287252, false, buildKeyString(keySeed, keyPosition, keyPosition), new Class[]{Object.class, Object.class}
                                );
                            }
                            ((Method) m4).invoke(null, args4);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    newDecoded = masked;
                }
                int next = 0;
                if (mode > 0) {
                    char[] rotated = new char[length];
                    System.arraycopy(newDecoded, 0, rotated, 0, length);
                    // Rotates left by mode: with length 5 and mode 2, abcde becomes cdeab, since
                    // the first two chars move to positions 3 and 4 and the rest shift to the
                    // front. mode must not exceed length.
                    int split = length - mode;
                    System.arraycopy(rotated, 0, newDecoded, split, mode);
                    System.arraycopy(rotated, mode, newDecoded, 0, split);
                }
                // position.index walks from 0 to length - 1 and copies from the mirrored index, so
                // abc becomes cba.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        position.index = next;
                        if (position.index >= length) {
                            break;
                        }
                        reversed[position.index] = newDecoded[(length - position.index) - 1];
                        next = position.index + 1;
                    }
                    newDecoded = reversed;
                }
                // Only a positive offset is applied; offset 3 turns 'd' (100) into 'a' (97).
                if (offset > 0) {
                    decodeState = (decodeCounter + 7) % 128;
                    position.index = 0;
                    decodeCounter = (decodeState + 65) % 128;
                    while (position.index < length) {
                        newDecoded[position.index] = (char) (newDecoded[position.index] - indexes[2]);
                        position.index++;
                    }
                }
                out[0] = new String(newDecoded);
                return;
            }
            // Propagates the underlying exception rather than the reflection wrapper when one is
            // present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // sneakyThrow itself throws, so this throw only lets the compiler accept the path;
            // checked throwables escape without a throws clause.
            throw sneakyThrow(th);
        }
    }

    // Builds the lookup key string from the encoded byte table
    private static String buildKeyString(int seed, int keyPosition, byte count) {
        // The key string has 1 - 3 * count bytes, so count must be zero or negative; with count 0
        // the array has one byte and the loop returns after writing the first value without
        // reading the table.
        int index = keyPosition * 3 + 4;
        int scaledCount = count * 3;
        // Running value that becomes each output byte; every byte after the first adds the next
        // table byte to it.
        int value = seed * 2 + 102;
        byte[] source = encodedBytes;
        byte[] destinationArr = new byte[1 - scaledCount];
        // The loop stops once index i5 reaches last, the final slot of destinationArr; count -1
        // gives last 3 and four bytes.
        int last = 0 - scaledCount;
        int i5 = -1;
        // With a null table, value and index are advanced once before the loop.
        if (source == null) {
            value += index;
            index++;
            i5 = -1;
        }
        while (true) {
            i5++;
            destinationArr[i5] = (byte) value;
            if (i5 == last) {
                // The hibyte constructor sets each char's high byte to 0 and takes the byte's low
                // eight bits, so a negative byte maps to a char in 128..255.
                return new String(destinationArr, 0);
            }
            value += source[index];
            index++;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
