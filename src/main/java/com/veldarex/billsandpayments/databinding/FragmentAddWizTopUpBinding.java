/*
 * Binds the fragment_add_wiz_top_up layout: inflate inflates it and passes the root to bind, which
 * finds three child views by id, wraps two of them in their component bindings and stores them
 * with the root ConstraintLayout. If a child is absent, bind builds a message from decodeString's
 * output plus the missing view's resource name and throws NullPointerException. decodeString maps
 * a character table and a width through reflectively resolved methods, decodes characters in pairs
 * by row and column in that table, then XORs every character; decodeName supplies method names for
 * those lookups. Static counters advance modulo 128 on each call, and their parity chooses between
 * branches in bind and decodeString.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentAddCardBinding;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Instances come only from bind, through the private constructor, so the public fields are set
 * once; the edit field is never null on an instance bind returns, because bind checks that lookup
 * before constructing.
 */
public final class FragmentAddWizTopUpBinding implements ViewBinding {
    public final ComponentAddCardBinding componentAddCard;
    public final ComponentContinueButtonNoMarginsBinding componentContinue;
    public final MaterialButton edit;
    /**
     * Exposed through both getRoot and getRootView; it is the same view that bind received, cast
     * to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * Source bytes for decodeName, read forward from index 3 - offset * 3 + 1, one byte per output
     * character after the first.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int CONSTANT_SEED = 72;
    /**
     * The four counters are static and shared by every instance; each update has the form (other
     * counter + constant) % 128, so their values stay in 0..127.
     */
    private static int decodePrimaryCounter = 0;
    private static int decodeSecondaryCounter = 1;
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    /**
     * Mapped character by character in decodeString, then read as rows of width columns, where the
     * cell at row r and column c sits at index r * width + c.
     */
    private static char[] cipherTable = new char[]{};
    /**
     * Passed through the same reflective mapping as cipherTable to give the row width that
     * decodeString divides the table by.
     */
    private static char encodedWidth = '\u0cf3';

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Only advances the counters: with primaryCounter 0, secondaryCounter becomes 71, then
        // primaryCounter becomes (71 + 61) % 128 = 4.
        int i1 = primaryCounter + 71;
        secondaryCounter = i1 % 128;
        ConstraintLayout fragment = getRootView();
        int i3 = secondaryCounter + 61;
        primaryCounter = i3 % 128;
        return fragment;
    }

    private FragmentAddWizTopUpBinding(ConstraintLayout rootView, ComponentAddCardBinding componentAddCard, ComponentContinueButtonNoMarginsBinding componentContinue, MaterialButton edit) {
        this.rootView = rootView;
        this.componentAddCard = componentAddCard;
        this.componentContinue = componentContinue;
        this.edit = edit;
    }

    /**
     * Returns the root passed to the constructor; the counter update here feeds the parity that
     * the following test checks.
     */
    public final ConstraintLayout getRootView() {
        int i1 = primaryCounter + 7;
        secondaryCounter = i1 % 128;
        if (i1 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return this.rootView;
    }

    public static FragmentAddWizTopUpBinding inflate(LayoutInflater inflater) {
        int i1 = secondaryCounter + 109;
        primaryCounter = i1 % 128;
        // A null parent with attachToParent false means the caller must add the returned root to a
        // container itself.
        FragmentAddWizTopUpBinding fragmentAddWizTopUpBindingInflate = inflate(inflater, null, false);
        int i3 = secondaryCounter + 51;
        primaryCounter = i3 % 128;
        return fragmentAddWizTopUpBindingInflate;
    }

    public static FragmentAddWizTopUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // LayoutInflater is always told not to attach, so the view joins the parent only through
        // addView below; a non-null parent still supplies layout params. Passing true for
        // attachToParent requires a non-null parent.
        View view = inflater.inflate(R.layout.fragment_add_wiz_top_up, parent, false);
        if (attachToParent) {
            int i1 = primaryCounter + 99;
            secondaryCounter = i1 % 128;
            parent.addView(view);
        }
        FragmentAddWizTopUpBinding fragmentAddWizTopUpBindingBind = bind(view);
        int i3 = primaryCounter + 73;
        secondaryCounter = i3 % 128;
        return fragmentAddWizTopUpBindingBind;
    }

    /**
     * Looks ids up in a fixed order (component_add_card, component_continue, edit) and stops at
     * the first absent one; missingId always holds the id just looked up, so the error names that
     * view.
     */
    public static FragmentAddWizTopUpBinding bind(View rootView) {
        int i1 = secondaryCounter + 45;
        primaryCounter = i1 % 128;
        int missingId;
        // Any break out of this block skips construction and falls through to the error path that
        // follows it.
        missingView:
        {
            View addCardView;
            if (i1 % 2 != 0) {
                missingId = R.id.component_add_card;
                addCardView = ViewBindings.findChildViewById(rootView, missingId);
                int i2 = 21 / 0;
                if (addCardView == null) {
                    break missingView;
                }
            } else {
                missingId = R.id.component_add_card;
                addCardView = ViewBindings.findChildViewById(rootView, missingId);
                if (addCardView == null) {
                    break missingView;
                }
            }
            // Builds the nested binding for the add-card component from the view just found,
            // before the next lookup starts.
            ComponentAddCardBinding componentAddCardBindingBind = ComponentAddCardBinding.bind(addCardView);
            missingId = R.id.component_continue;
            View continueView = ViewBindings.findChildViewById(rootView, missingId);
            if (continueView != null) {
                int i2 = primaryCounter + 109;
                secondaryCounter = i2 % 128;
                ComponentContinueButtonNoMarginsBinding componentContinueButtonNoMarginsBindingBind;
                MaterialButton editButton;
                // The parity of primaryCounter + 109 picks a branch; both bind the continue
                // component and look up the edit button.
                if (i2 % 2 == 0) {
                    componentContinueButtonNoMarginsBindingBind = ComponentContinueButtonNoMarginsBinding.bind(continueView);
                    missingId = R.id.edit;
                    editButton = (MaterialButton) ViewBindings.findChildViewById(rootView, missingId);
                    int i3 = 33 / 0;
                    if (editButton == null) {
                        break missingView;
                    }
                } else {
                    componentContinueButtonNoMarginsBindingBind = ComponentContinueButtonNoMarginsBinding.bind(continueView);
                    missingId = R.id.edit;
                    editButton = (MaterialButton) ViewBindings.findChildViewById(rootView, missingId);
                    if (editButton == null) {
                        break missingView;
                    }
                }
                // The cast requires the layout's root element to be a ConstraintLayout; any other
                // root type throws ClassCastException here.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                return new FragmentAddWizTopUpBinding(constraintLayout, componentAddCardBindingBind, componentContinueButtonNoMarginsBindingBind, editButton);
            }
        }
        // Only reached after a failed lookup; getResourceName turns the id into its full
        // package:type/entry form for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        char[] encoded = {};
        // Length and shift are derived at run time and passed with the encoded characters to
        // decodeString, which places the decoded text in objArr[0].
        int length = 31 - View.resolveSizeAndState(0, 0, 0);
        byte shift = (byte) (63 - TextUtils.indexOf("", "", 0, 0));
        Object[] objArr = new Object[1];
        decodeString(encoded, length, shift, objArr);
        // The decoded prefix is interned and joined directly with the resource name, so any
        // separator must come from the decoded text.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        // NullPointerException is unchecked, so callers of bind and inflate need not declare it.
        throw new NullPointerException(message);
    }

    // Decodes character pairs through the cipher table and stores the result in out[0].
    private static void decodeString(char[] encoded, int length, byte shift, Object[] out) {
        // Every throwable, checked or not, ends in the outer catch and is rethrown through
        // sneakyThrow, so this method declares no exceptions.
        try {
            // Holds the pair index, the two characters and their rows and columns; this method
            // never assigns firstRow, secondRow, firstColumn or secondColumn before reading them,
            // and reads them only after a reflective call has received state.
            ParsedFields state = new ParsedFields();
            char[] table = FragmentAddWizTopUpBinding.cipherTable;
            // When the table is null the mapping is skipped and table stays null for the lookups
            // below.
            if (table != null) {
                int i1 = decodeSecondaryCounter + 107;
                decodePrimaryCounter = i1 % 128;
                int tableLength = table.length;
                char[] mappedTable = new char[tableLength];
                // Each table entry is replaced by the Character that a static int-taking method
                // returns; the Method is taken from MethodLookup's cache by key and resolved only
                // on a miss.
                for (int j = 0; j < tableLength; j++) {
                    char c = table[j];
                    char mappedChar;
                    try {
                        Object[] args = {(int) c};
                        Object method = MethodLookup.getCached(1367257159);
                        if (method == null) {
                            int i3 = (ViewConfiguration.getScrollBarSize() >> 8) + 320;
                            int i4 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char c1 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3212);
                            byte b1 = (byte) 2;
                            byte b2 = (byte) (b1 - 2);
                            method = MethodLookup.resolve(i3, i4, c1, -283978279, false, decodeName(b1, b2, (byte) b2),
                                    new Class[]{int.class});
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mappedTable[j] = mappedChar;
                }
                table = mappedTable;
            }
            char widthSeed = FragmentAddWizTopUpBinding.encodedWidth;
            Throwable failure;
            // Any reflective failure below stores its throwable in failure and breaks here,
            // skipping the output assignment.
            failed:
            {
                char width;
                try {
                    Object[] args = {(int) widthSeed};
                    Object method = MethodLookup.getCached(1367257159);
                    if (method == null) {
                        int i2 = 320 - KeyEvent.getDeadChar(0, 0);
                        int i3 = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                        char c = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3213);
                        byte b1 = (byte) 2;
                        byte b2 = (byte) (b1 - 2);
                        method = MethodLookup.resolve(i2, i3, c, -283978279, false, decodeName(b1, b2, (byte) b2),
                                new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                char[] result = new char[length];
                int pairLimit;
                // An odd trailing character is only shifted.
                if (length % 2 != 0) {
                    pairLimit = length - 1;
                    result[pairLimit] = (char) (encoded[pairLimit] - shift);
                } else {
                    pairLimit = length;
                }
                // With pairLimit 0 or 1 no pair exists, so only the shift above and the XOR below
                // apply.
                if (pairLimit > 1) {
                    state.index = 0;
                    int i3 = decodePrimaryCounter + 55;
                    decodeSecondaryCounter = i3 % 128;
                    while (state.index < pairLimit) {
                        int i5 = decodePrimaryCounter + 23;
                        decodeSecondaryCounter = i5 % 128;
                        nextPair:
                        {
                            if (i5 % 2 == 0) {
                                state.firstChar = encoded[state.index];
                                state.secondChar = encoded[state.index - 1];
                                if (state.firstChar == state.secondChar) {
                                    result[state.index] = (char) (state.firstChar - shift);
                                    result[state.index + 1] = (char) (state.secondChar - shift);
                                    break nextPair;
                                }
                            } else {
                                // A pair is the characters at index and index + 1; two equal
                                // characters skip the table and are only shifted.
                                state.firstChar = encoded[state.index];
                                state.secondChar = encoded[state.index + 1];
                                if (state.firstChar == state.secondChar) {
                                    result[state.index] = (char) (state.firstChar - shift);
                                    result[state.index + 1] = (char) (state.secondChar - shift);
                                    break nextPair;
                                }
                            }
                            int locatedColumn;
                            try {
                                // The helper gets state and width in alternating slots and returns
                                // a column that is compared with state.secondColumn to pick one of
                                // the three cases.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodLookup.getCached(-171403031);
                                if (method == null) {
                                    int i6 = 112 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    int i7 = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                                    char c = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    method = MethodLookup.resolve(i6, i7, c, 1269103991, false, decodeName(b1, b2, (byte) b2),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class});
                                }
                                locatedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // Matching column: the first target index comes from a second
                            // reflective helper, and the second is computed directly as secondRow
                            // * width + secondColumn.
                            if (locatedColumn == state.secondColumn) {
                                int firstTarget;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodLookup.getCached(-269196218);
                                    if (method == null) {
                                        int i6 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 302;
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        int i7 = 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                        char c = (char) (17105 - TextUtils.indexOf("", '0', 0, 0));
                                        byte b1 = (byte) 3;
                                        byte b2 = (byte) (b1 - 3);
                                        method = MethodLookup.resolve(i6, i7, c, 1368916440, false,
                                                decodeName(b1, b2, (byte) b2),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                        Object.class, Object.class, int.class, int.class, Object.class,
                                                        int.class, Object.class});
                                    }
                                    firstTarget = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                int secondTarget = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[firstTarget];
                                result[state.index + 1] = table[secondTarget];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstTarget = state.firstRow * width + state.firstColumn;
                                int secondTarget = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[firstTarget];
                                result[state.index + 1] = table[secondTarget];
                            } else {
                                // Otherwise the columns swap: with width 5, first at row 1 column
                                // 2 and second at row 3 column 4 give targets 1 * 5 + 4 = 9 and 3
                                // * 5 + 2 = 17.
                                int firstTarget = state.firstRow * width + state.secondColumn;
                                int secondTarget = state.secondRow * width + state.firstColumn;
                                result[state.index] = table[firstTarget];
                                result[state.index + 1] = table[secondTarget];
                            }
                        }
                        // Advances by a whole pair; since pairLimit is even, the loop ends exactly
                        // at pairLimit.
                        state.index += 2;
                    }
                }
                // The XOR covers every position, including an odd trailing character that was only
                // shifted.
                for (int j = 0; j < length; j++) {
                    result[j] ^= 0x359a;
                }
                String decoded = new String(result);
                int i3 = decodePrimaryCounter + 61;
                decodeSecondaryCounter = i3 % 128;
                // The result goes out through the array because the method returns void; bind
                // reads objArr[0] and casts it to String.
                out[0] = decoded;
                return;
            }
            // Like the mapping loop, unwraps an invocation cause when present so the original
            // error is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow throws inside and never returns; the throw keyword only satisfies the
            // compiler's flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from NAME_BYTES.
    private static String decodeName(byte seed, byte halfLength, int offset) {
        byte[] source = NAME_BYTES;
        // Output has halfLength * 2 + 1 bytes; the first is seed + 117 and each later byte is the
        // previous one minus the next source byte.
        int position = 3 - offset * 3;
        int last = halfLength * 2;
        int value = seed + 117;
        byte[] result = new byte[last + 1];
        int index;
        // A null source negates the start value and adds last, but the loop then reads from source
        // whenever more than one byte is needed.
        if (source == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // This String constructor sets the high byte of each char to 0, so each result
                // byte becomes exactly one character.
                return new String(result, 0);
            }
            position++;
            value = -source[position] + value;
            index = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged while
        // the compiler treats it as whatever T the caller infers.
        throw (T) thrown;
    }
}
