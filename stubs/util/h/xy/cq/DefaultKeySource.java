// Stand-in for the wallet SDK's default key source (absent from the tree; no registry serves it): the one that
// util.h.xy.cq.CryptoProvider creates; no caller shows a member.
package util.h.xy.cq;

public class DefaultKeySource implements KeySource {
}
