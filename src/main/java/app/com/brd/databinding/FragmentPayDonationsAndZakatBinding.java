/*
 * Binds the views of the fragment_pay_donations_and_zakat layout. The inflate overloads create the
 * view tree and pass its root to bind. bind finds each required child by id, wraps the included
 * layouts in their own bindings and hands everything to the private constructor. When a child is
 * absent, bind builds an error message whose prefix comes from decodeMessage, which assembles text
 * from static tables using methods fetched through MethodLookup, with their names made by
 * decodeString. The getters, inflate and bind step the shared static counters flowCounter and
 * flowOffset, while decodeMessage steps its own pair.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentPayDonationsAndZakatBinding implements ViewBinding {
    private static short[] encodedShorts;
    /**
     * Read by decodeString only when it builds a name longer than one character, because its loop
     * returns before the first read when the target length is one.
     */
    private static final byte[] $encodedData = {};
    private static final int baseValue;
    /**
     * Stepped only inside decodeMessage. Each write sets one of the pair to the other plus a
     * constant modulo 128, and both start at 0 or 1, so they stay in 0..127.
     */
    private static int decodeFlowCounter;
    private static int decodeFlowOffset;
    /**
     * Shared by getRoot, getRootLayout, both inflate overloads and bind. Each write sets one
     * counter to the other plus a positive constant modulo 128, so both stay in 0..127 across
     * calls.
     */
    private static int flowCounter;
    private static int flowOffset;
    /**
     * baseOffset, parameterKey and $tableSize are passed as keys into the reflective calls in
     * decodeMessage. baseOffset and parameterKey are also XORed with a 64-bit constant and
     * narrowed to int to shift table positions and lengths.
     */
    private static int baseOffset;
    private static int parameterKey;
    private static int $tableSize;
    /**
     * Byte table read by decodeMessage. Its entries are XORed with the same 64-bit constant and
     * then narrowed, so only the constant's low bits affect each byte.
     */
    private static byte[] encodedBytes;

    /**
     * The inflated layout root. bind casts the view it is given to ConstraintLayout, and the same
     * object also fills container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    @NonNull
    public final ConstraintLayout container;

    /**
     * group and groupCompany are ConstraintLayout Group helpers, which apply visibility changes to
     * every view they reference.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final Group groupCompany;

    /**
     * layoutItemSelection, payFrom, payTo and selectAccountLayout wrap included layouts in
     * bindings from the shared module. bind builds each one from the matching child view.
     */
    @NonNull
    public final LayoutItemSelectionBinding layoutItemSelection;

    @NonNull
    public final LayoutTextPayFromBinding payFrom;

    @NonNull
    public final LayoutTextPayToBinding payTo;

    @NonNull
    public final LayoutAccountSelectionNewBinding selectAccountLayout;

    static {
        // The counters start at 0 and 1 and the keys take fixed values before inflate, bind or
        // decodeMessage can read them.
        baseValue = 92;
        decodeFlowCounter = 0;
        decodeFlowOffset = 1;
        flowCounter = 0;
        flowOffset = 1;
        baseOffset = 1119610369;
        parameterKey = -1355977464;
        $tableSize = 1249583972;
        encodedBytes = new byte[]{};
    }

    /**
     * Only bind calls this, and only after every required child has been found, so none of the
     * public fields is null.
     */
    private FragmentPayDonationsAndZakatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
            @NonNull ConstraintLayout container, @NonNull Group group,
            @NonNull Group groupCompany,
            @NonNull LayoutItemSelectionBinding layoutItemSelection,
            @NonNull LayoutTextPayFromBinding payFrom, @NonNull LayoutTextPayToBinding payTo,
            @NonNull LayoutAccountSelectionNewBinding selectAccountLayout) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.container = container;
        this.group = group;
        this.groupCompany = groupCompany;
        this.layoutItemSelection = layoutItemSelection;
        this.payFrom = payFrom;
        this.payTo = payTo;
        this.selectAccountLayout = selectAccountLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // From the initial counters 0 and 1: flowOffset becomes 21, and getRootLayout computes
        // flowCounter + 5 = 5, which is odd, so it returns rootView. Then check = 5 + 105 = 110
        // sets flowCounter to 110, and because 110 is even the root is returned as a View.
        int next = flowCounter + 21;
        flowOffset = next % 128;
        ConstraintLayout root = getRootLayout();
        int check = flowOffset + 105;
        flowCounter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return root;
    }

    /**
     * Returns the same object stored as rootView, typed as ConstraintLayout so callers need no
     * cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int next = flowCounter + 5;
        flowOffset = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    @NonNull
    public static FragmentPayDonationsAndZakatBinding inflate(@NonNull LayoutInflater inflater) {
        int next = flowCounter + 75;
        flowOffset = next % 128;
        // Inflates without a parent, so the root's layout_ attributes are not resolved against any
        // container. Callers that need them should use the three-argument overload.
        FragmentPayDonationsAndZakatBinding binding = inflate(inflater, null, false);
        int after = flowCounter + 3;
        flowOffset = after % 128;
        return binding;
    }

    @NonNull
    public static FragmentPayDonationsAndZakatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int next = flowOffset + 19;
        flowCounter = next % 128;
        // attachToRoot is false here so that inflate returns the layout root itself. Passing true
        // would return parent instead, and bind would then search under the wrong view. Attaching
        // is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_pay_donations_and_zakat, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        FragmentPayDonationsAndZakatBinding binding = bind(root);
        int after = flowCounter + 59;
        flowOffset = after % 128;
        return binding;
    }

    @NonNull
    public static FragmentPayDonationsAndZakatBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching. When a child is absent, the break
        // leaves id naming that child, so the error below reports the first missing view and later
        // children are not searched.
        missingId: {
            int next = flowOffset + 99;
            flowCounter = next % 128;
            id = R.id.component_continue;
            if (next % 2 != 0) {
                ViewBindings.findChildViewById(rootView, R.id.component_continue);
                ((Object) null).hashCode();
                throw null;
            }
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue != null) {
                ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);
                // The root doubles as the container field, so the bound view must be a
                // ConstraintLayout; any other type throws ClassCastException here.
                ConstraintLayout container = (ConstraintLayout) rootView;

                id = R.id.group;
                Group group = ViewBindings.findChildViewById(rootView, id);
                if (group == null) {
                    break missingId;
                }
                int afterGroup = flowOffset + 97;
                flowCounter = afterGroup % 128;

                id = R.id.groupCompany;
                Group groupCompany = ViewBindings.findChildViewById(rootView, id);
                if (groupCompany == null) {
                    break missingId;
                }

                id = R.id.layout_item_selection;
                View layoutItemSelection = ViewBindings.findChildViewById(rootView, id);
                if (layoutItemSelection == null) {
                    break missingId;
                }
                LayoutItemSelectionBinding binding_layoutItemSelection = LayoutItemSelectionBinding.bind(layoutItemSelection);

                id = R.id.pay_from;
                View payFrom = ViewBindings.findChildViewById(rootView, id);
                if (payFrom == null) {
                    break missingId;
                }
                int afterPayFrom = flowCounter + 9;
                flowOffset = afterPayFrom % 128;
                if (afterPayFrom % 2 == 0) {
                    LayoutTextPayFromBinding.bind(payFrom);
                    ViewBindings.findChildViewById(rootView, R.id.pay_to);
                    throw null;
                }
                LayoutTextPayFromBinding binding_payFrom = LayoutTextPayFromBinding.bind(payFrom);

                id = R.id.pay_to;
                View payTo = ViewBindings.findChildViewById(rootView, id);
                if (payTo == null) {
                    break missingId;
                }
                LayoutTextPayToBinding binding_payTo = LayoutTextPayToBinding.bind(payTo);

                id = R.id.select_account_layout;
                View selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
                if (selectAccountLayout == null) {
                    break missingId;
                }
                LayoutAccountSelectionNewBinding binding_selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);

                // Reached only when all seven child lookups succeed. The root is cast again to
                // fill the rootView field.
                FragmentPayDonationsAndZakatBinding binding = new FragmentPayDonationsAndZakatBinding((ConstraintLayout) rootView, binding_componentContinue, container, group, groupCompany, binding_layoutItemSelection, binding_payFrom, binding_payTo, binding_selectAccountLayout);
                int last = flowCounter + 27;
                flowOffset = last % 128;
                if (last % 2 == 0) {
                    int failure = 78 / 0;
                }
                return binding;
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which is
        // appended after the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // The message prefix is decoded at runtime from the arguments below
        int lengthSeed = TextUtils.getCapsMode("", 0, 0) - 60;
        int offset = TextUtils.indexOf("", "", 0) + 308901070;
        float maxVolume = AudioTrack.getMaxVolume();
        short delta = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        byte mask = (byte) (-1 - ImageFormat.getBitsPerPixel(0));
        int tableSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 447328758;
        // decodeMessage hands back its text through this one-slot array instead of a return value.
        Object[] message = new Object[1];
        decodeMessage(lengthSeed, offset, delta, mask, tableSeed, message);
        // intern returns the pooled copy of the prefix. The NullPointerException carries the name
        // of the first required view that was not found.
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    /**
     * Writes a string into result[0]. The method with id -1536757839 is called with lengthSeed and
     * parameterKey to get the length. A result of -1 switches to the table path: each byte of
     * encodedBytes goes through a single-argument method, and the first method is called again
     * with offset and baseOffset to get a table position whose entry sets the length. A third
     * method, given positionHolder, tableSeed, $tableSize and the builder, supplies the builder
     * for the first character, and the loop below derives the rest.
     */
    private static void decodeMessage(int lengthSeed, int offset, short delta, byte mask, int tableSeed, Object[] result) {
        try {
            PositionHolder positionHolder = new PositionHolder();
            StringBuilder stringBuilder = new StringBuilder();
            int key = parameterKey;
            Throwable failure;
            // Any reflective failure breaks out of this block with failure set. The code after the
            // block rethrows the cause, because Method.invoke wraps exceptions thrown by the
            // target in InvocationTargetException.
            lookupFailed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthSeed;
                    // MethodLookup caches resolved methods by id. On a miss the method is created
                    // from these arguments, with decodeString supplying its name and two int
                    // parameter types.
                    Object method = MethodLookup.findCachedMethod(-1536757839);
                    if (method == null) {
                        int selector = Color.argb(0, 0, 0, 0) + 184;
                        int arity = android.os.Process.getGidForName("") + 7;
                        char marker = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        byte nameStart = (byte) 1;
                        byte nameEnd = (byte) -nameStart;
                        method = MethodLookup.createMethod(selector, arity, marker, 436898351, false,
                                decodeString(nameStart, nameEnd, (byte) (nameEnd + 1)), new Class[]{int.class, int.class});
                    }
                    // The invoke is static (null receiver) and its result is unboxed, so a null or
                    // non-Integer return throws here and is caught below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break lookupFailed;
                }
                int useTable;
                // useTable is 1 only when the length call returns -1. It also adds one to the
                // starting index computed further down.
                if (length == -1) {
                    int step = decodeFlowOffset + 43;
                    decodeFlowCounter = step % 128;
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    int step = decodeFlowOffset + 69;
                    decodeFlowCounter = step % 128;
                    byte[] bytes;
                    decoded: {
                        if (step % 2 != 0) {
                            bytes = encodedBytes;
                            int unreachable = 49 / 0;
                            if (bytes == null) {
                                break decoded;
                            }
                        } else {
                            bytes = encodedBytes;
                            if (bytes == null) {
                                break decoded;
                            }
                        }
                        // Each byte of encodedBytes goes through the single-int-argument method,
                        // and its Byte result lands at the same index. A null table skips this
                        // loop and leaves bytes null.
                        int count = bytes.length;
                        byte[] decodedBytes = new byte[count];
                        for (int index = 0; index < count; index++) {
                            byte value = bytes[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLookup.findCachedMethod(1027704143);
                                if (method == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    int selector = 344 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                    int arity = 6 - TextUtils.getOffsetBefore("", 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = MethodLookup.createMethod(selector, arity,
                                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                            -2094145327, false, "", new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break lookupFailed;
                            }
                            decodedBytes[index] = decodedValue;
                        }
                        bytes = decodedBytes;
                    }
                    // Non-null bytes mean the length is read from encodedBytes at the returned
                    // position. Otherwise it comes from encodedShorts at offset, shifted by the
                    // XORed baseOffset.
                    if (bytes != null) {
                        byte[] table = encodedBytes;
                        int offsetKey = baseOffset;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = offset;
                            Object method = MethodLookup.findCachedMethod(-1536757839);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int selector = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 184;
                                int arity = View.MeasureSpec.getSize(0) + 6;
                                char marker = (char) Color.alpha(0);
                                byte nameStart = (byte) 1;
                                byte nameEnd = (byte) -nameStart;
                                method = MethodLookup.createMethod(selector, arity, marker, 436898351, false,
                                        decodeString(nameStart, nameEnd, (byte) (nameEnd + 1)), new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break lookupFailed;
                        }
                        // Narrowing to byte keeps only the low 8 bits of the sum, so the length on
                        // this path lies in -128..127.
                        length = (byte) ((byte) (int) (table[position] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (parameterKey ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        // Here the sum is narrowed to short, so the length lies in -32768..32767.
                        length = (short) ((short) (int) (encodedShorts[offset
                                + (int) (baseOffset ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (parameterKey ^ 0x2b0eaabdaf2d6d33L));
                        int after = decodeFlowOffset + 47;
                        decodeFlowCounter = after % 128;
                    }
                }
                // A length of zero or less skips building, and result[0] then receives the empty
                // builder contents.
                if (length > 0) {
                    // index is decremented on each read in the loop below, so table entries are
                    // consumed from this starting point backwards. On the table path useTable
                    // moves the start up by one.
                    positionHolder.index = offset + length - 2 + (int) (baseOffset ^ 0x2b0eaabdaf2d6d33L) + useTable;
                    int tableSize = $tableSize;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = stringBuilder;
                        args[2] = tableSize;
                        args[1] = tableSeed;
                        args[0] = positionHolder;
                        // The returned object is cast to StringBuilder and receives
                        // positionHolder.current as the first character. args carries both the
                        // holder and the builder so the call can use them.
                        Object method = MethodLookup.findCachedMethod(1851659315);
                        if (method == null) {
                            long uptime = SystemClock.uptimeMillis();
                            int selector = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 141;
                            int arity = 5 - TextUtils.indexOf("", '0', 0, 0);
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char marker = (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)
                                    + 28754);
                            byte nameStart = (byte) 0;
                            byte nameEnd = (byte) (nameStart - 1);
                            method = MethodLookup.createMethod(selector, arity, marker, -802000467, false,
                                    decodeString(nameStart, nameEnd, (byte) (nameEnd + 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break lookupFailed;
                    }
                    ((StringBuilder) appended).append(positionHolder.current);
                    positionHolder.previous = positionHolder.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = decodeFlowCounter + 69;
                        decodeFlowOffset = step % 128;
                        int count = bytes.length;
                        byte[] copy = new byte[count];
                        for (int index = 0; index < count; index++) {
                            copy[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bytes = copy;
                    }
                    // hasBytes records whether encodedBytes is non-null. When it is, the loop
                    // reads encodedBytes; otherwise it reads encodedShorts.
                    int hasBytes = bytes != null ? 1 : 0;
                    // Each character is derived from the previous one and the next table entry
                    positionHolder.counter = 1;
                    // counter starts at 1 because the first character was already appended, so the
                    // loop adds length - 1 more. For length 3 it runs twice, with counter 1 and 2.
                    while (positionHolder.counter < length) {
                        if (hasBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[positionHolder.index--] ^ 0x2b0eaabdaf2d6d33L);
                            // Adding to previous makes each character a running sum. For example,
                            // with previous 100 and (value + delta) ^ mask equal to 3, current
                            // becomes 103; the char cast wraps the sum to 16 bits.
                            positionHolder.current = (char) (positionHolder.previous + ((byte) (value + delta) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[positionHolder.index--] ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.current = (char) (positionHolder.previous + ((short) (value + delta) ^ mask));
                        }
                        stringBuilder.append(positionHolder.current);
                        positionHolder.previous = positionHolder.current;
                        positionHolder.counter++;
                    }
                }
                String text = stringBuilder.toString();
                int step = decodeFlowCounter + 21;
                decodeFlowOffset = step % 128;
                result[0] = text;
                return;
            }
            // getCause unwraps the InvocationTargetException so the target's own exception
            // surfaces. A throwable with no cause is rethrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method, which declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Fills a byte array of length 1 - 3*size, starting from 110 - 2*base and subtracting
     * successive $encodedData entries from index start + 5 onward, and returns after writing the
     * last slot. Every call in this class passes size 0, so the array holds one byte and no entry
     * of $encodedData is read.
     */
    private static String decodeString(short base, short start, short size) {
        byte[] data = $encodedData;
        int value = 110 - base * 2;
        int count = size * 3;
        int position = start + 4;
        byte[] chars = new byte[1 - count];
        int last = 0 - count;
        int index = -1;
        if (data == null) {
            // When data is null the start value is raised by 3*size; with size 0 this adds
            // nothing.
            value += -last;
        }
        while (true) {
            index++;
            position++;
            chars[index] = (byte) value;
            if (index == last) {
                // String(byte[], int hibyte) makes each char from hibyte 0 and the byte's low 8
                // bits, so each byte maps to a char in 0..255 without any charset.
                return new String(chars, 0);
            }
            value += -data[position];
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(...); nothing is ever returned.
        throw (T) thrown;
    }
}
