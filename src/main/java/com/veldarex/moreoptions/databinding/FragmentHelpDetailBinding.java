/*
 * Holds typed references to the views of the fragment_help_detail layout. inflate inflates that
 * layout, optionally adds it to a parent, and hands the root to bind, which looks up the recycler
 * view and search view by id and builds the binding. When a required child is absent, bind builds
 * a message with decodeString, whose per-character steps run through methods obtained from
 * MethodLookup, and throws a NullPointerException ending with the missing id's resource name. The
 * static counters flowState and flowStep are read and rewritten modulo 128 by getRoot, both
 * inflate methods and bind, and the parity of an intermediate sum decides whether some of them
 * throw.
 */
package com.veldarex.moreoptions.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.moreoptions.R;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FragmentHelpDetailBinding implements ViewBinding {
    private static final byte[] DECODE_TABLE
            = new byte[] {
    };

    private static final int DECODE_SEED;

    // Control-flow counters used by decodeString
    private static int decodeState;
    private static int decodeStep;

    // Control-flow counters used by the binding methods
    private static int flowState;
    private static int flowStep;

    // Key passed to the per-character transform
    private static int charKey;

    /**
     * Sets the starting counter values; with flowState at 0, a first getRoot call computes 21,
     * which is odd, so it returns the root.
     */
    static
    {
        DECODE_SEED = 73;
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        charKey = -1215772510;
    }

    /**
     * Returned by getRoot; bind passes the same object for this field and clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    /**
     * Only bind calls this constructor, so instances exist only after both child lookups succeed.
     */
    private FragmentHelpDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull RecyclerView recyclerView,
            @NonNull SearchView searchView) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The parity test uses the unreduced sum, which has the same parity as the stored value
        // because 128 is even; e.g. flowState 0 gives 21, odd, so the root is returned and
        // flowState becomes (21 + 57) % 128 = 78.
        int step = flowState + 21;
        int state = step % 128;
        flowStep = state;
        if (step % 2 == 0) {
            throw null;
        }
        ConstraintLayout root = this.rootView;
        state += 57;
        flowState = state % 128;
        return root;
    }

    @NonNull
    public static FragmentHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
        int step = flowStep + 81;
        flowState = step % 128;
        // Passes a null parent and false, so the view is inflated without parent layout params and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int step = flowStep + 109;
        flowState = step % 128;
        // Always inflates with attachToRoot false and adds the view afterwards, so parent must be
        // non-null whenever attachToParent is true or addView throws.
        View root = inflater.inflate(R.layout.fragment_help_detail, parent, false);
        if (attachToParent) {
            int attachStep = flowStep + 73;
            flowState = attachStep % 128;
            parent.addView(root);
        }
        // The binding is built before the parity check, so a throw here discards a fully bound
        // instance.
        FragmentHelpDetailBinding binding = bind(root);
        int next = flowState + 17;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return binding;
    }

    @NonNull
    public static FragmentHelpDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id holding the failing resource
        // id, which the code after the block reports.
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before any
            // child lookup.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.recyclerView;
            // ViewBindings.findChildViewById searches the root's descendants for the id and yields
            // null when none matches.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            int step = flowState + 41;
            flowStep = step % 128;
            // In this branch the search view lookup result is discarded and the method throws.
            if (step % 2 == 0) {
                ViewBindings.findChildViewById(rootView, R.id.search_view);
                throw null;
            }

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            FragmentHelpDetailBinding binding = new FragmentHelpDetailBinding((ConstraintLayout) rootView, clRoot,
                    recyclerView, searchView);
            int next = flowStep + 105;
            flowState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return binding;
        }
        // getResourceName returns the full package:type/entry name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        float maxVolume = AudioTrack.getMaxVolume();
        // Each of the three numeric arguments is a constant plus the sign (-1, 0 or 1) of a
        // platform call's result.
        int opcode = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 227;
        char[] encoded = {};
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0 and start is 31; the
        // same holds below, giving cryptAngle 18.
        int start = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 31;
        double degrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int cryptAngle = (degrees2 > 0.0 ? 1 : degrees2 == 0.0 ? 0 : -1) + 18;
        Object[] result = new Object[1];
        decodeString(opcode, encoded, start, cryptAngle, false, result);
        // The decoded prefix is interned and the missing id's resource name is appended to it.
        String message = ((String) result[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int opcode, char[] encoded, int start, int cryptAngle, boolean checksum,
            Object[] result) {
        // Every throwable, including checked ones from reflection, goes to rethrow, so the method
        // needs no throws clause.
        try {
            IntTriple variable = new IntTriple();
            char[] encoded2 = new char[start];
            variable.index = 0;
            while (variable.index < start) {
                variable.value = encoded[variable.index];
                // Adding opcode in char arithmetic keeps only the low 16 bits of the sum.
                encoded2[variable.index] = (char) (opcode + variable.value);
                int position = variable.index;
                char current = encoded2[position];
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = charKey;
                    args[0] = (int) current;
                    // A method is looked up by an integer key; when none is found, createMethod
                    // builds one taking (int, int), and its result is cast to Character.
                    Object method = MethodLookup.findMethod(590080652);
                    if (method == null) {
                        int first = ExpandableListView.getPackedPositionType(0L) + 448;
                        int second = View.resolveSizeAndState(0, 0, 0) + 6;
                        char marker = (char) (59490 - ExpandableListView.getPackedPositionChild(0L));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MethodLookup.createMethod(first, second, marker, -1656254702, false,
                                buildName(b, b1, (byte) b1), new Class[]{int.class, int.class});
                    }
                    // A null receiver means the looked-up method is invoked as static.
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable exc) {
                    // Unwraps the cause of an InvocationTargetException so the caller sees the
                    // exception the invoked method threw.
                    Throwable cause = exc.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exc;
                }
                encoded2[position] = transformed;
                try {
                    // The loop body never changes variable.index itself, so the loop only ends if
                    // this call advances it.
                    Object[] args = {variable, variable};
                    Object method = MethodLookup.findMethod(-490233314);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int first = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 507;
                        long realtime = SystemClock.elapsedRealtimeNanos();
                        int second = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 2;
                        char marker = (char) (22440 - TextUtils.indexOf("", '0'));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        method = MethodLookup.createMethod(first, second, marker, 1554761600, false,
                                buildName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable exc) {
                    Throwable cause = exc.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exc;
                }
            }
            // Rotates the buffer left by cryptAngle; with start 5 and shift 2, abcde becomes
            // cdeab, and a shift larger than start makes arraycopy throw.
            if (cryptAngle > 0) {
                variable.shift = cryptAngle;
                char[] cryptBuffer = new char[start];
                System.arraycopy(encoded2, 0, cryptBuffer, 0, start);
                System.arraycopy(cryptBuffer, 0, encoded2, start - variable.shift, variable.shift);
                System.arraycopy(cryptBuffer, variable.shift, encoded2, 0, start - variable.shift);
            }
            // Reverses the buffer; bind passes false, so the only shown call skips this branch.
            if (checksum) {
                int step = decodeState + 79;
                decodeStep = step % 128;
                char[] encoded3 = new char[start];
                variable.index = 0;
                while (variable.index < start) {
                    // Fills encoded3 back to front, so with start 3, abc becomes cba, again
                    // relying on the reflective call to advance the index.
                    encoded3[variable.index] = encoded2[start - variable.index - 1];
                    try {
                        Object[] args = {variable, variable};
                        Object method = MethodLookup.findMethod(-490233314);
                        if (method == null) {
                            int first = TextUtils.indexOf("", "", 0) + 508;
                            float minVolume = AudioTrack.getMinVolume();
                            int second = 3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            char marker = (char) (22441 - Color.blue(0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            method = MethodLookup.createMethod(first, second, marker, 1554761600, false,
                                    buildName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable exc) {
                        Throwable cause = exc.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw exc;
                    }
                }
                int next = decodeStep + 23;
                decodeState = next % 128;
                encoded2 = encoded3;
            }
            String decoded = new String(encoded2);
            // The result is stored only when this sum is even; an odd sum throws before result[0]
            // is set.
            int last = decodeStep + 25;
            decodeState = last % 128;
            if (last % 2 != 0) {
                throw null;
            }
            result[0] = decoded;
        } catch (Throwable exc) {
            throw rethrow(exc);
        }
    }

    // Builds a method name from DECODE_TABLE for the reflective lookup.
    @SuppressWarnings("deprecation")
    private static String buildName(int start, int offset, byte count) {
        // Derives the start position, output length (4 * count + 1) and first byte value from the
        // three arguments.
        int position = 3 - start * 2;
        int size = count * 4 + 1;
        byte[] table = DECODE_TABLE;
        int value = 99 - offset;
        byte[] name = new byte[size];
        int written;
        // Only a null table shifts the first value by the position; otherwise writing begins with
        // value unchanged.
        if (table == null) {
            written = 0;
            value = -position + value;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            name[written] = (byte) value;
            // Writes size bytes and reads size - 1 table entries from position + 1 onward; with
            // count 0 the name is a single byte and no table entry is read.
            if (next == size) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // char equals its byte's unsigned value, 0 to 255.
                return new String(name, 0);
            }
            position++;
            byte delta = table[position];
            written = next;
            value = -delta + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable is thrown unchecked; the RuntimeException
        // return type lets callers write throw rethrow(exc) so the compiler treats the call as
        // ending the method.
        throw (T) thrown;
    }
}
