/*
 * Binds the views of the fragment_help layout: inflate expands the layout, optionally adds it to a
 * parent, and passes the root to bind, which finds each child by id and builds an instance that
 * holds them as public final fields. getRoot returns the root ConstraintLayout through
 * getRootLayout. If bind finds a child missing, it stops at the first missing id and throws
 * NullPointerException with a message that decodeInto prefixes to that id's resource name.
 * decodeInto builds that prefix from encodedChars using methods resolved through MethodLookup, and
 * extractString and rethrow support it. The static counters are shared by every method and are
 * rewritten as the methods run.
 */
package com.veldarex.moreoptions.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.moreoptions.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentHelpBinding implements ViewBinding {
    /**
     * Values that extractString subtracts from its running value to form each byte after the
     * first; it reads them only when the requested length is above one.
     */
    private static final byte[] nameBytes = {};
    private static final int nameBase = 100;
    // Counters that steer the branches of the string decoder.
    private static int decodeCounter = 0;
    private static int decodeSeed = 1;
    // Counters that steer the branches of the binding methods.
    private static int flowCounter = 0;
    private static int flowSeed = 1;
    /**
     * Source text for decodeInto, which maps every char before taking its slice; nothing here
     * writes to it.
     */
    private static char[] encodedChars = {};

    /**
     * The inflated layout root, returned by getRootLayout and so by getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind casts the one root view for both arguments.
     */
    public final ConstraintLayout clRoot;

    public final Guideline endGuideline;

    public final RecyclerView recyclerViewCategories;

    public final RecyclerView rvSearch;

    public final SearchView searchView;

    public final Guideline startGuideline;

    public final Guideline topGuideline;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no field of a
     * built binding is ever null.
     */
    private FragmentHelpBinding(ConstraintLayout rootView,
                                ConstraintLayout clRoot,
                                Guideline endGuideline,
                                RecyclerView recyclerViewCategories,
                                RecyclerView rvSearch,
                                SearchView searchView,
                                Guideline startGuideline,
                                Guideline topGuideline) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.endGuideline = endGuideline;
        this.recyclerViewCategories = recyclerViewCategories;
        this.rvSearch = rvSearch;
        this.searchView = searchView;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
    }

    @Override
    public final View getRoot() {
        // With flowSeed at 1, step is 102, which is even, so the root is returned and flowCounter
        // becomes 102.
        int step = flowSeed + 101;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    public final ConstraintLayout getRootLayout() {
        // With flowSeed at 1, step is 112, so flowCounter becomes 112 and rootView is returned
        // unchanged.
        int step = flowSeed + 111;
        flowCounter = step % 128;
        ConstraintLayout root = rootView;
        if (step % 2 != 0) {
            int trap = 98 / 0;
        }
        return root;
    }

    public static FragmentHelpBinding inflate(LayoutInflater inflater) {
        int step = flowSeed + 55;
        flowCounter = step % 128;
        // Passes a null parent and false, so the view is inflated without a parent's layout params
        // and is left unattached; flowSeed is then set from flowCounter plus 99, modulo 128.
        FragmentHelpBinding binding = inflate(inflater, null, false);
        int next = flowCounter + 99;
        flowSeed = next % 128;
        return binding;
    }

    public static FragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int step = flowSeed + 1;
        flowCounter = step % 128;
        // Inflates with false every time, so the call returns the layout root itself and not the
        // parent; attaching is left to addView. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
            int next = flowSeed + 113;
            flowCounter = next % 128;
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout or the cast throws ClassCastException; the root gets no
     * id lookup of its own because it is clRoot.
     */
    public static FragmentHelpBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id just
        // tried, so the error path reports the first missing view in lookup order.
        missingId: {
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            // Lookups run in a fixed order: end_guideline, recyclerViewCategories, rvSearch,
            // search_view, start_guideline and top_guideline.
            id = R.id.end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }
            int step = flowCounter + 45;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView,
                        R.id.recyclerViewCategories);
                throw null;
            }

            id = R.id.recyclerViewCategories;
            RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCategories == null) {
                break missingId;
            }
            step = flowSeed + 25;
            flowCounter = step % 128;

            id = R.id.rvSearch;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (step % 2 != 0) {
                int trap = 97 / 0;
            }
            if (rvSearch == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            step = flowSeed + 105;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.start_guideline);
                throw null;
            }

            id = R.id.start_guideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.top_guideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            // The root is passed twice, as the private rootView and as the public clRoot.
            FragmentHelpBinding binding = new FragmentHelpBinding((ConstraintLayout) rootView, clRoot, endGuideline,
                    recyclerViewCategories, rvSearch, searchView, startGuideline, topGuideline);
            step = flowCounter + 55;
            flowSeed = step % 128;
            return binding;
        }
        // getResourceName gives the full package:type/entry form, for example ending in
        // id/rvSearch, and this text follows the decoded prefix in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        Object[] o = new Object[1];
        // decodeInto returns nothing, so it hands the string back through o[0].
        decodeInto(new int[]{}, new byte[]{}, true, o);
        throw new NullPointerException(((String) o[0]).intern().concat(missingId));
    }

    // Decodes a string from encodedChars; params hold offset, length, shift and rotation.
    private static void decodeInto(int[] params, byte[] mask, boolean reverse, Object[] out) {
        // The stages run in a fixed order: map every source char, copy length chars starting at
        // offset, apply the optional mask pass, then rotation, reversal and shift. Any failure is
        // rethrown unchecked, with the cause preferred over the failure itself.
        try {
            // A mutable index that the reflective advance call below can change, because it
            // receives the holder itself.
            IntHolder2 index = new IntHolder2();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            // Each source char goes through a single-int method that is looked up in
            // MethodLookup's cache by a fixed key and resolved only on a miss; the mapped chars
            // replace the source before slicing.
            if (source != null) {
                int step = decodeCounter + 3;
                decodeSeed = step % 128;
                int count = source.length;
                char[] decoded = new char[count];
                int i = 0;
                while (i < count) {
                    int turn = decodeSeed + 33;
                    decodeCounter = turn % 128;
                    if (turn % 2 != 0) {
                        char c = source[i];
                        Object[] args = {(int) c};
                        Object method = MethodLookup.getCached(848394456);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = MethodLookup.resolve((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 78,
                                    6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) (10755 - TextUtils.lastIndexOf("", '0', 0)), -1929568954, false,
                                    extractString((byte) 2, 0, 0), new Class[]{int.class});
                        }
                        decoded[i] = (Character) ((Method) method).invoke(null, args);
                        continue;
                    }
                    char c = source[i];
                    Object[] args = {(int) c};
                    Object method = MethodLookup.getCached(848394456);
                    if (method == null) {
                        int first = TextUtils.getTrimmedLength("") + 78;
                        int second = 6 - (ViewConfiguration.getTouchSlop() >> 8);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char third = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10755);
                        method = MethodLookup.resolve(first, second, third, -1929568954, false,
                                extractString((byte) 2, 0, 0), new Class[]{int.class});
                    }
                    decoded[i] = (Character) ((Method) method).invoke(null, args);
                    i++;
                }
                source = decoded;
            }
            char[] chars = new char[length];
            // Throws if offset plus length runs past the mapped source.
            System.arraycopy(source, offset, chars, 0, length);
            // For each position, a mask byte of 1 picks one two-int method and any other value
            // picks another; both receive the current char and the previous output char, so each
            // output depends on the one before it. mask must hold at least length bytes.
            if (mask != null) {
                int step = decodeSeed + 79;
                decodeCounter = step % 128;
                char[] masked = new char[length];
                index.value = 0;
                // The first char is chained against the zero char.
                char previous = '\0';
                while (index.value < length) {
                    if (mask[index.value] == 1) {
                        int position = index.value;
                        char current = chars[index.value];
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) current;
                        Object method = MethodLookup.getCached(-712647920);
                        if (method == null) {
                            method = MethodLookup.resolve(483 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    TextUtils.indexOf("", '0', 0, 0) + 7,
                                    (char) (33511 - ImageFormat.getBitsPerPixel(0)), 1810480782, false,
                                    extractString((byte) 0, 0, 0), new Class[]{int.class, int.class});
                        }
                        masked[position] = (Character) ((Method) method).invoke(null, args);
                    } else {
                        int position = index.value;
                        char current = chars[index.value];
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) current;
                        Object method = MethodLookup.getCached(2099920266);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = MethodLookup.resolve((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 71,
                                    6 - TextUtils.getOffsetBefore("", 0),
                                    (char) (Drawable.resolveOpacity(0, 0) + 18001), -1018800108, false, "",
                                    new Class[]{int.class, int.class});
                        }
                        masked[position] = (Character) ((Method) method).invoke(null, args);
                    }
                    previous = masked[index.value];
                    Object method = MethodLookup.getCached(541561906);
                    if (method == null) {
                        method = MethodLookup.resolve(TextUtils.getOffsetBefore("", 0) + 460, Color.alpha(0) + 6,
                                (char) (KeyEvent.keyCodeFromString("") + 54379), -1641287252, false,
                                extractString((byte) 1, 0, 0), new Class[]{Object.class, Object.class});
                    }
                    // Advances index.value.
                    ((Method) method).invoke(null, index, index);
                }
                chars = masked;
            }
            // Rotates left by rotation. For example, with length 5, rotation 2 and abcde, split is
            // 3: the first two chars move to positions 3 and 4 and the other three move to the
            // front, giving cdeab. A rotation larger than length makes split negative, and
            // arraycopy then throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                int next = 0;
                while (true) {
                    index.value = next;
                    if (index.value >= length) {
                        break;
                    }
                    int turn = decodeSeed + 33;
                    decodeCounter = turn % 128;
                    if (turn % 2 != 0) {
                        reversed[index.value] = chars[length << index.value];
                        next = index.value >> 1;
                        continue;
                    }
                    // Writes the chars back to front, so cdeab becomes baedc.
                    reversed[index.value] = chars[length - index.value - 1];
                    next = index.value + 1;
                }
                chars = reversed;
            }
            if (shift > 0) {
                int next = 0;
                while (true) {
                    index.value = next;
                    if (index.value >= length) {
                        break;
                    }
                    // Subtracts params[2], which is the same value as shift, from every char; a
                    // shift of 3 turns d into a.
                    chars[index.value] = (char) (chars[index.value] - params[2]);
                    next = index.value + 1;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable failure) {
            // Errors raised inside a reflective invoke arrive wrapped, so the cause is thrown when
            // one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(failure);
        }
    }

    // Builds the short method name used for a reflective lookup.
    private static String extractString(byte valueSeed, int indexSeed, int lengthSeed) {
        // With both seeds at 0, index starts at 3, value is valueSeed times 2 plus 102, and length
        // is 1. The result is then a single byte (106 for valueSeed 2, 102 for 0, 104 for 1), and
        // the loop returns before it reads nameBytes.
        int index = 3 - indexSeed * 4;
        int value = valueSeed * 2 + 102;
        int length = 1 - lengthSeed * 2;
        byte[] bytes = nameBytes;
        byte[] result = new byte[length];
        int position = 0;
        // With no byte table, the starting value is lowered by the length.
        if (bytes == null) {
            value += -length;
        }
        while (true) {
            result[position] = (byte) value;
            index++;
            if (++position == length) {
                // This String constructor sets each char's high byte from the second argument, so
                // 0 maps each byte 0 to 255 to the char with the same code.
                return new String(result, 0);
            }
            value += -bytes[index];
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked ones included, passes out without a
        // throws clause; callers write throw rethrow(x) so type checking treats that line as
        // ending the method.
        throw (T) thrown;
    }
}
