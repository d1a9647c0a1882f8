// Stand-in for the wallet SDK's signed-payload outcomes (absent from the tree; no registry serves it): the two payloads
// util.payment.contactless.ContactlessPresenter compares a SignedPayload's payload with, by identity.
package util.sdk.payment.cvm;

import util.cvm.Payload2;

public final class PayloadStatus {
    public static final Payload2 VERIFIED = new Payload2();
    public static final Payload2 FAILED = new Payload2();
}
