/*
 * Binds the yearly vertical bar graph layout: inflate builds the view tree from
 * R.layout.component_graph_vertical_bar_yearly, optionally attaches it to a parent, and hands the
 * root to bind, which looks up five child views by id and wraps them with the root card in a new
 * binding. When a required child is missing, bind resolves that id's resource name, asks decrypt
 * for a message prefix, and throws a NullPointerException naming the id. decrypt runs a 16-round
 * Feistel-style block routine over packed 32-bit words, calling helper methods that MethodLookup
 * resolves and caches. The static counters are shared by all methods and are advanced as they run,
 * so their values depend on the order of calls.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import reflect.CipherState;
import reflect.MethodLookup;

public final class ComponentGraphVerticalBarYearlyBinding implements ViewBinding {
    /**
     * Byte table walked by decodeName, whose entries are subtracted one by one from a running
     * value to produce name bytes.
     */
    private static final byte[] NAME_DATA = {};
    private static final int NAME_SEED;
    // Counters driving the branch checks inside decrypt
    private static int decryptCounter;
    /**
     * Each update adds a constant and reduces modulo 128, so both decrypt counters stay in the
     * range 0 to 127.
     */
    private static int decryptParity;
    // Counters driving the branch checks in the binding methods
    private static int flowCounter;
    /**
     * Updated by getRoot, getRootCard, both inflate overloads and bind; like the decrypt counters
     * they stay within 0 to 127.
     */
    private static int flowParity;
    /**
     * Key words that decrypt reads twice, once to fix the round key count and once to fill the
     * round keys, each time passing every word through a resolved int-to-int method first.
     */
    private static int[] cipherKey;

    /**
     * Layout root, cast from the inflated view in bind; getRoot and getRootCard both return it.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Found under R.id.credit_view_y; bind checks it first, so a missing one is reported before
     * any other lookup runs.
     */
    @NonNull
    public final RelativeLayout creditViewY;

    /**
     * Found under R.id.credit_y; bind looks it up only after creditViewY is found.
     */
    @NonNull
    public final MaterialCardView creditY;

    /**
     * Found under R.id.debit_view_y, third in the lookup order.
     */
    @NonNull
    public final RelativeLayout debitViewY;

    /**
     * Found under R.id.debit_y, fourth in the lookup order.
     */
    @NonNull
    public final MaterialCardView debitY;

    /**
     * Found under R.id.main_bg_y, the last lookup before the binding is built.
     */
    @NonNull
    public final RelativeLayout mainBgY;

    static {
        // The flow and decrypt counters start at 0 and 1; the key table starts as an empty array.
        NAME_SEED = 121;
        decryptCounter = 0;
        decryptParity = 1;
        flowCounter = 0;
        flowParity = 1;
        cipherKey = new int[]{};
    }

    /**
     * Only bind calls this, and only once every lookup has returned a view, so all fields are
     * non-null.
     */
    private ComponentGraphVerticalBarYearlyBinding(@NonNull MaterialCardView rootView,
            @NonNull RelativeLayout creditViewY, @NonNull MaterialCardView creditY,
            @NonNull RelativeLayout debitViewY, @NonNull MaterialCardView debitY,
            @NonNull RelativeLayout mainBgY) {
        this.rootView = rootView;
        this.creditViewY = creditViewY;
        this.creditY = creditY;
        this.debitViewY = debitViewY;
        this.debitY = debitY;
        this.mainBgY = mainBgY;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Satisfies ViewBinding by returning the same card as getRootCard, typed as View; with
        // flowParity at 1 the sum is 94, flowCounter becomes 94, and the even sum takes the normal
        // return.
        int counter = flowParity + 93;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            getRootCard();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootCard();
    }

    @NonNull
    public final MaterialCardView getRootCard() {
        // Updates both flow counters: with flowParity at 1, counter is 54, flowCounter becomes 54,
        // next is 69 and flowParity becomes 69.
        int counter = flowParity + 53;
        int current = flowCounter = counter % 128;
        MaterialCardView rootView = this.rootView;
        int next = current + 15;
        flowParity = next % 128;
        if (next % 2 == 0) {
            int unused = 6 / 0;
        }
        return rootView;
    }

    @NonNull
    public static ComponentGraphVerticalBarYearlyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated view is never added to any parent here.
        int counter = flowCounter + 93;
        flowParity = counter % 128;
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentGraphVerticalBarYearlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only flowParity changes before the layout is inflated; both branches of the check
        // inflate the layout the same way.
        int counter = flowCounter + 83;
        flowParity = counter % 128;
        View root;
        attach: {
            if (counter % 2 == 0) {
                // Inflating with attachToParent false returns the layout root itself rather than
                // the parent, which bind needs; attaching is done separately by addView below.
                root = inflater.inflate(R.layout.component_graph_vertical_bar_yearly, parent, false);
                if (!attachToParent) {
                    break attach;
                }
            } else {
                root = inflater.inflate(R.layout.component_graph_vertical_bar_yearly, parent, false);
                if (!attachToParent) {
                    break attach;
                }
            }
            // Reached only when attachToParent is true, so parent must be non-null here or addView
            // fails.
            int attachCounter = flowParity + 13;
            flowCounter = attachCounter % 128;
            if (attachCounter % 2 != 0) {
                parent.addView(root);
                ((Object) null).hashCode();
                throw null;
            }
            parent.addView(root);
        }
        // Runs after any attachment, so the returned binding holds views that are already in the
        // parent when one was requested.
        ComponentGraphVerticalBarYearlyBinding binding = bind(root);
        int bindCounter = flowCounter + 83;
        flowParity = bindCounter % 128;
        if (bindCounter % 2 == 0) {
            int unused = 80 / 0;
        }
        return binding;
    }

    @NonNull
    public static ComponentGraphVerticalBarYearlyBinding bind(@NonNull View rootView) {
        // id always holds the resource id reported if a lookup fails; it starts at credit_view_y
        // so a missing first view is named correctly.
        int id = R.id.credit_view_y;
        RelativeLayout creditViewY = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.credit_view_y);
        if (creditViewY != null) {
            int counter = flowParity + 15;
            flowCounter = counter % 128;
            if (counter % 2 != 0) {
                MaterialCardView creditY = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.credit_y);
                ((Object) null).hashCode();
                throw null;
            }
            MaterialCardView creditY = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.credit_y);
            if (creditY != null) {
                // Set before the lookup it describes, so a null result falls straight through to
                // the error path with the right id.
                id = R.id.debit_view_y;
                RelativeLayout debitViewY = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                        R.id.debit_view_y);
                if (debitViewY != null) {
                    id = R.id.debit_y;
                    MaterialCardView debitY = (MaterialCardView) ViewBindings.findChildViewById(rootView,
                            R.id.debit_y);
                    if (debitY != null) {
                        int mainCounter = flowParity + 3;
                        flowCounter = mainCounter % 128;
                        if (mainCounter % 2 != 0) {
                            RelativeLayout mainBgY = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                                    R.id.main_bg_y);
                            throw null;
                        }
                        RelativeLayout mainBgY = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                                R.id.main_bg_y);
                        if (mainBgY != null) {
                            // The root must be a MaterialCardView; any other root type fails this
                            // cast with a ClassCastException.
                            MaterialCardView rootCard = (MaterialCardView) rootView;
                            return new ComponentGraphVerticalBarYearlyBinding(rootCard, creditViewY, creditY,
                                    debitViewY, debitY, mainBgY);
                        }
                        // Reached only when main_bg_y is missing; earlier failures leave id at the
                        // value already set.
                        id = R.id.main_bg_y;
                    }
                }
            } else {
                // Set after the failed credit_y lookup, since id still held credit_view_y while
                // that lookup ran.
                id = R.id.credit_y;
            }
        }
        // getResourceName returns the package:type/entry form, so the message names the exact
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // Subtracts the sign of the boot clock reading from 32; any positive reading gives a
        // length of 31, a zero reading gives 32.
        int messageLength = 32 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int[] encrypted = {};
        Object[] out = new Object[1];
        decrypt(messageLength, encrypted, out);
        // The decrypted prefix is interned and the resource name appended to form the exception
        // text.
        String message = ((String) out[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes the block-ciphered words in data into a string of textLength chars, stored in out[0]
    private static void decrypt(int textLength, int[] data, Object[] out) {
        // Everything runs inside one try so any Throwable, checked or not, leaves through
        // sneakyThrow without a throws clause.
        try {
            CipherState state = new CipherState();
            // Holds the four 16-bit halves of one 64-bit block, two per 32-bit data word.
            char[] block = new char[4];
            // Two chars per data word, matching the two 16-bit halves each word is split into.
            char[] chars = new char[data.length * 2];
            int[] key = ComponentGraphVerticalBarYearlyBinding.cipherKey;
            Throwable error;
            failure: {
                // First pass: each key word is passed through the resolved int method; the
                // resulting array only sets keyLength below.
                if (key != null) {
                    int keyLength = key.length;
                    int[] decodedKey = new int[keyLength];
                    int k = 0;
                    while (k < keyLength) {
                        int word = key[k];
                        int decoded;
                        try {
                            Object[] args = {word};
                            // Looks up the method in the cache by id first; MethodLookup.resolve
                            // is called only when nothing is cached yet.
                            Object method = MethodLookup.getCached(-642622809);
                            if (method == null) {
                                int offset = TextUtils.indexOf("", '0', 0, 0) + 512;
                                int count = 3 - (android.os.Process.myTid() >> 22);
                                char seed = (char) (37198 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = MethodLookup.resolve(offset, count, seed, 1742618425, false,
                                        decodeName(zero, one, (byte) (one - 1)), new Class[]{int.class});
                            }
                            // Invoked with a null receiver, so the resolved method is static; its
                            // Integer result is unboxed into the decoded key.
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Leaving the labelled block jumps to the error handling after it,
                            // which unwraps and rethrows the failure.
                            break failure;
                        }
                        decodedKey[k] = decoded;
                        k++;
                        int loopCounter = decryptCounter + 111;
                        decryptParity = loopCounter % 128;
                    }
                    key = decodedKey;
                }
                // Round key count comes from the decoded key length, which equals the cipherKey
                // length.
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                // Second pass over cipherKey with the same resolved method; these decoded words,
                // not the first pass's, become the round keys.
                int[] sourceKey = ComponentGraphVerticalBarYearlyBinding.cipherKey;
                if (sourceKey != null) {
                    int sourceLength = sourceKey.length;
                    int[] decodedSource = new int[sourceLength];
                    int counter = decryptParity + 109;
                    decryptCounter = counter % 128;
                    int k = 0;
                    while (k < sourceLength) {
                        int word = sourceKey[k];
                        int decoded;
                        try {
                            Object[] args = {word};
                            Object method = MethodLookup.getCached(-642622809);
                            if (method == null) {
                                int offset = 510 - TextUtils.lastIndexOf("", '0');
                                int count = Color.blue(0) + 3;
                                char seed = (char) (37198 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = MethodLookup.resolve(offset, count, seed, 1742618425, false,
                                        decodeName(zero, one, (byte) (one - 1)), new Class[]{int.class});
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                        decodedSource[k] = decoded;
                        k++;
                        int loopCounter = decryptCounter + 87;
                        decryptParity = loopCounter % 128;
                    }
                    sourceKey = decodedSource;
                }
                // Copies keyLength words; both arrays come from the same cipherKey, so the lengths
                // match.
                System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength);
                state.index = 0;
                // Each block consumes two data words, so data.length must be even or reading
                // data[state.index + 1] overruns; this loop never changes state.index itself, so
                // only the method invoked at the end of each block can move it forward.
                blocks: while (true) {
                    if (state.index < data.length) {
                        // Splits each word into high and low 16-bit halves and recombines them;
                        // for example a word of 0x00410042 gives chars 0x0041 and 0x0042 and a
                        // left half of 0x00410042.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // prepareKey is applied to roundKeys before each block and again after it.
                        CipherState.prepareKey(roundKeys);
                        int counter = decryptParity + 77;
                        decryptCounter = counter % 128;
                        int round = 0;
                        // Sixteen rounds: each XORs the left half with that round's key, mixes it
                        // through roundValue and the resolved four-argument method, then moves the
                        // old right half into left and the result into right.
                        while (round < 16) {
                            int roundCounter = decryptCounter + 67;
                            decryptParity = roundCounter % 128;
                            if (roundCounter % 2 == 0) {
                                state.left ^= roundKeys[round];
                                int mixed = CipherState.roundValue(state.left);
                                int result;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = MethodLookup.getCached(1115630962);
                                    if (method == null) {
                                        int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 535;
                                        int count = TextUtils.indexOf("", "", 0) + 3;
                                        char seed = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        method = MethodLookup.resolve(offset, count, seed, -65845012, false,
                                                decodeName(zero, same, (byte) same),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    result = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = result;
                                round += 61;
                                continue;
                            }
                            // Same round step as the branch above, advancing by one round.
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.roundValue(state.left);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodLookup.getCached(1115630962);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 535;
                                    int count = 3 - (ViewConfiguration.getTouchSlop() >> 8);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char seed = (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 1);
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    method = MethodLookup.resolve(offset, count, seed, -65845012, false,
                                            decodeName(zero, same, (byte) same),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = result;
                            round++;
                        }
                        // Undoes the final swap, then whitens the halves with roundKeys[16] and
                        // roundKeys[17], so the key table needs at least 18 entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftWord = state.left;
                        int rightWord = state.right;
                        // Unsigned shifts split each half back into two 16-bit chars with no sign
                        // bits.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.prepareKey(roundKeys);
                        // Four chars per block at index * 2, two for each of the block's two data
                        // words.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            // Called after each block with the shared state; its result is ignored
                            // and the loop goes on to the next block.
                            Object[] args = {state, state};
                            Object method = MethodLookup.getCached(-286704317);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = MethodLookup.resolve(25 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        6 - KeyEvent.normalizeMetaState(0),
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 10250), 1350916317,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Keeps only the first textLength chars, so textLength must not exceed
                    // chars.length or the String constructor throws.
                    out[0] = new String(chars, 0, textLength);
                    return;
                }
            }
            // Reflection wraps a method's own exception in InvocationTargetException; rethrowing
            // the cause surfaces the original failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and its return type lets it sit in a throw statement so
            // the compiler sees this path end.
            throw sneakyThrow(thrown);
        }
    }

    private static String decodeName(int length, byte offsetSeed, byte indexSeed) {
        byte[] data = NAME_DATA;
        // The running value starts at 101 minus offsetSeed and each later byte subtracts the next
        // NAME_DATA entry from it.
        int value = 101 - offsetSeed;
        // The output holds length * 4 + 1 bytes; every call in decrypt passes length 0, so end is
        // 0 and the loop returns after storing the starting value, before any NAME_DATA entry is
        // read.
        int end = length * 4;
        int index = 3 - indexSeed * 4;
        byte[] bytes = new byte[end + 1];
        int position;
        // With a null table the start value is negated and offset by index; the loop reads data
        // only after a byte beyond the first is needed.
        if (data == null) {
            value = -value + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            if (position == end) {
                // The hibyte String constructor with hibyte 0 maps each byte to the char with the
                // same unsigned value.
                return new String(bytes, 0);
            }
            position++;
            value = -data[index] + value;
        }
    }

    // Rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is rethrown without the compiler
        // requiring a throws clause.
        throw (T) thrown;
    }
}
