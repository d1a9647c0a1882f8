package com.welrotec.mfs.mwsdk.cdcvm;

import android.content.Context;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;

import util.core.codec.state.DecodeState;
import util.secure.log.EventLogger;

/**
 * This class checks the device CDCVM eligiblity.
 *
 */

public final class DeviceCVMEligibilityChecker {

    private static int counterSeed;
    private static int counter = 1;
    private static char[] keyTable = {};
    private static char gridSize = '\u0004';

   /**
    * This function checks the device eligibility for CDCVM and returns the {@link DeviceCVMEligibilityResult}.
    *
    */
    public static DeviceCVMEligibilityResult checkDeviceEligibility(Context context) {
        int length = 3 - TextUtils.indexOf("", '0', 0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        String tag = decodeString(length, (byte) (126 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), "")
                .intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        EventLogger.log(tag, decodeString(11 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (byte) (TextUtils.indexOf("", '0') + 96), "").intern());
        DeviceCVMEligibilityResult result =  new DeviceCVMEligibilityResult(context);
        counter = (counterSeed + 111) % 128;
        return result;
    }

/**
 * This function decodes the string based on given shift value
 */

private static String decodeString(int keyLength, byte shift, java.lang.String s) {
        char[] inputCharSequence = s != null ? s.toCharArray() : null;
     synchronized (DecodeState.lock) {
         char[] key = keyTable;
         char rows = gridSize;

         char[] result = new char[keyLength];
         int processed = 0;

         int i;
         if (keyLength % 2 != 0) {
             i = keyLength - 1;
             result[i] = (char)(inputCharSequence[i] - shift);
         } else {
             i = keyLength;
         }

         // Characters are decoded in pairs through the key grid
         if (i > 1) {
             for(DecodeState.index = 0; DecodeState.index < i; DecodeState.index += 2) {
                 DecodeState.firstChar = inputCharSequence[DecodeState.index];
                 DecodeState.secondChar = inputCharSequence[DecodeState.index + 1];

                 if (DecodeState.firstChar == DecodeState.secondChar) {
                     result[DecodeState.index] = (char)(DecodeState.firstChar - shift);
                     result[DecodeState.index + 1] = (char)(DecodeState.secondChar - shift);
                 } else {
                     DecodeState.firstRow = DecodeState.firstChar / rows;
                     DecodeState.firstColumn = DecodeState.firstChar % rows;
                     DecodeState.secondRow = DecodeState.secondChar / rows;
                     DecodeState.secondColumn = DecodeState.secondChar % rows;

                     if (DecodeState.firstColumn == DecodeState.secondColumn) {
                         DecodeState.firstRow = (DecodeState.firstRow + rows - 1) % rows;
                         DecodeState.secondRow = (DecodeState.secondRow + rows - 1) % rows;
                         processed = DecodeState.firstRow * rows + DecodeState.firstColumn;
                         result[DecodeState.index] = key[processed];
                         processed = DecodeState.secondRow * rows + DecodeState.secondColumn;
                         result[DecodeState.index + 1] = key[processed];
                     } else if (DecodeState.firstRow == DecodeState.secondRow) {
                         DecodeState.firstColumn = (DecodeState.firstColumn + rows - 1) % rows;
                         DecodeState.secondColumn = (DecodeState.secondColumn + rows - 1) % rows;
                         processed = DecodeState.firstRow * rows + DecodeState.firstColumn;
                         result[DecodeState.index] = key[processed];
                         processed = DecodeState.secondRow * rows + DecodeState.secondColumn;
                         result[DecodeState.index + 1] = key[processed];
                     } else {
                         processed = DecodeState.firstRow * rows + DecodeState.secondColumn;
                         result[DecodeState.index] = key[processed];
                         processed = DecodeState.secondRow * rows + DecodeState.firstColumn;
                         result[DecodeState.index + 1] = key[processed];
                     }
                 }
             }
         }

         for(int k = 0; k < keyLength; k++) {
             result[k] = (char)(result[k] ^ 0x359A);
         }
         return new String(result);
     }

}

}
