/*
 * Binds the intro_notifications_dialog layout with four required children: a nested continue
 * component wrapped by its own binding, an icon, a heading text and a message text. bind looks the
 * children up in a fixed order and records the id of each lookup in staticId, so a failure message
 * names the first missing child. The message prefix comes from decodeChars, which calls
 * decodeBytesToString when it has to resolve methods. Both helpers read static tables set in the
 * static initializer. Static counters shared by every instance are rewritten modulo 128 on most
 * calls.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.veldarex.shared.databinding.ComponentContinueCatskillBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

/** @noinspection ALL */
public final class IntroNotificationsDialogBinding implements ViewBinding {
    /**
     * Table read by decodeBytesToString: each byte it reads is subtracted from a running value to
     * produce the next output byte.
     */
    private static final byte[] encodedBytes;
    private final ConstraintLayout rootView;
    /**
     * Counters shared across instances; each write takes a sum modulo 128, keeping values in
     * 0..127.
     */
    private static int frameCounterA;
    private static int frameCounterB;
    /**
     * Binding of the nested continue component, created through that component's own bind method.
     */
    public final ComponentContinueCatskillBinding compContinue;
    public final ImageView ivIcon;
    private static int loopStateB;
    private static final int decodeSeed;
    /**
     * Source table for decodeChars. Each call maps every entry through a resolved method into a
     * new array, so this static array is never changed.
     */
    private static char[] encodedChars;
    /**
     * Same object as rootView, because bind passes the root view for both.
     */
    public final ConstraintLayout rootLayout;
    public final TextView tvHeading;
    private static int loopStateA;
    public final TextView tvMessage;

    static {
        // Starting values set here are loopStateA = 0, loopStateB = 1, frameCounterA = 0 and
        // frameCounterB = 1.
        byte[] encodedDataArray = {};
        encodedBytes = encodedDataArray;
        decodeSeed = 56;
        int staticA = 0;
        loopStateA = staticA;
        int staticB = 1;
        loopStateB = staticB;
        frameCounterA = staticA;
        frameCounterB = staticB;
        char[] encodedDataChars = {};
        encodedChars = encodedDataChars;
    }

    @Override
    public final View getRoot() {
        int nextStateA = frameCounterA + 23;
        frameCounterB = nextStateA % 128;
        if (nextStateA % 2 == 0) {
            getRoot_2();
            ((Object) null).hashCode();
            throw null;
        }
        // The root comes from getRoot_2, which also rewrites frameCounterA.
        ConstraintLayout staticL_B = getRoot_2();
        int nextStateB = frameCounterB + 103;
        frameCounterA = nextStateB % 128;
        return staticL_B;
    }

    public final ConstraintLayout getRoot_2() {
        // frameCounterB is read once; both writes to frameCounterA derive from it and the second
        // survives, so counter = 1 leaves frameCounterA at 60.
        int counter = frameCounterB;
        frameCounterA = (counter + 115) % 128;
        ConstraintLayout root = this.rootView;
        int offset = counter + 59;
        frameCounterA = offset % 128;
        if (offset % 2 != 0) {
            throw null;
        }
        return root;
    }

    private IntroNotificationsDialogBinding(ConstraintLayout rootView, ComponentContinueCatskillBinding compContinue, ImageView ivIcon, ConstraintLayout rootLayout, TextView tvHeading, TextView tvMessage) {
        this.rootView = rootView;
        this.compContinue = compContinue;
        this.ivIcon = ivIcon;
        this.rootLayout = rootLayout;
        this.tvHeading = tvHeading;
        this.tvMessage = tvMessage;
    }

    public static IntroNotificationsDialogBinding inflate(LayoutInflater inflater) {
        int nextStateA = frameCounterB + 35;
        frameCounterA = nextStateA % 128;
        int offset_2 = nextStateA % 2;
        // Delegates to the three-argument overload with no parent.
        return inflate(inflater, null, offset_2 != 0);
    }

    public static IntroNotificationsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and added by hand; parent must be
        // non-null when attachToParent is true.
        View staticV = inflater.inflate(R.layout.intro_notifications_dialog, parent, false);
        if (attachToParent) {
            int nextStateB = frameCounterB + 29;
            frameCounterA = nextStateB % 128;
            if (nextStateB % 2 != 0) {
                parent.addView(staticV);
                ((Object) null).hashCode();
                throw null;
            }
            parent.addView(staticV);
        }
        // bind runs after any attaching, so the same root is wrapped in both cases.
        IntroNotificationsDialogBinding binding = bind(staticV);
        int nextStateA = frameCounterB + 25;
        frameCounterA = nextStateA % 128;
        return binding;
    }

    public static IntroNotificationsDialogBinding bind(View view) {
        frameCounterA = (frameCounterB + 35) % 128;
        // staticId is reassigned before each lookup, so on failure it holds the id of the first
        // view that came back null.
        int staticId = R.id.compContinue;
        View compContinue = ViewBindings.findChildViewById(view, R.id.compContinue);
        if (compContinue != null) {
            frameCounterA = (frameCounterB + 23) % 128;
            // The nested binding is built before the later children are checked, so errors from
            // that bind surface before any lookup of ivIcon.
            ComponentContinueCatskillBinding compContinueBinding = ComponentContinueCatskillBinding.bind(compContinue);
            staticId = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (ivIcon != null) {
                frameCounterA = (frameCounterB + 31) % 128;
                // The root itself serves as rootLayout; the cast throws ClassCastException if the
                // root is not a ConstraintLayout.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                staticId = R.id.tvHeading;
                TextView tvHeading = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeading);
                if (tvHeading != null) {
                    int nextStateC = frameCounterB + 7;
                    frameCounterA = nextStateC % 128;
                    if (nextStateC % 2 != 0) {
                        ViewBindings.findChildViewById(view, R.id.tvMessage);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    staticId = R.id.tvMessage;
                    TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                    if (tvMessage != null) {
                        // The root view fills both the rootView and rootLayout slots.
                        return new IntroNotificationsDialogBinding((ConstraintLayout) view, compContinueBinding, ivIcon, rootLayout, tvHeading, tvMessage);
                    }
                }
            }
        }
        // For example, if compContinue and ivIcon are found but tvHeading is null, staticId equals
        // R.id.tvHeading and the message names that id.
        String resourceId = view.getResources().getResourceName(staticId);
        int[] decodeFlags = {};
        byte[] decodeBytes = {};
        Object[] decodeResult = new Object[1];
        decodeChars(decodeFlags, decodeBytes, true, decodeResult);
        // The decoded prefix is interned and then concatenated with the missing resource name.
        throw new NullPointerException(((String) decodeResult[0]).intern().concat(resourceId));
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeChars(int[] decodeFlags, byte[] decodeBytes, boolean shouldConvert, Object[] result) {
        // decodeFlags must hold at least four entries: start index, length, a value subtracted
        // from each char, and a left-rotation count. The steps run in order: map every
        // encodedChars entry, copy the slice [start, start + length), chain each char through one
        // of two resolved methods chosen by decodeBytes, rotate, optionally reverse, then
        // subtract. A slice outside the mapped table makes System.arraycopy throw.
        IntHolder2 intHolder = new IntHolder2();
        int bitIndex = decodeFlags[0];
        int bitLength = decodeFlags[1];
        int bitOffset = decodeFlags[2];
        int shiftAmount = decodeFlags[3];
        char[] staticCharArray = encodedChars;
        if (staticCharArray != null) {
            int charCount = staticCharArray.length;
            char[] newCharArray = new char[charCount];
            for (int i = 0; i < charCount; i++) {
                try {
                    int charCode = (int) staticCharArray[i];
                    Object[] invokeParams = {charCode};
                    // On a cache miss the method is resolved with a single int parameter, matching
                    // invokeParams.
                    Method invokeFunc = (Method) MethodLookup.getCached(848394456);
                    if (invokeFunc == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int securityId = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 78;
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int cpuSign = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 5;
                        char name = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 10757);
                        byte zero = (byte) 0;
                        byte count = (byte) zero;
                        invokeFunc = (Method) MethodLookup.resolve(securityId, cpuSign,
                                name, -1929568954, false,
                                decodeBytesToString(zero, count, (byte) count),
                                new Class[]{Integer.TYPE});
                    }
                    newCharArray[i] = (Character) invokeFunc.invoke(null, invokeParams);
                } catch (Throwable exception) {
                    throw sneakyThrow(exception.getCause() != null ? exception.getCause() : exception);
                }
            }
            // Only the local reference is replaced; encodedChars keeps its original contents.
            staticCharArray = newCharArray;
        }
        char[] resultArray = new char[bitLength];
        System.arraycopy(staticCharArray, bitIndex, resultArray, 0, bitLength);

        if (decodeBytes != null) {
            char[] tempArray = new char[bitLength];
            intHolder.index = 0;
            char prevChar = (char) 0;
            // The body never increments intHolder.index; progress depends on the method invoked at
            // the end of each iteration, which receives the holder.
            while (intHolder.index < bitLength) {
                // A flag of 1 selects one resolved transform, and any other value selects the
                // other; both take the current char and the previous output char.
                if (decodeBytes[intHolder.index] == 1) {
                    loopStateA = (loopStateB + 113) % 128;
                    int arrayIndex = intHolder.index;
                    char resultChar = resultArray[intHolder.index];
                    try {
                        Object[] invokeArgs = {(int) resultChar, (int) prevChar};
                        Method invokeMethod = (Method) MethodLookup.getCached(-712647920);
                        if (invokeMethod == null) {
                            long packedPos = ExpandableListView.getPackedPositionForChild(0, 0);
                            float pointDistance = PointF.length(0.0f, 0.0f);
                            int charValue = TextUtils.lastIndexOf("", '0', 0, 0);
                            byte zero = (byte) 0;
                            byte count = (byte) (zero + 2);
                            invokeMethod = (Method) MethodLookup.resolve(
                                    (int) (packedPos < 0 ? -1 : (packedPos == 0 ? 0 : 1)) + 485,
                                    (int) (pointDistance > 0 ? 1 : (pointDistance == 0 ? 0 : -1)) + 6,
                                    (char) (33513 + charValue), 1810480782, false,
                                    decodeBytesToString(zero, count, (byte) (count - 2)),
                                    new Class[]{Integer.TYPE, Integer.TYPE});
                        }
                        tempArray[arrayIndex] = (Character) invokeMethod.invoke(null, invokeArgs);
                    } catch (Throwable exception) {
                        throw sneakyThrow(exception.getCause() != null ? exception.getCause() : exception);
                    }
                } else {
                    int arrayIndex = intHolder.index;
                    char resultChar = resultArray[intHolder.index];
                    try {
                        Object[] invokeArgs = {(int) resultChar, (int) prevChar};
                        Method invokeMethod = (Method) MethodLookup.getCached(2099920266);
                        if (invokeMethod == null) {
                            int capsMode = TextUtils.getCapsMode("", 0, 0);
                            invokeMethod = (Method) MethodLookup.resolve(72 - capsMode, 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) (18001 - TextUtils.getTrimmedLength("")), -1018800108, false, "",
                                    new Class[]{Integer.TYPE, Integer.TYPE});
                        }
                        tempArray[arrayIndex] = (Character) invokeMethod.invoke(null, invokeArgs);
                    } catch (Throwable exception) {
                        throw sneakyThrow(exception.getCause() != null ? exception.getCause() : exception);
                    }
                }
                // Each char's transform depends on the char produced just before it, and the first
                // one is paired with 0.
                prevChar = tempArray[intHolder.index];
                try {
                    Object[] invokeArgs = {intHolder, intHolder};
                    Method invokeMethod = (Method) MethodLookup.getCached(541561906);
                    if (invokeMethod == null) {
                        int offset = TextUtils.lastIndexOf("", '0');
                        int paddedWidth = TextUtils.getOffsetAfter("", 0);
                        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                        byte zero = (byte) 0;
                        byte count = (byte) (zero + 1);
                        invokeMethod = (Method) MethodLookup.resolve(459 - offset, 6 - paddedWidth,
                                (char) (54379 + absoluteGravity), -1641287252, false,
                                decodeBytesToString(zero, count, (byte) (count - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    invokeMethod.invoke(null, invokeArgs);
                } catch (Throwable exception) {
                    throw sneakyThrow(exception.getCause() != null ? exception.getCause() : exception);
                }
                loopStateB = (loopStateA + 51) % 128;
            }
            resultArray = tempArray;
        }

        // Rotate the characters left by shiftAmount.
        if (shiftAmount > 0) {
            // For example, with length 5 and shift 2, "abcde" is copied to swapArray; "ab" lands
            // at positions 3..4, "cde" at 0..2, giving "cdeab".
            char[] swapArray = new char[bitLength];
            System.arraycopy(resultArray, 0, swapArray, 0, bitLength);
            System.arraycopy(swapArray, 0, resultArray, bitLength - shiftAmount, shiftAmount);
            System.arraycopy(swapArray, shiftAmount, resultArray, 0, bitLength - shiftAmount);
        }

        // Reverse the characters.
        if (shouldConvert) {
            // For example, "abc" becomes "cba"; index i takes the char at length - 1 - i.
            char[] reverseArray = new char[bitLength];
            intHolder.index = 0;
            loopStateB = (loopStateA + 7) % 128;
            while (intHolder.index < bitLength) {
                reverseArray[intHolder.index] = resultArray[(bitLength - intHolder.index) - 1];
                intHolder.index++;
            }
            resultArray = reverseArray;
        }

        // bitOffset and decodeFlags[2] are the same value, so each char drops by it; with 3, 'd'
        // (100) becomes 'a' (97).
        if (bitOffset > 0) {
            loopStateB = (loopStateA + 65) % 128;
            intHolder.index = 0;
            while (intHolder.index < bitLength) {
                resultArray[intHolder.index] = (char) (resultArray[intHolder.index] - decodeFlags[2]);
                intHolder.index++;
            }
        }
        // result acts as an out-parameter because the method returns void.
        result[0] = new String(resultArray);
    }

    /**
     * Emits targetLength + 1 bytes: the first is the starting value, and each later one subtracts
     * the next table byte from the running value. Every call in this file passes length 0, so
     * targetLength is 0 and the loop writes one byte and stops without reading the table. With
     * flags 2, that byte is 106 - 4 = 102.
     */
    private static String decodeBytesToString(byte startIndex, int flags, short length) {
        int targetLength = length * 2;
        byte[] dataBytes = encodedBytes;
        int adjustedStart = 4 - startIndex * 2;
        int adjustedLength = 106 - flags * 2;
        byte[] resultBytes = new byte[targetLength + 1];
        int currentIndex = 0;
        if (dataBytes == null) {
            // Without a table, the starting value becomes adjustedStart minus adjustedLength.
            adjustedLength = adjustedStart + -adjustedLength;
            adjustedStart++;
        }
        for (; ; currentIndex++) {
            resultBytes[currentIndex] = (byte) adjustedLength;
            // The exit check sits after the store, so index targetLength is filled and the array
            // is full when the loop ends.
            if (currentIndex == targetLength) break;
            adjustedLength = -dataBytes[adjustedStart] + adjustedLength;
            adjustedStart++;
        }
        // With hibyte 0, each char is built from its byte's low eight bits.
        return new String(resultBytes, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the Throwable is thrown unchanged; the return type lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
