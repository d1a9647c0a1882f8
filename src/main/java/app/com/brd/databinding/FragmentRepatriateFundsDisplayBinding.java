/*
 * Binds the views of the repatriate funds display layout: inflate turns the layout resource into a
 * view tree, optionally adds it to a parent, and passes it to bind, which finds the add-data
 * component, the recycler view and the tab layout by id and wraps them with the root constraint
 * layout. When one of those views is absent, bind builds a message from text produced by
 * decodeText plus the resource name of the missing id and throws NullPointerException. decodeText
 * runs character pairs through sixteen rounds of reflectively invoked methods, located through
 * MethodLookup and, when not yet found, resolved with a name built by decodeName. Most methods
 * also update the static counters flowCounter and flowState, which are shared by all instances and
 * all threads.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.tabs.TabLayout;
import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import runtime.DecodeState3;
import runtime.MethodLookup;

public final class FragmentRepatriateFundsDisplayBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot and getRootLayout hand it out.
     */
    private final ConstraintLayout rootView;

    /**
     * Nested binding created from the view with id compAdd, so its own child views are reachable
     * through it.
     */
    public final ComponentAddDataBinding compAdd;

    public final RecyclerView recyclerView;

    public final TabLayout tabLayout;

    // Byte table used to rebuild reflective method names.
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_BASE;
    /**
     * decodeText recomputes decodeCounter from decodeSeed plus a constant, modulo 128, so it stays
     * within 0 to 127.
     */
    static int decodeCounter;
    static int decodeSeed;
    // Counters that only drive the inserted control-flow checks.
    private static int flowCounter;
    private static int flowState;
    /**
     * The first mix and cipher keys feed the first half of each decodeText round and the second
     * pair feeds the second half; each mix key is XORed with a long constant and cut back to a
     * char before use.
     */
    private static char secondMixKey;
    private static char secondCipherKey;
    private static char firstMixKey;
    private static char firstCipherKey;

    static {
        // These values are fixed when the class loads, so the keys are in place before decodeText
        // can first run.
        NAME_BASE = 104;
        decodeCounter = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowState = 1;
        secondMixKey = '\u8276';
        secondCipherKey = '\ua623';
        firstMixKey = '\u56e0';
        firstCipherKey = '\ua09f';
    }

    /**
     * Private, so instances come only from bind, after it has checked that each of the three views
     * exists.
     */
    private FragmentRepatriateFundsDisplayBinding(ConstraintLayout rootView,
        ComponentAddDataBinding compAdd, RecyclerView recyclerView,
        TabLayout tabLayout) {
        this.rootView = rootView;
        this.compAdd = compAdd;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    @Override
    public final View getRoot() {
        // The counter arithmetic does not affect the result. Starting from flowCounter 0,
        // flowState becomes 25, getRootLayout then sets flowCounter to 58, and the step after the
        // call leaves flowCounter at 28.
        int i2 = flowCounter + 25;
        flowState = i2 % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int i4 = flowState + 3;
        flowCounter = i4 % 128;
        return rootLayout;
    }

    public final ConstraintLayout getRootLayout() {
        // Whether rootView is returned depends on the parity of flowState + 33; with flowState 25
        // the sum is 58, which is even, so rootView is returned.
        int i2 = flowState + 33;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return this.rootView;
    }

    public static FragmentRepatriateFundsDisplayBinding inflate(LayoutInflater inflater) {
        int i2 = flowState + 45;
        flowCounter = i2 % 128;
        // Passes a null parent and false, so the view is neither attached nor given layout params
        // from a parent.
        FragmentRepatriateFundsDisplayBinding inflate = inflate(inflater, null, false);
        int i5 = flowState + 113;
        flowCounter = i5 % 128;
        return inflate;
    }

    public static FragmentRepatriateFundsDisplayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i2 = flowState + 115;
        flowCounter = i2 % 128;
        // Always inflates without attaching and adds the view by hand afterwards; when z is true,
        // viewGroup must be non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.fragment_repatriate_funds_display, viewGroup, false);
        if (z) {
            int i4 = flowState + 43;
            flowCounter = i4 % 128;
            viewGroup.addView(inflate);
            int i6 = flowState + 103;
            flowCounter = i6 % 128;
        }
        return bind(inflate);
    }

    public static FragmentRepatriateFundsDisplayBinding bind(View root) {
        int i2 = flowState + 109;
        flowCounter = i2 % 128;
        // i4 holds the id of the view being looked up, so the error path reports the first id that
        // was not found.
        int i4 = R.id.compAdd;
        View findChildViewById = ViewBindings.findChildViewById(root, R.id.compAdd);
        if (findChildViewById != null) {
            // The nested binding is built before the remaining views are checked.
            ComponentAddDataBinding bind = ComponentAddDataBinding.bind(findChildViewById);
            i4 = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
            if (recyclerView != null) {
                int i5 = flowCounter + 45;
                flowState = i5 % 128;
                TabLayout tabLayout;
                // Both branches look up the same tab layout; which one runs depends on the parity
                // of flowCounter + 45.
                if (i5 % 2 == 0) {
                    tabLayout = (TabLayout) ViewBindings.findChildViewById(root, R.id.tab_layout);
                    int i6 = 79 / 0;
                } else {
                    tabLayout = (TabLayout) ViewBindings.findChildViewById(root, R.id.tab_layout);
                }
                if (tabLayout != null) {
                    // Casting root to ConstraintLayout requires the layout's root to be a
                    // ConstraintLayout; any other type throws ClassCastException.
                    FragmentRepatriateFundsDisplayBinding fragmentRepatriateFundsDisplayBinding = new FragmentRepatriateFundsDisplayBinding((ConstraintLayout) root, bind, recyclerView, tabLayout);
                    int i7 = flowState + 1;
                    flowCounter = i7 % 128;
                    if (i7 % 2 != 0) {
                        int i8 = 92 / 0;
                    }
                    return fragmentRepatriateFundsDisplayBinding;
                }
                // Reached only when the tab layout is missing, so that id is the one reported.
                i4 = R.id.tab_layout;
            }
        }
        // getResourceName returns the full package:type/entry form of the id for the message.
        String resourceName = root.getResources().getResourceName(i4);
        // The shifted scroll bar size is 0 for any size below 256, which leaves 31; that value is
        // how many decoded chars decodeText keeps.
        int scrollBarSize = 31 - (ViewConfiguration.getScrollBarSize() >> 8);
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeText(scrollBarSize, cArr, objArr);
        // The decoded prefix is interned, and the missing view's resource name is appended to it
        // in the exception message.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated string in two-char blocks through reflectively resolved cipher rounds.
    private static void decodeText(int i, char[] cArr, Object[] objArr) {
        // Everything runs inside one try, so checked exceptions from reflection leave through
        // rethrow without being declared.
        try {
            DecodeState3 decodeState32 = new DecodeState3();
            char[] cArr2 = new char[cArr.length];
            decodeState32.index = 0;
            char[] cArr3 = new char[2];
            // Input is consumed two chars at a time, so cArr must have even length or the read at
            // index + 1 goes out of bounds.
            while (decodeState32.index < cArr.length) {
                int i3 = decodeSeed + 93;
                decodeCounter = i3 % 128;
                cArr3[0] = cArr[decodeState32.index];
                cArr3[1] = cArr[decodeState32.index + 1];
                int i5 = decodeSeed + 35;
                decodeCounter = i5 % 128;
                // i7 starts at 58224 and drops by 40503 after each of the sixteen rounds, as int
                // arithmetic; both halves of a round use the same i7.
                int i7 = 58224;
                int i8 = 0;
                while (true) {
                    Throwable th;
                    failed: {
                        if (i8 < 16) {
                            char c = cArr3[1];
                            char c2 = cArr3[0];
                            // Operator precedence makes this (c2 + i7) XOR ((c2 << 4) + key); that
                            // value, c2 >>> 5 and the cipher key go to the resolved method
                            // together with the other half, and the method's result replaces that
                            // other half.
                            int i10 = c2 + i7 ^ (c2 << 4) + (char) (int) (firstMixKey ^ 0x6ca76092893fc2dL);
                            int i11 = c2 >>> 5;
                            char c5 = firstCipherKey;
                            char c3;
                            try {
                                Object[] objArr2 = new Object[4];
                                objArr2[3] = (int) c5;
                                objArr2[2] = i11;
                                objArr2[1] = i10;
                                objArr2[0] = (int) c;
                                // MethodLookup.find is consulted first; resolve runs only when
                                // find returns null, with arguments built from platform calls.
                                Object obj = MethodLookup.find(-1840227751);
                                if (obj == null) {
                                    int i12 = Color.alpha(0) + 392;
                                    int i13 = 9 - TextUtils.indexOf("", '0');
                                    char c4 = (char) (TextUtils.getTrimmedLength("") + 52783);
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    obj = MethodLookup.resolve(i12, i13, c4, 742145991, false, decodeName(b, b2, (byte) b2),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The invoked method must return a char, since its result is
                                // unboxed as a Character.
                                c3 = (Character) ((Method) obj).invoke(null, objArr2);
                            } catch (Throwable th2) {
                                th = th2;
                                break failed;
                            }
                            cArr3[1] = c3;
                            char c6 = cArr3[0];
                            // The second half is derived from the half just updated, so the two
                            // halves change in turn within one round.
                            int i13 = c3 + i7
                                    ^ (c3 << 4) + (char) (int) (secondMixKey ^ 0x6ca76092893fc2dL);
                            int i14 = c3 >>> 5;
                            char c8 = secondCipherKey;
                            char c7;
                            try {
                                Object[] objArr3 = new Object[4];
                                objArr3[3] = (int) c8;
                                objArr3[2] = i14;
                                objArr3[1] = i13;
                                objArr3[0] = (int) c6;
                                Object obj2 = MethodLookup.find(-1840227751);
                                if (obj2 == null) {
                                    int i15 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 392;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int i16 = 11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char c9 = (char) (52784 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    obj2 = MethodLookup.resolve(i15, i16, c9, 742145991, false, decodeName(b, b2, (byte) b2),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                c7 = (Character) ((Method) obj2).invoke(null, objArr3);
                            } catch (Throwable th3) {
                                th = th3;
                                break failed;
                            }
                            cArr3[0] = c7;
                            i7 -= 40503;
                            i8++;
                            continue;
                        }
                        // After sixteen rounds, the pair is written back to the same two positions
                        // in the output.
                        cArr2[decodeState32.index] = cArr3[0];
                        cArr2[decodeState32.index + 1] = cArr3[1];
                        try {
                            Object[] objArr4 = {decodeState32, decodeState32};
                            // The shown code never changes decodeState32.index, so the outer loop
                            // ends only if this reflective call advances it.
                            Object obj3 = MethodLookup.find(874239138);
                            if (obj3 == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int i17 = 409 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                int i18 = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                char c10 = (char) (1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                byte b = (byte) 0;
                                byte b2 = (byte) (b + 1);
                                obj3 = MethodLookup.resolve(i17, i18, c10, -1971867332, false, decodeName(b, b2, (byte) (b2 - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) obj3).invoke(null, objArr4);
                            break;
                        } catch (Throwable th4) {
                            th = th4;
                        }
                    }
                    // Reflection wraps failures, so the cause is rethrown when present and the
                    // caller sees the underlying exception.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Only the first i decoded chars become the string handed back through objArr.
            objArr[0] = new String(cArr2, 0, i);
        } catch (Throwable th5) {
            throw rethrow(th5);
        }
    }

    // Rebuilds a method name from the byte table.
    private static String decodeName(short s, short s1, byte b) {
        // Derives the seed byte, the output length and the table start index from the arguments;
        // with s equal to 0 the length is 1, so only the seed byte is written and the loop never
        // runs.
        int i = s1 * 3 + 118;
        int length = 1 - s * 3;
        int i2 = 4 - b * 2;
        byte[] table = NAME_BYTES;
        byte[] out = new byte[length];
        done: {
            int step;
            int pos;
            int written;
            // With no table, the seed byte is not written and the loop starts from the raw index.
            if (table == null) {
                step = length;
                pos = i2;
                written = 0;
            } else {
                int first = 0;
                written = first + 1;
                out[first] = (byte) i;
                if (written == length) {
                    break done;
                }
                step = table[i2];
                pos = i2;
                i2 = i;
            }
            while (true) {
                pos++;
                int index = written;
                // Each further byte is the previous byte minus the table entry at the running
                // position, truncated to a byte.
                i2 += -step;
                written = index + 1;
                out[index] = (byte) i2;
                if (written == length) {
                    break;
                }
                step = table[pos];
            }
        }
        // The hibyte constructor sets each char's high byte to 0, so each char takes the value of
        // its byte as unsigned, from 0 to 255.
        return new String(out, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so a checked throwable leaves without a
        // throws clause; the return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
