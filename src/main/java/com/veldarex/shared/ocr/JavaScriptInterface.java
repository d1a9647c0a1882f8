/*
 * Bridges page script to app code. receiveMessage is exposed to JavaScript by the
 * @JavascriptInterface annotation and passes each incoming string to the Consumer supplied at
 * construction. Before forwarding, it derives six arguments from platform calls and runs decode,
 * which rebuilds a string from byteTable or shortTable. In decode, a reflective helper yields the
 * string's length, another supplies the first char into a StringBuilder, and the remaining chars
 * are delta-decoded by walking the table backwards. An exception from decode leaves receiveMessage
 * before the consumer is called.
 */
package com.veldarex.shared.ocr;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.function.Consumer;

import app.reflect.MethodLookup;
import app.reflect.PositionHolder;

public class JavaScriptInterface {
    /**
     * Read only on the paths where byteTable is null.
     */
    private static short[] shortTable;
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int stepCounter;
    private static int stepResult;
    private static int callState;
    private static int callSeed;
    /**
     * tableOffsetKey and lengthKey are passed raw to the helpers and are also combined with a
     * fixed 64-bit constant in the table arithmetic; startKey goes only to the first-char helper.
     */
    private static int tableOffsetKey;
    private static int lengthKey;
    private static int startKey;
    /**
     * byteTable selects the table: non-null means the byte path, and null switches decode to
     * shortTable.
     */
    private static byte[] byteTable;
    private final WebView webView;
    /**
     * Called once per receiveMessage call, only after decode returns normally.
     */
    private final Consumer<String> consumer;

    static {
        NAME_SEED = 15;
        stepCounter = 0;
        stepResult = 1;
        callState = 0;
        callSeed = 1;
        tableOffsetKey = 1552825205;
        lengthKey = -1355977380;
        startKey = -1104270852;
        byteTable = new byte[]{};
    }

    public JavaScriptInterface(WebView webView, Consumer<String> consumer) {
        this.webView = webView;
        this.consumer = consumer;

    }

    @JavascriptInterface
    public void receiveMessage(final String message) {
        // callSeed is only ever assigned 1, so state is 62 and callState becomes 62; at the end it
        // becomes 38.
        int state = callSeed + 61;
        callState = state % 128;
        // Each argument is a fixed offset plus a platform value; Color.rgb(0, 0, 0) is 0xFF000000,
        // so lengthSeed is -16777311 + 16777216 = -95.
        int lengthSeed = -16777311 - Color.rgb(0, 0, 0);
        int position = 207399353 - android.os.Process.getGidForName("");
        long threadTime = SystemClock.currentThreadTimeMillis();
        // For any thread time above -1 the comparison gives 1, so shift is 0; decode adds it to
        // each table value before masking.
        short shift = (short) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
        byte mask = (byte) (KeyEvent.getDeadChar(0, 0) + 60);
        int start = (ViewConfiguration.getPressedStateDuration() >> 16) - 285426822;
        Object[] result = new Object[1];
        // decode runs before the consumer, so an exception from it stops the message from being
        // forwarded.
        decode(lengthSeed, position, shift, mask, start, result);
        String eventData = (String) result[0];

        // The message is forwarded unchanged.
        consumer.accept(message);
        int endState = callSeed + 37;
        callState = endState % 128;
    }

    // Rebuilds a string from the encoded tables
    private static void decode(int lengthSeed, int position, short shift, byte mask, int start, Object[] result) {
        // Reflective failures are caught inside the labeled block, stored in failure and rethrown
        // after it. The success path returns from within the block, so the failure path never
        // reaches result[0].
        try {
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            // The length helper receives lengthSeed and the raw lengthKey; a return of -1 means
            // the length must instead be read from a table.
            int currentLengthKey = lengthKey;
            Throwable failure;
            invoke: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = currentLengthKey;
                    args[0] = lengthSeed;
                    Object method = MethodLookup.getCached(-1536757839);
                    if (method == null) {
                        long uptime = SystemClock.uptimeMillis();
                        int first = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 183;
                        int second = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                        char third = (char) (android.os.Process.myPid() >> 22);
                        byte nameStart = (byte) 0;
                        byte nameCount = (byte) nameStart;
                        method = MethodLookup.resolve(first, second, third, 436898351, false,
                                buildName(nameStart, nameCount, (byte) nameCount),
                                new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break invoke;
                }
                int useTable;
                if (length == -1) {
                    useTable = 1;
                } else {
                    int step = stepCounter + 45;
                    stepResult = step % 128;
                    useTable = 0;
                }
                if (useTable != 0) {
                    // Each byte of byteTable goes through a single-byte helper into a fresh array,
                    // so byteTable itself is not modified; a failure on any byte aborts decode.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            byte value = table[j];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLookup.getCached(1027704143);
                                if (method == null) {
                                    int first = 344 - View.resolveSizeAndState(0, 0, 0);
                                    int second = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = MethodLookup.resolve(first, second,
                                            (char) (1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                            -2094145327, false, "", new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break invoke;
                            }
                            decoded[j] = decodedValue;
                        }
                        table = decoded;
                    }
                    // table is null here only when byteTable is null, which sends the length
                    // lookup to shortTable.
                    if (table != null) {
                        // The length comes from sourceTable, the unconverted byteTable, at the
                        // index the helper computes from position and tableOffsetKey; the
                        // converted copy only decides which branch runs.
                        byte[] sourceTable = byteTable;
                        int offsetKey = tableOffsetKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = position;
                            Object method = MethodLookup.getCached(-1536757839);
                            if (method == null) {
                                int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 184;
                                int second = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char third = (char) (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1);
                                byte nameStart = (byte) 0;
                                byte nameCount = (byte) nameStart;
                                method = MethodLookup.resolve(first, second, third, 436898351, false,
                                        buildName(nameStart, nameCount, (byte) nameCount),
                                        new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break invoke;
                        }
                        // Both terms are narrowed after the constant XOR and the sum is cast back
                        // to byte, so a table length stays within -128..127; a length of 0 or
                        // below produces an empty string.
                        length = (byte) ((byte) (int) (sourceTable[tableIndex] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        length = (short) ((short) (int) (shortTable[position
                                + (int) (tableOffsetKey ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // base depends on the parity of the step counter: the even branch divides position
                // by length, the odd one adds length to position. extra adds 1 only on the table
                // path, where the helper returned -1.
                if (length > 0) {
                    int step = stepCounter + 119;
                    stepResult = step % 128;
                    int base;
                    int extra;
                    if (step % 2 == 0) {
                        base = position / length * 4 >> (int) (tableOffsetKey - 3102604924969381171L);
                        if (useTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    } else {
                        base = position + length - 2 + (int) (tableOffsetKey ^ 0x2b0eaabdaf2d6d33L);
                        if (useTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    }
                    // The starting index sits at the top of the run, because the loop below reads
                    // entries with index-- and so walks the table downward.
                    holder.index = base + extra;
                    int firstKey = startKey;
                    Object appended;
                    // The first-char helper receives holder, start, startKey and builder, and its
                    // return value is used as the StringBuilder that holder.current is appended
                    // to.
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = firstKey;
                        args[1] = start;
                        args[0] = holder;
                        Object method = MethodLookup.getCached(1851659315);
                        if (method == null) {
                            int first = 142 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int second = 6 - TextUtils.getOffsetBefore("", 0);
                            char third = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 28756);
                            byte nameStart = (byte) 0;
                            byte nameCount = (byte) nameStart;
                            method = MethodLookup.resolve(first, second, third, -802000467, false,
                                    buildName(nameStart, nameCount, (byte) (nameCount + 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    ((StringBuilder) appended).append(holder.current);
                    // previous anchors the delta chain: each later char is previous plus the
                    // masked table value.
                    holder.previous = holder.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int copyStep = stepResult + 97;
                        stepCounter = copyStep % 128;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            int loopStep = stepResult + 83;
                            stepCounter = loopStep % 128;
                            decoded[j] = (byte) (int) (table[j] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        int endStep = stepCounter + 67;
                        stepResult = endStep % 128;
                        if (endStep % 2 == 0) {
                            int unused = 4 / 2;
                        }
                        table = decoded;
                    }
                    // hasTable depends only on byteTable being non-null; the loop below reads
                    // byteTable directly and applies the constant XOR itself.
                    int hasTable = table != null ? 1 : 0;
                    holder.count = 1;
                    // count starts at 1 because the helper supplied the first char; for length 3
                    // the loop reads two entries, at holder.index and holder.index - 1, giving
                    // three chars in all.
                    while (holder.count < length) {
                        if (hasTable != 0) {
                            byte value = (byte) (int) (byteTable[holder.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            // The value is shifted, XORed with mask and added to the previous
                            // char, and the char cast truncates the sum to 16 bits.
                            holder.current = (char) (holder.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[holder.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(holder.current);
                        holder.previous = holder.current;
                        holder.count++;
                    }
                }
                // Reached on success, including when length was 0 or less, in which case the
                // result is empty.
                result[0] = builder.toString();
                return;
            }
            // Reflective calls wrap helper exceptions, so rethrowing getCause surfaces the
            // helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a member name from NAME_BYTES for the reflective lookups
    private static String buildName(short start, int count, short offset) {
        // Every call in this class passes count 0, so scaledCount is 0, bytes has one element and
        // last is 0; the loop writes current once and returns without reading source.
        int scaledCount = count * 4;
        // offset only sets the starting value: the calls pass 0 or 1, which moves the first byte
        // by 2.
        int current = offset * 2 + 108;
        byte[] source = NAME_BYTES;
        int position = start * 4 + 4;
        byte[] bytes = new byte[1 - scaledCount];
        int last = 0 - scaledCount;
        int index;
        if (source == null) {
            int previous = position;
            position++;
            current += previous;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) current;
            int next = index + 1;
            if (index == last) {
                return new String(bytes, 0);
            }
            byte delta = source[position];
            position++;
            current += delta;
            index = next;
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable keeps its own type when it leaves decode.
        throw (T) thrown;
    }
}
