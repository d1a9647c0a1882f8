// Stand-in for the biometrics SDK's component descriptor (vendor code; not in the tree, no registry serves it): the configuration
// class name and the intent that ManifestConfiguration hands it.
package com.drateria.sdk.model.domain;

import android.content.Intent;

public class MetaBiometricComponent {
    private final String configClassName;
    private final Intent intent;

    public MetaBiometricComponent(String configClassName, Intent intent) {
        this.configClassName = configClassName;
        this.intent = intent;
    }
}
