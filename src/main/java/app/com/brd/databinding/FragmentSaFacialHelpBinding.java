/*
 * Binds the views of one inflated layout to typed final fields so callers can reach them without
 * repeated lookups. inflate creates the view tree and hands it to bind, which looks up each
 * expected child id in a fixed order and passes the results to the private constructor; getRoot
 * and getRootView return the stored top-level layout. If any required child is absent, bind builds
 * a message from text produced by decodeString plus that id's resource name and throws a
 * NullPointerException. All methods share static counters that advance by constants modulo 128,
 * and the parity of each step picks which branch runs.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.lang.reflect.Method;

import reflect.IndexHolder;
import reflect.MethodLookup;

public final class FragmentSaFacialHelpBinding implements ViewBinding {
    /**
     * Source bytes for buildName, which walks them from a computed start, subtracting each byte
     * from a running value to produce the next output byte.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int LOOKUP_SEED;
    /**
     * decodeCounter and decodeCounterSeed are advanced only inside decodeString; every update adds
     * a constant and takes the remainder mod 128, so both stay within 0..127 as long as they start
     * there.
     */
    private static int decodeCounter;
    private static int decodeCounterSeed;
    /**
     * flowCounter and flowCounterSeed are advanced by getRoot, getRootView, both inflate overloads
     * and bind; being static, they are shared by every instance and every thread, so the branch a
     * call takes depends on which calls ran before it.
     */
    private static int flowCounter;
    private static int flowCounterSeed;
    /**
     * Input to the first stage of decodeString, which maps each of these chars through a
     * reflectively resolved method before a slice is taken.
     */
    private static char[] encodedChars;
    /**
     * The public view fields are assigned once in the constructor and never reassigned; the two
     * nested binding fields wrap included layouts rather than plain views.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clIcons;
    public final app.com.brd.databinding.ComponentContinueBlackBinding componentContinue;
    public final app.com.brd.databinding.SaHeaderMainLayoutBinding componentTopHeader;
    public final androidx.constraintlayout.widget.Guideline glEnd;
    public final androidx.constraintlayout.widget.Guideline glStart;
    public final ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator indicator;
    public final androidx.recyclerview.widget.RecyclerView rvIcons;
    public final android.widget.TextView tvHeading;
    public final androidx.appcompat.widget.AppCompatTextView tvInfo;
    /**
     * Kept private and exposed through getRoot and getRootView, so the root is always the
     * ConstraintLayout that bind received.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    static {
        // Initial counter values; the worked traces in getRoot and bind start from these.
        LOOKUP_SEED = 132;
        decodeCounter = 0;
        decodeCounterSeed = 1;
        flowCounter = 0;
        flowCounterSeed = 1;
        encodedChars = new char[]{};
    }

    @Override
    public final View getRoot() {
        // With the initial seed of 1, step is 120, which is even, so the first branch is skipped
        // and flowCounter becomes 120; nextStep is then 245, odd, so the root is returned.
        int step = flowCounterSeed + 119;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        // Goes through getRootView rather than reading the field directly, so that call's own
        // counter update also takes effect.
        androidx.constraintlayout.widget.ConstraintLayout root = getRootView();
        int nextStep = flowCounter + 125;
        flowCounterSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private FragmentSaFacialHelpBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout clIcons, app.com.brd.databinding.ComponentContinueBlackBinding componentContinue, app.com.brd.databinding.SaHeaderMainLayoutBinding componentTopHeader, androidx.constraintlayout.widget.Guideline glEnd, androidx.constraintlayout.widget.Guideline glStart, ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator indicator, androidx.recyclerview.widget.RecyclerView rvIcons, android.widget.TextView tvHeading, androidx.appcompat.widget.AppCompatTextView tvInfo) {
        this.rootView = rootView;
        this.clIcons = clIcons;
        this.componentContinue = componentContinue;
        this.componentTopHeader = componentTopHeader;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.indicator = indicator;
        this.rvIcons = rvIcons;
        this.tvHeading = tvHeading;
        this.tvInfo = tvInfo;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        // Reads flowCounter once into a local, so both derived steps below are based on the same
        // starting value even though flowCounterSeed is written twice.
        int counter = flowCounter;
        int step = counter + 49;
        flowCounterSeed = step % 128;
        androidx.constraintlayout.widget.ConstraintLayout rootView = this.rootView;
        int nextStep = counter + 11;
        flowCounterSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent; the new root gets no layout params from a container
     * and is not attached anywhere.
     */
    public static FragmentSaFacialHelpBinding inflate(android.view.LayoutInflater inflater) {
        int step = flowCounter + 69;
        flowCounterSeed = step % 128;
        return inflate(inflater, null, false);
    }

    public static FragmentSaFacialHelpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent as the root argument with attachToRoot false lets LayoutInflater build
        // layout params from the parent while leaving attachment to the next step.
        android.view.View root = inflater.inflate(app.com.brd.R.layout.fragment_sa_facial_help, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
            int step = flowCounter + 37;
            flowCounterSeed = step % 128;
        }
        // Binding happens after any attachment, so the views are already in the parent's hierarchy
        // when the fields are set.
        FragmentSaFacialHelpBinding binding = bind(root);
        int step = flowCounter + 13;
        flowCounterSeed = step % 128;
        return binding;
    }

    /**
     * Precondition: rootView must be the ConstraintLayout at the top of the layout, since the
     * success path casts it to that type for the root field.
     */
    public static FragmentSaFacialHelpBinding bind(android.view.View rootView) {
        int step = flowCounterSeed + 87;
        flowCounter = step % 128;
        // With the initial seed of 1, step is 88, so parity is 0 and the lookup path below is the
        // one that runs.
        int parity = step % 2;
        int id;
        // id always holds the most recently looked-up id, so when a check fails the error path can
        // name exactly the first missing child.
        id = app.com.brd.R.id.clIcons;
        if (parity != 0) {
            androidx.constraintlayout.widget.ConstraintLayout clIconsView = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            ((Object) null).hashCode();
            throw null;
        }
        androidx.constraintlayout.widget.ConstraintLayout clIcons = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clIcons != null) {
            id = app.com.brd.R.id.component_continue;
            // The included layout is found as a plain View and then wrapped by its own binding
            // class, whose bind resolves that layout's inner views.
            android.view.View viewcomponent_continue = ViewBindings.findChildViewById(rootView, id);
            if (viewcomponent_continue != null) {
                int continueStep = flowCounter + 39;
                flowCounterSeed = continueStep % 128;
                ComponentContinueBlackBinding componentContinue = ComponentContinueBlackBinding.bind(viewcomponent_continue);
                id = app.com.brd.R.id.component_top_header;
                android.view.View viewcomponent_top_header = ViewBindings.findChildViewById(rootView, id);
                if (viewcomponent_top_header != null) {
                    SaHeaderMainLayoutBinding componentTopHeader = SaHeaderMainLayoutBinding.bind(viewcomponent_top_header);
                    id = app.com.brd.R.id.glEnd;
                    androidx.constraintlayout.widget.Guideline glEnd = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (glEnd != null) {
                        int glEndStep = flowCounterSeed + 113;
                        flowCounter = glEndStep % 128;
                        id = app.com.brd.R.id.glStart;
                        androidx.constraintlayout.widget.Guideline glStart = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (glEndStep % 2 != 0) {
                            int trap = 64 / 0;
                        }
                        // Each check is nested inside the previous one, so lookups stop at the
                        // first null and later ids are never searched.
                        if (glStart != null) {
                            id = app.com.brd.R.id.indicator;
                            ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator indicator = (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, id);
                            if (indicator != null) {
                                id = app.com.brd.R.id.rvIcons;
                                androidx.recyclerview.widget.RecyclerView rvIcons = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (rvIcons != null) {
                                    int rvStep = flowCounterSeed + 93;
                                    flowCounter = rvStep % 128;
                                    id = app.com.brd.R.id.tvHeading;
                                    android.widget.TextView tvHeading = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvHeading != null) {
                                        int headingStep = flowCounter + 103;
                                        flowCounterSeed = headingStep % 128;
                                        id = app.com.brd.R.id.tvInfo;
                                        androidx.appcompat.widget.AppCompatTextView tvInfo = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvInfo != null) {
                                            // Reached only when all nine children were found; this
                                            // is the single success exit of bind.
                                            return new FragmentSaFacialHelpBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clIcons, componentContinue, componentTopHeader, glEnd, glStart, indicator, rvIcons, tvHeading, tvInfo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing numeric id into its full resource name for the message;
        // getResourceName throws if the id has no resource entry.
        String resourceName = rootView.getResources().getResourceName(id);
        int[] params = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        // decodeString writes its string into result[0] rather than returning it, which is why a
        // one-element array is passed.
        decodeString(params, flags, true, result);
        // The message is the produced prefix followed by the resource name, e.g. a missing glStart
        // produces the prefix plus that view's full resource name.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string out of encodedChars; the per-char transforms are looked up reflectively.
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
        // Everything that fails inside, including errors raised by reflective calls, ends up in
        // the outer catch and is rethrown unchecked via rethrow.
        try {
            IndexHolder holder = new IndexHolder();
            // params carries four ints: slice offset, slice length, per-char subtraction amount
            // and rotation distance, read in that order.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable error;
            decode: {
                // When encodedChars is null this mapping stage is skipped and the arraycopy below
                // reads from a null source.
                if (source != null) {
                    int step = decodeCounterSeed + 61;
                    decodeCounter = step % 128;
                    int sourceLength;
                    char[] mapped;
                    int index;
                    if (step % 2 != 0) {
                        sourceLength = source.length;
                        mapped = new char[sourceLength];
                        index = 1;
                    } else {
                        sourceLength = source.length;
                        mapped = new char[sourceLength];
                        index = 0;
                    }
                    // Each char is passed as an int to a one-argument static method and its
                    // Character result is stored at the same index in mapped.
                    while (index < sourceLength) {
                        char current = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            // Resolved methods are cached under a fixed int key; resolve runs only
                            // on a cache miss, with arguments built from fixed numbers plus
                            // platform calls made with constant input.
                            Object method = MethodLookup.getCached(848394456);
                            if (method == null) {
                                int nameOffset = TextUtils.lastIndexOf("", '0', 0) + 79;
                                int nameLength = (ViewConfiguration.getTapTimeout() >> 16) + 6;
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                char nameKey = (char) ((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 10756);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(nameOffset, nameLength, nameKey, -1929568954, false,
                                        buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                            }
                            // invoke is given null as the receiver, so the resolved method must be
                            // static; the result is unboxed from Character.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            // Leaving the labeled block skips all later stages and goes straight
                            // to the error handling after it, with the caught throwable kept in
                            // error.
                            break decode;
                        }
                        mapped[index] = charValue;
                        index++;
                        int loopStep = decodeCounter + 23;
                        decodeCounterSeed = loopStep % 128;
                    }
                    source = mapped;
                }
                // Takes length chars starting at offset from the mapped source; offset plus length
                // must not exceed the source length or arraycopy throws.
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // flags must have at least length entries, since flags[holder.index] is read for
                // every index below length.
                if (flags != null) {
                    char[] decoded = new char[length];
                    holder.index = 0;
                    char previous = '\0';
                    while (holder.index < length) {
                        // A flag of 1 picks one two-argument transform and any other value picks a
                        // second one; both receive the current char and the previously produced
                        // char.
                        if (flags[holder.index] == 1) {
                            int position = holder.index;
                            char current = chars[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(-712647920);
                                if (method == null) {
                                    int nameOffset = View.getDefaultSize(0, 0) + 484;
                                    int nameLength = 5 - ExpandableListView.getPackedPositionChild(0L);
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    char nameKey = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 33511);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1810480782, false,
                                            buildName(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = holder.index;
                            char current = chars[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(2099920266);
                                if (method == null) {
                                    float zeroLength = PointF.length(0.0F, 0.0F);
                                    method = MethodLookup.resolve(72 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 6,
                                            (char) (18001 - KeyEvent.getDeadChar(0, 0)), -1018800108, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }
                        // The just-produced char becomes the second argument for the next
                        // position, so each output depends on the one before it and the first uses
                        // the char zero.
                        previous = decoded[holder.index];
                        // This loop has no increment of its own: it ends only if this call, which
                        // receives holder twice, moves holder.index forward.
                        try {
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.getCached(541561906);
                            if (method == null) {
                                int nameOffset = Color.green(0) + 460;
                                int nameLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
                                char nameKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54379);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(nameOffset, nameLength, nameKey, -1641287252, false,
                                        buildName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                    }
                    chars = decoded;
                }
                // A rotation of zero or less leaves the chars in place.
                if (rotation > 0) {
                    int step = decodeCounterSeed + 109;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 1, length);
                        System.arraycopy(copy, 1, chars, length + rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 0, length % rotation);
                    } else {
                        char[] copy = new char[length];
                        // Left rotation by rotation places: for length 5 and rotation 2, split is
                        // 3, chars becomes copy[2], copy[3], copy[4], copy[0], copy[1].
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                }
                // Reversal runs after rotation, so for length 3 the sequence a, b, c becomes c, b,
                // a only after any rotation has been applied.
                if (reverse) {
                    char[] reversed = new char[length];
                    holder.index = 0;
                    while (holder.index < length) {
                        reversed[holder.index] = chars[length - holder.index - 1];
                        holder.index++;
                        int loopStep = decodeCounter + 7;
                        decodeCounterSeed = loopStep % 128;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from every char, wrapping within
                // the char range; a shift of zero or less skips this pass.
                if (shift > 0) {
                    int step = decodeCounter + 95;
                    decodeCounterSeed = step % 128;
                    holder.index = 0;
                    while (holder.index < length) {
                        chars[holder.index] = (char) (chars[holder.index] - params[2]);
                        holder.index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reflective invoke wraps failures of the called method, so when a cause is present
            // that underlying throwable is rethrown instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow itself throws, so the throw here only satisfies the compiler and is never
            // reached with a returned value.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective lookup name from NAME_BYTES.
    private static String buildName(short count, byte start, short base) {
        // Start value: 106 minus twice base; position starts at twice start plus 4 in the source
        // array.
        int value = 106 - base * 2;
        int position = start * 2 + 4;
        byte[] source = NAME_BYTES;
        // The output holds last plus 1 bytes, so a count of 0 returns one byte without reading the
        // source, and a count of 1 yields five bytes from four source reads.
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int index;
        // On a null source the start value is negated and offset by last and the position moves
        // one further; with a non-null source neither adjustment happens.
        if (source == null) {
            value = -value + last;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // The value written comes before the subtraction, so the first output byte is the
            // start value itself and each later one subtracts the next source byte.
            bytes[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte to the
                // char with that byte's unsigned value.
                return new String(bytes, 0);
            }
            index++;
            value = -source[position] + value;
            position++;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so any throwable, checked or not, passes
     * through without being declared or wrapped; the RuntimeException return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
