/*
 * Implements a content provider whose onCreate runs four nested stages before it stores its
 * context and returns a boolean. Each stage reads a stamp from a static long field resolved by
 * reflection. The first stage checks that stamp against a value from a static method invoked by
 * reflection, and the other three check it against -1. When the stamp matches, the stage copies a
 * four-slot Object[] state from another field. Otherwise it builds new state through a helper and
 * writes the state, the raw value and a shifted stamp back. A stage goes on only when two int
 * slots of its state agree, and the innermost one stores the context, calls PRNGFixes.apply and
 * folds the four mixed seeds into the result.
 */
package com.zenvonix.faceoff.fingerprint.SecureStorage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

/**
 * ContentProvider subclass.
 * Stores application context on the application startup.
 */
public final class SecureStorageProvider extends ContentProvider {
    /**
     * Holds the provider's context once onCreate has passed the first stage; until then it stays
     * null. Being weak, it does not keep the context alive, so a reader must cope with both a null
     * reference and a cleared one.
     */
    static WeakReference mContextRef;
    /**
     * Table read by decodeMethodName, which subtracts one entry for each output byte after the
     * first.
     */
    private static final byte[] methodNameBytes = {};
    private static final int methodNameSeed;
    /**
     * decodeCounter and decodeState are written only by decodeChars, each set from the other plus
     * a constant and reduced modulo 128, so both stay in 0..127 while they start non-negative.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Byte table behind decodeClassName; onCreate also indexes it directly to pick the seeds it
     * passes in.
     */
    private static final byte[] classNameBytes;
    private static final int classNameSeed;
    /**
     * Byte table behind decodeName; every reflective field or method lookup in onCreate reads one
     * to three of its entries to form the seeds for the decoded member name.
     */
    private static final byte[] nameBytes;
    private static final int nameSeed;
    /**
     * flowCounter and flowState are shared by all provider overrides: each call sets one from the
     * other plus a constant modulo 128 and may branch on the parity of that sum, so the branch
     * taken depends on which methods ran before.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Passed unchanged to the per-character transform in decodeChars, and XORed with a fixed
     * constant to key CharPermuter.permute.
     */
    private static long decodeKey;

    static {
        methodNameSeed = 86;
        decodeCounter = 0;
        decodeState = 1;
        classNameBytes = new byte[]{};
        classNameSeed = 149;
        nameBytes = new byte[]{};
        nameSeed = 185;
        flowCounter = 0;
        flowState = 1;
        decodeKey = 7684887521247254704L;
    }

    /**
     * Checks the ProviderInfo before handing it to ContentProvider.attachInfo. A null info ends in
     * NullPointerException, and an authority equal to the unsubstituted string in the check ends
     * in IllegalStateException, so a manifest that never received the application id fails at
     * startup.
     */
    @Override
    public final void attachInfo(Context context, ProviderInfo info) {
        // With flowCounter still 0 the step is 23, which is odd, so the else branch below does the
        // null check and flowState becomes 23.
        int step = flowCounter + 23;
        flowState = step % 128;
        // Leaving the missingInfo block with break skips the authority check and reaches the
        // NullPointerException after the block; only falling through to the return avoids it.
        missingInfo: {
            if (step % 2 == 0) {
                int trap = 12 / 0;
                if (info == null) {
                    break missingInfo;
                }
            } else if (info == null) {
                break missingInfo;
            }
            // The literal sits on the left of equals, so a null authority compares as unequal and
            // passes; only the exact unsubstituted authority string is rejected.
            if ("<your-library-applicationid>.de.adorsys.android.securestoragelibrary".equals(info.authority)) {
                throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.");
            }
            // flowState is set again from flowCounter before delegating; with flowCounter 0 that
            // gives 0 + 97 = 97.
            int nextStep = flowCounter + 97;
            flowState = nextStep % 128;
            // ContentProvider.attachInfo records the info and then calls onCreate, so all of
            // onCreate runs from inside this call.
            super.attachInfo(context, info);
            return;
        }
        throw new NullPointerException("SecureStorageInitProvider ProviderInfo cannot be null.");
    }

    /**
     * Runs four nested stages of stored-value checks. Each stage must find two of its int slots
     * equal before the next one starts, and only after the fourth passes are PRNGFixes.apply
     * called and the boolean computed. Any Throwable, including checked ones from reflection,
     * leaves through sneakyThrow without wrapping.
     */
    @Override
    public final boolean onCreate() {
        try {
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            // When the zoom controls timeout is positive its sign is 1, so the class seed passed
            // to decodeChars is 0.
            int classSeed = 1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
            char[] classChars = {};
            Object[] classOut = new Object[1];
            // Each decoder returns its string through a one-slot Object array. The string in
            // classOut[0] names the class whose static method supplies the value checked in the
            // first stage and re-read after every rebuild.
            decodeChars(classSeed, classChars, classOut);
            // Index shared by the name-copying loops on the failure paths; since each of those
            // loops is followed by a throw, only one of them runs in a call.
            int index = 0;
            String sourceClassName = (String) classOut[0];
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction of a zero complex value is 0.0, so its sign, and with it the
            // method seed, is 0.
            int methodSeed = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
            char[] methodChars = {};
            Object[] methodOut = new Object[1];
            decodeChars(methodSeed, methodChars, methodOut);
            String sourceMethodName = (String) methodOut[0];
            // getCached returns the member stored under this id or null. On null the block below
            // rebuilds the lookup through MethodLookup.resolve, and either result is then used as
            // a static Field.
            Object stampField = MethodLookup.getCached(1517853624);
            if (stampField == null) {
                float fractionProbe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // For the usual probe values offset is 0 + 154 = 154, length 1 + 5 = 6 when CPU
                // time is positive, and key 1 + 62042 = 62043 when the timeout is positive. Other
                // lookups below reach the same triple through different probes, so only the id and
                // the decoded name tell them apart.
                int offset = (fractionProbe > 0.0F ? 1 : fractionProbe == 0.0F ? 0 : -1) + 154;
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int length = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 5;
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char key = (char) ((actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 62042);
                byte[] table = nameBytes;
                // The length and value seeds match those of the state lookup under id -901850509.
                // Here, though, the index seed is the length seed ORed with 0x43 instead of the
                // negated entry 38, so a different name comes out.
                byte lengthSeed = (byte) (table[33] - 1);
                byte valueSeed = (byte) table[10];
                Object[] decoded = new Object[1];
                decodeName(lengthSeed, (byte) (lengthSeed | 0x43), valueSeed, decoded);
                stampField = MethodLookup.resolve(offset, length, key, -468386266, false, (String) decoded[0], null);
            }
            // Reads the stored stamp; passing null as the target is valid only because the
            // reflected field is static.
            long storedStamp = ((Field) stampField).getLong(null);
            // Looks up the decoded no-argument static method on the decoded class and unboxes its
            // Long result; a result of any other type fails the cast.
            long currentValue = ((Long) Class.forName(sourceClassName).getDeclaredMethod(sourceMethodName).invoke(null)).longValue();
            Object rawField = MethodLookup.getCached(773617335);
            if (rawField == null) {
                int offset = MotionEvent.axisFromString("") + 155;
                long threadTime = SystemClock.currentThreadTimeMillis();
                int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 5;
                char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 62043);
                byte[] table = nameBytes;
                byte lengthSeed = (byte) -table[7];
                byte valueSeed = (byte) table[9];
                Object[] decoded = new Object[1];
                decodeName(lengthSeed, (byte) (lengthSeed | 0x36), valueSeed, decoded);
                rawField = MethodLookup.resolve(offset, length, key, -1871703255, false, (String) decoded[0], null);
            }
            Throwable failure;
            checks: {
                Object[] firstState;
                // The shift binds looser than the subtraction, so the test is storedStamp ==
                // (currentValue - low) >> 11, where low is the raw field's low 11 bits. Example:
                // raw 6149 has low bits 5, so a current value of 4101 gives (4101 - 5) >> 11 = 2,
                // and a stored stamp of 2 takes the copy branch.
                if (storedStamp == currentValue - (((Field) rawField).getLong(null) << 53 >>> 53) >> 11) {
                    Object stateSlot = MethodLookup.getCached(1951580141);
                    if (stateSlot == null) {
                        // tid >> 22, the double-tap timeout >> 16 and the fling velocity >> 16 are
                        // 0 for ordinary values. That gives the triple (154, 6, 62043), the same
                        // one the rebuild branch computes for this id.
                        int offset = 154 - (android.os.Process.myTid() >> 22);
                        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                        char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 62043);
                        byte[] table = nameBytes;
                        byte lengthSeed = (byte) (table[33] - 1);
                        byte indexSeed = (byte) -table[38];
                        byte valueSeed = (byte) table[10];
                        Object[] decoded = new Object[1];
                        decodeName(lengthSeed, indexSeed, valueSeed, decoded);
                        stateSlot = MethodLookup.resolve(offset, length, key, -901850509, false, (String) decoded[0], null);
                    }
                    // Copy branch: the cached Object[] supplies the two compared ints in slots 0
                    // and 3 and a String[] in slot 1. The ints go into fresh one-element arrays,
                    // but the String[] is shared by reference.
                    Object[] cachedState = (Object[]) ((Field) stateSlot).get(null);
                    firstState = new Object[4];
                    int[] slot0 = (int[]) (firstState[0] = new int[1]);
                    firstState[2] = new int[1];
                    int[] slot3 = (int[]) (firstState[3] = new int[1]);
                    int value0 = ((int[]) cachedState[0])[0];
                    int value3 = ((int[]) cachedState[3])[0];
                    String[] names = (String[]) cachedState[1];
                    slot0[0] = value0;
                    slot3[0] = value3;
                    firstState[1] = names;
                    // Slot 2 gets a new seed: a value mixed from uptime goes through one
                    // xorshift32 round, shifting 13 left, 17 unsigned right and 5 left.
                    int uptime = (int) SystemClock.uptimeMillis();
                    int mixed = -873320005 + ~(~uptime | 0xfff3dfd7) * -116 + (0x2ca2d690 | uptime) * 116
                            + (~(uptime | 0x2c2ef628) | 0x800090) * 116 + 490556741;
                    int shifted = mixed << 13 ^ mixed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) firstState[2])[0] = folded ^ folded << 5;
                } else {
                    // Rebuild branch for a mismatched stamp. It decodes a helper class and a
                    // method taking Object, calls that method statically with this provider, and
                    // uses the Integer it returns as the first builder argument. For a scrollbar
                    // size under 256 the class seed is 0, and combineMeasuredStates(0, 0) makes
                    // the method seed 0.
                    int helperClassSeed = ViewConfiguration.getScrollBarSize() >> 8;
                    char[] helperClassChars = {};
                    Object[] helperClassOut = new Object[1];
                    decodeChars(helperClassSeed, helperClassChars, helperClassOut);
                    Class<?> helperClass = Class.forName((String) helperClassOut[0]);
                    int helperMethodSeed = View.combineMeasuredStates(0, 0);
                    char[] helperMethodChars = {};
                    Object[] helperMethodOut = new Object[1];
                    decodeChars(helperMethodSeed, helperMethodChars, helperMethodOut);
                    int providerCode = ((Integer) helperClass.getMethod((String) helperMethodOut[0], Object.class).invoke(null, this)).intValue();
                    try {
                        // The arguments fill the builder's (int, int, int) parameters in order:
                        // providerCode, 0 and 490556741, the same constant the copy branch adds at
                        // the end of its seed mixing.
                        Object[] args = new Object[3];
                        args[2] = 490556741;
                        args[1] = 0;
                        args[0] = providerCode;
                        Object builder = MethodLookup.getCached(657497009);
                        if (builder == null) {
                            int offset = 154 - TextUtils.getOffsetBefore("", 0);
                            float fractionProbe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int length = 6 - (fractionProbe > 0.0F ? 1 : fractionProbe == 0.0F ? 0 : -1);
                            char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 62043);
                            byte[] table = nameBytes;
                            byte lengthSeed = (byte) table[10];
                            byte valueSeed = (byte) -table[7];
                            Object[] decoded = new Object[1];
                            decodeName(lengthSeed, (byte) (lengthSeed | 0x14), valueSeed, decoded);
                            builder = MethodLookup.resolve(offset, length, key, -1721958865, false, (String) decoded[0],
                                    new Class[]{int.class, int.class, int.class});
                        }
                        // The builder's Object[] becomes firstState. Any failure, including a
                        // lookup error, is kept in failure, and the break leaves the whole checks
                        // block for the unwrap-and-rethrow at its end.
                        firstState = (Object[]) ((Method) builder).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break checks;
                    }
                    Object stateSlot = MethodLookup.getCached(1951580141);
                    if (stateSlot == null) {
                        int offset = 154 - (ViewConfiguration.getTapTimeout() >> 16);
                        // indexOf on an empty string yields -1 and PointF.length(0, 0) is 0, so
                        // length is 6 and key is 62043; offset stays 154 while the tap timeout is
                        // below 65536.
                        int length = 5 - TextUtils.indexOf("", '0', 0);
                        float lengthProbe = PointF.length(0.0F, 0.0F);
                        char key = (char) ((lengthProbe > 0.0F ? 1 : lengthProbe == 0.0F ? 0 : -1) + 62043);
                        byte[] table = nameBytes;
                        byte lengthSeed = (byte) (table[33] - 1);
                        byte indexSeed = (byte) -table[38];
                        byte valueSeed = (byte) table[10];
                        Object[] decoded = new Object[1];
                        decodeName(lengthSeed, indexSeed, valueSeed, decoded);
                        stateSlot = MethodLookup.resolve(offset, length, key, -901850509, false, (String) decoded[0], null);
                    }
                    ((Field) stateSlot).set(null, firstState);
                    long refreshedValue;
                    try {
                        // The value is read again after the builder ran, so the raw and stamp
                        // fields written below match the value current at this point. Any failure
                        // here becomes a plain RuntimeException without a cause.
                        refreshedValue = ((Long) Class.forName(sourceClassName).getDeclaredMethod(sourceMethodName).invoke(null)).longValue();
                    } catch (Exception error) {
                        throw new RuntimeException();
                    }
                    Long boxedValue = refreshedValue;
                    Object rawSlot = MethodLookup.getCached(773617335);
                    if (rawSlot == null) {
                        int offset = 153 - TextUtils.indexOf("", '0', 0, 0);
                        int length = 6 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        char key = (char) (KeyEvent.getDeadChar(0, 0) + 62043);
                        byte[] table = nameBytes;
                        byte lengthSeed = (byte) -table[7];
                        byte valueSeed = (byte) table[9];
                        Object[] decoded = new Object[1];
                        decodeName(lengthSeed, (byte) (lengthSeed | 0x36), valueSeed, decoded);
                        rawSlot = MethodLookup.resolve(offset, length, key, -1871703255, false, (String) decoded[0], null);
                    }
                    ((Field) rawSlot).set(null, boxedValue);
                    Long shiftedValue = refreshedValue >> 11;
                    Object stampSlot = MethodLookup.getCached(1517853624);
                    if (stampSlot == null) {
                        int offset = 153 - android.os.Process.getGidForName("");
                        double quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int length = (quartDegrees > 0.0 ? 1 : quartDegrees == 0.0 ? 0 : -1)
                                + 6;
                        char key = (char) (62043 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte[] table = nameBytes;
                        byte lengthSeed = (byte) (table[33] - 1);
                        byte valueSeed = (byte) table[10];
                        Object[] decoded = new Object[1];
                        decodeName(lengthSeed, (byte) (lengthSeed | 0x43), valueSeed, decoded);
                        stampSlot = MethodLookup.resolve(offset, length, key, -468386266, false, (String) decoded[0], null);
                    }
                    ((Field) stampSlot).set(null, shiftedValue);
                }
                // First check: slots 0 and 3 must match. On a mismatch, control skips to the
                // name-copying code after this if, which ends in a throw.
                int firstExpected = ((int[]) firstState[3])[0];
                if (((int[]) firstState[0])[0] == firstExpected) {
                    // firstCopy keeps the compared pair and the names but replaces slot 2 with the
                    // old seed plus a value mixed from elapsedRealtime, again run through the
                    // xorshift32 round. This slot feeds firstKey at the end.
                    Object[] firstCopy = new Object[4];
                    int[] copySlot0 = (int[]) (firstCopy[0] = new int[1]);
                    firstCopy[2] = new int[1];
                    int[] copySlot3 = (int[]) (firstCopy[3] = new int[1]);
                    int seedValue = ((int[]) firstState[2])[0];
                    int copyValue0 = ((int[]) firstState[0])[0];
                    int copyValue3 = ((int[]) firstState[3])[0];
                    String[] copyNames = (String[]) firstState[1];
                    copySlot0[0] = copyValue0;
                    copySlot3[0] = copyValue3;
                    firstCopy[1] = copyNames;
                    int realtime = (int) SystemClock.elapsedRealtime();
                    int copyMixed = seedValue + (~(realtime | 0xd57d5c87) * 420 - 2083594873 + (~(~realtime | 0xd57d5c87) | 0x740080) * 420);
                    int copyShifted = copyMixed << 13 ^ copyMixed;
                    int copyFolded = copyShifted ^ copyShifted >>> 17;
                    ((int[]) firstCopy[2])[0] = copyFolded ^ copyFolded << 5;
                    // The context is stored as soon as the first check passes, so a later stage
                    // that throws still leaves mContextRef set.
                    mContextRef = new WeakReference<>(getContext());
                    Object secondStampField = MethodLookup.getCached(-431205255);
                    if (secondStampField == null) {
                        int offset = TextUtils.getCapsMode("", 0, 0) + 386;
                        int length = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        // lastIndexOf on an empty string gives -1, so key is 5195 + 1 = 5196, the
                        // key the other lookups of this stage also reach.
                        char key = (char) (5195 - TextUtils.lastIndexOf("", '0', 0));
                        byte[] table = nameBytes;
                        byte lengthSeed = (byte) -table[7];
                        byte valueSeed = (byte) table[9];
                        Object[] decoded = new Object[1];
                        decodeName(lengthSeed, (byte) (lengthSeed | 0x36), valueSeed, decoded);
                        secondStampField = MethodLookup.resolve(offset, length, key, 1478504935, false, (String) decoded[0], null);
                    }
                    Throwable secondFailure;
                    secondChecks: {
                        Object[] secondState;
                        // Second stage: the stamp is compared with the sentinel -1 rather than a
                        // derived value. Any other stored stamp takes the copy branch, and only -1
                        // leads to a rebuild.
                        if (((Field) secondStampField).getLong(null) != -1L) {
                            Object stateSlot = MethodLookup.getCached(515606891);
                            if (stateSlot == null) {
                                int offset = View.combineMeasuredStates(0, 0) + 386;
                                int length = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                char key = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 5196);
                                byte[] table = nameBytes;
                                byte lengthSeed = (byte) (table[33] - 1);
                                byte indexSeed = (byte) -table[38];
                                byte valueSeed = (byte) table[10];
                                Object[] decoded = new Object[1];
                                decodeName(lengthSeed, indexSeed, valueSeed, decoded);
                                stateSlot = MethodLookup.resolve(offset, length, key, -1596461835, false, (String) decoded[0], null);
                            }
                            Object[] cachedState = (Object[]) ((Field) stateSlot).get(null);
                            secondState = new Object[4];
                            // In this stage's layout the compared ints sit in slots 1 and 2, the
                            // seed in slot 3 and the names in slot 0.
                            int[] slot1 = (int[]) (secondState[1] = new int[1]);
                            int[] slot2 = (int[]) (secondState[2] = new int[1]);
                            secondState[3] = new int[1];
                            int value1 = ((int[]) cachedState[1])[0];
                            int value2 = ((int[]) cachedState[2])[0];
                            String[] names = (String[]) cachedState[0];
                            slot1[0] = value1;
                            slot2[0] = value2;
                            // The seed is mixed from the complement of the truncated maximum heap
                            // size and then run through the xorshift32 round. -1608335342,
                            // subtracted at the end of the mix, is also the third argument given
                            // to this stage's builder.
                            int memory = ~(int) Runtime.getRuntime().maxMemory();
                            int mixed = -1157994969 + (0xeebf5fcf | memory) * 494 + (~(memory | 0x2ebb4d47) | 0xc21652ce) * 494
                                    - 1608335342;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) secondState[3])[0] = folded ^ folded << 5;
                            secondState[0] = names;
                        } else {
                            int helperClassSeed = MotionEvent.axisFromString("") + 1;
                            char[] helperClassChars = {};
                            Object[] helperClassOut = new Object[1];
                            decodeChars(helperClassSeed, helperClassChars, helperClassOut);
                            Class<?> helperClass = Class.forName((String) helperClassOut[0]);
                            int helperMethodSeed = View.resolveSizeAndState(0, 0, 0);
                            char[] helperMethodChars = {};
                            Object[] helperMethodOut = new Object[1];
                            decodeChars(helperMethodSeed, helperMethodChars, helperMethodOut);
                            int providerCode = ((Integer) helperClass.getMethod((String) helperMethodOut[0], Object.class).invoke(null, this))
                                    .intValue();
                            try {
                                Object[] args = new Object[3];
                                args[2] = -1608335342;
                                args[1] = 0;
                                args[0] = providerCode;
                                // Here the builder's class and method names come from
                                // decodeClassName with seeds from classNameBytes, and the method
                                // is found with getMethod for three int parameters instead of
                                // through MethodLookup.
                                byte[] classTable = classNameBytes;
                                byte builderLengthSeed = (byte) classTable[63];
                                byte builderValueSeed = (byte) classTable[29];
                                Object[] builderClassOut = new Object[1];
                                decodeClassName((byte) 86, builderLengthSeed, builderValueSeed, builderClassOut);
                                Class<?> builderClass = Class.forName((String) builderClassOut[0]);
                                byte methodLengthSeed = (byte) -classTable[11];
                                byte methodValueSeed = (byte) -classTable[22];
                                Object[] builderMethodOut = new Object[1];
                                decodeClassName((byte) 55, methodLengthSeed, methodValueSeed, builderMethodOut);
                                secondState = (Object[]) builderClass.getMethod((String) builderMethodOut[0], int.class, int.class, int.class)
                                        .invoke(null, args);
                            } catch (Throwable thrown) {
                                // A builder failure here leaves only the secondChecks block, so it
                                // is unwrapped by the handler after that block rather than the one
                                // after checks.
                                secondFailure = thrown;
                                break secondChecks;
                            }
                            Object stateSlot = MethodLookup.getCached(515606891);
                            if (stateSlot == null) {
                                int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 386;
                                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int length = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 5;
                                char key = (char) (5196 - TextUtils.getTrimmedLength(""));
                                byte[] table = nameBytes;
                                byte lengthSeed = (byte) (table[33] - 1);
                                byte indexSeed = (byte) -table[38];
                                byte valueSeed = (byte) table[10];
                                Object[] decoded = new Object[1];
                                decodeName(lengthSeed, indexSeed, valueSeed, decoded);
                                stateSlot = MethodLookup.resolve(offset, length, key, -1596461835, false, (String) decoded[0], null);
                            }
                            ((Field) stateSlot).set(null, secondState);
                            long refreshedValue;
                            try {
                                refreshedValue = ((Long) Class.forName(sourceClassName).getDeclaredMethod(sourceMethodName).invoke(null)).longValue();
                            } catch (Exception error) {
                                throw new RuntimeException();
                            }
                            Long boxedValue = refreshedValue;
                            Object rawSlot = MethodLookup.getCached(81880374);
                            if (rawSlot == null) {
                                int offset = Color.green(0) + 386;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int length = 7
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                                char key = (char) (5196 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte[] table = nameBytes;
                                byte lengthSeed = (byte) (table[33] - 1);
                                byte valueSeed = (byte) table[10];
                                Object[] decoded = new Object[1];
                                decodeName(lengthSeed, (byte) (lengthSeed | 0x43), valueSeed, decoded);
                                rawSlot = MethodLookup.resolve(offset, length, key, -1165164376, false, (String) decoded[0], null);
                            }
                            ((Field) rawSlot).set(null, boxedValue);
                            // As in the first stage, v goes to the raw field at id 81880374 and v
                            // >> 11 to this stage's stamp at id -431205255. For v in -2048..-1, v
                            // >> 11 is -1 again, so the next run rebuilds this stage.
                            Long shiftedValue = refreshedValue >> 11;
                            Object stampSlot = MethodLookup.getCached(-431205255);
                            if (stampSlot == null) {
                                int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 386;
                                int length = ExpandableListView.getPackedPositionChild(0L) + 7;
                                char key = (char) (5196 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte[] table = nameBytes;
                                byte lengthSeed = (byte) -table[7];
                                byte valueSeed = (byte) table[9];
                                Object[] decoded = new Object[1];
                                decodeName(lengthSeed, (byte) (lengthSeed | 0x36), valueSeed, decoded);
                                stampSlot = MethodLookup.resolve(offset, length, key, 1478504935, false, (String) decoded[0], null);
                            }
                            ((Field) stampSlot).set(null, shiftedValue);
                        }
                        int secondExpected = ((int[]) secondState[2])[0];
                        int secondActual = ((int[]) secondState[1])[0];
                        // Second check compares slots 1 and 2; a mismatch throws a
                        // RuntimeException whose message is the slot 1 value.
                        if (secondActual == secondExpected) {
                            Object[] secondCopy = new Object[4];
                            int[] secondCopySlot1 = (int[]) (secondCopy[1] = new int[1]);
                            int[] secondCopySlot2 = (int[]) (secondCopy[2] = new int[1]);
                            secondCopy[3] = new int[1];
                            int secondSeed = ((int[]) secondState[3])[0];
                            int secondValue1 = ((int[]) secondState[1])[0];
                            int secondValue2 = ((int[]) secondState[2])[0];
                            String[] secondNames = (String[]) secondState[0];
                            secondCopySlot1[0] = secondValue1;
                            secondCopySlot2[0] = secondValue2;
                            // A fresh Random instance supplies the value mixed into the new seed,
                            // so secondCopy's slot 3 differs between runs even for identical
                            // stored state.
                            int randomValue = new Random().nextInt();
                            int secondMixed = secondSeed + (180892580 + (0xe6b2f3d7 | randomValue) * -627
                                    + (~(0xdb4f5f2c | randomValue) | 0x1d5d8cea) * -627
                                    + (~(randomValue | 0x1d5d8cea) | ~(~randomValue | 0x24b0a0d3)) * 627);
                            int secondShifted = secondMixed << 13 ^ secondMixed;
                            int secondFolded = secondShifted ^ secondShifted >>> 17;
                            ((int[]) secondCopy[3])[0] = secondFolded ^ secondFolded << 5;
                            secondCopy[0] = secondNames;
                            Object thirdStampField = MethodLookup.getCached(-338145834);
                            if (thirdStampField == null) {
                                int offset = ImageFormat.getBitsPerPixel(0) + 215;
                                int length = ExpandableListView.getPackedPositionGroup(0L) + 6;
                                char key = (char) (56909 - KeyEvent.keyCodeFromString(""));
                                byte[] table = nameBytes;
                                byte lengthSeed = (byte) -table[7];
                                byte valueSeed = (byte) table[9];
                                Object[] decoded = new Object[1];
                                decodeName(lengthSeed, (byte) (lengthSeed | 0x36), valueSeed, decoded);
                                thirdStampField = MethodLookup.resolve(offset, length, key, 1437870152, false, (String) decoded[0], null);
                            }
                            Object[] thirdState = null;
                            // Third stage, again keyed on the -1 sentinel. Its layout holds the
                            // seed in slot 0, the compared ints in slots 1 and 3, and the names in
                            // slot 2.
                            if (((Field) thirdStampField).getLong(null) != -1L) {
                                Object stateSlot = MethodLookup.getCached(-1766191418);
                                if (stateSlot == null) {
                                    long uptimeProbe = SystemClock.uptimeMillis();
                                    int offset = (uptimeProbe < 0L ? -1 : uptimeProbe == 0L ? 0 : 1) + 213;
                                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int length = 5
                                            - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
                                    float floatProbe = TypedValue.complexToFloat(0);
                                    char key = (char) (56909
                                            - (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1));
                                    byte[] table = nameBytes;
                                    byte lengthSeed = (byte) table[10];
                                    byte valueSeed = (byte) -table[7];
                                    Object[] decoded = new Object[1];
                                    decodeName(lengthSeed, (byte) (lengthSeed | 0x14), valueSeed, decoded);
                                    stateSlot = MethodLookup.resolve(offset, length, key, 685140824, false, (String) decoded[0], null);
                                }
                                Object[] cachedState = (Object[]) ((Field) stateSlot).get(null);
                                thirdState = new Object[4];
                                thirdState[0] = new int[1];
                                int[] slot1 = (int[]) (thirdState[1] = new int[1]);
                                int[] slot3 = (int[]) (thirdState[3] = new int[1]);
                                int value1 = ((int[]) cachedState[1])[0];
                                int value3 = ((int[]) cachedState[3])[0];
                                String[] names = (String[]) cachedState[2];
                                slot1[0] = value1;
                                slot3[0] = value3;
                                thirdState[2] = names;
                                // The seed is mixed from the process uid and its complement before
                                // the xorshift32 round.
                                int uid = android.os.Process.myUid();
                                int invertedUid = ~uid;
                                int maskedUid = ~(uid | 0x35f6ffff);
                                int mixed = (~(0xce09a80d | invertedUid) | 0x30f447f0 | maskedUid) * -252 - 1755178961
                                        + (maskedUid | ~(invertedUid | 0xfefdeffd)) * 252 - 747126683;
                                int shifted = mixed << 13 ^ mixed;
                                int folded = shifted ^ shifted >>> 17;
                                ((int[]) thirdState[0])[0] = folded ^ folded << 5;
                            } else {
                                int helperClassSeed = TextUtils.getTrimmedLength("");
                                char[] helperClassChars = {};
                                Object[] helperClassOut = new Object[1];
                                decodeChars(helperClassSeed, helperClassChars, helperClassOut);
                                Class<?> helperClass = Class.forName((String) helperClassOut[0]);
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int helperMethodSeed = 1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
                                char[] helperMethodChars = {};
                                Object[] helperMethodOut = new Object[1];
                                decodeChars(helperMethodSeed, helperMethodChars, helperMethodOut);
                                int providerCode = ((Integer) helperClass.getMethod((String) helperMethodOut[0], Object.class).invoke(null, this))
                                        .intValue();
                                // This stage's builder is a constructor resolved with a single int
                                // parameter and invoked with -1330240350. MethodLookup.resolve is
                                // given a null name here, and its result is used only as a
                                // Constructor.
                                Object generator;
                                try {
                                    Object[] args = {-1330240350};
                                    Object constructorRef = MethodLookup.getCached(1968734317);
                                    generator = ((Constructor) (constructorRef == null
                                            ? MethodLookup.resolve(208 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            6 - Color.green(0), (char) (-1 - TextUtils.lastIndexOf("", '0')),
                                            -885725709, false, null, new Class[]{int.class}) : constructorRef)).newInstance(args);
                                } catch (Throwable thrown) {
                                    // A failure here breaks out of the outer checks block, so the
                                    // unwrap after checks handles it even though it occurs inside
                                    // secondChecks.
                                    failure = thrown;
                                    break checks;
                                }
                                Object stateSlot = MethodLookup.getCached(-1766191418);
                                if (stateSlot == null) {
                                    float floatProbe = TypedValue.complexToFloat(0);
                                    int offset = 214 - (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1);
                                    int length = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 56909);
                                    byte[] table = nameBytes;
                                    byte lengthSeed = (byte) table[10];
                                    byte valueSeed = (byte) -table[7];
                                    Object[] decoded = new Object[1];
                                    decodeName(lengthSeed, (byte) (lengthSeed | 0x14), valueSeed, decoded);
                                    stateSlot = MethodLookup.resolve(offset, length, key, 685140824, false, (String) decoded[0], null);
                                }
                                ((Field) stateSlot).set(null, thirdState);
                                long refreshedValue;
                                try {
                                    refreshedValue = ((Long) Class.forName(sourceClassName).getDeclaredMethod(sourceMethodName).invoke(null))
                                            .longValue();
                                } catch (Exception error) {
                                    throw new RuntimeException();
                                }
                                Long boxedValue = refreshedValue;
                                Object rawSlot = MethodLookup.getCached(-478793479);
                                if (rawSlot == null) {
                                    int offset = 214 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int length = Color.argb(0, 0, 0, 0) + 6;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 56908);
                                    byte[] table = nameBytes;
                                    byte lengthSeed = (byte) (table[33] - 1);
                                    byte valueSeed = (byte) table[10];
                                    Object[] decoded = new Object[1];
                                    decodeName(lengthSeed, (byte) (lengthSeed | 0x43), valueSeed, decoded);
                                    rawSlot = MethodLookup.resolve(offset, length, key, 1562006887, false, (String) decoded[0], null);
                                }
                                ((Field) rawSlot).set(null, boxedValue);
                                // As in the earlier stages, v goes to the raw field at id
                                // -478793479 and v >> 11 to the stamp field at id -338145834,
                                // which the sentinel test reads.
                                Long shiftedValue = refreshedValue >> 11;
                                Object stampSlot = MethodLookup.getCached(-338145834);
                                if (stampSlot == null) {
                                    int offset = 213 - TextUtils.indexOf("", '0');
                                    int length = 6 - Color.green(0);
                                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    char key = (char) ((realtimeNanos < 0L ? -1
                                            : realtimeNanos == 0L ? 0 : 1) + 56908);
                                    byte[] table = nameBytes;
                                    byte lengthSeed = (byte) -table[7];
                                    byte valueSeed = (byte) table[9];
                                    Object[] decoded = new Object[1];
                                    decodeName(lengthSeed, (byte) (lengthSeed | 0x36), valueSeed, decoded);
                                    stampSlot = MethodLookup.resolve(offset, length, key, 1437870152, false, (String) decoded[0], null);
                                }
                                ((Field) stampSlot).set(null, shiftedValue);
                            }
                            // Third check: slots 1 and 3 must match; a mismatch copies the names
                            // and throws with the slot 1 value as its message.
                            int thirdExpected = ((int[]) thirdState[3])[0];
                            int thirdActual = ((int[]) thirdState[1])[0];
                            if (thirdActual == thirdExpected) {
                                Object[] thirdCopy = new Object[4];
                                thirdCopy[0] = new int[1];
                                int[] thirdCopySlot1 = (int[]) (thirdCopy[1] = new int[1]);
                                int[] thirdCopySlot3 = (int[]) (thirdCopy[3] = new int[1]);
                                int thirdSeed = ((int[]) thirdState[0])[0];
                                int thirdValue1 = ((int[]) thirdState[1])[0];
                                int thirdValue3 = ((int[]) thirdState[3])[0];
                                String[] thirdNames = (String[]) thirdState[2];
                                thirdCopySlot1[0] = thirdValue1;
                                thirdCopySlot3[0] = thirdValue3;
                                thirdCopy[2] = thirdNames;
                                // The seed is mixed from the truncated current heap size and its
                                // complement, then put through the xorshift32 round into
                                // thirdCopy's slot 0.
                                int totalMemory = (int) Runtime.getRuntime().totalMemory();
                                int invertedMemory = ~totalMemory;
                                int thirdMixed = thirdSeed + (-1792261186 + (~(0xe61d1d70 | invertedMemory) | 0xb2f79a9f) * -865
                                        + ~(totalMemory | 0x19e2e28f) * 865 + (~(0xb2f79a9f | invertedMemory) | ~(invertedMemory | 0x19e2e28f)) * 865);
                                int thirdShifted = thirdMixed << 13 ^ thirdMixed;
                                int thirdFolded = thirdShifted ^ thirdShifted >>> 17;
                                ((int[]) thirdCopy[0])[0] = thirdFolded ^ thirdFolded << 5;
                                // With flowCounter still 0 the sum is 73, which is odd, so control
                                // goes on to the fourth stage below, and flowState becomes 73.
                                int flowStep = flowCounter + 73;
                                flowState = flowStep % 128;
                                if (flowStep % 2 == 0) {
                                    Object fourthStampField = MethodLookup.getCached(-285818164);
                                    if (fourthStampField == null) {
                                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int offset = (packedChild < 0L ? -1
                                                : packedChild == 0L ? 0 : 1) + 131;
                                        int length = Drawable.resolveOpacity(0, 0) + 6;
                                        char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 20444);
                                        byte[] table = nameBytes;
                                        byte lengthSeed = (byte) (table[33] - 1);
                                        byte indexSeed = (byte) -table[38];
                                        byte valueSeed = (byte) table[10];
                                        Object[] decoded = new Object[1];
                                        decodeName(lengthSeed, indexSeed, valueSeed, decoded);
                                        fourthStampField = MethodLookup.resolve(offset, length, key, 1352312658, false, (String) decoded[0],
                                                null);
                                    }
                                    ((Field) fourthStampField).getLong(null);
                                    throw null;
                                }
                                Object fourthStampField = MethodLookup.getCached(-285818164);
                                if (fourthStampField == null) {
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    int offset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 129;
                                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216,
                                    // so length is 6; with positive CPU time offset is 130,
                                    // matching this id's other lookups.
                                    int length = Color.rgb(0, 0, 0) + 16777222;
                                    char key = (char) (TextUtils.getCapsMode("", 0, 0) + 20444);
                                    byte[] table = nameBytes;
                                    byte lengthSeed = (byte) (table[33] - 1);
                                    byte indexSeed = (byte) -table[38];
                                    byte valueSeed = (byte) table[10];
                                    Object[] decoded = new Object[1];
                                    decodeName(lengthSeed, indexSeed, valueSeed, decoded);
                                    fourthStampField = MethodLookup.resolve(offset, length, key, 1352312658, false, (String) decoded[0], null);
                                }
                                Object[] fourthState;
                                // Fourth stage, keyed on the -1 sentinel: slots 1 and 3 are
                                // compared, slot 0 holds the seed and slot 2 the names.
                                if (((Field) fourthStampField).getLong(null) != -1L) {
                                    Object stateSlot = MethodLookup.getCached(38179704);
                                    if (stateSlot == null) {
                                        int offset = Color.red(0) + 130;
                                        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
                                        char key = (char) (20444 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                        byte[] table = nameBytes;
                                        byte lengthSeed = (byte) -table[7];
                                        byte valueSeed = (byte) table[9];
                                        Object[] decoded = new Object[1];
                                        decodeName(lengthSeed, (byte) (lengthSeed | 0x36), valueSeed, decoded);
                                        stateSlot = MethodLookup.resolve(offset, length, key, -1138034970, false, (String) decoded[0],
                                                null);
                                    }
                                    Object[] cachedState = (Object[]) ((Field) stateSlot).get(null);
                                    fourthState = new Object[4];
                                    fourthState[0] = new int[1];
                                    int[] slot1 = (int[]) (fourthState[1] = new int[1]);
                                    int[] slot3 = (int[]) (fourthState[3] = new int[1]);
                                    int value3 = ((int[]) cachedState[3])[0];
                                    int value1 = ((int[]) cachedState[1])[0];
                                    String[] names = (String[]) cachedState[2];
                                    slot3[0] = value3;
                                    slot1[0] = value1;
                                    fourthState[2] = names;
                                    // The seed is mixed from the process id and its complement.
                                    // -189317421, subtracted at the end of the mix, is also the
                                    // last argument passed to this stage's builder.
                                    int pid = android.os.Process.myPid();
                                    int invertedPid = ~pid;
                                    int mixed = -243216642 + (~(0xc56e9833 | invertedPid) | ~(0xeec03591 | pid)) * 1900
                                            + (~(invertedPid | 0x113fca6e) | ~(pid | 0x3a9167cc)) * -950
                                            + (~(pid | 0x113fca6e) | ~(invertedPid | 0x3a9167cc)) * 950 - 189317421;
                                    int shifted = mixed << 13 ^ mixed;
                                    int folded = shifted ^ shifted >>> 17;
                                    ((int[]) fourthState[0])[0] = folded ^ folded << 5;
                                } else {
                                    // The rebuild branch first obtains a Context by invoking a
                                    // decoded no-argument static method on a decoded class; the
                                    // invoke call passes no arguments.
                                    int contextClassSeed = ViewConfiguration.getPressedStateDuration() >> 16;
                                    char[] contextClassChars = {};
                                    Object[] contextClassOut = new Object[1];
                                    decodeChars(contextClassSeed, contextClassChars, contextClassOut);
                                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                                    int contextMethodSeed = View.MeasureSpec.makeMeasureSpec(0, 0);
                                    char[] contextMethodChars = {};
                                    Object[] contextMethodOut = new Object[1];
                                    decodeChars(contextMethodSeed, contextMethodChars, contextMethodOut);
                                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, null);
                                    if (context != null) {
                                        // A ContextWrapper whose base context is still null cannot
                                        // answer getApplicationContext, so it is dropped to null;
                                        // otherwise the application context replaces it.
                                        if (context instanceof ContextWrapper
                                                && ((ContextWrapper) context).getBaseContext() == null) {
                                            context = null;
                                        } else {
                                            context = context.getApplicationContext();
                                        }
                                    }
                                    int helperClassSeed = -1 - TextUtils.lastIndexOf("", '0');
                                    char[] helperClassChars = {};
                                    Object[] helperClassOut = new Object[1];
                                    decodeChars(helperClassSeed, helperClassChars, helperClassOut);
                                    Class<?> helperClass = Class.forName((String) helperClassOut[0]);
                                    int helperMethodSeed = -1 - ImageFormat.getBitsPerPixel(0);
                                    char[] helperMethodChars = {};
                                    Object[] helperMethodOut = new Object[1];
                                    decodeChars(helperMethodSeed, helperMethodChars, helperMethodOut);
                                    int providerCode = ((Integer) helperClass.getMethod((String) helperMethodOut[0], Object.class)
                                            .invoke(null, this)).intValue();
                                    try {
                                        // Four arguments for a (Context, int, int, int) method:
                                        // the context, which may be null, then providerCode, 0 and
                                        // -189317421.
                                        Object[] args = new Object[4];
                                        args[3] = -189317421;
                                        args[2] = 0;
                                        args[1] = providerCode;
                                        args[0] = context;
                                        byte[] classTable = classNameBytes;
                                        byte builderIndexSeed = (byte) classTable[108];
                                        byte builderLengthSeed = (byte) classTable[29];
                                        Object[] builderClassOut = new Object[1];
                                        // Both names come from decodeClassName. For the method
                                        // name, the same table entry serves as index, length and
                                        // value seed.
                                        decodeClassName(builderIndexSeed, builderLengthSeed, (byte) (builderLengthSeed | 6), builderClassOut);
                                        Class<?> builderClass = Class.forName((String) builderClassOut[0]);
                                        byte methodIndexSeed = (byte) classTable[47];
                                        byte methodLengthSeed = (byte) methodIndexSeed;
                                        Object[] builderMethodOut = new Object[1];
                                        decodeClassName(methodIndexSeed, methodLengthSeed, (byte) methodLengthSeed, builderMethodOut);
                                        // The builder is found with getMethod for (Context, int,
                                        // int, int). A failure, as in the second stage, leaves
                                        // secondChecks and is unwrapped after it.
                                        fourthState = (Object[]) builderClass.getMethod((String) builderMethodOut[0], Context.class, int.class,
                                                int.class, int.class).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        secondFailure = thrown;
                                        break secondChecks;
                                    }
                                    Object stateSlot = MethodLookup.getCached(38179704);
                                    if (stateSlot == null) {
                                        int offset = (ViewConfiguration.getTouchSlop() >> 8) + 130;
                                        int length = (android.os.Process.myTid() >> 22) + 6;
                                        char key = (char) (ExpandableListView.getPackedPositionType(0L) + 20444);
                                        byte[] table = nameBytes;
                                        byte lengthSeed = (byte) -table[7];
                                        byte valueSeed = (byte) table[9];
                                        Object[] decoded = new Object[1];
                                        decodeName(lengthSeed, (byte) (lengthSeed | 0x36), valueSeed, decoded);
                                        stateSlot = MethodLookup.resolve(offset, length, key, -1138034970, false, (String) decoded[0],
                                                null);
                                    }
                                    ((Field) stateSlot).set(null, fourthState);
                                    long refreshedValue;
                                    try {
                                        refreshedValue = ((Long) Class.forName(sourceClassName).getDeclaredMethod(sourceMethodName).invoke(null))
                                                .longValue();
                                    } catch (Exception error) {
                                        throw new RuntimeException();
                                    }
                                    Long boxedValue = refreshedValue;
                                    Object rawSlot = MethodLookup.getCached(-846537719);
                                    if (rawSlot == null) {
                                        // getMirror returns '0' unchanged because the digit has no
                                        // mirrored form, so offset is 178 - 48 = 130, like this
                                        // stage's other lookups. lastIndexOf on an empty string
                                        // gives -1, so length is 6.
                                        int offset = 178 - AndroidCharacter.getMirror('0');
                                        int length = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                                        char key = (char) (View.MeasureSpec.getMode(0) + 20444);
                                        byte lengthSeed = (byte) nameBytes[10];
                                        byte indexSeed = (byte) lengthSeed;
                                        Object[] decoded = new Object[1];
                                        decodeName(lengthSeed, indexSeed, (byte) (indexSeed | 0x11), decoded);
                                        rawSlot = MethodLookup.resolve(offset, length, key, 1944500631, false, (String) decoded[0],
                                                null);
                                    }
                                    ((Field) rawSlot).set(null, boxedValue);
                                    Long shiftedValue = refreshedValue >> 11;
                                    Object stampSlot = MethodLookup.getCached(-285818164);
                                    if (stampSlot == null) {
                                        int offset = Color.blue(0) + 130;
                                        int length = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                        char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 20444);
                                        byte[] table = nameBytes;
                                        byte lengthSeed = (byte) (table[33] - 1);
                                        byte indexSeed = (byte) -table[38];
                                        byte valueSeed = (byte) table[10];
                                        Object[] decoded = new Object[1];
                                        decodeName(lengthSeed, indexSeed, valueSeed, decoded);
                                        stampSlot = MethodLookup.resolve(offset, length, key, 1352312658, false, (String) decoded[0],
                                                null);
                                    }
                                    ((Field) stampSlot).set(null, shiftedValue);
                                }
                                int fourthExpected = ((int[]) fourthState[1])[0];
                                // Fourth check compares slots 3 and 1; a match leads to the result
                                // computation, and a mismatch to the name copy and throw below.
                                if (((int[]) fourthState[3])[0] == fourthExpected) {
                                    Object[] fourthCopy = new Object[4];
                                    fourthCopy[0] = new int[1];
                                    int[] fourthCopySlot1 = (int[]) (fourthCopy[1] = new int[1]);
                                    int[] fourthCopySlot3 = (int[]) (fourthCopy[3] = new int[1]);
                                    int fourthSeed = ((int[]) fourthState[0])[0];
                                    int fourthValue3 = ((int[]) fourthState[3])[0];
                                    int fourthValue1 = ((int[]) fourthState[1])[0];
                                    String[] fourthNames = (String[]) fourthState[2];
                                    fourthCopySlot3[0] = fourthValue3;
                                    fourthCopySlot1[0] = fourthValue1;
                                    fourthCopy[2] = fourthNames;
                                    // The seed is mixed from this provider's identity hash code,
                                    // so it can differ between instances and runs.
                                    int identity = System.identityHashCode(this);
                                    int invertedIdentity = ~identity;
                                    int fourthMixed = fourthSeed + (-1265121902
                                            + (~(0xc84ea520 | identity) | ~(0x37bfdfdf | invertedIdentity)) * -406
                                            + ~(0xdc5ff77b | invertedIdentity) * -406
                                            + (~(identity | 0xebe028a4) | ~(0x37b15adf | invertedIdentity)) * 406);
                                    int fourthShifted = fourthMixed << 13 ^ fourthMixed;
                                    int fourthFolded = fourthShifted ^ fourthShifted >>> 17;
                                    ((int[]) fourthCopy[0])[0] = fourthFolded ^ fourthFolded << 5;
                                    // flowCounter is left at (flowState + 53) modulo 128 for the
                                    // next provider call.
                                    int currentState = flowState;
                                    int step = currentState + 25;
                                    flowCounter = step % 128;
                                    int nextStep = currentState + 53;
                                    flowCounter = nextStep % 128;
                                    // PRNGFixes.apply runs only after all four checks have passed,
                                    // just before the result is derived.
                                    PRNGFixes.apply();
                                    // Derives the result from the four check values through opaque arithmetic.
                                    int firstKey = ((int[]) firstCopy[2])[0];
                                    // Throughout this block, ((a | b) << 1) - (a ^ b) and (a ^ b)
                                    // + ((a & b) << 1) both equal a + b in 32-bit arithmetic, and
                                    // (a & 1) + (a | 1) equals a + 1. Each poly is therefore a
                                    // quadratic in its key with wraparound, and each key is the
                                    // seed slot of one stage's copy.
                                    int firstSquare = firstKey * firstKey;
                                    int firstTerm = -(1269834401 * firstKey);
                                    int firstPoly = ((firstSquare | firstTerm) << 1) - (firstSquare ^ firstTerm) - ~-(firstKey * 1080481877) - -1242781976;
                                    int firstHigh = firstPoly >> 23;
                                    int firstQuotient = (((firstHigh | 0xfffffc01) << 1) - (firstHigh ^ 0xfffffc01)) / 512;
                                    int firstAdjust = (firstQuotient ^ 1) + ((firstQuotient & 1) << 1);
                                    int firstCombined = -(((firstPoly >> 24) - 511) / 256 + 1 ^ (firstPoly ^ firstAdjust) + ((firstAdjust & firstPoly) << 1));
                                    int firstMasked = (firstCombined ^ 8) + ((firstCombined & 8) << 1);
                                    // firstMasked >> 29 lies in -4..3, so after subtracting 15 and
                                    // dividing by 8 with truncation, the sign is -2 for a negative
                                    // firstMasked and -1 otherwise. firstBit is then -1 or 0, and
                                    // the mask -(firstBit + 1) is 0 or -1. Example: firstMasked 5
                                    // gives 0, then -15 / 8 = -1, firstBit 0, mask -1, divisor 5 *
                                    // 1270 = 6350, and 7874000 / 6350 = 1240.
                                    int firstSign = ((firstMasked >> 29) - 15) / 8;
                                    int firstBit = ((firstSign | 1) << 1) - (firstSign ^ 1);
                                    // A zero divisor, reached when the mask is 0 or firstMasked
                                    // itself is 0, throws ArithmeticException, which the outer
                                    // catch passes on through sneakyThrow.
                                    int firstResult = 7874000 / ((-((firstBit & 1) + (firstBit | 1)) & firstMasked) * 1270);
                                    int secondKey = ((int[]) secondCopy[3])[0];
                                    int secondSquare = secondKey * secondKey;
                                    int secondTerm = -(1285994016 * secondKey);
                                    int secondPartial = ((secondSquare | secondTerm) << 1) - (secondSquare ^ secondTerm);
                                    int secondLinear = -(secondKey * -1870581600);
                                    int secondSum = (secondPartial ^ secondLinear) + ((secondLinear & secondPartial) << 1);
                                    int secondPoly = ((secondSum | 0xe79f6400) << 1) - (0xe79f6400 ^ secondSum);
                                    int secondHigh = secondPoly >> 18;
                                    int secondQuotient = ((secondHigh ^ 0xffff8001) + ((secondHigh & ~0x7ffe) << 1)) / 16384;
                                    int secondAdjust = (secondQuotient & 1) + (secondQuotient | 1);
                                    int secondTop = secondPoly >> 29;
                                    int secondSign = ((secondTop & ~0xe) + (secondTop | 0xfffffff1)) / 8;
                                    int secondCombined = -((secondSign ^ 1) + ((secondSign & 1) << 1) ^ ((secondPoly | secondAdjust) << 1) - (secondAdjust ^ secondPoly)) + 6;
                                    int secondBit = ((secondCombined >> 27) - 63) / 32 + 1;
                                    // Each later block adds its own quotient to the running total:
                                    // secondResult builds on firstResult, thirdResult on
                                    // secondResult, and the final expression on thirdResult.
                                    int secondResult = firstResult + 2464410 / ((secondCombined & -((secondBit & 1) + (secondBit | 1))) * 923);
                                    int thirdKey = ((int[]) thirdCopy[0])[0];
                                    int thirdSquare = thirdKey * thirdKey;
                                    int thirdTerm = -(309530463 * thirdKey);
                                    int thirdPartial = (thirdSquare ^ thirdTerm) + ((thirdSquare & thirdTerm) << 1);
                                    int thirdLinear = -(thirdKey * 1813954511);
                                    int thirdSum = (thirdPartial ^ thirdLinear) + ((thirdLinear & thirdPartial) << 1);
                                    int thirdPoly = ((thirdSum | 0x6871db11) << 1) - (0x6871db11 ^ thirdSum);
                                    int thirdTop = thirdPoly >> 29;
                                    int thirdSign = ((thirdTop ^ 0xfffffff1) + ((thirdTop & ~0xe) << 1)) / 8 + 1;
                                    int thirdHigh = thirdPoly >> 18;
                                    int thirdQuotient = ((thirdHigh ^ 0xffff8001) + ((thirdHigh & ~0x7ffe) << 1)) / 16384;
                                    int thirdCombined = -((thirdPoly & thirdSign) + (thirdSign | thirdPoly) ^ (thirdQuotient & 1) + (thirdQuotient | 1));
                                    int thirdMasked = (thirdCombined & 5) + (thirdCombined | 5);
                                    int thirdShift = thirdMasked >> 25;
                                    int thirdShiftQuotient = (((thirdShift | 0xffffff01) << 1) - (thirdShift ^ 0xffffff01)) / 128;
                                    int thirdBit = (thirdShiftQuotient & 1) + (thirdShiftQuotient | 1);
                                    int thirdResult = secondResult + 1194075 / ((-(((thirdBit | 1) << 1) - (thirdBit ^ 1)) & thirdMasked) * 261);
                                    int fourthKey = ((int[]) fourthCopy[0])[0];
                                    int fourthSquare = fourthKey * fourthKey - ~-(1222853042 * fourthKey) - 1;
                                    int fourthLinear = -(fourthKey * 700385606);
                                    int fourthPoly = ((fourthSquare | fourthLinear) << 1) - (fourthLinear ^ fourthSquare) - 168487920;
                                    int fourthHigh = fourthPoly >> 17;
                                    int fourthQuotient = ((~0xfffe & fourthHigh) + (fourthHigh | 0xffff0001)) / 32768;
                                    int fourthAdjust = (fourthQuotient ^ 1) + ((fourthQuotient & 1) << 1);
                                    int fourthTop = ((fourthPoly >> 25) - 255) / 128;
                                    int fourthCombined = -((fourthPoly ^ fourthAdjust) + ((fourthAdjust & fourthPoly) << 1) ^ (fourthTop ^ 1) + ((fourthTop & 1) << 1));
                                    int fourthMasked = (fourthCombined & 8) + (fourthCombined | 8);
                                    int fourthBit = ((fourthMasked >> 24) - 511) / 256 + 1;
                                    // Addition binds tighter than &, so the low bit of the full
                                    // sum is tested: an odd total returns true, an even one false.
                                    return (thirdResult + -24805616 / ((-((fourthBit & 1) + (fourthBit | 1)) & fourthMasked) * 1453) & 1) != 0;
                                }
                                List list = new ArrayList<>();
                                String[] remaining = (String[]) fourthState[2];
                                if (remaining != null) {
                                    for (; index < remaining.length; index++) {
                                        list.add(remaining[index]);
                                    }
                                }
                                throw null;
                            }
                            // On a failed third check, the names in slot 2 are copied into a list
                            // starting from index before the RuntimeException is thrown.
                            List list = new ArrayList<>();
                            String[] remaining = (String[]) thirdState[2];
                            if (remaining != null) {
                                for (; index < remaining.length; index++) {
                                    list.add(remaining[index]);
                                }
                            }
                            throw new RuntimeException(String.valueOf(thirdActual));
                        }
                        // On a failed second check, the names come from slot 0, matching that
                        // stage's layout.
                        List list = new ArrayList<>();
                        String[] remaining = (String[]) secondState[0];
                        if (remaining != null) {
                            for (; index < remaining.length; index++) {
                                list.add(remaining[index]);
                            }
                        }
                        throw new RuntimeException(String.valueOf(secondActual));
                    }
                    // Reflective invoke wraps a target's exception in InvocationTargetException,
                    // so the cause, when present, is the builder's own exception and is rethrown
                    // instead of the wrapper.
                    Throwable cause = secondFailure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw secondFailure;
                }
                // First-check failure: the loop adds names, stepping index by 1 when flowState + 3
                // is even and by 124 when it is odd. flowState does not change inside the loop, so
                // one step size holds throughout. If attachInfo left flowState at 97, then 100 is
                // even and each name is added once.
                List list = new ArrayList<>();
                String[] remaining = (String[]) firstState[1];
                if (remaining != null) {
                    int step = flowState + 33;
                    flowCounter = step % 128;
                    while (index < remaining.length) {
                        int loopStep = flowState + 3;
                        flowCounter = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            list.add(remaining[index]);
                            index += 124;
                            continue;
                        }
                        list.add(remaining[index]);
                        index++;
                    }
                }
                throw null;
            }
            // Reached only through break checks after a builder failure in the first or third
            // stage; as in the second stage, the cause is preferred over the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes an encoded character sequence into a string stored in out[0].
     */
    private static void decodeChars(int seed, char[] chars, Object[] out) {
        // Decodes in place. CharPermuter.permute, keyed by decodeKey XOR a constant and by the
        // seed, yields an array whose first four chars act as a rotating mask for the rest. Each
        // char from position 4 on is XORed with permuted[index % 4] and passed, with its offset
        // index - 4 and decodeKey, to a reflected (long, long, long) method whose Character result
        // replaces it.
        try {
            CharPermuter permuter = new CharPermuter();
            char[] permuted = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, chars, seed);
            permuter.index = 4;
            // The loop never increments permuter.index itself. It ends only through the reflected
            // method, called with the permuter at the end of each pass, moving the index forward.
            while (permuter.index < permuted.length) {
                int step = decodeCounter + 49;
                decodeState = step % 128;
                permuter.offset = permuter.index - 4;
                int position = permuter.index;
                // Example: for a permuted array of length 9, positions 4 to 8 are decoded against
                // mask positions 0, 1, 2, 3 and 0, with offsets 0 to 4.
                long mixed = permuted[permuter.index] ^ permuted[permuter.index % 4];
                long offset = permuter.offset;
                long key = decodeKey;
                Throwable failure;
                guarded: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        Object transform = MethodLookup.getCached(-212998403);
                        if (transform == null) {
                            int lookupOffset = 105 - ExpandableListView.getPackedPositionChild(0L);
                            int lookupLength = 5 - TextUtils.lastIndexOf("", '0', 0);
                            float fractionProbe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char lookupKey = (char) (53785 - (fractionProbe > 0.0F ? 1 : fractionProbe == 0.0F ? 0 : -1));
                            // Seeds -1 and 0 give decodeMethodName a start position of 3 and a
                            // count of 0, so the name it builds is one byte long.
                            byte startSeed = (byte) -1;
                            byte countSeed = (byte) (startSeed + 1);
                            transform = MethodLookup.resolve(lookupOffset, lookupLength, lookupKey, 1294041955, false, decodeMethodName(startSeed, countSeed, (byte) countSeed),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) transform).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break guarded;
                    }
                    // The decoded char is written back at its own position, so the mask chars at
                    // positions 0 to 3 are never overwritten and stay valid for later positions.
                    permuted[position] = charValue;
                    try {
                        Object[] args = {permuter, permuter};
                        Object advance = MethodLookup.getCached(1863778244);
                        if (advance == null) {
                            int lookupOffset = 60 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            float fractionProbe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            float keyProbe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            advance = MethodLookup.resolve(lookupOffset,
                                    6 - (fractionProbe > 0.0F ? 1 : fractionProbe == 0.0F ? 0 : -1),
                                    (char) (43249
                                    - (keyProbe > 0.0F ? 1 : keyProbe == 0.0F ? 0 : -1)),
                                    -780494246, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, args);
                        // A successful pass returns to the loop test; a failure in either
                        // reflective call falls to the unwrap below, which throws the cause when
                        // there is one.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The four mask chars are dropped, so the result has permuted.length - 4 chars; an
            // array shorter than four makes that count negative and the String constructor throws.
            String result = new String(permuted, 4, permuted.length - 4);
            // decodeCounter is derived from decodeState, which the loop set from decodeCounter +
            // 49, so repeated calls keep both within 0..127.
            int step = decodeState + 21;
            decodeCounter = step % 128;
            out[0] = result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Steps the shared counters and reports 0 rows updated on the odd path. With flowState 1, the
     * step 100 makes flowCounter 100, and 100 + 87 = 187 makes flowState 59 and takes the odd
     * path.
     */
    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int step = flowState + 99;
        int counter = flowCounter = step % 128;
        int nextStep = counter + 87;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0;
    }

    /**
     * Returns a null cursor on the odd path, after setting flowState from flowCounter twice, first
     * plus 57 and then plus 91. With flowCounter 0, 57 is odd and flowState ends at 91.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int counter = flowCounter;
        int step = counter + 57;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        counter += 91;
        flowState = counter % 128;
        return null;
    }

    /**
     * Inserts nothing and returns a null Uri on the even path. With flowState 1 the step is 24, so
     * flowCounter becomes 24 and null is returned.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        int step = flowState + 23;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Reports no MIME type on the even path. For example, flowState 9 gives 128, so flowCounter
     * becomes 0 and null is returned.
     */
    @Override
    public final String getType(Uri uri) {
        int step = flowState + 119;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Deletes nothing and returns 0 when flowCounter + 63 is odd; flowState ends at that sum
     * modulo 128. With flowCounter 0, 63 is odd and 0 is returned.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        int counter = flowCounter;
        int step = counter + 25;
        flowState = step % 128;
        int nextStep = counter + 63;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 56 / 0;
        }
        return 0;
    }

    /**
     * Rebuilds an encoded method name from methodNameBytes.
     */
    private static String decodeMethodName(byte start, short count, short valueSeed) {
        // Builds count * 3 + 1 bytes. The first byte is valueSeed * 2 + 67 truncated to a byte,
        // and each later byte subtracts the next table entry, reading from position start + 5
        // onward. Example: count 2 gives 7 bytes using entries start + 5 to start + 10.
        int value = valueSeed * 2 + 67;
        byte[] table = methodNameBytes;
        int last = count * 3;
        int position = start + 4;
        byte[] result = new byte[last + 1];
        int written = -1;
        if (table == null) {
            value = position + -value;
        }
        while (true) {
            written++;
            result[written] = (byte) value;
            if (written == last) {
                // new String(bytes, 0) turns each byte into the char whose high byte is 0 and
                // whose low eight bits are the byte, so the result holds chars 0 to 255 with no
                // charset decoding.
                return new String(result, 0);
            }
            position++;
            value += -table[position];
        }
    }

    /**
     * Rebuilds an encoded name from nameBytes into out[0].
     */
    private static void decodeName(byte lengthSeed, int indexSeed, byte valueSeed, Object[] out) {
        // Builds 21 - lengthSeed bytes. The first is 99 - 2 * valueSeed, and each later byte is
        // the previous one minus the table entry at the cursor plus 5, with the cursor starting at
        // 75 - indexSeed. Example: lengthSeed 15 gives 6 bytes using entries 75 - indexSeed
        // through 79 - indexSeed.
        byte[] table = nameBytes;
        int value = 75 - indexSeed;
        // lengthSeed must stay below 21: a value of 21 gives an empty array whose first write
        // fails, and larger values give a negative array size.
        int length = 21 - lengthSeed;
        int delta = 99 - valueSeed * 2;
        byte[] result = new byte[length];
        filled: {
            int written;
            int cursor;
            if (table == null) {
                written = 0;
                cursor = value;
            } else {
                int first = 0;
                cursor = value;
                value = delta;
                written = first + 1;
                result[first] = (byte) value;
                if (written == length) {
                    break filled;
                }
                delta = table[cursor];
            }
            while (true) {
                value = value + -delta + 5;
                cursor++;
                int slot = written;
                written = slot + 1;
                result[slot] = (byte) value;
                if (written == length) {
                    break;
                }
                delta = table[cursor];
            }
        }
        out[0] = new String(result, 0);
    }

    /**
     * Rebuilds an encoded class or method name from classNameBytes into out[0].
     */
    private static void decodeClassName(byte indexSeed, byte lengthSeed, int valueSeed, Object[] out) {
        // Builds lengthSeed + 20 bytes. The first is valueSeed * 2 + 67, and each later byte adds
        // the next table entry plus 6, reading from position 90 - indexSeed onward. Example:
        // lengthSeed -14 gives 6 bytes drawn from five entries.
        byte[] table = classNameBytes;
        int cursor = 89 - indexSeed;
        int value = valueSeed * 2 + 67;
        // A lengthSeed below -20 gives a negative size and -20 gives an empty array, so both fail
        // before anything is written.
        byte[] result = new byte[lengthSeed + 20];
        int last = lengthSeed + 19;
        int written;
        if (table == null) {
            value = cursor + value + 6;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) value;
            int next = written + 1;
            cursor++;
            // The end test runs after the write, so exactly last + 1 bytes are filled before the
            // string is built.
            if (written == last) {
                out[0] = new String(result, 0);
                return;
            }
            value = value + table[cursor] + 6;
            written = next;
        }
    }

    /**
     * At each call site T is inferred as RuntimeException, and the erased cast lets any Throwable,
     * checked ones included, propagate unchanged. The RuntimeException return type lets callers
     * write throw sneakyThrow(...) so the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
