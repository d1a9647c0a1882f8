/*
 * Binds the sign-up congratulations layout to typed view fields. inflate builds the view tree,
 * adds it to a parent if asked, and passes it to bind. bind finds the continue component, the tick
 * image and two text views by id, then builds an instance. If a required child is missing, bind
 * throws a NullPointerException whose message is a prefix from decodeString plus the resource
 * name. decodeString gets its helper methods at runtime through MethodLookup, with decodeBytes
 * building one argument for each lookup, and static counters stepped modulo 128 choose branches by
 * their parity.
 */
package com.veldarex.signup.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.signup.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Instances hold only views found under one inflated root. The view fields are final and public,
 * so callers read them directly after bind succeeds.
 */
public final class FragmentSignUpEcCongratulationsBinding implements ViewBinding {
    private static final byte[] encodedBytes = {};
    private static final int keyLength;
    /**
     * stateIndexA is only read in this class, so the sums built from it in decodeString are the
     * same on every call.
     */
    private static int stateIndexA;
    private static int stateIndexB;
    /**
     * nextIndex and recentIndex are shared by every static and instance method here. Each call
     * adds a constant, keeps the sum modulo 128 and tests its parity, so the order of earlier
     * calls decides which branch the next one takes.
     */
    private static int nextIndex;
    private static int recentIndex;
    private static char[] charTable;
    private static long keyValue;
    /**
     * The root of the inflated layout, as returned by getRoot and getRootLayout; bind casts the
     * root view to ConstraintLayout before storing it.
     */
    private final ConstraintLayout rootView;
    /**
     * This is a nested binding for the included continue-button layout, built by
     * ComponentContinueButtonBinding.bind rather than by a plain lookup.
     */
    public final ComponentContinueButtonBinding componentContinue;
    public final AppCompatImageView ivTick;
    public final AppCompatTextView tvCongratulations;
    public final AppCompatTextView tvLearnMore;

    static {
        keyLength = 30;
        stateIndexA = 0;
        stateIndexB = 1;
        nextIndex = 0;
        recentIndex = 1;
        charTable = new char[]{};
        keyValue = -311632288359181951L;
    }

    /**
     * Implements ViewBinding by handing back the same root that getRootLayout returns.
     */
    @Override
    public final View getRoot() {
        // From the starting state, recentIndex is 1, so i1 is 6 and even, and control goes to the
        // returning path below.
        int i1 = recentIndex + 5;
        nextIndex = i1 % 128;
        if (i1 % 2 != 0) {
            getRootLayout();
            throw null;
        }
        // getRootLayout also updates recentIndex, which changes the parity seen by later calls.
        ConstraintLayout constraintLayout = getRootLayout();
        int i2 = recentIndex + 33;
        nextIndex = i2 % 128;
        return constraintLayout;
    }

    /**
     * The constructor is private, so bind, once all four children are found, is the only place
     * that creates instances.
     */
    private FragmentSignUpEcCongratulationsBinding(ConstraintLayout rootView,
            ComponentContinueButtonBinding componentContinue, AppCompatImageView ivTick,
            AppCompatTextView tvCongratulations, AppCompatTextView tvLearnMore) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.ivTick = ivTick;
        this.tvCongratulations = tvCongratulations;
        this.tvLearnMore = tvLearnMore;
    }

    /**
     * Returns the stored root and advances the shared counters.
     */
    public final ConstraintLayout getRootLayout() {
        // With the starting recentIndex of 1, i1 is 104, which is even, so the stored root is
        // returned.
        int i1 = recentIndex + 103;
        int i2 = i1 % 128;
        nextIndex = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        // i2 still holds i1 modulo 128 here, so recentIndex becomes (i1 % 128 + 69) % 128.
        // Starting from 104, that gives 173 % 128 = 45.
        i2 += 69;
        recentIndex = i2 % 128;
        return rootView;
    }

    /**
     * This overload never passes a parent, so the caller owns attaching the returned root.
     */
    public static FragmentSignUpEcCongratulationsBinding inflate(LayoutInflater inflater) {
        int i1 = nextIndex + 65;
        recentIndex = i1 % 128;
        // Both choices pass a null parent and differ only in the attach flag. From the starting
        // nextIndex of 0, i1 is 65, which is odd, so attachToParent is false and the root is bound
        // without being added anywhere.
        FragmentSignUpEcCongratulationsBinding binding = i1 % 2 == 0 ? inflate(inflater, null, true)
                : inflate(inflater, null, false);
        int i2 = recentIndex + 69;
        nextIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 58 / 0;
        }
        return binding;
    }

    /**
     * Whichever parity is chosen, the layout is inflated with attachToRoot false, so the parent
     * only supplies layout parameters at this point. Attaching is done by hand below, only when
     * attachToParent is true.
     */
    public static FragmentSignUpEcCongratulationsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int i1 = nextIndex + 43;
        recentIndex = i1 % 128;
        View view;
        if (i1 % 2 == 0) {
            // Passing parent here lets the root get layout params suited to that parent, while
            // leaving its attachment to the next steps.
            view = inflater.inflate(R.layout.fragment_sign_up_ec_congratulations, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_sign_up_ec_congratulations, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        int i2 = nextIndex + 105;
        recentIndex = i2 % 128;
        if (i2 % 2 == 0) {
            parent.addView(view);
            ((Object) null).hashCode();
            throw null;
        }
        // The view is added before bind runs, so bind sees the same root the caller's parent now
        // holds.
        parent.addView(view);
        return bind(view);
    }

    /**
     * Looks up the children in a fixed order: component_continue, ivTick, tvCongratulations, then
     * tvLearnMore. id always holds the most recent id tried, so on failure the message names the
     * first child that was missing.
     */
    public static FragmentSignUpEcCongratulationsBinding bind(View rootView) {
        int i1 = recentIndex + 111;
        nextIndex = i1 % 128;
        int id;
        // Any null lookup leaves this labelled block with id still set to the missing child's id,
        // skipping construction and reaching the error path below.
        missingId: {
            View view;
            if (i1 % 2 != 0) {
                id = R.id.component_continue;
                view = ViewBindings.findChildViewById(rootView, id);
                int i2 = 78 / 0;
                if (view == null) {
                    break missingId;
                }
            } else {
                id = R.id.component_continue;
                view = ViewBindings.findChildViewById(rootView, id);
                if (view == null) {
                    break missingId;
                }
            }
            // The included layout's root is passed on so the nested binding can find its own
            // children.
            ComponentContinueButtonBinding componentContinue = ComponentContinueButtonBinding.bind(view);
            id = R.id.ivTick;
            AppCompatImageView ivTick = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTick != null) {
                id = R.id.tvCongratulations;
                AppCompatTextView tvCongratulation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvCongratulation != null) {
                    int i2 = recentIndex + 3;
                    nextIndex = i2 % 128;
                    if (i2 % 2 != 0) {
                        AppCompatTextView tvLearnMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                R.id.tvLearnMore);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    id = R.id.tvLearnMore;
                    AppCompatTextView tvLearnMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvLearnMore != null) {
                        // The cast assumes the layout's top-level element is a ConstraintLayout;
                        // any other root type would raise ClassCastException here.
                        ConstraintLayout layout = (ConstraintLayout) rootView;
                        return new FragmentSignUpEcCongratulationsBinding(layout, componentContinue, ivTick,
                                tvCongratulation, tvLearnMore);
                    }
                }
            }
        }
        // A required child view was not found: report its resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        // The offset, key and length for decodeString come from framework calls rather than
        // constants.
        int offset = -1 - ImageFormat.getBitsPerPixel(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31;
        Object[] result = new Object[1];
        decodeString(offset, key, length, result);
        // The decoded prefix is interned, then joined with the full resource name of the missing
        // id.
        String s = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(s);
    }

    // Decodes `length` characters of charTable starting at `offset` into out[0], using methods resolved at runtime.
    private static void decodeString(int offset, char key, int length, Object[] out) {
        try {
            IntHolder ref = new IntHolder();
            long[] values = new long[length];
            ref.value = 0;
            Throwable error;
            while (true) {
                if (ref.value >= length) {
                    // Pass two starts only after pass one has reached length, and ref.value is
                    // reset so the same counter drives both passes.
                    char[] chars = new char[length];
                    ref.value = 0;
                    while (true) {
                        if (ref.value >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int i3 = stateIndexA + 103;
                        stateIndexB = i3 % 128;
                        // The cast to char keeps only the low 16 bits of each computed long.
                        chars[ref.value] = (char) (int) values[ref.value];
                        try {
                            Object[] args = {ref, ref};
                            // The id passed to getCached here matches the one the first pass uses
                            // for its counter step, and every resolve fallback for it uses the
                            // same constant and Object, Object signature, so all paths share one
                            // cached method.
                            Object method = MethodLookup.getCached(-1087935850);
                            if (method == null) {
                                int i5 = 413 - TextUtils.lastIndexOf("", '0', 0);
                                int i6 = ExpandableListView.getPackedPositionChild(0L) + 11;
                                char c1 = (char) TextUtils.getOffsetAfter("", 0);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodLookup.resolve(i5, i6, c1, 21696264, false,
                                        decodeBytes(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure from lookup or invoke ends both loops and is handled
                            // after the outer loop.
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                // With stateIndexA fixed at 0, i3 is always 59, which is odd, so the else branch
                // below is the one that runs.
                int i3 = stateIndexA + 59;
                stateIndexB = i3 % 128;
                if (i3 % 2 == 0) {
                    int index = ref.value;
                    char c1 = charTable[offset >> index];
                    long longValue;
                    try {
                        Object[] args = {(int) c1};
                        Object method = MethodLookup.getCached(-723015336);
                        if (method == null) {
                            int i5 = android.os.Process.getGidForName("") + 113;
                            int i6 = (android.os.Process.myPid() >> 22) + 6;
                            float minVolume = AudioTrack.getMinVolume();
                            char c2 = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodLookup.resolve(i5, i6, c2, 1787546822, false,
                                    decodeBytes(b, b1, (byte) (b1 + 2)), new Class[]{int.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long l = index;
                    long keyValue = FragmentSignUpEcCongratulationsBinding.keyValue;
                    long longValue1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = l;
                        args[0] = longValue;
                        Object method = MethodLookup.getCached(-1106379734);
                        if (method == null) {
                            int i5 = 534 - TextUtils.lastIndexOf("", '0', 0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int i6 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3;
                            char c2 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodLookup.resolve(i5, i6, c2, 6396340, false,
                                    decodeBytes(b, b1, (byte) (b1 + 1)),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        longValue1 = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    values[index] = longValue1;
                    try {
                        Object[] args = {ref, ref};
                        Object method = MethodLookup.getCached(-1087935850);
                        if (method == null) {
                            int i5 = Color.alpha(0) + 414;
                            int i6 = KeyEvent.getDeadChar(0, 0) + 10;
                            char c2 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodLookup.resolve(i5, i6, c2, 21696264, false,
                                    decodeBytes(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                } else {
                    // The source character is charTable[offset + index], so offset + length must
                    // not pass the end of charTable, or indexing throws.
                    int index = ref.value;
                    char c1 = charTable[offset + index];
                    long longValue;
                    try {
                        Object[] args = {(int) c1};
                        Object method = MethodLookup.getCached(-723015336);
                        if (method == null) {
                            int i5 = 112 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            int i6 = 5 - TextUtils.indexOf("", '0', 0, 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char c2 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    - 1);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodLookup.resolve(i5, i6, c2, 1787546822, false,
                                    decodeBytes(b, b1, (byte) (b1 + 2)), new Class[]{int.class});
                        }
                        // The resolved method must return a boxed Long; any other result fails the
                        // cast and lands in the catch below.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long l = index;
                    long keyValue = FragmentSignUpEcCongratulationsBinding.keyValue;
                    long longValue1;
                    try {
                        // Arguments are filled to match the resolved signature: the transformed
                        // character, its index, the stored keyValue and the key widened to int.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = l;
                        args[0] = longValue;
                        Object method = MethodLookup.getCached(-1106379734);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int i5 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 534;
                            int i6 = 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            char c2 = (char) TextUtils.getCapsMode("", 0, 0);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodLookup.resolve(i5, i6, c2, 6396340, false,
                                    decodeBytes(b, b1, (byte) (b1 + 1)),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        longValue1 = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Each position is written once, at the index read before the counter step
                    // that follows.
                    values[index] = longValue1;
                    try {
                        Object[] args = {ref, ref};
                        Object method = MethodLookup.getCached(-1087935850);
                        if (method == null) {
                            int i5 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 414;
                            int i6 = 10 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            char c2 = (char) TextUtils.getTrimmedLength("");
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodLookup.resolve(i5, i6, c2, 21696264, false,
                                    decodeBytes(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                break;
            }
            // A failure from Method.invoke usually arrives wrapped with the real exception as its
            // cause, so that cause is rethrown when present; otherwise the error is thrown as it
            // is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Everything caught, checked exceptions included, leaves through sneakyThrow, so
            // decodeString needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from encodedBytes by running subtraction of the stored deltas.
    private static String decodeBytes(byte b, short s0, short s1) {
        int index = b * 3 + 4;
        int current = 109 - s1 * 2;
        int doubled = s0 * 2;
        byte[] source = encodedBytes;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        if (source == null) {
            int next = index;
            next++;
            pos = 0;
            current = -index + current;
            index = next;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) current;
            int next = pos + 1;
            // last is -2*s0, the final output position. The check comes after writing, so the byte
            // at last is stored before returning.
            if (pos == last) {
                // This String constructor puts 0 in each character's high byte, so every char is
                // its byte read as unsigned, 0 to 255.
                return new String(result, 0);
            }
            byte delta = source[index];
            index++;
            pos = next;
            current = -delta + current;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
