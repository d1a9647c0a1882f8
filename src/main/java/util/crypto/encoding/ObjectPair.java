/*
 * Pairs a name value with an integer and encodes them as a two-element sequence, name first.
 * getInstance returns an existing instance unchanged and returns null for null. Otherwise it reads
 * element 0 through NameValue.getInstance and casts element 1 to IntegerValue. The getters and
 * toPrimitive also update the static counter, while the parity checks read seed.
 */
package util.crypto.encoding;

import util.crypto.encoding.core.EncodableBase;
import util.crypto.encoding.core.IntegerValue;
import util.crypto.encoding.core.Primitive;
import util.crypto.encoding.core.SequenceBuilder;
import util.crypto.encoding.core.SequenceReader;
import util.crypto.encoding.core.VectorBuilder;
import util.crypto.encoding.shared.NameValue;

public final class ObjectPair extends EncodableBase {
    // Control-flow state kept by the obfuscated branches
    private static int counter;
    /**
     * seed starts at 1, and its only write, in getInstance, is (low + 31) % 128 with low even. So
     * seed stays odd and none of the parity checks in this class throw. counter is written but
     * never read in this class.
     */
    private static int seed = 1;
    private NameValue name;
    private IntegerValue number;

    public final IntegerValue getNumber() {
        int state = seed;
        // ((a | b) << 1) - (a ^ b) equals a + b, so next is seed + 47, which is even for odd seed;
        // for seed 1 it is 48.
        int next = ((state | 0x2f) << 1) - (state ^ 0x2f);
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.number;
    }

    public final NameValue getName() {
        int state = seed;
        int next = state + 1;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        NameValue result = this.name;
        state += 17;
        counter = state % 128;
        if (state % 2 != 0) {
            throw new ArithmeticException();
        }
        return result;
    }

    @Override
    public final Primitive toPrimitive() {
        VectorBuilder vectorBuilder = new VectorBuilder(2);
        vectorBuilder.add(this.name);
        vectorBuilder.add(this.number);
        SequenceBuilder sequenceBuilder = new SequenceBuilder(vectorBuilder);
        int state = seed;
        counter = (((state | 0x2f) << 1) - (state ^ 0x2f)) % 128;
        return sequenceBuilder;
    }

    public static ObjectPair getInstance(Object obj) {
        int state = seed;
        int next = (state ^ 0x3d) + ((state & 0x3d) << 1);
        int low = next % 128;
        counter = low;
        if (next % 2 != 0) {
            throw null;
        }
        if (obj instanceof ObjectPair) {
            // low is even here, so low + 31 is odd; from seed 1, low is 62 and seed becomes 93.
            low += 31;
            seed = low % 128;
            ObjectPair pair = (ObjectPair) obj;
            if (low % 2 == 0) {
                throw null;
            }
            return pair;
        }
        if (obj != null) {
            ObjectPair pair = new ObjectPair(SequenceReader.getInstance(obj));
            int current = seed;
            counter = ((current ^ 0x2f) + ((current & 0x2f) << 1)) % 128;
            return pair;
        }
        int last = ((state | 0x1b) << 1) - (state ^ 0x1b);
        counter = last % 128;
        if (last % 2 != 0) {
            throw new ArithmeticException();
        }
        return null;
    }

    public ObjectPair(SequenceReader sequenceReader) {
        this.name = NameValue.getInstance(sequenceReader.get(0));
        this.number = (IntegerValue) sequenceReader.get(1);
    }
}
