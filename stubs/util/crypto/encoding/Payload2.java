// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// the content that util.crypto.encoding.TaggedSequence holds. Which structure it holds no caller shows: it keeps the value it was read from.
package util.crypto.encoding;

import util.crypto.encoding.core.AnyValue;
import util.crypto.encoding.core.EncodableBase;
import util.crypto.encoding.core.Primitive;

public class Payload2 extends EncodableBase {
    private final Primitive value;

    private Payload2(Primitive value) {
        this.value = value;
    }

    public static Payload2 getInstance(Object obj) {
        if (obj == null || obj instanceof Payload2) return (Payload2) obj;
        return new Payload2(((AnyValue) obj).toPrimitive());
    }

    @Override
    public Primitive toPrimitive() {
        return value;
    }
}
