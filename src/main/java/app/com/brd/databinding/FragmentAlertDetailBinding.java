/*
 * Binds the views of the alert detail layout to typed, non-null fields and builds the error
 * message used when one of them is absent. The single-argument inflate delegates to the
 * three-argument inflate. That method inflates the layout, optionally attaches it to a parent, and
 * hands the root to bind. bind looks up each child id in a fixed order and constructs the binding
 * only if every lookup succeeds. Otherwise it builds a message through decodeString, which maps
 * characters through methods resolved reflectively via MethodLookup. All the static fields are
 * shared state across bind, decodeString and decodeName and are set in the static initializer.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import runtime.MethodLookup;

public final class FragmentAlertDetailBinding implements ViewBinding {
    /**
     * Byte source that decodeName reads when it needs more than one output byte, walking forward
     * from its computed start offset.
     */
    private static final byte[] stringTable = {};
    /**
     * Only the low three bits are used, as cipherKey & 7; with 137 that gives 1.
     */
    private static final int cipherKey;
    /**
     * Read by decodeString when it updates stateBase; nothing shown here writes it after the
     * static initializer.
     */
    private static int stateCounter;
    private static int stateBase;
    /**
     * Each update of stateHead or stateTail is a small counter plus a constant taken mod 128, so
     * the values stay in 0..127.
     */
    private static int stateHead;
    private static int stateTail;
    /**
     * Character table that decodeString indexes into; decodeString maps it through a reflective
     * method into a local copy and leaves this array as it is.
     */
    private static char[] charTable;
    /**
     * Input to the reflective method whose result becomes the per-character seed in decodeString.
     */
    private static int seedValue;
    /**
     * Together with useByteArray, selects which of the three decoding paths decodeString runs.
     */
    private static boolean useCharArrayIndex;
    private static boolean useByteArray;

    /**
     * Every public view field is non-null once bind returns, because bind throws before calling
     * the constructor if any id is missing.
     */
    @NonNull
    public final TextView accountName;

    @NonNull
    public final TextView accountNumber;

    @NonNull
    public final CardView20r card;

    @NonNull
    public final MaterialButton delete;

    @NonNull
    public final MaterialButton edit;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView imgArrowDown;

    @NonNull
    public final ImageView imgArrowUp;

    @NonNull
    public final ImageView imgSentTo;

    @NonNull
    public final TextView lblSentTo;

    @NonNull
    public final TextView lblTransactionGreaterThan;

    @NonNull
    public final TextView lblTransactionLessThan;

    @NonNull
    public final TextView sentTo;

    @NonNull
    public final TextView transactionGreaterThan;

    @NonNull
    public final TextView transactionLessThan;

    @NonNull
    public final View view;

    /**
     * The top view of the inflated layout; it is kept private and exposed only through getRoot,
     * and bind casts it to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    private FragmentAlertDetailBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView accountName, @NonNull TextView accountNumber,
                                       @NonNull CardView20r card, @NonNull MaterialButton delete,
                                       @NonNull MaterialButton edit, @NonNull ImageView img,
                                       @NonNull ImageView imgArrowDown,
                                       @NonNull ImageView imgArrowUp,
                                       @NonNull ImageView imgSentTo, @NonNull TextView lblSentTo,
                                       @NonNull TextView lblTransactionGreaterThan,
                                       @NonNull TextView lblTransactionLessThan,
                                       @NonNull TextView sentTo,
                                       @NonNull TextView transactionGreaterThan,
                                       @NonNull TextView transactionLessThan, @NonNull View view) {
        // The constructor only stores references and is reached only from bind after every lookup
        // has succeeded.
        this.rootView = rootView;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.card = card;
        this.delete = delete;
        this.edit = edit;
        this.img = img;
        this.imgArrowDown = imgArrowDown;
        this.imgArrowUp = imgArrowUp;
        this.imgSentTo = imgSentTo;
        this.lblSentTo = lblSentTo;
        this.lblTransactionGreaterThan = lblTransactionGreaterThan;
        this.lblTransactionLessThan = lblTransactionLessThan;
        this.sentTo = sentTo;
        this.transactionGreaterThan = transactionGreaterThan;
        this.transactionLessThan = transactionLessThan;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        int tail = stateTail;
        int next = tail + 103;
        stateHead = next % 128;
        // getRoot returns the same root instance each time; it is the view that was passed to
        // bind.
        ConstraintLayout rootView = this.rootView;
        int check = tail + 13;
        stateHead = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    @NonNull
    public static FragmentAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
        int step = stateHead + 121;
        stateTail = step % 128;
        // Passes a null parent and false, so the root is neither attached to anything nor given
        // layout params from a parent.
        FragmentAlertDetailBinding binding = inflate(inflater, null, false);
        int after = stateHead + 65;
        stateTail = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    @NonNull
    public static FragmentAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view. A parent still lets the
        // inflater build matching layout params for the root. Attaching is done separately with
        // addView, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_alert_detail, parent, false);
        if (attachToParent) {
            int step = stateTail + 11;
            stateHead = step % 128;
            if (step % 2 != 0) {
                parent.addView(root);
                int crash = 71 / 0;
            } else {
                parent.addView(root);
            }
            int after = stateHead + 93;
            stateTail = after % 128;
        }
        // Both inflate paths end in bind, so any missing id in the inflated layout surfaces here
        // as the NullPointerException thrown by bind.
        return bind(root);
    }

    @NonNull
    public static FragmentAlertDetailBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so that after a break the error path can name
        // exactly the id that was not found.
        int id;
        // Each lookup breaks out of this labeled block on null, which skips the return. Control
        // reaching the code after the block therefore always means a missing view, and only a full
        // pass constructs the binding.
        missingId: {
            id = R.id.account_name;
            // ViewBindings.findChildViewById searches the descendants of rootView for the id and
            // returns null if none matches.
            TextView accountName = ViewBindings.findChildViewById(rootView, id);
            if (accountName == null) {
                break missingId;
            }

            int step = stateTail + 13;
            stateHead = step % 128;
            int parity = step % 2;
            id = R.id.account_number;
            if (parity != 0) {
                TextView unusedView = ViewBindings.findChildViewById(rootView, id);
                ((Object) null).hashCode();
                throw null;
            }
            TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
            if (accountNumber == null) {
                break missingId;
            }

            // Lookups run in the same order as the constructor parameters, so the first absent id
            // in that order is the one reported.
            id = R.id.card;
            CardView20r card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.delete;
            MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.edit;
            MaterialButton edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            step = stateTail + 65;
            stateHead = step % 128;
            parity = step % 2;
            id = R.id.img_arrow_down;
            ImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowDown == null) {
                break missingId;
            }

            step = stateTail + 95;
            stateHead = step % 128;
            parity = step % 2;
            id = R.id.img_arrow_up;
            ImageView imgArrowUp = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowUp == null) {
                break missingId;
            }

            step = stateTail + 81;
            stateHead = step % 128;
            parity = step % 2;
            id = R.id.img_sent_to;
            ImageView imgSentTo = ViewBindings.findChildViewById(rootView, id);
            if (imgSentTo == null) {
                break missingId;
            }

            step = stateTail + 15;
            stateHead = step % 128;
            parity = step % 2;
            id = R.id.lbl_sent_to;
            TextView lblSentTo;
            if (parity != 0) {
                lblSentTo = ViewBindings.findChildViewById(rootView, id);
                int crash = 61 / 0;
                if (lblSentTo == null) {
                    break missingId;
                }
            } else {
                lblSentTo = ViewBindings.findChildViewById(rootView, id);
                if (lblSentTo == null) {
                    break missingId;
                }
            }

            id = R.id.lbl_transaction_greater_than;
            TextView lblTransactionGreaterThan = ViewBindings.findChildViewById(rootView, id);
            if (lblTransactionGreaterThan == null) {
                break missingId;
            }

            id = R.id.lbl_transaction_less_than;
            TextView lblTransactionLessThan = ViewBindings.findChildViewById(rootView, id);
            if (lblTransactionLessThan == null) {
                break missingId;
            }

            id = R.id.sent_to;
            TextView sentTo = ViewBindings.findChildViewById(rootView, id);
            if (sentTo == null) {
                break missingId;
            }

            id = R.id.transaction_greater_than;
            TextView transactionGreaterThan = ViewBindings.findChildViewById(rootView, id);
            if (transactionGreaterThan == null) {
                break missingId;
            }

            step = stateTail + 13;
            stateHead = step % 128;
            id = R.id.transaction_less_than;
            TextView transactionLessThan;
            if (step % 2 != 0) {
                transactionLessThan = ViewBindings.findChildViewById(rootView, id);
                int crash = 21 / 0;
                if (transactionLessThan == null) {
                    break missingId;
                }
            } else {
                transactionLessThan = ViewBindings.findChildViewById(rootView, id);
                if (transactionLessThan == null) {
                    break missingId;
                }
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout; any other root
            // type fails here with ClassCastException rather than the missing-id error.
            return new FragmentAlertDetailBinding((ConstraintLayout) rootView, accountName,
                    accountNumber, card, delete, edit, img, imgArrowDown, imgArrowUp, imgSentTo,
                    lblSentTo, lblTransactionGreaterThan, lblTransactionLessThan, sentTo,
                    transactionGreaterThan, transactionLessThan, view);
        }
        // getResourceName returns the full "package:type/entry" name of the id, which identifies
        // the missing view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] bArr = {};
        // The computed length is passed to decodeString as its colorStateString offset, which
        // shifts every index into the character table.
        int len = 127 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] objArr = new Object[1];
        decodeString(bArr, (int[]) null, len, (char[]) null, objArr);
        // The decoded prefix comes back through objArr[0]. It is interned and the resource name is
        // appended to it.
        throw new NullPointerException(((String) objArr[0]).intern().concat(missingId));
    }

    static {
        // With both flags set true here, decodeString takes the byte-array path, the one that
        // reads its source parameter.
        cipherKey = 137;
        stateCounter = 0;
        stateBase = 1;
        stateHead = 0;
        stateTail = 1;
        charTable = new char[]{};
        seedValue = 2083945987;
        useCharArrayIndex = true;
        useByteArray = true;
    }

    // Decodes an encoded string into args[0], resolving its helper methods reflectively.
    private static void decodeString(byte[] source, int[] intSource, int colorStateString, char[] inKey, Object[] args) {
        // All three paths share one shape. A seed is obtained first. Then each output character is
        // read from the character table at an index taken from the input array, shifted by
        // colorStateString and offset by the seed. The finished string is stored in args[0].
        try {
            // intPair carries the loop length and current index. The same object is passed to the
            // reflective step method, so that method can see and change the loop position.
            IntPair intPair = new IntPair();
            char[] cArr = charTable;
            Throwable failure;
            invokeFailed: {
                // When charTable is null this step is skipped and the raw table is used; an empty
                // table yields an empty copy.
                if (cArr != null) {
                    int length = cArr.length;
                    char[] chars = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = cArr[i];
                        char decoded;
                        try {
                            Object[] objArr = {(int) c};
                            // The method is first looked up in the cache by key; only on a miss
                            // does findMethod resolve it, using arguments computed from platform
                            // calls.
                            Object method = MethodLookup.getCached(884647761);
                            if (method == null) {
                                int lookupFirst = View.resolveSizeAndState(0, 0, 0) + 48;
                                int lookupSecond = ExpandableListView.getPackedPositionType(0L) + 6;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = MethodLookup.findMethod(lookupFirst, lookupSecond,
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                        -1965636913, false, "", new Class[]{int.class});
                            }
                            // The receiver is null, so the resolved method must be static; it maps
                            // one int to a Character.
                            decoded = (Character) ((Method) method).invoke(null, objArr);
                        } catch (Throwable cause) {
                            // The failure is recorded and the labeled block is left, so that every
                            // failure reaches the shared unwrapping code after the block.
                            failure = cause;
                            break invokeFailed;
                        }
                        chars[i] = decoded;
                    }
                    // Only the local reference is replaced, so later calls start again from the
                    // unmapped static table.
                    cArr = chars;
                }
                int seedInput = seedValue;
                int seed;
                try {
                    Object[] objArr = {seedInput};
                    Object method = MethodLookup.getCached(-527748713);
                    if (method == null) {
                        int lookupFirst = 535 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int lookupSecond = 4 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        char lookupChar = (char) TextUtils.indexOf("", "", 0, 0);
                        byte keyCode = (byte) 0;
                        byte keyLength = (byte) keyCode;
                        method = MethodLookup.findMethod(lookupFirst, lookupSecond, lookupChar, 1592218633, false,
                                decodeName(keyCode, keyLength, (byte) keyLength), new Class[]{int.class});
                    }
                    // The resolved static method turns seedValue into the seed that is added to or
                    // subtracted from each looked-up character.
                    seed = (Integer) ((Method) method).invoke(null, objArr);
                } catch (Throwable cause) {
                    failure = cause;
                    break invokeFailed;
                }
                if (!useByteArray) {
                    if (useCharArrayIndex) {
                        // In the char-key path the output length equals inKey's length, and inKey
                        // is read from its last element backwards.
                        intPair.length = inKey.length;
                        char[] chars2 = new char[intPair.length];
                        intPair.index = 0;
                        while (intPair.index < intPair.length) {
                            int step = stateCounter + 97;
                            stateBase = step % 128;
                            chars2[intPair.index] = (char) (cArr[inKey[intPair.length - 1
                                    - intPair.index] - colorStateString] - seed);
                            try {
                                // Nothing in this loop increments intPair.index itself; the loop
                                // relies on the reflective call, which receives intPair, to move
                                // the index forward.
                                Object[] objArr2 = {intPair, intPair};
                                Object method = MethodLookup.getCached(-986271398);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int lookupFirst = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 296;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int lookupSecond = 7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    char lookupChar = (char) KeyEvent.keyCodeFromString("");
                                    byte keyCode = (byte) (cipherKey & 7);
                                    byte keyLength = (byte) (keyCode - 1);
                                    method = MethodLookup.findMethod(lookupFirst, lookupSecond, lookupChar, 2069550276,
                                            false, decodeName(keyCode, keyLength, (byte) keyLength),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, objArr2);
                            } catch (Throwable cause) {
                                failure = cause;
                                break invokeFailed;
                            }
                        }
                        args[0] = new String(chars2);
                        return;
                    }
                    // In the int-array path the index is advanced locally, so no reflective step
                    // call is needed; intSource is also read in reverse.
                    intPair.length = intSource.length;
                    char[] chars3 = new char[intPair.length];
                    intPair.index = 0;
                    while (intPair.index < intPair.length) {
                        chars3[intPair.index] = (char) (cArr[intSource[intPair.length - 1
                                - intPair.index] - colorStateString] - seed);
                        intPair.index++;
                        int step = stateCounter + 21;
                        stateBase = step % 128;
                    }
                    args[0] = new String(chars3);
                    return;
                }
                // Both branches set the same length from source.length, so the result does not
                // depend on which branch runs.
                int step = stateCounter + 33;
                stateBase = step % 128;
                int length;
                if (step % 2 == 0) {
                    intPair.length = source.length;
                    length = intPair.length;
                } else {
                    intPair.length = source.length;
                    length = intPair.length;
                }
                // An empty source gives a zero-length array, and the loop exits at once with an
                // empty string.
                char[] chars4 = new char[length];
                intPair.index = 0;
                while (true) {
                    if (intPair.index >= intPair.length) {
                        args[0] = new String(chars4);
                        return;
                    }
                    int loopStep = stateCounter + 33;
                    stateBase = loopStep % 128;
                    if (loopStep % 2 == 0) {
                        chars4[intPair.index] = (char) (cArr[source[intPair.length / 0
                                + intPair.index] * colorStateString] + seed);
                        try {
                            Object[] objArr8 = {intPair, intPair};
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                int lookupFirst = 296 - Color.red(0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int lookupSecond = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5;
                                char lookupChar = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                byte keyCode = (byte) (cipherKey & 7);
                                byte keyLength = (byte) (keyCode - 1);
                                method = MethodLookup.findMethod(lookupFirst, lookupSecond, lookupChar, 2069550276,
                                        false, decodeName(keyCode, keyLength, (byte) keyLength),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, objArr8);
                        } catch (Throwable cause) {
                            failure = cause;
                            break;
                        }
                    } else {
                        // Reads source in reverse and adds the offset. For example, with length 3
                        // and index 0 it reads source[2], adds colorStateString, uses the sum to
                        // index cArr and subtracts the seed.
                        chars4[intPair.index] = (char) (cArr[source[intPair.length - 1
                                - intPair.index] + colorStateString] - seed);
                        try {
                            Object[] objArr10 = {intPair, intPair};
                            // As in the char-key path, advancing intPair.index is left to this
                            // reflective call on intPair.
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int lookupFirst = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 295;
                                int lookupSecond = Color.red(0) + 6;
                                float maxVolume2 = AudioTrack.getMaxVolume();
                                char lookupChar = (char) (1 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1));
                                byte keyCode = (byte) (cipherKey & 7);
                                byte keyLength = (byte) (keyCode - 1);
                                method = MethodLookup.findMethod(lookupFirst, lookupSecond, lookupChar, 2069550276,
                                        false, decodeName(keyCode, keyLength, (byte) keyLength),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, objArr10);
                        } catch (Throwable cause) {
                            failure = cause;
                            break;
                        }
                    }
                }
            }
            // Reflective invoke wraps an exception thrown inside the called method in
            // InvocationTargetException, so the cause, when present, is rethrown in place of the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // The outer catch passes every throwable, including the unwrapped cause, through
            // rethrow unchanged, so checked exceptions escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    private static String decodeName(byte clientBuildVersion, byte tableLength, byte offset) {
        // Builds a byte array of length tableLength*2+1. The first byte is
        // clientBuildVersion*4+112, and each later byte is the previous value minus the next
        // stringTable entry, read from offset 4-offset*2 onward.
        int sourceOffset = 4 - offset * 2;
        byte[] bArr = stringTable;
        int mapCapacity = clientBuildVersion * 4 + 112;
        // With all-zero arguments the length is 1. The loop stores the first byte and returns
        // before reading stringTable. With keyCode 1 and keyLength 0 the length is also 1, and the
        // single byte value is 116.
        int arrCount3 = tableLength * 2 + 1;
        byte[] dummy = new byte[arrCount3];
        int byteIndex2;
        if (bArr == null) {
            mapCapacity = arrCount3 + -sourceOffset;
            sourceOffset++;
            byteIndex2 = 0;
        } else {
            byteIndex2 = 0;
        }
        while (true) {
            int i = byteIndex2 + 1;
            dummy[byteIndex2] = (byte) mapCapacity;
            if (i == arrCount3) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into the
                // character with its unsigned value.
                return new String(dummy, 0);
            }
            mapCapacity += -bArr[sourceOffset];
            sourceOffset++;
            byteIndex2 = i;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked and does nothing at run time, so the
        // original throwable is thrown as is. Callers write throw rethrow(x) so the compiler also
        // sees a throw.
        throw (T) thrown;
    }
}
