package com.welrotec.mfs.mwsdk.payment.cdcvm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.welrotec.mfs.mwsdk.dcm.cdcvm.DeviceCVMManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.reflect.IntTriple;
import reflect.MethodLookup;

import util.sdk.core.channel.ChannelGate;
import util.device.FlagHolder;
import util.secure.log.EventLogger;
import util.sdk.text.cipher.CharCipherState;

public class DeviceCVMPreEntryReceiver extends BroadcastReceiver
{
    /**
     * Second argument given to the reflectively resolved per-char decoder in decodeChars; set once
     * by initKeyValue from the static initializer, so it has to be assigned before any decodeChars
     * call.
     */
    private static int keyValue;

    /**
     * Subtracted from every char in decodeText after decInputInt1 is added; initSeeds sets it to
     * 151, so a decInputInt1 of 229 shifts each char up by 78.
     */
    private static int decodeOffset;

    /**
     * Read by the stateValue updates in the static initializer, init and applyPreEntry; rewritten
     * by registerPreEntry and by the last step of an onReceive that passes all four stages.
     */
    private static int sequenceCounter;

    /**
     * Byte table walked by decodeShortString, where each output byte after the first adds the next
     * entry to a running value.
     */
    private static final byte[] encodedNameBytes = {};

    private static final int seedF = 152;

    /**
     * Written only inside decodeChars; its value plus 69, modulo 128, becomes stepFlag on each
     * pass of the reversal loop.
     */
    private static int stepIndex = 0;

    /**
     * Its sum with 123 or 41, modulo 128, is written to stepIndex in decodeChars; the parity of
     * stepIndex + 69 picks one of the two reversal branches.
     */
    private static int stepFlag = 1;

    /**
     * Table read by decodeSecondary and also indexed directly in onReceive to derive that helper's
     * three arguments.
     */
    private static final byte[] encodedBytesD = {};

    /**
     * Plus one, this becomes the third decodeSecondary argument when the second stage builds its
     * factory class name.
     */
    private static final int seedE = 30;

    /**
     * Table read by decodeBytes; onReceive also takes fixed entries of it, sometimes negated or
     * adjusted, as decodeBytes arguments.
     */
    private static final byte[] encodedBytesA = {};

    /**
     * Cast to byte it is decodeBytes' first argument, which fixes that helper's output length at
     * 21 minus this value, so 17 bytes.
     */
    private static final int seedB = 4;

    /**
     * counterA and counterB step each other modulo 128 across init, applyPreEntry, initSeeds and
     * onReceive; applyPreEntry branches on the parity of counterB + 13.
     */
    private static int counterA = 0;

    private static int counterB = 1;

    /**
     * counterC is written only in the static initializer, from counterD.
     */
    private static int counterC = 0;

    private static int counterD = 1;

    private static final String className = DeviceCVMPreEntryReceiver.class.getName();

    /**
     * Starts at 1 and is rewritten by the static initializer, init, applyPreEntry and onReceive;
     * registerPreEntry derives sequenceCounter from it.
     */
    private static int stateValue = 1;

    static
    {
        // Both initializers run before anything can call a decode helper, because decodeChars
        // reads keyValue and decodeText reads decodeOffset.
        initKeyValue();
        initSeeds();
        // sequenceCounter still holds its default 0 here, so stateValue becomes 115.
        stateValue = (sequenceCounter + 115) % 128;
        // counterD is 1 at this point, giving counterC = 50.
        counterC = (counterD + 49) % 128;
    }

    public void init()
    {
        // With counterA still 0 from class loading this stores 125; the value depends on whatever
        // counterA holds when init runs.
        counterB = (counterA + 125) % 128;
        stateValue = (sequenceCounter + 21) % 128;
        // Builds the log tag from the decodeText helper; Color.red(0), resolveOpacity(0, 0) and
        // getPackedPositionGroup(0L) evaluate to 0, so the rotation is 3, the length 4 and the
        // char offset 229.
        String tag = decodeText(3 - Color.red(0), "", 4 - Drawable.resolveOpacity(0, 0), true,
                                229 - ExpandableListView.getPackedPositionGroup(0L)).intern();
        // The sign of the scroll friction sets the rotation: a positive friction gives 9 - 1 = 8.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The message length is axisFromString("") + 10, and an unknown axis name yields -1, so 9
        // chars; getMode(0) is 0, so the offset is 223.
        EventLogger.log(tag,
                        decodeText(9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), "",
                                   MotionEvent.axisFromString("") + 10, false, 223 - View.MeasureSpec.getMode(0))
                                .intern());
        // Passes the activation array to DeviceCVMManager; a NullPointerException raised in
        // registerPreEntry ends init here.
        registerPreEntry();
        // Parity of sequenceCounter + 41 decides whether init finishes: an even sum ends it with a
        // NullPointerException (throw null) before counterB is updated.
        int nextState = sequenceCounter + 41;
        stateValue = nextState % 128;
        if (nextState % 2 == 0) {
            throw null;
        }
        counterB = (counterA + 121) % 128;
    }

    private void applyPreEntry(Context context, Intent intent)
    {
        // Steps counterA from counterB; the parity of the unreduced sum chooses which ChannelGate
        // state is applied.
        int step = counterB + 13;
        counterA = step % 128;
        // Odd sum: stateValue gets an unreduced product, the flag is cleared and the channel gate
        // disabled.
        if (step % 2 != 0) {
            stateValue = sequenceCounter * 1314508;
            FlagHolder.setFlag(false);
            ChannelGate.instance.setEnabled(false);
        } else {
            // Even sum: stateValue stays within 0..127, the flag is cleared as in the other
            // branch, but the channel gate is enabled.
            stateValue = (sequenceCounter + 27) % 128;
            FlagHolder.setFlag(false);
            ChannelGate.instance.setEnabled(true);
        }
    }

    // Checks the cached integrity states (rebuilding them through reflection when absent) before applying pre-entry settings.
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Any Throwable from the stages, checked or not, goes to rethrow at the bottom, so
        // onReceive needs no throws clause.
        try {
            // Same reference as context; it is the fallback when the second stage computes
            // appContext with a null context, so that case yields null.
            Context originalContext = context;
            // Shared by the two name-copy loops near the end; only one of them can run in a given
            // call, so the index starts at 0 in each.
            int loopIndex = 0;
            // These three values are the length, char offset and rotation given to decodeChars;
            // the output clsLoader is the class name of the static method that every refresh
            // calls.
            int sourceClassLength = (KeyEvent.getMaxKeyCode() >> 16) + 22;
            int sourceClassOffset = (byte) KeyEvent.getModifierMetaStateMask() + 148;
            int sourceClassShift = 2 - TextUtils.getOffsetBefore("", 0);
            char[] sourceClassChars = {};
            Object[] sourceClassOut = new Object[1];
            decodeChars(sourceClassLength, sourceClassOffset, false, sourceClassShift, sourceClassChars,
                        sourceClassOut);
            String clsLoader = (String) sourceClassOut[0];
            // The sign of the elapsed-realtime clock adjusts the method-name length: a positive
            // reading gives 15 chars.
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int methodLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 14;
            int methodOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 151;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int methodShift = 6 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            char[] methodChars = {};
            Object[] methodOut = new Object[1];
            // methLoader names a declared no-argument static method on clsLoader that must return
            // a Long; it is called through reflection at each stamp refresh and in the third-stage
            // window check.
            decodeChars(methodLength, methodOffset, true, methodShift, methodChars, methodOut);
            String methLoader = (String) methodOut[0];
            // Looks up the first stage's stamp field by integer id; a null result makes resolve
            // run with the decoded field name and no parameter types. The object is then used as a
            // static Field.
            Object firstStampField = MethodLookup.cached(-431205255);
            if (firstStampField == null) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int start = 386 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                int size = TextUtils.getOffsetAfter("", 0) + 6;
                char key = (char) (TextUtils.indexOf("", "", 0, 0) + 5196);
                byte[] table = encodedBytesA;
                byte first = table[7];
                byte second = table[10];
                Object[] nameOut = new Object[1];
                decodeBytes(first, second, first, nameOut);
                firstStampField = MethodLookup.resolve(start, size, key, 1478504935, false, (String) nameOut[0], null);
            }
            Object[] firstState;
            // A stamp other than -1 means a state was saved earlier, so its arrays are copied; -1
            // sends control to the branch that builds and saves a fresh state.
            if (((Field) firstStampField).getLong(null) != -1L) {
                // Cache field holding the Object[] state saved by an earlier broadcast; it shares
                // its decoded name parameters with the second-stage stamp and third-stage cache
                // lookups.
                Object firstCacheField = MethodLookup.cached(515606891);
                if (firstCacheField == null) {
                    int start = View.MeasureSpec.getSize(0) + 386;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int size = 6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 5197);
                    byte first = (byte) seedB;
                    byte second = (byte) -encodedBytesA[16];
                    Object[] nameOut = new Object[1];
                    decodeBytes(first, second, (byte) (second - 2), nameOut);
                    firstCacheField = MethodLookup.resolve(start, size, key, -1596461835, false, (String) nameOut[0],
                                                           null);
                }
                // First-stage layout: slot 0 is the String[], slots 1 and 2 are int[1] left and
                // right, slot 3 is the int[1] token. Left and right are copied into new arrays, so
                // writing the new token leaves the cached arrays untouched; the String[] is shared
                // by reference.
                Object[] cachedState = (Object[]) ((Field) firstCacheField).get(null);
                firstState = new Object[4];
                int[] leftSlot = (int[]) (firstState[1] = new int[1]);
                int[] rightSlot = (int[]) (firstState[2] = new int[1]);
                firstState[3] = new int[1];
                int left = ((int[]) cachedState[1])[0];
                int right = ((int[]) cachedState[2])[0];
                String[] names = (String[]) cachedState[0];
                leftSlot[0] = left;
                rightSlot[0] = right;
                // The first token starts from a fresh Random value, so it differs between
                // broadcasts; the value is folded with fixed constants using NOT, OR and
                // multiplication that wrap in 32-bit int arithmetic.
                int inverted = ~new Random().nextInt();
                int masked = ~(0x3734dba7 | inverted);
                int mixed = 1118552273 + (masked | 0xad95216) * 764 + (~(inverted | 0xad95216) | 0x352489a1) * -1528
                        + (0x3ded89b1 | masked) * 764 + 1083604823;
                // One xorshift32 round (x ^= x << 13, x ^= x >>> 17, x ^= x << 5) turns the mixed
                // value into the stored token; the later stages reuse the same three steps.
                int stepOne = mixed ^ mixed << 13;
                int stepTwo = stepOne ^ stepOne >>> 17;
                ((int[]) firstState[3])[0] = stepTwo ^ stepTwo << 5;
                firstState[0] = names;
            } else {
                // Fresh-state path: a class and static method are decoded and looked up by name,
                // and the method is called with this receiver as its only argument.
                int hashClassLength = MotionEvent.axisFromString("") + 17;
                int hashClassOffset = 146 - ExpandableListView.getPackedPositionGroup(0L);
                int hashClassShift = 4 - View.getDefaultSize(0, 0);
                char[] hashClassChars = {};
                Object[] hashClassOut = new Object[1];
                decodeChars(hashClassLength, hashClassOffset, true, hashClassShift, hashClassChars, hashClassOut);
                Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int hashMethodLength = 17 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int hashMethodOffset = 150 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int hashMethodShift = Color.argb(0, 0, 0, 0) + 6;
                char[] hashMethodChars = {};
                Object[] hashMethodOut = new Object[1];
                decodeChars(hashMethodLength, hashMethodOffset, true, hashMethodShift, hashMethodChars, hashMethodOut);
                // The call must return an Integer, which is unboxed into propid; a null or
                // non-Integer result fails here and leaves through rethrow.
                int propid = ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, this))
                        .intValue();
                // Stepped only on the fresh-state path of the first stage.
                counterA = (counterB + 123) % 128;
                try {
                    // Reflective invoke passes these in array order, so the factory receives
                    // propid, 0 and a fixed int as its three int parameters.
                    Object[] classArr = new Object[3];
                    classArr[2] = 1083604823;
                    classArr[1] = 0;
                    classArr[0] = propid;
                    byte[] table = encodedBytesD;
                    byte first = table[97];
                    byte second = table[85];
                    byte third = table[48];
                    Object[] factoryClassOut = new Object[1];
                    // Both factory names come from decodeSecondary, with arguments taken from
                    // fixed positions of its own table.
                    decodeSecondary(first, second, third, factoryClassOut);
                    Class<?> factoryClass = Class.forName((String) factoryClassOut[0]);
                    byte fourth = table[37];
                    byte fifth = (byte) -table[73];
                    Object[] factoryMethodOut = new Object[1];
                    decodeSecondary(fourth, (byte) 96, fifth, factoryMethodOut);
                    // The factory's return value must be an Object[] in the first-stage layout,
                    // because the code below reads its slots 1, 2 and 3 as int[] and slot 0 as
                    // String[].
                    firstState = (Object[]) factoryClass
                            .getMethod((String) factoryMethodOut[0], int.class, int.class, int.class)
                            .invoke(null, classArr);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the target's own
                    // exception; anything without a cause is rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object firstCacheField = MethodLookup.cached(515606891);
                if (firstCacheField == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int start = 387 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    int size = 6 - KeyEvent.getDeadChar(0, 0);
                    char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 5196);
                    byte first = (byte) seedB;
                    byte second = (byte) -encodedBytesA[16];
                    Object[] nameOut = new Object[1];
                    decodeBytes(first, second, (byte) (second - 2), nameOut);
                    firstCacheField = MethodLookup.resolve(start, size, key, -1596461835, false, (String) nameOut[0],
                                                           null);
                }
                ((Field) firstCacheField).set(null, firstState);
                long refreshedValue;
                try {
                    // Every refresh reads a new long from the clsLoader.methLoader static method;
                    // any reflective failure becomes a bare RuntimeException with no message or
                    // cause.
                    refreshedValue = ((Long) Class.forName(clsLoader).getDeclaredMethod(methLoader).invoke(null))
                            .longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long permitProtoValue = refreshedValue;
                Object firstTimeField = MethodLookup.cached(81880374);
                if (firstTimeField == null) {
                    int start = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 386;
                    int size = 6 - Color.red(0);
                    char key = (char) (5196 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    byte first = (byte) seedB;
                    byte second = (byte) (encodedBytesA[22] - 1);
                    Object[] nameOut = new Object[1];
                    decodeBytes(first, second, (byte) (second >>> 1), nameOut);
                    firstTimeField = MethodLookup.resolve(start, size, key, -1165164376, false, (String) nameOut[0],
                                                          null);
                }
                ((Field) firstTimeField).set(null, permitProtoValue);
                // Shifting right by 11 divides by 2048, rounding toward negative infinity: 10000
                // gives 4. Readings from -2048 to -1 give -1, which makes the next broadcast
                // rebuild the state again.
                Long shiftedValue = refreshedValue >> 11;
                Object firstStampRefresh = MethodLookup.cached(-431205255);
                if (firstStampRefresh == null) {
                    int start = ImageFormat.getBitsPerPixel(0) + 387;
                    int size = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    char key = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 5195);
                    byte[] table = encodedBytesA;
                    byte first = table[7];
                    byte second = table[10];
                    Object[] nameOut = new Object[1];
                    decodeBytes(first, second, first, nameOut);
                    firstStampRefresh = MethodLookup.resolve(start, size, key, 1478504935, false, (String) nameOut[0],
                                                             null);
                }
                ((Field) firstStampRefresh).set(null, shiftedValue);
            }
            // Stage one passes only when its left and right slots hold the same int; a cached
            // state keeps whatever pair was saved with it.
            int firstRight = ((int[]) firstState[2])[0];
            int firstLeft = ((int[]) firstState[1])[0];
            Object[] secondState;
            if (firstLeft == firstRight) {
                // Second state keeps the first-stage layout; its token mixes the previous token
                // with this receiver's identity hash code before the xorshift round.
                secondState = new Object[4];
                int[] leftSlot = (int[]) (secondState[1] = new int[1]);
                int[] rightSlot = (int[]) (secondState[2] = new int[1]);
                secondState[3] = new int[1];
                int previousToken = ((int[]) firstState[3])[0];
                int left = ((int[]) firstState[1])[0];
                int right = ((int[]) firstState[2])[0];
                String[] names = (String[]) firstState[0];
                leftSlot[0] = left;
                rightSlot[0] = right;
                int masked = ~(System.identityHashCode(this) | 0x37af48da);
                int mixed = previousToken + ((0x35a10818 | masked) * -196 - 1100035179 + (masked | 0x20e40c2) * 196);
                int stepOne = mixed << 13 ^ mixed;
                int stepTwo = stepOne ^ stepOne >>> 17;
                ((int[]) secondState[3])[0] = stepTwo ^ stepTwo << 5;
                secondState[0] = names;
            } else {
                // Mismatch branch: the names are copied into a local list, then the Toast line
                // throws.
                List<String> list = new ArrayList<>();
                String[] names = (String[]) firstState[0];
                if (names != null) {
                    for (int index = 0; index < names.length; index++) {
                        list.add(names[index]);
                    }
                }
                // For every int n the product (n - 1) * n is even, also after overflow, so the
                // divisor is 0 and this argument throws ArithmeticException before makeText runs;
                // the rest of this branch is not reached.
                Toast.makeText(null, firstLeft / ((firstLeft - 1) * firstLeft % 2), 0).show();
                secondState = new Object[4];
                int[] leftSlot = (int[]) (secondState[1] = new int[1]);
                int[] rightSlot = (int[]) (secondState[2] = new int[1]);
                secondState[3] = new int[1];
                int previousToken = ((int[]) firstState[3])[0];
                int left = ((int[]) firstState[1])[0];
                int right = ((int[]) firstState[2])[0];
                String[] copiedNames = (String[]) firstState[0];
                leftSlot[0] = left;
                rightSlot[0] = right;
                int identityHashCode = System.identityHashCode(this);
                int inverted = ~identityHashCode;
                int mixed = previousToken + (1209955562 + (0x196c370b | inverted) * -757
                        + ~(0xdf7e3f4f | identityHashCode) * 1514
                        + (~(identityHashCode | 0x39edf7bb) | (~(inverted | 0xd75e094d) | 0x8203602)) * 757);
                int stepOne = mixed << 13 ^ mixed;
                int stepTwo = stepOne ^ stepOne >>> 17;
                ((int[]) secondState[3])[0] = stepTwo ^ stepTwo << 5;
                secondState[0] = copiedNames;
            }
            // Second stage: same pattern as the first, with its own stamp, cache and time field
            // ids and a factory that also takes a Context.
            Object secondStampField = MethodLookup.cached(-285818164);
            if (secondStampField == null) {
                int start = 130 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int size = 5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                long uptimeMillis = SystemClock.uptimeMillis();
                char key = (char) (20445 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                byte first = (byte) seedB;
                byte second = (byte) -encodedBytesA[16];
                Object[] nameOut = new Object[1];
                decodeBytes(first, second, (byte) (second - 2), nameOut);
                secondStampField = MethodLookup.resolve(start, size, key, 1352312658, false, (String) nameOut[0], null);
            }
            Object[] thirdState;
            // As in stage one, a stamp other than -1 selects the copy path.
            if (((Field) secondStampField).getLong(null) != -1L) {
                Object secondCacheField = MethodLookup.cached(38179704);
                if (secondCacheField == null) {
                    int start = KeyEvent.keyCodeFromString("") + 130;
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    int size = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 5;
                    char key = (char) (MotionEvent.axisFromString("") + 20445);
                    byte[] table = encodedBytesA;
                    byte first = table[7];
                    byte second = table[10];
                    Object[] nameOut = new Object[1];
                    decodeBytes(first, second, first, nameOut);
                    secondCacheField = MethodLookup.resolve(start, size, key, -1138034970, false, (String) nameOut[0],
                                                            null);
                }
                // Third-state layout: slot 0 is the int[1] token, slot 1 the left value, slot 2
                // the String[], slot 3 the right value. The cached state is read with the same
                // layout.
                Object[] cachedState = (Object[]) ((Field) secondCacheField).get(null);
                thirdState = new Object[4];
                thirdState[0] = new int[1];
                int[] leftSlot = (int[]) (thirdState[1] = new int[1]);
                int[] rightSlot = (int[]) (thirdState[3] = new int[1]);
                int right = ((int[]) cachedState[3])[0];
                int left = ((int[]) cachedState[1])[0];
                String[] names = (String[]) cachedState[2];
                rightSlot[0] = right;
                leftSlot[0] = left;
                thirdState[2] = names;
                // The cast keeps only the low 32 bits of the free-memory reading, which seeds this
                // token.
                int freeMemory = (int) Runtime.getRuntime().freeMemory();
                int mixed = -924301230 + (~(0x376f2f9e | freeMemory) | 0x1462029c) * -756
                        + (~freeMemory | 0x376f2f9e) * 756 - 1403843680;
                int stepOne = mixed << 13 ^ mixed;
                int stepTwo = stepOne ^ stepOne >>> 17;
                ((int[]) thirdState[0])[0] = stepTwo ^ stepTwo << 5;
            } else {
                // Yields null for a null context and for a ContextWrapper with no base context,
                // since a ContextWrapper forwards getApplicationContext to its base; any other
                // context contributes its application context.
                Context appContext = context != null
                        ? context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null
                        ? null : context.getApplicationContext() : originalContext;
                int hashClassLength = Color.argb(0, 0, 0, 0) + 16;
                int hashClassOffset = 146 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int hashClassShift = View.getDefaultSize(0, 0) + 4;
                char[] hashClassChars = {};
                Object[] hashClassOut = new Object[1];
                decodeChars(hashClassLength, hashClassOffset, true, hashClassShift, hashClassChars, hashClassOut);
                Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                int hashMethodLength = 16 - Color.alpha(0);
                int hashMethodOffset = TextUtils.indexOf("", "") + 150;
                int hashMethodShift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                char[] hashMethodChars = {};
                Object[] hashMethodOut = new Object[1];
                decodeChars(hashMethodLength, hashMethodOffset, true, hashMethodShift, hashMethodChars, hashMethodOut);
                // Same hash call as in stage one: the decoded static method receives this receiver
                // and must return an Integer.
                int propid = ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, this))
                        .intValue();
                try {
                    // This factory takes (Context, int, int, int), so the context is at index 0
                    // and propid moves to index 1.
                    Object[] classArr = new Object[4];
                    classArr[3] = -1403843680;
                    classArr[2] = 0;
                    classArr[1] = propid;
                    classArr[0] = appContext;
                    byte[] table = encodedBytesD;
                    byte first = table[48];
                    byte second = (byte) (seedE + 1);
                    Object[] factoryClassOut = new Object[1];
                    decodeSecondary(first, (byte) (first | 0x73), second, factoryClassOut);
                    Class<?> factoryClass = Class.forName((String) factoryClassOut[0]);
                    byte third = table[37];
                    byte fourth = (byte) -table[73];
                    Object[] factoryMethodOut = new Object[1];
                    decodeSecondary(third, (byte) 96, fourth, factoryMethodOut);
                    // The result must follow the third-state layout, because thirdState slots 1
                    // and 3 are compared right after.
                    thirdState = (Object[]) factoryClass
                            .getMethod((String) factoryMethodOut[0], Context.class, int.class, int.class, int.class)
                            .invoke(null, classArr);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object secondCacheField = MethodLookup.cached(38179704);
                if (secondCacheField == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    int start = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 130;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int size = 7 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                    char key = (char) (20444 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    byte[] table = encodedBytesA;
                    byte first = table[7];
                    byte second = table[10];
                    Object[] nameOut = new Object[1];
                    decodeBytes(first, second, first, nameOut);
                    secondCacheField = MethodLookup.resolve(start, size, key, -1138034970, false, (String) nameOut[0],
                                                            null);
                }
                ((Field) secondCacheField).set(null, thirdState);
                long refreshedValue;
                try {
                    refreshedValue = ((Long) Class.forName(clsLoader).getDeclaredMethod(methLoader).invoke(null))
                            .longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long nfcDownPacketInfo1 = refreshedValue;
                Object secondTimeField = MethodLookup.cached(-846537719);
                if (secondTimeField == null) {
                    int start = Color.blue(0) + 130;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int size = 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char key = (char) (20445 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
                    byte first = encodedBytesA[10];
                    Object[] nameOut = new Object[1];
                    decodeBytes(first, (byte) (first | 0x33), first, nameOut);
                    secondTimeField = MethodLookup.resolve(start, size, key, 1944500631, false, (String) nameOut[0],
                                                           null);
                }
                ((Field) secondTimeField).set(null, nfcDownPacketInfo1);
                // Stamp written as the reading divided by 2048, as in stage one.
                Long shiftedValue = refreshedValue >> 11;
                Object secondStampRefresh = MethodLookup.cached(-285818164);
                if (secondStampRefresh == null) {
                    long uptime = SystemClock.uptimeMillis();
                    int start = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 129;
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int size = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7;
                    char key = (char) (TextUtils.indexOf("", "", 0) + 20444);
                    byte first = (byte) seedB;
                    byte second = (byte) -encodedBytesA[16];
                    Object[] nameOut = new Object[1];
                    decodeBytes(first, second, (byte) (second - 2), nameOut);
                    secondStampRefresh = MethodLookup.resolve(start, size, key, 1352312658, false, (String) nameOut[0],
                                                              null);
                }
                ((Field) secondStampRefresh).set(null, shiftedValue);
                // Stepped only on the fresh-state path of the second stage.
                counterB = (counterA + 73) % 128;
            }
            // Stage two passes when slot 3 equals slot 1; otherwise control skips to the throw at
            // the end of the try block.
            int thirdLeft = ((int[]) thirdState[1])[0];
            if (((int[]) thirdState[3])[0] == thirdLeft) {
                counterA = (counterB + 27) % 128;
                // Fourth state keeps the third-state layout; its token mixes the third token with
                // the low 32 bits of elapsedRealtime.
                Object[] fourthState = new Object[4];
                fourthState[0] = new int[1];
                int[] fourthLeftSlot = (int[]) (fourthState[1] = new int[1]);
                int[] fourthRightSlot = (int[]) (fourthState[3] = new int[1]);
                int fourthToken = ((int[]) thirdState[0])[0];
                int fourthRight = ((int[]) thirdState[3])[0];
                int fourthLeft = ((int[]) thirdState[1])[0];
                String[] fourthNames = (String[]) thirdState[2];
                fourthRightSlot[0] = fourthRight;
                fourthLeftSlot[0] = fourthLeft;
                fourthState[2] = fourthNames;
                int elapsed = (int) SystemClock.elapsedRealtime();
                int invertedElapsed = ~elapsed;
                int seeded = fourthToken + (1688011754 + (~(0x2547c2ba | invertedElapsed) | 0x2882d00) * 184
                        + (elapsed | 0x146803a) * -184 + ~(0xd976907f | invertedElapsed) * 184);
                int seededOne = seeded << 13 ^ seeded;
                int seededTwo = seededOne ^ seededOne >>> 17;
                Object tokenHolder = fourthState[0];
                ((int[]) tokenHolder)[0] = seededTwo ^ seededTwo << 5;
                // stateValue becomes sequenceCounter + 99 reduced by a divisor computed from the
                // new token through wrapping int arithmetic; a zero divisor at either the division
                // or the modulo throws ArithmeticException.
                int nextState = sequenceCounter + 99;
                int derived = ((int[]) tokenHolder)[0];
                int derivedSquared = derived * derived - ~-(585899048 * derived) - 1;
                int derivedScaled = -(derived * 374859362);
                int derivedSum = (derivedSquared ^ derivedScaled) + ((derivedScaled & derivedSquared) << 1);
                int biased = (derivedSum & 0xb3559c99) + (0xb3559c99 | derivedSum);
                int biasedHigh = biased >> 24;
                int biasedHighQuotient = ((biasedHigh ^ 0xfffffe01) + ((biasedHigh & ~0x1fe) << 1)) / 256;
                int biasedHighAdjusted = ((biasedHighQuotient | 1) << 1) - (biasedHighQuotient ^ 1);
                int biasedTop = biased >> 25;
                int biasedTopQuotient = (((biasedTop | 0xffffff01) << 1) - (biasedTop ^ 0xffffff01)) / 128;
                int combined = -(((biasedTopQuotient | 1) << 1) - (biasedTopQuotient ^ 1)
                        ^ (biased & biasedHighAdjusted) + (biasedHighAdjusted | biased));
                int combinedShifted = ((combined | 8) << 1) - (combined ^ 8);
                int combinedQuotient = ((combinedShifted >> 29) - 15) / 8;
                stateValue = nextState % (270336
                        / ((-((combinedQuotient ^ 1) + ((combinedQuotient & 1) << 1) + 1) & combinedShifted) * 264));
                // Decodes the log tag with the same arguments as the tag in init: rotation 3,
                // length 4, offset 229.
                String logTag = decodeText((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3, "",
                                           4 - KeyEvent.keyCodeFromString(""), true,
                                           229 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
                int messageShift = 5 - TextUtils.indexOf("", '0', 0);
                int messageLength = View.combineMeasuredStates(0, 0) + 10;
                // The message's char offset folds the second-stage token; 0 divided by a nonzero
                // value is 0 and getDefaultSize(0, 0) returns 0, so the offset is 224, while a
                // zero divisor would throw ArithmeticException instead.
                int secondToken = ((int[]) secondState[3])[0];
                int secondSquared = secondToken * secondToken;
                int secondScaled = -(1713755379 * secondToken);
                int secondPartial = (secondSquared & secondScaled) + (secondSquared | secondScaled);
                int secondScaledAgain = -(secondToken * -123825845);
                int secondTotal = (secondPartial & secondScaledAgain) + (secondScaledAgain | secondPartial)
                        - 1880007231;
                int secondBits19 = secondTotal >> 19;
                int secondBits19Quotient = (((secondBits19 | 0xffffc001) << 1) - (secondBits19 ^ 0xffffc001)) / 8192;
                int secondBits19Adjusted = ((secondBits19Quotient | 1) << 1) - (secondBits19Quotient ^ 1);
                int secondBits15 = secondTotal >> 15;
                int secondBits15Quotient = ((0xfffc0001 ^ secondBits15) + ((secondBits15 & ~0x3fffe) << 1)) / 131072;
                int folded = -(((secondBits15Quotient | 1) << 1) - (secondBits15Quotient ^ 1)
                        ^ (secondTotal ^ secondBits19Adjusted) + ((secondBits19Adjusted & secondTotal) << 1)) + 3;
                int foldedHigh = folded >> 24;
                int foldedQuotient = ((foldedHigh ^ 0xfffffe01) + ((foldedHigh & ~0x1fe) << 1)) / 256;
                EventLogger.log(logTag,
                                decodeText(messageShift, "", messageLength, true,
                                           View.getDefaultSize(0 / ((folded & -((foldedQuotient ^ 1)
                                                   + ((foldedQuotient & 1) << 1) + 1)) * 1929), 0) + 224)
                                        .intern());
                // Third stage: unlike the others it accepts a stored stamp only when the current
                // reading lies in a window after the stored time.
                Object thirdStampField = MethodLookup.cached(1517853624);
                if (thirdStampField == null) {
                    int start = 154 - View.resolveSize(0, 0);
                    int size = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char key = (char) (62043 - (ViewConfiguration.getTapTimeout() >> 16));
                    byte first = (byte) seedB;
                    byte second = (byte) (encodedBytesA[22] - 1);
                    Object[] nameOut = new Object[1];
                    decodeBytes(first, second, (byte) (second >>> 1), nameOut);
                    thirdStampField = MethodLookup.resolve(start, size, key, -468386266, false, (String) nameOut[0],
                                                           null);
                }
                // Reads the stored stamp and a new reading from clsLoader.methLoader; a failure
                // here is not caught and leaves through rethrow with its original type.
                long storedStamp = ((Field) thirdStampField).getLong(null);
                long currentValue = ((Long) Class.forName(clsLoader).getDeclaredMethod(methLoader).invoke(null))
                        .longValue();
                Object thirdTimeField = MethodLookup.cached(773617335);
                if (thirdTimeField == null) {
                    int start = Color.red(0) + 154;
                    int size = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 62044);
                    byte[] table = encodedBytesA;
                    byte first = table[7];
                    byte second = table[10];
                    Object[] nameOut = new Object[1];
                    decodeBytes(first, second, first, nameOut);
                    thirdTimeField = MethodLookup.resolve(start, size, key, -1871703255, false, (String) nameOut[0],
                                                          null);
                }
                Object[] fifthState;
                // The shifts keep the low 11 bits of the stored time t, and the subtraction
                // happens before the >> 11, so equality holds exactly when the current reading
                // lies between t and t + 2047. With t = 5000 (stamp 2, low bits 904), 7047 gives
                // 6143 >> 11 = 2 and matches, while 7048 gives 3 and rebuilds.
                if (storedStamp == currentValue - (((Field) thirdTimeField).getLong(null) << 53 >>> 53) >> 11) {
                    Object thirdCacheField = MethodLookup.cached(1951580141);
                    if (thirdCacheField == null) {
                        int start = 154 - (KeyEvent.getMaxKeyCode() >> 16);
                        int size = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        char key = (char) (View.MeasureSpec.getSize(0) + 62043);
                        byte first = (byte) seedB;
                        byte second = (byte) -encodedBytesA[16];
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, second, (byte) (second - 2), nameOut);
                        thirdCacheField = MethodLookup.resolve(start, size, key, -901850509, false,
                                                               (String) nameOut[0], null);
                    }
                    // Fifth-state layout: slot 0 is left, slot 1 the String[], slot 2 the token,
                    // slot 3 right; the cached state is read with slot 0 as left and slot 3 as
                    // right.
                    Object[] cachedState = (Object[]) ((Field) thirdCacheField).get(null);
                    fifthState = new Object[4];
                    int[] leftSlot = (int[]) (fifthState[0] = new int[1]);
                    fifthState[2] = new int[1];
                    int[] rightSlot = (int[]) (fifthState[3] = new int[1]);
                    int left = ((int[]) cachedState[0])[0];
                    int right = ((int[]) cachedState[3])[0];
                    String[] names = (String[]) cachedState[1];
                    leftSlot[0] = left;
                    rightSlot[0] = right;
                    fifthState[1] = names;
                    // The token here comes only from the identity hash code and fixed constants,
                    // with no earlier token mixed in.
                    int identityHashCode = System.identityHashCode(this);
                    int masked = ~(identityHashCode | 0x221da966);
                    int mixed = 1153949358 + (~(~identityHashCode | 0x221da966) | 0xdd625611) * -245
                            + masked * -245 + (masked | 0x229189ce) * 245 + 160613272;
                    int stepOne = mixed << 13 ^ mixed;
                    int stepTwo = stepOne ^ stepOne >>> 17;
                    ((int[]) fifthState[2])[0] = stepTwo ^ stepTwo << 5;
                } else {
                    // Window failed: a fresh state is built, using the same hash call as the other
                    // stages.
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int hashClassLength = 17 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int hashClassOffset = 147 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    int hashClassShift = 4 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    char[] hashClassChars = {};
                    Object[] hashClassOut = new Object[1];
                    decodeChars(hashClassLength, hashClassOffset, true, hashClassShift, hashClassChars,
                                hashClassOut);
                    Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                    int hashMethodLength = Color.red(0) + 16;
                    int hashMethodOffset = 150 - Color.blue(0);
                    int hashMethodShift = View.MeasureSpec.getSize(0) + 6;
                    char[] hashMethodChars = {};
                    Object[] hashMethodOut = new Object[1];
                    decodeChars(hashMethodLength, hashMethodOffset, true, hashMethodShift, hashMethodChars,
                                hashMethodOut);
                    int propid = ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class)
                            .invoke(null, this)).intValue();
                    try {
                        Object[] classArr = new Object[3];
                        classArr[2] = 160613272;
                        classArr[1] = 0;
                        classArr[0] = propid;
                        // This factory is a Method looked up by its own id and resolved with three
                        // int parameter types, not found through Class.getMethod.
                        Object factoryMethod = MethodLookup.cached(657497009);
                        if (factoryMethod == null) {
                            float friction = ViewConfiguration.getScrollFriction();
                            int start = 155 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                            int size = View.resolveSize(0, 0) + 6;
                            float maxVolume = AudioTrack.getMaxVolume();
                            char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 62042);
                            byte[] table = encodedBytesA;
                            byte first = table[10];
                            byte second = (byte) -table[9];
                            Object[] nameOut = new Object[1];
                            decodeBytes(first, (byte) (first | 0x47), second, nameOut);
                            factoryMethod = MethodLookup.resolve(start, size, key, -1721958865, false,
                                                                 (String) nameOut[0],
                                                                 new Class[]{int.class, int.class, int.class});
                        }
                        fifthState = (Object[]) ((Method) factoryMethod).invoke(null, classArr);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object thirdCacheField = MethodLookup.cached(1951580141);
                    if (thirdCacheField == null) {
                        int start = 154 - (android.os.Process.myPid() >> 22);
                        int size = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        char key = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 62044);
                        byte first = (byte) seedB;
                        byte second = (byte) -encodedBytesA[16];
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, second, (byte) (second - 2), nameOut);
                        thirdCacheField = MethodLookup.resolve(start, size, key, -901850509, false,
                                                               (String) nameOut[0], null);
                    }
                    ((Field) thirdCacheField).set(null, fifthState);
                    long refreshedValue;
                    try {
                        refreshedValue = ((Long) Class.forName(clsLoader).getDeclaredMethod(methLoader).invoke(null))
                                .longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long refreshed = refreshedValue;
                    Object thirdTimeRefresh = MethodLookup.cached(773617335);
                    if (thirdTimeRefresh == null) {
                        int start = TextUtils.indexOf("", "", 0) + 154;
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        int size = 7 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                        long nanosAgain = SystemClock.elapsedRealtimeNanos();
                        char key = (char) (62044 - (nanosAgain < 0L ? -1 : nanosAgain == 0L ? 0 : 1));
                        byte[] table = encodedBytesA;
                        byte first = table[7];
                        byte second = table[10];
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, second, first, nameOut);
                        thirdTimeRefresh = MethodLookup.resolve(start, size, key, -1871703255, false,
                                                                (String) nameOut[0], null);
                    }
                    ((Field) thirdTimeRefresh).set(null, refreshed);
                    Long shiftedValue = refreshedValue >> 11;
                    Object thirdStampRefresh = MethodLookup.cached(1517853624);
                    if (thirdStampRefresh == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int start = 154 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        float complexToFloatAgain = TypedValue.complexToFloat(0);
                        int size = (complexToFloatAgain > 0.0F ? 1 : complexToFloatAgain == 0.0F ? 0 : -1) + 6;
                        char key = (char) (62043 - Color.green(0));
                        byte first = (byte) seedB;
                        byte second = (byte) (encodedBytesA[22] - 1);
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, second, (byte) (second >>> 1), nameOut);
                        thirdStampRefresh = MethodLookup.resolve(start, size, key, -468386266, false,
                                                                 (String) nameOut[0], null);
                    }
                    ((Field) thirdStampRefresh).set(null, shiftedValue);
                }
                // Stage three passes when slot 0 equals slot 3.
                int fifthRight = ((int[]) fifthState[3])[0];
                int fifthLeft = ((int[]) fifthState[0])[0];
                Object[] sixthState;
                if (fifthLeft == fifthRight) {
                    // Sixth state keeps the fifth-state layout; its token mixes the fifth token
                    // with the identity hash code.
                    sixthState = new Object[4];
                    int[] leftSlot = (int[]) (sixthState[0] = new int[1]);
                    sixthState[2] = new int[1];
                    int[] rightSlot = (int[]) (sixthState[3] = new int[1]);
                    int previousToken = ((int[]) fifthState[2])[0];
                    int left = ((int[]) fifthState[0])[0];
                    int right = ((int[]) fifthState[3])[0];
                    String[] names = (String[]) fifthState[1];
                    leftSlot[0] = left;
                    rightSlot[0] = right;
                    sixthState[1] = names;
                    int inverted = ~System.identityHashCode(this);
                    int mixed = previousToken + (-1123108653 + ~(0xffefdfd7 | inverted) * 52
                            + (~(0xfa4c1d0 | inverted) | (~(0xf30e168 | inverted) | 0xf04b1e07)) * -52
                            + (~(inverted | 0xf05b3e2f) | 0xf20c140) * 52);
                    int stepOne = mixed << 13 ^ mixed;
                    int stepTwo = stepOne ^ stepOne >>> 17;
                    ((int[]) sixthState[2])[0] = stepTwo ^ stepTwo << 5;
                } else {
                    List<String> list = new ArrayList<>();
                    String[] names = (String[]) fifthState[1];
                    if (names != null) {
                        for (int index = 0; index < names.length; index++) {
                            list.add(names[index]);
                        }
                    }
                    // Same always-zero divisor as in stage one: this line throws
                    // ArithmeticException before any toast is built.
                    Toast.makeText(null, fifthLeft / ((fifthLeft - 1) * fifthLeft % 2), 0).show();
                    sixthState = new Object[4];
                    int[] leftSlot = (int[]) (sixthState[0] = new int[1]);
                    sixthState[2] = new int[1];
                    int[] rightSlot = (int[]) (sixthState[3] = new int[1]);
                    int previousToken = ((int[]) fifthState[2])[0];
                    int left = ((int[]) fifthState[0])[0];
                    int right = ((int[]) fifthState[3])[0];
                    String[] copiedNames = (String[]) fifthState[1];
                    leftSlot[0] = left;
                    rightSlot[0] = right;
                    sixthState[1] = copiedNames;
                    int identityHashCode = System.identityHashCode(this);
                    int mixed = previousToken + ((~(0xf78fe86a | identityHashCode) | 0xf403c802) * 501 - 240169500
                            + ~(~identityHashCode | 0xf78fe86a) * 501);
                    int stepOne = mixed << 13 ^ mixed;
                    int stepTwo = stepOne ^ stepOne >>> 17;
                    ((int[]) sixthState[2])[0] = stepTwo ^ stepTwo << 5;
                }
                // Fourth stage: stamp, cache, time and constructor lookups under their own ids,
                // with a stamp other than -1 again selecting the copy path.
                Object fourthStampField = MethodLookup.cached(-338145834);
                if (fourthStampField == null) {
                    int start = ExpandableListView.getPackedPositionChild(0L) + 215;
                    int size = Color.red(0) + 6;
                    char key = (char) (56909 - (android.os.Process.myTid() >> 22));
                    byte[] table = encodedBytesA;
                    byte first = table[7];
                    byte second = table[10];
                    Object[] nameOut = new Object[1];
                    decodeBytes(first, second, first, nameOut);
                    fourthStampField = MethodLookup.resolve(start, size, key, 1437870152, false, (String) nameOut[0],
                                                            null);
                }
                Object[] seventhState = null;
                if (((Field) fourthStampField).getLong(null) != -1L) {
                    // Stepped only on the copy path of the fourth stage.
                    counterA = (counterB + 27) % 128;
                    Object fourthCacheField = MethodLookup.cached(-1766191418);
                    if (fourthCacheField == null) {
                        int start = 214 - TextUtils.getOffsetBefore("", 0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int size = 6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 56910);
                        byte[] table = encodedBytesA;
                        byte first = table[10];
                        byte second = (byte) -table[9];
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, (byte) (first | 0x47), second, nameOut);
                        fourthCacheField = MethodLookup.resolve(start, size, key, 685140824, false,
                                                                (String) nameOut[0], null);
                    }
                    // Seventh state uses the third-state layout: token in slot 0, left in 1, names
                    // in 2, right in 3.
                    Object[] cachedState = (Object[]) ((Field) fourthCacheField).get(null);
                    seventhState = new Object[4];
                    seventhState[0] = new int[1];
                    int[] leftSlot = (int[]) (seventhState[1] = new int[1]);
                    int[] rightSlot = (int[]) (seventhState[3] = new int[1]);
                    int left = ((int[]) cachedState[1])[0];
                    int right = ((int[]) cachedState[3])[0];
                    String[] names = (String[]) cachedState[2];
                    leftSlot[0] = left;
                    rightSlot[0] = right;
                    seventhState[2] = names;
                    int identityHashCode = System.identityHashCode(this);
                    int mixed = -260579627 + (~(0x362259bf | identityHashCode) | 0xc8a600) * -140
                            + ~(0x36eaffbf | identityHashCode) * 70
                            + (~(identityHashCode | 0x30c8ee30) | 0x6eab78f) * 70 - 806937201;
                    int stepOne = mixed << 13 ^ mixed;
                    int stepTwo = stepOne ^ stepOne >>> 17;
                    ((int[]) seventhState[0])[0] = stepTwo ^ stepTwo << 5;
                } else {
                    // Same hash call pattern as the other fresh-state paths.
                    int hashClassLength = 15 - TextUtils.indexOf("", '0');
                    int hashClassOffset = TextUtils.lastIndexOf("", '0', 0) + 147;
                    int hashClassShift = View.combineMeasuredStates(0, 0) + 4;
                    char[] hashClassChars = {};
                    Object[] hashClassOut = new Object[1];
                    decodeChars(hashClassLength, hashClassOffset, true, hashClassShift, hashClassChars,
                                hashClassOut);
                    Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                    int hashMethodLength = 15 - TextUtils.lastIndexOf("", '0');
                    long realtime = SystemClock.elapsedRealtime();
                    int hashMethodOffset = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 149;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int hashMethodShift = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 6;
                    char[] hashMethodChars = {};
                    Object[] hashMethodOut = new Object[1];
                    decodeChars(hashMethodLength, hashMethodOffset, true, hashMethodShift, hashMethodChars,
                                hashMethodOut);
                    int propid = ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class)
                            .invoke(null, this)).intValue();
                    Object generator;
                    try {
                        // The constructor is resolved with a single int parameter type and
                        // receives one fixed int.
                        Object[] constructorArgs = {1329187947};
                        Object cachedConstructor = MethodLookup.cached(1968734317);
                        generator = ((Constructor<?>) (cachedConstructor == null
                                ? MethodLookup.resolve(207 - TextUtils.indexOf("", '0'), Color.red(0) + 6,
                                                       (char) (KeyEvent.getMaxKeyCode() >> 16), -885725709, false,
                                                       null, new Class[]{int.class})
                                : cachedConstructor)).newInstance(constructorArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object fourthCacheField = MethodLookup.cached(-1766191418);
                    if (fourthCacheField == null) {
                        int start = Color.red(0) + 214;
                        int size = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
                        char key = (char) (MotionEvent.axisFromString("") + 56910);
                        byte[] table = encodedBytesA;
                        byte first = table[10];
                        byte second = (byte) -table[9];
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, (byte) (first | 0x47), second, nameOut);
                        fourthCacheField = MethodLookup.resolve(start, size, key, 685140824, false,
                                                                (String) nameOut[0], null);
                    }
                    ((Field) fourthCacheField).set(null, seventhState);
                    long refreshedValue;
                    try {
                        refreshedValue = ((Long) Class.forName(clsLoader).getDeclaredMethod(methLoader).invoke(null))
                                .longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long refreshed = refreshedValue;
                    Object fourthTimeField = MethodLookup.cached(-478793479);
                    if (fourthTimeField == null) {
                        int start = 214 - ExpandableListView.getPackedPositionGroup(0L);
                        int size = TextUtils.indexOf("", '0', 0, 0) + 7;
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char key = (char) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 56908);
                        byte first = (byte) seedB;
                        byte second = (byte) (encodedBytesA[22] - 1);
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, second, (byte) (second >>> 1), nameOut);
                        fourthTimeField = MethodLookup.resolve(start, size, key, 1562006887, false,
                                                               (String) nameOut[0], null);
                    }
                    ((Field) fourthTimeField).set(null, refreshed);
                    Long shiftedValue = refreshedValue >> 11;
                    Object fourthStampRefresh = MethodLookup.cached(-338145834);
                    if (fourthStampRefresh == null) {
                        int start = View.resolveSize(0, 0) + 214;
                        int size = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char key = (char) (KeyEvent.keyCodeFromString("") + 56909);
                        byte[] table = encodedBytesA;
                        byte first = table[7];
                        byte second = table[10];
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, second, first, nameOut);
                        fourthStampRefresh = MethodLookup.resolve(start, size, key, 1437870152, false,
                                                                  (String) nameOut[0], null);
                    }
                    ((Field) fourthStampRefresh).set(null, shiftedValue);
                }
                // Final check: slot 1 must equal slot 3 of the seventh state for applyPreEntry to
                // run.
                int seventhRight = ((int[]) seventhState[3])[0];
                int seventhLeft = ((int[]) seventhState[1])[0];
                if (seventhLeft == seventhRight) {
                    // Eighth state keeps the seventh-state layout; its token mixes the seventh
                    // token with the identity hash code.
                    Object[] eighthState = new Object[4];
                    eighthState[0] = new int[1];
                    int[] leftSlot = (int[]) (eighthState[1] = new int[1]);
                    int[] rightSlot = (int[]) (eighthState[3] = new int[1]);
                    int previousToken = ((int[]) seventhState[0])[0];
                    int left = ((int[]) seventhState[1])[0];
                    int right = ((int[]) seventhState[3])[0];
                    String[] names = (String[]) seventhState[2];
                    leftSlot[0] = left;
                    rightSlot[0] = right;
                    eighthState[2] = names;
                    int identityHashCode = System.identityHashCode(this);
                    int mixed = previousToken + (-437000052 + (0xfaf4fed8 | identityHashCode) * -381
                            + (~(~identityHashCode | 0x30f046c8) | 0xfaf4b810) * 381 - 2124368117);
                    int stepOne = mixed << 13 ^ mixed;
                    int stepTwo = stepOne ^ stepOne >>> 17;
                    ((int[]) eighthState[0])[0] = stepTwo ^ stepTwo << 5;
                    // applyPreEntry is reached only after all four left/right checks have matched
                    // in this call.
                    counterB = (counterA + 1) % 128;
                    applyPreEntry(context, intent);
                    // nextCounter is read after applyPreEntry, so it includes the stateValue that
                    // method just wrote.
                    int nextCounter = stateValue + 121;
                    // The two divisors come from folding the sixth and eighth tokens through
                    // wrapping int arithmetic; sequenceCounter is nextCounter modulo their sum,
                    // and a zero at any division or at the modulo throws ArithmeticException.
                    int sixthToken = ((int[]) sixthState[2])[0];
                    int sixthSquared = sixthToken * sixthToken;
                    int sixthScaled = -(1554608982 * sixthToken);
                    int sixthPartial = ((sixthSquared | sixthScaled) << 1) - (sixthSquared ^ sixthScaled);
                    int sixthScaledAgain = -(sixthToken * 2112688782);
                    int sixthSum = (sixthPartial & sixthScaledAgain) + (sixthScaledAgain | sixthPartial);
                    int sixthBiased = ((sixthSum | 0x5f4dacc4) << 1) - (0x5f4dacc4 ^ sixthSum);
                    int sixthQuotient17 = ((sixthBiased >> 17) - 65535) / 32768;
                    int sixthBits18 = sixthBiased >> 18;
                    int sixthQuotient18 = (((sixthBits18 | 0xffff8001) << 1) - (sixthBits18 ^ 0xffff8001)) / 16384;
                    int sixthFolded = -(sixthBiased - ~(((sixthQuotient17 | 1) << 1) - (sixthQuotient17 ^ 1)) - 1
                            ^ (sixthQuotient18 ^ 1) + ((sixthQuotient18 & 1) << 1));
                    int sixthAdjusted = (sixthFolded ^ 1) + ((sixthFolded & 1) << 1);
                    int sixthTop = ((sixthAdjusted >> 26) - 127) / 64 + 1;
                    int firstDivisor = 1618434 / ((-((sixthTop ^ 1) + ((sixthTop & 1) << 1)) & sixthAdjusted) * 1763);
                    int eighthToken = ((int[]) eighthState[0])[0];
                    int eighthSquared = eighthToken * eighthToken;
                    int eighthScaled = -(907859448 * eighthToken);
                    int eighthPartial = ((eighthSquared | eighthScaled) << 1) - (eighthSquared ^ eighthScaled);
                    int eighthScaledAgain = -(eighthToken * 1782928810);
                    int eighthSum = ((eighthPartial | eighthScaledAgain) << 1) - (eighthScaledAgain ^ eighthPartial);
                    int eighthBiased = ((eighthSum | 0xfbddf4a1) << 1) - (0xfbddf4a1 ^ eighthSum);
                    int eighthQuotient22 = ((eighthBiased >> 22) - 2047) / 1024 + 1;
                    int eighthBits19 = eighthBiased >> 19;
                    int eighthQuotient19 = ((eighthBits19 & ~0x3ffe) + (eighthBits19 | 0xffffc001)) / 8192;
                    int eighthFolded = -((eighthQuotient19 & 1) + (eighthQuotient19 | 1)
                            ^ (eighthBiased ^ eighthQuotient22) + ((eighthQuotient22 & eighthBiased) << 1));
                    int eighthAdjusted = (eighthFolded & 1) + (eighthFolded | 1);
                    int eighthHigh = eighthAdjusted >> 24;
                    int eighthHighQuotient = ((eighthHigh ^ 0xfffffe01) + ((eighthHigh & ~0x1fe) << 1)) / 256;
                    int eighthHighAdjusted = ((eighthHighQuotient | 1) << 1) - (eighthHighQuotient ^ 1);
                    sequenceCounter = nextCounter % (firstDivisor + -678610
                            / ((-(((eighthHighAdjusted | 1) << 1) - (eighthHighAdjusted ^ 1)) & eighthAdjusted) * 859));
                    // Returning here is the only normal exit from onReceive; every other path ends
                    // in a throw.
                    return;
                }
                // Final mismatch: the names are copied into a local list and the RuntimeException
                // message is seventhLeft as decimal text.
                List<String> list = new ArrayList<>();
                String[] names = (String[]) seventhState[2];
                if (names != null) {
                    for (; loopIndex < names.length; loopIndex++) {
                        list.add(names[loopIndex]);
                    }
                }
                throw new RuntimeException(String.valueOf(seventhLeft));
            }
            // Reached only when the second-stage check failed: the names are copied, then throw
            // null raises a NullPointerException.
            List<String> list = new ArrayList<>();
            String[] names = (String[]) thirdState[2];
            if (names != null) {
                for (; loopIndex < names.length; loopIndex++) {
                    list.add(names[loopIndex]);
                }
            }
            throw null;
        }
        catch (Throwable thrown) {
            // Because rethrow's return type is RuntimeException, writing throw here tells the
            // compiler this path ends, while the caught Throwable itself is what propagates.
            throw rethrow(thrown);
        }
    }

    private void registerPreEntry()
    {
        // Steps counterB from counterA; the parity of the unreduced sum chooses how
        // sequenceCounter and the failure flag are derived.
        int step = counterA + 17;
        counterB = step % 128;
        boolean failAfterActivation;
        if (step % 2 == 0) {
            // Java uses only the low five bits of an int shift distance, so >>> 78 shifts by 14: a
            // stateValue of 115 gives 0, which then makes the flag false.
            int shifted = stateValue >>> 78;
            sequenceCounter = shifted % 31981;
            failAfterActivation = shifted << 4 != 0;
        } else {
            // Odd branch: with stateValue 115 the sum is 218, so sequenceCounter becomes 90 and
            // the even sum keeps the flag false.
            int next = stateValue + 103;
            sequenceCounter = next % 128;
            failAfterActivation = next % 2 != 0;
        }
        try {
            // One-byte activation array handed to the DeviceCVMManager singleton.
            byte[] lPreEntryActivation =
                    new byte[]{1};

            DeviceCVMManager.INSTANCE.setPreEntryActivation(lPreEntryActivation);
            // The flag is checked only after the activation call, so the array is handed over even
            // when the NullPointerException follows; that exception is not caught below and
            // reaches init.
            if (failAfterActivation) {
                throw new NullPointerException();
            }
        }
        catch (ExceptionInInitializerError e) {
            e.getMessage();
            counterB = (counterA + 51) % 128;
        }
    }

    // Shifts each char by the offset minus decodeOffset, rotates left by rotateBy and optionally reverses.
    private static String decodeText(int rotateBy, String key, int splitBy, boolean reverseInt, int decInputInt1)
    {
        char[] decInputStringChar;

        // A null key gives a null array, so any splitBy above 0 fails with a NullPointerException
        // in the loop below.
        if (key != null)
            decInputStringChar = key.toCharArray();
        else
            decInputStringChar = null;

        String decryptedString;
        char[] modDecInputStringChar, shiftedModDecInputStringChar;
        // The loop index, current char and shift live in static fields of CharCipherState, so the
        // lock keeps concurrent decodes from overwriting each other's positions.
        synchronized (CharCipherState.lock) {
            // splitBy is the output length and must not exceed the key length, or reading
            // decInputStringChar throws ArrayIndexOutOfBoundsException.
            modDecInputStringChar = new char[splitBy];
            for (CharCipherState.index = 0; CharCipherState.index < splitBy; CharCipherState.index++) {
                CharCipherState.current = decInputStringChar[CharCipherState.index];
                // Each char is raised by decInputInt1 and lowered by decodeOffset, with char
                // arithmetic wrapping within 16 bits.
                modDecInputStringChar[CharCipherState.index] = (char) (CharCipherState.current + decInputInt1);
                modDecInputStringChar[CharCipherState.index] -= decodeOffset;
            }

            // Rotates left by rotateBy and needs rotateBy no larger than splitBy: with splitBy 5
            // and rotateBy 2, abcde becomes cdeab, the first two chars moving to the end.
            if (rotateBy > 0) {
                CharCipherState.shift = rotateBy;
                shiftedModDecInputStringChar = new char[splitBy];
                System.arraycopy(modDecInputStringChar, 0,
                                 shiftedModDecInputStringChar, 0, splitBy);

                System.arraycopy(shiftedModDecInputStringChar, 0,
                                 modDecInputStringChar,
                                 splitBy - CharCipherState.shift,
                                 CharCipherState.shift);
                System.arraycopy(shiftedModDecInputStringChar,
                                 CharCipherState.shift,
                                 modDecInputStringChar, 0,
                                 splitBy - CharCipherState.shift);
            }

            // Reversal runs after rotation, so the two steps do not commute: cdeab reversed gives
            // baedc.
            if (reverseInt) {
                shiftedModDecInputStringChar = new char[splitBy];
                for (CharCipherState.index = 0; CharCipherState.index < splitBy; CharCipherState.index++) {
                    shiftedModDecInputStringChar[CharCipherState.index] =
                            modDecInputStringChar[splitBy - CharCipherState.index - 1];
                }
                modDecInputStringChar = shiftedModDecInputStringChar;
            }

            // The String is created inside the lock, before another caller can reuse the shared
            // CharCipherState fields.
            decryptedString = new String(modDecInputStringChar);
        }
        return decryptedString;
    }

    static void initKeyValue()
    {
        // Fixed int later handed to the per-char decoder in decodeChars.
        keyValue = -1215772645;
    }

    static void initSeeds()
    {
        // The first counterB write is overwritten by the second, so only (counterA + 23) % 128
        // remains, which is 23 during class loading.
        int current = counterA;
        counterB = (current + 49) % 128;
        // Fixed offset subtracted from every char in decodeText.
        decodeOffset = 151;
        counterB = (current + 23) % 128;
    }

    private static String decodeShortString(short base, short position, byte size)
    {
        // The first byte is 99 minus base; each later byte adds the next table entry to the
        // running value, wrapping when cast to byte.
        int value = 99 - base;
        byte[] source = encodedNameBytes;
        // The index is incremented before each read, so the first table entry used is position +
        // 5.
        int index = position + 4;
        int doubled = size * 2;
        // Output length is 1 - 2 * size, so size must be 0 or negative: 0 gives one byte, -2 gives
        // five.
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int k = -1;
        if (source == null) {
            value = last + value;
        }
        while (true) {
            k++;
            result[k] = (byte) value;
            index++;
            if (k == last) {
                // new String(bytes, hibyte) with hibyte 0 turns each byte into a char whose high
                // byte is 0, with no charset decoding.
                return new String(result, 0);
            }
            value += source[index];
        }
    }

    private static void decodeBytes(byte lengthKey, byte position, short base, Object[] out)
    {
        // Unlike decodeShortString, the entry at position + 4 is read first and the index advances
        // afterwards.
        int index = position + 4;
        // The first byte is 2 * base + 65; every later byte adds the next table entry plus 5 to
        // the running value.
        int value = base * 2 + 65;
        byte[] source = encodedBytesA;
        // Output length is 21 - lengthKey, so lengthKey must be at most 20; seedB's 4 gives 17
        // bytes.
        byte[] result = new byte[21 - lengthKey];
        int last = 20 - lengthKey;
        int k = -1;
        if (source == null) {
            int sum = value + index;
            index++;
            value = sum + 5;
        }
        while (true) {
            k++;
            result[k] = (byte) value;
            if (k == last) {
                // Returns through out[0]; the hibyte-0 String constructor maps each byte to a
                // char.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[index];
            index++;
            value = value + delta + 5;
        }
    }

    private static void decodeSecondary(short base, int position, short lengthKey, Object[] out)
    {
        byte[] source = encodedBytesD;
        // Output length is 98 - 2 * lengthKey and must be at least 1, since result[0] is written
        // before the length check; a lengthKey of 31 gives 36 bytes.
        int length = 98 - lengthKey * 2;
        int index = position + 4;
        // The first byte is 111 - 4 * base; each later byte subtracts the next table entry, read
        // from position + 5 onward.
        int value = 111 - base * 4;
        byte[] result = new byte[length];
        int k = 0;
        if (source == null) {
            value += -length;
        }
        while (true) {
            result[k] = (byte) value;
            if (++k == length) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value += -source[index];
        }
    }

    // Decodes chars through looked-up reflective helpers, then rotates by shift and optionally reverses.
    private static void decodeChars(int length, int offset, boolean reverse, int shift, char[] chars,
                                    Object[] outputArr)
    {
        try {
            // IntTriple carries the loop index, current char and rotation shift, and the same
            // instance is passed to the reflective advancer.
            IntTriple intTriple = new IntTriple();
            char[] copy = new char[length];
            intTriple.index = 0;
            // The loop never increments intTriple.index itself; it ends only if the advancer call
            // changes that field.
            while (intTriple.index < length) {
                intTriple.current = chars[intTriple.index];
                // Each source char is first raised by offset, then replaced with the Character
                // returned by the decoder, which receives the raised char as an int and keyValue.
                copy[intTriple.index] = (char) (offset + intTriple.current);
                int position = intTriple.index;
                char encoded = copy[position];
                int currentKey = keyValue;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = currentKey;
                    args[0] = (int) encoded;
                    // The decoder Method is looked up by id and, if absent, resolved with two int
                    // parameter types and a name from decodeShortString.
                    Object decoder = MethodLookup.cached(590080652);
                    if (decoder == null) {
                        int start = 448 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int size = 54 - AndroidCharacter.getMirror('0');
                        char key = (char) (59491 - (ViewConfiguration.getTapTimeout() >> 16));
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        decoder = MethodLookup.resolve(start, size, key, -1656254702, false,
                                                       decodeShortString(first, second, (byte) (second + 1)),
                                                       new Class[]{int.class, int.class});
                    }
                    decoded = (Character) ((Method) decoder).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps InvocationTargetException so the decoder's own exception propagates,
                    // as in onReceive.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                copy[position] = decoded;
                try {
                    // The same IntTriple is passed as both Object arguments of the advancer.
                    Object[] args = {intTriple, intTriple};
                    Object advancer = MethodLookup.cached(-490233314);
                    if (advancer == null) {
                        int start = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 508;
                        int size = TextUtils.getCapsMode("", 0, 0) + 3;
                        char key = (char) (TextUtils.getTrimmedLength("") + 22441);
                        byte first = (byte) 1;
                        byte second = (byte) -first;
                        advancer = MethodLookup.resolve(start, size, key, 1554761600, false,
                                                        decodeShortString(first, second, (byte) (second + 1)),
                                                        new Class[]{Object.class, Object.class});
                    }
                    ((Method) advancer).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                stepIndex = (stepFlag + 123) % 128;
            }

            // Same left rotation as in decodeText; shift must not exceed length or arraycopy
            // throws IndexOutOfBoundsException.
            if (shift > 0) {
                intTriple.shift = shift;
                char[] temp = new char[length];
                System.arraycopy(copy, 0, temp, 0, length);
                System.arraycopy(temp, 0, copy, length - intTriple.shift, intTriple.shift);
                System.arraycopy(temp, intTriple.shift, copy, 0, length - intTriple.shift);
            }

            // Reversal happens after rotation; both parity branches store the mirrored char and
            // then call the advancer, differing only in how the lookup arguments are computed.
            if (reverse) {
                stepIndex = (stepFlag + 41) % 128;
                char[] result = new char[length];
                intTriple.index = 0;

                // This loop also depends on the advancer call to move intTriple.index forward.
                while (intTriple.index < length) {
                    int step = stepIndex + 69;
                    stepFlag = step % 128;
                    if (step % 2 == 0) {
                        result[intTriple.index] = copy[length - intTriple.index - 1];
                        try {
                            Object[] args = {intTriple, intTriple};
                            Object advancer = MethodLookup.cached(-490233314);
                            if (advancer == null) {
                                int start = Color.rgb(0, 0, 0) + 16777724;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int size = 3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                char key = (char) ((android.os.Process.myTid() >> 22) + 22441);
                                byte first = (byte) 1;
                                byte second = (byte) -first;
                                advancer = MethodLookup.resolve(start, size, key, 1554761600, false,
                                                                decodeShortString(first, second, (byte) (second + 1)),
                                                                new Class[]{Object.class, Object.class});
                            }
                            ((Method) advancer).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        result[intTriple.index] = copy[length - intTriple.index - 1];
                        try {
                            Object[] args = {intTriple, intTriple};
                            Object advancer = MethodLookup.cached(-490233314);
                            if (advancer == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int start = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 508;
                                int size = 3 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                char key = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 22441);
                                byte first = (byte) 1;
                                byte second = (byte) -first;
                                advancer = MethodLookup.resolve(start, size, key, 1554761600, false,
                                                                decodeShortString(first, second, (byte) (second + 1)),
                                                                new Class[]{Object.class, Object.class});
                            }
                            ((Method) advancer).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }

                copy = result;
            }

            // Returns through outputArr[0]; any failure in the reflective calls is passed on
            // through rethrow.
            outputArr[0] = new String(copy);
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at each call site, so the unchecked cast lets a
        // checked Throwable escape without a throws clause.
        throw (T) thrown;
    }
}
