/*
 * Wraps an object identifier and an arbitrary value as a two-element sequence. getInstance turns
 * other input into an instance by reading element 0 as the identifier and element 1 as the value.
 * toPrimitive writes the two fields back in that same order. Every call also updates the static
 * seed and counter and checks their parity.
 */
package util.crypto.encoding;

import util.crypto.encoding.core.AnyValue;
import util.crypto.encoding.core.EncodableBase;
import util.crypto.encoding.core.ObjectIdentifier;
import util.crypto.encoding.core.Primitive;
import util.crypto.encoding.core.SequenceBuilder;
import util.crypto.encoding.core.SequenceReader;
import util.crypto.encoding.core.VectorBuilder;

public final class AlgorithmEnvelope extends EncodableBase {
    // Control-flow state kept by the obfuscated branches
    private static int seed = 1;
    /**
     * counter starts at 0 and seed at 1, and each assignment in this class adds an odd constant to
     * the other one. So counter stays even, seed stays odd, and the parity guards here do not
     * throw.
     */
    private static int counter;
    private ObjectIdentifier identifier;
    private AnyValue value;

    @Override
    public final Primitive toPrimitive() {
        VectorBuilder vectorBuilder = new VectorBuilder(2);
        vectorBuilder.add(this.identifier);
        vectorBuilder.add(this.value);
        SequenceBuilder sequenceBuilder = new SequenceBuilder(vectorBuilder);
        // counter is even here, so next is odd and the guard is skipped; from counter 0, next is
        // 87 and seed becomes 87.
        int next = counter + 87;
        seed = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        return sequenceBuilder;
    }

    public static AlgorithmEnvelope getInstance(Object obj) {
        int state = seed;
        int next = state + 95;
        counter = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        if (!(obj instanceof AlgorithmEnvelope)) {
            if (obj != null) {
                AlgorithmEnvelope envelope = new AlgorithmEnvelope(SequenceReader.getInstance(obj));
                int current = seed;
                int last = (current ^ 0x41) + ((current & 0x41) << 1);
                counter = last % 128;
                if (last % 2 != 0) {
                    throw null;
                }
                return envelope;
            }
            return null;
        }
        // (a & b) + (a | b) equals a + b, so last equals next, which already passed the even check
        // above.
        int last = (state & 0x5f) + (state | 0x5f);
        counter = last % 128;
        AlgorithmEnvelope envelope = (AlgorithmEnvelope) obj;
        if (last % 2 != 0) {
            throw new ArithmeticException();
        }
        return envelope;
    }

    private AlgorithmEnvelope(SequenceReader sequenceReader) {
        this.identifier = (ObjectIdentifier) sequenceReader.get(0);
        this.value = sequenceReader.get(1);
    }
}
