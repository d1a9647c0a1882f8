/*
 * Binds the dashboard layout's views to typed fields, either by inflating
 * R.layout.fragment_dashboard_new or by looking up the children of an already inflated root. The
 * one-argument inflate delegates to the three-argument inflate, which inflates, attaches if asked,
 * and then calls bind. bind finds six children by id and, if one is absent, builds an exception
 * message from decryptString, which in turn uses decodeString to name methods it calls
 * reflectively. Static counters branchCounter/branchSeed and decryptCounter/decryptSeed are shared
 * by all instances and threads, and most methods rewrite them modulo 128 as they run.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView18r;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

/**
 * Instances are only created by bind, so every public view field holds a view found under the
 * inflated root.
 */
public final class FragmentDashboardNewBinding implements ViewBinding {

    /**
     * Held privately and exposed through getRoot and getScrollRoot; bind casts the passed root to
     * ScrollView before storing it here.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton btnVoiceCommandMicNew;

    @NonNull
    public final CardView18r cardAccounts;

    @NonNull
    public final CardView18r cardWidgets;

    @NonNull
    public final AppCompatImageView cvAmountCardShadow;

    @NonNull
    public final ComposeView myAccounts;

    @NonNull
    public final ComposeView widgetsCompose;

    /**
     * Private, so callers must go through bind or inflate, which look up all six views first.
     */
    private FragmentDashboardNewBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton btnVoiceCommandMicNew, @NonNull CardView18r cardAccounts,
            @NonNull CardView18r cardWidgets, @NonNull AppCompatImageView cvAmountCardShadow,
            @NonNull ComposeView myAccounts, @NonNull ComposeView widgetsCompose) {
        this.rootView = rootView;
        this.btnVoiceCommandMicNew = btnVoiceCommandMicNew;
        this.cardAccounts = cardAccounts;
        this.cardWidgets = cardWidgets;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.myAccounts = myAccounts;
        this.widgetsCompose = widgetsCompose;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The step is taken modulo 128 so the counters stay in 0..127; for example, branchCounter
        // 0 gives step 5 and branchSeed 5.
        int step = branchCounter + 5;
        branchSeed = step % 128;
        // Returns the same ScrollView that getScrollRoot returns, typed as a plain View to satisfy
        // ViewBinding.
        ScrollView root = getScrollRoot();
        int next = branchSeed + 29;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return root;
    }

    @NonNull
    public final ScrollView getScrollRoot() {
        // Reads branchSeed and writes branchCounter, so its result depends on which counters
        // earlier calls left behind.
        int step = branchSeed + 67;
        branchCounter = step % 128;
        int parity = step % 2;
        ScrollView rootView = this.rootView;
        if (parity != 0) {
            int fault = 4 / 0;
        }
        return rootView;
    }

    @NonNull
    public static FragmentDashboardNewBinding inflate(@NonNull LayoutInflater inflater) {
        int step = branchCounter + 25;
        branchSeed = step % 128;
        FragmentDashboardNewBinding binding = inflate(inflater, null, false);
        int next = branchSeed + 3;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    @NonNull
    public static FragmentDashboardNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The counter updates here do not change the binding that is returned.
        int step = branchCounter + 17;
        branchSeed = step % 128;
        // Always inflates with attachToParent false, so the root stays the layout's own view; it
        // is attached by hand below, which lets bind receive that root instead of the parent.
        View root = inflater.inflate(R.layout.fragment_dashboard_new, parent, false);
        if (attachToParent) {
            int attachStep = branchSeed + 75;
            branchCounter = attachStep % 128;
            // Precondition: parent must be non-null whenever attachToParent is true, since it is
            // dereferenced here.
            parent.addView(root);
        }
        FragmentDashboardNewBinding binding = bind(root);
        int next = branchCounter + 113;
        branchSeed = next % 128;
        return binding;
    }

    @NonNull
    public static FragmentDashboardNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigning id before the lookup is what lets the break below leave the id of the
            // missing view behind.
            id = R.id.btnVoiceCommandMicNew;
            MaterialButton btnVoiceCommandMicNew = ViewBindings.findChildViewById(rootView, id);
            if (btnVoiceCommandMicNew == null) {
                break missingId;
            }
            int step = branchSeed + 85;
            branchCounter = step % 128;
            int parity = step % 2;

            id = R.id.cardAccounts;
            CardView18r cardAccounts = ViewBindings.findChildViewById(rootView, id);
            if (cardAccounts == null) {
                break missingId;
            }
            step = branchSeed + 117;
            branchCounter = step % 128;
            parity = step % 2;

            id = R.id.cardWidgets;
            CardView18r cardWidgets = ViewBindings.findChildViewById(rootView, id);
            if (cardWidgets == null) {
                break missingId;
            }
            step = branchSeed + 31;
            branchCounter = step % 128;
            parity = step % 2;

            id = R.id.cvAmountCardShadow;
            AppCompatImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
            if (cvAmountCardShadow == null) {
                break missingId;
            }
            step = branchSeed + 59;
            branchCounter = step % 128;
            parity = step % 2;

            id = R.id.myAccounts;
            ComposeView myAccounts = ViewBindings.findChildViewById(rootView, id);
            if (myAccounts == null) {
                break missingId;
            }

            id = R.id.widgetsCompose;
            ComposeView widgetsCompose = ViewBindings.findChildViewById(rootView, id);
            if (widgetsCompose == null) {
                break missingId;
            }

            // The root must itself be a ScrollView, otherwise this cast throws ClassCastException
            // even when all six children were found.
            FragmentDashboardNewBinding binding = new FragmentDashboardNewBinding((ScrollView) rootView, btnVoiceCommandMicNew, cardAccounts, cardWidgets, cvAmountCardShadow, myAccounts, widgetsCompose);
            int next = branchSeed + 47;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return binding;
        }
        // Reached only through a break, so id still names the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // View.MeasureSpec.getMode(0) is 0, so count is 31, the number of characters decryptString
        // is asked to keep.
        int count = View.MeasureSpec.getMode(0) + 31;
        int[] encrypted = {};
        Object[] results = new Object[1];
        decryptString(count, encrypted, results);
        // The decoded text is interned and used as the prefix, and the missing view's resource
        // name is appended to form the exception message.
        throw new NullPointerException(((String) results[0]).intern().concat(missingId));
    }
    /**
     * Byte steps read by decodeString, which adds them one at a time to a running value.
     */
    private static final byte[] decodeTable = new byte[]{};
    /**
     * Odd, so decodeKeySeed & 1 is 1 in decryptString, which makes offset 1 and indexSeed 0 for
     * the first two lookups.
     */
    private static final int decodeKeySeed = 39;

    private static int decryptCounter = 0;

    private static int decryptSeed = 1;

    /**
     * branchCounter and branchSeed are written in turn by getRoot, getScrollRoot, both inflate
     * methods and bind.
     */
    private static int branchCounter = 0;

    private static int branchSeed = 1;

    /**
     * Each entry is first passed through a method resolved at run time, and the converted values
     * become the round keys used by the block loop.
     */
    private static int[] keyTable = new int[]{};

    // Decrypts the given blocks into results[0], keeping the first count characters.
    private static void decryptString(int count, int[] keys, Object[] results) {
        // Any failure, including a checked exception from a reflective call, is rethrown through
        // sneakyThrow unchanged.
        try {
            IntArrayUtils tea = new IntArrayUtils();
            char[] tmp = new char[4];
            // Each block of two ints yields four chars, so the output holds two chars per int in
            // keys.
            char[] output = new char[keys.length * 2];
            int[] keyTable = FragmentDashboardNewBinding.keyTable;
            if (keyTable != null) {
                int step = decryptCounter + 95;
                decryptSeed = step % 128;
                int length;
                int[] decodedKeys;
                int index;
                // The parity of step only chooses whether conversion starts at index 1 or 0.
                if (step % 2 == 0) {
                    length = keyTable.length;
                    decodedKeys = new int[length];
                    index = 1;
                } else {
                    length = keyTable.length;
                    decodedKeys = new int[length];
                    index = 0;
                }
                for (; index < length; index++) {
                    int flow = decryptSeed + 67;
                    decryptCounter = flow % 128;
                    int entry = keyTable[index];
                    int intValue;
                    try {
                        Object[] args = {entry};
                        // A cache keyed by a fixed int is tried first; on a miss the method is
                        // fetched through MethodLookup.resolve with values derived below.
                        Object method = MethodLookup.getCached(-642622809);
                        if (method == null) {
                            int first = (ViewConfiguration.getTapTimeout() >> 16) + 511;
                            // Thread priorities lie between -20 and 19, so the sum is 0 to 39,
                            // shifting by 6 gives 0, and second is 3.
                            int second = 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            char tag = (char) ((android.os.Process.myPid() >> 22) + 37198);
                            byte offset = (byte) (decodeKeySeed & 1);
                            byte indexSeed = (byte) (offset - 1);
                            method = MethodLookup.resolve(first, second, tag, 1742618425, false,
                                    decodeString(offset, indexSeed, (byte) indexSeed), new Class[]{int.class});
                        }
                        // Invoked with a null receiver, so the resolved method is static; it takes
                        // one int and must return an Integer.
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps a thrown exception in InvocationTargetException, so its
                        // cause is rethrown to surface the real error.
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                    decodedKeys[index] = intValue;
                }
                // Only this local copy is replaced; the static keyTable keeps its unconverted
                // entries.
                keyTable = decodedKeys;
            }
            int length = keyTable.length;
            int[] internalKeys = new int[length];
            // The static table is converted again here, and these converted values are what the
            // block loop actually uses.
            int[] sourceKeys = FragmentDashboardNewBinding.keyTable;
            if (sourceKeys != null) {
                int sourceLength = sourceKeys.length;
                int[] decodedKeys = new int[sourceLength];
                for (int j = 0; j < sourceLength; j++) {
                    int entry = sourceKeys[j];
                    int intValue;
                    try {
                        Object[] args = {entry};
                        Object method = MethodLookup.getCached(-642622809);
                        if (method == null) {
                            // TextUtils.indexOf returns -1 when the char is absent from the empty
                            // string, so first is 511.
                            int first = TextUtils.indexOf("", '0', 0) + 512;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // uptimeMillis is positive while the device runs, so the comparison
                            // yields 1 and second is 3.
                            int second = 4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            char tag = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 37199);
                            byte offset = (byte) (decodeKeySeed & 1);
                            byte indexSeed = (byte) (offset - 1);
                            method = MethodLookup.resolve(first, second, tag, 1742618425, false,
                                    decodeString(offset, indexSeed, (byte) indexSeed), new Class[]{int.class});
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                    decodedKeys[j] = intValue;
                }
                int step = decryptCounter + 107;
                decryptSeed = step % 128;
                if (step % 2 == 0) {
                    int filler = 4 / 5;
                }
                sourceKeys = decodedKeys;
            }
            // Copies only length entries, the size of the first converted table, into the working
            // key array.
            System.arraycopy(sourceKeys, 0, internalKeys, 0, length);
            tea.index = 0;
            int step = decryptSeed + 99;
            decryptCounter = step % 128;
            // The loop reads keys[tea.index + 1], so keys must have an even length; tea.index is
            // not changed in this loop body except through the objects passed to the reflective
            // calls.
            while (tea.index < keys.length) {
                tmp[0] = (char) (keys[tea.index] >> 16);
                tmp[1] = (char) keys[tea.index];
                tmp[2] = (char) (keys[tea.index + 1] >> 16);
                tmp[3] = (char) keys[tea.index + 1];
                // The two high/low char pairs are rejoined into the two 32-bit halves, left and
                // right, of the block.
                tea.left = (tmp[0] << 16) + tmp[1];
                tea.right = (tmp[2] << 16) + tmp[3];

                IntArrayUtils.permute(internalKeys);

                // Sixteen rounds: each XORs a round key into left, mixes it, obtains a new value
                // from the resolved method, and then shifts right into left; internalKeys
                // therefore needs at least 18 entries, since 16 and 17 are read after the rounds.
                for (int round = 0; round < 16; round++) {
                    tea.left ^= internalKeys[round];
                    int mixed = IntArrayUtils.mix(tea.left);
                    int intValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = tea;
                        args[2] = tea;
                        args[1] = mixed;
                        args[0] = tea;
                        Object method = MethodLookup.getCached(1115630962);
                        if (method == null) {
                            int first = (ViewConfiguration.getScrollBarSize() >> 8) + 535;
                            // A packed position of 0 has type 0, so second is 3 here.
                            int second = ExpandableListView.getPackedPositionType(0L) + 3;
                            // lastIndexOf on the empty string returns -1, so tag is 0.
                            char tag = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                            byte offset = (byte) 0;
                            byte indexSeed = (byte) offset;
                            method = MethodLookup.resolve(first, second, tag, -65845012, false,
                                    decodeString(offset, indexSeed, (byte) indexSeed),
                                    new Class[]{Object.class, int.class, Object.class, Object.class});
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                    tea.left = tea.right;
                    tea.right = intValue;
                }

                // Swapping back undoes the last round's exchange before the two final key XORs.
                int swap = tea.left;
                tea.left = tea.right;
                tea.right = swap;
                tea.right ^= internalKeys[16];
                tea.left ^= internalKeys[17];
                int leftHalf = tea.left;
                int rightHalf = tea.right;
                // Unsigned shifts split each half into high and low chars for the output.
                tmp[0] = (char) (tea.left >>> 16);
                tmp[1] = (char) tea.left;
                tmp[2] = (char) (tea.right >>> 16);
                tmp[3] = (char) tea.right;

                IntArrayUtils.permute(internalKeys);

                // The four chars go to output positions tea.index*2 through tea.index*2+3; for
                // example, tea.index 2 fills positions 4 to 7.
                output[tea.index * 2] = tmp[0];
                output[tea.index * 2 + 1] = tmp[1];
                output[tea.index * 2 + 2] = tmp[2];
                output[tea.index * 2 + 3] = tmp[3];
                try {
                    Object[] args = {tea, tea};
                    Object method = MethodLookup.getCached(-286704317);
                    if (method == null) {
                        // Resolved like the others on a cache miss, but with an empty name string
                        // and two Object parameters; it receives the shared tea object twice.
                        method = MethodLookup.resolve((android.os.Process.myPid() >> 22) + 24,
                                View.combineMeasuredStates(0, 0) + 6,
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 10249), 1350916317,
                                false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
            }
            // Keeps only the first count chars, so count may not exceed the output length.
            results[0] = new String(output, 0, count);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a byte string of lengthSeed*3+1 bytes: the first is 101 - offset and each later one
     * adds the next table byte to the running value.
     */
    private static String decodeString(byte offset, byte indexSeed, short lengthSeed) {
        int value = 101 - offset;
        byte[] table = decodeTable;
        int length = lengthSeed * 3 + 1;
        // With indexSeed 0 reading starts at table position 4; with lengthSeed 0 the result has
        // one byte and the loop returns before reading the table.
        int position = indexSeed * 4 + 4;
        byte[] decoded = new byte[length];
        int count;
        // A null table adds length to the start value and skips one position; the static table is
        // never null here.
        if (table == null) {
            value += length;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            int next = count + 1;
            decoded[count] = (byte) value;
            if (next == length) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each byte becomes one char.
                return new String(decoded, 0);
            }
            value += table[position];
            position++;
            count = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
