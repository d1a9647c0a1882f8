/*
 * Holds up to five byte buffers (session key, payload, nonce, salt and IV) for a request, together
 * with an optional HttpRequest listener. releaseBuffers passes each non-null buffer to
 * ByteArrays.wipe in a fixed order: session key, payload, nonce, salt, then IV. After that it
 * calls reset on the listener if one was given. The static counters stateCounter and stateIndex
 * are shared by all instances and updated along the way.
 */
package util.net.http;

import util.h.xy.cg.ProvisionException;
import util.h.xy.cg.SignedRequest;
import util.codec3.ByteArrays;

// Holds sensitive byte buffers and wipes them on release
public final class BufferHolder implements SignedRequest {

    /**
     * Optional. The constructor accepts null, and release then skips the reset call.
     */
    private final HttpRequest listener;

    private static int stateCounter;
    private static int stateIndex;

    private byte[] iv;
    private byte[] salt;
    private byte[] payload;
    private byte[] sessionKey;
    private byte[] nonce;

    private static final String EMPTY = "";

    static {
        stateIndex = 1;
        int counter = stateCounter;
        stateIndex = ((counter & 7) + (counter | 7)) % 128;
    }

    public BufferHolder(HttpRequest listener) {
        this.listener = listener;
    }

    /**
     * Each buffer is checked for null on its own, so any subset may be set. Unset buffers are
     * simply skipped.
     */
    final void releaseBuffers() throws ProvisionException {
        int i = stateCounter;
        stateIndex = (i + 101) % 128;

        if (sessionKey != null) {
            i += 71;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                ByteArrays.wipe(sessionKey);
                throw null;
            }
            ByteArrays.wipe(sessionKey);
        }
        if (payload != null) {
            int step = stateCounter + 73;
            stateIndex = step % 128;
            if (step % 2 == 0) {
                ByteArrays.wipe(payload);
                throw new ArithmeticException();
            }
            ByteArrays.wipe(payload);
        }
        if (nonce != null) {
            stateCounter = (stateIndex + 51) % 128;
            ByteArrays.wipe(nonce);
            stateCounter = (stateIndex + 117) % 128;
        }
        if (salt != null) {
            ByteArrays.wipe(salt);
        }
        if (iv != null) {
            int counter = stateCounter;
            int step = (counter ^ 0x23) + ((counter & 0x23) << 1);
            stateIndex = step % 128;
            if (step % 2 == 0) {
                ByteArrays.wipe(iv);
                throw null;
            }
            ByteArrays.wipe(iv);
        }
        // The listener is reset only after the buffer wipes above have run.
        if (listener != null) {
            int index = stateIndex;
            stateCounter = ((index ^ 0x69) + ((index & 0x69) << 1)) % 128;
            listener.reset();
        }
        int counter = stateCounter;
        stateIndex = ((counter ^ 0x6d) + ((counter & 0x6d) << 1)) % 128;
    }
}
