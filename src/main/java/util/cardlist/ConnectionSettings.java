package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.MGConnectionConfiguration;

public final class ConnectionSettings extends MGConnectionConfiguration {

    private static int stateCounter = 1;
    private final int timeout;
    private final byte[] payload;
    private static int cursor = 0;
    private final int retries;
    private final int port;
    private final int flags;
    
    public ConnectionSettings(String payload, int timeout, int retries, int port, int flags) {
        this.payload = payload.getBytes();
        this.timeout = timeout;
        this.retries = retries;
        this.port = port;
        this.flags = flags;
    }

    public byte[] getPayload() {
        // scrambled state counters; their parity guards the throw
        int counter = cursor;
        int next = (counter ^ 0x55) + ((counter & 0x55) << 1);
        stateCounter = next % 128;
        byte[] result = payload.clone();
        if (next % 2 == 0) {
            throw null;
        }
        stateCounter = (cursor + 17) % 128;
        return result;
    }

    public int getTimeout() {
        int next = cursor + 55;
        int counter = next % 128;
        stateCounter = counter;
        if (next % 2 == 0) {
            throw null;
        }
        int result = timeout;
        cursor = ((counter & 0x6d) + (counter | 0x6d)) % 128;
        return result;
    }

    public int getRetries() {
        int counter = cursor = (stateCounter + 57) % 128;
        int result = retries;
        int next = counter + 59;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        return result;
    }
    
    public int getPort() {
        int counter = stateCounter = ((cursor & 0x33) + (cursor | 0x33)) % 128;
        int result = port;
        cursor = (counter + 109) % 128;
        return result;
    }

    public int getFlags() {
        int counter = (stateCounter + 5) % 128;
        cursor = counter;
        int result = flags;
        stateCounter = ((counter & 0x27) + (counter | 0x27)) % 128;
        return result;
    }
}
