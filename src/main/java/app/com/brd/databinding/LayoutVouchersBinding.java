/*
 * Binds the views of the voucher card layout: inflate builds the view tree from
 * R.layout.layout_vouchers, optionally adds it to a parent, and hands it to bind. bind looks up
 * the icon, the list and two text views by id and wraps them with the card root in an immutable
 * binding. If any child is absent, bind builds a message from a decoded string plus the missing
 * id's resource name and throws NullPointerException. All public methods advance the class-wide
 * counters flowCounter and flowState modulo 128, and decode keeps its own pair, resolving its
 * helpers through MethodLookup.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class LayoutVouchersBinding implements ViewBinding {
    private static final byte[] nameData = {};
    private static final int nameBase;
    // Counters used by decode
    private static int decodeCounter;
    /**
     * Both decode counters stay in 0..127 because each update takes a non-negative sum modulo 128.
     */
    private static int decodeState;
    // Counters updated on each call
    private static int flowCounter;
    /**
     * Shared by every instance and by the static factory methods, since the fields are static.
     */
    private static int flowState;
    // Passed to the reflective character transform in decode
    private static int charKey;
    /**
     * Filled by bind with the inflated root cast to CardView20r, so a layout whose root is another
     * view type fails with ClassCastException there.
     */
    private final CardView20r rootView;
    public final ImageView ivIcon;
    public final RecyclerView recyclerview;
    public final TextView tvCompanyName;
    public final TextView tvlblInstitution;

    static {
        nameBase = 98;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        // Passed unchanged as the second int argument to the method that decode invokes for each
        // character.
        charKey = -1215772497;
    }

    @Override
    public final View getRoot() {
        // Starting from the initial flowCounter of 0, this makes flowState 17 before the root is
        // read.
        int step = flowCounter + 17;
        flowState = step % 128;
        CardView20r root = getCardRoot();
        int next = flowState + 65;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 72 / 0;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, after all four child lookups have returned
     * non-null views.
     */
    private LayoutVouchersBinding(CardView20r rootView, ImageView ivIcon, RecyclerView recyclerview,
            TextView tvCompanyName, TextView tvlblInstitution) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.recyclerview = recyclerview;
        this.tvCompanyName = tvCompanyName;
        this.tvlblInstitution = tvlblInstitution;
    }

    public final CardView20r getCardRoot() {
        // Both updates below read this one snapshot of flowCounter and both write flowState, so
        // the second write replaces the first.
        int counter = LayoutVouchersBinding.flowCounter;
        int step = counter + 15;
        flowState = step % 128;
        CardView20r root = this.rootView;
        int next = counter + 29;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return root;
    }

    public static LayoutVouchersBinding inflate(LayoutInflater inflater) {
        int step = flowState + 27;
        flowCounter = step % 128;
        // The single-argument overload passes a null parent on to the three-argument inflate.
        LayoutVouchersBinding binding = inflate(inflater, null, step % 2 != 0);
        int next = flowCounter + 123;
        flowState = next % 128;
        return binding;
    }

    public static LayoutVouchersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int step = flowState + 31;
        flowCounter = step % 128;
        // Passing false for attachToRoot makes inflate return the layout's own root rather than
        // the parent, which is what bind must receive; attaching is then done by hand below.
        View rootView = inflater.inflate(R.layout.layout_vouchers, parent, false);
        if (attachToParent) {
            int next = flowCounter + 11;
            flowState = next % 128;
            if (next % 2 == 0) {
                parent.addView(rootView);
                throw null;
            }
            parent.addView(rootView);
        }
        // Binding runs whether or not the view was attached, so a layout missing a child fails
        // here even after it was added to the parent.
        return bind(rootView);
    }

    public static LayoutVouchersBinding bind(View rootView) {
        int step = flowState + 67;
        flowCounter = step % 128;
        int parity = step % 2;
        // id always holds the id currently being looked up, so the error path names the first
        // missing view; if the RecyclerView is absent, id is R.id.recyclerview at the break.
        int id = R.id.ivIcon;
        // Any null lookup breaks out of this labelled block to the error path below; a full match
        // returns from inside it.
        missingView: {
            ImageView ivIcon;
            if (parity != 0) {
                ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
                int trap = 68 / 0;
                if (ivIcon == null) {
                    break missingView;
                }
            } else {
                ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
                if (ivIcon == null) {
                    break missingView;
                }
            }
            int next = flowCounter + 123;
            flowState = next % 128;
            int nextParity = next % 2;
            id = R.id.recyclerview;
            if (nextParity == 0) {
                RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerview);
                throw null;
            }
            RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerview);
            if (recyclerview != null) {
                id = R.id.tvCompanyName;
                TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCompanyName);
                if (tvCompanyName != null) {
                    int third = flowCounter + 55;
                    flowState = third % 128;
                    id = R.id.tvlblInstitution;
                    TextView tvlblInstitution = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvlblInstitution);
                    if (tvlblInstitution != null) {
                        // The root cast happens only after all four children were found.
                        CardView20r cardView = (CardView20r) rootView;
                        return new LayoutVouchersBinding(cardView, ivIcon, recyclerview, tvCompanyName, tvlblInstitution);
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form of the missing id for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and offset is 223.
        int offset = 223 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        char[] encoded = {};
        // MeasureSpec.getSize(0) is 0, so count is 31.
        int count = 31 - View.MeasureSpec.getSize(0);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign of the packed position picks rotation 4, 5 or 6.
        int rotation = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 5;
        Object[] out = new Object[1];
        decode(offset, encoded, count, rotation, false, out);
        // The decoded text is interned and prefixed to the resource name, so the message reads as
        // that text followed by the id's name.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(int offset, char[] chars, int length, int rotation, boolean reverse, Object[] out) {
        // Each character gets offset added and is mapped through the first reflectively invoked
        // method with charKey. Then a second invoked method receives state; the loop body never
        // increments state.index itself, so that call is the only one that can move it forward.
        // After the loop the array is rotated and optionally reversed before becoming out[0].
        try {
            IntTriple state = new IntTriple();
            char[] result = new char[length];
            state.index = 0;
            Throwable error;
            decodeLoop: while (true) {
                if (state.index < length) {
                    state.current = chars[state.index];
                    result[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char c = result[position];
                    int key = LayoutVouchersBinding.charKey;
                    char mapped;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) c;
                        // MethodLookup.resolve runs only when getCached returns null for this key;
                        // otherwise the returned object is used directly as the Method.
                        Object method = MethodLookup.getCached(590080652);
                        if (method == null) {
                            int first = 448 - (KeyEvent.getMaxKeyCode() >> 16);
                            int second = 6 - Color.green(0);
                            char tag = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 59491);
                            byte start = (byte) 0;
                            byte base = (byte) (start + 1);
                            method = MethodLookup.resolve(first, second, tag, -1656254702, false,
                                    buildName(start, base, (byte) (base - 1)),
                                    new Class[]{int.class, int.class});
                        }
                        // The method is invoked with a null receiver and its result is unboxed as
                        // Character; any other return type throws ClassCastException, which is
                        // caught below like other failures.
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Breaking here leaves decodeLoop with error set, so no partial result is
                        // written to out.
                        error = thrown;
                        break;
                    }
                    result[position] = mapped;
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.getCached(-490233314);
                        if (method == null) {
                            int first = 508 - TextUtils.indexOf("", "", 0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int second = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2;
                            char tag = (char) (22441 - (ViewConfiguration.getEdgeSlop() >> 16));
                            byte start = (byte) 0;
                            byte base = (byte) start;
                            method = MethodLookup.resolve(first, second, tag, 1554761600, false,
                                    buildName(start, base, (byte) base),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    int step = decodeCounter + 35;
                    decodeState = step % 128;
                    if (step % 2 == 0) {
                    }
                    continue;
                }
                // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
                // rotation must not exceed length, or arraycopy throws IndexOutOfBoundsException.
                if (rotation > 0) {
                    int step = decodeCounter + 49;
                    decodeState = step % 128;
                    state.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    // The copy is needed because both arraycopy calls write into result while
                    // reading the original order.
                    System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                    System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
                    int next = decodeState + 125;
                    decodeCounter = next % 128;
                }
                if (reverse) {
                    int step = decodeState + 21;
                    decodeCounter = step % 128;
                    char[] reversed;
                    if (step % 2 != 0) {
                        reversed = new char[length];
                        state.index = 1;
                    } else {
                        reversed = new char[length];
                        state.index = 0;
                    }
                    // Fills reversed from the far end of result, so reversed[i] is result[length -
                    // 1 - i].
                    while (state.index < length) {
                        reversed[state.index] = result[length - state.index - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.getCached(-490233314);
                            if (method == null) {
                                int first = Drawable.resolveOpacity(0, 0) + 508;
                                int second = 3 - TextUtils.indexOf("", "", 0, 0);
                                char tag = (char) (22440 - MotionEvent.axisFromString(""));
                                byte start = (byte) 0;
                                byte base = (byte) start;
                                method = MethodLookup.resolve(first, second, tag, 1554761600, false,
                                        buildName(start, base, (byte) base),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decodeLoop;
                        }
                    }
                    // The reversed array replaces result, so out[0] gets the reversed text.
                    result = reversed;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so the cause is thrown when present; otherwise the caught
            // throwable itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // All throwables, checked ones included, leave decode unchanged and undeclared through
            // rethrow.
            throw rethrow(undeclared);
        }
    }

    // Builds the name of a method looked up by reflection.
    private static String buildName(short count, byte base, int start) {
        // length is count times three, and index starts at 3 - 2 * start and is incremented before
        // each read. With count 0, as in both calls in decode, the loop stores one byte and
        // returns before reading nameData.
        int index = 3 - start * 2;
        int length = count * 3;
        byte[] data = nameData;
        int value = base + 98;
        byte[] bytes = new byte[length + 1];
        int position;
        if (data == null) {
            position = 0;
            value += -length;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == length) {
                // The String(byte[], int) constructor builds each char with the given high byte 0
                // and the stored byte as its low eight bits.
                return new String(bytes, 0);
            }
            index++;
            position++;
            // Each later byte is the previous value minus the next nameData entry.
            value += -data[index];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast never checks and the original throwable leaves as
        // is; the RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
