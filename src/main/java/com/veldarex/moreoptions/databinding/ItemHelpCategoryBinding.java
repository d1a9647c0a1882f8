/*
 * Binds the help-category list item layout to typed references for its root ConstraintLayout, a
 * CardView20r container, an icon image and a text view. The inflate overloads build the view from
 * R.layout.item_help_category, add it to a parent if asked, and pass it to bind. bind looks up the
 * three children by id and only then calls the private constructor. When a child is missing, bind
 * builds a message prefix with decodeString, which maps characters through reflectively resolved
 * methods and then rotates, reverses and shifts them; decodeLiteral supplies the lookup names. The
 * static counters are shared by every instance and call, and each public method updates them
 * modulo 128.
 */
package com.veldarex.moreoptions.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.moreoptions.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class ItemHelpCategoryBinding implements ViewBinding {
    /**
     * Step values that decodeLiteral subtracts, one per output byte after the first, from a
     * running byte value.
     */
    private static final byte[] keyTable = {};
    private static final int keySeed;
    /**
     * pendingIndex and nextIndex are written only inside decodeString, while flowCounter and
     * flowState are written by the public methods. Each value is a non-negative sum reduced with %
     * 128, so it stays in 0..127.
     */
    private static int pendingIndex;
    private static int nextIndex;
    private static int flowCounter;
    private static int flowState;
    /**
     * Encoded characters that decodeString first maps one by one and then slices using the start
     * and length from its params.
     */
    private static char[] literalChars;

    /**
     * The inflated layout root, returned unchanged by both getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView;

    
    /**
     * Never null once constructed, because bind creates an instance only after all three child
     * lookups succeed.
     */
    public final CardView20r cvContainer;

    
    public final AppCompatImageView icon;

    
    public final AppCompatTextView text;

    static {
        keySeed = 9;
        pendingIndex = 0;
        nextIndex = 1;
        flowCounter = 0;
        flowState = 1;
        literalChars = new char[]{};
    }

    /**
     * Private, so bind is the only way to create a binding, and it checks every view before
     * calling this.
     */
    private ItemHelpCategoryBinding(ConstraintLayout rootView, CardView20r cvContainer,
            AppCompatImageView icon, AppCompatTextView text) {
        this.rootView = rootView;
        this.cvContainer = cvContainer;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Worked step: with flowCounter 100, next is 133 and flowState becomes 133 % 128 = 5.
        int next = flowCounter + 33;
        flowState = next % 128;
        ConstraintLayout root;
        if (next % 2 == 0) {
            root = getRootLayout();
            int trap = 92 / 0;
        } else {
            root = getRootLayout();
        }
        int after = flowState + 57;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // flowCounter is read once, and flowState is written twice; the second write, (counter +
        // 81) % 128, replaces the first. For example, counter 0 leaves flowState at 81.
        int counter = flowCounter;
        int next = counter + 63;
        flowState = next % 128;
        ConstraintLayout rootView;
        if (next % 2 == 0) {
            rootView = this.rootView;
            int trap = 92 / 0;
        } else {
            rootView = this.rootView;
        }
        counter += 81;
        flowState = counter % 128;
        return rootView;
    }

    
    @NonNull
    public static ItemHelpCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates to the three-argument overload with no parent ViewGroup.
        int next = flowCounter + 45;
        flowState = next % 128;
        ItemHelpCategoryBinding inflate = inflate(layoutInflater, null, next % 2 == 0);
        int after = flowCounter + 125;
        flowState = after % 128;
        return inflate;
    }

    
    @NonNull
    public static ItemHelpCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int next = flowCounter + 63;
        flowState = next % 128;
        // The view is inflated with attachToRoot false, so a non-null viewGroup only supplies
        // layout parameters. Attaching happens explicitly below, and only when attachToParent is
        // true, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_help_category, viewGroup, false);
        if (attachToParent) {
            int attachNext = flowCounter + 41;
            flowState = attachNext % 128;
            viewGroup.addView(inflate);
        }
        // bind performs the child lookups and throws if any child is absent, so a returned binding
        // always has all three views.
        ItemHelpCategoryBinding bind = bind(inflate);
        int after = flowState + 107;
        flowCounter = after % 128;
        return bind;
    }

    
    @NonNull
    public static ItemHelpCategoryBinding bind(@NonNull View view) {
        int next = flowCounter + 41;
        flowState = next % 128;
        // id always holds the most recent id looked up. When a lookup fails, the message names the
        // first missing view, checked in the order cvContainer, icon, text.
        int id = R.id.cvContainer;
        CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(view, id);
        if (cardView20r != null) {
            id = R.id.icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = R.id.text;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    // Assumes the layout root is a ConstraintLayout; any other root type fails
                    // this cast with a ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    ItemHelpCategoryBinding itemHelpCategoryBinding = new ItemHelpCategoryBinding(layout, cardView20r, appCompatImageView, appCompatTextView);
                    int after = flowCounter + 55;
                    flowState = after % 128;
                    if (after % 2 == 0) {
                        int trap = 77 / 0;
                    }
                    return itemHelpCategoryBinding;
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id, which
        // becomes the tail of the exception message.
        String resourceName = view.getResources().getResourceName(id);
        int[] params = {};
        byte[] flags = {};
        // A one-element array acts as an out parameter: decodeString stores its String in out[0]
        // instead of returning it.
        Object[] out = new Object[1];
        decodeString(params, flags, false, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded string literal from literalChars and stores the result in out[0].
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
        // The outer try catches every Throwable, including checked ones from Method.invoke, and
        // passes it to rethrow so none has to be declared.
        try {
            // The same holder is passed as both arguments to the third reflective call in the
            // flags loop. No other statement in that loop changes index.value.
            IntHolder2 index = new IntHolder2();
            // params layout: [0] is the slice start, [1] the slice length, [2] the per-character
            // shift and [3] the rotation count. params[2] is read again in the shift loop.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = ItemHelpCategoryBinding.literalChars;
            Throwable error;
            decode: {
                // First pass: each source char is passed as an int to a method returning
                // Character, and the mapped array replaces source before slicing.
                if (source != null) {
                    int next = pendingIndex + 37;
                    nextIndex = next % 128;
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int position = 0; position < sourceLength; position++) {
                        char current = source[position];
                        char value;
                        try {
                            Object[] args = {(int) current};
                            // The method comes from MethodLookup.getCached by id. Only when that
                            // returns null is it built by resolve, from values computed by
                            // platform calls with constant arguments and a name from
                            // decodeLiteral.
                            Object method = MethodLookup.getCached(848394456);
                            if (method == null) {
                                int offset = 78 - View.resolveSizeAndState(0, 0, 0);
                                int size = 5 - ImageFormat.getBitsPerPixel(0);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char key = (char) (10756
                                        - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                method = MethodLookup.resolve(offset, size, key, -1929568954, false,
                                        decodeLiteral(seed, seedCopy, (byte) seedCopy), new Class[]{int.class});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            // Leaving the labelled block skips all remaining steps and goes to the
                            // error handling after it.
                            break decode;
                        }
                        mapped[position] = value;
                    }
                    int after = nextIndex + 69;
                    pendingIndex = after % 128;
                    source = mapped;
                }
                // Copies length chars starting at start. This throws if start + length exceeds the
                // mapped source.
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                // Each position is decoded from its own char and the previously decoded char,
                // starting from '\0', so every output depends on the one before. Both sides of the
                // parity test compare the same flag, so the choice of method depends only on
                // whether flags[i] is 1.
                if (flags != null) {
                    char[] decoded = new char[length];
                    index.value = 0;
                    char previous = '\0';
                    while (index.value < length) {
                        int next = pendingIndex + 43;
                        nextIndex = next % 128;
                        if (next % 2 == 0 ? flags[index.value] == 1 : flags[index.value] == 1) {
                            int position = index.value;
                            char current = chars[index.value];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(-712647920);
                                if (method == null) {
                                    int offset = 484 - TextUtils.getTrimmedLength("");
                                    int size = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    char key = (char) (TextUtils.getTrimmedLength("") + 33512);
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = MethodLookup.resolve(offset, size, key, 1810480782, false,
                                            decodeLiteral(seed, seedCopy, (byte) (seedCopy + 2)), new Class[]{int.class, int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[position] = value;
                            int after = nextIndex + 81;
                            pendingIndex = after % 128;
                        } else {
                            int position = index.value;
                            char current = chars[index.value];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(2099920266);
                                if (method == null) {
                                    method = MethodLookup.resolve(Color.argb(0, 0, 0, 0) + 72,
                                            TextUtils.lastIndexOf("", '0', 0) + 7,
                                            (char) (TextUtils.getCapsMode("", 0, 0) + 18001), -1018800108, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[position] = value;
                        }
                        // previous is updated from the decoded output, not from the input char,
                        // which is what chains each position to the result before it.
                        previous = decoded[index.value];
                        try {
                            Object[] args = {index, index};
                            Object method = MethodLookup.getCached(541561906);
                            if (method == null) {
                                int offset = 460 - TextUtils.getOffsetAfter("", 0);
                                int size = TextUtils.getCapsMode("", 0, 0) + 6;
                                char key = (char) (54379 - TextUtils.getCapsMode("", 0, 0));
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                method = MethodLookup.resolve(offset, size, key, -1641287252, false,
                                        decodeLiteral(seed, seedCopy, (byte) (seedCopy + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    chars = decoded;
                }
                int cursor;
                // Rotates left by rotation, which must not exceed length. Example: "abcde" with
                // rotation 2 copies "ab" to positions 3..4 and "cde" to positions 0..2, giving
                // "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    cursor = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    cursor = 0;
                }
                // bind passes false, so this reversal is skipped there. On the even-parity path,
                // reversed[i] takes chars[length - 1 - i] and the scan restarts from cursor i + 1.
                if (reverse) {
                    char[] reversed = new char[length];
                    reverseLoop: while (true) {
                        index.value = cursor;
                        while (index.value < length) {
                            int next = nextIndex + 47;
                            pendingIndex = next % 128;
                            if (next % 2 == 0) {
                                reversed[index.value] = chars[length - index.value - 1];
                                cursor = index.value + 1;
                                continue reverseLoop;
                            }
                            int position = index.value;
                            int positionCopy = index.value;
                            reversed[position] = chars[0];
                            int positionCopy2 = index.value;
                            index.value = 0;
                        }
                        chars = reversed;
                        break;
                    }
                }
                // Subtracts params[2] from every char. For example, 'e' (101) with shift 3 becomes
                // 'b' (98), and a value below zero wraps around in the char cast.
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        index.value = position;
                        if (index.value >= length) {
                            break;
                        }
                        chars[index.value] = (char) (chars[index.value] - params[2]);
                        position = index.value + 1;
                    }
                }
                // The result is delivered through out[0]; the method itself returns nothing.
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps a failure of the invoked method in an InvocationTargetException.
            // Throwing the cause when it is present lets callers see the underlying exception
            // instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a short string from keyTable, used as a lookup name for the decoding methods.
    private static String decodeLiteral(byte count, short start, byte base) {
        // Produces count * 3 + 1 bytes. The first byte is 106 - base * 2, and each later byte
        // subtracts the next keyTable entry, read from index 4 - start * 3 onward. When count is
        // 0, the loop stops after the first byte without reading the table.
        int last = count * 3;
        int value = 106 - base * 2;
        byte[] table = keyTable;
        int position = 4 - start * 3;
        byte[] result = new byte[last + 1];
        done: {
            int step;
            int written;
            if (table == null) {
                step = position;
                written = 0;
            } else {
                int current = 0;
                result[current] = (byte) value;
                written = current + 1;
                if (current == last) {
                    break done;
                }
                step = table[position];
            }
            while (true) {
                position++;
                value += -step;
                int current = written;
                result[current] = (byte) value;
                written = current + 1;
                if (current == last) {
                    break;
                }
                step = table[position];
            }
        }
        // The String(byte[], int) constructor with a high byte of 0 turns each byte directly into
        // a char with that low byte, with no charset decoding.
        return new String(result, 0);
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, escape without being declared.
     * The RuntimeException return type lets callers write throw rethrow(...) so the compiler
     * treats the path as ending, although the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
