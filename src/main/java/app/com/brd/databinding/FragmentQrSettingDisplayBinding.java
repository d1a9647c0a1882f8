/*
 * Binds the fragment_qr_setting_display layout, whose root ConstraintLayout is also exposed as
 * clRoot and holds a RecyclerView found by ID. inflate inflates the layout, may add it to a
 * parent, and hands the root to bind. bind builds the binding through the private constructor, or,
 * when the RecyclerView is missing, throws NullPointerException with a message built from
 * decodeString and the missing resource name. decodeString, buildKeyString and rethrow follow the
 * same scheme as in FragmentQrScanBinding, differing in constants and in how buildKeyString walks
 * encodedBytes. The binding methods advance the shared static counters on each call.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentQrSettingDisplayBinding implements ViewBinding {
    /**
     * Deltas that buildKeyString subtracts from its running value, one per char after the first.
     */
    private static final byte[] encodedBytes = new byte[]{};
    private static final int magicNumber = 180;

    // Call counters; their parity only steers the checks in the methods below.
    private static int toggleA = 0;
    private static int toggleB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * XORed with the same fixed mask as in FragmentQrScanBinding to seed CharPermuter.permute, and
     * passed as the key argument for each char.
     */
    private static long decodeKey = 8495463954002179199L;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind passes the root for both constructor parameters, so clRoot and
     * getRoot() refer to one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Trace from the initial counters: stateB 1 gives step 94, so stateA becomes 94, and the
        // even value lets rootView return.
        int step = stateB + 93;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Trace from the initial counters: step 18 sets stateA to 18, and the even branch calls
        // getRootLayout, which sets stateA to 94; nextStep is 94 + 65 = 159, so stateB becomes 31.
        int step = stateB + 17;
        stateA = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout recreator = getRootLayout();
        int nextStep = stateA + 65;
        stateB = nextStep % 128;
        return recreator;
    }

    private FragmentQrSettingDisplayBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout clRoot,
                                            @NonNull RecyclerView rvCategories) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.rvCategories = rvCategories;
    }

    @NonNull
    public static FragmentQrSettingDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        int step = stateA + 95;
        stateB = step % 128;
        // Delegates with no parent and attachToParent false, so the root gets no container layout
        // parameters.
        FragmentQrSettingDisplayBinding binding = inflate(inflater, null, false);
        int nextStep = stateB + 31;
        stateA = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    @NonNull
    public static FragmentQrSettingDisplayBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        int step = stateB + 89;
        stateA = step % 128;
        // Inflates with attachToRoot false even when attaching, then adds the root itself; parent
        // supplies layout parameters and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_qr_setting_display, parent, false);
        if (attachToParent) {
            int attachStep = stateA + 99;
            stateB = attachStep % 128;
            parent.addView(root);
        }
        // bind runs after addView, so a failed bind leaves the root attached to parent.
        FragmentQrSettingDisplayBinding binding = bind(root);
        int nextStep = stateA + 59;
        stateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    @NonNull
    public static FragmentQrSettingDisplayBinding bind(@NonNull View rootView) {
        int step = stateB + 23;
        stateA = step % 128;
        // The root view is used directly as clRoot, so rootView must be a ConstraintLayout or the
        // cast throws ClassCastException.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;
        // This is the only child lookup; a null result sends control to the error path below.
        RecyclerView rvCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCategories);
        if (rvCategories != null) {
            FragmentQrSettingDisplayBinding binding = new FragmentQrSettingDisplayBinding(clRoot, clRoot, rvCategories);
            int nextStep = stateB + 51;
            stateA = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return binding;
        }
        // Error message: the fully qualified name of rvCategories is appended to the decoded
        // prefix.
        String resourceName = rootView.getResources().getResourceName(R.id.rvCategories);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // length is the sign of getGlobalActionKeyTimeout, giving -1, 0 or 1; a positive timeout
        // of 500 ms gives 1.
        int length = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(length, encoded, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Builds 2*half+1 chars: the first byte is 4*base+67, and each later one subtracts the next
     * encodedBytes entry, reading from index 4-4*start. The hibyte-0 String constructor makes each
     * char carry its byte value. With half 0 it writes one byte and returns before reading
     * encodedBytes.
     */
    private static String buildKeyString(short base, byte half, byte start) {
        int size = half * 2 + 1;
        int index = 4 - start * 4;
        int value = base * 4 + 67;
        byte[] source = encodedBytes;
        byte[] bytes = new byte[size];
        int position;
        // The start value comes from size and index instead of base only when encodedBytes is
        // null.
        if (source == null) {
            value = size + -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            // The byte cast keeps the low eight bits, so value wraps modulo 256; with base 50,
            // 4*50+67 is 267 and is stored as 11.
            bytes[position] = (byte) value;
            if (nextPosition == size) {
                return new String(bytes, 0);
            }
            value += -source[index];
            index++;
            position = nextPosition;
        }
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
    private static void decodeString(int length, char[] encoded, Object[] result) {
        try {
            CharPermuter charPermuter = new CharPermuter();
            // The permute seed and the loop match the FragmentQrScanBinding version;
            // charPermuter.index is not changed elsewhere in this method, so the loop advances
            // only through the second reflective call.
            char[] permuted = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, encoded, length);
            charPermuter.index = 4;
            int step = toggleB + 125;
            toggleA = step % 128;
            while (charPermuter.index < permuted.length) {
                int loopStep = toggleA + 73;
                toggleB = loopStep % 128;
                charPermuter.offset = charPermuter.index - 4;
                int position = charPermuter.index;
                // Each char is XORed with the key char at index modulo 4, so positions 4, 8 and 12
                // all use permuted[0].
                long mixed = permuted[charPermuter.index] ^ permuted[charPermuter.index % 4];
                long offset = charPermuter.offset;
                long key = decodeKey;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // Looked up by the same numeric ID and signature as in
                        // FragmentQrScanBinding; resolve runs only on a cache miss.
                        Object method = MethodLookup.getCached(-212998403);
                        if (method == null) {
                            int first = 106 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int second = View.resolveSizeAndState(0, 0, 0) + 6;
                            char marker = (char) (Color.alpha(0) + 53785);
                            // Fixed at 0, so buildKeyString gets base, half and start all equal to
                            // 0 and returns a single char.
                            byte nameByte = (byte) 0;
                            byte nameLength = (byte) nameByte;
                            method = MethodLookup.resolve(first, second, marker, 1294041955, false,
                                    buildKeyString(nameByte, nameLength, (byte) nameLength),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The helper's Character result is unboxed and stored at the current
                        // position, while positions 0 to 3 keep their key chars.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    permuted[position] = decoded;
                    try {
                        Object[] args = {charPermuter, charPermuter};
                        Object method = MethodLookup.getCached(1863778244);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = MethodLookup.resolve(61
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    6 - View.getDefaultSize(0, 0), (char) (43249 - Color.blue(0)), -780494246, false,
                                    "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // A successful call starts the next iteration directly; only a caught
                        // throwable reaches the unwrapping code below.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // An InvocationTargetException from Method.invoke carries the helper's own
                // exception as its cause, which is rethrown in place of the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The first four chars are dropped, so a permuted array of exactly four chars yields
            // an empty string.
            result[0] = new String(permuted, 4, permuted.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave as if it were the inferred
        // RuntimeException; callers write throw rethrow(...) so the compiler sees control end
        // there.
        throw (T) thrown;
    }
}
