/*
 * Binds the payee-addition fragment layout to typed fields. inflate turns the layout resource into
 * a view, attaches it to a parent only when asked, and hands it to bind. bind casts the root,
 * looks up the child with id individual and builds the binding, or throws NullPointerException
 * with a message built from decode and the resource name. decode builds a string from a char table
 * and one of three input arrays, calling helper methods that MethodLookup resolves by numeric id
 * and that are invoked by reflection. The static counter pairs are rewritten on every call, and
 * the parity of the sums picks branches, so behaviour depends on earlier calls.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class FragmentAddRemittancePayeeBinding implements ViewBinding {
    /**
     * decodeName reads this array at consecutive positions, starting one past its computed start
     * index.
     */
    private static final byte[] keyBytes = {};
    private static final int keyOffset;
    /**
     * decode stores decodeCounter plus a constant, modulo 128, into decodeState, and tests the
     * parity of that sum to choose a loop branch; the shown code only reads decodeCounter.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Each method stores one flow counter plus a constant, modulo 128, into the other, so both
     * stay within 0 to 127 once written.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * charTable, charKey and the two flags are the inputs decode uses: the table maps indices to
     * chars, the key becomes a shift value, and useByteInput is tested before useCharInput to pick
     * which array is read.
     */
    private static char[] charTable;
    private static int charKey;
    private static boolean useCharInput;
    private static boolean useByteInput;
    /**
     * bind passes the same RelativeLayout as both rootView and clRoot, so the two fields refer to
     * one view.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout clRoot;
    public final CardView20r individual;

    static {
        keyOffset = 15;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        charTable = new char[]{};
        charKey = 2083945994;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Meets the ViewBinding contract by returning the same root as getRootView.
     */
    @Override
    public final View getRoot() {
        int i1 = flowState + 87;
        flowCounter = i1 % 128;
        RelativeLayout root = getRootView();
        int i3 = flowState + 73;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 93 / 0;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, and only after the individual child has been
     * found.
     */
    private FragmentAddRemittancePayeeBinding(RelativeLayout rootView, RelativeLayout clRoot, CardView20r individual) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.individual = individual;
    }

    /**
     * Returns the stored root; the counter updates have no effect on the value returned.
     */
    public final RelativeLayout getRootView() {
        int i1 = flowCounter + 77;
        int i2 = flowState = i1 % 128;
        RelativeLayout rootView = this.rootView;
        int i4 = i2 + 81;
        flowCounter = i4 % 128;
        return rootView;
    }

    /**
     * Delegates with no parent. The attach flag comes from counter parity: with flowCounter at 0
     * the sum is 95, which is odd, so false is passed.
     */
    public static FragmentAddRemittancePayeeBinding inflate(LayoutInflater inflater) {
        int i1 = flowCounter + 95;
        flowState = i1 % 128;
        return inflate(inflater, null, i1 % 2 == 0);
    }

    public static FragmentAddRemittancePayeeBinding inflate(LayoutInflater inflater, ViewGroup group, boolean z) {
        int i1 = flowCounter + 25;
        flowState = i1 % 128;
        // attachToRoot is false here, so attaching happens only through the explicit addView below
        // when z is set, while group can still supply layout parameters.
        View view = inflater.inflate(R.layout.fragment_add_remittance_payee, group, false);
        if (z) {
            int i3 = flowState + 55;
            flowCounter = i3 % 128;
            if (i3 % 2 != 0) {
                group.addView(view);
                ((Object) null).hashCode();
                throw null;
            }
            group.addView(view);
        }
        // Every inflate path ends in bind, so a missing child fails the same way whether or not
        // the view was attached.
        return bind(view);
    }

    public static FragmentAddRemittancePayeeBinding bind(View view) {
        int i1 = flowState + 75;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            RelativeLayout layout = (RelativeLayout) view;
            CardView20r view20r = (CardView20r) ViewBindings.findChildViewById(view, R.id.individual);
            throw null;
        }
        // The layout root must be a RelativeLayout, otherwise this cast throws ClassCastException.
        RelativeLayout layout = (RelativeLayout) view;
        // findChildViewById searches the descendants of view for the id and yields null when none
        // matches.
        CardView20r view20r = (CardView20r) ViewBindings.findChildViewById(view, R.id.individual);
        if (view20r != null) {
            // The counter update after construction does not change the returned binding.
            FragmentAddRemittancePayeeBinding binding = new FragmentAddRemittancePayeeBinding(layout, layout, view20r);
            int i2 = flowCounter + 49;
            flowState = i2 % 128;
            return binding;
        }
        // getResourceName gives the fully qualified name of the id, which is appended to the
        // decoded prefix so the message names the missing view.
        String resourceName = view.getResources().getResourceName(R.id.individual);
        byte[] bs = {};
        int i2 = 127 - TextUtils.indexOf("", "", 0, 0);
        Object[] os = new Object[1];
        // Only the byte array is supplied here; decode writes its result into os[0], which is read
        // on the next line.
        decode(bs, null, i2, null, os);
        String s = ((String) os[0]).intern().concat(resourceName);
        throw new NullPointerException(s);
    }

    // Decodes an encoded string from one of the input arrays and stores it in os[0].
    private static void decode(byte[] bs, int[] is, int i, char[] cs, Object[] os) {
        try {
            // state carries length and index. The loops in the byte and char paths have no
            // increment of their own and advance only through the reflective step method, which
            // gets state as both arguments.
            IntPair state = new IntPair();
            char[] table = FragmentAddRemittancePayeeBinding.charTable;
            Throwable e;
            l1: {
                // Every table entry goes through a resolved int-to-Character method, and the
                // mapped copy replaces only the local table, leaving the static charTable as it
                // was.
                if (table != null) {
                    int i2 = decodeCounter + 23;
                    decodeState = i2 % 128;
                    int length = table.length;
                    char[] cs1 = new char[length];
                    for (int i4 = 0; i4 < length; i4++) {
                        char c = table[i4];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            // cached returns null until the method has been resolved, and resolve
                            // is then called with arguments computed from platform calls.
                            Object o1 = MethodLookup.cached(884647761);
                            if (o1 == null) {
                                o1 = MethodLookup.resolve(ExpandableListView.getPackedPositionChild(0L) + 49,
                                        5 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), -1965636913, false,
                                        "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        cs1[i4] = charValue;
                    }
                    table = cs1;
                }
                // charKey goes through a second resolved int-to-Integer method, and the result,
                // intValue, is subtracted from every table lookup below.
                int key = FragmentAddRemittancePayeeBinding.charKey;
                int intValue;
                try {
                    Object[] os1 = {key};
                    Object o1 = MethodLookup.cached(-527748713);
                    if (o1 == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // The nested conditional reduces the timeout to its sign (-1, 0 or 1)
                        // before it is subtracted.
                        int i2 = 536 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        int i3 = 3 - TextUtils.getOffsetAfter("", 0);
                        char c = (char) TextUtils.indexOf("", "", 0, 0);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        o1 = MethodLookup.resolve(i2, i3, c, 1592218633, false, decodeName(b, b1, (byte) b1),
                                new Class[]{int.class});
                    }
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                // Byte path. With decodeCounter at 0 the sum is 99, which is odd, so the
                // reversed-index branch runs.
                if (useByteInput) {
                    int i2 = decodeCounter + 25;
                    decodeState = i2 % 128;
                    state.length = bs.length;
                    char[] cs1 = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int i4 = decodeCounter + 99;
                        decodeState = i4 % 128;
                        if (i4 % 2 == 0) {
                            cs1[state.index] = (char) (table[bs[state.length
                                    * state.index] << i] << intValue);
                            try {
                                Object[] os1 = {state, state};
                                Object o1 = MethodLookup.cached(-986271398);
                                if (o1 == null) {
                                    int i5 = TextUtils.indexOf("", "", 0) + 296;
                                    int i6 = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                                    char c = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    o1 = MethodLookup.resolve(i5, i6, c, 2069550276, false,
                                            decodeName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                        } else {
                            // The input is read from the end: with length 3, index 0 reads bs[2],
                            // adds i, looks that position up in table and subtracts intValue.
                            cs1[state.index] = (char) (table[bs[state.length - 1
                                    - state.index] + i] - intValue);
                            try {
                                Object[] os1 = {state, state};
                                Object o1 = MethodLookup.cached(-986271398);
                                if (o1 == null) {
                                    int i5 = 296 - View.resolveSize(0, 0);
                                    int i6 = 6 - TextUtils.indexOf("", "", 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char c = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    o1 = MethodLookup.resolve(i5, i6, c, 2069550276, false,
                                            decodeName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                        }
                    }
                    // Returning here keeps the char and int paths from running once the byte path
                    // has produced its string.
                    os[0] = new String(cs1);
                    return;
                }
                // Char path, used only when useByteInput is false: same reversed read as the byte
                // path, but i is subtracted from the input value instead of added.
                if (useCharInput) {
                    state.length = cs.length;
                    char[] cs1 = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        cs1[state.index] = (char) (table[cs[state.length - 1
                                - state.index] - i] - intValue);
                        try {
                            Object[] os1 = {state, state};
                            Object o1 = MethodLookup.cached(-986271398);
                            if (o1 == null) {
                                int i2 = TextUtils.getTrimmedLength("") + 296;
                                int i3 = View.resolveSize(0, 0) + 6;
                                char c = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                o1 = MethodLookup.resolve(i2, i3, c, 2069550276, false, decodeName(b, b1, (byte) (b1 + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    os[0] = new String(cs1);
                    return;
                }
                // Int path, reached only when both flags are false. Here the odd branch advances
                // index directly instead of through a reflective call.
                state.length = is.length;
                char[] cs1 = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int i2 = decodeCounter + 81;
                    decodeState = i2 % 128;
                    int i3;
                    if (i2 % 2 == 0) {
                        cs1[state.index] = (char) (table[is[(state.length - 1)
                                * state.index] >>> i] + intValue);
                        i3 = state.index;
                    } else {
                        cs1[state.index] = (char) (table[is[state.length - 1
                                - state.index] - i] - intValue);
                        i3 = state.index + 1;
                    }
                    state.index = i3;
                }
                os[0] = new String(cs1);
                return;
            }
            // A failure in any reflective call leaves the labelled block. An
            // InvocationTargetException carries the real exception as its cause, so the cause is
            // thrown when present.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, is passed on unchanged through rethrow instead of
            // being wrapped.
            throw rethrow(undeclared);
        }
    }

    // Builds a member name from the key bytes.
    private static String decodeName(byte b, short s, int i) {
        // The output holds 1 - 3s bytes: s of 0 gives one byte, s of -1 gives four. The first byte
        // comes from i*4+112, and each later byte adds the next keyBytes entry to the running
        // total.
        int i1 = i * 4 + 112;
        int i2 = s * 3;
        byte[] bs = keyBytes;
        int i3 = 3 - b * 4;
        byte[] bs1 = new byte[1 - i2];
        int i4 = 0 - i2;
        int i5;
        // A null key array moves the starting value by i3; otherwise the starting value is left as
        // it is.
        if (bs == null) {
            i5 = 0;
            i1 = i3 + i1;
        } else {
            i5 = 0;
        }
        while (true) {
            bs1[i5] = (byte) i1;
            // The loop writes a byte before this check and stops once i5 equals i4, so it writes
            // i4 + 1 bytes in all.
            if (i5 == i4) {
                // This String constructor takes each char's high byte as 0 and its low byte as the
                // array byte.
                return new String(bs1, 0);
            }
            i3++;
            byte b1 = bs[i3];
            i5++;
            i1 += b1;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable escapes without a throws clause,
        // and the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
