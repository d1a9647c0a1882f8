/*
 * Binds the layout_text_pay_to layout, whose root is a single TextView, and exposes that one view
 * both as the root and as the payTo field. inflate(LayoutInflater) calls the three-argument
 * inflate with a null parent, which inflates, adds the view to the parent on request and hands it
 * to bind. bind wraps a non-null view; for null it fills a one-element result array through
 * decodeText and throws the text as a NullPointerException. decodeText runs a fixed pipeline on a
 * slice of chars: map every char, transform each position depending on its flag and the previous
 * output, rotate, reverse and shift. The static fields slotA, slotB, stateA and stateB are shared
 * by every instance and rewritten as methods run, each staying in 0..127.
 */
package com.veldarex.shared.databinding;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class LayoutTextPayToBinding implements ViewBinding {
    /**
     * unpackName reads this array as a sequence of deltas added to a running value.
     */
    private static final byte[] encodedData = {};
    private static final int seed = 207;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int slotA = 0;
    private static int slotB = 1;
    /**
     * The source text for decodeText. Its whole length is mapped before a slice is taken.
     */
    private static char[] chars = new char[]{};
    /**
     * Both fields refer to the same TextView, because bind passes its one view for each.
     */
    private final TextView rootView;
    public final TextView payTo;

    @Override
    public final View getRoot() {
        // The root comes from getRootText; the counter steps only rewrite slotB.
        int counter = slotA + 15;
        slotB = counter % 128;
        if (counter % 2 == 0) {
            getRootText();
            ((Object) null).hashCode();
            throw null;
        }
        TextView root = getRootText();
        int next = slotA + 43;
        slotB = next % 128;
        return root;
    }

    /**
     * Private, so bind is the only place instances are created.
     */
    private LayoutTextPayToBinding(TextView rootView, TextView payTo) {
        this.rootView = rootView;
        this.payTo = payTo;
    }

    /**
     * slotB becomes (slotA + 85) % 128, and slotA is then derived from slotB. With slotA at 0,
     * slotB becomes 85 and slotA becomes 138 % 128 = 10.
     */
    public final TextView getRootText() {
        int counter = slotA + 85;
        int current = slotB = counter % 128;
        TextView rootView = this.rootView;
        int next = current + 53;
        slotA = next % 128;
        if (next % 2 != 0) {
            int trap = 64 / 0;
        }
        return rootView;
    }

    public static LayoutTextPayToBinding inflate(LayoutInflater inflater) {
        int counter = slotA + 51;
        slotB = counter % 128;
        // A null parent with false gives a standalone view with no parent layout params.
        LayoutTextPayToBinding inflate = inflate(inflater, (ViewGroup) null, false);
        int next = slotA + 57;
        slotB = next % 128;
        if (next % 2 == 0) {
            int trap = 80 / 0;
        }
        return inflate;
    }

    public static LayoutTextPayToBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int counter = slotA + 47;
        slotB = counter % 128;
        LayoutInflater layoutInflater = inflater;
        // Inflating with attach set to true would return the parent, so the view is attached by
        // hand and bind gets the layout root. parent must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_text_pay_to, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        LayoutTextPayToBinding bind = bind(inflate);
        int next = slotA + 77;
        slotB = next % 128;
        return bind;
    }

    public static LayoutTextPayToBinding bind(View rootView) {
        int counter = slotB + 69;
        slotA = counter % 128;
        if (rootView != null) {
            // The cast requires the layout root to be a TextView.
            TextView textView = (TextView) rootView;
            LayoutTextPayToBinding binding = new LayoutTextPayToBinding(textView, textView);
            int next = slotA + 37;
            slotB = next % 128;
            return binding;
        }
        int[] params = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        // A null view leads here: decodeText is called with reverse set to true, and its text is
        // interned and thrown as the NullPointerException message.
        decodeText(params, flags, true, result);
        String intern = ((String) result[0]).intern();
        throw new NullPointerException(intern);
    }

    // Decodes a slice of chars through reflectively resolved helpers and stores the text in result[0].
    private static void decodeText(int[] params, byte[] flags, boolean reverse, Object[] result) {
        // Every Throwable leaves through rethrow, unchanged and without a throws clause.
        try {
            IntHolder2 state = new IntHolder2();
            // params is read as start, length, shift and rotation, in that order. At least four
            // entries are needed.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = chars;
            Throwable failure;
            // Any helper failure stores its Throwable and breaks out of this block. The success
            // path returns inside it, so the code after the block runs only on failure.
            decode: {
                // When chars is non-null, every char is replaced by the result of a one-argument
                // static helper before the slice is taken.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char current = source[index];
                        char decoded;
                        try {
                            Object[] args = {(int) current};
                            // The Method comes from MethodLookup's cache by integer id and is
                            // resolved only when that lookup returns null.
                            Object method = MethodLookup.cached(848394456);
                            if (method == null) {
                                int first = TextUtils.lastIndexOf("", '0') + 79;
                                int second = TextUtils.lastIndexOf("", '0') + 7;
                                char third = (char) (10756 - ExpandableListView.getPackedPositionType(0L));
                                byte base = (byte) 0;
                                byte copy = (byte) base;
                                method = MethodLookup.resolve(first, second, third, -1929568954, false, unpackName(base, copy, (byte) (copy + 2)),
                                        new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = decoded;
                    }
                    source = mapped;
                }
                char[] copied = new char[length];
                // Copies length chars from start. start + length must not exceed the mapped source
                // length.
                System.arraycopy(source, start, copied, 0, length);
                // flags chooses per position which of two two-argument helpers is used. Both
                // receive the current char and the previous output char, so each result depends on
                // the one before it.
                if (flags != null) {
                    char[] output = new char[length];
                    state.index = 0;
                    int counter = stateA + 125;
                    stateB = counter % 128;
                    if (counter % 2 == 0) {
                        int quotient = 5 / 3;
                    }
                    // The first position is chained to the char '\0'.
                    char previous = '\0';
                    // Nothing in this loop body increments state.index. The loop ends only if the
                    // helper invoked with the state holder advances it.
                    while (state.index < length) {
                        if (flags[state.index] == 1) {
                            int index = state.index;
                            char current = copied[state.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.cached(-712647920);
                                if (method == null) {
                                    int first = 484 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    int second = View.combineMeasuredStates(0, 0) + 6;
                                    char third = (char) (33512 - (android.os.Process.myTid() >> 22));
                                    byte base = (byte) 0;
                                    byte copy = (byte) base;
                                    method = MethodLookup.resolve(first, second, third, 1810480782, false, unpackName(base, copy, (byte) copy),
                                            new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            output[index] = decoded;
                        } else {
                            int index = state.index;
                            char current = copied[state.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.cached(2099920266);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = MethodLookup.resolve((scrollFriction > 0.0F ? 1
                                            : scrollFriction == 0.0F ? 0 : -1) + 71,
                                            6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (char) (KeyEvent.normalizeMetaState(0) + 18001), -1018800108, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            output[index] = decoded;
                        }
                        // The output just produced becomes the chained input for the next
                        // position.
                        previous = output[state.index];
                        try {
                            // The same holder is passed as both arguments. This is the step that
                            // can move state.index forward.
                            Object[] args = {state, state};
                            Object method = MethodLookup.cached(541561906);
                            if (method == null) {
                                int first = View.combineMeasuredStates(0, 0) + 460;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int second = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5;
                                char third = (char) (54427 - AndroidCharacter.getMirror('0'));
                                byte base = (byte) 0;
                                byte copy = (byte) base;
                                method = MethodLookup.resolve(first, second, third, -1641287252, false, unpackName(base, copy, (byte) (copy + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    copied = output;
                }
                int position;
                // Rotates left by rotation places. With length 6 and rotation 2, split is 4,
                // copied[4..5] takes temp[0..1] and copied[0..3] takes temp[2..5].
                if (rotation > 0) {
                    char[] temp = new char[length];
                    position = 0;
                    System.arraycopy(copied, 0, temp, 0, length);
                    int split = length - rotation;
                    System.arraycopy(temp, 0, copied, split, rotation);
                    System.arraycopy(temp, rotation, copied, 0, split);
                } else {
                    position = 0;
                }
                // Unlike the mapping loop, this one advances its own index through position, so it
                // always runs length times.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        state.index = position;
                        if (state.index >= length) {
                            break;
                        }
                        reversed[state.index] = copied[length - state.index - 1];
                        position = state.index + 1;
                    }
                    copied = reversed;
                }
                // Subtracts the shift amount from every char, so 100 with shift 3 becomes 97.
                // params[2] is the same value as shift.
                if (shift > 0) {
                    int counter = stateA + 73;
                    stateB = counter % 128;
                    int next = 0;
                    while (true) {
                        state.index = next;
                        if (state.index >= length) {
                            break;
                        }
                        int inner = stateB + 73;
                        stateA = inner % 128;
                        copied[state.index] = (char) (copied[state.index] - params[2]);
                        next = state.index + 1;
                    }
                }
                // The success path stores the text and returns, skipping the failure handling
                // below.
                result[0] = new String(copied);
                return;
            }
            // As with a direct reflective call, the wrapped cause is thrown in preference to the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a name from the running sums of encodedData.
    private static String unpackName(short offset, byte count, byte initial) {
        // The start value is 2 * initial + 102 and the size is 3 * count + 1, so a count of 0
        // yields a single byte and reads no data.
        int value = initial * 2 + 102;
        int position = 3 - offset * 3;
        int size = count * 3 + 1;
        byte[] data = encodedData;
        byte[] buffer = new byte[size];
        int written;
        // With no data, the start value is replaced by position + size.
        if (data == null) {
            written = 0;
            value = position + size;
        } else {
            written = 0;
        }
        while (true) {
            // position is advanced before each write, so the first delta read is data[3 - 3 *
            // offset + 1].
            position++;
            int nextWritten = written + 1;
            buffer[written] = (byte) value;
            if (nextWritten == size) {
                return new String(buffer, 0);
            }
            byte delta = data[position];
            written = nextWritten;
            // The running value keeps its full int width, and only its low byte is stored in the
            // buffer.
            value = delta + value;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown as it is. The return type exists
     * only so callers can write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
