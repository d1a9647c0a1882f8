/*
 * Binds the views of the fragment_npc_review layout into typed public fields. The inflate methods
 * inflate that layout and pass its root to bind. bind looks up each child by id in a fixed order,
 * binds two nested component bindings, and builds the instance from the results. The first missing
 * view stops the lookups: the method then builds a message from a string rebuilt by decode plus
 * that view's resource name, and throws NullPointerException. Along the way, static counters are
 * stepped modulo 128, and their parity picks between branches in getRoot, inflate and bind.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentNpcReviewBinding implements ViewBinding {
    /**
     * Source bytes that buildName reads, one per character after the first; buildName adds each
     * one to a running value.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Assigned in the static block; nothing shown reads it.
     */
    private static final int NAME_OFFSET;

    // Rolling state counters updated on each call.
    private static int decodeSeed;
    /**
     * Written by decode as a step of decodeSeed modulo 128, so it always stays in 0 to 127.
     */
    private static int decodeState;
    /**
     * bindingState and bindingStep each receive the other's value plus a small constant, modulo
     * 128, so both stay in 0 to 127.
     */
    private static int bindingState;
    private static int bindingStep;

    // Keys mixed into every decoded character.
    private static long keyLong;
    /**
     * keyLong, keyInt and keyChar are each XORed with the same 64-bit mask in decode before they
     * join the per-character result.
     */
    private static int keyInt;
    private static char keyChar;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView28r detailsCard;

    @NonNull
    public final View gradientView;

    @NonNull
    public final ShapeableImageView npcIcon;

    @NonNull
    public final TextView npcLabel;

    @NonNull
    public final TextView npcMaturityDate;

    @NonNull
    public final TextView npcMaturityDateLabel;

    @NonNull
    public final TextView npcProfit;

    @NonNull
    public final TextView npcProfitLabel;

    @NonNull
    public final TextView npcType;

    @NonNull
    public final TextView npcTypeLabel;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tenure;

    @NonNull
    public final TextView tenureLabel;

    @NonNull
    public final TextView tvTermsAndCondition;

    /**
     * Binding for the included proceed-to-pay component, built by that class's own bind on the
     * component_continue child.
     */
    @NonNull
    public final ComponentProceedToPayButtonBinding componentContinue;

    /**
     * Binding for the included account component, built from the component_account child.
     */
    @NonNull
    public final ComponentPayNpcReviewBinding componentAccount;

    static {
        // Runs once when the class loads, so decode and the counters always start from these
        // values.
        NAME_OFFSET = 114;
        decodeSeed = 0;
        decodeState = 1;
        bindingState = 0;
        bindingStep = 1;
        keyLong = 4970463725918451325L;
        keyInt = -1873447299;
        keyChar = '\ufea8';
    }

    /**
     * Private, so instances are built only by bind, after every view has been found non-null.
     */
    private FragmentNpcReviewBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentPayNpcReviewBinding componentAccount, @NonNull ComponentProceedToPayButtonBinding componentContinue, @NonNull CardView28r detailsCard, @NonNull View gradientView, @NonNull ShapeableImageView npcIcon, @NonNull TextView npcLabel, @NonNull TextView npcMaturityDate, @NonNull TextView npcMaturityDateLabel, @NonNull TextView npcProfit, @NonNull TextView npcProfitLabel, @NonNull TextView npcType, @NonNull TextView npcTypeLabel, @NonNull Space space, @NonNull TextView tenure, @NonNull TextView tenureLabel, @NonNull TextView tvTermsAndCondition) {
        this.rootView = rootView;
        this.componentAccount = componentAccount;
        this.componentContinue = componentContinue;
        this.detailsCard = detailsCard;
        this.gradientView = gradientView;
        this.npcIcon = npcIcon;
        this.npcLabel = npcLabel;
        this.npcMaturityDate = npcMaturityDate;
        this.npcMaturityDateLabel = npcMaturityDateLabel;
        this.npcProfit = npcProfit;
        this.npcProfitLabel = npcProfitLabel;
        this.npcType = npcType;
        this.npcTypeLabel = npcTypeLabel;
        this.space = space;
        this.tenure = tenure;
        this.tenureLabel = tenureLabel;
        this.tvTermsAndCondition = tvTermsAndCondition;
    }

    // Rebuilds a string from the key, input and table arrays, resolving the mixing steps reflectively.
    private static void decode(char[] key, char[] input, char xorChar, int offset, char[] table, Object[] out) {
        // Any throwable, including those unwrapped from reflective calls, ends up in rethrow, so
        // decode declares no checked exceptions.
        try {
            CharIntHolder holder = new CharIntHolder();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // decode changes only these copies, so the caller's key and table arrays stay as they
            // were.
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Only the first key entry is XORed with xorChar, and only table entry 2 is shifted by
            // offset truncated to a char, so the table needs at least three entries.
            keyCopy[0] ^= xorChar;
            tableCopy[2] += (char) offset;
            int inputLength = input.length;
            char[] result = new char[inputLength];
            holder.index = 0;
            // Builds one output character per input character; holder.index is both the loop
            // counter and state passed to the reflected methods.
            while (holder.index < inputLength) {
                // Steps the rolling counter; the value is not used to compute any character.
                int next = decodeSeed + 31;
                decodeState = next % 128;
                Throwable failure;
                // A failed reflective call breaks out of this labeled block with failure set; a
                // full iteration ends at the continue and skips the unwrapping below.
                invoke: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {holder};
                        // A resolved method is fetched by numeric id first; MethodLookup.lookup is
                        // called only when that gives null.
                        Object firstMethod = MethodLookup.cached(-616750766);
                        if (firstMethod == null) {
                            int lookupOffset = 362 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // TypedValue.complexToFloat(0) is 0.0, so the signum term is 0 and the
                            // lookup length is 6.
                            int lookupLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
                            float minVolume = AudioTrack.getMinVolume();
                            // AudioTrack.getMinVolume() is 0.0, so the signum is 0 and the key
                            // char is 48927.
                            char lookupKey = (char) (48927 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            firstMethod = MethodLookup.lookup(lookupOffset, lookupLength, lookupKey, 1699824844, false,
                                    buildName(zero, zeroCopy, (byte) (zeroCopy | 0xe)), new Class[]{Object.class});
                        }
                        // The first reflected method maps the holder to firstIndex, which then
                        // indexes tableCopy.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {holder};
                        Object secondMethod = MethodLookup.cached(-2127209001);
                        if (secondMethod == null) {
                            int lookupOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 60;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // The length is 7 minus the signum of the zoom controls timeout, so a
                            // positive timeout gives 6.
                            secondMethod = MethodLookup.lookup(lookupOffset,
                                    7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 43249), 1062811721, false,
                                    "", new Class[]{Object.class});
                        }
                        // secondIndex picks the key and table slots that this iteration
                        // overwrites.
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        // Keeping the throwable lets the code after the block rethrow its cause
                        // rather than the reflective wrapper.
                        failure = e;
                        break invoke;
                    }
                    // Uses holder.index % 4, so the key is read only at positions 0 to 3 here.
                    int scaledKey = keyCopy[holder.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = scaledKey;
                        args[0] = holder;
                        // The three-argument method receives the holder, the scaled key and the
                        // table char; its result is left in the holder.
                        Object method = MethodLookup.cached(1900689338);
                        if (method == null) {
                            // TextUtils.indexOf("", "", 0) is 0, so the offset is 374;
                            // Gravity.getAbsoluteGravity(0, 0) is 0, so the length is 6.
                            int lookupOffset = TextUtils.indexOf("", "", 0) + 374;
                            int lookupLength = 6 - Gravity.getAbsoluteGravity(0, 0);
                            char lookupKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 58976);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.lookup(lookupOffset, lookupLength, lookupKey, -819572188, false,
                                    buildName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    // Scales the key entry by the same factor 32718 used for scaledKey.
                    int scaledSecond = keyCopy[secondIndex] * 32718;
                    char tableSecond = tableCopy[firstIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableSecond;
                        args[0] = scaledSecond;
                        Object method = MethodLookup.cached(622277679);
                        if (method == null) {
                            // convertQuartSecToDecDegrees(0) is 0.0, so the signum is 0 and the
                            // offset is 448.
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int lookupOffset = 448 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int lookupLength = 6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            char lookupKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 59491);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.lookup(lookupOffset, lookupLength, lookupKey, -1686416975, false,
                                    buildName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
                        }
                        // The two-argument method returns a Character, which is unboxed into
                        // mixed.
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    // Writing back into both copies means each later character depends on every
                    // earlier one, so characters must be produced in order.
                    tableCopy[secondIndex] = mixed;
                    // Stores whatever value the holder carries after the reflected calls, and that
                    // value is XORed into this character.
                    keyCopy[secondIndex] = holder.value;
                    // Each output char is the input char XORed with the updated key entry and the
                    // three masked static keys, then truncated to 16 bits.
                    result[holder.index] = (char) (int) (input[holder.index] ^ keyCopy[secondIndex]
                            ^ (keyLong ^ 0x44faa26c9055767dL)
                            ^ (int) (keyInt ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                    // Advancing only after a full success keeps result and input aligned position
                    // by position.
                    holder.index++;
                    int after = decodeSeed + 29;
                    decodeState = after % 128;
                    continue;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so its cause is the real error and is thrown in its
                // place.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Hands back the rebuilt string through the one-element out array, since the method
            // returns void.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // rethrow throws itself, so this throw statement only satisfies the compiler.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the ConstraintLayout that bind received as the root view.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        // Reads bindingState once, so both updates of bindingStep below get the same value.
        int state = FragmentNpcReviewBinding.bindingState;
        int next = state + 15;
        bindingStep = next % 128;
        ConstraintLayout root;
        if (next % 2 == 0) {
            root = this.rootView;
            int trap = 65 / 0;
        } else {
            root = this.rootView;
        }
        // Adds the same 15 as above, so bindingStep ends up equal to next % 128 again.
        state += 15;
        bindingStep = state % 128;
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout params are not taken
     * from a parent.
     */
    @NonNull
    public static FragmentNpcReviewBinding inflate(@NonNull LayoutInflater inflater) {
        int next = bindingStep + 31;
        bindingState = next % 128;
        // Delegates to the three-argument overload, which does the inflating and binding.
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false; attaching is done here with addView
     * so that bind gets the layout's own root.
     */
    @NonNull
    public static FragmentNpcReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int next = bindingState + 19;
        bindingStep = next % 128;
        View root;
        // Both branches inflate the same layout and bind without attaching when the flag is false;
        // parity only decides which copy runs.
        if (next % 2 == 0) {
            root = inflater.inflate(R.layout.fragment_npc_review, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.fragment_npc_review, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reached only when attachToParent is true, so parent must be non-null in that case or
        // addView fails.
        parent.addView(root);
        int after = bindingState + 57;
        bindingStep = after % 128;
        // Binds after adding, so the returned binding wraps the view that is now in parent.
        return bind(root);
    }

    /**
     * The lookups run in a fixed order; for example, if npc_icon is missing, the id reported is
     * R.id.npc_icon, and views later in the order are never searched.
     */
    @NonNull
    public static FragmentNpcReviewBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the error path can name the first view that
        // was not found.
        int id = R.id.component_account;
        // ViewBindings.findChildViewById searches the descendants of rootView for the id and
        // returns null when it is absent.
        View component_accounts = ViewBindings.findChildViewById(rootView, R.id.component_account);
        // Every failed null check ends this block, explicitly or by falling through, and leads to
        // the exception at the end; only a full match returns early.
        missing: {
            if (component_accounts != null) {
                // The included layout is bound through its own class, which can throw for its own
                // missing children before the next id is tried.
                ComponentPayNpcReviewBinding componentAccount = ComponentPayNpcReviewBinding.bind(component_accounts);
                id = R.id.component_continue;
                View component_continues = ViewBindings.findChildViewById(rootView, R.id.component_continue);
                if (component_continues != null) {
                    ComponentProceedToPayButtonBinding componentContinue = ComponentProceedToPayButtonBinding.bind(component_continues);
                    id = R.id.details_card;
                    CardView28r detailsCard = (CardView28r) ViewBindings.findChildViewById(rootView, R.id.details_card);
                    if (detailsCard != null) {
                        id = R.id.gradient_view;
                        View gradientView = ViewBindings.findChildViewById(rootView, R.id.gradient_view);
                        if (gradientView != null) {
                            // Counter steps here do not affect which views are found.
                            int next = bindingState + 97;
                            bindingStep = next % 128;
                            id = R.id.npc_icon;
                            ShapeableImageView npcIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.npc_icon);
                            if (npcIcon != null) {
                                int iconNext = bindingState + 109;
                                bindingStep = iconNext % 128;
                                id = R.id.npc_label;
                                TextView npcLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_label);
                                if (npcLabel != null) {
                                    id = R.id.npc_maturity_date;
                                    TextView npcMaturityDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_maturity_date);
                                    if (npcMaturityDate != null) {
                                        id = R.id.npc_maturity_date_label;
                                        TextView npcMaturityDateLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_maturity_date_label);
                                        if (npcMaturityDateLabel != null) {
                                            id = R.id.npc_profit;
                                            TextView npcProfit = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_profit);
                                            if (npcProfit != null) {
                                                id = R.id.npc_profit_label;
                                                TextView npcProfitLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_profit_label);
                                                if (npcProfitLabel != null) {
                                                    id = R.id.npc_type;
                                                    TextView npcType = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_type);
                                                    if (npcType != null) {
                                                        id = R.id.npc_type_label;
                                                        TextView npcTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.npc_type_label);
                                                        if (npcTypeLabel != null) {
                                                            id = R.id.space;
                                                            Space space = (Space) ViewBindings.findChildViewById(rootView, R.id.space);
                                                            if (space != null) {
                                                                // Updates bindingState from bindingStep; its parity
                                                                // picks one of two branches for the tenure lookup.
                                                                int spaceNext = bindingStep + 73;
                                                                bindingState = spaceNext % 128;
                                                                TextView tenure;
                                                                if (spaceNext % 2 != 0) {
                                                                    tenure = (TextView) ViewBindings.findChildViewById(rootView, R.id.tenure);
                                                                    int trap = 91 / 0;
                                                                    if (tenure == null) {
                                                                        id = R.id.tenure;
                                                                        break missing;
                                                                    }
                                                                } else {
                                                                    tenure = (TextView) ViewBindings.findChildViewById(rootView, R.id.tenure);
                                                                    if (tenure == null) {
                                                                        id = R.id.tenure;
                                                                        break missing;
                                                                    }
                                                                }
                                                                // Reached only with a non-null tenure, since both
                                                                // null checks above jump to the error path.
                                                                id = R.id.tenure_label;
                                                                TextView tenureLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tenure_label);
                                                                if (tenureLabel != null) {
                                                                    id = R.id.tvTermsAndCondition;
                                                                    TextView tvTermsAndCondition = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTermsAndCondition);
                                                                    if (tvTermsAndCondition != null) {
                                                                        // Casting the root to ConstraintLayout requires the
                                                                        // inflated root to be one; another root type throws
                                                                        // ClassCastException.
                                                                        return new FragmentNpcReviewBinding((ConstraintLayout) rootView, componentAccount, componentContinue, detailsCard, gradientView, npcIcon, npcLabel, npcMaturityDate, npcMaturityDateLabel, npcProfit, npcProfitLabel, npcType, npcTypeLabel, space, tenure, tenureLabel, tvTermsAndCondition);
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
        // getResourceName gives the full package:type/entry name of the missing id, which is
        // appended to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // decode reads key, input and table, and its result arrives in out[0].
        char[] key = {};
        char[] input = {};
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) is 0.0, so the signum term is 0 and xorChar is 24088.
        char xorChar = (char) (24088 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
        // The offset is a constant plus the thread id shifted right by 22; decode adds it to table
        // entry 2 after truncation to a char.
        int offset = 1042836678 + (android.os.Process.myTid() >> 22);
        char[] table = {};
        Object[] out = new Object[1];
        decode(key, input, xorChar, offset, table, out);
        // Interning the rebuilt prefix reuses one String instance for the same text before the
        // resource name is appended.
        String message = ((String) out[0]).intern().concat(resourceName);
        // Signals the missing view as a NullPointerException, not a Resources exception.
        throw new NullPointerException(message);
    }

    // Builds a short string from NAME_BYTES.
    private static String buildName(int count, short start, short base) {
        // The first byte written is base * 4 + 66; each later byte is the previous value plus the
        // next source byte.
        int current = base * 4 + 66;
        byte[] source = NAME_BYTES;
        // The source position starts at 4 - start * 4, so start 0 begins reading at index 4.
        int position = 4 - start * 4;
        int scaled = count * 3;
        // The array length is 1 - 3 * count, so count 0 gives one byte and count -1 gives four.
        byte[] bytes = new byte[1 - scaled];
        // last is the index of the final byte; with count 0 it is 0, so the loop returns after its
        // first write without reading source.
        int last = 0 - scaled;
        int written;
        // With a null source the first value also absorbs the start position and the position
        // advances by one; with a non-null source neither happens.
        if (source == null) {
            written = 0;
            int nextPosition = position;
            nextPosition++;
            current = position + current;
            position = nextPosition;
        } else {
            written = 0;
        }
        // Writes a byte, then returns once the last index is filled, otherwise reads the next
        // delta; count 0 therefore never touches source.
        while (true) {
            bytes[written] = (byte) current;
            // new String(bytes, 0) takes each byte as the low 8 bits of a char with a zero high
            // byte.
            if (written == last) {
                return new String(bytes, 0);
            }
            written++;
            // The bytes are deltas, so each character depends on all the earlier ones.
            byte delta = source[position];
            position++;
            current += delta;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable, checked or not,
     * passes through without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and has no runtime effect, so the original throwable is thrown
        // unchanged; the method never returns normally.
        throw (T) thrown;
    }
}
