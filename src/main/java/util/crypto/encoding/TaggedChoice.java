/*
 * Holds one of three alternatives in value: an ObjectPair stored directly, a TaggedEntry wrapped
 * under tag 0, or an ExplicitTag wrapped under tag 1. toPrimitive delegates to the stored value.
 * getInstance(Object) picks the alternative from the runtime type of its input, and the tagged
 * overload unwraps a TaggedObject first. Error messages are produced at run time by decode, a
 * block cipher that uses static working state in BlockCipher.
 */
package util.crypto.encoding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import util.crypto.encoding.common.TaggedEntry;
import util.crypto.encoding.core.AnyValue;
import util.crypto.encoding.core.Choice;
import util.crypto.encoding.core.EncodableBase;
import util.crypto.encoding.core.Primitive;
import util.crypto.encoding.core.SequenceReader;
import util.crypto.encoding.core.TaggedObject;
import util.crypto.encoding.core.TaggedValue;
import util.crypto.runtime.cipher.BlockCipher;

public final class TaggedChoice extends EncodableBase implements Choice {
    // Control-flow state kept by the obfuscated branches
    private static int seed = 1;
    /**
     * counter starts at 0, and every write sets it to seed plus an odd constant, while seed is
     * always set to counter plus an odd constant. So counter stays even, seed odd, and the parity
     * checks here do not throw.
     */
    private static int counter;
    // placeholder key
    private static int[] cipherKey = new int[18];
    private AnyValue value;

    // Decrypts an encoded string with the shared block cipher
    private static String decode(int[] encoded, int length) {
        // Each pair of ints is one block, so encoded needs an even length because position + 1 is
        // read. length may not exceed twice encoded.length, or the String constructor throws.
        String result;
        // BlockCipher.position, left and right are shared static fields, so the whole decode holds
        // BlockCipher.lock to stop other callers from overwriting them mid-block.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            // Working on a clone keeps permuteKey from changing cipherKey itself, so each call
            // starts from the same key.
            int[] key = (int[]) cipherKey.clone();
            BlockCipher.position = 0;
            while (BlockCipher.position < encoded.length) {
                block[0] = (char) (encoded[BlockCipher.position] >> 16);
                block[1] = (char) encoded[BlockCipher.position];
                block[2] = (char) (encoded[BlockCipher.position + 1] >> 16);
                block[3] = (char) encoded[BlockCipher.position + 1];
                // Splitting each int into two chars and shifting them back rebuilds the same
                // 32-bit value, which gives the left and right halves of the block.
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.permuteKey(key);
                // Each round XORs the left half with the round key, passes it through feistel,
                // XORs the result into the right half, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= key[round]) ^ BlockCipher.right;
                    int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                }
                // This swap cancels the last round's swap, and the final two key words are then
                // mixed into the halves.
                int swapped = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swapped;
                BlockCipher.right = swapped ^ key[16];
                BlockCipher.left ^= key[17];
                int leftValue = BlockCipher.left;
                int rightValue = BlockCipher.right;
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.permuteKey(key);
                // Each block yields four chars starting at output index position * 2; for position
                // 2 these are indices 4 to 7.
                output[BlockCipher.position << 1] = block[0];
                output[(BlockCipher.position << 1) + 1] = block[1];
                output[(BlockCipher.position << 1) + 2] = block[2];
                output[(BlockCipher.position << 1) + 3] = block[3];
                BlockCipher.position += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    @Override
    public final Primitive toPrimitive() {
        counter = (seed + 21) % 128;
        Primitive primitive = this.value.toPrimitive();
        counter = (seed + 93) % 128;
        return primitive;
    }

    public static TaggedChoice getInstance(TaggedObject taggedObject, boolean explicit) {
        int next = counter + 23;
        seed = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        // Only explicit tagging is accepted; an implicit request fails with a decoded message.
        if (!explicit) {
            int[] message = {-1802525485, -332924732, -83876974, -1349858383, 2031815775, -204743710, 388336414, 600707363,
                    -452126860, 2069536787, -142961205, -1259256490, -370292260, 1600356229, 1094575672, -846571982,
                    1991523742, 691869842, 1724619106, 2085571895, -126043768, 1497073314, -595665428, -1089996400};
            throw new IllegalArgumentException(decode(message, 46 - Drawable.resolveOpacity(0, 0)).intern());
        }
        TaggedChoice choice = getInstance(taggedObject.getObject());
        counter = (seed + 79) % 128;
        return choice;
    }

    public static TaggedChoice getInstance(Object obj) {
        int state = counter;
        int next = state + 79;
        seed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // null and existing instances reach the cast at the end, so null stays null and an
        // instance is returned as it is.
        if (obj != null && !(obj instanceof TaggedChoice)) {
            // ObjectPair and SequenceReader inputs both become the ObjectPair alternative through
            // ObjectPair.getInstance.
            if (!(obj instanceof ObjectPair) && !(obj instanceof SequenceReader)) {
                if (obj instanceof TaggedObject) {
                    state += 87;
                    seed = state % 128;
                    TaggedObject taggedObject = (TaggedObject) obj;
                    // Tag 0 reads a TaggedEntry and tag 1 an ExplicitTag, both with explicit
                    // false; any other tag number falls through to the error.
                    if (taggedObject.getTagNo() == 0) {
                        return new TaggedChoice(TaggedEntry.getInstance(taggedObject, false));
                    }
                    if (taggedObject.getTagNo() == 1) {
                        return new TaggedChoice(ExplicitTag.getInstance(taggedObject, false));
                    }
                }
                // The error message is a decoded prefix followed by the class name of the rejected
                // input.
                StringBuilder builder = new StringBuilder()
                        .append(decode(new int[]{-1153646732, 469397751, 1656502687, 701947386, 1989996750, 994232953,
                        780940704, -1984292955, 60611144, -1080169033, 666442049, -2031324585, -992014278, 2045333096,
                        -726661528, -1998158297, 908626136, 441762711}, TextUtils.indexOf("", "") + 35).intern())
                        .append(obj.getClass().getName());
                throw new IllegalArgumentException(builder.toString());
            }
            return new TaggedChoice(ObjectPair.getInstance(obj));
        }
        return (TaggedChoice) obj;
    }

    public TaggedChoice(TaggedEntry taggedEntry) {
        this.value = new TaggedValue(false, 0, taggedEntry);
    }

    public TaggedChoice(ObjectPair objectPair) {
        this.value = objectPair;
    }

    public TaggedChoice(ExplicitTag explicitTag) {
        this.value = new TaggedValue(false, 1, explicitTag);
    }
}
