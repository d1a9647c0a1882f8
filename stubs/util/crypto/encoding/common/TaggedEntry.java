// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// the alternative under tag 0 of util.crypto.encoding.TaggedChoice. Which structure it holds no caller shows: it keeps the value it was read from.
package util.crypto.encoding.common;

import util.crypto.encoding.core.AnyValue;
import util.crypto.encoding.core.EncodableBase;
import util.crypto.encoding.core.Primitive;
import util.crypto.encoding.core.TaggedObject;
public class TaggedEntry extends EncodableBase {
    private final Primitive value;

    private TaggedEntry(Primitive value) {
        this.value = value;
    }

    public static TaggedEntry getInstance(TaggedObject obj, boolean explicit) {
        return new TaggedEntry(obj.getObject());
    }

    @Override
    public Primitive toPrimitive() {
        return value;
    }
}
