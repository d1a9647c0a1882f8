// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// a sequence of the given values, or of the one given value.
package util.security.encoding.asn1;

import java.util.Arrays;
import java.util.Collections;

public class DERSequence extends SequenceSource {
    public DERSequence(AnyValue[] values) {
        super(Arrays.asList(values));
    }

    public DERSequence(AnyValue value) {
        super(Collections.singletonList(value));
    }
}
