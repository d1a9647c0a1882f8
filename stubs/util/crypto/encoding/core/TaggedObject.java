// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// a value under a context tag.
package util.crypto.encoding.core;

public abstract class TaggedObject extends Primitive {
    private final int tagNo;
    private final AnyValue object;

    protected TaggedObject(int tagNo, AnyValue object) {
        this.tagNo = tagNo;
        this.object = object;
    }

    public int getTagNo() {
        return tagNo;
    }

    public Primitive getObject() {
        return object.toPrimitive();
    }
}
