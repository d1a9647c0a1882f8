/*
 * Holds typed references to eight views of the mobile-voucher payment review layout, two of them
 * included layouts wrapped in their own bindings. bind looks up each child by id in a fixed order
 * and stops at the first one absent. It then throws a NullPointerException whose message ends with
 * that view's resource name; otherwise it passes every view to the private constructor. Both
 * inflate variants inflate detached, optionally add the view to the parent, then call bind.
 * decodeLookupString builds the message prefix through reflectively loaded helpers, and
 * decodeByteString makes short strings passed to the method loader.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import support.MethodLookup;

public final class FragmentReviewMobileVouchersPaymentBinding implements ViewBinding {
    public final CardView28r card1;

    /**
     * The same object as rootView: bind passes the cast root for both constructor parameters.
     */
    public final ConstraintLayout clRoot;

    public final TextView company;

    /**
     * Built by ComponentContinueButtonNoMarginsBinding.bind from the component_continue child, not
     * a raw view.
     */
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    /**
     * Built by ComponentPayFromReviewPaymentBinding.bind from the component_pay_from child.
     */
    public final ComponentPayFromReviewPaymentBinding componentPayFrom;

    public final ImageView imgLogo;

    public final ConstraintLayout primaryLayout;

    public final TextView voucherAmount;

    /**
     * Returned by getRootLayout and getRoot; set once in the constructor.
     */
    private final ConstraintLayout rootView;

    private FragmentReviewMobileVouchersPaymentBinding(ConstraintLayout rootView, CardView28r card1,
            ConstraintLayout clRoot, TextView company,
            ComponentContinueButtonNoMarginsBinding componentContinue,
            ComponentPayFromReviewPaymentBinding componentPayFrom, ImageView imgLogo,
            ConstraintLayout primaryLayout, TextView voucherAmount) {
        this.rootView = rootView;
        this.card1 = card1;
        this.clRoot = clRoot;
        this.company = company;
        this.componentContinue = componentContinue;
        this.componentPayFrom = componentPayFrom;
        this.imgLogo = imgLogo;
        this.primaryLayout = primaryLayout;
        this.voucherAmount = voucherAmount;
    }

    /**
     * Class-wide counters; the cycle pair is stepped inside decodeLookupString and the frame pair
     * by the accessors, inflate and bind.
     */
    private static int cycleCounter = 0;

    private static int cycleMarker = 1;

    private static int frameIndex = 0;

    private static int frameBound = 1;

    /**
     * xorKey, keyA and keyB are each XORed with the same constant where used, and those results
     * are the masks applied to every output char.
     */
    private static long xorKey = 4970463725918451325L;

    private static int keyA = -1873447299;

    private static char keyB = 49265;

    private static final int tableSize = 193;

    /**
     * Decodes an encoded string through reflectively resolved helpers and stores it in output[0].
     */
    private static void decodeLookupString(char[] key, char[] data, char gap, int offset, char[] table,
            Object[] output) {
        try {
            CharIntHolder charIntHolder = new CharIntHolder();
            int length = key.length;
            char[] cArrCopyOf = new char[length];
            int length1 = table.length;
            char[] cArrCopyOf2 = new char[length1];
            // Working copies let the XOR and addition below, and the per-step writes, alter state
            // without changing the caller's key and table arrays.
            System.arraycopy(key, 0, cArrCopyOf, 0, length);
            System.arraycopy(table, 0, cArrCopyOf2, 0, length1);
            // gap is mixed into the first key entry and offset added to the third table entry
            // once, before any output char is made.
            cArrCopyOf[0] ^= gap;
            cArrCopyOf2[2] += (char) offset;
            int length2 = data.length;
            char[] cArr = new char[length2];
            charIntHolder.position = 0;
            int i2 = cycleMarker + 85;
            cycleCounter = i2 % 128;
            if (i2 % 2 != 0) {
            }
            // One output char is made per data element; position is incremented only after the
            // char has been written.
            while (charIntHolder.position < length2) {
                int i3 = cycleMarker + 71;
                cycleCounter = i3 % 128;
                Throwable e;
                failed: {
                    int iArg6;
                    int iArg7;
                    try {
                        Object[] args = {charIntHolder};
                        Object decoder1 = MethodLookup.getCachedMethod(-616750766);
                        if (decoder1 == null) {
                            int codePoint1 = (ViewConfiguration.getEdgeSlop() >> 16) + 362;
                            int codePoint2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                            char c1 = (char) (48927 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte b = (byte) 0;
                            byte b1 = b;
                            decoder1 = MethodLookup.loadMethod(codePoint1, codePoint2, c1, 1699824844, false,
                                    decodeByteString(b, b1, (byte) (b1 | 0xe)), new Class[]{Object.class});
                        }
                        // The first two helpers read the holder and return ints used as indexes:
                        // iArg6 into the table copy, iArg7 into both copies.
                        iArg6 = (Integer) ((Method) decoder1).invoke(null, args);
                        Object[] args2 = {charIntHolder};
                        Object decoder2 = MethodLookup.getCachedMethod(-2127209001);
                        if (decoder2 == null) {
                            int codePoint3 = ExpandableListView.getPackedPositionChild(0L) + 61;
                            int codePoint4 = Color.green(0) + 6;
                            float maxVolume = AudioTrack.getMaxVolume();
                            decoder2 = MethodLookup.loadMethod(codePoint3, codePoint4,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 43248), 1062811721,
                                    false, "", new Class[]{Object.class});
                        }
                        iArg7 = (Integer) ((Method) decoder2).invoke(null, args2);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    // position % 4 cycles through the first four key entries, e.g. position 5
                    // reads entry 1; the product with 32718 is formed in int arithmetic.
                    int iArg2 = cArrCopyOf[charIntHolder.position % 4] * 32718;
                    char c = cArrCopyOf2[iArg6];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) c;
                        args[1] = iArg2;
                        args[0] = charIntHolder;
                        Object decoder3 = MethodLookup.getCachedMethod(1900689338);
                        if (decoder3 == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int codePoint5 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 373;
                            int codePoint6 = TextUtils.indexOf("", '0', 0) + 7;
                            char c2 = (char) (58976 - KeyEvent.getDeadChar(0, 0));
                            byte b = (byte) 0;
                            byte b1 = b;
                            decoder3 = MethodLookup.loadMethod(codePoint5, codePoint6, c2, -819572188, false,
                                    decodeByteString(b, b1, (byte) b1),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) decoder3).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    int iArg3 = cArrCopyOf[iArg7] * 32718;
                    char c2 = cArrCopyOf2[iArg6];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) c2;
                        args[0] = iArg3;
                        Object decoder4 = MethodLookup.getCachedMethod(622277679);
                        if (decoder4 == null) {
                            int codePoint7 = AndroidCharacter.getMirror('0') + 400;
                            int codePoint8 = 5 - TextUtils.indexOf("", '0', 0, 0);
                            char c3 = (char) (59491 - TextUtils.indexOf("", ""));
                            byte b = (byte) 0;
                            byte b1 = b;
                            decoder4 = MethodLookup.loadMethod(codePoint7, codePoint8, c3, -1686416975, false,
                                    decodeByteString(b, b1, (byte) (b1 + 1)), new Class[]{int.class, int.class});
                        }
                        // The returned Character is written back to the table at iArg7, so later
                        // positions read the updated table.
                        charValue = (Character) ((Method) decoder4).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    // Updating both copies at iArg7 makes each output char depend on every earlier
                    // step, not just on its own data element.
                    cArrCopyOf2[iArg7] = charValue;
                    cArrCopyOf[iArg7] = charIntHolder.key;
                    // Each output char is data XORed with the updated key entry and the three
                    // masks, then truncated to 16 bits.
                    cArr[charIntHolder.position] = (char) (int) (data[charIntHolder.position] ^ cArrCopyOf[iArg7]
                            ^ (xorKey ^ 0x44faa26c9055767dL)
                            ^ (int) (keyA ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (keyB ^ 0x44faa26c9055767dL));
                    charIntHolder.position++;
                    int i7 = cycleCounter + 93;
                    cycleMarker = i7 % 128;
                    if (i7 % 2 == 0) {
                        int i8 = 5 / 3;
                    }
                    continue;
                }
                // Unwraps the InvocationTargetException from Method.invoke so the target's own
                // error propagates, falling back to e.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reached only when every position succeeded; any failure leaves output untouched and
            // leaves by the rethrow.
            output[0] = new String(cArr);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final View getRoot() {
        int i2 = frameIndex + 9;
        frameBound = i2 % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int hiddenResult = frameBound + 103;
        frameIndex = hiddenResult % 128;
        return rootLayout;
    }

    public final ConstraintLayout getRootLayout() {
        int bound = frameBound;
        int hiddenResult = bound + 11;
        frameIndex = hiddenResult % 128;
        if (hiddenResult % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout result = this.rootView;
        bound += 21;
        // Counter arithmetic is modulo 128 here too, keeping frameIndex within 0..127.
        frameIndex = bound % 128;
        if (bound % 2 != 0) {
            int i2 = 8 / 0;
        }
        return result;
    }

    public static FragmentReviewMobileVouchersPaymentBinding inflate(LayoutInflater inflater) {
        int hiddenResult = frameBound + 47;
        frameIndex = hiddenResult % 128;
        // Detached inflate with no parent; the caller attaches the returned root.
        FragmentReviewMobileVouchersPaymentBinding binding = inflate(inflater, null, false);
        int i3 = frameIndex + 93;
        frameBound = i3 % 128;
        return binding;
    }

    public static FragmentReviewMobileVouchersPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the view is added at most once, by addView below, while
        // parent still supplies layout params.
        View inflatedView = inflater.inflate(R.layout.fragment_review_mobile_vouchers_payment, parent, false);
        if (attachToParent) {
            int i2 = frameBound + 21;
            frameIndex = i2 % 128;
            parent.addView(inflatedView);
        }
        // bind runs after the optional addView, so the binding wraps the view now in the parent's
        // hierarchy.
        FragmentReviewMobileVouchersPaymentBinding binding = bind(inflatedView);
        int i4 = frameBound + 43;
        frameIndex = i4 % 128;
        return binding;
    }

    public static FragmentReviewMobileVouchersPaymentBinding bind(View view) {
        // i always holds the id of the view being looked up, so when a lookup fails, the code
        // after the chain names exactly that view.
        int i = R.id.card1;
        CardView28r card1 = (CardView28r) ViewBindings.findChildViewById(view, R.id.card1);
        if (card1 != null) {
            // The root itself becomes clRoot; a root of another type raises ClassCastException.
            ConstraintLayout clRoot = (ConstraintLayout) view;
            i = R.id.company;
            TextView company = (TextView) ViewBindings.findChildViewById(view, R.id.company);
            if (company != null) {
                i = R.id.component_continue;
                View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.component_continue);
                if (viewFindChildViewById != null) {
                    int i3 = frameIndex + 91;
                    frameBound = i3 % 128;
                    if (i3 % 2 == 0) {
                        ComponentContinueButtonNoMarginsBinding.bind(viewFindChildViewById);
                        ViewBindings.findChildViewById(view, R.id.component_pay_from);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    ComponentContinueButtonNoMarginsBinding componentContinue = ComponentContinueButtonNoMarginsBinding.bind(viewFindChildViewById);
                    View viewFindChildViewById2 = ViewBindings.findChildViewById(view, R.id.component_pay_from);
                    if (viewFindChildViewById2 != null) {
                        ComponentPayFromReviewPaymentBinding componentPayFrom = ComponentPayFromReviewPaymentBinding.bind(viewFindChildViewById2);
                        i = R.id.img_logo;
                        ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.img_logo);
                        if (imgLogo != null) {
                            int i6 = frameIndex + 89;
                            frameBound = i6 % 128;
                            i = R.id.primary_layout;
                            ConstraintLayout primaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.primary_layout);
                            if (primaryLayout != null) {
                                int i8 = frameBound + 67;
                                frameIndex = i8 % 128;
                                if (i8 % 2 != 0) {
                                    TextView voucherAmount = (TextView) ViewBindings.findChildViewById(view, R.id.voucher_amount);
                                    throw null;
                                }
                                TextView voucherAmount2 = (TextView) ViewBindings.findChildViewById(view, R.id.voucher_amount);
                                if (voucherAmount2 != null) {
                                    // clRoot fills both rootView and clRoot, so getRootLayout and
                                    // the public field return the same view.
                                    return new FragmentReviewMobileVouchersPaymentBinding(clRoot, card1, clRoot, company, componentContinue, componentPayFrom, imgLogo, primaryLayout, voucherAmount2);
                                }
                                i = R.id.voucher_amount;
                            }
                        }
                    } else {
                        // Set here because component_pay_from is the lookup that just returned
                        // null.
                        i = R.id.component_pay_from;
                    }
                }
            }
        }
        // Resource name of the first missing id, appended to the decoded prefix to form the
        // exception message.
        String hackTypeThree = view.getResources().getResourceName(i);
        char[] key = new char[0];
        char[] data = new char[0];
        // The arguments for decodeLookupString are computed from platform getters and fixed
        // constants.
        char paddedVar = (char) (31754 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int offset = -914686123 + TextUtils.indexOf("", "", 0);
        char[] secretDecryptKey = new char[0];
        Object[] output = new Object[1];
        decodeLookupString(key, data, paddedVar, offset, secretDecryptKey, output);
        String strConcat = ((String) output[0]).intern().concat(hackTypeThree);
        throw new NullPointerException(strConcat);
    }

    private static String decodeByteString(int blockCount, short startIndex, int startValue) {
        // The result has blockCount * 4 + 1 bytes. The first byte is startValue * 4 + 66, and each
        // later byte subtracts the next pieceTable entry, read from startIndex * 3 + 4 on.
        // Example: blockCount 0 gives length 1, so the loop writes one byte and returns before
        // reading pieceTable.
        int length = blockCount * 4 + 1;
        int itIdx = startIndex * 3 + 4;
        int offsetFour = startValue * 4 + 66;
        byte[] byteKey = pieceTable;
        byte[] blockElements = new byte[length];
        int hiddenResult;
        if (byteKey == null) {
            int nextIdx = itIdx;
            nextIdx++;
            hiddenResult = 0;
            offsetFour = -itIdx + offsetFour;
            itIdx = nextIdx;
        } else {
            hiddenResult = 0;
        }
        while (true) {
            int nextResult = hiddenResult + 1;
            blockElements[hiddenResult] = (byte) offsetFour;
            if (nextResult == length) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each char equals its byte's low 8 bits.
                return new String(blockElements, 0);
            }
            byte remBlock = byteKey[itIdx];
            itIdx++;
            hiddenResult = nextResult;
            offsetFour = -remBlock + offsetFour;
        }
    }

    /**
     * Empty, so only a call producing a single byte returns without indexing it; each call in this
     * file passes 0 as blockCount.
     */
    private static final byte[] pieceTable = {};

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets any Throwable leave without a throws clause; the RuntimeException
        // return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
