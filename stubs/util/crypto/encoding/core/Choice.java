// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// the marker of a structure that is one of several alternatives.
package util.crypto.encoding.core;

public interface Choice {
}
