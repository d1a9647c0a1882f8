/*
 * Encodes four fields as a sequence in the order version, payload, descriptor, data. The public
 * constructor derives version from the payload: 2 when payload.toPrimitive() is a TaggedObject,
 * otherwise 0. getInstance returns an existing instance unchanged and returns null for null.
 * Otherwise it reads the four elements by index, converting payload and descriptor through their
 * own getInstance methods and casting the rest. The getters and toPrimitive update the static seed
 * and counter.
 */
package util.crypto.encoding;

import util.crypto.encoding.common.EntryDescriptor;
import util.crypto.encoding.core.BinaryValue;
import util.crypto.encoding.core.EncodableBase;
import util.crypto.encoding.core.IntegerValue;
import util.crypto.encoding.core.Primitive;
import util.crypto.encoding.core.SequenceBuilder;
import util.crypto.encoding.core.SequenceReader;
import util.crypto.encoding.core.TaggedObject;
import util.crypto.encoding.core.VectorBuilder;

public final class TaggedSequence extends EncodableBase {
    // Control-flow state kept by the obfuscated branches
    private static int counter;
    /**
     * counter starts at 0 and is only ever set to seed + 87, while seed is only set to counter
     * plus an odd constant. So counter stays even, seed stays odd, and none of the parity checks
     * here throw.
     */
    private static int seed = 1;
    private IntegerValue version;
    private Payload2 payload;
    private EntryDescriptor descriptor;
    private BinaryValue data;

    public final IntegerValue getVersion() {
        int state = seed;
        // (a ^ b) + ((a & b) << 1) equals a + b, so next is seed + 95; for seed 1 it is 96, which
        // is even.
        int next = (state ^ 0x5f) + ((state & 0x5f) << 1);
        counter = next % 128;
        IntegerValue result = this.version;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        return result;
    }

    public final EntryDescriptor getDescriptor() {
        int next = seed + 89;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.descriptor;
    }

    public final Payload2 getPayload() {
        int state = counter;
        seed = (state + 87) % 128;
        Payload2 result = this.payload;
        // This sum equals counter + 105, which is odd for even counter, so the null throw is
        // skipped.
        int next = (state ^ 0x69) + ((state & 0x69) << 1);
        seed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final Primitive toPrimitive() {
        VectorBuilder vectorBuilder = new VectorBuilder(4);
        vectorBuilder.add(this.version);
        vectorBuilder.add(this.payload);
        vectorBuilder.add(this.descriptor);
        vectorBuilder.add(this.data);
        SequenceBuilder sequenceBuilder = new SequenceBuilder(vectorBuilder);
        int state = counter;
        int next = (state ^ 0x19) + ((state & 0x19) << 1);
        seed = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        return sequenceBuilder;
    }

    public static TaggedSequence getInstance(Object obj) {
        int state = counter;
        int next = state + 121;
        seed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        if (obj instanceof TaggedSequence) {
            state += 117;
            seed = state % 128;
            return (TaggedSequence) obj;
        }
        if (obj != null) {
            TaggedSequence sequence = new TaggedSequence(SequenceReader.getInstance(obj));
            int current = seed;
            // (a & b) + (a | b) is seed + 87; starting from counter 0, seed is 121 here, this
            // gives 208, and counter becomes 80.
            int last = (current & 0x57) + (current | 0x57);
            counter = last % 128;
            if (last % 2 != 0) {
                throw new ArithmeticException();
            }
            return sequence;
        }
        state += 115;
        seed = state % 128;
        return null;
    }

    public TaggedSequence(Payload2 payload2, EntryDescriptor entryDescriptor, BinaryValue binaryValue) {
        this.version = payload2.toPrimitive() instanceof TaggedObject ? new IntegerValue(2L) : new IntegerValue(0L);
        this.payload = payload2;
        this.descriptor = entryDescriptor;
        this.data = binaryValue;
    }

    /**
     * Elements are read by fixed index 0 to 3, in the same order that toPrimitive writes them.
     */
    private TaggedSequence(SequenceReader sequenceReader) {
        this.version = (IntegerValue) sequenceReader.get(0);
        this.payload = Payload2.getInstance(sequenceReader.get(1));
        this.descriptor = EntryDescriptor.getInstance(sequenceReader.get(2));
        this.data = (BinaryValue) sequenceReader.get(3);
    }
}
