// Stand-in for the wallet SDK's gateway-call callback (absent from the tree; no registry serves it): what
// util.card.enrollment.EnrollmentTask$1 implements.
package util.card.gateway.network.callback;

import util.card.gateway.network.ErrorResponse;
import util.card.gateway.network.GatewayResponse;

public interface ResponseListener {
    void onResponse(GatewayResponse response);

    void onFailure(ErrorResponse error);
}
