/*
 * Holds one process-wide boolean, false at start, read and written through unsynchronized static
 * accessors.
 */
package util.device;

public class FlagHolder {

    private static final String EMPTY = "";
    private static boolean flag = false;

    private FlagHolder() {}

    public static boolean getFlag() { return flag; }
    public static void setFlag(boolean value) { flag = value; }
}
