/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root, an included
 * continue-button layout, seven EditText fields, two image views, a button and a text view.
 * Callers go through inflate, which inflates the layout and hands the root to bind; bind looks up
 * each child by id and passes them to the private constructor. If any child is absent, bind builds
 * a message from a prefix decoded at run time by decryptString plus the missing view's resource
 * name, and throws NullPointerException. The static counters are rewritten by getRoot, inflate and
 * bind on every call, so all instances share them.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentWatchPreferencesDisplayBinding 

implements ViewBinding{

    @NonNull

    private final ConstraintLayout rootView;

    /**
     * The included layout is exposed as its own binding, not as a bare View, so its children are
     * reached through compDone's fields.
     */
    @NonNull

    public final ComponentContinueButtonBinding compDone;

    @NonNull

    public final EditText e1;

    @NonNull

    public final EditText e2;

    @NonNull

    public final EditText e3;

    @NonNull

    public final EditText e4;

    @NonNull

    public final EditText e5;

    @NonNull

    public final EditText e6;

    @NonNull

    public final EditText hiddenEditText;

    @NonNull

    public final ShapeableImageView iconClose;

    @NonNull

    public final ShapeableImageView iconWatch;

    @NonNull

    public final MaterialButton togglePin;

    @NonNull

    public final MaterialTextView tvPin;

    /**
     * Private, so instances only come from bind, which has already checked every argument is
     * non-null.
     */
    private FragmentWatchPreferencesDisplayBinding(@NonNull final ConstraintLayout rootView,

            @NonNull final ComponentContinueButtonBinding compDone, @NonNull final EditText e1,

            @NonNull final EditText e2, @NonNull final EditText e3, @NonNull final EditText e4,

            @NonNull final EditText e5, @NonNull final EditText e6,

            @NonNull final EditText hiddenEditText, @NonNull final ShapeableImageView iconClose,

            @NonNull final ShapeableImageView iconWatch, @NonNull final MaterialButton togglePin,

            @NonNull final MaterialTextView tvPin) {

        this.rootView = rootView;

        this.compDone = compDone;

        this.e1 = e1;

        this.e2 = e2;

        this.e3 = e3;

        this.e4 = e4;

        this.e5 = e5;

        this.e6 = e6;

        this.hiddenEditText = hiddenEditText;

        this.iconClose = iconClose;

        this.iconWatch = iconWatch;

        this.togglePin = togglePin;

        this.tvPin = tvPin;

    }

    /**
     * Retrieves the ConstraintLayout instance serving as the root view for the fragment layout.
     * This method overrides the getRoot() method, returning the specific ConstraintLayout 
     * used as the root container in the associated layout file.
     *
     * @return The ConstraintLayout instance that acts as the root view in the layout file.
     */
    @Override

    @NonNull

    public ConstraintLayout getRoot() {

        // counterA only ever holds even values, so counterB becomes odd here (for example 0 + 11 =
        // 11) and the throw below is skipped.
        counterB = (counterA + 11) % 128;

        if (counterB % 2 == 0) {

            throw null;

        }

        return rootView;

    }


    /**
     * Inflates the FragmentWatchPreferencesDisplayBinding for setting up the binding
     * with the given LayoutInflater. It internally calls inflate with no parent
     * and a false flag, which indicates that the view should not be attached to the parent.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return The inflated FragmentWatchPreferencesDisplayBinding instance.
     */
    @NonNull

    public static FragmentWatchPreferencesDisplayBinding inflate(@NonNull final LayoutInflater 
            inflater) {

        counterB = (counterA + 77) % 128;

        // Inflating with a null parent means the root gets no parent-derived layout params;
        // callers that need them should use the three-argument overload.
        final FragmentWatchPreferencesDisplayBinding binding = inflate(inflater, null, false);

        counterB = (counterA + 25) % 128;

        return binding;

    }


    /**
     * Inflates the layout for the fragment using the provided LayoutInflater and 
     * attaches it to the given ViewGroup when specified.
     *
     * @param inflater The LayoutInflater used to inflate the fragment's layout.
     * @param parent The parent view that the fragment's UI should be attached to,
     *               if attachToParent is true.
     * @param attachToParent A boolean indicating whether the inflated layout should be
     *                       attached to the parent view. If false, the parent is only used
     *                       to create the correct subclass of LayoutParams for the root view
     *                       of the inflated layout.
     * @return The inflated FragmentWatchPreferencesDisplayBinding instance.
     */
    @NonNull

    public static FragmentWatchPreferencesDisplayBinding inflate(@NonNull final LayoutInflater 
            inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {

        // Inflation always passes false for attachment; attaching is done by hand below so the
        // root is added exactly once, while a non-null parent still supplies the layout params.
        final View root = inflater.inflate(R.layout.fragment_watch_preferences_display, parent, 
                false);

        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        if (attachToParent) {

            counterB = (counterA + 61) % 128;

            parent.addView(root);

            counterB = (counterA + 41) % 128;

        }

        // bind runs whether or not the root was attached, so a missing child fails after the root
        // has already been added to parent.
        return bind(root);

    }


    /**
     * Binds the root View to the FragmentWatchPreferencesDisplayBinding instance,
     * associating each child View with its respective field for direct access.
     *
     * @param rootView The root View to bind, which is typically obtained from inflating the 
     *                 layout.
     * @return A configured FragmentWatchPreferencesDisplayBinding instance, which provides 
     *         references to all child Views in the layout.
     */
    @NonNull

    public static FragmentWatchPreferencesDisplayBinding bind(@NonNull final View rootView) {

        // id is assigned before each lookup so that, on breaking out, it still names the view that
        // was not found.
        int id;

        // Every failed lookup jumps to the end of this labeled block; only a full set of thirteen
        // views reaches the return inside it.
        missingId: {

            id = R.id.comp_done;

            final View compDone = ViewBindings.findChildViewById(rootView, id);

            if (compDone == null) {

                break missingId;

            }

            // The included layout must itself be bindable, so a failure inside
            // ComponentContinueButtonBinding.bind surfaces from here rather than through the
            // missing-id path.
            final ComponentContinueButtonBinding compDoneBinding = ComponentContinueButtonBinding.bind(compDone);

            id = R.id.e1;

            final EditText e1 = ViewBindings.findChildViewById(rootView, id);

            if (e1 == null) {

                break missingId;

            }

            id = R.id.e2;

            final EditText e2 = ViewBindings.findChildViewById(rootView, id);

            if (e2 == null) {

                break missingId;

            }

            // counterB is odd at this point, so adding 103 gives an even counterA (1 + 103 = 104)
            // and the division by zero below never runs; the later guards follow the same
            // odd-plus-odd pattern.
            counterA = (counterB + 103) % 128;

            id = R.id.e3;

            final EditText e3 = ViewBindings.findChildViewById(rootView, id);

            if (counterA % 2 != 0) {

                int quotient = 2 / 0;

            }

            if (e3 == null) {

                break missingId;

            }

            id = R.id.e4;

            final EditText e4 = ViewBindings.findChildViewById(rootView, id);

            if (e4 == null) {

                break missingId;

            }

            counterB = (counterA + 113) % 128;

            id = R.id.e5;

            final EditText e5 = ViewBindings.findChildViewById(rootView, id);

            if (counterB % 2 == 0) {

                throw null;

            }

            if (e5 == null) {

                break missingId;

            }

            counterA = (counterB + 51) % 128;

            id = R.id.e6;

            final EditText e6 = ViewBindings.findChildViewById(rootView, id);

            if (counterA % 2 != 0) {

                throw null;

            }

            if (e6 == null) {

                break missingId;

            }

            id = R.id.hidden_edit_text;

            final EditText hiddenEditText = ViewBindings.findChildViewById(rootView, id);

            if (hiddenEditText == null) {

                break missingId;

            }

            counterA = (counterB + 101) % 128;

            id = R.id.icon_close;

            final ShapeableImageView iconClose = ViewBindings.findChildViewById(rootView, id);

            if (counterA % 2 != 0) {

                throw null;

            }

            if (iconClose == null) {

                break missingId;

            }

            counterB = (counterA + 55) % 128;

            id = R.id.icon_watch;

            final ShapeableImageView iconWatch = ViewBindings.findChildViewById(rootView, id);

            if (iconWatch == null) {;

                break missingId;

            }

            counterA = (counterB + 15) % 128;

            id = R.id.toggle_pin;

            final MaterialButton togglePin = ViewBindings.findChildViewById(rootView, id);

            if (counterA % 2 != 0) {

                int quotient = 25 / 0;

            }

            if (togglePin == null) {

                break missingId;

            }

            id = R.id.tv_pin;

            final MaterialTextView tvPin = ViewBindings.findChildViewById(rootView, id);

            if (tvPin == null) {

                break missingId;

            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new FragmentWatchPreferencesDisplayBinding((ConstraintLayout) rootView, 

                compDoneBinding, e1, e2, e3, e4, e5, e6, hiddenEditText, iconClose, iconWatch,

                togglePin, tvPin);

        }

        // Looks up the resource name of the id that was not found, for example the entry for
        // R.id.e4 if only that lookup returned null.
        String resourceName = rootView.getResources().getResourceName(id);

        // The message prefix is decrypted at run time.

        char[] encrypted = {};

        // Any default scroll delay below 65536 ms shifts to 0, so this gives 31 characters to
        // decode.
        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 31;

        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();

        // Subtracts the sign of the boot-relative clock, which is normally positive, so the shift
        // is normally 54.
        byte shift = (byte) (55 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));

        Object[] result = new Object[1];

        // decryptString writes its output into result[0] instead of returning it, so the cast on
        // the next line depends on that slot being filled.
        decryptString(encrypted, length, shift, result);

        // NullPointerException is thrown deliberately to report the missing view, with the decoded
        // prefix followed by the resource name.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));

    }

    // Decodes an obfuscated string pairwise, using a substitution table and helpers resolved by reflection.
    private static void decryptString(char[] array, int len, byte shift, Object[] targetArray) {
        // Decodes len characters of array into a String stored in targetArray[0]: it maps the
        // character table through a reflected helper, decodes the input two characters at a time,
        // then XORs every character.
        try {
            ParsedFields parsedFields = new ParsedFields();
            // Each table entry is replaced by the reflected helper's result for that entry, and
            // the mapped copy is then used as the lookup table for all pairs.
            char[] table = encodedChars;
            if (table != null) {
                char[] nuevoArr = new char[table.length];
                for (int i1 = 0; i1 < nuevoArr.length; i1++) {
                    try {
                        Object[] objArr = new Object[]{(int) table[i1]};
                        Object lookup = MethodLookup.getCachedMethod(1367257159);
                        if (lookup == null) {
                            lookup = MethodLookup.resolveMethod(320 - TextUtils.getOffsetAfter("", 0),
                                    6 - (ViewConfiguration.getTouchSlop() >> 8), (char) (3213 - Color.blue(0)),
                                    -283978279, false, decodeString((byte) 1, (byte) 0, (byte) -1),
                                    new Class[]{int.class});
                        }
                        // Method.invoke is static here (null receiver), and the helper's int
                        // return is narrowed to a char.
                        nuevoArr[i1] = (char) ((Method) lookup).invoke(null, objArr);
                    } catch (Throwable th) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // helper's own exception.
                        Throwable cause = th.getCause();
                        if (cause != null) throw cause; else throw th;
                    }
                }
                table = nuevoArr;
            }

            // Maps keyChar through the same helper as the table; the result c2 is then used as the
            // row width of the table in every index computation.
            char c = keyChar;
            char c2;
            try {
                Object[] objArr = new Object[]{(int) c};
                Object lookup = MethodLookup.getCachedMethod(1367257159);
                if (lookup == null) {
                    // Uses the same cache key and (int) signature as the lookup in the table loop
                    // above.
                    lookup = MethodLookup.resolveMethod(319 - TextUtils.indexOf("", '0', 0), 6 - Color.red(0),
                            (char) (3213 - KeyEvent.keyCodeFromString("")), -283978279, false,
                            decodeString((byte) 1, (byte) 0, (byte) -1), new Class[]{int.class});
                }
                c2 = (char) ((Method) lookup).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) throw cause; else throw th;
            }

            // When len is odd, the last character has no partner; it is decoded alone by
            // subtracting shift, and pairing stops one position early.
            char[] chars = new char[len];
            int intLen;
            if (len % 2 != 0) {
                intLen = (len - 1);
                chars[intLen] = (char) (array[intLen] - (char) shift);
            } else {
                intLen = len;
            }

            // With fewer than two paired characters, pair decoding is skipped and only the odd
            // tail and the final XOR apply.
            if (intLen > 1) {
                parsedFields.index = 0;
                stateB = (stateA + 85) % 128;
                while (parsedFields.index < intLen) {
                    stateB = (stateA + 107) % 128;
                    parsedFields.firstChar = array[parsedFields.index];
                    parsedFields.secondChar = array[parsedFields.index + 1];
                    // A pair of identical characters bypasses the table: each is shifted down by
                    // shift directly.
                    if (parsedFields.firstChar == parsedFields.secondChar) {
                        chars[parsedFields.index] = (char) (parsedFields.firstChar - shift);
                        chars[parsedFields.index + 1] = (char) (parsedFields.secondChar - shift);
                    } else {
                        int pairResult;
                        try {
                            // The same parsedFields object is passed in several slots, so the
                            // reflected helper can fill row, col, second and offset on that one
                            // object; the branches below read those fields.
                            Object[] objArr2 = {parsedFields, parsedFields, (int) c2, parsedFields, parsedFields,
                                    (int) c2, parsedFields, parsedFields, (int) c2, parsedFields, parsedFields,
                                    (int) c2, parsedFields};
                            Object lookup = MethodLookup.getCachedMethod(-171403031);
                            if (lookup == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                lookup = MethodLookup.resolveMethod(
                                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 112,
                                        6 - View.MeasureSpec.getSize(0),
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8), 1269103991, false,
                                        decodeString((byte) 3, (byte) 0, (byte) -1),
                                        new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class});
                            }
                            pairResult = (int) ((Method) lookup).invoke(null, objArr2);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) throw cause; else throw th;
                        }
                        // The first branch takes the first index from a second reflected helper
                        // and builds the second index from col and offset.
                        if (pairResult == parsedFields.offset) {
                            stateA = (stateB + 51) % 128;
                            int firstIndex;
                            try {
                                Object[] objArr2 = {parsedFields, parsedFields, (int) c2, (int) c2, parsedFields,
                                        parsedFields, (int) c2, (int) c2, parsedFields, (int) c2, parsedFields};
                                Object lookup = MethodLookup.getCachedMethod(-269196218);
                                if (lookup == null) {
                                    long packed = ExpandableListView.getPackedPositionForGroup(0);
                                    long uptime = SystemClock.uptimeMillis();
                                    lookup = MethodLookup.resolveMethod(
                                            302 + ExpandableListView.getPackedPositionType(0L),
                                            6 - (packed == 0 ? 0 : (packed > 0 ? 1 : -1)),
                                            (char) (17107 - (uptime == 0 ? 0 : (uptime > 0 ? 1 : -1))),
                                            1368916440, false, decodeString((byte) 0, (byte) 0, (byte) -1),
                                            new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class});
                                }
                                firstIndex = (int) ((Method) lookup).invoke(null, objArr2);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) throw cause; else throw th;
                            }
                            // Table indices are row-major: row times the width c2, plus the
                            // column.
                            int secondIndex = parsedFields.col * c2 + parsedFields.offset;
                            chars[parsedFields.index] = table[firstIndex];
                            chars[parsedFields.index + 1] = table[secondIndex];
                        } else if (parsedFields.row == parsedFields.col) {
                            // Moves both columns one step left, wrapping around; with a width of
                            // 5, a column of 0 becomes (0 + 5 - 1) % 5 = 4.
                            parsedFields.second = (parsedFields.second + c2 - 1) % c2;
                            parsedFields.offset = (parsedFields.offset + c2 - 1) % c2;
                            int firstIndex = parsedFields.row * c2 + parsedFields.second;
                            int secondIndex = parsedFields.col * c2 + parsedFields.offset;
                            chars[parsedFields.index] = table[firstIndex];
                            chars[parsedFields.index + 1] = table[secondIndex];
                            stateA = (stateB + 115) % 128;
                        } else {
                            // In the remaining case the two positions trade columns: the first
                            // character keeps its row and takes the second's column, and the
                            // second keeps its row and takes the first's.
                            int firstIndex = parsedFields.row * c2 + parsedFields.offset;
                            int secondIndex = parsedFields.col * c2 + parsedFields.second;
                            chars[parsedFields.index] = table[firstIndex];
                            chars[parsedFields.index + 1] = table[secondIndex];
                        }
                    }
                    // Advancing by two keeps index even, so index + 1 stays below intLen, which is
                    // always even.
                    parsedFields.index += 2;
                }
            }
            // The XOR covers all len characters, including the odd tail decoded outside the pair
            // loop.
            for (int i1 = 0; i1 < len; i1++) {
                chars[i1] = (char) (chars[i1] ^ 13722);
            }
            targetArray[0] = new String(chars);
        } catch (Throwable t) {
            // Any failure, checked or not, is rethrown unchanged through sneakyThrow, so the
            // method can call reflective code without declaring throws.
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a string of s * 3 + 1 bytes: the first byte is 120 - i, and each next byte is the
     * running value minus the next byte of encodedData, read starting after index offset + 4.
     */
    private static String decodeString(int i, short s, short offset) {
        int value = 120 - i;
        byte[] data = encodedData;
        int position = offset + 4;
        int length = s * 3 + 1;
        byte[] outBytes = new byte[length];
        int index = 0;
        // With no data array, the starting value is lowered by the output length before the loop.
        if (data == null) {
            value += -length;
        }
        while (true) {
            position++;
            // Only the low 8 bits of the running value are kept in each byte.
            outBytes[index++] = (byte) value;
            if (index == length) {
                // The two-argument String(byte[], int) constructor uses 0 as each character's high
                // byte, so every byte becomes the char with the same unsigned value.
                return new String(outBytes, 0);
            }
            value += -data[position];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so any Throwable passes through without being
        // wrapped; the RuntimeException return type lets callers write throw sneakyThrow(t) so the
        // compiler sees the path end.
        throw (T) thrown;
    }

    private static final int xorKey = 246;
    private static char[] encodedChars = new char[]{};
    private static int stateA = 0;
    private static int stateB = 1;
    // Opaque counters: their parity keeps the guarded throws in getRoot, inflate and bind unreachable.
    private static int counterA = 0;
    /**
     * Each assignment adds an odd constant to the other counter, and reducing mod 128 keeps
     * parity, so counterA stays even and counterB stays odd: starting from 0 and 1, getRoot sets
     * counterB to 11.
     */
    private static int counterB = 1;
    private static final byte[] encodedData = {};
    /**
     * Read only as the input that produces c2, the table width used in decryptString.
     */
    private static char keyChar = '\u0cf3';
}
