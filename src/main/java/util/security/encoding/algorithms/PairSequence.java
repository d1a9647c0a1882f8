/*
 * Wraps an ASN.1 sequence whose elements are algorithm pairs and converts them to AlgorithmPair
 * objects on demand. getInstance passes existing wrappers through and wraps any other non-null
 * object through SequenceSource.getInstance. The constructors build a DERSequence either from an
 * array of pairs or from one identifier and value. getPairs, getFirst, hasMultiple and size read
 * the wrapped sequence, and each element that is returned goes through AlgorithmPair.getInstance.
 * The static counters lastIndex and currentIndex are rewritten modulo 128 on each call; their
 * parity can make a call throw or, in hasMultiple, change the answer.
 */
package util.security.encoding.algorithms;

import util.security.encoding.asn1.SequenceBuilder;
import util.security.encoding.asn1.DERSequence;
import util.security.encoding.asn1.ObjectIdentifier;
import util.security.encoding.asn1.SequenceSource;
import util.security.encoding.asn1.VectorBuilder;
import util.security.encoding.asn1.AnyValue;
import util.security.encoding.asn1.EncodableBase;
import util.security.encoding.asn1.Primitive;

public final class PairSequence
        extends EncodableBase {
    private static int lastIndex;
    private static int currentIndex = 1;
    private SequenceSource sequence;

    @Override
    public final Primitive toPrimitive() {
        // (a ^ b) + ((a & b) << 1) equals a + b, so this sets currentIndex to lastIndex + 75,
        // modulo 128.
        currentIndex = ((lastIndex ^ 75) + ((lastIndex & 75) << 1)) % 128;
        SequenceSource source = sequence;
        // The wrapped sequence itself is returned as the primitive; an even lastIndex + 15 throws
        // ArithmeticException instead.
        int i = lastIndex + 15;
        currentIndex = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return source;
    }

    public static PairSequence getInstance(Object o) {
        // i keeps the entry value of currentIndex; the null branch below adds 111 to it.
        int i = currentIndex;
        lastIndex = ((i & 59) + (i | 59)) % 128;
        if (o instanceof PairSequence) {
            currentIndex = (((lastIndex | 83) << 1) - (lastIndex ^ 83)) % 128;
            PairSequence pairSequence = (PairSequence) o;
            currentIndex = ((lastIndex ^ 17) + ((lastIndex & 17) << 1)) % 128;
            return pairSequence;
        }
        else if (o != null) {
            // SequenceSource.getInstance decides which other objects it accepts.
            return new PairSequence(SequenceSource.getInstance(o));
        }
        else {
            // For null, currentIndex + 111 decides the outcome: an odd sum throws a
            // NullPointerException, and an even one returns null. With currentIndex at 1 the sum
            // is 112, so null is returned.
            i += 111;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return null;
        }
    }

    public final AlgorithmPair[] getPairs() {
        currentIndex = (lastIndex + 83) % 128;
        int sequence_size = sequence.size();

        int i = 0;
        // The array has one slot per element, so an empty sequence yields an empty array and the
        // loop never runs.
        AlgorithmPair[] results = new AlgorithmPair[sequence_size];

        while (i != results.length) {
            lastIndex = (currentIndex + 109) % 128;
            // Each element must be accepted by AlgorithmPair.getInstance, which throws on a null
            // element and also throws when its own counter sum is odd.
            results[i] = AlgorithmPair.getInstance(sequence.get(i));
            // Adds 106, then -105: advances to the next element.
            int next = (i ^ 106) + ((i & 106) << 1);
            i = (next ^ -105) + ((next & -105) << 1);
        }

        int current = currentIndex;
        // This is currentIndex + 123; an odd sum throws after all the pairs have been built.
        int sum = (current & 123) + (current | 123);
        lastIndex = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return results;
    }

    public final AlgorithmPair getFirst() {
        int i = (currentIndex + 25) % 128;
        lastIndex = i;
        // An empty sequence returns null; otherwise only element 0 is converted.
        if (sequence.size() != 0) {
            AlgorithmPair pair = AlgorithmPair.getInstance(sequence.get(0));
            currentIndex = (i + 1) % 128;
            return pair;
        }

        currentIndex = (i + 55) % 128;
        currentIndex = (((i | 47) << 1) - (i ^ 47)) % 128;
        return null;
    }

    public final boolean hasMultiple() {
        int i = (((currentIndex & 37) + (currentIndex | 37)) % 128);
        lastIndex = i;
        int iMod2 = i % 2;
        int sequenceSize = sequence.size();

        // The threshold depends on counter parity: an odd (currentIndex + 37) % 128 needs one
        // element, and an even one needs two. For currentIndex 1 the value is 38, so two or more
        // elements are required.
        boolean check = iMod2 != 0 ? sequenceSize > 0 : sequenceSize > 1;

        if (check) {
            i = currentIndex;
            lastIndex = ((i ^ 53) + ((i & 53) << 1)) % 128;
            lastIndex = (i + 69) % 128;
        }
        else {
            i = lastIndex;
            currentIndex = (((i ^ 47) + ((i & 47) << 1)) % 128);
            check = false;
        }
        currentIndex = (lastIndex + 17) % 128;
        return check;
    }

    public final int size() {
        currentIndex = (((35 ^ lastIndex) + ((35 & lastIndex) << 1)) % 128);
        int i = sequence.size();
        // If lastIndex + 29 is even, ArithmeticException is thrown; otherwise the element count
        // read above is returned.
        int j = lastIndex + 29;
        currentIndex = j % 128;
        if (j % 2 == 0) {
            throw new ArithmeticException();
        }
        return i;
    }

    private PairSequence(SequenceSource source) {
        this.sequence = source;
    }

    public PairSequence(AlgorithmPair[] pairs) {
        // Each pair becomes one element, in array order.
        this.sequence = new DERSequence(pairs);
    }

    public PairSequence(ObjectIdentifier algorithm, AnyValue parameters) {
        VectorBuilder vector = new VectorBuilder(2);
        vector.add(algorithm);
        vector.add(parameters);
        // The identifier and value first form a two-element sequence, which is then handed to
        // DERSequence.
        this.sequence = new DERSequence(new SequenceBuilder(vector));
    }
}
