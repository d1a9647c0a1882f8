/*
 * Binds the views of the fragment_impact_display layout to typed final fields. The inflate methods
 * build the view tree, add it to a parent when asked, and pass its root to bind. bind looks up
 * each required child by id and builds the binding through the private constructor. If any child
 * is missing, bind gets that id's resource name and throws a NullPointerException whose message
 * begins with text that decodeString rebuilds from inappKey, using helper methods fetched through
 * MethodLookup whose name arguments come from decodeAsciiString. Two pairs of static counters are
 * advanced in many methods by adding a constant and taking the remainder by 128, and their parity
 * chooses between branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import app.com.brd.customviews.WaterWaveView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

/**
 * Holds one final reference per required view plus the root; instances come only from bind, which
 * checks every lookup for null first, so each field is non-null once the object exists.
 */
public final class FragmentImpactDisplayBinding implements ViewBinding {
    @NonNull
    private static final byte[] inappCode = {};
    private static final int seed;
    /**
     * decodeCounter and decodeParity are advanced only inside decodeString; each update stores a
     * sum modulo 128, so both stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeParity;
    /**
     * stateCounter and stateParity are advanced by getRoot, getRootScrollView, inflate and bind;
     * every update stores a sum modulo 128, so their values stay in 0..127.
     */
    private static int stateCounter;
    private static int stateParity;
    /**
     * Source characters for decodeString, which maps each one through a helper into a new array
     * and then slices it, so this array itself is never written.
     */
    private static char[] inappKey;

    static {
        seed = 155;
        // The counters start at 0 and 1, which fixes the parity of the first steps; for example
        // the first getRoot call computes 1 + 73 = 74.
        decodeCounter = 0;
        decodeParity = 1;
        stateCounter = 0;
        stateParity = 1;
        inappKey = new char[]{};
    }

    // Builds the name of a reflectively loaded decoder method from inappCode.
    @NonNull
    private static String decodeAsciiString(short s2, int length, int iCase) {
        // With s2 = 0 the read position starts at 3, and because it is incremented before each
        // read, the first byte read is code[4]. The output holds length * 3 + 1 bytes, and the
        // starting value is iCase * 2 + 102, so iCase 0, 1 and 2 give 102, 104 and 106.
        int startPos = 3 - s2 * 3;
        byte[] code = inappCode;
        int lastIndex = length * 3;
        int current = iCase * 2 + 102;
        byte[] buffCompilator = new byte[lastIndex + 1];
        int index = -1;
        // When there is no code array, the start value is lowered by startPos; the loop then reads
        // code only if lastIndex is above 0.
        if (code == null) {
            index = -1;
            current = -startPos + current;
        }
        // Each pass writes the current value and stops once index reaches lastIndex. Every caller
        // here passes length 0, so lastIndex is 0 and a single-byte string is returned without
        // reading code.
        while (true) {
            index++;
            startPos++;
            buffCompilator[index] = (byte) current;
            if (index == lastIndex) {
                // This String constructor takes a high byte, so each char is (0 << 8) | (b &
                // 0xff), a value from 0 to 255.
                return new String(buffCompilator, 0);
            }
            current = -code[startPos] + current;
        }
    }


    /**
     * The object returned by getRoot; bind passes the same cast root for this field and for
     * clRoot, so both name one view.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final LottieAnimationView bubbleAnim;
    @NonNull
    public final NestedScrollView clRoot;
    @NonNull
    public final ConstraintLayout containerWave;
    @NonNull
    public final CardView20r goGreenCard;
    @NonNull
    public final MaterialButton goGreenCardBtn;
    @NonNull
    public final TextView goGreenCardDescriptionTextView;
    @NonNull
    public final ConstraintLayout goGreenCardDisplayImgView;
    @NonNull
    public final TextView goGreenCardTitleTextView;
    @NonNull
    public final ImageView ivBottomLayer;
    @NonNull
    public final ImageView ivTopLayer;
    @NonNull
    public final CardView20r myImpactCard;
    @NonNull
    public final MaterialButton myImpactCardBtn;
    @NonNull
    public final TextView myImpactCardDescriptionTextView;
    @NonNull
    public final ImageView myImpactCardImgView;
    @NonNull
    public final TextView myImpactCardTitleTextView;
    @NonNull
    public final WaterWaveView waveView;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is a found view.
     */
    private FragmentImpactDisplayBinding(
            @NonNull NestedScrollView rootView,
            @NonNull LottieAnimationView bubbleAnim,
            @NonNull NestedScrollView clRoot,
            @NonNull ConstraintLayout containerWave,
            @NonNull CardView20r goGreenCard,
            @NonNull MaterialButton goGreenCardBtn,
            @NonNull TextView goGreenCardDescriptionTextView,
            @NonNull ConstraintLayout goGreenCardDisplayImgView,
            @NonNull TextView goGreenCardTitleTextView,
            @NonNull ImageView ivBottomLayer,
            @NonNull ImageView ivTopLayer,
            @NonNull CardView20r myImpactCard,
            @NonNull MaterialButton myImpactCardBtn,
            @NonNull TextView myImpactCardDescriptionTextView,
            @NonNull ImageView myImpactCardImgView,
            @NonNull TextView myImpactCardTitleTextView,
            @NonNull WaterWaveView waveView) {
        this.rootView = rootView;
        this.bubbleAnim = bubbleAnim;
        this.clRoot = clRoot;
        this.containerWave = containerWave;
        this.goGreenCard = goGreenCard;
        this.goGreenCardBtn = goGreenCardBtn;
        this.goGreenCardDescriptionTextView = goGreenCardDescriptionTextView;
        this.goGreenCardDisplayImgView = goGreenCardDisplayImgView;
        this.goGreenCardTitleTextView = goGreenCardTitleTextView;
        this.ivBottomLayer = ivBottomLayer;
        this.ivTopLayer = ivTopLayer;
        this.myImpactCard = myImpactCard;
        this.myImpactCardBtn = myImpactCardBtn;
        this.myImpactCardDescriptionTextView = myImpactCardDescriptionTextView;
        this.myImpactCardImgView = myImpactCardImgView;
        this.myImpactCardTitleTextView = myImpactCardTitleTextView;
        this.waveView = waveView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Worked example from the start values: 1 + 73 = 74 becomes stateCounter, then
        // getRootScrollView runs and stateCounter is read again to set stateParity.
        int before = stateParity + 73;
        stateCounter = before % 128;
        NestedScrollView root = getRootScrollView();
        int after = stateCounter + 77;
        stateParity = after % 128;
        return root;
    }

    @NonNull
    public final NestedScrollView getRootScrollView() {
        // From stateCounter 74: 74 + 113 = 187, and 187 % 128 = 59 becomes stateParity. Then 59 +
        // 83 = 142, 142 % 128 = 14 becomes stateCounter, and because 142 is even the root is
        // returned.
        int before = stateCounter + 113;
        int counter = stateParity = before % 128;
        NestedScrollView rootView = this.rootView;
        int after = counter + 83;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    @NonNull
    public static FragmentImpactDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent, so no container layout params are
        // applied; the attach flag comes from the parity of stateCounter + 109.
        int step = stateCounter + 109;
        stateParity = step % 128;
        return inflate(inflater, null, step % 2 == 0);
    }

    @NonNull
    public static FragmentImpactDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Both branches do the same work: the layout is inflated with attachToRoot false, so the
        // inflater returns the layout's own root rather than the parent, and the root is then
        // added by hand. The parent must be non-null whenever attachToParent is true, since
        // addView is called on it.
        int step = stateParity + 13;
        stateCounter = step % 128;
        View root;
        if (step % 2 != 0) {
            root = inflater.inflate(R.layout.fragment_impact_display, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        } else {
            root = inflater.inflate(R.layout.fragment_impact_display, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        }
        // Binding happens after any addView, so the returned binding refers to views that may
        // already sit in the parent.
        FragmentImpactDisplayBinding binding = bind(root);
        int after = stateParity + 83;
        stateCounter = after % 128;
        return binding;
    }

    @NonNull
    public static FragmentImpactDisplayBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so code after the labelled block knows which
        // lookup failed; lookups run in a fixed order, and only the first missing view is
        // reported.
        int id;
        missingId: {
            id = R.id.bubble_anim;
            LottieAnimationView bubbleAnim = ViewBindings.findChildViewById(rootView, id);
            if (bubbleAnim == null) {
                break missingId;
            }

            // The layout root itself is the scroll view; a root of any other type makes this cast
            // throw ClassCastException before any further lookup.
            NestedScrollView clRoot = (NestedScrollView) rootView;

            id = R.id.container_wave;
            ConstraintLayout containerWave = ViewBindings.findChildViewById(rootView, id);
            if (containerWave == null) {
                break missingId;
            }

            id = R.id.goGreenCard;
            CardView20r goGreenCard = ViewBindings.findChildViewById(rootView, id);
            if (goGreenCard == null) {
                break missingId;
            }

            id = R.id.goGreenCardBtn;
            MaterialButton goGreenCardBtn = ViewBindings.findChildViewById(rootView, id);
            if (goGreenCardBtn == null) {
                break missingId;
            }

            id = R.id.goGreenCardDescriptionTextView;
            TextView goGreenCardDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (goGreenCardDescriptionTextView == null) {
                break missingId;
            }

            // Counter step placed between lookups; its parity selects which lookup path runs for
            // the next view.
            int displayStep = stateParity + 105;
            stateCounter = displayStep % 128;
            int displayParity = displayStep % 2;
            id = R.id.goGreenCardDisplayImgView;
            if (displayParity != 0) {
                ConstraintLayout goGreenCardDisplayImgView = ViewBindings.findChildViewById(rootView, id);
                ((Object) null).hashCode();
                throw null;
            }
            ConstraintLayout goGreenCardDisplayImgView = ViewBindings.findChildViewById(rootView, id);
            if (goGreenCardDisplayImgView == null) {
                break missingId;
            }

            id = R.id.goGreenCardTitleTextView;
            TextView goGreenCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (goGreenCardTitleTextView == null) {
                break missingId;
            }

            id = R.id.iv_bottom_layer;
            ImageView ivBottomLayer = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomLayer == null) {
                break missingId;
            }

            // Same counter pattern as the earlier step, here with an increment of 39, before the
            // top-layer image lookup.
            int topLayerStep = stateParity + 39;
            stateCounter = topLayerStep % 128;
            int topLayerParity = topLayerStep % 2;
            id = R.id.iv_top_layer;
            if (topLayerParity != 0) {
                ImageView ivTopLayer = ViewBindings.findChildViewById(rootView, id);
                throw null;
            }
            ImageView ivTopLayer = ViewBindings.findChildViewById(rootView, id);
            if (ivTopLayer == null) {
                break missingId;
            }

            id = R.id.myImpactCard;
            CardView20r myImpactCard = ViewBindings.findChildViewById(rootView, id);
            if (myImpactCard == null) {
                break missingId;
            }

            // Same counter pattern, with an increment of 13, before the impact-card button lookup.
            int impactBtnStep = stateParity + 13;
            stateCounter = impactBtnStep % 128;
            int impactBtnParity = impactBtnStep % 2;
            id = R.id.myImpactCardBtn;
            if (impactBtnParity != 0) {
                MaterialButton myImpactCardBtn = ViewBindings.findChildViewById(rootView, id);
                ((Object) null).hashCode();
                throw null;
            }
            MaterialButton myImpactCardBtn = ViewBindings.findChildViewById(rootView, id);
            if (myImpactCardBtn == null) {
                break missingId;
            }

            id = R.id.myImpactCardDescriptionTextView;
            TextView myImpactCardDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (myImpactCardDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.myImpactCardImgView;
            ImageView myImpactCardImgView = ViewBindings.findChildViewById(rootView, id);
            if (myImpactCardImgView == null) {
                break missingId;
            }

            // This step adds to stateCounter and stores the result in stateParity, the reverse of
            // the earlier steps in this method.
            int titleStep = stateCounter + 9;
            stateParity = titleStep % 128;
            id = R.id.myImpactCardTitleTextView;
            TextView myImpactCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (myImpactCardTitleTextView == null) {
                break missingId;
            }

            id = R.id.wave_view;
            WaterWaveView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            // clRoot is passed twice, for rootView and for the clRoot field, so getRoot and clRoot
            // return the same view.
            return new FragmentImpactDisplayBinding(clRoot, bubbleAnim,
                    clRoot, containerWave, goGreenCard, goGreenCardBtn, goGreenCardDescriptionTextView,
                    goGreenCardDisplayImgView, goGreenCardTitleTextView, ivBottomLayer, ivTopLayer,
                    myImpactCard, myImpactCardBtn, myImpactCardDescriptionTextView, myImpactCardImgView,
                    myImpactCardTitleTextView, waveView);
        }
        // getResourceName gives the full package:type/entry name of the missing id, and it throws
        // Resources.NotFoundException when the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);

        int[] params = {};
        byte[] flags = {};
        Object[] dest = new Object[1];
        // decodeString returns nothing; the rebuilt message prefix comes back in dest[0].
        decodeString(params, flags, false, dest);
        // The message is the decoded prefix followed by the resource name of the first view that
        // was not found.
        String message = ((String) dest[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes a slice of inappKey through reflectively loaded helpers; the result is stored in dest[0].
    private static void decodeString(@NonNull int[] params, @Nullable byte[] flags, boolean needReverse, @NonNull Object[] dest) {
        try {
            // A mutable holder instead of a local int, because the helper invoked at the end of
            // each replace pass receives this same object and moves position.value forward.
            IntHolder2 position = new IntHolder2();
            // The params layout is offset and length of the slice in the key buffer, a value
            // subtracted from each char, and a rotation amount.
            int offset = params[0];
            int length = params[1];
            int keyCompilator = params[2];
            int shiftLeftVal = params[3];
            char[] keyBuffer = FragmentImpactDisplayBinding.inappKey;
            Throwable failure;
            decode: {
                // Every key char is passed through a one-argument helper into a fresh array, so
                // the slice below is taken from transformed chars, not the raw key.
                if (keyBuffer != null) {
                    int keyBufferLen = keyBuffer.length;
                    char[] encodeBuffer = new char[keyBufferLen];
                    for (int i = 0; i < keyBufferLen; i++) {
                        char ch = keyBuffer[i];
                        char decoded;
                        try {
                            Object[] args = {(int) ch};
                            // The helper is fetched from a cache by a fixed key and loaded only on
                            // a miss. TextUtils.getOffsetBefore("", 0) and Color.green(0) are both
                            // 0, so start is 78 and size 6; the key char is 10757 minus the sign
                            // of the process CPU time, for example 10756 when that time is
                            // positive.
                            Object method = MethodLookup.getCachedMethod(848394456);
                            if (method == null) {
                                int start = TextUtils.getOffsetBefore("", 0) + 78;
                                int size = Color.green(0) + 6;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char key = (char) (10757 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte sameZero = (byte) zero;
                                method = MethodLookup.loadMethod(start, size, key, -1929568954, false,
                                        decodeAsciiString(zero, sameZero, (byte) (sameZero + 2)),
                                        new Class[]{int.class});
                            }
                            // The method is invoked with a null receiver, so it has to be static;
                            // its return value is unboxed from Character.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        encodeBuffer[i] = decoded;
                    }
                    keyBuffer = encodeBuffer;
                }
                // Copies chars offset through offset + length - 1; arraycopy throws
                // IndexOutOfBoundsException if the range passes the end of the buffer.
                char[] newArray = new char[length];
                System.arraycopy(keyBuffer, offset, newArray, 0, length);
                // When flags are given, each output char comes from a two-argument helper applied
                // to the current char and the previously produced char, which starts at '\0'. A
                // flag of 1 selects one helper and any other value selects another, so the flags
                // array must be at least as long as length.
                if (flags != null) { // replace
                    char[] bytes = new char[length];
                    position.value = 0;
                    char nextKey = '\0';
                    while (position.value < length) {
                        if (flags[position.value] == 1) {
                            int step = decodeCounter + 59;
                            decodeParity = step % 128;
                            if (step % 2 == 0) {
                                int index = position.value;
                                char current = newArray[position.value];
                                char decoded;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) nextKey;
                                    args[0] = (int) current;
                                    Object method = MethodLookup.getCachedMethod(-712647920);
                                    if (method == null) {
                                        // Shifting these platform values right by 16 and 8
                                        // normally yields 0, giving start 484 and size 6.
                                        int start = 484 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                        int size = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                                        char key = (char) (33512 - TextUtils.getOffsetBefore("", 0));
                                        byte zero = (byte) 0;
                                        byte sameZero = (byte) zero;
                                        method = MethodLookup.loadMethod(start, size, key, 1810480782, false,
                                                decodeAsciiString(zero, sameZero, (byte) sameZero),
                                                new Class[]{int.class, int.class});
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                bytes[index] = decoded;
                                throw null;
                            }
                            int index = position.value;
                            char current = newArray[position.value];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) nextKey;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCachedMethod(-712647920);
                                if (method == null) {
                                    // Thread CPU time is never below -1, so size is 7 - 1 = 6, and
                                    // AudioTrack.getMaxVolume returns 1.0, so the key is 33512;
                                    // these match the arguments built in the other branch for the
                                    // same cache key.
                                    int start = (ViewConfiguration.getScrollBarSize() >> 8) + 484;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int size = 7 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 33511);
                                    byte zero = (byte) 0;
                                    byte sameZero = (byte) zero;
                                    method = MethodLookup.loadMethod(start, size, key, 1810480782, false,
                                            decodeAsciiString(zero, sameZero, (byte) sameZero),
                                            new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            bytes[index] = decoded;
                        } else {
                            int index = position.value;
                            char current = newArray[position.value];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) nextKey;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCachedMethod(2099920266);
                                if (method == null) {
                                    // The arguments come from the signs and high bits of platform
                                    // constants, so they stay fixed across devices; this helper is
                                    // loaded with an empty name argument.
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = MethodLookup.loadMethod(71
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18001),
                                            -1018800108, false, "", new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            bytes[index] = decoded;
                            // Counter update after a non-flagged char; the parity branch only
                            // computes an integer division whose result is discarded.
                            int parityStep = decodeParity + 47;
                            decodeCounter = parityStep % 128;
                            if (parityStep % 2 != 0) {
                                int quotient = 4 / 5;
                            }
                        }
                        // The char just produced becomes the second argument for the next
                        // position, so every output char depends on the one before it.
                        nextKey = bytes[position.value];
                        // Advances position.value through a reflectively loaded helper.
                        try {
                            // The loop has no increment of its own: it ends only because this
                            // helper raises position.value past length.
                            Object[] args = {position, position};
                            Object method = MethodLookup.getCachedMethod(541561906);
                            if (method == null) {
                                int start = TextUtils.getOffsetBefore("", 0) + 460;
                                int size = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                                char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54379);
                                byte zero = (byte) 0;
                                byte sameZero = (byte) zero;
                                method = MethodLookup.loadMethod(start, size, key, -1641287252, false,
                                        decodeAsciiString(zero, sameZero, (byte) (sameZero + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    newArray = bytes;
                }
                // Rotates the chars left by shiftLeftVal. In the odd-parity branch, length 5 with
                // shift 2 turns a b c d e into c d e a b: the first two chars move to the tail at
                // index 3, and the other three move to the front.
                if (shiftLeftVal > 0) {
                    int step = decodeCounter + 27;
                    decodeParity = step % 128;
                    if (step % 2 == 0) {
                        char[] bytes = new char[length];
                        System.arraycopy(newArray, 1, bytes, 1, length);
                        System.arraycopy(bytes, 1, newArray, length >>> shiftLeftVal, shiftLeftVal);
                        System.arraycopy(bytes, shiftLeftVal, newArray, 0, length - shiftLeftVal);
                    } else {
                        char[] bytes = new char[length];
                        System.arraycopy(newArray, 0, bytes, 0, length);
                        int tail = length - shiftLeftVal;
                        System.arraycopy(bytes, 0, newArray, tail, shiftLeftVal);
                        System.arraycopy(bytes, shiftLeftVal, newArray, 0, tail);
                    }
                }
                // The even-parity branch fills each output slot i from newArray[length - i - 1],
                // so length 3 turns a b c into c b a.
                if (needReverse) {
                    char[] bytes = new char[length];
                    position.value = 0;
                    while (position.value < length) {
                        int step = decodeParity + 105;
                        decodeCounter = step % 128;
                        int next;
                        if (step % 2 != 0) {
                            bytes[position.value] = newArray[length >>> position.value];
                            next = position.value;
                        } else {
                            bytes[position.value] = newArray[length - position.value - 1];
                            next = position.value + 1;
                        }
                        position.value = next;
                    }
                    newArray = bytes;
                }
                // Subtracts params[2] from each char, for example 100 minus 3 gives 97. When the
                // counter sum is even, the loop starts at index 1, so the first char is left
                // unchanged.
                if (keyCompilator > 0) {
                    int step = decodeCounter + 125;
                    decodeParity = step % 128;
                    if (step % 2 == 0) {
                        position.value = 1;
                    } else {
                        position.value = 0;
                    }
                    while (position.value < length) {
                        newArray[position.value] = (char) (newArray[position.value] - params[2]);
                        position.value++;
                    }
                }
                // Success path: the finished chars are wrapped in a new String for the caller, and
                // the method returns before reaching the failure handling.
                dest[0] = new String(newArray);
                return;
            }
            // Method.invoke wraps an exception thrown by the helper in InvocationTargetException;
            // the cause is rethrown when present, so callers see the helper's own exception.
            Throwable returnCauseThr = failure.getCause();
            if (returnCauseThr != null) {
                throw returnCauseThr;
            }
            throw failure;
        } catch (Throwable th) {
            // Written as throw so the compiler sees the block end; sneakyThrow never returns, so
            // the RuntimeException it is declared to return is never built.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no type check happens and the original throwable,
        // checked or not, leaves the method unchanged.
        throw (T) thrown;
    }
}
