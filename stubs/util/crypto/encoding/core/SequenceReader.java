// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// a sequence of values read by position; getInstance takes a sequence or a value whose primitive form is one.
package util.crypto.encoding.core;

import java.util.ArrayList;
import java.util.List;

public class SequenceReader extends Primitive {
    private final List<AnyValue> values;

    SequenceReader(List<AnyValue> values) {
        this.values = new ArrayList<>(values);
    }

    public static SequenceReader getInstance(Object obj) {
        if (obj instanceof SequenceReader) return (SequenceReader) obj;
        if (obj instanceof AnyValue && ((AnyValue) obj).toPrimitive() instanceof SequenceReader) {
            return (SequenceReader) ((AnyValue) obj).toPrimitive();
        }
        throw new IllegalArgumentException("not a sequence: " + (obj == null ? null : obj.getClass().getName()));
    }

    public AnyValue get(int index) {
        return values.get(index);
    }
}
