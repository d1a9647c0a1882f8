/*
 * Inflates the guidelines fragment layout and binds its child views into one holder object that
 * keeps typed references to them. The inflate overloads inflate the layout, attach it to the
 * parent if asked, and then hand the root to bind. bind looks up each required child by ID in a
 * fixed order and wraps included layouts with their own binding classes. If any child is absent,
 * bind builds a message prefix through decodeString and throws NullPointerException with the
 * resource name appended. All methods share the static counters flowState and flowCounter, so each
 * call changes which branch the next call takes; decodeString reaches its helpers by reflection
 * through MethodLookup, and buildName builds their names.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Instances come only from bind, which passes every lookup through a null check first, so each
 * public field refers to a view found in the inflated layout.
 */
public final class FragmentMAGuidelinesBinding implements ViewBinding {

    /**
     * When decodeString is not using encodedBytes, it reads 16-bit values backward from
     * holder.cursor in this array; each entry is XORed with the long constant, and only the low
     * bits survive the casts to int and short.
     */
    private static short[] encodedChars;

    /**
     * buildName reads this table from position offset * 2 + 4 and subtracts successive entries
     * from a running value to produce each name byte.
     */
    private static final byte[] nameTable = {};

    private static final int nameSeed;

    /**
     * decodeString overwrites this with (decodeFlowBase + step) % 128 at several points;
     * decodeFlowBase itself is only read after the static initializer sets it.
     */
    private static int decodeFlow;

    private static int decodeFlowBase;

    /**
     * Shared with flowCounter by getRoot, getRootView, inflate and bind: each method adds a fixed
     * step to one counter and stores the result modulo 128 in the other, and some use its parity
     * to pick a branch.
     */
    private static int flowState;

    private static int flowCounter;

    /**
     * Passed with index to the reflected index method, and also XORed with the long constant and
     * added to the read position in the encodedChars branch and when setting holder.cursor.
     */
    private static int offsetKey;

    /**
     * Passed with lengthArg to the reflected length method; after the XOR, it is added to the
     * table-derived length.
     */
    private static int lengthKey;

    /**
     * Passed as the key argument to the reflected method that produces the first decoded
     * character.
     */
    private static int decodeKey;

    /**
     * When this is non-null, decodeString takes the byte-table branches and the byte path of the
     * character loop; otherwise it falls back to encodedChars.
     */
    private static byte[] encodedBytes;

    /**
     * Top-level layout of the inflated file, returned by getRootView and getRoot; it stays private
     * so callers reach it only through those methods.
     */
    private final ConstraintLayout rootView;

    public final CardView30r cardGuideLinesAccount;

    public final ConstraintLayout compSignupHeader;

    /**
     * The binding of the included continue component, built from the child view found under
     * component_continue.
     */
    public final ComponentContinueBlackBinding componentContinue;

    public final SaHeaderMainLayoutBinding componentTopHeader;

    /**
     * condition1 to condition4 and sureCondition1/2 are bindings of included icon-with-text rows,
     * each built by ComponentIconWithTextBinding.bind on its own child view.
     */
    public final ComponentIconWithTextBinding condition1;

    public final ComponentIconWithTextBinding condition2;

    public final ComponentIconWithTextBinding condition3;

    public final ComponentIconWithTextBinding condition4;

    public final ScrollView flowMakeSure;

    public final Guideline glEnd;

    public final Guideline glStart;

    public final LinearLayoutCompat layoutOptions;

    public final ComponentIconWithTextBinding sureCondition1;

    public final ComponentIconWithTextBinding sureCondition2;

    public final AppCompatTextView tvConditionsInfo;

    public final AppCompatTextView tvHeading;

    public final AppCompatTextView tvMakeSure;

    public final AppCompatTextView tvTerms;

    static {
        // Sets the starting counters and keys that the methods read; encodedBytes starts as a
        // non-null array, so decodeString uses its byte branches.
        nameSeed = 180;
        decodeFlow = 0;
        decodeFlowBase = 1;
        flowState = 0;
        flowCounter = 1;
        offsetKey = -1518860628;
        lengthKey = -1355977366;
        decodeKey = 883771277;
        encodedBytes = new byte[]{};
    }

    /**
     * Only bind calls this, after it has checked that each argument was found, so the constructor
     * stores the references without further checks.
     */
    private FragmentMAGuidelinesBinding(
            ConstraintLayout rootView,
            CardView30r cardGuideLinesAccount,
            ConstraintLayout compSignupHeader,
            ComponentContinueBlackBinding componentContinue,
            SaHeaderMainLayoutBinding componentTopHeader,
            ComponentIconWithTextBinding condition1,
            ComponentIconWithTextBinding condition2,
            ComponentIconWithTextBinding condition3,
            ComponentIconWithTextBinding condition4,
            ScrollView flowMakeSure,
            Guideline glEnd,
            Guideline glStart,
            LinearLayoutCompat layoutOptions,
            ComponentIconWithTextBinding sureCondition1,
            ComponentIconWithTextBinding sureCondition2,
            AppCompatTextView tvConditionsInfo,
            AppCompatTextView tvHeading,
            AppCompatTextView tvMakeSure,
            AppCompatTextView tvTerms) {
        this.rootView = rootView;
        this.cardGuideLinesAccount = cardGuideLinesAccount;
        this.compSignupHeader = compSignupHeader;
        this.componentContinue = componentContinue;
        this.componentTopHeader = componentTopHeader;
        this.condition1 = condition1;
        this.condition2 = condition2;
        this.condition3 = condition3;
        this.condition4 = condition4;
        this.flowMakeSure = flowMakeSure;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.layoutOptions = layoutOptions;
        this.sureCondition1 = sureCondition1;
        this.sureCondition2 = sureCondition2;
        this.tvConditionsInfo = tvConditionsInfo;
        this.tvHeading = tvHeading;
        this.tvMakeSure = tvMakeSure;
        this.tvTerms = tvTerms;
    }

    /**
     * Satisfies the ViewBinding contract by returning the same object as getRootView. Starting
     * from flowState 0 and flowCounter 1: step 29 sets flowCounter to 29; getRootView then sets
     * flowState to 38; nextStep 29 + 27 = 56 sets flowState to 56, and the root is returned.
     */
    @Override
    public final View getRoot() {
        int step = flowState + 29;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            getRootView();
            throw null;
        }
        // The shared counters are read again after this call, so getRootView's own update of
        // flowState is overwritten by the step below.
        ConstraintLayout returnGetRoot = getRootView();
        int nextStep = flowCounter + 27;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int crash = 1 / 0;
        }
        return returnGetRoot;
    }

    public final ConstraintLayout getRootView() {
        // The update reads flowCounter and writes flowState, as the other methods do in turn, so
        // the two counters keep passing values back and forth.
        int step = flowCounter + 9;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, and leaves layout params to whoever adds
     * the root later.
     */
    public static FragmentMAGuidelinesBinding inflate(LayoutInflater inflater) {
        int step = flowCounter + 13;
        flowState = step % 128;
        // The single-argument form delegates to the three-argument overload with a null parent and
        // attachToParent false.
        FragmentMAGuidelinesBinding returnInflate = inflate(inflater, null, false);
        int nextStep = flowCounter + 89;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return returnInflate;
    }

    /**
     * Both parity branches inflate identically with attachToRoot false, so the parent supplies
     * layout params without being modified; attaching is done explicitly below, before binding.
     */
    public static FragmentMAGuidelinesBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        int step = flowCounter + 5;
        flowState = step % 128;
        View root;
        if (step % 2 != 0) {
            root = inflater.inflate(R.layout.fragment_m_a_guidelines, parent, false);
            // When not attaching, the method returns straight away, so parent may be null on this
            // path.
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.fragment_m_a_guidelines, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reached only when attachToParent is true, so parent must be non-null here or addView
        // raises NullPointerException.
        parent.addView(root);
        int nextStep = flowCounter + 37;
        flowState = nextStep % 128;
        return bind(root);
    }

    /**
     * Checks the required children one at a time in a nested chain; the first missing one ends the
     * chain, and the error path below reports it.
     */
    public static FragmentMAGuidelinesBinding bind(View rootView) {
        // missingId always holds the ID of the lookup about to run or just failed, so the error
        // path below names the view that was not found.
        int missingId = R.id.cardGuideLinesAccount;
        CardView30r cardView30r = (CardView30r) ViewBindings.findChildViewById(rootView, R.id.cardGuideLinesAccount);
        if (cardView30r != null) {
            missingId = R.id.comp_signup_header;
            ConstraintLayout compSignupHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.comp_signup_header);
            if (compSignupHeader != null) {
                missingId = R.id.component_continue;
                // Included layouts are found as plain views and then handed to their own binding's
                // bind, which binds their inner children.
                View componentContinueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
                if (componentContinueView != null) {
                    // Advances the shared counter from flowState; its parity chooses which of the
                    // two bindViews branches runs.
                    int step = flowState + 87;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    missingId = R.id.component_top_header;
                    // A break out of this label skips every later lookup and falls straight to the
                    // message building, with missingId left on component_top_header.
                    bindViews: {
                        View componentTopHeaderView;
                        ComponentContinueBlackBinding componentContinue;
                        if (parity == 0) {
                            componentContinue = ComponentContinueBlackBinding.bind(componentContinueView);
                            componentTopHeaderView = ViewBindings.findChildViewById(rootView, R.id.component_top_header);
                            int crash = 53 / 0;
                            if (componentTopHeaderView == null) {
                                break bindViews;
                            }
                        } else {
                            componentContinue = ComponentContinueBlackBinding.bind(componentContinueView);
                            componentTopHeaderView = ViewBindings.findChildViewById(rootView, R.id.component_top_header);
                            if (componentTopHeaderView == null) {
                                break bindViews;
                            }
                        }
                        int headerStep = flowState + 55;
                        flowCounter = headerStep % 128;
                        SaHeaderMainLayoutBinding componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeaderView);
                        missingId = R.id.condition1;
                        View condition1View = ViewBindings.findChildViewById(rootView, R.id.condition1);
                        if (condition1View != null) {
                            ComponentIconWithTextBinding condition1 = ComponentIconWithTextBinding.bind(condition1View);
                            missingId = R.id.condition2;
                            View condition2View = ViewBindings.findChildViewById(rootView, R.id.condition2);
                            if (condition2View != null) {
                                int conditionStep = flowCounter + 45;
                                flowState = conditionStep % 128;
                                ComponentIconWithTextBinding condition2 = ComponentIconWithTextBinding.bind(condition2View);
                                missingId = R.id.condition3;
                                View condition3View = ViewBindings.findChildViewById(rootView, R.id.condition3);
                                if (condition3View != null) {
                                    ComponentIconWithTextBinding condition3 = ComponentIconWithTextBinding.bind(condition3View);
                                    missingId = R.id.condition4;
                                    View condition4View = ViewBindings.findChildViewById(rootView, R.id.condition4);
                                    if (condition4View != null) {
                                        ComponentIconWithTextBinding condition4 = ComponentIconWithTextBinding.bind(condition4View);
                                        missingId = R.id.flowMakeSure;
                                        // Each lookup is cast to the widget type the fields
                                        // declare; a view of another type raises
                                        // ClassCastException here instead of the
                                        // NullPointerException built below.
                                        ScrollView flowMakeSure = (ScrollView) ViewBindings.findChildViewById(rootView,
                                                R.id.flowMakeSure);
                                        if (flowMakeSure != null) {
                                            int scrollStep = flowCounter + 31;
                                            flowState = scrollStep % 128;
                                            missingId = R.id.glEnd;
                                            Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView,
                                                    R.id.glEnd);
                                            if (glEnd != null) {
                                                int guideStep = flowState + 31;
                                                flowCounter = guideStep % 128;
                                                int guideParity = guideStep % 2;
                                                missingId = R.id.glStart;
                                                if (guideParity == 0) {
                                                    Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView,
                                                            R.id.glStart);
                                                    ((Object) null).hashCode();
                                                    throw null;
                                                }
                                                Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView,
                                                        R.id.glStart);
                                                if (glStart != null) {
                                                    missingId = R.id.layoutOptions;
                                                    LinearLayoutCompat layoutOptions = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView,
                                                            R.id.layoutOptions);
                                                    if (layoutOptions != null) {
                                                        missingId = R.id.sureCondition1;
                                                        View sureCondition1View = ViewBindings.findChildViewById(rootView,
                                                                R.id.sureCondition1);
                                                        if (sureCondition1View != null) {
                                                            int sureStep = flowCounter + 33;
                                                            flowState = sureStep % 128;
                                                            int sureParity = sureStep % 2;
                                                            missingId = R.id.sureCondition2;
                                                            // A break out of this label leaves missingId set to
                                                            // sureCondition2 and falls through to the error
                                                            // path.
                                                            bindTexts: {
                                                                ComponentIconWithTextBinding sureCondition1;
                                                                View sureCondition2View;
                                                                if (sureParity != 0) {
                                                                    sureCondition1 = ComponentIconWithTextBinding.bind(sureCondition1View);
                                                                    sureCondition2View = ViewBindings.findChildViewById(rootView,
                                                                            R.id.sureCondition2);
                                                                    int crash = 23 / 0;
                                                                    if (sureCondition2View == null) {
                                                                        break bindTexts;
                                                                    }
                                                                } else {
                                                                    sureCondition1 = ComponentIconWithTextBinding.bind(sureCondition1View);
                                                                    sureCondition2View = ViewBindings.findChildViewById(rootView,
                                                                            R.id.sureCondition2);
                                                                    if (sureCondition2View == null) {
                                                                        break bindTexts;
                                                                    }
                                                                }
                                                                ComponentIconWithTextBinding sureCondition2 = ComponentIconWithTextBinding.bind(sureCondition2View);
                                                                missingId = R.id.tvConditionsInfo;
                                                                AppCompatTextView tvConditionsInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                                        R.id.tvConditionsInfo);
                                                                if (tvConditionsInfo != null) {
                                                                    // tvHeading, tvMakeSure and tvTerms are looked up
                                                                    // without updating missingId first, so their IDs are
                                                                    // assigned in the matching else branches after a
                                                                    // failed lookup.
                                                                    AppCompatTextView tvHeading = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                                            R.id.tvHeading);
                                                                    if (tvHeading != null) {
                                                                        int textStep = flowCounter + 25;
                                                                        flowState = textStep % 128;
                                                                        if (textStep % 2 != 0) {
                                                                            AppCompatTextView tvMakeSure = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                                                    R.id.tvMakeSure);
                                                                            throw null;
                                                                        }
                                                                        AppCompatTextView tvMakeSure = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                                                R.id.tvMakeSure);
                                                                        if (tvMakeSure != null) {
                                                                            AppCompatTextView tvTerms = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                                                    R.id.tvTerms);
                                                                            if (tvTerms != null) {
                                                                                // The root is cast to ConstraintLayout, so bind
                                                                                // expects the inflated layout's top-level view to be
                                                                                // of that type.
                                                                                ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                return new FragmentMAGuidelinesBinding(root,
                                                                                        cardView30r, compSignupHeader, componentContinue, componentTopHeader,
                                                                                        condition1, condition2, condition3, condition4,
                                                                                        flowMakeSure, glEnd, glStart, layoutOptions,
                                                                                        sureCondition1, sureCondition2, tvConditionsInfo, tvHeading,
                                                                                        tvMakeSure, tvTerms);
                                                                            }
                                                                            // The correct ID is set after the failed lookup;
                                                                            // control then leaves the nested blocks and reaches
                                                                            // the throw.
                                                                            missingId = R.id.tvTerms;
                                                                        } else {
                                                                            missingId = R.id.tvMakeSure;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.tvHeading;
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
                    }
                }
            }
        }
        // Builds the "missing view" message prefix from the encoded tables
        String resourceName = rootView.getResources().getResourceName(missingId);
        // The decoder arguments are derived from platform values; each ternary reduces a long to
        // its sign, -1, 0 or 1, before it is combined with the literal.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int lengthArg = -57 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int startIndex = (android.os.Process.myTid() >> 22) - 173370271;
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        short shift = (short) ((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) - 1);
        byte mask = (byte) (-61 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        // Color.argb(0, 0, 0, 0) packs four zero channels into 0, so seed equals the literal.
        int seed = Color.argb(0, 0, 0, 0) + 1686099343;
        Object[] result;
        // A one-element array lets decodeString hand back its string through out[0].
        Object[] resultRef = result = new Object[1];
        decodeString(lengthArg, startIndex, shift, mask, seed, result);
        // The decoded prefix is interned and joined with the full name that
        // getResources().getResourceName returns for the missing ID.
        String message = ((String) resultRef[0]).intern().concat(resourceName);
        // This throws for every missing view; the message ends with the resource name of the ID
        // that failed.
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decodeString(int lengthArg, int index, short shift, byte mask, int seed, Object[] out) {
        // The failed label collects the Throwable from any reflective call and jumps to the
        // unwrapping code below; the outer catch passes anything left on through rethrow.
        try {
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable error;
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthArg;
                    // Each helper is first fetched from MethodLookup's cache by an integer ID;
                    // only on a miss is it resolved with a name from buildName and the listed
                    // parameter types, and then invoked as a static method with a null receiver.
                    Object target = MethodLookup.cached(-1536757839);
                    if (target == null) {
                        int resolveFirst = Drawable.resolveOpacity(0, 0) + 184;
                        int resolveSecond = 6 - ExpandableListView.getPackedPositionType(0L);
                        char resolveChar = (char) TextUtils.getTrimmedLength("");
                        byte nameBase = (byte) 0;
                        byte nameOffset = (byte) nameBase;
                        target = MethodLookup.resolve(resolveFirst, resolveSecond, resolveChar, 436898351, false,
                                buildName(nameBase, nameOffset, (byte) nameOffset),
                                new Class[]{int.class, int.class});
                    }
                    // The reflected helper combines lengthArg with lengthKey; a result of -1 means
                    // the length must be read from the tables instead.
                    length = (Integer) ((Method) target).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int flow = decodeFlowBase;
                    int flowStep = flow + 41;
                    decodeFlow = flowStep % 128;
                    // In this pass each entry of encodedBytes goes through a reflected single-int
                    // helper, and the results go into a fresh array, so the static array is left
                    // unchanged.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        flow += 25;
                        decodeFlow = flow % 128;
                        for (int pos = 0; pos < count; pos++) {
                            byte value = bytes[pos];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object target = MethodLookup.cached(1027704143);
                                if (target == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    target = MethodLookup.resolve(345
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 6,
                                            (char) (TextUtils.indexOf("", '0', 0) + 1), -2094145327, false, "",
                                            new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) target).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            decoded[pos] = decodedValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        // The length byte is read from encodedBytes at a position computed by a
                        // reflected helper from index and offsetKey.
                        byte[] table = encodedBytes;
                        int offset = offsetKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = index;
                            Object target = MethodLookup.cached(-1536757839);
                            if (target == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int resolveFirst = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 183;
                                int resolveSecond = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                                char resolveChar = (char) ExpandableListView.getPackedPositionType(0L);
                                byte nameBase = (byte) 0;
                                byte nameOffset = (byte) nameBase;
                                target = MethodLookup.resolve(resolveFirst, resolveSecond, resolveChar, 436898351, false,
                                        buildName(nameBase, nameOffset, (byte) nameOffset),
                                        new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) target).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // The table byte and lengthKey are each XORed with the long constant, cut
                        // to their low bits and added; the final byte cast keeps the length in the
                        // range -128 to 127.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
                        int tableStep = decodeFlowBase + 79;
                        decodeFlow = tableStep % 128;
                    } else {
                        // Without a byte table, the length comes from encodedChars at index plus
                        // the decoded offsetKey, handled the same way as the byte case but in 16
                        // bits.
                        length = (short) ((short) (int) (encodedChars[index
                                + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L) + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // When length is zero or negative, no characters are appended before out[0] is
                // set.
                if (length > 0) {
                    // The expression adds 1 when fromTable is 1, so the cursor starts at index +
                    // length - 1 (table case) or index + length - 2 (other case), plus the decoded
                    // offset; the loop then walks backward from there.
                    holder.cursor = index + length - 2
                            + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L)
                            + ((fromTable ^ 1) != 1 ? 1 : 0);
                    int key = decodeKey;
                    Object appended;
                    try {
                        // Arguments go to the reflected helper in this order: holder, seed, key
                        // and builder. The helper returns the builder, and holder.current, as that
                        // call leaves it, is appended as the first character.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = key;
                        args[1] = seed;
                        args[0] = holder;
                        Object target = MethodLookup.cached(1851659315);
                        if (target == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int resolveFirst = 142 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int resolveSecond = 6 - Color.alpha(0);
                            char resolveChar = (char) (28755 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte nameBase = (byte) 1;
                            byte nameOffset = (byte) (nameBase - 1);
                            target = MethodLookup.resolve(resolveFirst, resolveSecond, resolveChar, -802000467, false,
                                    buildName(nameBase, nameOffset, (byte) nameOffset),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) target).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    ((StringBuilder) appended).append(holder.current);
                    holder.previous = holder.current;
                    // Whether encodedBytes is non-null is all that this pass feeds into useBytes;
                    // the loop below reads encodedBytes itself and applies the XOR to each entry.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int pos = 0; pos < count; pos++) {
                            decoded[pos] = (byte) (int) (bytes[pos] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bytes = decoded;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    // count starts at 1 because the first character was appended above, so the
                    // loop adds length - 1 more; with length 3 it reads from cursor and cursor -
                    // 1.
                    holder.count = 1;
                    int loopStep = decodeFlowBase + 5;
                    decodeFlow = loopStep % 128;
                    while (holder.count < length) {
                        int charStep = decodeFlowBase + 83;
                        decodeFlow = charStep % 128;
                        if (useBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[holder.cursor--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            // Each character is the previous one plus ((value + shift) ^ mask), so
                            // every output depends on all the characters before it.
                            holder.current = (char) (holder.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (encodedChars[holder.cursor--] ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(holder.current);
                        holder.previous = holder.current;
                        holder.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps an exception from the invoked helper in
            // InvocationTargetException, so the cause is rethrown when one exists, and the caller
            // sees the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the name table
    private static String buildName(short base, byte lengthArg, byte offset) {
        // The name has 1 - 2 * lengthArg bytes, so lengthArg must be zero or negative: 0 gives one
        // byte and -1 gives three.
        int pos = offset * 2 + 4;
        byte[] table = nameTable;
        int doubledLength = lengthArg * 2;
        int value = base * 2 + 108;
        byte[] chars = new byte[1 - doubledLength];
        int last = 0 - doubledLength;
        int index;
        // With no table, the first value is derived from last and pos rather than from base.
        if (table == null) {
            value = last + -pos;
            pos++;
            index = 0;
        } else {
            index = 0;
        }
        // Each pass writes the current value, and the loop stops once the last slot is filled;
        // with lengthArg 0 the loop returns after the first write and never reads the table.
        while (true) {
            chars[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int hibyte) constructor uses hibyte 0, so each char equals
                // its byte's unsigned value.
                return new String(chars, 0);
            }
            index++;
            value += -table[pos];
            pos++;
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked ones included, is thrown
        // unchanged; the RuntimeException return type lets callers write throw rethrow(...) as a
        // terminating statement.
        throw (T) thrown;
    }
}
