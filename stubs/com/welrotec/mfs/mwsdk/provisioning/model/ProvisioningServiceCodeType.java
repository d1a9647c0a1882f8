// Stand-in for the wallet SDK's provisioning code type (absent from the tree; no registry serves it): the value that
// util.enrollment.provisioning.EnrollTask asks for.
package com.welrotec.mfs.mwsdk.provisioning.model;

public enum ProvisioningServiceCodeType {
    ACTIVATION_CODE
}
