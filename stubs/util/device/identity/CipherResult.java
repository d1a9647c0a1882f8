// Stand-in for the wallet SDK's older device-key holder CipherResult (absent from the tree; no registry serves it): the
// calls util.device.identity.DeviceIdentifier makes. The SDK's key store behind it is not part of this build.
package util.device.identity;

import android.content.Context;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

final class CipherResult {
    private CipherResult() {
    }

    static CipherResult obtain(Context context) throws InternalComponentException {
        throw new InternalComponentException("the wallet SDK's device key store is not part of this build");
    }

    byte[] getBytes() throws InternalComponentException {
        throw new InternalComponentException("the wallet SDK's device key store is not part of this build");
    }
}
