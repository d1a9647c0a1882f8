/*
 * Binds the views of the password-validator layout. inflate inflates the layout and hands its root
 * to bind, which looks up eleven child views by id and, once all are found, builds an instance
 * holding them as public fields. When a lookup fails, bind builds an error message from the
 * resource name of the missing id, prefixed by a string produced by decodeChars, and throws. Most
 * methods also update the shared static counters stateA and stateB, and decodeChars does the same
 * with opCounterA and opCounterB. decodeChars gets its helper methods through MethodLookup by
 * reflection, and lookupString supplies one of the name arguments for that lookup.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

/**
 * Instances come only from bind, because the constructor is private and every view field is final
 * and set once there.
 */
@SuppressWarnings("all")
public final class ComponentPasswordValidatorBinding implements ViewBinding {

    /**
     * lookupString reads this table only when asked for more than one output byte.
     */
    private static final byte[] stringTable = {};
    private static final int baseValue = 175;
    // Counters driving the opaque branch checks
    private static int opCounterA = 0;
    private static int opCounterB = 1;
    /**
     * Shared mutable counters: each method reads one, adds a constant and stores the sum modulo
     * 128 in the other, so from these starting values both stay within 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private final ConstraintLayout rootView;

    /**
     * These three values are each XORed with one 64-bit constant inside decodeChars, and the
     * results are folded into every decoded char.
     */
    private static long keyLong = 3652596344576228566L;
    private static int keyInt = -1873447299;
    private static char keyChar = '\u767d';
    /**
     * bind calls the constructor only after every lookup has returned non-null, so none of these
     * public view fields is null on a built instance.
     */
    public final View circleLength;

    public final View circleLowercase;

    public final View circleNumeric;

    public final View circleUppercase;

    public final View circleUsername;

    public final TextView eightCharacter;

    public final Group group;

    public final TextView lowercase;

    public final TextView numeric;

    public final TextView uppercase;

    public final TextView username;

    /**
     * Only stores references, with no lookup or checking; bind does the finding and null checks
     * before calling it.
     */
    private ComponentPasswordValidatorBinding(ConstraintLayout rootView,
            View circleLength, View circleLowercase,
            View circleNumeric, View circleUppercase,
            View circleUsername, TextView eightCharacter, Group group,
            TextView lowercase, TextView numeric, TextView uppercase,
            TextView username) {
        this.rootView = rootView;
        this.circleLength = circleLength;
        this.circleLowercase = circleLowercase;
        this.circleNumeric = circleNumeric;
        this.circleUppercase = circleUppercase;
        this.circleUsername = circleUsername;
        this.eightCharacter = eightCharacter;
        this.group = group;
        this.lowercase = lowercase;
        this.numeric = numeric;
        this.uppercase = uppercase;
        this.username = username;
    }

    @Override
    public final View getRoot() {
        // The value handed back comes from resolveRoot, which is the ConstraintLayout given to the
        // constructor.
        int counter = stateA + 45;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            resolveRoot();
            throw null;
        }
        return resolveRoot();
    }

    /**
     * stateA is written twice, and only the second write survives, so stateA ends as (stateB + 25)
     * % 128; for example, stateB 1 gives stateA 26.
     */
    public final ConstraintLayout resolveRoot() {
        int counter = stateB;
        stateA = (counter + 29) % 128;
        ConstraintLayout root = rootView;
        stateA = (counter + 25) % 128;
        return root;
    }


    public static ComponentPasswordValidatorBinding inflate(LayoutInflater inflater) {
        // This overload passes a null parent, and the attach flag comes from the parity of the
        // counter; with stateA at 0 the counter is 63, stateB becomes 63 and the flag is false.
        int counter = stateA + 63;
        stateB = counter % 128;
        return inflate(inflater, null, counter % 2 == 0);
    }

    public static ComponentPasswordValidatorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parity of the counter picks whether the inflater attaches during inflation; for
        // example, stateB 63 gives 174, so stateA becomes 46 and, 174 being even, the layout is
        // inflated without attaching.
        int counter = stateB + 111;
        stateA = counter % 128;
        View root;
        if (counter % 2 != 0) {
            root = inflater.inflate(R.layout.component_password_validator, parent, true);
        } else {
            root = inflater.inflate(R.layout.component_password_validator, parent, false);
        }
        // Attaching here happens after inflation, so parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind either returns a complete binding or throws, so no partly filled instance reaches
        // the caller.
        ComponentPasswordValidatorBinding binding = bind(root);
        counter = stateA + 71;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return binding;
    }

    // Decodes the char data with the given keys and stores the result in out[0].
    private static void decodeChars(char[] keyA, char[] data, char mask, int shift, char[] keyB,
            Object[] out) {
        // Both key arrays are copied before being changed at fixed indexes, so the caller's arrays
        // are left untouched. Any error in the body reaches the outer catch.
        try {
            // cursor carries the loop index and a char value, and is passed by reference to the
            // reflected helpers. cursor.value is read below but never assigned in this method, so
            // its content comes from CharIntHolder or from the helpers that receive cursor.
            CharIntHolder cursor = new CharIntHolder();

            int n1 = keyA.length;
            char[] keyACopy = new char[n1];

            int n2 = keyB.length;
            char[] keyBCopy = new char[n2];

            System.arraycopy(keyA, 0, keyACopy, 0, n1);
            System.arraycopy(keyB, 0, keyBCopy, 0, n2);

            keyACopy[0] ^= mask;
            keyBCopy[2] += (char) shift;

            int n = data.length;
            char[] decoded = new char[n];

            cursor.index = 0;
            // Each pass calls two helpers to get indexes into the key copies, calls a third with
            // cursor and two ints, and gets a mixed char from a fourth. It then writes that char
            // and cursor.value into the key copies and XORs one data char into the output.
            while (cursor.index < n) {
                int counter = opCounterA + 73;
                opCounterB = counter % 128;

                int firstIndex;
                try {
                    // Each helper is first looked up in MethodLookup's cache by an int id. Only on
                    // a miss is resolveMethod called, with arguments built from constants and the
                    // results of platform calls.
                    Object method = MethodLookup.getCachedMethod(-616750766);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        byte offset = (byte) 0;
                        byte length = offset;
                        method = MethodLookup.resolveMethod(362 - KeyEvent.keyCodeFromString(""),
                                6 - KeyEvent.normalizeMetaState(0),
                                (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 48927),
                                1699824844, false, lookupString(offset, length, (byte) (length | 0xe)),
                                new Class[]{Object.class});
                    }
                    // A null receiver means the helper must be a static method, and the cast
                    // requires it to return an Integer.
                    firstIndex = (Integer) ((Method) method).invoke(null, new Object[]{cursor});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int secondIndex;
                try {
                    Object method = MethodLookup.getCachedMethod(-2127209001);
                    if (method == null) {
                        int base = 60 - View.resolveSize(0, 0);
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        method = MethodLookup.resolveMethod(base,
                                7 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1),
                                (char) (Color.red(0) + 43249), 1062811721, false, "",
                                new Class[]{Object.class});
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, new Object[]{cursor});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // The index modulo 4 cycles over the first four entries of keyACopy; for example,
                // index 5 reads entry 1. The product is computed as an int.
                int supFactor = keyACopy[cursor.index % 4] * 32718;

                char factorKey = keyBCopy[firstIndex];

                try {
                    Object[] args = new Object[]{cursor, supFactor, (int) factorKey};
                    Object method = MethodLookup.getCachedMethod(1900689338);
                    if (method == null) {
                        int base = 374 - Color.green(0);
                        int span = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6;
                        char tag = (char) (AndroidCharacter.getMirror('0') + 58928);
                        byte offset = (byte) 0;
                        byte length = offset;
                        method = MethodLookup.resolveMethod(base, span, tag, -819572188, false,
                                lookupString(offset, length, (byte) length),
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

                // From here on, secondIndex, not the loop position, picks the keyACopy entry.
                supFactor = keyACopy[secondIndex] * 32718;

                factorKey = keyBCopy[firstIndex];

                char mixed;
                try {
                    Object[] args = new Object[]{supFactor, (int) factorKey};
                    Object method = MethodLookup.getCachedMethod(622277679);
                    if (method == null) {
                        int base = TextUtils.lastIndexOf("", '0', 0) + 449;
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int span = 7 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                        char tag = (char) (59491 - (ViewConfiguration.getTapTimeout() >> 16));
                        byte offset = (byte) 0;
                        byte length = offset;
                        method = MethodLookup.resolveMethod(base, span, tag, -1686416975, false,
                                lookupString(offset, length, (byte) (length + 1)),
                                new Class[]{int.class, int.class});
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Both key copies are updated before the XOR below, so the decoded char uses the
                // new keyACopy entry and later passes see the changed arrays.
                keyBCopy[secondIndex] = mixed;

                keyACopy[secondIndex] = cursor.value;

                // The expression is evaluated as a long because of keyLong; the casts to int and
                // then char keep only its low 16 bits.
                decoded[cursor.index] = (char) (int) (data[cursor.index] ^ keyACopy[secondIndex]
                        ^ (keyLong ^ 0x44faa26c9055767dL)
                        ^ (int) (keyInt ^ 0x44faa26c9055767dL)
                        ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));

                cursor.index++;
            }

            String s = new String(decoded);
            int counter = opCounterA + 109;
            opCounterB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            // The result goes back through out[0], since the method itself returns nothing.
            out[0] = s;
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves unchanged through rethrow rather than
            // wrapped.
            throw rethrow(throwable);
        }
    }

    public static ComponentPasswordValidatorBinding bind(View rootView) {
        // id always holds the id of the lookup just made. When a lookup returns null, control
        // falls through the nesting to the failure path with id still naming the view that was
        // missing.
        int id;
        id = R.id.circle_length;

        // Lookups run in a fixed order, and each one happens only after the one before it has
        // succeeded.
        View circleLength = ViewBindings.findChildViewById(rootView, id);

        if (circleLength != null) {
            int counter = stateB + 99;
            stateA = counter % 128;
            id = R.id.circle_lowercase;

            View circleLowercase = ViewBindings.findChildViewById(rootView, id);
            if (counter % 2 != 0) {
                int fault = 78 / 0;
            }

            if (circleLowercase != null) {
                id = R.id.circle_numeric;

                View circleNumeric = ViewBindings.findChildViewById(rootView, id);

                if (circleNumeric != null) {
                    counter = stateA + 117;
                    stateB = counter % 128;
                    id = R.id.circle_uppercase;

                    View circleUppercase = ViewBindings.findChildViewById(rootView, id);

                    if (circleUppercase != null) {
                        counter = stateA + 87;
                        stateB = counter % 128;
                        id = R.id.circle_username;
                        if (counter % 2 == 0) {
                            ViewBindings.findChildViewById(rootView, id);
                            throw null;
                        }

                        View circleUsername = ViewBindings.findChildViewById(rootView, id);

                        if (circleUsername != null) {
                            counter = stateA + 107;
                            stateB = counter % 128;
                            id = R.id.eight_character;

                            TextView eightCharacter = (TextView) ViewBindings.findChildViewById(rootView, id);

                            if (eightCharacter != null) {
                                id = R.id.group;

                                Group group = (Group) ViewBindings.findChildViewById(rootView, id);

                                if (group != null) {
                                    id = R.id.lowercase;

                                    TextView lowercase = (TextView) ViewBindings.findChildViewById(rootView, id);

                                    if (lowercase != null) {
                                        counter = stateA + 11;
                                        stateB = counter % 128;
                                        id = R.id.numeric;

                                        TextView numeric = (TextView) ViewBindings.findChildViewById(rootView, id);

                                        if (numeric != null) {
                                            counter = stateB + 117;
                                            stateA = counter % 128;
                                            id = R.id.uppercase;

                                            TextView uppercase = (TextView) ViewBindings.findChildViewById(rootView, id);

                                            if (uppercase != null) {
                                                id = R.id.username;

                                                TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);

                                                if (username != null) {
                                                    // The root is cast to ConstraintLayout, so a layout
                                                    // whose root is another type fails with
                                                    // ClassCastException.
                                                    ComponentPasswordValidatorBinding binding = new ComponentPasswordValidatorBinding(
                                                            (ConstraintLayout) rootView,
                                                            circleLength, circleLowercase,
                                                            circleNumeric, circleUppercase,
                                                            circleUsername, eightCharacter, group,
                                                            lowercase, numeric, uppercase, username);
                                                    counter = stateA + 15;
                                                    stateB = counter % 128;
                                                    if (counter % 2 == 0) {
                                                        throw null;
                                                    }
                                                    return binding;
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

        // The resource name of the first missing id forms the end of the exception message.
        String msg = rootView.getResources().getResourceName(id);
        char[] bytes_a = {};
        char[] bytes_b = {};
        long uptime = SystemClock.uptimeMillis();
        // mask and x are constants shifted by platform call results, and are passed to decodeChars
        // as its mask and shift.
        char mask = (char) (22603 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
        int x = -1189036600 - android.os.Process.getGidForName("");
        char[] bytes_c = {};
        Object[] out = new Object[1];

        // decodeChars writes its output into out[0] rather than returning it.
        decodeChars(bytes_a, bytes_b, mask, x, bytes_c, out);

        // The decoded prefix is interned before being joined with the resource name.
        throw new NullPointerException((((String) out[0]).intern()).concat(msg));
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown as is. The
     * RuntimeException return type lets callers write throw rethrow(t) so the compiler treats that
     * branch as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    // Builds a string by accumulating offsets from the byte table.
    private static String lookupString(int offset, short length, byte xorKey) {
        // The output holds length * 4 + 1 bytes. The first byte is the starting accumulator, 66 +
        // 4 * xorKey, and each later byte adds the next table byte, starting from position 4 - 4 *
        // offset. Every call in this class passes length 0, so the loop writes one byte and stops
        // before reading the table.
        final byte[] table = stringTable;
        final int len = length << 2;
        int tablePosition = 4 - (offset << 2);
        int accumulator = 66 + (xorKey * 4);
        final byte[] buffer = new byte[len + 1];
        if (table == null) {
            accumulator += tablePosition;
            tablePosition++;
        }
        int bufferIndex = 0;
        for (;;) {
            buffer[bufferIndex] = (byte) accumulator;
            // The break comes after the write and before the table read, so the last buffer slot
            // is filled without reading one table byte past the end.
            if (bufferIndex == len) break;
            accumulator += table[tablePosition];
            tablePosition++;
            bufferIndex++;
        }
        // The String(byte[], int hibyte) constructor makes each char (hibyte << 8) | (b & 0xff),
        // so with hibyte 0 every byte becomes a char from 0 to 255.
        return new String(buffer, 0);
    }
}
