// Stand-in for the wallet SDK's payment configuration reader ConfigReader (absent from the tree; no registry serves it):
// the two flags util.apdu.PaymentResponseProvider reads (whether a payment may go on with the screen off, and whether
// the fallback handler answers at the end of a transaction). The SDK's configuration that sets them is not part of this
// build, so both stay unset (false).
package util.apdu;

final class ConfigReader {
    private static boolean screenOffAllowed;
    private static boolean fallbackEnabled;

    static boolean readConfig() {
        return screenOffAllowed;
    }

    static boolean isEnabled() {
        return fallbackEnabled;
    }
}
