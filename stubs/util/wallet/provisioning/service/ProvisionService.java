// Stand-in for the wallet SDK's provisioning service (absent from the tree; no registry serves it): the registration and
// update that ProvisionStartTask and ProvisionWorkTask hand to it. The wallet server behind it is not part of this
// build: each call fails with the SDK's internal-component error.
package util.wallet.provisioning.service;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

public final class ProvisionService {
    public static final ProvisionService INSTANCE = new ProvisionService();

    private static final String UNREACHABLE = "the wallet provisioning server is not part of this build";

    public void register(String input) throws InternalComponentException {
        throw new InternalComponentException(UNREACHABLE);
    }

    public void register(byte[] input) throws InternalComponentException {
        throw new InternalComponentException(UNREACHABLE);
    }

    public void update(byte[] input) throws InternalComponentException {
        throw new InternalComponentException(UNREACHABLE);
    }
}
