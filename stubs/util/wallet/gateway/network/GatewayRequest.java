// Stand-in for the wallet SDK's gateway request (absent from the tree; no registry serves it): what
// util.card.enrollment.RequestTask has its activation state build and hands to the request sender; no caller reads a
// member.
package util.wallet.gateway.network;

public final class GatewayRequest {
}
