// Stand-in for the wallet SDK's device-identity constants IdConstants (absent from the tree; no registry serves it): the
// fields util.secure.DeviceSecurity and util.device.identity.DeviceIdentifier read. Their values (the key pad, the two
// seeds and the flag names) are given nowhere, so they stay unset: no key is made here.
package util.h.xy.init;

public final class IdConstants {
    public static String KEY;
    public static String seedHexA;
    public static String seedHexB;
    public static String[] flagNames;

    private IdConstants() {
    }
}
