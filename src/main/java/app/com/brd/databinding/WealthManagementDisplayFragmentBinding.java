/*
 * Holds direct references to the views of one inflated layout whose root is a ScrollView, so
 * callers reach its cards, groups, images and text views without repeated lookups. The
 * three-argument inflate inflates the layout unattached, optionally adds the root to the parent,
 * then hands the root to bind. bind looks up each child by resource id in a fixed order and builds
 * the binding only if every lookup succeeds; otherwise it builds a message from decryptString
 * output plus the failing resource name and throws NullPointerException. decryptString and
 * buildKeyString use static arrays and the stateA/stateB fields, while getRoot, inflate and bind
 * all update the shared counterA/counterB fields.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Implements ViewBinding so that getRoot hands back the ScrollView the layout inflates to; every
 * view field is final and set once by the private constructor, which only bind calls.
 */
public final class WealthManagementDisplayFragmentBinding implements ViewBinding {
    /**
     * Same object as clRoot, because bind passes the cast root view for both arguments.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Not looked up by id: bind takes it from the root view itself, so it is the root and not a
     * child.
     */
    @NonNull
    public final ScrollView clRoot;

    @NonNull
    public final MaterialCardView cvAmount;

    @NonNull
    public final ImageView cvAmountCardShadow;

    @NonNull
    public final MaterialCardView cvInvest;

    @NonNull
    public final ImageView cvInvestShadow;

    @NonNull
    public final CardView28r cvPending;

    @NonNull
    public final MaterialCardView cvRecommendation;

    @NonNull
    public final ImageView cvRecommendationShadow;

    @NonNull
    public final ImageView cvStatementShadow;

    @NonNull
    public final MaterialCardView cvStatements;

    @NonNull
    public final Group groupActive;

    @NonNull
    public final Group groupPending;

    @NonNull
    public final ImageView ivIconPayment;

    @NonNull
    public final ImageView ivInProgress;

    @NonNull
    public final ImageView ivInvest;

    @NonNull
    public final ImageView ivPending;

    @NonNull
    public final ImageView ivRecommendation;

    @NonNull
    public final ImageView ivStatements;

    @NonNull
    public final TextView tvAllAccounts;

    @NonNull
    public final TextView tvCB;

    @NonNull
    public final TextView tvInProgress;

    @NonNull
    public final TextView tvTotalBalance;

    private WealthManagementDisplayFragmentBinding(@NonNull ScrollView rootView,
            @NonNull ScrollView clRoot, @NonNull MaterialCardView cvAmount,
            @NonNull ImageView cvAmountCardShadow, @NonNull MaterialCardView cvInvest,
            @NonNull ImageView cvInvestShadow, @NonNull CardView28r cvPending,
            @NonNull MaterialCardView cvRecommendation, @NonNull ImageView cvRecommendationShadow,
            @NonNull ImageView cvStatementShadow, @NonNull MaterialCardView cvStatements,
            @NonNull Group groupActive, @NonNull Group groupPending, @NonNull ImageView ivIconPayment,
            @NonNull ImageView ivInProgress, @NonNull ImageView ivInvest, @NonNull ImageView ivPending,
            @NonNull ImageView ivRecommendation, @NonNull ImageView ivStatements,
            @NonNull TextView tvAllAccounts, @NonNull TextView tvCB, @NonNull TextView tvInProgress,
            @NonNull TextView tvTotalBalance) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.cvAmount = cvAmount;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.cvInvest = cvInvest;
        this.cvInvestShadow = cvInvestShadow;
        this.cvPending = cvPending;
        this.cvRecommendation = cvRecommendation;
        this.cvRecommendationShadow = cvRecommendationShadow;
        this.cvStatementShadow = cvStatementShadow;
        this.cvStatements = cvStatements;
        this.groupActive = groupActive;
        this.groupPending = groupPending;
        this.ivIconPayment = ivIconPayment;
        this.ivInProgress = ivInProgress;
        this.ivInvest = ivInvest;
        this.ivPending = ivPending;
        this.ivRecommendation = ivRecommendation;
        this.ivStatements = ivStatements;
        this.tvAllAccounts = tvAllAccounts;
        this.tvCB = tvCB;
        this.tvInProgress = tvInProgress;
        this.tvTotalBalance = tvTotalBalance;
    }

    @Override
    @NonNull
    public final ScrollView getRoot() {
        counterA = (counterB + 13) % 128;
        if (counterA % 2 != 0) {
            int trap = 81 / 0;
        }
        // Returns the root given to the constructor, which is the ScrollView that bind received.
        return rootView;
    }

    @NonNull
    public static WealthManagementDisplayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The attach flag below comes from the parity of counterB; with the starting counterA of
        // 0, counterB becomes 105, which is odd, so the flag is false.
        counterB = (counterA + 105) % 128;
        // Delegates with a null parent, so the three-argument overload is the single place where
        // inflation happens.
        return inflate(inflater, null, counterB % 2 == 0);
    }

    @NonNull
    public static WealthManagementDisplayFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the layout's own root rather than the
        // parent; attaching, when wanted, is done by hand just below.
        View root = inflater.inflate(R.layout.wealth_management_display_fragment, parent, false);
        if (attachToParent) {
            counterA = (counterB + 27) % 128;
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
            if (counterA % 2 != 0) {
                throw null;
            }
        }
        // bind is the step that validates the layout; a missing child makes it throw before any
        // binding is returned.
        WealthManagementDisplayFragmentBinding binding = bind(root);
        counterB = (counterA + 17) % 128;
        if (counterB % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Precondition: rootView must be a ScrollView, because it is cast without a check and a
     * different type throws ClassCastException.
     */
    @NonNull
    public static WealthManagementDisplayFragmentBinding bind(@NonNull View rootView) {
        // The counters only drive branches that end in a thrown exception.
        counterA = (counterB + 45) % 128;
        // Holds the id of the most recent lookup, so after a break out of the block below it still
        // names the view that was not found.
        int id;
        ScrollView clRoot = (ScrollView) rootView;

        // Each null lookup breaks out of this block to the error path after it; only running
        // through every check reaches the return inside.
        missingId: {
            id = R.id.cvAmount;
            // ViewBindings.findChildViewById searches the children of the root for this id and
            // returns null when none carries it.
            MaterialCardView cvAmount = ViewBindings.findChildViewById(rootView, id);
            if (cvAmount == null) {
                break missingId;
            }

            counterA = (counterB + 79) % 128;
            id = R.id.cvAmountCardShadow;
            ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
            if (counterA % 2 != 0) {
                int trap = 36 / 0;
            }
            if (cvAmountCardShadow == null) {
                break missingId;
            }

            id = R.id.cvInvest;
            MaterialCardView cvInvest = ViewBindings.findChildViewById(rootView, id);
            if (cvInvest == null) {
                break missingId;
            }

            id = R.id.cvInvestShadow;
            ImageView cvInvestShadow = ViewBindings.findChildViewById(rootView, id);
            if (cvInvestShadow == null) {
                break missingId;
            }

            id = R.id.cvPending;
            CardView28r cvPending = ViewBindings.findChildViewById(rootView, id);
            if (cvPending == null) {
                break missingId;
            }

            id = R.id.cvRecommendation;
            MaterialCardView cvRecommendation = ViewBindings.findChildViewById(rootView, id);
            if (cvRecommendation == null) {
                break missingId;
            }

            id = R.id.cvRecommendationShadow;
            ImageView cvRecommendationShadow = ViewBindings.findChildViewById(rootView, id);
            if (cvRecommendationShadow == null) {
                break missingId;
            }

            counterA = (counterB + 53) % 128;
            id = R.id.cvStatementShadow;
            ImageView cvStatementShadow = ViewBindings.findChildViewById(rootView, id);
            if (counterA % 2 != 0) {
                int trap = 76 / 0;
            }
            if (cvStatementShadow == null) {
                break missingId;
            }

            id = R.id.cvStatements;
            MaterialCardView cvStatements = ViewBindings.findChildViewById(rootView, id);
            if (cvStatements == null) {
                break missingId;
            }

            id = R.id.groupActive;
            Group groupActive = ViewBindings.findChildViewById(rootView, id);
            if (groupActive == null) {
                break missingId;
            }

            counterA = (counterB + 45) % 128;
            id = R.id.groupPending;
            Group groupPending = ViewBindings.findChildViewById(rootView, id);
            if (counterA % 2 != 0) {
                throw null;
            }
            if (groupPending == null) {
                break missingId;
            }

            id = R.id.ivIconPayment;
            ImageView ivIconPayment = ViewBindings.findChildViewById(rootView, id);
            if (ivIconPayment == null) {
                break missingId;
            }

            id = R.id.ivInProgress;
            ImageView ivInProgress = ViewBindings.findChildViewById(rootView, id);
            if (ivInProgress == null) {
                break missingId;
            }

            id = R.id.ivInvest;
            ImageView ivInvest = ViewBindings.findChildViewById(rootView, id);
            if (ivInvest == null) {
                break missingId;
            }

            id = R.id.ivPending;
            ImageView ivPending = ViewBindings.findChildViewById(rootView, id);
            if (ivPending == null) {
                break missingId;
            }

            id = R.id.ivRecommendation;
            ImageView ivRecommendation = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendation == null) {
                break missingId;
            }

            id = R.id.ivStatements;
            ImageView ivStatements = ViewBindings.findChildViewById(rootView, id);
            if (ivStatements == null) {
                break missingId;
            }

            counterB = (counterA + 21) % 128;
            id = R.id.tvAllAccounts;
            TextView tvAllAccounts = ViewBindings.findChildViewById(rootView, id);
            if (tvAllAccounts == null) {
                break missingId;
            }

            counterB = (counterA + 19) % 128;
            id = R.id.tvCB;
            TextView tvCB = ViewBindings.findChildViewById(rootView, id);
            if (tvCB == null) {
                break missingId;
            }

            id = R.id.tvInProgress;
            TextView tvInProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvInProgress == null) {
                break missingId;
            }

            id = R.id.tvTotalBalance;
            TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalBalance == null) {
                break missingId;
            }

            // rootView is cast again and also passed as clRoot, so both the private root and the
            // public clRoot refer to one ScrollView.
            return new WealthManagementDisplayFragmentBinding((ScrollView) rootView, clRoot, cvAmount,
                cvAmountCardShadow, cvInvest, cvInvestShadow, cvPending, cvRecommendation,
                cvRecommendationShadow, cvStatementShadow, cvStatements, groupActive, groupPending,
                ivIconPayment, ivInProgress, ivInvest, ivPending, ivRecommendation, ivStatements,
                tvAllAccounts, tvCB, tvInProgress, tvTotalBalance);
        }
        // getResourceName turns the failing id into its full resource name, which forms the tail
        // of the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        char[] encodedMessage = {};
        int messageLength = 31 - Color.green(0);
        byte messageShift = (byte) ((android.os.Process.myTid() >> 22) + 52);
        Object[] decoded = new Object[1];
        // decryptString returns its String through decoded[0], since the method itself is void.
        decryptString(encodedMessage, messageLength, messageShift, decoded);
        // intern yields the canonical instance of the decoded prefix; concat appends the resource
        // name so the message ends with the missing view.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        // Surfaces the missing view to whoever called bind or inflate; no binding object exists in
        // this case.
        throw new NullPointerException(message);
    }

    /**
     * Read by buildKeyString only when a call asks for more than one output byte.
     */
    private static final byte[] encodedTable = {};

    /**
     * stateA and stateB are read and written only by decryptString; counterA and counterB only by
     * getRoot, inflate and bind.
     */
    private static int stateA = 0, stateB = 1, counterA = 0, counterB = 1;

    /**
     * When non-null, each char is mapped through a looked-up static method and the mapped array
     * becomes the table that decryptString indexes.
     */
    private static char[] encodedChars = {};

    /**
     * Mapped once per decryptString call through the same method as the table chars; the result is
     * the row width for every table index.
     */
    private static char singleChar = '\u0cf3';

    private static final int keyBase = 98;

    // Decodes pairs of chars against a table of width resolved through reflectively looked-up methods.
    private static void decryptString(char[] encoded, int length, byte shift, Object[] output) {
        // Any Throwable from this body, including causes unwrapped from reflective calls, ends up
        // in the catch at the bottom and leaves through rethrow.
        try {
            // One ParsedFields object carries the loop index and the current pair of chars, and it
            // is passed to each reflective helper in several argument slots.
            ParsedFields parsedItem = new ParsedFields();

            char[] encryptedData = encodedChars;
            // If the table source is null the mapping is skipped and encryptedData stays null.
            if (encryptedData != null) {
                stateA = (stateB + 111) % 128;
                int l = encryptedData.length;
                char[] expandedChars = new char[l];
                int index = 0;
                while (index < l) {
                    char expanded;
                    try {
                        Object[] args = {(int) encryptedData[index]};
                        // The cached method is tried first; lookupMethod runs only when
                        // findCachedMethod returns null for this key.
                        Object method = MethodLookup.findCachedMethod(1367257159);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = MethodLookup.lookupMethod(
                                    319 - ExpandableListView.getPackedPositionChild(0L),
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 6,
                                    (char) (3213 - Color.argb(0, 0, 0, 0)), -283978279, false,
                                    buildKeyString((byte) 1, (byte) 0, (short) 0),
                                    new Class[]{int.class});
                        }
                        // invoke gets a null receiver, so the method found must be static; its
                        // boxed Character result is unboxed to the mapped char.
                        expanded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // getCause surfaces the called method's own exception, while other
                        // throwables pass on unchanged.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    expandedChars[index] = expanded;
                    index++;
                    stateB = (stateA + 101) % 128;
                }
                // From here on encryptedData is the mapped copy, and the static encodedChars array
                // is left as it was.
                encryptedData = expandedChars;
            }

            // singleChar goes through the same mapping, keyed by the same cache id, to give the
            // row width _decryptedChar.
            char _encryptedChar = singleChar;
            char _decryptedChar;
            try {
                Object[] args = {(int) _encryptedChar};
                Object method = MethodLookup.findCachedMethod(1367257159);
                if (method == null) {
                    method = MethodLookup.lookupMethod(TextUtils.lastIndexOf("", '0') + 321,
                            6 - (ViewConfiguration.getTouchSlop() >> 8),
                            (char) (Drawable.resolveOpacity(0, 0) + 3213), -283978279, false,
                            buildKeyString((byte) 1, (byte) 0, (short) 0),
                            new Class[]{int.class});
                }
                _decryptedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }

            // Every index of messageChars is filled below: pairs cover 0 to pairedLength - 1, and
            // an odd length adds the last slot.
            char[] messageChars = new char[length];
            int pairedLength;

            // Odd length: the last char is decoded on its own
            if (length % 2 != 0) {
                stateA = (stateB + 77) % 128;
                if (stateA % 2 != 0) {
                    pairedLength = length + 6;
                    messageChars[pairedLength] = (char) (encoded[pairedLength] * shift);
                } else {
                    // The last slot, length - 1, is decoded alone by subtracting shift, and the
                    // pairs stop before it; for example, length 5 gives pairedLength 4, so pairs
                    // cover 0 to 3 and slot 4 is handled here.
                    pairedLength = length - 1;
                    messageChars[pairedLength] = (char) (encoded[pairedLength] - shift);
                }
            } else {
                // With an even length every slot belongs to a pair.
                pairedLength = length;
            }

            // Decrypt message two-by-two
            if (pairedLength > 1) {
                stateB = (stateA + 123) % 128;
                parsedItem.index = 0;
                // Steps by two; pairedLength is even here, so index + 1 always stays inside the
                // array.
                while (parsedItem.index < pairedLength) {
                    parsedItem.charOne = encoded[parsedItem.index];
                    parsedItem.charTwo = encoded[parsedItem.index + 1];

                    // Equal chars in a pair skip the table and are each lowered by shift; for
                    // example, with shift 3 and both chars 100, both outputs are 97.
                    if (parsedItem.charOne == parsedItem.charTwo) {
                        messageChars[parsedItem.index] = (char) (parsedItem.charOne - shift);
                        messageChars[parsedItem.index + 1] = (char) (parsedItem.charTwo - shift);
                    } else {
                        int position;
                        try {
                            Object[] args = {parsedItem, parsedItem, (int) _decryptedChar, parsedItem,
                                    parsedItem, (int) _decryptedChar, parsedItem, parsedItem,
                                    (int) _decryptedChar, parsedItem, parsedItem, (int) _decryptedChar,
                                    parsedItem};
                            // The helper's Integer result is compared with colOne to choose among
                            // the three table cases below.
                            Object method = MethodLookup.findCachedMethod(-171403031);
                            if (method == null) {
                                method = MethodLookup.lookupMethod(Drawable.resolveOpacity(0, 0) + 112,
                                        KeyEvent.keyCodeFromString("") + 6,
                                        (char) (MotionEvent.axisFromString("") + 1), 1269103991, false,
                                        buildKeyString((byte) 3, (byte) 0, (short) 0),
                                        new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class,
                                                int.class, Object.class, Object.class, int.class,
                                                Object.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }

                        // When the helper result equals colOne, a second helper gives the table
                        // index for the first char, and the second char uses rowTwo and colOne.
                        if (position == parsedItem.colOne) {
                            stateA = (stateB + 117) % 128;
                            int limit;
                            try {
                                Object[] args = {parsedItem, parsedItem, (int) _decryptedChar,
                                        (int) _decryptedChar, parsedItem, parsedItem,
                                        (int) _decryptedChar, (int) _decryptedChar, parsedItem,
                                        (int) _decryptedChar, parsedItem};
                                Object method = MethodLookup.findCachedMethod(-269196218);
                                if (method == null) {
                                    method = MethodLookup.lookupMethod(KeyEvent.keyCodeFromString("") + 302,
                                            6 - Drawable.resolveOpacity(0, 0),
                                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17106),
                                            1368916440, false,
                                            buildKeyString((byte) 0, (byte) 0, (short) 0),
                                            new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class,
                                                    Object.class, int.class, Object.class});
                                }
                                limit = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }

                            // Table entries are laid out as rows of width _decryptedChar; for
                            // example, width 5, rowTwo 2 and colOne 3 give index 2 * 5 + 3 = 13.
                            int secondIndex = ((parsedItem.rowTwo * _decryptedChar) + parsedItem.colOne);
                            messageChars[parsedItem.index] =
                                    encryptedData[limit];
                            messageChars[parsedItem.index + 1] =
                                    encryptedData[secondIndex];
                        } else if (parsedItem.rowOne == parsedItem.rowTwo) {
                            // Same row: both columns move one step left with wrap-around; adding
                            // width - 1 before the modulo keeps the value non-negative, so with
                            // width 5 column 0 becomes 4 and column 3 becomes 2.
                            parsedItem.second =
                                    ((parsedItem.second + _decryptedChar - 1) % _decryptedChar);
                            parsedItem.colOne =
                                    ((parsedItem.colOne + _decryptedChar - 1) % _decryptedChar);

                            // The shifted columns are then turned into flat indexes inside the
                            // shared row, using the same row * width + column form.
                            int second = ((parsedItem.rowOne * _decryptedChar) + parsedItem.second);
                            int colOne = ((parsedItem.rowTwo * _decryptedChar) + parsedItem.colOne);
                            messageChars[parsedItem.index] =
                                    encryptedData[second];
                            messageChars[parsedItem.index + 1] =
                                    encryptedData[colOne];
                        } else {
                            // Otherwise the first output reads row rowOne at column colOne and the
                            // second reads row rowTwo at column second; for example, width 5,
                            // rowOne 1 and colOne 4 give index 9.
                            int rowOneIndex = ((parsedItem.rowOne * _decryptedChar) + parsedItem.colOne);
                            int rowSecondCharIndex = ((parsedItem.rowTwo * _decryptedChar) + parsedItem.second);
                            messageChars[parsedItem.index] =
                                    encryptedData[rowOneIndex];
                            messageChars[parsedItem.index + 1] =
                                    encryptedData[rowSecondCharIndex];
                        }
                    }
                    // Moves to the next pair; parsedItem.index is the single loop counter shared
                    // with the helpers.
                    parsedItem.index += 2;
                }
            }

            int i;
            for (i = 0; i < length; i++) {
                // Every output char, including an odd trailing one, is XORed with one fixed
                // constant as the final step after the pair stage.
                messageChars[i] = (char) (messageChars[i] ^ 13722);
            }

            // The result is passed back through output[0] because the method returns nothing.
            output[0] = new String(messageChars);
        } catch (Throwable thrown) {
            // rethrow always throws before returning; writing throw here lets the catch end in a
            // throw statement as Java requires.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a String of 1 - 2 * lengthSeed bytes: the first is 120 - base, and each later one
     * adds the next encodedTable entry, starting at offset * 3 + 4.
     */
    private static String buildKeyString(byte base, byte lengthSeed, short offset) {
        int length = 1 - lengthSeed * 2;
        // Every call in this class passes lengthSeed 0, so length is 1 and the loop returns after
        // writing the first byte, without reading the table.
        int index = offset * 3 + 4;
        int value = 120 - base;
        byte[] table = encodedTable;
        byte[] temp = new byte[length];
        int position = 0;
        if (table == null) {
            // With a null table the first byte is raised by the start index, and that index moves
            // on one step before the loop.
            value += index;
            index++;
        }
        while (true) {
            temp[position] = (byte) value;
            if (++position == length) {
                // The hibyte argument 0 makes each char equal the unsigned value of its byte.
                return new String(temp, 0);
            }
            value += table[index];
            index++;
        }
    }

    // Throws any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception escapes callers that don't
        // declare it; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
