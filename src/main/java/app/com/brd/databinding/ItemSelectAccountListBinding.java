/*
 * Binds the four text views of an account-selection list item, held inside a card root, to typed
 * fields so callers can fill in name, number, amount and currency without repeated lookups.
 * Callers reach it through inflate, which inflates the item layout, optionally attaches it to a
 * parent, and hands the view to bind. bind looks up each child id in turn and builds the binding,
 * or throws NullPointerException naming the first missing id. The prefix of that message is built
 * at run time by decodeString from static keys and tables, using methods found through
 * MethodLookup. The public methods also step two static counters, flowState and flowCounter, kept
 * in 0..127 and shared by all instances.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class ItemSelectAccountListBinding implements ViewBinding {
    /**
     * Short table read by decodeString when encodedBytes is null, indexed from the offset argument
     * plus a term derived from offsetKey.
     */
    private static short[] encodedShorts;
    /**
     * Increments that buildName adds, one per output byte after the first, starting at an index
     * derived from its offset argument.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Counters stepped by decodeString in the same add-then-mod-128 pattern used by flowState and
     * flowCounter.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Shared step counters; each write is a sum taken mod 128, so both stay in 0..127 no matter
     * how many calls have run.
     */
    private static int flowState;
    private static int flowCounter;
    /**
     * Keys mixed into decodeString: offsetKey shifts table indexes, baseKey enters the length
     * calculation and stepKey is passed to the per-character step method.
     */
    private static int offsetKey;
    private static int baseKey;
    private static int stepKey;
    /**
     * Byte table that decodeString prefers over encodedShorts whenever it is non-null.
     */
    private static byte[] encodedBytes;
    /**
     * Card at the root of the inflated layout; bind casts the view it is given to this type.
     */
    private final MaterialCardView rootView;
    /**
     * Each text view is non-null once constructed, because bind only calls the constructor after
     * every lookup succeeded.
     */
    public final TextView textAccountName;
    public final TextView textAccountNumber;
    public final TextView textAmount;
    public final TextView textCcy;

    static {
        nameSeed = 96;
        // Start values for the counters; the trace in getRoot begins from flowState 0 and
        // flowCounter 1.
        decodeCounter = 0;
        decodeState = 1;
        flowState = 0;
        flowCounter = 1;
        // Fixed key values read by decodeString; they are combined with its arguments, not used on
        // their own.
        offsetKey = -1358030983;
        baseKey = -1355977450;
        stepKey = 567645049;
        encodedBytes = new byte[]{};
    }

    @Override
    public final View getRoot() {
        // Worked trace from the start values: next is 84, so flowState becomes 84; getRootView
        // then sets flowCounter to 49 and 61; finally after is 84 + 107 = 191 and flowCounter ends
        // at 63.
        int next = flowCounter + 83;
        flowState = next % 128;
        MaterialCardView root = getRootView();
        int after = flowState + 107;
        flowCounter = after % 128;
        return root;
    }

    /**
     * Private so that only bind, after checking every view, can create an instance.
     */
    private ItemSelectAccountListBinding(MaterialCardView materialCardView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = materialCardView;
        this.textAccountName = textView;
        this.textAccountNumber = textView2;
        this.textAmount = textView3;
        this.textCcy = textView4;
    }

    public final MaterialCardView getRootView() {
        // flowCounter is written twice from the same entry value of flowState, so its final value
        // depends only on flowState at entry: for 84 it ends at (84 + 105) % 128 = 61.
        int state = flowState;
        int next = state + 93;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        MaterialCardView root = this.rootView;
        state += 105;
        flowCounter = state % 128;
        return root;
    }

    public static ItemSelectAccountListBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent with attach false means the returned root has no parent and no
        // layout params taken from one.
        int next = flowCounter + 53;
        flowState = next % 128;
        ItemSelectAccountListBinding binding = inflate(layoutInflater, null, false);
        int after = flowState + 29;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Both branches inflate the same layout with attach false; when z is true the view is added to
     * viewGroup by hand afterwards, so viewGroup must then be non-null.
     */
    public static ItemSelectAccountListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int next = flowState + 27;
        flowCounter = next % 128;
        View inflate;
        if (next % 2 == 0) {
            // The parent is passed even when not attaching so the inflater can build layout params
            // for the root from it.
            inflate = layoutInflater.inflate(R.layout.item_select_account_list, viewGroup, false);
            if (!z) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.item_select_account_list, viewGroup, false);
            if (!z) {
                return bind(inflate);
            }
        }
        int beforeAdd = flowState + 99;
        flowCounter = beforeAdd % 128;
        // Attaching happens before bind, but bind searches inside the inflated view itself, so the
        // order does not change which children are found.
        viewGroup.addView(inflate);
        int afterAdd = flowCounter + 23;
        flowState = afterAdd % 128;
        return bind(inflate);
    }

    /**
     * Lookups run in a fixed order: name, number, amount, currency. missingId always holds the id
     * being tried, so the error names the first absent view; if text_amount is missing, the first
     * two lookups pass and missingId is R.id.text_amount.
     */
    public static ItemSelectAccountListBinding bind(View view) {
        int next = flowCounter + 31;
        flowState = next % 128;
        int parity = next % 2;
        int missingId = R.id.text_account_name;
        if (parity != 0) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_account_name);
            ((Object) null).hashCode();
            throw null;
        }
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_account_name);
        if (textView != null) {
            int afterName = flowState + 27;
            flowCounter = afterName % 128;
            missingId = R.id.text_account_number;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_account_number);
            if (textView2 != null) {
                missingId = R.id.text_amount;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.text_amount);
                if (textView3 != null) {
                    int afterAmount = flowState + 31;
                    flowCounter = afterAmount % 128;
                    missingId = R.id.text_ccy;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.text_ccy);
                    if (textView4 != null) {
                        // The view passed in must itself be the card; any other root type fails
                        // here with ClassCastException.
                        MaterialCardView root = (MaterialCardView) view;
                        return new ItemSelectAccountListBinding(root, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form of the id, which becomes the
        // tail of the error message.
        String resourceName = view.getResources().getResourceName(missingId);
        // Each decodeString argument is a fixed constant adjusted by the sign or high bits of a
        // platform value.
        float minVolume = AudioTrack.getMinVolume();
        int lengthKey = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 38;
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = -2325065 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        short shift = (short) (-26 - View.combineMeasuredStates(0, 0));
        byte mask = (byte) (-15 - View.getDefaultSize(0, 0));
        int seed = 1896284675 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] objArr = new Object[1];
        decodeString(lengthKey, offset, shift, mask, seed, objArr);
        // The built prefix is interned, then the resource name of the missing id is appended.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        // Failing here with NullPointerException reports a layout that lacks an expected child at
        // bind time, not later when a field is first used.
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(int lengthKey, int offset, short shift, byte mask, int seed, Object[] result) {
        // The outer catch takes every Throwable, including checked ones from reflective invoke,
        // and passes it through sneakyThrow, so the method needs no throws clause.
        try {
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int base = baseKey;
            Throwable failure;
            // A reflective failure inside this block breaks out of it to the code after it, which
            // rethrows the wrapped cause if there is one, otherwise the throwable itself.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = base;
                    args[0] = lengthKey;
                    // If cached gives null, resolve is called with values built from platform
                    // calls and a buildName result; either way the object is invoked as a static
                    // method taking two ints.
                    Object method = MethodLookup.cached(-1536757839);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int nameIndex = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 183;
                        int nameLength = 6 - KeyEvent.keyCodeFromString("");
                        char nameKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        method = MethodLookup.resolve(nameIndex, nameLength, nameKey, 436898351, false,
                                buildName(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
                    }
                    // The result, computed from lengthKey and baseKey, is the string length unless
                    // it is -1, which selects the table-based path below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int hasTable;
                if (length == -1) {
                    hasTable = 1;
                } else {
                    hasTable = 0;
                }
                if (hasTable != 0) {
                    int tableCounter = decodeCounter + 101;
                    decodeState = tableCounter % 128;
                    if (tableCounter % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Each byte of the table goes through another resolved one-int method into a
                    // local copy; the static field itself is left as it was.
                    byte[] bytes = ItemSelectAccountListBinding.encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] converted = new byte[size];
                        for (int pos = 0; pos < size; pos++) {
                            byte value = bytes[pos];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLookup.cached(1027704143);
                                if (method == null) {
                                    method = MethodLookup.resolve(344 - View.resolveSize(0, 0),
                                            5 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), -2094145327,
                                            false, "", new Class[]{int.class});
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            converted[pos] = convertedValue;
                        }
                        bytes = converted;
                    }
                    // On the table path the length is rebuilt from one table entry, at an index a
                    // resolved method computes from offset and offsetKey, plus a term from
                    // baseKey.
                    if (bytes != null) {
                        int branchCounter = decodeCounter + 115;
                        decodeState = branchCounter % 128;
                        byte firstByte;
                        long keyPart;
                        if (branchCounter % 2 == 0) {
                            byte[] table = ItemSelectAccountListBinding.encodedBytes;
                            int tableOffset = ItemSelectAccountListBinding.offsetKey;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = tableOffset;
                                args[0] = offset;
                                Object method = MethodLookup.cached(-1536757839);
                                if (method == null) {
                                    int nameIndex = 184 - Color.green(0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int nameLength = 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    char nameKey = (char) Color.red(0);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    method = MethodLookup.resolve(nameIndex, nameLength, nameKey, 436898351, false,
                                            buildName(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            firstByte = (byte) (int) (table[tableIndex] & 0x2b0eaabdaf2d6d33L);
                            keyPart = baseKey - 3102604924969381171L;
                        } else {
                            byte[] table = ItemSelectAccountListBinding.encodedBytes;
                            int tableOffset = ItemSelectAccountListBinding.offsetKey;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = tableOffset;
                                args[0] = offset;
                                Object method = MethodLookup.cached(-1536757839);
                                if (method == null) {
                                    int nameIndex = 184 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    int nameLength = TextUtils.indexOf("", '0', 0) + 7;
                                    char nameKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    method = MethodLookup.resolve(nameIndex, nameLength, nameKey, 436898351, false,
                                            buildName(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            firstByte = (byte) (int) (table[tableIndex] ^ 0x2b0eaabdaf2d6d33L);
                            keyPart = baseKey ^ 0x2b0eaabdaf2d6d33L;
                        }
                        // Truncation to a byte keeps the length in -128..127.
                        length = (byte) (firstByte + (int) keyPart);
                    } else {
                        // Without a byte table the length comes from encodedShorts instead and is
                        // truncated to a short.
                        length = (short) ((short) (int) (encodedShorts[offset
                                + (int) (ItemSelectAccountListBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L) + (int) (baseKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A length of zero or less skips all character work and leaves result[0] as an
                // empty string.
                if (length > 0) {
                    // start is where reading begins; characters are then taken from decreasing
                    // indexes, and the table path begins one entry later.
                    int start = offset + length - 2
                            + (int) (ItemSelectAccountListBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L);
                    int extra;
                    if (hasTable != 0) {
                        int extraCounter = decodeCounter + 105;
                        decodeState = extraCounter % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    holder.index = start + extra;
                    int stepSeed = stepKey;
                    Object appended;
                    try {
                        // The step method gets the shared holder, the seed, stepKey and the
                        // builder; its result is used as a StringBuilder, and the first character
                        // is whatever it left in holder.current.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stepSeed;
                        args[1] = seed;
                        args[0] = holder;
                        Object method = MethodLookup.cached(1851659315);
                        if (method == null) {
                            int nameIndex = ExpandableListView.getPackedPositionChild(0L) + 143;
                            int nameLength = Color.argb(0, 0, 0, 0) + 6;
                            char nameKey = (char) (ExpandableListView.getPackedPositionType(0L) + 28755);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = MethodLookup.resolve(nameIndex, nameLength, nameKey, -802000467, false,
                                    buildName(zero, same, (byte) same),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Unlike the earlier calls, a failure here is rethrown at once, cause
                        // first, rather than through the labelled block.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((StringBuilder) appended).append(holder.current);
                    // previous must track the last character because each new one is previous plus
                    // a keyed delta, a running sum.
                    holder.previous = holder.current;
                    byte[] bytes = ItemSelectAccountListBinding.encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] converted = new byte[size];
                        convert: while (true) {
                            for (int pos = 0; pos < size; pos++) {
                                int convertCounter = decodeState + 113;
                                decodeCounter = convertCounter % 128;
                                if (convertCounter % 2 != 0) {
                                    converted[pos] = (byte) (int) (bytes[pos] / 3102604924969381171L);
                                    continue convert;
                                }
                                converted[pos] = (byte) (int) (bytes[pos] ^ 0x2b0eaabdaf2d6d33L);
                            }
                            bytes = converted;
                            break;
                        }
                    }
                    int useBytes;
                    if (bytes != null) {
                        int useCounter = decodeCounter + 51;
                        decodeState = useCounter % 128;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // count starts at 1 since the first character is already appended; for length
                    // 3 the loop runs with count 1 and 2, giving three characters in all.
                    holder.count = 1;
                    while (holder.count < length) {
                        if (useBytes != 1) {
                            // Each character is previous + ((value + shift) ^ mask) after a
                            // narrowing cast: with previous 65, value + shift equal to 5 and mask
                            // 3, the delta is 6 and the new char is 71.
                            short value = (short) (int) (encodedShorts[holder.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((short) (value + shift) ^ mask));
                        } else {
                            int charCounter = decodeCounter + 5;
                            decodeState = charCounter % 128;
                            byte value = (byte) (int) (ItemSelectAccountListBinding.encodedBytes[holder.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((byte) (value + shift) ^ mask));
                        }
                        builder.append(holder.current);
                        holder.previous = holder.current;
                        holder.count++;
                    }
                }
                // The result goes back through the array because the method returns void.
                result[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of 2 * length + 1 chars: the first byte is 110 - 2 * start, and each later
     * byte adds the next nameBytes entry, read from index 3 * offset + 4 upward. With length 0
     * only the first byte is written and no entry is read.
     */
    private static String buildName(byte length, int start, short offset) {
        int value = 110 - start * 2;
        byte[] source = nameBytes;
        int index = offset * 3 + 4;
        int last = length * 2;
        byte[] out = new byte[last + 1];
        int pos = -1;
        if (source == null) {
            value = last + index;
            index++;
            pos = -1;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                // The constructor taking a high byte of 0 maps each byte to a char by its unsigned
                // value, so output chars fall in 0..255.
                return new String(out, 0);
            }
            value += source[index];
            index++;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any throwable passes unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
