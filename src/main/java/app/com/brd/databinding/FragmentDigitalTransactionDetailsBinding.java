/*
 * Inflates and binds the transaction-details layout, whose root is a ScrollView, and exposes its
 * child views as public fields. inflate creates the view tree and hands it to bind. bind looks up
 * each child id in turn and calls the private constructor only once every lookup has succeeded. If
 * a child is missing, bind throws a NullPointerException whose message is built by decryptChars
 * and ends with the missing view's resource name. decryptChars resolves its per-character
 * transforms at run time through MethodLookup, and decodeText produces byte-derived names for
 * those lookups. The static counters stateA/stateB and frameA/frameB are shared by every instance
 * and every call.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.IndexHolder;
import reflect.MethodLookup;

/**
 * Implements ViewBinding, so a fragment can inflate or bind once and then read the child views
 * straight from the fields.
 */
public final class FragmentDigitalTransactionDetailsBinding implements ViewBinding {
    /**
     * Every public view field is non-null after construction, because bind returns a new instance
     * only when every findChildViewById result has passed its null check.
     */
    public final TextView accountNo;
    public final TextView amount;
    /**
     * Refers to the same ScrollView object as rootView, because bind passes the cast root view for
     * both constructor parameters.
     */
    public final ScrollView clRoot;
    public final TextView company;
    public final CardView20r cvAmount;
    public final ImageView cvAmountShadow;
    public final ImageView cvTopCardShadow;
    public final MaterialCardView dateCard;
    public final TextView fromAccountNo;
    public final ImageView iconTransactionMini;
    public final ImageView imageButton;
    public final TextView lblAmount2;
    public final TextView lblTime;
    public final TextView lblTransactionId;
    public final TextView monthDay;
    public final TextView monthName;
    public final TextView name;
    public final TextView payee;
    public final ConstraintLayout primaryLayout;
    public final MaterialButton status;
    public final TextView time;
    public final CardView20r topCard;
    public final TextView transactionId;
    public final TextView year;
    /**
     * Byte table read by decodeText. Its entries act as successive differences subtracted from a
     * running value, starting at index 4 - 4*s.
     */
    private static final byte[] encodedData = new byte[0];
    private static final int keyOffset = 19;
    /**
     * Shared counters updated by decryptChars. Each update takes a value modulo 128, so a counter
     * stays in 0..127 as long as it starts non-negative.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Shared counters updated by getRoot, getRootScrollView, inflate and bind. Like stateA/stateB,
     * each new value is reduced modulo 128.
     */
    private static int frameA = 0;
    private static int frameB = 1;
    /**
     * Source characters for decryptChars. When this is non-null, every char is first passed
     * through a reflected one-argument transform before the window is cut out.
     */
    private static char[] encodedChars = new char[0];
    /**
     * The inflated root returned by getRoot and getRootScrollView. It is set once in the
     * constructor and never reassigned.
     */
    private final ScrollView rootView;

    /**
     * Only bind calls this constructor. The parameter order must match the argument order in
     * bind's final call, since several parameters share a type (fifteen TextViews, two
     * CardView20r) and a swap would still compile.
     */
    private FragmentDigitalTransactionDetailsBinding(ScrollView scrollView, TextView textView, TextView textView2, ScrollView scrollView2, TextView textView3, CardView20r cardView20r, ImageView imageView, ImageView imageView2, MaterialCardView materialCardView, TextView textView4, ImageView imageView3, ImageView imageView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, ConstraintLayout constraintLayout, MaterialButton materialButton, TextView textView12, CardView20r cardView20r2, TextView textView13, TextView textView14) {
        this.rootView = scrollView;
        this.accountNo = textView;
        this.amount = textView2;
        this.clRoot = scrollView2;
        this.company = textView3;
        this.cvAmount = cardView20r;
        this.cvAmountShadow = imageView;
        this.cvTopCardShadow = imageView2;
        this.dateCard = materialCardView;
        this.fromAccountNo = textView4;
        this.iconTransactionMini = imageView3;
        this.imageButton = imageView4;
        this.lblAmount2 = textView5;
        this.lblTime = textView6;
        this.lblTransactionId = textView7;
        this.monthDay = textView8;
        this.monthName = textView9;
        this.name = textView10;
        this.payee = textView11;
        this.primaryLayout = constraintLayout;
        this.status = materialButton;
        this.time = textView12;
        this.topCard = cardView20r2;
        this.transactionId = textView13;
        this.year = textView14;
    }

    @Override
    public final View getRoot() {
        int next = frameB + 45;
        frameA = next % 128;
        if (next % 2 != 0) {
            getRootScrollView();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootScrollView();
    }

    /**
     * Typed accessor for the root. It returns the same rootView reference that getRoot hands out.
     */
    public final ScrollView getRootScrollView() {
        int next = frameB + 59;
        frameA = next % 128;
        int i = next % 2;
        ScrollView scrollView = this.rootView;
        if (i != 0) {
            int zero = 36 / 0;
        }
        return scrollView;
    }

    /**
     * Convenience overload that inflates with no parent and without attaching, then delegates to
     * the three-argument inflate.
     */
    public static FragmentDigitalTransactionDetailsBinding inflate(LayoutInflater layoutInflater) {
        int next = frameA + 95;
        frameB = next % 128;
        FragmentDigitalTransactionDetailsBinding inflate = inflate(layoutInflater, null, false);
        int next2 = frameB + 87;
        frameA = next2 % 128;
        if (next2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflate;
    }

    /**
     * The boolean decides whether the inflated root is added to the given parent. When it is false
     * the parent may be null, because it is then only passed to LayoutInflater.inflate.
     */
    public static FragmentDigitalTransactionDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int next = frameA + 31;
        frameB = next % 128;
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than the parent. bind needs that root to cast it to ScrollView, while the parent, if
        // any, still supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.fragment_digital_transaction_details, viewGroup, false);
        if (z) {
            // Attaching is done here by hand, after inflation. This keeps the returned view as the
            // layout root even when the caller asked for attachment.
            viewGroup.addView(inflate);
            int next2 = frameA + 65;
            frameB = next2 % 128;
        }
        // Binding happens after the optional addView. A layout that lacks a required child
        // therefore throws from bind even though the root has already been added to the parent.
        FragmentDigitalTransactionDetailsBinding bind = bind(inflate);
        int next3 = frameA + 59;
        frameB = next3 % 128;
        if (next3 % 2 == 0) {
            throw null;
        }
        return bind;
    }

    // Decodes a string from encodedChars; the per-char transforms are resolved lazily through reflection.
    private static void decryptChars(int[] iArr, byte[] bArr, boolean z, Object[] objArr) {
        try {
            IndexHolder indexHolder = new IndexHolder();
            // iArr is read as four ints: the start offset of the window, the window length, a
            // per-char subtraction amount, and a rotation count. Any array shorter than four
            // throws ArrayIndexOutOfBoundsException here, which the outer catch passes on through
            // rethrow.
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            // Works on a local reference. The first pass writes into a new array, so the static
            // encodedChars is never modified.
            char[] cArr = encodedChars;
            Throwable e;
            decode: {
                if (cArr != null) {
                    int next = stateB + 23;
                    int nextA = stateA = next % 128;
                    // The mapped array has the same length as encodedChars, so the window copy
                    // below needs offset + length to fit within it.
                    int length = cArr.length;
                    char[] cArr2 = new char[length];
                    int next2 = nextA + 37;
                    stateB = next2 % 128;
                    for (int k = 0; k < length; k++) {
                        char ch = cArr[k];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            // The transform method is cached under an integer key. It is built
                            // through MethodLookup.createMethod only on a cache miss, so later
                            // characters reuse the same Method.
                            Object method = MethodLookup.findCachedMethod(848394456);
                            if (method == null) {
                                // The platform calls here reduce to constants. For example,
                                // Color.blue(0) is 0, which makes this argument 78.
                                int i7 = 78 - Color.blue(0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int i8 = 5 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char c1 = (char) (10756 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodLookup.createMethod(i7, i8, c1, -1929568954, false, decodeText(b, b1, (byte) b1), new Class[]{int.class});
                            }
                            // Invoked as a static method (null receiver) with the char boxed as an
                            // int. The result must unbox as a Character, or a ClassCastException
                            // ends the decoding.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            // Any failure in a reflected call leaves the decode block with e set,
                            // skipping every remaining step. No partial result is written to
                            // objArr.
                            break decode;
                        }
                        cArr2[k] = charValue;
                    }
                    cArr = cArr2;
                }
                // Cuts the working window out of the mapped source. For example, with offset 2 and
                // length 3 taken from "abcdefg", the window is "cde".
                char[] cArr3 = new char[i2];
                System.arraycopy(cArr, i, cArr3, 0, i2);
                // When a mask is supplied, each position is transformed by one of two reflected
                // two-argument methods, chosen by whether the mask byte at that index equals 1.
                // The mask must be at least as long as the window.
                if (bArr != null) {
                    char[] cArr4 = new char[i2];
                    indexHolder.index = 0;
                    // Holds the previously produced output char, starting at 0. Each step's
                    // transform therefore depends on the result of the step before it.
                    char c = 0;
                    while (indexHolder.index < i2) {
                        if (bArr[indexHolder.index] == 1) {
                            int index = indexHolder.index;
                            char c1 = cArr3[indexHolder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // args[0] is the current window char and args[1] is the previous
                                // output char, both boxed as ints.
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                Object method = MethodLookup.findCachedMethod(-712647920);
                                if (method == null) {
                                    // Color.red(0) is 0, so the first argument is 484.
                                    // TextUtils.lastIndexOf("", '0') is -1, so the second is 6.
                                    int i7 = Color.red(0) + 484;
                                    int i8 = TextUtils.lastIndexOf("", '0') + 7;
                                    char c2 = (char) (Color.blue(0) + 33512);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodLookup.createMethod(i7, i8, c2, 1810480782, false, decodeText(b, b1, (byte) (b1 + 2)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                            cArr4[index] = charValue;
                        } else {
                            int index = indexHolder.index;
                            char c1 = cArr3[indexHolder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                Object method = MethodLookup.findCachedMethod(2099920266);
                                if (method == null) {
                                    int i7 = 72 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    // Unlike the other two lookups, this call passes an empty
                                    // string literal as the name argument instead of a decodeText
                                    // result.
                                    method = MethodLookup.createMethod(i7, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6, (char) (TextUtils.indexOf("", '0', 0) + 18002), -1018800108, false, "", new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                            cArr4[index] = charValue;
                        }
                        // Records the char just produced so it becomes args[1] for the next
                        // position.
                        c = cArr4[indexHolder.index];
                        // Advances indexHolder.index
                        try {
                            // The same IndexHolder is passed for both arguments. The loop only
                            // terminates if this reflected call moves indexHolder.index up to the
                            // window length.
                            Object[] args = {indexHolder, indexHolder};
                            Object method = MethodLookup.findCachedMethod(541561906);
                            if (method == null) {
                                int i7 = 460 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                int i8 = TextUtils.indexOf("", '0', 0) + 7;
                                char c1 = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54379);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodLookup.createMethod(i7, i8, c1, -1641287252, false, decodeText(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                    }
                    // From here on, the masked result replaces the window for the rotation,
                    // reversal and subtraction steps.
                    cArr3 = cArr4;
                }
                // Rotates the window left by i4 places. For example, "abcde" with i4 = 2 becomes
                // "cdeab": the first i4 chars move to the tail and the rest shift to the front. An
                // i4 larger than the length would make arraycopy throw.
                if (i4 > 0) {
                    char[] cArr5 = new char[i2];
                    System.arraycopy(cArr3, 0, cArr5, 0, i2);
                    System.arraycopy(cArr5, 0, cArr3, i2 - i4, i4);
                    System.arraycopy(cArr5, i4, cArr3, 0, i2 - i4);
                }
                // When z is true, the window is reversed into a fresh array. For example, "cdeab"
                // becomes "baedc".
                if (z) {
                    char[] cArr6 = new char[i2];
                    indexHolder.index = 0;
                    while (indexHolder.index < i2) {
                        cArr6[indexHolder.index] = cArr3[(i2 - indexHolder.index) - 1];
                        indexHolder.index++;
                    }
                    cArr3 = cArr6;
                }
                // Subtracts iArr[2] from the chars starting at the chosen index, with the result
                // wrapping within char range. For example, 'h' minus 3 gives 'e'.
                if (i3 > 0) {
                    int next = stateB + 63;
                    stateA = next % 128;
                    // Whether the first char is included in the subtraction depends on the parity
                    // of the shared counter stateB.
                    if (next % 2 != 0) {
                        indexHolder.index = 1;
                    } else {
                        indexHolder.index = 0;
                    }
                    while (indexHolder.index < i2) {
                        int next2 = stateA + 113;
                        stateB = next2 % 128;
                        cArr3[indexHolder.index] = (char) (cArr3[indexHolder.index] - iArr[2]);
                        indexHolder.index++;
                    }
                }
                // The result goes back through the caller's array, since the method returns void.
                // objArr must have at least one slot.
                objArr[0] = new String(cArr3);
                return;
            }
            // Reflection wraps a failure thrown inside an invoked method, so the underlying cause
            // is rethrown when present. Otherwise the original throwable is rethrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Passes every throwable, checked ones included, through rethrow so it propagates
            // unchanged without needing a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Checks the required children in a fixed order and stops at the first missing one. The view
     * passed in must itself be a ScrollView, because the root is cast rather than looked up.
     */
    public static FragmentDigitalTransactionDetailsBinding bind(View view) {
        int next = frameA + 39;
        frameB = next % 128;
        // i2 always holds the id currently being looked up. After a failed check it still names
        // the missing view, which the error path uses to build its message.
        int i2 = R.id.accountNo;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.accountNo);
        if (textView != null) {
            int next2 = frameA + 1;
            frameB = next2 % 128;
            int i3 = next2 % 2;
            i2 = R.id.amount;
            if (i3 == 0) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.amount);
                throw null;
            }
            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.amount);
            if (textView3 != null) {
                // The cast happens only after the first two children are found. A non-ScrollView
                // root therefore causes a ClassCastException here rather than the
                // NullPointerException from the missing-view path.
                ScrollView scrollView = (ScrollView) view;
                i2 = R.id.company;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.company);
                if (textView4 != null) {
                    i2 = R.id.cvAmount;
                    CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(view, R.id.cvAmount);
                    if (cardView20r != null) {
                        i2 = R.id.cvAmountShadow;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cvAmountShadow);
                        if (imageView != null) {
                            i2 = R.id.cvTopCardShadow;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.cvTopCardShadow);
                            if (imageView2 != null) {
                                i2 = R.id.date_card;
                                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.date_card);
                                if (materialCardView != null) {
                                    i2 = R.id.fromAccountNo;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.fromAccountNo);
                                    if (textView5 != null) {
                                        i2 = R.id.icon_transaction_mini;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_transaction_mini);
                                        if (imageView3 != null) {
                                            i2 = R.id.imageButton;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageButton);
                                            if (imageView4 != null) {
                                                i2 = R.id.lbl_amount2;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.lbl_amount2);
                                                if (textView6 != null) {
                                                    int next3 = frameB + 29;
                                                    frameA = next3 % 128;
                                                    if (next3 % 2 != 0) {
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.lbl_time);
                                                        throw null;
                                                    }
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.lbl_time);
                                                    if (textView8 != null) {
                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.lbl_transaction_id);
                                                        if (textView9 != null) {
                                                            int next4 = frameB + 119;
                                                            frameA = next4 % 128;
                                                            if (next4 % 2 != 0) {
                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.month_day);
                                                                ((Object) null).hashCode();
                                                                throw null;
                                                            }
                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.month_day);
                                                            if (textView11 != null) {
                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.month_name);
                                                                if (textView12 != null) {
                                                                    int next5 = frameB + 29;
                                                                    frameA = next5 % 128;
                                                                    TextView textView13;
                                                                    if (next5 % 2 != 0) {
                                                                        textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                                                                        int zero = 23 / 0;
                                                                    } else {
                                                                        textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                                                                    }
                                                                    if (textView13 != null) {
                                                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.payee);
                                                                        if (textView14 != null) {
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.primary_layout);
                                                                            if (constraintLayout != null) {
                                                                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.status);
                                                                                if (materialButton != null) {
                                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.time);
                                                                                    if (textView15 != null) {
                                                                                        CardView20r cardView202 = (CardView20r) ViewBindings.findChildViewById(view, R.id.top_card);
                                                                                        if (cardView202 != null) {
                                                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.transactionId);
                                                                                            if (textView16 != null) {
                                                                                                TextView textView17 = (TextView) ViewBindings.findChildViewById(view, R.id.year);
                                                                                                if (textView17 != null) {
                                                                                                    // The root is passed twice, once as rootView and
                                                                                                    // once as clRoot. The remaining arguments follow the
                                                                                                    // constructor's parameter order.
                                                                                                    return new FragmentDigitalTransactionDetailsBinding(scrollView, textView, textView3, scrollView, textView4, cardView20r, imageView, imageView2, materialCardView, textView5, imageView3, imageView4, textView6, textView8, textView9, textView11, textView12, textView13, textView14, constraintLayout, materialButton, textView15, cardView202, textView16, textView17);
                                                                                                }
                                                                                                i2 = R.id.year;
                                                                                            } else {
                                                                                                i2 = R.id.transactionId;
                                                                                            }
                                                                                        } else {
                                                                                            i2 = R.id.top_card;
                                                                                        }
                                                                                    } else {
                                                                                        i2 = R.id.time;
                                                                                    }
                                                                                } else {
                                                                                    i2 = R.id.status;
                                                                                }
                                                                            } else {
                                                                                i2 = R.id.primary_layout;
                                                                            }
                                                                        } else {
                                                                            i2 = R.id.payee;
                                                                        }
                                                                    } else {
                                                                        i2 = R.id.name;
                                                                    }
                                                                } else {
                                                                    i2 = R.id.month_name;
                                                                }
                                                            } else {
                                                                i2 = R.id.month_day;
                                                            }
                                                        } else {
                                                            i2 = R.id.lbl_transaction_id;
                                                        }
                                                    } else {
                                                        i2 = R.id.lbl_time;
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
        // Reached only when a lookup returned null. getResourceName turns the recorded id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(i2);
        int[] iArr = new int[0];
        byte[] bArr = new byte[0];
        Object[] objArr = new Object[1];
        decryptChars(iArr, bArr, true, objArr);
        // The decoded prefix is interned and then concatenated with the resource name. The result
        // is thrown as a NullPointerException, so callers see an unchecked failure.
        throw new NullPointerException(((String) objArr[0]).intern() + resourceName);
    }

    // Builds a method name from encodedData by running differences.
    private static String decodeText(short s, int i, byte b) {
        // b2 first holds i*4. It is replaced by the first table delta whenever encodedData is
        // non-null, which it always is because the field is final and initialised.
        int b2 = i * 4;
        // Sets the starting byte value. For example, b = 2 gives 106 - 4 = 102.
        int i2 = 106 - (b * 2);
        // The output holds i*4 + 1 bytes: the starting byte followed by i*4 derived bytes.
        byte[] bArr = new byte[(i * 4) + 1];
        byte[] bArr2 = encodedData;
        int i3 = 0;
        // Sets the table index of the first delta. s = 0 starts reading at index 4, and s = 1
        // starts at index 0.
        int i4 = 4 - (s * 4);
        if (bArr2 != null) {
            bArr[0] = (byte) i2;
            i3 = 1;
            // With i equal to 0, only the starting byte is produced and the loop is skipped.
            if (0 == i * 4) {
                return new String(bArr, 0);
            }
            b2 = bArr2[i4];
        }
        while (true) {
            i4++;
            // Each step subtracts the next delta, so output byte k equals byte k-1 minus
            // encodedData[4 - 4*s + k - 1]. The (byte) cast wraps any value outside -128..127.
            i2 += -b2;
            bArr[i3] = (byte) i2;
            if (i3 == i * 4) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 maps each
                // byte to the char (byte & 0xff). Every result char therefore lies in 0..255.
                return new String(bArr, 0);
            }
            b2 = bArr2[i4];
            i3++;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so any Throwable is thrown as-is.
        // Declaring a RuntimeException return type lets call sites write throw rethrow(x), which
        // tells the compiler control ends there.
        throw (T) thrown;
    }
}
