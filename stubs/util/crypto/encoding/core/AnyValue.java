// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// any encodable value, as the structures in util.crypto.encoding hold them.
package util.crypto.encoding.core;

public interface AnyValue {
    Primitive toPrimitive();
}
