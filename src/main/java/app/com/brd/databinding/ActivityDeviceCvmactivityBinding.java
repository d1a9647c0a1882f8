/*
 * Binds the views of the activity_device_cvmactivity layout to typed fields. inflate expands the
 * layout, attaches it to the parent when asked, and hands the result to bind, which looks up five
 * child views by id and wraps them together with the root RelativeLayout. When a child is missing,
 * bind throws a NullPointerException whose text is a string built by decrypt followed by the
 * missing id's resource name. The static counters are rewritten as (value + constant) % 128 on
 * most calls and are shared by every instance; several branches depend on the parity of those
 * sums.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

/**
 * Instances come only from bind, because the constructor is private, so every field holds a view
 * that bind found.
 */
public final class ActivityDeviceCvmactivityBinding implements ViewBinding {

    /**
     * Masked with 0xf to form one byte argument for decodeString inside decrypt.
     */
    private static final int keyMask = 61;
    /**
     * stepA and stepB are touched only in decrypt, while indexA and indexB are used by the binding
     * methods; every update takes % 128, so each stays in 0..127.
     */
    private static int stepA = 0;
    private static int stepB = 1;
    private static int indexA = 0;
    private static int indexB = 1;
    /**
     * keyLong, keyInt and keyChar are each XORed with the same 64-bit mask and folded into every
     * character decrypt produces.
     */
    private static long keyLong = -3406631281153448393L;
    private static int keyInt = -1873447299;

    private static char keyChar = '\u767d';

    /**
     * Source bytes for decodeString, which adds them one by one to a running value.
     */
    private static final byte[] decodeTable = new byte[]{};
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnKeyguard;

    @NonNull
    public final ImageView imgFp;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView tvLabel;

    @Override
    public final @NonNull
    View getRoot() {
        // The sum decides the path: with indexA = 0 the sum is 53, which is odd, so the call
        // returns getRootLayout()'s view; an even sum takes the branch that throws.
        int i2 = indexA + 53;
        indexB = i2 % 128;
        if (i2 % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootLayout();
    }

    public final @NonNull
    RelativeLayout getRootLayout() {
        // With indexB = 1, indexA becomes 20 and the second sum is 137, which is odd, so rootView
        // is returned.
        int i2 = indexB + 19;
        int i3 = indexA = i2 % 128;
        RelativeLayout rootView = this.rootView;
        int i5 = i3 + 117;
        indexB = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    private ActivityDeviceCvmactivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnKeyguard,
            @NonNull ImageView imgFp, @NonNull ImageView ivLogo, @NonNull TextView message,
            @NonNull TextView tvLabel) {
        // No null checks are made here; bind only calls this after every lookup has succeeded.
        this.rootView = rootView;
        this.btnKeyguard = btnKeyguard;
        this.imgFp = imgFp;
        this.ivLogo = ivLogo;
        this.message = message;
        this.tvLabel = tvLabel;
    }

    public static @NonNull
    ActivityDeviceCvmactivityBinding inflate(@NonNull LayoutInflater inflater) {
        int i2 = indexB + 49;
        indexA = i2 % 128;
        // Passes a null parent and false, so the view is not attached to anything.
        ActivityDeviceCvmactivityBinding inflate = inflate(inflater, null, false);
        int i4 = indexB + 73;
        indexA = i4 % 128;
        return inflate;
    }

    public static @NonNull
    ActivityDeviceCvmactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean z) {
        // attachToRoot is always false here; when z is true the view is added by hand, which needs
        // a non-null parent or addView throws.
        View inflate = inflater.inflate(R.layout.activity_device_cvmactivity, parent, false);
        if (z) {
            int i2 = indexB + 97;
            indexA = i2 % 128;
            parent.addView(inflate);
        }
        ActivityDeviceCvmactivityBinding binding = bind(inflate);
        int i4 = indexA + 101;
        indexB = i4 % 128;
        return binding;
    }

    public static @NonNull
    ActivityDeviceCvmactivityBinding bind(@NonNull View rootView) {
        int i2 = indexA + 89;
        indexB = i2 % 128;
        // i4 tracks the id currently being checked, so that the failure path names the view that
        // was missing.
        int i4 = R.id.btn_keyguard;
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.btn_keyguard);
        if (textView != null) {
            int i5 = indexA + 31;
            indexB = i5 % 128;
            i4 = R.id.img_fp;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.img_fp);
            if (imageView2 != null) {
                i4 = R.id.iv_logo;
                ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
                if (imageView3 != null) {
                    int i7 = indexB + 97;
                    indexA = i7 % 128;
                    // With indexB = 1 the sum is 98, which is even, so the message lookup below
                    // runs; an odd sum ends in a throw.
                    if (i7 % 2 != 0) {
                        ViewBindings.findChildViewById(rootView, R.id.message);
                        throw null;
                    }
                    TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.message);
                    if (textView2 != null) {
                        i4 = R.id.tv_label;
                        TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.tv_label);
                        if (textView3 != null) {
                            // The cast requires the layout's root to be a RelativeLayout,
                            // otherwise a ClassCastException is thrown.
                            return new ActivityDeviceCvmactivityBinding((RelativeLayout) rootView,
                                    textView, imageView2, imageView3, textView2, textView3);
                        }
                    } else {
                        // The message lookup runs before i4 is updated, so the id is set here,
                        // only on the failure branch.
                        i4 = R.id.message;
                    }
                }
            }
        }
        // Android returns a name in the form package:type/entry, which is appended after the
        // decrypted text.
        String resourceName = rootView.getResources().getResourceName(i4);
        char[] seed = {};
        char[] input = {};
        char seedMask = (char) (65477 - TextUtils.indexOf("", '0'));
        int tableShift = 1088223424 - View.resolveSizeAndState(0, 0, 0);
        char[] table = {};
        Object[] objArr = new Object[1];
        // decrypt returns its string through objArr[0]; the string is interned before the
        // concatenation.
        decrypt(seed, input, seedMask, tableShift, table, objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes the input characters into a string and stores it in result[0].
    private static void decrypt(char[] seed, char[] input, char seedMask, int tableShift, char[] table,
            Object[] result) {
        // The whole body sits in one try, so checked throwables from the reflective calls leave
        // through rethrow without a throws clause.
        try {
            CharIntHolder charIntHolder = new CharIntHolder();
            int seedLength = seed.length;
            char[] keyIntOne2 = new char[seedLength];
            int tableLength = table.length;
            char[] tmpCryptSeq = new char[tableLength];
            // The working copies keep the caller's seed and table arrays from being changed by the
            // masking and the writes inside the loop.
            System.arraycopy(seed, 0, keyIntOne2, 0, seedLength);
            System.arraycopy(table, 0, tmpCryptSeq, 0, tableLength);
            keyIntOne2[0] ^= seedMask;
            tmpCryptSeq[2] += (char) tableShift;
            int inputLength = input.length;
            char[] keyIntOne3 = new char[inputLength];
            charIntHolder.index = 0;
            // charIntHolder.index is the loop position and is passed to the helpers, so they see
            // the current position.
            while (charIntHolder.index < inputLength) {
                int i2 = stepA + 33;
                stepB = i2 % 128;
                Throwable error;
                failed: {
                    int readIndex;
                    int writeIndex;
                    try {
                        Object[] args = {charIntHolder};
                        // lookup is tried first; only a null result triggers resolve, which is
                        // given descriptor arguments and the helper's parameter types.
                        Object method = MethodLookup.lookup(-616750766);
                        if (method == null) {
                            int i4 = 361 - TextUtils.indexOf("", '0', 0, 0);
                            int i5 = (android.os.Process.myTid() >> 22) + 6;
                            char c1 = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 48927);
                            byte b = (byte) 0;
                            byte b1 = b;
                            method = MethodLookup.resolve(i4, i5, c1, 1699824844, false,
                                    decodeString(b, b1, (byte) b1), new Class[]{Object.class});
                        }
                        readIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {charIntHolder};
                        Object method2 = MethodLookup.lookup(-2127209001);
                        if (method2 == null) {
                            method2 = MethodLookup.resolve((android.os.Process.getThreadPriority(0) + 20 >> 6) + 60,
                                    6 - Gravity.getAbsoluteGravity(0, 0),
                                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 43249), 1062811721,
                                    false, "", new Class[]{Object.class});
                        }
                        writeIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable th) {
                        // A failure in any of the helpers leaves the labelled block and reaches
                        // the shared handler after it.
                        error = th;
                        break failed;
                    }
                    // The seed copy is indexed by position % 4, so only its first four chars feed
                    // this value; for example, position 5 uses slot 1.
                    int mixedKey = keyIntOne2[charIntHolder.index % 4] * 32718;
                    char tableValue = tmpCryptSeq[readIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableValue;
                        args[1] = mixedKey;
                        args[0] = charIntHolder;
                        Object method = MethodLookup.lookup(1900689338);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int i5 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 375;
                            int i6 = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                            char c2 = (char) (58976 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte b = (byte) 0;
                            method = MethodLookup.resolve(i5, i6, c2, -819572188, false,
                                    decodeString((byte) 14, b, (byte) b),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        error = th;
                        break failed;
                    }
                    int mixedWrite = keyIntOne2[writeIndex] * 32718;
                    char readValue = tmpCryptSeq[readIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) readValue;
                        args[0] = mixedWrite;
                        Object method = MethodLookup.lookup(622277679);
                        if (method == null) {
                            int i6 = (android.os.Process.myPid() >> 22) + 448;
                            int i7 = 6 - TextUtils.getTrimmedLength("");
                            char c3 = (char) (59491 - TextUtils.getCapsMode("", 0, 0));
                            byte b = (byte) (keyMask & 0xf);
                            byte b1 = (byte) 0;
                            method = MethodLookup.resolve(i6, i7, c3, -1686416975, false,
                                    decodeString(b, b1, (byte) b1), new Class[]{int.class, int.class});
                        }
                        // The Character returned here replaces the table entry at writeIndex.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        error = th;
                        break failed;
                    }
                    tmpCryptSeq[writeIndex] = charValue;
                    keyIntOne2[writeIndex] = charIntHolder.value;
                    // The output char is the input char XOR the updated key char XOR the three
                    // masked constants; narrowing to char keeps only the low 16 bits.
                    keyIntOne3[charIntHolder.index] = (char) (int) (input[charIntHolder.index] ^ keyIntOne2[writeIndex]
                            ^ (keyLong ^ 0x44faa26c9055767dL)
                            ^ (int) (keyInt ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                    charIntHolder.index++;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is thrown when one exists.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            String decoded = new String(keyIntOne3);
            int i4 = stepA + 55;
            stepB = i4 % 128;
            result[0] = decoded;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * value starts at 122 - offset * 4 and dest holds signature * 4 + 1 bytes. Each pass writes
     * the low byte of value and then adds the next source byte, stopping after dest[last] is
     * written.
     */
    private static String decodeString(int offset, short length, int signature) {
        byte[] source = decodeTable;
        int value = 122 - offset * 4;
        int last = signature * 4;
        int sourcePos = 3 - length * 3;
        byte[] dest = new byte[last + 1];
        int destPos;
        if (source == null) {
            value = last + sourcePos;
            destPos = 0;
        } else {
            destPos = 0;
        }
        while (true) {
            sourcePos++;
            dest[destPos] = (byte) value;
            if (destPos == last) {
                // The hibyte constructor with 0 maps each byte to a char in 0..255.
                return new String(dest, 0);
            }
            destPos++;
            value += source[sourcePos];
        }
    }

    /**
     * The unchecked generic cast throws th unchanged; the RuntimeException return type lets
     * callers write throw rethrow(...) so the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

}
