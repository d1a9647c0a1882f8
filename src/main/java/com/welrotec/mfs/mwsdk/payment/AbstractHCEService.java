/*
 * Extends the payment APDU service so that, when its base context is attached, two checks run one
 * after the other. Each check compares a static stamp with a value returned by a static method
 * whose class and name are built at run time. On a mismatch it rebuilds a four-slot state array
 * and rewrites the stamp and its mask. Most fields, methods and constructors are taken from
 * MethodLookup, or from MethodLookup.resolve with arguments computed from platform calls, and most
 * names come from scrambleChars or the two byte decoders. scrambleChars needs seedBase, which the
 * static initializer sets through initSeed, and it shares the even/odd counters. Reflective
 * failures are unwrapped to their cause and rethrown unchecked through rethrow.
 */
package com.welrotec.mfs.mwsdk.payment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import app.com.brd.R;

import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.displaypayee.BundlePayeeDisplayFragmentDirections;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.reflect.IntTriple;
import reflect.MethodLookup;

import util.apdu.PaymentApduService;

/**
 * The abstract service class supporting HCE interaction.
 */
public abstract class AbstractHCEService extends PaymentApduService {
    /**
     * Passed as the second argument to the reflected mixing call in scrambleChars for every
     * character. It only holds its real value after initSeed has run in the static initializer.
     */
    private static int seedBase;
    /**
     * Source array for decodeString, which reads it only when the requested length is greater than
     * one.
     */
    private static final byte[] emptyBytes = {};
    /**
     * Read only in scrambleChars, where encodedLength - 5 (6 - 5 = 1) becomes the first argument
     * to decodeString.
     */
    private static final int encodedLength;
    /**
     * evenOddCounterA and evenOddCounterB feed each other in scrambleChars: each update sets one
     * to (other + constant) % 128, so both always stay within 0..127.
     */
    private static int evenOddCounterA;
    private static int evenOddCounterB;
    /**
     * Source array for decodeBytesToString. Every lookup fallback in attachBaseContext takes its
     * first, second and third bytes from fixed indices of this array or from encodedOffset.
     */
    private static final byte[] encodedBytes;
    private static final int encodedOffset;
    /**
     * stackCounter and frameIndex are updated from each other as (other + constant) % 128 in
     * attachBaseContext and onCreate. The parity of the result selects branches there, so changing
     * any of the added constants changes which branch runs.
     */
    private static int stackCounter;
    private static int frameIndex;
    private static int flagCounter;
    private static int stepCounter;

    static {
        // Every static value is assigned here, before initSeed runs, so the first scrambleChars
        // call sees the counters and the seed already in place.
        encodedLength = 6;
        evenOddCounterA = 0;
        evenOddCounterB = 1;
        encodedBytes = new byte[]{};
        encodedOffset = 0;
        stackCounter = 0;
        frameIndex = 1;
        flagCounter = 0;
        stepCounter = 1;
        // Must run inside the static initializer: scrambleChars passes seedBase to the mixing
        // call, and the field would still be 0 if this call were moved or dropped.
        initSeed();
        // With stepCounter at 1, counter is 100, so flagCounter becomes 100 and the parity is 0.
        int counter = stepCounter + 99;
        flagCounter = counter % 128;
        int parity = counter % 2;
    }

    // Resolves members through MethodLookup, compares the stored stamps with fresh values and refreshes the state.
    @Override
    public void attachBaseContext(Context context) {
        // Every throwable from this body, checked ones included, reaches the outer catch and
        // leaves through rethrow, so the method needs no throws clause.
        try {
            int zero = 2 % 2;
            // The base context is attached before any reflective work, so an exception thrown
            // later cannot prevent the attach.
            super.attachBaseContext(context);
            // The cached member is used whenever lookup returns non-null. Otherwise the member is
            // resolved from a computed id, length, key, constant and a decoded name. The same
            // pattern recurs for every field, method and constructor below.
            Object stampField = MethodLookup.lookup(-338145834);
            if (stampField == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The sign of elapsedRealtime is added to 213, so a positive clock gives 214. The
                // other fallbacks derive their ids in the same way from the signs or shifted
                // values of platform calls.
                int lookupId = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 213;
                int lookupLength = 6 - View.combineMeasuredStates(0, 0);
                char lookupKey = (char) (android.os.Process.getGidForName("") + 56910);
                byte[] encoded = encodedBytes;
                // The three bytes become decodeBytesToString's size, seed and start arguments. The
                // resulting string is the member name handed to resolve.
                byte first = (byte) -encoded[38];
                byte second = (byte) (encodedOffset | 0x10);
                byte third = (byte) encoded[10];
                Object[] decoded = new Object[1];
                decodeBytesToString(first, second, third, decoded);
                stampField = MethodLookup.resolve(lookupId, lookupLength, lookupKey, 1437870152, false, (String) decoded[0], null);
            }
            // The null receiver reads a static long field. This is the stored stamp that is
            // compared with the current value below.
            long stamp = ((Field) stampField).getLong(null);
            // substring(3, 4).length() is 1 whenever the resource string has at least four
            // characters, so the shift is 16. Editing that string to be shorter makes substring
            // throw.
            int nameShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(R.string.menu_car_loan)
                    .substring(3, 4).length() + 15;
            char[] nameChars = {};
            // Both the start value and the length of the generated class name track
            // targetSdkVersion (+103 and -14). Raising the target SDK by one shifts every
            // character code by one and lengthens the name by one, so changing the app's target
            // SDK changes the name produced.
            int nameStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 103;
            int nameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 14;
            Object[] nameResult = new Object[1];
            // scrambleChars puts the built string into nameResult[0], and that string is used
            // directly as a fully qualified class name.
            scrambleChars(nameShift, nameChars, nameStart, false, nameLength, nameResult);
            Class<?> targetClass = Class.forName((String) nameResult[0]);
            long uptimeMillis = SystemClock.uptimeMillis();
            // A positive uptime gives a shift of 3 - 1 = 2.
            int methodShift = 3 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char[] methodChars = {};
            int methodStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 107;
            int methodLength = 15 - KeyEvent.getDeadChar(0, 0);
            Object[] methodResult = new Object[1];
            scrambleChars(methodShift, methodChars, methodStart, false, methodLength, methodResult);
            // The method named by methodResult is a declared static no-argument method whose Long
            // result is unboxed. Its value is the current value for the first check.
            long currentValue = ((Long) targetClass.getDeclaredMethod((String) methodResult[0]).invoke(null)).longValue();
            // Resolves the mask field that the first check pairs with the stamp. The refresh path
            // writes both fields with the same ids.
            Object maskField = MethodLookup.lookup(-478793479);
            if (maskField == null) {
                long uptimeNow = SystemClock.uptimeMillis();
                int lookupId = 215 - (uptimeNow < 0L ? -1 : uptimeNow == 0L ? 0 : 1);
                int lookupLength = 6 - ExpandableListView.getPackedPositionType(0L);
                char lookupKey = (char) (56909 - (ViewConfiguration.getPressedStateDuration() >> 16));
                byte first = (byte) encodedOffset;
                byte third = (byte) encodedBytes[16];
                Object[] decoded = new Object[1];
                decodeBytesToString(first, (byte) first, third, decoded);
                maskField = MethodLookup.resolve(lookupId, lookupLength, lookupKey, 1562006887, false, (String) decoded[0], null);
            }
            Throwable failure;
            checks: {
                Object[] state;
                // Shift binds more loosely than minus, so this is (currentValue - low 11 bits of
                // mask) >> 11. After a refresh with mask 5000 and stamp 5000 >> 11 = 2: 5000 - 904
                // gives 2, and 7000 - 904 = 6096 gives 2, but 7048 - 904 = 6144 gives 3. The stamp
                // therefore matches while the current value is at or above the stored mask and
                // less than 2048 above it.
                if (stamp == currentValue - (((Field) maskField).getLong(null) << 53 >>> 53) >> 11) {
                    // With stackCounter at its initial 0, frameIndex becomes 1.
                    int counter = stackCounter + 1;
                    frameIndex = counter % 128;
                    int parity = counter % 2;
                    Object stateField = MethodLookup.lookup(-1766191418);
                    if (stateField == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int lookupId = 213 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        int lookupLength = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        char lookupKey = (char) (56909 - ExpandableListView.getPackedPositionType(0L));
                        byte[] encoded = encodedBytes;
                        byte first = (byte) encoded[17];
                        byte second = (byte) encoded[5];
                        byte third = (byte) (encodedOffset | 0x22);
                        Object[] decoded = new Object[1];
                        decodeBytesToString(first, second, third, decoded);
                        stateField = MethodLookup.resolve(lookupId, lookupLength, lookupKey, 685140824, false, (String) decoded[0], null);
                    }
                    // The first state layout is [0] seed slot, [1] count, [2] entries, [3] limit,
                    // each int held in a one-element array.
                    Object[] cached = (Object[]) ((Field) stateField).get(null);
                    state = new Object[4];
                    state[0] = new int[1];
                    int[] countSlot = (int[]) (state[1] = new int[1]);
                    int[] limitSlot = (int[]) (state[3] = new int[1]);
                    // Count and limit are copied into fresh one-element arrays. The entries array
                    // is shared by reference with the cached state, not duplicated.
                    int count = ((int[]) cached[1])[0];
                    int limit = ((int[]) cached[3])[0];
                    String[] entries = (String[]) cached[2];
                    countSlot[0] = count;
                    limitSlot[0] = limit;
                    state[2] = entries;
                    // The seed is a fixed mix of this object's identity hash with constants, so
                    // two service instances usually get different seeds.
                    int identityHashCode = System.identityHashCode(this);
                    int inverted = ~identityHashCode;
                    int mixed = ~(identityHashCode | 0x5dfab7df);
                    int seed = -291125425 + (~(0xe70d6ce0 | inverted) | 0x8f09010 | mixed) * -502
                            + (mixed | ~(inverted | 0xeffdfcf0)) * 502 + 1843736073;
                    // Together with the next two lines this is a 32-bit xorshift step with shifts
                    // 13, 17 and 5, applied to the mixed seed before storing it in slot 0.
                    int shifted = seed << 13 ^ seed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) state[0])[0] = folded ^ folded << 5;
                } else {
                    // Mismatch path. A fresh state is built and the state, mask and stamp fields
                    // are all rewritten, so the next call with an unchanged value takes the
                    // matching branch.
                    int helperShift = 8 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    char[] helperChars = {};
                    int helperStart = View.getDefaultSize(0, 0) + 138;
                    // The length is the code point of the third character of that resource string,
                    // minus 20, so editing the string changes the length of the helper class name.
                    int helperLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) - 20;
                    Object[] helperResult = new Object[1];
                    scrambleChars(helperShift, helperChars, helperStart, false, helperLength, helperResult);
                    Class<?> helperClass = Class.forName((String) helperResult[0]);
                    int hashShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length() + 2;
                    char[] hashChars = {};
                    int hashStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 106;
                    int hashLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.wiz_top_up_translated).substring(0, 1).codePointAt(0) - 71;
                    Object[] hashResult = new Object[1];
                    // This is the only call in this branch that uses reverse mode, so the method
                    // name comes out reversed after rotation.
                    scrambleChars(hashShift, hashChars, hashStart, true, hashLength, hashResult);
                    // The helper's public static method taking one Object is called with this
                    // service, and its Integer result becomes the hash that seeds the new state.
                    int hash = ((Integer) helperClass.getMethod((String) hashResult[0], Object.class).invoke(null, this)).intValue();
                    Object counterInstance;
                    try {
                        // Sole argument for the resolved single-int constructor.
                        Object[] constructorArgs = {332532148};
                        Object constructor = MethodLookup.lookup(1968734317);
                        // The fallback passes a null name and a parameter type list of just int,
                        // so the resolved member is used as a constructor and never as a field.
                        counterInstance = ((Constructor) (constructor == null
                                ? MethodLookup.resolve(ImageFormat.getBitsPerPixel(0) + 209,
                                5 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (ViewConfiguration.getScrollBarSize() >> 8), -885725709, false, null,
                                new Class[]{int.class}) : constructor)).newInstance(constructorArgs);
                    } catch (Throwable thrown) {
                        // Constructor failures skip the rest of both checks. The failure goes to
                        // the unwrap-and-rethrow code after the labelled block.
                        failure = thrown;
                        break checks;
                    }
                    // The new state comes from createState, given the hash, 0, the constructed
                    // instance and the constant that also appears in the seed mix of the matching
                    // branch.
                    state = BundlePayeeDisplayFragmentDirections.ActionAddBundlePayeeFragmentToAddMobileBundlePayeeFragment.createState(hash,
                            0, counterInstance, 1843736073, false);
                    Object stateField = MethodLookup.lookup(-1766191418);
                    if (stateField == null) {
                        int lookupId = (ViewConfiguration.getLongPressTimeout() >> 16) + 214;
                        int lookupLength = TextUtils.indexOf("", '0') + 7;
                        char lookupKey = (char) (56909 - (android.os.Process.myTid() >> 22));
                        byte[] encoded = encodedBytes;
                        byte first = (byte) encoded[17];
                        byte second = (byte) encoded[5];
                        byte third = (byte) (encodedOffset | 0x22);
                        Object[] decoded = new Object[1];
                        decodeBytesToString(first, second, third, decoded);
                        stateField = MethodLookup.resolve(lookupId, lookupLength, lookupKey, 685140824, false, (String) decoded[0], null);
                    }
                    ((Field) stateField).set(null, state);
                    long refreshedValue;
                    try {
                        // As in the first check, the class and method that yield the value are
                        // named through scrambleChars with sizes tied to targetSdkVersion,
                        // resource text and the package name.
                        int refreshShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 20;
                        char[] refreshChars = {};
                        int refreshStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.username_email).substring(0, 15).length() + 124;
                        int refreshLength = 22 - ExpandableListView.getPackedPositionType(0L);
                        Object[] refreshResult = new Object[1];
                        scrambleChars(refreshShift, refreshChars, refreshStart, false, refreshLength, refreshResult);
                        Class<?> refreshClass = Class.forName((String) refreshResult[0]);
                        int valueShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(8) - 96;
                        char[] valueChars = {};
                        int valueStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 107;
                        int valueLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.menu_qr_pay).substring(0, 3).length() + 12;
                        Object[] valueResult = new Object[1];
                        scrambleChars(valueShift, valueChars, valueStart, false, valueLength, valueResult);
                        refreshedValue = ((Long) refreshClass.getDeclaredMethod((String) valueResult[0]).invoke(null)).longValue();
                    } catch (Exception exception) {
                        // Any exception while building or calling the value method surfaces as a
                        // RuntimeException with no message and no cause.
                        throw new RuntimeException();
                    }
                    Long boxedValue = refreshedValue;
                    Object maskTarget = MethodLookup.lookup(-478793479);
                    if (maskTarget == null) {
                        int lookupId = ExpandableListView.getPackedPositionType(0L) + 214;
                        int lookupLength = 6 - KeyEvent.normalizeMetaState(0);
                        char lookupKey = (char) (56909 - TextUtils.getCapsMode("", 0, 0));
                        byte first = (byte) encodedOffset;
                        byte third = (byte) encodedBytes[16];
                        Object[] decoded = new Object[1];
                        decodeBytesToString(first, (byte) first, third, decoded);
                        maskTarget = MethodLookup.resolve(lookupId, lookupLength, lookupKey, 1562006887, false, (String) decoded[0], null);
                    }
                    ((Field) maskTarget).set(null, boxedValue);
                    // Storing value >> 11 as the stamp makes the comparison hold for an unchanged
                    // value, because subtracting the low 11 bits and shifting by 11 gives the same
                    // result as shifting alone.
                    Long shiftedValue = refreshedValue >> 11;
                    Object stampTarget = MethodLookup.lookup(-338145834);
                    if (stampTarget == null) {
                        int lookupId = 214 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int lookupLength = 6 - ExpandableListView.getPackedPositionGroup(0L);
                        char lookupKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 56910);
                        byte[] encoded = encodedBytes;
                        byte first = (byte) -encoded[38];
                        byte second = (byte) (encodedOffset | 0x10);
                        byte third = (byte) encoded[10];
                        Object[] decoded = new Object[1];
                        decodeBytesToString(first, second, third, decoded);
                        stampTarget = MethodLookup.resolve(lookupId, lookupLength, lookupKey, 1437870152, false, (String) decoded[0], null);
                    }
                    ((Field) stampTarget).set(null, shiftedValue);
                }
                // Both branches meet here with state in the first layout, so count is read from
                // slot 1 and limit from slot 3.
                int stateLimit = ((int[]) state[3])[0];
                int stateCount = ((int[]) state[1])[0];
                if (stateCount == stateLimit) {
                    // Copies count, limit and entries into a new array and derives a new seed from
                    // the old one.
                    Object[] nextState = new Object[4];
                    nextState[0] = new int[1];
                    int[] countSlot = (int[]) (nextState[1] = new int[1]);
                    int[] limitSlot = (int[]) (nextState[3] = new int[1]);
                    int previousSeed = ((int[]) state[0])[0];
                    int count = ((int[]) state[1])[0];
                    int limit = ((int[]) state[3])[0];
                    String[] entries = (String[]) state[2];
                    countSlot[0] = count;
                    limitSlot[0] = limit;
                    nextState[2] = entries;
                    // nextInt returns a value from 0 up to one less than the bound, and that value
                    // is mixed into the new seed.
                    int randomValue = new Random().nextInt(1772708428);
                    int inverted = ~randomValue;
                    int seed = previousSeed + ((~(0xc8875ff9 | inverted) | ~(0xd08d5816 | randomValue) | ~(inverted | 0x2f72a7e9)) * 959
                            - 1476138066
                            + (~(randomValue | 0x2f72a7e9) | (~(inverted | 0xd08d5816) | ~(0xc8875ff9 | randomValue))) * 959);
                    // Same 13/17/5 xorshift step, applied to the new seed.
                    int shifted = seed << 13 ^ seed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) nextState[0])[0] = folded ^ folded << 5;
                } else {
                    // The entries are copied one by one into a list. A null entries array leaves
                    // the list empty.
                    List entryList = new ArrayList<>();
                    String[] entries = (String[]) state[2];
                    if (entries != null) {
                        for (int index = 0; index < entries.length; index++) {
                            entryList.add(entries[index]);
                        }
                    }
                    // (n - 1) * n is always even, so this divides by zero
                    Toast.makeText(null, stateCount / ((stateCount - 1) * stateCount % 2), 0).show();
                    Object[] nextState = new Object[4];
                    nextState[0] = new int[1];
                    int[] countSlot = (int[]) (nextState[1] = new int[1]);
                    int[] limitSlot = (int[]) (nextState[3] = new int[1]);
                    int previousSeed = ((int[]) state[0])[0];
                    int count = ((int[]) state[1])[0];
                    int limit = ((int[]) state[3])[0];
                    String[] copiedEntries = (String[]) state[2];
                    countSlot[0] = count;
                    limitSlot[0] = limit;
                    nextState[2] = copiedEntries;
                    // This seed mixes the previous seed with the identity hash, not with a random
                    // value.
                    int identityHashCode = System.identityHashCode(this);
                    int inverted = ~identityHashCode;
                    int seed = previousSeed + (-2064736346 + (identityHashCode | 0x14a1bfe2) * -859
                            + (~(identityHashCode | 0xeffe77ff) | ~(0x14a1bfe2 | inverted)) * 859
                            + (~(0xadb677f2 | inverted) | 0x4248000d) * 859);
                    int shifted = seed << 13 ^ seed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) nextState[0])[0] = folded ^ folded << 5;
                }
                // The second check has the same structure as the first but uses different lookup
                // ids, resolve constants and decoded names, and its state uses another slot
                // layout.
                Object secondStampField = MethodLookup.lookup(1517853624);
                if (secondStampField == null) {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int lookupId = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 154;
                    int lookupLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
                    char lookupKey = (char) (View.MeasureSpec.getSize(0) + 62043);
                    byte first = (byte) encodedOffset;
                    byte third = (byte) encodedBytes[16];
                    Object[] decoded = new Object[1];
                    decodeBytesToString(first, (byte) first, third, decoded);
                    secondStampField = MethodLookup.resolve(lookupId, lookupLength, lookupKey, -468386266, false, (String) decoded[0], null);
                }
                long secondStamp = ((Field) secondStampField).getLong(null);
                // For any timeout below 65536 the shift yields 0, so the name shift is 16. The
                // same holds for the other ViewConfiguration values shifted by 16 in this block.
                int secondNameShift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16;
                char[] secondNameChars = {};
                int secondNameStart = View.resolveSizeAndState(0, 0, 0) + 139;
                int secondNameLength = 22 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] secondNameResult = new Object[1];
                scrambleChars(secondNameShift, secondNameChars, secondNameStart, false, secondNameLength, secondNameResult);
                Class<?> secondClass = Class.forName((String) secondNameResult[0]);
                int secondMethodShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(R.string.link_unlink_account).substring(4, 5).length() + 1;
                char[] secondMethodChars = {};
                int secondMethodStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 107;
                int secondMethodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 21;
                Object[] secondMethodResult = new Object[1];
                scrambleChars(secondMethodShift, secondMethodChars, secondMethodStart, false, secondMethodLength, secondMethodResult);
                // The second current value comes from its own declared static no-argument method
                // returning Long.
                long secondValue = ((Long) secondClass.getDeclaredMethod((String) secondMethodResult[0]).invoke(null)).longValue();
                Object secondMaskField = MethodLookup.lookup(773617335);
                if (secondMaskField == null) {
                    int lookupId = 154 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int lookupLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
                    char lookupKey = (char) (62042 - android.os.Process.getGidForName(""));
                    byte[] encoded = encodedBytes;
                    byte first = (byte) -encoded[38];
                    byte second = (byte) (encodedOffset | 0x10);
                    byte third = (byte) encoded[10];
                    Object[] decoded = new Object[1];
                    decodeBytesToString(first, second, third, decoded);
                    secondMaskField = MethodLookup.resolve(lookupId, lookupLength, lookupKey, -1871703255, false, (String) decoded[0], null);
                }
                Object[] secondState;
                // Same rule as the first check: equal while the current value is 0 to 2047 above
                // the stored mask.
                if (secondStamp == secondValue - (((Field) secondMaskField).getLong(null) << 53 >>> 53) >> 11) {
                    Object secondStateField = MethodLookup.lookup(1951580141);
                    if (secondStateField == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int lookupId = 154
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int lookupLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5;
                        long uptimeNow = SystemClock.uptimeMillis();
                        char lookupKey = (char) (62044 - (uptimeNow < 0L ? -1 : uptimeNow == 0L ? 0 : 1));
                        byte first = (byte) encodedOffset;
                        byte second = (byte) first;
                        Object[] decoded = new Object[1];
                        decodeBytesToString(first, second, (byte) (second | 0x36), decoded);
                        secondStateField = MethodLookup.resolve(lookupId, lookupLength, lookupKey, -901850509, false, (String) decoded[0], null);
                    }
                    // The second layout is [0] count, [1] entries, [2] seed slot, [3] limit,
                    // different from the first. Code touching either state must use the matching
                    // indices.
                    Object[] cached = (Object[]) ((Field) secondStateField).get(null);
                    secondState = new Object[4];
                    int[] countSlot = (int[]) (secondState[0] = new int[1]);
                    secondState[2] = new int[1];
                    int[] limitSlot = (int[]) (secondState[3] = new int[1]);
                    // Count, limit and entries are read from slots 0, 3 and 1 of the cached array,
                    // following the second layout.
                    int count = ((int[]) cached[0])[0];
                    int limit = ((int[]) cached[3])[0];
                    String[] entries = (String[]) cached[1];
                    countSlot[0] = count;
                    limitSlot[0] = limit;
                    secondState[1] = entries;
                    int identityHashCode = System.identityHashCode(this);
                    int inverted = ~identityHashCode;
                    int mixed = ~(identityHashCode | 0x3d2fd2bd);
                    int seed = 1502319055 + (~(0xfefbff57 | inverted) | ~(0xc3440daa | identityHashCode)) * 520
                            + (~(0x3cbbf255 | inverted) | mixed) * -1040 + (mixed | (~(inverted | 0xc2d02d42) | 0xc2400d02)) * 520
                            - 490410309;
                    // The xorshift result goes into slot 2, the seed slot of this layout.
                    int shifted = seed << 13 ^ seed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) secondState[2])[0] = folded ^ folded << 5;
                } else {
                    // Mismatch path for the second check. The helper class name length comes from
                    // targetSdkVersion - 20, and the hash method is again named in reverse mode.
                    int helperShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(R.string.dummy_date)
                            .substring(0, 13).length() - 5;
                    char[] helperChars = {};
                    int helperStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() + 127;
                    int helperLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 20;
                    Object[] helperResult = new Object[1];
                    scrambleChars(helperShift, helperChars, helperStart, false, helperLength, helperResult);
                    Class<?> helperClass = Class.forName((String) helperResult[0]);
                    int hashShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 5;
                    char[] hashChars = {};
                    int hashStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.drateria_fourf_hand).substring(1, 2).length() + 141;
                    // Color.alpha(0) is 0, so the hash method name is 16 characters long.
                    int hashLength = 16 - Color.alpha(0);
                    Object[] hashResult = new Object[1];
                    scrambleChars(hashShift, hashChars, hashStart, true, hashLength, hashResult);
                    // As in the first check, the hash is the Integer returned by the helper's
                    // static Object method called with this service.
                    int hash = ((Integer) helperClass.getMethod((String) hashResult[0], Object.class).invoke(null, this)).intValue();
                    try {
                        Object[] invokeArgs = new Object[3];
                        // The arguments are passed in the order hash, 0, constant, matching the
                        // three int parameters given to resolve. The constant is the one also used
                        // in the seed mix of the matching branch.
                        invokeArgs[2] = -490410309;
                        invokeArgs[1] = 0;
                        invokeArgs[0] = hash;
                        Object stateMethod = MethodLookup.lookup(657497009);
                        if (stateMethod == null) {
                            int lookupId = KeyEvent.keyCodeFromString("") + 154;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int lookupLength = 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            char lookupKey = (char) (62043 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte[] encoded = encodedBytes;
                            byte first = (byte) encoded[17];
                            byte second = (byte) encoded[5];
                            byte third = (byte) (encodedOffset | 0x22);
                            Object[] decoded = new Object[1];
                            decodeBytesToString(first, second, third, decoded);
                            stateMethod = MethodLookup.resolve(lookupId, lookupLength, lookupKey, -1721958865, false, (String) decoded[0],
                                    new Class[]{int.class, int.class, int.class});
                        }
                        // The reflected static method returns the whole new state array, so its
                        // slot layout must be the second one read below.
                        secondState = (Object[]) ((Method) stateMethod).invoke(null, invokeArgs);
                    } catch (Throwable thrown) {
                        // Failures here also jump to the unwrap-and-rethrow code, skipping the
                        // rest of the method.
                        failure = thrown;
                        break checks;
                    }
                    Object secondStateField = MethodLookup.lookup(1951580141);
                    if (secondStateField == null) {
                        int lookupId = ExpandableListView.getPackedPositionChild(0L) + 155;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int lookupLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5;
                        char lookupKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 62043);
                        byte first = (byte) encodedOffset;
                        byte second = (byte) first;
                        Object[] decoded = new Object[1];
                        decodeBytesToString(first, second, (byte) (second | 0x36), decoded);
                        secondStateField = MethodLookup.resolve(lookupId, lookupLength, lookupKey, -901850509, false, (String) decoded[0], null);
                    }
                    ((Field) secondStateField).set(null, secondState);
                    long refreshedValue;
                    try {
                        int refreshShift = (ViewConfiguration.getScrollBarSize() >> 8) + 16;
                        char[] refreshChars = {};
                        int refreshStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.link_unlink_account).substring(4, 5).codePointAt(0) + 92;
                        // The length is the code point of the fifth character of that resource
                        // string minus 10, so edits to that string change the class name length.
                        int refreshLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.bank_acc_details_translated).substring(4, 5).codePointAt(0) - 10;
                        Object[] refreshResult = new Object[1];
                        scrambleChars(refreshShift, refreshChars, refreshStart, false, refreshLength, refreshResult);
                        Class<?> refreshClass = Class.forName((String) refreshResult[0]);
                        int valueShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.fraud_prevention_discription).substring(0, 115).length() - 113;
                        char[] valueChars = {};
                        int valueStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() + 132;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int valueLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15;
                        Object[] valueResult = new Object[1];
                        scrambleChars(valueShift, valueChars, valueStart, false, valueLength, valueResult);
                        refreshedValue = ((Long) refreshClass.getDeclaredMethod((String) valueResult[0]).invoke(null)).longValue();
                    } catch (Exception exception) {
                        // As in the first check, any reflection failure here becomes a bare
                        // RuntimeException.
                        throw new RuntimeException();
                    }
                    Long boxedValue = refreshedValue;
                    Object maskTarget = MethodLookup.lookup(773617335);
                    if (maskTarget == null) {
                        int lookupId = 154 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int lookupLength = 5 - (byte) KeyEvent.getModifierMetaStateMask();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char lookupKey = (char) (62044 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte[] encoded = encodedBytes;
                        byte first = (byte) -encoded[38];
                        byte second = (byte) (encodedOffset | 0x10);
                        byte third = (byte) encoded[10];
                        Object[] decoded = new Object[1];
                        decodeBytesToString(first, second, third, decoded);
                        maskTarget = MethodLookup.resolve(lookupId, lookupLength, lookupKey, -1871703255, false, (String) decoded[0], null);
                    }
                    ((Field) maskTarget).set(null, boxedValue);
                    Long shiftedValue = refreshedValue >> 11;
                    Object stampTarget = MethodLookup.lookup(1517853624);
                    if (stampTarget == null) {
                        int lookupId = View.resolveSizeAndState(0, 0, 0) + 154;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int lookupLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5;
                        char lookupKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 62043);
                        byte first = (byte) encodedOffset;
                        byte third = (byte) encodedBytes[16];
                        Object[] decoded = new Object[1];
                        decodeBytesToString(first, (byte) first, third, decoded);
                        stampTarget = MethodLookup.resolve(lookupId, lookupLength, lookupKey, -468386266, false, (String) decoded[0], null);
                    }
                    ((Field) stampTarget).set(null, shiftedValue);
                    // With stackCounter at 0, frameIndex becomes 43 on this path.
                    int counter = stackCounter + 43;
                    frameIndex = counter % 128;
                    int parity = counter % 2;
                }
                // Limit and count are read from slots 3 and 0, following the second layout.
                int secondLimit = ((int[]) secondState[3])[0];
                int secondCount = ((int[]) secondState[0])[0];
                // When count equals limit, a new state with a fresh seed in slot 2 is built and
                // the method returns at once.
                if (secondCount == secondLimit) {
                    Object[] nextState = new Object[4];
                    int[] countSlot = (int[]) (nextState[0] = new int[1]);
                    nextState[2] = new int[1];
                    int[] limitSlot = (int[]) (nextState[3] = new int[1]);
                    int previousSeed = ((int[]) secondState[2])[0];
                    int count = ((int[]) secondState[0])[0];
                    int limit = ((int[]) secondState[3])[0];
                    String[] entries = (String[]) secondState[1];
                    countSlot[0] = count;
                    limitSlot[0] = limit;
                    nextState[1] = entries;
                    int identityHashCode = System.identityHashCode(this);
                    int inverted = ~identityHashCode;
                    int seed = previousSeed + (2029543032 + (~(0xf5587b73 | inverted) | 0xa33a424) * -865
                            + ~(identityHashCode | 0xaa7848c) * 865 + (~(0xa33a424 | inverted) | ~(inverted | 0xaa7848c)) * 865);
                    int shifted = seed << 13 ^ seed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) nextState[2])[0] = folded ^ folded << 5;
                    return;
                }
                // Entries are collected from slot 1 of the second state.
                List entryList = new ArrayList<>();
                String[] entries = (String[]) secondState[1];
                if (entries != null) {
                    int index = 0;
                    // frameIndex does not change inside this loop, so every pass takes the same
                    // branch. An odd frameIndex + 75 adds only every 90th entry, and an even one
                    // adds all entries.
                    while (index < entries.length) {
                        int counter = frameIndex + 75;
                        stackCounter = counter % 128;
                        if (counter % 2 != 0) {
                            entryList.add(entries[index]);
                            index += 90;
                            continue;
                        }
                        entryList.add(entries[index]);
                        index++;
                    }
                }
                // (n - 1) * n is always even, so this divides by zero
                Toast.makeText(null, secondCount / ((secondCount - 1) * secondCount % 2), 0).show();
                // Builds the next second-layout state, copying count, limit and the shared entries
                // array.
                Object[] nextState = new Object[4];
                int[] countSlot = (int[]) (nextState[0] = new int[1]);
                nextState[2] = new int[1];
                int[] limitSlot = (int[]) (nextState[3] = new int[1]);
                int previousSeed = ((int[]) secondState[2])[0];
                int count = ((int[]) secondState[0])[0];
                int limit = ((int[]) secondState[3])[0];
                String[] copiedEntries = (String[]) secondState[1];
                countSlot[0] = count;
                limitSlot[0] = limit;
                nextState[1] = copiedEntries;
                int inverted = ~System.identityHashCode(this);
                // The previous seed is combined with constants and the inverted identity hash
                // before the xorshift step.
                int seed = previousSeed + (2000530827 + (~(0xffddff3f | inverted) | 0x95e128) * -828 + (inverted | 0xffddff3f) * -828
                        + 1845128448);
                int shifted = seed << 13 ^ seed;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) nextState[2])[0] = folded ^ folded << 5;
                // The parity of frameIndex + 85 decides how the method ends. With frameIndex 43
                // the sum is 128, which is even, so the method returns.
                int counter = frameIndex + 85;
                stackCounter = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                return;
            }
            // Reached only by break checks. Method.invoke and Constructor.newInstance wrap
            // failures in InvocationTargetException, so the cause, when there is one, is thrown in
            // place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw here lets the compiler treat the catch
            // as ending the method.
            throw rethrow(thrown);
        }
    }

    // Builds chars from inputArray offset by startingValue, rotates them by shift and, in reverse mode, reverses them.
    // The resulting string is stored in encodeObj[0].
    private static void scrambleChars(int shift, char[] inputArray, int startingValue, boolean reverseMode, int multiplier, Object[] encodeObj) {
        // Builds a string of length multiplier. Each character starts as startingValue +
        // inputArray[i] and is passed through the reflected mixing call with seedBase. The result
        // is then rotated left by shift and, in reverse mode, reversed, and stored in
        // encodeObj[0]. inputArray must hold at least multiplier characters.
        try {
            int zero = 2 % 2;
            // The IntTriple carries the loop position in frameIndex, the current input char and,
            // after the loop, the rotation amount. It is passed to the advance call, which moves
            // the position.
            IntTriple state = new IntTriple();
            char[] result = new char[multiplier];
            state.frameIndex = 0;
            Throwable failure;
            scramble: while (true) {
                // The loop's only exit to the result is here, once frameIndex reaches multiplier.
                // A multiplier of 0 produces an empty string straight away.
                if (state.frameIndex >= multiplier) {
                    // Left rotation by shift. For abcde with shift 2, copy[0..1] = ab goes to the
                    // end and copy[2..4] = cde to the front, giving cdeab. shift must not exceed
                    // multiplier, or the arraycopy lengths turn negative and throw.
                    if (shift > 0) {
                        state.seedBase = shift;
                        char[] resultCopy = new char[multiplier];
                        System.arraycopy(result, 0, resultCopy, 0, multiplier);
                        System.arraycopy(resultCopy, 0, result, multiplier - state.seedBase, state.seedBase);
                        System.arraycopy(resultCopy, state.seedBase, result, 0, multiplier - state.seedBase);
                    }
                    // Reverse mode resets frameIndex and relies on the same advance call to step
                    // through the array.
                    if (reverseMode) {
                        char[] reversed = new char[multiplier];
                        state.frameIndex = 0;
                        while (state.frameIndex < multiplier) {
                            // The counters start at 0 and 1. B stays odd because A = (B + 37) %
                            // 128 is even and A + 33 is odd. Hence this counter is always odd, and
                            // the second branch, a plain reversal mapping i to multiplier - i - 1,
                            // is the one taken.
                            int counter = evenOddCounterA + 33;
                            evenOddCounterB = counter % 128;
                            if (counter % 2 == 0) {
                                reversed[state.frameIndex] = result[multiplier >>> state.frameIndex >>> 1];
                                try {
                                    Object[] advanceArgs = {state, state};
                                    Object advanceMethod = MethodLookup.lookup(-490233314);
                                    if (advanceMethod == null) {
                                        int lookupId = 556 - AndroidCharacter.getMirror('0');
                                        int lookupLength = (android.os.Process.myTid() >> 22) + 3;
                                        char lookupKey = (char) (KeyEvent.keyCodeFromString("") + 22441);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        advanceMethod = MethodLookup.resolve(lookupId, lookupLength, lookupKey, 1554761600, false,
                                                decodeString(first, second, (byte) second),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) advanceMethod).invoke(null, advanceArgs);
                                } catch (Throwable thrown) {
                                    // A failing advance call stops the whole loop. Its cause is
                                    // rethrown below.
                                    failure = thrown;
                                    break scramble;
                                }
                            } else {
                                reversed[state.frameIndex] = result[multiplier - state.frameIndex - 1];
                                try {
                                    Object[] advanceArgs = {state, state};
                                    Object advanceMethod = MethodLookup.lookup(-490233314);
                                    if (advanceMethod == null) {
                                        int lookupId = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 508;
                                        int lookupLength = 3 - Color.red(0);
                                        char lookupKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 22441);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        advanceMethod = MethodLookup.resolve(lookupId, lookupLength, lookupKey, 1554761600, false,
                                                decodeString(first, second, (byte) second),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) advanceMethod).invoke(null, advanceArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break scramble;
                                }
                            }
                        }
                        result = reversed;
                    }
                    // The rotated and, in reverse mode, reversed characters become the result
                    // string in encodeObj[0].
                    encodeObj[0] = new String(result);
                    return;
                }
                // Updates evenOddCounterA from B for each character. This keeps the parity
                // relation that fixes the reverse branch.
                int counter = evenOddCounterB + 37;
                evenOddCounterA = counter % 128;
                int parity = counter % 2;
                state.currentChar = inputArray[state.frameIndex];
                // Adds startingValue to the input character. The cast to char keeps the low 16
                // bits, so a sum above 65535 wraps around.
                result[state.frameIndex] = (char) (startingValue + state.currentChar);
                int position = state.frameIndex;
                char original = result[position];
                // Read fresh for every character, so every character is mixed with the same seed
                // as long as seedBase is not changed between calls.
                int seed = seedBase;
                char charValue;
                try {
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = seed;
                    mixArgs[0] = (int) original;
                    Object mixMethod = MethodLookup.lookup(590080652);
                    if (mixMethod == null) {
                        int lookupId = 448 - TextUtils.indexOf("", "");
                        int lookupLength = 6 - (android.os.Process.myTid() >> 22);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char lookupKey = (char) (59492 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        // first becomes 1 and second becomes 0, so the mixing method name is
                        // decoded with a base of 1 and a count of 0.
                        byte first = (byte) (encodedLength - 5);
                        byte second = (byte) (first - 1);
                        mixMethod = MethodLookup.resolve(lookupId, lookupLength, lookupKey, -1656254702, false,
                                decodeString(first, second, (byte) second),
                                new Class[]{int.class, int.class});
                    }
                    // The reflected mixing method takes two ints and returns a Character, which
                    // replaces the character just computed.
                    charValue = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                result[position] = charValue;
                // The loop never advances frameIndex itself. Only this reflected call, given the
                // IntTriple twice, moves it forward, so the loop ends only if that call advances
                // the index.
                try {
                    Object[] advanceArgs = {state, state};
                    Object advanceMethod = MethodLookup.lookup(-490233314);
                    if (advanceMethod == null) {
                        int lookupId = 508 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int lookupLength = 3 - View.getDefaultSize(0, 0);
                        char lookupKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22441);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        advanceMethod = MethodLookup.resolve(lookupId, lookupLength, lookupKey, 1554761600, false,
                                decodeString(first, second, (byte) second),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    // Continues with the next character only after a successful advance. A failure
                    // falls through to the break.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Exceptions from invoke carry the real error as their cause, and that cause is thrown
            // in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables alike without declaring them.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the shared seed used by every scrambleChars call. It runs from the static initializer.
     */
    static void initSeed() {
        seedBase = -1215772669;
    }

    @Override
    public void onCreate() {
        int zero = 2 % 2;
        // The parity of frameIndex + 123 decides how this method continues. A frameIndex of 1, as
        // set statically or after the matching first check, gives 124, and one of 43, as set on
        // the second refresh path, gives 166. Both are even, so onCreate finishes normally.
        int counter = frameIndex + 123;
        stackCounter = counter % 128;
        int parity = counter % 2;
        // The superclass onCreate runs before the parity check, so it is called on every path.
        super.onCreate();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int nextCounter = frameIndex + 19;
        stackCounter = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    // Decodes a string as a running difference over emptyBytes.
    private static String decodeString(short base, byte count, short offset) {
        // Builds count * 3 + 1 bytes. The first byte is base + 98, and each later byte subtracts
        // the next source byte from the running value, starting at index 4 - offset * 4.
        byte[] source = emptyBytes;
        int index = 3 - offset * 4;
        // A count of 0 gives a one-byte result, which is returned before any source byte is read.
        int length = count * 3 + 1;
        int value = base + 98;
        byte[] output = new byte[length];
        int position;
        if (source == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            // Each byte is written before the length check, so the returned array is always fully
            // filled.
            output[position] = (byte) value;
            if (next == length) {
                // String(byte[], int) with a high byte of 0 maps every byte to the character with
                // the same low eight bits.
                return new String(output, 0);
            }
            value += -source[index];
            position = next;
        }
    }

    // Decodes a string as a running difference over encodedBytes; the result is stored in result[0].
    private static void decodeBytesToString(short size, int seed, int start, Object[] result) {
        // Produces size + 17 bytes. It starts from 99 - seed * 2 and reads source from index start
        // + 5 onward, subtracting each byte and adding 4 to the running value. The string is left
        // in result[0] rather than returned.
        int index = start + 4;
        int value = 99 - seed * 2;
        byte[] source = encodedBytes;
        // size + 17 bytes are needed because the loop stops only after writing position size + 16,
        // the value held in last.
        byte[] output = new byte[size + 17];
        int last = size + 16;
        int position;
        if (source == null) {
            value = value + -index + 4;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The current value is stored before the index moves, so the first output byte depends
            // only on seed.
            output[position] = (byte) value;
            index++;
            if (position == last) {
                // As in decodeString, each byte becomes the character with the same low eight
                // bits.
                result[0] = new String(output, 0);
                return;
            }
            byte delta = source[index];
            position++;
            // Each later byte equals the previous value minus the source byte plus 4, truncated to
            // a byte when stored.
            value = value + -delta + 4;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T erases at run time, so any throwable, checked ones included,
        // leaves this method undeclared. The RuntimeException return type lets callers write throw
        // rethrow(x).
        throw (T) thrown;
    }
}
