// Stand-in for the wallet SDK's provisioning error under its obfuscated name (absent from the tree; no registry serves
// it): what BufferHolder.releaseBuffers declares; util.provision.ProvisionException, which the request it resets
// throws, is the same error under its other name and extends it.
package util.h.xy.cg;

public class ProvisionException extends Exception {
    public ProvisionException(String message, Throwable cause) {
        super(message, cause);
    }
}
