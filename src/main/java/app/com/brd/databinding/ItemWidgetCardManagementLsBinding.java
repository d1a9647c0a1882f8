/*
 * Binds the four child views of the item_widget_card_management_ls layout, under a
 * MaterialCardView root, to final fields so callers can reach them without their own lookups. The
 * inflate overloads inflate the layout and pass the view to bind, which looks up each child by id
 * in a fixed order and builds the binding only when all four are present. If a child is missing,
 * bind builds a message from decodeInto's output plus the missing id's resource name and throws
 * NullPointerException. The static counters frameFlag, flowState, mixCounter and mixIndex are
 * rewritten on many calls and are shared by all instances and threads without synchronization.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import app.reflect.IntPair;
import runtime.MethodLookup;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

public final class ItemWidgetCardManagementLsBinding implements ViewBinding {
    /**
     * Zero-length source array read by decodeText; decodeText reads it only when it must produce
     * more than one output byte.
     */
    private static final byte[] emptyBytes = new byte[0];

    private static final int seed = 135;

    /**
     * Rolling counters kept in the range 0 to 127 by the modulo 128 on each update; their parity
     * picks branches in decodeInto.
     */
    private static int mixCounter = 0;
    private static int mixIndex = 1;

    /**
     * Counters of the same kind used by getRoot, getRootCard, inflate and bind; each update stores
     * a value between 0 and 127.
     */
    private static int flowState = 0;
    private static int frameFlag = 1;

    /**
     * Lookup table that decodeInto maps through a reflected method before indexing it; decodeInto
     * works on a mapped copy and leaves this array unchanged.
     */
    private static char[] keyTable = new char[]{};

    /**
     * Passed through a reflected method in decodeInto; the resulting int is subtracted from every
     * table character picked for the output.
     */
    private static int keyBase = 2083946246;

    /**
     * Chooses decodeInto's input: when true it reads encodedBytes, otherwise useByteKeys decides
     * between encodedChars and encodedInts.
     */
    private static boolean useCharKeys = true;
    private static boolean useByteKeys = true;

    /**
     * Root card of the inflated layout, returned by getRootCard and getRoot.
     */
    private final MaterialCardView rootView;

    /**
     * These public view fields are never null, because bind calls the constructor only after every
     * lookup has succeeded.
     */
    public final TextView cardHolderName;

    public final ImageView cardLogo;

    public final TextView cardNumber;

    public final TextView cardType;

    /**
     * Private, so bind is the only way to build a binding and the non-null checks cannot be
     * bypassed.
     */
    private ItemWidgetCardManagementLsBinding(MaterialCardView rootView,
                                              TextView cardHolderName, ImageView cardLogo,
                                              TextView cardNumber, TextView cardType) {
        this.rootView = rootView;
        this.cardHolderName = cardHolderName;
        this.cardLogo = cardLogo;
        this.cardNumber = cardNumber;
        this.cardType = cardType;
    }

    @Override
    public View getRoot() {
        int i2 = frameFlag + 19;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            getRootCard();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootCard();
    }

    /**
     * Returns the same root as getRoot, but typed as MaterialCardView so callers need no cast.
     */
    public MaterialCardView getRootCard() {
        int flag = frameFlag;
        int i2 = flag + 89;
        flowState = i2 % 128;
        MaterialCardView materialCardView = this.rootView;
        int i4 = flag + 15;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return materialCardView;
    }

    public static ItemWidgetCardManagementLsBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent, so the inflated root gets no layout params from a parent.
        int i2 = frameFlag + 13;
        flowState = i2 % 128;
        return inflate(layoutInflater, null, i2 % 2 != 0);
    }

    public static ItemWidgetCardManagementLsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i2 = frameFlag + 115;
        flowState = i2 % 128;
        // attachToRoot is false so a given parent supplies layout params without the view being
        // attached; z then decides whether to add it explicitly.
        View inflate = layoutInflater.inflate(R.layout.item_widget_card_management_ls, viewGroup, false);
        if (z) {
            int i4 = flowState + 113;
            frameFlag = i4 % 128;
            viewGroup.addView(inflate);
        }
        ItemWidgetCardManagementLsBinding bind = bind(inflate);
        int i6 = flowState + 57;
        frameFlag = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return bind;
    }

    public static ItemWidgetCardManagementLsBinding bind(View view) {
        // i2 always holds the id being looked up, so on failure it names the first missing child;
        // for example, with card_holder_name found and card_logo missing, i2 is R.id.card_logo.
        int i2 = R.id.card_holder_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.card_holder_name);
        if (textView != null) {
            int i3 = frameFlag + 65;
            flowState = i3 % 128;
            i2 = R.id.card_logo;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.card_logo);
            if (imageView != null) {
                i2 = R.id.card_number;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.card_number);
                if (textView2 != null) {
                    int i6 = frameFlag + 69;
                    flowState = i6 % 128;
                    i2 = R.id.card_type;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.card_type);
                    if (textView3 != null) {
                        // The root view is cast here, so a layout whose root is not a
                        // MaterialCardView fails with ClassCastException rather than the
                        // missing-view error.
                        return new ItemWidgetCardManagementLsBinding((MaterialCardView) view, textView, imageView, textView2, textView3);
                    }
                }
            }
        }
        // Resource name of the first id that could not be found, appended to the message below.
        String resourceName = view.getResources().getResourceName(i2);

        Object[] objArr = new Object[1];
        // decodeInto writes its result into objArr[0], which is read back as the message prefix.
        decodeInto(new byte[]{}, null, 126 - ImageFormat.getBitsPerPixel(0), null, objArr);
        // The exception message is the decoded prefix followed directly by the resource name.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    /**
     * Decodes an encoded string against the key table and stores it in resultHolder[0].
     */
    private static void decodeInto(byte[] encodedBytes, int[] encodedInts, int shiftKey, char[] encodedChars, Object[] resultHolder) {
        // Every failure below reaches the outer catch and leaves through rethrow, so checked
        // exceptions escape without being declared.
        try {
            IntPair intPair = new IntPair();
            char[] table = keyTable;
            Throwable failure;
            // A labelled block: each break decode stores the throwable in failure and skips to the
            // cause unwrapping after the block.
            decode: {
                // Each character of the table is passed to a reflected static method and the
                // returned char is stored at the same index in a fresh array of the same length.
                if (table != null) {
                    int i2 = mixCounter;
                    int i3 = i2 + 103;
                    mixIndex = i3 % 128;
                    int length;
                    char[] cArr;
                    int index;
                    // The parity of i3 decides whether the mapping loop starts at index 1 or 0.
                    if (i3 % 2 == 0) {
                        length = table.length;
                        cArr = new char[length];
                        index = 1;
                    } else {
                        length = table.length;
                        cArr = new char[length];
                        index = 0;
                    }
                    i2 += 11;
                    mixIndex = i2 % 128;
                    while (index < length) {
                        int i6 = mixIndex + 67;
                        mixCounter = i6 % 128;
                        if (i6 % 2 != 0) {
                            char c = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // Looks up a cached Method by integer key; a null result means it
                                // is resolved through MethodLookup.resolve with the given
                                // parameter type.
                                Object method = MethodLookup.lookup(884647761);
                                if (method == null) {
                                    int i7 = 48 - Gravity.getAbsoluteGravity(0, 0);
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = MethodLookup.resolve(i7, 5 - (packedPosition < 0 ? -1 : packedPosition == 0 ? 0 : 1), (char) (1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1)), -1965636913, false, "", new Class[]{Integer.TYPE});
                                }
                                // The null receiver means a static method; its Character result is
                                // unboxed into charValue.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            cArr[index] = charValue;
                            index >>>= 1;
                            continue;
                        }
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodLookup.lookup(884647761);
                            if (method == null) {
                                int i7 = KeyEvent.keyCodeFromString("") + 48;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = MethodLookup.resolve(i7, 7 - (elapsedRealtimeNanos < 0 ? -1 : elapsedRealtimeNanos == 0 ? 0 : 1), (char) (KeyEvent.getMaxKeyCode() >> 16), -1965636913, false, "", new Class[]{Integer.TYPE});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        cArr[index] = charValue;
                        index++;
                    }
                    // Later steps index the mapped copy, never keyTable itself.
                    table = cArr;
                }
                int base = keyBase;
                int intValue;
                try {
                    Object[] args = {base};
                    Object method = MethodLookup.lookup(-527748713);
                    if (method == null) {
                        method = MethodLookup.resolve(ExpandableListView.getPackedPositionType(0) + 535, 4 + TextUtils.lastIndexOf("", '0', 0), (char) (ViewConfiguration.getLongPressTimeout() >> 16), 1592218633, false, decodeText(0, (short) 0, (byte) 0), new Class[]{Integer.TYPE});
                    }
                    // intValue is the amount subtracted from every character produced below.
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                if (useCharKeys) {
                    int i8 = mixCounter + 33;
                    mixIndex = i8 % 128;
                    intPair.length = encodedBytes.length;
                    char[] cArr3 = new char[intPair.length];
                    intPair.index = 0;
                    while (intPair.index < intPair.length) {
                        // Output position i reads the input from the end, so the order is
                        // reversed: with length 3, position 0 uses encodedBytes[2] and position 2
                        // uses encodedBytes[0]; that element plus shiftKey indexes the table, and
                        // intValue is subtracted before truncating to char.
                        cArr3[intPair.index] = (char) (table[encodedBytes[(intPair.length - 1) - intPair.index] + shiftKey] - intValue);
                        try {
                            // No statement in this loop increments intPair.index, so the loop
                            // relies on this reflected call, which receives intPair twice, to
                            // advance it.
                            Object[] args = {intPair, intPair};
                            Object method = MethodLookup.lookup(-986271398);
                            if (method == null) {
                                method = MethodLookup.resolve(295 - TextUtils.indexOf("", '0', 0), 7 + TextUtils.lastIndexOf("", '0', 0), (char) (ViewConfiguration.getFadingEdgeLength() >> 16), 2069550276, false, decodeText(0, (short) 0, (byte) 1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th2) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException, so the cause is thrown when present to
                            // expose the original error.
                            Throwable cause2 = th2.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw th2;
                        }
                    }
                    resultHolder[0] = new String(cArr3);
                    return;
                }
                if (useByteKeys) {
                    int i10 = mixCounter + 85;
                    mixIndex = i10 % 128;
                    intPair.length = encodedChars.length;
                    char[] cArr4 = new char[intPair.length];
                    intPair.index = 0;
                    while (intPair.index < intPair.length) {
                        // Same reversed walk over encodedChars, but shiftKey is subtracted from
                        // the element before indexing the table.
                        cArr4[intPair.index] = (char) (table[encodedChars[(intPair.length - 1) - intPair.index] - shiftKey] - intValue);
                        try {
                            Object[] args = {intPair, intPair};
                            Object method = MethodLookup.lookup(-986271398);
                            if (method == null) {
                                method = MethodLookup.resolve(View.getDefaultSize(0, 0) + 296, 6 - View.combineMeasuredStates(0, 0), (char) TextUtils.getCapsMode("", 0, 0), 2069550276, false, decodeText(0, (short) 0, (byte) 1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th3) {
                            failure = th3;
                            break decode;
                        }
                    }
                    resultHolder[0] = new String(cArr4);
                    return;
                }
                // Fallback when both flags are false: reads encodedInts and advances the index
                // itself, with no reflected call.
                intPair.length = encodedInts.length;
                char[] cArr5 = new char[intPair.length];
                intPair.index = 0;
                while (intPair.index < intPair.length) {
                    cArr5[intPair.index] = (char) (table[encodedInts[(intPair.length - 1) - intPair.index] - shiftKey] - intValue);
                    intPair.index++;
                }
                resultHolder[0] = new String(cArr5);
                return;
            }
            // Unwraps the cause for the same reason as in the first loop: to surface the original
            // error rather than its reflection wrapper.
            Throwable cause4 = failure.getCause();
            if (cause4 != null) {
                throw cause4;
            }
            throw failure;
        } catch (Throwable th5) {
            throw rethrow(th5);
        }
    }

    private static String decodeText(int value, short value2, short value3) {
        // i3 is the output length, i4 the read position in bArr and i5 the first output byte; for
        // example, value2 = 0 gives i3 = 1, so the loop stores one byte and returns without
        // reading bArr.
        int i3 = 1 - (value2 * 4);
        int i4 = 4 + (value * 2);
        int i5 = 112 + (value3 * 4);
        byte[] bArr = emptyBytes;
        int i6 = 0;
        byte[] bArr2 = new byte[i3];
        if (bArr == null) {
            int i7 = i4 + 1;
            i5 = i4 + i3;
            i4 = i7;
        }
        while (true) {
            int i9 = i6 + 1;
            bArr2[i6] = (byte) i5;
            if (i9 != i3) {
                // Each later byte is the previous one plus the next source byte, so the source
                // holds differences between consecutive bytes.
                i5 += bArr[i4];
                i4++;
                i6 = i9;
            } else {
                // This String constructor uses its second argument as the high byte of each char,
                // so with 0 every char equals its byte taken as unsigned.
                return new String(bArr2, 0);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type lets callers write throw rethrow(th) to end a path.
        throw (T) th;
    }
}
