// Stand-in for the wallet SDK's enrollment step (absent from the tree; no registry serves it): the steps its callers
// name.
package util.wallet.provisioning.model;

public enum EnrollmentStep {
    PRIMARY,
    SECONDARY
}
