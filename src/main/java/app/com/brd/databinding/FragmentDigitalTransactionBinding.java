/*
 * Binds the views of the fragment_digital_transaction layout. inflate builds the view tree, adds
 * it to a parent only when asked, and hands the root to bind. bind finds the date filter image,
 * the transactions list and the tab layout by id, and wraps them together with the root
 * ConstraintLayout. When a child is missing, bind builds a message from the output of decodeChars
 * plus the id's resource name and throws a NullPointerException. Static counters stepped modulo
 * 128 are shared by every call of getRoot, inflate, bind and decodeChars.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FragmentDigitalTransactionBinding implements ViewBinding {
    /**
     * Byte source for buildName; after the first byte, each byte it reads is subtracted from a
     * running value.
     */
    private static final byte[] keyBytes = {};
    private static final int keySeed;
    /**
     * Stepped only inside the reverse branch of decodeChars.
     */
    private static int stateA;
    private static int stateB;
    /**
     * counterA and counterB are stepped by getRoot, inflate and bind; each step adds a positive
     * constant and reduces modulo 128, so from their starting values of 0 and 1 they stay within
     * 0..127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Passed as the second int argument to the per-character method that decodeChars resolves.
     */
    private static int lookupKey;

    @NonNull
    public final ImageView filterDate;

    @NonNull
    public final RecyclerView rvTransactions;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Returned by getRoot; bind casts the layout root to ConstraintLayout before storing it here.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked that all three children
     * are non-null.
     */
    private FragmentDigitalTransactionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView filterDate,
            @NonNull RecyclerView rvTransactions,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.filterDate = filterDate;
        this.rvTransactions = rvTransactions;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Example: with counterB at 1, step is 16, counterA becomes 16 and next is 81, so counterB
        // becomes 81; the returned root never depends on these values.
        int step = counterB + 15;
        int current = counterA = step % 128;
        ConstraintLayout root = this.rootView;
        int next = current + 65;
        counterB = next % 128;
        if (next % 2 == 0) {
            int fault = 15 / 0;
        }
        return root;
    }

    @NonNull
    public static FragmentDigitalTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the new view is never added to
        // any parent.
        int step = counterB + 75;
        counterA = step % 128;
        FragmentDigitalTransactionBinding binding = inflate(inflater, null, false);
        int next = counterB + 31;
        counterA = next % 128;
        return binding;
    }

    @NonNull
    public static FragmentDigitalTransactionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        int step = counterA + 3;
        counterB = step % 128;
        // attachToRoot is always false, so the returned view is the layout's own root rather than
        // the parent; parent only supplies layout params here, and attaching happens below.
        View root = inflater.inflate(R.layout.fragment_digital_transaction, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            int attachStep = counterB + 115;
            counterA = attachStep % 128;
            if (attachStep % 2 != 0) {
                parent.addView(root);
                throw null;
            }
            parent.addView(root);
        }
        // Runs after any attach, so lookups search the inflated subtree whether or not it was
        // attached.
        FragmentDigitalTransactionBinding binding = bind(root);
        int next = counterB + 27;
        counterA = next % 128;
        return binding;
    }

    @NonNull
    public static FragmentDigitalTransactionBinding bind(@NonNull View rootView) {
        int step = counterB + 65;
        counterA = step % 128;
        int id;
        // Each failed lookup leaves the block with id holding the id that failed, so the message
        // names the first missing view, checked in the order filter_date, rvTransactions,
        // tab_layout.
        missingId: {
            id = R.id.filter_date;
            ImageView filterDate = ViewBindings.findChildViewById(rootView, id);
            if (filterDate == null) {
                break missingId;
            }

            int checkStep = counterA + 87;
            counterB = checkStep % 128;
            int checkParity = checkStep % 2;
            id = R.id.rvTransactions;
            if (checkParity == 0) {
                RecyclerView ignored = ViewBindings.findChildViewById(rootView, id);
                throw null;
            }
            RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
            if (rvTransactions == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentDigitalTransactionBinding((ConstraintLayout) rootView, filterDate,
                    rvTransactions, tabLayout);
        }
        // getResourceName returns the package-qualified name of the missing id, which becomes the
        // tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        float minVolume = AudioTrack.getMinVolume();
        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 202;
        char[] encoded = {};
        int length = 31 - View.MeasureSpec.getMode(0);
        int rotation = 17 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] result = new Object[1];
        // decodeChars reports its string through result[0] instead of a return value.
        decodeChars(offset, encoded, length, rotation, false, result);
        // The decoded prefix is interned before the resource name is appended.
        String message = ((String) result[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes the given characters into a string stored in out[0]; each character
    // is passed through a method that is looked up reflectively.
    private static void decodeChars(int offset, char[] chars, int length, int rotation, boolean reverse, Object[] out) {
        try {
            // state carries index, value and offset. The loop below never increments index itself,
            // so progress depends on the reflectively invoked method that receives state twice.
            IntTriple state = new IntTriple();
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.value = chars[state.index];
                // Each input char is first shifted by offset; for example, a value of 5 with
                // offset 202 gives 207.
                decoded[state.index] = (char) (offset + state.value);
                int position = state.index;
                char shifted = decoded[position];
                int key = FragmentDigitalTransactionBinding.lookupKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // A null from cachedMethod means the method is not loaded yet, so loadMethod
                    // resolves it with the given ids and parameter types.
                    Object method = MethodLookup.cachedMethod(590080652);
                    if (method == null) {
                        int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 448;
                        int second = Color.red(0) + 6;
                        char tag = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 59491);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MethodLookup.loadMethod(first, second, tag, -1656254702, false,
                                buildName(zero, same, (byte) same), new Class[]{int.class, int.class});
                    }
                    // The boxed Character result replaces the shifted char at the same position.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing getCause surfaces the original exception.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.cachedMethod(-490233314);
                    if (method == null) {
                        int first = 508 - TextUtils.indexOf("", "", 0);
                        int second = 2 - android.os.Process.getGidForName("");
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char tag = (char) (22441 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = MethodLookup.loadMethod(first, second, tag, 1554761600, false,
                                buildName(zero, one, (byte) (one - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t2) {
                    Throwable cause2 = t2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw t2;
                }
            }
            // Rotates left by rotation places. For example, length 5 and rotation 2 turn abcde
            // into cdeab: copy[0..2) moves to the tail, and copy[2..5) moves to the front. A
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.offset = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.offset, state.offset);
                System.arraycopy(copy, state.offset, decoded, 0, length - state.offset);
            }
            // Writes the chars in reverse order: reversed[i] takes decoded[length - 1 - i].
            if (reverse) {
                int step = stateB + 117;
                stateA = step % 128;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.cachedMethod(-490233314);
                        if (method == null) {
                            int first = KeyEvent.normalizeMetaState(0) + 508;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int second = 3 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                            char tag = (char) (TextUtils.lastIndexOf("", '0') + 22442);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = MethodLookup.loadMethod(first, second, tag, 1554761600, false,
                                    buildName(zero, one, (byte) (one - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t3) {
                        Throwable cause3 = t3.getCause();
                        if (cause3 != null) {
                            throw cause3;
                        }
                        throw t3;
                    }
                    int next = stateA + 63;
                    stateB = next % 128;
                }
                decoded = reversed;
            }
            // The string is built from the decoded buffer, after any rotation and reversal.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Passes any Throwable on unchanged, including checked ones, because rethrow hides
            // them from the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * The output length is count * 3 + 1. With count 0, as in every call here, only result[0] is
     * written, and the source array is never read.
     */
    private static String buildName(byte count, byte base, short shift) {
        int size = count * 3 + 1;
        // Starting read position; index is incremented before each read, so the first byte read is
        // source[4 - shift * 2].
        int index = 3 - shift * 2;
        byte[] source = keyBytes;
        // With a non-null source, the first output byte is 99 - base, so base 0 gives 99 and base
        // 1 gives 98.
        int value = 99 - base;
        byte[] result = new byte[size];
        int written;
        if (source == null) {
            value = -value + index;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            index++;
            int next = written + 1;
            result[written] = (byte) value;
            if (next == size) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte to a char in 0..255
                // taken from its low 8 bits.
                return new String(result, 0);
            }
            // Each later output byte is the previous value minus the next source byte, truncated
            // to a byte when stored.
            value = -source[index] + value;
            written = next;
        }
    }

    /**
     * The cast to T is erased, so the throwable leaves unwrapped and undeclared; the
     * RuntimeException return type lets callers write throw rethrow(t) so the compiler sees a
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Counters start at 0 and 1, the starting values used in the worked examples above.
        keySeed = 84;
        FragmentDigitalTransactionBinding.stateA = 0;
        FragmentDigitalTransactionBinding.stateB = 1;
        FragmentDigitalTransactionBinding.counterA = 0;
        FragmentDigitalTransactionBinding.counterB = 1;
        lookupKey = -1215772604;
    }
}
