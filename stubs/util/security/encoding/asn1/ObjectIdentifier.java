// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// an algorithm's identifier, which the structures hold and cast to; no caller reads its content.
package util.security.encoding.asn1;

public class ObjectIdentifier extends Primitive {
}
