/*
 * Binds the views of the fragment_choose_card layout to typed fields, so a screen can reach each
 * child without repeated lookups. Callers get an instance from either inflate method, which
 * inflates the layout and hands its root to bind, or from bind on a view they already inflated.
 * bind looks up every child id in a fixed order and builds the object only when all of them are
 * found. Otherwise it gets a message prefix from decryptString, which uses decodeName and rethrow,
 * and throws naming the first missing id. getRoot, getRootLayout, inflate, bind and decryptString
 * also rewrite the shared static counters as a side effect.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import shield.CipherBlock;
import shield.ReflectionCache;

/**
 * Holds one final reference per bound view; the private constructor sets each field once and
 * nothing reassigns it afterwards.
 */
public final class FragmentChooseCardBinding implements ViewBinding {

    /**
     * Byte table read by decodeName; each byte after the first in a decoded name is a running sum
     * over consecutive entries of this array.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * Static counters kept modulo 128 and shared by every instance; decryptString reads cipherStep
     * and writes cipherState, and no shown code writes cipherStep after the static block.
     */
    private static int cipherState;
    private static int cipherStep;
    /**
     * Updated by getRoot, getRootLayout, inflate and bind; each new value is an old value plus a
     * constant, reduced modulo 128.
     */
    private static int opaqueState;
    private static int opaqueStep;
    /**
     * Word list that decryptString turns into its round keys, passing each word through a
     * reflected int-to-int method; it must yield at least 18 words because the rounds read
     * roundKey[0] to roundKey[17].
     */
    private static int[] cipherKey;

    /**
     * Layout root, returned by getRoot and by getRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding for the included layout with id component_continue, built by
     * ComponentContinueBlackBinding.bind on that included view.
     */
    @NonNull
    public final ComponentContinueBlackBinding componentContinue;

    /**
     * dot1 to dot4 are typed as plain View, so any view type carrying those ids in the layout is
     * accepted.
     */
    @NonNull
    public final View dot1;

    @NonNull
    public final View dot2;

    @NonNull
    public final View dot3;

    @NonNull
    public final View dot4;

    @NonNull
    public final LinearLayoutCompat llDots;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCardDetails;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvSkip;

    static {
        // Gives the counters and the key their starting values before any binding method can run.
        NAME_SEED = 64;
        cipherState = 0;
        cipherStep = 1;
        opaqueState = 0;
        opaqueStep = 1;
        cipherKey = new int[]{};
    }

    private FragmentChooseCardBinding(@NonNull final ConstraintLayout rootView, @NonNull final ComponentContinueBlackBinding componentContinue,
                                     @NonNull final View dot1, @NonNull final View dot2, @NonNull final View dot3, @NonNull final View dot4,
                                     @NonNull final LinearLayoutCompat llDots, @NonNull final RecyclerView recyclerView,
                                     @NonNull final TextView tvCardDetails, @NonNull final TextView tvCardName,
                                     @NonNull final TextView tvFee, @NonNull final TextView tvHeading, @NonNull final TextView tvSkip) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.llDots = llDots;
        this.recyclerView = recyclerView;
        this.tvCardDetails = tvCardDetails;
        this.tvCardName = tvCardName;
        this.tvFee = tvFee;
        this.tvHeading = tvHeading;
        this.tvSkip = tvSkip;
    }

    /**
     * Implements ViewBinding by returning the same object as getRootLayout, widened to View; the
     * counter writes before and after the call touch only static state.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int step = opaqueStep + 59;
        opaqueState = step % 128;
        ConstraintLayout root = getRootLayout();
        int nextStep = opaqueStep + 3;
        opaqueState = nextStep % 128;
        return root;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Writes opaqueStep from opaqueState plus 63 and then returns the stored root layout
        // unchanged.
        int step = opaqueState + 63;
        opaqueStep = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Uses no parent and no attachment, so the returned root belongs to no container and the
     * caller must add it to one.
     */
    @NonNull
    public static FragmentChooseCardBinding inflate(@NonNull final LayoutInflater inflater) {
        int step = opaqueState + 19;
        opaqueStep = step % 128;
        FragmentChooseCardBinding binding = inflate(inflater, null, false);
        int nextStep = opaqueStep + 83;
        opaqueState = nextStep % 128;
        return binding;
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it with
     * addView.
     */
    @NonNull
    public static FragmentChooseCardBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        int step = opaqueState + 69;
        opaqueStep = step % 128;
        // Inflates with attachToRoot false even when attaching is requested: inflating with
        // attachment returns the parent, not the layout root, and bind needs the layout root.
        final View root = inflater.inflate(R.layout.fragment_choose_card, parent, false);
        if (attachToParent) {
            int nextStep = opaqueStep + 7;
            opaqueState = nextStep % 128;
            // Adding the view by hand after inflation keeps the root's layout params, which
            // inflate built against parent.
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing id throws with the root already inside
        // parent.
        return bind(root);
    }

    /**
     * Each lookup stores its id in id before searching, so when a check fails, id still holds that
     * view's id. For example, if dot2 is absent, control leaves the labeled block with id equal to
     * R.id.dot2, and the exception message ends with that id's resource name.
     */
    @NonNull
    public static FragmentChooseCardBinding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed null check falls out of this labeled block to the error code that follows it;
        // only full success returns from inside.
        missingId: {
            id = R.id.component_continue;
            final View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue != null) {
                int continueStep = opaqueState + 5;
                opaqueStep = continueStep % 128;
                // The included layout is bound before dot1 is looked up, so a fault inside that
                // layout surfaces from ComponentContinueBlackBinding.bind before any later id is
                // checked.
                final ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);
                id = R.id.dot1;
                final View dot1 = ViewBindings.findChildViewById(rootView, id);
                if (dot1 != null) {
                    int dotStep = opaqueState + 87;
                    opaqueStep = dotStep % 128;
                    id = R.id.dot2;
                    final View dot2;
                    if (dotStep % 2 == 0) {
                        dot2 = ViewBindings.findChildViewById(rootView, id);
                        int trap = 61 / 0;
                    } else {
                        dot2 = ViewBindings.findChildViewById(rootView, id);
                    }
                    if (dot2 != null) {
                        id = R.id.dot3;
                        final View dot3 = ViewBindings.findChildViewById(rootView, id);
                        if (dot3 != null) {
                            int dot3Step = opaqueStep + 73;
                            opaqueState = dot3Step % 128;
                            if (dot3Step % 2 != 0) {
                                ViewBindings.findChildViewById(rootView, R.id.dot4);
                                throw null;
                            }
                            id = R.id.dot4;
                            final View dot4 = ViewBindings.findChildViewById(rootView, id);
                            if (dot4 != null) {
                                id = R.id.llDots;
                                final LinearLayoutCompat llDots = ViewBindings.findChildViewById(rootView, id);
                                if (llDots != null) {
                                    int dotsStep = opaqueState + 75;
                                    opaqueStep = dotsStep % 128;
                                    if (dotsStep % 2 == 0) {
                                        ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                        throw null;
                                    }
                                    id = R.id.recyclerView;
                                    final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                    if (recyclerView != null) {
                                        id = R.id.tvCardDetails;
                                        final TextView tvCardDetails = ViewBindings.findChildViewById(rootView, id);
                                        if (tvCardDetails != null) {
                                            id = R.id.tvCardName;
                                            final TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
                                            if (tvCardName != null) {
                                                id = R.id.tvFee;
                                                final TextView tvFee = ViewBindings.findChildViewById(rootView, id);
                                                if (tvFee != null) {
                                                    id = R.id.tvHeading;
                                                    final TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvHeading != null) {
                                                        id = R.id.tvSkip;
                                                        final TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvSkip != null) {
                                                            // The cast requires the layout's root element to be
                                                            // a ConstraintLayout; any other root type fails here
                                                            // with ClassCastException rather than the
                                                            // missing-view error.
                                                            return new FragmentChooseCardBinding((ConstraintLayout) rootView,
                                                                    binding_componentContinue, dot1, dot2, dot3, dot4, llDots, recyclerView, tvCardDetails, tvCardName, tvFee, tvHeading, tvSkip);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the fully qualified name (package, type and entry), which gives
        // the message an exact pointer into the resources.
        final String missingId = rootView.getResources().getResourceName(id);
        int messageLength = 30 - TextUtils.indexOf("", '0');
        int[] encryptedMessage = {};
        Object[] message = new Object[1];
        // decryptString writes its text into message[0], keeping only the first messageLength
        // characters of its output.
        decryptString(messageLength, encryptedMessage, message);
        // The decrypted prefix is interned and the resource name is appended to it; a missing view
        // is reported as NullPointerException, not as a checked exception.
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    // Decrypts a string packed as pairs of ints and stores it in result[0].
    private static void decryptString(int outputLength, int[] encrypted, Object[] result) {
        // Everything runs inside one try so that any Throwable, including checked ones from
        // reflective invoke, leaves through rethrow unchanged.
        try {
            // The block object carries position, left and right across the loop and is passed to
            // the reflected methods, which can read or change that state.
            CipherBlock block = new CipherBlock();
            char[] quad = new char[4];
            // Each encrypted int becomes two 16-bit chars, so the output buffer holds twice as
            // many chars as the input array has ints.
            char[] output = new char[encrypted.length * 2];
            int[] key = FragmentChooseCardBinding.cipherKey;
            Throwable error;
            // A failed key-word conversion breaks out of this block to the shared
            // unwrap-and-rethrow code at the end.
            keyFailure: {
                if (key != null) {
                    int length = key.length;
                    int[] decodedKey = new int[length];
                    int index = 0;
                    while (index < length) {
                        int word = key[index];
                        int intValue;
                        try {
                            Object[] args = {word};
                            // The converter method is cached under a fixed id; it is created only
                            // when find returns null, and each later word reuses the cached one.
                            Object method = ReflectionCache.find(-642622809);
                            if (method == null) {
                                int first = TextUtils.getCapsMode("", 0, 0) + 511;
                                int second = 3 - (KeyEvent.getMaxKeyCode() >> 16);
                                char marker = (char) (TextUtils.getOffsetAfter("", 0) + 37198);
                                byte low = (byte) -1;
                                byte high = (byte) (low + 1);
                                method = ReflectionCache.create(first, second, marker, 1742618425, false,
                                        decodeName(low, high, (byte) high), new Class[]{int.class});
                            }
                            // The method is static, so invoke gets a null receiver; its Integer
                            // result is unboxed into the decoded key word.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break keyFailure;
                        }
                        decodedKey[index] = intValue;
                        index++;
                        int step = cipherStep + 73;
                        cipherState = step % 128;
                    }
                    // This first decoded copy is used only for its length, which sets the size of
                    // roundKey.
                    key = decodedKey;
                }
                int length = key.length;
                int[] roundKey = new int[length];
                // cipherKey is decoded a second time, and this second copy is what gets copied
                // into roundKey.
                int[] storedKey = FragmentChooseCardBinding.cipherKey;
                if (storedKey != null) {
                    int base = cipherStep;
                    int step = base + 49;
                    cipherState = step % 128;
                    int storedLength = storedKey.length;
                    int[] decodedKey = new int[storedLength];
                    int nextStep = base + 87;
                    cipherState = nextStep % 128;
                    for (int index = 0; index < storedLength; index++) {
                        int word = storedKey[index];
                        int intValue;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.find(-642622809);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 510;
                                int second = -16777213 - Color.rgb(0, 0, 0);
                                char marker = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 37198);
                                byte low = (byte) -1;
                                byte high = (byte) (low + 1);
                                method = ReflectionCache.create(first, second, marker, 1742618425, false,
                                        decodeName(low, high, (byte) high), new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break keyFailure;
                        }
                        decodedKey[index] = intValue;
                    }
                    storedKey = decodedKey;
                }
                // Copies exactly as many words as the first pass produced, so both decoded copies
                // have the same length.
                System.arraycopy(storedKey, 0, roundKey, 0, length);
                // Processing starts at the first int; position counts ints, not chars.
                block.position = 0;
                // A failed round call breaks out to the shared unwrap-and-rethrow code, skipping
                // result assignment.
                blockFailure: while (true) {
                    // Each pass consumes the ints at position and position plus 1, so encrypted
                    // needs an even length for every pair to be complete.
                    if (block.position < encrypted.length) {
                        int step = cipherStep + 39;
                        cipherState = step % 128;
                        // Each int is split into two 16-bit halves and put back together; char is
                        // unsigned, so 0x00010002 gives halves 0x0001 and 0x0002 and left rebuilds
                        // to 0x00010002.
                        quad[0] = (char) (encrypted[block.position] >> 16);
                        quad[1] = (char) encrypted[block.position];
                        quad[2] = (char) (encrypted[block.position + 1] >> 16);
                        quad[3] = (char) encrypted[block.position + 1];
                        block.left = (quad[0] << 16) + quad[1];
                        block.right = (quad[2] << 16) + quad[3];
                        // The key array is rearranged once before the 16 rounds of each block and
                        // once after them.
                        CipherBlock.swapKey(roundKey);
                        int round = 0;
                        // Each round XORs the left half with that round's key, mixes it, and
                        // passes the result to a reflected combining method; the old right half
                        // becomes left and the returned value becomes right.
                        while (round < 16) {
                            int roundStep = cipherStep + 105;
                            cipherState = roundStep % 128;
                            if (roundStep % 2 != 0) {
                                block.left ^= roundKey[round];
                                int mixed = CipherBlock.mix(block.left);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = block;
                                    args[2] = block;
                                    args[1] = mixed;
                                    args[0] = block;
                                    // The combining method gets the block object three times plus
                                    // the mixed value, so it can use both halves when producing
                                    // the new right word.
                                    Object method = ReflectionCache.find(1115630962);
                                    if (method == null) {
                                        int first = 535 - Gravity.getAbsoluteGravity(0, 0);
                                        int second = 3 - TextUtils.getOffsetBefore("", 0);
                                        char marker = (char) TextUtils.indexOf("", "", 0, 0);
                                        byte low = (byte) -1;
                                        byte high = (byte) -low;
                                        method = ReflectionCache.create(first, second, marker, -65845012, false,
                                                decodeName(low, high, (byte) (high - 1)),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break blockFailure;
                                }
                                block.left = block.right;
                                block.right = intValue;
                                round += 80;
                                continue;
                            }
                            block.left ^= roundKey[round];
                            int mixed = CipherBlock.mix(block.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.find(1115630962);
                                if (method == null) {
                                    int first = 535 - TextUtils.indexOf("", "", 0);
                                    int second = 3 - KeyEvent.normalizeMetaState(0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char marker = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            - 1);
                                    byte low = (byte) -1;
                                    byte high = (byte) -low;
                                    method = ReflectionCache.create(first, second, marker, -65845012, false,
                                            decodeName(low, high, (byte) (high - 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blockFailure;
                            }
                            // The halves are exchanged after every round; the exchange after round
                            // 16 is undone just below.
                            block.left = block.right;
                            block.right = intValue;
                            round++;
                        }
                        // Undoing the last exchange and XORing with roundKey[16] and roundKey[17]
                        // ends the block, so roundKey needs at least 18 entries.
                        int swap = block.left;
                        block.left = block.right;
                        block.right = swap;
                        block.right ^= roundKey[16];
                        block.left ^= roundKey[17];
                        int leftWord = block.left;
                        int rightWord = block.right;
                        // The unsigned shift splits each word into two chars without sign
                        // extension; 0xFFFF0001 gives 0xFFFF and 0x0001.
                        quad[0] = (char) (block.left >>> 16);
                        quad[1] = (char) block.left;
                        quad[2] = (char) (block.right >>> 16);
                        quad[3] = (char) block.right;
                        CipherBlock.swapKey(roundKey);
                        // The char index is twice the int index; for the pair at position 2, the
                        // four chars go to output[4] through output[7].
                        output[block.position * 2] = quad[0];
                        output[block.position * 2 + 1] = quad[1];
                        output[block.position * 2 + 2] = quad[2];
                        output[block.position * 2 + 3] = quad[3];
                        // Nothing else in the loop changes block.position, so this reflected call
                        // on the block is what moves processing on to the next pair.
                        try {
                            Object[] args = {block, block};
                            Object method = ReflectionCache.find(-286704317);
                            if (method == null) {
                                int first = 24 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                int second = (android.os.Process.myTid() >> 22) + 6;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ReflectionCache.create(first, second,
                                        (char) (10249
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                        1350916317, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            // Reflective invoke wraps exceptions thrown by the method, so the
                            // cause is rethrown when present, keeping the method's own exception
                            // type.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    // Only the first outputLength chars become the result, so trailing chars from
                    // the last block are dropped; outputLength must not exceed the buffer length.
                    String text = new String(output, 0, outputLength);
                    int step = cipherStep + 97;
                    cipherState = step % 128;
                    result[0] = text;
                    return;
                }
            }
            // Failures caught in the key or round loops land here; an InvocationTargetException is
            // unwrapped to its cause in the same way.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow always throws, and its return type only lets this line be written as a throw
            // statement.
            throw rethrow(undeclared);
        }
    }

    // Builds a short string from NAME_BYTES by running byte sums.
    private static String decodeName(int offset, int seed, short count) {
        // The first byte is seed plus 100, and every later byte adds the next table entry to the
        // byte before it, so the result is a running sum.
        int value = seed + 100;
        // The result has last plus 1 bytes; with count 0, last is 0, so the loop stores one byte
        // and returns before it reads the table.
        int last = count * 4;
        int position = offset + 4;
        byte[] source = NAME_BYTES;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (source == null) {
            index = -1;
            value = position + last;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            position++;
            if (index == last) {
                // The constructor with a high byte of 0 makes each char the unsigned value of one
                // byte, so each byte maps to one char in the range 0 to 255.
                return new String(bytes, 0);
            }
            value = source[position] + value;
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure removes the cast to T, so a checked Throwable escapes without a throws
        // clause; callers write throw rethrow(x) so the compiler treats the path as ending.
        throw (T) thrown;
    }
}
