// Stand-in for the wallet SDK's native payment engine holder (absent from the tree; no registry serves it): the member
// BaseResponseHandler and util.apdu.PaymentResponseProvider call. The engine (native code) is not part of this build.
package util.h.xy.init;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

public final class ApduCipher {
    public static final Engine engine = new Engine();

    public static final class Engine {
        public byte[] run(byte[] command) throws InternalComponentException {
            throw new InternalComponentException("the wallet SDK's payment engine is not part of this build");
        }
    }
}
