// Stand-in for the wallet SDK's hidden string table KeySource (absent from the tree; no registry serves it): the fields its
// callers read. Their texts are the SDK's hidden strings, which this build does not hold, so the fields stay unset.
package util.core.service.device;

public class KeySource {
    public static String androidVersionNotSupported;
    public static String secureLockNotPresented;
    public static String supported;
}
