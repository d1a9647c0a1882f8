// Stand-in for the biometrics SDK's native licence library (vendor code; not in the tree, no registry serves it). The licence check stays
// in force: the library that checks signed licences is not part of this build, so every check refuses: a licence and a
// signed message are never valid (the listener is never told), and no licence's features are extracted. No key is made.
package com.drateria.sdk.licensing;

import android.content.Context;

import com.drateria.sdk.model.domain.LicenseStatus;

public final class LicensingWrapper {
    private LicensingWrapper() {}

    public static int validateLicence(Context context, String integratorId, ILicensingListener listener) {
        return LicenseStatus.CRYPTOGRAPHIC_FAILURE.getCode();
    }

    public static int decryptMessage(Context context, String signedMessage, ILicensingListener listener) {
        return LicenseStatus.CRYPTOGRAPHIC_FAILURE.getCode();
    }

    public static String extractLicenceFeatures(String signedLicence) {
        return null;
    }
}
