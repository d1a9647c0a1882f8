/*
 * Builds and holds the views of one screen layout: the inflate methods create the layout from a
 * resource and pass its root to bind, which finds eleven child views by id and stores them in
 * public final fields through the private constructor. If any child is missing, bind builds an
 * error message from a decrypted text prefix plus the missing view's resource name and throws
 * NullPointerException. The binding methods share the static counters stateA and stateB, and each
 * call writes a new value derived from the other one. The decryption routine keeps its own pair of
 * counters and turns keyInts into round keys through methods that MethodLookup resolves by
 * reflection.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodLookup;

public final class FragmentLinkingAccountSuccessBinding implements ViewBinding {
    /**
     * Source bytes read by decodeBytesToString; each output byte after the first subtracts the
     * next entry here from a running value.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedBytesSeed;
    /**
     * Counter pair used only inside decryptIntsToString; every write is taken modulo 128, so
     * values stay in 0..127, and the parity of each step picks which of two branches handles a key
     * word.
     */
    private static int decryptStateA;
    private static int decryptStateB;
    /**
     * Counters shared by every binding method; each method sets one from the other plus a fixed
     * constant, modulo 128, and the parity of that sum chooses a branch, so results depend on the
     * order of earlier calls.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Key words read twice by decryptIntsToString; each word is passed through a reflectively
     * resolved int-to-int method before use, and this array itself is never overwritten.
     */
    private static int[] keyInts;

    /**
     * Root of the inflated layout, returned unchanged by getRootView and getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Each public view field is set once by the constructor, and bind only passes views whose
     * lookup returned non-null.
     */
    public final ImageButton btnClose;

    public final MaterialButton btnOk;

    public final TextView dateTime;

    public final ImageView ivAlert;

    public final TextView labelPaidTo;

    public final TextView lblAmountSent;

    public final TextView linkingAccount;

    public final RelativeLayout mainContainer;

    public final TextView text12WorkingDays;

    public final TextView textPaidToAccountNumber;

    public final TextView tvTitle;

    static {
        // Initial counter values: stateA starts at 0 and stateB at 1, and the same holds for the
        // decrypt pair.
        encodedBytesSeed = 232;
        decryptStateA = 0;
        decryptStateB = 1;
        stateA = 0;
        stateB = 1;
        keyInts = new int[]{};
    }

    @Override
    public final View getRoot() {
        // Worked example from the initial state: stateA is 0, so step is 85 and stateB becomes 85;
        // 85 is odd, so the method goes on to fetch the root, and nextStep is 87, also odd, so the
        // root is returned.
        int step = stateA + 85;
        stateB = step % 128;
        if (step % 2 == 0) {
            getRootView();
            throw null;
        }
        RelativeLayout root = getRootView();
        int nextStep = stateA + 87;
        stateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 2 / 0;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, after every required child view has been found.
     */
    private FragmentLinkingAccountSuccessBinding(RelativeLayout rootView,
            ImageButton btnClose, MaterialButton btnOk, TextView dateTime,
            ImageView ivAlert, TextView labelPaidTo,
            TextView lblAmountSent, TextView linkingAccount,
            RelativeLayout mainContainer, TextView text12WorkingDays,
            TextView textPaidToAccountNumber, TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.dateTime = dateTime;
        this.ivAlert = ivAlert;
        this.labelPaidTo = labelPaidTo;
        this.lblAmountSent = lblAmountSent;
        this.linkingAccount = linkingAccount;
        this.mainContainer = mainContainer;
        this.text12WorkingDays = text12WorkingDays;
        this.textPaidToAccountNumber = textPaidToAccountNumber;
        this.tvTitle = tvTitle;
    }

    /**
     * Hands back the stored root and sets stateA from stateB; with stateB at 1, step is 52, which
     * is even, so the parity test is false.
     */
    public final RelativeLayout getRootView() {
        int step = stateB + 51;
        stateA = step % 128;
        int parity = step % 2;
        RelativeLayout relativeLayout = this.rootView;
        if (parity != 0) {
            int crash = 0 / 0;
        }
        return relativeLayout;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root to a
     * view hierarchy itself.
     */
    public static FragmentLinkingAccountSuccessBinding inflate(LayoutInflater layoutInflater) {
        int step = stateB + 115;
        stateA = step % 128;
        FragmentLinkingAccountSuccessBinding binding = inflate(layoutInflater, null, false);
        int nextStep = stateB + 93;
        stateA = nextStep % 128;
        return binding;
    }

    public static FragmentLinkingAccountSuccessBinding inflate(
            LayoutInflater inflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // Parity of step picks between the two inflate calls below; both return bind(view)
        // directly when attachToParent is false.
        int step = stateB + 79;
        stateA = step % 128;
        View view;
        if (step % 2 != 0) {
            view = inflater.inflate(R.layout.fragment_linking_account_success, viewGroup, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            // Here the inflater only uses viewGroup for layout parameters and does not attach;
            // attaching is left to the addView call below.
            view = inflater.inflate(R.layout.fragment_linking_account_success, viewGroup, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        int attachStep = stateA + 113;
        stateB = attachStep % 128;
        // Reached only when attachToParent is true, so viewGroup must be non-null on this path.
        viewGroup.addView(view);
        int bindStep = stateA + 7;
        stateB = bindStep % 128;
        return bind(view);
    }

    /**
     * Decrypts a string packed two chars per int with a 16-round Feistel cipher whose
     * key words and round step are resolved reflectively. The result is stored in result[0].
     */
    private static void decryptIntsToString(int charCount, int[] data, Object[] result) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Every int carries two 16-bit chars, so the buffer holds data.length * 2 chars before
            // charCount trims it.
            char[] output = new char[data.length * 2];
            int[] key = FragmentLinkingAccountSuccessBinding.keyInts;
            Throwable failure;
            // Any failure in a reflective call below breaks out of this labeled block with failure
            // set; the code after it rethrows the cause if there is one.
            decrypt: {
                if (key != null) {
                    int keyLength = key.length;
                    int[] decodedKey = new int[keyLength];
                    int keyIndex = 0;
                    // Converts each key word in turn; the index only moves on once the converted
                    // word has been stored.
                    while (keyIndex < keyLength) {
                        int step = decryptStateB + 9;
                        decryptStateA = step % 128;
                        if (step % 2 != 0) {
                            int keyWord = key[keyIndex];
                            int decodedWord;
                            try {
                                Object[] args = {keyWord};
                                // Uses the method cached under this id, and resolves it on a miss
                                // from name parameters and a decoded string, taking one int
                                // argument.
                                Object method = MethodLookup.lookup(-642622809);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int nameOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 510;
                                    int nameLength = View.MeasureSpec.getMode(0) + 3;
                                    char nameKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 37199);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1742618425, false,
                                            decodeBytesToString(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class});
                                }
                                // Static method, so the receiver is null; the boxed result is
                                // unboxed as Integer.
                                decodedWord = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decrypt;
                            }
                            decodedKey[keyIndex] = decodedWord;
                            keyIndex /= 0;
                        } else {
                            int keyWord = key[keyIndex];
                            int decodedWord;
                            try {
                                Object[] args = {keyWord};
                                Object method = MethodLookup.lookup(-642622809);
                                if (method == null) {
                                    int nameOffset = 510 - TextUtils.indexOf("", '0', 0);
                                    int nameLength = 2 - TextUtils.indexOf("", '0', 0);
                                    char nameKey = (char) (37198 - (ViewConfiguration.getTouchSlop() >> 8));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1742618425, false,
                                            decodeBytesToString(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class});
                                }
                                decodedWord = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Unlike the other branches, this one unwraps the reflective
                                // call's cause and throws it at once instead of storing it in
                                // failure.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            decodedKey[keyIndex] = decodedWord;
                            keyIndex++;
                        }
                        int nextStep = decryptStateB + 1;
                        decryptStateA = nextStep % 128;
                    }
                    // Works on a converted copy; the static keyInts array keeps its stored words.
                    key = decodedKey;
                }
                // Round keys are sized from the first converted copy but filled from a second,
                // separate conversion of keyInts below.
                int keyCount = key.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKey = FragmentLinkingAccountSuccessBinding.keyInts;
                if (sourceKey != null) {
                    int sourceLength = sourceKey.length;
                    int[] decodedSource = new int[sourceLength];
                    int sourceIndex = 0;
                    while (sourceIndex < sourceLength) {
                        int step = decryptStateA + 5;
                        decryptStateB = step % 128;
                        if (step % 2 == 0) {
                            int keyWord = sourceKey[sourceIndex];
                            int decodedWord;
                            try {
                                Object[] args = {keyWord};
                                Object method = MethodLookup.lookup(-642622809);
                                if (method == null) {
                                    int nameOffset = Color.red(0) + 511;
                                    int nameLength = 3 - Color.blue(0);
                                    char nameKey = (char) (37198 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1742618425, false,
                                            decodeBytesToString(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class});
                                }
                                decodedWord = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decrypt;
                            }
                            decodedSource[sourceIndex] = decodedWord;
                            sourceIndex %= 1;
                        } else {
                            int keyWord = sourceKey[sourceIndex];
                            int decodedWord;
                            try {
                                Object[] args = {keyWord};
                                Object method = MethodLookup.lookup(-642622809);
                                if (method == null) {
                                    int nameOffset = 511 - (android.os.Process.myPid() >> 22);
                                    int nameLength = AndroidCharacter.getMirror('0') - 45;
                                    char nameKey = (char) (37198 - View.resolveSize(0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1742618425, false,
                                            decodeBytesToString(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class});
                                }
                                decodedWord = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decrypt;
                            }
                            decodedSource[sourceIndex] = decodedWord;
                            sourceIndex++;
                        }
                    }
                    sourceKey = decodedSource;
                }
                // Both copies come from keyInts and so have the same length, which lets arraycopy
                // fill roundKeys completely.
                System.arraycopy(sourceKey, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blocks: while (true) {
                    // Each block takes two ints: for example, data[i] = 0x00410042 gives block[0]
                    // = 0x41 and block[1] = 0x42, and left becomes 0x00410042 again; an odd data
                    // length would read past the end.
                    if (state.index < data.length) {
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The key schedule is transformed before and after every block, so blocks
                        // must be processed in order from index 0 for the round keys to line up.
                        CipherState.transformKey(roundKeys);
                        // Each of the 16 rounds XORs the left half with its round key, runs
                        // roundFunction, mixes the result through a reflectively resolved
                        // four-argument method, and then swaps the halves.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int roundValue = CipherState.roundFunction(state.left);
                            int mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = roundValue;
                                args[0] = state;
                                Object method = MethodLookup.lookup(1115630962);
                                if (method == null) {
                                    int nameOffset = 535 - KeyEvent.keyCodeFromString("");
                                    int nameLength = Color.argb(0, 0, 0, 0) + 3;
                                    char nameKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.resolve(nameOffset, nameLength, nameKey, -65845012, false,
                                            decodeBytesToString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                mixed = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = mixed;
                        }
                        // Reverses the final round's swap, then XORs with round keys 16 and 17, so
                        // roundKeys needs at least 18 entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftResult = state.left;
                        int rightResult = state.right;
                        // The unsigned shift splits each half into two chars without sign
                        // extension.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.transformKey(roundKeys);
                        // Writes the four chars at output offsets 2*index through 2*index+3, the
                        // same slots the two source ints map to.
                        output[state.index * 2] = block[0];
                        output[state.index * 2 + 1] = block[1];
                        output[state.index * 2 + 2] = block[2];
                        output[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            // No other statement changes state.index, so the block loop ends only
                            // when this call moves the index to data.length or past it.
                            Object method = MethodLookup.lookup(-286704317);
                            if (method == null) {
                                method = MethodLookup.resolve((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 24,
                                        TextUtils.getCapsMode("", 0, 0) + 6,
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 10249), 1350916317,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Drops the padding: for example, 16 ints give 32 chars, and a charCount of 31
                    // keeps the first 31.
                    String decrypted = new String(output, 0, charCount);
                    int step = decryptStateB + 47;
                    decryptStateA = step % 128;
                    result[0] = decrypted;
                    return;
                }
            }
            // Reports the failure's underlying cause where there is one, so reflective wrapper
            // exceptions don't hide the real error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes any throwable, checked or not, to the caller without wrapping it.
            throw rethrowUnchecked(thrown);
        }
    }

    public static FragmentLinkingAccountSuccessBinding bind(View rootView) {
        int step = stateA + 29;
        stateB = step % 128;
        int parity = step % 2;
        // missingId is updated just before each lookup, so if the nested checks stop at a null
        // lookup it names the view that failed.
        int missingId = R.id.btn_close;
        missingView: {
            ImageButton btnClose;
            if (parity == 0) {
                btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_close);
                int crash = 68 / 0;
                if (btnClose == null) {
                    break missingView;
                }
            } else {
                btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_close);
                if (btnClose == null) {
                    break missingView;
                }
            }
            missingId = R.id.btn_ok;
            // Lookups run in a fixed order, so the error reports the first missing view in that
            // order, not every missing view.
            MaterialButton btnOk = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_ok);
            if (btnOk != null) {
                missingId = R.id.date_Time;
                TextView dateTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_Time);
                if (dateTime != null) {
                    missingId = R.id.iv_alert;
                    ImageView ivAlert = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_alert);
                    if (ivAlert != null) {
                        missingId = R.id.label_paid_to;
                        TextView labelPaidTo = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_paid_to);
                        if (labelPaidTo != null) {
                            missingId = R.id.lbl_amount_sent;
                            TextView lblAmountSent = (TextView) ViewBindings.findChildViewById(rootView,
                                    R.id.lbl_amount_sent);
                            if (lblAmountSent != null) {
                                // Advances the shared counters between lookups; the parity result
                                // chooses a branch before linking_account is searched.
                                int linkingStep = stateB + 107;
                                stateA = linkingStep % 128;
                                int linkingParity = linkingStep % 2;
                                missingId = R.id.linking_account;
                                if (linkingParity != 0) {
                                    TextView linkingAccount = (TextView) ViewBindings.findChildViewById(rootView,
                                            R.id.linking_account);
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                TextView linkingAccount = (TextView) ViewBindings.findChildViewById(rootView,
                                        R.id.linking_account);
                                if (linkingAccount != null) {
                                    // Same counter step as above, taken before main_container is
                                    // searched.
                                    int containerStep = stateB + 57;
                                    stateA = containerStep % 128;
                                    int containerParity = containerStep % 2;
                                    missingId = R.id.main_container;
                                    if (containerParity != 0) {
                                        RelativeLayout mainContainer = (RelativeLayout) ViewBindings.findChildViewById(
                                                rootView, R.id.main_container);
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                    RelativeLayout mainContainer = (RelativeLayout) ViewBindings.findChildViewById(
                                            rootView, R.id.main_container);
                                    if (mainContainer != null) {
                                        missingId = R.id.text_1_2_working_days;
                                        TextView text12WorkingDays = (TextView) ViewBindings.findChildViewById(
                                                rootView, R.id.text_1_2_working_days);
                                        if (text12WorkingDays != null) {
                                            missingId = R.id.text_paid_to_account_number;
                                            TextView textPaidToAccountNumber = (TextView) ViewBindings
                                                    .findChildViewById(rootView, R.id.text_paid_to_account_number);
                                            if (textPaidToAccountNumber != null) {
                                                missingId = R.id.tv_title;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView,
                                                        R.id.tv_title);
                                                if (tvTitle != null) {
                                                    // Every child was found; the root must be a
                                                    // RelativeLayout for this cast to succeed.
                                                    RelativeLayout root = (RelativeLayout) rootView;
                                                    return new FragmentLinkingAccountSuccessBinding(root, btnClose,
                                                            btnOk, dateTime, ivAlert, labelPaidTo, lblAmountSent,
                                                            linkingAccount, mainContainer, text12WorkingDays,
                                                            textPaidToAccountNumber, tvTitle);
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
        // A required view is missing from the layout; report it by resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Length of the decrypted message prefix; decryptIntsToString keeps this many chars of its
        // output.
        int charCount = Color.alpha(0) + 31;
        int[] data = {};
        Object[] result = new Object[1];
        decryptIntsToString(charCount, data, result);
        // Interns the decrypted prefix, then appends the missing view's full resource name to form
        // the exception text.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Builds a string of 1 - 4*lengthSeed bytes: the first byte is valueSeed + 100, and each later
     * byte subtracts the next source byte, read from offset 3 - 4*offsetSeed onward, from the
     * running value; for example, lengthSeed -1 gives five bytes.
     */
    private static String decodeBytesToString(byte lengthSeed, byte offsetSeed, byte valueSeed) {
        int offset = 3 - offsetSeed * 4;
        int value = valueSeed + 100;
        byte[] source = encodedBytes;
        int size = 1 - lengthSeed * 4;
        byte[] decoded = new byte[size];
        int index;
        if (source == null) {
            // With no source array, the starting value becomes size minus that value, for example
            // 4 - 100 = -96 when size is 4.
            value = -value + size;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            decoded[index] = (byte) value;
            if (next == size) {
                // The hibyte argument of 0 maps each byte straight to the char with the same low
                // eight bits.
                return new String(decoded, 0);
            }
            offset++;
            value = -source[offset] + value;
            index = next;
        }
    }

    /**
     * Type erasure makes the cast to T unchecked, so the original throwable escapes unchanged; the
     * RuntimeException return type lets callers write throw rethrowUnchecked(x).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
