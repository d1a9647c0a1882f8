// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// the values of a sequence being built, in order.
package util.security.encoding.asn1;

import java.util.ArrayList;
import java.util.List;

public class VectorBuilder {
    final List<AnyValue> values;

    public VectorBuilder(int capacity) {
        values = new ArrayList<>(capacity);
    }

    public void add(AnyValue value) {
        values.add(value);
    }
}
