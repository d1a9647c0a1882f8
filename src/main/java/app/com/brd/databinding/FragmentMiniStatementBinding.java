/*
 * Inflates or wraps the fragment_mini_statement layout and exposes its RelativeLayout root and its
 * RecyclerView child. Both inflate overloads end in bind, which finds the child by
 * R.id.recyclerView and builds the binding through the private constructor. When the child is
 * missing, bind builds a message prefix with decode and throws a NullPointerException that names
 * the resource. Every public method also updates the shared static counters stateA and stateB
 * modulo 128, and some branches here and in decode depend on the parity of those counters. decode
 * resolves helper methods reflectively through MethodLookup and passes failures through rethrow.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentMiniStatementBinding implements ViewBinding {
    /**
     * Byte source for decodeString, which adds one entry per output byte after the first; each
     * call shown asks for a single byte, so no entry is read.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Only use is deriving the value 3 for the first decodeString argument in decode's pair
     * lookup.
     */
    private static final int keyBase = 8;
    /**
     * tempIndexA and tempIndexB are counters that decode updates modulo 128, keeping them in
     * 0..127.
     */
    private static int tempIndexA = 0;
    private static int tempIndexB = 1;
    /**
     * stateA and stateB are shared by every binding method; each call adds a constant and reduces
     * modulo 128, so they stay in 0..127 and depend on call order.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Table that decode maps char by char through a reflective helper before indexing into it;
     * decode skips the mapping when this is null.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Passed through the same reflective mapping as encodedChars to give decode its seed, the row
     * width for table indexing.
     */
    private static char marker = '\u0cf3';

    /**
     * Root view of the inflated layout, returned by getRoot and getRootLayout.
     */
    private final RelativeLayout rootView;


    /**
     * Child found under R.id.recyclerView by bind; the constructor only receives non-null values
     * from bind.
     */
    public final RecyclerView recyclerView;

    @Override
    public final android.view.View getRoot() {
        // Apart from advancing the shared counters, this returns the same RelativeLayout as
        // getRootLayout.
        int current = 2;
        int opState  = stateA ;
         opState  += 73;
        stateB  = opState  % 128;
        RelativeLayout root = getRootLayout();
        int nextState = stateB + 115;
        stateA = nextState % 128;
        return root;
    }

    /**
     * Private, so instances come only from bind after the RecyclerView lookup has succeeded.
     */
    private FragmentMiniStatementBinding(
            RelativeLayout rootView,
             RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public final RelativeLayout getRootLayout() {
        int current = 2;
        int opState  = stateA ;
         opState  += 93;
        stateB  = opState  % 128;
        RelativeLayout root = rootView;
        int nextState = stateB + 125;
        stateA = nextState % 128;
        return root;
    }

    /**
     * Uses no parent and no attachment, so the caller must add the returned root to a hierarchy
     * itself.
     */
    public static FragmentMiniStatementBinding inflate(
            android.view.LayoutInflater inflater
    ) {
        int current = 2;
        int opState  = stateB ;
         opState  += 87;
        stateA  = opState  % 128;
        FragmentMiniStatementBinding binding = inflate(inflater, (android.view.ViewGroup) null, false);
        int nextState = stateB + 35;
        stateA = nextState % 128;
        return binding;
    }

    public static FragmentMiniStatementBinding inflate(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup parent,
            boolean attachToParent) {
        // The parity of opState after adding 5 picks the branch, so which branch runs depends on
        // how many binding calls came before.
        int current = 2;
        int opState  = stateB ;
         opState  += 5;
        stateA  = opState  % 128;
        android.view.View root;
        // Even branch: inflates with the parent only for layout params, then adds the root to
        // parent only when attachToParent is true, which needs a non-null parent.
        if (opState  % 2 == 0) {
            root = inflater
                    .inflate(R.layout.fragment_mini_statement, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        } else {
            // Odd branch: asks the inflater to attach to parent, then may add the root again when
            // attachToParent is true.
            root = inflater.inflate(R.layout.fragment_mini_statement, parent, true);
            if (attachToParent) {
                parent.addView(root);
            }
        }
        FragmentMiniStatementBinding binding = bind(root);
        int nextState = stateA + 91;
        stateB = nextState % 128;
        return binding;
    }

    /**
     * Wraps an already inflated view; rootView must be a RelativeLayout for the cast at the
     * constructor call to succeed.
     */
    public static FragmentMiniStatementBinding bind( View rootView) {
        int current = 2;
        int opState  = stateB ;
         opState  += 5;
        stateA  = opState  % 128;
        // With odd parity the lookup result is discarded and the method throws a
        // NullPointerException right away.
        if (opState  % 2 != 0) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            throw null;
        }

        int id = R.id.recyclerView;
         RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        // The binding is returned only when the child exists; otherwise control falls through to
        // build the error.
        if (recyclerView != null) {
            FragmentMiniStatementBinding binding = new FragmentMiniStatementBinding((RelativeLayout) rootView, recyclerView);
            int nextState = stateA + 25;
            stateB = nextState % 128;
            return binding;
        }

        // getResourceName gives the full package:type/entry name, which is appended after the
        // decoded prefix.
        String resourceName = rootView.getResources().getResourceName(id);
        Object[] out = new Object[1];
        // decode writes its String into out[0]; the length argument sets the message prefix length
        // and the byte is subtracted from equal character pairs.
        decode(new char[]{}, 31 - Color.red(0), (byte) (14 - MotionEvent.axisFromString("")), out);
        // Interning the prefix returns a canonical String before the resource name is appended.
        throw new NullPointerException(((String) out[0]).intern().concat(resourceName));
    }

    // Decodes the given characters and stores the resulting string in out[0].
    private static void decode(final char[] encodedArray, final int n, final byte b, final Object[] out) {
        // Any Throwable, including checked ones from reflection, leaves through rethrow without
        // being wrapped.
        try {
            int current = 2;
            final ParsedFields fields = new ParsedFields();
            char[] working = encodedChars;
            if (working != null) {
                final int n2 = tempIndexA + 29;
                tempIndexB = n2 % 128;
                final int n3 = n2 % 2;
                final int length = working.length;
                final char[] decoded = new char[length];
                for (int i = 0; i < length; ++i) {
                    char value;
                    try {
                        Object[] args = {(int) working[i]};
                        // A cached Method is tried first; lookupMethod resolves and returns it
                        // when the cache gives null.
                        Object method = MethodLookup.findMethod(1367257159);
                        if (method == null) {
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            method = MethodLookup.lookupMethod(319 - (byte) KeyEvent.getModifierMetaStateMask(), 6 - Color.alpha(0), (char) (3213 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), -283978279, false, decodeString(first, second, (byte) second), new Class[]{Integer.TYPE});
                        }
                        // The helper is static, so invoke gets a null receiver; the boxed
                        // Character result is unboxed into the table.
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the helper's own exception in
                        // InvocationTargetException, so the cause is thrown when present.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i] = value;
                }
                // Later indexing reads from this mapped copy, not from encodedChars.
                working = decoded;
            }
            char seed;
            try {
                Object[] args = {(int) marker};
                Object method = MethodLookup.findMethod(1367257159);
                if (method == null) {
                    byte first = (byte) 1;
                    byte second = (byte) (first - 1);
                    method = MethodLookup.lookupMethod(320 - (android.os.Process.myTid() >> 22), 5 - TextUtils.indexOf("", '0'), (char) ((ViewConfiguration.getTouchSlop() >> 8) + 3213), -283978279, false, decodeString(first, second, (byte) second), new Class[]{Integer.TYPE});
                }
                seed = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Output has exactly n chars; input is consumed in pairs, so an odd n handles its last
            // char alone.
            final char[] result = new char[n];
            int inputLength;
            // Example with n = 5: inputLength becomes 4, result[4] = encodedArray[4] - b, and the
            // loop covers pairs (0,1) and (2,3).
            if (n % 2 != 0) {
                final int n4 = tempIndexB + 3;
                tempIndexA = n4 % 128;
                final int n5 = n4 % 2;
                inputLength = n - 1;
                result[inputLength] = (char) (encodedArray[inputLength] - b);
            } else {
                inputLength = n;
            }
            if (inputLength > 1) {
                for (fields.index = 0; fields.index < inputLength; fields.index += 2) {
                    final int n8 = tempIndexB + 35;
                    tempIndexA = n8 % 128;
                    // Parity of the counter decides whether the second char is read from the next
                    // index or the same index.
                    if (n8 % 2 != 0) {
                        fields.firstChar = encodedArray[fields.index];
                        fields.secondChar = encodedArray[fields.index];
                    } else {
                        fields.firstChar = encodedArray[fields.index];
                        fields.secondChar = encodedArray[fields.index + 1];
                    }
                    // Equal pairs skip the table and are shifted down by b each.
                    if (fields.firstChar == fields.secondChar) {
                        result[fields.index] = (char) (fields.firstChar - b);
                        result[fields.index + 1] = (char) (fields.secondChar - b);
                    } else {
                        int intValue;
                        try {
                            // The helper receives the shared ParsedFields object and the seed; its
                            // int result is compared with fields.offset to choose the branch.
                            Object[] args = {fields, fields, (int) seed, fields, fields, (int) seed, fields, fields, (int) seed, fields, fields, (int) seed, fields};
                            Object method = MethodLookup.findMethod(-171403031);
                            if (method == null) {
                                byte first = (byte) (keyBase - 5);
                                byte second = (byte) (first - 3);
                                method = MethodLookup.lookupMethod(Color.red(0) + 112, (ViewConfiguration.getLongPressTimeout() >> 16) + 6, (char) (KeyEvent.getMaxKeyCode() >> 16), 1269103991, false, decodeString(first, second, (byte) second), new Class[]{Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (intValue == fields.offset) {
                            final int n10 = tempIndexA + 15;
                            tempIndexB = n10 % 128;
                            final int n11 = n10 % 2;
                            int intValue3;
                            try {
                                Object[] args = {fields, fields, (int) seed, (int) seed, fields, fields, (int) seed, (int) seed, fields, (int) seed, fields};
                                Object method = MethodLookup.findMethod(-269196218);
                                if (method == null) {
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MethodLookup.lookupMethod(302 - TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6, (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 17106), 1368916440, false, decodeString(first, second, (byte) second), new Class[]{Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Integer.TYPE, Object.class});
                                }
                                intValue3 = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Table positions are row-major with width seed: position = row * seed
                            // + column offset.
                            final int n13 = fields.column * seed + fields.offset;
                            // The first output char comes from the index returned by the second
                            // helper; the second uses column * seed + offset.
                            result[fields.index] = working[intValue3];
                            result[fields.index + 1] = working[n13];
                        }
                        else if (fields.row == fields.column) {
                            final int n14 = tempIndexB + 71;
                            tempIndexA = n14 % 128;
                            final int n15 = n14 % 2;
                            // Adding seed - 1 and reducing modulo seed steps one position left
                            // with wrap-around; with seed 5, 0 becomes 4 and 3 becomes 2.
                            fields.second = (fields.second + seed - 1) % seed;
                            fields.offset = (fields.offset + seed - 1) % seed;
                            final int n16 = fields.row * seed + fields.second;
                            final int n17 = fields.column * seed + fields.offset;
                            result[fields.index] = working[n16];
                            result[fields.index + 1] = working[n17];
                            final int n18 = tempIndexB + 89;
                            tempIndexA = n18 % 128;
                            final int n19 = n18 % 2;
                        }
                        else {
                            // Remaining case crosses the pair: the first char takes row with
                            // offset and the second takes column with second.
                            final int n20 = fields.row * seed + fields.offset;
                            final int n21 = fields.column * seed + fields.second;
                            result[fields.index] = working[n20];
                            result[fields.index + 1] = working[n21];
                        }
                    }
                }
            }
            // Every output char, including one produced on the odd-length path, is XORed with
            // 0x359a as the last step.
            for (int j = 0; j < n; ++j) {
                result[j] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a name for the reflective lookups from encodedBytes.
    private static String decodeString(final short n, final byte initialState, final short n2) {
        // Output byte k is 120 - n plus the sum of k entries of encodedBytes starting at 4 - 2*n2;
        // with initialState 0 there is one byte, 120 - n.
        int state = 120 - n;
        int readPosition = 4  - n2*2;
        final byte[] out = new byte[initialState *2 + 1];
        // Only when encodedBytes is null are the start value and read position shifted.
        if (encodedBytes == null) {
            state += out.length;
            readPosition++;
        }
        int writePosition = 0;
        while (true) {
            // The byte is written before the length check, so the first byte needs no read from
            // encodedBytes.
            out[writePosition] = (byte)state;
            if (++writePosition == out.length) {
                break;
            }
            state += encodedBytes[readPosition];
            readPosition++;
        }
        // This constructor uses 0 as the high byte of each char, so each byte becomes a char in
        // 0..255.
        return new String(out, 0);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure removes the cast to T at run time, so a checked Throwable propagates undeclared;
        // the return type lets callers write throw rethrow(thrown).
        throw (T) thrown;
    }

}
