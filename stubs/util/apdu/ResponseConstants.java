// Stand-in for the wallet SDK's APDU service type ResponseConstants (absent from the tree; no registry serves it): an
// interface, as util.apdu.PaymentHandler implements it. The two status words that BaseResponseHandler returns, with their
// ISO/IEC 7816-4 values; the busy, no-service and default answers that PaymentHandler and PaymentStateDispatcher return,
// whose bytes are given nowhere (they stay unset); and the session calls PaymentHandler and PaymentResponseProvider
// override.
package util.apdu;

import android.os.Bundle;

public interface ResponseConstants {
    byte[] CLASS_NOT_SUPPORTED = {0x6E, 0x00};
    byte[] INSTRUCTION_NOT_SUPPORTED = {0x6D, 0x00};
    byte[] BUSY_RESPONSE = null;
    byte[] NO_SERVICE_RESPONSE = null;
    byte[] DEFAULT_RESPONSE = null;

    byte[] startTransaction(byte[] aid, Bundle extras);

    byte[] finishTransaction(byte[] aid, Bundle extras);

    byte[] processCommand(byte[] aid, Bundle extras, byte[] payload);

    String getName();
}
