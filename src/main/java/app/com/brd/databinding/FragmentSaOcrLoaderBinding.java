/*
 * Binds the views of the loader layout resource. inflate turns the layout into a view tree. bind
 * then finds the background image, its shadow card, the progress bar and the message text by id,
 * and the private constructor keeps them as public fields for callers. When a child is absent,
 * bind builds an error text through decryptChars, which walks a char array with helper methods
 * looked up by reflection, and throws it with the missing view's resource name. Several methods
 * advance the shared static counters, always modulo 128, so they stay within 0 to 127.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentSaOcrLoaderBinding implements ViewBinding {
    /**
     * Byte source read by decodeBytes; each step after the first subtracts the next entry from the
     * running value.
     */
    private static final byte[] encodedBytes = {};
    private static final int keyByte;
    private static int decryptCounterA;
    private static int decryptCounterB;
    // Control-flow counters updated on every call
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Three keys combined in decryptChars; each is XORed with the same 64-bit mask before use, and
     * only the low 16 bits of the combined value reach each output char.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;

    static {
        keyByte = 241;
        decryptCounterA = 0;
        decryptCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        xorKeyLong = -7217044378215049940L;
        xorKeyInt = -1873447299;
        xorKeyChar = '\u767d';
    }

    /**
     * Top-level view of the inflated layout, returned by getRoot and getRootLayout; the other
     * fields are children found under it.
     */
    private final ConstraintLayout rootView;
    public final ShapeableImageView loaderBackground;
    public final MaterialCardView loaderBackgroundShadow;

    public final TextView tvMessage;
    public final ProgressBar spinKit;

    @Override
    public final View getRoot() {
        int step = flowCounterB + 51;
        flowCounterA = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        // Delegates to getRootLayout, which returns the same stored root and moves both shared
        // counters again.
        ConstraintLayout root = getRootLayout();
        int next = flowCounterB + 69;
        flowCounterA = next % 128;
        return root;
    }

    /**
     * Returns the stored root and, as a side effect, sets flowCounterB to flowCounterA plus one
     * modulo 128; for example flowCounterB 100 gives flowCounterA 25 and flowCounterB 26.
     */
    public final ConstraintLayout getRootLayout() {
        int step = flowCounterB + 53;
        int counter = flowCounterA = step % 128;
        ConstraintLayout root = this.rootView;
        int next = counter + 1;
        flowCounterB = next % 128;
        return root;
    }

    private FragmentSaOcrLoaderBinding(ConstraintLayout rootView, ShapeableImageView loaderBackground, MaterialCardView loaderBackgroundShadow, ProgressBar spinKit, TextView tvMessage) {
        this.rootView = rootView;
        this.loaderBackground = loaderBackground;
        this.loaderBackgroundShadow = loaderBackgroundShadow;
        this.spinKit = spinKit;
        this.tvMessage = tvMessage;
    }

    /**
     * Convenience form that inflates without a parent, so the root is not attached anywhere and
     * gets no layout params from a container.
     */
    public static FragmentSaOcrLoaderBinding inflate(LayoutInflater layoutInflater) {
        int step = flowCounterB + 29;
        flowCounterA = step % 128;
        FragmentSaOcrLoaderBinding binding = inflate(layoutInflater, null, false);
        int next = flowCounterA + 19;
        flowCounterB = next % 128;
        return binding;
    }

    public static FragmentSaOcrLoaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int step = flowCounterA + 5;
        flowCounterB = step % 128;
        // Inflating with attachToRoot false and adding the view by hand keeps the returned view
        // the layout's own root, which bind needs; viewGroup must be non-null when attachToParent
        // is true.
        View fragmentSaOcrLoader = layoutInflater.inflate(R.layout.fragment_sa_ocr_loader, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(fragmentSaOcrLoader);
        }
        FragmentSaOcrLoaderBinding binding = bind(fragmentSaOcrLoader);
        int next = flowCounterA + 95;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return binding;
    }

    public static FragmentSaOcrLoaderBinding bind(View view) {
        int step = flowCounterB + 87;
        flowCounterA = step % 128;
        int parity = step % 2;
        // missingId is updated before every lookup, so on failure the exception names the first
        // view that was not found.
        int missingId = R.id.loader_background;
        missing: {
            ShapeableImageView loaderBackground;
            if (parity != 0) {
                loaderBackground = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.loader_background);
                int divideByZero = 45 / 0;
                if (loaderBackground == null) {
                    break missing;
                }
            } else {
                loaderBackground = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.loader_background);
                if (loaderBackground == null) {
                    break missing;
                }
            }
            // Set before the lookup it names, so a null result from that lookup reports this id.
            missingId = R.id.loader_background_shadow;
            MaterialCardView loaderBackgroundShadow = (MaterialCardView) ViewBindings.findChildViewById(view,
                    R.id.loader_background_shadow);
            if (loaderBackgroundShadow != null) {
                int shadowStep = flowCounterA + 7;
                flowCounterB = shadowStep % 128;
                missingId = R.id.spin_kit;
                ProgressBar spinKit = (ProgressBar) ViewBindings.findChildViewById(view, R.id.spin_kit);
                if (spinKit != null) {
                    int spinStep = flowCounterB + 7;
                    flowCounterA = spinStep % 128;
                    int spinParity = spinStep % 2;
                    missingId = R.id.tvMessage;
                    if (spinParity != 0) {
                        TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                        throw null;
                    }
                    TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                    if (tvMessage != null) {
                        // The view passed in is itself the root and must be a ConstraintLayout,
                        // otherwise the cast fails with ClassCastException.
                        ConstraintLayout rootView = (ConstraintLayout) view;
                        return new FragmentSaOcrLoaderBinding(rootView, loaderBackground, loaderBackgroundShadow, spinKit, tvMessage);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The full resource name of the last recorded id
        // is appended to the text from decryptChars and thrown as a NullPointerException; for
        // example, a missing progress bar yields the spin_kit name.
        String resourceName = view.getResources().getResourceName(missingId);
        char[] keyChars = {};
        char[] encodedChars = {};
        char keyChar = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 62163);
        int offset = 2077230876 + Drawable.resolveOpacity(0, 0);
        char[] tableChars = {};
        Object[] result = new Object[1];
        // decryptChars writes its string into result[0] rather than returning it.
        decryptChars(keyChars, encodedChars, keyChar, offset, tableChars, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in arrParam[0]
    private static void decryptChars(char[] pLocAnchor, char[] anchor, char pLocator, int locator, char[] methods, Object[] arrParam) {
        try {
            CharIntHolder holder = new CharIntHolder();
            int keyLength = pLocAnchor.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = methods.length;
            char[] tableCopy = new char[tableLength];
            // Working copies let the loop rewrite key and table entries without changing the
            // caller's arrays. Before the loop, the first key entry is XORed with pLocator and the
            // third table entry is shifted by locator.
            System.arraycopy(pLocAnchor, 0, keyCopy, 0, keyLength);
            System.arraycopy(methods, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= pLocator;
            tableCopy[2] += (char) locator;
            int length = anchor.length;
            char[] output = new char[length];
            // holder carries the output index and a char value between the reflective helpers; the
            // loop runs once per char of anchor, so an empty anchor yields an empty string.
            holder.index = 0;
            int step = decryptCounterA + 37;
            decryptCounterB = step % 128;
            while (holder.index < length) {
                int loopStep = decryptCounterA + 77;
                decryptCounterB = loopStep % 128;
                Throwable failure;
                failed: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {holder};
                        // Each helper is fetched from MethodLookup's cache by a fixed id and is
                        // resolved with its parameter types only when the cache returns null; this
                        // one's Integer result selects a table position.
                        Object firstMethod = MethodLookup.getCached(-616750766);
                        if (firstMethod == null) {
                            int lookupA = 361 - TextUtils.indexOf("", '0', 0);
                            int lookupB = 54 - AndroidCharacter.getMirror('0');
                            char lookupChar = (char) (48926 - ImageFormat.getBitsPerPixel(0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            firstMethod = MethodLookup.resolve(lookupA, lookupB, lookupChar, 1699824844, false, decodeBytes(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class});
                        }
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {holder};
                        Object secondMethod = MethodLookup.getCached(-2127209001);
                        if (secondMethod == null) {
                            secondMethod = MethodLookup.resolve(View.getDefaultSize(0, 0) + 60,
                                    5 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) (43249 - View.MeasureSpec.getSize(0)), 1062811721, false, "",
                                    new Class[]{Object.class});
                        }
                        // This helper's result picks the key and table slot that the current
                        // iteration rewrites.
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // holder.index % 4 cycles through the first four key entries, so keyCopy must
                    // hold at least four chars; index 5 reads keyCopy[1].
                    int scaledKey = keyCopy[holder.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = scaledKey;
                        updateArgs[0] = holder;
                        // The update helper receives holder, the scaled key and the table char and
                        // returns nothing; its effect shows up later through holder.value.
                        Object updateMethod = MethodLookup.getCached(1900689338);
                        if (updateMethod == null) {
                            int lookupA = 374 - Color.red(0);
                            int lookupB = ExpandableListView.getPackedPositionChild(0L) + 7;
                            char lookupChar = (char) (58976 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte zero = (byte) 0;
                            updateMethod = MethodLookup.resolve(lookupA, lookupB, lookupChar, -819572188, false, decodeBytes((byte) 14, zero, (byte) zero),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int scaledSecond = keyCopy[secondIndex] * 32718;
                    char secondTableChar = tableCopy[firstIndex];
                    char charValue;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) secondTableChar;
                        mixArgs[0] = scaledSecond;
                        Object mixMethod = MethodLookup.getCached(622277679);
                        if (mixMethod == null) {
                            int lookupA = Color.argb(0, 0, 0, 0) + 448;
                            int lookupB = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char lookupChar = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                    + 59491);
                            byte zero = (byte) 0;
                            mixMethod = MethodLookup.resolve(lookupA, lookupB, lookupChar, -1686416975, false, decodeBytes((byte) 13, zero, (byte) zero),
                                    new Class[]{int.class, int.class});
                        }
                        // The mix helper returns a Character that replaces a table entry, so later
                        // iterations see the rewritten table.
                        charValue = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    tableCopy[secondIndex] = charValue;
                    // Storing holder.value back into the key makes each output char depend on the
                    // ones before it, so chars must be produced in order.
                    keyCopy[secondIndex] = holder.value;
                    output[holder.index] = (char) (int) (anchor[holder.index] ^ keyCopy[secondIndex]
                            ^ (xorKeyLong ^ 0x44faa26c9055767dL)
                            ^ (int) (xorKeyInt ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (xorKeyChar ^ 0x44faa26c9055767dL));
                    holder.index++;
                    int endStep = decryptCounterA + 17;
                    decryptCounterB = endStep % 128;
                    continue;
                }
                // Method.invoke wraps a helper's own exception in InvocationTargetException, so
                // the cause is rethrown when present to surface the underlying error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            arrParam[0] = new String(output);
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave without a throws clause; the throw keyword
            // here only satisfies the compiler, since rethrow never returns.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a byte string whose length is 1 minus four times lengthSeed. The first byte is the
     * starting value, and each later byte subtracts an encodedBytes entry read just after a rising
     * index. That index starts at 3 minus four times indexSeed, so indexSeed 0 makes source[4] the
     * first entry subtracted.
     */
    private static String decodeBytes(short valueSeed, int lengthSeed, short indexSeed) {
        int index = 3 - indexSeed * 4;
        int length = 1 - lengthSeed * 4;
        int value = 122 - valueSeed * 4;
        byte[] source = encodedBytes;
        byte[] out = new byte[length];
        int position;
        if (source == null) {
            // With no source array, the starting value becomes length minus the start index.
            value = length + -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            out[position] = (byte) value;
            index++;
            if (nextPosition == length) {
                // new String(bytes, 0) uses zero as the high byte of every char, so each char
                // equals its byte masked to 0 through 255.
                return new String(out, 0);
            }
            value += -source[index];
            position = nextPosition;
        }
    }

    /**
     * The cast to the type parameter is unchecked and erased, so any Throwable, checked or not, is
     * thrown as is; the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
