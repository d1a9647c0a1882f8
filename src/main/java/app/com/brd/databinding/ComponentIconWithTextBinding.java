/*
 * Binds the views of the component_icon_with_text layout to typed fields: inflate inflates that
 * layout and hands the root to bind, which finds the ivIcon and tvInfo children by id and wraps
 * them with the root ConstraintLayout. When a child is absent, bind asks decodeString for a
 * message prefix and throws NullPointerException with the missing resource's name appended.
 * decodeString passes characters from encodedChars through static methods that MethodLookup
 * supplies by numeric id and that are invoked reflectively, then slices, rotates, reverses and
 * shifts them. The binding and decoding methods also update two pairs of shared static counters
 * modulo 128, and some branches depend on their parity.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Holds the root ConstraintLayout and its two child views; the constructor is private, so
 * instances come only from bind.
 */
@SuppressWarnings("ALL")
public final class ComponentIconWithTextBinding implements ViewBinding {
    /**
     * Table read by buildName, which subtracts successive entries from a running byte value.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Only the low four bits are used, as the seed for the first name built in decodeString.
     */
    private static final int NAME_SEED = 210;
    // Counters that drive the opaque branch conditions of the string decoder.
    private static int decodeState = 0;
    private static int decodeCounter = 1;
    // Counters that drive the opaque branch conditions of the binding methods.
    private static int flowState = 0;
    private static int flowCounter = 1;
    /**
     * Source characters for decodeString; each one is mapped through a reflective one-argument
     * method before params select a slice of the result.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * The view given to bind, returned unchanged by getRoot and getRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null because bind throws instead of constructing when the R.id.ivIcon lookup fails.
     */
    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * Non-null for the same reason, via the R.id.tvInfo lookup in bind.
     */
    @NonNull
    public final AppCompatTextView tvInfo;

    /**
     * @inheritDoc
     */
    @Override
    @NonNull
    public final View getRoot() {
        // The result comes from getRootLayout, which returns rootView; the counter arithmetic
        // around the call only changes flowState and flowCounter.
        int next = flowCounter + 43;
        flowState = next % 128;
        ConstraintLayout rootView = this.getRootLayout();
        int after = flowCounter + 71;
        flowState = after % 128;
        if (after % 2 != 0) {
            int trap = 92 / 0;
        }
        return rootView;
    }

    /**
     * Stores the three views as given; bind is the only caller and has already checked that none
     * is null.
     */
    private ComponentIconWithTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon,
                                         @NonNull AppCompatTextView tvInfo) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvInfo = tvInfo;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Sets flowState to (flowCounter + 23) % 128 and flowCounter to (flowState + 75) % 128;
        // with flowCounter 1 this gives flowState 24 and flowCounter 99.
        int next = flowCounter + 23;
        int state = next % 128;
        flowState = state;
        ConstraintLayout constraintLayout = this.rootView;
        int after = state + 75;
        flowCounter = after % 128;
        return constraintLayout;
    }

    @NonNull
    public static ComponentIconWithTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and an attach flag taken from the parity of flowCounter + 51; with
        // flowCounter 1 the sum is 52, which is even, so the flag is false.
        int next = flowCounter + 51;
        flowState = next % 128;
        ComponentIconWithTextBinding inflate = inflate(inflater, null, next % 2 != 0);
        int after = flowState + 3;
        flowCounter = after % 128;
        return inflate;
    }

    @NonNull
    public static ComponentIconWithTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The attachToRoot argument to LayoutInflater.inflate comes from the parity of flowCounter
        // + 115: an odd sum passes true, an even one false.
        int next = flowCounter + 115;
        flowState = next % 128;
        View root = next % 2 != 0 ? inflater.inflate(R.layout.component_icon_with_text, parent, true) : inflater.inflate(R.layout.component_icon_with_text, parent, false);
        // The double negation reduces to attachToParent; when it is true, the inflated view is
        // added to parent here, before binding.
        if (!(!attachToParent)) {
            parent.addView(root);
        }
        ComponentIconWithTextBinding bind = bind(root);
        int after = flowCounter + 119;
        flowState = after % 128;
        return bind;
    }

    @NonNull
    public static ComponentIconWithTextBinding bind(@NonNull View view) {
        // missingId always holds the id currently being looked up, so after a failed lookup it
        // names the view that was not found.
        int missingId = R.id.ivIcon;
        // findChildViewById searches the descendants of view for the id and returns null when none
        // matches.
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (appCompatImageView != null) {
            int next = flowState + 109;
            flowCounter = next % 128;
            // Updated before the second lookup so that a missing tvInfo is reported instead of
            // ivIcon.
            missingId = R.id.tvInfo;
            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, R.id.tvInfo);
            if (appCompatTextView != null) {
                // The cast requires the bound view to be a ConstraintLayout; any other type throws
                // ClassCastException.
                ComponentIconWithTextBinding componentIconWithTextBinding = new ComponentIconWithTextBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView);
                int after = flowState + 41;
                flowCounter = after % 128;
                return componentIconWithTextBinding;
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which becomes
        // the message suffix.
        String resourceName = view.getResources().getResourceName(missingId);
        int[] params = {};
        byte[] flags = {};
        Object[] out = new Object[1];
        // The result comes back through out[0]; reverse is true, so the decoded characters are
        // reversed before any shift.
        decodeString(params, flags, true, out);
        // intern returns the pooled copy of the decoded prefix, and the missing view's resource
        // name is appended to it.
        throw new NullPointerException(((String) out[0]).intern().concat(resourceName));
    }

    /**
     * Decodes a string from {@code encodedChars} and stores it in {@code out[0]}.
     * {@code params} holds offset, length, shift and rotation.
     */
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
        // Any throwable raised below reaches the outer catch and leaves through rethrow, so
        // callers see its original type.
        try {
            IntHolder holder = new IntHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            // When the source array exists, each char is replaced by a reflective int-to-Character
            // call, and the results fill a new array; encodedChars itself is not written.
            if (source != null) {
                int next = decodeCounter + 109;
                decodeState = next % 128;
                int sourceLength = source.length;
                char[] mapped = new char[sourceLength];
                for (int index = 0; index < sourceLength; index++) {
                    char value = source[index];
                    char mappedValue;
                    try {
                        Object[] args = {(int) value};
                        // getCached returns the Method already stored for this id, or null; only
                        // on null is resolve called, with arguments built from platform calls and
                        // a name from buildName.
                        Object method = MethodLookup.getCached(848394456);
                        if (method == null) {
                            int offsetArg = 78 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            int lengthArg = 6 - KeyEvent.keyCodeFromString("");
                            char keyArg = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10756);
                            // The seed takes the low four bits of NAME_SEED, and count is the seed
                            // minus 2; 210 & 0xf is 2, so count is 0.
                            byte seed = (byte) (NAME_SEED & 0xf);
                            byte count = (byte) (seed - 2);
                            method = MethodLookup.resolve(offsetArg, lengthArg, keyArg, -1929568954, false,
                                    buildName(seed, count, (byte) count), new Class[]{int.class});
                        }
                        mappedValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps exceptions from the called method in
                        // InvocationTargetException; rethrowing getCause surfaces the underlying
                        // exception, and a throwable without a cause is rethrown as is.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    mapped[index] = mappedValue;
                }
                source = mapped;
            }
            // Copies length chars starting at offset; arraycopy throws IndexOutOfBoundsException
            // if offset + length exceeds the source.
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            // With flags present, each position goes through one of two reflective two-argument
            // methods, chosen by whether its flag equals 1; both take the current char and the
            // previous decoded char.
            if (flags != null) {
                char[] decoded = new char[length];
                holder.index = 0;
                // Starting at '\0' means the first character is combined with zero.
                char previous = '\0';
                while (holder.index < length) {
                    if (flags[holder.index] == 1) {
                        int position = holder.index;
                        char current = chars[holder.index];
                        char result;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = MethodLookup.getCached(-712647920);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int offsetArg = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 483;
                                int lengthArg = 6 - View.MeasureSpec.getMode(0);
                                char keyArg = (char) (TextUtils.indexOf("", "") + 33512);
                                byte seed = (byte) 0;
                                byte count = (byte) seed;
                                method = MethodLookup.resolve(offsetArg, lengthArg, keyArg, 1810480782, false,
                                        buildName(seed, count, (byte) count), new Class[]{int.class, int.class});
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decoded[position] = result;
                    } else {
                        int position = holder.index;
                        char current = chars[holder.index];
                        char result;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = MethodLookup.getCached(2099920266);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = MethodLookup.resolve(71
                                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        TextUtils.getOffsetAfter("", 0) + 6,
                                        (char) (KeyEvent.keyCodeFromString("") + 18001), -1018800108, false, "",
                                        new Class[]{int.class, int.class});
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decoded[position] = result;
                    }
                    // previous takes the decoded value, not the source char, so each output
                    // depends on every earlier one.
                    previous = decoded[holder.index];
                    // The resolved method advances holder.index.
                    try {
                        // holder is passed as both arguments; no other statement in this loop
                        // changes holder.index, so the loop ends only through this call.
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.getCached(541561906);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int offsetArg = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 459;
                            int lengthArg = View.MeasureSpec.getSize(0) + 6;
                            char keyArg = (char) (54379 - TextUtils.getTrimmedLength(""));
                            byte seed = (byte) 1;
                            byte count = (byte) (seed - 1);
                            method = MethodLookup.resolve(offsetArg, lengthArg, keyArg, -1641287252, false,
                                    buildName(seed, count, (byte) count), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                chars = decoded;
            }
            // Rotates left by rotation places: chars from index rotation move to the front and the
            // first rotation chars move to the end, e.g. length 5, rotation 2 turns ABCDE into
            // CDEAB.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Writes reversed[i] = chars[length - 1 - i], so CDEAB becomes BAEDC.
            if (reverse) {
                int next = decodeState + 51;
                decodeCounter = next % 128;
                char[] reversed = new char[length];
                holder.index = 0;
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1];
                    holder.index++;
                    int step = decodeState + 75;
                    decodeCounter = step % 128;
                }
                chars = reversed;
            }
            // shift is only tested for being positive; decodeState does not change inside the
            // loop, so every char is lowered by the same amount: params[2] when decodeState + 117
            // is odd, params[3] when even, wrapping within the char range.
            if (shift > 0) {
                holder.index = 0;
                int next = decodeCounter + 33;
                decodeState = next % 128;
                while (holder.index < length) {
                    int step = decodeState + 117;
                    decodeCounter = step % 128;
                    if (step % 2 == 0) {
                        chars[holder.index] = (char) (chars[holder.index] - params[3]);
                        holder.index++;
                        continue;
                    }
                    chars[holder.index] = (char) (chars[holder.index] - params[2]);
                    holder.index++;
                }
            }
            // out[0] is the method's only output; the counters it updates are side effects.
            out[0] = new String(chars);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds count * 4 + 1 bytes: the first is seed * 2 + 102, and each later byte subtracts the
     * next table entry, starting at index 4 - start * 4, from the running value; with count 0 the
     * single byte is returned without reading the table.
     */
    private static String buildName(byte seed, short count, short start) {
        byte[] table = NAME_BYTES;
        int index = 3 - start * 4;
        int size = count * 4 + 1;
        int value = seed * 2 + 102;
        byte[] result = new byte[size];
        int position;
        // A null table lowers the starting value by index; position starts at 0 either way.
        if (table == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            position++;
            index++;
            if (position == size) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into the char with its
                // unsigned value, so the result holds only chars 0 to 255.
                return new String(result, 0);
            }
            value += -table[index];
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves with its own type; the
        // RuntimeException return type lets callers write throw rethrow(th) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
