/*
 * Provides a view binding for the mobile bundle payment review layout, holding the root
 * ConstraintLayout and fourteen child views in final fields. The one-argument inflate passes to
 * the three-argument overload. That overload inflates the layout, may add it to a parent, and
 * passes the view to bind. bind looks each child up by id in a fixed order and calls the private
 * constructor only when every lookup succeeds. Otherwise it builds a message with decodeString and
 * throws NullPointerException. Static counters are stepped modulo 128 by getRoot, getRootLayout,
 * both inflate overloads, bind and decodeString, and are shared by every instance and thread.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.billsandpayments.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * getRoot, required by ViewBinding, returns the same ConstraintLayout that bind received, reached
 * through getRootLayout.
 */
public final class LayoutReviewMobileBundlePaymentBinding implements ViewBinding {
    /**
     * Characters read by decodeString, indexed from its offset argument, one char per output
     * character.
     */
    private static char[] charTable;
    /**
     * Byte source for decryptString: after the first output byte, each byte adds the next entry of
     * this array to a running value.
     */
    private static final byte[] encodedBytes;

    /**
     * slotA and slotB are assigned only inside decodeString, always as a non-negative sum modulo
     * 128, so after assignment they lie in 0..127.
     */
    private static int slotA;
    private static int slotB;
    /**
     * Passed as the third long argument of the per-character method that decodeString resolves by
     * reflection.
     */
    private static long creationSeed;
    /**
     * frameState and boundaryState are reassigned by getRoot, getRootLayout, both inflate
     * overloads and bind, each time as a non-negative sum modulo 128, with no synchronization.
     */
    private static int frameState;
    private static int boundaryState;
    private static final int xorKey;

    static {
        xorKey = 219;
        slotA = 0;
        slotB = 1;
        boundaryState = 0;
        frameState = 1;
        charTable = new char[]{};
        encodedBytes = new byte[]{};
        creationSeed = -8083419620500074388L;
    }

    /**
     * The view given to bind, cast to ConstraintLayout; getRootLayout returns it and getRoot
     * returns it through getRootLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * These public view fields are set once, by the constructor. bind calls it only after every
     * lookup returns non-null, so none of them is null.
     */
    public final AppCompatTextView accountNumber;

    public final AppCompatTextView bundleDescTv;

    public final AppCompatImageView cvAmountCardShadow;

    public final MaterialCardView cvReview;

    public final AppCompatTextView dateText;

    public final LinearLayout gradientView;

    public final AppCompatTextView nameInitials;

    public final AppCompatTextView nameOfPerson;

    public final ShapeableImageView payeeImageView;

    public final ConstraintLayout topView;

    public final AppCompatTextView transactionDate;

    public final AppCompatImageView type;

    public final AppCompatTextView validityTitleTV;

    public final AppCompatTextView validityValue;

    @Override
    public final View getRoot() {
        // The counters step before and after the delegation, and the returned value is only
        // rootView.
        int step = frameState + 21;
        boundaryState = step % 128;
        ConstraintLayout root = getRootLayout();
        int nextStep = boundaryState + 79;
        frameState = nextStep % 128;
        return root;
    }

    /**
     * Private, so bind is the only path that creates a binding, and it passes only non-null views.
     */
    private LayoutReviewMobileBundlePaymentBinding(
            ConstraintLayout rootView, AppCompatTextView accountNumber, AppCompatTextView bundleDescTv,
            AppCompatImageView cvAmountCardShadow, MaterialCardView cvReview, AppCompatTextView dateText,
            LinearLayout gradientView, AppCompatTextView nameInitials, AppCompatTextView nameOfPerson,
            ShapeableImageView payeeImageView, ConstraintLayout topView, AppCompatTextView transactionDate,
            AppCompatImageView type, AppCompatTextView validityTitleTV, AppCompatTextView validityValue) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.bundleDescTv = bundleDescTv;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.cvReview = cvReview;
        this.dateText = dateText;
        this.gradientView = gradientView;
        this.nameInitials = nameInitials;
        this.nameOfPerson = nameOfPerson;
        this.payeeImageView = payeeImageView;
        this.topView = topView;
        this.transactionDate = transactionDate;
        this.type = type;
        this.validityTitleTV = validityTitleTV;
        this.validityValue = validityValue;
    }

    /**
     * Decodes {@code length} chars of {@link #charTable} starting at {@code offset} through
     * reflectively resolved methods and stores the resulting string in {@code out[0]}.
     */
    private static void decodeString(int offset, char key, int length, Object[] out) {
        // The first loop turns each character into a long through two reflected static methods.
        // The second loop narrows each long to a char. A failure in a reflected call is unwrapped
        // to its cause and escapes unchecked through rethrow.
        try {
            // Both loops test holder.index, but only the reflected call given holder twice moves
            // it forward, so that call is what lets each loop end.
            IntHolder holder = new IntHolder();
            // Holds one long per output character between the two passes, so its length equals the
            // length argument.
            long[] decoded = new long[length];
            holder.index = 0;
            while (holder.index < length) {
                int index = holder.index;
                char encoded = charTable[offset + index];
                long value;
                try {
                    Object[] args = {(int) encoded};
                    // The cached Method is used when present. Otherwise resolve is called with
                    // values built from platform calls given zero inputs. For example,
                    // convertQuartSecToDecDegrees(0) is 0.0, giving first = 112, and
                    // MeasureSpec.getMode(0) is 0, giving second = 6.
                    Object method = MethodLookup.getCached(-723015336);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int first = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 112;
                        int second = 6 - View.MeasureSpec.getMode(0);
                        char third = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        byte start = (byte) -1;
                        byte count = (byte) (start + 1);
                        // With start -1 and count 0, decryptString computes size 0 * 4 + 1 = 1. It
                        // returns a one-character name after a single store, so encodedBytes is
                        // not read.
                        method = MethodLookup.resolve(first, second, third, 1787546822, false,
                                decryptString(start, count, (byte) (count + 2)), new Class[]{int.class});
                    }
                    // The encoded char goes in as an int, and the static method's result is
                    // unboxed as Long.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps a target's exception in InvocationTargetException, so
                    // the cause is rethrown first and callers see the real failure.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                long position = index;
                long mixed;
                try {
                    // Arguments fill from index 3 down, but the final order is value, position,
                    // creationSeed, key, which matches the long, long, long, int signature given
                    // to resolve.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = creationSeed;
                    args[1] = position;
                    args[0] = value;
                    Object method = MethodLookup.getCached(-1106379734);
                    if (method == null) {
                        int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 535;
                        int second = TextUtils.indexOf("", '0', 0) + 4;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char third = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                        byte start = (byte) -1;
                        byte count = (byte) (start + 1);
                        method = MethodLookup.resolve(first, second, third, 6396340, false,
                                decryptString(start, count, (byte) (count + 1)),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // index was copied before the increment call, so the result lands in the slot of
                // the character just read.
                decoded[index] = mixed;
                // advances holder.index
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.getCached(-1087935850);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int first = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 414;
                        int second = View.resolveSize(0, 0) + 10;
                        char third = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        byte start = (byte) -1;
                        byte count = (byte) (start + 1);
                        method = MethodLookup.resolve(first, second, third, 21696264, false,
                                decryptString(start, count, (byte) count), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // slotA is derived from slotB once per character, and slotB is in turn derived
                // from slotA in the second loop.
                int step = slotB + 77;
                slotA = step % 128;
            }
            char[] chars = new char[length];
            holder.index = 0;
            while (holder.index < length) {
                // The parity of step picks one of two branches, each copying the current long and
                // then advancing holder.
                int step = slotA + 61;
                slotB = step % 128;
                if (step % 2 == 0) {
                    chars[holder.index] = (char) (int) decoded[holder.index];
                    try {
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.getCached(-1087935850);
                        if (method == null) {
                            int first = 414 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int second = 11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            char third = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            byte start = (byte) -1;
                            byte count = (byte) (start + 1);
                            method = MethodLookup.resolve(first, second, third, 21696264, false,
                                    decryptString(start, count, (byte) count), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    ((Object) null).hashCode();
                    throw null;
                }
                // The (char)(int) cast keeps only the low 16 bits. For example, a decoded value of
                // 0x10041 becomes the char 0x0041.
                chars[holder.index] = (char) (int) decoded[holder.index];
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.getCached(-1087935850);
                    if (method == null) {
                        int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 414;
                        int second = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10;
                        char third = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        byte start = (byte) -1;
                        byte count = (byte) (start + 1);
                        method = MethodLookup.resolve(first, second, third, 21696264, false,
                                decryptString(start, count, (byte) count), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // The result goes back through out[0] because the method returns void. bind reads it
            // from objArr[0].
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Plain accessor for rootView, bracketed by counter updates that do not change the returned
     * value.
     */
    public final ConstraintLayout getRootLayout() {
        int step = boundaryState + 73;
        int state = frameState = step % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int nextStep = state + 49;
        boundaryState = nextStep % 128;
        return constraintLayout;
    }

    /**
     * Delegates with a null parent and attachToRoot false, so the returned root has no parent.
     */
    public static LayoutReviewMobileBundlePaymentBinding inflate(LayoutInflater layoutInflater) {
        int step = frameState + 99;
        boundaryState = step % 128;
        LayoutReviewMobileBundlePaymentBinding binding = inflate(layoutInflater, null, false);
        int nextStep = boundaryState + 101;
        frameState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return binding;
    }

    public static LayoutReviewMobileBundlePaymentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int step = frameState + 61;
        boundaryState = step % 128;
        // Inflating with attachToRoot false still uses viewGroup, when non-null, to build the
        // root's layout params. Attaching, if requested, is done separately below.
        View view = layoutInflater.inflate(R.layout.layout_review_mobile_bundle_payment, viewGroup, false);
        // When z is true, viewGroup is dereferenced through addView, so a caller passing true must
        // supply a parent.
        if (z) {
            int nextStep = frameState + 49;
            boundaryState = nextStep % 128;
            if (nextStep % 2 != 0) {
                viewGroup.addView(view);
                ((Object) null).hashCode();
                throw null;
            }
            viewGroup.addView(view);
        }
        // Whether attached or not, the binding always comes from bind on the freshly inflated
        // root.
        return bind(view);
    }

    /**
     * The lookups run in a fixed order, and id keeps the last id tried. On failure it therefore
     * names the first missing view. For example, if account_number is found but bundleDescTv is
     * not, the method leaves the chain with id = R.id.bundleDescTv.
     */
    public static LayoutReviewMobileBundlePaymentBinding bind(View view) {
        int id = R.id.account_number;
        // findChildViewById searches the descendants of view for the id and returns null if none
        // matches, which ends the chain.
        AppCompatTextView accountNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (accountNumber != null) {
            id = R.id.bundleDescTv;
            AppCompatTextView bundleDescTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (bundleDescTv != null) {
                int step = frameState + 79;
                boundaryState = step % 128;
                id = R.id.cvAmountCardShadow;
                AppCompatImageView cvAmountCardShadow = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (cvAmountCardShadow != null) {
                    id = R.id.cvReview;
                    MaterialCardView cvReview = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                    if (cvReview != null) {
                        id = R.id.date_text;
                        AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (dateText != null) {
                            id = R.id.gradient_view;
                            LinearLayout gradientView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (gradientView != null) {
                                int gradientStep = frameState + 29;
                                boundaryState = gradientStep % 128;
                                id = R.id.name_initials;
                                AppCompatTextView nameInitials = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (nameInitials != null) {
                                    int initialsStep = boundaryState + 103;
                                    frameState = initialsStep % 128;
                                    id = R.id.name_of_person;
                                    AppCompatTextView nameOfPerson = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (nameOfPerson != null) {
                                        int personStep = boundaryState + 89;
                                        frameState = personStep % 128;
                                        id = R.id.payee_image_view;
                                        ShapeableImageView payeeImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                                        if (payeeImageView != null) {
                                            id = R.id.top_view;
                                            ConstraintLayout topView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (topView != null) {
                                                id = R.id.transaction_date;
                                                AppCompatTextView transactionDate = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (transactionDate != null) {
                                                    id = R.id.type;
                                                    AppCompatImageView type = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                    if (type != null) {
                                                        id = R.id.validityTitleTV;
                                                        AppCompatTextView validityTitleTV = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (validityTitleTV != null) {
                                                            id = R.id.validity_value;
                                                            AppCompatTextView validityValue = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (validityValue != null) {
                                                                // The root is cast to ConstraintLayout, so a layout
                                                                // whose root is another type fails here with
                                                                // ClassCastException even when all children exist.
                                                                return new LayoutReviewMobileBundlePaymentBinding((ConstraintLayout) view, accountNumber, bundleDescTv, cvAmountCardShadow, cvReview, dateText, gradientView, nameInitials, nameOfPerson, payeeImageView, topView, transactionDate, type, validityTitleTV, validityValue);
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
        // Resolves the full resource name of the first id that was not found, and it becomes the
        // end of the exception message.
        String name = view.getResources().getResourceName(id);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis is never negative, so the comparison with -1 gives 1 and offset
        // = 1 - 1 = 0. The same steps give key = 0.
        int offset = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        long nextThreadTime = SystemClock.currentThreadTimeMillis();
        char key = (char) (1 - (nextThreadTime < -1L ? -1 : nextThreadTime == -1L ? 0 : 1));
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and length = 31.
        int length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 31;
        Object[] objArr = new Object[1];
        // decodeString fills objArr[0] with the 31-character message prefix, which is then
        // interned and joined to the resource name.
        decodeString(offset, key, length, objArr);
        // Callers of bind or either inflate therefore get a NullPointerException for a missing
        // view, not a null binding.
        throw new NullPointerException(((String) objArr[0]).intern().concat(name));
    }

    /**
     * Builds count * 4 + 1 bytes. The first is 109 - 2 * seed, or position + size when
     * encodedBytes is null. Each later byte adds encodedBytes[start + 5 + k] to the running value,
     * so reads start at index start + 5.
     */
    private static String decryptString(short start, short count, int seed) {
        byte[] source = encodedBytes;
        int value = 109 - seed * 2;
        int position = start + 4;
        int size = count * 4 + 1;
        byte[] result = new byte[size];
        int index;
        if (source == null) {
            index = 0;
            value = position + size;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            index++;
            position++;
            if (index == size) {
                // The String(byte[], int hibyte) constructor makes each char (hibyte << 8) | (b &
                // 0xff). With hibyte 0, every byte maps to a char from 0 to 255.
                return new String(result, 0);
            }
            value = source[position] + value;
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler accepts throwing a checked
        // Throwable. The RuntimeException return type lets callers write throw rethrow(...) to end
        // a path.
        throw (T) thrown;
    }
}
