/*
 * Binds the fragment_p2m_qr_pay layout to typed references. inflate turns the layout resource into
 * a View, may attach it to a parent, and passes it to bind. bind looks up each required child by
 * id and wraps each included sub-layout in that sub-layout's own binding class. If a child is
 * missing, bind throws a NullPointerException whose message names the first id it could not find;
 * the message prefix comes from decodeName, which rebuilds a string from packed int blocks through
 * reflectively loaded helper methods in a 16-round Feistel-style loop. The static counters are
 * shared by all instances and are rewritten by the factory methods, the root getters and
 * decodeName.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.IntArrayUtils;

/**
 * Holds the root ConstraintLayout and one reference per bound child. Instances come only from
 * bind, because the constructor is private.
 */
public final class FragmentP2mQrPayBinding implements ViewBinding {
    /**
     * Source bytes for decodeString, read by offset, with each step subtracting one byte from a
     * running value.
     */
    private static final byte[] encodedData = {};

    private static final int KEY_SEED = 167;
    /**
     * Static counters are rewritten as a sum modulo 128, so after any update they stay in 0..127.
     * Their parity chooses between the branches in the methods below.
     */
    private static int altCounterA = 0;
    private static int altCounterB = 1;
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * Source ints for the round key in decodeName. Each entry is passed through a reflectively
     * loaded int-to-int method before use, and the mapped values are copied into the seed array.
     */
    private static int[] packedCodes = {};
    /**
     * Delegates to the three-argument overload with no parent and no attach.
     */
    @NonNull
    public static FragmentP2mQrPayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int i2 = counterB + 121;
        counterA = i2 % 128;
        FragmentP2mQrPayBinding inflate = inflate(layoutInflater, null, false);
        int i4 = counterA + 55;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return inflate;
    }

    /**
     * Always inflates with attachToRoot false and calls addView itself when z is true, so bind
     * receives the layout root rather than the parent. When z is true, viewGroup must be non-null.
     */
    @NonNull
    public static FragmentP2mQrPayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int i2 = counterA + 15;
        counterB = i2 % 128;
        View inflate = layoutInflater.inflate(R.layout.fragment_p2m_qr_pay, viewGroup, false);
        if (z) {
            int i4 = counterA + 85;
            counterB = i4 % 128;
            if (i4 % 2 == 0) {
                viewGroup.addView(inflate);
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up children in a fixed order: continue button, pay-to group, pay-from, pay-to, pay-to
     * account layout, account selection. i2 always holds the id currently being looked up, so when
     * a lookup returns null, control falls out of the nested ifs with i2 naming the missing view.
     * The root is cast to ConstraintLayout only on success, and any other root type throws
     * ClassCastException there.
     */
    @NonNull
    public static FragmentP2mQrPayBinding bind(@NonNull View view) {
        int i2 = R.id.component_continue;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.component_continue);
        if (findChildViewById != null) {
            int i3 = counterB + 85;
            counterA = i3 % 128;
            // Included layouts are bound through their own bind methods, so this binding holds
            // nested bindings rather than bare Views.
            ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(findChildViewById);
            i2 = R.id.group_payto;
            Group group = (Group) ViewBindings.findChildViewById(view, R.id.group_payto);
            if (group != null) {
                i2 = R.id.pay_from;
                View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.pay_from);
                if (findChildViewById2 != null) {
                    LayoutTextPayFromBinding bind2 = LayoutTextPayFromBinding.bind(findChildViewById2);
                    i2 = R.id.pay_to;
                    View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.pay_to);
                    if (findChildViewById3 != null) {
                        LayoutTextPayToBinding bind3 = LayoutTextPayToBinding.bind(findChildViewById3);
                        i2 = R.id.pay_to_account_layout;
                        View findChildViewById4 = ViewBindings.findChildViewById(view, R.id.pay_to_account_layout);
                        if (findChildViewById4 != null) {
                            int i5 = counterA + 9;
                            counterB = i5 % 128;
                            if (i5 % 2 == 0) {
                                ItemFranchisePayementBinding bind4 = ItemFranchisePayementBinding.bind(findChildViewById4);
                                ViewBindings.findChildViewById(view, R.id.select_account_layout);
                                throw null;
                            }
                            ItemFranchisePayementBinding bind4 = ItemFranchisePayementBinding.bind(findChildViewById4);
                            View findChildViewById5 = ViewBindings.findChildViewById(view, R.id.select_account_layout);
                            if (findChildViewById5 != null) {
                                LayoutAccountSelectionNewBinding bind5 = LayoutAccountSelectionNewBinding.bind(findChildViewById5);
                                return new FragmentP2mQrPayBinding((ConstraintLayout) view, bind, group, bind2, bind3, bind4, bind5);
                            }
                            // Assigned only after the last lookup fails, because i2 still held
                            // pay_to_account_layout until this point.
                            i2 = R.id.select_account_layout;
                        }
                    }
                }
            }
        }
        // Report the first missing child view by its resource name
        String resourceName = view.getResources().getResourceName(i2);
        // Length argument for decodeName. getJumpTapTimeout returns milliseconds and is shifted
        // right by 16 bits, so for any timeout under 65536 this evaluates to 31.
        int jumpTapTimeout = 31 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] objArr = new Object[1];
        decodeName(jumpTapTimeout, new int[]{}, objArr);
        // The decoded prefix is interned and joined to the full resource name, which has the form
        // package:id/entry, for example ending in id/pay_from.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    /**
     * Only stores references that bind has already checked for null; it does no lookups itself.
     */
    private FragmentP2mQrPayBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ComponentContinueButtonNoMarginsBinding componentContinueButtonNoMarginsBinding, @NonNull Group group, @NonNull LayoutTextPayFromBinding layoutTextPayFromBinding, @NonNull LayoutTextPayToBinding layoutTextPayToBinding, @NonNull ItemFranchisePayementBinding itemFranchisePayementBinding, @NonNull LayoutAccountSelectionNewBinding layoutAccountSelectionNewBinding) {
        this.rootView = constraintLayout;
        this.componentContinue = componentContinueButtonNoMarginsBinding;
        this.groupPayto = group;
        this.payFrom = layoutTextPayFromBinding;
        this.payTo = layoutTextPayToBinding;
        this.payToAccountLayout = itemFranchisePayementBinding;
        this.selectAccountLayout = layoutAccountSelectionNewBinding;
    }

    /**
     * Returns the same rootView as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int i2 = counterA;
        int i3 = i2 + 109;
        counterB = i3 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int i5 = i2 + 77;
        counterB = i5 % 128;
        return constraintLayout;
    }

    /**
     * Satisfies ViewBinding by delegating to getRootLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int i2 = counterA + 9;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout rootLayout = getRootLayout();
        if (i3 == 0) {
            int i4 = 83 / 0;
        }
        return rootLayout;
    }

    // Decodes the packed blocks into a string of outputLength characters, stored in out[0]
    private static void decodeName(int outputLength, int[] packed, Object[] out) {
        // Every failure inside, including causes unwrapped from reflective calls, goes through
        // rethrow, so checked throwables leave this method unchanged instead of wrapped.
        try {
            IntArrayUtils state = new IntArrayUtils();
            char[] blockChars = new char[4];
            // Output buffer with two chars per packed int, because each int is split into its high
            // and low 16 bits.
            char[] chars = new char[packed.length * 2];
            // First pass maps packedCodes entries through the cached method. Afterwards subarray
            // is read only for its length, which sizes seed.
            int[] subarray = packedCodes;
            if (subarray != null) {
                int length = subarray.length;
                int[] mutatedCodes = new int[length];
                int port = 0;
                while (port < length) {
                    int i2 = altCounterB + 3;
                    altCounterA = i2 % 128;
                    if (i2 % 2 != 0) {
                        int value;
                        try {
                            // Methods are cached by an integer key. On a cache miss, loadMethod is
                            // called with arguments computed from platform calls and a name from
                            // decodeString, and the result is invoked as a static method taking an
                            // int.
                            Object method = MethodLookup.getCachedMethod(-642622809);
                            if (method == null) {
                                int i5 = (ViewConfiguration.getPressedStateDuration() >> 16) + 511;
                                int i6 = AndroidCharacter.getMirror('0') - 45;
                                char c = (char) (37198 - Color.blue(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodLookup.loadMethod(i5, i6, c, 1742618425, false, decodeString(b, b1, (byte) (b1 + 1)), new Class[]{int.class});
                            }
                            value = ((Integer) ((Method) method).invoke(null, subarray[port])).intValue();
                        } catch (Throwable th) {
                            // Method.invoke wraps the target's exception in an
                            // InvocationTargetException, so the cause is rethrown in preference to
                            // the wrapper.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        mutatedCodes[port] = value;
                        port--;
                        continue;
                    }
                    int value;
                    try {
                        Object method = MethodLookup.getCachedMethod(-642622809);
                        if (method == null) {
                            int i5 = 511 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int i6 = 3 - View.resolveSizeAndState(0, 0, 0);
                            char c = (char) (TextUtils.indexOf("", "") + 37198);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodLookup.loadMethod(i5, i6, c, 1742618425, false, decodeString(b, b1, (byte) (b1 + 1)), new Class[]{int.class});
                        }
                        value = ((Integer) ((Method) method).invoke(null, subarray[port])).intValue();
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    mutatedCodes[port] = value;
                    port++;
                }
                subarray = mutatedCodes;
            }
            int length = subarray.length;
            int[] seed = new int[length];
            // Second mapping pass over packedCodes; its results are the values that actually
            // become the round key.
            int[] tempSubarray = packedCodes;
            if (tempSubarray != null) {
                int length1 = tempSubarray.length;
                int[] tempSubarray2 = new int[length1];
                for (int port2 = 0; port2 < length1; port2++) {
                    int value;
                    try {
                        Object method = MethodLookup.getCachedMethod(-642622809);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int i4 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 510;
                            int i5 = 3 - TextUtils.indexOf("", "");
                            char c = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 37198);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodLookup.loadMethod(i4, i5, c, 1742618425, false, decodeString(b, b1, (byte) (b1 + 1)), new Class[]{int.class});
                        }
                        value = ((Integer) ((Method) method).invoke(null, tempSubarray[port2])).intValue();
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    tempSubarray2[port2] = value;
                }
                tempSubarray = tempSubarray2;
            }
            // Copies length entries, so seed is as long as packedCodes. The rounds index seed[0]
            // through seed[17], so at least 18 entries are required.
            System.arraycopy(tempSubarray, 0, seed, 0, length);
            state.blockIndex = 0;
            while (true) {
                // Each block reads packed[blockIndex] and packed[blockIndex + 1], so packed should
                // have even length. Once the test fails, the accumulated chars are turned into the
                // result. An empty packed array skips the loop entirely.
                if (state.blockIndex < packed.length) {
                    // Splits the two ints into four 16-bit halves and recombines them into the
                    // 32-bit left and right words. For example, 0x00410042 gives chars 0x0041 and
                    // 0x0042, and left becomes 0x00410042 again.
                    blockChars[0] = (char) (packed[state.blockIndex] >> 16);
                    blockChars[1] = (char) (packed[state.blockIndex]);
                    blockChars[2] = (char) (packed[state.blockIndex + 1] >> 16);
                    blockChars[3] = (char) (packed[state.blockIndex + 1]);
                    state.left = (blockChars[0] << 16) + blockChars[1];
                    state.right = (blockChars[2] << 16) + blockChars[3];
                    // scheduleKey is applied to seed before each block's rounds and again after
                    // the block's output is taken, in that order for every block.
                    IntArrayUtils.scheduleKey(seed);
                    // Sixteen rounds. In each round, left is XORed with seed[round] and mixed, and
                    // a four-argument cached method turns the result into f. The halves then
                    // rotate: the old right becomes left and f becomes right.
                    for (int port3 = 0; port3 < 16; port3++) {
                        int i1 = altCounterA + 39;
                        altCounterB = i1 % 128;
                        state.left ^= seed[port3];
                        int mix = IntArrayUtils.mix(state.left);
                        try {
                            Object method = MethodLookup.getCachedMethod(1115630962);
                            if (method == null) {
                                int i5 = 583 - AndroidCharacter.getMirror('0');
                                int i6 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3;
                                char c = (char) Drawable.resolveOpacity(0, 0);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodLookup.loadMethod(i5, i6, c, -65845012, false, decodeString(b, b1, (byte) b1), new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            int f = ((Integer) ((Method) method).invoke(null, state, mix, state, state)).intValue();
                            state.left = state.right;
                            state.right = f;
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    // Swaps the halves back to undo the last round's rotation, then XORs right
                    // with seed[16] and left with seed[17] as the closing key step.
                    int temp = state.left;
                    state.left = state.right;
                    state.right = temp;
                    state.right ^= seed[16];
                    state.left ^= seed[17];
                    int left = state.left;
                    int right = state.right;
                    // The unsigned shift takes each high half without sign extension, and the char
                    // casts keep only the low 16 bits.
                    blockChars[0] = (char) (state.left >>> 16);
                    blockChars[1] = (char) (state.left);
                    blockChars[2] = (char) (state.right >>> 16);
                    blockChars[3] = (char) (state.right);
                    IntArrayUtils.scheduleKey(seed);
                    // Writes chars 2*blockIndex through 2*blockIndex+3, matching two chars per
                    // packed int read in this block.
                    chars[state.blockIndex * 2] = blockChars[0];
                    chars[(state.blockIndex * 2) + 1] = blockChars[1];
                    chars[(state.blockIndex * 2) + 2] = blockChars[2];
                    chars[(state.blockIndex * 2) + 3] = blockChars[3];
                    try {
                        // After the block's chars are stored, state is handed to a third cached
                        // method with two Object parameters, before the next loop test.
                        Object method = MethodLookup.getCachedMethod(-286704317);
                        if (method == null) {
                            method = MethodLookup.loadMethod(View.MeasureSpec.makeMeasureSpec(0, 0) + 24,
                                    6 - TextUtils.getCapsMode("", 0, 0),
                                    (char) ((android.os.Process.myPid() >> 22) + 10249), 1350916317, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, state, state);
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw th2;
                    }
                } else {
                    // Only the first outputLength chars are kept, so any trailing chars of the
                    // last block are dropped.
                    out[0] = new String(chars, 0, outputLength);
                    return;
                }
            }
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }
    /**
     * Builds a string of 1 - 4*b bytes. The first byte is 101 - b3, and each later byte subtracts
     * source[i3] from the previous byte, with i3 starting at 3 - 3*b2 and incremented before each
     * read. Every call here passes b = 0, so the result has one byte and the loop returns before
     * reading source. The String(byte[], int) constructor uses 0 as the high byte of each char.
     */
    private static String decodeString(byte b, int b2, byte b3) {
        int i3 = 3 - (3 * b2);
        int i4 = 4 * b;
        byte[] source = encodedData;
        int i5 = 101 - b3;
        byte[] result = new byte[1 - i4];
        int i6 = 0 - i4;
        int i7 = 0;
        if (source == null) {
            i5 = -i3 + i6;
        }
        while (true) {
            result[i7] = (byte) i5;
            i3++;
            if (i7 == i6) {
                return new String(result, 0);
            }
            i7++;
            i5 = -source[i3] + i5;
        }
    }
    /**
     * Casts to an unchecked type parameter, so any Throwable, checked or not, escapes without a
     * throws clause. It never returns normally, and callers write throw rethrow(...) so the
     * compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw ((T) th);
    }

    /**
     * Root of the inflated layout, exposed through both getRoot and getRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding for the included continue-button layout found under component_continue.
     */
    @NonNull
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    /**
     * Group found by id group_payto; bind fails if it is absent.
     */
    @NonNull
    public final Group groupPayto;

    /**
     * Binding for the included layout with id pay_from.
     */
    @NonNull
    public final LayoutTextPayFromBinding payFrom;

    /**
     * Binding for the included layout with id pay_to.
     */
    @NonNull
    public final LayoutTextPayToBinding payTo;

    /**
     * Binding for the included layout with id pay_to_account_layout.
     */
    @NonNull
    public final ItemFranchisePayementBinding payToAccountLayout;

    /**
     * Binding for the included layout with id select_account_layout, the last child bind looks up.
     */
    @NonNull
    public final LayoutAccountSelectionNewBinding selectAccountLayout;
}
