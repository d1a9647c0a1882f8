/*
 * Holds a VAS instance identifier and profile bytes, copying the array when it is stored and again
 * each time it is read. The constructor and both getters first log two strings built by the
 * private decode helper, and the getters also overwrite a static counter before and after reading
 * their field. decode runs under a lock shared with CharCipherState because its loop index and
 * working values are static fields there.
 */
package com.welrotec.mfs.mwsdk.provisioning.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.internal.resources.logging.DebugLog;
import util.internal.cipher.state.CharCipherState;

public class DataPreparationResponse {
    /**
     * Static, so every instance shares it; each getter assigns it from flowSeed plus a constant,
     * taken modulo 128.
     */
    private static int flowCounter = 1;
    private static int charOffset = 150;
    private static int flowSeed;
    private String vasInstanceId;
    private byte[] vasProfile;

    public DataPreparationResponse(String vasInstanceId, byte[] vasProfile) {
        DebugLog.log(decode(3 - View.MeasureSpec.makeMeasureSpec(0, 0), "",
                TextUtils.lastIndexOf("", '0') + 5, true, 228 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))
                .intern(),
                decode(3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "",
                5 - TextUtils.getOffsetAfter("", 0), false, TextUtils.indexOf("", "") + 218).intern());
        this.vasInstanceId = vasInstanceId;
        // Cloning keeps later changes to the caller's array from reaching this object; a null
        // profile throws NullPointerException here.
        this.vasProfile = (byte[]) vasProfile.clone();
    }

    public String getVasInstanceId() {
        flowCounter = (flowSeed + 123) % 128;
        DebugLog.log(decode(3 - (ViewConfiguration.getLongPressTimeout() >> 16), "",
                4 - TextUtils.getCapsMode("", 0, 0), true, 227 - ImageFormat.getBitsPerPixel(0)).intern(),
                decode(6 - TextUtils.lastIndexOf("", '0', 0), "",
                ExpandableListView.getPackedPositionType(0L) + 8, true, (ViewConfiguration.getTouchSlop() >> 8) + 222)
                .intern());
        String tmp_vasInstanceId_model = this.vasInstanceId;
        flowCounter = (flowSeed + 57) % 128;
        return tmp_vasInstanceId_model;
    }

    public byte[] getVasProfile() {
        flowCounter = (flowSeed + 113) % 128;
        DebugLog.log(decode(AndroidCharacter.getMirror('0') - 45, "",
                4 - (ViewConfiguration.getScrollBarSize() >> 8), true, TextUtils.getCapsMode("", 0, 0) + 228).intern(),
                decode(4 - Color.argb(0, 0, 0, 0), "", 6 - TextUtils.lastIndexOf("", '0'),
                false, 223 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
        // Returns a copy, so a caller editing the result cannot change the stored profile.
        byte[] tmp_vasProfile_model = (byte[]) this.vasProfile.clone();
        flowCounter = (flowSeed + 121) % 128;
        return tmp_vasProfile_model;
    }

    /**
     * Decodes a string by shifting each char, then optionally rotating and reversing the result.
     */
    private static String decode(int rotation, String encoded, int length, boolean reverse, int shift) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // The lock is needed because index, current and rotation are static fields of
        // CharCipherState, so two threads decoding at once would overwrite each other's loop
        // position.
        synchronized (CharCipherState.LOCK) {
            char[] decoded = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                CharCipherState.current = chars[CharCipherState.index];
                // Each output char is the input char plus shift minus charOffset, wrapped to 16
                // bits by the char cast; for example 'A' (65) with shift 200 and offset 150 gives
                // 115, 's'.
                decoded[CharCipherState.index] = (char) (CharCipherState.current + shift);
                decoded[CharCipherState.index] -= charOffset;
                CharCipherState.index++;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab"; a rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                CharCipherState.rotation = rotation;
                char[] buffer = new char[length];
                System.arraycopy(decoded, 0, buffer, 0, length);
                System.arraycopy(buffer, 0, decoded, length - CharCipherState.rotation, CharCipherState.rotation);
                System.arraycopy(buffer, CharCipherState.rotation, decoded, 0, length - CharCipherState.rotation);
            }
            // Reversal runs after rotation, so the example above ends as "baedc".
            if (reverse) {
                char[] buffer = new char[length];
                CharCipherState.index = 0;
                while (CharCipherState.index < length) {
                    buffer[CharCipherState.index] = decoded[length - CharCipherState.index - 1];
                    CharCipherState.index++;
                }
                decoded = buffer;
            }
            result = new String(decoded);
        }
        return result;
    }
}
