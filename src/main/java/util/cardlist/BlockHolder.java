/*
 * Holds a two-dimensional byte array and returns it from getBlocks, which also advances two static
 * counters shared by every instance.
 */
package util.cardlist;

public final class BlockHolder {

    private static int stateMirror = 0;
    private static int stateCounter = 1;
    private byte[][] blocks;

    public BlockHolder(byte[][] blocks) {
        this.blocks = blocks;
    }

    public final byte[][] getBlocks() {
        // (x ^ 19) + ((x & 19) << 1) equals x + 19, so the initial 1 gives 20.
        stateMirror = (((stateCounter ^ 19) + ((stateCounter & 19) << 1)) % 128);
        byte[][] borrowed = blocks;
        stateCounter = ((stateMirror + 39) % 128);
        if ((stateMirror + 39) % 2 == 0) {
            throw null;
        }
        return borrowed;
    }

}
