// Stand-in for the wallet SDK's result notifier AsyncNotifier (absent from the tree; no registry serves it): util.card.CardApi's
// worker threads hand a finished call's result to its token and to the caller's handler.
package util.h.xy.async;

import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import util.core.wallet.token.AsyncTokenImpl;

public final class AsyncNotifier {
    public static <T> void postResult(AbstractAsyncHandler<T> handler, AsyncTokenImpl<T> token, AsyncResult<T> result) {
        token.complete(result);
        if (handler != null) {
            handler.onComplete(result);
        }
    }
}
