// Stand-in for the wallet SDK's cipher handle type (absent from the tree; no registry serves it). Its one user
// (util.h.xy.cq.CryptoProvider) only creates and caches it, so it declares no members.
package util.h.xy.cq;

public interface CipherHandle {
}
