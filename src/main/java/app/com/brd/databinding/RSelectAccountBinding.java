/*
 * Binds the children of the r_select_account layout to typed fields, so callers reach the account
 * icon, number, title, type, amount, currency, IBAN, buttons and other views without repeated
 * lookups. inflate builds the view tree from the layout resource, optionally attaching it to a
 * parent, and hands it to bind. bind looks up each required child by id and builds the binding
 * only when every child is found. When a child is missing, bind throws a NullPointerException
 * whose message is a prefix from decodeString followed by that child's resource name. Static
 * counters are shared by most methods and rewritten on their calls, each kept in 0..127 by a
 * modulo.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Implements ViewBinding so the root can be fetched through the generic interface; every public
 * field is final and set once by the private constructor, which only bind calls, after each view
 * has passed its null check.
 */
public final class RSelectAccountBinding implements ViewBinding {
    /**
     * Byte deltas that decodeName subtracts one by one from a running value to form each further
     * byte of a name.
     */
    private static final byte[] nameTable = {};
    private static final int nameBase;
    /**
     * decodeCursor and decodeSeed are written only by decodeString; each write is a non-negative
     * sum modulo 128, so both stay in 0..127.
     */
    private static int decodeCursor;
    private static int decodeSeed;
    /**
     * bindCursor and bindSeed are the matching pair for getRoot, getRootLayout, inflate and bind,
     * also always written modulo 128.
     */
    private static int bindCursor;
    private static int bindSeed;
    /**
     * Source characters for decodeString, which reads encodedChars[offset + position] for each
     * position below the requested length.
     */
    private static char[] encodedChars;
    /**
     * Passed with each character's position and the caller's key to the second reflective method
     * in decodeString.
     */
    private static long decodeKey;
    /**
     * The view given to bind, cast to ConstraintLayout; getRootLayout returns it as is, and
     * getRoot returns it widened to View.
     */
    private final ConstraintLayout rootView;
    public final ImageView accountIcon;
    public final TextView accountNumber;
    public final TextView accountTitle;
    public final TextView accountType;
    public final TextView amount;
    public final Barrier barrier;
    public final CardView20r card;
    public final TextView ccy;
    public final MaterialButton checkAmountLimit;
    public final ImageView cvAmountCardShadow;
    public final TextView iban;
    public final ImageView icon;
    public final MaterialButton loadAmount;
    /**
     * Looked up without a cast, so any View type in the layout with id top_view is accepted.
     */
    public final View topView;

    static {
        nameBase = 231;
        decodeCursor = 0;
        decodeSeed = 1;
        bindCursor = 0;
        bindSeed = 1;
        encodedChars = new char[]{};
        decodeKey = 8379129454576543470L;
    }

    @Override
    public final View getRoot() {
        int step = bindSeed + 23;
        bindCursor = step % 128;
        int parity = step % 2;
        ConstraintLayout root = getRootLayout();
        if (parity != 0) {
            int trap = 79 / 0;
        }
        return root;
    }

    /**
     * No argument is checked here; bind guarantees that none is null before calling.
     */
    private RSelectAccountBinding(ConstraintLayout rootView, ImageView accountIcon, TextView accountNumber,
            TextView accountTitle, TextView accountType, TextView amount, Barrier barrier, CardView20r card,
            TextView ccy, MaterialButton checkAmountLimit, ImageView cvAmountCardShadow, TextView iban, ImageView icon,
            MaterialButton loadAmount, View topView) {
        this.rootView = rootView;
        this.accountIcon = accountIcon;
        this.accountNumber = accountNumber;
        this.accountTitle = accountTitle;
        this.accountType = accountType;
        this.amount = amount;
        this.barrier = barrier;
        this.card = card;
        this.ccy = ccy;
        this.checkAmountLimit = checkAmountLimit;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.iban = iban;
        this.icon = icon;
        this.loadAmount = loadAmount;
        this.topView = topView;
    }

    // Decodes length chars of encodedChars starting at offset, using key, and stores the result in out[0].
    private static void decodeString(int offset, char key, int length, Object[] out) {
        try {
            // The loops below advance only through the reflective call that receives this holder
            // as both arguments; nothing else in the method changes index.value inside a loop.
            IntHolder index = new IntHolder();
            // One long per output character, filled in the first loop and narrowed to char in the
            // second.
            long[] decoded = new long[length];
            index.value = 0;
            int step = decodeSeed + 19;
            // First pass: each encoded char is turned into a long by one reflective method, then
            // combined with its position, decodeKey and key by a second, and the result is stored
            // at that position.
            while (true) {
                decodeCursor = step % 128;
                if (index.value < length) {
                    int position = index.value;
                    char encoded = encodedChars[offset + position];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // getCached is tried with a fixed id first; MethodLookup.resolve is called
                        // only when it returns null, with a name built by decodeName and the
                        // parameter types of the target.
                        Object method = MethodLookup.getCached(-723015336);
                        if (method == null) {
                            int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 112;
                            int second = 5 - (byte) KeyEvent.getModifierMetaStateMask();
                            char third = (char) KeyEvent.keyCodeFromString("");
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            method = MethodLookup.resolve(first, second, third, 1787546822, false,
                                    decodeName(low, high, (byte) (high - 1)), new Class[]{int.class});
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long positionValue = position;
                    long keyValue = RSelectAccountBinding.decodeKey;
                    long mixedValue;
                    try {
                        // Filled from the last slot down, but the order ends up as charValue,
                        // position, decodeKey, key, matching the parameter types long, long, long,
                        // int given to resolve.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = positionValue;
                        args[0] = charValue;
                        Object method = MethodLookup.getCached(-1106379734);
                        if (method == null) {
                            int first = 535 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int second = 2 - TextUtils.indexOf("", '0', 0);
                            char third = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            byte low = (byte) 0;
                            byte high = (byte) (low + 1);
                            method = MethodLookup.resolve(first, second, third, 6396340, false,
                                    decodeName(low, high, (byte) -high),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[position] = mixedValue;
                    try {
                        Object[] args = {index, index};
                        Object method = MethodLookup.getCached(-1087935850);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int first = (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1) + 414;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int second = 11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char third = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                            byte low = (byte) 0;
                            byte high = (byte) (low + 2);
                            method = MethodLookup.resolve(first, second, third, 21696264, false,
                                    decodeName(low, high, (byte) (high - 3)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // step is refreshed from decodeSeed so the next pass writes a new
                    // decodeCursor.
                    step = decodeSeed + 93;
                    continue;
                }
                // Second pass: the shared index is reset to 0 and each long is narrowed to char,
                // keeping its low 16 bits; for example 0x10041 becomes 0x0041.
                char[] chars = new char[length];
                index.value = 0;
                while (index.value < length) {
                    int innerStep = decodeCursor + 71;
                    decodeSeed = innerStep % 128;
                    chars[index.value] = (char) (int) decoded[index.value];
                    // The same reflective method as in the first pass moves the index on, so both
                    // passes end when index.value reaches length.
                    try {
                        Object[] args = {index, index};
                        Object method = MethodLookup.getCached(-1087935850);
                        if (method == null) {
                            int first = ExpandableListView.getPackedPositionGroup(0L) + 414;
                            int second = 9 - (byte) KeyEvent.getModifierMetaStateMask();
                            char third = (char) KeyEvent.keyCodeFromString("");
                            byte low = (byte) 0;
                            byte high = (byte) (low + 2);
                            method = MethodLookup.resolve(first, second, third, 21696264, false,
                                    decodeName(low, high, (byte) (high - 3)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                String result = new String(chars);
                int endStep = decodeSeed + 97;
                decodeCursor = endStep % 128;
                if (endStep % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // The method returns void, so the text is passed back through out[0] for the
                // caller to read and cast.
                out[0] = result;
                return;
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables, including causes unwrapped above, leave a method that
            // declares none, without wrapping them.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns rootView with its concrete ConstraintLayout type, after advancing bindCursor from
     * bindSeed.
     */
    public final ConstraintLayout getRootLayout() {
        int step = bindSeed + 23;
        bindCursor = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Delegates to the three-argument inflate with no parent group, passing the parity of step as
     * the attach flag.
     */
    public static RSelectAccountBinding inflate(LayoutInflater inflater) {
        int step = bindSeed + 107;
        bindCursor = step % 128;
        RSelectAccountBinding binding = inflate(inflater, null, step % 2 != 0);
        int nextStep = bindCursor + 27;
        bindSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * The inflate mode follows the parity of bindCursor + 65, not the arguments; for example, with
     * bindCursor 0 the sum is 65, which is odd, so the layout is inflated without attaching.
     */
    public static RSelectAccountBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        int step = bindCursor + 65;
        bindSeed = step % 128;
        View view;
        if (step % 2 == 0) {
            // With attachToRoot true and a non-null group, LayoutInflater.inflate returns group
            // itself rather than the new layout's root.
            view = inflater.inflate(R.layout.r_select_account, group, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.r_select_account, group, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // Reached only when attachToParent is true; the view is added to group here, so group must
        // be non-null on this path, and then bound.
        group.addView(view);
        int nextStep = bindSeed + 121;
        bindCursor = nextStep % 128;
        return bind(view);
    }

    /**
     * Each lookup is nested inside the previous one's null check, so the first missing child ends
     * the chain and control drops to the error code after it.
     */
    public static RSelectAccountBinding bind(View view) {
        // id always holds the id of the lookup in progress; for example, if account_icon,
        // account_number and account_title are found but account_type is not, id is
        // R.id.account_type when the error message is built.
        int id = R.id.account_icon;
        ImageView accountIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.account_icon);
        if (accountIcon != null) {
            int step = bindSeed + 117;
            bindCursor = step % 128;
            int parity = step % 2;
            id = R.id.account_number;
            if (parity != 0) {
                TextView accountNumber = (TextView) ViewBindings.findChildViewById(view, R.id.account_number);
                ((Object) null).hashCode();
                throw null;
            }
            // findChildViewById searches only below view, so every id must belong to a descendant
            // of the given root.
            TextView accountNumber = (TextView) ViewBindings.findChildViewById(view, R.id.account_number);
            if (accountNumber != null) {
                int step2 = bindCursor + 121;
                bindSeed = step2 % 128;
                id = R.id.account_title;
                TextView accountTitle = (TextView) ViewBindings.findChildViewById(view, R.id.account_title);
                if (accountTitle != null) {
                    int step3 = bindCursor + 9;
                    bindSeed = step3 % 128;
                    int parity3 = step3 % 2;
                    id = R.id.account_type;
                    if (parity3 == 0) {
                        TextView accountType = (TextView) ViewBindings.findChildViewById(view, R.id.account_type);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    TextView accountType = (TextView) ViewBindings.findChildViewById(view, R.id.account_type);
                    if (accountType != null) {
                        id = R.id.amount;
                        TextView amount = (TextView) ViewBindings.findChildViewById(view, R.id.amount);
                        if (amount != null) {
                            id = R.id.barrier;
                            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
                            if (barrier != null) {
                                id = R.id.card;
                                CardView20r card = (CardView20r) ViewBindings.findChildViewById(view, R.id.card);
                                if (card != null) {
                                    int step4 = bindCursor + 55;
                                    bindSeed = step4 % 128;
                                    id = R.id.ccy;
                                    TextView ccy = (TextView) ViewBindings.findChildViewById(view, R.id.ccy);
                                    if (ccy != null) {
                                        int step5 = bindCursor + 99;
                                        bindSeed = step5 % 128;
                                        id = R.id.check_amount_limit;
                                        MaterialButton checkAmountLimit = (MaterialButton) ViewBindings.findChildViewById(view,
                                                R.id.check_amount_limit);
                                        if (checkAmountLimit != null) {
                                            id = R.id.cvAmountCardShadow;
                                            ImageView cvAmountCardShadow = (ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.cvAmountCardShadow);
                                            if (cvAmountCardShadow != null) {
                                                id = R.id.iban;
                                                TextView iban = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.iban);
                                                if (iban != null) {
                                                    id = R.id.icon;
                                                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view,
                                                            R.id.icon);
                                                    if (icon != null) {
                                                        id = R.id.load_amount;
                                                        MaterialButton loadAmount = (MaterialButton) ViewBindings.findChildViewById(view,
                                                                R.id.load_amount);
                                                        if (loadAmount != null) {
                                                            int step6 = bindCursor + 17;
                                                            bindSeed = step6 % 128;
                                                            id = R.id.top_view;
                                                            View topView = ViewBindings.findChildViewById(view,
                                                                    R.id.top_view);
                                                            if (topView != null) {
                                                                // The root itself is cast, so bind throws
                                                                // ClassCastException instead when view is not a
                                                                // ConstraintLayout.
                                                                ConstraintLayout layout = (ConstraintLayout) view;
                                                                return new RSelectAccountBinding(layout, accountIcon, accountNumber,
                                                                        accountTitle, accountType, amount, barrier, card, ccy,
                                                                        checkAmountLimit, cvAmountCardShadow, iban, icon, loadAmount, topView);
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
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        // Drawable.resolveOpacity returns its first argument when both are equal, so offset is 0
        // and length is 0 + 31 = 31.
        int offset = Drawable.resolveOpacity(0, 0);
        // The scroll delay shifted right by 16 is 0 for any delay below 65536 ms, which leaves the
        // key at 3754.
        char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 3754);
        int length = Drawable.resolveOpacity(0, 0) + 31;
        Object[] out = new Object[1];
        decodeString(offset, key, length, out);
        // intern returns the canonical String instance; concat then appends the resource name, so
        // the message ends with the missing view's name.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a short name string from nameTable for the reflective method lookups.
    private static String decodeName(short first, short second, short third) {
        // Output length is 1 - 3 * first; every call shown passes first = 0, giving one byte with
        // value second * 2 + 105, for example 107 when second is 1 and 103 when second is -1.
        int value = second * 2 + 105;
        int tableIndex = third + 4;
        byte[] table = nameTable;
        int scaled = first * 3;
        byte[] bytes = new byte[1 - scaled];
        // With first = 0, last is 0, so the loop returns right after storing the first byte and
        // never reads nameTable.
        int last = 0 - scaled;
        int position = -1;
        if (table == null) {
            value += -last;
        }
        while (true) {
            position++;
            tableIndex++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor builds each char from the high byte given
                // here, 0, and the stored byte masked with 0xff.
                return new String(bytes, 0);
            }
            value += -table[tableIndex];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged whatever its type;
        // the RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
