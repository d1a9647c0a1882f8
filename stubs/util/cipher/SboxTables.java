// Stand-in for the wallet SDK's hidden substitution tables SboxTables (absent from the tree; no registry serves it):
// the instance and field its caller reads. The tables are the SDK's hidden data, which this build does not hold, so
// the field stays unset.
package util.cipher;

public class SboxTables {
    public static final SboxTables instance = new SboxTables();

    public int[][] tables;
}
