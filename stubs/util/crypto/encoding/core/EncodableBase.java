// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// the base of the structures in util.crypto.encoding, each giving its primitive form.
package util.crypto.encoding.core;

public abstract class EncodableBase implements AnyValue {
    public abstract Primitive toPrimitive();
}
