/*
 * Holds typed references to the views of the fragment_ma_b_m_v_help layout, including two nested
 * bindings for included layouts. The inflate overloads inflate the layout and hand its root to
 * bind, which looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. That message's prefix comes from
 * decrypt, a 16-round block routine whose key and round functions are reached by reflection
 * through MethodLookup, with decodeString supplying method names from a byte table. Most methods
 * also advance static counters kept in the range 0 to 127, shared by every instance and thread
 * without synchronization.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodLookup;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentMaBMVHelpBinding implements ViewBinding {
    /**
     * Byte table read by decodeString, starting at an offset derived from its start argument.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedBase;
    /**
     * decryptCount and decryptBoundary are advanced by decrypt, each written as the other plus a
     * constant, modulo 128, so both stay within 0 to 127.
     */
    private static int decryptCount;
    private static int decryptBoundary;
    /**
     * creationCount and boundaryCount play the same role for the binding methods, each update
     * deriving one from the other modulo 128.
     */
    private static int creationCount;
    private static int boundaryCount;
    /**
     * Source values for decrypt's keys; every entry is first passed through a reflectively found
     * int-to-int method, and each block then reads keys 0 through 17, so at least 18 entries are
     * needed once data is non-empty.
     */
    private static int[] keySchedule;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clIcons;

    /**
     * Binding for the included layout whose root has id component_continue, built in bind from
     * that view.
     */
    @NonNull
    public final ComponentContinueBlackBinding componentContinue;

    /**
     * Binding for the included header layout found under id component_top_header.
     */
    @NonNull
    public final SaHeaderMainLayoutBinding componentTopHeader;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    /**
     * Pager indicator from the scrollingpagerindicator library, found under id indicator.
     */
    @NonNull
    public final ScrollingPagerIndicator indicator;

    @NonNull
    public final RecyclerView rvIcons;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvNearby;

    static {
        encodedBase = 141;
        decryptCount = 0;
        decryptBoundary = 1;
        creationCount = 0;
        boundaryCount = 1;
        keySchedule = new int[]{};
    }

    @Override
    @NonNull
    public final View getRoot() {
        // With creationCount at 0 this stores 75 in boundaryCount; the counter writes have no
        // effect on the value returned.
        int step = creationCount + 75;
        boundaryCount = step % 128;
        // Delegates so that both root accessors return the same stored view.
        ConstraintLayout root = getRootLayout();
        int next = creationCount + 73;
        boundaryCount = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, after it has checked that every view is non-null.
     */
    private FragmentMaBMVHelpBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clIcons, @NonNull ComponentContinueBlackBinding componentContinue,
            @NonNull SaHeaderMainLayoutBinding componentTopHeader, @NonNull Guideline glEnd,
            @NonNull Guideline glStart, @NonNull ScrollingPagerIndicator indicator,
            @NonNull RecyclerView rvIcons, @NonNull TextView tvHeading,
            @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvNearby) {
        this.rootView = rootView;
        this.clIcons = clIcons;
        this.componentContinue = componentContinue;
        this.componentTopHeader = componentTopHeader;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.indicator = indicator;
        this.rvIcons = rvIcons;
        this.tvHeading = tvHeading;
        this.tvInfo = tvInfo;
        this.tvNearby = tvNearby;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // creationCount is read once into a local so both counter steps derive from the same
        // value.
        int count = creationCount;
        int step = count + 61;
        boundaryCount = step % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int next = count + 79;
        boundaryCount = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return constraintLayout;
    }

    @NonNull
    public static FragmentMaBMVHelpBinding inflate(@NonNull LayoutInflater inflater) {
        int step = creationCount + 109;
        boundaryCount = step % 128;
        // Passing a null parent and false returns a detached view whose layout params the caller
        // must supply when adding it.
        FragmentMaBMVHelpBinding binding = inflate(inflater, null, false);
        int next = boundaryCount + 69;
        creationCount = next % 128;
        return binding;
    }

    @NonNull
    public static FragmentMaBMVHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int step = boundaryCount + 101;
        creationCount = step % 128;
        View root;
        if (step % 2 != 0) {
            root = inflater.inflate(R.layout.fragment_ma_b_m_v_help, parent, true);
            if (attachToParent) {
                parent.addView(root);
            }
        } else {
            // With attachToRoot false, LayoutInflater returns the layout's own root, and addView
            // attaches it only when requested; the parent is still passed so layout params can be
            // generated for it.
            root = inflater.inflate(R.layout.fragment_ma_b_m_v_help, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        }
        // bind runs on the root from whichever branch was taken; a missing child view surfaces
        // here as a NullPointerException.
        FragmentMaBMVHelpBinding bind = bind(root);
        int next = boundaryCount + 83;
        creationCount = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return bind;
    }

    /**
     * Decrypts {@code data} with a 16-round block cipher whose keys are resolved through reflection
     * and stores the first {@code length} characters in {@code result[0]}.
     */
    private static void decrypt(int length, int[] data, Object[] result) {
        // The whole body is wrapped so that any throwable, checked or not, leaves through
        // sneakyThrow without a throws clause.
        try {
            // Carries the block index and the left and right halves, and is passed to the
            // reflective round and step methods.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int of data yields two chars, so the output holds twice as many chars as data
            // has ints.
            char[] output = new char[data.length * 2];
            int[] schedule = keySchedule;
            Throwable error;
            // Any reflective failure jumps out of this labeled block to the code after it, which
            // rethrows the underlying cause.
            failed: {
                if (schedule != null) {
                    int count = schedule.length;
                    int[] resolved = new int[count];
                    for (int index = 0; index < count; index++) {
                        int value = schedule[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            // getCached returns a previously resolved Method or null; on null,
                            // findMethod resolves it using a name from decodeString and arguments
                            // built from platform calls with fixed inputs.
                            Object method = MethodLookup.getCached(-642622809);
                            if (method == null) {
                                int lookupStart = View.resolveSize(0, 0) + 511;
                                int lookupLength = 3 - View.getDefaultSize(0, 0);
                                char lookupKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 37198);
                                byte nameStart = (byte) 0;
                                byte nameLength = (byte) nameStart;
                                method = MethodLookup.findMethod(lookupStart, lookupLength, lookupKey, 1742618425, false,
                                        decodeString(nameStart, nameLength, (byte) (nameLength + 1)),
                                        new Class[]{int.class});
                            }
                            // A null receiver means the target is static; the boxed result is
                            // unboxed to int, and any failure, including a failed cast, is caught
                            // below.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Leaving here skips the remaining entries, so no partially resolved
                            // schedule is ever used.
                            break failed;
                        }
                        resolved[index] = intValue;
                    }
                    int step = decryptBoundary + 103;
                    decryptCount = step % 128;
                    schedule = resolved;
                }
                // The key array takes its length from the first pass's result.
                int count = schedule.length;
                int[] keys = new int[count];
                // keySchedule is mapped a second time from scratch, and these results are the ones
                // copied into keys.
                int[] source = keySchedule;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] resolved = new int[sourceCount];
                    int step = decryptCount + 17;
                    decryptBoundary = step % 128;
                    for (int index = 0; index < sourceCount; index++) {
                        int value = source[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = MethodLookup.getCached(-642622809);
                            if (method == null) {
                                int lookupStart = 511 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                int lookupLength = 2 - TextUtils.lastIndexOf("", '0', 0);
                                char lookupKey = (char) (View.resolveSize(0, 0) + 37198);
                                byte nameStart = (byte) 0;
                                byte nameLength = (byte) nameStart;
                                method = MethodLookup.findMethod(lookupStart, lookupLength, lookupKey, 1742618425, false,
                                        decodeString(nameStart, nameLength, (byte) (nameLength + 1)),
                                        new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        resolved[index] = intValue;
                    }
                    source = resolved;
                }
                // The copy needs source to hold at least count entries; both passes map the same
                // array, so their lengths agree.
                System.arraycopy(source, 0, keys, 0, count);
                state.index = 0;
                // Each iteration handles one 64-bit block made of two ints; the loop ends when
                // state.index reaches data.length.
                blocks: while (true) {
                    if (state.index >= data.length) {
                        // The result keeps only the first length chars, so length must not exceed
                        // output.length or the String constructor throws.
                        result[0] = new String(output, 0, length);
                        return;
                    }
                    int step = decryptBoundary + 93;
                    decryptCount = step % 128;
                    // Each block reads data at index and index + 1, splitting each int into high
                    // and low 16-bit chars.
                    block[0] = (char) (data[state.index] >> 16);
                    block[1] = (char) data[state.index];
                    block[2] = (char) (data[state.index + 1] >> 16);
                    block[3] = (char) data[state.index + 1];
                    // Reassembles the chars into 32-bit halves; for example data[index] =
                    // 0x00010002 gives block[0] = 1, block[1] = 2 and left = 0x00010002.
                    state.left = (block[0] << 16) + block[1];
                    state.right = (block[2] << 16) + block[3];
                    // reorderKeys is called once before each block's rounds and once after.
                    CipherState.reorderKeys(keys);
                    // Each round XORs left with that round's key, mixes it, lets the reflective
                    // function produce a new value, then shifts right into left, so rounds use
                    // keys 0 to 15.
                    for (int round = 0; round < 16; round++) {
                        int roundStep = decryptCount + 113;
                        decryptBoundary = roundStep % 128;
                        state.left ^= keys[round];
                        int mixed = CipherState.mix(state.left);
                        int intValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            // The mixed value goes in slot 1 to match the int parameter in the
                            // looked-up signature (Object, int, Object, Object).
                            args[1] = mixed;
                            args[0] = state;
                            Object method = MethodLookup.getCached(1115630962);
                            if (method == null) {
                                int lookupStart = 535 - KeyEvent.normalizeMetaState(0);
                                int lookupLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3;
                                char lookupKey = (char) (MotionEvent.axisFromString("") + 1);
                                byte nameStart = (byte) 0;
                                byte nameLength = (byte) nameStart;
                                method = MethodLookup.findMethod(lookupStart, lookupLength, lookupKey, -65845012, false,
                                        decodeString(nameStart, nameLength, (byte) nameLength),
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break blocks;
                        }
                        state.left = state.right;
                        state.right = intValue;
                    }
                    // Swapping back undoes the final round's rotation before the last two keys are
                    // applied.
                    int swapped = state.left;
                    state.left = state.right;
                    state.right = swapped;
                    // Keys 16 and 17 are XORed in after the rounds, once per block.
                    state.right ^= keys[16];
                    state.left ^= keys[17];
                    int finalLeft = state.left;
                    int finalRight = state.right;
                    // The unsigned shift keeps the top 16 bits without sign extension before
                    // narrowing to char.
                    block[0] = (char) (state.left >>> 16);
                    block[1] = (char) state.left;
                    block[2] = (char) (state.right >>> 16);
                    block[3] = (char) state.right;
                    CipherState.reorderKeys(keys);
                    // Output positions are twice the data index because each int becomes two
                    // chars; for index 2 the block fills chars 4 to 7.
                    output[state.index * 2] = block[0];
                    output[state.index * 2 + 1] = block[1];
                    output[state.index * 2 + 2] = block[2];
                    output[state.index * 2 + 3] = block[3];
                    try {
                        // The step method receives the state twice and its return value is
                        // ignored.
                        Object[] args = {state, state};
                        Object method = MethodLookup.getCached(-286704317);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = MethodLookup.findMethod((packedPosition < 0L ? -1
                                    : packedPosition == 0L ? 0 : 1) + 25,
                                    6 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (char) (10249 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 1350916317,
                                    false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        // This break leaves the block loop, and control then passes out of the
                        // labeled block to the rethrow code.
                        break;
                    }
                    int loopStep = decryptBoundary + 81;
                    decryptCount = loopStep % 128;
                }
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is rethrown when present; otherwise the error itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable failure) {
            // sneakyThrow throws by itself; the throw keyword here only satisfies the compiler's
            // flow rules.
            throw sneakyThrow(failure);
        }
    }

    @NonNull
    public static FragmentMaBMVHelpBinding bind(@NonNull View rootView) {
        int step = boundaryCount + 41;
        creationCount = step % 128;
        int parity = step % 2;
        // missingId always holds the id being looked up next, so when a lookup fails it names the
        // first missing view.
        int missingId = R.id.clIcons;
        if (parity != 0) {
            ConstraintLayout clIcons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clIcons);
            throw null;
        }
        // findChildViewById searches the descendants of rootView for the id and returns null when
        // none matches.
        ConstraintLayout clIcons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clIcons);
        // Any missing view breaks out of this labeled block to the error path at the end of the
        // method.
        missing: {
            if (clIcons != null) {
                missingId = R.id.component_continue;
                View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
                if (componentContinue != null) {
                    int continueStep = boundaryCount + 55;
                    creationCount = continueStep % 128;
                    // Each included layout is wrapped in its own binding by calling that binding's
                    // bind on the found view.
                    ComponentContinueBlackBinding continueBinding = ComponentContinueBlackBinding.bind(componentContinue);
                    missingId = R.id.component_top_header;
                    View componentTopHeader = ViewBindings.findChildViewById(rootView, R.id.component_top_header);
                    if (componentTopHeader != null) {
                        int headerStep = boundaryCount + 89;
                        creationCount = headerStep % 128;
                        SaHeaderMainLayoutBinding headerBinding = SaHeaderMainLayoutBinding.bind(componentTopHeader);
                        missingId = R.id.glEnd;
                        Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glEnd);
                        if (glEnd != null) {
                            missingId = R.id.glStart;
                            Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glStart);
                            if (glStart != null) {
                                missingId = R.id.indicator;
                                ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, R.id.indicator);
                                if (indicator != null) {
                                    int listStep = boundaryCount + 15;
                                    creationCount = listStep % 128;
                                    RecyclerView rvIcons;
                                    if (listStep % 2 != 0) {
                                        rvIcons = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvIcons);
                                        int crash = 93 / 0;
                                        if (rvIcons == null) {
                                            missingId = R.id.rvIcons;
                                            break missing;
                                        }
                                    } else {
                                        rvIcons = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvIcons);
                                        if (rvIcons == null) {
                                            missingId = R.id.rvIcons;
                                            break missing;
                                        }
                                    }
                                    missingId = R.id.tvHeading;
                                    TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeading);
                                    if (tvHeading != null) {
                                        missingId = R.id.tvInfo;
                                        AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvInfo);
                                        if (tvInfo != null) {
                                            missingId = R.id.tvNearby;
                                            AppCompatTextView tvNearby = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvNearby);
                                            if (tvNearby != null) {
                                                // The cast requires the inflated root itself to be a
                                                // ConstraintLayout; any other type throws
                                                // ClassCastException.
                                                ConstraintLayout root = (ConstraintLayout) rootView;
                                                FragmentMaBMVHelpBinding fragmentMaBMVHelpBinding = new FragmentMaBMVHelpBinding(root, clIcons, continueBinding, headerBinding, glEnd, glStart, indicator, rvIcons, tvHeading, tvInfo, tvNearby);
                                                int resultStep = boundaryCount + 63;
                                                creationCount = resultStep % 128;
                                                return fragmentMaBMVHelpBinding;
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
        // getResourceName returns the full package:type/entry form of the id and throws
        // Resources.NotFoundException if the id is unknown.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // The first 31 chars of decrypt's output form the message prefix.
        int messageLength = TextUtils.getOffsetBefore("", 0) + 31;
        int[] encoded = {};
        Object[] decoded = new Object[1];
        decrypt(messageLength, encoded, decoded);
        // intern returns the canonical instance of the prefix, and concat appends the resource
        // name.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /** Builds a string from the encoded byte table, each byte derived from the previous one. */
    @NonNull
    private static String decodeString(int start, int length, int key) {
        // The table offset is start * 2 + 4 and the output length is length * 2 + 1; for example
        // start 2 and length 3 give offset 8 and 7 bytes.
        int bytesOffset = start * 2 + 4;
        int bytesLen = length * 2 + 1;
        // The first output byte is derived from key alone, and each later byte is the previous one
        // minus the next table byte.
        int secretKey = 101 - key;
        byte[] bytes = encodedBytes;
        int bytesKey = bytesOffset;
        byte[] buffer = new byte[bytesLen];
        int idx = 0;
        // When no table is present, the seed and starting index are derived from the offset and
        // length instead.
        if (bytes == null) {
            secretKey = bytesLen - bytesOffset;
            bytesKey = bytesOffset + 1;
        }
        while (true) {
            int next = idx + 1;
            buffer[idx] = (byte) secretKey;
            // The check comes before the table read, so the last byte is written without consuming
            // one more table entry.
            if (next == bytesLen) {
                // This constructor takes each byte as the low eight bits of a char with a zero
                // high byte, so no charset decoding happens.
                return new String(buffer, 0);
            }
            secretKey = secretKey - bytes[bytesKey];
            bytesKey++;
            idx = next;
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and the compiler treats T as unchecked, so any
        // throwable passes through undeclared, and callers can write throw sneakyThrow(e) to end a
        // path.
        throw (T) thrown;
    }
}
