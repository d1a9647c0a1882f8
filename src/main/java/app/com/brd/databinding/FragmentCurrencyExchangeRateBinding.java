/*
 * Binds the views of the currency exchange rate fragment layout: inflate builds the view tree,
 * optionally attaches it to a parent, and passes it to bind, which finds the RecyclerView child
 * and wraps it together with the root ConstraintLayout. When that child is missing, bind builds
 * its error message at run time through decodeString, which maps a stored character table and key
 * through reflectively found methods, rebuilds characters two at a time from positions in that
 * table, and XORs the result. unpackString supplies a string argument for those reflective
 * lookups, and sneakyThrow rethrows their failures unchanged. Two pairs of static counters, kept
 * in the range 0 to 127, are stepped on each call and their parity picks branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

import java.lang.reflect.Method;

/**
 * Instances come only from bind, because the constructor is private, so every binding holds a root
 * and a RecyclerView that were both found in one inflated tree.
 */
public final class FragmentCurrencyExchangeRateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentCurrencyExchangeRateBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        int next = flowCount + 107;
        flowIndex = next % 128;
        // Delegates to getRootLayout, so both accessors hand back the same stored root view.
        ConstraintLayout root = getRootLayout();
        next = flowCount + 57;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 8 / 0;
        }
        return root;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int next = flowCount + 45;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    @NonNull
    public static FragmentCurrencyExchangeRateBinding inflate(@NonNull LayoutInflater inflater) {
        int next = flowIndex + 17;
        flowCount = next % 128;
        // A null parent with attachToParent false means the layout is inflated without layout
        // params from a parent and is returned detached.
        FragmentCurrencyExchangeRateBinding binding = inflate(inflater, null, false);
        next = flowIndex + 61;
        flowCount = next % 128;
        if (next % 2 == 0) {
            int unused = 91 / 0;
        }
        return binding;
    }

    @NonNull
    public static FragmentCurrencyExchangeRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int next = flowIndex + 21;
        flowCount = next % 128;
        View root;
        if (next % 2 == 0) {
            root = inflater.inflate(R.layout.fragment_currency_exchange_rate, parent, true);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            // Inflating with attachToRoot false uses the parent only to build layout params, so
            // the root stays detached until the explicit addView below.
            root = inflater.inflate(R.layout.fragment_currency_exchange_rate, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reaching this point means attachToParent is true, so parent must be non-null or addView
        // throws a NullPointerException.
        next = flowIndex + 121;
        flowCount = next % 128;
        if (next % 2 == 0) {
            parent.addView(root);
            int unused = 84 / 0;
        } else {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCurrencyExchangeRateBinding bind(@NonNull View rootView) {
        int next = flowIndex + 55;
        flowCount = next % 128;
        if (next % 2 == 0) {
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            ((Object) null).hashCode();
            throw null;
        }
        int id;
        // The labeled block lets a missing view jump straight to the error path with id still
        // holding the resource that was not found.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type fails here with a ClassCastException.
            FragmentCurrencyExchangeRateBinding binding =
                    new FragmentCurrencyExchangeRateBinding((ConstraintLayout) rootView, recyclerView);
            next = flowIndex + 33;
            flowCount = next % 128;
            return binding;
        }
        // getResourceName returns the fully qualified package:type/entry name, which becomes the
        // tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        char[] encodedMessage = {};
        // The message length and the byte offset come from system configuration values shifted
        // right by 16, and the text is produced into a one-element array that decodeString fills.
        int messageLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31;
        byte messageShift = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] message = new Object[1];
        decodeString(encodedMessage, messageLength, messageShift, message);
        // The decoded prefix is interned and joined with the resource name, so the
        // NullPointerException names exactly which view id was absent.
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    /**
     * Writes its result into result[0] rather than returning it; charField must hold at least size
     * characters, major is subtracted from characters passed through unchanged, and every
     * reflective failure leaves through the lookup label.
     */
    private static void decodeString(char[] charField, int size, byte major, Object[] result) {
        try {
            // This one ParsedFields object carries the pair index and the row and column values,
            // and it is handed to every reflected helper, so those helpers and the loop below
            // share its state.
            ParsedFields parsedFields = new ParsedFields();

            char[] keys = encodedChars;

            Throwable failure;
            lookup: {
                // Each table character is replaced by the result of a reflected int-to-Character
                // method, and the results go into a fresh array, so encodedChars itself stays
                // unchanged.
                if (keys != null) {
                    int length = keys.length;
                    char[] clone = new char[length];
                    for (int index = 0; index < length; index++) {
                        char decoded;
                        try {
                            // findMethod is tried first; only on a null result is the method
                            // resolved through lookupMethod, with arguments computed from platform
                            // calls.
                            Object lengthMethodHandler = MethodLookup.findMethod(1367257159);
                            if (lengthMethodHandler == null) {
                                int start = 320 - Gravity.getAbsoluteGravity(0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                int count = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                char marker = (char) (3213 - Color.blue(0));
                                byte seed = (byte) (baseValue - 1);
                                lengthMethodHandler = MethodLookup.lookupMethod(start, count, marker, -283978279, false,
                                        unpackString(seed, seed, (byte) (seed + 2)), new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) lengthMethodHandler).invoke(null, (int) keys[index]);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break lookup;
                        }
                        clone[index] = decoded;
                    }
                    keys = clone;
                }

                char key;
                try {
                    Object charMethodHandler = MethodLookup.findMethod(1367257159);
                    if (charMethodHandler == null) {
                        int start = View.MeasureSpec.makeMeasureSpec(0, 0) + 320;
                        int count = 6 - Color.argb(0, 0, 0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char marker = (char) (3214 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte seed = (byte) (baseValue - 1);
                        charMethodHandler = MethodLookup.lookupMethod(start, count, marker, -283978279, false,
                                unpackString(seed, seed, (byte) (seed + 2)), new Class[]{int.class});
                    }
                    // The key is keyChar passed through the same method id as the table
                    // characters, and it serves as the row width of the keys grid.
                    key = (Character) ((Method) charMethodHandler).invoke(null, (int) keyChar);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break lookup;
                }

                char[] output = new char[size];
                int i;

                // An odd size leaves one trailing character unpaired; for size 7, i becomes 6,
                // index 6 is shifted by major alone, and indexes 0 to 5 are handled as three
                // pairs.
                if (size % 2 != 0) {
                    int next = flowStateA + 71;
                    flowStateB = next % 128;
                    if (next % 2 == 0) {
                        i = size + 100;
                        output[i] = (char) (charField[i] - major);
                    } else {
                        i = size - 1;
                        output[i] = (char) (charField[i] - major);
                    }
                } else {
                    i = size;
                }

                // The walk moves two characters at a time, and i is always even here, so index + 1
                // stays below i and inside output.
                if (i > 1) {
                    parsedFields.index = 0;
                    while (parsedFields.index < i) {
                        parsedFields.first = charField[parsedFields.index];
                        parsedFields.last = charField[parsedFields.index + 1];
                        // A pair of identical characters is not looked up in the grid; both
                        // characters are just lowered by major.
                        if (parsedFields.first == parsedFields.last) {
                            output[parsedFields.index] = (char) (parsedFields.first - major);
                            output[parsedFields.index + 1] = (char) (parsedFields.last - major);
                        } else {
                            int sizeValue;
                            try {
                                Object method = MethodLookup.findMethod(-171403031);
                                if (method == null) {
                                    int start = 112 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    int count = 6 - TextUtils.getOffsetBefore("", 0);
                                    char marker = (char) TextUtils.getOffsetAfter("", 0);
                                    byte seed = (byte) (baseValue - 1);
                                    method = MethodLookup.lookupMethod(start, count, marker, 1269103991, false,
                                            unpackString(seed, seed, (byte) seed),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class});
                                }
                                // The reflected helper takes the shared state and the key; its
                                // integer result is compared with colIndex to choose one of the
                                // three cases below.
                                sizeValue = (Integer) ((Method) method).invoke(null,
                                        parsedFields, parsedFields, (int) key, parsedFields, parsedFields, (int) key,
                                        parsedFields, parsedFields, (int) key, parsedFields, parsedFields, (int) key,
                                        parsedFields);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break lookup;
                            }
                            if (sizeValue == parsedFields.colIndex) {
                                int rowValue;
                                try {
                                    Object method = MethodLookup.findMethod(-269196218);
                                    if (method == null) {
                                        int start = (ViewConfiguration.getScrollBarSize() >> 8) + 302;
                                        int count = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                        char marker = (char) (17106 - ExpandableListView.getPackedPositionGroup(0L));
                                        byte seed = (byte) (baseValue - 1);
                                        method = MethodLookup.lookupMethod(start, count, marker, 1368916440, false,
                                                unpackString(seed, seed, (byte) (seed + 3)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                        Object.class, Object.class, int.class, int.class, Object.class,
                                                        int.class, Object.class});
                                    }
                                    rowValue = (Integer) ((Method) method).invoke(null,
                                            parsedFields, parsedFields, (int) key, (int) key, parsedFields,
                                            parsedFields, (int) key, (int) key, parsedFields, (int) key,
                                            parsedFields);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break lookup;
                                }
                                // keys is read as a grid that is key columns wide, so row 2 and
                                // column 3 with key 5 give position 2 * 5 + 3 = 13.
                                int position = parsedFields.rowIndex * key + parsedFields.colIndex;
                                output[parsedFields.index] = keys[rowValue];
                                output[parsedFields.index + 1] = keys[position];
                            } else if (parsedFields.size == parsedFields.rowIndex) {
                                int next = flowStateA + 37;
                                flowStateB = next % 128;
                                // Adding key - 1 before the modulo steps back one column with
                                // wraparound: with key 5, column 0 becomes (0 + 4) % 5 = 4 rather
                                // than -1.
                                parsedFields.second = (parsedFields.second + key - 1) % key;
                                parsedFields.colIndex = (parsedFields.colIndex + key - 1) % key;
                                int firstPosition = parsedFields.size * key + parsedFields.second;
                                int secondPosition = parsedFields.rowIndex * key + parsedFields.colIndex;
                                output[parsedFields.index] = keys[firstPosition];
                                output[parsedFields.index + 1] = keys[secondPosition];
                            } else {
                                // In the remaining case the two characters exchange columns: the
                                // first keeps its row with colIndex, and the second keeps its row
                                // with second.
                                int firstPosition = parsedFields.size * key + parsedFields.colIndex;
                                int secondPosition = parsedFields.rowIndex * key + parsedFields.second;
                                output[parsedFields.index] = keys[firstPosition];
                                output[parsedFields.index + 1] = keys[secondPosition];
                            }
                        }
                        parsedFields.index += 2;
                    }
                }

                int next = flowStateA + 19;
                flowStateB = next % 128;
                // Every output character, including the unpaired odd one, is XORed with 0x359a;
                // for example 0x359b becomes 0x0001.
                for (int index = 0; index < size; index++) {
                    int step = flowStateB;
                    flowStateA = (step + 25) % 128;
                    output[index] ^= 0x359a;
                    flowStateA = (step + 39) % 128;
                }
                String decoded = new String(output);

                next = flowStateA + 35;
                flowStateB = next % 128;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }

                result[0] = decoded;
                return;
            }
            // Reflective failures are reported by their underlying cause
            Throwable cause = failure.getCause();
            // Exceptions thrown through Method.invoke arrive wrapped, so the cause is preferred; a
            // failure without a cause is rethrown as it is.
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow passes checked throwables through without wrapping them, even though
            // this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The byte array has length 1 - 4 * lengthSeed, so lengthSeed must be zero or negative; -2
     * gives 9 bytes with last index 8, and each byte after the first is the previous value minus
     * the next source byte.
     */
    private static String unpackString(int startSeed, int lengthSeed, int valueSeed) {
        byte[] source = encodedBytes;
        int position = 4 - startSeed * 2;
        int scaled = lengthSeed * 4;
        int value = valueSeed + 117;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = 0;
        if (source == null) {
            value = position + -value;
            index = 0;
            position++;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                break;
            }
            index++;
            value += -source[position];
            position++;
        }
        // The deprecated String(byte[], int) constructor uses a high byte of 0, so each char takes
        // the byte's unsigned value, 0 to 255.
        return new String(bytes, 0);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so it never fails; the RuntimeException
        // return type lets callers write throw sneakyThrow(x) so the compiler sees the method end.
        throw (T) thrown;
    }


    // Counters that steer the branches in the methods above
    private static int flowStateA;
    /**
     * flowStateA and flowStateB are stepped only inside decodeString, while the binding methods
     * use the separate flowIndex and flowCount pair.
     */
    private static int flowStateB = 1;
    private static final int baseValue = 1;

    /**
     * getRoot and getRootLayout write flowIndex from flowCount, while inflate and bind write
     * flowCount from flowIndex, so each call moves the pair forward.
     */
    private static int flowIndex;
    private static int flowCount = 1;

    /**
     * Source of the byte differences that unpackString subtracts one by one after the first value.
     */
    private static final byte[] encodedBytes = {};

    /**
     * Character table that decodeString maps and then reads as a grid key columns wide.
     */
    private static char[] encodedChars = {};

    /**
     * Passed through the same reflected mapping as the table, it gives the grid width used in
     * every position calculation.
     */
    private static char keyChar = '\u0cf3';

}
