/*
 * Binds the views of the sa_abc_search_view layout to typed fields. inflate builds the view tree
 * and hands it to bind, which looks up eleven children by id, uses the root LinearLayout as
 * searchBar, and builds the binding only when every lookup succeeds. A failed lookup makes bind
 * build a message prefix through decryptString and throw a NullPointerException naming the missing
 * resource. All methods read and rewrite the static counters stepIndex, stepSeed, counterA and
 * counterB, whose parity picks branches. These counters are shared by every instance and caller
 * without locking.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import app.com.brd.customviews.SaSearchAutoComplete;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

/**
 * Holds one set of references per inflated layout, created only through bind, which the private
 * constructor forces.
 */
public final class SaAbcSearchViewBinding implements ViewBinding {
    /**
     * Always the same object as searchBar, since bind passes the root view for both.
     */
    private final LinearLayout rootView;

    public final SaSearchAutoComplete saSearchSrcText;

    public final TextView searchBadge;

    public final LinearLayout searchBar;

    public final ImageView searchButton;

    public final ImageView searchCloseBtn;

    public final LinearLayout searchEditFrame;

    public final ImageView searchGoBtn;

    public final ImageView searchIcon;

    public final ImageView searchMagIcon;

    public final LinearLayout searchPlate;

    public final ImageView searchVoiceBtn;

    public final LinearLayout submitArea;

    private static final byte[] encodedBytes = {};

    private static final int byteMask = 255;

    /**
     * counterA and counterB are read and written only by decryptString; each update is reduced
     * modulo 128, so from their starting values they stay in 0..127.
     */
    private static int counterA = 0;

    private static int counterB = 1;

    /**
     * stepIndex and stepSeed step forward on each binding call, each reduced modulo 128 so they
     * stay in 0..127, and the parity of the sums built from them selects branches.
     */
    private static int stepIndex = 0;

    private static int stepSeed = 1;

    /**
     * Each entry is passed through a reflectively resolved int-to-int method before decryptString
     * uses it as a round key; the array is static and shared.
     */
    private static int[] keyTable = new int[0];

    /**
     * Stores references only; the caller has already checked that none of the views is null.
     */
    private SaAbcSearchViewBinding(LinearLayout rootView, SaSearchAutoComplete saSearchSrcText, TextView searchBadge, LinearLayout searchBar, ImageView searchButton, ImageView searchCloseBtn, LinearLayout searchEditFrame, ImageView searchGoBtn, ImageView searchIcon, ImageView searchMagIcon, LinearLayout searchPlate, ImageView searchVoiceBtn, LinearLayout submitArea) {
        this.rootView = rootView;
        this.saSearchSrcText = saSearchSrcText;
        this.searchBadge = searchBadge;
        this.searchBar = searchBar;
        this.searchButton = searchButton;
        this.searchCloseBtn = searchCloseBtn;
        this.searchEditFrame = searchEditFrame;
        this.searchGoBtn = searchGoBtn;
        this.searchIcon = searchIcon;
        this.searchMagIcon = searchMagIcon;
        this.searchPlate = searchPlate;
        this.searchVoiceBtn = searchVoiceBtn;
        this.submitArea = submitArea;
    }

    public final LinearLayout getRootLayout() {
        int seed = stepSeed;
        // With the initial stepSeed of 1, step is 42, so stepIndex becomes 42 and the even value
        // lets the method reach the return of rootView.
        int step = seed + 41;
        stepIndex = (step % 128);
        if ((step % 2) != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        LinearLayout rootLayout = this.rootView;
        stepIndex = ((seed + 119) % 128);
        return rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Delegates to getRootLayout and advances the counters on both sides of the call, so each
        // call shifts the state later calls see.
        stepIndex = ((stepSeed + 63) % 128);
        LinearLayout rootLayout = getRootLayout();
        stepSeed = ((stepIndex + 13) % 128);
        return rootLayout;
    }

    public static SaAbcSearchViewBinding inflate(LayoutInflater inflater) {
        // The parity of step becomes the attachToParent flag passed on with a null parent; from
        // the initial stepSeed of 1, step is 78, so false is passed.
        int step = stepSeed + 77;
        stepIndex = (step % 128);
        return inflate(inflater, (ViewGroup) null, (step % 2) != 0);
    }

    public static SaAbcSearchViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int step = stepSeed + 53;
        stepIndex = (step % 128);
        View view;
        // Parity picks the attachToRoot argument handed to LayoutInflater.inflate; in both
        // branches attachToParent alone decides whether addView is also called on parent.
        if ((step % 2) != 0) {
            view = inflater.inflate(R.layout.sa_abc_search_view, parent, true);
            if (attachToParent) {
                stepIndex = ((stepSeed + 27) % 128);
                parent.addView(view);
            }
        } else {
            view = inflater.inflate(R.layout.sa_abc_search_view, parent, false);
            if (attachToParent) {
                stepIndex = ((stepSeed + 27) % 128);
                parent.addView(view);
            }
        }
        // bind does all child lookups and throws if any is missing, so the code past it runs only
        // with a complete binding.
        SaAbcSearchViewBinding binding = bind(view);
        // checkStep is built from the stepIndex left by bind, and its parity decides whether the
        // method returns.
        int checkStep = stepIndex + 75;
        stepSeed = (checkStep % 128);
        if ((checkStep % 2) == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static SaAbcSearchViewBinding bind(View rootView) {
        stepSeed = ((stepIndex + 15) % 128);
        // missingId always holds the id of the lookup currently being tried, so the error after
        // the nested checks names the first view that was not found.
        int missingId = R.id.sa_search_src_text;
        SaSearchAutoComplete saSearchSrcText = (SaSearchAutoComplete) ViewBindings.findChildViewById(rootView, R.id.sa_search_src_text);
        if (saSearchSrcText != null) {
            missingId = R.id.search_badge;
            TextView searchBadge = (TextView) ViewBindings.findChildViewById(rootView, R.id.search_badge);
            if (searchBadge != null) {
                // buttonStep parity picks between two copies of the searchButton lookup; only the
                // even branch continues the chain.
                int buttonStep = stepSeed + 15;
                stepIndex = (buttonStep % 128);
                missingId = R.id.search_button;
                if ((buttonStep % 2) != 0) {
                    LinearLayout searchBar = (LinearLayout) rootView;
                    ImageView searchButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search_button);
                    throw null;
                }
                // The root itself is cast to LinearLayout and used as searchBar rather than being
                // looked up by id.
                LinearLayout searchBar = (LinearLayout) rootView;
                ImageView searchButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search_button);
                if (searchButton != null) {
                    missingId = R.id.search_close_btn;
                    ImageView searchCloseBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search_close_btn);
                    if (searchCloseBtn != null) {
                        int frameStep = stepIndex + 27;
                        stepSeed = (frameStep % 128);
                        missingId = R.id.search_edit_frame;
                        if ((frameStep % 2) == 0) {
                            LinearLayout searchEditFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.search_edit_frame);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        LinearLayout searchEditFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.search_edit_frame);
                        if (searchEditFrame != null) {
                            missingId = R.id.search_go_btn;
                            ImageView searchGoBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search_go_btn);
                            if (searchGoBtn != null) {
                                missingId = R.id.search_icon;
                                ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search_icon);
                                if (searchIcon != null) {
                                    int iconStep = stepIndex + 61;
                                    stepSeed = (iconStep % 128);
                                    missingId = R.id.search_mag_icon;
                                    if ((iconStep % 2) == 0) {
                                        ImageView searchMagIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search_mag_icon);
                                        throw null;
                                    }
                                    ImageView searchMagIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search_mag_icon);
                                    if (searchMagIcon != null) {
                                        missingId = R.id.search_plate;
                                        LinearLayout searchPlate = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.search_plate);
                                        if (searchPlate != null) {
                                            stepIndex = ((stepSeed + 123) % 128);
                                            missingId = R.id.search_voice_btn;
                                            ImageView searchVoiceBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search_voice_btn);
                                            if (searchVoiceBtn != null) {
                                                missingId = R.id.submit_area;
                                                LinearLayout submitArea = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.submit_area);
                                                if (submitArea != null) {
                                                    // searchBar appears twice because the root doubles
                                                    // as the rootView returned by getRoot.
                                                    return new SaAbcSearchViewBinding(searchBar, saSearchSrcText, searchBadge, searchBar, searchButton, searchCloseBtn, searchEditFrame, searchGoBtn, searchIcon, searchMagIcon, searchPlate, searchVoiceBtn, submitArea);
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
        // getResourceName turns the id into its full resource name, which becomes the tail of the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        Object[] message = new Object[1];
        // Fills message[0] with the text placed before the resource name; the requested length is
        // 31 plus the key repeat delay shifted right by 16.
        decryptString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 31, new int[0], message);
        // The deciphered prefix is interned, then joined to the resource name.
        throw new NullPointerException(((String) message[0]).intern().concat(resourceName));
    }

    /**
     * Builds a byte string that starts at seed + 100 and subtracts each following encodedBytes
     * entry in turn, reading from index 4 - 4 * start, for length * 4 + 1 bytes. For example, if
     * the entries read were 1, 2, 3 and 4, the bytes would run 100, 99, 97, 94, 90. new
     * String(bytes, 0) uses a high byte of zero, so each byte becomes one char with its low eight
     * bits.
     */
    private static String buildString(short length, int start, short seed) {
        int tmpOffset = 4 - (4 * start);
        int tmpLength = (length * 4);
        int tmpOff = (seed + 100);
        byte[] thisArray = encodedBytes;
        byte[] result = new byte[tmpLength + 1];
        int tmpCount = 0;
        // For a null array the start index moves up by one and the running value becomes tmpLength
        // minus the seeded value.
        if (thisArray == null) {
            tmpOffset++;
            tmpOff = tmpLength + -tmpOff;
        }
        while (true) {
            result[tmpCount] = (byte) tmpOff;
            // The current byte is written before the end test, so the last slot, index tmpLength,
            // is filled too.
            if (tmpCount == tmpLength) {
                return new String(result, 0);
            }
            tmpOff += -thisArray[tmpOffset];
            ++tmpOffset;
            ++tmpCount;
        }
    }

    // Deciphers the 64-bit blocks of the encoded array into a string, with helpers resolved reflectively.
    private static void decryptString(int length, int[] encoded, Object[] out) {
        try {
            // state carries the position and the left and right halves between this method and the
            // reflectively called helpers, which all receive the same object.
            IntArrayUtils state = new IntArrayUtils();
            char[] block = new char[4];
            // Each int of encoded holds two 16-bit chars, so the output buffer has twice as many
            // chars as there are ints.
            char[] chars = new char[encoded.length * 2];
            int[] keys = keyTable;
            Throwable failure;
            decode: {
                // The first pass resolves every entry of keyTable, but only the length of the
                // resulting array is used later, as the number of round keys.
                if (keys != null) {
                    int step = counterB + 49;
                    counterA = (step % 128);
                    int keyCount;
                    int[] resolvedKeys;
                    if ((step % 2) != 0) {
                        keyCount = keys.length;
                        resolvedKeys = new int[keyCount];
                    } else {
                        keyCount = keys.length;
                        resolvedKeys = new int[keyCount];
                    }
                    for (int index = 0; index < keyCount; index++) {
                        counterB = ((counterA + 49) % 128);
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            // The resolved method is cached under a fixed id, so resolve runs only
                            // when the cache has no entry for it yet.
                            Object method = MethodLookup.getCached(-642622809);
                            if (method == null) {
                                int offset = TextUtils.indexOf("", "", 0, 0) + 511;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int count = 4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                char cipherKey = (char) (37197 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                byte nameLength = (byte) (encodedBytes[1] + 1);
                                byte nameStart = nameLength;
                                method = MethodLookup.resolve(offset, count, cipherKey, 1742618425, false, buildString(nameLength, nameStart, (byte) nameStart), new Class[]{int.class});
                            }
                            // The key is boxed into args and the Integer result unboxed; any
                            // failure, including InvocationTargetException, leaves the decode
                            // block and is rethrown below.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        resolvedKeys[index] = value;
                    }
                    keys = resolvedKeys;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // The second pass resolves keyTable again, and its first keyCount values are
                // copied into roundKeys.
                int[] sourceKeys = keyTable;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] resolvedKeys = new int[sourceCount];
                    int index = 0;
                    while (index < sourceCount) {
                        int key = sourceKeys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodLookup.getCached(-642622809);
                            if (method == null) {
                                int offset = 511 - TextUtils.indexOf("", "", 0, 0);
                                int count = TextUtils.indexOf("", "") + 3;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char cipherKey = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 37198);
                                byte nameLength = (byte) (encodedBytes[1] + 1);
                                byte nameStart = nameLength;
                                method = MethodLookup.resolve(offset, count, cipherKey, 1742618425, false, buildString(nameLength, nameStart, (byte) nameStart), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        resolvedKeys[index] = value;
                        index++;
                        counterB = ((counterA + 49) % 128);
                    }
                    sourceKeys = resolvedKeys;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.position = 0;
                // Each pass takes two ints from encoded at state.position and writes four chars;
                // position is never advanced here, only possibly by the helper called at the end
                // of the pass.
                blocks: while (true) {
                    if (state.position < encoded.length) {
                        // Each int is split into its high and low 16 bits and then rebuilt, so
                        // encoded int 0x00410042 gives chars 0x41 and 0x42 and a left half of
                        // 0x00410042.
                        block[0] = (char) (encoded[state.position] >> 16);
                        block[1] = (char) encoded[state.position];
                        block[2] = (char) (encoded[state.position + 1] >> 16);
                        block[3] = (char) encoded[state.position + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // reverseKeys is applied to roundKeys before the rounds of each block and
                        // again after the block is written.
                        IntArrayUtils.reverseKeys(roundKeys);
                        // Each round XORs left with the next round key and feeds it through
                        // roundFunction. The reflective call's result becomes the new right half,
                        // and the old right half becomes left.
                        for (int round = 0; round < 16; round++) {
                            counterA = ((counterB + 93) % 128);
                            state.left ^= roundKeys[round];
                            int mixed = IntArrayUtils.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodLookup.getCached(1115630962);
                                if (method == null) {
                                    int offset = TextUtils.indexOf("", '0', 0, 0) + 536;
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int count = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 4;
                                    char cipherKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    byte base = encodedBytes[1];
                                    byte nameLength = (byte) (base + 1);
                                    method = MethodLookup.resolve(offset, count, cipherKey, -65845012, false, buildString(nameLength, (byte) nameLength, (byte) -base), new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // The halves are swapped back, since the last round also swaps, and then
                        // keys 16 and 17 are XORed in, so roundKeys needs at least 18 entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        // The unsigned shift gives the high 16 bits as a char; the plain char cast
                        // keeps the low 16 bits.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        IntArrayUtils.reverseKeys(roundKeys);
                        // The four chars go at position * 2 onward; if position advances by 2 per
                        // block, blocks at 0 and 2 fill chars 0 to 3 and 4 to 7 without gaps.
                        chars[state.position * 2] = block[0];
                        chars[state.position * 2 + 1] = block[1];
                        chars[state.position * 2 + 2] = block[2];
                        chars[state.position * 2 + 3] = block[3];
                        try {
                            // The same state object is passed twice to a helper taking two
                            // Objects, whose result is discarded; the loop then continues to the
                            // next block.
                            Object[] args = {state, state};
                            Object method = MethodLookup.getCached(-286704317);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = MethodLookup.resolve(25 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), TextUtils.indexOf("", '0', 0) + 7, (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 10249), 1350916317, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    // Only the first length chars of the buffer become the result string, written
                    // into out[0] for the caller.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // A reflective failure usually wraps the real exception, so its cause is thrown when
            // present, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through rethrow, so the method needs no throws
            // clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
