package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.MGTransactionHistoryConfiguration;

public final class PathConfig extends MGTransactionHistoryConfiguration {
    
    private final byte[] data;
    
    public PathConfig(String filepath) {
        data = filepath.getBytes();
    }
    
    public byte[] getData() {
        // scrambled state counters, updated around the copy
        cursor = (stateCounter + 67) % 128;
        byte[] result = data.clone();
        int counter = stateCounter;
        cursor = (((counter | 0x59) << 1) - (counter ^ 0x59)) % 128;
        return result;
    }
    
    private static int cursor = 1;
    
    private static int stateCounter = 0;
}
