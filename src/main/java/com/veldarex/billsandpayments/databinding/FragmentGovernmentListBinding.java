/*
 * Binds the fragment_government_list layout to typed view references: inflate calls use
 * LayoutInflater, bind looks up the RecyclerView child by id and wraps the root RelativeLayout and
 * that child in an instance, and getRoot returns the root. When the child is missing, bind builds
 * an error message from a decodeString result plus the resource name. decodeString turns a slice
 * of charTable into a String through per-character methods fetched from MethodLookup, whose names
 * come from buildKey. The four static counters are shared by every method and advanced modulo 128
 * on each call.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentGovernmentListBinding implements ViewBinding {
    /**
     * Byte stream that buildKey walks, subtracting each byte to produce successive name bytes.
     */
    private static final byte[] encodedBytes = {};
    private static final int xorKey = 79;
    /**
     * frameIndexA and frameIndexB are only touched inside decodeString; accessFrameIndex and
     * stackFrameIndex by the binding methods.
     */
    private static int frameIndexA = 0;
    private static int frameIndexB = 1;
    private static int accessFrameIndex = 0;
    private static int stackFrameIndex = 1;
    private final RelativeLayout rootView;
    /**
     * Source characters for decodeString; each entry is remapped through a reflected method before
     * a slice is taken.
     */
    private static char[] charTable = {};
    public final RecyclerView recyclerView;

    public final RelativeLayout getRootView() {
        // The counter update keeps stackFrameIndex in 0..127, and the parity of the unreduced sum
        // selects the branch.
        int next = accessFrameIndex + 39;
        stackFrameIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    private FragmentGovernmentListBinding(RelativeLayout relativeLayout, RecyclerView recyclerView2) {
        this.rootView = relativeLayout;
        this.recyclerView = recyclerView2;
    }

    @Override
    public final View getRoot() {
        int next = accessFrameIndex + 53;
        stackFrameIndex = next % 128;
        RelativeLayout root = getRootView();
        int next2 = accessFrameIndex + 113;
        stackFrameIndex = next2 % 128;
        if (next2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    public static FragmentGovernmentListBinding inflate(LayoutInflater layoutInflater) {
        int next = accessFrameIndex + 31;
        stackFrameIndex = next % 128;
        // Delegates with no parent and attachToParent false, so the returned root is detached.
        FragmentGovernmentListBinding inflate = inflate(layoutInflater, null, false);
        int next2 = accessFrameIndex + 23;
        stackFrameIndex = next2 % 128;
        if (next2 % 2 == 0) {
            int unused3 = 8 / 0;
        }
        return inflate;
    }

    public static FragmentGovernmentListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int next = stackFrameIndex + 31;
        accessFrameIndex = next % 128;
        View view;
        if (next % 2 != 0) {
            // Inflation always passes false for attaching; attaching, when asked, is done by
            // addView below so bind still receives the inflated root itself.
            view = layoutInflater.inflate(R.layout.fragment_government_list, viewGroup, false);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = layoutInflater.inflate(R.layout.fragment_government_list, viewGroup, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // Reached only when attachToParent is true, so viewGroup must be non-null here.
        viewGroup.addView(view);
        int next2 = stackFrameIndex + 9;
        accessFrameIndex = next2 % 128;
        return bind(view);
    }

    public static FragmentGovernmentListBinding bind(View view) {
        int next = stackFrameIndex + 79;
        accessFrameIndex = next % 128;
        int id = R.id.recyclerView;
        // Searches the inflated hierarchy for R.id.recyclerView; a null result means the layout
        // lacks that child.
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView2 != null) {
            // The cast requires the inflated root to be a RelativeLayout, otherwise
            // ClassCastException.
            FragmentGovernmentListBinding fragmentGovernmentListBinding = new FragmentGovernmentListBinding((RelativeLayout) view, recyclerView2);
            int next2 = accessFrameIndex + 105;
            stackFrameIndex = next2 % 128;
            if (next2 % 2 == 0) {
                int unused3 = 23 / 0;
            }
            return fragmentGovernmentListBinding;
        }
        // Failure path: the message is the decoded prefix followed by the full resource name of
        // the missing id.
        String resourceName = view.getResources().getResourceName(id);
        Object[] result = new Object[1];
        decodeString(new int[]{}, new byte[]{}, true, result);
        String intern = ((String) result[0]).intern();
        throw new NullPointerException(intern.concat(resourceName));
    }

    // Decodes an obfuscated string into out[0] using reflectively resolved char transforms.
    private static void decodeString(int[] params, byte[] mask, boolean reverse, Object[] out) {
        try {
            IntHolder2 index = new IntHolder2();
            // params holds, in order, the start offset into the table, the slice length, the
            // per-character shift and the rotation amount.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            // Every table character is passed as an int to a one-argument reflected method and
            // replaced by the Character it returns.
            if (table != null) {
                int next = frameIndexA + 5;
                frameIndexB = next % 128;
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int pos = 0; pos < tableLength; pos++) {
                    try {
                        char source = table[pos];
                        // The method is fetched by integer key, and only when that yields null is
                        // it created with a name from buildKey.
                        Object lookupMethod = MethodLookup.lookupMethod(848394456);
                        if (lookupMethod == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            lookupMethod = MethodLookup.createMethod(Color.blue(0) + 78, KeyEvent.getDeadChar(0, 0) + 6, (char) ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 10755), -1929568954, false, buildKey((byte) 0, (byte) (-1), (byte) 0), new Class[]{Integer.TYPE});
                        }
                        mapped[pos] = ((Character) ((Method) lookupMethod).invoke(null, Integer.valueOf(source))).charValue();
                    } catch (Throwable th) {
                        // Method.invoke wraps failures in InvocationTargetException, so the
                        // underlying cause is rethrown when present.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw th;
                        }
                    }
                }
                table = mapped;
            }
            char[] decoded = new char[length];
            // Takes length characters starting at offset; offset + length past the table end
            // throws ArrayIndexOutOfBoundsException.
            System.arraycopy(table, offset, decoded, 0, length);
            if (mask != null) {
                int next2 = frameIndexB + 49;
                frameIndexA = next2 % 128;
                char[] unmasked = new char[length];
                index.value = 0;
                char previous = 0;
                // Chained pass: each output character depends on the input character and the
                // previous output character, starting from 0.
                while (true) {
                    if (index.value >= length) {
                        decoded = unmasked;
                        break;
                    }
                    try {
                        int position = index.value;
                        // A mask byte of 1 picks one two-argument transform, any other value picks
                        // the second.
                        if (mask[position] == 1) {
                            Object lookupMethod = MethodLookup.lookupMethod(-712647920);
                            if (lookupMethod == null) {
                                int first = TextUtils.lastIndexOf("", '0', 0) + 485;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                lookupMethod = MethodLookup.createMethod(first, (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 5, (char) (33512 - TextUtils.getTrimmedLength("")), 1810480782, false, buildKey((byte) 0, (byte) (-1), (byte) 2), new Class[]{Integer.TYPE, Integer.TYPE});
                            }
                            unmasked[position] = ((Character) ((Method) lookupMethod).invoke(null, Integer.valueOf(decoded[position]), Integer.valueOf(previous))).charValue();
                        } else {
                            Object lookupMethod = MethodLookup.lookupMethod(2099920266);
                            if (lookupMethod == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                                int first = 72 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1));
                                int second = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                lookupMethod = MethodLookup.createMethod(first, second, (char) (18002 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1))), -1018800108, false, "", new Class[]{Integer.TYPE, Integer.TYPE});
                            }
                            unmasked[position] = ((Character) ((Method) lookupMethod).invoke(null, Integer.valueOf(decoded[position]), Integer.valueOf(previous))).charValue();
                        }
                        previous = unmasked[index.value];
                        // The index is advanced by a reflected method that receives the holder
                        // twice, so loop progress depends on that call mutating index.value.
                        Object advance = MethodLookup.lookupMethod(541561906);
                        if (advance == null) {
                            advance = MethodLookup.createMethod(459 - (byte) KeyEvent.getModifierMetaStateMask(), 6 - View.resolveSize(0, 0), (char) (54379 - ((android.os.Process.getThreadPriority(0) + 20) >> 6)), -1641287252, false, buildKey((byte) 0, (byte) (-1), (byte) 1), new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, index, index);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw th;
                        }
                    }
                }
            }
            // Left rotation by rotation places: for length 5 and rotation 2, "abcde" becomes
            // "cdeab". rotation above length makes arraycopy throw.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - rotation, rotation);
                System.arraycopy(copy, rotation, decoded, 0, length - rotation);
            }
            // Reversal runs after rotation, so with both applied "abcde" ends as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                index.value = 0;
                while (index.value < length) {
                    reversed[index.value] = decoded[(length - index.value) - 1];
                    index.value++;
                }
                decoded = reversed;
            }
            // Subtracts params[2] from every character, e.g. shift 4 turns 'e' (101) into 'a'
            // (97); the char cast wraps below zero.
            if (shift > 0) {
                index.value = 0;
                while (index.value < length) {
                    decoded[index.value] = (char) (decoded[index.value] - params[2]);
                    index.value++;
                }
            }
            out[0] = new String(decoded);
        } catch (Throwable th2) {
            // Any failure, checked or not, leaves unwrapped through rethrow and out[0] stays
            // unset.
            throw rethrow(th2);
        }
    }

    // Builds a method name from encodedBytes for the reflective lookups above.
    private static String buildKey(byte lengthSeed, byte offsetSeed, byte valueSeed) {
        // Produces last + 1 bytes, so lengthSeed 0 yields a one-byte name whose value is 106 - 2 *
        // valueSeed, e.g. 104 for valueSeed 1.
        int last = lengthSeed * 2;
        byte[] source = encodedBytes;
        // Reading starts at offsetSeed + 5 because pos is incremented before each read, so
        // offsetSeed -1 reads from index 4 onward.
        int pos = offsetSeed + 4;
        int value = 106 - (valueSeed * 2);
        byte[] result = new byte[last + 1];
        int index = -1;
        // With no byte stream, the starting value is lowered by the initial position instead.
        if (source == null) {
            value = -pos + value;
            index = -1;
        }
        while (true) {
            index++;
            pos++;
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 maps each byte to a char in 0..255, so negative
                // bytes become values of 128 and up, not characters from a charset.
                return new String(result, 0);
            }
            // Each following byte is the previous one minus the next source byte, truncated to a
            // byte when stored.
            value += -source[pos];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) th;
    }
}
