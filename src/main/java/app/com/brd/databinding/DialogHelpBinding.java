/*
 * Binds the child views of the dialog_help layout to typed fields, and builds the exception text
 * raised when a required child is absent. inflate creates the layout and hands it to bind. bind
 * looks up each child by id and constructs the binding only if every lookup succeeds. On the first
 * missing id, bind takes a message prefix from decryptString, which runs pairs of data words
 * through sixteen keyed rounds whose round function and key mapping are static methods found
 * through MethodLookup and invoked reflectively. decodeString supplies the name argument for those
 * lookups, and the static counters and tables are shared by every call.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.IntArrayUtils;

/**
 * Holds one final reference per child view of the layout; instances come only from bind, since the
 * constructor is private.
 */
public final class DialogHelpBinding implements ViewBinding {
    /**
     * Delta bytes read by decodeString from its computed position onward; when this is null,
     * decodeString takes a different start value and position.
     */
    private static final byte[] decodeTable;

    /**
     * Only keySeed & 5 is used, which sets the seed, and the seed minus one that decryptString
     * passes to decodeString as both length arguments.
     */
    private static final int keySeed;

    // Counters that only steer branches of fixed parity.
    private static int counterA;

    private static int counterB;

    /**
     * Key words that are each mapped through a reflectively found int-to-int method; the mapped
     * copy becomes the round keys, which are read up to index 17.
     */
    private static int[] keyWords;

    /**
     * Root returned by getRoot; bind casts the view it receives to ConstraintLayout, so any other
     * root type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final ImageButton ivFacebook;

    @NonNull
    public final ImageButton ivHelp;

    @NonNull
    public final ImageButton ivLinkedIn;

    @NonNull
    public final ImageButton ivTwitter;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressValue;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvEmailValue;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvSocialMedia;

    @NonNull
    public final TextView tvWebsite;

    @NonNull
    public final TextView tvWebsiteValue;

    /**
     * Stores the references exactly as bind found them, with no checks, because bind calls it only
     * after all fourteen lookups returned non-null.
     */
    private DialogHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
            @NonNull ImageButton ivFacebook, @NonNull ImageButton ivHelp, @NonNull ImageButton ivLinkedIn,
            @NonNull ImageButton ivTwitter, @NonNull ScrollView scrollView, @NonNull TextView tvAddress,
            @NonNull TextView tvAddressValue, @NonNull TextView tvEmail, @NonNull TextView tvEmailValue,
            @NonNull TextView tvMsg, @NonNull TextView tvSocialMedia, @NonNull TextView tvWebsite,
            @NonNull TextView tvWebsiteValue) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivFacebook = ivFacebook;
        this.ivHelp = ivHelp;
        this.ivLinkedIn = ivLinkedIn;
        this.ivTwitter = ivTwitter;
        this.scrollView = scrollView;
        this.tvAddress = tvAddress;
        this.tvAddressValue = tvAddressValue;
        this.tvEmail = tvEmail;
        this.tvEmailValue = tvEmailValue;
        this.tvMsg = tvMsg;
        this.tvSocialMedia = tvSocialMedia;
        this.tvWebsite = tvWebsite;
        this.tvWebsiteValue = tvWebsiteValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout gets no parent LayoutParams and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so the binding's root
        // is always the layout's own root and not the parent; passing true with a null parent
        // fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.dialog_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHelpBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so when a lookup returns null and the block is left, it
        // still holds the id of the view that was missing.
        int id;
        // Each break skips construction and falls through to the error path; lookups run in
        // declaration order, so the reported id is the earliest absent one.
        missingId: {
            id = R.id.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.ivFacebook;
            ImageButton ivFacebook = ViewBindings.findChildViewById(rootView, id);
            if (ivFacebook == null) {
                break missingId;
            }

            id = R.id.ivHelp;
            ImageButton ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.ivLinkedIn;
            ImageButton ivLinkedIn = ViewBindings.findChildViewById(rootView, id);
            if (ivLinkedIn == null) {
                break missingId;
            }

            id = R.id.ivTwitter;
            ImageButton ivTwitter = ViewBindings.findChildViewById(rootView, id);
            if (ivTwitter == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvAddressValue;
            TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressValue == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvEmailValue;
            TextView tvEmailValue = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailValue == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvSocialMedia;
            TextView tvSocialMedia = ViewBindings.findChildViewById(rootView, id);
            if (tvSocialMedia == null) {
                break missingId;
            }

            id = R.id.tvWebsite;
            TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
            if (tvWebsite == null) {
                break missingId;
            }

            id = R.id.tvWebsiteValue;
            TextView tvWebsiteValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWebsiteValue == null) {
                break missingId;
            }

            // Reached only when every lookup found its view.
            DialogHelpBinding viewbinding = new DialogHelpBinding((ConstraintLayout) rootView, btnClose,
                    ivFacebook, ivHelp, ivLinkedIn,
                    ivTwitter,
                    scrollView, tvAddress, tvAddressValue, tvEmail, tvEmailValue, tvMsg, tvSocialMedia, tvWebsite,
                    tvWebsiteValue);

            return viewbinding;
        }
        // getResourceName gives the package:type/entry form of the missing id, which becomes the
        // suffix of the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        Object[] message = new Object[1];
        // decryptString puts its String into message[0] instead of returning it; the first
        // argument is the number of output chars kept.
        decryptString(31 + (ViewConfiguration.getJumpTapTimeout() >> 16), new int[]{},
                message);
        // The prefix is interned and then joined with the resource name, so the text is the prefix
        // followed by the missing view's name.
        String text = ((String) message[0]).intern().concat(resourceName);
        // A missing view is reported by throwing, never by returning null, so callers never get a
        // partly bound instance.
        throw new NullPointerException(text);
    }

    // Builds a string of running byte sums taken from the decode table.
    private static String decodeString(short popCount, int halfLength, int biasedLength) {
        // Start byte; each later byte is the previous one plus the next table delta.
        int value = 101 - popCount;
        byte[] table = decodeTable;
        // As an example, halfLength 2 and biasedLength 1 give position 8 and count 4, so the
        // result is the start value followed by running sums that add table[8], table[9] and
        // table[10].
        int position = halfLength * 2 + 4;
        int count = biasedLength * 3 + 1;
        byte[] result = new byte[count];
        int written;
        // With no table, the first byte becomes count plus the original position, and the position
        // moves forward by one slot.
        if (table == null) {
            int start = position;
            written = 0;
            position++;
            value = count + start;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) value;
            // The count is checked before the next delta is read, so exactly count bytes are
            // written and at most count minus one table entries are read; with biasedLength 0 the
            // count is 1 and the table is never read.
            if (++written == count) {
                // The hibyte form of the String constructor turns each byte into a char holding
                // its unsigned value with a zero high byte, so every char lies in 0 to 255.
                return new String(result, 0);
            }
            byte delta = table[position];
            position++;
            value += delta;
        }
    }

    static {
        // Assigned in textual order when the class initializes; decryptString and decodeString
        // read these fields on every call.
        keySeed = 155;
        decodeTable = new byte[]{};
        counterA = 0;
        counterB = 1;
        keyWords = new int[]{};
    }

    // Decrypts the packed block data into out[0], using round keys mapped through reflectively loaded methods.
    private static void decryptString(int length, int[] data, Object[] out) {
        // Every failure, including one raised inside a reflectively invoked method, reaches the
        // outer catch and is rethrown unchecked through sneakyThrow.
        try {
            // state carries the two block halves and the block index between this method and the
            // reflectively invoked methods, each of which receives it as an argument.
            IntArrayUtils state = new IntArrayUtils();
            char[] block = new char[4];
            // Each input int yields two 16-bit chars, so the buffer holds twice as many chars as
            // data has ints.
            char[] chars = new char[data.length * 2];
            int[] keys = keyWords;
            Throwable error;
            // A break out of this block carries the caught Throwable to the rethrow code below; a
            // normal finish returns from inside the block.
            failed: {
                if (keys != null) {
                    // counterA and counterB feed each other only through fixed additions mod 128;
                    // the round loop below branches on the parity of counterA + 101.
                    int step = counterB + 17;
                    counterA = step % 128;
                    int mappedCount = keys.length;
                    int[] mapped = new int[mappedCount];
                    // Each key word is replaced by the result of a static int-to-int method; the
                    // method comes from MethodLookup's cache by key and is resolved with a
                    // decodeString name only when the cache returns null.
                    for (int k = 0; k < mappedCount; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodLookup.findCached(-642622809);
                            if (method == null) {
                                int first = 511 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                float maxVolume = AudioTrack.getMaxVolume();
                                int second = 4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char third = (char) (37199
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                byte seed = (byte) (keySeed & 5);
                                byte seedMinusOne = (byte) (seed - 1);
                                method = MethodLookup.resolve(first, second, third, 1742618425, false,
                                        decodeString(seed, seedMinusOne, seedMinusOne), new Class[]{int.class});
                            }
                            // The target is static, so the receiver is null; the Integer result is
                            // unboxed into the mapped array.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        mapped[k] = value;
                    }
                    keys = mapped;
                }
                // Only the length of the mapped keys is used; the contents of roundKeys come from
                // mapping keyWords a second time below.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] source = keyWords;
                if (source != null) {
                    int step = counterA + 19;
                    counterB = step % 128;
                    int sourceCount = source.length;
                    int[] mapped = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = source[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodLookup.findCached(-642622809);
                            if (method == null) {
                                int first = 511 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                int second = 3 - TextUtils.indexOf("", "", 0, 0);
                                char third = (char) (ExpandableListView.getPackedPositionChild(0L) + 37199);
                                byte seed = (byte) (keySeed & 5);
                                byte seedMinusOne = (byte) (seed - 1);
                                method = MethodLookup.resolve(first, second, third, 1742618425, false,
                                        decodeString(seed, seedMinusOne, seedMinusOne), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        mapped[k] = value;
                    }
                    source = mapped;
                }
                // Copies keyCount mapped words; because indexes 16 and 17 are read after the
                // rounds, roundKeys needs at least eighteen entries.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                // The index lives in state and not in a local because state is what the
                // end-of-block call receives, and after this reset no other line here changes it.
                state.index = 0;
                while (true) {
                    if (state.index < data.length) {
                        // Two ints form one 64-bit block: each is split into its high and low 16
                        // bits, then the chars are rejoined into the left and right halves.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        IntArrayUtils.processKeys(roundKeys);
                        int round = 0;
                        // Sixteen Feistel-style rounds: left is xored with the round key, passed
                        // through mix and then a reflectively invoked round function, and the
                        // result becomes the new right while the old right moves to left.
                        while (round < 16) {
                            int step = counterA + 101;
                            counterB = step % 128;
                            // An even step runs one round and then moves round past 16, which ends
                            // the loop; an odd step runs the same round and advances round by one.
                            if (step % 2 == 0) {
                                state.left ^= roundKeys[round];
                                int mixed = IntArrayUtils.mix(state.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    // The round function takes state in three argument slots and
                                    // the mixed int in the second; its Integer result becomes the
                                    // new right half.
                                    Object method = MethodLookup.findCached(1115630962);
                                    if (method == null) {
                                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int first = 536 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                                        int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3;
                                        char third = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        byte seed = (byte) 0;
                                        byte seedCopy = seed;
                                        method = MethodLookup.resolve(first, second, third, -65845012, false,
                                                decodeString(seed, seedCopy, seedCopy),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                                state.left = state.right;
                                state.right = value;
                                round += 77;
                                continue;
                            }
                            state.left ^= roundKeys[round];
                            int mixed = IntArrayUtils.mix(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodLookup.findCached(1115630962);
                                if (method == null) {
                                    int first = 535 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    int second = 3 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    char third = (char) (-1 - android.os.Process.getGidForName(""));
                                    byte seed = (byte) 0;
                                    byte seedCopy = seed;
                                    method = MethodLookup.resolve(first, second, third, -65845012, false,
                                            decodeString(seed, seedCopy, seedCopy),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            state.left = state.right;
                            state.right = value;
                            round++;
                        }
                        // The swap undoes the exchange made by the last round, before the
                        // remaining keys 16 and 17 are xored into right and left.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        // Unsigned shifts split the halves back into 16-bit chars, stored at
                        // chars[2i] through chars[2i+3] for the pair that starts at data index i.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        IntArrayUtils.processKeys(roundKeys);
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            // This call receives state twice and returns nothing that is used; the
                            // loop ends only once state.index is no longer below data.length.
                            Object[] args = {state, state};
                            Object method = MethodLookup.findCached(-286704317);
                            if (method == null) {
                                method = MethodLookup.resolve((ViewConfiguration.getJumpTapTimeout() >> 16) + 24,
                                        6 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (char) (10249 - (ViewConfiguration.getFadingEdgeLength() >> 16)), 1350916317,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    // Only the first length chars become the result, so length must not exceed
                    // chars.length.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflection wraps a target's exception in InvocationTargetException, so the cause,
            // when present, is rethrown to surface the original error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
