// Stand-in for the biometrics SDK's licence status (vendor code; not in the tree, no registry serves it): the status named by the
// licensing files and its error code (the code's value is given nowhere: a guess). resolve() maps a licence library
// error code to its status, none for a code it does not know.
package com.drateria.sdk.model.domain;

public enum LicenseStatus {
    CRYPTOGRAPHIC_FAILURE(1);

    private final int code;

    LicenseStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static LicenseStatus resolve(int code) {
        for (LicenseStatus status : values()) {
            if (status.code == code) return status;
        }
        return null;
    }
}
