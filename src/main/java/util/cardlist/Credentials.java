package util.cardlist;

import android.text.TextUtils;

import com.welrotec.mfs.mwsdk.mobilegateway.MGWalletConfiguration;

public final class Credentials extends MGWalletConfiguration {

    private final byte[] primaryData;
    private static int stateCounter;
    private byte[] secondaryData;
    private static int cursor = 1;
    
    public Credentials(String primaryData, String secondaryData) {
        this.primaryData = primaryData.getBytes();
        if (!TextUtils.isEmpty(secondaryData)) {
            this.secondaryData = secondaryData.getBytes();
        }
    }

    public byte[] getPrimaryData() {
        // scrambled state counters; their parity guards the throw
        int counter = cursor;
        stateCounter = ((counter ^ 0x21) + ((counter & 0x21) << 1)) % 128;
        if (primaryData != null) {
            int next = (counter & 0x43) + (counter | 0x43);
            stateCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            byte[] tmp;
            if (primaryData.length > 0) {
                tmp = primaryData.clone();
                cursor = (stateCounter + 91) % 128;
                return tmp;
            }
        }
        int last = stateCounter;
        cursor = ((last ^ 5) + ((last & 5) << 1)) % 128;
        return null;
    }

    public byte[] getSecondaryData() {
        int counter = ((stateCounter & 0x57) + (stateCounter | 0x57)) % 128;
        cursor = counter;
        byte[] tmp;
        if (secondaryData != null) {
            counter += 121;
            stateCounter = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            if (secondaryData.length > 0) {
                tmp = secondaryData.clone();
                int check = cursor + 77;
                stateCounter = check % 128;
                if (check % 2 != 0) {
                    throw null;
                }
                return tmp;
            }
        }
        return null;
    }
}
