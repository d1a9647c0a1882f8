package app.reflect;

public class IntArrayUtils {
    public int first;
    public int second;
    public int third;

    /**
     * Reverses in place. The middle element of an odd-length array stays where it is.
     */
    public static void reverse(int[] iArr) {
        for (int i = 0; i < iArr.length / 2; i++) {
            int i2 = iArr[i];
            iArr[i] = iArr[(iArr.length - i) - 1];
            iArr[(iArr.length - i) - 1] = i2;
        }
    }

    // Mixes the four bytes of the input through the four lookup tables.
    public static int transform(int i) {
        LookupTables lookupTables = LookupTables.instance;
        // The sums wrap on int overflow. The parentheses fix the order as add, then xor, then add.
        return ((lookupTables.tables[0][(i >>> 24) & 255] + lookupTables.tables[1][(i >>> 16) & 255]) ^ lookupTables.tables[2][(i >>> 8) & 255]) + lookupTables.tables[3][i & 255];
    }
}
