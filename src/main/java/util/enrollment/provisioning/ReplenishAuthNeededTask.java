/*
 * Reports that replenishment preparation needs authentication. run builds an InitResult with
 * status NEEDS_AUTHENTICATION and a decoded message, logs one decoded tag and message pair through
 * EventLogger, and hands the result to the listener field of the ReplenishStartTask it was created
 * with. That listener is read when run executes, so it must already be set on the start task.
 * decodeString turns pairs of input chars into grid positions and reads the answer out of the
 * static table.
 */
package util.enrollment.provisioning;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.provisioning.model.ReplenishmentPrepStatus;

import util.secure.log.EventLogger;
import util.h.xy.init.InitResult;
import util.sdk.support.strings.DecodeState;

final class ReplenishAuthNeededTask implements Runnable {
    final ReplenishStartTask startTask;

    ReplenishAuthNeededTask(ReplenishStartTask replenishStartTask) {
        this.startTask = replenishStartTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InitResult initResult = new InitResult<>(ReplenishmentPrepStatus.NEEDS_AUTHENTICATION, decodeString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 18, (byte) (42 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern());
        EventLogger.log(decodeString("", TextUtils.lastIndexOf("", '0', 0) + 5, (byte) (Gravity.getAbsoluteGravity(0, 0) + 78)).intern(), decodeString("", TextUtils.indexOf("", "") + 11, (byte) (View.MeasureSpec.getSize(0) + 122 + 1)).intern());
        this.startTask.listener.onPreparationFailed(initResult);
        // After the callback, an odd branchSeed + 85 ends run in a NullPointerException. With the
        // initial branchSeed of 1 the sum is 86, which is even, so run returns normally.
        int next = branchSeed + 85;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private static int branchSeed = 1;

    private static int branchCounter = 0;

    private static char[] table = {};

    private static char gridSize = 5;

    // Decodes character pairs against a square lookup grid, then removes a fixed XOR mask
    private static String decodeString(String str, int length, byte shift) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // DecodeState's index, first, second, row and column fields are static and shared, so the
        // whole decode runs under DecodeState.LOCK. The input must hold at least length chars.
        synchronized (DecodeState.LOCK) {
            char[] cArr = table;
            char c10 = gridSize;
            char[] cArr2 = new char[length];
            int pairsLength;
            // An odd length leaves the last char unpaired, so it is only shifted, and the
            // even-sized prefix is read two chars at a time. Example: length 5 gives pairsLength
            // 4, and position 4 becomes charArray[4] - shift.
            if (length % 2 != 0) {
                pairsLength = length - 1;
                cArr2[pairsLength] = (char) (charArray[pairsLength] - shift);
            } else {
                pairsLength = length;
            }
            if (pairsLength > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < pairsLength) {
                    DecodeState.first = charArray[DecodeState.index];
                    DecodeState.second = charArray[DecodeState.index + 1];
                    // Equal chars in a pair are both just shifted down. Otherwise each value is
                    // split into a row (value / gridSize) and a column (value % gridSize).
                    if (DecodeState.first == DecodeState.second) {
                        cArr2[DecodeState.index] = (char) (DecodeState.first - shift);
                        cArr2[DecodeState.index + 1] = (char) (DecodeState.second - shift);
                    } else {
                        DecodeState.row1 = DecodeState.first / c10;
                        DecodeState.col1 = DecodeState.first % c10;
                        DecodeState.row2 = DecodeState.second / c10;
                        DecodeState.col2 = DecodeState.second % c10;
                        // In the same column, both rows step back one with wrap-around: with
                        // gridSize 5, row 0 becomes (0 + 5 - 1) % 5 = 4. In the same row, the
                        // columns step back the same way. In every other case the two columns are
                        // swapped, taking the opposite corners of their rectangle in the grid.
                        if (DecodeState.col1 == DecodeState.col2) {
                            DecodeState.row1 = (DecodeState.row1 + c10 - 1) % c10;
                            DecodeState.row2 = (DecodeState.row2 + c10 - 1) % c10;
                            cArr2[DecodeState.index] = cArr[(DecodeState.row1 * c10) + DecodeState.col1];
                            cArr2[DecodeState.index + 1] = cArr[(DecodeState.row2 * c10) + DecodeState.col2];
                        } else if (DecodeState.row1 == DecodeState.row2) {
                            DecodeState.col1 = (DecodeState.col1 + c10 - 1) % c10;
                            DecodeState.col2 = (DecodeState.col2 + c10 - 1) % c10;
                            cArr2[DecodeState.index] = cArr[(DecodeState.row1 * c10) + DecodeState.col1];
                            cArr2[DecodeState.index + 1] = cArr[(DecodeState.row2 * c10) + DecodeState.col2];
                        } else {
                            cArr2[DecodeState.index] = cArr[(DecodeState.row1 * c10) + DecodeState.col2];
                            cArr2[DecodeState.index + 1] = cArr[(DecodeState.row2 * c10) + DecodeState.col1];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            // The XOR runs over all length chars, including the unpaired last one and any
            // equal-char pairs, after the grid step has filled them.
            for (int i = 0; i < length; i++) {
                cArr2[i] = (char) (cArr2[i] ^ 13722);
            }
            result = new String(cArr2);
        }
        return result;
    }
}
