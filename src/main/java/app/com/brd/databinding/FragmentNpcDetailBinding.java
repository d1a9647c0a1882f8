/*
 * Binds the views of the fragment_npc_detail layout to typed fields, so callers reach each child
 * without repeated id lookups. The inflate methods create the layout, optionally add it to a
 * parent, and pass the new view to bind. bind looks up every required child in a fixed order and
 * builds the binding only when all of them are found. If a lookup returns null, bind turns the id
 * it was seeking into a resource name and throws a NullPointerException whose message is text from
 * decodeInto followed by that name. The static ints counter, nextIndex, sequenceA and sequenceB
 * are shared by all methods and rewritten with modulo-128 steps on each call.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView28r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Instances come only from bind because the constructor is private, and every public view field is
 * final and set once there, so a binding always refers to a single inflated view tree.
 */
public final class FragmentNpcDetailBinding implements ViewBinding {
    /**
     * A nested binding created by ComponentPayNpcReviewBinding.bind on the child with id
     * component_account. Its own children are looked up inside that call.
     */
    public final ComponentPayNpcReviewBinding componentAccount;

    /**
     * A nested binding created by ComponentContinueButtonBinding.bind on the child with id
     * component_continue.
     */
    public final ComponentContinueButtonBinding componentContinue;

    public final View gradientView;

    /**
     * bind casts the view with id item to CardView28r, so a layout that uses another view type
     * there fails with ClassCastException instead of the missing-view message.
     */
    public final CardView28r item;

    public final TextView npcAmmountInvested;

    public final TextView npcAmmountInvestedLabel;

    public final ShapeableImageView npcIcon;

    public final TextView npcLabel;

    public final TextView npcMaturityDate;

    public final TextView npcMaturityDateLabel;

    public final TextView npcMaturityStatus;

    public final TextView npcMaturityStatusLabel;

    public final TextView npcProfit;

    public final TextView npcProfitLabel;

    public final TextView npcPurchaseDate;

    public final TextView npcPurchaseDateLabel;

    public final TextView npcReference;

    public final TextView npcReferenceLabel;

    public final TextView npcTenure;

    public final TextView npcTenureLabel;

    public final TextView npcType;

    /**
     * This is the androidx.legacy Space class, not android.widget.Space. The cast in bind requires
     * the layout to use that exact class.
     */
    public final Space space;

    public final MaterialButton status;

    /**
     * Private, and returned by both getRoot and getRootLayout. bind casts the inflated root to
     * ConstraintLayout, so the layout's top element must be one.
     */
    private final ConstraintLayout rootView;

    /**
     * The source array that decodeString reads its per-step deltas from. It has length zero.
     */
    private static final byte[] emptyBytes = {};

    private static final int keySeed;

    /**
     * sequenceA and sequenceB are read and written only inside decodeInto. Each is set to the
     * other plus a constant, taken modulo 128.
     */
    private static int sequenceA;

    private static int sequenceB;

    /**
     * counter and nextIndex are stepped by getRoot, getRootLayout, inflate and bind. Each write
     * takes the other value plus a constant modulo 128, so both stay in 0..127 while the inputs
     * are non-negative.
     */
    private static int counter;

    private static int nextIndex;

    /**
     * The character table that decodeInto indexes. Before use, every entry is passed through a
     * method resolved by reflection, and the converted copy is used in place of the originals.
     */
    private static char[] encodedChars;

    /**
     * The argument passed to a reflectively resolved method whose Integer result decodeInto
     * subtracts from every output character.
     */
    private static int lookupKey;

    /**
     * flagA and flagB choose the decodeInto branch. Both are private and set true only in the
     * static initializer, so decodeInto always takes the flagB branch, which reads from the bytes
     * argument.
     */
    private static boolean flagA;

    private static boolean flagB;

    static {
        // The static initializer sets the starting values that the step arithmetic in every method
        // builds on. For example, counter 0 and nextIndex 1 decide the first parity checks.
        keySeed = 98;
        sequenceA = 0;
        sequenceB = 1;
        counter = 0;
        nextIndex = 1;
        encodedChars = new char[]{};
        lookupKey = 2083946464;
        flagA = true;
        flagB = true;
    }

    /**
     * getRoot is the ViewBinding entry point and returns the same ConstraintLayout as
     * getRootLayout.
     */
    @Override
    public final View getRoot() {
        // Traced with counter at 0: entryStep is 95, nextIndex becomes 95, and 95 is odd. The flow
        // then continues to getRootLayout, exitStep is 21, which is also odd, and the root is
        // returned.
        int entryStep = counter + 95;
        nextIndex = entryStep % 128;
        if (entryStep % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int exitStep = counter + 21;
        nextIndex = exitStep % 128;
        if (exitStep % 2 != 0) {
            return root;
        }
        throw null;
    }

    /**
     * The constructor stores the references exactly as given and checks nothing, because bind only
     * calls it after every lookup has returned a non-null view.
     */
    private FragmentNpcDetailBinding(ConstraintLayout rootView, ComponentPayNpcReviewBinding componentAccount, ComponentContinueButtonBinding componentContinue, View gradientView, CardView28r item, TextView npcAmmountInvested, TextView npcAmmountInvestedLabel, ShapeableImageView npcIcon, TextView npcLabel, TextView npcMaturityDate, TextView npcMaturityDateLabel, TextView npcMaturityStatus, TextView npcMaturityStatusLabel, TextView npcProfit, TextView npcProfitLabel, TextView npcPurchaseDate, TextView npcPurchaseDateLabel, TextView npcReference, TextView npcReferenceLabel, TextView npcTenure, TextView npcTenureLabel, TextView npcType, Space space, MaterialButton status) {
        this.rootView = rootView;
        this.componentAccount = componentAccount;
        this.componentContinue = componentContinue;
        this.gradientView = gradientView;
        this.item = item;
        this.npcAmmountInvested = npcAmmountInvested;
        this.npcAmmountInvestedLabel = npcAmmountInvestedLabel;
        this.npcIcon = npcIcon;
        this.npcLabel = npcLabel;
        this.npcMaturityDate = npcMaturityDate;
        this.npcMaturityDateLabel = npcMaturityDateLabel;
        this.npcMaturityStatus = npcMaturityStatus;
        this.npcMaturityStatusLabel = npcMaturityStatusLabel;
        this.npcProfit = npcProfit;
        this.npcProfitLabel = npcProfitLabel;
        this.npcPurchaseDate = npcPurchaseDate;
        this.npcPurchaseDateLabel = npcPurchaseDateLabel;
        this.npcReference = npcReference;
        this.npcReferenceLabel = npcReferenceLabel;
        this.npcTenure = npcTenure;
        this.npcTenureLabel = npcTenureLabel;
        this.npcType = npcType;
        this.space = space;
        this.status = status;
    }

    // Decodes one of the three encoded inputs through the character table and stores the text in out[0].
    private static void decodeInto(byte[] bytes, int[] index, int len, char[] digits, Object[] out) {
        // Every failure inside decodeInto ends in the outer catch, which rethrows it unchecked
        // through rethrow, so callers do not have to declare Throwable.
        try {
            // state carries length and position. The reflective step method receives it as both of
            // its arguments and is expected to advance position.
            IntPair state = new IntPair();
            // A null table skips the conversion pass, and the later indexing then uses the null
            // array directly.
            char[] table = encodedChars;
            Throwable failure;
            decode: {
                if (table != null) {
                    int step = sequenceB + 83;
                    sequenceA = step % 128;
                    int length = table.length;
                    char[] copy = new char[length];
                    int pos = 0;
                    // The conversion pass builds a new array of the same length, so encodedChars
                    // itself is never modified.
                    while (pos < length) {
                        char c = table[pos];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The cache is tried first. Only when it returns null is resolve
                            // called, with an int-parameter signature that matches the single
                            // argument passed to invoke.
                            Object method = MethodLookup.getCached(884647761);
                            if (method == null) {
                                int first = TextUtils.lastIndexOf("", '0', 0) + 49;
                                int second = 5 - ImageFormat.getBitsPerPixel(0);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = MethodLookup.resolve(first, second,
                                        (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                        -1965636913, false, "", new Class[]{int.class});
                            }
                            // The call is static (null receiver) and its result is cast to
                            // Character. A different result type raises ClassCastException, which
                            // the catch below records as the failure.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Breaking out of the decode block sends every failure to the shared
                            // unwrapping code after it.
                            failure = thrown;
                            break decode;
                        }
                        copy[pos] = charValue;
                        pos++;
                        int loopStep = sequenceB + 45;
                        sequenceA = loopStep % 128;
                    }
                    // From here on, table refers to the converted characters and not to
                    // encodedChars.
                    table = copy;
                }
                // scratch is obtained once per decode and then applied to every output character,
                // so one lookup covers the whole string.
                int key = lookupKey;
                int scratch;
                try {
                    Object[] args = {key};
                    Object method = MethodLookup.getCached(-527748713);
                    if (method == null) {
                        int first = View.MeasureSpec.getSize(0) + 535;
                        int second = 3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char marker = (char) View.MeasureSpec.getMode(0);
                        byte low = (byte) -1;
                        byte high = (byte) (low + 1);
                        method = MethodLookup.resolve(first, second, marker, 1592218633, false,
                                decodeString(low, high, (byte) high), new Class[]{int.class});
                    }
                    scratch = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Method.invoke wraps exceptions from the invoked method in
                    // InvocationTargetException. Rethrowing the cause, when there is one, lets the
                    // underlying exception reach the caller.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The bytes branch reads input from last to first. For a length of 3, position 0
                // reads bytes[2], position 1 reads bytes[1], and position 2 reads bytes[0].
                if (flagB) {
                    state.length = bytes.length;
                    char[] chars = new char[state.length];
                    state.position = 0;
                    // The loop body never changes state.position itself, so the loop relies on the
                    // reflective step method to advance it until it reaches state.length.
                    while (state.position < state.length) {
                        int step = sequenceB + 39;
                        sequenceA = step % 128;
                        // Each character is the table entry at the input byte plus len, less
                        // scratch. An index outside the table throws
                        // ArrayIndexOutOfBoundsException, which ends in the outer catch.
                        chars[state.position] = (char) (table[bytes[state.length - 1 - state.position] + len] - scratch);
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int first = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 295;
                                int second = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                char marker = (char) Drawable.resolveOpacity(0, 0);
                                byte low = (byte) -1;
                                byte high = (byte) -low;
                                method = MethodLookup.resolve(first, second, marker, 2069550276, false,
                                        decodeString(low, high, (byte) (high - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    // out is a one-element array that acts as the return slot, and the caller
                    // reads the text from out[0].
                    out[0] = new String(chars);
                    return;
                }
                // The digits branch recomputes its parity on every character from sequenceA plus
                // 65, so one call can mix the two per-character formulas below.
                if (flagA) {
                    int step = sequenceA + 1;
                    sequenceB = step % 128;
                    state.length = digits.length;
                    char[] chars = new char[state.length];
                    state.position = 0;
                    while (state.position < state.length) {
                        int loopStep = sequenceA + 65;
                        sequenceB = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            chars[state.position] = (char) (table[digits[state.length << state.position] % len] % scratch);
                            try {
                                Object[] args = {state, state};
                                Object method = MethodLookup.getCached(-986271398);
                                if (method == null) {
                                    int first = 296 - ExpandableListView.getPackedPositionGroup(0L);
                                    int second = View.resolveSizeAndState(0, 0, 0) + 6;
                                    char marker = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    byte low = (byte) -1;
                                    byte high = (byte) -low;
                                    method = MethodLookup.resolve(first, second, marker, 2069550276, false,
                                            decodeString(low, high, (byte) (high - 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        } else {
                            // For odd parity, the branch reads digits from last to first,
                            // subtracts len from the value to form the table index, and then
                            // subtracts scratch from the table entry.
                            chars[state.position] = (char) (table[digits[state.length - 1 - state.position] - len] - scratch);
                            try {
                                Object[] args = {state, state};
                                Object method = MethodLookup.getCached(-986271398);
                                if (method == null) {
                                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int first = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 297;
                                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int second = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 5;
                                    char marker = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                    byte low = (byte) -1;
                                    byte high = (byte) -low;
                                    method = MethodLookup.resolve(first, second, marker, 2069550276, false,
                                            decodeString(low, high, (byte) (high - 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(chars);
                    return;
                }
                // The index branch advances state.position itself and makes no reflective call for
                // each character.
                state.length = index.length;
                char[] chars = new char[state.length];
                state.position = 0;
                int step = sequenceA + 5;
                sequenceB = step % 128;
                while (state.position < state.length) {
                    // The input comes out reversed. For an index array of length 2, chars[0] comes
                    // from index[1] and chars[1] comes from index[0], each shifted by len and then
                    // by scratch.
                    chars[state.position] = (char) (table[index[state.length - 1 - state.position] - len] - scratch);
                    state.position++;
                }
                out[0] = new String(chars);
                return;
            }
            // The cause is unwrapped the same way as for the scratch lookup, so a failure inside
            // an invoked method surfaces as its own exception type.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow always throws, so its RuntimeException return type only serves to let this
            // throw statement compile.
            throw rethrow(thrown);
        }
    }

    /**
     * getRootLayout returns the stored root and updates nextIndex from counter along the way.
     */
    public final ConstraintLayout getRootLayout() {
        int base = counter;
        int entryStep = base + 107;
        nextIndex = entryStep % 128;
        ConstraintLayout root = this.rootView;
        // Traced with counter at 0: exitStep is 99, nextIndex becomes 99, and 99 is odd, so the
        // root is returned.
        int exitStep = base + 99;
        nextIndex = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Passes a null parent and false, so the new view is not attached to anything, and layout
     * parameters that depend on a parent are not applied.
     */
    public static FragmentNpcDetailBinding inflate(LayoutInflater inflater) {
        int entryStep = nextIndex + 101;
        counter = entryStep % 128;
        // The static counters are stepped both here and inside the delegate, so a single inflate
        // call changes them several times.
        FragmentNpcDetailBinding binding = inflate(inflater, null, false);
        int exitStep = counter + 61;
        nextIndex = exitStep % 128;
        return binding;
    }

    public static FragmentNpcDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int entryStep = nextIndex + 37;
        counter = entryStep % 128;
        // Inflation always uses attachToRoot false, and attaching is done separately below. When
        // attachToParent is true, parent must therefore be non-null, or addView throws.
        View view = inflater.inflate(R.layout.fragment_npc_detail, parent, false);
        if (!attachToParent) {
            return bind(view);
        }
        // The view is added before bind runs. A bind failure then leaves the incomplete view
        // attached to parent.
        parent.addView(view);
        int attachStep = counter + 101;
        nextIndex = attachStep % 128;
        return bind(view);
    }

    /**
     * bind checks children in a fixed order and stops at the first one that is absent. The error
     * names that first absent view, even if others are missing too.
     */
    public static FragmentNpcDetailBinding bind(View rootView) {
        int entryStep = nextIndex + 99;
        counter = entryStep % 128;
        // missingId holds the id of the lookup that most recently failed or is in progress. The
        // shared failure code after the nested checks reads it.
        int missingId = R.id.component_account;
        // findChildViewById searches the descendants of rootView, so a child nested inside another
        // group is still found.
        View componentAccountView = ViewBindings.findChildViewById(rootView, R.id.component_account);
        if (componentAccountView != null) {
            // The nested bind can throw its own exception if the included layout lacks a child it
            // requires.
            ComponentPayNpcReviewBinding componentAccountBinding = ComponentPayNpcReviewBinding.bind(componentAccountView);
            missingId = R.id.component_continue;
            View componentContinueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
            if (componentContinueView != null) {
                ComponentContinueButtonBinding componentContinueBinding = ComponentContinueButtonBinding.bind(componentContinueView);
                missingId = R.id.gradient_view;
                View gradient = ViewBindings.findChildViewById(rootView, R.id.gradient_view);
                if (gradient != null) {
                    missingId = R.id.item;
                    CardView28r card = (CardView28r) ViewBindings.findChildViewById(rootView, R.id.item);
                    if (card != null) {
                        int itemStep = nextIndex + 33;
                        counter = itemStep % 128;
                        // missingId is set before each lookup, so a null result can go straight to
                        // the shared failure code with the correct id.
                        missingId = R.id.npc_ammount_invested;
                        TextView amountInvested = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_ammount_invested);
                        if (amountInvested != null) {
                            missingId = R.id.npc_ammount_invested_label;
                            TextView amountInvestedLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_ammount_invested_label);
                            if (amountInvestedLabel != null) {
                                int labelStep = counter + 107;
                                nextIndex = labelStep % 128;
                                missingId = R.id.npc_icon;
                                ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.npc_icon);
                                if (icon != null) {
                                    int iconStep = nextIndex + 121;
                                    counter = iconStep % 128;
                                    // Despite its name, npcReference holds the parity of iconStep,
                                    // not a view. It picks which of the two npc_label lookup paths
                                    // runs.
                                    int npcReference = iconStep % 2;
                                    missingId = R.id.npc_label;
                                    // A break out of the lookup block, like a failed check that
                                    // has no else branch, ends at the resource-name lookup with
                                    // missingId already set.
                                    lookup: {
                                        TextView label;
                                        if (npcReference != 0) {
                                            label = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_label);
                                            int trap = 36 / 0;
                                            if (label == null) {
                                                break lookup;
                                            }
                                        } else {
                                            label = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_label);
                                            if (label == null) {
                                                break lookup;
                                            }
                                        }
                                        missingId = R.id.npc_maturity_date;
                                        TextView maturityDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_maturity_date);
                                        if (maturityDate != null) {
                                            int dateStep = counter + 35;
                                            nextIndex = dateStep % 128;
                                            int dateParity = dateStep % 2;
                                            missingId = R.id.npc_maturity_date_label;
                                            TextView maturityDateLabel;
                                            if (dateParity == 0) {
                                                maturityDateLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_maturity_date_label);
                                                int trap = 39 / 0;
                                                if (maturityDateLabel == null) {
                                                    break lookup;
                                                }
                                            } else {
                                                maturityDateLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_maturity_date_label);
                                                if (maturityDateLabel == null) {
                                                    break lookup;
                                                }
                                            }
                                            // This lookup and a few later ones do not set
                                            // missingId first. Their else branches assign the id
                                            // after the null result instead.
                                            TextView maturityStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_maturity_status);
                                            if (maturityStatus != null) {
                                                int statusStep = nextIndex + 81;
                                                counter = statusStep % 128;
                                                int id = statusStep % 2;
                                                missingId = R.id.npc_maturity_status_label;
                                                if (id != 0) {
                                                    TextView maturityStatusLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_maturity_status_label);
                                                    throw null;
                                                }
                                                TextView maturityStatusLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_maturity_status_label);
                                                if (maturityStatusLabel != null) {
                                                    // nick holds the view with id npc_profit and is
                                                    // passed to the constructor in the npcProfit
                                                    // position.
                                                    TextView nick = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_profit);
                                                    if (nick != null) {
                                                        TextView profitLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_profit_label);
                                                        if (profitLabel != null) {
                                                            int profitStep = counter + 59;
                                                            nextIndex = profitStep % 128;
                                                            int profitParity = profitStep % 2;
                                                            missingId = R.id.npc_purchase_date;
                                                            if (profitParity == 0) {
                                                                TextView purchaseDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_purchase_date);
                                                                ((Object) null).hashCode();
                                                                throw null;
                                                            }
                                                            // missingId was set to npc_purchase_date just before
                                                            // this lookup, so this check needs no else branch.
                                                            TextView purchaseDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_purchase_date);
                                                            if (purchaseDate != null) {
                                                                TextView purchaseDateLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_purchase_date_label);
                                                                if (purchaseDateLabel != null) {
                                                                    TextView reference = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_reference);
                                                                    if (reference != null) {
                                                                        TextView referenceLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_reference_label);
                                                                        if (referenceLabel != null) {
                                                                            TextView attribute = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_tenure);
                                                                            if (attribute != null) {
                                                                                TextView tenureLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_tenure_label);
                                                                                if (tenureLabel != null) {
                                                                                    int tenureStep = counter + 71;
                                                                                    nextIndex = tenureStep % 128;
                                                                                    TextView attribute2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_type);
                                                                                    if (attribute2 != null) {
                                                                                        Space token = (Space) ViewBindings.findChildViewById(rootView, R.id.space);
                                                                                        if (token != null) {
                                                                                            int spaceStep = counter + 35;
                                                                                            nextIndex = spaceStep % 128;
                                                                                            MaterialButton tag = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.status);
                                                                                            if (tag != null) {
                                                                                                // The root is cast to ConstraintLayout only after
                                                                                                // every child is found. A root of another type then
                                                                                                // fails with ClassCastException.
                                                                                                ConstraintLayout cursor = (ConstraintLayout) rootView;
                                                                                                // The argument order must match the constructor's
                                                                                                // parameter order exactly. Swapping two views of the
                                                                                                // same type compiles but binds the wrong fields.
                                                                                                FragmentNpcDetailBinding binding = new FragmentNpcDetailBinding(cursor,
                                                                                                        componentAccountBinding, componentContinueBinding, gradient, card,
                                                                                                        amountInvested, amountInvestedLabel, icon, label, maturityDate,
                                                                                                        maturityDateLabel, maturityStatus, maturityStatusLabel, nick, profitLabel,
                                                                                                        purchaseDate, purchaseDateLabel, reference, referenceLabel, attribute,
                                                                                                        tenureLabel, attribute2, token, tag);
                                                                                                int exitStep = nextIndex + 95;
                                                                                                counter = exitStep % 128;
                                                                                                return binding;
                                                                                            }
                                                                                            // Each else branch records the id whose lookup just
                                                                                            // returned null, for lookups that did not set
                                                                                            // missingId beforehand.
                                                                                            missingId = R.id.status;
                                                                                        } else {
                                                                                            missingId = R.id.space;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.npc_type;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.npc_tenure_label;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.npc_tenure;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.npc_reference_label;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.npc_reference;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.npc_purchase_date_label;
                                                                }
                                                            }
                                                        } else {
                                                            missingId = R.id.npc_profit_label;
                                                        }
                                                    } else {
                                                        missingId = R.id.npc_profit;
                                                    }
                                                }
                                            } else {
                                                missingId = R.id.npc_maturity_status;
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
        // A required child view is missing: report it by resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // decodeInto is called with a null index and null digits. This works only because the
        // flagB branch reads just the bytes argument.
        byte[] encoded = {};
        int offset = ExpandableListView.getPackedPositionChild(0L) + 128;
        Object[] result = new Object[1];
        decodeInto(encoded, null, offset, null, result);
        // The decoded prefix is interned and then joined with the full resource name returned by
        // getResourceName.
        String message = ((String) result[0]).intern().concat(resourceName);
        // NullPointerException signals a missing required view. getResourceName itself throws
        // Resources.NotFoundException if missingId has no resource.
        throw new NullPointerException(message);
    }

    /**
     * The result holds count + 1 bytes. Each one after the first is the previous value minus the
     * next byte read from source.
     */
    private static String decodeString(short startBase, byte valueBase, short lengthBase) {
        // count is lengthBase times 3, and the loop ends once the byte at index count has been
        // written.
        int count = lengthBase * 3;
        int start = startBase + 4;
        int delta = valueBase * 4 + 112;
        byte[] source = emptyBytes;
        byte[] result = new byte[count + 1];
        int pos;
        // source is always emptyBytes, which is not null, so the first branch is not taken and
        // delta keeps the value computed above.
        if (source == null) {
            pos = 0;
            delta = start + -delta;
        } else {
            pos = 0;
        }
        // Every pass writes the current delta first and then checks for the end, so a count of
        // zero still produces a single byte.
        while (true) {
            start++;
            result[pos] = (byte) delta;
            int next = pos + 1;
            if (pos == count) {
                // This String constructor takes a hibyte of 0, so each stored byte becomes a
                // character with a zero high byte.
                return new String(result, 0);
            }
            byte step = source[start];
            pos = next;
            delta += -step;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown
     * unchanged, and callers do not need a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
