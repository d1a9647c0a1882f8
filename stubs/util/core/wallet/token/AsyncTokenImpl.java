// Stand-in for the wallet SDK's pending-call token AsyncTokenImpl (absent from the tree; no registry serves it): the token
// util.card.CardApi returns before its worker thread finishes; waitToComplete waits for the result posted to it.
package util.core.wallet.token;

import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;
import com.welrotec.mfs.mwsdk.utils.async.AsyncToken;

import java.util.concurrent.CountDownLatch;

public class AsyncTokenImpl<T> extends AsyncToken<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile AsyncResult<T> result;

    public AsyncTokenImpl() {
        super(null, null);
    }

    public void complete(AsyncResult<T> result) {
        this.result = result;
        done.countDown();
    }

    @Override
    public AsyncResult<T> waitToComplete() {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
