/*
 * Binds the views of the fragment_qr_scan layout: inflate builds the view tree and may attach it
 * to a parent, then bind looks up eight child views by ID and passes them, with the root
 * RelativeLayout, to the private constructor. The binding cannot be changed once built; its public
 * final fields give direct access to the child views, and getRoot returns the root. When a child
 * is missing, bind builds an error message from the string that decodeString produces through
 * MethodLookup helpers, and throws NullPointerException. Most public methods also advance the
 * shared static counters, so their values depend on call order.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentQrScanBinding implements ViewBinding {
    /**
     * Deltas read by buildKeyString, which adds one entry at a time to a running value;
     * decodeString also reads its first entry to derive the name arguments it passes to
     * buildKeyString.
     */
    private static final byte[] encodedBytes =
            {};
    private static final int magicNumber = 21;
    // Call counters; their parity only steers the checks in the methods below.
    private static int toggleA = 0;
    private static int toggleB = 1;
    /**
     * stateA and stateB are advanced by the binding methods, and toggleA and toggleB only by
     * decodeString; all four are static, so their values carry over across instances and calls.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Seed for decodeString: it is XORed with a fixed mask before CharPermuter.permute, and passed
     * unchanged as the key argument of each per-character call.
     */
    private static long decodeKey = 2700517019966423505L;

    /**
     * Root of the inflated layout, kept private and exposed through getRootLayout and getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton arrowBack;

    @NonNull
    public final AppCompatImageView gallery;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final AppCompatImageView tillCodeImageView;

    @NonNull
    public final RelativeLayout topHeader;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvReceiveMoney;

    @NonNull
    public final AppCompatTextView txtGallery;

    /**
     * Private, so instances come only from bind, which has already checked that each view is
     * non-null.
     */
    private FragmentQrScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton arrowBack,
                                  @NonNull AppCompatImageView gallery, @NonNull SurfaceView surfaceView,
                                  @NonNull AppCompatImageView tillCodeImageView,
                                  @NonNull RelativeLayout topHeader, @NonNull AppCompatTextView tvMessage,
                                  @NonNull AppCompatTextView tvReceiveMoney,
                                  @NonNull AppCompatTextView txtGallery) {
        this.rootView = rootView;
        this.arrowBack = arrowBack;
        this.gallery = gallery;
        this.surfaceView = surfaceView;
        this.tillCodeImageView = tillCodeImageView;
        this.topHeader = topHeader;
        this.tvMessage = tvMessage;
        this.tvReceiveMoney = tvReceiveMoney;
        this.txtGallery = txtGallery;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        // Trace from the initial counters: stateA 0 gives step 101, so stateB becomes 101 and the
        // odd branch returns the root; next becomes 101 + 69 = 170, stateA becomes 42, and 170 is
        // even, so the method returns.
        int step = stateA + 101;
        int next = step % 128;
        stateB = next;
        RelativeLayout recreator;
        if (step % 2 == 0) {
            recreator = this.rootView;
            int trap = 63 / 0;
        } else {
            recreator = this.rootView;
        }
        next += 69;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return recreator;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Trace from the initial counters: step 99 sets stateB to 99, then getRootLayout sets
        // stateB to 101 and stateA to 42; nextStep is 101 + 103 = 204, stateA becomes 76, and the
        // even value lets the root return.
        int step = stateA + 99;
        stateB = step % 128;
        RelativeLayout recreator = getRootLayout();
        int nextStep = stateB + 103;
        stateA = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return recreator;
    }

    @NonNull
    public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater) {
        int step = stateA + 21;
        stateB = step % 128;
        // Delegates with no parent and attachToParent false, so LayoutInflater creates no layout
        // parameters for the root from a container.
        FragmentQrScanBinding recreator = inflate(inflater, null, false);
        int nextStep = stateB + 3;
        stateA = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return recreator;
    }

    @NonNull
    public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches manually below; passing parent
        // still lets LayoutInflater build layout parameters for the root from it.
        View root = inflater.inflate(R.layout.fragment_qr_scan, parent, false);
        if (attachToParent) {
            int step = stateA + 125;
            stateB = step % 128;
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
            int nextStep = stateA + 67;
            stateB = nextStep % 128;
            if (nextStep % 2 == 0) {
                int one = 2 / 2;
            }
        }
        // bind runs after addView, so when a child is missing, the inflated root stays attached to
        // parent even though the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentQrScanBinding bind(@NonNull View rootView) {
        int step = stateA + 103;
        stateB = step % 128;
        int parity = step % 2;
        // id is set to each view's ID just before that view is looked up, so leaving missingId
        // early leaves it naming the first missing view.
        int id = R.id.arrow_back;
        // A null lookup leaves this block, either through break or by falling out of the if chain,
        // and reaches the error path; only a complete set of views gets to the return.
        missingId: {
            ImageButton arrowBack;
            if (parity == 0) {
                arrowBack = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.arrow_back);
                int trap = 75 / 0;
                if (arrowBack == null) {
                    break missingId;
                }
            } else {
                arrowBack = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.arrow_back);
                if (arrowBack == null) {
                    break missingId;
                }
            }
            id = R.id.gallery;
            AppCompatImageView gallery = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.gallery);
            if (gallery != null) {
                id = R.id.surface_view;
                SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(rootView, R.id.surface_view);
                if (surfaceView != null) {
                    int surfaceStep = stateB + 47;
                    stateA = surfaceStep % 128;
                    id = R.id.tillCodeImageView;
                    AppCompatImageView tillCodeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                            R.id.tillCodeImageView);
                    if (tillCodeImageView != null) {
                        int tillStep = stateB + 77;
                        stateA = tillStep % 128;
                        id = R.id.top_header;
                        RelativeLayout topHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.top_header);
                        if (topHeader != null) {
                            id = R.id.tvMessage;
                            AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                    R.id.tvMessage);
                            if (tvMessage != null) {
                                int messageStep = stateB + 91;
                                stateA = messageStep % 128;
                                id = R.id.tvReceiveMoney;
                                AppCompatTextView tvReceiveMoney = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                        R.id.tvReceiveMoney);
                                if (tvReceiveMoney != null) {
                                    id = R.id.txtGallery;
                                    AppCompatTextView txtGallery = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                            R.id.txtGallery);
                                    if (txtGallery != null) {
                                        // The root is cast rather than looked up, so rootView must
                                        // itself be a RelativeLayout or the cast throws
                                        // ClassCastException.
                                        RelativeLayout root = (RelativeLayout) rootView;
                                        return new FragmentQrScanBinding(root, arrowBack, gallery, surfaceView,
                                                tillCodeImageView, topHeader, tvMessage, tvReceiveMoney, txtGallery);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Error path: the fully qualified resource name of the missing ID is appended to the
        // decoded prefix; for example, if only gallery is absent, its name is used.
        String resourceName = rootView.getResources().getResourceName(id);
        int length = TextUtils.getOffsetAfter("", 0) + 1;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(length, encoded, result);
        // intern makes equal prefixes share one String instance across calls, and concat appends
        // the resource name.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
    private static void decodeString(int length, char[] encoded, Object[] result) {
        try {
            CharPermuter charPermuter = new CharPermuter();
            // The permuted array's first four chars serve as a rolling key for the later chars and
            // never appear in the returned text.
            char[] permuted = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, encoded, length);
            charPermuter.index = 4;
            // charPermuter.index starts at 4 and is not changed anywhere else in this method, so
            // the loop advances only through the second reflective call.
            while (charPermuter.index < permuted.length) {
                int step = toggleA + 79;
                toggleB = step % 128;
                charPermuter.offset = charPermuter.index - 4;
                int position = charPermuter.index;
                // Each char is XORed with one of the four key chars, chosen by index modulo 4; for
                // index 9 that is permuted[1].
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
                        // Resolved helpers are cached by numeric ID; resolve runs only on a cache
                        // miss, with arguments built from framework calls.
                        Object method = MethodLookup.getCached(-212998403);
                        if (method == null) {
                            int first = Color.rgb(0, 0, 0) + 16777322;
                            int second = 6 - View.getDefaultSize(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char marker = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 53784);
                            byte nameByte = (byte) (encodedBytes[0] - 1);
                            byte nameLength = (byte) nameByte;
                            method = MethodLookup.resolve(first, second, marker, 1294041955, false,
                                    buildKeyString(nameByte, nameLength, (byte) nameLength),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The helper takes the mixed char, its offset from the start of the text
                        // and the key as three longs, matching the Class array given to resolve,
                        // and returns a Character that is unboxed here.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // The decoded char is written back in place; positions 0 to 3 are never
                    // written by this loop, so every iteration reads the same key chars.
                    permuted[position] = decoded;
                    try {
                        Object[] args = {charPermuter, charPermuter};
                        Object method = MethodLookup.getCached(1863778244);
                        if (method == null) {
                            method = MethodLookup.resolve((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 60,
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6,
                                    (char) (TextUtils.getCapsMode("", 0, 0) + 43249), -780494246, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int nextStep = toggleB + 63;
                    toggleA = nextStep % 128;
                    continue;
                }
                // Method.invoke wraps an exception thrown by the helper in
                // InvocationTargetException, so the cause, when present, is rethrown instead of
                // the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four key chars, so an array of exactly four chars yields an empty string.
            result[0] = new String(permuted, 4, permuted.length - 4);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow unchanged, which is why
            // decodeString declares no exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds 2*half+1 chars: the first is 67 - 2*base, and each later one adds the next
     * encodedBytes entry, starting at index 2*start+4; the hibyte-0 String constructor makes each
     * char carry its byte value. With half 0 it returns one char without reading encodedBytes.
     */
    private static String buildKeyString(int start, short base, byte half) {
        int index = start * 2 + 4;
        int value = 67 - base * 2;
        byte[] source = encodedBytes;
        int last = half * 2;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        if (source == null) {
            value += index++;
        }
        while (true) {
            position++;
            // The cast keeps only the low eight bits, so value wraps modulo 256.
            bytes[position] = (byte) value;
            if (position == last) {
                return new String(bytes, 0);
            }
            byte delta = source[index];
            index++;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so a checked throwable passes
        // without a throws clause; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
