// Stand-in for the wallet SDK's service call result (absent from the tree; no registry serves it): an AsyncResult built
// from the answer, whether it succeeded and its error message, as ProvisionRequestBuilder builds it.
package util.core.sdk.async;

import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

public class ServiceResult<T> extends AsyncResult<T> {
    public ServiceResult(T result, boolean successful, String errorMessage) {
        super(result, 0, successful, errorMessage, null);
    }
}
