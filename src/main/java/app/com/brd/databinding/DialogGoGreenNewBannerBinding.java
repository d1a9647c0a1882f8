/*
 * Binds the four named child views of the dialog_go_green_new_banner layout into one holder
 * object. The inflate methods inflate that layout and pass the root to bind, which looks up each
 * child by id and builds the binding only when all four are found. When a child is missing, bind
 * takes that view's resource name, appends it to a string decoded by decrypt, and throws
 * NullPointerException. decrypt gets its per-character steps from methods found through
 * MethodLookup, and decodeLookupKey builds the name strings for those lookups. Every static method
 * also updates the shared static counters tempState and lastState, modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

/**
 * View binding for dialog_go_green_new_banner.xml.
 */
public final class DialogGoGreenNewBannerBinding implements ViewBinding {

    private static final byte[] keyBytes = {};
    private static final int keyLength = 153;

    /**
     * These counter pairs are advanced on each call with modular steps; the returned views and
     * strings do not depend on them.
     */
    private static int counterA = 0, counterB = 1;
    private static int tempState = 0, lastState = 1;

    // Seeds mixed into every decoded character
    private static long seedLong = 4970463725918451325L;
    private static int seedInt = -1873447299;
    private static char seedChar = 16522;
    // --- Views --------------------------------
    public final MaterialButton btnContinue;
    public final ImageView outerCircle;
    public final TextView tvHeading;
    public final TextView tvMessage;
    /**
     * Held as ConstraintLayout because bind casts the root view to that type, so a root of any
     * other type fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        // The state updates here and below only change the static counters; the value returned is
        // always the rootView field, reached through getRootView.
        lastState = (tempState + 77) % 128;
        int i2 = (tempState + 77) % 2;
        ConstraintLayout constraintLayout = getRootView();
        lastState = (tempState + 79) % 128;
        int i3 = (tempState + 79) % 2;
        return constraintLayout;
    }

    public final ConstraintLayout getRootView() {
        lastState = (tempState + 73) % 128;
        int i2 = (tempState + 73) % 2;
        ConstraintLayout constraintLayout = this.rootView;
        tempState = (lastState + 3) % 128;
        int i3 = (lastState + 3) % 2;
        return constraintLayout;
    }

    /**
     * Private, so instances come only from bind, after all four child lookups have returned
     * non-null views.
     */
    private DialogGoGreenNewBannerBinding(ConstraintLayout rootView2, MaterialButton btnContinue2, ImageView outerCircle2, TextView tvHeading2, TextView tvMessage2) {
        this.rootView = rootView2;
        this.btnContinue = btnContinue2;
        this.outerCircle = outerCircle2;
        this.tvHeading = tvHeading2;
        this.tvMessage = tvMessage2;
    }

    public static DialogGoGreenNewBannerBinding inflate(LayoutInflater layoutInflater) {
        lastState = (tempState + 61) % 128;
        int i2 = (tempState + 61) % 2;
        // Delegates with a null parent and attachToParent false, so the inflated root is not added
        // to any ViewGroup.
        DialogGoGreenNewBannerBinding inflate = inflate(layoutInflater, null, false);
        lastState = (tempState + 119) % 128;
        if ((tempState + 119) % 2 == 0) {
            int i3 = 16 / 0;
        }
        return inflate;
    }

    public static DialogGoGreenNewBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach always false and adds the view by hand afterwards, so bind sees the
        // same root either way; a true attachToParent with a null viewGroup fails at addView with
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.dialog_go_green_new_banner, viewGroup, false);
        if (attachToParent) {
            lastState = (tempState + 35) % 128;
            int i2 = (tempState + 35) % 2;
            viewGroup.addView(inflate);
        }
        DialogGoGreenNewBannerBinding bind = bind(inflate);
        tempState = (lastState + 93) % 128;
        if ((lastState + 93) % 2 != 0) {
            int i3 = 63 / 0;
        }
        return bind;
    }

    public static DialogGoGreenNewBannerBinding bind(View rootView2) {
        lastState = (tempState + 11) % 128;
        int i2 = R.id.btn_continue;
        if (((tempState + 11) % 2 == 0 ? (char) 20 : 25) != 20) {
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView2, i2);
            if (materialButton != null) {
                i2 = R.id.outer_circle;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, i2);
                if (imageView != null) {
                    i2 = R.id.tvHeading;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, i2);
                    if (textView != null) {
                        i2 = R.id.tvMessage;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, i2);
                        if (textView2 != null) {
                            DialogGoGreenNewBannerBinding dialogGoGreenNewBannerBinding = new DialogGoGreenNewBannerBinding((ConstraintLayout) rootView2, materialButton, imageView, textView, textView2);
                            tempState = (lastState + 107) % 128;
                            if ((lastState + 107) % 2 != 0) {
                                throw null;
                            }
                            return dialogGoGreenNewBannerBinding;
                        }
                    }
                }
            }
        } else {
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView2, i2);
            throw null;
        }
        // getResourceName yields the full name of the missing id, and it is appended to the
        // decoded prefix to form the exception message.
        String resourceName = rootView2.getResources().getResourceName(i2);
        char keyBase = (char) (11013 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        char[] encKey = {};
        char[] encData = {};
        int mask = ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 953433336;
        char[] lookupSeed = {};
        Object[] stringHolder = new Object[1];
        decrypt(encKey, encData, keyBase, mask, lookupSeed, stringHolder);
        // intern() returns the pooled copy of the decoded text before concat builds the final
        // message.
        throw new NullPointerException(((String) stringHolder[0]).intern().concat(resourceName));
    }

    // Decodes encData into conceal2[0]; the per-character steps are looked up by reflection.
    private static void decrypt(char[] conceal, char[] encData, char base, int mask, char[] lookupSeed, Object[] conceal2) {
        try {
            CharIntHolder h = new CharIntHolder();
            int decoS = conceal.length;
            char[] decodeKey = new char[decoS];
            int decoL = lookupSeed.length;
            char[] mutLookup = new char[decoL];
            // Works on copies of the key and lookup arrays, so the caller's arrays keep their
            // contents even though the loop below rewrites entries.
            System.arraycopy(conceal, 0, decodeKey, 0, decoS);
            System.arraycopy(lookupSeed, 0, mutLookup, 0, decoL);
            decodeKey[0] = (char) (decodeKey[0] ^ base);
            mutLookup[2] = (char) (mutLookup[2] + ((char) mask));
            int length = encData.length;
            int l = length;
            char[] resultBuf = new char[length];
            h.index = 0;
            counterB = (counterA + 63) % 128;
            int i1 = (counterA + 63) % 2;
            // Produces one output character per encData entry, so the result has the same length
            // as encData and an empty encData gives an empty string.
            while (h.index < l) {
                int processObf1Local;
                try {
                    Object[] objArr = {h};
                    // Each step method is first fetched from the cache under a fixed int key and
                    // is resolved with findMethod only on a miss.
                    Object bclObfLocalMethod1 = MethodLookup.findCached(-616750766);
                    if (bclObfLocalMethod1 == null) {
                        bclObfLocalMethod1 = MethodLookup.findMethod(Drawable.resolveOpacity(0, 0) + 362, 5 - ExpandableListView.getPackedPositionChild(0), (char) (TextUtils.indexOf("", '0', 0, 0) + 48928), 1699824844, false, decodeLookupKey((byte) (keyBytes[0] - 1), (byte) ((keyBytes[0] - 1) & 14), keyBytes[0]), new Class[]{Object.class});
                    }
                    processObf1Local = ((Integer) ((Method) bclObfLocalMethod1).invoke((Object) null, objArr)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int processObf2Local;
                try {
                    Object[] objArr2 = {h};
                    Object bclObfLocalMethod2 = MethodLookup.findCached(-2127209001);
                    if (bclObfLocalMethod2 == null) {
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        bclObfLocalMethod2 = MethodLookup.findMethod(TextUtils.indexOf("", "") + 60, 7 - (keyTimeout < 0 ? -1 : (keyTimeout == 0 ? 0 : 1)), (char) (43249 - Color.argb(0, 0, 0, 0)), 1062811721, false, "", new Class[]{Object.class});
                    }
                    processObf2Local = ((Integer) ((Method) bclObfLocalMethod2).invoke((Object) null, objArr2)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The index modulo 4 cycles through the first four key slots, e.g. index 5 uses
                // decodeKey[1], and that slot's value is scaled by 32718 before it goes into the
                // third step.
                int shiftA = decodeKey[h.index % 4] * 32718;
                char charA = mutLookup[processObf1Local];
                try {
                    Object[] objArr3 = {h, Integer.valueOf(shiftA), Integer.valueOf(charA)};
                    Object bclObfLocalMethod3 = MethodLookup.findCached(1900689338);
                    if (bclObfLocalMethod3 == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        bclObfLocalMethod3 = MethodLookup.findMethod((fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)) + 374, View.resolveSizeAndState(0, 0, 0) + 6, (char) (58976 - ExpandableListView.getPackedPositionGroup(0)), -819572188, false, decodeLookupKey((byte) (keyBytes[0] - 1), keyBytes[0], keyBytes[0]), new Class[]{Object.class, Integer.TYPE, Integer.TYPE});
                    }
                    ((Method) bclObfLocalMethod3).invoke((Object) null, objArr3);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int shiftB = decodeKey[processObf2Local] * 32718;
                char mixedChar;
                try {
                    Object[] objArr4 = {Integer.valueOf(shiftB), Integer.valueOf(mutLookup[processObf1Local])};
                    Object bclObfLocalMethod4 = MethodLookup.findCached(622277679);
                    if (bclObfLocalMethod4 == null) {
                        bclObfLocalMethod4 = MethodLookup.findMethod(448 - View.MeasureSpec.getSize(0), KeyEvent.getDeadChar(0, 0) + 6, (char) (android.os.Process.getGidForName("") + 59492), -1686416975, false, decodeLookupKey((byte) (keyBytes[0] - 1), (byte) ((-(keyBytes[0] - 1))), keyBytes[0]), new Class[]{Integer.TYPE, Integer.TYPE});
                    }
                    mixedChar = ((Character) ((Method) bclObfLocalMethod4).invoke((Object) null, objArr4)).charValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mixed character and the holder's value are written back into the working
                // arrays, so each later character is decoded with state changed by the earlier
                // ones; this makes the loop order matter.
                mutLookup[processObf2Local] = mixedChar;
                decodeKey[processObf2Local] = h.value;
                // Each output character is the input character XORed with the freshly updated key
                // entry and with all three static seeds, each first XORed with the same long
                // constant.
                resultBuf[h.index] = (char) (encData[h.index] ^ decodeKey[processObf2Local] ^ (seedLong ^ 0x44faa26c9055767dL) ^ (int) (seedInt ^ 0x44faa26c9055767dL) ^ (char) (int) (seedChar ^ 0x44faa26c9055767dL));
                h.index++;
                counterA = (counterB + 93) % 128;
                int i2 = (counterB + 93) % 2;
            }
            // The decoded text goes out through the one-element array rather than a return value.
            conceal2[0] = new String(resultBuf);
        } catch (Throwable th) {
            // Any failure, including one rethrown from a step method, leaves through rethrow
            // unwrapped instead of being wrapped in a new exception.
            throw rethrow(th);
        }
    }

    // Builds a method name for the reflective lookup from keyBytes.
    private static String decodeLookupKey(int index, int seed, int size) {
        byte[] lookupKey = keyBytes;
        // The running value starts at 66 plus four times seed, e.g. seed 1 gives 70; when keyBytes
        // is null it is replaced by index plus 5 minus that value.
        int offset = 66 + (seed * 4);
        byte[] keyOut = new byte[1 - (size * 3)];
        int loopEnd = 0 - (size * 3);
        int ms = index + 5;
        if (lookupKey == null) {
            offset = ms + -offset;
        }
        int i = 0;
        while (true) {
            // Each output byte is the current running value, which is then lowered by the next
            // keyBytes entry, read starting from position index plus 6.
            keyOut[i] = (byte) offset;
            ms++;
            if (i == loopEnd) {
                // The hibyte-0 String constructor turns each byte into a char with a zero high
                // byte, so the name length equals the byte count.
                return new String(keyOut, 0);
            }
            i++;
            offset -= lookupKey[ms];
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T lets a checked throwable leave without a throws clause, and the
        // RuntimeException return type lets callers write throw rethrow(th) so the compiler treats
        // the call as ending the method.
        throw (T) th;
    }
}
