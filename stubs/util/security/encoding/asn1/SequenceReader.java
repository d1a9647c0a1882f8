// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// a sequence read by position, from a sequence or a value whose primitive form is one.
package util.security.encoding.asn1;

import java.util.List;

public class SequenceReader extends SequenceSource {
    SequenceReader(List<AnyValue> values) {
        super(values);
    }

    public static SequenceReader read(Object obj) {
        SequenceSource source = getInstance(obj);
        return source instanceof SequenceReader ? (SequenceReader) source : new SequenceReader(source.values);
    }
}
