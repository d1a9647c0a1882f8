// Stand-in for the wallet SDK's gateway request (absent from the tree; no registry serves it). Its caller here
// (util.card.request.HttpExchange) only holds it, so it declares no members.
package util.card.request;

public class GatewayRequest {
}
