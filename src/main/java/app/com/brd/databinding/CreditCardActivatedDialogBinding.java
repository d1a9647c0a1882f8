/*
 * Creates and binds the views of the credit_card_activated_dialog layout. The inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the view to bind. bind looks up each
 * required child by id and builds an instance holding the root ConstraintLayout and twelve child
 * views. When a lookup returns null, bind appends the missing id's resource name to text produced
 * by decodeChars and throws NullPointerException. Most methods also advance static counters modulo
 * 128 and use their parity to choose between branches, so those counters are state shared across
 * calls.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView36r;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * Implements ViewBinding so callers reach the root through getRoot. The static fields hold the
 * counters and seeds used only by branch selection and text decoding, while the instance fields
 * are fixed at construction.
 */
public final class CreditCardActivatedDialogBinding implements ViewBinding {
    /**
     * Byte table read by decodeBytes: each entry is added to the running output value, starting at
     * entry offset + 5.
     */
    private static final byte[] keyBytes;
    private static final int byteMask;
    /**
     * Counters advanced only inside decodeChars. Each update stores a sum modulo 128, and since
     * both counters start non-negative they stay in 0..127.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * Counters shared by getRoot, both inflate overloads and bind. Each update adds a constant to
     * one counter, stores the result modulo 128 in the other or the same one, and the parity of
     * the sum chooses the branch.
     */
    private static int flagA;
    private static int flagB;
    /**
     * Seeds mixed into every decodeChars round: seedC and seedD feed the step that rewrites the
     * second half of a pair, and seedA and seedB feed the step that rewrites the first half.
     */
    private static char seedA;
    private static char seedB;
    private static char seedC;
    private static char seedD;

    /**
     * Root of the inflated layout, cast from the view given to bind and exposed only through
     * getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Child views are resolved by id in bind. None is null once an instance exists, because bind
     * throws before constructing if any lookup fails.
     */
    public final LottieAnimationView animationView;

    public final ImageButton btnClose;

    public final MaterialButton btnDone;

    public final MaterialButton btnSetPin;

    public final CardView36r cvCard;

    public final ImageView ivAlert;

    public final ImageView ivIcon;

    public final ShapeableImageView mic;

    public final TextView tvMsg;

    public final TextView tvName;

    public final TextView tvNumber;

    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     * Arguments are stored as given.
     */
    private CreditCardActivatedDialogBinding(ConstraintLayout rootView,
                                             LottieAnimationView animationView, ImageButton btnClose,
                                             MaterialButton btnDone, MaterialButton btnSetPin,
                                             CardView36r cvCard, ImageView ivAlert,
                                             ImageView ivIcon, ShapeableImageView mic,
                                             TextView tvMsg, TextView tvName,
                                             TextView tvNumber, TextView tvTitle) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.btnSetPin = btnSetPin;
        this.cvCard = cvCard;
        this.ivAlert = ivAlert;
        this.ivIcon = ivIcon;
        this.mic = mic;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Both parity branches take the same rootView. With flagA at 0, as after class load, next
        // is 41 (odd), so the second branch runs. wrapped then becomes 41 + 79 = 120, flagA is set
        // to 0, and because 120 is even the root is returned.
        int next = flagA + 41;
        int wrapped = next % 128;
        flagB = wrapped;
        ConstraintLayout constraintLayout;
        if (next % 2 == 0) {
            constraintLayout = this.rootView;
            int zero = 54 / 0;
        } else {
            constraintLayout = this.rootView;
        }
        wrapped += 79;
        flagA = wrapped % 128;
        if (wrapped % 2 != 0) {
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Inflates with no parent. The attach flag passed on is not a caller choice but the parity of
     * flagA + 125.
     */
    public static CreditCardActivatedDialogBinding inflate(LayoutInflater layoutInflater) {
        int next = flagA + 125;
        flagB = next % 128;
        // With flagA 0 the sum is 125, which is odd, so attachToParent is false and the
        // three-argument overload binds the detached view straight away.
        CreditCardActivatedDialogBinding binding = CreditCardActivatedDialogBinding.inflate(layoutInflater, null, next % 2 == 0);
        int after = flagB + 33;
        flagA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Always inflates with attachToRoot false, so the inflater returns the layout's own root
     * rather than the parent. When attachToParent is true, the view is added to viewGroup
     * afterwards, which then must not be null.
     */
    public static CreditCardActivatedDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view;
        int next = flagB + 119;
        flagA = next % 128;
        // Both parity branches inflate identically; the check only advances the counters.
        if (next % 2 != 0) {
            view = layoutInflater.inflate(R.layout.credit_card_activated_dialog, viewGroup, false);
            if (!attachToParent) {
                return CreditCardActivatedDialogBinding.bind(view);
            }
        } else {
            view = layoutInflater.inflate(R.layout.credit_card_activated_dialog, viewGroup, false);
            if (!attachToParent) {
                return CreditCardActivatedDialogBinding.bind(view);
            }
        }
        // Reached only when attachToParent is true. Either parity branch adds the view to the
        // parent before binding.
        int afterInflate = flagA + 25;
        flagB = afterInflate % 128;
        if (afterInflate % 2 == 0) {
            viewGroup.addView(view);
            int zero = 54 / 0;
        } else {
            viewGroup.addView(view);
        }
        int afterAdd = flagA + 51;
        flagB = afterAdd % 128;
        if (afterAdd % 2 == 0) {
        }
        // Binding after addView means the returned binding wraps the same view, now attached to
        // the parent.
        return CreditCardActivatedDialogBinding.bind(view);
    }

    /**
     * Looks up the twelve children in a fixed order, nesting each lookup inside the previous null
     * check, so the first missing view ends the chain. missingId follows the id being looked up so
     * that the failure path can name it.
     */
    public static CreditCardActivatedDialogBinding bind(View view) {
        CreditCardActivatedDialogBinding creditCardActivatedDialogBinding;
        int next = flagA + 105;
        flagB = next % 128;
        // missingId is reassigned before each lookup except btn_done. For example, if
        // animationView, btn_close and btn_done are found but btn_set_pin is not, it holds
        // R.id.btn_set_pin when control reaches the throw.
        int missingId = R.id.animationView;
        LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewBindings.findChildViewById(view, missingId);
        if (lottieAnimationView != null) {
            missingId = R.id.btn_close;
            ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(view, missingId);
            if (imageButton != null) {
                int nextClose = flagB + 63;
                flagA = nextClose % 128;
                if (nextClose % 2 != 0) {
                    MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btn_done);
                    throw null;
                }
                MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btn_done);
                if (materialButton != null) {
                    MaterialButton materialButton2 = (MaterialButton)ViewBindings.findChildViewById(view, missingId = R.id.btn_set_pin);
                    if (materialButton2 != null) {
                        int nextPin = flagA + 69;
                        flagB = nextPin % 128;
                        CardView36r cardView36r = (CardView36r)ViewBindings.findChildViewById(view, missingId = R.id.cvCard);
                        if (cardView36r != null) {
                            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, missingId = R.id.iv_alert);
                            if (imageView != null) {
                                int nextAlert = flagA + 73;
                                flagB = nextAlert % 128;
                                ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, missingId = R.id.ivIcon);
                                if (imageView2 != null) {
                                    ShapeableImageView shapeableImageView = (ShapeableImageView)ViewBindings.findChildViewById(view, missingId = R.id.mic);
                                    if (shapeableImageView != null) {
                                        TextView textView = (TextView)ViewBindings.findChildViewById(view, missingId = R.id.tv_msg);
                                        if (textView != null) {
                                            int nextMsg = flagB + 85;
                                            flagA = nextMsg % 128;
                                            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, missingId = R.id.tvName);
                                            if (textView2 != null) {
                                                TextView textView3 = (TextView)ViewBindings.findChildViewById(view, missingId = R.id.tvNumber);
                                                if (textView3 != null) {
                                                    TextView textView4 = (TextView)ViewBindings.findChildViewById(view, missingId = R.id.tv_title);
                                                    if (textView4 != null) {
                                                        // The view itself is cast to ConstraintLayout, so
                                                        // bind expects the layout's root, not a parent. The
                                                        // children are found beneath it.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout)view;
                                                        creditCardActivatedDialogBinding = new CreditCardActivatedDialogBinding(constraintLayout, lottieAnimationView, imageButton, materialButton, materialButton2, cardView36r, imageView, imageView2, shapeableImageView, textView, textView2, textView3, textView4);
                                                        return creditCardActivatedDialogBinding;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The btn_done lookup does not assign missingId, so its id is recorded here
                    // only when that lookup returned null.
                    missingId = R.id.btn_done;
                }
            }
        }
        // Resolves the missing id to its full resource name, which ends the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        // getPackedPositionGroup(0L) extracts the group bits of a zero packed position, which are
        // 0, so length is 31.
        int length = ExpandableListView.getPackedPositionGroup(0L) + 31;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeChars(length, encoded, result);
        String message = ((String)result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the character pairs through reflectively resolved helpers and stores the text in result[0].
    private static void decodeChars(int length, char[] encoded, Object[] result) {
        try {
            CounterHolder holder = new CounterHolder();
            // decoded has the same size as encoded and is filled two characters per pass. The loop
            // reads encoded[position + 1], so it expects an even length.
            char[] decoded = new char[encoded.length];
            holder.position = 0;
            char[] pair = new char[2];
            // holder.position is advanced only by the reflective helper called after each pair,
            // which receives the holder. That call must move it forward for the loop to end.
            while (holder.position < encoded.length) {
                pair[0] = encoded[holder.position];
                pair[1] = encoded[holder.position + 1];
                // Each pair runs 16 rounds. sum starts at 58224 and drops by 40503 per round, so
                // the second round uses 17721 and the third uses -22782, since sum is an int that
                // goes negative.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    roundBody: {
                        if (round < 16) {
                            int next = cursorB + 23;
                            cursorA = next % 128;
                            char second = pair[1];
                            char first = pair[0];
                            // Because + binds tighter than ^, this is (first + sum) XOR ((first <<
                            // 4) + the low 16 bits of seedC XOR the long constant).
                            int mixed = first + sum ^ (first << 4) + (char) (int) (seedC ^ 0x6ca76092893fc2dL);
                            int shifted = first >>> 5;
                            char key = seedD;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) second;
                                // The helper is looked up by key. When find returns null it is
                                // built through MethodLookup.create with four int parameters, and
                                // its char result becomes the new second half.
                                Object method = MethodLookup.find(-1840227751);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int offset = 393 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    // MeasureSpec.getMode(0) and getSize(0) are both 0, so size is
                                    // 10 and tag is 52783.
                                    int size = 10 - View.MeasureSpec.getMode(0);
                                    char tag = (char) (52783 - View.MeasureSpec.getSize(0));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MethodLookup.create(offset, size, tag, 742145991, false, decodeBytes(zero, minusOne, (byte) -minusOne),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // Method.invoke wraps whatever the helper throws. Any throwable
                                // here leaves through roundBody to the unwrapping below.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break roundBody;
                            }
                            // The second half is replaced first, and its new value feeds the
                            // mirrored step that rewrites the first half using seedA and seedB.
                            pair[1] = charValue;
                            char head = pair[0];
                            int mixedSecond = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (seedA ^ 0x6ca76092893fc2dL);
                            int shiftedSecond = charValue >>> 5;
                            char keySecond = seedB;
                            char nextValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keySecond;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) head;
                                Object method = MethodLookup.find(-1840227751);
                                if (method == null) {
                                    int offset = 392 - Gravity.getAbsoluteGravity(0, 0);
                                    int size = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    char tag = (char) (KeyEvent.getDeadChar(0, 0) + 52783);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MethodLookup.create(offset, size, tag, 742145991, false, decodeBytes(zero, minusOne, (byte) -minusOne),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                nextValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break roundBody;
                            }
                            pair[0] = nextValue;
                            // Once both halves are rewritten, sum steps down and the round count
                            // rises. When round reaches 16, the pair is stored.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The finished pair lands at the same index in decoded. The second helper,
                        // passed the holder twice, then moves holder.position on to the next pair.
                        decoded[holder.position] = pair[0];
                        decoded[holder.position + 1] = pair[1];
                        try {
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.find(874239138);
                            if (method == null) {
                                int offset = android.os.Process.getGidForName("") + 409;
                                int size = 6 - KeyEvent.keyCodeFromString("");
                                char tag = (char) ExpandableListView.getPackedPositionGroup(0L);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MethodLookup.create(offset, size, tag, -1971867332, false, decodeBytes(zero, minusOne, (byte) (minusOne + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break roundBody;
                        }
                        // Runs once per pair, just before leaving the round loop to start the next
                        // pair.
                        int next = cursorA + 5;
                        cursorB = next % 128;
                        break;
                    }
                    // Reflection failures are unwrapped to their cause
                    Throwable cause = failure.getCause();
                    // When the reflective wrapper carries a cause, the cause is thrown so the
                    // helper's own exception surfaces. A throwable without a cause is thrown as it
                    // is.
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length characters of decoded become the text. result[0] is the output
            // slot that bind reads.
            String text = new String(decoded, 0, length);
            int next = cursorA + 65;
            cursorB = next % 128;
            if (next % 2 == 0) {
                int zero = 68 / 0;
                result[0] = text;
                return;
            }
            result[0] = text;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds count * 3 + 1 bytes. The first byte is 121 - 3 * base, and each following byte adds
     * the next keyBytes entry to the running value, truncated to a byte. new String(bytes, 0) uses
     * 0 as every char's high byte, so each byte becomes a char in 0..255.
     */
    private static String decodeBytes(short count, int offset, byte base) {
        int index = offset + 4;
        byte[] key = keyBytes;
        int length = count * 3 + 1;
        int value = 121 - base * 3;
        byte[] out = new byte[length];
        int pos;
        // A null table raises the starting value by the length.
        if (key == null) {
            value += length;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            out[pos] = (byte) value;
            index++;
            if (nextPos == length) {
                return new String(out, 0);
            }
            value += key[index];
            pos = nextPos;
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // declared RuntimeException return lets callers write throw rethrow(x).
        throw (T) thrown;
    }

    static {
        // The starting counter values fix the first parity choices, as traced in getRoot and the
        // single-argument inflate.
        byteMask = 255;
        keyBytes = new byte[]{};
        cursorA = 0;
        cursorB = 1;
        flagA = 0;
        flagB = 1;
        seedA = (char)10991;
        seedB = (char)38446;
        seedC = (char)61674;
        seedD = (char)30451;
    }
}
