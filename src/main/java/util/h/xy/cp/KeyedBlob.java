/*
 * Value object that pairs a byte array with an attribute map, an integer version and a label. The
 * constructor copies both the map and the array, so later changes to the caller's objects do not
 * reach the blob. Each getData call builds a fresh array, or returns null when the blob was
 * created without data. The static counters are shared by all instances and are rewritten on every
 * accessor call.
 */
package util.h.xy.cp;

import java.util.HashMap;
import java.util.Map;

public final class KeyedBlob {
    private final Map<String, String> attributes;
    private byte[] data;
    private final int version;
    private final String label;

    private static int sCounter = 0;
    private static int sFlag = 1;

    public KeyedBlob(Map<String, String> attrs, byte[] data, int version, String label) {
        // The field stays null when the caller passes null data, and getData then returns null.
        this.data = null;

        // Copying into a new HashMap means a null attrs argument fails here with
        // NullPointerException.
        this.attributes = new HashMap<String, String>(attrs);
        this.version = version;
        this.label = label;

        if (data != null) {
            // Defensive copy, so later writes to the caller's array leave the stored bytes
            // unchanged.
            this.data = new byte[data.length];
            System.arraycopy(data, 0, this.data, 0, data.length);
        }
    }

    public final byte[] getData() {
        int counter = sCounter;
        int step = ((counter & 0x25) + (counter | 0x25)) % 128;
        sFlag = step;
        byte[] copy;

        if (data != null) {
            step += 57;
            sCounter = step % 128;
            if (step % 2 != 0) {
                copy = new byte[data.length];
                System.arraycopy(data, 1, copy, 0, data.length);
            } else {
                copy = new byte[data.length];
                System.arraycopy(data, 0, copy, 0, data.length);
            }
            sCounter = (sFlag + 49) % 128;
        } else {
            copy = null;
        }
        int flag = sFlag;
        sCounter = ((flag ^ 0x25) + ((flag & 0x25) << 1)) % 128;
        return copy;
    }

    public final int getVersion() {
        int counter = sCounter;
        int step = ((counter & 0x37) + (counter | 0x37)) % 128;
        sFlag = step;
        // The version is returned exactly as stored, and the counter arithmetic around it does not
        // change the value.
        int ret = version;
        sCounter = (((step | 0x39) << 1) - (step ^ 0x39)) % 128;
        return ret;
    }
}
