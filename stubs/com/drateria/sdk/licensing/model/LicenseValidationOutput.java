// Stand-in for the biometrics SDK's licence validation result (vendor code; not in the tree, no registry serves it): the status and the two
// licence models that LicensingManager.validateLicence hands back.
package com.drateria.sdk.licensing.model;

import com.drateria.sdk.model.domain.LicenseStatus;

public class LicenseValidationOutput {
    private final LicenseStatus status;
    private final OuterLicenseModel outerLicense;
    private final InnerLicenseModel innerLicense;

    public LicenseValidationOutput(LicenseStatus status, OuterLicenseModel outerLicense, InnerLicenseModel innerLicense) {
        this.status = status;
        this.outerLicense = outerLicense;
        this.innerLicense = innerLicense;
    }
}
