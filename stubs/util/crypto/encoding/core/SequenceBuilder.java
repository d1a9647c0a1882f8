// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// the sequence built from a VectorBuilder's values.
package util.crypto.encoding.core;

public class SequenceBuilder extends SequenceReader {
    public SequenceBuilder(VectorBuilder vector) {
        super(vector.values);
    }
}
