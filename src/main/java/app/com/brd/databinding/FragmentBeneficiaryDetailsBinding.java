/*
 * Binds the beneficiary details layout into typed fields, so a fragment can reach the CNIC and
 * person-name inputs, the continue button, the item and account selection sub-bindings and the
 * beneficiary label without looking each one up again. Callers go through inflate, which inflates
 * the layout, may attach it to a parent, and passes the root to bind. bind looks up the children
 * by id in a fixed order; if one is missing it throws a NullPointerException whose message is
 * decoded text followed by that view's resource name. The decoded text comes from decodeData,
 * which reads the static tables and seeds and calls helper methods that it resolves through
 * MethodLookup. Most methods also read and rewrite the static counters, so those counters are
 * shared by all instances and calls.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Instances exist only through bind, which passes the private constructor a fully resolved set of
 * views and nested bindings.
 */
public final class FragmentBeneficiaryDetailsBinding implements ViewBinding {
    /**
     * Character source for decodeData's loop when the byte-table route is not taken; entries are
     * read at a falling position and XORed with the same 64-bit mask used elsewhere.
     */
    private static short[] shortTable;
    /**
     * Read by decodeText, which subtracts each byte it reaches from a running accumulator; calls
     * that ask for a single output byte return before reading it.
     */
    private static final byte[] encodedData = {};
    /**
     * Only its bits shared with 5 are used: 219 & 5 = 1, so the helper-name calls pass decodeText
     * a seed byte of 1, a scale of -1 and a third argument of 0.
     */
    private static final int KEY_SEED;
    /**
     * altCounterA and altCounterB are each set from the other plus a constant, reduced mod 128, so
     * both stay in 0..127, and the parity of the unreduced sum picks a branch in decodeData.
     */
    private static int altCounterA;
    private static int altCounterB;
    /**
     * stateIndex and stateCounter are updated the same way by the binding methods, so the result
     * of a call depends on which calls ran before it.
     */
    private static int stateIndex;
    private static int stateCounter;
    /**
     * keyOffset, charSeed and typeSeed are passed as arguments to the reflective helpers or folded
     * into table indexes and lengths through the 64-bit XOR mask.
     */
    private static int keyOffset;
    private static int charSeed;
    private static int typeSeed;
    /**
     * Whether this is null decides, more than once in decodeData, whether characters come from
     * this table or from shortTable.
     */
    private static byte[] byteTable;

    /**
     * The layout root that bind received, returned by getRoot and getRootView.
     */
    private final ConstraintLayout rootView;

    public final TextInputLayout cnicTil;

    /**
     * Nested bindings such as this one are built by their own bind methods from the included
     * views, so the views inside them are reached through these objects.
     */
    public final ComponentContinueButtonNoMarginsBinding compContinue;

    public final LayoutItemSelectionBinding layoutItemSelection;

    public final TextInputEditText personName;

    public final TextInputLayout personNameIl;

    public final LayoutTextPayFromBinding selectAccount;

    public final LayoutAccountSelectionNewBinding selectAccountLayout;

    public final TextView selectBeneficiary;

    public final TextInputEditText tieCnic;

    static {
        // These values are set once at class load; decodeData and decodeText read them, and the
        // counters begin at these values before the first call.
        KEY_SEED = 219;
        altCounterA = 0;
        altCounterB = 1;
        stateIndex = 0;
        stateCounter = 1;
        keyOffset = 1780066529;
        charSeed = -1355977417;
        typeSeed = -263849579;
        byteTable = new byte[]{};
    }

    /**
     * Fulfils ViewBinding by returning getRootView's result, with counter updates before and after
     * that call.
     */
    @Override
    public final View getRoot() {
        // Starting from stateCounter 1, i2 is 100, stateIndex becomes 100 and the even sum selects
        // the else branch.
        int i2 = stateCounter + 99;
        stateIndex = i2 % 128;
        ConstraintLayout constraintLayout;
        if (i2 % 2 != 0) {
            constraintLayout = getRootView();
            int i5 = 1 / 0;
        } else {
            constraintLayout = getRootView();
        }
        int i3 = stateIndex + 123;
        stateCounter = i3 % 128;
        return constraintLayout;
    }

    /**
     * Only bind calls this, after each lookup has returned non-null, so none of the public fields
     * is null on a built instance.
     */
    private FragmentBeneficiaryDetailsBinding(ConstraintLayout constraintLayout, TextInputLayout textInputLayout, ComponentContinueButtonNoMarginsBinding componentContinueButtonNoMarginsBinding, LayoutItemSelectionBinding layoutItemSelectionBinding, TextInputEditText textInputEditText, TextInputLayout textInputLayout2, LayoutTextPayFromBinding layoutTextPayFromBinding, LayoutAccountSelectionNewBinding layoutAccountSelectionNewBinding, TextView textView, TextInputEditText textInputEditText2) {
        this.rootView = constraintLayout;
        this.cnicTil = textInputLayout;
        this.compContinue = componentContinueButtonNoMarginsBinding;
        this.layoutItemSelection = layoutItemSelectionBinding;
        this.personName = textInputEditText;
        this.personNameIl = textInputLayout2;
        this.selectAccount = layoutTextPayFromBinding;
        this.selectAccountLayout = layoutAccountSelectionNewBinding;
        this.selectBeneficiary = textView;
        this.tieCnic = textInputEditText2;
    }

    /**
     * Reads stateIndex into i2 before updating stateCounter, so both checks below derive from the
     * same base value.
     */
    public final ConstraintLayout getRootView() {
        int i2 = stateIndex;
        // With stateIndex 100, this gives 163 (stateCounter 35) and then 201 (stateCounter 73);
        // both sums are odd, so the root is returned.
        int i3 = i2 + 63;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = i2 + 101;
        stateCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 54 / 0;
        }
        return constraintLayout;
    }

    /**
     * Inflates with no parent; the attach flag is whether the updated counter sum is even.
     */
    public static FragmentBeneficiaryDetailsBinding inflate(LayoutInflater layoutInflater) {
        int i2 = stateIndex + 69;
        stateCounter = i2 % 128;
        FragmentBeneficiaryDetailsBinding inflate = inflate(layoutInflater, null, i2 % 2 == 0);
        int i3 = stateIndex + 111;
        stateCounter = i3 % 128;
        return inflate;
    }

    /**
     * Inflates the layout, adds it to viewGroup only when z is true, then resolves its children
     * through bind.
     */
    public static FragmentBeneficiaryDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i2 = stateIndex + 89;
        stateCounter = i2 % 128;
        // attachToRoot is false, so the returned view is the layout's own root rather than the
        // parent, which bind needs in order to cast it to ConstraintLayout; viewGroup only
        // supplies layout parameters here.
        View inflate = layoutInflater.inflate(R.layout.fragment_beneficiary_details, viewGroup, false);
        if (z) {
            int i4 = stateIndex + 37;
            stateCounter = i4 % 128;
            if (i4 % 2 == 0) {
                viewGroup.addView(inflate);
                ((Object) null).hashCode();
                throw null;
            }
            // Adding the view by hand after inflating has the same effect as inflating with
            // attachToRoot true.
            viewGroup.addView(inflate);
            int i5 = stateCounter + 53;
            stateIndex = i5 % 128;
        }
        // Binding runs on the new root whether or not it was attached.
        return bind(inflate);
    }

    /**
     * Lookup order is cnic_til, comp_continue, layout_item_selection, person_name, person_name_il,
     * select_account, select_account_layout, select_beneficiary, tie_cnic; id always holds the id
     * being checked, so the error names the first view that is absent.
     */
    public static FragmentBeneficiaryDetailsBinding bind(View view) {
        int i2 = stateCounter + 77;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        // id of the view that is checked; used for the error message when it is missing
        int id = R.id.cnic_til;
        if (i3 != 0) {
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.cnic_til);
            ((Object) null).hashCode();
            throw null;
        }
        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.cnic_til);
        // Breaking out of this label skips every remaining lookup and falls through to the error
        // path with id still naming the view that was not found.
        missingView: {
            if (textInputLayout != null) {
                id = R.id.comp_continue;
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.comp_continue);
                if (findChildViewById != null) {
                    int i4 = stateCounter + 87;
                    stateIndex = i4 % 128;
                    if (i4 % 2 != 0) {
                        ComponentContinueButtonNoMarginsBinding.bind(findChildViewById);
                        ViewBindings.findChildViewById(view, R.id.layout_item_selection);
                        throw null;
                    }
                    // Included layouts are bound through their own bind methods, which receive the
                    // child root found by id.
                    ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(findChildViewById);
                    View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.layout_item_selection);
                    if (findChildViewById2 != null) {
                        LayoutItemSelectionBinding bind2 = LayoutItemSelectionBinding.bind(findChildViewById2);
                        id = R.id.person_name;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.person_name);
                        if (textInputEditText != null) {
                            id = R.id.person_name_il;
                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.person_name_il);
                            if (textInputLayout2 != null) {
                                int i5 = stateIndex + 35;
                                stateCounter = i5 % 128;
                                int i6 = i5 % 2;
                                id = R.id.select_account;
                                View findChildViewById3;
                                if (i6 == 0) {
                                    findChildViewById3 = ViewBindings.findChildViewById(view, R.id.select_account);
                                    int i7 = 85 / 0;
                                    if (findChildViewById3 == null) {
                                        break missingView;
                                    }
                                } else {
                                    findChildViewById3 = ViewBindings.findChildViewById(view, R.id.select_account);
                                    if (findChildViewById3 == null) {
                                        break missingView;
                                    }
                                }
                                // Both parity branches above assign findChildViewById3 and leave
                                // the block if it is null, so it is non-null here.
                                LayoutTextPayFromBinding bind3 = LayoutTextPayFromBinding.bind(findChildViewById3);
                                id = R.id.select_account_layout;
                                View findChildViewById4 = ViewBindings.findChildViewById(view, R.id.select_account_layout);
                                if (findChildViewById4 != null) {
                                    int i7 = stateIndex + 39;
                                    stateCounter = i7 % 128;
                                    LayoutAccountSelectionNewBinding bind4 = LayoutAccountSelectionNewBinding.bind(findChildViewById4);
                                    id = R.id.select_beneficiary;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.select_beneficiary);
                                    if (textView != null) {
                                        id = R.id.tie_cnic;
                                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.tie_cnic);
                                        if (textInputEditText2 != null) {
                                            // The root itself is cast, so view must be a
                                            // ConstraintLayout, otherwise this cast throws
                                            // ClassCastException.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            FragmentBeneficiaryDetailsBinding fragmentBeneficiaryDetailsBinding = new FragmentBeneficiaryDetailsBinding(constraintLayout, textInputLayout, bind, bind2, textInputEditText, textInputLayout2, bind3, bind4, textView, textInputEditText2);
                                            int i9 = stateCounter + 63;
                                            stateIndex = i9 % 128;
                                            return fragmentBeneficiaryDetailsBinding;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Needed because id was not updated before the layout_item_selection
                        // lookup; without it the error would name comp_continue.
                        id = R.id.layout_item_selection;
                    }
                }
            }
        }
        // Android resource names have the form package:type/entry, so the message names the exact
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign of the scroll friction, minus 6; a positive friction gives -5.
        int initial = (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 6;
        // normalizeMetaState(0) yields 0, so limit is 986397230.
        int limit = KeyEvent.normalizeMetaState(0) + 986397230;
        short startSeed = (short) (TextUtils.indexOf("", "", 0, 0) + 31);
        byte stepSeed = (byte) (-34 - (ViewConfiguration.getEdgeSlop() >> 16));
        // The packed position for group 0 is 0, so endSeed evaluates to -1600689241.
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int endSeed = -1600689241 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeData(initial, limit, startSeed, stepSeed, endSeed, result);
        // The message is the decoded prefix followed by the resource name of the missing view.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from the static tables and stores it in result[0].
    private static void decodeData(int initial, int limit, short startSeed, byte stepSeed, int endSeed, Object[] result) {
        try {
            // PositionHolder carries position, value, previous and count between this method and
            // the reflective helper that produces the first character.
            PositionHolder state = new PositionHolder();
            StringBuilder sb = new StringBuilder();
            int index = charSeed;
            Throwable th;
            failed: {
                int descriptorIndex;
                try {
                    Object[] args = new Object[2];
                    args[1] = index;
                    args[0] = initial;
                    // Each helper is fetched from MethodLookup by an integer key; on a miss,
                    // createMethod builds it from computed arguments and a name produced by
                    // decodeText, and the result is invoked as a static Method.
                    Object methodHandler = MethodLookup.findMethod(-1536757839);
                    if (methodHandler == null) {
                        int length = TextUtils.indexOf("", '0') + 185;
                        int argCount = Color.blue(0) + 6;
                        double len = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char flag = (char) (len > 0.0d ? 1 : len == 0.0d ? 0 : -1);
                        byte charSeed2 = (byte) (KEY_SEED & 5);
                        byte scale = (byte) -charSeed2;
                        methodHandler = MethodLookup.createMethod(length, argCount, flag, 436898351, false, decodeText(charSeed2, scale, (byte) (scale + 1)), new Class[]{int.class, int.class});
                    }
                    // The helper maps initial and charSeed to a length; -1 selects the table route
                    // below, which rereads the length from byteTable or shortTable.
                    descriptorIndex = (Integer) ((Method) methodHandler).invoke(null, args);
                } catch (Throwable th1) {
                    th = th1;
                    break failed;
                }
                int descriptor;
                if (descriptorIndex == -1) {
                    int i2 = altCounterB + 91;
                    altCounterA = i2 % 128;
                    descriptor = 1;
                } else {
                    descriptor = 0;
                }
                if (descriptor != 0) {
                    byte[] bArr = byteTable;
                    if (bArr != null) {
                        int length = bArr.length;
                        byte[] bArr2 = new byte[length];
                        // Each byte of byteTable is passed through a one-argument helper into a
                        // new array, leaving the static table unchanged.
                        for (int i4 = 0; i4 < length; i4++) {
                            byte data = bArr[i4];
                            byte value;
                            try {
                                Object[] args2 = {(int) data};
                                Object methodHandler2 = MethodLookup.findMethod(1027704143);
                                if (methodHandler2 == null) {
                                    int length2 = (ViewConfiguration.getTapTimeout() >> 16) + 344;
                                    float volume = AudioTrack.getMaxVolume();
                                    methodHandler2 = MethodLookup.createMethod(length2, (volume > 0.0f ? 1 : volume == 0.0f ? 0 : -1) + 5, (char) (ViewConfiguration.getWindowTouchSlop() >> 8), -2094145327, false, "", new Class[]{int.class});
                                }
                                value = (Byte) ((Method) methodHandler2).invoke(null, args2);
                            } catch (Throwable th2) {
                                th = th2;
                                break failed;
                            }
                            bArr2[i4] = value;
                        }
                        bArr = bArr2;
                    }
                    if (bArr != null) {
                        byte[] bArr3 = byteTable;
                        int index2 = keyOffset;
                        int lookupIndex;
                        try {
                            Object[] args3 = new Object[2];
                            args3[1] = index2;
                            args3[0] = limit;
                            Object methodHandler3 = MethodLookup.findMethod(-1536757839);
                            if (methodHandler3 == null) {
                                float distance = PointF.length(0.0f, 0.0f);
                                int length3 = 184 - (distance > 0.0f ? 1 : distance == 0.0f ? 0 : -1);
                                int argCount2 = KeyEvent.normalizeMetaState(0) + 6;
                                char flag2 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                byte charSeed3 = (byte) (KEY_SEED & 5);
                                byte scale2 = (byte) -charSeed3;
                                methodHandler3 = MethodLookup.createMethod(length3, argCount2, flag2, 436898351, false, decodeText(charSeed3, scale2, (byte) (scale2 + 1)), new Class[]{int.class, int.class});
                            }
                            lookupIndex = (Integer) ((Method) methodHandler3).invoke(null, args3);
                        } catch (Throwable th3) {
                            th = th3;
                            break failed;
                        }
                        // The length is read from byteTable at the index the helper returns, XORed
                        // with the mask, and offset by charSeed, with the sum truncated to a byte.
                        descriptorIndex = (byte) ((byte) (int) (bArr3[lookupIndex] ^ 0x2b0eaabdaf2d6d33L) + (int) (charSeed ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        descriptorIndex = (short) ((short) (int) (shortTable[limit + (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L) + (int) (charSeed ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A length of zero or less appends nothing, and result[0] becomes the empty
                // string.
                if (descriptorIndex > 0) {
                    int i5 = altCounterA + 17;
                    altCounterB = i5 % 128;
                    int start;
                    int adjust;
                    // The parity of altCounterA plus 17 picks one of two start-position formulas;
                    // adjust adds 1 when the table route was used.
                    if (i5 % 2 == 0) {
                        start = limit + descriptorIndex >> 5 >> (int) (keyOffset - 3102604924969381171L);
                        if (descriptor != 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        start = limit + descriptorIndex - 2 + (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L);
                        if (descriptor == 1) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    }
                    state.position = start + adjust;
                    int seed = typeSeed;
                    Object builder;
                    try {
                        Object[] args4 = new Object[4];
                        args4[3] = sb;
                        args4[2] = seed;
                        args4[1] = endSeed;
                        args4[0] = state;
                        Object methodHandler4 = MethodLookup.findMethod(1851659315);
                        if (methodHandler4 == null) {
                            int length4 = 141 - TextUtils.indexOf("", '0', 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int argCount3 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5;
                            char flag3 = (char) (View.resolveSize(0, 0) + 28755);
                            byte charSeed4 = (byte) 0;
                            byte scale4 = (byte) (charSeed4 - 1);
                            methodHandler4 = MethodLookup.createMethod(length4, argCount3, flag3, -802000467, false, decodeText(charSeed4, scale4, (byte) (scale4 + 1)), new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The four-argument helper receives the state, endSeed, typeSeed and the
                        // builder; afterward state.value is appended as the first character.
                        builder = ((Method) methodHandler4).invoke(null, args4);
                    } catch (Throwable th4) {
                        th = th4;
                        break failed;
                    }
                    ((StringBuilder) builder).append(state.value);
                    // previous feeds the next character, so each decoded character depends on all
                    // the characters before it.
                    state.previous = state.value;
                    byte[] bArr4 = byteTable;
                    if (bArr4 != null) {
                        int length = bArr4.length;
                        byte[] bArr5 = new byte[length];
                        for (int i7 = 0; i7 < length; i7++) {
                            // This copy is XORed with the mask, but only whether it is null
                            // matters; the loop below rereads byteTable itself.
                            bArr5[i7] = (byte) (int) (bArr4[i7] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bArr4 = bArr5;
                    }
                    int useBytes;
                    if (bArr4 != null) {
                        int i8 = altCounterB + 27;
                        altCounterA = i8 % 128;
                        // Even when the byte table exists, useBytes is 1 only if altCounterB plus
                        // 27 is even; otherwise characters come from shortTable.
                        if (i8 % 2 == 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    // Count starts at 1 because the first character is already appended, so a
                    // length of 3 gives two loop passes and three characters in total.
                    state.count = 1;
                    while (state.count < descriptorIndex) {
                        if (useBytes != 0) {
                            // The post-decrement makes the loop read the table backward from the
                            // start position.
                            byte data2 = (byte) (int) (byteTable[state.position--] ^ 0x2b0eaabdaf2d6d33L);
                            // Each character is the previous one plus the XOR of (entry +
                            // startSeed) with stepSeed, truncated to a char.
                            state.value = (char) (state.previous + ((byte) (data2 + startSeed) ^ stepSeed));
                        } else {
                            short data3 = (short) (int) (shortTable[state.position--] ^ 0x2b0eaabdaf2d6d33L);
                            state.value = (char) (state.previous + ((short) (data3 + startSeed) ^ stepSeed));
                            int i9 = altCounterB + 1;
                            altCounterA = i9 % 128;
                            if (i9 % 2 != 0) {
                            }
                        }
                        sb.append(state.value);
                        state.previous = state.value;
                        state.count++;
                    }
                }
                result[0] = sb.toString();
                return;
            }
            // A Method.invoke failure wraps the real exception, so the cause is rethrown when
            // present and the wrapper otherwise.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of 1 - 4 * seed bytes; with seed 0, as in every call here, the array has one
     * byte and the loop returns after writing it.
     */
    private static String decodeText(int offset, int rounds, byte seed) {
        int idx = rounds + 4;
        byte[] result = new byte[1 - (seed * 4)];
        int limit = 0 - (seed * 4);
        byte[] data = encodedData;
        int accum = 110 - (offset * 2);
        int position = -1;
        // With no data, the accumulator is moved back by idx before the first byte is written.
        if (data == null) {
            accum += -idx;
            position = -1;
        }
        while (true) {
            position++;
            result[position] = (byte) accum;
            if (position == limit) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // byte becomes one character.
                return new String(result, 0);
            }
            idx++;
            // Every byte after the first is the previous one minus the next entry of encodedData.
            accum += -data[idx];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable is thrown without checking; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
