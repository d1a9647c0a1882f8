// Stand-in for the wallet SDK's signature payload type (absent from the tree; no registry serves it). Its caller here
// (util.card.pin.SignedPayload) only holds it, so it declares no members.
package util.cvm;

public class Payload2 {
}
