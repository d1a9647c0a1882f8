/*
 * Binds the views of the item_bmv_account layout to typed fields. inflate turns the layout into a
 * view tree and can attach it to a parent; bind then looks up each expected child by id and passes
 * them all to the private constructor. If a child is missing, bind builds a message through
 * decodeMessage and throws a NullPointerException that ends with the missing view's resource name.
 * decodeMessage resolves helper methods reflectively through MethodLookup, builds their names with
 * decodeName and reads values from the static pools. The frame and decode counters are shared
 * static state, advanced modulo 128 on many calls, so they stay within 0..127.
 */
package app.com.brd.databinding;

import android.graphics.Color;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class ItemBmvAccountBinding implements ViewBinding {
    /**
     * Character source that decodeMessage reads whenever byteData is null; each entry is XORed
     * with the long mask, then cast to short.
     */
    private static short[] shortPool;
    /**
     * Byte pool that decodeName reads, starting just after the first byte it writes.
     */
    private static final byte[] stringPool = {};
    private static final int nameBase;
    private static int decodeCounter;
    /**
     * Next to decodeCounter, these two counters decide the branches taken in decodeMessage; each
     * update is taken modulo 128.
     */
    private static int decodeAltCounter;
    private static int frameCounter;
    private static int altFrameCounter;
    /**
     * These three seeds are XORed with the long mask and cast to int, keeping only the low 32
     * bits, to give the offsets and bounds that decodeMessage uses.
     */
    private static int offsetSeed;
    private static int baseSeed;
    private static int boundarySeed;
    /**
     * Set to an empty, non-null array in the static block, so decodeMessage takes its byte
     * branches rather than the shortPool ones.
     */
    private static byte[] byteData;
    public final TextView account;
    public final TextView accountTitle;
    public final TextView accountType;
    public final CardView28r card;
    public final ImageView cvAmountCardShadow;
    public final ImageView icon;
    public final TextView lblAccountNo;
    /**
     * Top-level ConstraintLayout of the inflated item; it is exposed only through getRootLayout
     * and getRoot.
     */
    private final ConstraintLayout rootView;

    static {
        // The counters start at 0 and 1, so each later "+ k modulo 128" update stays within
        // 0..127.
        nameBase = 108;
        decodeCounter = 0;
        decodeAltCounter = 1;
        frameCounter = 0;
        altFrameCounter = 1;
        offsetSeed = 82853912;
        baseSeed = -1355977357;
        boundarySeed = -1672833558;
        byteData = new byte[]{};
    }

    /**
     * Meets the ViewBinding contract by returning the same ConstraintLayout that getRootLayout
     * gives, typed as View.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int i2 = frameCounter + 107;
        altFrameCounter = i2 % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int i4 = frameCounter + 113;
        altFrameCounter = i4 % 128;
        return rootLayout;
    }

    /**
     * Returns rootView after moving frameCounter along from altFrameCounter.
     */
    public final ConstraintLayout getRootLayout() {
        int i2 = altFrameCounter + 3;
        frameCounter = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout constraintLayout = this.rootView;
        if (i3 != 0) {
            int i4 = 30 / 0;
        }
        return constraintLayout;
    }

    /**
     * Private, so instances come only from bind, and only once every child view has been found.
     */
    private ItemBmvAccountBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, CardView28r cardView28r, ImageView imageView, ImageView imageView2, TextView textView4) {
        this.rootView = constraintLayout;
        this.account = textView;
        this.accountTitle = textView2;
        this.accountType = textView3;
        this.card = cardView28r;
        this.cvAmountCardShadow = imageView;
        this.icon = imageView2;
        this.lblAccountNo = textView4;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    public static ItemBmvAccountBinding inflate(LayoutInflater layoutInflater) {
        int i2 = frameCounter + 119;
        altFrameCounter = i2 % 128;
        ItemBmvAccountBinding inflate = inflate(layoutInflater, null, false);
        int i4 = altFrameCounter + 21;
        frameCounter = i4 % 128;
        return inflate;
    }

    public static ItemBmvAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        ItemBmvAccountBinding bind;
        int i2 = frameCounter + 93;
        altFrameCounter = i2 % 128;
        // Passes false for attaching so the parent is used only for layout params; adding to the
        // parent is left to the explicit addView below. When z is true the caller must pass a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_bmv_account, viewGroup, false);
        // The condition is simply z.
        if (!z ? false : true) {
            viewGroup.addView(inflate);
        }
        bind = bind(inflate);
        int i4 = altFrameCounter + 59;
        frameCounter = i4 % 128;
        if ((i4 % 2 != 0 ? '(' : '%') == '%') {
            return bind;
        }
        throw null;
    }

    /**
     * Each lookup first stores its id in i2, so the failure path reports the id of the first child
     * that came back null. For example, if account_type is missing, the lookups stop there and i2
     * still holds R.id.account_type.
     */
    public static ItemBmvAccountBinding bind(View view) {
        int i2 = R.id.account;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.account);
        if (textView != null) {
            int i3 = frameCounter + 77;
            altFrameCounter = i3 % 128;
            i2 = R.id.account_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.account_title);
            if (textView2 != null) {
                i2 = R.id.account_type;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.account_type);
                if (textView3 != null) {
                    i2 = R.id.card;
                    CardView28r cardView28r = (CardView28r) ViewBindings.findChildViewById(view, R.id.card);
                    if (cardView28r != null) {
                        int i5 = frameCounter + 77;
                        altFrameCounter = i5 % 128;
                        i2 = R.id.cvAmountCardShadow;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cvAmountCardShadow);
                        if (imageView != null) {
                            i2 = R.id.icon;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                            if (imageView2 != null) {
                                i2 = R.id.lbl_account_no;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.lbl_account_no);
                                if (textView4 != null) {
                                    // The root view itself is cast to ConstraintLayout, so binding
                                    // any other root type throws ClassCastException.
                                    return new ItemBmvAccountBinding((ConstraintLayout) view, textView, textView2, textView3, cardView28r, imageView, imageView2, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" form of the id whose lookup failed.
        final String resourceName = view.getResources().getResourceName(i2);
        // The arguments for decodeMessage are worked out at run time from platform calls, not
        // written as literals.
        int i7 = -66 - android.os.Process.getGidForName("");
        int i8 = ImageFormat.getBitsPerPixel(0) + 1411568342;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign of the scroll friction maps to -1, 0 or 1, and subtracting 1 gives s as -2, -1
        // or 0.
        short s = (short) ((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 1);
        // A long-press timeout below 65536 ms shifts to 0, which leaves b at 24.
        byte b = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 24);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never negative, so the comparison gives 1 and i9 is -862451852.
        int i9 = -862451853 + (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        // A one-slot array lets decodeMessage hand back its string.
        Object[] objArr = new Object[1];
        decodeMessage(i7, i8, s, b, i9, objArr);
        // The decoded prefix is interned and joined with the resource name to form the message.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated message and stores the result in objArr[0].
    private static void decodeMessage(int i, int i2, short s, byte b, int i3, Object[] objArr) {
        // The outer catch passes every Throwable through rethrow, so checked reflection exceptions
        // escape without being declared.
        try {
            PositionHolder positionHolder = new PositionHolder();
            StringBuilder sb = new StringBuilder();
            int seed = baseSeed;
            Throwable th;
            // Every reflective call that fails stores its throwable in th and breaks out of this
            // block. That skips the normal return and reaches the unwrapping code below.
            failed:
            {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = i;
                    // A null from cachedMethod means the method is not resolved yet, so
                    // resolveMethod is called with the (int, int) signature. The same key is used
                    // again for the index lookup further down.
                    Object obj = MethodLookup.cachedMethod(-1536757839);
                    if (obj == null) {
                        int i5 = 183 - (byte) KeyEvent.getModifierMetaStateMask();
                        int i6 = 6 - View.resolveSize(0, 0);
                        char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 1);
                        obj = MethodLookup.resolveMethod(i5, i6, c, 436898351, false, decodeName(b1, b2, (byte) (b2 - 1)), new Class[]{int.class, int.class});
                    }
                    count = (Integer) ((Method) obj).invoke(null, args);
                } catch (Throwable th1) {
                    th = th1;
                    break failed;
                }
                int encoded;
                // A result of -1 marks the pool-backed path: encoded becomes 1 and count is read
                // again from byteData or shortPool.
                if (count == -1) {
                    int i6 = decodeCounter + 7;
                    decodeAltCounter = i6 % 128;
                    encoded = 1;
                } else {
                    encoded = 0;
                }
                if (encoded != 0) {
                    // Each byte is sent through a one-argument reflective method into a new array,
                    // so byteData itself is left unchanged.
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int i6 = 0; i6 < length; i6++) {
                            byte b1 = bytes[i6];
                            byte value;
                            try {
                                Object[] args = {(int) b1};
                                Object obj2 = MethodLookup.cachedMethod(1027704143);
                                if (obj2 == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    obj2 = MethodLookup.resolveMethod((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 343, Color.red(0) + 6, (char) TextUtils.getTrimmedLength(""), -2094145327, false, "", new Class[]{int.class});
                                }
                                value = (Byte) ((Method) obj2).invoke(null, args);
                            } catch (Throwable th2) {
                                th = th2;
                                break failed;
                            }
                            decoded[i6] = value;
                        }
                        bytes = decoded;
                    }
                    // When a byte array is present, count is one pool byte plus the masked
                    // baseSeed, cut to a byte. Otherwise it comes from shortPool, at i2 plus the
                    // masked offsetSeed.
                    if (bytes != null) {
                        byte[] data = byteData;
                        int offset = offsetSeed;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = i2;
                            Object obj3 = MethodLookup.cachedMethod(-1536757839);
                            if (obj3 == null) {
                                int resolveSizeAndState = 184 - View.resolveSizeAndState(0, 0, 0);
                                int i8 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                char c = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 + 1);
                                obj3 = MethodLookup.resolveMethod(resolveSizeAndState, i8, c, 436898351, false, decodeName(b1, b2, (byte) (b2 - 1)), new Class[]{int.class, int.class});
                            }
                            index = (Integer) ((Method) obj3).invoke(null, args);
                        } catch (Throwable th3) {
                            th = th3;
                            break failed;
                        }
                        count = (byte) ((byte) (int) (data[index] ^ 0x2b0eaabdaf2d6d33L) + (int) (baseSeed ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        count = (short) ((short) (int) (shortPool[i2 + (int) (offsetSeed ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L) + (int) (baseSeed ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A count of zero or less skips the loop, so objArr[0] gets an empty string.
                if (count > 0) {
                    // Reading starts at this position and moves downward one slot per character;
                    // the encoded path starts one slot higher.
                    int i6 = i2 + count - 2 + (int) (offsetSeed ^ 0x2b0eaabdaf2d6d33L);
                    int i7;
                    if (encoded != 0) {
                        i7 = 1;
                    } else {
                        int i8 = decodeAltCounter + 19;
                        decodeCounter = i8 % 128;
                        i7 = 0;
                    }
                    positionHolder.position = i6 + i7;
                    int boundary = boundarySeed;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = boundary;
                        args[1] = i3;
                        args[0] = positionHolder;
                        // The reflective call gets the holder, i3, the boundary and the builder.
                        // The builder it returns has positionHolder.currentChar appended, and that
                        // becomes the first character and the base for the next one.
                        Object obj4 = MethodLookup.cachedMethod(1851659315);
                        if (obj4 == null) {
                            int i8 = (byte) KeyEvent.getModifierMetaStateMask() + 143;
                            int i9 = Gravity.getAbsoluteGravity(0, 0) + 6;
                            char c = (char) (28755 - KeyEvent.normalizeMetaState(0));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            obj4 = MethodLookup.resolveMethod(i8, i9, c, -802000467, false, decodeName(b1, b2, (byte) b2), new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) obj4).invoke(null, args);
                    } catch (Throwable th4) {
                        th = th4;
                        break failed;
                    }
                    ((StringBuilder) result).append(positionHolder.currentChar);
                    positionHolder.previousChar = positionHolder.currentChar;
                    // This masked copy of byteData only decides whether the loop below reads
                    // byteData or shortPool.
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int i8 = 0; i8 < length; i8++) {
                            decoded[i8] = (byte) (int) (bytes[i8] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int i9 = decodeAltCounter + 3;
                        decodeCounter = i9 % 128;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // The index starts at 1 because one character was already appended, so the
                    // loop adds count - 1 more. For count 3 it runs for index 1 and 2, giving 3
                    // characters in all.
                    positionHolder.index = 1;
                    while (positionHolder.index < count) {
                        int i9 = decodeCounter + 53;
                        decodeAltCounter = i9 % 128;
                        byte b1;
                        short s1;
                        if (i9 % 2 == 0) {
                            int i10 = 64 / 0;
                            // Each character is the previous one plus ((pool value + s) XOR b),
                            // cut to a char. For example, previous 65, pool value 5, s 0 and b 24
                            // give 5 ^ 24 = 29, so the next character is 94.
                            if (useBytes == 0) {
                                s1 = (short) (int) (shortPool[positionHolder.position--] ^ 0x2b0eaabdaf2d6d33L);
                                positionHolder.currentChar = (char) (positionHolder.previousChar + ((short) (s1 + s) ^ b));
                            } else {
                                b1 = (byte) (int) (byteData[positionHolder.position--] ^ 0x2b0eaabdaf2d6d33L);
                                positionHolder.currentChar = (char) (positionHolder.previousChar + ((byte) (b1 + s) ^ b));
                            }
                        } else if (useBytes == 0) {
                            s1 = (short) (int) (shortPool[positionHolder.position--] ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.currentChar = (char) (positionHolder.previousChar + ((short) (s1 + s) ^ b));
                        } else {
                            b1 = (byte) (int) (byteData[positionHolder.position--] ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.currentChar = (char) (positionHolder.previousChar + ((byte) (b1 + s) ^ b));
                        }
                        sb.append(positionHolder.currentChar);
                        positionHolder.previousChar = positionHolder.currentChar;
                        positionHolder.index++;
                    }
                }
                // The result goes back through the caller's array because the method returns void.
                objArr[0] = sb.toString();
                return;
            }
            // Unwrap reflection failures before rethrowing.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable th5) {
            throw rethrow(th5);
        }
    }

    // Decodes a reflective method name from the string pool.
    private static String decodeName(short s, byte b, byte b2) {
        // The output array has length 1 - 4*s. Every caller here passes s = 0, so one byte is
        // written and the loop returns on its first pass, before it reads stringPool.
        int i = 110 - b * 2;
        int i2 = 3 - b2 * 2;
        byte[] bArr = stringPool;
        int i3 = s * 4;
        byte[] bArr2 = new byte[1 - i3];
        int i4 = 0 - i3;
        int i5;
        if (bArr == null) {
            i = i4 + i2;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            bArr2[i5] = (byte) i;
            i2++;
            if (i5 == i4) {
                // This constructor uses 0 as the high byte of each char, so each byte maps to one
                // char.
                return new String(bArr2, 0);
            }
            i5++;
            i += bArr[i2];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to the type variable is erased and never checked, so any throwable passes
        // through without being declared. The RuntimeException return type lets callers write
        // "throw rethrow(...)".
        throw (T) th;
    }
}
