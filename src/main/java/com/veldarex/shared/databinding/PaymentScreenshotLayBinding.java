/*
 * Binds the views of the payment screenshot layout to typed fields so callers reach each child
 * without their own lookups. The inflate overloads inflate R.layout.payment_screenshot_lay,
 * optionally add it to a parent, and pass the root to bind, which finds the required children by
 * id in a fixed order, binds the included contact layout through ComponentUblContactBinding, and
 * hands them all to the private constructor. When a lookup returns null, bind stops, builds a
 * message prefix through decodeString and throws a NullPointerException naming the missing id's
 * resource. decodeString invokes helper methods fetched through MethodLookup and uses buildName
 * for their lookup names. The static counters are shared by these methods and by every instance.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import lookup.MethodLookup;
import app.reflect.PositionHolder;

public final class PaymentScreenshotLayBinding implements ViewBinding {
    /**
     * Short table read by decodeString when the byte path is not taken, both for the decoded
     * length and for each character step; indices come from i2 plus the XORed offsetKey, and reads
     * move backward from there.
     */
    private static short[] encodedShorts;
    /**
     * Source bytes for buildName; an entry is read only when the loop there must go past its first
     * output byte, which happens only when buildName's int argument is greater than zero.
     */
    private static final byte[] nameBytes = {};
    private static final int stringSeed = 38;
    /**
     * decodeCounter and decodeToggle are updated only inside decodeString. Each update adds a
     * positive constant to the other field and reduces it modulo 128, so both stay in 0..127, and
     * the parity of the sum selects the branch.
     */
    private static int decodeCounter = 0;
    private static int decodeToggle = 1;
    /**
     * flowCounter and flowToggle are the counter pair used by getRoot, getRootView, inflate and
     * bind. Being static, a call on one binding changes the values the next call on any other
     * binding will see.
     */
    private static int flowCounter = 0;
    private static int flowToggle = 1;
    /**
     * The three keys are each XORed with the same long constant and cast to int in decodeString:
     * offsetKey moves the start index, lengthKey is added to the raw length, and charKey is passed
     * to the character helper.
     */
    private static int offsetKey = -192127065;
    private static int lengthKey = -1355977346;
    private static int charKey = 1063455333;
    /**
     * Byte source for decodeString. Only its null check chooses between the byte path and the
     * short path; an empty array still counts as present.
     */
    private static byte[] encodedBytes = {};
    /**
     * The root passed to bind, cast to ScrollView there; getRootView returns it, and getRoot
     * returns it again through that method.
     */
    private final ScrollView rootView;
    /**
     * Each public field below holds the child that bind found under the id with the same name. All
     * are non-null after construction, because bind throws before the constructor when any lookup
     * fails.
     */
    public final ConstraintLayout clTop;
    public final ConstraintLayout detailsCard;
    public final Guideline glEnd;
    public final Guideline glStart;
    public final ImageView ivCircleLeft;
    public final ImageView ivCircleRight;
    public final LinearLayoutCompat layoutCustom;
    public final View lineBank;
    public final View lineFrom;
    public final View lineTo;
    public final View lineTransactions;
    public final ConstraintLayout rootLayout;
    public final TextView tvAmount;
    public final TextView tvAmountDebited;
    public final TextView tvBank;
    public final TextView tvBankValue;
    public final TextView tvDate;
    public final TextView tvFrom;
    public final TextView tvPayFromAccountNumber;
    public final TextView tvPayFromName;
    public final TextView tvPayToAccountNumber;
    public final TextView tvPayToName;
    public final TextView tvStatus;
    public final TextView tvStatusValue;
    public final TextView tvTime;
    public final TextView tvTo;
    public final TextView tvTransactionDetails;
    public final TextView tvTransactionId;
    public final TextView tvTransactionIdValue;
    /**
     * Nested binding created from the included contact layout's root view, so its own children are
     * reached through this field rather than through lookups on this root.
     */
    public final ComponentUblContactBinding ublContactLayout;
    /**
     * Stores the arguments in parameter order, which follows the order bind looks the ids up. Many
     * parameters share the TextView or View type, so reordering arguments at the call site would
     * compile and silently swap views.
     */
    private PaymentScreenshotLayBinding(ScrollView scrollView, ConstraintLayout constraintLayout,
            ConstraintLayout constraintLayout2, Guideline guideline,
            Guideline guideline2, ImageView imageView, ImageView imageView2,
            LinearLayoutCompat linearLayoutCompat, View view, View view2, View view3,
            View view4, ConstraintLayout constraintLayout3, TextView textView, TextView
            textView2, TextView textView3, TextView textView4, TextView textView5,
            TextView textView6, TextView textView7, TextView textView8, TextView textView9,
            TextView textView10, TextView textView11, TextView textView12,
            TextView textView13, TextView textView14, TextView textView15, TextView
            textView16, TextView textView17,
            ComponentUblContactBinding componentUblContactBinding) {
        this.rootView = scrollView;
        this.clTop = constraintLayout;
        this.detailsCard = constraintLayout2;
        this.glEnd = guideline;
        this.glStart = guideline2;
        this.ivCircleLeft = imageView;
        this.ivCircleRight = imageView2;
        this.layoutCustom = linearLayoutCompat;
        this.lineBank = view;
        this.lineFrom = view2;
        this.lineTo = view3;
        this.lineTransactions = view4;
        this.rootLayout = constraintLayout3;
        this.tvAmount = textView;
        this.tvAmountDebited = textView2;
        this.tvBank = textView3;
        this.tvBankValue = textView4;
        this.tvDate = textView5;
        this.tvFrom = textView6;
        this.tvPayFromAccountNumber = textView7;
        this.tvPayFromName = textView8;
        this.tvPayToAccountNumber = textView9;
        this.tvPayToName = textView10;
        this.tvStatus = textView11;
        this.tvStatusValue = textView12;
        this.tvTime = textView13;
        this.tvTo = textView14;
        this.tvTransactionDetails = textView15;
        this.tvTransactionId = textView16;
        this.tvTransactionIdValue = textView17;
        this.ublContactLayout = componentUblContactBinding;
    }

    /**
     * Satisfies ViewBinding by returning the ScrollView from getRootView. The returned type widens
     * to View, so callers that need the scroll container should use getRootView directly.
     */
    @Override
    public final View getRoot() {
        // Adds a fixed constant to flowCounter and stores the result modulo 128 in flowToggle. The
        // parity of that sum decides which branch runs, and neither branch changes the root that
        // is returned.
        int i2 = flowCounter + 105;
        flowToggle = i2 % 128;
        if (i2 % 2 == 0) {
            getRootView();
            throw null;
        }
        ScrollView rootView = getRootView();
        // Uses the same flowCounter value as the step above, because flowCounter is not written in
        // this method; only flowToggle changes.
        int i3 = flowCounter + 41;
        flowToggle = i3 % 128;
        return rootView;
    }

    /**
     * Returns the root with its concrete ScrollView type. The branch choice and the later check
     * both depend on a local copy of flowCounter taken at entry.
     */
    public final ScrollView getRootView() {
        int counter = flowCounter;
        int i2 = counter + 121;
        flowToggle = i2 % 128;
        ScrollView rootView;
        if (i2 % 2 == 0) {
            rootView = this.rootView;
            int trap = 35 / 0;
        } else {
            rootView = this.rootView;
        }
        // Works on the local copy, not on flowToggle as just updated. For example, with
        // flowCounter at 0 the copy becomes 15, and 15 modulo 128 is stored in flowToggle.
        counter += 15;
        flowToggle = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    // Decodes an encoded string; helper methods are resolved reflectively by id.
    private static void decodeString(int i, int i2, short s, byte b, int i3, Object[] objArr) {
        try {
            // The holder carries position, counter, currentChar and previousChar. It is passed to
            // the character helper, so that helper and the loop below read and write the same
            // position and running character.
            PositionHolder positionHolder = new PositionHolder();
            StringBuilder sb = new StringBuilder();
            // lengthKey is read once here and given to the length helper. The byte and short paths
            // below read lengthKey again when they add it to the raw length.
            int lengthSeed = lengthKey;
            Throwable th;
            // Any reflective call that fails stores its Throwable in th and breaks out of this
            // labelled block. The code after the block rethrows it, so reaching objArr[0] means
            // every helper call succeeded.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = i;
                    // Checks the MethodLookup cache by id first. Only on a miss is the method
                    // resolved, from computed arguments, a further id, a name from buildName and
                    // the parameter types (int, int).
                    Object method = MethodLookup.getCached(-1536757839);
                    if (method == null) {
                        int first = 184 - TextUtils.indexOf("", "", 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char c = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        method = MethodLookup.resolve(first, second, c, 436898351, false,
                                buildName(b1, b2, (byte) b2), new Class[]{int.class, int.class});
                    }
                    // Static invocation, so the target object is null. The returned Integer
                    // becomes the first candidate length; -1 is the only value that can lead to
                    // the byte path.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    th = e;
                    break decode;
                }
                int useBytes;
                // useBytes becomes 1 only when length is -1 and decodeToggle plus 123 is even. For
                // example, with decodeToggle at 1 the sum is 124, which is even, so the byte path
                // is chosen; with decodeToggle at 0 the sum is 123 and the short path is used.
                if (length == -1) {
                    int next = decodeToggle + 123;
                    decodeCounter = next % 128;
                    if (next % 2 == 0) {
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                } else {
                    useBytes = 0;
                }
                // On the byte path each entry of encodedBytes is first passed through the per-byte
                // helper into a new array. That array only decides, by being non-null, which
                // branch computes the length below.
                if (useBytes != 0) {
                    int next = decodeCounter + 9;
                    decodeToggle = next % 128;
                    byte[] bytes;
                    copy: {
                        if (next % 2 == 0) {
                            bytes = encodedBytes;
                            int trap = 93 / 0;
                            if (bytes == null) {
                                break copy;
                            }
                        } else {
                            bytes = encodedBytes;
                            if (bytes == null) {
                                break copy;
                            }
                        }
                        // With an empty encodedBytes, count is 0, no helper call is made, and
                        // decoded is an empty but non-null array, so the byte branch below is
                        // still taken.
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int j = 0; j < count; j++) {
                            byte value = bytes[j];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                // Per-byte helper looked up by its own id. It takes one int and
                                // returns a Byte, which is unboxed into the copy.
                                Object method = MethodLookup.getCached(1027704143);
                                if (method == null) {
                                    int first = 344 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    int second = 5 - ImageFormat.getBitsPerPixel(0);
                                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = MethodLookup.resolve(first, second,
                                            (char) (1 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)),
                                            -2094145327, false, "", new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                th = e;
                                break decode;
                            }
                            decoded[j] = byteValue;
                        }
                        bytes = decoded;
                    }
                    // Here the length is recomputed. The index comes from the same two-int helper
                    // as before, now called with i2 and offsetKey. The byte read comes from
                    // encodedBytes as stored, not from the copy made above.
                    if (bytes != null) {
                        byte[] source = encodedBytes;
                        int offsetSeed = offsetKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetSeed;
                            args[0] = i2;
                            Object method = MethodLookup.getCached(-1536757839);
                            if (method == null) {
                                int first = (ViewConfiguration.getScrollBarSize() >> 8) + 184;
                                long uptime = SystemClock.uptimeMillis();
                                int second = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 5;
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char c = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                method = MethodLookup.resolve(first, second, c, 436898351, false,
                                        buildName(b1, b2, (byte) b2), new Class[]{int.class, int.class});
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            th = e;
                            break decode;
                        }
                        // The cast to byte keeps the length in -128..127. A result of zero or
                        // below skips all decoding, and objArr[0] then receives the empty
                        // builder's text.
                        length = (byte) ((byte) (int) (source[index] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        // Short path: reads encodedShorts at i2 plus the XORed offsetKey, XORs the
                        // entry, adds the XORed lengthKey and narrows to short, giving a range of
                        // -32768..32767.
                        length = (short) ((short) (int) (encodedShorts[i2
                                + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // Decoding runs only for a positive length. The first character comes from the
                // helper, and the loop supplies the remaining length minus one characters.
                if (length > 0) {
                    // Start index for the backward reads, with the same offset key added as in the
                    // length lookup. extra moves it by one more only on the byte path when
                    // decodeCounter plus 121 is odd.
                    int start = i2 + length - 2 + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L);
                    int extra;
                    if (useBytes != 0) {
                        int next = decodeCounter + 121;
                        decodeToggle = next % 128;
                        if (next % 2 != 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        extra = 0;
                    }
                    // Stored in the holder rather than in a local, so the helper and the loop
                    // continue from one shared position.
                    positionHolder.position = start + extra;
                    int charSeed = charKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        // Arguments are the holder, i3, charKey and the builder, in that order.
                        // The helper's return value is cast to StringBuilder and the holder's
                        // currentChar is appended to it, so the helper must set currentChar before
                        // returning.
                        args[3] = sb;
                        args[2] = charSeed;
                        args[1] = i3;
                        args[0] = positionHolder;
                        Object method = MethodLookup.getCached(1851659315);
                        if (method == null) {
                            int first = 142 - View.MeasureSpec.getMode(0);
                            int second = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            char c = (char) (KeyEvent.getDeadChar(0, 0) + 28755);
                            byte b1 = (byte) 1;
                            byte b2 = (byte) (b1 - 1);
                            method = MethodLookup.resolve(first, second, c, -802000467, false,
                                    buildName(b1, b2, (byte) b2),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        th = e;
                        break decode;
                    }
                    ((StringBuilder) result).append(positionHolder.currentChar);
                    // previousChar seeds the running sum. Each later character is an offset from
                    // the one before it.
                    positionHolder.previousChar = positionHolder.currentChar;
                    // A second XORed copy of encodedBytes. As above, only whether it is null
                    // matters here: it sets fromBytes, and the loop reads encodedBytes directly.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int next = decodeToggle + 25;
                        int state = decodeCounter = next % 128;
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        int next2 = state + 119;
                        decodeToggle = next2 % 128;
                        for (int j = 0; j < count; j++) {
                            decoded[j] = (byte) (int) (bytes[j] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bytes = decoded;
                    }
                    int fromBytes;
                    if (bytes != null) {
                        int next = decodeCounter + 37;
                        decodeToggle = next % 128;
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                    // Counting starts at 1 because the helper already produced the first
                    // character. For a length of 4, the loop appends three more characters, for
                    // four in total.
                    positionHolder.counter = 1;
                    while (positionHolder.counter < length) {
                        if (fromBytes != 0) {
                            // Post-decrement moves the shared position backward after each read.
                            // The new character is previousChar plus ((byte)(b1 + s) ^ b). For
                            // example, with b1 10, s 5 and b 0 the step is 15, so a previousChar
                            // of 65 gives 80.
                            byte b1 = (byte) (int) (encodedBytes[positionHolder.position--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.currentChar = (char) (positionHolder.previousChar + ((byte) (b1 + s) ^ b));
                        } else {
                            // Same running-sum rule on the short table. The narrowing to short
                            // happens before the XOR with b.
                            short s1 = (short) (int) (encodedShorts[positionHolder.position--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.currentChar = (char) (positionHolder.previousChar + ((short) (s1 + s) ^ b));
                        }
                        sb.append(positionHolder.currentChar);
                        positionHolder.previousChar = positionHolder.currentChar;
                        positionHolder.counter++;
                    }
                }
                // The method returns void, so the decoded text is passed back through the first
                // slot of the caller's array.
                objArr[0] = sb.toString();
                return;
            }
            // Method.invoke wraps an exception thrown by the invoked method in an
            // InvocationTargetException. Rethrowing the cause surfaces the helper's own exception,
            // and anything without a cause is rethrown as it is.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable th5) {
            // Passes checked and unchecked throwables to the caller unchanged, without declaring
            // them, through the unchecked generic cast in sneakyThrow.
            throw sneakyThrow(th5);
        }
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent.
     */
    public static PaymentScreenshotLayBinding inflate(LayoutInflater layoutInflater) {
        int i2 = flowCounter + 101;
        flowToggle = i2 % 128;
        PaymentScreenshotLayBinding inflate = inflate(layoutInflater, null, false);
        int i4 = flowToggle + 19;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return inflate;
    }

    public static PaymentScreenshotLayBinding inflate(LayoutInflater layoutInflater,
    ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here even when z is true, so inflating and attaching are separate
        // steps. With a non-null viewGroup, the inflater still uses it to create layout parameters
        // for the root.
        View inflate = layoutInflater.inflate(R.layout.payment_screenshot_lay, viewGroup, false);
        // Attaching requires a non-null viewGroup when z is true, since addView is called on it
        // directly.
        if (z) {
            viewGroup.addView(inflate);
            int i2 = flowCounter + 109;
            flowToggle = i2 % 128;
        }
        // Binding happens after any attachment, so lookups run on the inflated root whether or not
        // it has been added to the parent.
        PaymentScreenshotLayBinding bind = bind(inflate);
        int i4 = flowCounter + 69;
        flowToggle = i4 % 128;
        return bind;
    }

    /**
     * Looks up each required child under the given root in a fixed order and returns a binding
     * only when all are found. i2 always holds the id currently being searched, so when a lookup
     * fails, the code after the nested blocks knows which id was missing.
     */
    public static PaymentScreenshotLayBinding bind(View view) {
        int i2 = R.id.clTop;
        // ViewBindings.findChildViewById searches the root's descendants for the id and returns
        // null when none has it. That null is the only signal that drives the error path.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i2);
        if (constraintLayout != null) {
            i2 = R.id.details_card;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i2);
            if (constraintLayout2 != null) {
                i2 = R.id.glEnd;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i2);
                if (guideline != null) {
                    i2 = R.id.glStart;
                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i2);
                    if (guideline2 != null) {
                        i2 = R.id.ivCircleLeft;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
                        if (imageView != null) {
                            int i3 = flowCounter + 93;
                            flowToggle = i3 % 128;
                            i2 = R.id.ivCircleRight;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i2);
                            if (imageView2 != null) {
                                i2 = R.id.layout_custom;
                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i2);
                                if (linearLayoutCompat != null) {
                                    i2 = R.id.lineBank;
                                    // The four line children are bound as plain View, so any view
                                    // type under these ids is accepted without a cast.
                                    View findChildViewById = ViewBindings.findChildViewById(view, i2);
                                    if (findChildViewById != null) {
                                        i2 = R.id.lineFrom;
                                        View findChildViewById2 = ViewBindings.findChildViewById(view, i2);
                                        if (findChildViewById2 != null) {
                                            int i5 = flowToggle + 91;
                                            flowCounter = i5 % 128;
                                            if (i5 % 2 != 0) {
                                                ViewBindings.findChildViewById(view, R.id.lineTo);
                                                throw null;
                                            }
                                            i2 = R.id.lineTo;
                                            View findChildViewById3 = ViewBindings.findChildViewById(view, i2);
                                            if (findChildViewById3 != null) {
                                                int i6 = flowToggle + 55;
                                                flowCounter = i6 % 128;
                                                i2 = R.id.lineTransactions;
                                                View findChildViewById4 = ViewBindings.findChildViewById(view, i2);
                                                if (findChildViewById4 != null) {
                                                    int i8 = flowToggle + 87;
                                                    flowCounter = i8 % 128;
                                                    if (i8 % 2 != 0) {
                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rootLayout);
                                                        ((Object) null).hashCode();
                                                        throw null;
                                                    }
                                                    i2 = R.id.rootLayout;
                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i2);
                                                    if (constraintLayout4 != null) {
                                                        i2 = R.id.tvAmount;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                                                        if (textView != null) {
                                                            i2 = R.id.tvAmountDebited;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                            if (textView2 != null) {
                                                                int i9 = flowCounter + 1;
                                                                flowToggle = i9 % 128;
                                                                i2 = R.id.tvBank;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                if (textView3 != null) {
                                                                    int i11 = flowToggle + 47;
                                                                    flowCounter = i11 % 128;
                                                                    i2 = R.id.tvBankValue;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                    if (textView4 != null) {
                                                                        i2 = R.id.tvDate;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                        if (textView5 != null) {
                                                                            i2 = R.id.tvFrom;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                            if (textView6 != null) {
                                                                                int i13 = flowCounter + 77;
                                                                                flowToggle = i13 % 128;
                                                                                if (i13 % 2 == 0) {
                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPayFromAccountNumber);
                                                                                    ((Object) null).hashCode();
                                                                                    throw null;
                                                                                }
                                                                                i2 = R.id.tvPayFromAccountNumber;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                                if (textView8 != null) {
                                                                                    i2 = R.id.tvPayFromName;
                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                                    if (textView9 != null) {
                                                                                        i2 = R.id.tvPayToAccountNumber;
                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                                        if (textView10 != null) {
                                                                                            i2 = R.id.tvPayToName;
                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                                            if (textView11 != null) {
                                                                                                i2 = R.id.tvStatus;
                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                                                if (textView12 != null) {
                                                                                                i2 = R.id.tvStatusValue;
                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                                                if (textView13 != null) {
                                                                                                i2 = R.id.tvTime;
                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                                                if (textView14 != null) {
                                                                                                int i14 = flowCounter + 25;
                                                                                                flowToggle = i14 % 128;
                                                                                                if (i14 % 2 == 0) {
                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTo);
                                                                                                throw null;
                                                                                                }
                                                                                                i2 = R.id.tvTo;
                                                                                                TextView textView16 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                                                if (textView16 != null) {
                                                                                                i2 = R.id.tvTransactionDetails;
                                                                                                TextView textView17 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                                                if (textView17 != null) {
                                                                                                i2 = R.id.tvTransactionId;
                                                                                                TextView textView18 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                                                if (textView18 != null) {
                                                                                                i2 = R.id.tvTransactionIdValue;
                                                                                                TextView textView19 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                                                if (textView19 != null) {
                                                                                                // The include is looked up as a plain View and then
                                                                                                // handed to the nested binding's bind, which
                                                                                                // performs its own lookups on that subtree.
                                                                                                i2 = R.id.ubl_contact_layout;
                                                                                                View findChildViewById5 = ViewBindings.findChildViewById(view, i2);
                                                                                                if (findChildViewById5 != null) {
                                                                                                ComponentUblContactBinding bind = ComponentUblContactBinding.bind(findChildViewById5);
                                                                                                // The root is cast to ScrollView here, so a root of
                                                                                                // any other type fails with ClassCastException.
                                                                                                // Argument order must match the constructor's
                                                                                                // parameter order exactly.
                                                                                                return new PaymentScreenshotLayBinding((ScrollView) view, constraintLayout, constraintLayout2, guideline, guideline2, imageView, imageView2, linearLayoutCompat, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, constraintLayout4, textView, textView2, textView3, textView4, textView5, textView6, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView16, textView17, textView18, textView19, bind);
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
        // Reached only when a lookup returned null. Resources.getResourceName turns the missing id
        // in i2 into its full package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(i2);
        // The five arguments for decodeString are computed from platform calls given zero inputs.
        // decodeString fills objArr[0] with the message prefix.
        int first = -78 - Color.blue(0);
        int second = Color.green(0) - 1537290900;
        short shift = (short) (56 - ExpandableListView.getPackedPositionType(0L));
        byte mask = (byte) KeyEvent.normalizeMetaState(0);
        int key = 1873910006 - ExpandableListView.getPackedPositionChild(0L);
        Object[] objArr = new Object[1];
        decodeString(first, second, shift, mask, key, objArr);
        // The decoded prefix is interned and joined with the resource name. If decodeString fails
        // instead, its throwable propagates in place of this exception.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a short string from nameBytes, used as a lookup name for reflective helpers.
    private static String buildName(short s, int i, byte b) {
        // out has i * 3 + 1 bytes; value starts at s * 2 + 108 and index starts at b * 3 + 4. When
        // i is 0, last is 0, so one byte is written and the loop returns before source is read.
        byte[] source = nameBytes;
        int last = i * 3;
        int value = s * 2 + 108;
        int index = b * 3 + 4;
        byte[] out = new byte[last + 1];
        int pos;
        // On a null source, index moves forward by one and value is lowered by the old index. The
        // loop below still reads source whenever last is above zero.
        if (source == null) {
            int next = index;
            next++;
            value += -index;
            index = next;
            pos = 0;
        } else {
            pos = 0;
        }
        // Writes the current value and then checks for the end. Otherwise it subtracts the next
        // source byte from value and moves on, so each output byte is the previous one minus one
        // source byte.
        while (true) {
            out[pos] = (byte) value;
            int following = pos + 1;
            if (pos == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of every character,
                // so each byte b becomes the character b & 0xff, in the range 0..255, with no
                // charset involved.
                return new String(out, 0);
            }
            byte step = source[index];
            index++;
            value += -step;
            pos = following;
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is rethrown as it is, even
     * when checked. The declared RuntimeException return type lets callers write throw
     * sneakyThrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
