// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// the name that util.crypto.encoding.ObjectPair holds. Which structure it holds no caller shows: it keeps the value it was read from.
package util.crypto.encoding.shared;

import util.crypto.encoding.core.AnyValue;
import util.crypto.encoding.core.EncodableBase;
import util.crypto.encoding.core.Primitive;

public class NameValue extends EncodableBase {
    private final Primitive value;

    private NameValue(Primitive value) {
        this.value = value;
    }

    public static NameValue getInstance(Object obj) {
        if (obj == null || obj instanceof NameValue) return (NameValue) obj;
        return new NameValue(((AnyValue) obj).toPrimitive());
    }

    @Override
    public Primitive toPrimitive() {
        return value;
    }
}
