package com.welrotec.mfs.mwsdk.dcm.exception;

import android.util.TypedValue;
import android.view.ViewConfiguration;

import util.secure.log.EventLogger;
import util.internal.text.decode.CipherState;

/**
 * Exception for wallet PIN errors. The message is logged when the exception is created.
 */
public class WalletPinException extends Exception {

    private static final long serialVersionUID = -9087769067438085424L;

    /**
     * Creates a WalletPinException class their error description
     * @param desc Error description of WalletPinException class
     */
	public WalletPinException(String desc)
	{
		super(desc); 
        float complexToFloat = TypedValue.complexToFloat(0);
        EventLogger.logError(decrypt("", 4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), desc); 
	}

	/**
     * Creates a WalletPinException class their error description
     * @param msg Error description of WalletPinException class
     * @param tr Throwable object
     */
	public WalletPinException(String msg, Throwable tr)
	{
		super(msg, tr);
        EventLogger.logError(decrypt("", 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), msg); 
	}
	
	private static char keyOne = (char)0x6731;
    private static char keyThree = (char)0x84b;
    private static char keyFour = (char)0x9c6;
    private static char keyTwo = (char)0xc96e;
    
    // Decrypts pairs of chars in 16 rounds and returns the first dataSize chars
    private static String decrypt(String value, int dataSize)
    {
        char[] charsToDecrypt = value != null ? value.toCharArray() : null;
        String decrypted;
        synchronized (CipherState.lock) {
            char[] decryptedChars = new char[charsToDecrypt.length];
            CipherState.index = 0;
            char[] decryptedChunk = new char[2];
            while (CipherState.index < charsToDecrypt.length) {
                decryptedChunk[0] = charsToDecrypt[CipherState.index];
                decryptedChunk[1] = charsToDecrypt[CipherState.index + 1];

                int key = 0xe358;
                for (int round = 0; round < 16; round++) {
                    decryptedChunk[1] -= (decryptedChunk[0] + key) ^ ((decryptedChunk[0] << 4) + keyOne) ^ ((decryptedChunk[0] >>> 5) + keyThree);
                    decryptedChunk[0] -= (decryptedChunk[1] + key) ^ ((decryptedChunk[1] << 4) + keyFour) ^ ((decryptedChunk[1] >>> 5) + keyTwo);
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

}	// end of class
