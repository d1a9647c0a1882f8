/*
 * A view binding for the successful-alias-registered dialog layout. The inflate overloads inflate
 * that layout and pass its root to bind, which looks up five child views by id and wraps them with
 * the root in a new instance whose public fields expose them; getRoot hands back the root through
 * getRootLayout. If any child lookup returns null, bind decodes a message prefix with decodeChars
 * and throws NullPointerException with the missing view's resource name appended. The static
 * counters tempIndex and tempStep are shared by every binding method and rewritten modulo 128 on
 * each call, while decodeChars keeps its own pair, stateIndex and stateStep.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class DialogSuccessfulAliasRegisteredBinding implements ViewBinding {
    /**
     * Source bytes for decodeString; each reflective lookup in decodeChars also derives its name
     * seed from the first entry.
     */
    private static final byte[] keyBytes = {};
    private static final int blockSize = 250;
    /**
     * Counter pair advanced by decodeChars; starting at non-negative values, adding positive
     * constants and reducing modulo 128 keeps both in 0 to 127.
     */
    private static int stateIndex = 0;
    private static int stateStep = 1;
    /**
     * Counter pair advanced by getRoot, getRootLayout, inflate and bind, kept in 0 to 127 the same
     * way.
     */
    private static int tempIndex = 0;
    private static int tempStep = 1;
    /**
     * These three values are each XORed with the same 64-bit constant before being folded into
     * every decoded char; the int and char casts in decodeChars keep only their low 32 and 16
     * bits.
     */
    private static long xorKey = 4448811391229315273L;
    private static int xorMask = -1873447299;
    private static char xorChar = '\u767d';

    /**
     * The inflated layout root; bind casts the given view to ConstraintLayout, so a layout with
     * any other root type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button genericButton;

    @NonNull
    public final ImageButton ivClose;

    @NonNull
    public final ImageView ivTick;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvProcessed;

    /**
     * Private, so instances come only from bind, after every child view has been found.
     */
    private DialogSuccessfulAliasRegisteredBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull Button genericButton, @NonNull ImageButton ivClose, @NonNull ImageView ivTick,
                                                   @NonNull TextView tvMessage, @NonNull TextView tvProcessed) {
        this.rootView = rootView;
        this.genericButton = genericButton;
        this.ivClose = ivClose;
        this.ivTick = ivTick;
        this.tvMessage = tvMessage;
        this.tvProcessed = tvProcessed;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // With the initial tempStep of 1 the counter is 18, so tempIndex becomes 18 and the even
        // path fetches the root.
        int counter = tempStep + 17;
        tempIndex = counter % 128;
        if (counter % 2 != 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int after = tempStep + 121;
        tempIndex = after % 128;
        return root;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Worked case: with tempIndex 18 the counter is 71, tempStep becomes 71, the odd path
        // returns rootView, then 71 + 19 = 90 is stored in tempIndex.
        int counter = tempIndex + 53;
        int wrapped = counter % 128;
        tempStep = wrapped;
        ConstraintLayout root;
        if (counter % 2 == 0) {
            root = this.rootView;
            int fault = 18 / 0;
        } else {
            root = this.rootView;
        }
        wrapped += 19;
        tempIndex = wrapped % 128;
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the returned root is detached and the caller
     * must add it somewhere itself.
     */
    @NonNull
    public static DialogSuccessfulAliasRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
        int counter = tempIndex + 107;
        tempStep = counter % 128;
        DialogSuccessfulAliasRegisteredBinding binding = inflate(inflater, null, false);
        int after = tempIndex + 23;
        tempStep = after % 128;
        return binding;
    }

    @NonNull
    public static DialogSuccessfulAliasRegisteredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parity of tempIndex + 9 selects how the layout is inflated; tempStep is refreshed on
        // every call.
        int counter = tempIndex + 9;
        tempStep = counter % 128;
        View root;
        if (counter % 2 == 0) {
            root = inflater.inflate(R.layout.dialog_successful_alias_registered, parent, true);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            // Inflated without attaching, so the root joins parent only through the explicit
            // addView below when attachToParent is true.
            root = inflater.inflate(R.layout.dialog_successful_alias_registered, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reached only when attachToParent is true, so parent must be non-null in that case or
        // this throws NullPointerException.
        parent.addView(root);
        int after = tempIndex + 29;
        tempStep = after % 128;
        return bind(root);
    }

    @NonNull
    public static DialogSuccessfulAliasRegisteredBinding bind(@NonNull View rootView) {
        // id always holds the id of the view currently being looked up, so when any lookup fails
        // control falls through to the error path with id still naming the missing view; lookups
        // run in the order generic_button, ivClose, ivTick, tvMessage, tvProcessed.
        int id = R.id.generic_button;
        Button genericButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (genericButton != null) {
            int counter = tempIndex + 69;
            tempStep = counter % 128;
            int parity = counter % 2;
            id = R.id.ivClose;
            if (parity == 0) {
                ImageButton ivClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                ((Object) null).hashCode();
                throw null;
            }
            ImageButton ivClose2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            // Each break out of this labeled block skips the construction and lands on the
            // missing-view error path.
            missingView:
            {
                if (ivClose2 != null) {
                    id = R.id.ivTick;
                    ImageView ivTick = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivTick != null) {
                        int tickCounter = tempStep + 33;
                        tempIndex = tickCounter % 128;
                        int tickParity = tickCounter % 2;
                        id = R.id.tvMessage;
                        TextView tvMessage;
                        if (tickParity != 0) {
                            tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                            int fault = 14 / 0;
                            if (tvMessage == null) {
                                break missingView;
                            }
                        } else {
                            tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvMessage == null) {
                                break missingView;
                            }
                        }
                        id = R.id.tvProcessed;
                        TextView tvProcessed = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvProcessed != null) {
                            // All five children were found, so the binding is built; rootView must
                            // be the ConstraintLayout from the layout root.
                            DialogSuccessfulAliasRegisteredBinding layout = new DialogSuccessfulAliasRegisteredBinding((ConstraintLayout) rootView, genericButton, ivClose2, ivTick, tvMessage, tvProcessed);
                            int doneCounter = tempStep + 111;
                            tempIndex = doneCounter % 128;
                            if (doneCounter % 2 != 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            return layout;
                        }
                    }
                }
            }
        }
        // Turns the missing id into its full resource name, which becomes the tail of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        char[] key = {};
        char[] data = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime() counts time since boot and is positive on a running device, giving a
        // sign term of 1 and a seed of 12866 - 1 = 12865.
        char seed = (char) (12866 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so shift is -1891968595 +
        // 16777216 = -1875191379.
        int shift = -1891968595 - Color.rgb(0, 0, 0);
        char[] table = {};
        Object[] decoded = new Object[1];
        decodeChars(key, data, seed, shift, table, decoded);
        // decodeChars leaves its String in decoded[0]; the interned prefix plus the resource name
        // forms the exception message.
        throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
    }

    // Decodes an obfuscated string into out[0]; the mixing steps are resolved reflectively.
    private static void decodeChars(char[] key, char[] data, char seed, int shift, char[] table, Object[] out) {
        // Works on copies of key and table, so the caller's arrays stay unchanged while the copies
        // are mutated per character.
        try {
            // holder carries the running index and the value shared with the reflectively invoked
            // methods; each of the three calls receives it or reads from it.
            CharIntHolder holder = new CharIntHolder();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int dataLength = data.length;
            char[] result = new char[dataLength];
            holder.index = 0;
            // Refreshes stateIndex once per decode; the loop then refreshes stateStep once per
            // character.
            int counter = stateStep + 105;
            stateIndex = counter % 128;
            while (holder.index < dataLength) {
                int loopCounter = stateIndex + 99;
                stateStep = loopCounter % 128;
                Throwable failure;
                failed:
                {
                    int first;
                    int second;
                    try {
                        Object[] args = {holder};
                        // Each reflected method is fetched from the MethodLookup cache by a
                        // numeric key and resolved through lookupMethod only on a miss, so later
                        // characters reuse the cached Method.
                        Object method = MethodLookup.getCached(-616750766);
                        if (method == null) {
                            int start = TextUtils.getCapsMode("", 0, 0) + 362;
                            int length = 5 - TextUtils.indexOf("", '0', 0, 0);
                            char mark = (char) (48927 - View.MeasureSpec.getSize(0));
                            byte nameSeed = (byte) (keyBytes[0] - 1);
                            method = MethodLookup.lookupMethod(start, length, mark, 1699824844, false,
                                    decodeString(nameSeed, nameSeed, (byte) (nameSeed | 0xe)),
                                    new Class[]{Object.class});
                        }
                        // first indexes tableCopy and second indexes keyCopy and tableCopy below,
                        // so both must fall inside those arrays.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {holder};
                        Object secondMethod = MethodLookup.getCached(-2127209001);
                        if (secondMethod == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // getScrollFriction() is positive by default, giving 61 - 1 = 60;
                            // getThreadPriority returns -20 to 19, so adding 20 gives 0 to 39 and
                            // shifting right by 6 gives 0, making the second argument 6.
                            secondMethod = MethodLookup.lookupMethod(61
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6,
                                    (char) (TextUtils.indexOf("", "") + 43249), 1062811721, false, "",
                                    new Class[]{Object.class});
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // index % 4 cycles through the first four key entries, so key needs at least
                    // four elements once data has four or more characters.
                    int keyProduct = keyCopy[holder.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyProduct;
                        args[0] = holder;
                        Object method = MethodLookup.getCached(1900689338);
                        if (method == null) {
                            int start = 374 - Color.argb(0, 0, 0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // On a running device elapsedRealtime() is positive, giving length 7 -
                            // 1 = 6; currentThreadTimeMillis() is never below -1, giving a sign
                            // term of 1 and mark 58976.
                            int length = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            char mark = (char) ((threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1) + 58975);
                            byte nameSeed = (byte) (keyBytes[0] - 1);
                            method = MethodLookup.lookupMethod(start, length, mark, -819572188, false,
                                    decodeString(nameSeed, nameSeed, nameSeed),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int mixProduct = keyCopy[second] * 32718;
                    char mixChar = tableCopy[first];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) mixChar;
                        args[0] = mixProduct;
                        Object method = MethodLookup.getCached(622277679);
                        if (method == null) {
                            int start = View.MeasureSpec.getMode(0) + 448;
                            int length = TextUtils.indexOf("", "", 0) + 6;
                            char mark = (char) (59491 - Color.argb(0, 0, 0, 0));
                            byte base = keyBytes[0];
                            byte nameSeed = (byte) (base - 1);
                            method = MethodLookup.lookupMethod(start, length, mark, -1686416975, false,
                                    decodeString(nameSeed, nameSeed, base),
                                    new Class[]{int.class, int.class});
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // Writing the mixed char and holder.value back into the copies changes the
                    // state the next character reads, so characters must be decoded strictly in
                    // order from index 0.
                    tableCopy[second] = mixed;
                    keyCopy[second] = holder.value;
                    // Each output char is the data char XORed with the updated key entry and the
                    // three folded constants, keeping the low 16 bits of the result.
                    result[holder.index] = (char) (int) (data[holder.index] ^ keyCopy[second]
                            ^ (xorKey ^ 0x44faa26c9055767dL)
                            ^ (int) (xorMask ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (xorChar ^ 0x44faa26c9055767dL));
                    holder.index++;
                    continue;
                }
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so the cause is rethrown to surface the target's own
                // exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method unwrapped; the throw keyword here
            // only satisfies the compiler, since rethrow never returns.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the bytes of keyBytes.
    private static String decodeString(byte positionSeed, short lengthSeed, byte valueSeed) {
        // Output has lengthSeed * 2 + 1 bytes: the first is valueSeed * 4 + 66 and each later one
        // adds the next keyBytes entry, read from index 4 - positionSeed * 2 onward; seeds 0, 0, 0
        // give a single byte 66 and read nothing.
        int value = valueSeed * 4 + 66;
        int length = lengthSeed * 2 + 1;
        int position = 4 - positionSeed * 2;
        byte[] source = keyBytes;
        byte[] bytes = new byte[length];
        int index;
        if (source == null) {
            value = position++ + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == length) {
                // The hibyte constructor with 0 maps each byte b to the char b & 0xFF, so the name
                // is read one byte per char.
                return new String(bytes, 0);
            }
            byte delta = source[position];
            position++;
            value += delta;
            index = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
