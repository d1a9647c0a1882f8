// Stand-in for the wallet SDK's payment-type mapper (absent from the tree; no registry serves it): the payment-type profile names
// kept per card id that util.token.card.flow.CardLifecycle, util.card.pin.ChannelCheck and util.cardlist.EnrollmentTask
// look up. The profiles live in the SDK's card engine, which is not part of this build: each look-up fails with the
// SDK's internal-component error.
package util.token.card.flow;

import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import util.card.PaymentRequest;

public final class PaymentTypeMapper {
    private static final String UNAVAILABLE = "the wallet SDK's card engine is not part of this build";

    public static String map(String cardId, PaymentRequest request) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public static AsyncResult<String> map(String cardId) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public static String[] names() throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public static String getProfileName(PaymentType type) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }
}
