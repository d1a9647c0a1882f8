// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// the descriptor that util.crypto.encoding.TaggedSequence holds. Which structure it holds no caller shows: it keeps the value it was read from.
package util.crypto.encoding.common;

import util.crypto.encoding.core.AnyValue;
import util.crypto.encoding.core.EncodableBase;
import util.crypto.encoding.core.Primitive;

public class EntryDescriptor extends EncodableBase {
    private final Primitive value;

    private EntryDescriptor(Primitive value) {
        this.value = value;
    }

    public static EntryDescriptor getInstance(Object obj) {
        if (obj == null || obj instanceof EntryDescriptor) return (EntryDescriptor) obj;
        return new EntryDescriptor(((AnyValue) obj).toPrimitive());
    }

    @Override
    public Primitive toPrimitive() {
        return value;
    }
}
