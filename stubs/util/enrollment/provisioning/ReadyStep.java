// Stand-in for the wallet SDK's provisioning ready step (absent from the tree; no registry serves it): the manager that
// ReadyCompleteTask reads from it.
package util.enrollment.provisioning;

final class ReadyStep {
    final ProvisioningManager manager;

    ReadyStep(ProvisioningManager manager) {
        this.manager = manager;
    }
}
