/*
 * Binds the views of the fragment_touch_id_setting layout. The inflate methods build the view tree
 * without attaching it, add it to a parent only on request, and pass it to bind, which looks up
 * the five child views by id and wraps them with the root. Static counters are advanced modulo 128
 * on every call and are shared by all methods. If a child is missing, bind builds a message from a
 * decoded prefix plus that view's resource name and throws NullPointerException. decodeChars
 * resolves helper methods by number through MethodLookup and maps a code array through a character
 * table and a seed-derived key.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Instances exist only through bind; every view field is final and is set once in the private
 * constructor.
 */
public final class FragmentTouchIdSettingBinding implements ViewBinding {
    /**
     * decodeString reads this array as its byte source, and every reflected lookup miss in
     * decodeChars derives a key byte from its element at index 1.
     */
    private static final byte[] encodedData = {};
    private static final int decodeLength = 15;
    /**
     * Each counter is updated by adding a constant and taking the remainder modulo 128, so it
     * stays within 0..127. The first two are touched only inside decodeChars; counter and
     * frameState are shared by getRoot, inflate and bind.
     */
    private static int hiddenCounterA = 0;
    private static int hiddenCounterB = 1;
    private static int counter = 0;
    private static int frameState = 1;
    /**
     * decodeChars maps each entry through a reflected int-to-char method into a local copy and
     * indexes that copy, leaving this field unchanged.
     */
    private static char[] charTable = (char[]) ("").toCharArray();
    /**
     * This seed is passed through a reflected method, and the key it returns is subtracted from
     * every decoded char.
     */
    private static int seedValue = 2083946474;
    /**
     * These flags select the input for decodeChars. byteArray is used if useByteKey is set,
     * otherwise stringBuilder if useCharKey is set, otherwise intArray.
     */
    private static boolean useCharKey = true;
    private static boolean useByteKey = true;
    private final ConstraintLayout rootView;
    public final ConstraintLayout clRoot;
    public final CardView20r cvCard;
    public final MaterialCardView cvSwitch;
    public final ImageView ivIcon;
    public final SwitchCompat switchInstant;

    private FragmentTouchIdSettingBinding(ConstraintLayout rootView, ConstraintLayout clRoot, CardView20r cvCard, MaterialCardView cvSwitch, ImageView ivIcon, SwitchCompat switchInstant) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.cvCard = cvCard;
        this.cvSwitch = cvSwitch;
        this.ivIcon = ivIcon;
        this.switchInstant = switchInstant;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // Trace with counter at 100: step is 155, frameState becomes 27, after is 60, and counter
        // ends at 60.
        int step = counter + 55;
        int next = frameState = step % 128;
        ConstraintLayout root = this.rootView;
        int after = next + 33;
        counter = after % 128;
        return root;
    }

    public static FragmentTouchIdSettingBinding inflate(LayoutInflater inflater) {
        int step = counter + 35;
        frameState = step % 128;
        // With no parent and attachToParent false, the returned view is not added anywhere.
        FragmentTouchIdSettingBinding binding = inflate(inflater, null, false);
        int after = frameState + 1;
        counter = after % 128;
        return binding;
    }

    public static FragmentTouchIdSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int step = frameState + 1;
        counter = step % 128;
        View root;
        // Both branches run the same inflate call with false, so the inflater never attaches the
        // view itself; attaching is done explicitly below.
        if (step % 2 != 0) {
            root = inflater.inflate(R.layout.fragment_touch_id_setting, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.fragment_touch_id_setting, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reached only when attachToParent is true, so the caller must then pass a non-null
        // parent.
        parent.addView(root);
        int after = frameState + 103;
        counter = after % 128;
        return bind(root);
    }

    public static FragmentTouchIdSettingBinding bind(View rootView) {
        // id tracks the lookup in progress, so the error path reports the first view that was not
        // found. For cvSwitch, id is only assigned in the else branch after its lookup fails.
        int id = R.id.clRoot;
        ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clRoot);
        if (clRoot != null) {
            int step = counter + 49;
            frameState = step % 128;
            id = R.id.cvCard;
            CardView20r cvCard = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cvCard);
            if (cvCard != null) {
                int switchStep = frameState + 23;
                counter = switchStep % 128;
                if (switchStep % 2 != 0) {
                    MaterialCardView cvSwitch = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cvSwitch);
                    ((Object) null).hashCode();
                    throw null;
                }
                // In the normal path a null cvSwitch falls through to the else branch, which
                // records its id for the message.
                MaterialCardView cvSwitch = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cvSwitch);
                if (cvSwitch != null) {
                    id = R.id.ivIcon;
                    ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
                    if (ivIcon != null) {
                        int iconStep = frameState + 47;
                        counter = iconStep % 128;
                        id = R.id.switchInstant;
                        SwitchCompat switchInstant = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchInstant);
                        if (switchInstant != null) {
                            // The cast requires the inflated layout's root to be a
                            // ConstraintLayout.
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            FragmentTouchIdSettingBinding binding = new FragmentTouchIdSettingBinding(root, clRoot, cvCard, cvSwitch, ivIcon, switchInstant);
                            int doneStep = counter + 99;
                            frameState = doneStep % 128;
                            return binding;
                        }
                    }
                } else {
                    id = R.id.cvSwitch;
                }
            }
        }

        // getResourceName gives the package:type/entry form of the id that failed, and this is
        // appended to the decoded prefix.
        String resourceName = rootView.getResources().getResourceName(id);
        byte[] encoded = {};
        float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume is folded to -1, 0 or 1 and added to 127; with a minimum
        // of 0.0 the offset is 127.
        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127;
        Object[] result = new Object[1];
        // Only the byte array is supplied and the other two arrays are null, so this call depends
        // on decodeChars taking its byteArray branch.
        decodeChars(encoded, null, offset, null, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string through the char table and stores it in stringArray[0].
    private static void decodeChars(byte[] byteArray, int[] intArray, int suffixId, char[] stringBuilder, Object[] stringArray) {
        // Any throwable, including checked reflection exceptions, is rethrown unchanged through
        // sneakyThrow without being declared.
        try {
            // The same IntPair is passed as both arguments to a reflected method after each char.
            // In the byte and char loops, that call is what advances state.index, because those
            // loops never increment it themselves.
            IntPair state = new IntPair();
            char[] charTable = FragmentTouchIdSettingBinding.charTable;
            Throwable failure;
            // Any reflective failure sets failure and breaks out of this block. The code after the
            // block rethrows the exception's cause when one exists, so the error from the invoked
            // method surfaces instead of its wrapper.
            decode: {
                if (charTable != null) {
                    int actualLength = charTable.length;
                    char[] temp = new char[actualLength];
                    int step = hiddenCounterB + 111;
                    hiddenCounterA = step % 128;
                    if (step % 2 != 0) {
                        int quotient = 4 / 5;
                    }
                    for (int position = 0; position < actualLength; position++) {
                        char encodedChar = charTable[position];
                        char charValue;
                        try {
                            Object[] args = {(int) encodedChar};
                            // On a cache miss, findMethod receives computed arguments. For
                            // example, elapsedRealtime is positive, so the first argument is 48,
                            // and getMode(0) gives a zero char.
                            Object method = MethodLookup.findCachedMethod(884647761);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = MethodLookup.findMethod((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 47,
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 6,
                                        (char) View.MeasureSpec.getMode(0), -1965636913, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        temp[position] = charValue;
                    }
                    // Only the local reference is replaced, so every call decodes from the
                    // original static table again.
                    charTable = temp;
                }

                int seed = FragmentTouchIdSettingBinding.seedValue;
                int seedKey;
                try {
                    Object[] args = {seed};
                    Object method = MethodLookup.findCachedMethod(-527748713);
                    if (method == null) {
                        // makeMeasureSpec(0, 0) is 0, so the method index here is 535.
                        int methodIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 535;
                        int nameLength = 2 - MotionEvent.axisFromString("");
                        char seedChar = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        byte keyByte = encodedData[1];
                        byte nextKeyByte = (byte) (keyByte + 1);
                        method = MethodLookup.findMethod(methodIndex, nameLength, seedChar, 1592218633, false,
                                decodeString(nextKeyByte, (byte) nextKeyByte, (byte) -keyByte), new Class[]{int.class});
                    }
                    seedKey = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }

                if (useByteKey) {
                    state.length = byteArray.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        // The input is read from last to first, so the output is reversed. With
                        // length 3, decoded[0] comes from byteArray[2]: that code plus suffixId
                        // indexes the table, then the seed key is subtracted. A code of -120 with
                        // suffixId 127 reads table entry 7.
                        decoded[state.index] = (char) (charTable[byteArray[state.length - 1 - state.index] + suffixId] - seedKey);
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.findCachedMethod(-986271398);
                            if (method == null) {
                                int methodIndex = (ViewConfiguration.getWindowTouchSlop() >> 8) + 296;
                                float minVolume = AudioTrack.getMinVolume();
                                int nameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
                                char seedChar = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte keyByte = (byte) (encodedData[1] + 1);
                                byte keyByteCopy = (byte) keyByte;
                                method = MethodLookup.findMethod(methodIndex, nameLength, seedChar, 2069550276, false,
                                        decodeString(keyByte, keyByteCopy, (byte) keyByteCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    // Only the first slot of stringArray is written, and control returns without
                    // trying the other branches.
                    stringArray[0] = new String(decoded);
                    return;
                }

                if (useCharKey) {
                    state.length = stringBuilder.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int step = hiddenCounterA + 9;
                        hiddenCounterB = step % 128;
                        // Unlike the byte branch, this branch subtracts suffixId from each code
                        // before indexing the table.
                        decoded[state.index] = (char) (charTable[stringBuilder[state.length - 1 - state.index] - suffixId] - seedKey);
                        try {
                            Object[] args = {state, state};
                            // This uses the same cache number and signature as the byte branch, so
                            // both loops call one stepping method on state.
                            Object method = MethodLookup.findCachedMethod(-986271398);
                            if (method == null) {
                                int methodIndex = 296 - TextUtils.indexOf("", "", 0, 0);
                                int nameLength = 6 - TextUtils.getTrimmedLength("");
                                char seedChar = (char) TextUtils.getOffsetAfter("", 0);
                                byte keyByte = (byte) (encodedData[1] + 1);
                                byte keyByteCopy = (byte) keyByte;
                                method = MethodLookup.findMethod(methodIndex, nameLength, seedChar, 2069550276, false,
                                        decodeString(keyByte, keyByteCopy, (byte) keyByteCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    stringArray[0] = new String(decoded);
                    return;
                }

                // The int branch increments state.index itself and makes no reflected call per
                // char.
                state.length = intArray.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int step = hiddenCounterB + 41;
                    hiddenCounterA = step % 128;
                    decoded[state.index] = (char) (charTable[intArray[state.length - 1 - state.index] - suffixId] - seedKey);
                    state.index++;
                }
                stringArray[0] = new String(decoded);
                return;
            }

            // A failure from a reflected call usually carries the real exception as its cause, and
            // that cause is rethrown first.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String decodeString(short key, short n, int len) {
        // The result has key*3+1 bytes. The first value is 116 - len*4, and each later value
        // subtracts the next source byte, starting at index 4 - 2n. For example, key 1 and len 2
        // give 4 bytes starting at 108.
        int lastIndex = key * 3;
        byte[] source = encodedData;
        int sourceIndex = 3 - n * 2;
        int value = 116 - len * 4;
        byte[] result = new byte[lastIndex + 1];
        int position;
        if (source == null) {
            position = 0;
            value = -sourceIndex + value;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            // A byte is written before the end check, so key 0 yields exactly one byte and reads
            // no source bytes.
            if (position == lastIndex) {
                // The deprecated String(byte[], int) constructor with a high byte of 0 turns each
                // byte into a char whose upper eight bits are zero.
                return new String(result, 0);
            }
            sourceIndex++;
            position++;
            value = -source[sourceIndex] + value;
        }
    }

    /**
     * The cast to T is erased, so the original throwable propagates unchanged. Callers write throw
     * sneakyThrow(t) so the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
