// Stand-in for the HCE card SDK's own data object CDCVMResult: no file holds it; the members its callers use.
package com.valdenix.hcesdk.api;

public class CDCVMResult {
    private boolean verified;

    public boolean isVerified() {
        return verified;
    }

    private CVMVerifyingEntity cvmVerifyingEntity;

    public CVMVerifyingEntity getCvmVerifyingEntity() {
        return cvmVerifyingEntity;
    }

    private CVMType cvmType;

    public CVMType getCvmType() {
        return cvmType;
    }
}
