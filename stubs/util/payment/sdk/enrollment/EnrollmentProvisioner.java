// Stand-in for the wallet SDK's enrolment provisioner (absent from the tree; no registry serves it):
// util.provisioning.ProvisioningErrorMapper reads only its class name.
package util.payment.sdk.enrollment;

public class EnrollmentProvisioner {
}
