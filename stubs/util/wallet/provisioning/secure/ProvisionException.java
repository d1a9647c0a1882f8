// Stand-in for the wallet SDK's provisioning failure (absent from the tree; no registry serves it): the exception that
// ProvisionWorkTask catches and reports as an ASM error.
package util.wallet.provisioning.secure;

public class ProvisionException extends RuntimeException {
    public ProvisionException(String message) {
        super(message);
    }
}
