/*
 * Binds a debug details layout: inflate turns the layout resource into views, bind looks up each
 * required child by id and hands them to the private constructor, and getRoot returns the stored
 * ConstraintLayout. The static counters flowState and stateCounter are rewritten modulo 128 by
 * getRoot, getRootLayout, inflate and bind, and their parity picks branches in getRootLayout,
 * inflate and bind. Because of that, the path a call takes depends on how many calls came before
 * it and in what order. When a child view is absent, bind throws a NullPointerException whose
 * message starts with text built by decodeString. decodeString resolves its helper methods by
 * reflection through MethodLookup, and rethrow lets checked failures escape without wrapping.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

public final class LayoutScreenDetailsDebugBinding implements ViewBinding {
    /**
     * Byte table read by decodeKeyedString, which subtracts successive entries from a running
     * offset to produce each output byte.
     */
    private static final byte[] dataBytes = new byte[0];
    private static final int keyValue = 235;
    /**
     * stateIndex and stateStep are used only in decodeString; stateStep is never reassigned here,
     * so stateIndex is set to (1 + 65) % 128 = 66 before the loop and to (1 + 19) % 128 = 20 on
     * each pair.
     */
    private static int stateIndex = 0;
    private static int stateStep = 1;
    /**
     * flowState and stateCounter are shared by every instance and every call. Each update sets one
     * of them to a counter plus a constant, modulo 128, so both stay in 0..127.
     */
    private static int flowState = 0;
    private static int stateCounter = 1;
    /**
     * xorCharC and xorCharD feed the first half-step of each round in decodeString, and xorCharA
     * and xorCharB feed the second; none of the four is reassigned in this class.
     */
    private static char xorCharA = 6951;
    private static char xorCharB = 55462;
    private static char xorCharC = 26510;
    private static char xorCharD = 42740;
    /**
     * Top view of the inflated layout, as handed to bind; getRootLayout returns it.
     */
    private final ConstraintLayout rootView;
    /**
     * Every public view field is filled by bind only after a non-null lookup under the root, so
     * none of them is null once an instance exists.
     */
    public final MaterialButton btnShake;
    public final TextView lblActivity;
    public final TextView lblClass;
    public final TextView lblDailyLimit;
    public final TextView lblDeviceInfo;
    public final TextView lblPackage;
    public final TextView lblUsername;
    public final TextView lblVersion;
    public final TextView tvActivityName;
    public final TextView tvClassName;
    public final TextView tvDailyLimit;
    public final TextView tvDebugOnly;
    public final TextView tvDeviceInfo;
    public final TextView tvPackageName;
    public final TextView tvUsername;
    public final TextView tvVersion;

    /**
     * Delegates to getRootLayout. The write here changes only stateCounter, so getRootLayout still
     * branches on flowState as earlier calls left it.
     */
    @Override
    public final View getRoot() {
        int next = flowState + 11;
        stateCounter = next % 128;
        ConstraintLayout constraintLayout = getRootLayout();
        int after = flowState + 23;
        stateCounter = after % 128;
        return constraintLayout;
    }

    /**
     * Called only from bind, after all seventeen views have been found.
     */
    private LayoutScreenDetailsDebugBinding(ConstraintLayout rootView, MaterialButton btnShake, TextView lblActivity, TextView lblClass, TextView lblDailyLimit, TextView lblDeviceInfo, TextView lblPackage, TextView lblUsername, TextView lblVersion, TextView tvActivityName, TextView tvClassName, TextView tvDailyLimit, TextView tvDebugOnly, TextView tvDeviceInfo, TextView tvPackageName, TextView tvUsername, TextView tvVersion) {
        this.rootView = rootView;
        this.btnShake = btnShake;
        this.lblActivity = lblActivity;
        this.lblClass = lblClass;
        this.lblDailyLimit = lblDailyLimit;
        this.lblDeviceInfo = lblDeviceInfo;
        this.lblPackage = lblPackage;
        this.lblUsername = lblUsername;
        this.lblVersion = lblVersion;
        this.tvActivityName = tvActivityName;
        this.tvClassName = tvClassName;
        this.tvDailyLimit = tvDailyLimit;
        this.tvDebugOnly = tvDebugOnly;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvPackageName = tvPackageName;
        this.tvUsername = tvUsername;
        this.tvVersion = tvVersion;
    }

    /**
     * Decodes chars_To_Decode two chars at a time and stores the first len chars of the result as
     * a String in args_to_return[0]. The input length must be even, and len must not exceed that
     * length, or the final String constructor fails.
     */
    private static void decodeString(int len, char[] chars_To_Decode, Object[] args_to_return) {
        try {
            // Nothing else in this loop changes counter.index; only the reflective call at the end
            // of each pass moves it, so that call decides when the loop ends.
            CounterHolder counter = new CounterHolder();
            char[] returnString = new char[chars_To_Decode.length];
            counter.index = 0;
            char[] temp = new char[2];
            int start = stateStep + 65;
            stateIndex = start % 128;
            while (counter.index < chars_To_Decode.length) {
                int step = stateStep + 19;
                stateIndex = step % 128;
                temp[0] = chars_To_Decode[counter.index];
                temp[1] = chars_To_Decode[counter.index + 1];
                // sum restarts at 58224 for each pair and drops by 40503 per round, giving 58224,
                // 17721, -22782 and onward across the sixteen rounds; the int may go negative.
                int sum = 58224;
                // 16 rounds over the pair, each half computed by a looked-up method
                for (int round = 0; round < 16; round++) {
                    char right = temp[1];
                    char left = temp[0];
                    // Because + binds tighter than ^, this computes (left + sum) ^ ((left << 4) +
                    // k), where k is the low 16 bits of xorCharC XOR the long constant, after the
                    // cast to char.
                    int mixedLeft = left + sum ^ (left << 4) + (char) (int) (xorCharC ^ 0x6ca76092893fc2dL);
                    int shiftedLeft = left >>> 5;
                    char keyD = xorCharD;
                    char newRight;
                    try {
                        // The arguments are ordered (right, mixedLeft, shiftedLeft, keyD) to match
                        // the four int parameters passed to resolve below. The result is cast to
                        // Character, so the resolved method must return a char.
                        Object[] firstArgs = new Object[4];
                        firstArgs[3] = (int) keyD;
                        firstArgs[2] = shiftedLeft;
                        firstArgs[1] = mixedLeft;
                        firstArgs[0] = (int) right;
                        // findCached returns a method already resolved under this key, or null.
                        // Only on null are the lookup values computed and resolve called.
                        Object method = MethodLookup.findCached(-1840227751);
                        if (method == null) {
                            int lookupA = 392 - (ViewConfiguration.getScrollBarSize() >> 8);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int lookupB = 11 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            char lookupC = (char) ((android.os.Process.myTid() >> 22) + 52783);
                            byte zeroByte = (byte) 0;
                            method = MethodLookup.resolve(lookupA, lookupB, lookupC, 742145991, false, decodeKeyedString(zeroByte, zeroByte, zeroByte), new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newRight = (Character) ((Method) method).invoke(null, firstArgs);
                    } catch (Throwable cause) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException, so its cause is rethrown to surface the
                        // target's own exception. A failure with no cause, such as an access
                        // error, is rethrown as is.
                        Throwable cause2 = cause.getCause();
                        if (cause2 == null) {
                            throw cause;
                        }
                        throw cause2;
                    }
                    // The new right half is stored before the second half-step, because that step
                    // mixes newRight rather than the old right value.
                    temp[1] = newRight;
                    char leftAgain = temp[0];
                    int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (xorCharA ^ 0x6ca76092893fc2dL);
                    int shiftedRight = newRight >>> 5;
                    char keyB = xorCharB;
                    char newLeft;
                    try {
                        Object[] secondArgs = new Object[4];
                        secondArgs[3] = (int) keyB;
                        secondArgs[2] = shiftedRight;
                        secondArgs[1] = mixedRight;
                        secondArgs[0] = (int) leftAgain;
                        // Same cache key as the first half-step, so once resolved both halves call
                        // the same method. Only the values built on a cache miss differ.
                        Object method = MethodLookup.findCached(-1840227751);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            int lookupA = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 392;
                            int lookupB = 10 - (ViewConfiguration.getEdgeSlop() >> 16);
                            float minVolume = AudioTrack.getMinVolume();
                            char lookupC = (char) (52783 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte zeroByte = (byte) 0;
                            method = MethodLookup.resolve(lookupA, lookupB, lookupC, 742145991, false, decodeKeyedString(zeroByte, zeroByte, zeroByte), new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newLeft = (Character) ((Method) method).invoke(null, secondArgs);
                    } catch (Throwable cause) {
                        Throwable cause2 = cause.getCause();
                        if (cause2 == null) {
                            throw cause;
                        }
                        throw cause2;
                    }
                    temp[0] = newLeft;
                    // Example: the first round uses sum 58224, and the next round starts with
                    // 58224 - 40503 = 17721.
                    sum -= 40503;
                }
                // After all sixteen rounds, the pair is written back at the same positions it was
                // read from, so the output keeps the input's length and order.
                returnString[counter.index] = temp[0];
                returnString[counter.index + 1] = temp[1];
                // Moves the counter on through a looked-up method
                try {
                    // Both slots hold the same counter instance, and the resolved method's index
                    // update is visible to the while condition.
                    Object[] advanceArgs = {counter, counter};
                    Object method = MethodLookup.findCached(874239138);
                    if (method == null) {
                        int lookupA = (ViewConfiguration.getFadingEdgeLength() >> 16) + 408;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int lookupB = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        char lookupC = (char) ExpandableListView.getPackedPositionType(0L);
                        byte zeroByte = (byte) 0;
                        method = MethodLookup.resolve(lookupA, lookupB, lookupC, -1971867332, false, decodeKeyedString(zeroByte, zeroByte, (byte) (zeroByte + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, advanceArgs);
                } catch (Throwable cause3) {
                    Throwable cause4 = cause3.getCause();
                    if (cause4 == null) {
                        throw cause3;
                    }
                    throw cause4;
                }
            }
            // Only the first len chars are kept, which lets an even-length buffer yield an
            // odd-length String.
            args_to_return[0] = new String(returnString, 0, len);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow unwrapped, since this method
            // declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    public final ConstraintLayout getRootLayout() {
        int next = flowState + 75;
        int wrapped = next % 128;
        stateCounter = wrapped;
        if (next % 2 == 0) {
            // Deliberate crash on this counter path
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        // Example: flowState 0 gives next 75 (odd) and wrapped 75, so flowState becomes (75 + 83)
        // % 128 = 30.
        wrapped += 83;
        flowState = wrapped % 128;
        return constraintLayout;
    }

    /**
     * Inflates with no parent and no attachment; the result has no layout params from a container.
     */
    public static LayoutScreenDetailsDebugBinding inflate(LayoutInflater layoutInflater) {
        int next = stateCounter + 47;
        flowState = next % 128;
        // The counter writes around this call change which branch the three-argument overload
        // takes, because it reads flowState.
        LayoutScreenDetailsDebugBinding inflate = inflate(layoutInflater, null, false);
        int after = flowState + 59;
        stateCounter = after % 128;
        return inflate;
    }

    /**
     * The parity of flowState + 1 only picks the attach flag passed to LayoutInflater. With a null
     * viewGroup, as from the one-argument overload, LayoutInflater ignores that flag and returns
     * the inflated layout root in both branches.
     */
    public static LayoutScreenDetailsDebugBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int next = flowState + 1;
        stateCounter = next % 128;
        View inflate;
        if (next % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.layout_screen_details_debug, viewGroup, true);
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.layout_screen_details_debug, viewGroup, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        // Reached only when attachToParent is true, so viewGroup must be non-null here.
        viewGroup.addView(inflate);
        int after = flowState + 87;
        stateCounter = after % 128;
        return bind(inflate);
    }

    /**
     * Looks up each child in a fixed order and writes the id being looked up to missingId before
     * each lookup. The first null result falls out of the nested ifs, or breaks out of the
     * labelled block, to the throw at the end. root must be a ConstraintLayout, or the cast before
     * construction throws ClassCastException.
     */
    public static LayoutScreenDetailsDebugBinding bind(View root) {
        int missingId = R.id.btnShake;
        MaterialButton btnShake = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnShake);
        if (btnShake != null) {
            missingId = R.id.lblActivity;
            TextView lblActivity = (TextView) ViewBindings.findChildViewById(root, R.id.lblActivity);
            if (lblActivity != null) {
                // stateCounter + 27 sets flowState, and its parity picks which lookup branch for
                // lblClass runs.
                int step = stateCounter + 27;
                flowState = step % 128;
                int stepParity = step % 2;
                missingId = R.id.lblClass;
                // A break out of this block skips to the throw with missingId still naming
                // lblClass or lblDeviceInfo.
                missing:
                {
                    TextView lblClass;
                    if (stepParity != 0) {
                        lblClass = (TextView) ViewBindings.findChildViewById(root, R.id.lblClass);
                        // Deliberate ArithmeticException on this counter path
                        int trap = 70 / 0;
                        if (lblClass == null) {
                            break missing;
                        }
                    } else {
                        lblClass = (TextView) ViewBindings.findChildViewById(root, R.id.lblClass);
                        if (lblClass == null) {
                            break missing;
                        }
                    }
                    missingId = R.id.lblDailyLimit;
                    TextView lblDailyLimit = (TextView) ViewBindings.findChildViewById(root, R.id.lblDailyLimit);
                    if (lblDailyLimit != null) {
                        // Second counter step: flowState + 81 sets stateCounter, and its parity
                        // picks the branch for lblDeviceInfo.
                        int step2 = flowState + 81;
                        stateCounter = step2 % 128;
                        int step2Parity = step2 % 2;
                        missingId = R.id.lblDeviceInfo;
                        TextView lblDeviceInfo;
                        if (step2Parity == 0) {
                            lblDeviceInfo = (TextView) ViewBindings.findChildViewById(root, R.id.lblDeviceInfo);
                            // Deliberate ArithmeticException on this counter path
                            int trap = 13 / 0;
                            if (lblDeviceInfo == null) {
                                break missing;
                            }
                        } else {
                            lblDeviceInfo = (TextView) ViewBindings.findChildViewById(root, R.id.lblDeviceInfo);
                            if (lblDeviceInfo == null) {
                                break missing;
                            }
                        }
                        missingId = R.id.lblPackage;
                        TextView lblPackage = (TextView) ViewBindings.findChildViewById(root, R.id.lblPackage);
                        if (lblPackage != null) {
                            missingId = R.id.lblUsername;
                            TextView lblUsername = (TextView) ViewBindings.findChildViewById(root, R.id.lblUsername);
                            if (lblUsername != null) {
                                missingId = R.id.lblVersion;
                                TextView lblVersion = (TextView) ViewBindings.findChildViewById(root, R.id.lblVersion);
                                if (lblVersion != null) {
                                    missingId = R.id.tvActivityName;
                                    TextView tvActivityName = (TextView) ViewBindings.findChildViewById(root, R.id.tvActivityName);
                                    if (tvActivityName != null) {
                                        missingId = R.id.tvClassName;
                                        TextView tvClassName = (TextView) ViewBindings.findChildViewById(root, R.id.tvClassName);
                                        if (tvClassName != null) {
                                            missingId = R.id.tvDailyLimit;
                                            TextView tvDailyLimit = (TextView) ViewBindings.findChildViewById(root, R.id.tvDailyLimit);
                                            if (tvDailyLimit != null) {
                                                missingId = R.id.tvDebugOnly;
                                                TextView tvDebugOnly = (TextView) ViewBindings.findChildViewById(root, R.id.tvDebugOnly);
                                                if (tvDebugOnly != null) {
                                                    // Counter step taken only once every view up to
                                                    // tvDebugOnly has been found; stateCounter + 23
                                                    // becomes flowState.
                                                    int step3 = stateCounter + 23;
                                                    flowState = step3 % 128;
                                                    missingId = R.id.tvDeviceInfo;
                                                    TextView tvDeviceInfo = (TextView) ViewBindings.findChildViewById(root, R.id.tvDeviceInfo);
                                                    if (tvDeviceInfo != null) {
                                                        missingId = R.id.tvPackageName;
                                                        TextView tvPackageName = (TextView) ViewBindings.findChildViewById(root, R.id.tvPackageName);
                                                        if (tvPackageName != null) {
                                                            missingId = R.id.tvUsername;
                                                            TextView tvUsername = (TextView) ViewBindings.findChildViewById(root, R.id.tvUsername);
                                                            if (tvUsername != null) {
                                                                missingId = R.id.tvVersion;
                                                                TextView tvVersion = (TextView) ViewBindings.findChildViewById(root, R.id.tvVersion);
                                                                if (tvVersion != null) {
                                                                    // Every local here has passed a null check, which is
                                                                    // what lets the public fields be non-null.
                                                                    LayoutScreenDetailsDebugBinding layoutScreenDetailsDebugBinding = new LayoutScreenDetailsDebugBinding((ConstraintLayout) root, btnShake, lblActivity, lblClass, lblDailyLimit, lblDeviceInfo, lblPackage, lblUsername, lblVersion, tvActivityName, tvClassName, tvDailyLimit, tvDebugOnly, tvDeviceInfo, tvPackageName, tvUsername, tvVersion);
                                                                    // The counter is updated after construction, so a
                                                                    // ClassCastException on the root leaves stateCounter
                                                                    // unchanged.
                                                                    int step4 = flowState + 113;
                                                                    stateCounter = step4 % 128;
                                                                    return layoutScreenDetailsDebugBinding;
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
        // Resolves missingId to its full resource name, which is appended after the decoded
        // prefix. An id unknown to these resources would make getResourceName throw instead.
        String name = root.getResources().getResourceName(missingId);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length = 31 - (degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1));
        char[] encoded = {};
        // decodeString returns through this one-slot array, since it has no return value.
        Object[] result = new Object[1];
        decodeString(length, encoded, result);
        // The decoded prefix is interned and the resource name concatenated to form the exception
        // message.
        throw new NullPointerException(((String) result[0]).intern().concat(name));
    }

    /**
     * Builds lengthByte * 3 + 1 bytes, each the current running offset. The offset starts at 118 +
     * startByte * 3 and decreases by successive dataBytes entries, read from index 4 - keyByte * 2
     * on. With lengthByte 0, as in every call here, the buffer holds one byte and the loop returns
     * before reading dataBytes.
     */
    private static String decodeKeyedString(short keyByte, int lengthByte, int startByte) {
        int offset = 118 + (startByte * 3);
        byte[] data = dataBytes;
        int loopCount = 4 - (keyByte * 2);
        byte[] buffer = new byte[(lengthByte * 3) + 1];
        int index = 0;
        if (data == null) {
            offset -= loopCount;
            loopCount++;
        }
        while (true) {
            // The byte is written before the end check, so the last slot holds the offset after
            // the final subtraction.
            buffer[index] = (byte) offset;
            if (index != lengthByte * 3) {
                index++;
                offset -= data[loopCount];
                loopCount++;
            } else {
                // The String(byte[], int hibyte) constructor sets each char's high byte to 0, so
                // each output char is one buffer byte read as unsigned.
                return new String(buffer, 0);
            }
        }
    }

    /**
     * The cast to the type variable T is unchecked and erased, so any Throwable, checked or not,
     * propagates without being declared. The RuntimeException return type lets callers write throw
     * rethrow(t), which tells the compiler the method cannot complete normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
