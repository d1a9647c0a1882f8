/*
 * Binds the views of the item_utility_bill layout to typed fields, so callers can reach each child
 * without their own id lookups. The two inflate methods inflate the layout and hand the result to
 * bind, which finds every child by id and only then calls the private constructor. If any child is
 * missing, bind builds an error message from a prefix produced by decryptChars plus the missing
 * view's resource name, and throws a NullPointerException. decryptChars gets its per-character
 * steps through reflective MethodLookup calls and can use decodeString for a name argument. Most
 * methods also update the class-wide static counters, so they all share that state.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflection.MethodLookup;

/**
 * Holds one inflated bill row; every view field is final and set once by the constructor, so a
 * binding always matches the tree it was built from.
 */
public final class ItemUtilityBillBinding implements ViewBinding {

    /**
     * Byte table that decodeString walks; each byte after the first is subtracted from a running
     * value to give the next output byte.
     */
    private static final byte[] encodedData;
    /**
     * Set in the static initializer; no shown method reads it.
     */
    private static final int decodeKey;
    /**
     * Written by decryptChars as (sequenceStep + constant) % 128; the value feeds later parity
     * checks.
     */
    private static int sequenceIndex;
    /**
     * Step counter paired with sequenceIndex; the subtract loop in decryptChars writes it back as
     * (sequenceIndex + 23) % 128.
     */
    private static int sequenceStep;
    /**
     * Counter shared by getRoot, getRootLayout, inflate and bind; each update stores (other
     * counter + positive constant) % 128, so it stays within 0 to 127.
     */
    private static int counterA;
    /**
     * Partner of counterA under the same update rule, so it also stays within 0 to 127.
     */
    private static int counterB;
    /**
     * Source characters for decryptChars; when not null each one is mapped through a reflective
     * call before a slice of them is used.
     */
    private static char[] encodedChars;
    static {
        encodedData = new byte[]{};
        decodeKey = 185;
        sequenceIndex = 0;
        sequenceStep = 1;
        counterA = 0;
        counterB = 1;
        encodedChars = new char[]{};
    }

    /**
     * The inflated layout's top view, kept private and exposed through getRoot and getRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView amount;

    @NonNull
    public final AppCompatTextView billNick;

    @NonNull
    public final AppCompatTextView company;

    @NonNull
    public final AppCompatTextView consumerNumber;

    @NonNull
    public final MaterialCardView dateCard;

    @NonNull
    public final AppCompatTextView details;

    @NonNull
    public final CardView28r detailsCard;

    @NonNull
    public final View guideline;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatTextView monthDay;

    @NonNull
    public final AppCompatTextView monthName;

    @NonNull
    public final FloatingActionButton selectBill;

    @NonNull
    public final MaterialCardView selector;

    @NonNull
    public final MaterialButton status;

    @NonNull
    public final AppCompatImageView type;

    @NonNull
    public final View upperLayout;

    @NonNull
    public final AppCompatTextView year;

    /**
     * Private, so instances come only from bind; rootView is the same view bind searched, cast to
     * ConstraintLayout, and each argument is a child bind has already checked for null.
     */
    private ItemUtilityBillBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView amount, @NonNull AppCompatTextView billNick,
            @NonNull AppCompatTextView company, @NonNull AppCompatTextView consumerNumber,
            @NonNull MaterialCardView dateCard, @NonNull AppCompatTextView details,
            @NonNull CardView28r detailsCard, @NonNull View guideline,
            @NonNull AppCompatImageView imageView2, @NonNull AppCompatTextView monthDay,
            @NonNull AppCompatTextView monthName, @NonNull FloatingActionButton selectBill,
            @NonNull MaterialCardView selector, @NonNull MaterialButton status,
            @NonNull AppCompatImageView type, @NonNull View upperLayout,
            @NonNull AppCompatTextView year) {
        this.rootView = rootView;
        this.amount = amount;
        this.billNick = billNick;
        this.company = company;
        this.consumerNumber = consumerNumber;
        this.dateCard = dateCard;
        this.details = details;
        this.detailsCard = detailsCard;
        this.guideline = guideline;
        this.imageView2 = imageView2;
        this.monthDay = monthDay;
        this.monthName = monthName;
        this.selectBill = selectBill;
        this.selector = selector;
        this.status = status;
        this.type = type;
        this.upperLayout = upperLayout;
        this.year = year;
    }

    /**
     * Meets the ViewBinding contract by returning the root from getRootLayout, so callers that
     * know only ViewBinding get the row's top view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int next = counterA + 117;
        counterB = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        } else {
            return getRootLayout();
        }
    }

    /**
     * Returns the stored root unchanged; the two counterA writes are its only side effects.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int base = counterB;
        int next = base + 61;
        counterA = next % 128;
        ConstraintLayout rootView = this.rootView;
        int following = base + 113;
        counterA = following % 128;
        return rootView;
    }

    /**
     * Delegates to the three-argument inflate with no parent and no attach, so the row's layout
     * params come only from the layout's root tag.
     */
    @NonNull
    public static ItemUtilityBillBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int next = counterA + 9;
        counterB = next % 128;
        ItemUtilityBillBinding result = inflate(layoutInflater, null, false);
        int following = counterA + 91;
        counterB = following % 128;
        return result;
    }

    /**
     * Inflates the row and binds it; z decides whether the new view is also added to viewGroup.
     */
    @NonNull
    public static ItemUtilityBillBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        int next = counterB + 123;
        counterA = next % 128;
        // Passing viewGroup with attachToRoot false lets the inflater build layout params for that
        // parent without adding the view; the add is done by hand below.
        View view = layoutInflater.inflate(R.layout.item_utility_bill, viewGroup, false);
        if (z) {
            int following = counterB + 45;
            counterA = following % 128;
            if (following % 2 != 0) {
                viewGroup.addView(view);
                throw null;
            }
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up every child in field order and stops at the first one not found; the lookups start
     * at view itself, so view must be the layout's ConstraintLayout root for the cast at the end
     * to hold.
     */
    @NonNull
    public static ItemUtilityBillBinding bind(@NonNull View view) {
        // Holds the id being looked up; when a view is missing it names that view.
        int id = R.id.amount;
        // findChildViewById returns null when no descendant has the id, so each lookup is followed
        // by a null check.
        AppCompatTextView amount = ViewBindings.findChildViewById(view, id);
        // Any failed null check leaves this labeled block, either by falling off the end of its
        // nested ifs or by break, and control goes to the error path with id still naming the view
        // that was not found.
        missingView: {
            if (amount != null) {
                id = R.id.bill_nick;
                AppCompatTextView billNick = ViewBindings.findChildViewById(view, id);
                if (billNick != null) {
                    int next = counterB + 109;
                    counterA = next % 128;
                    AppCompatTextView company;
                    if (next % 2 != 0) {
                        id = R.id.company;
                        company = ViewBindings.findChildViewById(view, id);
                        int quotient = 96 / 0;
                        if (company == null) {
                            break missingView;
                        }
                    } else {
                        id = R.id.company;
                        company = ViewBindings.findChildViewById(view, id);
                        if (company == null) {
                            break missingView;
                        }
                    }
                    id = R.id.consumer_number;
                    AppCompatTextView consumerNumber = ViewBindings.findChildViewById(view, id);
                    if (consumerNumber != null) {
                        id = R.id.date_card;
                        MaterialCardView dateCard = ViewBindings.findChildViewById(view, id);
                        if (dateCard != null) {
                            id = R.id.details;
                            AppCompatTextView details = ViewBindings.findChildViewById(view, id);
                            if (details != null) {
                                id = R.id.details_card;
                                CardView28r detailsCard = ViewBindings.findChildViewById(view, id);
                                if (detailsCard != null) {
                                    id = R.id.guideline;
                                    View guideline = ViewBindings.findChildViewById(view, id);
                                    if (guideline != null) {
                                        id = R.id.imageView2;
                                        AppCompatImageView imageView2 = ViewBindings.findChildViewById(view, id);
                                        if (imageView2 != null) {
                                            id = R.id.month_day;
                                            AppCompatTextView monthDay = ViewBindings.findChildViewById(view, id);
                                            if (monthDay != null) {
                                                id = R.id.month_name;
                                                AppCompatTextView monthName = ViewBindings.findChildViewById(view, id);
                                                if (monthName != null) {
                                                    int afterMonth = counterA + 77;
                                                    counterB = afterMonth % 128;
                                                    id = R.id.select_bill;
                                                    FloatingActionButton selectBill = ViewBindings.findChildViewById(view, id);
                                                    if (selectBill != null) {
                                                        int afterSelect = counterB + 107;
                                                        counterA = afterSelect % 128;
                                                        if (afterSelect % 2 != 0) {
                                                            MaterialCardView selector = ViewBindings.findChildViewById(view, R.id.selector);
                                                            ((Object) null).hashCode();
                                                            throw null;
                                                        }
                                                        id = R.id.selector;
                                                        MaterialCardView selector = ViewBindings.findChildViewById(view, id);
                                                        if (selector != null) {
                                                            id = R.id.status;
                                                            MaterialButton status = ViewBindings.findChildViewById(view, id);
                                                            if (status != null) {
                                                                id = R.id.type;
                                                                AppCompatImageView type = ViewBindings.findChildViewById(view, id);
                                                                if (type != null) {
                                                                    id = R.id.upper_layout;
                                                                    View upperLayout = ViewBindings.findChildViewById(view, id);
                                                                    if (upperLayout != null) {
                                                                        id = R.id.year;
                                                                        AppCompatTextView year = ViewBindings.findChildViewById(view, id);
                                                                        if (year != null) {
                                                                            // Reached only when all seventeen lookups succeeded;
                                                                            // view is cast to ConstraintLayout because the
                                                                            // layout's root is that type.
                                                                            return new ItemUtilityBillBinding((ConstraintLayout) view, amount, billNick, company, consumerNumber, dateCard, details, detailsCard, guideline, imageView2, monthDay, monthName, selectBill, selector, status, type, upperLayout, year);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form of the id, for example ending in
        // id/details when the details child was the one missing.
        String resourceName = view.getResources().getResourceName(id);
        int[] decodeConfig = {};
        byte[] decryptMask = {};
        Object[] resultSlot = new Object[1];
        // The one-element array is an out parameter: decryptChars stores its resulting String in
        // slot 0 and returns nothing.
        decryptChars(decodeConfig, decryptMask, false, resultSlot);
        // The message is the decoded prefix followed by the resource name, so the exception text
        // names the view that could not be bound.
        String missingId = ((String) resultSlot[0]).intern().concat(resourceName);
        throw new NullPointerException(missingId);
    }

    /**
     * Builds a String from a slice of encodedChars in up to five steps: map every source char
     * through a reflective call, copy the slice, fold it against decryptMask, rotate it,
     * optionally reverse it, and subtract a constant. The result goes in resultSlot[0], and
     * reflective failures are unwrapped and rethrown.
     */
    private static void decryptChars(int[] decodeConfig, byte[] decryptMask,
            boolean wrappedIndex, Object[] resultSlot) {
        try {
            IntHolder2 iterIntHolder = new IntHolder2();
            // decodeConfig carries four ints in a fixed order: start offset into the chars, slice
            // length, value to subtract, and rotation count.
            int offset = decodeConfig[0];
            int length = decodeConfig[1];
            int subtract = decodeConfig[2];
            int rotation = decodeConfig[3];
            // Works on a local reference so the static array is never changed; the mapped copy
            // replaces only this local.
            char[] useKeys = encodedChars;
            Throwable failure;
            decode: {
                // A null source skips the per-char mapping and the slice is then copied from the
                // array as is.
                if (useKeys != null) {
                    int next = sequenceStep + 19;
                    sequenceIndex = next % 128;
                    int keyCount;
                    char[] tempBuffer;
                    int index;
                    if (next % 2 != 0) {
                        keyCount = useKeys.length;
                        tempBuffer = new char[keyCount];
                        index = 1;
                    } else {
                        keyCount = useKeys.length;
                        tempBuffer = new char[keyCount];
                        index = 0;
                    }
                    // In the branch where index is not increased, a continue repeats the loop head
                    // with the same index; only the other branch advances it.
                    while (index < keyCount) {
                        int step = sequenceStep + 31;
                        sequenceIndex = step % 128;
                        if (step % 2 != 0) {
                            char source = useKeys[index];
                            char charValue;
                            try {
                                Object[] args = {(int) source};
                                // cachedMethod is tried first; only on a miss is loadMethod
                                // called, with arguments computed from platform calls, and the
                                // Method it returns is invoked statically with a null receiver.
                                Object method = MethodLookup.cachedMethod(848394456);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int nameOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 77;
                                    int nameLength = 6 - View.MeasureSpec.getMode(0);
                                    char nameKey = (char) (10756 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    byte seedA = (byte) 0;
                                    byte seedB = (byte) (seedA + 2);
                                    method = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, -1929568954, false,
                                            decodeString(seedA, seedB, (byte) (seedB - 2)), new Class[]{int.class});
                                }
                                // The invoked method takes one int and returns a Character, which
                                // is unboxed into the new buffer at the same index.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            tempBuffer[index] = charValue;
                            continue;
                        }
                        char source = useKeys[index];
                        char charValue;
                        try {
                            Object[] args = {(int) source};
                            Object method = MethodLookup.cachedMethod(848394456);
                            if (method == null) {
                                int nameOffset = 78 - TextUtils.getOffsetBefore("", 0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int nameLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 6;
                                char nameKey = (char) (View.resolveSizeAndState(0, 0, 0) + 10756);
                                byte seedA = (byte) 0;
                                byte seedB = (byte) (seedA + 2);
                                method = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, -1929568954, false,
                                        decodeString(seedA, seedB, (byte) (seedB - 2)), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        tempBuffer[index] = charValue;
                        index++;
                    }
                    // From here on the mapped buffer stands in for the source chars, so the slice
                    // below is taken from mapped values.
                    useKeys = tempBuffer;
                }

                // Copies length chars starting at offset; offset plus length must not exceed the
                // source length, or arraycopy throws.
                char[] varFoldConfig = new char[length];
                System.arraycopy(useKeys, offset, varFoldConfig, 0, length);
                // A null mask skips the fold and leaves the slice unchanged.
                if (decryptMask != null) {
                    char[] foldResult = new char[length];
                    iterIntHolder.value = 0;
                    char varRunKey = '\0';
                    // Each char is folded with varRunKey, the previous output char (starting at
                    // '\0'), so every output depends on the one before; a mask byte of 1 selects
                    // one two-int method and any other value selects a different one.
                    while (iterIntHolder.value < length) {
                        if (decryptMask[iterIntHolder.value] == 1) {
                            int position = iterIntHolder.value;
                            char source = varFoldConfig[iterIntHolder.value];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) varRunKey;
                                args[0] = (int) source;
                                Object method = MethodLookup.cachedMethod(-712647920);
                                if (method == null) {
                                    int nameOffset = ExpandableListView.getPackedPositionType(0L) + 484;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int nameLength = (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 5;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char nameKey = (char) (33513
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                    byte seedA = (byte) 0;
                                    byte seedB = (byte) seedA;
                                    method = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, 1810480782, false,
                                            decodeString(seedA, seedB, (byte) seedB), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            foldResult[position] = charValue;
                        } else {
                            int position = iterIntHolder.value;
                            char source = varFoldConfig[iterIntHolder.value];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) varRunKey;
                                args[0] = (int) source;
                                Object method = MethodLookup.cachedMethod(2099920266);
                                if (method == null) {
                                    method = MethodLookup.loadMethod((ViewConfiguration.getScrollDefaultDelay() >> 16) + 72,
                                            Color.green(0) + 6, (char) (TextUtils.indexOf("", '0', 0, 0) + 18002),
                                            -1018800108, false, "", new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            foldResult[position] = charValue;
                        }
                        // Carries this position's result forward as the key for the next position.
                        varRunKey = foldResult[iterIntHolder.value];
                        // The loop has no increment of its own; this reflective call, given
                        // iterIntHolder twice, is the only step in the loop that can move
                        // iterIntHolder.value on.
                        try {
                            Object[] args = {iterIntHolder, iterIntHolder};
                            Object method = MethodLookup.cachedMethod(541561906);
                            if (method == null) {
                                int nameOffset = ExpandableListView.getPackedPositionChild(0L) + 461;
                                int nameLength = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
                                char nameKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54379);
                                byte seedA = (byte) 0;
                                byte seedB = (byte) (seedA + 1);
                                method = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, -1641287252, false,
                                        decodeString(seedA, seedB, (byte) (seedB - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    // The folded chars replace the slice for the later steps.
                    varFoldConfig = foldResult;
                }

                // Rotates left by rotation places using a copy; for example, with length 5 and
                // rotation 2, remaining is 3, so "abcde" becomes "cdeab". Rotation must not exceed
                // length.
                if (rotation > 0) {
                    char[] rotateBuffer = new char[length];
                    System.arraycopy(varFoldConfig, 0, rotateBuffer, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(rotateBuffer, 0, varFoldConfig, remaining, rotation);
                    System.arraycopy(rotateBuffer, rotation, varFoldConfig, 0, remaining);
                }

                // Writes the chars in reverse order into a new buffer, so "abc" becomes "cba".
                if (wrappedIndex) {
                    char[] reverseBuffer = new char[length];
                    iterIntHolder.value = 0;
                    int next = sequenceStep + 53;
                    sequenceIndex = next % 128;
                    while (iterIntHolder.value < length) {
                        int step = sequenceStep + 51;
                        sequenceIndex = step % 128;
                        reverseBuffer[iterIntHolder.value] = varFoldConfig[length - iterIntHolder.value - 1];
                        iterIntHolder.value++;
                    }
                    varFoldConfig = reverseBuffer;
                }

                // Lowers each char by decodeConfig[2], the same value as subtract; for example 'd'
                // (100) minus 3 gives 'a' (97). The cast back to char wraps values below zero.
                if (subtract > 0) {
                    int next = sequenceStep + 5;
                    sequenceIndex = next % 128;
                    if (next % 2 != 0) {
                        iterIntHolder.value = 1;
                    } else {
                        iterIntHolder.value = 0;
                    }
                    while (iterIntHolder.value < length) {
                        int step = sequenceIndex + 23;
                        sequenceStep = step % 128;
                        varFoldConfig[iterIntHolder.value] = (char) (varFoldConfig[iterIntHolder.value] - decodeConfig[2]);
                        iterIntHolder.value++;
                    }
                }

                // Builds the result from the final buffer and stores it in the caller's slot.
                resultSlot[0] = new String(varFoldConfig);
                return;
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
            // rethrown when present so that callers see the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a byte string from encodedData: outputLength is 1 - 4 * lengthSeed, the start index
     * into the table is 4 - 4 * indexSeed, and the first byte is valueSeed * 2 + 102. Each later
     * byte is the previous value minus the next table byte, taken in order from the start index.
     */
    private static String decodeString(byte indexSeed, int valueSeed, short lengthSeed) {
        int value = 4 - indexSeed * 4;
        int outputLength = 1 - lengthSeed * 4;
        byte[] inputData = encodedData;
        int initialValue = valueSeed * 2 + 102;
        byte[] decodedBytes = new byte[outputLength];
        done: {
            int inputIndex;
            int step;
            int outputIndex;
            // With no table there is no first step to read; the loop then uses outputLength as the
            // step for the second byte.
            if (inputData == null) {
                inputIndex = value;
                step = outputLength;
                outputIndex = 0;
            } else {
                int writeIndex = 0;
                inputIndex = value;
                value = initialValue;
                outputIndex = writeIndex + 1;
                decodedBytes[writeIndex] = (byte) value;
                // An output length of 1 ends here, after writing only the initial byte and reading
                // nothing from the table.
                if (outputIndex == outputLength) {
                    break done;
                }
                step = inputData[inputIndex];
            }
            while (true) {
                // Each new value is the last one minus the current table byte; the byte cast keeps
                // only the low eight bits.
                value += -step;
                inputIndex++;
                int writeIndex = outputIndex;
                outputIndex = writeIndex + 1;
                decodedBytes[writeIndex] = (byte) value;
                if (outputIndex == outputLength) {
                    break;
                }
                step = inputData[inputIndex];
            }
        }
        // The deprecated String(byte[], int hibyte) constructor puts each byte in the low half of
        // a char with a high byte of 0, so no charset is involved.
        return new String(decodedBytes, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is unchecked and does nothing at run time, so the
        // original throwable is thrown as it is; the RuntimeException return type lets callers
        // write throw rethrow(e) and satisfy the compiler.
        throw (T) thrown;
    }
}
