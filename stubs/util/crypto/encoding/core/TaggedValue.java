// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// a tagged value built from its explicit flag, tag number and value.
package util.crypto.encoding.core;

public class TaggedValue extends TaggedObject {
    private final boolean explicit;

    public TaggedValue(boolean explicit, int tagNo, AnyValue value) {
        super(tagNo, value);
        this.explicit = explicit;
    }
}
