/*
 * Holds a device's biometric and keyguard support values, which CvmSupportChecker supplies once
 * when the object is built. Each getter logs an event, whose tag and message come from decodeText,
 * and then returns its stored value. The static counters are updated in turn with modulo 128
 * arithmetic. decodeText serializes its work on CharCipherState.lock because it writes that
 * class's shared static fields.
 */
package com.welrotec.mfs.mwsdk.cdcvm;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.core.codec.state.CharCipherState;
import util.cvm.CvmSupportChecker;
import util.secure.log.EventLogger;

/**
 * This class is used to get flags that gives information about biometric support and device keyguard support.
 *
 */

public final class DeviceCVMEligibilityResult {
    private BiometricsSupport biometricsSupport;
    private DeviceKeyguardSupport deviceKeyguardSupport;
    /**
     * Subtracted from every character in decodeText, so each character moves by keyLength minus
     * 165 overall; a keyLength of 243 gives a net shift of +78.
     */
    private static int charOffset = 165;
    private static int counter = 1;
    /**
     * Computed from counter and read only to compute counter, so both stay within 0 to 127.
     */
    private static int pairedCounter;
    /**
     * This constructor is used to get the biometrics support and device keyguard support.
     */
    DeviceCVMEligibilityResult(Context context) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Each sign comparison yields -1, 0 or 1, so the first key offset falls between 241 and
        // 243.
        EventLogger.log(decodeText((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 242, 4 - TextUtils.getCapsMode("", 0, 0),
                "", Color.red(0) + 1, false).intern(),
                decodeText(Color.rgb(0, 0, 0) + 16777451, TextUtils.lastIndexOf("", '0') + 9,
                "", TextUtils.indexOf("", '0', 0) + 7, false).intern());

        // Fetched once here; later changes on the device are not seen by getBiometricsSupport,
        // which returns this cached value.
        this.biometricsSupport = CvmSupportChecker.getBiometricsSupport(context);

        this.deviceKeyguardSupport = CvmSupportChecker.getKeyguardSupport(context);
    }

    /**
     * This function is used to get information regarding biometric support.
     */
    public final BiometricsSupport getBiometricsSupport() {
        pairedCounter = (counter + 59) % 128;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        EventLogger.log(decodeText(244 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                4 - View.resolveSizeAndState(0, 0, 0), "", Color.green(0) + 1, false).intern(),
                decodeText(236 - View.getDefaultSize(0, 0), -16777206 - Color.rgb(0, 0, 0),
                "", 7 - (KeyEvent.getMaxKeyCode() >> 16), false).intern());
        // Returns the value fixed in the constructor; the logging above does not change it.
        BiometricsSupport result = this.biometricsSupport;
        counter = (pairedCounter + 89) % 128;
        return result;
    }

    /**
     * This function is used to get information regarding device keyguard support.
     */
    public final DeviceKeyguardSupport getDeviceKeyguardSupport() {
        counter = (pairedCounter + 39) % 128;
        int offset = 243 - KeyEvent.getDeadChar(0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the CPU time selects an output length of 2, 3 or 4 for the tag.
        String tag = decodeText(offset, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3, "",
                -(byte) KeyEvent.getModifierMetaStateMask(), false).intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int messageOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 238;
        int messageLength = AndroidCharacter.getMirror('0') - 37;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        EventLogger.log(tag, decodeText(messageOffset, messageLength, "",
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5, true).intern());
        DeviceKeyguardSupport result = this.deviceKeyguardSupport;
        pairedCounter = (counter + 39) % 128;
        return result;
    }

/**
 * Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
 */
private static String decodeText(int keyLength, int shift, java.lang.String s, int threshold, boolean flag) {
    char[] inputCharSequence = s != null ? s.toCharArray() : null;
    synchronized (CharCipherState.lock) {
        // The shift argument sets the output length, so the input must hold at least that many
        // characters.
        char[] result = new char[shift];
        CharCipherState.index = 0;

        while(CharCipherState.index < shift) {
            CharCipherState.currentChar = inputCharSequence[CharCipherState.index];
            // Each character becomes c + keyLength - charOffset; with keyLength 243, a 65 becomes
            // 65 + 243 - 165 = 143.
            result[CharCipherState.index] = (char)(CharCipherState.currentChar + keyLength);
            result[CharCipherState.index] -= charOffset;
            CharCipherState.index++;
        }

        // Rotates left by threshold, which must not exceed the output length: with length 4 and
        // threshold 1, [a,b,c,d] becomes [b,c,d,a].
        if (threshold > 0) {
            CharCipherState.chunkSize = threshold;
            char[] originalCopy = new char[shift];
            // A copy is needed because the two arraycopy calls below write into result while
            // reading its original order.
            System.arraycopy(result, 0, originalCopy, 0, shift);
            System.arraycopy(originalCopy, 0, result, shift - CharCipherState.chunkSize, CharCipherState.chunkSize);
            System.arraycopy(originalCopy, CharCipherState.chunkSize, result, 0, shift - CharCipherState.chunkSize);
        }

        // Reversal runs after rotation, so [b,c,d,a] ends up as [a,d,c,b].
        if (flag) {
            char[] reversed = new char[shift];
            CharCipherState.index = 0;
            while(CharCipherState.index < shift) {
                reversed[CharCipherState.index] = result[shift - CharCipherState.index - 1];
                CharCipherState.index++;
            }
            result = reversed;
        }
        return new String(result);
    }

}}
