/*
 * Binds the views of the R.layout.fragment_my_payees layout. inflate creates the view tree and
 * bind checks that each required child exists, then builds an instance that holds them. When a
 * child is absent, bind throws a NullPointerException whose message is text built by decode
 * followed by the resource name of the missing id. decode builds that text one character at a time
 * from the static tables, using methods obtained through MethodLookup for the length, start index
 * and first character; buildName supplies the name strings passed to that lookup. The static
 * counters flowIn, flowOut, decodeFlowIn and decodeFlowOut are shared by every method and are
 * reduced % 128 on each update, so they stay in 0..127.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.payanyone.R;
import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Implements ViewBinding so callers reach the inflated root through getRoot; the constructor is
 * private, so instances come only from bind.
 */
public final class FragmentMyPayeesBinding implements ViewBinding {
    /**
     * Character table decode reads when encodedBytes is null, walking it from a computed start
     * index towards lower indices.
     */
    private static short[] encodedShorts;
    /**
     * Deltas buildName adds to its running byte value; the shown callers pass 0 as its first
     * argument, so the loop returns before reading any entry.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 164;
    /**
     * decode's own counters, rewritten inside decode and kept in 0..127 by % 128.
     */
    private static int decodeFlowIn = 0;
    private static int decodeFlowOut = 1;
    /**
     * Counters rewritten by getRoot, getRootLayout, inflate and bind, each new value taken % 128.
     */
    private static int flowIn = 0;
    private static int flowOut = 1;
    /**
     * Passed with i2 to the looked-up index method and also XORed with the long constant when
     * decode computes table positions.
     */
    private static int offsetKey = 1587459263;
    /**
     * Passed with i to the first looked-up method and XORed into the length decode derives from a
     * table entry.
     */
    private static int lengthKey = -1355977406;
    /**
     * Passed as the third argument to the looked-up method that produces the first decoded
     * character.
     */
    private static int shiftKey = -1968062620;
    /**
     * When non-null, decode reads characters from this table instead of encodedShorts.
     */
    private static byte[] encodedBytes = new byte[]{};
    /**
     * Binding for the included child with id compAdd, built in bind by
     * ComponentAddDataBinding.bind.
     */
    public final ComponentAddDataBinding compAdd;
    public final AppCompatImageView crossIcon;
    public final AppCompatEditText etSearch;
    public final ConstraintLayout payeeSearch;
    public final RecyclerView rvPayees;
    public final AppCompatImageView searchIcon;
    /**
     * Root view returned by getRoot and getRootLayout; bind casts the bound view to
     * ConstraintLayout, so the layout root must be of that type.
     */
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Advances flowIn by 21, stores the result % 128 in flowOut and uses its parity to choose
        // a branch.
        int i2 = flowIn + 21;
        flowOut = i2 % 128;
        if (i2 % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Stores the views without checks, because bind has already confirmed each one is non-null.
     */
    private FragmentMyPayeesBinding(ConstraintLayout constraintLayout, ComponentAddDataBinding componentAddDataBinding, AppCompatImageView appCompatImageView, AppCompatEditText appCompatEditText, ConstraintLayout constraintLayout2, RecyclerView recyclerView, AppCompatImageView appCompatImageView2) {
        this.rootView = constraintLayout;
        this.compAdd = componentAddDataBinding;
        this.crossIcon = appCompatImageView;
        this.etSearch = appCompatEditText;
        this.payeeSearch = constraintLayout2;
        this.rvPayees = recyclerView;
        this.searchIcon = appCompatImageView2;
    }

    /**
     * Returns rootView, updating flowIn and then flowOut from the counters on the way.
     */
    public final ConstraintLayout getRootLayout() {
        int i2 = flowOut + 85;
        int i3 = i2 % 128;
        flowIn = i3;
        ConstraintLayout constraintLayout;
        if (i2 % 2 != 0) {
            constraintLayout = this.rootView;
            int i4 = 84 / 0;
        } else {
            constraintLayout = this.rootView;
        }
        // The second counter step continues from i3, the value just stored in flowIn, not from the
        // current flowOut.
        i3 += 69;
        flowOut = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return constraintLayout;
    }

    public static FragmentMyPayeesBinding inflate(LayoutInflater layoutInflater) {
        int i2 = flowOut + 75;
        flowIn = i2 % 128;
        // Delegates with a null parent; the third argument comes from the counter's parity instead
        // of being fixed.
        FragmentMyPayeesBinding inflate = inflate(layoutInflater, null, i2 % 2 != 0);
        int i3 = flowIn + 49;
        flowOut = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflate;
    }

    public static FragmentMyPayeesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToParent false so that bind receives the layout's own root rather
        // than the parent, then attaches it by hand when requested.
        View inflate = layoutInflater.inflate(R.layout.fragment_my_payees, viewGroup, false);
        // When z is true, viewGroup must be non-null because addView is called on it.
        if (z) {
            int i2 = flowIn + 113;
            flowOut = i2 % 128;
            viewGroup.addView(inflate);
            int i4 = flowIn + 31;
            flowOut = i4 % 128;
        }
        return bind(inflate);
    }

    /**
     * Looks up the six required children in order and returns a binding only when all are found;
     * otherwise control falls through to the error path below.
     */
    public static FragmentMyPayeesBinding bind(View view) {
        int i2 = flowOut + 125;
        flowIn = i2 % 128;
        // id is assigned before each lookup, so on failure it still holds the id of the first
        // missing child, which the message then names.
        int id = R.id.compAdd;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            int i4 = flowIn + 81;
            flowOut = i4 % 128;
            if (i4 % 2 == 0) {
                ComponentAddDataBinding.bind(findChildViewById);
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.crossIcon);
                throw null;
            }
            // compAdd is an included layout, so its view is wrapped in its own binding instead of
            // being cast.
            ComponentAddDataBinding bind = ComponentAddDataBinding.bind(findChildViewById);
            id = R.id.crossIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = R.id.etSearch;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                if (appCompatEditText != null) {
                    id = R.id.payee_Search;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = R.id.rvPayees;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            int i8 = flowIn + 115;
                            flowOut = i8 % 128;
                            id = R.id.searchIcon;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (appCompatImageView2 != null) {
                                // All children were found; the root itself is cast to
                                // ConstraintLayout, which throws ClassCastException for any other
                                // root type.
                                return new FragmentMyPayeesBinding((ConstraintLayout) view, bind, appCompatImageView, appCompatEditText, constraintLayout, recyclerView, appCompatImageView2);
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing: report the resource name of its id
        String resourceName = view.getResources().getResourceName(id);
        // The arguments to decode come from platform calls with constant inputs; for example
        // Color.argb(0, 0, 0, 0) is 0, so b is 0.
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i5 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 114;
        int i6 = 239871604 - KeyEvent.getDeadChar(0, 0);
        short s = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
        byte b = (byte) Color.argb(0, 0, 0, 0);
        int i7 = -631034378 - View.resolveSize(0, 0);
        StringBuilder sb = new StringBuilder();
        Object[] objArr = new Object[1];
        // decode returns its result through objArr[0]; intern then yields the pooled copy of that
        // string.
        decode(i5, i6, s, b, i7, objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(resourceName);
        // getResourceName returns a "package:type/entry" name, so the message ends by identifying
        // the missing view.
        throw new NullPointerException(sb.toString());
    }

    // Decodes an obfuscated string into objArr[0]
    private static void decode(int i, int i2, short s, byte b, int i3, Object[] objArr) {
        // The labeled block failure splits the outcomes: normal completion stores the result and
        // returns inside it, while break failure jumps to the exception-unwrapping code after it.
        try {
            // PositionHolder carries index, current, previous and count through the loop, and is
            // handed to the looked-up method that produces the first character.
            PositionHolder positionHolder = new PositionHolder();
            StringBuilder sb = new StringBuilder();
            int key = lengthKey;
            Throwable th;
            failure: {
                int intValue;
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = key;
                    objArr2[0] = i;
                    // Each lookup tries MethodLookup.getCached first and calls resolve only when
                    // that yields null; the result is invoked as a static Method, with a null
                    // receiver, on the boxed arguments.
                    Object obj = MethodLookup.getCached(-1536757839);
                    if (obj == null) {
                        int i5 = Color.green(0) + 184;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int i6 = 7 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char c = (char) (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1);
                        byte b2 = (byte) 0;
                        byte b3 = b2;
                        // With a first argument of 0, buildName allocates a one-byte array and
                        // returns after its first write, so this name is one character long.
                        obj = MethodLookup.resolve(i5, i6, c, 436898351, false, buildName(b2, b3, (byte) (b3 + 1)),
                                new Class[]{int.class, int.class});
                    }
                    // The boxed Integer returned by invoke is unboxed into intValue, which later
                    // serves as the number of characters to produce.
                    intValue = (Integer) ((Method) obj).invoke(null, objArr2);
                } catch (Throwable th2) {
                    th = th2;
                    break failure;
                }
                int flag;
                // flag becomes 1 only when the first method returns -1; it selects the
                // recomputation below and is also added to the start index.
                if (intValue == -1) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                if (flag != 0) {
                    // Builds a copy of encodedBytes in which each byte is replaced by the result
                    // of another looked-up method applied to it.
                    byte[] bArr = encodedBytes;
                    if (bArr != null) {
                        int length = bArr.length;
                        byte[] bArr2 = new byte[length];
                        for (int i6 = 0; i6 < length; i6++) {
                            byte b2 = bArr[i6];
                            byte byteValue;
                            try {
                                Object[] objArr2 = {(int) b2};
                                Object obj = MethodLookup.getCached(1027704143);
                                if (obj == null) {
                                    int i7 = TextUtils.indexOf("", '0') + 345;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    obj = MethodLookup.resolve(i7,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 5, (char) TextUtils.getCapsMode("", 0, 0), -2094145327, false, "",
                                            new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) obj).invoke(null, objArr2);
                            } catch (Throwable th2) {
                                th = th2;
                                break failure;
                            }
                            bArr2[i6] = byteValue;
                        }
                        bArr = bArr2;
                    }
                    // The length is recomputed from the table entry at the index returned by the
                    // second method.
                    if (bArr != null) {
                        int i6 = decodeFlowIn + 69;
                        decodeFlowOut = i6 % 128;
                        byte[] bArr2 = encodedBytes;
                        int offset = offsetKey;
                        int intValue2;
                        try {
                            Object[] objArr2 = new Object[2];
                            objArr2[1] = offset;
                            objArr2[0] = i2;
                            Object obj = MethodLookup.getCached(-1536757839);
                            if (obj == null) {
                                int i8 = 183 - TextUtils.indexOf("", '0', 0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int i9 = 6 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                char c = (char) (android.os.Process.myTid() >> 22);
                                byte b2 = (byte) 0;
                                byte b3 = b2;
                                obj = MethodLookup.resolve(i8, i9, c, 436898351, false, buildName(b2, b3, (byte) (b3 + 1)),
                                        new Class[]{int.class, int.class});
                            }
                            intValue2 = (Integer) ((Method) obj).invoke(null, objArr2);
                        } catch (Throwable th2) {
                            th = th2;
                            break failure;
                        }
                        // Each int is widened to long for the XOR, (int) keeps the low 32 bits and
                        // (byte) the low 8, so the resulting length lies in -128..127.
                        intValue = (byte) ((byte) (int) (bArr2[intValue2] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        // Same derivation from encodedShorts; the short cast keeps the length
                        // within -32768..32767.
                        intValue = (short) ((short) (int) (encodedShorts[i2
                                + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L) + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A length of zero or less skips all work, and an empty string is stored in
                // objArr[0].
                if (intValue > 0) {
                    // Start index for the backward walk through the table, derived from i2, the
                    // length, offsetKey and flag.
                    positionHolder.index = i2 + intValue - 2
                            + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L) + flag;
                    int shift = shiftKey;
                    Object obj;
                    try {
                        // The looked-up method receives (positionHolder, i3, shiftKey, sb);
                        // positionHolder.current is appended to the object it returns, so current
                        // must hold the first character after this call.
                        Object[] objArr2 = new Object[4];
                        objArr2[3] = sb;
                        objArr2[2] = shift;
                        objArr2[1] = i3;
                        objArr2[0] = positionHolder;
                        Object obj2 = MethodLookup.getCached(1851659315);
                        if (obj2 == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                            int i6 = (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 142;
                            int i7 = TextUtils.getCapsMode("", 0, 0) + 6;
                            char c = (char) (28754 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte b2 = (byte) 0;
                            byte b3 = b2;
                            obj2 = MethodLookup.resolve(i6, i7, c, -802000467, false, buildName(b2, b3, b3),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        obj = ((Method) obj2).invoke(null, objArr2);
                    } catch (Throwable th2) {
                        th = th2;
                        break failure;
                    }
                    ((StringBuilder) obj).append(positionHolder.current);
                    positionHolder.previous = positionHolder.current;
                    byte[] bArr = encodedBytes;
                    if (bArr != null) {
                        int i6 = decodeFlowIn + 97;
                        decodeFlowOut = i6 % 128;
                        int length;
                        byte[] bArr2;
                        if (i6 % 2 == 0) {
                            length = bArr.length;
                            bArr2 = new byte[length];
                        } else {
                            length = bArr.length;
                            bArr2 = new byte[length];
                        }
                        for (int i7 = 0; i7 < length; i7++) {
                            int i8 = decodeFlowOut + 117;
                            decodeFlowIn = i8 % 128;
                            bArr2[i7] = (byte) (int) (bArr[i7] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bArr = bArr2;
                    }
                    // useBytes is 1 whenever encodedBytes is non-null; the loop then XORs each
                    // encodedBytes entry it reads.
                    int useBytes = bArr != null ? 1 : 0;
                    // count starts at 1 because one character is already appended; with intValue
                    // 3, the loop runs for count 1 and 2, giving 3 characters in all.
                    positionHolder.count = 1;
                    while (positionHolder.count < intValue) {
                        int i7 = decodeFlowOut + 45;
                        decodeFlowIn = i7 % 128;
                        if (useBytes != 0) {
                            // index-- reads the current entry and then moves one position lower;
                            // each character is previous + ((entry + s) ^ b) truncated to char, a
                            // running sum, so every character depends on the one before it.
                            byte b2 = (byte) (int) (encodedBytes[positionHolder.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.current = (char) (positionHolder.previous + ((byte) (b2 + s) ^ b));
                        } else {
                            short s2 = (short) (int) (encodedShorts[positionHolder.index--] ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.current = (char) (positionHolder.previous + ((short) (s2 + s) ^ b));
                        }
                        sb.append(positionHolder.current);
                        positionHolder.previous = positionHolder.current;
                        positionHolder.count++;
                    }
                }
                objArr[0] = sb.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so the cause is rethrown when present and anything else
            // is rethrown as is.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable th3) {
            // Passes every Throwable, checked or not, out of decode unchanged without a throws
            // clause.
            throw rethrow(th3);
        }
    }

    /**
     * With b = 0, the array has length 1, the loop writes 110 - 2 * s2 (as a byte) and returns at
     * once. new String(byte[], int) is the hibyte constructor, so each character is (hibyte << 8)
     * | (byte & 0xff), which with hibyte 0 keeps characters in 0..255.
     */
    private static String buildName(byte b, short s, short s2) {
        int i = 110 - s2 * 2;
        byte[] bArr = nameBytes;
        int i2 = s * 2 + 4;
        int i3 = b * 2;
        byte[] bArr2 = new byte[i3 + 1];
        int i4;
        if (bArr == null) {
            int i5 = i2;
            i5++;
            i4 = 0;
            i = i2 + i;
            i2 = i5;
        } else {
            i4 = 0;
        }
        // The loop writes the running value, stops after writing index 2 * b, so the result has 2
        // * b + 1 characters, and otherwise adds the next nameBytes entry, read from offset 2 * s
        // + 4 onwards.
        while (true) {
            bArr2[i4] = (byte) i;
            int i5 = i4 + 1;
            if (i4 == i3) {
                return new String(bArr2, 0);
            }
            byte b2 = bArr[i2];
            i2++;
            i4 = i5;
            i += b2;
        }
    }

    /**
     * The unchecked cast is erased, so the Throwable is thrown unchanged; the RuntimeException
     * return type lets callers write throw rethrow(...) so the compiler treats the call as ending
     * the method, and it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
