// Stand-in for the biometrics SDK's configuration interface (vendor code; not in the tree, no registry serves it): the member
// ManifestConfiguration implements.
package com.drateria.sdk.model.biometrics.config;

import com.drateria.sdk.model.domain.MetaBiometricComponent;

public interface IConfiguration {
    MetaBiometricComponent[] detectComponents();
}
