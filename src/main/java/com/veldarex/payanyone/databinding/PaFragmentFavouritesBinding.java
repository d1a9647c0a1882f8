/*
 * Binds the favourites screen layout to typed view fields. inflate loads the layout and, if asked,
 * adds it to a parent, then passes the root to bind. bind looks up five child views by ID and
 * builds the binding from them; if one is absent, it throws a NullPointerException whose message
 * combines a string built by getReflectInput with the missing resource's name. getReflectInput
 * maps stored chars through methods found reflectively via MethodLookup, then slices, optionally
 * mixes, rotates, reverses and shifts them. Most methods also advance the shared static counters
 * stateIndexA to stateIndexD modulo 128 and branch on their parity.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.payanyone.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class PaFragmentFavouritesBinding implements ViewBinding {
    /**
     * Byte source read by decodeString; each byte after the first is subtracted from a running
     * value to produce the next output byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Parity counters for the inserted runtime checks.
    private static int stateIndexC;
    private static int stateIndexD;
    private static int stateIndexA;
    private static int stateIndexB;
    /**
     * Char source for getReflectInput, mapped char by char before any slicing, so offset and
     * length index into the mapped copy.
     */
    private static char[] encodedChars;

    /**
     * Root layout returned by getRoot and getRootLayout; bind sets it from the view it was given,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final AppCompatImageView crossIcon;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final RecyclerView rvPayees;

    @NonNull
    public final AppCompatImageView searchIcon;

    static {
        // B and D start at 1, while A and C start at 0; the worked sums in the methods below start
        // from these values.
        nameSeed = 54;
        stateIndexC = 0;
        stateIndexD = 1;
        stateIndexA = 0;
        stateIndexB = 1;
        encodedChars = new char[]{};
    }

    @Override
    public final View getRoot() {
        // With stateIndexB at its initial 1, next is 116, so stateIndexA becomes 116 and parity is
        // 0.
        int next = stateIndexB + 115;
        stateIndexA = next % 128;
        int parity = next % 2;
        ConstraintLayout root = getRootLayout();
        if (parity != 0) {
            int crash = 32 / 0;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, which calls this after all five child lookups
     * return non-null views.
     */
    private PaFragmentFavouritesBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout clSearch, @NonNull AppCompatImageView crossIcon,
                                        @NonNull AppCompatEditText etSearch, @NonNull RecyclerView rvPayees,
                                        @NonNull AppCompatImageView searchIcon) {
        this.rootView = rootView;
        this.clSearch = clSearch;
        this.crossIcon = crossIcon;
        this.etSearch = etSearch;
        this.rvPayees = rvPayees;
        this.searchIcon = searchIcon;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Starting from stateIndexB 1, next is 72, which is even, so the else branch is taken;
        // state then becomes 72 + 121 = 193, leaving stateIndexB at 193 % 128 = 65.
        int next = stateIndexB + 71;
        int state = next % 128;
        stateIndexA = state;
        ConstraintLayout rootView;
        if (next % 2 != 0) {
            rootView = this.rootView;
            int crash = 89 / 0;
        } else {
            rootView = this.rootView;
        }
        state += 121;
        stateIndexB = state % 128;
        return rootView;
    }

    @NonNull
    public static PaFragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the inflated root is returned
        // unattached.
        int next = stateIndexB + 25;
        stateIndexA = next % 128;
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaFragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        int next = stateIndexB + 115;
        stateIndexA = next % 128;
        // Passing parent with attachToParent false lets the inflater build layout params from the
        // parent without attaching the view; attaching happens below, only when requested.
        View root = inflater.inflate(R.layout.pa_fragment_favourites, parent, false);
        // When attachToParent is true, parent must be non-null or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            int attachState = stateIndexA + 65;
            stateIndexB = attachState % 128;
            if (attachState % 2 == 0) {
                parent.addView(root);
                int crash = 23 / 0;
            } else {
                parent.addView(root);
            }
        }
        return bind(root);
    }

    @NonNull
    public static PaFragmentFavouritesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this labelled block
        // leaves id holding the first ID that was not found, and later lookups are skipped.
        missingId: {
            id = R.id.clSearch;
            // findChildViewById searches the children of rootView, so a view whose own ID matches
            // is not found by this search.
            ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.crossIcon;
            AppCompatImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
            if (crossIcon == null) {
                break missingId;
            }

            id = R.id.etSearch;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            int next = stateIndexA + 33;
            stateIndexB = next % 128;
            int parity = next % 2;

            id = R.id.rvPayees;
            RecyclerView rvPayees = ViewBindings.findChildViewById(rootView, id);
            if (rvPayees == null) {
                break missingId;
            }

            next = stateIndexA + 61;
            stateIndexB = next % 128;
            parity = next % 2;

            id = R.id.searchIcon;
            AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // makes this throw ClassCastException even when all children exist.
            PaFragmentFavouritesBinding binding = new PaFragmentFavouritesBinding((ConstraintLayout) rootView,
                    clSearch, crossIcon, etSearch, rvPayees, searchIcon);
            next = stateIndexA + 117;
            stateIndexB = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return binding;
        }
        // getResourceName gives the fully qualified name, in package:type/entry form, for the ID
        // of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        int[] params = {};
        Object[] result = new Object[1];
        getReflectInput(params, null, true, result);
        // The decoded prefix from result[0] is interned and then followed by the resource name, so
        // the message ends with the name of the missing view.
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    // Decodes a string from encodedChars into out[0].
    private static void getReflectInput(int[] params, byte[] flags, boolean reverse, Object[] out) {
        try {
            IntHolder2 cursor = new IntHolder2();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            // Any reflective failure stores the Throwable in failure and breaks out of this block,
            // which skips every later step and leads to the rethrow at the end.
            decode: {
                if (source != null) {
                    int count = source.length;
                    char[] mapped = new char[count];
                    int index = 0;
                    while (index < count) {
                        char encoded = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            // findCached is tried first, and MethodLookup.find is called only on a
                            // miss; the lookup here expects a static method taking one int and
                            // returning a Character.
                            Object method = MethodLookup.findCached(848394456);
                            if (method == null) {
                                int first = (ViewConfiguration.getScrollBarSize() >> 8) + 78;
                                int second = TextUtils.lastIndexOf("", '0', 0) + 7;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char third = (char) (10756
                                        - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte base = (byte) zero;
                                method = MethodLookup.find(first, second, third, -1929568954, false,
                                        decodeString(zero, base, (byte) (base - 1)), new Class[]{int.class});
                            }
                            // The null receiver means a static method; the boxed Character result
                            // is unboxed into the mapped array at the same index.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = charValue;
                        index++;
                        int next = stateIndexD + 83;
                        stateIndexC = next % 128;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Copies length chars starting at offset from the mapped source; offset + length
                // past the array end throws IndexOutOfBoundsException.
                System.arraycopy(source, offset, chars, 0, length);
                if (flags != null) {
                    int next = stateIndexC + 1;
                    stateIndexD = next % 128;
                    char[] mixed = new char[length];
                    cursor.value = 0;
                    char previous = '\0';
                    // Each output char depends on the current input char and on previous, the char
                    // just written, so the mix is chained and position order matters.
                    while (cursor.value < length) {
                        // A flag of 1 uses one two-int method, and any other flag value uses a
                        // different one; both receive the current char first and the previous
                        // output second.
                        if (flags[cursor.value] == 1) {
                            int position = cursor.value;
                            char current = chars[cursor.value];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.findCached(-712647920);
                                if (method == null) {
                                    int first = 484 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int second = 6 - KeyEvent.getDeadChar(0, 0);
                                    char third = (char) (Color.blue(0) + 33512);
                                    byte zero = (byte) 0;
                                    byte base = (byte) (zero + 2);
                                    method = MethodLookup.find(first, second, third, 1810480782, false,
                                            decodeString(zero, base, (byte) (base - 3)),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = charValue;
                        } else {
                            int position = cursor.value;
                            char current = chars[cursor.value];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.findCached(2099920266);
                                if (method == null) {
                                    method = MethodLookup.find((byte) KeyEvent.getModifierMetaStateMask() + 73,
                                            6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) ((android.os.Process.myTid() >> 22) + 18001), -1018800108, false,
                                            "", new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = charValue;
                            int state = stateIndexC + 91;
                            stateIndexD = state % 128;
                            if (state % 2 == 0) {
                                int junk = 2 / 3;
                            }
                        }
                        // previous is read from mixed, not chars, so each step is fed the
                        // transformed value of the char before it, starting from the char value
                        // zero.
                        previous = mixed[cursor.value];
                        try {
                            // cursor.value is not advanced anywhere else in this loop, so progress
                            // depends on this reflective call receiving the holder.
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.findCached(541561906);
                            if (method == null) {
                                int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 460;
                                int second = 6 - KeyEvent.keyCodeFromString("");
                                char third = (char) (AndroidCharacter.getMirror('0') + 54331);
                                byte zero = (byte) 0;
                                byte base = (byte) (zero + 1);
                                method = MethodLookup.find(first, second, third, -1641287252, false,
                                        decodeString(zero, base, (byte) -base),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    chars = mixed;
                }
                // Rotates left by rotation; for example, with length 5 and rotation 2, "abcde"
                // becomes "cdeab". Here split is 3, the first two chars move to the end, and the
                // last three move to the front. rotation must not exceed length, or split goes
                // negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // cursor doubles as the loop index, and position carries the next index across
                // iterations.
                if (reverse) {
                    int next = stateIndexD + 49;
                    stateIndexC = next % 128;
                    char[] reversed = new char[length];
                    int position = 0;
                    while (true) {
                        cursor.value = position;
                        if (cursor.value >= length) {
                            break;
                        }
                        int state = stateIndexC + 3;
                        stateIndexD = state % 128;
                        if (state % 2 == 0) {
                            reversed[cursor.value] = chars[cursor.value * length];
                            position = cursor.value;
                            continue;
                        }
                        // On this path index i takes chars[length - i - 1], so "abc" becomes
                        // "cba", and position moves forward by one.
                        reversed[cursor.value] = chars[length - cursor.value - 1];
                        position = cursor.value + 1;
                    }
                    chars = reversed;
                }
                // The starting index is 1 or 0, depending on the parity of next.
                if (shift > 0) {
                    int next = stateIndexC + 67;
                    stateIndexD = next % 128;
                    if (next % 2 == 0) {
                        cursor.value = 1;
                    } else {
                        cursor.value = 0;
                    }
                    while (cursor.value < length) {
                        int state = stateIndexC + 117;
                        stateIndexD = state % 128;
                        if (state % 2 == 0) {
                            chars[cursor.value] = (char) (chars[cursor.value] * params[3]);
                        } else {
                            // On this path each char is lowered by the shift value params[2]; for
                            // example, a char of value 104 with shift 3 becomes 101.
                            chars[cursor.value] = (char) (chars[cursor.value] - params[2]);
                        }
                        cursor.value++;
                    }
                }
                // out[0] receives the result because the method returns void; callers read it from
                // there, as bind does.
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so the cause, if present, is rethrown to surface the underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Everything thrown, checked or not, passes through sneakyThrow, so no checked
            // exception needs declaring here.
            throw sneakyThrow(thrown);
        }
    }

    private static String decodeString(int lengthParam, byte base, short indexParam) {
        // The first output byte is 106 - 2 * base; each later byte subtracts the next nameBytes
        // entry from the running value.
        int value = 106 - base * 2;
        byte[] source = nameBytes;
        int index = indexParam + 4;
        int doubled = lengthParam * 2;
        // The output length is 1 - 2 * lengthParam, and the loop stops when position equals last,
        // -2 * lengthParam. With lengthParam 0, one byte is written and the method returns before
        // reading nameBytes.
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        // When source is null, the first value comes from last and index instead.
        if (source == null) {
            value = last + -index;
            position = -1;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // This String constructor sets the high byte of each char to the given value, 0,
                // so each byte becomes one char in the range 0 to 255.
                return new String(result, 0);
            }
            index++;
            value += -source[index];
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable is rethrown as is; the
     * RuntimeException return type lets callers write throw sneakyThrow(e) so that the compiler
     * treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
