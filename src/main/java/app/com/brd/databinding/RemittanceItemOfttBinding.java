/*
 * Binds the views of the remittance_item_oftt layout to typed fields, so callers reach the amount
 * texts, the nested date binding, the card, the request-number texts and the status button without
 * repeated lookups. The one-argument inflate calls the three-argument inflate. That method
 * inflates without attaching, adds the root to the parent when asked, then hands it to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all are found;
 * otherwise it throws a NullPointerException whose message ends with the missing view's resource
 * name. The static counters are shared by every call and are rewritten modulo 128 as methods run.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class RemittanceItemOfttBinding implements ViewBinding {

    /**
     * Source bytes that decodeLiteral reads by offset.
     */
    private static final byte[] encodedData = {};
    private static final int dataLength;
    /**
     * tempIndexA and tempIndexB are rewritten modulo 128 inside decodeText's loop.
     */
    private static int tempIndexA;
    private static int tempIndexB;
    /**
     * sequenceA and sequenceB are rewritten modulo 128 by getRoot, both inflate methods and bind.
     */
    private static int sequenceA;
    private static int sequenceB;
    /**
     * Mixed with a constant to seed the permutation in decodeText, and passed unchanged as the
     * third argument to the per-character decoding call.
     */
    private static long keyLong;

    static {
        dataLength = 68;
        tempIndexA = 0;
        tempIndexB = 1;
        sequenceA = 0;
        sequenceB = 1;
        keyLong = 5428846221875892473L;
    }

    /**
     * Returned by getRoot; bind casts the bound view itself to ConstraintLayout to fill it.
     */
    private final ConstraintLayout rootView;

    public final TextView amount;

    public final TextView amountTextView;

    /**
     * A nested binding built by ItemDateViewBinding.bind from the date_view child, not a plain
     * view.
     */
    public final ItemDateViewBinding dateView;

    public final CardView28r item;

    public final TextView lblRequestNumber;

    public final TextView requestNumber;

    public final MaterialButton status;

    /**
     * Private, so instances come only from bind, after every child view has been found non-null.
     */
    private RemittanceItemOfttBinding(final ConstraintLayout rootView,
            final TextView amount, final TextView amountTextView,
            final ItemDateViewBinding dateView, final CardView28r item,
            final TextView lblRequestNumber, final TextView requestNumber,
            final MaterialButton status) {
        this.rootView = rootView;
        this.amount = amount;
        this.amountTextView = amountTextView;
        this.dateView = dateView;
        this.item = item;
        this.lblRequestNumber = lblRequestNumber;
        this.requestNumber = requestNumber;
        this.status = status;
    }

    // Decodes an encoded character array into result[0], skipping the four leading key characters.
    private static void decodeText(int n, char[] k, Object[] dest) {
        try {
            CharPermuter state = new CharPermuter();
            // The permuted array holds four key characters first, followed by the characters still
            // to be decoded.
            char[] keys = CharPermuter.permute(keyLong ^ 0xda446ec43d8e9a58L, k, n);
            // Starting at 4 leaves the four key characters as they are; only the tail is decoded.
            state.position = 4;
            int step = tempIndexB + 9;
            tempIndexA = step % 128;
            while (state.position < keys.length) {
                int loopStep = tempIndexA + 57;
                tempIndexB = loopStep % 128;
                state.offset = state.position - 4;
                int index = state.position;
                // Each character is XORed with a key character picked by position % 4, so position
                // 9 uses keys[1] and position 12 uses keys[0].
                long value = keys[state.position] ^ keys[state.position % 4];
                long offset = state.offset;
                long key = keyLong;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = value;
                        // A cached method is used when the lookup finds one; otherwise it is
                        // resolved from computed arguments and a three-long signature.
                        Object method = MethodLookup.lookup(-212998403);
                        if (method == null) {
                            int first = 105 - TextUtils.lastIndexOf("", '0', 0, 0);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int second = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 6;
                            char marker = (char) (53785 - TextUtils.getOffsetAfter("", 0));
                            byte start = (byte) -1;
                            byte zero = (byte) (start + 1);
                            method = MethodLookup.resolve(first, second, marker, 1294041955, false,
                                    decodeLiteral(start, zero, (byte) zero),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // Invoked statically with (value, offset, key); the returned Character
                        // replaces the character at this position.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // Written back in place, so the final String at the end of the loop is built
                    // from decoded characters.
                    keys[index] = decoded;
                    try {
                        Object[] args = {state, state};
                        // Nothing else in the loop changes state.position, so the loop ends only
                        // if this call advances it.
                        Object method = MethodLookup.lookup(1863778244);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = MethodLookup.resolve((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 59,
                                    5 - ImageFormat.getBitsPerPixel(0),
                                    (char) (43249 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), -780494246,
                                    false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // On success, skip the failure handling below and go on to the next
                        // character.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Surface the reflective target's own exception where there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            dest[0] = new String(keys, 4, keys.length - 4);
        } catch (Throwable thrown) {
            // Lets a checked throwable leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the root view and also advances sequenceA from sequenceB.
     */
    @Override
    public final ConstraintLayout getRoot() {
        int current = sequenceB;
        int step = current + 61;
        sequenceA = step % 128;
        final ConstraintLayout result = this.rootView;
        int next = current + 17;
        sequenceA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no parent.
     */
    public static RemittanceItemOfttBinding inflate(
            final LayoutInflater layoutInflater) {
        int step = sequenceA + 57;
        sequenceB = step % 128;
        final RemittanceItemOfttBinding result = inflate(layoutInflater, null, false);
        int next = sequenceB + 107;
        sequenceA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public static RemittanceItemOfttBinding inflate(
            final LayoutInflater layoutInflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Always inflates with attach false; attaching is done by the explicit addView below. This
        // keeps the layout params that come from the parent.
        View root = layoutInflater.inflate(R.layout.remittance_item_oftt, parent, false);
        if (attachToParent) {
            int step = sequenceB + 89;
            sequenceA = step % 128;
            if (step % 2 != 0) {
                parent.addView(root);
                ((Object) null).hashCode();
                throw null;
            }
            // When attachToParent is true, parent must be non-null or this call fails.
            parent.addView(root);
            int next = sequenceB + 5;
            sequenceA = next % 128;
        }
        // Attached or not, the root goes through the same lookups in bind.
        return bind(root);
    }

    /**
     * Children are looked up in order: amount, amountTextView, date_view, item,
     * lbl_request_number, request_number, status. The first one missing sets the id used in the
     * error message.
     */
    public static RemittanceItemOfttBinding bind(final View view) {
        // Tracks the id of the view that is missing, for the error message.
        int id = R.id.amount;
        final TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.amount);
        if (textView2 != null) {
            int step = sequenceB + 51;
            sequenceA = step % 128;
            id = R.id.amountTextView;
            final TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.amountTextView);
            if (textView3 != null) {
                int dateStep = sequenceB + 85;
                sequenceA = dateStep % 128;
                if (dateStep % 2 != 0) {
                    ViewBindings.findChildViewById(view, R.id.date_view);
                    throw null;
                }
                // id still holds R.id.amountTextView here; it becomes R.id.date_view only in the
                // else branch below.
                View dateRoot = ViewBindings.findChildViewById(view, R.id.date_view);
                if (dateRoot != null) {
                    int bindStep = sequenceB + 31;
                    sequenceA = bindStep % 128;
                    // The date child gets its own binding before the rest of the lookups go on.
                    ItemDateViewBinding binding = ItemDateViewBinding.bind(dateRoot);
                    id = R.id.item;
                    final CardView28r cardView28r = (CardView28r) ViewBindings.findChildViewById(view, R.id.item);
                    if (cardView28r != null) {
                        id = R.id.lbl_request_number;
                        final TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.lbl_request_number);
                        if (textView4 != null) {
                            id = R.id.request_number;
                            final TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.request_number);
                            if (textView5 != null) {
                                id = R.id.status;
                                final MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                        R.id.status);
                                if (materialButton != null) {
                                    // The bound view must be a ConstraintLayout; any other root
                                    // type throws ClassCastException here.
                                    return new RemittanceItemOfttBinding((ConstraintLayout) view, textView2, textView3,
                                            binding, cardView28r, textView4, textView5, materialButton);
                                }
                            }
                        }
                    }
                } else {
                    id = R.id.date_view;
                }
            }
        }
        // Turns the missing id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        // MeasureSpec.getSize(0) is 0, so decodeText receives 1.
        int length = View.MeasureSpec.getSize(0) + 1;
        char[] keys = {};
        Object[] objects = new Object[1];
        // decodeText puts its result in objects[0], the only slot.
        decodeText(length, keys, objects);
        // The decoded prefix is interned and the resource name is appended to it.
        String message = ((String) objects[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a short string from encodedData, starting at the given offset.
    private static String decodeLiteral(byte length, short offset, short operation) {
        // Output length is 1 - 2 * operation, so operation 0 gives one byte and operation -2 gives
        // five.
        int startFrom = 67 - offset * 2;
        // dataOffset is incremented before each read, so the first byte read is at length + 5.
        int dataOffset = length + 4;
        byte[] data = encodedData;
        int outLength = 1 - operation * 2;
        byte[] asciis = new byte[outLength];
        int i;
        if (data == null) {
            i = 0;
            startFrom = dataOffset + -startFrom;
        } else {
            i = 0;
        }
        while (true) {
            dataOffset++;
            int next = i + 1;
            // Each output byte is the running value; later values subtract the data byte just
            // read.
            asciis[i] = (byte) startFrom;
            if (next == outLength) {
                // This String constructor takes each byte as a character with a zero high byte.
                return new String(asciis, 0);
            }
            byte delta = data[dataOffset];
            i = next;
            startFrom += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
