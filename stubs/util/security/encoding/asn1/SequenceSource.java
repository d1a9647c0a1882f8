// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// a sequence of values read by position; getInstance takes a sequence or a value whose primitive form is one.
package util.security.encoding.asn1;

import java.util.ArrayList;
import java.util.List;

public class SequenceSource extends Primitive {
    final List<AnyValue> values;

    SequenceSource(List<AnyValue> values) {
        this.values = new ArrayList<>(values);
    }

    public static SequenceSource getInstance(Object obj) {
        if (obj instanceof SequenceSource) return (SequenceSource) obj;
        if (obj instanceof AnyValue && ((AnyValue) obj).toPrimitive() instanceof SequenceSource) {
            return (SequenceSource) ((AnyValue) obj).toPrimitive();
        }
        throw new IllegalArgumentException("not a sequence: " + (obj == null ? null : obj.getClass().getName()));
    }

    public int size() {
        return values.size();
    }

    public AnyValue get(int index) {
        return values.get(index);
    }
}
