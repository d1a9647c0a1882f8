// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// the sequence built from a VectorBuilder's values.
package util.security.encoding.asn1;

public class SequenceBuilder extends SequenceReader {
    public SequenceBuilder(VectorBuilder vector) {
        super(vector.values);
    }
}
