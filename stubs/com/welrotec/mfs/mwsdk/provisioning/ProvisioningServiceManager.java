// Stand-in for the wallet SDK's provisioning entry point (com.welrotec.mfs.mwsdk.provisioning): the SDK and the wallet server behind it are not in
// the tree and no registry serves them. Written from its callers (TestCalssForWelrotec, ManageUBLPayViewModel): it hands out the wallet-secure-enrollment and
// provisioning services.
package com.welrotec.mfs.mwsdk.provisioning;

import com.welrotec.mfs.mwsdk.provisioning.sdkconfig.WalletSecureEnrollmentBusinessService;

public class ProvisioningServiceManager {
    private static final WalletSecureEnrollmentBusinessService WSE_SERVICE = new WalletSecureEnrollmentBusinessService();

    private static final ProvisioningBusinessService PROVISIONING_SERVICE = new ProvisioningBusinessService();

    public static ProvisioningBusinessService getProvisioningBusinessService() {
        return PROVISIONING_SERVICE;
    }

    public static WalletSecureEnrollmentBusinessService getWalletSecureEnrollmentBusinessService() {
        return WSE_SERVICE;
    }
}
