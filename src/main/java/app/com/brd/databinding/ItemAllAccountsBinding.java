/*
 * Binds the views of the item_all_accounts layout to typed fields. inflate loads the layout, bind
 * looks up each required child by id and builds the instance, and getRoot returns the root
 * ConstraintLayout. When a required child is absent, bind builds its exception message through
 * decodeInto. decodeInto maps characters from the shared encodedChars table through methods
 * obtained from MethodLookup, then may rotate, reverse and shift them. The public methods also
 * advance the static frameCounter/frameIndex pair and branch on its parity, and decodeInto does
 * the same with decodeCounter/decodeIndex.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class ItemAllAccountsBinding implements ViewBinding {
    /**
     * Byte table that decode walks: after the first output byte, each further byte is the running
     * value plus the next entry of this array.
     */
    private static final byte[] EMPTY_BYTES = {};

    private static final int NAME_SEED = 62;

    /**
     * Each public view field is set only by the private constructor, which bind calls once every
     * child lookup has succeeded, so all of them are non-null on any instance it returns.
     */
    @NonNull
    public final MaterialCardView cvAccount;

    @NonNull
    public final ImageView cvAmountCardShadow;

    @NonNull
    public final ImageView icon;

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot hands it back unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAccountNumber;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCCY;

    @NonNull
    public final TextView tvName;

    /**
     * frameCounter and frameIndex are written in alternation, each as the other plus a constant
     * modulo 128, so they stay in 0..127 while non-negative; for example, frameCounter 0 gives
     * frameIndex 49 in getRoot's first step.
     */
    private static int frameCounter = 0;

    private static int frameIndex = 1;

    /**
     * Counter pair touched only inside decodeInto, updated the same way as frameCounter/frameIndex
     * and likewise shared by every call.
     */
    private static int decodeCounter = 0;

    private static int decodeIndex = 1;

    /**
     * Source table that decodeInto first maps character by character and then slices with the
     * start and length taken from its int array.
     */
    private static char[] encodedChars = new char[]{};

    /**
     * Private, so bind is the only way to build an instance, and it passes views it has already
     * checked for null.
     */
    private ItemAllAccountsBinding(@NonNull ConstraintLayout rootView, @NonNull
            MaterialCardView cvAccount, @NonNull ImageView cvAmountCardShadow, @NonNull
            ImageView icon, @NonNull TextView tvAccountNumber, @NonNull TextView tvAmount, @NonNull
            TextView tvCCY, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cvAccount = cvAccount;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.icon = icon;
        this.tvAccountNumber = tvAccountNumber;
        this.tvAmount = tvAmount;
        this.tvCCY = tvCCY;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The parity of the second computed value picks the path; with frameCounter 0, i5 is 111,
        // which is odd, so execution goes on to read rootView.
        int i2 = frameCounter + 49;
        frameIndex = i2 % 128;
        int i5 = frameCounter + 111;
        frameIndex = i5 % 128;
        if (i5 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        // With frameCounter 0, i4 is 47, which is odd, so the stored root is returned.
        int i4 = frameCounter + 47;
        frameIndex = i4 % 128;
        if (i4 % 2 != 0) {
            return constraintLayout;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    
    /**
     * The attach flag comes from the parity of frameIndex + 61 and the parent is always null; with
     * frameIndex 1, i2 is 62, so z is false and nothing is attached.
     */
    public static ItemAllAccountsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int i2 = frameIndex + 61;
        frameCounter = i2 % 128;
        boolean z = i2 % 2 != 0;
        return inflate(layoutInflater, null, z);
    }

    
    public static ItemAllAccountsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            ViewGroup viewGroup, boolean z) {
        // Both branches do the same work. inflate is called with attachToRoot false, so it returns
        // the layout's own root rather than the parent, and the view is added by hand only when z
        // is set. bind relies on getting that root.
        int i2 = frameIndex + 1;
        frameCounter = i2 % 128;
        View inflate;
        if (i2 % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.item_all_accounts, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.item_all_accounts, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
        }
        // bind throws if a required child is missing, so the counter update after it runs only on
        // success.
        ItemAllAccountsBinding bind = bind(inflate);
        int i3 = frameCounter + 33;
        frameIndex = i3 % 128;
        return bind;
    }

    
    /**
     * Looks the children up in a fixed order. Before each lookup, i5 is set to the id being
     * checked, so when one comes back null, i5 still names the first missing view.
     */
    public static ItemAllAccountsBinding bind(@NonNull View view) {
        int i3 = frameCounter + 87;
        frameIndex = i3 % 128;
        int i5 = R.id.cvAccount;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvAccount);
        // Every failed null check leaves this labelled block, either with an explicit break or by
        // falling out of its if chain, and ends at the failure code below it with i5 set.
        missingView: {
            if (materialCardView != null) {
                i5 = R.id.cvAmountCardShadow;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.cvAmountCardShadow);
                if (imageView2 != null) {
                    int i6 = frameCounter + 65;
                    frameIndex = i6 % 128;
                    ImageView imageView;
                    // Both parity branches look up R.id.icon and record that id in i5 if it is
                    // missing.
                    if (i6 % 2 == 0) {
                        imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                        int i = 84 / 0;
                        if (imageView == null) {
                            i5 = R.id.icon;
                            break missingView;
                        }
                    } else {
                        imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                        if (imageView == null) {
                            i5 = R.id.icon;
                            break missingView;
                        }
                    }
                    int i7 = frameIndex + 91;
                    frameCounter = i7 % 128;
                    i5 = R.id.tvAccountNumber;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccountNumber);
                    if (textView != null) {
                        i5 = R.id.tvAmount;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAmount);
                        if (textView2 != null) {
                            i5 = R.id.tvCCY;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvCCY);
                            if (textView3 != null) {
                                int i9 = frameIndex + 15;
                                frameCounter = i9 % 128;
                                i5 = R.id.tvName;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                                if (textView4 != null) {
                                    // Casts the passed view to ConstraintLayout, so the view given
                                    // to bind must be the layout's root rather than a child or a
                                    // wrapper.
                                    return new ItemAllAccountsBinding((ConstraintLayout) view, materialCardView, imageView2, imageView, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the fully qualified "package:type/entry" form of the id that
        // failed.
        String resourceName = view.getResources().getResourceName(i5);
        int[] iArr = {};
        byte[] bArr = {};
        Object[] objArr = new Object[1];
        // decodeInto stores its result in objArr[0], and the exception message is that interned
        // prefix followed by the resource name.
        decodeInto(iArr, bArr, true, objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes a string from the shared character table and stores it in objArr[0].
    private static void decodeInto(int[] iArr, byte[] bArr, boolean z, Object[] objArr) {
        try {
            IntHolder2 holder = new IntHolder2();
            // The int array is read positionally: start index into the mapped table, number of
            // characters, shift subtracted at the end, and rotation amount.
            int start = iArr[0];
            int length = iArr[1];
            int shift = iArr[2];
            int rotation = iArr[3];
            char[] cArr = encodedChars;
            Throwable error;
            decoding: {
                // First pass: every character of encodedChars goes through a method cached under a
                // fixed key. When getCached yields null, one is obtained from
                // MethodLookup.resolve.
                if (cArr != null) {
                    int count = cArr.length;
                    char[] cArr2 = new char[count];
                    for (int i5 = 0; i5 < count; i5++) {
                        char c = cArr[i5];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodLookup.getCached(848394456);
                            if (method == null) {
                                int i6 = Color.rgb(0, 0, 0) + 16777294;
                                int i7 = (KeyEvent.getMaxKeyCode() >> 16) + 6;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char c1 = (char) (10756 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 2);
                                method = MethodLookup.resolve(i6, i7, c1, -1929568954, false, decode(b, b1, (byte) (b1 - 3)),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Any failure is kept in error, and the labelled block is left so the
                            // code after it can rethrow.
                            error = th;
                            break decoding;
                        }
                        cArr2[i5] = charValue;
                    }
                    cArr = cArr2;
                }
                // Takes length characters starting at start from the mapped table, so start +
                // length must not exceed the table size.
                char[] cArr3 = new char[length];
                System.arraycopy(cArr, start, cArr3, 0, length);
                // Per-position pass: a flag of 1 in bArr selects one two-argument method, and any
                // other value selects another. Each method receives the current character and the
                // previously produced one.
                if (bArr != null) {
                    char[] cArr4 = new char[length];
                    holder.position = 0;
                    char c = '\0';
                    while (holder.position < length) {
                        if (bArr[holder.position] == 1) {
                            int i5 = decodeCounter + 119;
                            decodeIndex = i5 % 128;
                            if (i5 % 2 == 0) {
                                int index = holder.position;
                                char c1 = cArr3[holder.position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) c;
                                    args[0] = (int) c1;
                                    Object method = MethodLookup.getCached(-712647920);
                                    if (method == null) {
                                        int i6 = View.MeasureSpec.getMode(0) + 484;
                                        int i7 = View.resolveSizeAndState(0, 0, 0) + 6;
                                        char c2 = (char) (-16743704 - Color.rgb(0, 0, 0));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        method = MethodLookup.resolve(i6, i7, c2, 1810480782, false,
                                                decode(b, b1, (byte) (b1 - 1)), new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    error = th;
                                    break decoding;
                                }
                                cArr4[index] = charValue;
                                int i6 = 18 / 0;
                            } else {
                                int index = holder.position;
                                char c1 = cArr3[holder.position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) c;
                                    args[0] = (int) c1;
                                    Object method = MethodLookup.getCached(-712647920);
                                    if (method == null) {
                                        int i6 = Color.blue(0) + 484;
                                        int i7 = View.getDefaultSize(0, 0) + 6;
                                        char c2 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 33512);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        method = MethodLookup.resolve(i6, i7, c2, 1810480782, false,
                                                decode(b, b1, (byte) (b1 - 1)), new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    error = th;
                                    break decoding;
                                }
                                cArr4[index] = charValue;
                            }
                        } else {
                            int index = holder.position;
                            char c1 = cArr3[holder.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                Object method = MethodLookup.getCached(2099920266);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = MethodLookup.resolve((zoomControlsTimeout < 0L ? -1
                                            : zoomControlsTimeout == 0L ? 0 : 1) + 71,
                                            7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 18002), -1018800108, false,
                                            "", new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break decoding;
                            }
                            cArr4[index] = charValue;
                        }
                        // c carries the character just produced into the next step, so each output
                        // depends on the one before it; the first step uses '\0'.
                        c = cArr4[holder.position];
                        try {
                            // holder is passed twice to a resolved method, and nothing else in
                            // this loop changes holder.position, so that call is what moves the
                            // loop forward.
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.getCached(541561906);
                            if (method == null) {
                                int i5 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 460;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int i6 = 6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                char c1 = (char) (View.MeasureSpec.getSize(0) + 54379);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                method = MethodLookup.resolve(i5, i6, c1, -1641287252, false, decode(b, b1, (byte) -b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decoding;
                        }
                    }
                    cArr3 = cArr4;
                }
                // Rotates left by rotation positions. For example, "abcde" with rotation 2 gives
                // i12 = 3: "ab" moves to positions 3 and 4 and "cde" to positions 0 to 2, giving
                // "cdeab". rotation must not exceed length.
                if (rotation > 0) {
                    char[] cArr5 = new char[length];
                    System.arraycopy(cArr3, 0, cArr5, 0, length);
                    int i12 = length - rotation;
                    System.arraycopy(cArr5, 0, cArr3, i12, rotation);
                    System.arraycopy(cArr5, rotation, cArr3, 0, i12);
                }
                // Reverses the characters when z is set; for example, "cdeab" becomes "baedc".
                // bind always passes true.
                if (z) {
                    int i5 = decodeIndex + 35;
                    decodeCounter = i5 % 128;
                    char[] cArr7 = new char[length];
                    holder.position = 0;
                    while (holder.position < length) {
                        int i7 = decodeIndex + 113;
                        decodeCounter = i7 % 128;
                        cArr7[holder.position] = cArr3[length - holder.position - 1];
                        holder.position++;
                    }
                    cArr3 = cArr7;
                }
                // Subtracts the shift, read again from iArr[2], from each character; with a shift
                // of 3, 'd' (100) becomes 'a' (97).
                if (shift > 0) {
                    holder.position = 0;
                    while (holder.position < length) {
                        cArr3[holder.position] = (char) (cArr3[holder.position] - iArr[2]);
                        holder.position++;
                    }
                }
                objArr[0] = new String(cArr3);
                return;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so the cause is thrown when one exists, and the original throwable otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            // Every throwable, checked ones included, leaves decodeInto unchanged through
            // sneakyThrow, without being wrapped or declared.
            throw sneakyThrow(th);
        }
    }
    
    private static String decode(int i, short s, byte b) {
        // The first output byte is s * 2 + 102. Each later byte adds bArr at an index that starts
        // at b + 5 and rises by one per byte.
        int i6 = s * 2 + 102;
        int i5 = b + 4;
        byte[] bArr = EMPTY_BYTES;
        // The output length is 1 - 4 * i. When i is 0 the loop returns after writing the first
        // byte and never reads bArr.
        int i7 = 1 - i * 4;
        byte[] bArr2 = new byte[i7];
        int i8;
        // Both branches start writing at index 0; only the null-table branch also adds i5 to the
        // first byte.
        if (bArr == null) {
            i6 += i5;
            i8 = 0;
        } else {
            i8 = 0;
        }
        while (true) {
            i5++;
            int i9 = i8 + 1;
            bArr2[i8] = (byte) i6;
            if (i9 == i7) {
                // This String constructor uses each byte, with a high byte of 0, as one character,
                // so values above 127 map to chars 128 to 255 rather than being decoded as UTF-8.
                return new String(bArr2, 0);
            }
            i6 += bArr[i5];
            i8 = i9;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable object is thrown. The
        // RuntimeException return type lets callers write throw sneakyThrow(th) so the compiler
        // sees the method ends there.
        throw (T) thrown;
    }
}
