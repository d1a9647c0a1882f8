/*
 * Binds the dormant-account-activation layout to typed fields. The inflate methods inflate the
 * layout and pass its root to bind, which finds two child views by id, wraps each in its own
 * binding and builds this holder around the root ConstraintLayout. If a child is missing, bind
 * builds an error message with decode, which resolves methods reflectively through MethodLookup,
 * and throws it with the missing resource name appended. Every public method also steps the static
 * counters callState and callMix, which all instances and threads share.
 */
package com.veldarex.moreoptions.databinding;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.moreoptions.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Holds the root layout and the bindings of the two included child layouts. Instances are created
 * only through inflate or bind, since the constructor is private.
 */
public final class FragmentDormantAccountActivationBinding implements ViewBinding {
    /**
     * Byte deltas that decodeName adds, one after another, to a running value to produce each
     * output byte.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_SEED;
    // Counters stepped on every call of the decoder
    private static int decodeMix;
    private static int decodeState;
    // Counters stepped on every call of the public members
    private static int callState;
    private static int callMix;
    /**
     * Character table that decode first maps char by char through a reflective method and then
     * indexes to build output characters.
     */
    private static char[] cipherChars;
    /**
     * Passed through a reflective method in decode, whose result is subtracted from every table
     * character looked up.
     */
    private static int cipherKey;
    /**
     * Chooses the char-index path in decode, but only when useByteIndices is false.
     */
    private static boolean useCharIndices;
    /**
     * When true, decode reads from the byte index array and ignores the int and char index arrays.
     */
    private static boolean useByteIndices;

    /**
     * Root view of the inflated layout, returned by both getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView;

    public final LayoutAccountSelectionNewBinding accountChooserLayout;

    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    static {
        NAME_SEED = 76;
        decodeMix = 0;
        decodeState = 1;
        callState = 0;
        callMix = 1;
        cipherChars = new char[]{};
        cipherKey = 2083946319;
        useCharIndices = true;
        useByteIndices = true;
    }

    @Override
    public final View getRoot() {
        // Starting from the initial callState of 0, next is 39, so callMix becomes 39 and the root
        // is returned.
        int next = callState + 39;
        callMix = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Stores the already-bound views; bind does every lookup and null check before this runs.
     */
    private FragmentDormantAccountActivationBinding(ConstraintLayout rootView,
                                                    LayoutAccountSelectionNewBinding accountChooserLayout,
                                                    ComponentContinueButtonNoMarginsBinding componentContinue) {
        this.rootView = rootView;
        this.accountChooserLayout = accountChooserLayout;
        this.componentContinue = componentContinue;
    }

    public final ConstraintLayout getRootLayout() {
        // Starting from callState 0, next is 123, so callMix becomes 123 and parity is 1.
        int next = callState + 123;
        callMix = next % 128;
        int parity = next % 2;
        ConstraintLayout root = this.rootView;
        if (parity == 0) {
            int trap = 73 / 0;
        }
        return root;
    }

    public static FragmentDormantAccountActivationBinding inflate(LayoutInflater inflater) {
        // Steps the shared counters around the delegate call; the counters have no effect on the
        // binding returned.
        int next = callMix + 23;
        callState = next % 128;
        // Passes a null parent with attach false, so the view is created without layout params
        // from any parent.
        FragmentDormantAccountActivationBinding binding = inflate(inflater, null, false);
        int after = callState + 79;
        callMix = after % 128;
        return binding;
    }

    public static FragmentDormantAccountActivationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int next = callState + 45;
        callMix = next % 128;
        // Always inflates with attach set to false and adds the view by hand below; this keeps
        // root as the inflated layout itself rather than the parent that inflate returns when it
        // attaches.
        View root = inflater.inflate(R.layout.fragment_dormant_account_activation, parent, false);
        // Here parent must be non-null, or addView fails; with attachToParent false a null parent
        // is accepted.
        if (attachToParent) {
            int step = callState + 119;
            callMix = step % 128;
            parent.addView(root);
        }
        FragmentDormantAccountActivationBinding binding = bind(root);
        int after = callMix + 61;
        callState = after % 128;
        return binding;
    }

    public static FragmentDormantAccountActivationBinding bind(View rootView) {
        int next = callState + 61;
        callMix = next % 128;
        // The id variable is reused for each lookup, so when a view is missing it still holds the
        // id of the first lookup that failed, and that id is the one named in the exception.
        int id = R.id.account_chooser_layout;
        View accountChooserLayout = ViewBindings.findChildViewById(rootView, id);
        if (accountChooserLayout != null) {
            // The included layout is bound through its own binding class, so its child views are
            // reached through that binding.
            LayoutAccountSelectionNewBinding binding_accountChooserLayout = LayoutAccountSelectionNewBinding.bind(accountChooserLayout);
            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue != null) {
                ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);
                // The cast needs the root of the layout to be a ConstraintLayout; any other view
                // type throws ClassCastException here.
                FragmentDormantAccountActivationBinding binding = new FragmentDormantAccountActivationBinding((ConstraintLayout) rootView,
                        binding_accountChooserLayout, binding_componentContinue);
                // If callMix is 61 on entry, after is 140, callState becomes 12 and the binding is
                // returned.
                int after = callMix + 79;
                callState = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
                return binding;
            }
        }
        // Reached only when one of the two lookups returned null; getResourceName turns the id
        // into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] indices = {};
        int offset = TextUtils.lastIndexOf("", '0', 0) + 128;
        Object[] decoded = new Object[1];
        // The decoded prefix arrives through the one-element array, because decode returns nothing
        // and reports failures only by throwing.
        decode(indices, null, offset, null, decoded);
        // The message is the decoded prefix followed by the missing view's resource name.
        String message = ((String) decoded[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Rebuilds a protected string from the cipher table and stores it in result[0]
    private static void decode(byte[] byteIndices, int[] intIndices, int offset, char[] charIndices, Object[] result) {
        try {
            // Cursor holding index and length. On the byte and char paths it is passed to a
            // reflective method that advances it.
            IntPair cursor = new IntPair();
            char[] table = cipherChars;
            Throwable failure;
            failed: {
                // When the table is present, every character is first replaced by the result of a
                // reflective method, and the lookups below then read from this mapped copy.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int index = 0;
                    while (index < length) {
                        int step = decodeState + 119;
                        decodeMix = step % 128;
                        if (step % 2 != 0) {
                            char source = table[index];
                            char mappedChar;
                            try {
                                Object[] args = {(int) source};
                                // getCached returning null is treated as a cache miss, so the
                                // method is resolved from these arguments instead.
                                Object method = MethodLookup.getCached(884647761);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = MethodLookup.resolve((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                                                    + 47, 6 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            (char) (android.os.Process.myTid() >> 22), -1965636913, false, "",
                                            new Class[]{int.class});
                                }
                                // The invoked method is static, hence the null receiver. Its boxed
                                // Character result is unboxed into the mapped table.
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            mapped[index] = mappedChar;
                            continue;
                        }
                        char source = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) source};
                            Object method = MethodLookup.getCached(884647761);
                            if (method == null) {
                                int firstArg = KeyEvent.keyCodeFromString("") + 48;
                                int secondArg = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = MethodLookup.resolve(firstArg, secondArg,
                                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        -1965636913, false, "", new Class[]{int.class});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        mapped[index] = mappedChar;
                        // This branch is chosen while decodeState + 119 is even; with the initial
                        // decodeState of 1 that sum is 120.
                        index++;
                    }
                    table = mapped;
                }
                // The stored key is not used directly; the value subtracted from each character is
                // whatever the reflective method returns for it.
                int key = cipherKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = MethodLookup.getCached(-527748713);
                    if (method == null) {
                        int firstArg = 535 - ExpandableListView.getPackedPositionType(0L);
                        float minVolume = AudioTrack.getMinVolume();
                        int secondArg = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char charArg = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte zeroByte = (byte) 0;
                        byte zeroCopy = (byte) zeroByte;
                        method = MethodLookup.resolve(firstArg, secondArg, charArg, 1592218633, false,
                                decodeName(zeroByte, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // Exactly one index array is read: byte indices if useByteIndices is set,
                // otherwise char indices if useCharIndices is set, otherwise int indices. The
                // other arrays may be null.
                if (!useByteIndices) {
                    if (useCharIndices) {
                        cursor.length = charIndices.length;
                        char[] output = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            // Indices are read from the last one to the first, so for indices {2,
                            // 7} output[0] uses 7 and output[1] uses 2. Each index is reduced by
                            // offset before it is used in the table.
                            output[cursor.index] = (char) (table[charIndices[cursor.length - 1
                                    - cursor.index] - offset] - keyValue);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodLookup.getCached(-986271398);
                                if (method == null) {
                                    int firstArg = 296 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    int secondArg = 6 - KeyEvent.getDeadChar(0, 0);
                                    char charArg = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                    byte zeroByte = (byte) 0;
                                    byte zeroCopy = (byte) zeroByte;
                                    method = MethodLookup.resolve(firstArg, secondArg, charArg, 2069550276, false,
                                            decodeName(zeroByte, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            int step = decodeState + 19;
                            decodeMix = step % 128;
                        }
                        result[0] = new String(output);
                        return;
                    }
                    // The int-index path advances cursor.index itself instead of calling the
                    // reflective method.
                    cursor.length = intIndices.length;
                    char[] output = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int step = decodeState + 77;
                        decodeMix = step % 128;
                        // As with char indices, the offset is subtracted here, while the byte path
                        // adds it.
                        output[cursor.index] = (char) (table[intIndices[cursor.length - 1
                                - cursor.index] - offset] - keyValue);
                        cursor.index++;
                    }
                    result[0] = new String(output);
                    return;
                }
                int step = decodeMix + 19;
                decodeState = step % 128;
                cursor.length = byteIndices.length;
                char[] output = new char[cursor.length];
                cursor.index = 0;
                // This loop has no increment of its own and ends only once the invoked method
                // moves cursor.index up to cursor.length.
                while (true) {
                    if (cursor.index >= cursor.length) {
                        result[0] = new String(output);
                        return;
                    }
                    // A byte index plus offset gives the table position, then keyValue is
                    // subtracted. For example, index 3 with offset 5 reads table[8] minus
                    // keyValue.
                    output[cursor.index] = (char) (table[byteIndices[cursor.length - 1 - cursor.index]
                            + offset] - keyValue);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodLookup.getCached(-986271398);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int firstArg = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 295;
                            int secondArg = 6 - KeyEvent.getDeadChar(0, 0);
                            char charArg = (char) View.resolveSizeAndState(0, 0, 0);
                            byte zeroByte = (byte) 0;
                            byte zeroCopy = (byte) zeroByte;
                            method = MethodLookup.resolve(firstArg, secondArg, charArg, 2069550276, false,
                                    decodeName(zeroByte, zeroCopy, (byte) (zeroCopy + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
            }
            // Exceptions thrown inside an invoked method arrive wrapped, so the cause is rethrown
            // when one exists, and otherwise the throwable itself is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves decode unchecked, so the method needs no
            // throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a name string from NAME_TABLE starting at the given seed
    private static String decodeName(int count, int start, byte seed) {
        // The first loop pass increments position before any read, so the first delta read is at 4
        // - start * 4.
        int position = 3 - start * 4;
        byte[] table = NAME_TABLE;
        // The first byte written is seed * 4 + 112, and each later byte adds the next table delta
        // to the one before.
        int value = seed * 4 + 112;
        // Output length is count * 4 + 1; for count 1 that gives five bytes.
        int length = count * 4 + 1;
        byte[] out = new byte[length];
        int written;
        if (table == null) {
            written = 0;
            // Without a table the starting value is raised by length.
            value = length + value;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            out[written] = (byte) value;
            if (++written == length) {
                // The high-byte constructor widens each byte to a char with an upper byte of 0, so
                // no charset is involved.
                return new String(out, 0);
            }
            value += table[position];
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
