// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// an integer value.
package util.crypto.encoding.core;

public class IntegerValue extends Primitive {
    private final long value;

    public IntegerValue(long value) {
        this.value = value;
    }
}
