/*
 * Gives typed access to the views of the fragment_select_alias_copy layout. inflate inflates the
 * layout without attaching it, adds it to the parent only when asked, and passes the root to bind.
 * bind looks up every child id in a fixed order and either builds an instance or throws a
 * NullPointerException naming the first missing id, prefixed by a 31-character text that
 * decryptString builds with helpers resolved reflectively through MethodLookup, whose names come
 * from decodeText over encodedData. Most methods also step the static counters slotA/slotB or
 * altCounterA/altCounterB modulo 128, and in several places the parity of the new sum chooses the
 * branch taken.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Instances are created only by bind, so every public view field is non-null once construction
 * succeeds.
 */
public final class FragmentSelectAliasCopyBinding implements ViewBinding {
    /**
     * Byte table read by decodeText: each byte after the first subtracts the next entry, with
     * reading starting at index 5 + i.
     */
    private static final byte[] encodedData;

    /**
     * Masked to derive decodeText arguments: 0x47 & 0xa is 2, giving start 2 and size 0, while
     * 0x47 & 1 is 1, giving start 1 and size 0; the third argument is size - 1, here -1.
     */
    private static final int KEY_SEED = 0x47;

    /**
     * Both pairs of counters are static, so every instance and every static call updates the same
     * values; each update is (other counter + constant) % 128, keeping them in 0..127.
     */
    private static int altCounterA;
    private static int altCounterB;
    private static int slotA;
    private static int slotB;

    /**
     * Source characters for decryptString, read at keyChars[offset + index] or keyChars[offset %
     * index] depending on the branch, so the computed index must stay within the array.
     */
    private static char[] keyChars;
    /**
     * Passed unchanged as the third argument of the per-character mixing helper in decryptString.
     */
    private static long keyLong;

    static {
        // Counters start at 0 and 1; their later values depend on the order of calls across the
        // whole process.
        altCounterA = 0;
        altCounterB = 1;
        slotA = 0;
        slotB = 1;
        keyChars = new char[]{};
        keyLong = 5588969759627981134L;

        encodedData = new byte[]{};
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView aliasName;

    @NonNull
    public final ComponentContinueButtonNoMarginsBinding compContinue;

    @NonNull
    public final ImageView cvAmountCardShadow;

    @NonNull
    public final MaterialCardView cvMobileNumber;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final ImageView iconSelectionType;

    @NonNull
    public final TextView mobileTitle;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final LayoutAccountSelectionNewBinding selectAccountLayout;

    @NonNull
    public final View selectItem;

    /**
     * Satisfies ViewBinding by returning the same ConstraintLayout as getRootLayout, typed as
     * View.
     */
    @NonNull
    @Override
    public final View getRoot() {
        // The parity of slotA + 123 picks the path: an odd sum (slotA 0 gives 123) falls through
        // to the normal return, while an even sum leaves by throwing.
        int __prev = slotA + 123;
        slotB = __prev % 128;
        if (__prev % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int __next = slotA + 85;
        slotB = __next % 128;
        if (__next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }


    /**
     * Only bind calls this, after every lookup has returned a non-null view, so the fields are
     * assigned exactly as found.
     */
    private FragmentSelectAliasCopyBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView aliasName, @NonNull ComponentContinueButtonNoMarginsBinding compContinue,
        @NonNull ImageView cvAmountCardShadow, @NonNull MaterialCardView cvMobileNumber,
        @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
        @NonNull ImageView iconSelectionType, @NonNull TextView mobileTitle,
        @NonNull TextView phoneNumber, @NonNull LayoutAccountSelectionNewBinding selectAccountLayout,
        @NonNull View selectItem) {
        this.rootView = rootView;
        this.aliasName = aliasName;
        this.compContinue = compContinue;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.cvMobileNumber = cvMobileNumber;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.iconSelectionType = iconSelectionType;
        this.mobileTitle = mobileTitle;
        this.phoneNumber = phoneNumber;
        this.selectAccountLayout = selectAccountLayout;
        this.selectItem = selectItem;
    }

    // Builds a string from keyChars through reflectively resolved helpers and stores it in args[0].
    private static void decryptString(int offset, char key, int length, Object[] args) {
        try {
            // j is a mutable index shared with the reflective helper invoked with {j, j}; the
            // loops here never increment j.value themselves, so their progress depends on that
            // call.
            IntHolder j = new IntHolder();
            // One long per output character; the first phase fills it and the second narrows each
            // value to a char.
            long[] encryptedLong = new long[length];
            j.value = 0;

            // Each pass either handles one index of the first phase or, once j.value reaches
            // length, runs the whole second phase and returns; any failure leaves the labelled
            // block with failure set.
            while (true) {
                Throwable failure;
                decode: {
                    // Second phase: j is reset to 0 and each stored long is cast to char, keeping
                    // only its low 16 bits.
                    if (j.value >= length) {
                        char[] chars = new char[length];
                        j.value = 0;
                        while (j.value < length) {
                            int __prev = altCounterB + 123;
                            altCounterA = __prev % 128;
                            // The parity of altCounterB + 123 chooses between two copies of the
                            // same conversion step; the odd copy ends by throwing after its helper
                            // call.
                            if (__prev % 2 != 0) {
                                chars[j.value] = (char) (int) encryptedLong[j.value];
                                try {
                                    Object[] params = {j, j};
                                    // Helpers are cached under an integer key; on a miss the
                                    // method is resolved once from computed arguments and a name
                                    // built by decodeText.
                                    Object method = MethodLookup.cached(-1087935850);
                                    if (method == null) {
                                        // These platform calls have fixed results: the pid shifted
                                        // by 22 is 0 for pids below 2^22,
                                        // convertQuartSecToDecDegrees(0) is 0.0 and
                                        // AudioTrack.getMaxVolume() is 1.0f, so the arguments come
                                        // out as 414, 10 and 0.
                                        int first = (android.os.Process.myPid() >> 22) + 414;
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int second = 10 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        char third = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                                        byte start = (byte) (KEY_SEED & 0xa);
                                        byte size = (byte) (start - 2);
                                        method = MethodLookup.resolve(first, second, third, 21696264, false,
                                                decodeText(start, size, (byte) (size - 1)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, params);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decode;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            chars[j.value] = (char) (int) encryptedLong[j.value];
                            try {
                                Object[] params = {j, j};
                                Object method = MethodLookup.cached(-1087935850);
                                if (method == null) {
                                    // The same arguments by other routes: getScrollDefaultDelay()
                                    // >> 16 is 0 for any delay under 65536, a non-negative thread
                                    // time gives 11 - 1 = 10, and lastIndexOf on an empty string
                                    // is -1, so third is 0.
                                    int first = 414 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    int second = 11 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                                    char third = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                    byte start = (byte) (KEY_SEED & 0xa);
                                    byte size = (byte) (start - 2);
                                    method = MethodLookup.resolve(first, second, third, 21696264, false,
                                            decodeText(start, size, (byte) (size - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, params);
                            } catch (Throwable th2) {
                                // An InvocationTargetException wraps the helper's own exception,
                                // so its cause is rethrown when present.
                                Throwable cause2 = th2.getCause();
                                if (cause2 != null) {
                                    throw cause2;
                                }
                                throw th2;
                            }
                        }

                        // The result goes into args[0], the caller's one-element out array.
                        String str = new String(chars);
                        int __tail = altCounterB + 15;
                        altCounterA = __tail % 128;
                        args[0] = str;
                        return;
                    }
                    // First phase: the parity of altCounterA + 115 picks a branch; both compute a
                    // seed from one key character, mix it with the index, keyLong and key, store
                    // it at encryptedLong[index], then call the shared j helper and loop.
                    int __step = altCounterA + 115;
                    altCounterB = __step % 128;
                    if (__step % 2 == 0) {
                        int index = j.value;
                        // This branch reads keyChars[offset % index], while the other branch reads
                        // keyChars[offset + index].
                        char c = keyChars[offset % index];
                        long seed;
                        try {
                            Object[] params = {(int) c};
                            Object method = MethodLookup.cached(-723015336);
                            if (method == null) {
                                float complex = TypedValue.complexToFloat(0);
                                // complexToFloat(0) is 0.0f and the fling velocity and scroll
                                // delay shifted by 16 are 0, so the seed helper is resolved with
                                // 112, 6 and 0, taking one int.
                                int first = 112 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
                                int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
                                char third = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                byte start = (byte) 0;
                                byte size = (byte) start;
                                method = MethodLookup.resolve(first, second, third, 1787546822, false,
                                        decodeText(start, size, (byte) (size - 1)), new Class[]{int.class});
                            }
                            seed = (Long) ((Method) method).invoke(null, params);
                        } catch (Throwable th4) {
                            failure = th4;
                            break decode;
                        }
                        long eA = index;
                        long eB = keyLong;
                        long mixed;
                        try {
                            // Arguments are filled from last to first but end in the order seed,
                            // index, keyLong, key, matching the long, long, long, int signature
                            // passed to resolve.
                            Object[] params = new Object[4];
                            params[3] = (int) key;
                            params[2] = eB;
                            params[1] = eA;
                            params[0] = seed;
                            Object method = MethodLookup.cached(-1106379734);
                            if (method == null) {
                                // lastIndexOf on an empty string from index 0 is -1 and
                                // getAbsoluteGravity(0, 0) is 0, giving 535 and 3; the double-tap
                                // timeout shifted by 16 is 0.
                                int first = 534 - TextUtils.lastIndexOf("", '0', 0);
                                int second = 3 - Gravity.getAbsoluteGravity(0, 0);
                                char third = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                byte start = (byte) (KEY_SEED & 1);
                                byte size = (byte) (start - 1);
                                method = MethodLookup.resolve(first, second, third, 6396340, false,
                                        decodeText(start, size, (byte) (size - 1)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            mixed = (Long) ((Method) method).invoke(null, params);
                        } catch (Throwable th3) {
                            failure = th3;
                            break decode;
                        }
                        encryptedLong[index] = mixed;
                        try {
                            Object[] params = {j, j};
                            Object method = MethodLookup.cached(-1087935850);
                            if (method == null) {
                                // Same helper as in the second phase, resolved with 414, 10 and 0
                                // again, since the fading edge length shifted by 16 is 0.
                                int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 414;
                                int second = 10 - Gravity.getAbsoluteGravity(0, 0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char third = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                byte start = (byte) (KEY_SEED & 0xa);
                                byte size = (byte) (start - 2);
                                method = MethodLookup.resolve(first, second, third, 21696264, false,
                                        decodeText(start, size, (byte) (size - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, params);
                            // continue restarts the outer loop for the next index; only a caught
                            // failure falls out to the rethrow below.
                            continue;
                        } catch (Throwable th) {
                            failure = th;
                        }
                    } else {
                        int index = j.value;
                        char c2 = keyChars[offset + index];
                        long seed2;
                        try {
                            Object[] params = {(int) c2};
                            Object method = MethodLookup.cached(-723015336);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                // PointF.length(0, 0) is 0.0f and the key-repeat delay and tap
                                // timeout shifted by 16 are 0, so these arguments also come out as
                                // 112, 6 and 0.
                                int first = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 112;
                                int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
                                char third = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                byte start = (byte) 0;
                                byte size = (byte) start;
                                method = MethodLookup.resolve(first, second, third, 1787546822, false,
                                        decodeText(start, size, (byte) (size - 1)), new Class[]{int.class});
                            }
                            seed2 = (Long) ((Method) method).invoke(null, params);
                        } catch (Throwable th6) {
                            failure = th6;
                            break decode;
                        }
                        long eA2 = index;
                        long eB2 = keyLong;
                        long mixed2;
                        try {
                            Object[] params = new Object[4];
                            params[3] = (int) key;
                            params[2] = eB2;
                            params[1] = eA2;
                            params[0] = seed2;
                            Object method = MethodLookup.cached(-1106379734);
                            if (method == null) {
                                // getCapsMode on an empty string returns 0, giving 535, and both
                                // shifted values are 0, matching the other branch's 535, 3 and 0.
                                int first = TextUtils.getCapsMode("", 0, 0) + 535;
                                int second = 3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                char third = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                byte start = (byte) (KEY_SEED & 1);
                                byte size = (byte) (start - 1);
                                method = MethodLookup.resolve(first, second, third, 6396340, false,
                                        decodeText(start, size, (byte) (size - 1)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            mixed2 = (Long) ((Method) method).invoke(null, params);
                        } catch (Throwable th5) {
                            failure = th5;
                            break decode;
                        }
                        encryptedLong[index] = mixed2;
                        try {
                            Object[] params = {j, j};
                            Object method = MethodLookup.cached(-1087935850);
                            if (method == null) {
                                int first = (ViewConfiguration.getScrollBarSize() >> 8) + 414;
                                // For packed position 0, getPackedPositionChild returns -1 and
                                // getPackedPositionGroup returns 0, so the arguments are again
                                // 414, 10 and 0.
                                int second = ExpandableListView.getPackedPositionChild(0L) + 11;
                                char third = (char) ExpandableListView.getPackedPositionGroup(0L);
                                byte start = (byte) (KEY_SEED & 0xa);
                                byte size = (byte) (start - 2);
                                method = MethodLookup.resolve(first, second, third, 21696264, false,
                                        decodeText(start, size, (byte) (size - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, params);
                            continue;
                        } catch (Throwable th2) {
                            failure = th2;
                        }
                    }
                }
                // Every failure path ends here: the wrapped cause from a reflective call is thrown
                // in preference to the wrapper itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables escape a method that declares none, without wrapping
            // them.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads the stored root and updates slotA and slotB around that read.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int __prev = slotB + 123;
        slotA = __prev % 128;
        ConstraintLayout rootView = this.rootView;
        int __next = slotA + 111;
        slotB = __next % 128;
        if (__next % 2 == 0) {
            int __fail = 82 / 0;
        }
        return rootView;
    }


    /**
     * Delegates with a null parent; the attach flag is true only when slotB + 99 is odd, so with
     * slotB at 1 the sum is 100 and false is passed.
     */
    @NonNull
    public static FragmentSelectAliasCopyBinding inflate(@NonNull LayoutInflater inflater) {
        int __prev = slotB + 99;
        slotA = __prev % 128;
        return inflate(inflater, null, __prev % 2 != 0);
    }

    /**
     * Inflating with attachToRoot false makes inflate return the layout's own root rather than the
     * parent, which bind needs; the view is then added to parent only when attachToParent is true,
     * so parent must be non-null in that case.
     */
    @NonNull
    public static FragmentSelectAliasCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup parent, boolean attachToParent) {
        int __prev = slotB + 101;
        slotA = __prev % 128;
        View root = inflater.inflate(R.layout.fragment_select_alias_copy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FragmentSelectAliasCopyBinding bind = bind(root);
        slotA = (slotB + 63) % 128;
        return bind;
    }

    /**
     * Lookups run in a fixed order and id is set before each lookup, so when any lookup returns
     * null the code drops to the end with id naming that view.
     */
    @NonNull
    public static FragmentSelectAliasCopyBinding bind(@NonNull View rootView) {
        int id = R.id.alias_name;
        TextView aliasName = (TextView) ViewBindings.findChildViewById(rootView, R.id.alias_name);
        if (aliasName != null) {
            id = R.id.compContinue;
            View compContinue = ViewBindings.findChildViewById(rootView, R.id.compContinue);
            if (compContinue != null) {
                int __prev = slotA + 55;
                slotB = __prev % 128;
                // compContinue is an included layout, so it is wrapped by its own binding instead
                // of being kept as a raw view.
                ComponentContinueButtonNoMarginsBinding compContinueBinding = ComponentContinueButtonNoMarginsBinding.bind(compContinue);
                id = R.id.cvAmountCardShadow;
                ImageView cvAmountCardShadow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cvAmountCardShadow);
                if (cvAmountCardShadow != null) {
                    id = R.id.cvMobileNumber;
                    MaterialCardView cvMobileNumber = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cvMobileNumber);
                    if (cvMobileNumber != null) {
                        id = R.id.guideline_end;
                        Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_end);
                        if (guidelineEnd != null) {
                            id = R.id.guideline_start;
                            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_start);
                            if (guidelineStart != null) {
                                id = R.id.icon_selection_type;
                                ImageView iconSelectionType = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_selection_type);
                                if (iconSelectionType != null) {
                                    int __prev2 = slotA + 103;
                                    slotB = __prev2 % 128;
                                    id = R.id.mobile_title;
                                    TextView mobileTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.mobile_title);
                                    if (mobileTitle != null) {
                                        id = R.id.phone_number;
                                        TextView phoneNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.phone_number);
                                        if (phoneNumber != null) {
                                            // The parity of slotB + 77 decides the path; an odd
                                            // sum performs the lookup and then throws without
                                            // returning.
                                            int __prev3 = slotB + 77;
                                            slotA = __prev3 % 128;
                                            if (__prev3 % 2 != 0) {
                                                ViewBindings.findChildViewById(rootView, R.id.select_account_layout);
                                                throw null;
                                            }
                                            // Unlike the other lookups, id is not set to this view
                                            // before the call, so the else branch sets it to keep
                                            // the error message pointing at the right view.
                                            View selectAccountView = ViewBindings.findChildViewById(rootView, R.id.select_account_layout);
                                            if (selectAccountView != null) {
                                                LayoutAccountSelectionNewBinding selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountView);
                                                id = R.id.select_item;
                                                View selectItem = ViewBindings.findChildViewById(rootView, R.id.select_item);
                                                if (selectItem != null) {
                                                    // rootView is cast to ConstraintLayout, so binding a
                                                    // root of any other type fails with
                                                    // ClassCastException here.
                                                    return new FragmentSelectAliasCopyBinding((ConstraintLayout) rootView, aliasName, compContinueBinding, cvAmountCardShadow, cvMobileNumber, guidelineEnd, guidelineStart, iconSelectionType, mobileTitle, phoneNumber, selectAccountLayout, selectItem);
                                                }
                                            } else {
                                                id = R.id.select_account_layout;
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
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // These evaluate to 0, 29332 and 31: the fling velocity shifted by 16 is 0,
        // getPackedPositionGroup(0) is 0 and Color.argb(0, 0, 0, 0) is 0.
        int keyA = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        char keyB = (char) (29332 - ExpandableListView.getPackedPositionGroup(0L));
        int length = Color.argb(0, 0, 0, 0) + 31;
        Object[] result = new Object[1];
        decryptString(keyA, keyB, length, result);
        String str = (String) result[0];
        // The 31-character text is prefixed to the resource name, and the result becomes the
        // NullPointerException message.
        String concat
                = str.intern().concat(resourceName);
        throw new NullPointerException(concat);
    }

    /**
     * Builds a string of 2 * s + 1 characters: the first byte is 0x69 + 2 * b, lowered by limit
     * only when encodedData is null, and each later byte subtracts encodedData at the next index,
     * starting from 5 + i.
     */
    private static String decodeText(byte b, short s, int i) {
        int len = (s << 1) + 0x1;
        final byte[] b2 = new byte[len];
        int i2 = 0;
        int y =
                (s << 1);
        int limit =
                0x4 + i;

        int k =
                (b << 0x1);
        int l = (0x69 + k);
        if (encodedData == null) {
            l += -limit;
        } else {
            i2 = 0;
        }
        // Every call in this class passes s = 0, so y is 0, one byte is written and the loop
        // returns before reading encodedData.
        while (true) {
            b2[i2] = (byte) l;
            if (i2 == y) {
                // The String(byte[], int) constructor takes each char's high byte from the second
                // argument, so 0 yields chars equal to the unsigned byte values 0..255.
                return new String(b2, 0);
            }
            limit += 0x1;
            i2++;
            l += -encodedData[limit];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
