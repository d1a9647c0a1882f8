/*
 * Reports whether the device is interactive and whether the keyguard is restricting input. Before
 * each query it logs a tag and a message built by decodeString. decodeString also supplies the
 * system service names. It depends on keyTable and keyChar, which initTables sets in the static
 * initializer before className is read. All decoding goes through the shared DecodeState fields
 * under DecodeState.lock.
 */
package util.device;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.core.common.app.AppContext;
import util.core.common.log.Logger;
import util.core.crypto.state.DecodeState;

public class ScreenState {

    private static final String className;

    static {
        // The static initializer runs before any static method, so decodeString never sees
        // keyTable and keyChar unset.
        initTables();
        className = ScreenState.class.getName();
    }

    /**
     * Fetches PowerManager from the given context and returns isInteractive. The context must be
     * able to supply that service.
     */
    public static boolean isScreenOn(Context context) {
        String tag = decodeString("", MotionEvent.axisFromString("") + 5, (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7)).intern();
        long uptime = SystemClock.elapsedRealtime();
        Logger.log(tag, decodeString("", (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 6, (byte) (9 + (byte) KeyEvent.getModifierMetaStateMask())).intern());

        PowerManager pm = (PowerManager) context.getSystemService(decodeString("", 5 + View.combineMeasuredStates(0, 0), (byte) (104 + (int) TypedValue.complexToFloat(0))).intern());
        return pm.isInteractive();
    }

    /**
     * Uses the app-wide context from AppContext rather than a parameter. It returns false when no
     * KeyguardManager is returned, and otherwise returns inKeyguardRestrictedInputMode.
     */
    public static boolean isKeyguardLocked() {
        Logger.log(decodeString("", 4 + (int) ExpandableListView.getPackedPositionForGroup(0), (byte) (7 + (byte) CdmaCellLocation.convertQuartSecToDecDegrees(0))).intern(), decodeString("", -16777210 - Color.rgb(0, 0, 0), (byte) Gravity.getAbsoluteGravity(0, 0)).intern());

        KeyguardManager kgm = (KeyguardManager) AppContext.getInstance().getContext().getSystemService(decodeString("", 8 - (ViewConfiguration.getTapTimeout() >> 16), (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
        return kgm != null && kgm.inKeyguardRestrictedInputMode();
    }

    // Decodes an obfuscated literal with a table-based pair cipher followed by an XOR pass
    private static String decodeString(String s, int n, byte key) {
        String res;
        char[] decChars = s == null ? null : s.toCharArray();
        synchronized (DecodeState.lock) {
            char[] table = keyTable;
            char bufferA = keyChar;
            char[] res_char = new char[n];
            int end = n;
            // An odd length leaves the last char without a partner, so it is handled alone by
            // subtracting key.
            if (n % 2 != 0) {
                end = n - 1;
                res_char[end] = (char) (decChars[end] - key);
            }

            if (end > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < end) {
                    DecodeState.charA = decChars[DecodeState.index];
                    DecodeState.charB = decChars[DecodeState.index + 1];

                    if (DecodeState.charA != DecodeState.charB) {
                        DecodeState.rowA = DecodeState.charA / bufferA;
                        DecodeState.colA = DecodeState.charA % bufferA;
                        DecodeState.rowB = DecodeState.charB / bufferA;
                        DecodeState.colB = DecodeState.charB % bufferA;
                        if (DecodeState.colA == DecodeState.colB) {
                            // Adding bufferA - 1 before the modulo steps back one without going
                            // negative, so row 0 wraps to row bufferA - 1.
                            DecodeState.rowA = (DecodeState.rowA + bufferA - 1) % bufferA;
                            DecodeState.rowB = (DecodeState.rowB + bufferA - 1) % bufferA;
                            res_char[DecodeState.index] = table[DecodeState.rowA * bufferA + DecodeState.colA];
                            res_char[DecodeState.index + 1] = table[DecodeState.rowB * bufferA + DecodeState.colB];
                        } else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA = (DecodeState.colA + bufferA - 1) % bufferA;
                            DecodeState.colB = (DecodeState.colB + bufferA - 1) % bufferA;
                            res_char[DecodeState.index] = table[DecodeState.rowA * bufferA + DecodeState.colA];
                            res_char[DecodeState.index + 1] = table[DecodeState.rowB * bufferA + DecodeState.colB];
                        } else {
                            res_char[DecodeState.index] = table[DecodeState.rowA * bufferA + DecodeState.colB];
                            res_char[DecodeState.index + 1] = table[DecodeState.rowB * bufferA + DecodeState.colA];
                        }
                    } else {
                        res_char[DecodeState.index] = (char) (DecodeState.charA - key);
                        res_char[DecodeState.index + 1] = (char) (DecodeState.charB - key);
                    }

                    DecodeState.index += 2;
                }
            }

            // Every char is XORed after the pair step, including those taken from the table and
            // those with key subtracted.
            int i = 0;
            while (i < n) {
                res_char[i] ^= 0x359a;
                i++;
            }
            res = new String(res_char);
        }
        return res;
    }

    // ---- Encoded tables ----
    private static char[] keyTable;
    private static char keyChar;

    /**
     * Sets the table and the row width that decodeString divides by.
     */
    static void initTables() {
        keyTable = new char[]{};
        keyChar = 5;
    }
}
