// Stand-in for a wallet SDK payment service type (util.h.xy.bk; absent from the tree, no registry serves it) that
// util.apdu.PaymentResponseProvider tests an activated service against. It declares no members.
package util.h.xy.bk;

public interface PaymentServiceInterface {
}
