/*
 * Gives typed access to the root ConstraintLayout, RecyclerView and TabLayout of the
 * fragment_link_unlink_account layout. Callers either inflate through one of the two inflate
 * overloads, both of which end in bind, or call bind directly on a view that is already inflated.
 * bind looks up each child by id and builds the instance through the private constructor. If a
 * child is not found, bind throws a NullPointerException whose message is a string built by
 * buildErrorMessage followed by the missing id's resource name. Most methods also advance shared
 * static counters that are kept in 0..127 by taking each value modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Implements ViewBinding so that getRoot exposes the inflated root; instances are created only
 * inside bind, because the constructor is private.
 */
public final class FragmentLinkUnlinkAccountBinding implements ViewBinding {
    /**
     * Table of shorts that buildErrorMessage reads when the byte table is absent.
     */
    private static short[] encodedShorts;
    /**
     * Table that decodeString adds to its running sum, entry by entry.
     */
    private static final byte[] encodedData;
    private static final int dataKey;
    /**
     * stackCursor and stackLimit are counters advanced only inside buildErrorMessage, each stored
     * modulo 128.
     */
    private static int stackCursor;
    private static int stackLimit;
    /**
     * frameState and frameIndex are counters shared by the binding methods, each stored modulo
     * 128.
     */
    private static int frameState;
    private static int frameIndex;
    /**
     * Seeds that are passed to the reflected helpers or combined into table indexes and lengths in
     * buildErrorMessage.
     */
    private static int seedA;
    private static int seedB;
    private static int seedC;
    /**
     * Byte table that, when present, buildErrorMessage reads instead of encodedShorts.
     */
    private static byte[] encodedBytes;

    /**
     * The root view of the inflated layout.
     */
    private final ConstraintLayout rootView;

    /**
     * The root ConstraintLayout of the layout.
     */
    public final ConstraintLayout clRoot;

    /**
     * The RecyclerView with id {@code recyclerView}.
     */
    public final RecyclerView recyclerView;

    /**
     * The TabLayout with id {@code tab_layout}.
     */
    public final TabLayout tabLayout;

    /**
     * Returns the root view associated with this binding.
     *
     * @returns the root view of the layout.
     */
    @Override
    public final View getRoot() {
        // Advances the shared counters and then delegates to getRootView, so both accessors return
        // the same stored root.
        int next = frameIndex + 7;
        frameState = next % 128;
        ConstraintLayout constraintLayout = getRootView();
        int following = frameState + 13;
        frameIndex = following % 128;
        return constraintLayout;
    }

    /**
     * Creates a binding holding the given views.
     *
     * @param rootView: The root view of the layout.
     * @param clRoot: The root ConstraintLayout of the layout.
     * @param recyclerView: The RecyclerView of the layout.
     * @param tabLayout: The TabLayout of the layout.
     */
    private FragmentLinkUnlinkAccountBinding(ConstraintLayout rootView, ConstraintLayout clRoot, RecyclerView recyclerView, TabLayout tabLayout) {
        // bind passes the same ConstraintLayout as both rootView and clRoot, so these two fields
        // refer to one view.
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    /**
     * Returns the root view as a `ConstraintLayout`.
     *
     * @returns the root `ConstraintLayout` of the layout.
     */
    public final ConstraintLayout getRootView() {
        int next = frameIndex + 11;
        int state = frameState = next % 128;
        // Returns the view stored at construction; no lookup happens here.
        ConstraintLayout constraintLayout = this.rootView;
        int following = state + 17;
        frameIndex = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Inflates the `R.layout.fragment_link_unlink_account` layout without a parent.
     *
     * @param layoutInflater LayoutInflater used to inflate the layout.
     *
     * @returns a binding for the inflated layout.
     */
    public static FragmentLinkUnlinkAccountBinding inflate(LayoutInflater layoutInflater) {
        int next = frameIndex + 99;
        frameState = next % 128;
        // Passes a null parent and attachToParent false, so the view is returned detached and gets
        // no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a binding for the fragment layout, optionally attaching it to a parent ViewGroup.
     *
     * @param layoutInflater: LayoutInflater object used to inflate the layout.
     * @param viewGroup: ViewGroup used as parent for the inflated layout.
     * @param attachToParent: Whether the inflated view is added to `viewGroup`.
     *
     * @returns a binding for the inflated layout.
     */
    public static FragmentLinkUnlinkAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view;
        int next = frameIndex + 111;
        frameState = next % 128;
        if (next % 2 != 0) {
            // Both branches inflate the same way, always with attachToRoot false; attaching is
            // left to addView below so that the view is added only once.
            view = layoutInflater.inflate(R.layout.fragment_link_unlink_account, viewGroup, false);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = layoutInflater.inflate(R.layout.fragment_link_unlink_account, viewGroup, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // Reached only when attachToParent is true; a null viewGroup here fails with a
        // NullPointerException.
        viewGroup.addView(view);
        int following = frameIndex + 53;
        frameState = following % 128;
        return bind(view);
    }

    /**
     * Creates a binding for the given root view by looking up its child views.
     *
     * @param view: The root view of the layout.
     *
     * @returns a `FragmentLinkUnlinkAccountBinding` holding the views of the layout.
     */
    public static FragmentLinkUnlinkAccountBinding bind(View view) {
        int next = frameState + 51;
        frameIndex = next % 128;
        int parity = next % 2;
        // The root itself must be a ConstraintLayout; any other view type causes a
        // ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // missingId always holds the id currently being looked up, so after a failed lookup it
        // names the view that was not found.
        int missingId = R.id.recyclerView;
        RecyclerView recyclerView;
        if (parity == 0) {
            recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            int trap = 78 / 0;
        } else {
            // Searches the children of view for the id; a null result means the layout lacks that
            // child.
            recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
        }
        if (recyclerView != null) {
            // Updated before the TabLayout lookup, so a missing TabLayout reports its own id; if
            // recyclerView was null, this line is skipped and the message names recyclerView.
            missingId = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, missingId);
            if (tabLayout != null) {
                // The same view fills both root parameters.
                FragmentLinkUnlinkAccountBinding fragmentLinkUnlinkAccountBinding = new FragmentLinkUnlinkAccountBinding(constraintLayout, constraintLayout, recyclerView, tabLayout);
                int following = frameState + 33;
                frameIndex = following % 128;
                if (following % 2 != 0) {
                    return fragmentLinkUnlinkAccountBinding;
                }
                ((Object) null).hashCode();
                throw null;
            }
        }
        // The message prefix is decoded at runtime and followed by the missing view's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        int lengthKey = -48 - (android.os.Process.myPid() >> 22);
        int offset = -610427728 - TextUtils.getTrimmedLength("");
        short shift = (short) ((android.os.Process.myTid() >> 22) + 50);
        byte mask = (byte) (-16 - TextUtils.indexOf("", '0', 0));
        int step = -1267198304 - (ViewConfiguration.getScrollBarSize() >> 8);
        // buildErrorMessage hands its string back through this one-slot array instead of a return
        // value.
        Object[] results = new Object[1];
        buildErrorMessage(lengthKey, offset, shift, mask, step, results);
        // intern yields the canonical instance of the prefix, and concat appends the resource
        // name, which getResourceName gives in package:type/entry form.
        String message = ((String) results[0]).intern().concat(resourceName);
        // A NullPointerException means no binding is ever returned with a missing view.
        throw new NullPointerException(message);
    }

    /**
     * Decodes a string from the encoded tables into `result[0]`, using reflectively looked-up helpers.
     */
    private static void buildErrorMessage(int lengthKey, int offset, short shift, byte mask, int step, Object[] result) {
        // The outer try sends every Throwable to rethrow, so checked exceptions from reflection
        // leave this method without wrapping or a throws clause.
        try {
            // holder carries position, index, outChar and prevChar across this method and the
            // reflected helper, which receives it as its first argument.
            PositionHolder holder = new PositionHolder();
            StringBuilder stringBuilder = new StringBuilder();
            // The first helper is called with lengthKey and seedB.
            int seed = seedB;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = seed;
                args[0] = lengthKey;
                // Takes the Method from the MethodLookup cache by key, and resolves it with
                // lookupMethod with parameter types (int, int) only when the cache has none.
                Object method = MethodLookup.getCachedMethod(-1536757839);
                if (method == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int lookupA = (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)) + 183;
                    int lookupB = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                    char lookupC = (char) (-1 - TextUtils.indexOf("", '0'));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    method = MethodLookup.lookupMethod(lookupA, lookupB, lookupC, 436898351, false, decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
                }
                // Invoked statically with a null receiver; the Integer it returns is the string
                // length, and -1 makes the method derive the length from the tables instead.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
                // Method.invoke wraps a helper's failure in InvocationTargetException; rethrowing
                // the cause surfaces the helper's own exception.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            int useBytes;
            // useBytes is 1 only when the length must come from the tables; it is also added to
            // the start position below.
            if (length == -1) {
                useBytes = 1;
            } else {
                useBytes = 0;
            }
            if (useBytes != 0) {
                int next = stackCursor + 79;
                stackLimit = next % 128;
                // Converts a copy of encodedBytes element by element through a reflected helper
                // that takes an int and returns a Byte; the static table is left unchanged.
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] decoded = new byte[count];
                    for (int i = 0; i < count; i++) {
                        int loopStep = stackCursor + 55;
                        stackLimit = loopStep % 128;
                        byte value = bytes[i];
                        byte converted;
                        try {
                            Object[] args = {(int) value};
                            Object method = MethodLookup.getCachedMethod(1027704143);
                            if (method == null) {
                                method = MethodLookup.lookupMethod(MotionEvent.axisFromString("") + 345, View.getDefaultSize(0, 0) + 6, (char) Color.argb(0, 0, 0, 0), -2094145327, false, "", new Class[]{int.class});
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        decoded[i] = converted;
                    }
                    bytes = decoded;
                }
                // With a byte table, the length is one entry at an index returned by the helper;
                // without one, it is read from encodedShorts at offset plus a seed-derived amount.
                if (bytes != null) {
                    byte[] source = encodedBytes;
                    int seedValue = seedA;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seedValue;
                        args[0] = offset;
                        Object method = MethodLookup.getCachedMethod(-1536757839);
                        if (method == null) {
                            int lookupA = 184 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int lookupB = 7 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1));
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char lookupC = (char) (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.lookupMethod(lookupA, lookupB, lookupC, 436898351, false, decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    length = (byte) ((byte) (int) (source[index] ^ 0x2B0EAABDAF2D6D33L) + (int) (seedB ^ 0x2B0EAABDAF2D6D33L));
                } else {
                    length = (short) ((short) (int) (encodedShorts[offset + (int) (seedA ^ 0x2B0EAABDAF2D6D33L)] ^ 0x2B0EAABDAF2D6D33L) + (int) (seedB ^ 0x2B0EAABDAF2D6D33L));
                }
            }
            // A length of zero or less skips decoding entirely and leaves the result as an empty
            // string.
            if (length > 0) {
                // The start position is offset + length - 2, plus a seed-derived term and
                // useBytes; the loop below then reads backwards from it.
                holder.position = offset + length - 2 + (int) (seedA ^ 0x2B0EAABDAF2D6D33L) + useBytes;
                int seedValue = seedC;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = stringBuilder;
                    args[2] = seedValue;
                    args[1] = step;
                    args[0] = holder;
                    // This helper receives holder, step, seedC and the builder; its return value
                    // is used as a StringBuilder, and holder.outChar is appended to it as the
                    // first character.
                    Object method = MethodLookup.getCachedMethod(1851659315);
                    if (method == null) {
                        int lookupA = Gravity.getAbsoluteGravity(0, 0) + 142;
                        int lookupB = 6 - Color.red(0);
                        char lookupC = (char) (TextUtils.indexOf("", "", 0) + 28755);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.lookupMethod(lookupA, lookupB, lookupC, -802000467, false, decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, int.class, int.class, Object.class});
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                ((StringBuilder) appended).append(holder.outChar);
                // Each later character is prevChar plus the shifted, masked table entry, so
                // characters are stored as differences; for example, prevChar 97 and a masked
                // difference of 1 give 98.
                holder.prevChar = holder.outChar;
                // This converted copy only decides which table the loop reads; the loop itself
                // reads encodedBytes or encodedShorts directly.
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    int copyStep = stackCursor + 79;
                    stackLimit = copyStep % 128;
                    int count = bytes.length;
                    byte[] decoded = new byte[count];
                    for (int i = 0; i < count; i++) {
                        decoded[i] = (byte) (int) (bytes[i] ^ 0x2B0EAABDAF2D6D33L);
                    }
                    bytes = decoded;
                }
                int fromBytes;
                if (bytes != null) {
                    int flagStep = stackLimit + 109;
                    stackCursor = flagStep % 128;
                    fromBytes = 1;
                } else {
                    fromBytes = 0;
                }
                // index starts at 1 because the first character is already appended, so length
                // counts the whole string.
                holder.index = 1;
                int startStep = stackCursor + 1;
                stackLimit = startStep % 128;
                while (holder.index < length) {
                    int loopStep = stackCursor + 95;
                    stackLimit = loopStep % 128;
                    if (fromBytes != 0) {
                        // Post-decrement moves position one entry back after every character,
                        // walking the table from high index to low.
                        byte value = (byte) (int) (encodedBytes[holder.position--] ^ 0x2B0EAABDAF2D6D33L);
                        holder.outChar = (char) (holder.prevChar + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = (short) (int) (encodedShorts[holder.position--] ^ 0x2B0EAABDAF2D6D33L);
                        holder.outChar = (char) (holder.prevChar + ((short) (value + shift) ^ mask));
                    }
                    stringBuilder.append(holder.outChar);
                    holder.prevChar = holder.outChar;
                    holder.index++;
                }
            }
            // The builder holds length characters, or none when length was not positive.
            String decodedText = stringBuilder.toString();
            int endStep = stackCursor + 117;
            stackLimit = endStep % 128;
            if (endStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Writes the string into the caller's array, where bind reads it from slot 0.
            result[0] = decodedText;
            return;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a lookup name from the `encodedData` table.
     */
    private static String decodeString(short param1, short param2, int param3) {
        // num is the running byte value and num2 the read index into encodedData; the result has
        // param2 * 4 + 1 bytes, each one the sum so far.
        int num = 110 - param3 * 2;
        int num2 = 3 - param1 * 2;
        // Both calls here pass param2 as zero, so the buffer holds a single byte and the loop
        // returns before reading encodedData.
        int length = param2 * 4;
        byte[] buf = new byte[length + 1];
        int i = 0;
        if (encodedData == null) {
            num += length;
            num2++;
        } else {
            num2++;
        }
        while (true) {
            buf[i] = (byte) num;
            if (i == length) {
                // new String(byte[], int hibyte) is the deprecated constructor; it forms each char
                // with hibyte as the high byte and the array byte as the low byte.
                return new String(buf, 0);
            }
            // Each following byte adds the next encodedData entry to the previous value, so the
            // table holds differences, not the bytes themselves.
            num += encodedData[num2];
            num2++;
            i++;
        }
    }

    static {
        // Runs before any static method, setting the starting counter values, seeds and tables
        // that the methods above read.
        dataKey = 206;
        stackCursor   = 0;
        stackLimit    = 1;
        frameState    = 0;
        frameIndex    = 1;
        encodedData   = new byte[]{};
        seedA         = -1957753245;
        seedB         = -1355977348;
        seedC         = -458586978;
        encodedBytes  = new byte[]{};
    }

    /**
     * Rethrows the given throwable without wrapping it; declared to return so callers can write `throw rethrow(t)`.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T lets a checked Throwable be thrown from a method that declares
        // none; the RuntimeException return type is never produced and only allows callers to
        // write throw rethrow(t).
        throw (T) th;
    }

}
