package util.card.pin;

import java.security.Signature;

import util.cvm.Payload2;

/**
 * Holds a Payload2, a Signature and a label for each instance, each with its own setter and
 * getter. The static tick and counter fields are shared across all instances and rewritten by
 * every accessor, so accessor calls on one object affect later calls on any other.
 */
public class SignedPayload {
    // bookkeeping counters, updated on every call
    private static int tick = 1;
    private static final String tag = "a";
    private Payload2 payload = null;
    private Signature signature = null;
    private static int counter = 32;
    private byte[] signatureBytes = null;
    private String label = null;

    static {
    }

    public void setPayload(Payload2 sigData) {
        int localTick = counter;
        // (x | 115) + (x & 115) equals x + 115; the initial counter 32 gives 147 % 128 = 19.
        tick = ((localTick | 115) + (localTick & 115)) % 128;
        // The payload is stored before the parity check below, so it is kept even if that check
        // fails.
        this.payload = sigData;
        int localCounter = localTick + 95;
        tick = localCounter % 128;
        if (localCounter % 2 == 0) {
            throw null;
        }
    }

    public void setSignature(Signature s) {
        int localCounter = (counter + 105) % 128;
        tick = localCounter;
        this.signature = s;
        // (x | 57) + (x & 57) equals x + 57.
        counter = ((localCounter | 57) + (localCounter & 57)) % 128;
    }

    public Signature getSignature() {
        int localCounter = counter;
        // This equals counter + 19.
        int localTick = (localCounter | 19) + (localCounter & 19);
        tick = localTick % 128;
        if (localTick % 2 == 0) {
            throw null;
        }
        Signature localSignature = this.signature;
        counter = (tick + 23) % 128;
        return localSignature;
    }

    public Payload2 getPayload() {
        int localTick = tick;
        // This equals tick + 111.
        int sum = (localTick | 111) + (localTick & 111);
        counter = sum % 128;
        if (sum % 2 != 0) {
            throw new ArithmeticException();
        }
        Payload2 localSigData = this.payload;
        // (x ^ 59) + ((x & 59) << 1) equals x + 59.
        counter = ((localTick ^ 59) + ((localTick & 59) << 1)) % 128;
        return localSigData;
    }

    public void setLabel(String label) {
        int localCounter = counter + 69;
        tick = localCounter % 128;
        // The label is stored before the parity check.
        this.label = label;
        if (localCounter % 2 == 0) {
            throw new ArithmeticException();
        }
        // ((x & 61) << 1) + (x ^ 61) equals x + 61.
        counter = (((localCounter & 61) << 1) + (localCounter ^ 61)) % 128;
    }

    public String getLabel() {
        int localCounter = counter;
        // This equals counter + 111.
        int localTick = (localCounter | 111) + (localCounter & 111);
        tick = localTick % 128;
        if (localTick % 2 == 0) {
            throw null;
        }
        String localLabel = this.label;
        int next = localCounter + 91;
        tick = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return localLabel;
    }
}
