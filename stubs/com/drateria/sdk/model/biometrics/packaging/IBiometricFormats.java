// Stand-in for the biometrics SDK's template-format declarations (vendor code; not in the tree, no registry serves it): only the
// format that ExportConfig names.
package com.drateria.sdk.model.biometrics.packaging;

public interface IBiometricFormats {
    enum TemplateFormat {
        FORMAT_JSON
    }
}
