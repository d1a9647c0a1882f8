// Stand-in for the wallet SDK's provisioning request base class (absent from the tree; no registry serves it): the
// constructor its subclasses call, and the server's answer that ProvisioningErrorMapper reads (error code, sub-code,
// detail text and cause). The SDK's server parsing that fills them is not part of this build: a request holds none.
package util.provisioning;

public abstract class ServiceRequest {
    private final int dataType;
    private int errorCode;
    private int subCode;
    private String detail;
    private Throwable extra;

    protected ServiceRequest(int dataType) {
        this.dataType = dataType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSubCode() {
        return subCode;
    }

    public String getDetail() {
        return detail;
    }

    public Throwable getExtra() {
        return extra;
    }
}
