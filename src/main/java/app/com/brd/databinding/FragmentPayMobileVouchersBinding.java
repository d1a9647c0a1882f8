/*
 * Gives typed access to the views of the fragment_pay_mobile_vouchers layout: inflate() inflates
 * the layout, bind() finds each required child by id, and the private constructor stores them in
 * public final fields. The pay_from and select_account_layout children are wrapped in their own
 * binding classes, so their inner views are reached through those objects. If a required child is
 * missing, bind() builds a message prefix with decode(), adds the missing id's resource name, and
 * throws NullPointerException. decode() turns pairs of characters into new ones by looking them up
 * in a character grid, then XORs every output char. Methods it finds by reflection map the grid's
 * characters and give it its width. Two pairs of static counters, updated modulo 128, are shared
 * by every instance and thread without synchronization.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView28r;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import reflect.Reflector;

public final class FragmentPayMobileVouchersBinding implements ViewBinding {
    /**
     * Delta table read by buildName(): each byte after the first in a built name is the previous
     * value plus the next entry here, starting at index b2*3+4.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_OFFSET = 199;
    /**
     * Counters stepped inside decode(); each assignment takes a value modulo 128, so while they
     * start non-negative they stay in 0..127.
     */
    private static int decodeIndex = 0;
    private static int decodeSeed = 1;
    /**
     * Counters stepped by the binding methods, also kept in 0..127 by the modulo 128 on each
     * assignment.
     */
    private static int bindIndex = 0;
    private static int bindSeed = 1;
    /**
     * Source for decode()'s character grid: each entry is passed through a reflectively resolved
     * char mapper before decode() reads it by grid index.
     */
    private static char[] keyTable = new char[0];
    /**
     * Passed through the same mapper as keyTable. The mapped value is the grid's row width, so
     * cell (row, col) is at index row*width+col.
     */
    private static char tableWidth = '\u0cf3';
    /**
     * One field per required child view, each set once in the constructor and never null once
     * bind() returns.
     */
    public final CardView28r cardView;
    public final Group group;
    public final ImageView imgLogo;
    public final LayoutTextPayFromBinding payFrom;
    public final ConstraintLayout primaryLayout;
    public final RecyclerView recyclerview;
    /**
     * The inflated layout's root, cast to ConstraintLayout in bind(). getRoot() and
     * getRootLayout() hand it back.
     */
    private final ConstraintLayout rootView;
    public final ScrollView scrollView;
    public final LayoutAccountSelectionNewBinding selectAccountLayout;
    public final TextView selectVoucher;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Updates the shared counters, then gets the root through getRootLayout() instead of
        // reading rootView directly.
        int i2 = bindSeed + 97;
        bindIndex = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout rootLayout = getRootLayout();
        if (i3 != 0) {
            throw null;
        }
        return rootLayout;
    }

    /**
     * Only bind() calls this, after it has checked that every argument is non-null.
     */
    private FragmentPayMobileVouchersBinding(ConstraintLayout constraintLayout, CardView28r cardView28r, Group group, ImageView imageView, LayoutTextPayFromBinding layoutTextPayFromBinding, ConstraintLayout constraintLayout2, RecyclerView recyclerView, ScrollView scrollView, LayoutAccountSelectionNewBinding layoutAccountSelectionNewBinding, TextView textView) {
        this.rootView = constraintLayout;
        this.cardView = cardView28r;
        this.group = group;
        this.imgLogo = imageView;
        this.payFrom = layoutTextPayFromBinding;
        this.primaryLayout = constraintLayout2;
        this.recyclerview = recyclerView;
        this.scrollView = scrollView;
        this.selectAccountLayout = layoutAccountSelectionNewBinding;
        this.selectVoucher = textView;
    }

    public final ConstraintLayout getRootLayout() {
        // The counter updates here change only static state. The method's result is always the
        // stored rootView.
        int i2 = bindSeed + 81;
        int i3 = i2 % 128;
        bindIndex = i3;
        ConstraintLayout constraintLayout = this.rootView;
        int i5 = i3 + 17;
        bindSeed = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 64 / 0;
        }
        return constraintLayout;
    }

    /**
     * Same as inflate(inflater, null, false): the view is not attached to any parent.
     */
    public static FragmentPayMobileVouchersBinding inflate(LayoutInflater layoutInflater) {
        int i2 = bindSeed + 31;
        bindIndex = i2 % 128;
        FragmentPayMobileVouchersBinding binding = inflate(layoutInflater, null, false);
        bindSeed = (bindIndex + 1) % 128;
        return binding;
    }

    /**
     * The view is inflated with attachToParent false and added by hand only when z is true. A null
     * viewGroup with z true therefore fails at addView. bind() runs on the result either way.
     */
    public static FragmentPayMobileVouchersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_pay_mobile_vouchers, viewGroup, false);
        if (z) {
            bindSeed = (bindIndex + 53) % 128;
            viewGroup.addView(viewInflate);
            bindSeed = (bindIndex + 25) % 128;
        }
        return bind(viewInflate);
    }

    /**
     * Each lookup sets i2 to the id it is about to search for before searching. When a lookup
     * returns null, control falls out of the nested ifs, and i2 then holds the id of the first
     * missing child, which the error message names. The ids are checked in this order: cardView,
     * group, img_logo, pay_from, primary_layout, recyclerview, scrollView, select_account_layout,
     * select_voucher.
     */
    public static FragmentPayMobileVouchersBinding bind(View view) {
        int i2 = R.id.cardView;
        CardView28r cardView28r = (CardView28r) ViewBindings.findChildViewById(view, R.id.cardView);
        if (cardView28r != null) {
            i2 = R.id.group;
            Group group = (Group) ViewBindings.findChildViewById(view, R.id.group);
            if (group != null) {
                i2 = R.id.img_logo;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_logo);
                if (imageView != null) {
                    bindIndex = (bindSeed + 59) % 128;
                    i2 = R.id.pay_from;
                    // pay_from is fetched as a plain View and wrapped by
                    // LayoutTextPayFromBinding.bind(), so a missing view is caught here before the
                    // nested binding looks inside it.
                    View payFromView = ViewBindings.findChildViewById(view, R.id.pay_from);
                    if (payFromView != null) {
                        LayoutTextPayFromBinding payFromBinding = LayoutTextPayFromBinding.bind(payFromView);
                        i2 = R.id.primary_layout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.primary_layout);
                        if (constraintLayout != null) {
                            bindIndex = (bindSeed + 39) % 128;
                            i2 = R.id.recyclerview;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
                            if (recyclerView != null) {
                                i2 = R.id.scrollView;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                if (scrollView != null) {
                                    i2 = R.id.select_account_layout;
                                    // Handled like pay_from: the included layout is found as a
                                    // View, then wrapped by
                                    // LayoutAccountSelectionNewBinding.bind().
                                    View selectAccountView = ViewBindings.findChildViewById(view, R.id.select_account_layout);
                                    if (selectAccountView != null) {
                                        bindSeed = (bindIndex + 1) % 128;
                                        LayoutAccountSelectionNewBinding selectAccountBinding = LayoutAccountSelectionNewBinding.bind(selectAccountView);
                                        i2 = R.id.select_voucher;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.select_voucher);
                                        if (textView != null) {
                                            // The root view passed to bind() must be a
                                            // ConstraintLayout, or this cast throws
                                            // ClassCastException.
                                            return new FragmentPayMobileVouchersBinding((ConstraintLayout) view, cardView28r, group, imageView, payFromBinding, constraintLayout, recyclerView, scrollView, selectAccountBinding, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. i2 holds the resource id of the child that
        // was not found.
        String resourceName = view.getResources().getResourceName(i2);
        char[] cArr = {};
        // decode() takes its output length and subtraction key from these platform calls and
        // writes its result into objArr[0].
        int i3 = 30 - TextUtils.indexOf("", '0', 0);
        byte b = (byte) (132 - AndroidCharacter.getMirror('0'));
        Object[] objArr = new Object[1];
        decode(cArr, i3, b, objArr);
        // The decoded prefix is interned, the resource name is appended, and the result becomes
        // the NullPointerException message.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes an encoded character array through the key table and reflectively resolved helpers.
    private static void decode(char[] cs, int i, byte b, Object[] os) {
        // Failures from any reflective step are stored in th and leave the labeled block. After
        // the block, the cause of th, if any, is thrown instead of the wrapper. The outer catch
        // passes everything through rethrow(), so checked throwables also escape without being
        // declared.
        try {
            Reflector reflector = new Reflector();
            char[] table = keyTable;
            Throwable th;
            decoding: {
                // Builds a mapped copy of keyTable: each char goes through the mapper method
                // looked up in MethodLookup's cache under id 1367257159. Both branches below
                // perform the same mapping.
                if (table != null) {
                    int length = table.length;
                    char[] cs2 = new char[length];
                    int i2 = 0;
                    while (i2 < length) {
                        int i3 = decodeIndex + 21;
                        decodeSeed = i3 % 128;
                        if (i3 % 2 == 0) {
                            char c = table[i2];
                            char charValue;
                            try {
                                Object[] os1 = {(int) c};
                                Object method = MethodLookup.getCached(1367257159);
                                // On a cache miss the method is resolved again. The numeric
                                // arguments are recomputed from platform calls, and the name comes
                                // from buildName().
                                if (method == null) {
                                    int i4 = 320 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int i5 = 6 - TextUtils.getCapsMode("", 0, 0);
                                    char c1 = (char) (3213 - View.MeasureSpec.getMode(0));
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    method = MethodLookup.resolve(i4, i5, c1, -283978279, false,
                                            buildName(b1, b2, (byte) (b2 + 1)), new Class[]{int.class});
                                }
                                // The mapper takes an int code and returns a Character, which is
                                // unboxed into the new table.
                                charValue = (Character) ((Method) method).invoke(null, os1);
                            } catch (Throwable th1) {
                                th = th1;
                                break decoding;
                            }
                            cs2[i2] = charValue;
                            continue;
                        }
                        char c = table[i2];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            Object method = MethodLookup.getCached(1367257159);
                            if (method == null) {
                                int i4 = 320 - View.resolveSizeAndState(0, 0, 0);
                                int i5 = Drawable.resolveOpacity(0, 0) + 6;
                                char c1 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 3213);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                method = MethodLookup.resolve(i4, i5, c1, -283978279, false,
                                        buildName(b1, b2, (byte) (b2 + 1)), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, os1);
                        } catch (Throwable th1) {
                            th = th1;
                            break decoding;
                        }
                        cs2[i2] = charValue;
                        i2++;
                    }
                    // From here on, grid indexes refer to the mapped copy, not to keyTable itself.
                    table = cs2;
                }
                // tableWidth goes through the same mapper. The result, charValue, is the grid
                // width used in every row*width+col index and in the column wrap below.
                char c = tableWidth;
                char charValue;
                try {
                    Object[] os1 = {(int) c};
                    Object method = MethodLookup.getCached(1367257159);
                    if (method == null) {
                        int i2 = AndroidCharacter.getMirror('0') + 272;
                        float maxVolume = AudioTrack.getMaxVolume();
                        int i3 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char c1 = (char) (3214
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        method = MethodLookup.resolve(i2, i3, c1, -283978279, false,
                                buildName(b1, b2, (byte) (b2 + 1)), new Class[]{int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, os1);
                } catch (Throwable th1) {
                    th = th1;
                    break decoding;
                }
                // The output has length i, so cs must hold at least i chars.
                char[] cs2 = new char[i];
                int i2;
                // With an odd length, the last char is decoded alone by subtracting b, and pairing
                // stops before it. For example, i = 7 gives cs2[6] = cs[6] - b and pairs at 0-1,
                // 2-3 and 4-5.
                if (i % 2 != 0) {
                    i2 = i - 1;
                    cs2[i2] = (char) (cs[i2] - b);
                } else {
                    i2 = i;
                }
                if (i2 > 1) {
                    reflector.position = 0;
                    while (reflector.position < i2) {
                        reflector.firstChar = cs[reflector.position];
                        reflector.secondChar = cs[reflector.position + 1];
                        // A pair of identical chars skips the grid: each char is reduced by b.
                        if (reflector.firstChar == reflector.secondChar) {
                            int i3 = decodeIndex + 93;
                            decodeSeed = i3 % 128;
                            cs2[reflector.position] = (char) (reflector.firstChar - b);
                            cs2[reflector.position + 1] = (char) (reflector.secondChar - b);
                        } else {
                            int intValue;
                            try {
                                Object[] os1 = new Object[13];
                                os1[12] = reflector;
                                os1[11] = (int) charValue;
                                os1[10] = reflector;
                                os1[9] = reflector;
                                os1[8] = (int) charValue;
                                os1[7] = reflector;
                                os1[6] = reflector;
                                os1[5] = (int) charValue;
                                os1[4] = reflector;
                                os1[3] = reflector;
                                os1[2] = (int) charValue;
                                os1[1] = reflector;
                                os1[0] = reflector;
                                // Different chars go to a helper, cached under id -171403031, that
                                // receives the shared Reflector and the width. Its int result is
                                // compared with secondColumn to pick one of three cases. Unlike
                                // the other calls, a failure here rethrows the cause at once.
                                Object method = MethodLookup.getCached(-171403031);
                                if (method == null) {
                                    int i3 = 112 - Color.argb(0, 0, 0, 0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    int i4 = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    char c1 = (char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    method = MethodLookup.resolve(i3, i4, c1, 1269103991, false,
                                            buildName(b1, b2, (byte) (b2 + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, os1);
                            } catch (Throwable th1) {
                                Throwable cause = th1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th1;
                            }
                            // First case: the helper's result equals secondColumn. A second
                            // helper, cached under id -269196218, supplies the first output's grid
                            // index. The second output is read at (secondRow, secondColumn).
                            if (intValue == reflector.secondColumn) {
                                int intValue1;
                                try {
                                    Object[] os1 = new Object[11];
                                    os1[10] = reflector;
                                    os1[9] = (int) charValue;
                                    os1[8] = reflector;
                                    os1[7] = (int) charValue;
                                    os1[6] = (int) charValue;
                                    os1[5] = reflector;
                                    os1[4] = reflector;
                                    os1[3] = (int) charValue;
                                    os1[2] = (int) charValue;
                                    os1[1] = reflector;
                                    os1[0] = reflector;
                                    Object method = MethodLookup.getCached(-269196218);
                                    if (method == null) {
                                        int i3 = 302 - View.getDefaultSize(0, 0);
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        int i4 = 7
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        char c1 = (char) ((globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) + 17105);
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        method = MethodLookup.resolve(i3, i4, c1, 1368916440, false,
                                                buildName(b1, b2, (byte) b2),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, os1);
                                } catch (Throwable th1) {
                                    th = th1;
                                    break decoding;
                                }
                                // For example, with width 5, secondRow 2 and secondColumn 3, the
                                // second char comes from table[13].
                                int i3 = reflector.secondRow * charValue + reflector.secondColumn;
                                cs2[reflector.position] = table[intValue1];
                                cs2[reflector.position + 1] = table[i3];
                            } else if (reflector.firstRow == reflector.secondRow) {
                                int i3 = decodeSeed + 31;
                                decodeIndex = i3 % 128;
                                // Adding width - 1 before the modulo keeps the result
                                // non-negative. With width 5, column 0 becomes 4 and column 3
                                // becomes 2. A width of 0 would make the modulo throw
                                // ArithmeticException.
                                reflector.firstColumn = (reflector.firstColumn + charValue - 1) % charValue;
                                reflector.secondColumn = (reflector.secondColumn + charValue - 1) % charValue;
                                int i5 = reflector.firstRow * charValue + reflector.firstColumn;
                                int i6 = reflector.secondRow * charValue + reflector.secondColumn;
                                cs2[reflector.position] = table[i5];
                                cs2[reflector.position + 1] = table[i6];
                            } else {
                                int i3 = reflector.firstRow * charValue + reflector.secondColumn;
                                int i4 = reflector.secondRow * charValue + reflector.firstColumn;
                                cs2[reflector.position] = table[i3];
                                cs2[reflector.position + 1] = table[i4];
                            }
                        }
                        // Pairs do not overlap, so the position moves forward by two.
                        reflector.position += 2;
                    }
                }
                // All i output chars are XORed with the fixed mask, including the odd tail char
                // and the chars from equal pairs.
                for (int i3 = 0; i3 < i; i3++) {
                    int i4 = decodeSeed + 125;
                    decodeIndex = i4 % 128;
                    cs2[i3] ^= 0x359a;
                }
                // The result is returned through the one-element array os rather than as a return
                // value.
                os[0] = new String(cs2);
                return;
            }
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string of length b3*2+1. The first byte is 120 - i, and each later byte is a
     * running sum that adds NAME_BYTES entries from index b2*3+4 onward. For example, b2 = 1, b3 =
     * 2 and i = 10 give five bytes: the first is 110, and the next four add entries 7 through 10.
     */
    private static String buildName(byte b2, byte b3, short i) {
        byte[] bArr = NAME_BYTES;
        int i2 = (b3 * 2) + 1;
        int i3 = (b2 * 3) + 4;
        int i4 = 120 - i;
        byte[] bArr2 = new byte[i2];
        int i5 = 0;
        if (bArr == null) {
            int i6 = i3;
            i3++;
            i4 = i5 + i2 + i6;
            i5 = 0;
        }
        // The loop ends once i2 bytes are written, so it reads i2 - 1 table entries. NAME_BYTES
        // must hold at least b2*3+4 + b3*2 entries.
        while (true) {
            int i7 = i5 + 1;
            bArr2[i5] = (byte) i4;
            if (i7 != i2) {
                i4 += bArr[i3];
                i3++;
                i5 = i7;
            } else {
                // The hibyte constructor gives each char the byte's value read as unsigned, with a
                // high byte of 0.
                return new String(bArr2, 0);
            }
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, leaves this method
     * unchanged. Its RuntimeException return type lets callers write throw rethrow(x).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
