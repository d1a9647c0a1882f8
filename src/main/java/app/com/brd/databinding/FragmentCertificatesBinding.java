/*
 * Binds the views of the certificates fragment layout. inflate builds the view tree without
 * attaching it, optionally adds it to the parent, and hands it to bind. bind finds the two box
 * children by id, wraps each with ItemGenBoxViewBinding and builds the binding around the root
 * ConstraintLayout. If a child is missing, bind decodes a message prefix through decryptString and
 * throws a NullPointerException naming the missing resource. Every public method also steps static
 * counters kept modulo 128, which are shared by all instances and calls.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.CharPermuter;

public final class FragmentCertificatesBinding implements ViewBinding {
    /**
     * Static counters, each kept in 0..127 by % 128. The decode pair is advanced only inside
     * decryptString, and the flow pair only by the binding methods.
     */
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    private static int flowState = 1;
    private static int flowCounter = 0;
    /**
     * Key for decryptString. It is XORed with a fixed mask for the permutation and also passed
     * unchanged to the per-character method.
     */
    private static long cipherKey = -4047368019970599364L;
    private static final byte[] nameBytes = {};
    private static final int nameKey = 190;
    /**
     * The inflated root. bind passes the same view as clRoot, so both fields reference one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ItemGenBoxViewBinding accBalance;

    @NonNull
    public final ItemGenBoxViewBinding accMaintenance;

    @NonNull
    public final ConstraintLayout clRoot;

    @Override
    @NonNull
    public final View getRoot() {
        int i1 = flowCounter + 53;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            getRootView();
            throw null;
        }
        return getRootView();
    }

    /**
     * Private, so instances come only from bind, after both children have been found.
     */
    private FragmentCertificatesBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ItemGenBoxViewBinding itemGenBoxViewBinding, @NonNull ItemGenBoxViewBinding itemGenBoxViewBinding2, @NonNull ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.accBalance = itemGenBoxViewBinding;
        this.accMaintenance = itemGenBoxViewBinding2;
        this.clRoot = constraintLayout2;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        int i1 = flowCounter;
        int i2 = i1 + 15;
        flowState = i2 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = i1 + 97;
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return constraintLayout;
    }

    @NonNull
    public static FragmentCertificatesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int i1 = flowCounter + 95;
        flowState = i1 % 128;
        // Delegates to the three-argument form with no parent. The attach flag is derived from the
        // counter's parity.
        FragmentCertificatesBinding inflate = inflate(layoutInflater, null, i1 % 2 == 0);
        int i2 = flowState + 57;
        flowCounter = i2 % 128;
        return inflate;
    }

    // Decodes an obfuscated string and stores the result in objArr[0].
    private static void decryptString(int i, char[] cArr, Object[] objArr) {
        try {
            CharPermuter charPermuter = new CharPermuter();
            // Reorders the input characters with a key derived from cipherKey. The first four
            // characters of the result act as a repeating XOR pad and are dropped from the output.
            char[] cArr2 = CharPermuter.permute(cipherKey ^ 0xda446ec43d8e9a58L, cArr, i);
            charPermuter.index = 4;
            int i2 = decodeState + 25;
            decodeCounter = i2 % 128;
            // Walks positions from 4 upward. keyIndex is the position within the output, so index
            // 6 gives keyIndex 2 and is XORed with cArr2[2].
            while (charPermuter.index < cArr2.length) {
                int i4 = decodeCounter + 47;
                decodeState = i4 % 128;
                charPermuter.keyIndex = charPermuter.index - 4;
                int current = charPermuter.index;
                long l = cArr2[charPermuter.index] ^ cArr2[charPermuter.index % 4];
                long l1 = charPermuter.keyIndex;
                long key = cipherKey;
                Throwable e;
                invokeFailed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = l1;
                        args[0] = l;
                        // Looks up the per-character decoding method by id, resolving it through
                        // MethodLookup when no cached entry exists. The resolve arguments are
                        // built from platform calls.
                        Object method = MethodLookup.findCached(-212998403);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int i6 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 105;
                            int i7 = 6 - (ViewConfiguration.getTouchSlop() >> 8);
                            char c = (char) (53785 - View.resolveSizeAndState(0, 0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodLookup.resolve(i6, i7, c, 1294041955, false, decodeBytes(b, b1, (byte) b1),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The resolved static method receives the XORed value, keyIndex and
                        // cipherKey, and its returned character is written back in place.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break invokeFailed;
                    }
                    cArr2[current] = charValue;
                    try {
                        // A second resolved method receives the permuter twice. Nothing else in
                        // the loop changes charPermuter.index, so the loop ends only through this
                        // call.
                        Object[] args = {charPermuter, charPermuter};
                        Object method = MethodLookup.findCached(1863778244);
                        if (method == null) {
                            int i6 = TextUtils.indexOf("", '0', 0) + 61;
                            int i7 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = MethodLookup.resolve(i6, i7,
                                    (char) (43250 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    -780494246, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Reflection wraps failures, so the underlying cause is rethrown when present,
                // otherwise the throwable itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Skips the four pad characters.
            objArr[0] = new String(cArr2, 4, cArr2.length - 4);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NonNull
    public static FragmentCertificatesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int i = (flowCounter + 77) % 128;
        flowState = i;
        if (i % 2 != 0) {
            // Inflates with attachToRoot false and adds the view afterwards only when z is true,
            // so viewGroup must be non-null whenever z is set.
            View inflate = layoutInflater.inflate(R.layout.fragment_certificates, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
                flowCounter = (flowState + 35) % 128;
            }
            return bind(inflate);
        }
        View inflate2 = layoutInflater.inflate(R.layout.fragment_certificates, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate2);
            flowCounter = (flowState + 35) % 128;
        }
        return bind(inflate2);
    }

    @NonNull
    public static FragmentCertificatesBinding bind(@NonNull View view) {
        int i = (flowState + 55) % 128;
        flowCounter = i;
        // i3 holds the id reported if lookup fails. It is switched to acc_maintenance when only
        // the second child is missing.
        int i3 = R.id.acc_balance;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.acc_balance);
        if (findChildViewById != null) {
            ItemGenBoxViewBinding bind = ItemGenBoxViewBinding.bind(findChildViewById);
            int i4 = R.id.acc_maintenance;
            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.acc_maintenance);
            if (findChildViewById2 != null) {
                ItemGenBoxViewBinding bind2 = ItemGenBoxViewBinding.bind(findChildViewById2);
                // The root must be a ConstraintLayout, or the cast throws ClassCastException. It
                // is stored both as rootView and as clRoot.
                return new FragmentCertificatesBinding((ConstraintLayout) view, bind, bind2, (ConstraintLayout) view);
            }
            flowState = (flowCounter + 9) % 128;
            i3 = i4;
        }
        // Builds the error message from the decoded prefix followed by the missing id's resource
        // name.
        String resourceName = view.getResources().getResourceName(i3);
        Object[] objArr = new Object[1];
        // The first argument is 0, because indexOf on an empty string returns -1 and -1 - (-1) is
        // 0.
        decryptString(-1 - TextUtils.indexOf((CharSequence) "", '0', 0, 0), new char[]{}, objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Builds a method name from nameBytes.
    private static String decodeBytes(byte i, int i2, int i3) {
        // The output length is (i2 << 2) + 1. With the all-zero arguments used here it is 1, so
        // the loop stores the starting value 67 and returns before reading nameBytes.
        byte[] bArr = nameBytes;
        int i4 = 3 - (i3 << 2);
        byte[] bArr2 = new byte[(i2 << 2) + 1];
        int i5 = (67 - (i << 1)) + (bArr == null ? -i4 : 0);
        int i6 = 0;
        while (true) {
            int i7 = i6 + 1;
            bArr2[i6] = (byte) i5;
            i4++;
            if (i7 == (i2 << 2) + 1) {
                // The two-argument String constructor uses its second argument as the high byte of
                // each char, here 0.
                return new String(bArr2, 0);
            }
            // Each later byte subtracts the next nameBytes entry from the running value.
            i5 += -bArr[i4];
            i6 = i7;
        }
    }

    /**
     * Erasure makes the cast unchecked, so any Throwable escapes without a throws clause. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
