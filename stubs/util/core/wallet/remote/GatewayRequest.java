// Stand-in for the wallet SDK's gateway request (absent from the tree; no registry serves it): what
// util.cardlist.EligibilityCheckTask has its manager build and hands to the request sender; no caller reads a member.
package util.core.wallet.remote;

public final class GatewayRequest {
}
