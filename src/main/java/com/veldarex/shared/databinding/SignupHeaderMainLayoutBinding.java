/*
 * Binds the views of the signup header layout. inflate builds the view tree from
 * R.layout.signup_header_main_layout and passes it to bind, which looks up five child views by id
 * and stores them, with the root, in final fields. If any id is missing, bind builds a message
 * through decodeFrames and throws a NullPointerException that ends with the missing resource's
 * name. decodeFrames resolves helper methods by reflection through MethodLookup, reads the key
 * fields and either frameBytes or shortTable, and writes its string into a one-element array. The
 * static counters stateIndex, stateNext, frameIndex and frameNext are stepped modulo 128 along the
 * way, and their parity decides which branch several methods take.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class SignupHeaderMainLayoutBinding implements ViewBinding {
    private static short[] shortTable;
    private static final byte[] encodedBytes = {};
    private static final int keySeed;
    /**
     * frameIndex and frameNext are read and written only inside decodeFrames. Each update adds a
     * constant and keeps the sum modulo 128, so the values stay in 0..127.
     */
    private static int frameIndex;
    private static int frameNext;
    /**
     * stateIndex and stateNext are shared by getRoot, getRootView, both inflate overloads and
     * bind. The parity of their sums picks branches in getRoot, the three-argument inflate and
     * bind.
     */
    private static int stateIndex;
    private static int stateNext;
    /**
     * decodeFrames XORs each key with the same long constant and narrows the result to int before
     * using it as an index offset or an additive term.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;
    /**
     * When this is non-null, decodeFrames reads character deltas from it. Otherwise it reads them
     * from shortTable.
     */
    private static byte[] frameBytes;
    /**
     * bind passes the same cast root view for both rootView and topHeader, so these two fields
     * hold one instance.
     */
    private final ConstraintLayout rootView;
    public final ImageButton arrowBack;
    public final ShapeableImageView profileMenu;
    public final ShapeableImageView search;
    public final TextView title;
    public final ConstraintLayout topHeader;
    public final TextView tvClass;

    static {
        // Starting both counter pairs at 0 and 1 fixes the first branch each parity test takes
        // after class load.
        keySeed = 37;
        frameIndex = 0;
        frameNext = 1;
        stateIndex = 0;
        stateNext = 1;
        keyA = -2105704874;
        keyB = -1355977435;
        keyC = -1463459869;
        frameBytes = new byte[]{};
    }

    @Override
    public final View getRoot() {
        // With stateIndex 0 the sum is 17, which is odd, so the root is returned. stateNext
        // becomes 17 and then stateIndex becomes (17 + 23) % 128 = 40.
        int preNormalizeIndex = stateIndex;
        int i2 = preNormalizeIndex + 17;
        stateNext = i2 % 128;
        boolean z = i2 % 2 == 0;
        if (z) {
            getRootView();
            throw null;
        }
        ConstraintLayout rootView = getRootView();
        int i3 = stateNext + 23;
        stateIndex = i3 % 128;
        return rootView;
    }

    private SignupHeaderMainLayoutBinding(ConstraintLayout constraintLayout, ImageButton arrowBack,
            ShapeableImageView profileMenu, ShapeableImageView search, TextView title, ConstraintLayout topHeader,
            TextView tvClass) {
        this.rootView = constraintLayout;
        this.arrowBack = arrowBack;
        this.profileMenu = profileMenu;
        this.search = search;
        this.title = title;
        this.topHeader = topHeader;
        this.tvClass = tvClass;
    }

    /**
     * Returns the stored root. The counter updates only write stateNext and do not change the
     * returned value.
     */
    public final ConstraintLayout getRootView() {
        int i = stateIndex;
        int i2 = i + 13;
        stateNext = i2 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int i3 = i + 111;
        stateNext = i3 % 128;
        return constraintLayout;
    }

    public static SignupHeaderMainLayoutBinding inflate(LayoutInflater inflater) {
        int i = stateIndex;
        int i2 = i + 119;
        stateNext = i2 % 128;
        // Delegates with a null parent and attachToParent false, so the inflated view is returned
        // unattached.
        SignupHeaderMainLayoutBinding bind = inflate(inflater, null, false);
        int i4 = stateNext + 89;
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 46 / 0;
        }
        return bind;
    }

    public static SignupHeaderMainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If stateNext + 109 is odd, for example with stateNext 0, the inflater is asked to attach
        // to parent itself. If it is even, inflation does not attach.
        int i = stateNext + 109;
        stateIndex = i % 128;
        View inflate = i % 2 != 0 ? inflater.inflate(R.layout.signup_header_main_layout, parent, true) : inflater.inflate(R.layout.signup_header_main_layout, parent, false);
        // Without attachToParent the view is bound as inflated, and addView is not called.
        if (!attachToParent) {
            return bind(inflate);
        }
        // This dereferences parent, so a null parent combined with attachToParent true throws
        // here.
        parent.addView(inflate);
        int nextIndex2 = stateNext + 73;
        stateIndex = nextIndex2 % 128;
        return bind(inflate);
    }

    public static SignupHeaderMainLayoutBinding bind(View p0) {
        // id2 always holds the last id looked up. When a lookup returns null, the code falls
        // through to the message below, and that message names the first missing view.
        int id2 = R.id.arrow_back;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(p0, id2);
        if (imageButton != null) {
            int nextIndex2 = stateNext + 19;
            stateIndex = nextIndex2 % 128;
            id2 = R.id.profile_menu;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(p0, id2);
            if (shapeableImageView != null) {
                int nextIndex3 = stateIndex;
                int i2 = nextIndex3 + 83;
                stateNext = i2 % 128;
                // The parity of stateIndex + 83 chooses the branch. Only the odd case goes on to
                // look up search, title and tvClass and build the binding.
                if (!(i2 % 2 == 0)) {
                    id2 = R.id.search;
                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(p0, id2);
                    if (shapeableImageView2 != null) {
                        id2 = R.id.title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(p0, id2);
                        if (textView != null) {
                            // The bound view itself is the root, so p0 must be a ConstraintLayout
                            // or this cast throws ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) p0;
                            id2 = R.id.tvClass;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(p0, id2);
                            if (textView2 != null) {
                                return new SignupHeaderMainLayoutBinding(constraintLayout, imageButton,
                                        shapeableImageView, shapeableImageView2, textView, constraintLayout,
                                        textView2);
                            }
                        }
                    }
                } else {
                    ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(p0, R.id.search);
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        }
        // Resolves the missing id to its full resource name, which is appended to the decoded
        // message.
        String resourceName = p0.getResources().getResourceName(id2);
        // The arguments to decodeFrames come from framework calls on zero or empty inputs combined
        // with integer constants, rather than being written as literals.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i1 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 23;
        int i2 = View.resolveSize(0, 0) - 760222565;
        float complexToFloat = TypedValue.complexToFloat(0);
        short s = (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        byte b = (byte) (84 - TextUtils.lastIndexOf("", '0', 0, 0));
        int i3 = -132657795 - TextUtils.getCapsMode("", 0, 0);
        Object[] os;
        // os and os1 alias the same one-element array, and decodeFrames fills slot 0 with its
        // result.
        Object[] os1 = os = new Object[1];
        decodeFrames(i1, i2, s, b, i3, os);
        // The decoded prefix is interned, and then the resource name is appended to it.
        String message = ((String) os1[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeFrames(int i, int frameSize, short state, byte offset, int originKey, Object[] out) {
        // Everything runs inside one try. Any throwable, including checked reflection exceptions,
        // leaves through rethrow, so no throws clause is needed.
        try {
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int i4 = keyB;
            Throwable e;
            l1: {
                int intValue;
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = i4;
                    os1[0] = i;
                    // MethodLookup.lookup is tried first with a numeric key. Only when it returns
                    // null is the method resolved from computed arguments and an (int, int)
                    // signature. The resulting Method is invoked as static with a null receiver.
                    Object o1 = MethodLookup.lookup(-1536757839);
                    if (o1 == null) {
                        int i5 = 183 - TextUtils.indexOf("", '0', 0);
                        int i6 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char c = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 1);
                        o1 = MethodLookup.resolve(i5, i6, c, 436898351, false, decodeString(b1, b2, (byte) (b2 - 1)),
                                new Class[]{int.class, int.class});
                    }
                    // A result of -1 sets i5 to 1, which selects the table-based length path below
                    // and also adds 1 to the starting index.
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                int i5;
                if (intValue == -1) {
                    int i6 = frameIndex + 97;
                    frameNext = i6 % 128;
                    i5 = 1;
                } else {
                    i5 = 0;
                }
                // With i5 set, frameBytes is copied byte by byte through another reflectively
                // resolved (int) method, and the copy only decides which source supplies the
                // length.
                if (i5 != 0) {
                    int i6 = frameIndex + 105;
                    frameNext = i6 % 128;
                    byte[] bs;
                    l2: {
                        if (i6 % 2 == 0) {
                            bs = frameBytes;
                            int i7 = 33 / 0;
                            if (bs == null) {
                                break l2;
                            }
                        } else {
                            bs = frameBytes;
                            if (bs == null) {
                                break l2;
                            }
                        }
                        // The copy has the same length as frameBytes, and each byte is replaced by
                        // the Byte that the resolved method returns for it.
                        int length = bs.length;
                        byte[] bs1 = new byte[length];
                        for (int i7 = 0; i7 < length; i7++) {
                            byte b1 = bs[i7];
                            byte byteValue;
                            try {
                                Object[] os1 = {(int) b1};
                                Object o1 = MethodLookup.lookup(1027704143);
                                if (o1 == null) {
                                    int i8 = -16776872 - Color.rgb(0, 0, 0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    o1 = MethodLookup.resolve(i8,
                                            6
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), -2094145327, false, "",
                                            new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            bs1[i7] = byteValue;
                        }
                        bs = bs1;
                    }
                    // The length is read from frameBytes when a copy was made, and from shortTable
                    // otherwise. In both cases the index comes from frameSize and keyA, and keyB
                    // is added after XOR and narrowing.
                    if (bs != null) {
                        int i7 = frameIndex + 3;
                        frameNext = i7 % 128;
                        byte[] bs1 = frameBytes;
                        int keyAValue = keyA;
                        int intValue1;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = keyAValue;
                            os1[0] = frameSize;
                            Object o1 = MethodLookup.lookup(-1536757839);
                            if (o1 == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int i9 = 184 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                int i10 = (ViewConfiguration.getTouchSlop() >> 8) + 6;
                                char c = (char) Color.argb(0, 0, 0, 0);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 + 1);
                                o1 = MethodLookup.resolve(i9, i10, c, 436898351, false, decodeString(b1, b2, (byte) (b2 - 1)),
                                        new Class[]{int.class, int.class});
                            }
                            intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        // Narrowing to byte keeps the length in -128..127, so a negative result
                        // skips decoding and leaves an empty string.
                        intValue = (byte) ((byte) (int) (bs1[intValue1] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (keyB ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        intValue = (short) ((short) (int) (shortTable[frameSize
                                + (int) (keyA ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L) + (int) (keyB ^ 0x2b0eaabdaf2d6d33L));
                        int i7 = frameIndex + 121;
                        frameNext = i7 % 128;
                    }
                }
                // The read position starts at frameSize + length - 2 plus the XORed keyA and i5.
                // The loop then walks it downward.
                if (intValue > 0) {
                    holder.index = frameSize + intValue - 2
                            + (int) (keyA ^ 0x2b0eaabdaf2d6d33L) + i5;
                    int keyCValue = keyC;
                    Object o1;
                    try {
                        // The four-argument helper receives the holder, originKey, keyC and the
                        // builder. Its return value is cast to StringBuilder and receives the
                        // first character, holder.current.
                        Object[] os1 = new Object[4];
                        os1[3] = builder;
                        os1[2] = keyCValue;
                        os1[1] = originKey;
                        os1[0] = holder;
                        Object o2 = MethodLookup.lookup(1851659315);
                        if (o2 == null) {
                            int i6 = 142 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int i7 = ExpandableListView.getPackedPositionGroup(0L) + 6;
                            char c = (char) (TextUtils.lastIndexOf("", '0') + 28756);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            o2 = MethodLookup.resolve(i6, i7, c, -802000467, false, decodeString(b1, b2, (byte) b2),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        o1 = ((Method) o2).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    ((StringBuilder) o1).append(holder.current);
                    // Each later character is computed relative to the one before it, so previous
                    // must be seeded before the loop starts.
                    holder.previous = holder.current;
                    byte[] bs = frameBytes;
                    if (bs != null) {
                        int length = bs.length;
                        byte[] bs1 = new byte[length];
                        for (int i6 = 0; i6 < length; i6++) {
                            // This XORed copy is used only to test for null, which sets i6 to
                            // choose frameBytes or shortTable in the loop.
                            bs1[i6] = (byte) (int) (bs[i6] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bs = bs1;
                    }
                    int i6 = bs != null ? 1 : 0;
                    holder.count = 1;
                    // count starts at 1 because the first character is already appended, so the
                    // loop adds length - 1 more. With length 3 it runs twice.
                    while (holder.count < intValue) {
                        if (i6 != 0) {
                            byte b1 = (byte) (int) (frameBytes[holder.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            // Each character equals the previous one plus ((entry + state) ^
                            // offset), with the entry read from the current index before the index
                            // decrements.
                            holder.current = (char) (holder.previous + ((byte) (b1 + state) ^ offset));
                        } else {
                            short s1 = (short) (int) (shortTable[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((short) (s1 + state) ^ offset));
                            int i7 = frameIndex + 91;
                            frameNext = i7 % 128;
                            if (i7 % 2 == 0) {
                            }
                        }
                        builder.append(holder.current);
                        holder.previous = holder.current;
                        holder.count++;
                    }
                }
                // On normal exit, out[0] always receives the builder contents, which is empty when
                // the length was not positive.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps failures of the called method, so the cause is thrown when
            // present, and otherwise the caught throwable itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Produces a string of i3 * 2 + 1 bytes. The first byte is 110 - i2 * 2, and each later byte
     * subtracts the next encodedBytes entry, reading from index 4 - i * 4.
     */
    private static String decodeString(int i, short i2, int i3) {
        byte[] bArr = encodedBytes;
        int position = 4 - i * 4;
        // Every call site here passes i3 as 0, so the loop stores one byte and returns before
        // reading encodedBytes.
        int length = i3 * 2;
        int value = 110 - i2 * 2;
        byte[] bArr5 = new byte[length + 1];
        int maxHistoryLines = -1;
        if (bArr == null) {
            int i6 = position;
            i6++;
            maxHistoryLines = -1;
            value = -position + length;
            position = i6;
        }
        while (true) {
            maxHistoryLines++;
            bArr5[maxHistoryLines] = (byte) value;
            if (maxHistoryLines == length) {
                // The String(byte[], int) constructor uses its second argument as the high byte of
                // each char. With 0, each byte becomes one char.
                return new String(bArr5, 0);
            }
            byte b = bArr[position];
            position++;
            value = -b + value;
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T means the compiler does not require a throws clause for checked
        // types. The RuntimeException return type lets callers write throw rethrow(x) so control
        // flow ends there.
        throw (T) thrown;
    }
}
