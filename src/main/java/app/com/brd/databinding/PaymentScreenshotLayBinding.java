/*
 * Binds the views of the payment_screenshot_lay layout: a ScrollView root holding constraint
 * layouts, guidelines, images, divider views and text views, plus one child bound through its own
 * ComponentUblContactBinding. The inflate overloads inflate that layout, add it to a parent only
 * on request, and pass the root to bind. bind looks up each child by id in a fixed order and
 * either builds the binding through the private constructor or throws a NullPointerException
 * naming the first id it could not find. That message starts with text rebuilt by decodeString
 * from encodedChars and decodeKey, using helper methods found by reflection under names assembled
 * by buildName. Each public method also advances the shared static counters flowCounter and
 * flowParity, and their parity picks between branches in several places, so the branch taken
 * depends on the calls made before.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class PaymentScreenshotLayBinding implements ViewBinding {
    /**
     * Bytes that buildName reads as successive deltas, each added to its running value to produce
     * the next byte of a helper name.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Counters driving the branch checks of the string decoder
    private static int decodeCounter;
    private static int decodeParity;
    // Counters driving the branch checks of the binding methods
    private static int flowCounter;
    private static int flowParity;
    /**
     * Encoded source for decodeString, read one char per output char; the indexes read must stay
     * within this array for every call.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the per-char transform helper in decodeString,
     * next to the char value, its position and the caller's key.
     */
    private static long decodeKey;

    /**
     * Root of the inflated layout; getScrollViewRoot returns it, and getRoot returns it by calling
     * that method.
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
    public final ImageView ivCircleLeft;

    @NonNull
    public final ImageView ivCircleRight;

    @NonNull
    public final LinearLayoutCompat layoutCustom;

    @NonNull
    public final View lineBank;

    @NonNull
    public final View lineFrom;

    @NonNull
    public final View lineTo;

    @NonNull
    public final View lineTransactions;

    /**
     * A ConstraintLayout found inside the tree under the id rootLayout; it is a different view
     * from rootView, which is the ScrollView itself.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountDebited;

    @NonNull
    public final TextView tvBank;

    @NonNull
    public final TextView tvBankValue;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvPayFromAccountNumber;

    @NonNull
    public final TextView tvPayFromName;

    @NonNull
    public final TextView tvPayToAccountNumber;

    @NonNull
    public final TextView tvPayToName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatusValue;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTo;

    @NonNull
    public final TextView tvTransactionDetails;

    @NonNull
    public final TextView tvTransactionId;

    @NonNull
    public final TextView tvTransactionIdValue;

    /**
     * Binding for the view with id ubl_contact_layout, created inside bind, so that view's own
     * children are resolved before this binding exists.
     */
    @NonNull
    public final ComponentUblContactBinding ublContactLayout;

    static {
        // Starting values: both parity fields are 1 and both counters 0, which fixes the branches
        // the first calls take, as traced in getRoot, bind and decodeString.
        nameSeed = 121;
        decodeCounter = 0;
        decodeParity = 1;
        flowCounter = 0;
        flowParity = 1;
        encodedChars = new char[]{};
        decodeKey = 5076322818806335869L;
    }

    /**
     * Satisfies ViewBinding by returning the ScrollView root through getScrollViewRoot. With the
     * initial flowParity of 1, step is 126, flowCounter becomes 126 and the even branch runs.
     * getScrollViewRoot then sets flowParity to (126 + 33) % 128 = 31, so after is 31 + 41 = 72,
     * which is even, and the root is returned.
     */
    @NonNull
    @Override
    public final View getRoot() {
        int step = flowParity + 125;
        flowCounter = step % 128;
        ScrollView root;
        if (step % 2 != 0) {
            root = getScrollViewRoot();
            int trap = 51 / 0;
        } else {
            root = getScrollViewRoot();
        }
        // after reads flowParity as getScrollViewRoot just rewrote it, so moving that call or this
        // line changes which branch follows.
        int after = flowParity + 41;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return root;
    }

    // Decodes length chars of encodedChars starting at offset into a string stored in out[0];
    // the per-char transform and the cursor advance are done by reflectively resolved methods.
    private static void decodeString(int offset, char key, int length, Object[] out) {
        // All the work runs inside one try, so any throwable, checked or not, leaves through
        // rethrow without being wrapped in another exception.
        try {
            // The cursor is shared with a reflectively invoked helper. In this method cursor.value
            // is only set to 0, here and at the start of the second pass, so each loop ends only
            // when the helper called with (cursor, cursor) has moved it to length.
            IntHolder cursor = new IntHolder();
            // One long per output char, filled in the first pass and narrowed to chars in the
            // second. With length 0 both passes end at once and out[0] receives an empty string
            // without any helper being invoked.
            long[] decoded = new long[length];
            cursor.value = 0;
            while (true) {
                Throwable error;
                // Breaking out of fail with error set skips straight to the shared unwrapping at
                // the bottom of the outer loop.
                fail: {
                    // Once the first pass has covered every index the cursor is reset to 0, and
                    // the second pass turns decoded into chars.
                    if (cursor.value >= length) {
                        char[] chars = new char[length];
                        cursor.value = 0;
                        while (true) {
                            if (cursor.value >= length) {
                                // The method returns void, so the result goes into out[0], where
                                // the caller reads it and casts it to String.
                                out[0] = new String(chars);
                                return;
                            }
                            // Second-pass step. After a first call's first pass decodeCounter is
                            // 82, so step is 205, decodeParity becomes 205 % 128 = 77 and the odd
                            // path below runs for each index.
                            int step = decodeCounter + 123;
                            decodeParity = step % 128;
                            if (step % 2 == 0) {
                                chars[cursor.value] = (char) decoded[cursor.value];
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = MethodLookup.lookup(-1087935850);
                                    if (method == null) {
                                        int hashSeed = Color.alpha(0) + 414;
                                        int countSeed = 10 - View.getDefaultSize(0, 0);
                                        char charSeed = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                        byte zero = (byte) 0;
                                        byte zeroCopy = zero;
                                        method = MethodLookup.resolve(hashSeed, countSeed, charSeed, 21696264, false,
                                                buildName(zero, zeroCopy, zeroCopy),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable invokeError) {
                                    Throwable cause = invokeError.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw invokeError;
                                }
                                throw null;
                            }
                            // The narrowing cast keeps only the low 16 bits of each decoded long.
                            chars[cursor.value] = (char) decoded[cursor.value];
                            try {
                                Object[] args = {cursor, cursor};
                                // Same advance helper as in the first pass; once it returns, the
                                // loop checks cursor.value against length again.
                                Object method = MethodLookup.lookup(-1087935850);
                                if (method == null) {
                                    // Fallback seeds built from platform calls with constant
                                    // arguments; they go to MethodLookup.resolve together with the
                                    // hash and a name from buildName(0, 0, 0).
                                    int hashSeed = 413 - (byte) KeyEvent.getModifierMetaStateMask();
                                    int countSeed = 10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    char charSeed = (char) View.getDefaultSize(0, 0);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = zero;
                                    method = MethodLookup.resolve(hashSeed, countSeed, charSeed, 21696264, false,
                                            buildName(zero, zeroCopy, zeroCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                // A failed advance breaks the inner loop, which also ends the fail
                                // block, so control reaches the unwrapping with error set.
                                error = invokeError;
                                break;
                            }
                        }
                    } else {
                        // First-pass step. On a first call decodeParity is 1, so step is 82,
                        // decodeCounter becomes 82 and the else path runs. decodeParity does not
                        // change during this pass, so every index of the pass takes that same
                        // path.
                        int step = decodeParity + 81;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            int index = cursor.value;
                            char encoded = encodedChars[offset / index];
                            long charValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = MethodLookup.lookup(-723015336);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int hashSeed = 113 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    int countSeed = TextUtils.getOffsetAfter("", 0) + 6;
                                    char charSeed = (char) View.MeasureSpec.getMode(0);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = zero;
                                    method = MethodLookup.resolve(hashSeed, countSeed, charSeed, 1787546822, false,
                                            buildName(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{int.class});
                                }
                                charValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                error = invokeError;
                                break fail;
                            }
                            long position = index;
                            long keyValue = decodeKey;
                            long transformed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = keyValue;
                                args[1] = position;
                                args[0] = charValue;
                                Object method = MethodLookup.lookup(-1106379734);
                                if (method == null) {
                                    int hashSeed = 534 - TextUtils.indexOf("", '0', 0);
                                    int countSeed = 3 - TextUtils.getOffsetBefore("", 0);
                                    char charSeed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = zero;
                                    method = MethodLookup.resolve(hashSeed, countSeed, charSeed, 6396340, false,
                                            buildName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                transformed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                error = invokeError;
                                break fail;
                            }
                            decoded[index] = transformed;
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodLookup.lookup(-1087935850);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int hashSeed = 414 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    int countSeed = 10 - (KeyEvent.getMaxKeyCode() >> 16);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char charSeed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = zero;
                                    method = MethodLookup.resolve(hashSeed, countSeed, charSeed, 21696264, false,
                                            buildName(zero, zeroCopy, zeroCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable invokeError) {
                                error = invokeError;
                            }
                        } else {
                            // The cursor value read here is the index this iteration fills; the
                            // helpers below receive it as the char's position.
                            int index = cursor.value;
                            // Reads the encoded char at offset + index, so offset + length must
                            // not exceed encodedChars.length.
                            char encoded = encodedChars[offset + index];
                            long charValue;
                            try {
                                // The char is widened to int to match the helper's single int
                                // parameter; the boxed result must be a Long or the cast on the
                                // invoke result fails.
                                Object[] args = {(int) encoded};
                                // As with every helper in this class, the lookup by hash is tried
                                // first, and resolve runs only when it returns null.
                                Object method = MethodLookup.lookup(-723015336);
                                if (method == null) {
                                    // Fallback seeds come from platform calls with constant
                                    // arguments and go to MethodLookup.resolve with the hash and a
                                    // name from buildName(0, 0, 2), for a helper taking one int.
                                    int hashSeed = 112 - View.resolveSize(0, 0);
                                    int countSeed = Color.argb(0, 0, 0, 0) + 6;
                                    char charSeed = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = zero;
                                    method = MethodLookup.resolve(hashSeed, countSeed, charSeed, 1787546822, false,
                                            buildName(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{int.class});
                                }
                                charValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                error = invokeError;
                                break fail;
                            }
                            // Position and decodeKey are widened to long so the four arguments
                            // match the helper's (long, long, long, int) parameter list.
                            long position = index;
                            long keyValue = decodeKey;
                            long transformed;
                            try {
                                // The array is filled from the last slot back, but the final order
                                // is char value, position, decodeKey, then the caller's key as an
                                // int.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = keyValue;
                                args[1] = position;
                                args[0] = charValue;
                                Object method = MethodLookup.lookup(-1106379734);
                                if (method == null) {
                                    // Seeds for the transform helper's fallback resolution; its
                                    // name comes from buildName(0, 0, 1) and its parameter types
                                    // are listed below.
                                    int hashSeed = 535 - KeyEvent.normalizeMetaState(0);
                                    int countSeed = 3 - ExpandableListView.getPackedPositionGroup(0L);
                                    char charSeed = (char) TextUtils.getOffsetBefore("", 0);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = zero;
                                    method = MethodLookup.resolve(hashSeed, countSeed, charSeed, 6396340, false,
                                            buildName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                transformed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                error = invokeError;
                                break fail;
                            }
                            // Each index is written once per call, at the position the cursor held
                            // when this iteration began.
                            decoded[index] = transformed;
                            try {
                                // The advance helper receives the cursor as both arguments; the
                                // next iteration reads whatever value it leaves there.
                                Object[] args = {cursor, cursor};
                                Object method = MethodLookup.lookup(-1087935850);
                                if (method == null) {
                                    int hashSeed = 413 - TextUtils.indexOf("", '0', 0);
                                    int countSeed = TextUtils.indexOf("", "", 0, 0) + 10;
                                    char charSeed = (char) (-1 - MotionEvent.axisFromString(""));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = zero;
                                    method = MethodLookup.resolve(hashSeed, countSeed, charSeed, 21696264, false,
                                            buildName(zero, zeroCopy, zeroCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // A successful advance continues the first pass; only a failure
                                // falls through to the shared unwrapping.
                                continue;
                            } catch (Throwable invokeError) {
                                error = invokeError;
                            }
                        }
                    }
                }
                // Method.invoke wraps a helper's own exception in InvocationTargetException, so
                // the cause is rethrown when there is one to surface the helper's error; otherwise
                // the throwable itself is rethrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; putting throw in front tells the compiler this path
            // ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * Only bind calls this, and only after every lookup has returned a view, so each field is
     * non-null as its annotation states.
     */
    private PaymentScreenshotLayBinding(@NonNull ScrollView rootView,
            @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout detailsCard,
            @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull ImageView ivCircleLeft,
            @NonNull ImageView ivCircleRight, @NonNull LinearLayoutCompat layoutCustom,
            @NonNull View lineBank, @NonNull View lineFrom, @NonNull View lineTo,
            @NonNull View lineTransactions, @NonNull ConstraintLayout rootLayout,
            @NonNull TextView tvAmount, @NonNull TextView tvAmountDebited, @NonNull TextView tvBank,
            @NonNull TextView tvBankValue, @NonNull TextView tvDate, @NonNull TextView tvFrom,
            @NonNull TextView tvPayFromAccountNumber, @NonNull TextView tvPayFromName,
            @NonNull TextView tvPayToAccountNumber, @NonNull TextView tvPayToName,
            @NonNull TextView tvStatus, @NonNull TextView tvStatusValue, @NonNull TextView tvTime,
            @NonNull TextView tvTo, @NonNull TextView tvTransactionDetails,
            @NonNull TextView tvTransactionId, @NonNull TextView tvTransactionIdValue,
            @NonNull ComponentUblContactBinding ublContactLayout) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.detailsCard = detailsCard;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.ivCircleLeft = ivCircleLeft;
        this.ivCircleRight = ivCircleRight;
        this.layoutCustom = layoutCustom;
        this.lineBank = lineBank;
        this.lineFrom = lineFrom;
        this.lineTo = lineTo;
        this.lineTransactions = lineTransactions;
        this.rootLayout = rootLayout;
        this.tvAmount = tvAmount;
        this.tvAmountDebited = tvAmountDebited;
        this.tvBank = tvBank;
        this.tvBankValue = tvBankValue;
        this.tvDate = tvDate;
        this.tvFrom = tvFrom;
        this.tvPayFromAccountNumber = tvPayFromAccountNumber;
        this.tvPayFromName = tvPayFromName;
        this.tvPayToAccountNumber = tvPayToAccountNumber;
        this.tvPayToName = tvPayToName;
        this.tvStatus = tvStatus;
        this.tvStatusValue = tvStatusValue;
        this.tvTime = tvTime;
        this.tvTo = tvTo;
        this.tvTransactionDetails = tvTransactionDetails;
        this.tvTransactionId = tvTransactionId;
        this.tvTransactionIdValue = tvTransactionIdValue;
        this.ublContactLayout = ublContactLayout;
    }

    /**
     * Returns the stored root and updates flowParity from the flowCounter read on entry. The
     * second assignment replaces the first, so with flowCounter 126 flowParity ends at (126 + 33)
     * % 128 = 31.
     */
    @NonNull
    public final ScrollView getScrollViewRoot() {
        int counter = flowCounter;
        int step = counter + 7;
        flowParity = step % 128;
        ScrollView root = this.rootView;
        int after = counter + 33;
        flowParity = after % 128;
        return root;
    }

    /**
     * Inflates with no parent and no attaching by delegating to the three-argument overload. With
     * flowParity 1, flowCounter first becomes 94; the overload and bind then rewrite both
     * counters, and after is computed from the counter they leave.
     */
    @NonNull
    public static PaymentScreenshotLayBinding inflate(@NonNull LayoutInflater inflater) {
        int step = flowParity + 93;
        flowCounter = step % 128;
        PaymentScreenshotLayBinding binding = inflate(inflater, null, false);
        int after = flowCounter + 95;
        flowParity = after % 128;
        return binding;
    }

    /**
     * Always inflates with attachToRoot false and, when attachToParent is true, adds the root to
     * parent itself, so parent must be non-null in that case. With flowParity 1, step is 62,
     * flowCounter becomes 62 and the even branch runs; both branches inflate the same layout.
     */
    @NonNull
    public static PaymentScreenshotLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int step = flowParity + 61;
        flowCounter = step % 128;
        View root;
        attach: {
            if (step % 2 != 0) {
                root = inflater.inflate(R.layout.payment_screenshot_lay, parent, false);
                // Without attaching, addView is skipped and parent only supplies layout parameters
                // to the inflater.
                if (!attachToParent) {
                    break attach;
                }
            } else {
                root = inflater.inflate(R.layout.payment_screenshot_lay, parent, false);
                if (!attachToParent) {
                    break attach;
                }
            }
            int attachStep = flowCounter + 125;
            flowParity = attachStep % 128;
            // Adding the view here instead of passing true to inflate keeps root as the inflated
            // view itself, which bind needs as the root it searches and casts.
            parent.addView(root);
        }
        // bind runs after any addView, so if a child cannot be found the exception comes after the
        // view has already been added to parent.
        PaymentScreenshotLayBinding binding = bind(root);
        // Reads flowParity as bind left it; on a first inflate call that is 105, so after is 116,
        // flowCounter becomes 116 and the even value lets the binding be returned.
        int after = flowParity + 11;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 28 / 0;
        }
        return binding;
    }

    /**
     * Resolves each child of rootView by id in a fixed order, nesting each lookup inside the
     * previous one's null check, and builds the binding only when all are found. id names the
     * lookup in progress; when one returns null, control leaves the nest through a labelled break
     * or an else branch with id naming that view. The method then throws a NullPointerException
     * whose message ends with that view's resource name.
     */
    @NonNull
    public static PaymentScreenshotLayBinding bind(@NonNull View rootView) {
        // Entry step. With flowCounter 62, as the three-argument inflate leaves it on a first
        // call, flowParity becomes (62 + 113) % 128 = 47.
        int entryStep = flowCounter + 113;
        flowParity = entryStep % 128;
        // Id of the first missing child, reported when binding fails
        int id = R.id.clTop;
        // id already names clTop, so a miss here falls straight through to the throw with that id.
        ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clTop);
        // Breaking out of missing skips everything up to the throw, with id already set to the
        // view that was not found.
        missing: {
            if (clTop != null) {
                // With flowParity 47 from the entry trace, flowCounter becomes (47 + 93) % 128 =
                // 12; flowParity stays 47 until much later.
                int detailsStep = flowParity + 93;
                flowCounter = detailsStep % 128;
                id = R.id.details_card;
                ConstraintLayout detailsCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                        R.id.details_card);
                if (detailsCard != null) {
                    id = R.id.glEnd;
                    Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glEnd);
                    if (glEnd != null) {
                        id = R.id.glStart;
                        Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glStart);
                        if (glStart != null) {
                            // In that trace circleStep is 47 + 99 = 146, so circleParity is 0 and
                            // the else path looks up ivCircleLeft.
                            int circleStep = flowParity + 99;
                            flowCounter = circleStep % 128;
                            int circleParity = circleStep % 2;
                            id = R.id.ivCircleLeft;
                            // found encloses the lookups from ivCircleLeft through tvTime; a break
                            // out of it drops to the throw with id still naming the view just
                            // looked up.
                            found: {
                                ImageView ivCircleLeft;
                                if (circleParity != 0) {
                                    ivCircleLeft = (ImageView) ViewBindings.findChildViewById(rootView,
                                            R.id.ivCircleLeft);
                                    int trap = 26 / 0;
                                    if (ivCircleLeft == null) {
                                        break found;
                                    }
                                } else {
                                    ivCircleLeft = (ImageView) ViewBindings.findChildViewById(rootView,
                                            R.id.ivCircleLeft);
                                    if (ivCircleLeft == null) {
                                        break found;
                                    }
                                }
                                id = R.id.ivCircleRight;
                                ImageView ivCircleRight = (ImageView) ViewBindings.findChildViewById(rootView,
                                        R.id.ivCircleRight);
                                if (ivCircleRight != null) {
                                    id = R.id.layout_custom;
                                    LinearLayoutCompat layoutCustom = (LinearLayoutCompat) ViewBindings.findChildViewById(
                                            rootView, R.id.layout_custom);
                                    if (layoutCustom != null) {
                                        id = R.id.lineBank;
                                        View lineBank = ViewBindings.findChildViewById(rootView, R.id.lineBank);
                                        if (lineBank != null) {
                                            id = R.id.lineFrom;
                                            View lineFrom = ViewBindings.findChildViewById(rootView, R.id.lineFrom);
                                            if (lineFrom != null) {
                                                // flowParity is still 47 here, so lineStep is 82,
                                                // flowCounter becomes 82 and lineParity is 0, which
                                                // leads to the lookup of lineTo below.
                                                int lineStep = flowParity + 35;
                                                flowCounter = lineStep % 128;
                                                int lineParity = lineStep % 2;
                                                id = R.id.lineTo;
                                                if (lineParity != 0) {
                                                    ViewBindings.findChildViewById(rootView, R.id.lineTo);
                                                    throw null;
                                                }
                                                View lineTo = ViewBindings.findChildViewById(rootView, R.id.lineTo);
                                                if (lineTo != null) {
                                                    id = R.id.lineTransactions;
                                                    View lineTransactions = ViewBindings.findChildViewById(rootView,
                                                            R.id.lineTransactions);
                                                    if (lineTransactions != null) {
                                                        id = R.id.rootLayout;
                                                        ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings
                                                                .findChildViewById(rootView, R.id.rootLayout);
                                                        if (rootLayout != null) {
                                                            id = R.id.tvAmount;
                                                            TextView tvAmount = (TextView) ViewBindings.findChildViewById(
                                                                    rootView, R.id.tvAmount);
                                                            if (tvAmount != null) {
                                                                id = R.id.tvAmountDebited;
                                                                TextView tvAmountDebited = (TextView) ViewBindings
                                                                        .findChildViewById(rootView, R.id.tvAmountDebited);
                                                                if (tvAmountDebited != null) {
                                                                    id = R.id.tvBank;
                                                                    TextView tvBank = (TextView) ViewBindings
                                                                            .findChildViewById(rootView, R.id.tvBank);
                                                                    if (tvBank != null) {
                                                                        id = R.id.tvBankValue;
                                                                        TextView tvBankValue = (TextView) ViewBindings
                                                                                .findChildViewById(rootView, R.id.tvBankValue);
                                                                        if (tvBankValue != null) {
                                                                            // From here to tvPayToName, and again for tvStatus,
                                                                            // tvTo, tvTransactionDetails and the last two
                                                                            // lookups, id is not set before the lookup. The else
                                                                            // branch paired with each null check sets it after
                                                                            // the miss instead, so the reported id is still the
                                                                            // one that was not found.
                                                                            TextView tvDate = (TextView) ViewBindings
                                                                                    .findChildViewById(rootView, R.id.tvDate);
                                                                            if (tvDate != null) {
                                                                                TextView tvFrom = (TextView) ViewBindings
                                                                                        .findChildViewById(rootView, R.id.tvFrom);
                                                                                if (tvFrom != null) {
                                                                                    TextView tvPayFromAccountNumber = (TextView) ViewBindings
                                                                                            .findChildViewById(rootView,
                                                                                                    R.id.tvPayFromAccountNumber);
                                                                                    if (tvPayFromAccountNumber != null) {
                                                                                        TextView tvPayFromName = (TextView) ViewBindings
                                                                                                .findChildViewById(rootView,
                                                                                                        R.id.tvPayFromName);
                                                                                        if (tvPayFromName != null) {
                                                                                            TextView tvPayToAccountNumber = (TextView) ViewBindings
                                                                                                    .findChildViewById(rootView,
                                                                                                            R.id.tvPayToAccountNumber);
                                                                                            if (tvPayToAccountNumber != null) {
                                                                                                TextView tvPayToName = (TextView) ViewBindings
                                                                                                        .findChildViewById(rootView,
                                                                                                                R.id.tvPayToName);
                                                                                                if (tvPayToName != null) {
                                                                                                    TextView tvStatus = (TextView) ViewBindings
                                                                                                            .findChildViewById(rootView,
                                                                                                                    R.id.tvStatus);
                                                                                                    if (tvStatus != null) {
                                                                                                        // With flowParity 47, statusStep is 172, flowCounter
                                                                                                        // becomes 44 and statusParity is 0, so the else path
                                                                                                        // runs.
                                                                                                        int statusStep = flowParity + 125;
                                                                                                        flowCounter = statusStep % 128;
                                                                                                        int statusParity = statusStep % 2;
                                                                                                        id = R.id.tvStatusValue;
                                                                                                        TextView tvStatusValue;
                                                                                                        if (statusParity != 0) {
                                                                                                            tvStatusValue = (TextView) ViewBindings
                                                                                                                    .findChildViewById(rootView,
                                                                                                                            R.id.tvStatusValue);
                                                                                                            int trap = 21 / 0;
                                                                                                            if (tvStatusValue == null) {
                                                                                                                break found;
                                                                                                            }
                                                                                                        } else {
                                                                                                            tvStatusValue = (TextView) ViewBindings
                                                                                                                    .findChildViewById(rootView,
                                                                                                                            R.id.tvStatusValue);
                                                                                                            if (tvStatusValue == null) {
                                                                                                                break found;
                                                                                                            }
                                                                                                        }
                                                                                                        // With flowParity 47, timeStep is 122, flowCounter
                                                                                                        // is left at 122 and timeParity is 0, so the else
                                                                                                        // path runs.
                                                                                                        int timeStep = flowParity + 75;
                                                                                                        flowCounter = timeStep % 128;
                                                                                                        int timeParity = timeStep % 2;
                                                                                                        id = R.id.tvTime;
                                                                                                        TextView tvTime;
                                                                                                        if (timeParity != 0) {
                                                                                                            tvTime = (TextView) ViewBindings
                                                                                                                    .findChildViewById(rootView,
                                                                                                                            R.id.tvTime);
                                                                                                            int trap = 41 / 0;
                                                                                                            if (tvTime == null) {
                                                                                                                break found;
                                                                                                            }
                                                                                                        } else {
                                                                                                            tvTime = (TextView) ViewBindings
                                                                                                                    .findChildViewById(rootView,
                                                                                                                            R.id.tvTime);
                                                                                                            if (tvTime == null) {
                                                                                                                break found;
                                                                                                            }
                                                                                                        }
                                                                                                        TextView tvTo = (TextView) ViewBindings
                                                                                                                .findChildViewById(rootView, R.id.tvTo);
                                                                                                        if (tvTo != null) {
                                                                                                            TextView tvTransactionDetails = (TextView) ViewBindings
                                                                                                                    .findChildViewById(rootView,
                                                                                                                            R.id.tvTransactionDetails);
                                                                                                            if (tvTransactionDetails != null) {
                                                                                                                // Unlike the other steps this one reads flowCounter
                                                                                                                // and writes flowParity: with flowCounter 122,
                                                                                                                // transactionStep is 233, flowParity becomes 105 and
                                                                                                                // the odd value selects the else path.
                                                                                                                int transactionStep = flowCounter + 111;
                                                                                                                flowParity = transactionStep % 128;
                                                                                                                // A break out of transactionId lands on the
                                                                                                                // assignment of tvTransactionId's id just after this
                                                                                                                // block, and from there on the throw.
                                                                                                                transactionId: {
                                                                                                                    TextView tvTransactionId;
                                                                                                                    if (transactionStep % 2 == 0) {
                                                                                                                        tvTransactionId = (TextView) ViewBindings
                                                                                                                                .findChildViewById(rootView,
                                                                                                                                        R.id.tvTransactionId);
                                                                                                                        int trap = 95 / 0;
                                                                                                                        if (tvTransactionId == null) {
                                                                                                                            break transactionId;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        tvTransactionId = (TextView) ViewBindings
                                                                                                                                .findChildViewById(rootView,
                                                                                                                                        R.id.tvTransactionId);
                                                                                                                        if (tvTransactionId == null) {
                                                                                                                            break transactionId;
                                                                                                                        }
                                                                                                                    }
                                                                                                                    TextView tvTransactionIdValue = (TextView) ViewBindings
                                                                                                                            .findChildViewById(rootView,
                                                                                                                                    R.id.tvTransactionIdValue);
                                                                                                                    if (tvTransactionIdValue != null) {
                                                                                                                        View ublContactLayout = ViewBindings
                                                                                                                                .findChildViewById(rootView,
                                                                                                                                        R.id.ubl_contact_layout);
                                                                                                                        if (ublContactLayout != null) {
                                                                                                                            // The included layout is bound through its own
                                                                                                                            // binding class, which checks its own children and
                                                                                                                            // may throw before this binding is built.
                                                                                                                            ComponentUblContactBinding ublContactLayoutBinding = ComponentUblContactBinding
                                                                                                                                    .bind(ublContactLayout);
                                                                                                                            // rootView is cast only at the end, after every
                                                                                                                            // child was found; a root that is not a ScrollView
                                                                                                                            // fails here with ClassCastException.
                                                                                                                            ScrollView scrollView = (ScrollView) rootView;
                                                                                                                            return new PaymentScreenshotLayBinding(
                                                                                                                                    scrollView, clTop, detailsCard,
                                                                                                                                    glEnd, glStart, ivCircleLeft,
                                                                                                                                    ivCircleRight, layoutCustom,
                                                                                                                                    lineBank, lineFrom, lineTo,
                                                                                                                                    lineTransactions, rootLayout,
                                                                                                                                    tvAmount, tvAmountDebited, tvBank,
                                                                                                                                    tvBankValue, tvDate, tvFrom,
                                                                                                                                    tvPayFromAccountNumber,
                                                                                                                                    tvPayFromName,
                                                                                                                                    tvPayToAccountNumber, tvPayToName,
                                                                                                                                    tvStatus, tvStatusValue, tvTime,
                                                                                                                                    tvTo, tvTransactionDetails,
                                                                                                                                    tvTransactionId,
                                                                                                                                    tvTransactionIdValue,
                                                                                                                                    ublContactLayoutBinding);
                                                                                                                        }
                                                                                                                        // Reached when ubl_contact_layout was not found; its
                                                                                                                        // id is set only now because it was not set before
                                                                                                                        // that lookup.
                                                                                                                        id = R.id.ubl_contact_layout;
                                                                                                                        break missing;
                                                                                                                    }
                                                                                                                    id = R.id.tvTransactionIdValue;
                                                                                                                    break missing;
                                                                                                                }
                                                                                                                id = R.id.tvTransactionId;
                                                                                                            } else {
                                                                                                                id = R.id.tvTransactionDetails;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.tvTo;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.tvStatus;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.tvPayToName;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.tvPayToAccountNumber;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.tvPayFromName;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.tvPayFromAccountNumber;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.tvFrom;
                                                                                }
                                                                            } else {
                                                                                id = R.id.tvDate;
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
        }
        // getResourceName gives the full package:type/entry name of the id that was not found, and
        // throws Resources.NotFoundException if these resources do not know the id.
        String resourceName = rootView.getResources().getResourceName(id);
        // offset, key and length for decodeString come from platform calls with constant
        // arguments; offset + length must stay within encodedChars for the decode to run.
        int offset = View.resolveSize(0, 0);
        char key = (char) TextUtils.getCapsMode("", 0, 0);
        int length = 30 - (byte) KeyEvent.getModifierMetaStateMask();
        // One-element array that receives the decoded string, since decodeString returns nothing.
        Object[] out = new Object[1];
        decodeString(offset, key, length, out);
        // The decoded text is interned and the resource name appended, so the message reads that
        // text followed by the name.
        String message = ((String) out[0]).intern().concat(resourceName);
        // bind never returns null: every path that does not reach the constructor ends in this
        // exception, matching the @NonNull return.
        throw new NullPointerException(message);
    }

    // Builds a method name for the reflective lookups from nameBytes
    private static String buildName(short offsetSeed, short lengthSeed, byte valueSeed) {
        // The result has lengthSeed * 3 + 1 bytes; the first is 109 - valueSeed * 2, and each
        // later one adds the next nameBytes entry, starting at offsetSeed * 4 + 4. Every call in
        // this class passes lengthSeed 0, so one byte of 109, 107 or 105 is written for valueSeed
        // 0, 1 or 2, and the loop returns before reading nameBytes.
        int last = lengthSeed * 3;
        int value = 109 - valueSeed * 2;
        int position = offsetSeed * 4 + 4;
        byte[] source = nameBytes;
        byte[] result = new byte[last + 1];
        int index = -1;
        // With no source array, the first byte becomes position + last and reading starts one past
        // the initial position.
        if (source == null) {
            int nextPosition = position;
            nextPosition++;
            index = -1;
            value = position + last;
            position = nextPosition;
        }
        // Writes the current value, stops once index reaches last, and otherwise adds the next
        // delta; the byte cast keeps only the low 8 bits of the sum.
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                // The two-argument String constructor uses its int as the high byte of every char,
                // so with 0 each byte maps to one char from 0 to 255.
                return new String(result, 0);
            }
            byte delta = source[position];
            position++;
            value = delta + value;
        }
    }

    /**
     * The generic cast lets a checked throwable leave a method that declares none: at the call
     * site T is inferred as RuntimeException, and erasure removes the cast at run time. The
     * RuntimeException return type lets callers write throw rethrow(...) so the compiler sees the
     * path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
