/*
 * View binding for the identity verification screen: inflate builds the layout and passes it to
 * bind, which finds the close button, the continue-button component and the web view by ID and
 * wraps them in one instance. getRoot and getRootLayout return the stored root. When a child is
 * missing, bind throws a NullPointerException whose message joins text built by decryptString with
 * the missing ID's resource name. decryptString resolves its per-character helpers by reflection
 * through MethodLookup, and decodeText builds the method-name strings it passes from the
 * encodedBytes table. All methods share static counters that are bumped and reduced modulo 128.
 */
package com.veldarex.shared.databinding;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;
import com.veldarex.shared.ocr.IdentityWebView;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

/**
 * Holds the bound views of one inflated layout, so callers reach them as fields instead of calling
 * findViewById again.
 */
public final class ActivityIdentityVerificationBinding implements ViewBinding {
    /**
     * Byte table that decodeText reads from, and whose first entries decryptString also uses to
     * build arguments for MethodLookup.resolve.
     */
    private static final byte[] encodedBytes = {};
    private static final int seedValue = 164;
    /**
     * The four counters are read, advanced and stored modulo 128 throughout the class, which keeps
     * each one in 0 to 127; the parity of the advanced value picks which branch runs.
     */
    private static int stateIndex = 0;
    private static int stateFlag = 1;
    private static int frameCounter = 0;
    private static int creationCounter = 1;
    /**
     * Source characters that decryptString maps, slices and rearranges to build its output string.
     */
    private static char[] charData = {};
    /**
     * Root of the inflated layout; bind casts the view it was given to ConstraintLayout and stores
     * it here.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView btnClose;
    /**
     * Child binding made by ComponentContinueButtonBinding.bind from the view found under
     * R.id.componentContinue.
     */
    @NonNull
    public final ComponentContinueButtonBinding componentContinue;
    @NonNull
    public final IdentityWebView webView;

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the same root that getRootLayout reads from rootView.
        int i3 = creationCounter + 123;
        frameCounter = i3 % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int i5 = creationCounter + 113;
        frameCounter = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 81 / 0;
        }
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private ActivityIdentityVerificationBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ComponentContinueButtonBinding componentContinueButtonBinding, @NonNull IdentityWebView identityWebView) {
        this.rootView = constraintLayout;
        this.btnClose = appCompatImageView;
        this.componentContinue = componentContinueButtonBinding;
        this.webView = identityWebView;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int i2 = creationCounter + 77;
        frameCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        int i3 = creationCounter;
        int i4 = i3 + 23;
        frameCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 17 / 0;
        }
        return constraintLayout;
    }

    @NonNull
    public static ActivityIdentityVerificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, which leaves the caller to add the root
        // wherever it belongs.
        int i2 = creationCounter + 13;
        frameCounter = i2 % 128;
        ActivityIdentityVerificationBinding inflate = inflate(layoutInflater, null, false);
        int i4 = frameCounter;
        int i5 = i4 + 117;
        creationCounter = i5 % 128;
        if (i5 % 2 != 0) {
            return inflate;
        }
        throw null;
    }

    @NonNull
    public static ActivityIdentityVerificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int i2 = creationCounter + 63;
        frameCounter = i2 % 128;
        // Both branches inflate with attachToParent false; attaching, when asked, is done by the
        // addView call below, so the parent gets the root exactly once.
        View inflate = i2 % 2 == 0 ? layoutInflater.inflate(R.layout.activity_identity_verification, viewGroup, false) : layoutInflater.inflate(R.layout.activity_identity_verification, viewGroup, false);
        // When z is true the parent must be non-null, since addView is called on it directly.
        if (z) {
            int i3 = frameCounter;
            int i4 = i3 + 81;
            creationCounter = i4 % 128;
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityIdentityVerificationBinding bind(@NonNull View view) {
        // i2 always holds the ID of the last lookup tried, so when a lookup fails the error below
        // names that child; for example, if btnClose is found but componentContinue is not, i2 is
        // R.id.componentContinue.
        int i2 = R.id.btnClose;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i2);
        if (appCompatImageView != null) {
            int i3 = creationCounter;
            int i4 = i3 + 37;
            frameCounter = i4 % 128;
            i2 = R.id.componentContinue;
            View findChildViewById = ViewBindings.findChildViewById(view, i2);
            if (findChildViewById != null) {
                int i6 = creationCounter;
                int i7 = i6 + 11;
                frameCounter = i7 % 128;
                // The continue component is a nested layout, so its own binding is built from the
                // found view rather than storing the view itself.
                ComponentContinueButtonBinding bind = ComponentContinueButtonBinding.bind(findChildViewById);
                i2 = R.id.webView;
                IdentityWebView identityWebView = (IdentityWebView) ViewBindings.findChildViewById(view, i2);
                if (identityWebView != null) {
                    // Only reached when all three lookups succeed; the cast requires the view
                    // passed in to be a ConstraintLayout.
                    return new ActivityIdentityVerificationBinding((ConstraintLayout) view, appCompatImageView, bind, identityWebView);
                }
            }
        }
        // Reached when any lookup returns null; the message is the string produced by
        // decryptString joined with the resource name of the missing ID.
        String resourceName = view.getResources().getResourceName(i2);
        int[] iArr = {};
        byte[] bArr = {};
        Object[] objArr = new Object[1];
        decryptString(iArr, bArr, true, objArr);
        String concat = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(concat);
    }

    // Decodes an obfuscated string from charData into out[0]; params holds offset, length, shift and rotation.
    private static void decryptString(int[] params, byte[] flags, boolean reverse, Object[] out) {
        try {
            IntHolder2 holder = new IntHolder2();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = charData;
            Throwable failure;
            decode:
            {
                // When charData is present, each source character is first mapped through a
                // reflected method taking one int and returning a Character; the mapped array then
                // replaces the source.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    int i2 = stateFlag + 79;
                    stateIndex = i2 % 128;
                    int index = 0;
                    while (index < sourceLength) {
                        int i4 = stateFlag + 27;
                        stateIndex = i4 % 128;
                        if (i4 % 2 != 0) {
                            char c = source[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // MethodLookup.cached returns a previously resolved method for
                                // this key or null; only on null is resolve called, with arguments
                                // built from constants, platform calls on zero inputs and a name
                                // from decodeText.
                                Object method = MethodLookup.cached(848394456);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int i5 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 77;
                                    int i6 = 6 - View.resolveSize(0, 0);
                                    char c1 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 10756);
                                    byte b = (byte) (encodedBytes[0] - 1);
                                    byte b1 = b;
                                    method = MethodLookup.resolve(i5, i6, c1, -1929568954, false, decodeText(b, b1, b1),
                                            new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mapped[index] = charValue;
                            continue;
                        }
                        char c = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodLookup.cached(848394456);
                            if (method == null) {
                                int i5 = Gravity.getAbsoluteGravity(0, 0) + 78;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int i6 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6;
                                char c1 = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10756);
                                byte b = (byte) (encodedBytes[0] - 1);
                                byte b1 = b;
                                method = MethodLookup.resolve(i5, i6, c1, -1929568954, false, decodeText(b, b1, b1),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // An exception thrown inside the reflected method arrives wrapped, so
                            // its cause is rethrown when present to surface the original error.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    source = mapped;
                }
                char[] result = new char[length];
                // Takes length characters starting at offset; offset plus length must not exceed
                // the source length.
                System.arraycopy(source, offset, result, 0, length);
                // With flags present, each position is decoded by one of two reflected
                // two-argument methods, chosen by whether flags at that position equals 1, and fed
                // the current character together with the previously decoded one, so each output
                // depends on the one before it.
                if (flags != null) {
                    int i2 = stateIndex + 25;
                    stateFlag = i2 % 128;
                    char[] decoded;
                    // The counter's parity decides whether decoding starts at position 0 or 1;
                    // when it starts at 1, position 0 of decoded stays the null character.
                    if (i2 % 2 == 0) {
                        decoded = new char[length];
                        holder.index = 1;
                    } else {
                        decoded = new char[length];
                        holder.index = 0;
                    }
                    char previous = '\0';
                    while (holder.index < length) {
                        if (flags[holder.index] == 1) {
                            int position = holder.index;
                            char current = result[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.cached(-712647920);
                                if (method == null) {
                                    int i3 = 484 - View.combineMeasuredStates(0, 0);
                                    int i4 = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    char c2 = (char) (33512 - View.resolveSizeAndState(0, 0, 0));
                                    byte b = encodedBytes[1];
                                    byte b1 = (byte) (b - 2);
                                    method = MethodLookup.resolve(i3, i4, c2, 1810480782, false, decodeText(b, b1, b1),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                            int i3 = stateFlag + 113;
                            stateIndex = i3 % 128;
                        } else {
                            int position = holder.index;
                            char current = result[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.cached(2099920266);
                                if (method == null) {
                                    int i3 = 72 - KeyEvent.getDeadChar(0, 0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = MethodLookup.resolve(i3,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6,
                                            (char) (KeyEvent.normalizeMetaState(0) + 18001), -1018800108, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }
                        // The chained value is taken from the decoded output rather than the
                        // input, so changing one decoded character changes the inputs for every
                        // character after it.
                        previous = decoded[holder.index];
                        try {
                            // The loop index lives in the IntHolder passed to this reflected call,
                            // so advancing the loop depends on that method updating holder.index.
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.cached(541561906);
                            if (method == null) {
                                int i3 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 460;
                                int i4 = ExpandableListView.getPackedPositionChild(0L) + 7;
                                char c1 = (char) (54379 - (android.os.Process.myPid() >> 22));
                                byte b = encodedBytes[0];
                                byte b1 = (byte) (b - 1);
                                method = MethodLookup.resolve(i3, i4, c1, -1641287252, false, decodeText(b, b1, b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result = decoded;
                }
                // Left-rotates by rotation places; for example, with length 5 and rotation 2,
                // "abcde" becomes "cdeab", because copy positions 2 to 4 move to the front and
                // positions 0 and 1 move to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, result, remaining, rotation);
                    System.arraycopy(copy, rotation, result, 0, remaining);
                }
                // Reverses the order, so "cdeab" would become "baedc"; this runs after rotation,
                // so the two steps apply in that fixed order.
                if (reverse) {
                    char[] reversed = new char[length];
                    holder.index = 0;
                    while (holder.index < length) {
                        reversed[holder.index] = result[length - holder.index - 1];
                        holder.index++;
                    }
                    result = reversed;
                }
                // Subtracts params[2] from each character, so with a shift of 3 the character 'd'
                // (100) becomes 'a' (97); as with flags, the counter's parity can make position 0
                // skip this step.
                if (shift > 0) {
                    int i2 = stateIndex + 81;
                    stateFlag = i2 % 128;
                    if (i2 % 2 == 0) {
                        holder.index = 1;
                    } else {
                        holder.index = 0;
                    }
                    while (holder.index < length) {
                        result[holder.index] = (char) (result[holder.index] - params[2]);
                        holder.index++;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Any failure caught inside the decode block is unwrapped to its cause when one
            // exists, then rethrown through sneakyThrow so the method needs no throws clause.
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
     * Builds a string as a running sum: the first byte is 106 minus twice base, and each next byte
     * adds the next entry of encodedBytes, read from position start * 3 + 4 onward.
     */
    private static String decodeText(short base, short count, short start) {
        int scaledCount = count * 4;
        byte[] source = encodedBytes;
        int position = start * 3 + 4;
        int value = 106 - base * 2;
        // The array has 1 - 4 * count bytes, so count must be zero or negative; for example, count
        // -1 gives 5 bytes, and the loop stops once index reaches 4.
        byte[] bytes = new byte[1 - scaledCount];
        int last = 0 - scaledCount;
        int index;
        if (source == null) {
            int previousPosition = position;
            index = 0;
            position++;
            value = last + previousPosition;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The two-argument String constructor takes each byte as the low eight bits of a
                // character with a zero high byte.
                return new String(bytes, 0);
            }
            index++;
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable, checked or
        // not, propagates unchanged; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) to end a path.
        throw (T) thrown;
    }
}
