/*
 * Binds the views of the p2m_component_pay_to layout to typed fields so callers can reach them
 * without repeated id lookups. The inflate overloads inflate the layout, attach it by hand when
 * asked, then hand the root to bind, which looks up each child in a fixed order and calls the
 * private constructor only when all of them are found. If any child is missing, bind builds its
 * message prefix with decodeChars and throws a NullPointerException naming that resource. Every
 * method shares the static counters stateA and stateB, which they rewrite modulo 128, while
 * decodeChars alone drives flipIndex and flopIndex. decodeChars maps characters through methods
 * resolved by MethodLookup, then rotates, reverses and shifts them.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Process;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

/**
 * Holds the layout root plus eight child views, all supplied by bind, so every public view field
 * is non-null once an instance exists.
 */
public final class P2mComponentPayToBinding implements ViewBinding {
    /**
     * Byte source for buildString, which reads it from index 4 onward only when asked for more
     * than one byte.
     */
    private static final byte[] encodedData = {};
    private static final int keySeed = 228;
    /**
     * Written only inside decodeChars, and each write takes a non-negative sum modulo 128, so both
     * stay in 0 to 127.
     */
    private static int flipIndex = 0;
    private static int flopIndex = 1;
    /**
     * Rewritten modulo 128 by getRoot, getRootLayout, inflate and bind, so the values are shared
     * by every instance and every call.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Source characters for decodeChars, which maps a copy of them and never writes back to this
     * array.
     */
    private static char[] charTable = {};
    /**
     * The inflated layout root itself, as opposed to the child ConstraintLayout held in parent.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView accountNumber;

    public final AppCompatTextView an;

    public final AppCompatImageView arrow;

    public final AppCompatTextView bank;

    public final AppCompatTextView bankName;

    public final CardView28r card;

    public final AppCompatTextView name;

    public final ConstraintLayout parent;

    @Override
    public final View getRoot() {
        int before = stateA + 27;
        stateB = before % 128;
        if (before % 2 == 0) {
            getRootLayout();
            throw null;
        }
        // Hands back the same rootView field that getRootLayout returns.
        ConstraintLayout ret = getRootLayout();
        int after = stateA + 17;
        stateB = after % 128;
        return ret;
    }

    /**
     * Private, so bind is the only path to an instance, and only after every view has been checked
     * for null.
     */
    private P2mComponentPayToBinding(ConstraintLayout rootView0, AppCompatTextView accountNumber0, AppCompatTextView an0, AppCompatImageView arrow0, AppCompatTextView bank0, AppCompatTextView bankName0, CardView28r card0, AppCompatTextView name0, ConstraintLayout parent0) {
        this.rootView = rootView0;
        this.accountNumber = accountNumber0;
        this.an = an0;
        this.arrow = arrow0;
        this.bank = bank0;
        this.bankName = bankName0;
        this.card = card0;
        this.name = name0;
        this.parent = parent0;
    }

    public final ConstraintLayout getRootLayout() {
        int counter = stateB;
        int before = counter + 33;
        stateA = before % 128;
        // Read before the second counter update, so the value returned is the field as set by the
        // constructor.
        ConstraintLayout constraintLayout = this.rootView;
        int after = counter + 103;
        stateA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return constraintLayout;
    }

    public static P2mComponentPayToBinding inflate(LayoutInflater inflater) {
        int next = stateA + 59;
        stateB = next % 128;
        // A null parent with no attach means the root gets no layout params from a container.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static P2mComponentPayToBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        int before = stateB + 93;
        stateA = before % 128;
        // Inflation never attaches here: asking the inflater to attach would make it return the
        // parent rather than the layout root, and bind needs the root. The parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.p2m_component_pay_to, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            int attach = stateA + 69;
            stateB = attach % 128;
            if (attach % 2 == 0) {
                viewGroup.addView(root);
                throw null;
            }
            viewGroup.addView(root);
        }
        P2mComponentPayToBinding bind = bind(root);
        int after = stateB + 89;
        stateA = after % 128;
        return bind;
    }

    public static P2mComponentPayToBinding bind(View rootView2) {
        int before = stateA + 91;
        stateB = before % 128;
        // missingId is set before each lookup, so when a lookup fails it names the first absent
        // view. For example, if account_number and an are found but arrow is not, the exception
        // names R.id.arrow.
        int missingId = R.id.account_number;
        // findChildViewById searches below the root, and each cast assumes the layout declares
        // that widget type for the id.
        AppCompatTextView accountNumber2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.account_number);
        if (accountNumber2 != null) {
            missingId = R.id.an;
            AppCompatTextView an2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.an);
            if (an2 != null) {
                missingId = R.id.arrow;
                AppCompatImageView arrow2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.arrow);
                if (arrow2 != null) {
                    missingId = R.id.bank;
                    AppCompatTextView bank2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.bank);
                    if (bank2 != null) {
                        missingId = R.id.bankName;
                        AppCompatTextView bankName2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.bankName);
                        if (bankName2 != null) {
                            missingId = R.id.card;
                            CardView28r card2 = (CardView28r) ViewBindings.findChildViewById(rootView2, R.id.card);
                            if (card2 != null) {
                                missingId = R.id.name;
                                AppCompatTextView name2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.name);
                                if (name2 != null) {
                                    missingId = R.id.parent;
                                    ConstraintLayout parent2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.parent);
                                    if (parent2 != null) {
                                        // rootView2 must itself be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        P2mComponentPayToBinding p2mComponentPayToBinding = new P2mComponentPayToBinding((ConstraintLayout) rootView2, accountNumber2, an2, arrow2, bank2, bankName2, card2, name2, parent2);
                                        int after = stateB + 89;
                                        stateA = after % 128;
                                        if (after % 2 != 0) {
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                        return p2mComponentPayToBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and gives the full resource name of the id
        // that failed.
        String resourceName = rootView2.getResources().getResourceName(missingId);
        int[] params = new int[0];
        byte[] mask = new byte[0];
        Object[] out = new Object[1];
        // decodeChars returns its text through out[0], with reversal turned on.
        decodeChars(params, mask, true, out);
        throw new NullPointerException(((String) out[0]).intern().concat(resourceName));
    }

    // Builds a string from the shared char table: per-character transforms, then rotation, reversal and shift.
    private static void decodeChars(int[] params, byte[] mask, boolean reverse, Object[] out) {
        Throwable failure;
        try {
            // A single holder serves as the loop index for the mask, reverse and shift passes, and
            // the reflected step call also receives it.
            IntHolder2 holder = new IntHolder2();
            // params is read as offset, count, shift and rotation, so it needs at least four
            // entries.
            int offset = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = P2mComponentPayToBinding.charTable;
            // When a table exists, each char is mapped into a fresh array by a reflected
            // int-to-Character method, and the slicing below uses that mapped copy.
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                int i = 0;
                while (i < length) {
                    try {
                        Object[] args = {Integer.valueOf(table[i])};
                        // The Method is fetched by key each time, and resolve runs only when
                        // getCached returns null.
                        Object lookup = MethodLookup.getCached(848394456);
                        if (lookup == null) {
                            byte seed = (byte) 0;
                            byte seedCopy = seed;
                            long elapsedCpuTime = Process.getElapsedCpuTime();
                            lookup = MethodLookup.resolve(78 - (ViewConfiguration.getScrollBarSize() >> 8), 6 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) (10757 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))), -1929568954, false, buildString(seed, seedCopy, (byte) seedCopy), new Class[]{Integer.TYPE});
                        }
                        // Invoked with a null receiver, so the resolved method is static, and its
                        // boxed Character result is unboxed.
                        mapped[i] = ((Character) ((Method) lookup).invoke((Object) null, args)).charValue();
                        i++;
                    } catch (Throwable caught) {
                        // Method.invoke wraps the target's exception as the cause of an
                        // InvocationTargetException, so rethrowing the cause brings out the real
                        // failure.
                        failure = caught;
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                table = mapped;
            }
            char[] chars = new char[count];
            // Takes count chars starting at offset, which needs offset plus count to be no more
            // than the table length.
            System.arraycopy((Object) table, offset, (Object) chars, 0, count);
            // With a mask, mask[i] equal to 1 selects one reflected method and any other value
            // selects another. Both receive the current char and the previous output char,
            // starting from 0, so each result depends on the one before. mask needs at least count
            // entries.
            if (mask != null) {
                int maskStep = flipIndex + 7;
                flopIndex = maskStep % 128;
                char[] decoded = new char[count];
                holder.index = 0;
                char previous = 0;
                while (holder.index < count) {
                    if (mask[holder.index] == 1) {
                        int position = holder.index;
                        try {
                            Object[] args = {Integer.valueOf(chars[holder.index]), Integer.valueOf(previous)};
                            Object lookup = MethodLookup.getCached(-712647920);
                            if (lookup == null) {
                                int first = 484 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                lookup = MethodLookup.resolve(first, 7 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), (char) (KeyEvent.normalizeMetaState(0) + 33512), 1810480782, false, buildString((byte) 0, (short) 2, (byte) 0), new Class[]{Integer.TYPE, Integer.TYPE});
                            }
                            decoded[position] = ((Character) ((Method) lookup).invoke((Object) null, args)).charValue();
                        } catch (Throwable caught) {
                            failure = caught;
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                    } else {
                        int position = holder.index;
                        try {
                            Object[] args = {Integer.valueOf(chars[holder.index]), Integer.valueOf(previous)};
                            Object lookup = MethodLookup.getCached(2099920266);
                            if (lookup == null) {
                                int first = KeyEvent.normalizeMetaState(0) + 72;
                                int second = Color.alpha(0) + 6;
                                long elapsedCpuTime = Process.getElapsedCpuTime();
                                lookup = MethodLookup.resolve(first, second, (char) (18002 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))), -1018800108, false, "", new Class[]{Integer.TYPE, Integer.TYPE});
                            }
                            decoded[position] = ((Character) ((Method) lookup).invoke((Object) null, args)).charValue();
                        } catch (Throwable caught) {
                            failure = caught;
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                    }
                    // The chain is fed the decoded output, not the input char.
                    previous = decoded[holder.index];
                    try {
                        // The loop body never increments holder.index itself, so the loop ends
                        // only if this call advances it.
                        Object[] args = {holder, holder};
                        Object lookup = MethodLookup.getCached(541561906);
                        if (lookup == null) {
                            float firstLength = PointF.length(0.0f, 0.0f);
                            int first = 460 - (firstLength > 0.0f ? 1 : (firstLength == 0.0f ? 0 : -1));
                            float secondLength = PointF.length(0.0f, 0.0f);
                            lookup = MethodLookup.resolve(first, 6 - (secondLength > 0.0f ? 1 : (secondLength == 0.0f ? 0 : -1)), (char) (54379 + ((Process.getThreadPriority(0) + 20) >> 6)), -1641287252, false, buildString((byte) 0, (short) 1, (byte) 0), new Class[]{Object.class, Object.class});
                        }
                        ((Method) lookup).invoke((Object) null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                chars = decoded;
            }
            // Rotates left by rotation, which must not exceed count. With count 5 and rotation 2,
            // "abcde" becomes "cdeab": copy[0..1] lands at chars[3..4] and copy[2..4] at
            // chars[0..2].
            if (rotation > 0) {
                char[] copy = new char[count];
                System.arraycopy((Object) chars, 0, (Object) copy, 0, count);
                System.arraycopy((Object) copy, 0, (Object) chars, count - rotation, rotation);
                System.arraycopy((Object) copy, rotation, (Object) chars, 0, count - rotation);
            }
            // Builds a mirrored copy, so with count 5 "cdeab" becomes "baedc".
            if (reverse) {
                int reverseStep = flipIndex + 7;
                flopIndex = reverseStep % 128;
                char[] reversed = new char[count];
                holder.index = 0;
                while (holder.index < count) {
                    reversed[holder.index] = chars[(count - holder.index) - 1];
                    holder.index++;
                    int loopStep = flopIndex + 7;
                    flipIndex = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        int unused = 4 / 3;
                    }
                }
                chars = reversed;
            }
            // Subtracts params[2], the same value as shift, from each char, so a shift of 3 turns
            // 'd' into 'a'. The char cast wraps the result modulo 65536.
            if (shift > 0) {
                int shiftStep = flipIndex + 49;
                flopIndex = shiftStep % 128;
                holder.index = 0;
                while (holder.index < count) {
                    int charStep = flipIndex + 11;
                    flopIndex = charStep % 128;
                    chars[holder.index] = (char) (chars[holder.index] - params[2]);
                    holder.index++;
                }
            }
            // The output slot of out is the only place the result goes, and the method returns
            // nothing.
            out[0] = new String(chars);
        } catch (Throwable caught) {
            // Every failure, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(caught);
        }
    }

    private static String buildString(byte indexSeed, short valueSeed, byte lengthSeed) {
        // length is 1 - 3 * lengthSeed, index starts at 3 - 3 * indexSeed, and value starts at 106
        // - 2 * valueSeed. Every call in this class passes lengthSeed 0, so length is 1, and the
        // loop writes one byte and returns without reading source.
        int length = 1 - (lengthSeed * 3);
        int index = 3 - (indexSeed * 3);
        byte[] source = encodedData;
        int value = 106 - (valueSeed * 2);
        int position = 0;
        byte[] result = new byte[length];
        if (source == null) {
            value = index + value;
        }
        while (true) {
            // index is bumped before each read, so the first byte read from source is at the
            // starting index plus one.
            index++;
            int nextPosition = position + 1;
            result[position] = (byte) value;
            if (nextPosition == length) {
                // This String constructor uses 0 as the high byte, so each char is the unsigned
                // value of one byte, from 0 to 255.
                return new String(result, 0);
            }
            byte delta = source[index];
            position = nextPosition;
            value = value + delta;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow(x) to
        // satisfy flow analysis.
        throw (T) thrown;
    }
}
