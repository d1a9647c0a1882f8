/*
 * Provides the view binding for the item_cif_tutorial layout. inflate inflates the layout and
 * hands the view to bind, which finds the image child and wraps it with the ConstraintLayout root.
 * When that child is missing, bind builds an exception message through decodeChars, which maps a
 * character table and a key character through reflectively resolved methods, decodes the input two
 * characters at a time against that table, and XORs every result character. Static counters shared
 * by all methods are advanced on most calls, and reflective failures are unwrapped and rethrown
 * unchecked through rethrow.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class ItemCifTutorialBinding implements ViewBinding {
    /**
     * Byte table read by decodeString, where each entry is the step added to a running byte value.
     */
    private static final byte[] encodedData = { };

    private static final int KEY_SEED = 55;

    /**
     * Shared step counters: each update adds a constant to one and stores the sum modulo 128 in
     * the other, so their parity decides branches in later calls.
     */
    private static int stateA = 0, stateB = 1;

    private static int altCounterA = 0;

    private static int altCounterB = 1;

    /**
     * Character table that decodeChars maps char by char through a resolved method and then treats
     * as a grid with width columns.
     */
    private static char[] encodedChars = { };

    /**
     * Mapped through the same resolved method as the table; the result is the grid width used for
     * row and column arithmetic.
     */
    private static char keyChar = '\u0cf3';

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * Private so that instances come only from bind, after the child lookup has succeeded.
     */
    private ItemCifTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    // Decodes a protected string through a pair substitution table and stores it in dat[0].
    private static void decodeChars(char[] chars, int len, byte key, Object[] dat) {
        // Everything runs inside one try so that any Throwable, checked or not, leaves through
        // rethrow without a throws clause.
        try {
            // Holds the current pair's index, characters, rows and columns, and is passed by
            // reference to the resolved methods so that they can read and fill it.
            ParsedFields nobj = new ParsedFields();
            char[] table = encodedChars;
            Throwable failure;
            // Any failed reflective call stores its Throwable in failure and breaks out of this
            // block; the normal path returns from inside it, so the code after the block runs only
            // on failure.
            decode: {
                if (table != null) {
                    int next = stateA + 111;
                    stateB = next % 128;
                    int length = table.length;
                    char[] _TempCharArray = new char[length];
                    for (int decodeCounter1 = 0; decodeCounter1 < length; decodeCounter1++) {
                        int next1 = stateB + 91;
                        stateA = next1 % 128;
                        char _TempChar = table[decodeCounter1];
                        char toSubtract;
                        try {
                            Object[] args = {(int) _TempChar};
                            // The method is looked up by numeric key first; only when nothing is
                            // cached is resolve called with computed arguments and a name from
                            // decodeString.
                            Object method = MethodLookup.getCached(1367257159);
                            if (method == null) {
                                // Color.rgb(0, 0, 0) is opaque black, -16777216, so first comes
                                // out as 320 and second as 6.
                                int first = Color.rgb(0, 0, 0) + 16777536;
                                int second = Color.rgb(0, 0, 0) + 16777222;
                                float maxVolume = AudioTrack.getMaxVolume();
                                char third = (char) (3214 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte base = (byte) zero;
                                method = MethodLookup.resolve(first, second, third, -283978279, false,
                                        decodeString(zero, base, (byte) (base + 1)),
                                        new Class[]{int.class});
                            }
                            // A static method taking an int and returning a Character, so args
                            // carries the table char widened to int.
                            toSubtract = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                        _TempCharArray[decodeCounter1] = toSubtract;
                    }
                    // The mapped copy replaces the table only for this call; the static
                    // encodedChars field is left as it was.
                    table = _TempCharArray;
                }
                char keyChar1 = keyChar;
                char width;
                try {
                    Object[] args = {(int) keyChar1};
                    Object method = MethodLookup.getCached(1367257159);
                    if (method == null) {
                        int first = TextUtils.indexOf("", "", 0, 0) + 320;
                        float maxVolume = AudioTrack.getMaxVolume();
                        int second = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        char third = (char) (MotionEvent.axisFromString("") + 3214);
                        byte zero = (byte) 0;
                        byte base = (byte) zero;
                        method = MethodLookup.resolve(first, second, third, -283978279, false,
                                decodeString(zero, base, (byte) (base + 1)),
                                new Class[]{int.class});
                    }
                    // The grid width; both modulo steps and every row * width + column index
                    // depend on it.
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    failure = e1;
                    break decode;
                }
                char[] decoded = new char[len];
                int pointerA;
                // Odd lengths decode their last char alone by subtracting key and leave an even
                // prefix for pairs; for example, len 5 gives pointerA 4, decoded[4] = chars[4] -
                // key, then pairs 0-1 and 2-3.
                if (len % 2 != 0) {
                    pointerA = len - 1;
                    decoded[pointerA] = (char) (chars[pointerA] - key);
                } else {
                    pointerA = len;
                }
                if (pointerA > 1) {
                    int next = stateA + 27;
                    stateB = next % 128;
                    nobj.index = 0;
                    // Walks the input two characters at a time, and each pass writes both output
                    // slots of the pair.
                    while (nobj.index < pointerA) {
                        nobj.firstChar = chars[nobj.index];
                        nobj.secondChar = chars[nobj.index + 1];
                        if (nobj.firstChar == nobj.secondChar) {
                            int next1 = stateB + 49;
                            stateA = next1 % 128;
                            if (next1 % 2 != 0) {
                                decoded[nobj.index] = (char) (nobj.firstChar >> key);
                                decoded[nobj.index << 1] = (char) (nobj.secondChar / key);
                            } else {
                                // A pair of identical characters skips the table and simply has
                                // key subtracted from each.
                                decoded[nobj.index] = (char) (nobj.firstChar - key);
                                decoded[nobj.index + 1] = (char) (nobj.secondChar - key);
                            }
                        } else {
                            int columnResult;
                            try {
                                // The call receives nobj several times and the width as an int;
                                // its Integer result is compared with secondColumn to choose a
                                // branch.
                                Object[] args = {nobj, nobj, (int) width, nobj, nobj, (int) width, nobj, nobj,
                                        (int) width, nobj, nobj, (int) width, nobj};
                                Object method = MethodLookup.getCached(-171403031);
                                if (method == null) {
                                    int first = 111 - TextUtils.lastIndexOf("", '0', 0);
                                    int second = 5 - android.os.Process.getGidForName("");
                                    char third = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    byte zero = (byte) 0;
                                    byte base = (byte) zero;
                                    method = MethodLookup.resolve(first, second, third, 1269103991, false,
                                            decodeString(zero, base, (byte) (base + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                columnResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            // In this case a second resolved method supplies the first table
                            // index, while the second index is computed directly from secondRow
                            // and secondColumn.
                            if (columnResult == nobj.secondColumn) {
                                int next1 = stateB + 85;
                                stateA = next1 % 128;
                                int firstIndex;
                                try {
                                    Object[] args = {nobj, nobj, (int) width, (int) width, nobj, nobj, (int) width,
                                            (int) width, nobj, (int) width, nobj};
                                    Object method = MethodLookup.getCached(-269196218);
                                    if (method == null) {
                                        int first = ImageFormat.getBitsPerPixel(0) + 303;
                                        int second = 5 - ExpandableListView.getPackedPositionChild(0L);
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        char third = (char) ((globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) + 17105);
                                        byte zero = (byte) 0;
                                        byte base = (byte) zero;
                                        method = MethodLookup.resolve(first, second, third, 1368916440, false,
                                                decodeString(zero, base, (byte) base),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break decode;
                                }
                                int secondIndex = nobj.secondRow * width + nobj.secondColumn;
                                decoded[nobj.index] = table[firstIndex];
                                decoded[nobj.index + 1] = table[secondIndex];
                            } else if (nobj.firstRow == nobj.secondRow) {
                                int next1 = stateB + 15;
                                stateA = next1 % 128;
                                // Same row: each column moves one step left and wraps around, so
                                // with width 5 column 0 becomes 4 and column 3 becomes 2; adding
                                // width - 1 keeps the value non-negative before the modulo.
                                nobj.firstColumn = (nobj.firstColumn + width - 1) % width;
                                nobj.secondColumn = (nobj.secondColumn + width - 1) % width;
                                int firstIndex = nobj.firstRow * width + nobj.firstColumn;
                                int secondIndex = nobj.secondRow * width + nobj.secondColumn;
                                decoded[nobj.index] = table[firstIndex];
                                decoded[nobj.index + 1] = table[secondIndex];
                            } else {
                                // Different rows and columns: each character keeps its own row but
                                // takes the other's column, the opposite corners of their
                                // rectangle.
                                int firstIndex = nobj.firstRow * width + nobj.secondColumn;
                                int secondIndex = nobj.secondRow * width + nobj.firstColumn;
                                decoded[nobj.index] = table[firstIndex];
                                decoded[nobj.index + 1] = table[secondIndex];
                            }
                        }
                        nobj.index += 2;
                    }
                }
                // Every output char, paired or lone, is XORed with the same 16-bit constant as the
                // last decoding step.
                for (int i = 0; i < len; i++) {
                    decoded[i] ^= 0x359a;
                }
                // The result goes into dat[0] because the method returns void; callers pass a
                // one-element array.
                dat[0] = new String(decoded);
                return;
            }
            // Reflective invoke wraps exceptions thrown by the target, so the cause, when present,
            // is thrown instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword here only tells the compiler the block
            // ends.
            throw rethrow(thrown);
        }
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Advances the shared counters around the delegation to getRootLayout, which supplies the
        // actual root.
        int next = altCounterA + 59;
        altCounterB = next % 128;
        ConstraintLayout rootView1 = getRootLayout();
        int next1 = altCounterB + 109;
        altCounterA = next1 % 128;
        if (next1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView1;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Reads altCounterB once into counter and reuses that local for both updates, so the
        // second update builds on the read value and not on the one just written.
        int counter = ItemCifTutorialBinding.altCounterB;
        int next = counter + 33;
        altCounterA = next % 128;
        ConstraintLayout rootView1;
        if (next % 2 != 0) {
            rootView1 = this.rootView;
            int unused1 = 50 / 0;
        } else {
            rootView1 = this.rootView;
        }
        counter += 45;
        altCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return rootView1;
    }

    @NonNull
    public static ItemCifTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        int next = altCounterB + 25;
        altCounterA = next % 128;
        // Delegates with no parent; the inflated view is then bound the same way as in the
        // three-argument overload.
        return inflate(inflater, null, next % 2 != 0);
    }

    @NonNull
    public static ItemCifTutorialBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        int next = altCounterA + 79;
        altCounterB = next % 128;
        // Inflates with attachToRoot false, so the parent only supplies layout parameters;
        // attaching is done separately below.
        View view = inflater.inflate(R.layout.item_cif_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(view);
            int next1 = altCounterB + 113;
            altCounterA = next1 % 128;
        }
        // Binding runs whether or not the view was attached, so the returned binding always wraps
        // the newly inflated root.
        return bind(view);
    }

    @NonNull
    public static ItemCifTutorialBinding bind(@NonNull View rootView) {
        int next = altCounterB + 87;
        altCounterA = next % 128;
        // Looks up the image by id under the root; a null result means the layout has no such
        // child and is handled after this block.
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image != null) {
            // The root view is cast to ConstraintLayout without a check, so a root of any other
            // type throws ClassCastException here.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            ItemCifTutorialBinding binding = new ItemCifTutorialBinding(layout, image);
            int next1 = altCounterB + 91;
            altCounterA = next1 % 128;
            return binding;
        }
        // The missing id's resource name is appended to the decoded prefix so that the exception
        // names the absent view.
        String rootViewResourceNameId = rootView.getResources().getResourceName(R.id.image);
        char[] encoded = {};
        int length = ImageFormat.getBitsPerPixel(0) + 32;
        byte key = (byte) (KeyEvent.getDeadChar(0, 0) + 58);
        Object[] result = new Object[1];
        decodeChars(encoded, length, key, result);
        // Reads the string that decodeChars stored in result[0], interns it, and appends the name
        // to it.
        String message = ((String) result[0]).intern().concat(rootViewResourceNameId);
        throw new NullPointerException(message);
    }

    private static String decodeString(short offset, int index, int value) {
        // The output holds 1 - 2 * offset bytes, and reading of data starts at 2 * index + 4.
        int start = offset * 2;
        int position = index * 2 + 4;
        // The first output byte is 120 - value, and each later byte adds the next entry of data to
        // the previous one.
        int current = 120 - value;
        byte[] data = encodedData;
        byte[] decodedBytes = new byte[1 - start];
        int last = 0 - start;
        int count = -1;
        if (data == null) {
            current = position + last;
            position++;
        }
        // The loop stops once count reaches last, so when offset is 0 only the first byte is
        // written and data is never read.
        while (true) {
            count++;
            decodedBytes[count] = (byte) current;
            if (count == last) {
                // This constructor uses 0 as the high byte, so each char is the byte read as
                // unsigned, from 0 to 255.
                return new String(decodedBytes, 0);
            }
            current += data[position];
            position++;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave without being
     * declared; the RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
