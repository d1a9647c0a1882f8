/*
 * Wraps the inflated download_receipt_bmv layout in one object that holds a final reference to
 * each named child view, plus a nested binding for the included contact layout. Both inflate
 * overloads go through bind, which looks up every child by id in a fixed order and builds the
 * instance only once all are found. The first missing view stops the search and raises a
 * NullPointerException whose message is a decoded prefix followed by that view's resource name.
 * decodeString builds that prefix by rewriting a char array through methods looked up by
 * reflection and cached by MethodLookup. getRoot, inflate and bind all read and update the same
 * static counters.
 */
package com.veldarex.bmvbase.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.bmvbase.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.CharPermuter;

public final class DownloadReceiptBmvBinding implements ViewBinding {
    private static final byte[] encodedBytes = {};
    private static final int seedKey;
    /**
     * The four counters are static and shared by getRoot, both inflate overloads, bind and
     * decodeString; each update has the form (x + constant) % 128, so a counter that starts
     * non-negative stays in 0..127.
     */
    private static int sequenceA;
    private static int sequenceB;
    private static int counterA;
    private static int counterB;
    /**
     * XORed with a fixed constant to form the key for CharPermuter.decode, and passed unchanged as
     * the third argument of each per-char reflective call in decodeString.
     */
    private static long decryptKey;

    /**
     * bind casts the view it is given to ScrollView, so the layout root must be a ScrollView or
     * bind fails with ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ConstraintLayout detailsCard;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final LinearLayoutCompat layoutCustom;

    @NonNull
    public final View lineBank;

    @NonNull
    public final View lineFrom;

    @NonNull
    public final View lineTo;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvCNIC;

    @NonNull
    public final AppCompatTextView tvCnicValue;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvMobileNumber;

    @NonNull
    public final AppCompatTextView tvMobileNumberValue;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvNameValue;

    @NonNull
    public final AppCompatTextView tvReferenceNum;

    @NonNull
    public final AppCompatTextView tvReferenceNumValue;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvVerificationDetails;

    /**
     * Child binding created by ComponentUblContactBinding.bind over the included view, not a raw
     * view, so its own children are reached through it.
     */
    @NonNull
    public final ComponentUblContactBinding ublContactLayout;

    static {
        seedKey = 173;
        sequenceA = 0;
        sequenceB = 1;
        counterA = 0;
        counterB = 1;
        decryptKey = -1117398017051317407L;
    }

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after every
     * lookup has returned non-null.
     */
    private DownloadReceiptBmvBinding(
        @NonNull ScrollView rootView,
        @NonNull ConstraintLayout clTop,
        @NonNull ConstraintLayout detailsCard,
        @NonNull Guideline glEnd,
        @NonNull Guideline glStart,
        @NonNull LinearLayoutCompat layoutCustom,
        @NonNull View lineBank,
        @NonNull View lineFrom,
        @NonNull View lineTo,
        @NonNull ConstraintLayout rootLayout,
        @NonNull AppCompatTextView tvCNIC,
        @NonNull AppCompatTextView tvCnicValue,
        @NonNull AppCompatTextView tvDate,
        @NonNull AppCompatTextView tvMobileNumber,
        @NonNull AppCompatTextView tvMobileNumberValue,
        @NonNull AppCompatTextView tvName,
        @NonNull AppCompatTextView tvNameValue,
        @NonNull AppCompatTextView tvReferenceNum,
        @NonNull AppCompatTextView tvReferenceNumValue,
        @NonNull AppCompatTextView tvTime,
        @NonNull AppCompatTextView tvVerificationDetails,
        @NonNull ComponentUblContactBinding ublContactLayout) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.detailsCard = detailsCard;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.layoutCustom = layoutCustom;
        this.lineBank = lineBank;
        this.lineFrom = lineFrom;
        this.lineTo = lineTo;
        this.rootLayout = rootLayout;
        this.tvCNIC = tvCNIC;
        this.tvCnicValue = tvCnicValue;
        this.tvDate = tvDate;
        this.tvMobileNumber = tvMobileNumber;
        this.tvMobileNumberValue = tvMobileNumberValue;
        this.tvName = tvName;
        this.tvNameValue = tvNameValue;
        this.tvReferenceNum = tvReferenceNum;
        this.tvReferenceNumValue = tvReferenceNumValue;
        this.tvTime = tvTime;
        this.tvVerificationDetails = tvVerificationDetails;
        this.ublContactLayout = ublContactLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Advances counterB from counterA before handing back the stored root.
        int next = counterA + 57;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    @NonNull
    public static DownloadReceiptBmvBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the new view hierarchy is
        // returned detached.
        int next = counterA + 73;
        counterB = next % 128;
        DownloadReceiptBmvBinding binding = inflate(inflater, null, false);
        int after = counterB + 119;
        counterA = after % 128;
        return binding;
    }

    @NonNull
    public static DownloadReceiptBmvBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false; the parent, if given, only supplies layout params
        // here, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.download_receipt_bmv, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            int next = counterA + 43;
            counterB = next % 128;
            if (next % 2 == 0) {
                parent.addView(root);
                throw null;
            }
            parent.addView(root);
        }
        // Binding happens after any attach, so a layout missing a child is still added to the
        // parent before bind throws.
        DownloadReceiptBmvBinding binding = bind(root);
        int after = counterA + 39;
        counterB = after % 128;
        return binding;
    }

    @NonNull
    public static DownloadReceiptBmvBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it still holds the id of the view
        // that was not found.
        int id = R.id.clTop;
        // Every failed lookup breaks out of this labeled block to the error path below; only a
        // full run reaches the return.
        missingView: {
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingView;
            }
            id = R.id.details_card;
            ConstraintLayout detailsCard = ViewBindings.findChildViewById(rootView, id);
            if (detailsCard == null) {
                break missingView;
            }
            int glEndStep = counterA + 39;
            counterB = glEndStep % 128;
            id = R.id.glEnd;
            Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
            if (glEndStep % 2 == 0) {
                int unused = 68 / 0;
            }
            if (glEnd == null) {
                break missingView;
            }
            id = R.id.glStart;
            Guideline glStart = ViewBindings.findChildViewById(rootView, id);
            if (glStart == null) {
                break missingView;
            }
            id = R.id.layout_custom;
            LinearLayoutCompat layoutCustom = ViewBindings.findChildViewById(rootView, id);
            if (layoutCustom == null) {
                break missingView;
            }
            int lineBankStep = counterB + 71;
            counterA = lineBankStep % 128;
            id = R.id.lineBank;
            View lineBank = ViewBindings.findChildViewById(rootView, id);
            if (lineBankStep % 2 != 0) {
                int unused = 4 / 0;
            }
            if (lineBank == null) {
                break missingView;
            }
            id = R.id.lineFrom;
            View lineFrom = ViewBindings.findChildViewById(rootView, id);
            if (lineFrom == null) {
                break missingView;
            }
            id = R.id.lineTo;
            View lineTo = ViewBindings.findChildViewById(rootView, id);
            if (lineTo == null) {
                break missingView;
            }
            int rootLayoutStep = counterA + 111;
            counterB = rootLayoutStep % 128;
            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingView;
            }
            int cnicStep = counterA + 1;
            counterB = cnicStep % 128;
            id = R.id.tvCNIC;
            AppCompatTextView tvCNIC = ViewBindings.findChildViewById(rootView, id);
            if (tvCNIC == null) {
                break missingView;
            }
            id = R.id.tvCnicValue;
            AppCompatTextView tvCnicValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCnicValue == null) {
                break missingView;
            }
            id = R.id.tvDate;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingView;
            }
            id = R.id.tvMobileNumber;
            AppCompatTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileNumber == null) {
                break missingView;
            }
            int mobileValueStep = counterA + 27;
            counterB = mobileValueStep % 128;
            id = R.id.tvMobileNumberValue;
            AppCompatTextView tvMobileNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileNumberValue == null) {
                break missingView;
            }
            int nameStep = counterB + 75;
            counterA = nameStep % 128;
            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingView;
            }
            id = R.id.tvNameValue;
            AppCompatTextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNameValue == null) {
                break missingView;
            }
            id = R.id.tvReferenceNum;
            AppCompatTextView tvReferenceNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReferenceNum == null) {
                break missingView;
            }
            id = R.id.tvReferenceNumValue;
            AppCompatTextView tvReferenceNumValue = ViewBindings.findChildViewById(rootView, id);
            if (tvReferenceNumValue == null) {
                break missingView;
            }
            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingView;
            }
            id = R.id.tvVerificationDetails;
            AppCompatTextView tvVerificationDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvVerificationDetails == null) {
                break missingView;
            }
            id = R.id.ubl_contact_layout;
            // The included layout is found as a plain View and then handed to the child binding,
            // which does its own lookups and may throw in turn.
            View ublContactLayout = ViewBindings.findChildViewById(rootView, id);
            if (ublContactLayout == null) {
                break missingView;
            }
            ComponentUblContactBinding binding_ublContactLayout = ComponentUblContactBinding.bind(ublContactLayout);

            // Arguments follow the constructor's parameter order exactly; swapping two views of
            // the same type would compile but bind the wrong widgets.
            return new DownloadReceiptBmvBinding((ScrollView) rootView, clTop, detailsCard, glEnd, glStart,
                    layoutCustom, lineBank, lineFrom, lineTo, rootLayout, tvCNIC, tvCnicValue, tvDate,
                    tvMobileNumber, tvMobileNumberValue, tvName, tvNameValue, tvReferenceNum,
                    tvReferenceNumValue, tvTime, tvVerificationDetails, binding_ublContactLayout);
        }
        // Reports the resource name of the first view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        // A packed position of 0 has the group type, 0, so variant is 1.
        int variant = ExpandableListView.getPackedPositionType(0L) + 1;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(variant, encoded, decoded);
        // The decoded prefix is interned and the resource name appended to it to form the
        // exception message.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the given chars into out[0], transforming each char through reflectively resolved methods.
    private static void decodeString(int variant, char[] input, Object[] out) {
        try {
            CharPermuter permuter = new CharPermuter();
            // The char array is first unpacked by CharPermuter using a key derived from decryptKey
            // and the variant; the later passes work on this unpacked array.
            char[] chars = CharPermuter.decode(DownloadReceiptBmvBinding.decryptKey ^ 0xda446ec43d8e9a58L,
                    input, variant);
            // The first four chars serve as a repeating mask and are not part of the result; the
            // loop starts at index 4 and the final string drops them.
            permuter.index = 4;
            while (permuter.index < chars.length) {
                int loopStep = sequenceB + 3;
                sequenceA = loopStep % 128;
                // offset is the char's position within the output, e.g. index 6 gives offset 2.
                permuter.offset = permuter.index - 4;
                int position = permuter.index;
                // Each char is XORed with the mask char at index % 4; for index 6 that is
                // chars[2].
                long value = chars[permuter.index] ^ chars[permuter.index % 4];
                long offset = permuter.offset;
                long key = DownloadReceiptBmvBinding.decryptKey;
                Throwable failure;
                failed: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = value;
                        // The resolved Method is cached under a fixed id, so resolve runs only on
                        // a cache miss; the arguments passed to resolve come from platform calls.
                        Object method = MethodLookup.getCached(-212998403);
                        if (method == null) {
                            int first = 106 - View.combineMeasuredStates(0, 0);
                            int second = 6 - (android.os.Process.myTid() >> 22);
                            char symbol = (char) (53784 - TextUtils.indexOf("", '0'));
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            method = MethodLookup.resolve(first, second, symbol, 1294041955, false,
                                    decodeName(start, count, (byte) count),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // Invoked with a null receiver, so the method is static; it takes (value,
                        // offset, key) as longs and its result is unboxed as a Character.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The char is overwritten in place, so later iterations read the rewritten
                    // value only through the mask positions 0..3, which are never changed.
                    chars[position] = decodedChar;
                    try {
                        // Nothing in this loop increments permuter.index, so progress and loop
                        // exit depend on this invoked method changing it or throwing.
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.getCached(1863778244);
                        if (method == null) {
                            int first = 60 - (ViewConfiguration.getTapTimeout() >> 16);
                            int second = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // The comparison turns the thread time into its sign, -1, 0 or 1,
                            // before subtracting it from the base char value.
                            method = MethodLookup.resolve(first, second,
                                    (char) (43250
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    -780494246, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int endStep = sequenceA + 45;
                    sequenceB = endStep % 128;
                    continue;
                }
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // the cause is rethrown when present and the caller sees the target's own
                // exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Assumes at least four chars; a shorter array gives a negative count and String
            // throws IndexOutOfBoundsException.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            // Lets checked throwables from the reflective calls leave this method without a throws
            // clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from encodedBytes as running sums starting at the given seed.
    private static String decodeName(short offsetSeed, short valueSeed, short lengthSeed) {
        // Output length is 3 * lengthSeed + 1, e.g. lengthSeed 2 gives 7 bytes.
        int length = lengthSeed * 3 + 1;
        // The first byte is 2 * valueSeed + 67, e.g. valueSeed 1 gives 69; each later byte adds
        // one source delta to the previous byte.
        int value = valueSeed * 2 + 67;
        byte[] source = encodedBytes;
        // index is incremented before each read, so with offsetSeed 0 the first delta comes from
        // source[4], then source[5], and so on.
        int index = 3 - offsetSeed * 2;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
            position = 0;
            value = index + length;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            index++;
            // The check runs after a byte is written and before the next delta is read, so a
            // length of 1 returns without touching source.
            if (next == length) {
                // The String(byte[], int) constructor uses the int as the high byte of each char;
                // with 0 every byte maps to a char in 0..255.
                return new String(result, 0);
            }
            byte delta = source[index];
            position = next;
            value += delta;
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any throwable passes the
     * checked-exception rules; it never returns, and its return type lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
