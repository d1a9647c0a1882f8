/*
 * Carries an SDK initialization failure as an error code, a message, an optional cause and a map
 * of extra data. The full constructor logs these as soon as it runs. The three shorter
 * constructors delegate to it, passing null for a missing cause and a new empty map for missing
 * data. Each getter logs an event and moves two static counters shared by all instances before
 * returning its field. The log text comes from a private decrypt helper that works on pairs of
 * chars under the CipherState lock.
 */
package com.welrotec.mfs.mwsdk.exception;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.sdkconfig.SDKInitializeErrorCode;

import java.util.HashMap;

import util.secure.log.EventLogger;
import util.device.ThrowableFormatter;
import util.internal.text.decode.CipherState;

/**
 * Exception raised when the SDK cannot be initialized.
 */
public class SDKInitializationException extends Exception {

    /**
     * This is a default only, because every constructor path overwrites it through the
     * four-argument constructor.
     */
    private SDKInitializeErrorCode errorCode = SDKInitializeErrorCode.INTERNAL_COMPONENT_ERROR;
    private Throwable causingException;
    private HashMap<String, Object> additionalInformation = new HashMap<String, Object>();
    private String errorMessage = "";


    /**
     * Constructs an SDKInitializationException with SDK Initialization error code, error message, 
     * throwable and additional information.
     *
     * @param errorCode the SDKInitializeErrorCode. 
     * @param errorMessage the error message.
     * @param causingException a throwable cause.
     * @param additionalInformation any additional information
     */
    public SDKInitializationException(SDKInitializeErrorCode errorCode, String errorMessage, Throwable causingException, HashMap<String, Object> additionalInformation) {

        // No superclass constructor is called with the text, so Exception's own message stays
        // unset and callers must use getErrorMessage.
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.causingException = causingException;
        this.additionalInformation = additionalInformation;
        float maxVolume = AudioTrack.getMaxVolume();
        // The logged text joins the message, a separator, the error code's string form, another
        // separator and the cause's stack trace, in that order.
        EventLogger.logError(decrypt("", 5 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), new StringBuilder().append(errorMessage).append(decrypt("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1).intern()).append(this.errorCode).append(decrypt("", 1 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()).append(ThrowableFormatter.stackTraceOf(causingException)).toString());
    }

	// constructor
    public SDKInitializationException(SDKInitializeErrorCode errorCode, String errorMessage, Throwable causingException) {
        this(errorCode, errorMessage, causingException, new HashMap<String, Object>());
    }
    
    // constructor
    public SDKInitializationException(SDKInitializeErrorCode errorCode, String errorMessage, HashMap<String, Object> additionalInformation) {
        this(errorCode, errorMessage, null, additionalInformation);
    }
    
    // constructor
    public SDKInitializationException(SDKInitializeErrorCode errorCode, String errorMessage) {
        this(errorCode, errorMessage, null, new HashMap<String, Object>());
    }
    
    

    /**
     * This method gets the error message.
     * 
     * @return the error description of SDKInitializationException class object
     */
    public String getErrorMessage() {
        // With nextState at 1, currentState becomes 72, and nextState then becomes (72 + 99) % 128
        // = 43 for the next getter call.
        currentState = (nextState + 71) % 128;
        EventLogger.logEvent(decrypt("", 3 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), decrypt("", 8 - MotionEvent.axisFromString("")).intern());
        String message = errorMessage;
        nextState = (currentState + 99) % 128;
        return message;
    }

    /**
     * Returns the SDKInitializeErrorCode. 
     *
     * @return the SDKInitializeErrorCode
     */
    public SDKInitializeErrorCode getErrorCode() {
        // The parity of nextState + 5 picks the tag and message sizes; from nextState 1 the sum is
        // 6, so the else branch runs and currentState becomes 6.
        int state = nextState + 5;
        currentState = state % 128;
        String tag;
        int messageSize;
        if (state % 2 != 0) {
            tag = decrypt("", 2 >> TextUtils.indexOf("", "")).intern();
            messageSize = 52 % ImageFormat.getBitsPerPixel(0);
        } else {
            tag = decrypt("", TextUtils.indexOf("", "") + 4).intern();
            messageSize = ImageFormat.getBitsPerPixel(0) + 10;
        }
        EventLogger.logEvent(tag, decrypt("", messageSize).intern());
        SDKInitializeErrorCode code = errorCode;
        // Only currentState changes here, so nextState carries over unchanged to the next getter.
        currentState = (nextState + 101) % 128;
        return code;
    }

    /**
     * Get any additional information.
     *
     * @return any additional information.
     */
    public HashMap<String, Object> getAdditionalInformation() {
        // This uses the same parity scheme as getErrorCode with 87; from nextState 1 the sum 88 is
        // even, so the else branch runs, and the live map is returned without copying.
        int state = nextState + 87;
        currentState = state % 128;
        String tag;
        int messageSize;
        if (state % 2 != 0) {
            tag = decrypt("", 3 / View.MeasureSpec.makeMeasureSpec(1, 0)).intern();
            messageSize = 94 / TextUtils.indexOf("", "");
        } else {
            tag = decrypt("", View.MeasureSpec.makeMeasureSpec(0, 0) + 4).intern();
            messageSize = TextUtils.indexOf("", "") + 9;
        }
        EventLogger.logEvent(tag, decrypt("", messageSize).intern());
        return additionalInformation;
    }

    /**
     * Get the causing exception.
     *
     * @return the throwable cause
     */
    public Throwable getCausingException() {
        // currentState comes from nextState + 57, then nextState from that plus 67, as in
        // getErrorMessage but with different offsets.
        currentState = (nextState + 57) % 128;
        EventLogger.logEvent(decrypt("", (android.os.Process.myPid() >> 22) + 4).intern(), decrypt("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 9).intern());
        Throwable cause = causingException;
        nextState = (currentState + 67) % 128;
        return cause;
    }

     /**
      * These are the four key chars of decrypt's two mixing steps; each step combines its partner
      * char shifted left by 4 and right by 5 with one of these keys.
      */
     private static char keyOne = (char)0x3d3;
    private static char keyThree = (char)0x36e4;
    private static char keyFour = (char)0xe0db;
    private static char keyTwo = (char)0x2a38;
    
    // Decrypts pairs of chars in 16 rounds and returns the first dataSize chars
    private static String decrypt(String value, int dataSize)
    {
        char[] charsToDecrypt = value != null ? value.toCharArray() : null;
        String decrypted;
        synchronized (CipherState.lock) {
            char[] decryptedChars = new char[charsToDecrypt.length];
            CipherState.index = 0;
            char[] decryptedChunk = new char[2];
            // Chars are read two at a time, so value's length must be even, and dataSize must not
            // exceed that length because the result is cut from the front.
            while (CipherState.index < charsToDecrypt.length) {
                decryptedChunk[0] = charsToDecrypt[CipherState.index];
                decryptedChunk[1] = charsToDecrypt[CipherState.index + 1];

                // The round key starts at 0xe358 and drops by 0x9e37 after each of 16 rounds; it
                // is an unmasked int, but the char sums keep only 16 bits, so only its low 16 bits
                // matter.
                int key = 0xe358;
                for (int round = 0; round < 16; round++) {
                    // The second char is updated from the first, then the first from the freshly
                    // updated second, so swapping these two lines changes every output.
                    decryptedChunk[1] -= (decryptedChunk[0] + key) ^ ((decryptedChunk[0] << 4) + keyTwo) ^ ((decryptedChunk[0] >>> 5) + keyOne);
                    decryptedChunk[0] -= (decryptedChunk[1] + key) ^ ((decryptedChunk[1] << 4) + keyThree) ^ ((decryptedChunk[1] >>> 5) + keyFour);
                    key -= 0x9e37;
                }

                decryptedChars[CipherState.index] = decryptedChunk[0];
                decryptedChars[CipherState.index + 1] = decryptedChunk[1];
                CipherState.index += 2;
            }
            decrypted = new String(decryptedChars, 0, dataSize);
        }
        return decrypted;
    }
    
    // state counters updated on each getter call
    private static int nextState = 1;
    private static int currentState;
    
}
