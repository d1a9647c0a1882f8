/*
 * Binds the inflated sa_header_main_layout view tree to typed fields. The inflate overloads call
 * the LayoutInflater and can attach the result to a parent, and then bind finds the back button
 * and the progress component child by id. bind wraps that child in its own binding and builds the
 * instance, passing the root layout as both rootView and topHeader. When a required child is
 * missing, bind builds a message with decodeString, appends the child's resource name and throws
 * NullPointerException. Every public method adds a constant to the static routeCounter or
 * routeToggle and keeps the result modulo 128, and some branch on that result's parity.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import reflect.PairCipherState;

public final class SaHeaderMainLayoutBinding implements ViewBinding {
    /**
     * Byte source read by decodeBytes, which subtracts one entry per step after the first output
     * byte; with a count of 0 no entry is read.
     */
    private static final byte[] ENCODED_BYTES = {};
    private static final int BYTE_SEED;
    /**
     * decodeCounter and decodeToggle are updated only inside decodeString, each set to a sum
     * modulo 128, so after any update they lie in 0..127.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * routeCounter and routeToggle are shared by all public methods; each update writes (other +
     * constant) % 128, which stays in 0..127 because both start non-negative and only positive
     * constants are added.
     */
    private static int routeCounter;
    private static int routeToggle;
    /**
     * Character table read by decodeString as row * width + column; each entry is first passed
     * through a looked-up method, and the mapped copy is used for lookups.
     */
    private static char[] cipherTable;
    /**
     * Passed through the same looked-up method as the table entries, giving the row width used in
     * every table index.
     */
    private static char tableWidthKey;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton arrowBack;
    @NonNull
    public final ComponentProgressHeaderBinding progressComponent;
    @NonNull
    public final ConstraintLayout topHeader;

    static {
        BYTE_SEED = 137;
        decodeCounter = 0;
        decodeToggle = 1;
        routeCounter = 0;
        routeToggle = 1;
        cipherTable = new char[]{};
        tableWidthKey = '\u0cf3';
    }

    @NonNull
    @Override
    public final View getRoot() {
        // With routeToggle at its initial 1, entry is 18 and routeCounter becomes 18 before
        // getRootLayout reads it.
        int entry = routeToggle + 17;
        routeCounter = entry % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int exit = routeCounter + 13;
        routeToggle = exit % 128;
        if (exit % 2 == 0) {
            throw null;
        }
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, which has already checked that every child
     * exists; the arguments are stored as given.
     */
    private SaHeaderMainLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageButton imageButton, @NonNull ComponentProgressHeaderBinding componentProgressHeaderBinding, @NonNull ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.arrowBack = imageButton;
        this.progressComponent = componentProgressHeaderBinding;
        this.topHeader = constraintLayout2;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int entry = routeCounter + 17;
        routeToggle = entry % 128;
        if (entry % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    @NonNull
    public static SaHeaderMainLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the view is not attached and gets no parent layout
        // params; the binding comes from the three-argument overload.
        int entry = routeToggle + 55;
        routeCounter = entry % 128;
        SaHeaderMainLayoutBinding binding = inflate(layoutInflater, null, false);
        int exit = routeCounter + 121;
        routeToggle = exit % 128;
        return binding;
    }

    @NonNull
    public static SaHeaderMainLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int entry = routeCounter + 31;
        routeToggle = entry % 128;
        // attachToRoot is always false here, so the parent only supplies layout params; attaching
        // is done below by addView when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.sa_header_main_layout, viewGroup, false);
        if (z) {
            int check = routeToggle + 41;
            routeCounter = check % 128;
            if (check % 2 != 0) {
                viewGroup.addView(inflate);
                ((Object) null).hashCode();
                throw null;
            }
            viewGroup.addView(inflate);
        }
        // The same bind path is used whether or not the view was attached.
        return bind(inflate);
    }

    @NonNull
    public static SaHeaderMainLayoutBinding bind(@NonNull View view) {
        int entry = routeCounter + 103;
        routeToggle = entry % 128;
        // Starts as the button's id so that a failed button lookup reports it; it is switched to
        // the progress component's id only when the second lookup fails.
        int missingId = R.id.arrow_back;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.arrow_back);
        if (imageButton != null) {
            int check = routeToggle + 113;
            routeCounter = check % 128;
            // Each break found skips the success path and falls through to the line that records
            // progressComponent as the missing id.
            found: {
                View findChildViewById;
                if (check % 2 != 0) {
                    findChildViewById = ViewBindings.findChildViewById(view, R.id.progressComponent);
                    int trap = 20 / 0;
                    if (findChildViewById == null) {
                        break found;
                    }
                } else {
                    findChildViewById = ViewBindings.findChildViewById(view, R.id.progressComponent);
                    if (findChildViewById == null) {
                        break found;
                    }
                }
                // The progress child is bound by its own binding class, so its inner views are
                // checked there.
                ComponentProgressHeaderBinding progressBinding = ComponentProgressHeaderBinding.bind(findChildViewById);
                // The root of the inflated layout must be a ConstraintLayout, otherwise this cast
                // throws ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) view;
                SaHeaderMainLayoutBinding saHeaderMainLayoutBinding = new SaHeaderMainLayoutBinding(layout, imageButton, progressBinding, layout);
                int exit = routeCounter + 65;
                routeToggle = exit % 128;
                return saHeaderMainLayoutBinding;
            }
            missingId = R.id.progressComponent;
        }
        // getResourceName gives the full name of the missing id for the message, and throws
        // Resources.NotFoundException if the id has no resource.
        String resourceName = view.getResources().getResourceName(missingId);
        char[] encoded = {};
        // For any pressed-state duration below 65536 the shift gives 0, so length is 31;
        // Color.argb(0, 0, 0, 0) is 0, so offset is 101.
        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 31;
        byte offset = (byte) (Color.argb(0, 0, 0, 0) + 101);
        Object[] result = new Object[1];
        decodeString(encoded, length, offset, result);
        // The decoded text is interned and followed by the resource name, so the message names the
        // view that is absent.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string through a character-pair table; the result is stored in out[0].
    private static void decodeString(char[] input, int length, byte offset, Object[] out) {
        try {
            // Holds the pair index, the two characters and the row and column fields across the
            // loop; the row and column fields are read after calls that receive state, and this
            // method never assigns them.
            PairCipherState state = new PairCipherState();
            char[] table = SaHeaderMainLayoutBinding.cipherTable;
            Throwable failure;
            // Every failure of a reflective step stores its throwable in failure and breaks out of
            // this block; the code after it rethrows the cause if present, because Method.invoke
            // wraps thrown exceptions in InvocationTargetException.
            decode: {
                // If the table is null the mapping is skipped and the width is still computed, but
                // any later table lookup would then fail.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            // getCached returns null until the method has been loaded, and in that
                            // case load is called with a position, size, key character, an int
                            // constant and a decodeBytes string, declared to take one int.
                            Object method = MethodLookup.getCached(1367257159);
                            if (method == null) {
                                int position = 320 - KeyEvent.keyCodeFromString("");
                                int size = (ViewConfiguration.getTouchSlop() >> 8) + 6;
                                char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 3213);
                                byte seed = (byte) 2;
                                // start is seed - 2 = 0, so decodeBytes gets a count of 0 and
                                // returns a one-byte string.
                                byte start = (byte) (seed - 2);
                                method = MethodLookup.load(position, size, key, -283978279, false, decodeBytes(seed, start, (byte) start),
                                        new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[i] = decoded;
                    }
                    table = mapped;
                }
                // The width is the row length of the table, so a row r and column c map to index r
                // * width + c.
                char widthKey = SaHeaderMainLayoutBinding.tableWidthKey;
                char width;
                try {
                    Object[] args = {(int) widthKey};
                    Object method = MethodLookup.getCached(1367257159);
                    if (method == null) {
                        int position = View.resolveSize(0, 0) + 320;
                        int size = 5 - android.os.Process.getGidForName("");
                        float maxVolume = AudioTrack.getMaxVolume();
                        char key = (char) (3214 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        byte seed = (byte) 2;
                        byte start = (byte) (seed - 2);
                        method = MethodLookup.load(position, size, key, -283978279, false, decodeBytes(seed, start, (byte) start),
                                new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // For odd lengths the last character is decoded alone by subtracting the offset
                // and pairs cover the rest; for length 31, pairEnd is 30 and chars[30] = input[30]
                // - offset.
                char[] chars = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    chars[pairEnd] = (char) (input[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                // The pair loop runs only when there is at least one full pair.
                if (pairEnd > 1) {
                    int check = decodeCounter + 51;
                    decodeToggle = check % 128;
                    if (check % 2 == 0) {
                        state.index = 1;
                    } else {
                        state.index = 0;
                    }
                    // Each pass handles input[index] and input[index + 1] and then advances index
                    // by 2.
                    while (state.index < pairEnd) {
                        int step = decodeToggle + 55;
                        decodeCounter = step % 128;
                        state.first = input[state.index];
                        state.second = input[state.index + 1];
                        // Two equal characters skip the table: each is only shifted back by the
                        // offset.
                        if (state.first == state.second) {
                            chars[state.index] = (char) (state.first - offset);
                            chars[state.index + 1] = (char) (state.second - offset);
                        } else {
                            int column;
                            try {
                                // The looked-up method receives state and width in this fixed
                                // order of thirteen slots, and its Integer result is compared with
                                // state.secondColumn below.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodLookup.getCached(-171403031);
                                if (method == null) {
                                    int position = 160 - AndroidCharacter.getMirror('0');
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int size = 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    char key = (char) TextUtils.indexOf("", "", 0);
                                    byte seed = (byte) 0;
                                    byte start = (byte) seed;
                                    method = MethodLookup.load(position, size, key, 1269103991, false, decodeBytes(seed, start, (byte) start),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // When the returned column equals secondColumn, firstIndex comes from
                            // another looked-up method and secondIndex is computed directly.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodLookup.getCached(-269196218);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        int position = 303
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                        int size = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        char key = (char) (17107 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                        byte seed = (byte) 3;
                                        byte start = (byte) (seed - 3);
                                        method = MethodLookup.load(position, size, key, 1368916440, false,
                                                decodeBytes(seed, start, (byte) start),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // With width 5, secondRow 2 and secondColumn 3, secondIndex is 2 *
                                // 5 + 3 = 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                chars[state.index] = table[firstIndex];
                                chars[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: shift both columns one step back, wrapping around the row.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                chars[state.index] = table[firstIndex];
                                chars[state.index + 1] = table[secondIndex];
                            } else {
                                // Different row and column: swap the columns of the pair.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                chars[state.index] = table[firstIndex];
                                chars[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                        int next = decodeToggle + 23;
                        decodeCounter = next % 128;
                    }
                }
                // The XOR with 0x359a is applied to every output character, including equal pairs
                // and an odd tail, after all pair steps are done.
                for (int i = 0; i < length; i++) {
                    chars[i] ^= 0x359a;
                }
                // The caller reads the result from out[0] and casts it to String.
                out[0] = new String(chars);
                return;
            }
            // A wrapped cause is preferred so that the caller sees the exception thrown inside the
            // invoked method.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns normally; writing throw in front of it lets the compiler treat
            // this path as ending.
            throw rethrow(thrown);
        }
    }

    /**
     * Starts from base + 117 and writes count * 4 + 1 bytes. Each later byte is the previous value
     * minus source[position], with position starting at 4 - 2 * start, and only the low 8 bits of
     * each value are kept.
     */
    private static String decodeBytes(short base, short start, int count) {
        int value = base + 117;
        byte[] source = ENCODED_BYTES;
        int position = 4 - start * 2;
        int size = count * 4 + 1;
        byte[] bytes = new byte[size];
        int index;
        // Without a source array, the first value is negated and offset by the start position, and
        // position moves ahead one step.
        if (source == null) {
            value = -value + position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            bytes[index] = (byte) value;
            // Returns as soon as size bytes are written, so with count 0 it returns after the
            // first byte without reading the source.
            if (nextIndex == size) {
                // The hibyte constructor builds each char from 0 in the high byte and the stored
                // byte as the low 8 bits.
                return new String(bytes, 0);
            }
            value = -source[position] + value;
            position++;
            index = nextIndex;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and a checked throwable passes through
        // without a throws clause naming its real type.
        throw (T) thrown;
    }
}
