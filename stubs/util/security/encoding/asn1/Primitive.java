// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// a value in primitive form, which is its own primitive form.
package util.security.encoding.asn1;

public abstract class Primitive extends EncodableBase {
    @Override
    public Primitive toPrimitive() {
        return this;
    }
}
