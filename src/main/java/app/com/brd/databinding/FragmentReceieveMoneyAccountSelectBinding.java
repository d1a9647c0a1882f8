/*
 * Binds the views of the fragment_receieve_money_account_select layout to typed fields so a
 * fragment can reach them without repeated lookups. Control runs from either inflate overload to
 * bind, which finds six child views by id, wraps three of them in their own binding classes, and
 * hands all of them to the private constructor. If any id is missing, bind throws a
 * NullPointerException whose message is a prefix built by decodeChars followed by the resource
 * name. Every method advances shared static counters modulo 128, and their parity picks between
 * branches. decodeChars resolves helper methods reflectively through MethodLookup, building their
 * name arguments with decodeString.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Instances come only from bind, because the constructor is private and bind returns early on the
 * first missing view, so every public field of a built binding is non-null.
 */
public final class FragmentReceieveMoneyAccountSelectBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Binding for the included layout at R.id.component_continue, created by that binding's own
     * bind on the found child view.
     */
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    /**
     * Binding for the included layout at R.id.component_select_purpose, wrapped the same way.
     */
    public final LayoutItemSelectionBinding componentSelectPurpose;

    /**
     * ConstraintLayout Group found at R.id.groupAccount and stored as found, with no wrapping
     * binding.
     */
    public final Group groupAccount;

    public final Group groupPurpose;

    public final TextView selectAccount;

    /**
     * Binding for the child at R.id.selectPayFromAccount, wrapped by
     * LayoutAccountSelectionNewBinding.bind.
     */
    public final LayoutAccountSelectionNewBinding selectPayFromAccount;

    @Override
    public final View getRoot() {
        // With the starting value frameIndex = 1, next is 98, so stackSlot becomes 98 and the even
        // parity skips the first branch and falls through to the getRootView call below.
        int next = frameIndex + 97;
        stackSlot = next % 128;
        if (next % 2 != 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        // The root is returned through getRootView rather than the field, so that method's counter
        // updates also run on this path.
        ConstraintLayout root = getRootView();
        next = frameIndex + 5;
        stackSlot = next % 128;
        return root;
    }

    private FragmentReceieveMoneyAccountSelectBinding(
        final ConstraintLayout rootView,
        final ComponentContinueButtonNoMarginsBinding componentContinue,
        final LayoutItemSelectionBinding componentSelectPurpose,
        final Group groupAccount,
        final Group groupPurpose,
        final TextView selectAccount,
        final LayoutAccountSelectionNewBinding selectPayFromAccount) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.componentSelectPurpose = componentSelectPurpose;
        this.groupAccount = groupAccount;
        this.groupPurpose = groupPurpose;
        this.selectAccount = selectAccount;
        this.selectPayFromAccount = selectPayFromAccount;
    }

    /**
     * Returns the stored root view. On the way it writes stackSlot from frameIndex + 49 and then
     * frameIndex from that slot + 5, each modulo 128, and the parity of the second sum selects the
     * branch.
     */
    public final ConstraintLayout getRootView() {
        int next = frameIndex + 49;
        int slot = stackSlot = next % 128;
        // The root is read before the counters change, and the counters never affect which view is
        // returned.
        ConstraintLayout root = this.rootView;
        next = slot + 5;
        frameIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * Inflates with no parent and without attaching, delegating to the three-argument overload.
     */
    public static FragmentReceieveMoneyAccountSelectBinding inflate(
        final LayoutInflater inflater) {
        int next = stackSlot + 19;
        frameIndex = next % 128;
        int parity = next % 2;
        final FragmentReceieveMoneyAccountSelectBinding binding = inflate(inflater, null, false);
        next = stackSlot + 93;
        frameIndex = next % 128;
        parity = next % 2;
        return binding;
    }

    public static FragmentReceieveMoneyAccountSelectBinding inflate(
        final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent) {
        int next = stackSlot + 73;
        frameIndex = next % 128;
        int parity = next % 2;
        // The layout is always inflated with attachToRoot false. Attaching happens only below,
        // through addView, so attachToParent true needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_receieve_money_account_select, parent, false);
        if (attachToParent) {
            next = frameIndex + 67;
            stackSlot = next % 128;
            parity = next % 2;
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child id throws only after the root has already
        // been added to the parent.
        final FragmentReceieveMoneyAccountSelectBinding binding = bind(root);
        next = stackSlot + 3;
        frameIndex = next % 128;
        parity = next % 2;
        return binding;
    }

    /**
     * Looks up each required child in a fixed order: continue button, purpose selector, the two
     * groups, the account label, then the pay-from selector. The first one not found stops the
     * search and leaves its id in id for the error message.
     */
    public static FragmentReceieveMoneyAccountSelectBinding bind(final View rootView) {
        int next = stackSlot + 23;
        frameIndex = next % 128;
        int parity = next % 2;
        int id;
        // Each failed lookup leaves this labeled block through break, skipping the return, so
        // control reaches the error-building code with id set to the missing view.
        missingId: {
            id = R.id.component_continue;
            // ViewBindings.findChildViewById searches the descendants of rootView for the id and
            // returns null when none matches.
            final View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (parity == 0) {
                int divided = 9 / 0;
            }
            if (componentContinue == null) {
                break missingId;
            }
            next = stackSlot + 69;
            frameIndex = next % 128;
            parity = next % 2;
            // Included layouts are wrapped immediately after they are found, so a missing view
            // inside an include is reported by that binding's bind, not by this one.
            final ComponentContinueButtonNoMarginsBinding componentContinueBinding = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

            id = R.id.component_select_purpose;
            final View componentSelectPurpose = ViewBindings.findChildViewById(rootView, id);
            if (componentSelectPurpose == null) {
                break missingId;
            }
            final LayoutItemSelectionBinding componentSelectPurposeBinding = LayoutItemSelectionBinding.bind(componentSelectPurpose);

            id = R.id.groupAccount;
            // The generic findChildViewById return is inferred as Group, so a view of another type
            // at this id would fail with a ClassCastException, not with the missing-view
            // exception.
            final Group groupAccount = ViewBindings.findChildViewById(rootView, id);
            if (groupAccount == null) {
                break missingId;
            }

            id = R.id.groupPurpose;
            final Group groupPurpose = ViewBindings.findChildViewById(rootView, id);
            if (groupPurpose == null) {
                break missingId;
            }

            id = R.id.select_account;
            final TextView selectAccount = ViewBindings.findChildViewById(rootView, id);
            if (selectAccount == null) {
                break missingId;
            }

            next = stackSlot + 55;
            frameIndex = next % 128;
            parity = next % 2;
            id = R.id.selectPayFromAccount;
            if (parity == 0) {
                ViewBindings.findChildViewById(rootView, id);
                ((Object) null).hashCode();
                throw null;
            }
            // This is the last required lookup. Once it succeeds, every earlier view has already
            // been found.
            final View selectPayFromAccount = ViewBindings.findChildViewById(rootView, id);
            if (selectPayFromAccount == null) {
                break missingId;
            }
            final LayoutAccountSelectionNewBinding selectPayFromAccountBinding = LayoutAccountSelectionNewBinding.bind(selectPayFromAccount);

            // The cast assumes the layout's root element is a ConstraintLayout. Any other root
            // type fails here with a ClassCastException.
            final FragmentReceieveMoneyAccountSelectBinding binding = new FragmentReceieveMoneyAccountSelectBinding((ConstraintLayout) rootView, componentContinueBinding,
                componentSelectPurposeBinding, groupAccount, groupPurpose, selectAccount, selectPayFromAccountBinding);
            next = frameIndex + 5;
            stackSlot = next % 128;
            parity = next % 2;
            return binding;
        }
        // Resources.getResourceName returns the full package:type/entry name of the id that was
        // not found.
        final String missingId = rootView.getResources().getResourceName(id);
        // PointF.length of the zero vector is 0, so skip is 0 and decodeChars starts reading
        // keyChars at index 0.
        final float distance = PointF.length(0.0F, 0.0F);
        final int skip = distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1;
        // For any tap timeout below 65536, the shift by 16 yields 0, so seed stays 14289.
        final char seed = (char) (14289 - (ViewConfiguration.getTapTimeout() >> 16));
        final int length = 31 - TextUtils.indexOf("", "");
        final Object[] out = new Object[1];
        // decodeChars puts its String into out[0], because a void method can only pass a result
        // back through the array.
        decodeChars(skip, seed, length, out);
        // Message is the decoded prefix followed by the missing resource name. intern returns the
        // canonical pooled copy of the prefix.
        throw new NullPointerException(((String) out[0]).intern().concat(missingId));
    }
    private static final int keyLength = 12;
    private static final byte[] encodedBytes = {};
    /**
     * Passed unchanged as the third argument to the second helper for every character.
     */
    private static long keyMask = 8665997784355275704L;
    /**
     * Shared, static and unsynchronized. stackSlot and frameIndex are advanced by the binding
     * methods, and cursorA and cursorB by decodeChars. Each stored value is a non-negative sum
     * reduced modulo 128, so it stays within 0 to 127.
     */
    private static int
        cursorA = 0,
        cursorB = 1,
        stackSlot = 0,
        frameIndex = 1
    ;
    // Decodes `length` chars of keyChars into out[0], using helper methods resolved at runtime.
    private static void decodeChars(final int skip, final char seed, final int length, final Object[] out) {
        // Any Throwable from the reflective calls reaches the outer catch, which rethrows it
        // unchecked, so callers of decodeChars need not declare checked exceptions.
        try {
            // One mutable index object is shared with the third helper, which receives it as both
            // of its arguments.
            final IntHolder index = new IntHolder();
            // Holds one intermediate long per output character. It is filled in the first loop and
            // narrowed to chars in the second.
            final long[] longs = new long[length];
            index.value = 0;
            int next = cursorB + 83;
            cursorA = next % 128;
            int parity = next % 2;
            // Nothing in this loop body writes index.value except through the third helper call,
            // so the loop only ends if that call advances it.
            while (index.value < length) {
                next = cursorA + 53;
                cursorB = next % 128;
                // Both branches make the same three calls in the same order. They differ in how
                // they index keyChars and in the platform expressions used to build the lookup
                // arguments on a cache miss.
                if (next % 2 != 0) {
                    final int position = index.value;
                    // The character at offset skip + position is read. With skip 0 that is simply
                    // keyChars[position].
                    final char ch = keyChars[skip + position];
                    long lo;
                    try {
                        final Object[] args = {(int) ch};
                        // The helper is first fetched by a fixed integer key. Only when that
                        // returns null is it resolved from computed arguments and a name built by
                        // decodeString.
                        Object method = MethodLookup.getCached(-723015336);
                        if (method == null) {
                            final int lookupStart = Drawable.resolveOpacity(0, 0) + 112;
                            final int lookupLength = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            final long threadTime = SystemClock.currentThreadTimeMillis();
                            final char lookupChar = (char) (1 - (threadTime < -1L ? -1
                                : threadTime == -1L ? 0 : 1));
                            final byte base = (byte) (encodedBytes[1] - 1);
                            final byte offset = base;
                            method = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 1787546822, false, decodeString(base, offset, offset),
                                new Class[]{int.class});
                        }
                        // Invoked with a null receiver, so the helper is static. Its boxed Long
                        // result is unboxed into lo.
                        lo = (Long) ((Method) method).invoke(null, args);
                    } catch (final Throwable cause) {
                        // Method.invoke wraps a helper's own exception in
                        // InvocationTargetException. Rethrowing the cause, when there is one,
                        // surfaces the helper's original exception instead of the wrapper.
                        final Throwable cause2 = cause.getCause();
                        if (cause2 != null)
                            throw cause2;
                        throw cause;
                    }
                    long hi;
                    try {
                        // The second helper combines the first result with the character's
                        // position, keyMask and seed, so equal characters at different positions
                        // can give different values.
                        final Object[] args = {lo, (long) position, keyMask, (int) seed};
                        Object method = MethodLookup.getCached(-1106379734);
                        if (method == null) {
                            final int lookupStart = 535 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            final int lookupLength = ExpandableListView.getPackedPositionChild(0L) + 4;
                            final char lookupChar = (char) (-1 - TextUtils.indexOf("", '0', 0));
                            final byte base = encodedBytes[1];
                            final byte offset = (byte) (base - 1);
                            method = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 6396340, false, decodeString(base, offset, offset),
                                new Class[]{long.class, long.class, long.class, int.class});
                        }
                        hi = (Long) ((Method) method).invoke(null, args);
                    } catch (final Throwable cause) {
                        final Throwable cause2 = cause.getCause();
                        if (cause2 != null)
                            throw cause2;
                        throw cause;
                    }

                    // Only the second helper's result is kept. lo is just an input to it.
                    longs[position] = hi;
                    try {
                        // The same IntHolder is passed twice. Its value after this call is the
                        // next position the loop will use.
                        final Object[] args = {index, index};
                        Object method = MethodLookup.getCached(-1087935850);
                        if (method == null) {
                            final int lookupStart = 413 - TextUtils.indexOf("", '0', 0, 0);
                            final long elapsed = SystemClock.elapsedRealtimeNanos();
                            final int lookupLength = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 9;
                            final char lookupChar = (char) View.MeasureSpec.getMode(0);
                            final byte base = (byte) (encodedBytes[1] + 1);
                            final byte offset = (byte) (base - 2);
                            method = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 21696264, false, decodeString(base, offset, offset),
                                new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (final Throwable cause) {
                        final Throwable cause2 = cause.getCause();
                        if (cause2 != null)
                            throw cause2;
                        throw cause;
                    }
                } else {
                    final int position = index.value;
                    // This branch indexes by skip >>> position. With skip 0 that is index 0 for
                    // every position.
                    final char ch = keyChars[skip >>> position];
                    long lo;
                    try {
                        final Object[] args = {(int) ch};
                        Object method = MethodLookup.getCached(-723015336);
                        if (method == null) {
                            final int lookupStart = 112 - Color.blue(0);
                            final int lookupLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
                            final char lookupChar = (char) (KeyEvent.getMaxKeyCode() >> 16);
                            final byte base = (byte) (encodedBytes[1] - 1);
                            final byte offset = base;
                            method = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 1787546822, false, decodeString(base, offset, offset),
                                new Class[]{int.class});
                        }
                        lo = (Long) ((Method) method).invoke(null, args);
                    } catch (final Throwable cause) {
                        final Throwable cause2 = cause.getCause();
                        if (cause2 != null)
                            throw cause2;
                        throw cause;
                    }
                    long hi;
                    try {
                        final Object[] args = {lo, (long) position, keyMask, (int) seed};
                        Object method = MethodLookup.getCached(-1106379734);
                        if (method == null) {
                            final int lookupStart = TextUtils.indexOf("", '0') + 536;
                            final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            final int lookupLength = (degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1) + 3;
                            final char lookupChar = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                            final byte base = encodedBytes[1];
                            final byte offset = (byte) (base - 1);
                            method = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 6396340, false, decodeString(base, offset, offset),
                                new Class[]{long.class, long.class, long.class, int.class});
                        }
                        hi = (Long) ((Method) method).invoke(null, args);
                    } catch (final Throwable cause) {
                        final Throwable cause2 = cause.getCause();
                        if (cause2 != null)
                            throw cause2;
                        throw cause;
                    }

                    longs[position] = hi;
                    try {
                        final Object[] args = {index, index};
                        Object method = MethodLookup.getCached(-1087935850);
                        if (method == null) {
                            final int lookupStart = 414 - (KeyEvent.getMaxKeyCode() >> 16);
                            final int lookupLength = 10 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            final char lookupChar = (char) (TextUtils.indexOf("", '0') + 1);
                            final byte base = (byte) (encodedBytes[1] + 1);
                            final byte offset = (byte) (base - 2);
                            method = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 21696264, false, decodeString(base, offset, offset),
                                new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (final Throwable cause) {
                        final Throwable cause2 = cause.getCause();
                        if (cause2 != null)
                            throw cause2;
                        throw cause;
                    }
                }
            }
            // Second pass: narrows each stored long to a char, again relying on the third helper
            // to advance the shared index.
            final char[] chars = new char[length];
            index.value = 0;
            while (index.value < length) {
                next = cursorA + 1;
                cursorB = next % 128;
                parity = next % 2;
                // Casting through int to char keeps only the low 16 bits. For example, 0x10041
                // becomes the char 0x0041.
                chars[index.value] = (char) (int) longs[index.value];
                try {
                    final Object[] args = {index, index};
                    Object method = MethodLookup.getCached(-1087935850);
                    if (method == null) {
                        final int lookupStart = TextUtils.getCapsMode("", 0, 0) + 414;
                        final int lookupLength = 10 - Color.green(0);
                        final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        final char lookupChar = (char) (packedPosition < 0L ? -1
                            : packedPosition == 0L ? 0 : 1);
                        final byte base = (byte) (encodedBytes[1] + 1);
                        final byte offset = (byte) (base - 2);
                        method = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 21696264, false, decodeString(base, offset, offset),
                            new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (final Throwable cause) {
                    final Throwable cause2 = cause.getCause();
                    if (cause2 != null)
                        throw cause2;
                    throw cause;
                }
            }
            // The resulting String has exactly length characters, one per slot of longs.
            out[0] = new String(chars);
        } catch (final Throwable thrown) {
            // sneakyThrow declares RuntimeException as its return type, so this throw statement
            // compiles, while the original Throwable is what actually propagates.
            throw sneakyThrow(thrown);
        }
    }
    private static char[] keyChars = new char[]{};
    /**
     * Builds a String of size * 4 + 1 characters as a running sum over encodedBytes. The first
     * character comes from base, and each later one adds the next byte, read from the offset given
     * by position.
     */
    private static String decodeString(final short base, final short position, final byte size) {
        final byte[] bytes = encodedBytes;
        // last is both the final index written and the value of count that ends the loop. For
        // example, size 2 gives last 8 and a 9-byte result.
        final int last = size * 4;
        // The read offset starts at 3 - position * 4 and is incremented before each read. With
        // position 1 it starts at -1, so the first byte read is bytes[0].
        int index = 3 - position * 4;
        // First output value. For example, base 3 gives 3 * 2 + 105 = 111.
        int value = base * 2 + 105;
        final byte[] result = new byte[last + 1];
        int count;
        // If the array is null, the starting offset is also added to value. Both paths start count
        // at 0.
        if (bytes == null) {
            value += index;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            // Each running value is narrowed to a byte, so only its low 8 bits are stored.
            result[count] = (byte) value;
            if (count == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 makes each char the
                // unsigned value of its byte.
                return new String(result, 0);
            }
            index++;
            count++;
            // Running sum: each next value is the previous value plus the next encoded byte.
            value = bytes[index] + value;
        }
    }
    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Generic type erasure makes the cast unchecked at runtime, so the original Throwable,
        // checked or not, is thrown without being wrapped or declared.
        throw (T) thrown;
    }
}
