// Stand-in for the wallet SDK's native payment engine holder (absent from the tree; no registry serves it): the member
// BaseResponseHandler and util.apdu.PaymentResponseProvider call, and the engine's encrypt and byte codec that
// util.secure.DeviceSecurity and util.device.identity.DeviceIdentifier call. The engine (native code) is not part of this
// build.
package util.h.xy.init;

import android.content.Context;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

public final class ApduCipher {
    public static final Engine engine = new Engine();

    public static final class Engine {
        public byte[] run(byte[] command) throws InternalComponentException {
            throw new InternalComponentException("the wallet SDK's payment engine is not part of this build");
        }

        public byte[] encrypt(Context context, byte[] data) throws InternalComponentException {
            throw new InternalComponentException("the wallet SDK's payment engine is not part of this build");
        }
    }

    public static final class Codec {
        public static byte[] encode(byte[] data) throws InternalComponentException {
            throw new InternalComponentException("the wallet SDK's payment engine is not part of this build");
        }

        public static byte[] decode(byte[] data) throws InternalComponentException {
            throw new InternalComponentException("the wallet SDK's payment engine is not part of this build");
        }
    }
}
