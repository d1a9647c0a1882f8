// Stand-in for the wallet SDK's provisioning request base class (absent from the tree; no registry serves it): the
// constructor its subclasses call.
package util.provisioning;

public abstract class ServiceRequest {
    private final int dataType;

    protected ServiceRequest(int dataType) {
        this.dataType = dataType;
    }
}
