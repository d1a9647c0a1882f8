// Stand-in for the wallet SDK's copy of an ASN.1 object layer (absent from the tree; no registry serves this copy):
// a primitive value that the structures hold and cast to; no caller reads its content.
package util.crypto.encoding.core;

public class BinaryValue extends Primitive {
}
