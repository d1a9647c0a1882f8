// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// any encodable value, as util.security.encoding.algorithms holds them.
package util.security.encoding.asn1;

public interface AnyValue {
    Primitive toPrimitive();
}
