// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// the base of the structures in util.security.encoding.algorithms, each giving its primitive form.
package util.security.encoding.asn1;

public abstract class EncodableBase implements AnyValue {
    public abstract Primitive toPrimitive();
}
