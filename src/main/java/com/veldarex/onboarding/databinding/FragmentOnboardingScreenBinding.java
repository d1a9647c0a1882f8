/*
 * Binds the views of the onboarding screen layout: the inflate overloads inflate the layout
 * resource, optionally add it to a parent, and hand the root to bind, which looks up each required
 * child by id and builds the binding from them. bind checks the children in a fixed order and
 * stops at the first one it can't find, then builds a NullPointerException message by running an
 * encoded prefix through decodeString and appending that id's resource name. decodeString and
 * decodeName read static tables and a key set in the static initializer, and they call helper
 * methods that MethodLookup resolves by numeric keys. Several methods also move two shared static
 * counters modulo 128, and the counters' parity picks between branches.
 */
package com.veldarex.onboarding.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.veldarex.onboarding.R;

import java.lang.reflect.Method;

import runtime.DecodeCursor;
import runtime.MethodLookup;

/**
 * The binding class for the fragment_onboarding_screen layout file.
 * It implements ViewBinding to expose the layout's views.
 */
public final class FragmentOnboardingScreenBinding implements ViewBinding {
    // Byte table read by decodeName.
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    // Counters that drive the branches inside decodeString.
    private static int decodeCounter;
    private static int decodeState;
    // Counters that drive the branches of the binding methods.
    private static int flowCounter;
    private static int flowState;
    // Character table and key used by decodeString.
    private static char[] charTable;
    private static int charKey;
    /**
     * These flags choose which encoded input decodeString reads; the byte flag is tested first, so
     * while both are true the byte path is taken and the char and int paths are not reached.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;

    static {
        nameSeed = 42;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        charTable = new char[]{};
        // Not used directly as a character offset: decodeString passes it to a resolved helper and
        // subtracts that helper's result from each table entry.
        charKey = 2083945997;
        useCharInput = true;
        useByteInput = true;
    }

    @Override
    public final View getRoot() {
        // The sum only updates the shared counter and picks a branch; for example flowState 1
        // gives 48, stored as flowCounter 48, and the even branch returns the root layout.
        int next = flowState + 47;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * The root ConstraintLayout of the layout.
     */
    private final ConstraintLayout rootView;

    /**
     * Each view field is non-null once bind returns, because bind only reaches the constructor
     * after every lookup has found a view.
     */
    public final View circleFavourites, circleSearch, circleWidgets;

    /**
     * The included layout for "continue".
     */
    public final ComponentContinueBlackBinding componentContinue;

    public final View dot1, dot2, dot3;

    public final LinearLayoutCompat dotsLay;

    public final Guideline glEnd, glStart;

    public final AppCompatTextView tvSkip;

    /**
     * The ViewPager for onboarding screens.
     */
    public final ViewPager viewPager;

    /**
     * Private constructor to initialize the binding class.
     *
     * @param rootView The root ConstraintLayout of the layout.
     * @param circleFavourites The View for circle favourites.
     * @param circleSearch The View for circle search.
     * @param circleWidgets The View for circle widgets.
     * @param componentContinue The included layout for "continue".
     * @param dot1 The View for dot 1.
     * @param dot2 The View for dot 2.
     * @param dot3 The View for dot 3.
     * @param dotsLay The LinearLayoutCompat for dotsLay.
     * @param glEnd The Guideline for glEnd.
     * @param glStart The Guideline for glStart.
     * @param tvSkip The AppCompatTextView for skipping.
     * @param viewPager The ViewPager for onboarding screens.
     */
    private FragmentOnboardingScreenBinding(ConstraintLayout rootView, View circleFavourites,
                                           View circleSearch, View circleWidgets,
                                           ComponentContinueBlackBinding componentContinue,
                                           View dot1, View dot2,
                                           View dot3, LinearLayoutCompat dotsLay,
                                           Guideline glEnd, Guideline glStart,
                                           AppCompatTextView tvSkip, ViewPager viewPager) {
        // Only bind calls this private constructor, and it passes a non-null value for every
        // argument.
        this.rootView = rootView;
        this.circleFavourites = circleFavourites;
        this.circleSearch = circleSearch;
        this.circleWidgets = circleWidgets;
        this.componentContinue = componentContinue;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dotsLay = dotsLay;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.tvSkip = tvSkip;
        this.viewPager = viewPager;
    }

    /**
     * Returns rootView and advances both counters by fixed steps; for example flowCounter 48 gives
     * flowState 55 and then flowCounter 68.
     */
    public final ConstraintLayout getRootLayout() {
        int next = flowCounter + 7;
        int length = next % 128;
        flowState = length;
        ConstraintLayout constraintLayout = this.rootView;
        int following = length + 13;
        int length2 = following % 128;
        flowCounter = length2;
        return constraintLayout;
    }

    /**
     * Inflates the layout without attaching to the root.
     *
     * @param inflater The LayoutInflater to inflate the layout.
     * @return An instance of FragmentOnboardingScreenBinding.
     */
    public static FragmentOnboardingScreenBinding inflate(LayoutInflater inflater) {
        // Both branches make the same call with a null parent and no attaching, so the counter
        // changes state but not the result.
        int next = flowState + 1;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            return inflate(inflater, null, false);
        }
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and attaches it to the root ViewGroup.
     *
     * @param inflater The LayoutInflater to inflate the layout.
     * @param parent The parent ViewGroup for inflating the layout.
     * @param attachToParent true if the layout should be attached to the parent, or false otherwise.
     * @return An instance of FragmentOnboardingScreenBinding.
     */
    public static FragmentOnboardingScreenBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        // Both branches inflate with attachToParent false and add the view to the parent
        // themselves when asked, so parent must be non-null whenever attachToParent is true.
        int next = flowCounter + 19;
        flowState = next % 128;
        View root;
        if (next % 2 != 0) {
            root = inflater.inflate(R.layout.fragment_onboarding_screen, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        } else {
            root = inflater.inflate(R.layout.fragment_onboarding_screen, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        }
        // bind runs after any addView, so if a required child is missing, the root is already in
        // the parent when the NullPointerException is thrown.
        FragmentOnboardingScreenBinding bind = bind(root);
        int following = flowState + 21;
        flowCounter = following % 128;
        if (following % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bind;
    }

    /**
     * Binds the views of the layout to an instance of FragmentOnboardingScreenBinding.
     *
     * @param rootView The root View of the layout.
     * @return An instance of FragmentOnboardingScreenBinding.
     */
    public static FragmentOnboardingScreenBinding bind(View rootView) {
        // id always holds the last id that was tried, so the failure path after the nested checks
        // can name the view that was missing; lookups go in order from circleFavourites through
        // view_pager.
        int id = R.id.circleFavourites;
        View findChildViewById = ViewBindings.findChildViewById(rootView, id);
        if (findChildViewById != null) {
            int next = flowCounter + 63;
            flowState = next % 128;
            id = R.id.circleSearch;
            View findChildViewById2 = ViewBindings.findChildViewById(rootView, id);
            if (findChildViewById2 != null) {
                id = R.id.circleWidgets;
                View findChildViewById3 = ViewBindings.findChildViewById(rootView, id);
                if (findChildViewById3 != null) {
                    id = R.id.component_continue;
                    View findChildViewById4 = ViewBindings.findChildViewById(rootView, id);
                    if (findChildViewById4 != null) {
                        int step = flowCounter + 85;
                        flowState = step % 128;
                        if (step % 2 == 0) {
                            ComponentContinueBlackBinding.bind(findChildViewById4);
                            ViewBindings.findChildViewById(rootView, R.id.dot1);
                            throw null;
                        }
                        // The included layout gets its own binding from the found view; a failure
                        // inside ComponentContinueBlackBinding.bind surfaces here before the dot
                        // lookups run.
                        ComponentContinueBlackBinding componentContinue =
                                ComponentContinueBlackBinding.bind(findChildViewById4);
                        id = R.id.dot1;
                        View findChildViewById5 = ViewBindings.findChildViewById(rootView, id);
                        if (findChildViewById5 != null) {
                            id = R.id.dot2;
                            View findChildViewById6 = ViewBindings.findChildViewById(rootView, id);
                            if (findChildViewById6 != null) {
                                int step2 = flowCounter + 35;
                                flowState = step2 % 128;
                                id = R.id.dot3;
                                View findChildViewById7 = ViewBindings.findChildViewById(rootView, id);
                                if (findChildViewById7 != null) {
                                    id = R.id.dotsLay;
                                    // A view with this id but of another class ends in a
                                    // ClassCastException here, not in the missing-view message.
                                    LinearLayoutCompat dotsLay =
                                            (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                    if (dotsLay != null) {
                                        id = R.id.glEnd;
                                        Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                        if (glEnd != null) {
                                            id = R.id.glStart;
                                            Guideline glStart =
                                                    (Guideline) ViewBindings.findChildViewById(rootView, id);
                                            if (glStart != null) {
                                                int step3 = flowCounter + 65;
                                                flowState = step3 % 128;
                                                id = R.id.tvSkip;
                                                AppCompatTextView tvSkip =
                                                        (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvSkip != null) {
                                                    id = R.id.view_pager;
                                                    ViewPager viewPager =
                                                            (ViewPager) ViewBindings.findChildViewById(rootView, id);
                                                    if (viewPager != null) {
                                                        // bind assumes the root passed in is a
                                                        // ConstraintLayout; any other root type fails with a
                                                        // ClassCastException at this cast.
                                                        ConstraintLayout layout = (ConstraintLayout) rootView;
                                                        return new FragmentOnboardingScreenBinding(layout,
                                                                findChildViewById, findChildViewById2,
                                                                findChildViewById3, componentContinue,
                                                                findChildViewById5, findChildViewById6,
                                                                findChildViewById7, dotsLay, glEnd, glStart,
                                                                tvSkip, viewPager);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A view is missing: build the message from an encoded prefix and the resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        byte[] encoded = {};
        // With data 0 and both bases 0 the fraction is 0.0, so the comparison yields 0 and offset
        // is 127.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = 127 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        // Only the byte array is supplied; the int and char arrays are null, and the byte branch
        // taken under the initial flags reads neither of them.
        decodeString(encoded, null, offset, null, result);
        // The decoded text comes back in result[0], is interned, and gets the resource name of the
        // missing id appended to form the exception message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Decodes one of the encoded inputs against the character table and stores the text in result[0].
     */
    private static void decodeString(byte[] encodedBytes, int[] encodedInts, int offset, char[] encodedChars,
                                     Object[] result) {
        // Every throwable raised inside, checked or not, goes out unchanged through sneakyThrow,
        // so this method declares no checked exceptions.
        try {
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            Throwable failure;
            // Each normal path returns inside this block; breaking out of it means a helper call
            // failed, and the code after the block rethrows that failure.
            decoding: {
                // When a table exists, each entry is passed through a resolved helper and the
                // results replace the table for the rest of this call.
                if (table != null) {
                    int next = decodeState + 29;
                    decodeCounter = next % 128;
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    int index = 0;
                    while (index < length) {
                        int step = decodeCounter + 7;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            char encoded = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = MethodLookup.getCached(884647761);
                                if (method == null) {
                                    // These evaluate to 48, 6 and 0 because getSize(0),
                                    // resolveOpacity(0, 0) and complexToFloat(0) are all zero.
                                    int first = View.MeasureSpec.getSize(0) + 48;
                                    int second = Drawable.resolveOpacity(0, 0) + 6;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = MethodLookup.resolve(first, second,
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            -1965636913, false, "", new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decoding;
                            }
                            decodedTable[index] = charValue;
                            index %= 1;
                            continue;
                        }
                        // In the odd-parity branch each entry is converted by the helper cached
                        // under 884647761, which is resolved first when getCached returns null,
                        // and index moves to the next entry.
                        char encoded = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodLookup.getCached(884647761);
                            if (method == null) {
                                // Color.red(0) and getAbsoluteGravity(0, 0) are 0, so the first
                                // and third arguments match the even branch's 48 and 0.
                                method = MethodLookup.resolve(Color.red(0) + 48, TextUtils.indexOf("", '0') + 7,
                                        (char) Gravity.getAbsoluteGravity(0, 0), -1965636913, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decoding;
                        }
                        decodedTable[index] = charValue;
                        index++;
                    }
                    table = decodedTable;
                }
                // keyValue comes from a second helper applied to charKey, resolved the same way
                // under its own cache key, and is subtracted from every decoded character.
                int key = charKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = MethodLookup.getCached(-527748713);
                    if (method == null) {
                        // getPackedPositionGroup(0L) and getMode(0) are 0, and
                        // getPackedPositionChild(0L) is -1 for a group position, so this passes
                        // 535, 3 and char 0.
                        int first = 535 - ExpandableListView.getPackedPositionGroup(0L);
                        int second = View.MeasureSpec.getMode(0) + 3;
                        char third = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                        byte low = (byte) 0;
                        byte high = (byte) (low + 1);
                        method = MethodLookup.resolve(first, second, third, 1592218633, false,
                                decodeName(low, high, (byte) (high - 1)), new Class[]{int.class});
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break decoding;
                }
                // Bytes are read from last to first; each byte plus offset picks a table entry,
                // and keyValue is subtracted from it; for example with offset 127 a byte of -127
                // picks entry 0.
                if (useByteInput) {
                    int next = decodeCounter + 69;
                    decodeState = next % 128;
                    cursor.length = encodedBytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    // The loop body never changes cursor.index itself; moving through the input
                    // relies on the helper invoked with the cursor after each character.
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[encodedBytes[cursor.length - 1
                                - cursor.index] + offset] - keyValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int first = 296 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                int second = TextUtils.indexOf("", '0') + 7;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char third = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte low = (byte) 0;
                                byte copy = (byte) low;
                                method = MethodLookup.resolve(first, second, third, 2069550276, false,
                                        decodeName(low, copy, (byte) copy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decoding;
                        }
                    }
                    // The first path that runs stores its string in result[0] and returns, so the
                    // later paths are alternatives, not further steps.
                    result[0] = new String(decoded);
                    return;
                }
                // This path matches the byte path except that offset is subtracted from each char
                // before it indexes the table.
                if (useCharInput) {
                    int next = decodeCounter + 57;
                    decodeState = next % 128;
                    cursor.length = encodedChars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[encodedChars[cursor.length - 1
                                - cursor.index] - offset] - keyValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 296;
                                // Color.rgb(0, 0, 0) is opaque black, -16777216, so second is 6,
                                // the same value the byte path computes.
                                int second = Color.rgb(0, 0, 0) + 16777222;
                                char third = (char) Color.red(0);
                                byte low = (byte) 0;
                                byte copy = (byte) low;
                                method = MethodLookup.resolve(first, second, third, 2069550276, false,
                                        decodeName(low, copy, (byte) copy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decoding;
                        }
                    }
                    String text = new String(decoded);
                    int following = decodeState + 15;
                    decodeCounter = following % 128;
                    result[0] = text;
                    return;
                }
                // When neither flag is set the int array is used, with offset subtracted, and this
                // loop moves cursor.index itself without a helper call.
                cursor.length = encodedInts.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (table[encodedInts[cursor.length - 1
                            - cursor.index] - offset] - keyValue);
                    cursor.index++;
                }
                String text = new String(decoded);
                int next = decodeState + 111;
                decodeCounter = next % 128;
                result[0] = text;
                return;
            }
            // Reflective calls wrap the helper's own exception, so the cause is rethrown when
            // there is one and the caught throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a short name from the byte table for method lookup.
     */
    private static String decodeName(byte first, byte second, byte third) {
        // The output has 1 - 3*first bytes; each byte after the first is the previous value plus
        // the next nameTable entry starting after position, and new String(bytes, 0) turns each
        // byte into one char.
        byte[] table = nameTable;
        int scaled = first * 3;
        int position = 3 - third * 3;
        int value = 116 - second * 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        // Only a null table shifts the starting value by position; otherwise the start depends on
        // second alone.
        if (table == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        // The byte is written before the end check, so with first 0, as in every call in this
        // class, one byte is written and the method returns without reading the table.
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }
            position++;
            index++;
            value = table[position] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast has no effect at runtime, so the original throwable leaves as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
