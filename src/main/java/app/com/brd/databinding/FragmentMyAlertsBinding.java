/*
 * Binds the my-alerts fragment layout. inflate turns the layout resource into a view tree, and
 * bind looks up six required children by id: three MaterialCardView and three ImageView. It wraps
 * them, together with the ConstraintLayout root, in an immutable binding object. Lookup stops at
 * the first absent child; that child's resource name is appended to a text built by decodeString
 * and thrown as a NullPointerException. decodeString gets helper methods from MethodLookup by
 * numeric key and uses a PositionHolder as the cursor it shares with them. Most methods also
 * advance static counters modulo 128, whose values are never stored in a binding.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * The public fields are final and set once by the private constructor, so instances come only from
 * bind, either directly or through inflate.
 */
public final class FragmentMyAlertsBinding implements ViewBinding {
    private static short[] encodedShorts;
    private static final byte[] nameData = {};
    private static final int nameSeed = 51;
    /**
     * The decodeStep/decodeTurn pair is advanced only inside decodeString, and
     * bindingStep/bindingTurn only by the binding methods; each update keeps the value in 0..127
     * with % 128.
     */
    private static int decodeStep = 0;
    private static int decodeTurn = 1;
    private static int bindingStep = 0;
    private static int bindingTurn = 1;
    /**
     * The three key fields are passed, alongside the caller's seeds, to the reflected helpers, and
     * are also XORed into table indexes and counts inside decodeString.
     */
    private static int indexKey = 303920550;
    private static int lengthKey = -1355977374;
    private static int charKey = -1631753992;
    /**
     * Table read by decodeString when it rebuilds the message text; the static block below assigns
     * it.
     */
    private static byte[] encodedBytes;
    public final MaterialCardView cvBranchTransactionAlerts;
    public final ImageView cvBranchTransactionAlertsShadow;
    public final MaterialCardView cvMyEmailAddresses;
    public final ImageView cvMyEmailShadow;
    public final MaterialCardView cvTransactionAlerts;
    public final ImageView cvTransactionAlertsShadow;
    /**
     * Kept private; callers reach it through getRoot or getRootLayout, which both return this same
     * reference.
     */
    private final ConstraintLayout rootView;

    static {
        encodedBytes = new byte[]{};
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        int step = bindingTurn + 87;
        bindingStep = step % 128;
        // getRoot delegates here, so the ViewBinding root and the typed root are always the same
        // object.
        ConstraintLayout constraintLayout = getRootLayout();
        int nextStep = bindingTurn + 101;
        bindingStep = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Parameter order matches the order in which bind finds the children: a card, then its shadow,
     * for each of the three pairs.
     */
    private FragmentMyAlertsBinding(ConstraintLayout constraintLayout, MaterialCardView materialCardView, ImageView imageView, MaterialCardView materialCardView2, ImageView imageView2, MaterialCardView materialCardView3, ImageView imageView3) {
        this.rootView = constraintLayout;
        this.cvBranchTransactionAlerts = materialCardView;
        this.cvBranchTransactionAlertsShadow = imageView;
        this.cvMyEmailAddresses = materialCardView2;
        this.cvMyEmailShadow = imageView2;
        this.cvTransactionAlerts = materialCardView3;
        this.cvTransactionAlertsShadow = imageView3;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int step = bindingTurn + 113;
        int current = bindingStep = step % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int nextStep = current + 121;
        bindingTurn = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return constraintLayout;
    }

    @NonNull
    public static FragmentMyAlertsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int step = bindingTurn + 79;
        bindingStep = step % 128;
        // Inflating with no parent means the layout root's own layout parameters are not resolved
        // against any parent, and nothing is attached.
        FragmentMyAlertsBinding inflate = inflate(layoutInflater, null, false);
        int nextStep = bindingTurn + 59;
        bindingStep = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return inflate;
    }

    @NonNull
    public static FragmentMyAlertsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false on purpose: with true, LayoutInflater would return the parent
        // rather than the layout root, and bind would then search the wrong tree.
        View inflate = layoutInflater.inflate(R.layout.fragment_my_alerts, viewGroup, false);
        if (z) {
            // Attaching is done here, after inflation, so that the value passed to bind is still
            // the layout root.
            viewGroup.addView(inflate);
            int step = bindingStep + 57;
            bindingTurn = step % 128;
        }
        // bind runs whether or not the view was attached, so missing children are reported the
        // same way in both cases.
        FragmentMyAlertsBinding bind = bind(inflate);
        int step = bindingStep + 103;
        bindingTurn = step % 128;
        return bind;
    }

    @NonNull
    public static FragmentMyAlertsBinding bind(@NonNull View view) {
        int step = bindingTurn + 121;
        bindingStep = step % 128;
        int parity = step % 2;
        // id always holds the id of the lookup in progress, so that after a failed lookup the code
        // below can name exactly which child was missing.
        int id = R.id.cvBranchTransactionAlerts;
        if (parity != 0) {
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvBranchTransactionAlerts);
            throw null;
        }
        // ViewBindings.findChildViewById searches beneath view, not view itself, and returns null
        // when no descendant has the id.
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvBranchTransactionAlerts);
        if (materialCardView != null) {
            int step2 = bindingStep + 115;
            bindingTurn = step2 % 128;
            int parity2 = step2 % 2;
            id = R.id.cvBranchTransactionAlertsShadow;
            if (parity2 == 0) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cvBranchTransactionAlertsShadow);
                throw null;
            }
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cvBranchTransactionAlertsShadow);
            if (imageView != null) {
                int step3 = bindingStep + 43;
                bindingTurn = step3 % 128;
                int parity3 = step3 % 2;
                id = R.id.cvMyEmailAddresses;
                if (parity3 == 0) {
                    MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvMyEmailAddresses);
                    ((Object) null).hashCode();
                    throw null;
                }
                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvMyEmailAddresses);
                if (materialCardView2 != null) {
                    id = R.id.cvMyEmailShadow;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.cvMyEmailShadow);
                    if (imageView2 != null) {
                        id = R.id.cvTransactionAlerts;
                        MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvTransactionAlerts);
                        if (materialCardView3 != null) {
                            int step4 = bindingTurn + 49;
                            bindingStep = step4 % 128;
                            id = R.id.cvTransactionAlertsShadow;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.cvTransactionAlertsShadow);
                            if (imageView3 != null) {
                                // The layout root is assumed to be a ConstraintLayout; a root of
                                // another type would make this cast throw ClassCastException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                return new FragmentMyAlertsBinding(constraintLayout, materialCardView, imageView, materialCardView2, imageView2, materialCardView3, imageView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if cvMyEmailShadow is absent,
        // the first three lookups succeed, id equals R.id.cvMyEmailShadow, and that is the name
        // reported.
        String resourceName = view.getResources().getResourceName(id);
        // The seeds passed to decodeString are built from the constants shown combined with
        // results of platform calls.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int lengthSeed = -81 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int indexSeed = 1120921451 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        short shift = (short) (64 - TextUtils.indexOf("", "", 0));
        byte mask = (byte) (36 - ExpandableListView.getPackedPositionGroup(0L));
        int charSeed = -831522173 + (byte) KeyEvent.getModifierMetaStateMask();
        // One-element array used as an out-parameter, because decodeString returns void and writes
        // its text into result[0].
        Object[] result = new Object[1];
        decodeString(lengthSeed, indexSeed, shift, mask, charSeed, result);
        // The decoded text is interned and prefixed to the resource name, which gives the
        // exception a message naming the missing view.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int lengthSeed, int indexSeed, short shift, byte mask, int charSeed, Object[] result) {
        // Every throwable raised inside, including those from reflective calls, ends at the outer
        // catch and leaves through rethrow unchecked.
        try {
            // The holder is shared with the reflected helper. innerFocalLength is the read index
            // into the table, outerFocalLength the latest character, previousChar the running
            // base, and bisect the loop counter.
            PositionHolder positionHolder = new PositionHolder();
            StringBuilder sb = new StringBuilder();
            int lengthKeyValue = FragmentMyAlertsBinding.lengthKey;
            Throwable error;
            // Inside this labeled block, any helper failure stores the throwable in error and
            // breaks out. That skips the assignment to result[0] and reaches the unwrapping code
            // below.
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    // Helpers are fetched from MethodLookup's cache by key and resolved only when
                    // the cache returns null; they are invoked as static methods with a null
                    // receiver.
                    Object method = MethodLookup.getCachedMethod(-1536757839);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 183;
                        int second = TextUtils.indexOf("", "", 0) + 6;
                        char c = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MethodLookup.resolveMethod(first, second, c, 436898351, false, decodeName(zero, same, (byte) same),
                                new Class[]{int.class, int.class});
                    }
                    // The helper maps lengthSeed and lengthKey to the number of characters to
                    // produce.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                int flag;
                // A count of -1 sets flag, and count is then recomputed from the encoded tables
                // instead of coming from the helper.
                if (count == -1) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                if (flag != 0) {
                    int step = decodeTurn + 23;
                    decodeStep = step % 128;
                    // Builds a transformed copy of encodedBytes, one byte per helper call; only
                    // the local reference changes, and the static field keeps its contents.
                    byte[] bytes = FragmentMyAlertsBinding.encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        int index = 0;
                        while (index < length) {
                            int loopStep = decodeStep + 37;
                            decodeTurn = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                byte value = bytes[index];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = MethodLookup.getCachedMethod(1027704143);
                                    if (method == null) {
                                        method = MethodLookup.resolveMethod(ExpandableListView.getPackedPositionGroup(0L) + 344,
                                                KeyEvent.keyCodeFromString("") + 6,
                                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), -2094145327,
                                                false, "", new Class[]{int.class});
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                decoded[index] = byteValue;
                                index = 0;
                                continue;
                            }
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLookup.getCachedMethod(1027704143);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = MethodLookup.resolveMethod((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)
                                            + 343, MotionEvent.axisFromString("") + 7, (char) Color.argb(0, 0, 0, 0),
                                            -2094145327, false, "", new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            decoded[index] = byteValue;
                            index++;
                        }
                        bytes = decoded;
                    }
                    // When a byte table exists, count is read at a position the helper derives
                    // from indexSeed and indexKey; otherwise it is read from encodedShorts at an
                    // index offset by indexKey.
                    if (bytes != null) {
                        int step2 = decodeStep + 55;
                        decodeTurn = step2 % 128;
                        byte[] source = FragmentMyAlertsBinding.encodedBytes;
                        int indexKeyValue = indexKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKeyValue;
                            args[0] = indexSeed;
                            Object method = MethodLookup.getCachedMethod(-1536757839);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int first = 185 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                int second = 5 - TextUtils.lastIndexOf("", '0', 0);
                                char c = (char) View.getDefaultSize(0, 0);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = MethodLookup.resolveMethod(first, second, c, 436898351, false, decodeName(zero, same, (byte) same),
                                        new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        // The long operand of each XOR is narrowed by the casts, so only its low
                        // bits reach the byte or short result.
                        count = (byte) ((byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (FragmentMyAlertsBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        count = (short) ((short) (int) (encodedShorts[indexSeed
                                + (int) (indexKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (FragmentMyAlertsBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // When count is zero or negative, no characters are produced and result[0]
                // receives an empty string.
                if (count > 0) {
                    // Start index for reading the table; flag adds one more position when count
                    // came from the tables rather than the helper.
                    int start = indexSeed + count - 2 + (int) (indexKey ^ 0x2b0eaabdaf2d6d33L);
                    int extra;
                    if (flag != 0) {
                        int step = decodeTurn + 69;
                        decodeStep = step % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    positionHolder.innerFocalLength = start + extra;
                    int charKeyValue = FragmentMyAlertsBinding.charKey;
                    Object firstResult;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = charKeyValue;
                        args[1] = charSeed;
                        args[0] = positionHolder;
                        // This helper receives the holder, the character seed and key, and the
                        // builder. Its return is treated as a StringBuilder, and the first
                        // character it leaves in outerFocalLength is appended.
                        Object method = MethodLookup.getCachedMethod(1851659315);
                        if (method == null) {
                            int first = 142 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int second = 5 - TextUtils.lastIndexOf("", '0', 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char c = (char) (28755
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = MethodLookup.resolveMethod(first, second, c, -802000467, false, decodeName(zero, one, (byte) (one - 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        firstResult = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break decode;
                    }
                    ((StringBuilder) firstResult).append(positionHolder.outerFocalLength);
                    // previousChar carries the running sum: each later character is computed
                    // relative to the one before it.
                    positionHolder.previousChar = positionHolder.outerFocalLength;
                    // This XORed copy only decides hasBytes; the loop below reads the static
                    // encodedBytes again and XORs each entry itself.
                    byte[] bytes = FragmentMyAlertsBinding.encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bytes = decoded;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    positionHolder.bisect = 1;
                    // Runs count - 1 times because the first character is already appended. Each
                    // pass reads one entry, moving backwards. For example, with count 3 and
                    // innerFocalLength at n, it reads entries n and n - 1.
                    while (positionHolder.bisect < count) {
                        int turn = decodeTurn;
                        int loopStep = turn + 79;
                        decodeStep = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (hasBytes != 0) {
                            turn += 85;
                            decodeStep = turn % 128;
                            byte value = (byte) (int) (FragmentMyAlertsBinding.encodedBytes[positionHolder.innerFocalLength--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            // Each character is the previous one plus ((value + shift) ^ mask);
                            // the char cast wraps the sum to 16 bits.
                            positionHolder.outerFocalLength = (char) (positionHolder.previousChar + ((byte) (value + shift) ^ mask));
                        } else {
                            // The short-table path applies the same delta rule to encodedShorts
                            // when no byte table is present.
                            short value = (short) (int) (encodedShorts[positionHolder.innerFocalLength--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.outerFocalLength = (char) (positionHolder.previousChar + ((short) (value + shift) ^ mask));
                        }
                        sb.append(positionHolder.outerFocalLength);
                        positionHolder.previousChar = positionHolder.outerFocalLength;
                        positionHolder.bisect++;
                    }
                }
                result[0] = sb.toString();
                return;
            }
            // Method.invoke wraps an exception thrown by a helper in InvocationTargetException;
            // unwrapping its cause lets the caller see the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            // rethrow never returns, so writing throw here only satisfies the compiler that the
            // method ends.
            throw rethrow(t);
        }
    }

    /**
     * Builds a short string as a running sum: the first byte comes from valueSeed, and each later
     * byte adds the next entry of nameData, starting at an offset derived from offsetSeed.
     */
    private static String decodeName(short offsetSeed, byte valueSeed, byte lengthSeed) {
        // Output length is 1 - 3 * lengthSeed, so a lengthSeed of 0 gives a single byte and the
        // loop returns before reading nameData.
        int length = 1 - lengthSeed * 3;
        byte[] data = nameData;
        int value = valueSeed * 2 + 108;
        int offset = offsetSeed * 4 + 4;
        byte[] out = new byte[length];
        int index;
        // With no table, value restarts at offset + length and reading begins one entry later than
        // the computed offset.
        if (data == null) {
            int next = offset;
            next++;
            index = 0;
            value = offset + length;
            offset = next;
        } else {
            index = 0;
        }
        while (true) {
            // The value is written before the length check, so even a one-byte result gets its
            // first value.
            out[index] = (byte) value;
            if (++index == length) {
                // The String(byte[], int hibyte) constructor uses 0 as the high byte, so each byte
                // becomes a character in the range 0 to 255.
                return new String(out, 0);
            }
            byte current = data[offset];
            offset++;
            value = current + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, propagates
        // without a throws clause. At the call site T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
