// Stand-in for the wallet SDK's signed-request type under its obfuscated name (absent from the tree; no registry serves
// it): BufferHolder implements it; no caller shows a member of it.
package util.h.xy.cg;

public interface SignedRequest {
}
