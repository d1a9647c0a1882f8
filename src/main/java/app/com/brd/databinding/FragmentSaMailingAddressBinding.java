/*
 * Binds the views of the mailing-address fragment layout to typed fields. The inflate overloads
 * load the layout, optionally attach it to a parent, and hand the root to bind. bind looks up each
 * child by resource id, wraps included sub-layouts in their own binding classes and builds the
 * holder; a null lookup leads to a NullPointerException naming the missing id, with a message
 * prefix produced at run time by decryptString. Several methods advance static counters kept
 * modulo 128, shared by every caller and thread without synchronisation.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

public final class FragmentSaMailingAddressBinding implements ViewBinding {
    /**
     * Top-level layout handed out by getRoot; bind casts the view it receives to ConstraintLayout,
     * so a layout whose root is another view type makes bind throw ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrierHeader;

    /**
     * Binding for an included sub-layout, made by calling that type's bind on the child view found
     * under this id, so its own children are resolved at the same moment.
     */
    @NonNull
    public final ComponentContinueBlackBinding componentContinue;

    /**
     * City and province selectors are two instances of the same binding type, each built over a
     * different included view.
     */
    @NonNull
    public final LayoutSaItemSelectionBinding componentSelectCity;

    @NonNull
    public final LayoutSaItemSelectionBinding componentSelectProvince;

    @NonNull
    public final SaHeaderMainLayoutBinding componentTopHeader;

    /**
     * Edit texts are stored separately from their TextInputLayout wrappers below; bind finds each
     * by its own id rather than reaching one through the other.
     */
    @NonNull
    public final TextInputEditText etArea;

    @NonNull
    public final TextInputEditText etBlockAndStreet;

    @NonNull
    public final TextInputEditText etHouseNo;

    /**
     * Guidelines are only found and stored here; nothing in this class moves them.
     */
    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final LayoutHeaderComponentBinding header;

    @NonNull
    public final TextInputLayout tlArea;

    @NonNull
    public final TextInputLayout tlBlockAndStreet;

    @NonNull
    public final TextInputLayout tlHouseNo;

    /**
     * Stores each argument as given, with no checks; only bind calls this, after it has confirmed
     * every lookup returned non-null.
     */
    private FragmentSaMailingAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierHeader, @NonNull ComponentContinueBlackBinding componentContinue,
            @NonNull LayoutSaItemSelectionBinding componentSelectCity,
            @NonNull LayoutSaItemSelectionBinding componentSelectProvince,
            @NonNull SaHeaderMainLayoutBinding componentTopHeader, @NonNull TextInputEditText etArea,
            @NonNull TextInputEditText etBlockAndStreet, @NonNull TextInputEditText etHouseNo,
            @NonNull Guideline glEnd, @NonNull Guideline glStart,
            @NonNull LayoutHeaderComponentBinding header, @NonNull TextInputLayout tlArea,
            @NonNull TextInputLayout tlBlockAndStreet, @NonNull TextInputLayout tlHouseNo) {
        this.rootView = rootView;
        this.barrierHeader = barrierHeader;
        this.componentContinue = componentContinue;
        this.componentSelectCity = componentSelectCity;
        this.componentSelectProvince = componentSelectProvince;
        this.componentTopHeader = componentTopHeader;
        this.etArea = etArea;
        this.etBlockAndStreet = etBlockAndStreet;
        this.etHouseNo = etHouseNo;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.header = header;
        this.tlArea = tlArea;
        this.tlBlockAndStreet = tlBlockAndStreet;
        this.tlHouseNo = tlHouseNo;
    }

    /**
     * Returns the same view as getRootLayout, typed as View for the ViewBinding contract. The
     * counter lines before and after keep sequenceA and sequenceB in 0 to 127: with the initial
     * sequenceB of 1, the first call sets sequenceA to 116.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int counter = sequenceB + 115;
        sequenceA = counter % 128;
        ConstraintLayout root = getRootLayout();
        int next = sequenceA + 61;
        sequenceB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * Gives callers the root with its ConstraintLayout type, which getRoot widens to View.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int counter = sequenceB + 119;
        int current = sequenceA = counter % 128;
        ConstraintLayout rootView = this.rootView;
        int next = current + 9;
        sequenceB = next % 128;
        if (next % 2 == 0) {
            int crash = 68 / 0;
        }
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the inflated root gets no layout
     * params from a parent and is not added to any view.
     */
    @NonNull
    public static FragmentSaMailingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        int counter = sequenceA + 103;
        sequenceB = counter % 128;
        FragmentSaMailingAddressBinding binding = inflate(inflater, null, false);
        int next = sequenceA + 7;
        sequenceB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * Inflation always passes false for attaching and then adds the root by hand; passing the
     * parent still lets the inflater build layout params for the root. With attachToParent true
     * the parent must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentSaMailingAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int counter = sequenceA + 1;
        sequenceB = counter % 128;
        View root = inflater.inflate(R.layout.fragment_sa_mailing_address, parent, false);
        if (attachToParent) {
            int next = sequenceB + 103;
            sequenceA = next % 128;
            parent.addView(root);
            int after = sequenceA + 49;
            sequenceB = after % 128;
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSaMailingAddressBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int counter = sequenceB + 23;
        sequenceA = counter % 128;
        // Set before each lookup, so after a break out of the block below it holds the id of the
        // view that was not found.
        int id;
        // Labelled block: each failed lookup breaks out to the error path after it, while a
        // complete lookup returns from inside, so the code after the block runs only when a view
        // is missing.
        missingId: {
            id = R.id.barrierHeader;
            if (counter % 2 != 0) {
                Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
                throw null;
            }
            Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
            if (barrierHeader == null) {
                break missingId;
            }

            id = R.id.component_continue;
            // Included layouts are found as plain Views and then wrapped; the nested bind may
            // itself throw if one of that layout's own children is missing.
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue == null) {
                break missingId;
            }
            ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

            id = R.id.component_select_city;
            View componentSelectCity = ViewBindings.findChildViewById(rootView, id);
            if (componentSelectCity == null) {
                break missingId;
            }
            int cityCounter = sequenceA + 57;
            sequenceB = cityCounter % 128;

            id = R.id.component_select_province;
            if (cityCounter % 2 == 0) {
                LayoutSaItemSelectionBinding.bind(componentSelectCity);
                ViewBindings.findChildViewById(rootView, id);
                ((Object) null).hashCode();
                throw null;
            }
            // The city binding is built before the province view is looked up, so a broken city
            // include fails first even when the province view is also absent.
            LayoutSaItemSelectionBinding binding_componentSelectCity = LayoutSaItemSelectionBinding.bind(componentSelectCity);
            View componentSelectProvince = ViewBindings.findChildViewById(rootView, id);
            if (componentSelectProvince == null) {
                break missingId;
            }
            LayoutSaItemSelectionBinding binding_componentSelectProvince = LayoutSaItemSelectionBinding.bind(componentSelectProvince);

            id = R.id.component_top_header;
            View componentTopHeader = ViewBindings.findChildViewById(rootView, id);
            if (componentTopHeader == null) {
                break missingId;
            }
            int headerCounter = sequenceA + 67;
            sequenceB = headerCounter % 128;

            id = R.id.etArea;
            if (headerCounter % 2 == 0) {
                SaHeaderMainLayoutBinding.bind(componentTopHeader);
                TextInputEditText etArea = ViewBindings.findChildViewById(rootView, id);
                throw null;
            }
            SaHeaderMainLayoutBinding binding_componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeader);
            TextInputEditText etArea = ViewBindings.findChildViewById(rootView, id);
            if (etArea == null) {
                break missingId;
            }

            id = R.id.etBlockAndStreet;
            TextInputEditText etBlockAndStreet = ViewBindings.findChildViewById(rootView, id);
            if (etBlockAndStreet == null) {
                break missingId;
            }

            id = R.id.etHouseNo;
            TextInputEditText etHouseNo = ViewBindings.findChildViewById(rootView, id);
            if (etHouseNo == null) {
                break missingId;
            }

            id = R.id.glEnd;
            Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
            if (glEnd == null) {
                break missingId;
            }

            id = R.id.glStart;
            Guideline glStart = ViewBindings.findChildViewById(rootView, id);
            if (glStart == null) {
                break missingId;
            }
            int guideCounter = sequenceA + 63;
            sequenceB = guideCounter % 128;

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            LayoutHeaderComponentBinding binding_header = LayoutHeaderComponentBinding.bind(header);

            id = R.id.tlArea;
            TextInputLayout tlArea = ViewBindings.findChildViewById(rootView, id);
            if (tlArea == null) {
                break missingId;
            }

            id = R.id.tlBlockAndStreet;
            TextInputLayout tlBlockAndStreet = ViewBindings.findChildViewById(rootView, id);
            if (tlBlockAndStreet == null) {
                break missingId;
            }

            id = R.id.tlHouseNo;
            TextInputLayout tlHouseNo = ViewBindings.findChildViewById(rootView, id);
            if (tlHouseNo == null) {
                break missingId;
            }

            // The raw root is cast only here, after every child has been found.
            FragmentSaMailingAddressBinding binding = new FragmentSaMailingAddressBinding((ConstraintLayout) rootView, barrierHeader,
                    binding_componentContinue, binding_componentSelectCity,
                    binding_componentSelectProvince, binding_componentTopHeader, etArea,
                    etBlockAndStreet, etHouseNo, glEnd, glStart, binding_header, tlArea,
                    tlBlockAndStreet, tlHouseNo);
            int doneCounter = sequenceB + 111;
            sequenceA = doneCounter % 128;
            return binding;
        }
        // Resource name of the missing id in package:type/entry form, used as the tail of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        char[] encoded = {};
        int encodedLength = TextUtils.indexOf("", '0', 0) + 32;
        // Thread CPU time is not negative, so its sign is 0 or 1 and delta is 126 when it reads
        // zero and 125 otherwise.
        long threadTime = SystemClock.currentThreadTimeMillis();
        byte delta = (byte) (126 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
        Object[] decoded = new Object[1];
        decryptString(encoded, encodedLength, delta, decoded);
        // The decoded prefix is read from the one-element holder and joined with the missing
        // resource name.
        throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
    }


    /**
     * Cursor counters are advanced by decryptString and sequence counters by the binding methods;
     * every update takes a value modulo 128, so each stays in 0 to 127.
     */
    private static int cursorA;
    private static int cursorB;
    private static int sequenceA;
    private static int sequenceB;
    /**
     * Lookup table for decryptString; each entry is passed through a reflective call before use,
     * and the mapped copy is what gets indexed.
     */
    private static char[] keyChars;
    private static final int keyOffset;
    /**
     * After the same reflective mapping, gives the row width of the key table; pair positions are
     * indexed as row times this width plus column.
     */
    private static char keyChar;
    /**
     * Source bytes for readEncodedString.
     */
    private static final byte[] encodedBytes;

    static {
        cursorA = 0;
        cursorB = 1;
        sequenceA = 0;
        sequenceB = 1;
        keyOffset = 110;
        keyChars = new char[]{};
        keyChar = '\u0cf3';
        encodedBytes = new byte[]{};
    }

    /**
     * Builds an array of -offset * 3 + 1 bytes whose first value is delta + 117, or its negation
     * plus the start index when encodedBytes is null; each later byte subtracts the next source
     * byte from the running value. Every caller passes offset 0, so the array has one element and
     * the loop returns after the first store without reading encodedBytes.
     */
    private static String readEncodedString(int offset, byte delta, short length) {
        int startIndex = length * 2 + 4;
        byte[] source = encodedBytes;
        int currentKey = delta + 117;
        byte[] result = new byte[-offset * 3 + 1];

        int index;
        if (source == null) {
            index = 0;
            currentKey = -currentKey + startIndex++;
        } else {
            index = 0;
        }

        while (true) {
            result[index] = (byte) currentKey;
            if (++index == result.length) {
                // The hibyte String constructor maps each byte to a char in 0 to 255 with no
                // charset decoding.
                String str = new String(result, 0);
                return str;
            }

            currentKey = -source[startIndex] + currentKey;
            startIndex++;
        }
    }

    // Decodes an obfuscated string into resultHolder[0].
    private static void decryptString(char[] rawChars, int length, byte offset, Object[] resultHolder) {
        // Per-pair state passed to the reflective helpers; stepA, stepB, stepC and second are read
        // below but not assigned in this method, so they carry whatever those helpers store.
        ParsedFields state = new ParsedFields();
        char[] keys = FragmentSaMailingAddressBinding.keyChars;
        if (keys != null) {
            int keyLen = keys.length;
            char[] decodedKeys = new char[keyLen];

            // Each table entry is mapped through the method resolved for id 1367257159 and written
            // into a fresh array, leaving the static keyChars as it was.
            for (int i = 0; i < keyLen; i++) {
                char val = keys[i];

                try {
                    Object[] args = {(int) val};
                    // A cached method is used when present; otherwise lookupMethod resolves it
                    // from computed arguments, which here and in the later lookup for the same id
                    // evaluate to 320, 6 and 3213, so both paths ask for the same method.
                    Object method = MethodLookup.lookupCached(1367257159);
                    if (method == null) {
                        float pointLength = PointF.length(0.0f, 0.0f);
                        method = MethodLookup.lookupMethod((-16776896 - Color.rgb(0, 0, 0)), 6 - (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)), (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 3213), -283978279, false, readEncodedString(0, (byte) (0 + 2), (byte) (0 + 2 - 2)), new Class[]{int.class});
                    }
                    decodedKeys[i] = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective invoke wraps the target's exception in InvocationTargetException,
                    // so its cause is rethrown; failures without a cause are rethrown as they are.
                    Throwable cause = e.getCause();
                    throw throwCause(cause != null ? cause : e);
                }

                int counter = cursorB + 45;
                cursorA = counter % 128;
            }

            int counter = cursorB + 59;
            cursorA = counter % 128;
            keys = decodedKeys;
        }

        char decodedKeyChar;
        try {
            Object[] args = {(int) keyChar};
            Object method = MethodLookup.lookupCached(1367257159);
            if (method == null) {
                method = MethodLookup.lookupMethod(320 - (ViewConfiguration.getFadingEdgeLength() >> 16), 6 - View.resolveSizeAndState(0, 0, 0), (char) (3213 - Color.alpha(0)), -283978279, false, readEncodedString(0, (byte) (0 + 2), (byte) (0 + 2 - 2)), new Class[]{int.class});
            }
            decodedKeyChar = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw throwCause(cause != null ? cause : e);
        }

        // An odd length leaves one char without a partner: for length 5, output[4] is rawChars[4]
        // minus offset and pairs are taken at 0-1 and 2-3.
        char[] output = new char[length];
        int limit = length;
        if (length % 2 != 0) {
            output[length - 1] = (char) (rawChars[length - 1] - offset);
            limit = length - 1;
        }

        if (limit > 1) {
            state.position = 0;

            while (state.position < limit) {
                state.charA = rawChars[state.position];
                state.charB = rawChars[state.position + 1];

                // Identical pairs skip the table and are only shifted: raw 200 and 200 with offset
                // 125 give 75 and 75.
                if (state.charA == state.charB) {
                    output[state.position] = (char) (state.charA - offset);
                    output[state.position + 1] = (char) (state.charB - offset);
                } else {
                    int distance = 0;

                    // Helper result is compared with stepC to choose one of the three table cases
                    // below.
                    try {
                        Object[] args = {state, state, (int) decodedKeyChar, state, state, (int) decodedKeyChar, state, state, (int) decodedKeyChar, state, state, (int) decodedKeyChar, state};
                        Object method = MethodLookup.lookupCached(-171403031);
                        if (method == null) {
                            int keyCode = KeyEvent.keyCodeFromString("");
                            long uptime = SystemClock.uptimeMillis();
                            method = MethodLookup.lookupMethod(112 + keyCode, 7 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)), (char) (-1 - TextUtils.lastIndexOf("", '0')), 1269103991, false, readEncodedString(0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class});
                        }
                        distance = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw throwCause(cause != null ? cause : e);
                    }

                    // In this case the first index comes from a second helper and the second is
                    // stepB's row at column stepC.
                    if (distance == state.stepC) {
                        int row = 0;

                        try {
                            Object[] args = {state, state, (int) decodedKeyChar, (int) decodedKeyChar, state, state, (int) decodedKeyChar, (int) decodedKeyChar, state, (int) decodedKeyChar, state};
                            Object method = MethodLookup.lookupCached(-269196218);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                                long uptime = SystemClock.uptimeMillis();
                                method = MethodLookup.lookupMethod(302 + (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)), 7 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)), (char) (17106 + (ViewConfiguration.getFadingEdgeLength() >> 16)), 1368916440, false, readEncodedString(0, (byte) (0 + 3), (byte) (0 + 3 - 3)), new Class[]{Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class});
                            }
                            row = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw throwCause(cause != null ? cause : e);
                        }

                        int col = state.stepB * decodedKeyChar + state.stepC;
                        output[state.position] = keys[row];
                        output[state.position + 1] = keys[col];

                        int counter = cursorB + 51;
                        cursorA = counter % 128;
                    } else if (state.stepA == state.stepB) {
                        int counter = cursorA + 45;
                        cursorB = counter % 128;

                        // Same-row case moves both columns back by one and wraps: adding width
                        // minus one before the modulo keeps the value non-negative, so with width
                        // 5 column 0 becomes 4 and column 3 becomes 2.
                        state.second = (state.second + decodedKeyChar - 1) % decodedKeyChar;
                        state.stepC = (state.stepC + decodedKeyChar - 1) % decodedKeyChar;

                        int row = state.stepA * decodedKeyChar + state.second;
                        int col = state.stepB * decodedKeyChar + state.stepC;
                        output[state.position] = keys[row];
                        output[state.position + 1] = keys[col];
                    } else {
                        // Otherwise the columns are swapped: each char keeps its own row and takes
                        // the other's column.
                        int row = state.stepA * decodedKeyChar + state.stepC;
                        int col = state.stepB * decodedKeyChar + state.second;
                        output[state.position] = keys[row];
                        output[state.position + 1] = keys[col];
                    }
                }

                state.position += 2;
            }
        }

        // cursorA does not change inside this loop, so counter has the same value on every pass:
        // either every char is XORed with 13722, or only indices 0, 59, 118 and so on are XORed
        // with 29077.
        int i = 0;
        while (i < length) {
            int counter = cursorA + 65;
            cursorB = counter % 128;

            if (counter % 2 == 0) {
                output[i] ^= 29077;
                i += 59;
                continue;
            }
            output[i] ^= 13722;
            i++;
        }

        // Result is handed back through the holder array, so the method returns nothing directly.
        resultHolder[0] = new String(output);
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked ones included, propagates
     * unwrapped; the RuntimeException return type lets callers write throw throwCause(...) so the
     * compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException throwCause(Throwable e) throws T {
        throw (T) e;
    }
}
