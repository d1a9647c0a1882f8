/*
 * Binds the two card views of the verification-method layout to typed fields so callers reach them
 * without repeated id lookups. The inflate overloads inflate the layout and hand its root to bind,
 * which finds each child by id and wraps them with the root ConstraintLayout in a new instance.
 * When a child is missing, bind joins a decoded prefix to the missing id's resource name and
 * throws NullPointerException. Most methods also update the shared static counters flowCounter and
 * flowState, and decodeString builds text through helpers it resolves by reflection, using
 * decodeCounter and decodeState as its own counters.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentVerificationMethodBinding implements ViewBinding {
    /**
     * Byte source that decodeName walks to produce the name strings passed to
     * MethodLookup.resolve.
     */
    private static final byte[] decodeTable = {};
    private static final int decodeKey;
    private static int decodeCounter;
    private static int decodeState;
    /**
     * flowCounter and flowState start at 0 and 1 and are only ever set to a nonnegative sum modulo
     * 128, so both stay within 0..127.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * longKey, intKey and charKey are each XORed with the same long constant inside decodeString
     * to form masks applied to every decoded character.
     */
    private static long longKey;
    private static int intKey;
    private static char charKey;
    /**
     * Layout root of the inflated view; bind casts the view it receives to ConstraintLayout before
     * storing it here.
     */
    private final ConstraintLayout rootView;

    public final CardView28r dateOfBirth;

    public final CardView28r email;

    static {
        decodeKey = 121;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        longKey = 4970463725918451325L;
        intKey = -1873447299;
        charKey = '\ud292';
    }

    /**
     * Private, so instances come only from bind, which constructs one only after finding both
     * cards.
     */
    private FragmentVerificationMethodBinding(ConstraintLayout rootView, CardView28r dateOfBirth,
                                              CardView28r email) {
        this.rootView = rootView;
        this.dateOfBirth = dateOfBirth;
        this.email = email;
    }

    @Override
    public final View getRoot() {
        // Satisfies the ViewBinding contract by returning the same object as getRootLayout.
        int next = flowCounter + 121;
        flowState = next % 128;
        ConstraintLayout root = getRootLayout();
        int after = flowCounter + 13;
        flowState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return root;
    }

    public final ConstraintLayout getRootLayout() {
        // The counter is read once and reused for both updates below, so both sums start from the
        // same value.
        int counter = flowCounter;
        int next = counter + 49;
        flowState = next % 128;
        ConstraintLayout rootView = this.rootView;
        int after = counter + 21;
        flowState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    public static FragmentVerificationMethodBinding inflate(LayoutInflater inflater) {
        int next = flowState + 93;
        flowCounter = next % 128;
        // No parent is given, so the inflated root's layout params are not generated against any
        // container.
        FragmentVerificationMethodBinding binding = inflate(inflater, null, false);
        int after = flowCounter + 115;
        flowState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static FragmentVerificationMethodBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout root itself rather
        // than the parent, which is what bind needs; attaching is done by hand below.
        View view = inflater.inflate(R.layout.fragment_verification_method, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            int next = flowCounter + 25;
            flowState = next % 128;
            if (next % 2 == 0) {
                parent.addView(view);
                ((Object) null).hashCode();
                throw null;
            }
            parent.addView(view);
            int after = flowState + 121;
            flowCounter = after % 128;
        }
        return bind(view);
    }

    public static FragmentVerificationMethodBinding bind(View view) {
        int next = flowState + 63;
        flowCounter = next % 128;
        int parity = next % 2;
        // id records which lookup is in progress so the error path can name the missing view; it
        // changes to the email id just before that lookup.
        int id = R.id.date_of_birth;
        // Breaking out of this labeled block skips the return and falls through to the error path
        // after it; only finding both cards returns from inside.
        missingView: {
            CardView28r dateOfBirth;
            if (parity != 0) {
                dateOfBirth = ViewBindings.findChildViewById(view, R.id.date_of_birth);
                int trap = 49 / 0;
                if (dateOfBirth == null) {
                    break missingView;
                }
            } else {
                dateOfBirth = ViewBindings.findChildViewById(view, R.id.date_of_birth);
                if (dateOfBirth == null) {
                    break missingView;
                }
            }
            id = R.id.email;
            CardView28r email = ViewBindings.findChildViewById(view, R.id.email);
            if (email != null) {
                // The cast requires the layout root to be a ConstraintLayout; any other root type
                // throws ClassCastException here.
                ConstraintLayout layout = (ConstraintLayout) view;
                FragmentVerificationMethodBinding binding = new FragmentVerificationMethodBinding(layout, dateOfBirth,
                        email);
                int after = flowState + 39;
                flowCounter = after % 128;
                return binding;
            }
        }
        // getResourceName returns the full package:type/entry name of the id that was not found,
        // which ends the exception message.
        String resourceName = view.getResources().getResourceName(id);
        char[] seed = {};
        char[] data = {};
        char mask = (char) (AndroidCharacter.getMirror('0') + 46941);
        int shift = Gravity.getAbsoluteGravity(0, 0) + 1945429549;
        char[] table = {};
        // Single-element out-parameter: decodeString stores the decoded text in result[0].
        Object[] result = new Object[1];
        decodeString(seed, data, mask, shift, table, result);
        // The decoded prefix is interned before the resource name is appended to it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encrypted message into result[0], resolving helper methods by reflection
    private static void decodeString(char[] seed, char[] data, char mask, int shift, char[] table, Object[] result) {
        // Every throwable raised inside, checked or not, is rethrown unchanged through sneakyThrow
        // in the outer catch.
        try {
            CharIntHolder holder = new CharIntHolder();
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // Work is done on copies, so the in-loop writes to the seed and table entries never
            // reach the caller's arrays.
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The first seed character is XORed with mask and table entry 2 is raised by shift,
            // truncated to 16 bits by the char cast.
            seedCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int dataLength = data.length;
            char[] decoded = new char[dataLength];
            // holder.index is the loop cursor and is passed to every reflective helper;
            // holder.value is read back after the third helper runs.
            holder.index = 0;
            while (holder.index < dataLength) {
                int next = decodeCounter + 3;
                decodeState = next % 128;
                Throwable error;
                failed: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {holder};
                        // Each helper is taken from MethodLookup.getCached by an int key, and
                        // MethodLookup.resolve is called only when that returns null.
                        Object method = MethodLookup.getCached(-616750766);
                        if (method == null) {
                            int lookupOffset = View.MeasureSpec.getMode(0) + 362;
                            int lookupLength = 6 - ExpandableListView.getPackedPositionGroup(0L);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char lookupKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                    + 48926);
                            byte zero = (byte) 0;
                            method = MethodLookup.resolve(lookupOffset, lookupLength, lookupKey, 1699824844, false,
                                    decodeName(zero, (byte) (zero | 0xe), (byte) -1), new Class[]{Object.class});
                        }
                        // invoke gets a null receiver, so the resolved method is called as a
                        // static; its boxed Integer result indexes tableCopy.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {holder};
                        Object secondMethod = MethodLookup.getCached(-2127209001);
                        if (secondMethod == null) {
                            secondMethod = MethodLookup.resolve((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 60,
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6,
                                    (char) (43248 - MotionEvent.axisFromString("")), 1062811721, false, "",
                                    new Class[]{Object.class});
                        }
                        // secondIndex picks the seed and table slots that this iteration
                        // overwrites.
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // holder.index % 4 cycles through the first four seed characters, for example
                    // index 5 uses seedCopy[1].
                    int seedProduct = seedCopy[holder.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        // Argument order holder, product, table char matches the parameter types
                        // Object, int, int passed to resolve.
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = seedProduct;
                        args[0] = holder;
                        Object method = MethodLookup.getCached(1900689338);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int lookupOffset = (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1) + 374;
                            int lookupLength = View.resolveSize(0, 0) + 6;
                            char lookupKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 58976);
                            byte zero = (byte) 0;
                            byte sameZero = (byte) zero;
                            method = MethodLookup.resolve(lookupOffset, lookupLength, lookupKey, -819572188, false,
                                    decodeName(zero, sameZero, (byte) (sameZero - 1)),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    int secondProduct = seedCopy[secondIndex] * 32718;
                    char secondChar = tableCopy[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondChar;
                        args[0] = secondProduct;
                        Object method = MethodLookup.getCached(622277679);
                        if (method == null) {
                            int lookupOffset = 447 - TextUtils.indexOf("", '0', 0);
                            int lookupLength = Color.red(0) + 6;
                            char lookupKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 59491);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = MethodLookup.resolve(lookupOffset, lookupLength, lookupKey, -1686416975, false,
                                    decodeName(zero, one, (byte) -one), new Class[]{int.class, int.class});
                        }
                        // The third helper returns a boxed Character that is unboxed into
                        // charValue.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // Writing back into the copies makes each later iteration depend on the values
                    // produced by earlier ones.
                    tableCopy[secondIndex] = charValue;
                    seedCopy[secondIndex] = holder.value;
                    // Each output character is the input character XORed with the updated seed
                    // entry and the three key-derived masks, keeping the low 16 bits.
                    decoded[holder.index] = (char) (int) (data[holder.index] ^ seedCopy[secondIndex]
                            ^ (longKey ^ 0x44faa26c9055767dL)
                            ^ (int) (intKey ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (charKey ^ 0x44faa26c9055767dL));
                    holder.index++;
                    int after = decodeState + 119;
                    decodeCounter = after % 128;
                    continue;
                }
                // Method.invoke wraps a helper's own exception in InvocationTargetException, so
                // the cause is thrown when present and the wrapper otherwise.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            String text = new String(decoded);
            int after = decodeState + 89;
            decodeCounter = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            result[0] = text;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts from base * 4 + 66 and writes count * 2 + 1 bytes, deriving each byte after the first
     * by subtracting the next decodeTable entry from the previous one; with count 0 only the
     * starting byte is written and the string returns before the table is read.
     */
    private static String decodeName(short count, int base, short position) {
        int current = base * 4 + 66;
        int last = count * 2;
        byte[] table = decodeTable;
        int index = position + 4;
        byte[] bytes = new byte[last + 1];
        int written = -1;
        if (table == null) {
            current += -index;
            written = -1;
        }
        while (true) {
            written++;
            bytes[written] = (byte) current;
            index++;
            if (written == last) {
                // The two-argument String constructor uses 0 as the high byte of every char, so
                // each char equals its byte masked with 0xff.
                return new String(bytes, 0);
            }
            current += -table[index];
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so checked throwables leave without being declared;
     * the RuntimeException return type lets callers write throw sneakyThrow(...) as a terminating
     * statement.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
