/*
 * Binds the views of the add-relationship fragment layout to typed final fields, either by
 * inflating that layout or by looking up children of an existing root. Both inflate overloads
 * inflate without attaching, optionally add the root to the parent, and then pass it to bind. bind
 * finds ten children by id in a fixed order and builds an instance only when all of them exist;
 * otherwise it throws a NullPointerException whose message joins a string from decodeString with
 * the missing id's resource name. Every method steps shared static counters modulo 128, and their
 * parity picks between branches, some of which throw. decodeString and buildName resolve helper
 * methods through MethodLookup and read the static tables nameData, nameSeed, cipherTable and
 * encodedWidth.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentAddRelationShipBinding implements ViewBinding {
    /**
     * Byte source that buildName reads from, starting at an index derived from its start argument;
     * each byte read is subtracted from the running value.
     */
    private static final byte[] nameData = {};
    /**
     * Masked before each buildName call: 75 & 5 is 1 and 75 & 7 is 3, and each call site then
     * subtracts so that its half argument becomes 0.
     */
    private static final int nameSeed;
    // Counters driving the string decoder's opaque branches
    private static int cipherCounter;
    private static int cipherToggle;
    // Counters driving the opaque branches of the binding methods
    private static int opaqueCounter;
    private static int opaqueToggle;
    /**
     * Grid of characters that decodeString first maps entry by entry through a reflectively
     * resolved method; it is then indexed as row * width + column.
     */
    private static char[] cipherTable;
    /**
     * Stored in encoded form and passed through the same resolved method as the table entries; the
     * result is the grid row length that decodeString uses in every index and modulo.
     */
    private static char encodedWidth;

    /**
     * The inflated layout root, returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Binding of the included continue-button layout, created by that binding's own bind rather
     * than taken as a plain view.
     */
    public final ComponentContinueButtonBinding componentContinue;

    public final ImageView cvAmountCardShadow;

    public final CardView20r cvQuestion;

    public final TextInputEditText keyword;

    public final TextInputLayout lastNameIl;

    public final ConstraintLayout maritalStatus;

    public final MaterialButton married;

    public final TextInputEditText relation;

    public final TextInputLayout relationIl;

    public final MaterialButton single;

    static {
        nameSeed = 75;
        cipherCounter = 0;
        cipherToggle = 1;
        opaqueCounter = 0;
        opaqueToggle = 1;
        cipherTable = new char[]{};
        encodedWidth = '\u0cf3';
    }

    /**
     * Private, so bind is the only place an instance is created, and it calls this only after
     * every lookup has returned non-null; no field of a constructed binding is null.
     */
    private FragmentAddRelationShipBinding(ConstraintLayout rootView,
            ComponentContinueButtonBinding componentContinue,
            ImageView cvAmountCardShadow, CardView20r cvQuestion,
            TextInputEditText keyword, TextInputLayout lastNameIl,
            ConstraintLayout maritalStatus, MaterialButton married,
            TextInputEditText relation, TextInputLayout relationIl,
            MaterialButton single) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.cvQuestion = cvQuestion;
        this.keyword = keyword;
        this.lastNameIl = lastNameIl;
        this.maritalStatus = maritalStatus;
        this.married = married;
        this.relation = relation;
        this.relationIl = relationIl;
        this.single = single;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // Only opaqueCounter is written here, so the branch taken depends on opaqueToggle as
        // inflate or bind last left it.
        int current = opaqueToggle;
        int step = current + 77;
        opaqueCounter = step % 128;
        ConstraintLayout rootView = this.rootView;
        int nextStep = current + 61;
        opaqueCounter = nextStep % 128;
        // Odd nextStep throws; with opaqueToggle at its initial 1, nextStep is 62, which is even,
        // so the root is returned.
        if (nextStep % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    public static FragmentAddRelationShipBinding inflate(LayoutInflater inflater) {
        // The parity of step becomes attachToParent for the three-argument overload; with
        // opaqueToggle at 1, step is 50, so false is passed together with the null parent.
        int step = opaqueToggle + 49;
        opaqueCounter = step % 128;
        return inflate(inflater, null, step % 2 != 0);
    }

    public static FragmentAddRelationShipBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Both parity branches below do the same work, so the outcome depends only on
        // attachToParent.
        int step = opaqueToggle + 63;
        opaqueCounter = step % 128;
        View root;
        if (step % 2 != 0) {
            // Inflating with attachToRoot false returns the layout's own root rather than the
            // parent, which is what bind later casts to ConstraintLayout.
            root = inflater.inflate(R.layout.fragment_add_relation_ship, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.fragment_add_relation_ship, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reached only when attachToParent is true, so parent must be non-null here; the root is
        // added before it is bound.
        parent.addView(root);
        int nextStep = opaqueCounter + 55;
        opaqueToggle = nextStep % 128;
        return bind(root);
    }

    public static FragmentAddRelationShipBinding bind(View rootView) {
        // With opaqueCounter at 0, step is 9, parity is 1, and the lookups run; a parity of 0
        // throws after the first lookup.
        int step = opaqueCounter + 9;
        opaqueToggle = step % 128;
        int parity = step % 2;
        int id;
        // Each failed null check falls out of the nested ifs to the break below with id still
        // holding the id just searched for, so the error names the first missing view in lookup
        // order.
        missingId: {
            id = R.id.component_continue;
            if (parity == 0) {
                ViewBindings.findChildViewById(rootView, id);
                throw null;
            }
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue != null) {
              // The included layout's root is handed to its own binding, which checks that
              // layout's children in the same way.
              ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);
              id = R.id.cvAmountCardShadow;
              ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
              if (cvAmountCardShadow != null) {
                id = R.id.cvQuestion;
                CardView20r cvQuestion = ViewBindings.findChildViewById(rootView, id);
                if (cvQuestion != null) {
                  id = R.id.keyword;
                  TextInputEditText keyword = ViewBindings.findChildViewById(rootView, id);
                  if (keyword != null) {
                    id = R.id.last_name_il;
                    TextInputLayout lastNameIl = ViewBindings.findChildViewById(rootView, id);
                    if (lastNameIl != null) {
                      int lastNameStep = opaqueCounter + 35;
                      opaqueToggle = lastNameStep % 128;
                      id = R.id.marital_status;
                      ConstraintLayout maritalStatus = ViewBindings.findChildViewById(rootView, id);
                      if (maritalStatus != null) {
                        id = R.id.married;
                        MaterialButton married = ViewBindings.findChildViewById(rootView, id);
                        if (married != null) {
                          // An odd marriedStep throws a NullPointerException before relation is
                          // checked, so a complete bind needs this parity to be even.
                          int marriedStep = opaqueToggle + 7;
                          opaqueCounter = marriedStep % 128;
                          int marriedParity = marriedStep % 2;
                          id = R.id.relation;
                          if (marriedParity != 0) {
                            TextInputEditText relation = ViewBindings.findChildViewById(rootView, id);
                            ((Object) null).hashCode();
                            throw null;
                          }
                          TextInputEditText relation = ViewBindings.findChildViewById(rootView, id);
                          if (relation != null) {
                            id = R.id.relation_il;
                            TextInputLayout relationIl = ViewBindings.findChildViewById(rootView, id);
                            if (relationIl != null) {
                              id = R.id.single;
                              MaterialButton single = ViewBindings.findChildViewById(rootView, id);
                              if (single != null) {
                                // The root is cast to ConstraintLayout, so a root of another type
                                // fails here with a ClassCastException rather than with the
                                // missing-id message.
                                FragmentAddRelationShipBinding binding = new FragmentAddRelationShipBinding((ConstraintLayout) rootView,
                                    binding_componentContinue, cvAmountCardShadow, cvQuestion,
                                    keyword, lastNameIl, maritalStatus, married, relation,
                                    relationIl, single);
                                // The counter is stepped once more after a successful bind, which
                                // changes the parity that the next getRoot or bind call sees.
                                int doneStep = opaqueCounter + 13;
                                opaqueToggle = doneStep % 128;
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
            break missingId;
        }
        // Resources.getResourceName returns the full package:type/entry name for the id left by
        // the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        char[] encoded = {};
        // For any touch slop below 256 the shift yields 0, so length is 31.
        int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 31;
        byte shift = (byte) (106 - TextUtils.lastIndexOf("", '0', 0));
        Object[] result = new Object[1];
        decodeString(encoded, length, shift, result);
        // The decoded prefix is interned and the resource name appended to it, so the message
        // always ends with the missing id's name.
        String message = ((String) result[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    /**
     * Decodes an obfuscated string by substituting character pairs through the cipher table
     * and stores the result in {@code result[0]}.
     */
    private static void decodeString(char[] encoded, int length, byte shift, Object[] result) {
        // Every Throwable raised in this method, checked or not, leaves through rethrow at the end
        // without being wrapped.
        try {
            // Shared scratch object that is passed to the reflective helpers and holds the pair
            // position, both characters, and their rows and columns; this method only assigns the
            // position, the characters and, in the same-row case, the columns.
            ParsedFields state = new ParsedFields();
            char[] table = cipherTable;
            // A null table is used as is; otherwise each entry is replaced by the helper's result
            // for that entry before any lookup.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    int tableStep = cipherToggle + 1;
                    cipherCounter = tableStep % 128;
                    char entry = table[index];
                    char decodedEntry;
                    try {
                        Object[] args = {(int) entry};
                        // Lookups are cached by integer key; on a miss, resolve receives the
                        // offset, count and marker computed below together with a one-int
                        // parameter list.
                        Object method = MethodLookup.getCached(1367257159);
                        if (method == null) {
                            // getPackedPositionType(0L) gives the group type 0 and '0' has no
                            // mirror, so offset is 320, count is 6 and marker is 3213; the width
                            // lookup below works out the same three values for the same key.
                            int offset = ExpandableListView.getPackedPositionType(0L) + 320;
                            int count = 54 - AndroidCharacter.getMirror('0');
                            char marker = (char) (ExpandableListView.getPackedPositionType(0L) + 3213);
                            byte nameBase = (byte) (nameSeed & 5);
                            byte nameHalf = (byte) (nameBase - 1);
                            method = MethodLookup.resolve(offset, count, marker, -283978279, false,
                                    buildName(nameBase, nameHalf, (byte) nameHalf), new Class[]{int.class});
                        }
                        decodedEntry = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the target's exception in InvocationTargetException,
                        // so the cause is thrown in its place whenever there is one.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = decodedEntry;
                }
                table = decodedTable;
            }
            char width = encodedWidth;
            Throwable failure;
            // Any failure in the width lookup or in a pair helper breaks out to the shared
            // unwrapping code after this block instead of continuing to decode.
            failed: {
                char widthValue;
                try {
                    Object[] args = {(int) width};
                    Object method = MethodLookup.getCached(1367257159);
                    if (method == null) {
                        int offset = 320 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so count is 6; with a
                        // positive elapsed time the marker is 1 + 3212.
                        int count = Color.rgb(0, 0, 0) + 16777222;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char marker = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3212);
                        byte nameBase = (byte) (nameSeed & 5);
                        byte nameHalf = (byte) (nameBase - 1);
                        method = MethodLookup.resolve(offset, count, marker, -283978279, false,
                                buildName(nameBase, nameHalf, (byte) nameHalf), new Class[]{int.class});
                    }
                    widthValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                char[] decoded = new char[length];
                int pairLength;
                // For an odd length the last character is handled on its own and the pair loop
                // covers only the even prefix; for example, length 31 gives pairLength 30 in the
                // else branch, and decoded[30] becomes encoded[30] minus shift.
                if (length % 2 != 0) {
                    int oddStep = cipherCounter + 89;
                    cipherToggle = oddStep % 128;
                    if (oddStep % 2 == 0) {
                        pairLength = length + 105;
                        decoded[pairLength] = (char) (encoded[pairLength] + shift);
                    } else {
                        pairLength = length - 1;
                        decoded[pairLength] = (char) (encoded[pairLength] - shift);
                    }
                } else {
                    pairLength = length;
                }
                // Characters are processed in pairs, starting at position 0 and advancing by 2, so
                // each decoded pair lands at position and position + 1.
                if (pairLength > 1) {
                    int startStep = cipherToggle + 85;
                    cipherCounter = startStep % 128;
                    state.position = 0;
                    while (state.position < pairLength) {
                        int pairStep = cipherToggle + 125;
                        cipherCounter = pairStep % 128;
                        pairDone: {
                            differentChars: {
                                // When pairStep is odd, both characters are read from the same
                                // index and are therefore equal, so that pair always takes the
                                // plain shift path.
                                if (pairStep % 2 != 0) {
                                    state.firstChar = encoded[state.position];
                                    state.secondChar = encoded[state.position];
                                    if (state.firstChar != state.secondChar) {
                                        break differentChars;
                                    }
                                } else {
                                    state.firstChar = encoded[state.position];
                                    state.secondChar = encoded[state.position + 1];
                                    if (state.firstChar != state.secondChar) {
                                        break differentChars;
                                    }
                                }
                                // A pair of equal characters is not looked up in the grid; each is
                                // shifted down by shift.
                                decoded[state.position] = (char) (state.firstChar - shift);
                                decoded[state.position + 1] = (char) (state.secondChar - shift);
                                int sameStep = cipherToggle + 37;
                                cipherCounter = sameStep % 128;
                                break pairDone;
                            }
                            int columnCheck;
                            try {
                                // Argument order follows the parameter list given to resolve, with
                                // state in every Object slot and the width in every int slot.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) widthValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) widthValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) widthValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) widthValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodLookup.getCached(-171403031);
                                if (method == null) {
                                    // For process ids below 2^22 the shift is 0, giving offset
                                    // 112; count is 7 - 1 = 6 for a positive elapsed time, and
                                    // converting 0 quarter-seconds gives 0.0, so marker is 0.
                                    int offset = 112 - (android.os.Process.myPid() >> 22);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int count = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char marker = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                    byte nameBase = (byte) (nameSeed & 7);
                                    byte nameHalf = (byte) (nameBase - 3);
                                    method = MethodLookup.resolve(offset, count, marker, 1269103991, false,
                                            buildName(nameBase, nameHalf, (byte) nameHalf),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                columnCheck = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // This follows the grid rules of a Playfair-style digraph cipher: a
                            // helper-computed index for this case, a one-column left shift for a
                            // shared row, and otherwise swapped columns across the rectangle.
                            if (columnCheck == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) widthValue;
                                    args[8] = state;
                                    args[7] = (int) widthValue;
                                    args[6] = (int) widthValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) widthValue;
                                    args[2] = (int) widthValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodLookup.getCached(-269196218);
                                    if (method == null) {
                                        // For thread ids below 2^22 the shift is 0, so offset is
                                        // 302, count is 6 and marker is 17106.
                                        int offset = 302 - (android.os.Process.myTid() >> 22);
                                        int count = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                                        char marker = (char) (17106 - (android.os.Process.myTid() >> 22));
                                        byte nameBase = (byte) 0;
                                        byte nameHalf = (byte) nameBase;
                                        method = MethodLookup.resolve(offset, count, marker, 1368916440, false,
                                                buildName(nameBase, nameHalf, (byte) nameHalf),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                int secondIndex = state.secondRow * widthValue + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int rowStep = cipherToggle + 73;
                                cipherCounter = rowStep % 128;
                                // Adding width - 1 before taking the modulo moves one column left
                                // with wraparound; with width 5, column 0 becomes 4 and column 3
                                // becomes 2.
                                state.firstColumn = (state.firstColumn + widthValue - 1) % widthValue;
                                state.secondColumn = (state.secondColumn + widthValue - 1) % widthValue;
                                int firstIndex = state.firstRow * widthValue + state.firstColumn;
                                int secondIndex = state.secondRow * widthValue + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else {
                                // Each character takes the other's column in its own row, which
                                // gives the opposite corners of the rectangle the two characters
                                // span.
                                int firstIndex = state.firstRow * widthValue + state.secondColumn;
                                int secondIndex = state.secondRow * widthValue + state.firstColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            }
                        }
                        state.position += 2;
                    }
                }
                // The XOR mask is applied to every decoded character after pairing, including a
                // trailing odd character.
                for (int index = 0; index < length; index++) {
                    decoded[index] ^= 0x359a;
                }
                // Callers read result[0] and cast it to String, so this slot must be filled on the
                // normal path.
                result[0] = new String(decoded);
                return;
            }
            // Same unwrapping as in the table loop: the target's own exception is thrown when
            // invoke wrapped one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds the name of a reflectively resolved method from the name data
    private static String buildName(byte base, byte half, short start) {
        // At every call site in this class half is 0: 75 & 5 minus 1, 75 & 7 minus 3, and 0 minus
        // 0.
        int doubled = half * 2;
        byte[] data = nameData;
        int value = 120 - base;
        // Starting index into data; a start of 0 begins reading at index 4.
        int position = 4 - start * 4;
        // The output holds 1 - 2 * half bytes, and last is the final index, so a half of 0 gives
        // one byte with last 0.
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // A null data array negates value and moves the start position, but index still begins at
        // 0.
        if (data == null) {
            value = -value + position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            int next = index + 1;
            // The loop stops right after writing index last; with last 0 it returns after the
            // first byte and never reads data.
            if (index == last) {
                // The two-argument String constructor takes each byte as the low eight bits of a
                // char, with a high byte of 0.
                return new String(out, 0);
            }
            // Each later byte is the previous value minus the next data byte.
            value = -data[position] + value;
            position++;
            index = next;
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked throwables pass through
     * undeclared; the RuntimeException return type lets callers write throw rethrow(...) so the
     * compiler sees the path ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
