/*
 * Reports the contactless payment type to MediaChannelChecker, then returns the base handler's
 * reply unchanged.
 */
package util.h.xy.apdu;

import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import util.payment.support.MediaChannelChecker;

public final class ContactlessResponseHandler extends BaseResponseHandler {
    private static int stateCounter;
    private static int pending = 1;

    @Override
    public final byte[] handle(byte[] data) throws InternalComponentException {
        // The check runs before super.handle, so it happens even for commands the base handler
        // rejects.
        new MediaChannelChecker().sayIfWorks(PaymentType.CONTACTLESS);
        byte[] result = super.handle(data);
        int next = stateCounter + 123;
        pending = next % 128;
            if (next % 2 == 0) {
                throw new ArithmeticException();
            }
        return result;
    }
}
