// Stand-in for the wallet SDK's provisioning request base class (absent from the tree; no registry serves it): the
// constructor its subclasses call, and the server's answer that ProvisioningErrorMapper reads (error code, sub-code,
// detail text and cause), and what ProvisionRequestBuilder reads (data type, status, parameters) and runs on the answer
// it builds (normalize, prepare, validate: the SDK's message work, whose effects no file shows, so they do nothing). The
// SDK's server parsing that fills them is not part of this build: a request holds none.
package util.provisioning;

public abstract class ServiceRequest {
    public enum Status {
        SUCCESS
    }

    private final int dataType;
    private int errorCode;
    private int subCode;
    private String detail;
    private Throwable extra;
    private Status status;
    private java.util.Map<String, String> params;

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

    public int getBody() {
        return dataType;
    }

    public Status getStatus() {
        return status;
    }

    public java.util.Map<String, String> getParams() {
        return params;
    }

    public void normalize() {
    }

    public void prepare() {
    }

    public void validate() {
    }
}
