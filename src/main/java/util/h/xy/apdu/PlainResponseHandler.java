/*
 * Passes each command to BaseResponseHandler.handle and returns its reply, updating two static
 * counters around the call.
 */
package util.h.xy.apdu;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

public final class PlainResponseHandler extends BaseResponseHandler {
    private static int stateCounter;
    private static int lastState = 1;

    @Override
    public final byte[] handle(byte[] data) throws InternalComponentException {
        int sum = (stateCounter & 63) + (stateCounter | 63);
        lastState = sum % 128;
        byte[] result = super.handle(data);
        if (sum % 2 == 0) {
            throw new ArithmeticException();
        }
        stateCounter = (lastState + 61) % 128;
        return result;
    }
}
