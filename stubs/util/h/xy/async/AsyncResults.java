// Stand-in for the wallet SDK's result factory AsyncResults (absent from the tree; no registry serves it): the results that
// util.card.CardApi and util.token.card.flow.CardLifecycle build: a successful one with its value, or a failed one with
// the exception's message, code (for the SDK's internal-component error) and cause.
package util.h.xy.async;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

public final class AsyncResults {
    public static <T> AsyncResult<T> success(T value) {
        return new AsyncResult<>(value, 0, true);
    }

    public static <T> AsyncResult<T> resultOf(T value) {
        return success(value);
    }

    public static AsyncResult<Void> voidResultOf(Void value) {
        return success(value);
    }

    public static <T> AsyncResult<T> failure(InternalComponentException e) {
        return errorOf(e);
    }

    public static <T> AsyncResult<T> errorOf(Exception e) {
        int code = e instanceof InternalComponentException ? ((InternalComponentException) e).getErrorCode() : 0;
        return new AsyncResult<>(null, code, false, e.getMessage(), e);
    }
}
