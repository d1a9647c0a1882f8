/*
 * Binds the item_term_deposit_type_detail layout to typed fields: inflate builds the view tree and
 * optionally attaches it to a parent, and bind finds the tvFeatures TextView and the view child by
 * id, then wraps them with the root ConstraintLayout. If a child is absent, bind throws
 * NullPointerException with a message made of a decrypted prefix and the resource name. getRoot,
 * getRootLayout, inflate and bind also update the shared static counters frameIndex and
 * creationIndex, each reduced modulo 128. decryptChars transforms char pairs in sixteen rounds
 * through methods resolved by MethodLookup, whose name arguments come from decodeKeyString.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.CounterHolder;

/**
 * Holds the root layout and its two child views; instances come only from bind because the
 * constructor is private.
 */
public final class ItemTermDepositTypeDetailBinding implements ViewBinding {
    /**
     * Byte table read by decodeKeyString, starting at the index it is given.
     */
    private static final byte[] encodedBytes;
    private static final int keySeed;
    /**
     * decryptCounter and decryptStep are set from each other inside decryptChars, each reduced
     * modulo 128.
     */
    private static int decryptCounter;
    private static int decryptStep;
    /**
     * frameIndex and creationIndex are set from each other by getRoot, getRootLayout, both inflate
     * overloads and bind; they start non-negative, only grow by positive steps and are reduced
     * modulo 128, so they stay in 0..127.
     */
    private static int frameIndex;
    private static int creationIndex;

    // Key material for the string cipher in decryptChars.
    private static char secondRoundKey;
    private static char secondRoundMask;
    private static char firstRoundKey;
    private static char firstRoundMask;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvFeatures;

    @NonNull
    public final View view;
    static {
        // Starting counter values, followed by the key and mask chars that decryptChars XORs and
        // passes to the loaded cipher method.
        encodedBytes = new byte[]{};
        keySeed = 61;
        decryptCounter = 0;
        decryptStep = 1;
        frameIndex = 0;
        creationIndex = 1;
        secondRoundKey = '\u16dc';
        secondRoundMask = '\u4f8f';
        firstRoundKey = '\u173e';
        firstRoundMask = '\u6ac9';
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns whatever getRootLayout returns; the counter updates around the call do not
        // change the result.
        int i1 = frameIndex + 57;
        creationIndex = i1 % 128;
        ConstraintLayout root = getRootLayout();
        int i3 = frameIndex + 49;
        creationIndex = i3 % 128;
        return root;
    }

    /**
     * Only bind calls this, and only after both children were found, so neither public field is
     * null.
     */
    private ItemTermDepositTypeDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull View view) {
        this.rootView = constraintLayout;
        this.tvFeatures = textView;
        this.view = view;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // frameIndex is read once into frame, so both counter updates below use the same value.
        int frame = frameIndex;
        int i1 = frame + 83;
        creationIndex = i1 % 128;
        ConstraintLayout layout = this.rootView;
        int i3 = frame + 1;
        creationIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 79 / 0;
        }
        return layout;
    }

    @NonNull
    public static ItemTermDepositTypeDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching by passing null and false to the three-argument
        // overload.
        int i1 = creationIndex + 41;
        frameIndex = i1 % 128;
        ItemTermDepositTypeDetailBinding inflate = inflate(layoutInflater, null, false);
        int i3 = creationIndex + 85;
        frameIndex = i3 % 128;
        return inflate;
    }

    @NonNull
    public static ItemTermDepositTypeDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is always inflated with attachToParent false, so when z is true the attaching
        // happens here through addView before bind runs.
        int i1 = creationIndex + 119;
        frameIndex = i1 % 128;
        View inflate;
        if (i1 % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.item_term_deposit_type_detail, viewGroup, false);
            // With z false the view is bound unattached; the parent only supplies layout
            // parameters.
            if (!z) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.item_term_deposit_type_detail, viewGroup, false);
            if (!z) {
                return bind(inflate);
            }
        }
        // With z true, viewGroup must be non-null because addView is called on it.
        int i2 = frameIndex + 55;
        creationIndex = i2 % 128;
        if (i2 % 2 == 0) {
            viewGroup.addView(inflate);
            int i3 = 21 / 0;
        } else {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemTermDepositTypeDetailBinding bind(@NonNull View view) {
        // i5 is the id named in the error message; it starts as tvFeatures and becomes R.id.view
        // only when the TextView was found but the second child was not.
        int i5 = R.id.tvFeatures;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvFeatures);
        if (textView != null) {
            int i2 = frameIndex + 25;
            creationIndex = i2 % 128;
            // Breaking out of this labeled block skips construction and falls through to the error
            // path with i5 set to R.id.view.
            missing: {
                View view2;
                if (i2 % 2 == 0) {
                    view2 = ViewBindings.findChildViewById(view, R.id.view);
                    int i3 = 72 / 0;
                    if (view2 == null) {
                        break missing;
                    }
                } else {
                    view2 = ViewBindings.findChildViewById(view, R.id.view);
                    if (view2 == null) {
                        break missing;
                    }
                }
                // The root is cast to ConstraintLayout, so the layout's root must be one.
                ItemTermDepositTypeDetailBinding itemTermDepositTypeDetailBinding = new ItemTermDepositTypeDetailBinding((ConstraintLayout) view, textView, view2);
                int i3 = frameIndex + 115;
                creationIndex = i3 % 128;
                return itemTermDepositTypeDetailBinding;
            }
            i5 = R.id.view;
        }
        // Converts the missing id to its resource name for the message.
        String resourceName = view.getResources().getResourceName(i5);
        // The message prefix for a missing view is decrypted at runtime.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) gives 0.0, so the sign term is 0 and length is 31.
        int length = 31 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        char[] encoded = {};
        // decryptChars hands its String back through result[0] instead of returning it.
        Object[] result = new Object[1];
        decryptChars(length, encoded, result);
        // The decrypted prefix is interned and the resource name is appended directly.
        String intern = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(intern);
    }

    // Decrypts pairs of chars in 16 rounds through reflectively loaded cipher methods; stores the first `length` chars as a String in out[0].
    private static void decryptChars(int length, char[] cArr, Object[] out) {
        // Wraps all the work so checked throwables from reflection leave through rethrow without
        // being declared.
        try {
            // counterHolder.frameIndex indexes the current pair; apart from the reset below, no
            // line here changes it, and the holder goes to the reflective call at the end of each
            // pair.
            CounterHolder counterHolder = new CounterHolder();
            char[] cArr2 = new char[cArr.length];
            counterHolder.frameIndex = 0;
            char[] cArr3 = new char[2];
            // Two chars are read per pass, so cArr is expected to have even length.
            while (counterHolder.frameIndex < cArr.length) {
                cArr3[0] = cArr[counterHolder.frameIndex];
                cArr3[1] = cArr[counterHolder.frameIndex + 1];
                // sum starts at 58224 and drops by 40503 after each round; after 16 rounds it is
                // 58224 - 648048 = -589824, well inside int range.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable e;
                    failed: {
                        // Each round replaces cArr3[1] using cArr3[0], then cArr3[0] using the new
                        // cArr3[1], so the second half-round sees the first one's output.
                        if (round < 16) {
                            int i4 = decryptStep + 101;
                            decryptCounter = i4 % 128;
                            char c = cArr3[1];
                            char c1 = cArr3[0];
                            // Because + binds tighter than ^, i6 is (c1 + sum) XOR ((c1 << 4) +
                            // key term), where the key term is firstRoundKey XORed with the long
                            // constant and cut to a char.
                            int i6 = c1 + sum ^ (c1 << 4) + (char) (int) (firstRoundKey ^ 0x6ca76092893fc2dL);
                            int i7 = c1 >>> 5;
                            char roundMask = firstRoundMask;
                            char charValue;
                            try {
                                // Arguments are the char being replaced, the mixed value, c1
                                // shifted right by 5 without sign, then the round mask.
                                Object[] args = new Object[4];
                                args[3] = (int) roundMask;
                                args[2] = i7;
                                args[1] = i6;
                                args[0] = (int) c;
                                // The method is looked up by key first and built through
                                // loadMethod only when the lookup returns null; both half-rounds
                                // use the same key.
                                Object method = MethodLookup.getCachedMethod(-1840227751);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int i8 = 392 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    int i9 = 10 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    char c2 = (char) (52782 - ImageFormat.getBitsPerPixel(0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodLookup.loadMethod(i8, i9, c2, 742145991, false,
                                            decodeKeyString(b, b1, (byte) (b1 - 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The reflective result arrives boxed as a Character and is
                                // unboxed here.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            cArr3[1] = charValue;
                            char c2 = cArr3[0];
                            // Same layout as i6 with secondRoundKey; it mixes the char just
                            // produced by the first half-round.
                            int i8 = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (secondRoundKey ^ 0x6ca76092893fc2dL);
                            int i9 = charValue >>> 5;
                            char c3 = secondRoundMask;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) c3;
                                args[2] = i9;
                                args[1] = i8;
                                args[0] = (int) c2;
                                Object method = MethodLookup.getCachedMethod(-1840227751);
                                if (method == null) {
                                    int i10 = 391 - TextUtils.indexOf("", '0', 0);
                                    int i11 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10;
                                    char c4 = (char) (View.combineMeasuredStates(0, 0) + 52783);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodLookup.loadMethod(i10, i11, c4, 742145991, false,
                                            decodeKeyString(b, b1, (byte) (b1 - 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            cArr3[0] = charValue1;
                            // Updates sum for the next round and counts the round; the loop ends
                            // after round 15.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair goes into the same two positions of the output
                        // array.
                        cArr2[counterHolder.frameIndex] = cArr3[0];
                        cArr2[counterHolder.frameIndex + 1] = cArr3[1];
                        try {
                            // The same holder object is passed as both arguments.
                            Object[] args = {counterHolder, counterHolder};
                            Object method = MethodLookup.getCachedMethod(874239138);
                            if (method == null) {
                                int i4 = (KeyEvent.getMaxKeyCode() >> 16) + 408;
                                int i5 = 6 - View.MeasureSpec.getMode(0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char c = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                method = MethodLookup.loadMethod(i4, i5, c, -1971867332, false, decodeKeyString(b, b1, (byte) -b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        int i4 = decryptCounter + 115;
                        decryptStep = i4 % 128;
                        // Leaves the round loop after a pair succeeds; the outer while then checks
                        // counterHolder.frameIndex again.
                        break;
                    }
                    // Reflection wraps errors thrown by the invoked method in
                    // InvocationTargetException, so the cause is thrown when there is one,
                    // otherwise the throwable itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars of the output become the string.
            out[0] = new String(cArr2, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds b*3+1 bytes: the first is i*3+118, and each next one subtracts encodedBytes at a
     * running index that starts at i1+5; with b = 0 the length is 1, so it returns after one byte
     * and never reads the table.
     */
    private static String decodeKeyString(byte b, int i, int i1) {
        int value = i * 3 + 118;
        int index = i1 + 4;
        byte[] source = encodedBytes;
        int length = b * 3 + 1;
        byte[] bytes = new byte[length];
        int pos;
        // With no table, value is recomputed from index and length instead.
        if (source == null) {
            pos = 0;
            value = index + -length;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            index++;
            bytes[pos] = (byte) value;
            if (next == length) {
                // The two-argument byte constructor makes each char from one byte with high byte
                // 0.
                return new String(bytes, 0);
            }
            byte delta = source[index];
            pos = next;
            // The byte cast at the next store keeps only the low 8 bits of value.
            value += -delta;
        }
    }

    // Throws any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable escapes unchanged; callers write
        // throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
