/*
 * Binds the views of one inflated dialog layout to typed fields so callers can reach them without
 * repeated id lookups. The one-argument inflate passes a null parent to the three-argument
 * inflate, which inflates the layout, optionally adds it to the parent, and hands the view to
 * bind. bind looks up six children by id in a fixed order and builds the binding only when every
 * lookup succeeds; otherwise it builds a message prefix through decodeInto and throws
 * NullPointerException ending with the missing resource's name. The static counters guardA and
 * guardB are shared by getRoot, getRootView, both inflate overloads and bind, and some branches
 * depend on their parity.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Instances come only from bind, so every public view field is non-null once an object exists.
 */
public final class FragmentIntroSDKDialogBinding implements ViewBinding {
    public final AppCompatImageView arrowBack;

    /**
     * Nested binding for the included component under R.id.compContinue, built from that child
     * view rather than looked up as a plain view.
     */
    public final ComponentContinueCatskillBinding compContinue;

    public final ImageView ivIcon;

    /**
     * The view that was passed to bind, cast to ConstraintLayout; rootLayout below is a separate
     * child found by id.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout rootLayout;

    public final TextView tvHeading;

    public final TextView tvMessage;

    @NonNull
    @Override
    public View getRoot() {
        int guard = guardB;
        // The counter write only feeds later parity checks and does not change what is returned.
        guardA = (guard + 89) % 128;
        if ((guard + 89) % 2 != 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the same object as getRootView, which is how the ViewBinding contract is met.
        ConstraintLayout root = getRootView();
        guardB = (guardA + 93) % 128;
        int check = (guardA + 93) % 2;
        return root;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        int guard = guardA;
        guardB = (guard + 49) % 128;
        int check = (guard + 49) % 2;
        // The counter updates around this read do not touch rootView, which is fixed at
        // construction.
        ConstraintLayout root = this.rootView;
        guardB = (guard + 49) % 128;
        int recheck = (guard + 49) % 2;
        return root;
    }

    @NonNull
    public static FragmentIntroSDKDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int guard = guardA;
        guardB = (guard + 91) % 128;
        // The attach flag comes from the parity of guard + 91 rather than a constant; with guardA
        // at its initial 0 the sum is 91, odd, so the flag is false and the null parent is never
        // used.
        FragmentIntroSDKDialogBinding binding = inflate(layoutInflater, null, (guard + 91) % 2 == 0);
        guardA = (guardB + 39) % 128;
        return binding;
    }

    @NonNull
    public static FragmentIntroSDKDialogBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int guard = guardB;
        guardA = (guard + 37) % 128;
        int check = (guard + 37) % 2;
        // attachToRoot is always false here, so the inflater uses viewGroup only for layout
        // parameters and the attach step below stays under this method's control.
        View root = layoutInflater.inflate(R.layout.fragment_intro_s_d_k_dialog, viewGroup, false);
        if (attachToParent) {
            guardB = (guardA + 61) % 128;
            int attachCheck = (guardA + 61) % 2;
            // The view is added before bind runs, so if a child id is missing, bind throws while
            // the view is already attached to the parent.
            viewGroup.addView(root);
            guardB = (guardA + 45) % 128;
            int attachRecheck = (guardA + 45) % 2;
        }
        // All id lookups and the failure path happen in bind; inflate adds no checks of its own.
        return bind(root);
    }

    /**
     * Private, so bind is the only place that pairs each argument with a looked-up child.
     */
    private FragmentIntroSDKDialogBinding(ConstraintLayout rootView, AppCompatImageView arrowBack, ComponentContinueCatskillBinding compContinue, ImageView ivIcon, ConstraintLayout rootLayout, TextView tvHeading, TextView tvMessage) {
        this.rootView = rootView;
        this.arrowBack = arrowBack;
        this.compContinue = compContinue;
        this.ivIcon = ivIcon;
        this.rootLayout = rootLayout;
        this.tvHeading = tvHeading;
        this.tvMessage = tvMessage;
    }

    /**
     * Read by decodeInto to choose its loop branch; nothing in this class assigns it, so it keeps
     * its initial 0.
     */
    private static int slotIndex = 0;

    /**
     * Written on each decodeInto loop pass as (slotIndex + 37) % 128 or (slotIndex + 99) % 128.
     */
    private static int nextSlotIndex = 1;

    private static int guardA = 0;

    private static int guardB = 1;

    // Rebuilds an obfuscated string from charData through reflectively resolved helpers and stores it in out[0].
    private static void decodeInto(int slotOffset, char charOffset, int length, Object[] out) {
        try {
            // A mutable holder is used because the reflective step helper receives it and is
            // expected to advance idx.value. Nothing else in the loop changes the index, so the
            // loop ends only if that call moves it forward.
            IntHolder idx = new IntHolder();

            // Holds one long per output character. The first loop fills it and the second narrows
            // each entry to a char.
            long[] stash = new long[length];
            idx.value = 0;

            while (idx.value < length) {
                int next = (slotIndex + 37) % 128;
                nextSlotIndex = next;
                // While slotIndex is 0, next is 37, which is odd, so this forward branch runs.
                if ((next % 2) != 0) {
                    int i = idx.value;
                    // Reads forward from slotOffset; the other branch reads backward with
                    // slotOffset - i.
                    char code = charData[slotOffset + i];
                    long layer1;
                    try {
                        // Checks a cache keyed by an int first and resolves the Method only when
                        // the cache returns null; the helper name comes from decodeName.
                        Method convert = (Method) MethodLookup.getCached(-723015336);
                        if (convert == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            convert = (Method) MethodLookup.resolve(Color.green(0) + 112, 7 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), (char) (ViewConfiguration.getPressedStateDuration() >> 16), 1787546822, false, decodeName((byte) 0, (byte) 0, (byte) 0), new Class[]{int.class});
                        }
                        layer1 = (Long) convert.invoke(null, new Object[]{(int) code});
                    } catch (Throwable thr) {
                        // Method.invoke wraps anything the target throws in an
                        // InvocationTargetException. Rethrowing getCause surfaces the helper's own
                        // exception, and a null cause means the reflective call itself failed, so
                        // that throwable is rethrown as is.
                        Throwable cause = thr.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thr;
                    }

                    long num = i;
                    // seedValue is the same static for every character; only the index i and the
                    // converted code change between passes.
                    long offset = seedValue;

                    long layer2;
                    try {
                        Method mix = (Method) MethodLookup.getCached(-1106379734);
                        if (mix == null) {
                            mix = (Method) MethodLookup.resolve(ImageFormat.getBitsPerPixel(0) + 536, View.resolveSizeAndState(0, 0, 0) + 3, (char) Drawable.resolveOpacity(0, 0), 6396340, false, decodeName((byte) 0, (byte) 1, (byte) 0), new Class[]{long.class, long.class, long.class, int.class});
                        }
                        // The mix helper gets the converted code, the position, the shared seed
                        // and charOffset, so equal codes at different positions can yield
                        // different values.
                        layer2 = (Long) mix.invoke(null, new Object[]{layer1, num, offset, (int) charOffset});
                    } catch (Throwable thr) {
                        Throwable cause = thr.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thr;
                    }

                    stash[i] = layer2;

                    try {
                        Method step = (Method) MethodLookup.getCached(-1087935850);
                        if (step == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float minVolume = AudioTrack.getMinVolume();
                            step = (Method) MethodLookup.resolve((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 413, 10 - Color.alpha(0), (char) (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), 21696264, false, decodeName((byte) 0, (byte) 2, (byte) 0), new Class[]{Object.class, Object.class});
                        }
                        // Passes idx as both arguments; the loop condition depends on this call
                        // changing idx.value.
                        step.invoke(null, new Object[]{idx, idx});
                    } catch (Throwable thr) {
                        Throwable cause = thr.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thr;
                    }
                } else {
                    int i = idx.value;
                    // Same three helpers as the forward branch, with identical cache keys, but the
                    // source index moves down from slotOffset.
                    char code2 = charData[slotOffset - i];
                    long layer3;
                    try {
                        Method convert = (Method) MethodLookup.getCached(-723015336);
                        if (convert == null) {
                            convert = (Method) MethodLookup.resolve(111 - (byte) KeyEvent.getModifierMetaStateMask(), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6, (char) (android.os.Process.myPid() >> 22), 1787546822, false, decodeName((byte) 0, (byte) 0, (byte) 0), new Class[]{int.class});
                        }
                        layer3 = (Long) convert.invoke(null, new Object[]{(int) code2});
                    } catch (Throwable thr) {
                        Throwable cause = thr.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thr;
                    }

                    long idx2 = i;
                    long driver = seedValue;

                    long layer4;
                    try {
                        Method mix = (Method) MethodLookup.getCached(-1106379734);
                        if (mix == null) {
                            mix = (Method) MethodLookup.resolve(535 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char) View.resolveSize(0, 0), 6396340, false, decodeName((byte) 0, (byte) 1, (byte) 0), new Class[]{long.class, long.class, long.class, int.class});
                        }
                        layer4 = (Long) mix.invoke(null, new Object[]{layer3, idx2, driver, (int) charOffset});
                    } catch (Throwable thr) {
                        Throwable cause = thr.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thr;
                    }

                    stash[i] = layer4;

                    try {
                        Method step = (Method) MethodLookup.getCached(-1087935850);
                        if (step == null) {
                            step = (Method) MethodLookup.resolve(414 - View.resolveSizeAndState(0, 0, 0), TextUtils.getOffsetBefore("", 0) + 10, (char) ExpandableListView.getPackedPositionGroup(0L), 21696264, false, decodeName((byte) 0, (byte) 2, (byte) 0), new Class[]{Object.class, Object.class});
                        }
                        Object[] packArgs = new Object[]{idx, idx};
                        step.invoke(null, packArgs);
                    } catch (Throwable thr) {
                        Throwable cause = thr.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thr;
                    }
                }
            }

            // The second pass reuses the holder, so idx.value is reset to 0 before it starts.
            char[] rebuilt = new char[length];
            idx.value = 0;

            while (true) {
                if (idx.value >= length) {
                    // The result goes into out[0] rather than being returned, so callers must pass
                    // an array of at least one element.
                    out[0] = new String(rebuilt);
                    return;
                }
                int carry = (slotIndex + 99) % 128;
                nextSlotIndex = carry;

                // The cast to char keeps only the low 16 bits of the long; for example 0x10041
                // becomes 0x41.
                rebuilt[idx.value] = (char) stash[idx.value];
                try {
                    Method step = (Method) MethodLookup.getCached(-1087935850);
                    if (step == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        step = (Method) MethodLookup.resolve(414 - Color.alpha(0), 10 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1), (char) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 1), 21696264, false, decodeName((byte) 0, (byte) 2, (byte) 0), new Class[]{Object.class, Object.class});
                    }
                    step.invoke(null, new Object[]{idx, idx});
                } catch (Throwable thr) {
                    Throwable cause = thr.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thr;
                }
            }
        } catch (Throwable thr) {
            // Every failure, checked or unchecked, leaves through rethrow unchanged rather than
            // wrapped.
            throw rethrow(thr);
        }
    }


    @NonNull
    public static FragmentIntroSDKDialogBinding bind(@NonNull View view) {
        // missingId always holds the id of the most recent lookup, so when any lookup fails it
        // still names the view that was not found.
        int missingId = R.id.arrow_back;
        // ViewBindings.findChildViewById searches the children below view, not view itself, and
        // returns null when no match exists.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
        if (appCompatImageView != null) {
            missingId = R.id.compContinue;
            View compContinueView = ViewBindings.findChildViewById(view, missingId);
            if (compContinueView != null) {
                guardB = (guardA + 7) % 128;
                int check = (guardA + 7) % 2;
                // The included layout is bound only after its container view is found, so a
                // missing inner view fails inside ComponentContinueCatskillBinding.bind rather
                // than here.
                ComponentContinueCatskillBinding compContinueBinding = ComponentContinueCatskillBinding.bind(compContinueView);
                missingId = R.id.ivIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (imageView != null) {
                    guardA = (guardB + 53) % 128;
                    if ((guardB + 53) % 2 != 0) {
                        ConstraintLayout rootLayoutView = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rootLayout);
                        throw null;
                    }
                    missingId = R.id.rootLayout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
                    if (constraintLayout != null) {
                        missingId = R.id.tvHeading;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (textView != null) {
                            guardA = (guardB + 71) % 128;
                            TextView tvMessageView;
                            if ((guardB + 71) % 2 != 0) {
                                missingId = R.id.tvMessage;
                                tvMessageView = (TextView) ViewBindings.findChildViewById(view, missingId);
                                int fault = 60 / 0;
                            } else {
                                missingId = R.id.tvMessage;
                                tvMessageView = (TextView) ViewBindings.findChildViewById(view, missingId);
                            }
                            if (tvMessageView != null) {
                                // The root argument is cast to ConstraintLayout, so a layout whose
                                // top view has another type fails with ClassCastException.
                                FragmentIntroSDKDialogBinding binding = new FragmentIntroSDKDialogBinding((ConstraintLayout) view, appCompatImageView, compContinueBinding, imageView, constraintLayout, textView, tvMessageView);
                                guardA = (guardB + 5) % 128;
                                if ((guardB + 5) % 2 != 0) {
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full form package:type/entry, for example
        // package:id/tvHeading when the heading lookup fails.
        String resourceName = view.getResources().getResourceName(missingId);
        // Digits have no mirror character, so getMirror('0') returns '0' and slotOffset is 48 - 48
        // = 0.
        int slotOffset = AndroidCharacter.getMirror('0') - 48;
        // Any edge slop below 65536 shifts to 0, leaving charOffset at 43323.
        char charOffset = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 43323);
        // getOffsetBefore on an empty string at offset 0 returns 0, so length is 31.
        int length = 31 - TextUtils.getOffsetBefore("", 0);
        Object[] result = new Object[1];
        decodeInto(slotOffset, charOffset, length, result);
        // The decoded prefix is interned and the resource name appended, so the exception message
        // always ends with the missing id's full name.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Builds a reflective helper's name from dataBytes.
    private static String decodeName(short size, short seed, short start) {
        // Each unit of start moves the read position three bytes further into dataBytes, beginning
        // at 4.
        int pos = start * 3 + 4;
        byte[] source = dataBytes;
        // The output holds end + 1 bytes: the starting value plus one byte per source byte read.
        int end = size * 4;
        int value = seed * 2 + 105;
        byte[] decoded = new byte[end + 1];
        int count = 0;
        // With no source array, the starting value is taken from pos and pos moves one step before
        // the loop.
        if (source == null) {
            int previous = pos;
            pos++;
            value = -value + previous;
        }
        while (true) {
            decoded[count] = (byte) value;
            // The check comes after the store, so a size of 0 returns a single byte without
            // reading source.
            if (count == end) {
                // This String constructor takes each byte as the low 8 bits of a char with a zero
                // high byte, so no charset is applied.
                return new String(decoded, 0);
            }
            byte b = source[pos];
            count++;
            pos++;
            // Each new value is the previous value minus the next source byte, so every output
            // byte depends on all earlier ones.
            value = -b + value;
        }
    }

    /**
     * Passed as the third argument to the mix helper for every character in decodeInto.
     */
    private static long seedValue = 5593299519751081291L;

    /**
     * Source bytes for decodeName, read from the position its start argument selects.
     */
    private static final byte[] dataBytes = {};

    private static final int xorKey = 173;

    /**
     * Source codes for decodeInto, indexed relative to slotOffset.
     */
    private static char[] charData = new char[]{};

    /**
     * T is inferred at the call site and the cast is erased, so any Throwable, checked or not, is
     * thrown without being declared. The RuntimeException return type lets callers write throw
     * rethrow(thr), so the compiler treats that path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
