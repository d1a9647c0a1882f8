// Stand-in for the wallet SDK's provisioning PIN type (absent from the tree; no registry serves it):
// util.enrollment.provisioning.EnrollTask only hands it on; no caller names a value.
package com.welrotec.mfs.mwsdk.provisioning.model;

public enum ProvisioningServicePinType {
}
