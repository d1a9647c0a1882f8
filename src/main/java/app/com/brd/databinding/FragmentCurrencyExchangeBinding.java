/*
 * Connects the currency exchange fragment layout to typed fields. The two inflate methods create
 * the layout from its resource, optionally attach it to a parent, and pass the root to bind. bind
 * looks up each child by id in a fixed order and wraps included layouts in their own binding
 * objects. If a lookup comes back null, bind builds a message from decodeString's output plus that
 * child's resource name and throws. Every entry point updates the static counter pairs modulo 128,
 * and the parity of those sums picks which branch runs.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentCurrencyExchangeBinding implements ViewBinding {
    /**
     * Byte source for buildName, which adds each byte it reads to a running value to produce the
     * next output byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameOffset;
    // Counters that drive the opaque branch conditions of decodeString.
    private static int decodeCounter;
    private static int decodeState;
    // Counters that drive the opaque branch conditions of the binding methods.
    private static int flowCounter;
    private static int flowState;
    /**
     * Each of these three keys is XORed with the same 64-bit mask inside decodeString, and the
     * results are folded into every decoded character.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    /**
     * Returned by getRootLayout and getRoot; bind passes the same view for this field and for
     * clRoot.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    @NonNull
    public final LayoutAccountSelectionNewBinding fromSelectAccountLayout;

    @NonNull
    public final Group groupPayFrom;

    @NonNull
    public final Group groupPayTo;

    @NonNull
    public final LayoutTextPayFromBinding payFrom;

    @NonNull
    public final LayoutTextPayToBinding payTo;

    @NonNull
    public final LayoutAccountSelectionNewBinding toSelectAccountLayout;

    static {
        // Static initial values; the counters start at 0 and 1, so the first call to each entry
        // point has a predictable parity.
        nameOffset = 66;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        keyLong = -2474414013848257321L;
        keyInt = -1873447299;
        keyChar = '\u767d';
    }

    @Override
    public final View getRoot() {
        // Delegates to getRootLayout; the counter updates around the call do not change the
        // returned view. With flowCounter 0, flowState becomes 91 and then 89.
        int next = flowCounter + 91;
        flowState = next % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int after = flowCounter + 89;
        flowState = after % 128;
        return rootLayout;
    }

    private FragmentCurrencyExchangeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ComponentContinueButtonNoMarginsBinding componentContinueButtonNoMarginsBinding, @NonNull LayoutAccountSelectionNewBinding layoutAccountSelectionNewBinding, @NonNull Group group, @NonNull Group group2, @NonNull LayoutTextPayFromBinding layoutTextPayFromBinding, @NonNull LayoutTextPayToBinding layoutTextPayToBinding, @NonNull LayoutAccountSelectionNewBinding layoutAccountSelectionNewBinding2) {
        // The constructor is private, so instances come only from bind, which calls it only after
        // every child lookup has succeeded; as a result every @NonNull field is set.
        this.rootView = constraintLayout;
        this.clRoot = constraintLayout2;
        this.componentContinue = componentContinueButtonNoMarginsBinding;
        this.fromSelectAccountLayout = layoutAccountSelectionNewBinding;
        this.groupPayFrom = group;
        this.groupPayTo = group2;
        this.payFrom = layoutTextPayFromBinding;
        this.payTo = layoutTextPayToBinding;
        this.toSelectAccountLayout = layoutAccountSelectionNewBinding2;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // flowCounter is read once into a local, so both flowState updates use the same base
        // value.
        int counter = FragmentCurrencyExchangeBinding.flowCounter;
        int next = counter + 3;
        flowState = next % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int after = counter + 87;
        flowState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return constraintLayout;
    }

    @NonNull
    public static FragmentCurrencyExchangeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int next = flowState + 93;
        flowCounter = next % 128;
        // Uses no parent and no attach, so the returned root is detached and the caller adds it to
        // a hierarchy.
        FragmentCurrencyExchangeBinding fragmentCurrencyExchangeBindingInflate = inflate(layoutInflater, null, false);
        int after = flowState + 43;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fragmentCurrencyExchangeBindingInflate;
    }

    @NonNull
    public static FragmentCurrencyExchangeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parity of flowState + 29 sets the attachToRoot argument given to LayoutInflater.
        // With flowState 0 the sum is 29, which is odd, so the first branch passes true.
        int next = flowState + 29;
        flowCounter = next % 128;
        View viewInflate;
        if (next % 2 != 0) {
            viewInflate = layoutInflater.inflate(R.layout.fragment_currency_exchange, viewGroup, true);
            // When z is false, the inflated view goes straight to bind and addView is never
            // called.
            if (!z) {
                return bind(viewInflate);
            }
        } else {
            viewInflate = layoutInflater.inflate(R.layout.fragment_currency_exchange, viewGroup, false);
            if (!z) {
                return bind(viewInflate);
            }
        }
        int step = flowCounter + 65;
        flowState = step % 128;
        if (step % 2 == 0) {
            viewGroup.addView(viewInflate);
            ((Object) null).hashCode();
            throw null;
        }
        // This is reached only when z is true, and it needs a non-null viewGroup; the view is
        // attached before its children are bound.
        viewGroup.addView(viewInflate);
        int after = flowCounter + 9;
        flowState = after % 128;
        if (after % 2 == 0) {
        }
        return bind(viewInflate);
    }

    @NonNull
    public static FragmentCurrencyExchangeBinding bind(@NonNull View view) {
        // With flowCounter 0 the sum is 93, which is odd, so the parity is 1 and the lookup path
        // below runs.
        int next = flowCounter + 93;
        flowState = next % 128;
        int parity = next % 2;
        // id always holds the resource currently being looked up, so if a lookup fails the error
        // path knows which child was missing.
        int id = R.id.component_continue;
        if (parity == 0) {
            ConstraintLayout layout = (ConstraintLayout) view;
            ViewBindings.findChildViewById(view, R.id.component_continue);
            throw null;
        }
        // The root must be a ConstraintLayout; any other root type fails this cast with
        // ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) view;
        View continueView = ViewBindings.findChildViewById(view, R.id.component_continue);
        // Every failed lookup breaks out of this labeled block with id already set, and the
        // message built after it names the missing resource.
        missingView: {
            if (continueView != null) {
                int continueStep = flowState + 5;
                flowCounter = continueStep % 128;
                int continueParity = continueStep % 2;
                // id is updated before each lookup so that it matches the child a following break
                // would report.
                id = R.id.from_select_account_layout;
                View fromSelectView;
                ComponentContinueButtonNoMarginsBinding componentContinue;
                if (continueParity != 0) {
                    // An included layout is bound through its own binding class, which resolves
                    // that layout's children.
                    componentContinue = ComponentContinueButtonNoMarginsBinding.bind(continueView);
                    fromSelectView = ViewBindings.findChildViewById(view, R.id.from_select_account_layout);
                    int trap = 5 / 0;
                    if (fromSelectView == null) {
                        break missingView;
                    }
                } else {
                    componentContinue = ComponentContinueButtonNoMarginsBinding.bind(continueView);
                    fromSelectView = ViewBindings.findChildViewById(view, R.id.from_select_account_layout);
                    if (fromSelectView == null) {
                        break missingView;
                    }
                }
                int fromSelectStep = flowCounter + 47;
                flowState = fromSelectStep % 128;
                int fromSelectParity = fromSelectStep % 2;
                id = R.id.group_pay_from;
                LayoutAccountSelectionNewBinding fromSelectAccountLayout;
                Group groupPayFrom;
                if (fromSelectParity == 0) {
                    fromSelectAccountLayout = LayoutAccountSelectionNewBinding.bind(fromSelectView);
                    groupPayFrom = (Group) ViewBindings.findChildViewById(view, R.id.group_pay_from);
                    int trap = 66 / 0;
                    if (groupPayFrom == null) {
                        break missingView;
                    }
                } else {
                    fromSelectAccountLayout = LayoutAccountSelectionNewBinding.bind(fromSelectView);
                    groupPayFrom = (Group) ViewBindings.findChildViewById(view, R.id.group_pay_from);
                    if (groupPayFrom == null) {
                        break missingView;
                    }
                }
                id = R.id.group_pay_to;
                // The Group casts assume these ids belong to ConstraintLayout Group helpers.
                Group groupPayTo = (Group) ViewBindings.findChildViewById(view, R.id.group_pay_to);
                if (groupPayTo != null) {
                    id = R.id.pay_from;
                    View payFromView = ViewBindings.findChildViewById(view, R.id.pay_from);
                    if (payFromView != null) {
                        int payFromStep = flowState + 83;
                        flowCounter = payFromStep % 128;
                        View payToView;
                        LayoutTextPayFromBinding payFrom;
                        if (payFromStep % 2 != 0) {
                            payFrom = LayoutTextPayFromBinding.bind(payFromView);
                            payToView = ViewBindings.findChildViewById(view, R.id.pay_to);
                            int trap = 30 / 0;
                            if (payToView == null) {
                                // pay_to is assigned only on the failure path, because id was not
                                // updated before this lookup.
                                id = R.id.pay_to;
                                break missingView;
                            }
                        } else {
                            payFrom = LayoutTextPayFromBinding.bind(payFromView);
                            payToView = ViewBindings.findChildViewById(view, R.id.pay_to);
                            if (payToView == null) {
                                id = R.id.pay_to;
                                break missingView;
                            }
                        }
                        // This binding is created only after the pay_to lookup has succeeded, so
                        // it is never given a null view.
                        LayoutTextPayToBinding payTo = LayoutTextPayToBinding.bind(payToView);
                        id = R.id.to_select_account_layout;
                        View toSelectView = ViewBindings.findChildViewById(view, R.id.to_select_account_layout);
                        if (toSelectView != null) {
                            LayoutAccountSelectionNewBinding toSelectAccountLayout = LayoutAccountSelectionNewBinding.bind(toSelectView);
                            // The root is passed twice, so rootView and clRoot refer to the same
                            // object.
                            return new FragmentCurrencyExchangeBinding(layout, layout, componentContinue, fromSelectAccountLayout, groupPayFrom, groupPayTo,
                                    payFrom, payTo, toSelectAccountLayout);
                        }
                    }
                }
            }
        }
        // Converts the recorded id into its full resource name for the message; it is reached only
        // after a lookup has failed.
        String resourceName = view.getResources().getResourceName(id);
        char[] keyChars = {};
        char[] encoded = {};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The sign of the packed position becomes -1, 0 or 1 and is subtracted from 55581 to give
        // the seed character.
        char seed = (char) (55581 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        // Color.argb with four zero components returns 0, so shift equals the integer literal.
        int shift = Color.argb(0, 0, 0, 0) + 1360750410;
        char[] table = {};
        Object[] result = new Object[1];
        decodeString(keyChars, encoded, seed, shift, table, result);
        // The decoded string is interned, and the missing resource name is appended after it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into out[0], using helpers resolved by reflection.
    private static void decodeString(char[] keyChars, char[] encoded, char seed, int shift, char[] table, Object[] out) {
        // Every throwable from the body is rethrown unchanged through sneakyThrow, so checked
        // reflection exceptions escape without a throws clause.
        try {
            CharIntHolder holder = new CharIntHolder();
            int keyLength = keyChars.length;
            // The key and table are copied before the seed XOR, the shift addition and the
            // per-character updates, so the caller's arrays are left unchanged.
            char[] key = new char[keyLength];
            int tableLength = table.length;
            char[] mixTable = new char[tableLength];
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(table, 0, mixTable, 0, tableLength);
            key[0] ^= seed;
            mixTable[2] += (char) shift;
            int length = encoded.length;
            char[] decoded = new char[length];
            // holder is the loop cursor and is passed to every reflective helper; the loop reads
            // holder.index as the position and holder.value as the new key character.
            holder.index = 0;
            int start = decodeCounter + 63;
            decodeState = start % 128;
            if (start % 2 == 0) {
            }
            // For each character, two helpers give a table index and a key index, a third is
            // invoked with holder, a key product and a table character, and a fourth returns the
            // character stored back into mixTable.
            while (holder.index < length) {
                int step = decodeCounter + 111;
                decodeState = step % 128;
                int tableIndex;
                try {
                    Object[] args = {holder};
                    // The method is first fetched by its numeric id; resolve is called only when
                    // cached returns null, with arguments computed from platform calls.
                    Object method = MethodLookup.cached(-616750766);
                    if (method == null) {
                        int offset = 362 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int count = Color.alpha(0) + 6;
                        char tag = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 48927);
                        byte zero = (byte) 0;
                        method = MethodLookup.resolve(offset, count, tag, 1699824844, false, buildName(zero, (byte) (zero | 0xe), zero),
                                new Class[]{Object.class});
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyIndex;
                try {
                    Object[] args = {holder};
                    Object method = MethodLookup.cached(-2127209001);
                    if (method == null) {
                        method = MethodLookup.resolve(60 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                6 - View.getDefaultSize(0, 0), (char) (43249 - (ViewConfiguration.getTouchSlop() >> 8)),
                                1062811721, false, "", new Class[]{Object.class});
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // holder.index % 4 cycles through the first four key characters, so for example
                // positions 0, 4 and 8 all read key[0].
                int keyProduct = key[holder.index % 4] * 32718;
                char tableChar = mixTable[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = keyProduct;
                    args[0] = holder;
                    Object method = MethodLookup.cached(1900689338);
                    if (method == null) {
                        int offset = TextUtils.indexOf("", "", 0) + 374;
                        int count = 6 - TextUtils.getOffsetAfter("", 0);
                        char tag = (char) (58975 - TextUtils.lastIndexOf("", '0', 0, 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.resolve(offset, count, tag, -819572188, false, buildName(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Unlike keyProduct, this uses the key entry at keyIndex and reads the table
                // character again after the third helper has run.
                int mixedKey = key[keyIndex] * 32718;
                char mixedTableChar = mixTable[tableIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) mixedTableChar;
                    args[0] = mixedKey;
                    Object method = MethodLookup.cached(622277679);
                    if (method == null) {
                        int offset = 448 - (android.os.Process.myPid() >> 22);
                        int count = 5 - ImageFormat.getBitsPerPixel(0);
                        char tag = (char) (59491 - Color.alpha(0));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = MethodLookup.resolve(offset, count, tag, -1686416975, false, buildName(zero, one, (byte) (one - 1)),
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both arrays are updated in place, so later characters depend on every earlier
                // step; decoding from any position but the first gives different output.
                mixTable[keyIndex] = charValue;
                key[keyIndex] = holder.value;
                // Each output character is the encoded character XORed with the updated key entry
                // and the three masked static keys; the cast to char keeps only the low 16 bits.
                decoded[holder.index] = (char) (int) (encoded[holder.index] ^ key[keyIndex]
                        ^ (keyLong ^ 0x44faa26c9055767dL)
                        ^ (int) (keyInt ^ 0x44faa26c9055767dL)
                        ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                // The cursor advances only after the write, so decoded and encoded stay aligned
                // index for index.
                holder.index++;
            }
            // The string is built from the whole decoded array, one character per encoded
            // character.
            out[0] = new String(decoded);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Builds a reflective member name from nameBytes.
    private static String buildName(byte b, short s, int i) {
        // The running value starts at s * 4 + 66; each output byte is the current value, and the
        // next source byte is then added as a delta.
        int value = s * 4 + 66;
        byte[] source = nameBytes;
        // b sets the start position in nameBytes: 0 starts at index 4, and 1 starts at index 0.
        int position = 4 - b * 4;
        int last = i * 2;
        // i sets the output length to i * 2 + 1 bytes; when i is 0 a single byte is written and
        // source is never read.
        byte[] result = new byte[last + 1];
        int index = -1;
        if (source == null) {
            int nextPosition = position;
            nextPosition++;
            index = -1;
            value = position + value;
            position = nextPosition;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                // The two-argument String(byte[], int) constructor makes each char from the high
                // byte given and the low eight bits of each byte, so every byte becomes one
                // character without charset decoding.
                return new String(result, 0);
            }
            // One source byte is read for each output byte after the first, so source needs at
            // least last bytes from the start position.
            byte delta = source[position];
            position++;
            value = delta + value;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast performs no check and the original throwable propagates as is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
