// Stand-in for the wallet SDK's provisioning error (absent from the tree; no registry serves it): the error code,
// message and cause that HttpRequest.validateUri gives it. It extends the same error's obfuscated name
// (util.h.xy.cg.ProvisionException), which BufferHolder declares.
package util.provision;

public class ProvisionException extends util.h.xy.cg.ProvisionException {
    private final int code;

    public ProvisionException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
