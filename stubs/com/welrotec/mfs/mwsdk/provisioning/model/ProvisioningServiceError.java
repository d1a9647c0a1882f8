// Stand-in for the wallet SDK's provisioning-service error (absent from the tree; no registry serves it): the type that
// the access-token listeners receive; no caller reads a member of it.
package com.welrotec.mfs.mwsdk.provisioning.model;

public class ProvisioningServiceError {
}
