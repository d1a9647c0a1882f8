/*
 * Binds the views of the fragment_date_picker layout to typed fields. inflate builds the view tree
 * from that layout, optionally adds it to a parent, and passes the root to bind. bind finds four
 * children by id, wraps three of them in their own binding classes, and stores everything in an
 * immutable holder. If a child is missing, bind builds a message from the string that decrypt
 * writes into result[0], followed by the missing id's resource name, and throws
 * NullPointerException. decrypt sends a static character table and a static key through methods
 * fetched from MethodCache, then builds characters from an index array chosen by two static flags.
 * Most methods also advance static step counters modulo 128.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import decoder.DecodeCursor;
import decoder.MethodCache;

public final class FragmentDatePickerBinding implements ViewBinding {
    /**
     * Delta bytes that decodeName subtracts, one by one, from a running value, starting at index
     * position*3+4.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    // Paired counters; each update keeps one of the pair even and the other odd.
    private static int cipherCounter;
    private static int cipherMirror;
    /**
     * Each update to the counters adds a positive constant to a value already in range and reduces
     * it modulo 128, so they stay between 0 and 127.
     */
    private static int bindCounter;
    private static int bindMirror;
    /**
     * decrypt maps this alphabet character by character on every call, then indexes the mapped
     * copy with adjusted indices. The static array itself is never replaced.
     */
    private static char[] cipherTable;
    /**
     * decrypt passes this key through a reflective method, and the returned value is applied to
     * every character it looks up.
     */
    private static int cipherKey;
    /**
     * Together with useByteIndices, this selects the index array decrypt reads: byte indices when
     * useByteIndices is true, otherwise char indices when this is true, otherwise int indices. The
     * static block sets both to true, so the byte path runs.
     */
    private static boolean useCharIndices;
    private static boolean useByteIndices;

    /**
     * getRoot returns this field. bind passes the same layout object here and to clRoot.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clRoot;

    public final ComponentContinueButtonBinding componentContinue;

    public final TextView endDate;

    /**
     * This field has the same binding type as startDateView but is bound from the R.id.endDateView
     * child.
     */
    public final DatePickerStartDateViewBinding endDateView;

    public final DatePickerStartDateViewBinding startDateView;

    static {
        NAME_SEED = 39;
        cipherCounter = 0;
        cipherMirror = 1;
        bindCounter = 0;
        bindMirror = 1;
        cipherTable = new char[]{};
        cipherKey = 2083946384;
        useCharIndices = true;
        useByteIndices = true;
    }

    /**
     * Only bind calls this constructor, and only after all four children are found, so no field is
     * ever null.
     */
    private FragmentDatePickerBinding(ConstraintLayout rootView,
            ConstraintLayout clRoot,
            ComponentContinueButtonBinding componentContinue,
            TextView endDate,
            DatePickerStartDateViewBinding endDateView,
            DatePickerStartDateViewBinding startDateView) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.componentContinue = componentContinue;
        this.endDate = endDate;
        this.endDateView = endDateView;
        this.startDateView = startDateView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // The result is always rootView, and the counter arithmetic does not affect it. For
        // example, with bindMirror at 1, bindCounter becomes 70 and then bindMirror becomes 71.
        int entryStep = bindMirror + 69;
        int counter = bindCounter = entryStep % 128;
        ConstraintLayout root = this.rootView;
        int exitStep = counter + 1;
        bindMirror = exitStep % 128;
        return root;
    }

    /**
     * Delegates with a null parent and attachToParent set to false, so the new root is never added
     * to a parent.
     */
    public static FragmentDatePickerBinding inflate(LayoutInflater inflater) {
        int entryStep = bindCounter + 123;
        bindMirror = entryStep % 128;
        FragmentDatePickerBinding binding = inflate(inflater, null, false);
        int exitStep = bindCounter + 35;
        bindMirror = exitStep % 128;
        return binding;
    }

    public static FragmentDatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with false, and the view is added to the parent by hand
        // below, so the parent only supplies layout params. When attachToParent is true the parent
        // must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_date_picker, parent, false);
        if (attachToParent) {
            int step = bindMirror + 31;
            bindCounter = step % 128;
            if (step % 2 != 0) {
                parent.addView(root);
                int trap = 56 / 0;
            } else {
                parent.addView(root);
            }
        }
        FragmentDatePickerBinding binding = bind(root);
        int exitStep = bindCounter + 35;
        bindMirror = exitStep % 128;
        if (exitStep % 2 == 0) {
            int trap = 59 / 0;
        }
        return binding;
    }

    /**
     * The cast means a root that is not a ConstraintLayout throws ClassCastException. Children are
     * looked up in a fixed order: component_continue, end_date, endDateView, start_date_view.
     */
    public static FragmentDatePickerBinding bind(View rootView) {
        int entryStep = bindCounter + 105;
        bindMirror = entryStep % 128;
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id;
        // Each failed lookup leaves id holding the missing view's resource id and then leaves this
        // block, so the code after it can always name the exact view that was absent.
        missingId: {
            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue != null) {
                // The nested binding is created before the later lookups, so any failure inside it
                // surfaces before the remaining ids are checked.
                ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

                id = R.id.end_date;
                TextView endDate = ViewBindings.findChildViewById(rootView, id);
                if (endDate == null) {
                    break missingId;
                }

                int branchStep = bindCounter + 115;
                bindMirror = branchStep % 128;
                if (branchStep % 2 == 0) {
                    ViewBindings.findChildViewById(rootView, R.id.endDateView);
                    ((Object) null).hashCode();
                    throw null;
                }

                id = R.id.endDateView;
                View endDateView = ViewBindings.findChildViewById(rootView, id);
                if (endDateView != null) {
                    int viewStep = bindCounter + 81;
                    bindMirror = viewStep % 128;
                    DatePickerStartDateViewBinding binding_endDateView = DatePickerStartDateViewBinding.bind(endDateView);

                    id = R.id.start_date_view;
                    View startDateView = ViewBindings.findChildViewById(rootView, id);
                    if (startDateView != null) {
                        DatePickerStartDateViewBinding binding_startDateView = DatePickerStartDateViewBinding.bind(startDateView);

                        // The layout is passed twice because it fills both rootView and clRoot.
                        FragmentDatePickerBinding binding = new FragmentDatePickerBinding(layout,
                                layout, binding_componentContinue, endDate, binding_endDateView,
                                binding_startDateView);
                        int exitStep = bindMirror + 63;
                        bindCounter = exitStep % 128;
                        return binding;
                    }
                }
            }
        }
        // Resources.getResourceName returns a full name in package:type/entry form, which becomes
        // the end of the message.
        String resourceName = rootView.getResources().getResourceName(id);
        byte[] encoded = {};
        // For any tap timeout below 65536 ms the shift yields 0, so offset is 127.
        int offset = (ViewConfiguration.getTapTimeout() >> 16) + 127;
        Object[] result = new Object[1];
        decrypt(encoded, null, offset, null, result);
        // The decoded prefix is interned and the resource name is appended to it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string through reflectively loaded helpers and stores it in result[0].
    private static void decrypt(byte[] byteIndices, int[] intIndices, int offset, char[] charIndices, Object[] result) {
        // Every throwable raised inside is rethrown through sneakyThrow without being wrapped,
        // checked ones included.
        try {
            // The cursor carries length and index, and it is handed twice to the reflective step
            // method on the byte and char paths.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = cipherTable;
            Throwable failure;
            decode: {
                // Each table character goes through the method cached under 884647761, which is
                // loaded on a cache miss. The mapped copy replaces only the local reference.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int step = cipherCounter + 9;
                    cipherMirror = step % 128;
                    for (int i = 0; i < length; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodCache.get(884647761);
                            if (method == null) {
                                // PointF.length(0, 0) is 0, so the first argument is 48. The other
                                // two are 6 and char 0 whenever both timeouts are below 65536 ms.
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = MethodCache.load((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 48,
                                        6 - (ViewConfiguration.getTapTimeout() >> 16),
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16), -1965636913, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // The failure is recorded and control jumps past the block, where the
                            // cause wrapped by Method.invoke is unwrapped and rethrown.
                            failure = e;
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                // The static key is converted through the method cached under -527748713 into
                // keyValue, which is then subtracted from, or multiplied into, each looked-up
                // character.
                int key = cipherKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = MethodCache.get(-527748713);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // elapsedRealtimeNanos counts from boot, so it is above zero and
                        // lookupBase is 535.
                        int lookupBase = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 534;
                        int lookupSize = 3 - (android.os.Process.myTid() >> 22);
                        // Converting 0 quarter-seconds gives 0.0 degrees, so lookupChar is 0.
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char lookupChar = (char) (degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1);
                        // This calls decodeName(0, 1, 0), which yields a one-byte name.
                        byte low = (byte) 0;
                        byte high = (byte) (low + 1);
                        method = MethodCache.load(lookupBase, lookupSize, lookupChar, 1592218633, false,
                                decodeName(low, high, (byte) (high - 1)), new Class[]{int.class});
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                if (!useByteIndices) {
                    if (useCharIndices) {
                        cursor.length = charIndices.length;
                        char[] out = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            // cursor.index is never incremented in this loop, so progress depends
                            // entirely on the method invoked with the cursor.
                            int step = cipherMirror + 41;
                            cipherCounter = step % 128;
                            if (step % 2 != 0) {
                                out[cursor.index] = (char) (table[charIndices[cursor.length
                                        + cursor.index] * offset] * keyValue);
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = MethodCache.get(-986271398);
                                    if (method == null) {
                                        int lookupBase = TextUtils.indexOf("", '0', 0, 0) + 297;
                                        int lookupSize = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
                                        float minVolume = AudioTrack.getMinVolume();
                                        char lookupChar = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                        byte low = (byte) 0;
                                        byte high = (byte) low;
                                        method = MethodCache.load(lookupBase, lookupSize, lookupChar, 2069550276, false,
                                                decodeName(low, high, (byte) high),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                            } else {
                                // Indices are read back to front. With length 3, index 0 reads
                                // charIndices[2]; offset is subtracted before the table lookup.
                                out[cursor.index] = (char) (table[charIndices[cursor.length - 1
                                        - cursor.index] - offset] - keyValue);
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = MethodCache.get(-986271398);
                                    if (method == null) {
                                        int lookupBase = 295 - ExpandableListView.getPackedPositionChild(0L);
                                        int lookupSize = Color.red(0) + 6;
                                        char lookupChar = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                        byte low = (byte) 0;
                                        byte high = (byte) low;
                                        method = MethodCache.load(lookupBase, lookupSize, lookupChar, 2069550276, false,
                                                decodeName(low, high, (byte) high),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                            }
                        }
                        result[0] = new String(out);
                        return;
                    }
                    // Unlike the other paths, the int path advances the index itself and calls no
                    // reflective step.
                    cursor.length = intIndices.length;
                    char[] out = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Worked example: with intIndices {130, 128} and offset 127, out[0] is
                        // table[128 - 127] - keyValue, which is table[1] - keyValue.
                        out[cursor.index] = (char) (table[intIndices[cursor.length - 1
                                - cursor.index] - offset] - keyValue);
                        cursor.index++;
                    }
                    String decoded = new String(out);
                    int step = cipherMirror + 7;
                    cipherCounter = step % 128;
                    result[0] = decoded;
                    return;
                }
                // This is the path the static flags select, and it is the one bind reaches.
                int branchStep = cipherMirror + 49;
                cipherCounter = branchStep % 128;
                cursor.length = byteIndices.length;
                char[] out = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int step = cipherCounter + 51;
                    cipherMirror = step % 128;
                    // Here offset is added because Java bytes are signed. A byte of -127 plus
                    // offset 127 reads table[0], and values from -127 to 127 map onto indices 0 to
                    // 254.
                    out[cursor.index] = (char) (table[byteIndices[cursor.length - 1 - cursor.index]
                            + offset] - keyValue);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodCache.get(-986271398);
                        if (method == null) {
                            int lookupBase = Gravity.getAbsoluteGravity(0, 0) + 296;
                            int lookupSize = ImageFormat.getBitsPerPixel(0) + 7;
                            char lookupChar = (char) ExpandableListView.getPackedPositionType(0L);
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            method = MethodCache.load(lookupBase, lookupSize, lookupChar, 2069550276, false,
                                    decodeName(low, high, (byte) high),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Unlike the other paths, this one unwraps the cause immediately instead
                        // of jumping past the block.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                result[0] = new String(out);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword is there only so the compiler sees that
            // this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a reflective method name from NAME_BYTES.
    private static String decodeName(byte count, int start, short position) {
        // The output holds count*2+1 bytes. A count of 0 returns after the first byte without
        // reading source.
        int last = count * 2;
        // The starting value is 116 - 4*start, so start 1 gives 112.
        int value = 116 - start * 4;
        byte[] source = NAME_BYTES;
        int index = position * 3 + 4;
        byte[] out = new byte[last + 1];
        int written;
        // With a null source, the first value becomes index minus value and index moves forward by
        // one.
        if (source == null) {
            int previous = index;
            index++;
            value = -value + previous;
            written = 0;
        } else {
            written = 0;
        }
        // Each later byte is the previous value minus the next delta from source.
        while (true) {
            out[written] = (byte) value;
            int next = written + 1;
            if (written == last) {
                // This String constructor takes a high byte of 0, so each byte becomes a char from
                // 0 to 255 and negative bytes map to 128 through 255.
                return new String(out, 0);
            }
            byte delta = source[index];
            index++;
            value = -delta + value;
            written = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable escapes unchanged
        // whatever its type.
        throw (T) thrown;
    }
}
