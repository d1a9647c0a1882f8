/*
 * Binds the views of the fragment_s_a_business_detail layout to typed fields, so callers get each
 * child view or included-layout binding without repeated lookups. The one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout, attaches it to the parent
 * only on request, and hands the root to bind. bind looks up every child id in a fixed order;
 * included layouts are wrapped by their own binding classes. If a lookup fails, bind builds a
 * message from decodeInto's output plus the missing resource name and throws. The static counters
 * tickA/tickB (binding methods) and stateA/stateB (decodeInto) are shared by all calls and kept in
 * 0–127 by modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Only bind creates instances, and only after every lookup succeeds, so no public field of a
 * returned binding is null.
 */
public final class FragmentSABusinessDetailBinding implements ViewBinding {
    /**
     * Binding of the included layout found under R.id.comp_occupation; its own views are reached
     * through this object.
     */
    public final LayoutStringPickerBinding compOccupation;

    public final ComponentContinueBlackBinding componentContinue;

    public final SaHeaderMainLayoutBinding componentTopHeader;

    /**
     * Plain ConstraintLayout found by R.id.content; unlike the included layouts it is stored
     * directly, not wrapped.
     */
    public final ConstraintLayout content;

    /**
     * Guideline found by R.id.glEnd; glStart below is found the same way, by R.id.glStart.
     */
    public final Guideline glEnd;

    public final Guideline glStart;

    public final LayoutHeaderComponentBinding header;

    public final TextView tvTerms;

    /**
     * The view passed to bind, cast to ConstraintLayout; exposed through both getRoot and
     * getRootLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Private so that a binding can exist only with all of its views resolved by bind.
     */
    private FragmentSABusinessDetailBinding(ConstraintLayout rootView,
            LayoutStringPickerBinding compOccupation,
            ComponentContinueBlackBinding componentContinue,
            SaHeaderMainLayoutBinding componentTopHeader, ConstraintLayout content,
            Guideline glEnd, Guideline glStart, LayoutHeaderComponentBinding header,
            TextView tvTerms) {
        this.rootView = rootView;
        this.compOccupation = compOccupation;
        this.componentContinue = componentContinue;
        this.componentTopHeader = componentTopHeader;
        this.content = content;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.header = header;
        this.tvTerms = tvTerms;
    }

    /**
     * Satisfies ViewBinding by returning the same object as getRootLayout, widened to View.
     */
    @Override
    public @NonNull View getRoot() {
        int counter = tickB + 29;
        tickA = counter % 128;
        // On a first call tickB is 1, so tickA becomes 30 here; getRootLayout then computes
        // counter2 as 97, which is odd, so the root is returned.
        ConstraintLayout root = getRootLayout();
        int counter2 = tickB + 39;
        tickA = counter2 % 128;
        return root;
    }

    /**
     * Returns the stored root with its concrete ConstraintLayout type; it writes tickB from the
     * current tickA.
     */
    public @NonNull ConstraintLayout getRootLayout() {
        int tick = tickA;
        int counter = tick + 103;
        tickB = counter % 128;
        ConstraintLayout root = this.rootView;
        int counter2 = tick + 67;
        tickB = counter2 % 128;
        if (counter2 % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * Inflates without a parent and without attaching, so the root gets no layout params from any
     * container.
     */
    public static @NonNull FragmentSABusinessDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        int counter = tickA + 123;
        tickB = counter % 128;
        FragmentSABusinessDetailBinding binding = inflate(inflater, null, false);
        int counter2 = tickB + 15;
        tickA = counter2 % 128;
        if (counter2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is called on it.
     */
    public static @NonNull FragmentSABusinessDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater only uses parent to build layout params;
        // attaching is done below by addView when requested.
        View root = inflater.inflate(R.layout.fragment_s_a_business_detail, parent, false);
        if (attachToParent) {
            int counter = tickA + 121;
            tickB = counter % 128;
            parent.addView(root);
        }

        // bind receives the inflated root whether or not it was attached, so lookups behave the
        // same in both cases.
        FragmentSABusinessDetailBinding binding = bind(root);
        int counter = tickA + 35;
        tickB = counter % 128;
        return binding;
    }

    /**
     * missingId always holds the id that the failure message must name; each step sets it before a
     * lookup, or in an else branch when the lookup came first.
     */
    public static @NonNull FragmentSABusinessDetailBinding bind(@NonNull View rootView) {
        int missingId = R.id.comp_occupation;
        // findChildViewById searches the descendants of rootView for the id; null means the layout
        // has no such view.
        View compOccupationView = ViewBindings.findChildViewById(rootView, R.id.comp_occupation);
        if (compOccupationView != null) {
            int counter = tickA + 117;
            tickB = counter % 128;
            // An included layout's found view is that layout's root, so its binding class binds
            // the subviews from it.
            LayoutStringPickerBinding compOccupationBinding =
                    LayoutStringPickerBinding.bind(compOccupationView);
            missingId = R.id.component_continue;
            View continueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
            if (continueView != null) {
                ComponentContinueBlackBinding continueBinding =
                        ComponentContinueBlackBinding.bind(continueView);
                missingId = R.id.component_top_header;
                View topHeaderView =
                        ViewBindings.findChildViewById(rootView, R.id.component_top_header);
                if (topHeaderView != null) {
                    int counter2 = tickB + 41;
                    tickA = counter2 % 128;
                    if (counter2 % 2 != 0) {
                        SaHeaderMainLayoutBinding.bind(topHeaderView);
                        ConstraintLayout content =
                                (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    SaHeaderMainLayoutBinding topHeaderBinding =
                            SaHeaderMainLayoutBinding.bind(topHeaderView);
                    // The content lookup runs before missingId is updated; if it fails, the else
                    // branch further down sets missingId to R.id.content.
                    ConstraintLayout content =
                            (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content);
                    if (content != null) {
                        int counter3 = tickA + 101;
                        tickB = counter3 % 128;
                        if (counter3 % 2 == 0) {
                            Guideline glEnd =
                                    (Guideline) ViewBindings.findChildViewById(rootView, R.id.glEnd);
                            throw null;
                        }
                        // Likewise, glEnd is looked up first and its else branch records
                        // R.id.glEnd as the missing id.
                        Guideline glEnd =
                                (Guideline) ViewBindings.findChildViewById(rootView, R.id.glEnd);
                        if (glEnd != null) {
                            missingId = R.id.glStart;
                            Guideline glStart =
                                    (Guideline) ViewBindings.findChildViewById(rootView, R.id.glStart);
                            if (glStart != null) {
                                int counter4 = tickA + 59;
                                tickB = counter4 % 128;
                                missingId = R.id.header;
                                View headerView = ViewBindings.findChildViewById(rootView, R.id.header);
                                if (headerView != null) {
                                    LayoutHeaderComponentBinding headerBinding =
                                            LayoutHeaderComponentBinding.bind(headerView);
                                    missingId = R.id.tvTerms;
                                    TextView tvTerms =
                                            (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTerms);
                                    if (tvTerms != null) {
                                        // The root must itself be a ConstraintLayout, or this cast
                                        // throws ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                        return new FragmentSABusinessDetailBinding(root,
                                                compOccupationBinding, continueBinding, topHeaderBinding,
                                                content, glEnd, glStart, headerBinding, tvTerms);
                                    }
                                }
                            }
                        } else {
                            // Needed because missingId still named R.id.content when glEnd was
                            // looked up.
                            missingId = R.id.glEnd;
                        }
                    } else {
                        // Needed because missingId still named R.id.component_top_header when
                        // content was looked up.
                        missingId = R.id.content;
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name and throws
        // Resources.NotFoundException for an id the resources do not know.
        String resourceName = rootView.getResources().getResourceName(missingId);
        int[] info = {};
        byte[] mask = {};
        Object[] sink = new Object[1];
        // reverse is true, so decodeInto reverses the decoded characters before storing the String
        // in sink[0].
        decodeInto(info, mask, true, sink);
        // The decoded prefix is interned and the resource name appended; the result becomes the
        // exception message.
        String message = ((String) sink[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a slice of encodedChars into sink[0], using reflectively looked-up helpers.
    private static void decodeInto(int[] info, byte[] mask, boolean reverse, Object[] sink) {
        // Every failure in the pipeline reaches the outer catch and leaves through rethrow, so the
        // method declares no checked exceptions.
        try {
            IntHolder holder = new IntHolder();
            // info is read as start, length, shift and rotation count; fewer than four entries
            // makes these reads throw ArrayIndexOutOfBoundsException.
            int start = info[0];
            int len = info[1];
            int shift = info[2];
            int flags = info[3];
            char[] source = encodedChars;
            Throwable failure;
            // Each reflective call that fails stores its throwable in failure and breaks out of
            // this block to the unwrapping code after it.
            decode: {
                // First stage: each character of encodedChars is passed through a one-argument
                // static method and the results fill a new array; the field itself is never
                // overwritten.
                if (source != null) {
                    int count = source.length;
                    char[] mapped = new char[count];
                    for (int i = 0; i < count; i++) {
                        char value = source[i];
                        char result;
                        try {
                            Object[] args = {(int) value};
                            // The method is taken from the MethodLookup cache by key; only on a
                            // cache miss is findMethod called with arguments computed on the spot.
                            Object method = MethodLookup.getCachedMethod(848394456);
                            if (method == null) {
                                int offset = (ViewConfiguration.getTapTimeout() >> 16) + 78;
                                int size = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                char key = (char) (10756 - KeyEvent.normalizeMetaState(0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.findMethod(offset, size, key, -1929568954, false,
                                        decodeString(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{int.class});
                            }
                            // The null receiver means a static method; the returned object is cast
                            // to Character and unboxed into result.
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i] = result;
                    }
                    source = mapped;
                }

                // Copies len characters from index start; start plus len beyond the source length
                // makes arraycopy throw IndexOutOfBoundsException.
                char[] chars = new char[len];
                System.arraycopy(source, start, chars, 0, len);
                // Second stage: every character is chained with the previous output character;
                // mask byte 1 picks one two-argument method (cache key -712647920), any other byte
                // picks another (key 2099920266).
                if (mask != null) {
                    char[] unmasked = new char[len];
                    holder.index = 0;
                    // The chain starts from '\0', so the first character is combined with zero.
                    char back = '\0';
                    while (holder.index < len) {
                        if (mask[holder.index] == 1) {
                            // The branch taken depends on the parity of stateA plus 113, which
                            // also updates stateB.
                            int counter = stateA + 113;
                            stateB = counter % 128;
                            if (counter % 2 == 0) {
                                int index = holder.index;
                                char current = chars[holder.index];
                                char result;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) back;
                                    args[0] = (int) current;
                                    Object method = MethodLookup.getCachedMethod(-712647920);
                                    if (method == null) {
                                        int offset = Color.rgb(0, 0, 0) + 16777700;
                                        int size = 6 - View.resolveSize(0, 0);
                                        char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 33512);
                                        byte zero = (byte) 0;
                                        byte two = (byte) (zero + 2);
                                        method = MethodLookup.findMethod(offset, size, key, 1810480782, false,
                                                decodeString(zero, two, (byte) (two - 2)),
                                                new Class[]{int.class, int.class});
                                    }
                                    result = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                unmasked[index] = result;
                                int crash = 85 / 0;
                            } else {
                                int index = holder.index;
                                char current = chars[holder.index];
                                char result;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) back;
                                    args[0] = (int) current;
                                    Object method = MethodLookup.getCachedMethod(-712647920);
                                    if (method == null) {
                                        int offset = TextUtils.getOffsetAfter("", 0) + 484;
                                        int size = KeyEvent.keyCodeFromString("") + 6;
                                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        char key = (char) (33511 - (packedPosition < 0L ? -1
                                                : packedPosition == 0L ? 0 : 1));
                                        byte zero = (byte) 0;
                                        byte two = (byte) (zero + 2);
                                        method = MethodLookup.findMethod(offset, size, key, 1810480782, false,
                                                decodeString(zero, two, (byte) (two - 2)),
                                                new Class[]{int.class, int.class});
                                    }
                                    result = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                unmasked[index] = result;
                            }
                        } else {
                            int index = holder.index;
                            char current = chars[holder.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) back;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCachedMethod(2099920266);
                                if (method == null) {
                                    int offset = 72 - KeyEvent.keyCodeFromString("");
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = MethodLookup.findMethod(offset,
                                            6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (char) (18001 - View.resolveSize(0, 0)), -1018800108, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            unmasked[index] = result;
                        }

                        // The output just produced becomes back, so each output character depends
                        // on the one before it.
                        back = unmasked[holder.index];
                        try {
                            // The loop never increments holder.index itself; it relies on this
                            // reflective call, given holder twice, to move the index on.
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.getCachedMethod(541561906);
                            if (method == null) {
                                int offset = 460 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int size = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
                                char key = (char) (54379 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = MethodLookup.findMethod(offset, size, key, -1641287252, false,
                                        decodeString(zero, one, (byte) (one - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }

                    chars = unmasked;
                }

                // Rotate the characters left by "flags" positions.
                if (flags > 0) {
                    // Worked example: with len 5 and flags 2, "abcde" becomes "cdeab"; flags must
                    // not exceed len or the copies go out of range.
                    char[] copy = new char[len];
                    System.arraycopy(chars, 0, copy, 0, len);
                    System.arraycopy(copy, 0, chars, len - flags, flags);
                    System.arraycopy(copy, flags, chars, 0, len - flags);
                }

                // Reverses in place order, e.g. "cdeab" becomes "baedc"; bind always requests
                // this.
                if (reverse) {
                    char[] reversed = new char[len];
                    for (holder.index = 0; holder.index < len; holder.index++) {
                        reversed[holder.index] = chars[len - holder.index - 1];
                    }

                    chars = reversed;
                }

                // Subtracts info[2] from every character, e.g. shift 3 turns 'd' into 'a'; char
                // arithmetic wraps modulo 65536.
                if (shift > 0) {
                    int counter = stateA + 43;
                    stateB = counter % 128;
                    holder.index = 0;
                    while (holder.index < len) {
                        int counter2 = stateB + 67;
                        stateA = counter2 % 128;
                        chars[holder.index] = (char) (chars[holder.index] - info[2]);
                        holder.index++;
                        int counter3 = stateA + 65;
                        stateB = counter3 % 128;
                    }
                }

                // Only the success path reaches here; the result is returned through sink[0], not
                // as a return value.
                sink[0] = new String(chars);
                return;
            }

            // Reflection wraps errors in InvocationTargetException, so the underlying cause is
            // thrown when present, otherwise the throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw statement only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Builds a string from encodedBytes by running differences.
    private static String decodeString(short locate, byte byteLocate, short len) {
        // The output holds 1 - locate*4 bytes, so with locate 0 it is a single byte and the loop
        // below is never entered.
        int start = locate * 4;
        byte[] source = encodedBytes;
        // running first serves as the read position in encodedBytes, before being reused for the
        // byte value.
        int running = 4 - len * 4;
        int seed = 106 - byteLocate * 2;
        byte[] out = new byte[1 - start];
        // last is the index of the final output byte; the loop stops after writing it.
        int last = 0 - start;
        done: {
            int step;
            int position;
            int written;
            if (source == null) {
                step = last;
                position = running;
                written = 0;
            } else {
                int current = 0;
                position = running;
                running = seed;
                // The first output byte is the seed, derived from byteLocate.
                out[current] = (byte) running;
                written = current + 1;
                if (current == last) {
                    break done;
                }
                step = source[position];
            }

            while (true) {
                // Each further byte is the previous one minus the next source byte; e.g. seed 10
                // with source bytes 3 and 2 gives 10, 7, 5.
                running += -step;
                position++;
                int current = written;
                out[current] = (byte) running;
                written = current + 1;
                if (current == last) {
                    break;
                }
                step = source[position];
            }
        }

        // This String constructor builds each char as hibyte 0 above the byte's low eight bits, so
        // every char lies in 0–255.
        return new String(out, 0);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(
            Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Read by index in decodeString; with this empty array any read of a source byte throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final byte[] encodedBytes = {};

    private static final int byteKey = 112;

    /**
     * stateA and stateB are advanced only inside decodeInto and steer its mask branch; being
     * static, they are shared across every call and thread.
     */
    private static int stateA = 0;

    private static int stateB = 1;

    /**
     * tickA and tickB are advanced by getRoot, getRootLayout, inflate and bind, and their parity
     * picks branches in those methods.
     */
    private static int tickA = 0;

    private static int tickB = 1;

    /**
     * Only read by decodeInto, which maps it into a fresh array and never writes it back.
     */
    private static char[] encodedChars = {};

}
