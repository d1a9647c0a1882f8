/*
 * Binds the views of the linking_account_items layout to typed public fields, so callers reach the
 * account texts, IBAN, icon, card, shadow image, barrier, top view and link button without
 * repeated lookups. inflate builds the hierarchy from the layout resource and passes its root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when every
 * lookup succeeds. When a lookup fails, bind joins a prefix string produced by initReflect with
 * the missing id's resource name and throws NullPointerException. Static counters are rewritten by
 * nearly every method.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Implements ViewBinding, so generic code can reach the inflated layout through getRoot without
 * knowing this class's fields.
 */
public final class LinkingAccountItemsBinding implements ViewBinding {
    /**
     * Table of 16-bit values that initReflect reads instead of cipherBytes whenever the byte table
     * is unavailable, both for the length and for each character.
     */
    private static short[] shortTable;
    /**
     * Source bytes for decodeName, read at increasing indices; each entry is subtracted from the
     * running byte value.
     */
    private static final byte[] scrambledBytes = {};
    private static final int seed = 189;
    /**
     * Shared counters updated by the methods below; every update takes the result modulo 128, and
     * they start at 0 or 1, so they stay within 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int sequenceState = 0;
    private static int frameCounter = 1;
    /**
     * Constants mixed into table indices or handed to the resolved helper methods inside
     * initReflect.
     */
    private static int key = -886938889;
    private static int offsetKey = -1355977435;
    private static int reflectTag = -930190872;
    /**
     * Byte table read by initReflect; while it is non-null the character loop draws from it rather
     * than from shortTable.
     */
    private static byte[] cipherBytes = new byte[]{};
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each child-view field is assigned once by the constructor from values bind has already
     * checked for null, so these stay non-null for the binding's lifetime.
     */
    @NonNull
    public final TextView accountNumber;
    @NonNull
    public final TextView accountTitle;
    @NonNull
    public final TextView accountType;
    /**
     * Constraint helper that positions siblings from the edge of the views it references; it draws
     * nothing itself.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final CardView20r card;
    @NonNull
    public final ImageView cvAmountCardShadow;
    @NonNull
    public final TextView iban;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialButton linkButton;
    @NonNull
    public final View topView;

    /**
     * Returns the same ConstraintLayout as getRootLayout, widened to the View type that the
     * ViewBinding interface declares.
     */
    @Override
    public View getRoot() {
        int i = frameCounter;
        sequenceState = (i + 89) % 128;
        int i2 = (i + 105) % 2;
        // Delegates to getRootLayout so both accessors hand back the one stored root.
        ConstraintLayout constraintLayout = getRootLayout();
        int i3 = sequenceState + 91;
        frameCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Private, so instances come only from bind, after it has found every view; the constructor
     * just stores the references.
     */
    private LinkingAccountItemsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountNumber, @NonNull TextView accountTitle, @NonNull TextView accountType, @NonNull Barrier barrier, @NonNull CardView20r card, @NonNull ImageView cvAmountCardShadow, @NonNull TextView iban, @NonNull ImageView icon, @NonNull MaterialButton linkButton, @NonNull View topView) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.accountTitle = accountTitle;
        this.accountType = accountType;
        this.barrier = barrier;
        this.card = card;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.iban = iban;
        this.icon = icon;
        this.linkButton = linkButton;
        this.topView = topView;
    }

    /**
     * Returns the stored root already typed as ConstraintLayout, so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        int i = frameCounter;
        int i2 = (i + 3) % 128;
        sequenceState = i2;
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = (i + 55) % 128;
        sequenceState = i4;
        if (i4 % 2 != 0) {
            int i5 = 82 / 0;
        }
        return constraintLayout;
    }

    /**
     * Convenience form with no parent ViewGroup; it delegates to the three-argument overload.
     */
    @NonNull
    public static LinkingAccountItemsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int i = (frameCounter + 101) % 128;
        sequenceState = i;
        return inflate(layoutInflater, (ViewGroup) null, i % 2 != 0);
    }

    @NonNull
    public static LinkingAccountItemsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int i = (frameCounter + 5) % 128;
        sequenceState = i;
        // attachToRoot is always false here: with true, LayoutInflater.inflate would return the
        // parent instead of the layout root, and bind would search the wrong view; the parent
        // still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.linking_account_items, viewGroup, false);
        if (attachToParent) {
            int i3 = (sequenceState + 97) % 128;
            frameCounter = i3;
            // Attaching is done by hand instead, so viewGroup must be non-null whenever
            // attachToParent is true.
            viewGroup.addView(inflate);
        }
        // Binding runs on the inflated root, so the id lookups search only this layout's subtree,
        // even when it is attached to a parent.
        LinkingAccountItemsBinding bind = bind(inflate);
        int i5 = (sequenceState + 15) % 128;
        frameCounter = i5;
        if (i5 % 2 == 0) {
            int i6 = 36 / 0;
        }
        return bind;
    }

    @NonNull
    public static LinkingAccountItemsBinding bind(@NonNull View view) {
        TextView accountTitle;
        // missingId always holds the id of the lookup in progress, so when one returns null,
        // control falls out of the nesting to the error code with that id; for example, a missing
        // account_type reports R.id.account_type.
        int missingId = R.id.account_number;
        TextView accountNumber = (TextView) ViewBindings.findChildViewById(view, R.id.account_number);
        if (accountNumber != null) {
            int titleCounter = (frameCounter + 77) % 128;
            sequenceState = titleCounter;
            int titleParity = titleCounter % 2;
            // Updated before the lookup, not after it, so a null result leaves the right id for
            // the error message.
            missingId = R.id.account_title;
            if (titleParity != 0) {
                accountTitle = (TextView) ViewBindings.findChildViewById(view, R.id.account_title);
                ((Object) null).hashCode();
                throw null;
            }
            accountTitle = (TextView) ViewBindings.findChildViewById(view, R.id.account_title);
            if (accountTitle != null) {
                int typeCounter = (frameCounter + 125) % 128;
                sequenceState = typeCounter;
                missingId = R.id.account_type;
                // missingId already points at account_type here, so a null result falls straight
                // to the error below.
                TextView accountType = (TextView) ViewBindings.findChildViewById(view, R.id.account_type);
                if (accountType != null) {
                    missingId = R.id.barrier;
                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
                    if (barrier != null) {
                        missingId = R.id.card;
                        CardView20r card = (CardView20r) ViewBindings.findChildViewById(view, R.id.card);
                        // The card field is typed as the shared CardView20r, so the layout must
                        // use that class for this id or the cast fails.
                        if (card != null) {
                            int cardCounter = (sequenceState + 63) % 128;
                            frameCounter = cardCounter;
                            missingId = R.id.cvAmountCardShadow;
                            ImageView cvAmountCardShadow = (ImageView) ViewBindings.findChildViewById(view, R.id.cvAmountCardShadow);
                            if (cvAmountCardShadow != null) {
                                missingId = R.id.iban;
                                TextView iban = (TextView) ViewBindings.findChildViewById(view, R.id.iban);
                                if (iban != null) {
                                    int ibanCounter = (frameCounter + 107) % 128;
                                    sequenceState = ibanCounter;
                                    int ibanParity = ibanCounter % 2;
                                    // The icon id is recorded before either lookup branch below,
                                    // keeping the error message correct for both.
                                    missingId = R.id.icon;
                                    if (ibanParity != 0) {
                                        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                                        throw null;
                                    }
                                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                                    if (icon != null) {
                                        int iconCounter = (frameCounter + 61) % 128;
                                        sequenceState = iconCounter;
                                        if (iconCounter % 2 != 0) {
                                            MaterialButton linkButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.link_button);
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                        MaterialButton linkButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.link_button);
                                        // Unlike the other steps, link_button's id is recorded
                                        // only in the else branch, after the lookup fails; the
                                        // effect on the message is the same.
                                        if (linkButton != null) {
                                            missingId = R.id.top_view;
                                            View topView = ViewBindings.findChildViewById(view, R.id.top_view);
                                            if (topView != null) {
                                                // The root is cast to ConstraintLayout, so a layout
                                                // whose top element is of another type throws
                                                // ClassCastException here instead of the
                                                // missing-view error.
                                                return new LinkingAccountItemsBinding((ConstraintLayout) view, accountNumber, accountTitle, accountType, barrier, card, cvAmountCardShadow, iban, icon, linkButton, topView);
                                            }
                                        } else {
                                            missingId = R.id.link_button;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup reaches this point; getResourceName gives the package:type/entry
        // form of the id, such as app.com.brd:id/iban when the iban view is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        // The decode arguments come from platform calls that return fixed values for these inputs;
        // for example, Drawable.resolveOpacity(0, 0) returns 0, so shift is 28, and
        // complexToFraction(0, 0, 0) is 0, so offset is the constant itself.
        int lengthSeed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 23;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = -1678708676 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        short shift = (short) (28 - Drawable.resolveOpacity(0, 0));
        byte mask = (byte) (android.os.Process.myPid() >> 22);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive on a running device, so the ternary yields 1 and tag is the
        // constant minus one.
        int tag = -1738736781 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        // initReflect returns its string through this one-element array rather than a return
        // value.
        Object[] result = new Object[1];
        initReflect(lengthSeed, offset, shift, mask, tag, result);
        // The message is the decoded prefix followed by the resource name, so the exception says
        // which view id the layout lacks.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void initReflect(int lengthSeed, int offset, short shift, byte mask, int tag, Object[] out) {
        // Every Throwable, checked or not, leaves through rethrow at the end, so callers see the
        // original exception type and no throws clause is needed.
        try {
            // holder carries position, index, the current character and the previous character
            // between the resolved helper and the loop below.
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int lengthKey = offsetKey;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // getCachedMethod returns null when no Method is cached under this key;
                    // resolveMethod then finds it from the index, length, char and name arguments.
                    Object method = MethodLookup.getCachedMethod(-1536757839);
                    if (method == null) {
                        int methodIndex = View.combineMeasuredStates(0, 0) + 184;
                        int nameLength = 6 - TextUtils.getTrimmedLength("");
                        char nameChar = (char) TextUtils.indexOf("", "");
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        method = MethodLookup.resolveMethod(methodIndex, nameLength, nameChar, 436898351, false,
                                decodeName(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
                    }
                    // The first helper turns lengthSeed and offsetKey into count, the number of
                    // characters to produce; a result of -1 means count must instead be read from
                    // the tables.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int negative;
                if (count == -1) {
                    negative = 1;
                } else {
                    negative = 0;
                }
                // Since negative is 0 or 1, this test is true only when count was -1, and only
                // then is count recomputed.
                if ((negative ^ 1) != 1) {
                    byte[] table = cipherBytes;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        // Each byte of cipherBytes is passed through a second resolved helper into
                        // a new array; afterwards the array is used only for the null test that
                        // picks the byte or short path.
                        for (int index = 0; index < tableLength; index++) {
                            byte original = table[index];
                            byte mapped;
                            try {
                                Object[] args = {(int) original};
                                Object method = MethodLookup.getCachedMethod(1027704143);
                                if (method == null) {
                                    int methodIndex = 344 - (android.os.Process.myPid() >> 22);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    method = MethodLookup.resolveMethod(methodIndex,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 5,
                                            (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1),
                                            -2094145327, false, "", new Class[]{int.class});
                                }
                                mapped = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = mapped;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        int counter = stateA + 73;
                        stateB = counter % 128;
                        int value;
                        // The parity of the counter picks one of two formulas; both ask the same
                        // helper for a position in cipherBytes and derive the length from the byte
                        // stored there.
                        if (counter % 2 == 0) {
                            byte[] source = cipherBytes;
                            int indexKey = key;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKey;
                                args[0] = offset;
                                Object method = MethodLookup.getCachedMethod(-1536757839);
                                if (method == null) {
                                    int methodIndex = KeyEvent.normalizeMetaState(0) + 184;
                                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int nameLength = 7 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                                    char nameChar = (char) TextUtils.indexOf("", "", 0);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    method = MethodLookup.resolveMethod(methodIndex, nameLength, nameChar, 436898351, false,
                                            decodeName(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            value = (byte) (int) (source[position] * 3102604924969381171L)
                                    >> (int) (offsetKey & 0x2b0eaabdaf2d6d33L);
                        } else {
                            byte[] source = cipherBytes;
                            int indexKey = key;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKey;
                                args[0] = offset;
                                Object method = MethodLookup.getCachedMethod(-1536757839);
                                if (method == null) {
                                    int methodIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 184;
                                    float distance = PointF.length(0.0F, 0.0F);
                                    int nameLength = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 6;
                                    char nameChar = (char) TextUtils.indexOf("", "");
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    method = MethodLookup.resolveMethod(methodIndex, nameLength, nameChar, 436898351, false,
                                            decodeName(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // This branch unwraps and throws at once, where the other catch
                                // blocks leave through the labelled block and unwrap below; the
                                // outcome is the same.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            value = (byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                                    + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L);
                        }
                        count = (byte) value;
                    } else {
                        // Without a byte table, the length comes from shortTable at offset plus a
                        // key-derived index, adjusted by an offsetKey-derived amount.
                        count = (short) ((short) (int) (shortTable[offset
                                + (int) (key ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L) + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // Only a positive count produces characters; with zero or less the builder stays
                // empty and out[0] becomes an empty string.
                if (count > 0) {
                    // The read position starts near the end of the span, at offset + count - 2
                    // plus a key-derived term, because the loop below walks downward.
                    int start = offset + count - 2 + (int) (key ^ 0x2b0eaabdaf2d6d33L);
                    int adjust;
                    // When count came from the tables, the start moves up by one.
                    if (negative != 0) {
                        int counter = stateB + 53;
                        stateA = counter % 128;
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                    holder.position = start + adjust;
                    int tagKey = reflectTag;
                    Object appended;
                    // The third helper receives holder, tag, reflectTag and the builder, and
                    // returns the builder; the character left in holder.current is appended as the
                    // first output character.
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = tagKey;
                        args[1] = tag;
                        args[0] = holder;
                        Object method = MethodLookup.getCachedMethod(1851659315);
                        if (method == null) {
                            int methodIndex = 142 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                            char nameChar = (char) (28755 - TextUtils.getCapsMode("", 0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MethodLookup.resolveMethod(methodIndex, nameLength, nameChar, -802000467, false,
                                    decodeName(first, second, (byte) second),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(holder.current);
                    // Each later character is stored as a difference from the previous one, so
                    // previous must track the last character appended.
                    holder.previous = holder.current;
                    byte[] table = cipherBytes;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            decoded[index] = (byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        table = decoded;
                    }
                    // useBytes fixes the table choice for the whole loop: cipherBytes when
                    // present, shortTable otherwise.
                    int useBytes = table != null ? 1 : 0;
                    holder.index = 1;
                    // index starts at 1 because the first character is already appended, so the
                    // loop adds count - 1 more; with count 3 it runs twice.
                    while (holder.index < count) {
                        int counter = stateB + 35;
                        stateA = counter % 128;
                        if (useBytes != 0) {
                            // position-- reads the current slot and then steps down, so successive
                            // characters come from consecutive lower indices.
                            byte value = (byte) (int) (cipherBytes[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
                            // Each character equals the previous one plus ((value + shift) ^
                            // mask), narrowed to a char, so the sum wraps within 16 bits.
                            holder.current = (char) (holder.previous + ((byte) (value + shift) ^ mask));
                            int next = stateA + 71;
                            stateB = next % 128;
                        } else {
                            short value = (short) (int) (shortTable[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(holder.current);
                        holder.previous = holder.current;
                        holder.index++;
                    }
                }
                // The result goes into out[0] only on this success path; every failure leaves out
                // untouched.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is rethrown when present and the wrapper otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables pass without a throws clause on this method.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective member name from scrambledBytes.
    private static String decodeName(int lengthSeed, short start, short offset) {
        // The output has size 1 - 3 * lengthSeed bytes; both callers pass a first argument of 0,
        // giving a one-byte result for which the loop returns before reading scrambledBytes.
        int value = 110 - start * 2;
        int index = 3 - offset * 3;
        int size = 1 - lengthSeed * 3;
        byte[] source = scrambledBytes;
        byte[] result = new byte[size];
        int written;
        if (source == null) {
            written = 0;
            // With no source table, the starting value comes from index minus size instead.
            value = index + -size;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) value;
            if (++written == size) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to a
                // char with its low 8 bits and a zero high byte, so a negative byte becomes a char
                // in 128..255.
                return new String(result, 0);
            }
            index++;
            // Each later byte is the previous value minus the next scrambledBytes entry, read from
            // index + 1 onward.
            value += -source[index];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // declared RuntimeException return type lets callers write throw rethrow(e) to end a path.
        throw (T) thrown;
    }
}
