// Stand-in for the wallet SDK's APDU response handler type (absent from the tree; no registry serves it): the one
// member its implementations (BaseResponseHandler and its subclasses) and factories use.
package util.h.xy.apdu;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

public interface ResponseHandler {
    byte[] handle(byte[] data) throws InternalComponentException;
}
