/*
 * Builds an exception that logs its message through EventLogger as soon as it is created. The
 * two-argument form also logs the cause's formatted stack trace. The private decrypt helper
 * produces each log tag and separator. It shifts chars by an offset, may rotate them left, and may
 * reverse them. All of this runs under the shared CharCipherState lock, because the helper works
 * through that class's static fields.
 */
package com.welrotec.mfs.mwsdk.exception;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.secure.log.EventLogger;
import util.device.ThrowableFormatter;
import util.internal.text.decode.CharCipherState;

/**
 * Exception indicating a device CVM error. The message is logged when the exception is created.
 */
public class DeviceCVMException extends Exception {
    /**
     * Constructor used to create an instance.
     * 
     * @param message a message 
     */
	public DeviceCVMException(String message)
	{
		super(message);
        // Each numeric argument adds a constant to a platform call result, giving decrypt its
        // rotation, output size and char offset, and the tag is interned before logging.
        EventLogger.logError(decrypt("", true, 3 - ExpandableListView.getPackedPositionChild(0L),
                TextUtils.getTrimmedLength("") + 5, 233 - KeyEvent.normalizeMetaState(0)).intern(), message); 
	}

	/**
     * Constructor used to create an instance.
     *  
     * @param message a message 
     * @param cause a throwable object  
     */
	public DeviceCVMException(String message, Throwable cause)
	{
		super(message, cause);
        int rotation = 4 - (ViewConfiguration.getTouchSlop() >> 8);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The logged text is the message, then a separator decrypted without reversal, then the
        // cause's stack trace, in that order.
        EventLogger.logError(decrypt("", true, rotation,
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4,
                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 233).intern(), 
        		new StringBuilder().append(message)
        		.append(decrypt("", false, 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
        		1 - Gravity.getAbsoluteGravity(0, 0), TextUtils.indexOf("", '0') + 193).intern())
        		.append(ThrowableFormatter.stackTraceOf(cause)).toString()); 
	}
	
	/**
	 * This is subtracted from every char after the per-call offset is added, so the net shift is
	 * offset minus 0xa0; with offset 233 a char of 65 becomes 138.
	 */
	private static int shiftOffset = 0xa0;
    
    // Shifts each char by offset, then optionally rotates and reverses the result
    private static String decrypt(String value, boolean reverse, int rotation, int dataSize, int offset)
    {
        char[] charsToDecrypt = value != null ? value.toCharArray() : null;
        char[] decryptedChars = null;
        String decrypted;
        // Index, current and shift are static CharCipherState fields, so the whole transform holds
        // its lock to stop concurrent callers from overwriting each other's progress.
        synchronized (CharCipherState.lock) {
            decryptedChars = new char[dataSize];
            CharCipherState.index = 0;
            // Only the first dataSize input chars are read, so value must be at least that long,
            // and the char casts wrap modulo 65536.
            while (CharCipherState.index < dataSize) {
                CharCipherState.current = charsToDecrypt[CharCipherState.index];
                decryptedChars[CharCipherState.index] = (char)(CharCipherState.current + offset);
                decryptedChars[CharCipherState.index] = (char)(decryptedChars[CharCipherState.index] - shiftOffset);
                CharCipherState.index++;
            }
            
            // This rotates left by rotation places, so "abcde" with rotation 2 becomes "cdeab";
            // rotation must not exceed dataSize, and zero or below skips the step.
            if (rotation > 0) {
                CharCipherState.shift = rotation;
                char[] temp = new char[dataSize];
                System.arraycopy(decryptedChars, 0, temp, 0, dataSize);
                System.arraycopy(temp, 0, decryptedChars, dataSize - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(temp, CharCipherState.shift, decryptedChars, 0, dataSize - CharCipherState.shift);
            }
            
            // Reversal runs after rotation, so "cdeab" comes out as "baedc".
            if (reverse) {
                char[] temp = new char[dataSize];
                CharCipherState.index = 0;
                while (CharCipherState.index < dataSize) {
                    temp[CharCipherState.index] = decryptedChars[dataSize - CharCipherState.index - 1];
                    CharCipherState.index++;
                }
                decryptedChars = temp;
            }
            
            decrypted = new String(decryptedChars);
        }
        return decrypted;
    }
	
} // end of DeviceCVMException
