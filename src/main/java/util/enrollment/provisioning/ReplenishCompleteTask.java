/*
 * Signals that replenishment preparation has finished. run logs one EventLogger entry whose tag
 * and message come from decodeString, then calls onPreparationComplete on the held
 * ReplenishmentPrepListener. Afterwards, an odd branchSeed + 33 ends run in a
 * NullPointerException; with branchSeed 1 the sum is 34, so run returns normally. decodeString
 * builds each string as a running sum of char deltas read backwards from the static byte or short
 * table.
 */
package util.enrollment.provisioning;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.provisioning.listener.ReplenishmentPrepListener;

import util.secure.log.EventLogger;
import util.sdk.support.strings.DecodeState3;

final class ReplenishCompleteTask implements Runnable {
    final ReplenishmentManager manager;
    final ReplenishmentPrepListener listener;

    ReplenishCompleteTask(ReplenishmentManager manager, ReplenishmentPrepListener replenishmentPrepListener) {
        this.manager = manager;
        this.listener = replenishmentPrepListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        branchCounter = (branchSeed + 19) % 128;
        byte tagKey = (byte) (-1 - TextUtils.indexOf("", '0'));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        String tag = decodeString(tagKey, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 48502074,
                (short) (-1 - MotionEvent.axisFromString("")), 981383786 - (ViewConfiguration.getScrollBarSize() >> 8),
                -76 - ExpandableListView.getPackedPositionChild(0L)).intern();
        byte messageKey = (byte) Color.green(0);
        int messageIndex = -48502070 - (ViewConfiguration.getTouchSlop() >> 8);
        float length = PointF.length(0.0F, 0.0F);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        EventLogger.log(tag, decodeString(messageKey, messageIndex, (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                981383793 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                -65 - View.combineMeasuredStates(0, 0)).intern());
        this.listener.onPreparationComplete();
        int next = branchSeed + 33;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Read only when byteTable is null; decodeString uses byteTable whenever it is set.
     */
    private static short[] shortTable;

    private static byte[] byteTable = {};

    private static int branchCounter = 0;

    private static int branchSeed = 1;

    /**
     * Added to each index passed in, both for the stored-length entry and for the starting read
     * position.
     */
    private static int indexBase = 48502073;

    /**
     * Added to firstChar to give the first output char.
     */
    private static int charBase = -981383710;

    /**
     * Added to lengthDelta to give the output length, and to a stored length when that is read
     * from the table.
     */
    private static int lengthOffset = 79;

    private static String decodeString(byte key, int index, short shift, int firstChar, int lengthDelta) {
        String str;
        synchronized (DecodeState3.LOCK) {
            StringBuilder sb2 = new StringBuilder();
            int offset = lengthOffset;
            int length = lengthDelta + offset;
            int lookup;
            // lookup is also added to the starting read position below, so when the length comes
            // from the table, reading starts one entry higher.
            if (length == -1) {
                lookup = 1;
            } else {
                lookup = 0;
            }
            // A length of -1 means the length is stored in the table itself
            if (lookup != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The stored entry plus offset is cast back to byte or short, so the sum
                    // wraps. A resulting length of zero or less yields an empty string.
                    length = (byte) (bytes[indexBase + index] + offset);
                } else {
                    length = (short) (shortTable[indexBase + index] + offset);
                }
            }
            if (length > 0) {
                // Deltas are read from the highest position down. With index + indexBase = 10,
                // length 3 and lookup 0, the first char is firstChar + charBase, and the next two
                // use entries 11 and then 10.
                DecodeState3.index = index + length - 2 + indexBase + lookup;
                DecodeState3.current = (char) (firstChar + charBase);
                sb2.append(DecodeState3.current);
                DecodeState3.previous = DecodeState3.current;
                DecodeState3.count = 1;
                while (DecodeState3.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DecodeState3.index--];
                        // Each delta is the table value plus shift, cast back to byte, XORed with
                        // key and added to the previous char, so the output is a running sum.
                        DecodeState3.current = (char) (DecodeState3.previous + ((byte) (value + shift) ^ key));
                    } else {
                        short value = shortTable[DecodeState3.index--];
                        DecodeState3.current = (char) (DecodeState3.previous + ((short) (value + shift) ^ key));
                    }
                    sb2.append(DecodeState3.current);
                    DecodeState3.previous = DecodeState3.current;
                    DecodeState3.count++;
                }
            }
            str = sb2.toString();
        }
        return str;
    }
}
