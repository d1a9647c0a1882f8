// Stand-in for the biometrics SDK's licensing service interface (vendor code; not in the tree, no registry serves it): the members that
// LicensingManager implements.
package com.drateria.sdk.licensing;

import com.drateria.sdk.licensing.exception.LicenseValidationException;
import com.drateria.sdk.licensing.model.LicenseValidationOutput;

public interface LicensingService {
    LicenseValidationOutput validateLicence(String integratorId);

    String verifyMessage(String signedMessage) throws LicenseValidationException;

    String extractLicenceFeatures(String licenceFeatures);
}
