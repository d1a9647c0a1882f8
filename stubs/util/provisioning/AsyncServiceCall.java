// Stand-in for the wallet SDK's asynchronous server call base class (absent from the tree; no registry serves it): the
// constructor and the two steps ProvisionRequestBuilder overrides (the request's parameters, and the handling of the
// server's answer). Sending the call is the SDK's server work, which is not part of this build.
package util.provisioning;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import java.util.Map;

import util.core.sdk.crypto.CryptoException;

public abstract class AsyncServiceCall {
    private final String name;

    protected AsyncServiceCall(String name) {
        this.name = name;
    }

    protected abstract Map<String, String> buildParams() throws CryptoException, InternalComponentException;

    protected abstract AsyncResult<ServiceRequest> execute(ServiceRequest request);
}
