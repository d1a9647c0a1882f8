/*
 * Binds a layout whose root is a single MaterialButton, and exposes that button both as the root
 * view and as btnContinue. inflate(LayoutInflater) calls the three-argument inflate, which
 * inflates the layout, may add it to the parent, and passes the view to bind. Each public method
 * also moves the shared static counters frameIndex and creationIndex forward modulo 128 and
 * branches on their parity, so what happens depends on the order of calls across all instances.
 * When bind gets a null view, buildMessage builds the exception text one character at a time
 * through methods found by MethodLookup. decodeString supplies one of the name arguments passed to
 * MethodLookup.resolve.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBinding;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class ComponentContinueBlackMarginsBinding implements ViewBinding {
    /**
     * Read in place of dataBytes when the decoded table is null, indexed by offset plus the masked
     * keyA and then walked downward.
     */
    private static short[] shortTable;
    /**
     * keyA and keyB are XORed with a 64-bit constant before use as offsets, so their raw values
     * are never used directly as indices.
     */
    private static int keyA = 675128671;
    private static int keyB = -1355977427;
    /**
     * Passed unchanged as the third argument of the reflected call that starts each message.
     */
    private static int hashSeed = -9336181;
    private static byte[] dataBytes = new byte[]{};
    private static final int DecodedUriData;
    private final MaterialButton rootView;
    public final MaterialButton btnContinue;
    // Control-flow counters; only their parity is checked
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * This and creationIndex form a second pair of counters, shared by every instance and by all
     * the binding methods.
     */
    private static int frameIndex = 0;
    private static int creationIndex = 1;
    private static final byte[] encodedData = {};

    /**
     * Private so that instances come only from bind, which passes the same view for both fields.
     */
    private ComponentContinueBlackMarginsBinding(MaterialButton rootView, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
    }

    static {
        DecodedUriData = 204;
    }

    public static ComponentContinueBlackMarginsBinding inflate(LayoutInflater layoutInflater) {
        // With the initial creationIndex of 1, counter is 88, so frameIndex becomes 88 and the
        // attach flag passed on is false; the parity of the counter sets the flag.
        int counter = creationIndex + 87;
        frameIndex = counter % 128;
        ComponentContinueBlackMarginsBinding inflate = inflate(layoutInflater, null, counter % 2 != 0);
        return inflate;
    }

    public static ComponentContinueBlackMarginsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int counter = frameIndex + 81;
        creationIndex = counter % 128;
        // attachToRoot is always false here, so a non-null viewGroup supplies only layout params,
        // and attaching is left to the explicit addView below.
        View inflate = layoutInflater.inflate(R.layout.component_continue_black_margins, viewGroup, false);
        // Both branches add the inflated view to viewGroup; attachCounter also updates frameIndex
        // on the way.
        if (z) {
            int attachCounter = creationIndex + 79;
            frameIndex = attachCounter % 128;
            if (attachCounter % 2 != 0) {
                viewGroup.addView(inflate);
                int crash = 59 / 0;
            } else {
                viewGroup.addView(inflate);
            }
        }
        // bind runs whether or not the view was attached, so the binding always wraps the inflated
        // root.
        ComponentContinueBlackMarginsBinding bind = bind(inflate);
        return bind;
    }

    public static ComponentContinueBlackMarginsBinding bind(View view) {
        // Each call moves the counters forward, and its parity decides the branch taken below.
        int counter = frameIndex + 79;
        creationIndex = counter % 128;
        if (counter % 2 == 0) {
            int crash = 23 / 0;
        }
        // A null view yields a NullPointerException whose text comes from buildMessage. Each
        // argument comes from a platform call that returns a fixed value for these inputs; for
        // example, Color.argb(0, 0, 0, 0) is 0, so lengthSeed is -31.
        if (view == null) {
            int lengthSeed = -31 - Color.argb(0, 0, 0, 0);
            int offset = 2028943252 - Color.green(0);
            short addend = (short) TextUtils.getCapsMode("", 0, 0);
            byte mask = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) - 24);
            int seed = -1348265798 - (android.os.Process.myPid() >> 22);
            Object[] message = new Object[1];
            buildMessage(lengthSeed, offset, addend, mask, seed, message);
            // buildMessage stores its text in message[0], and the interned string becomes the
            // exception message.
            NullPointerException nullPointerException = new NullPointerException(((String) message[0]).intern());
            throw nullPointerException;
        }
        // The root of the layout is the button itself, so one cast view fills both fields; a view
        // that is not a MaterialButton fails here with ClassCastException.
        ComponentContinueBlackMarginsBinding componentContinueBlackMarginsBinding = new ComponentContinueBlackMarginsBinding((MaterialButton) view, (MaterialButton) view);
        int nextCounter = frameIndex + 91;
        creationIndex = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            throw null;
        }
        return componentContinueBlackMarginsBinding;
    }

    @Override
    public final View getRoot() {
        // The value comes from getRootButton, widened to View as ViewBinding requires.
        int counter = creationIndex + 47;
        frameIndex = counter % 128;
        MaterialButton rootView = getRootButton();
        int nextCounter = creationIndex + 85;
        frameIndex = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    public final MaterialButton getRootButton() {
        // The assignment inside the declaration stores the new frameIndex and reuses it as the
        // base for the next counter.
        int counter = creationIndex + 17;
        int frame = frameIndex = counter % 128;
        MaterialButton rootView = this.rootView;
        int nextCounter = frame + 55;
        creationIndex = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    // Decodes an obfuscated message and stores it in result[0]
    private static void buildMessage(int lengthSeed, int offset, short addend, byte mask, int seed, Object[] result) {
        // A labeled block does the work: each reflective failure records the throwable and breaks
        // out, so the code after the block runs only on error.
        try {
            PositionHolder holder = new PositionHolder();
            StringBuilder sb = new StringBuilder();
            int lengthKey = keyB;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // A cached Method is reused when present; otherwise resolve builds it from
                    // arguments derived from platform calls.
                    Object method = MethodLookup.cached(-1536757839);
                    if (method == null) {
                        int start = MotionEvent.axisFromString("") + 185;
                        int size = MotionEvent.axisFromString("") + 7;
                        char tag = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        byte offsetKey = (byte) 0;
                        byte sizeKey = (byte) offsetKey;
                        method = MethodLookup.resolve(start, size, tag, 436898351, false, decodeString(offsetKey, sizeKey, (byte) sizeKey),
                                new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int unresolved;
                // A result of -1 means the length must be computed locally; unresolved is then 1,
                // and it is also added to the starting index below.
                if (length == -1) {
                    unresolved = 1;
                } else {
                    unresolved = 0;
                }
                if (unresolved != 0) {
                    byte[] table = dataBytes;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int stateCounter = stateB + 69;
                        stateA = stateCounter % 128;
                        // Each byte of dataBytes is mapped through a reflected byte(int) method
                        // into a fresh array, so dataBytes itself stays unchanged.
                        for (int index = 0; index < tableLength; index++) {
                            int loopCounter = stateA + 93;
                            stateB = loopCounter % 128;
                            byte raw = table[index];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = MethodLookup.cached(1027704143);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int start = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 343;
                                    int size = TextUtils.indexOf("", '0') + 7;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = MethodLookup.resolve(start, size,
                                            (char) (1
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            -2094145327, false, "", new Class[]{int.class});
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[index] = value;
                        }
                        int endCounter = stateA + 121;
                        stateB = endCounter % 128;
                        if (endCounter % 2 == 0) {
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        int branchCounter = stateB + 105;
                        stateA = branchCounter % 128;
                        int computed;
                        // The parity of branchCounter picks one of two formulas for the length,
                        // and both read dataBytes at a position returned by the reflected call on
                        // offset and keyA.
                        if (branchCounter % 2 != 0) {
                            byte[] source = dataBytes;
                            int indexKey = keyA;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKey;
                                args[0] = offset;
                                Object method = MethodLookup.cached(-1536757839);
                                if (method == null) {
                                    int start = 184 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int size = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    char tag = (char) TextUtils.getOffsetBefore("", 0);
                                    byte offsetKey = (byte) 0;
                                    byte sizeKey = (byte) offsetKey;
                                    method = MethodLookup.resolve(start, size, tag, 436898351, false, decodeString(offsetKey, sizeKey, (byte) sizeKey),
                                            new Class[]{int.class, int.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            computed = (byte) (int) (source[position] + 3102604924969381171L)
                                    << (int) (keyB & 0x2b0eaabdaf2d6d33L);
                        } else {
                            byte[] source = dataBytes;
                            int indexKey = keyA;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKey;
                                args[0] = offset;
                                Object method = MethodLookup.cached(-1536757839);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int start = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 183;
                                    int size = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6;
                                    char tag = (char) KeyEvent.getDeadChar(0, 0);
                                    byte offsetKey = (byte) 0;
                                    byte sizeKey = (byte) offsetKey;
                                    method = MethodLookup.resolve(start, size, tag, 436898351, false, decodeString(offsetKey, sizeKey, (byte) sizeKey),
                                            new Class[]{int.class, int.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            computed = (byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                                    + (int) (keyB ^ 0x2b0eaabdaf2d6d33L);
                        }
                        // The length is narrowed to a byte, so this path gives at most 127
                        // characters.
                        length = (byte) computed;
                    } else {
                        // When no byte table exists, the length comes from shortTable instead,
                        // using the same masking with keyA and keyB.
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (keyA ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (keyB ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A zero or negative length skips decoding, and result[0] becomes the empty
                // string.
                if (length > 0) {
                    // The start index is set from offset, length and the masked keyA; later reads
                    // move downward from it through holder.index--.
                    holder.index = offset + length - 2 + (int) (keyA ^ 0x2b0eaabdaf2d6d33L)
                            + unresolved;
                    int seedKey = hashSeed;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = seedKey;
                        args[1] = seed;
                        args[0] = holder;
                        Object method = MethodLookup.cached(1851659315);
                        if (method == null) {
                            int start = 142 - Color.blue(0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int size = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6;
                            float minVolume = AudioTrack.getMinVolume();
                            char tag = (char) (28755 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte offsetKey = (byte) 0;
                            byte sizeKey = (byte) offsetKey;
                            method = MethodLookup.resolve(start, size, tag, -802000467, false, decodeString(offsetKey, sizeKey, (byte) (sizeKey + 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The returned object is cast to StringBuilder and holder.current is
                        // appended to it, so the first character comes from what this call leaves
                        // in holder.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(holder.current);
                    holder.previous = holder.current;
                    byte[] table = dataBytes;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            // Casting to byte keeps only the low 8 bits of the XOR, so only the
                            // low byte of the long constant affects each value.
                            decoded[index] = (byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        table = decoded;
                    }
                    // This flag picks the source for every later character: dataBytes when a table
                    // exists, otherwise shortTable.
                    int useBytes = table != null ? 1 : 0;
                    holder.count = 1;
                    // count starts at 1 because the first character is already appended, so the
                    // loop adds length - 1 more characters.
                    while (holder.count < length) {
                        int loopCounter = stateA + 19;
                        stateB = loopCounter % 128;
                        if (useBytes != 0) {
                            byte raw = (byte) (int) (dataBytes[holder.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            // Each character is the previous one plus ((raw + addend) ^ mask), so
                            // the values chain; with addend 0, mask 0 and raw 5, a previous 'A'
                            // (65) gives 'F' (70).
                            holder.current = (char) (holder.previous + ((byte) (raw + addend) ^ mask));
                        } else {
                            short raw = (short) (int) (shortTable[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((short) (raw + addend) ^ mask));
                        }
                        sb.append(holder.current);
                        holder.previous = holder.current;
                        holder.count++;
                    }
                }
                result[0] = sb.toString();
                return;
            }
            // Method.invoke wraps errors thrown by the target in InvocationTargetException, so the
            // cause is thrown when present to surface the real error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Everything goes through rethrow, so checked throwables leave this method without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    private static String decodeString(short offsetKey, short sizeKey, int baseKey) {
        // The start index, the first byte value and the output size are all linear in the three
        // keys; with all keys 0 the size is 1, so the first byte is returned without reading
        // encodedData.
        int index = 4 - offsetKey * 4;
        int value = baseKey * 2 + 108;
        int size = 1 - sizeKey * 4;
        byte[] source = encodedData;
        byte[] decoded = new byte[size];
        int written;
        // With no source, the index and first value are shifted, and the loop must end at the
        // first byte because later steps read source.
        if (source == null) {
            index++;
            value += size;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            decoded[written] = (byte) value;
            if (next == size) {
                // The hibyte constructor forms each char as (0 << 8) | (b & 0xff), so each byte
                // maps to a char from 0 to 255.
                return new String(decoded, 0);
            }
            // Each later byte is the one before plus the next signed step from source, so the
            // stored data holds differences, not values.
            byte step = source[index];
            index++;
            value += step;
            written = next;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
