/*
 * Runs on the thread that CardListFetcher.startFetch creates. It loads the card entries from
 * CardListSource and hands the outcome to a notifier posted through ConfigHolder's instance. A
 * successful load is wrapped in a SuccessNotifier. Any Exception becomes an ErrorNotifier carrying
 * an EnrollmentResult. The listener is never called here directly, only by whichever notifier is
 * posted.
 */
package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.MGCardLiteEntry;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.CardListFetchListener;

import java.util.Collection;

import util.codec.ConfigHolder;

final class FetchTask implements Runnable
{
    final CardListFetcher fetcher;
    final CardListFetchListener listener;
    private static int stateIndex;
    private static int stateSeed;

    static {
        FetchTask.stateSeed = 1;
    }

    FetchTask(final CardListFetcher fetcher, final CardListFetchListener listener) {
        this.fetcher = fetcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            final Collection<MGCardLiteEntry> load = CardListSource.load();
            CardListFetcher.getEmptyString();
            ConfigHolder.instance().post(new SuccessNotifier(this, load));
        }
        catch (final Exception ex) {
            CardListFetcher.getEmptyString();
            // Every exception maps to the same error code. The exception's message, which may be
            // null, travels with it.
            final EnrollmentResult result = new EnrollmentResult(MGErrorCode.UNEXPECTED_INTERNAL_ERROR, ex.getMessage());
            CardListFetcher.getEmptyString();
            ConfigHolder.instance().post(new ErrorNotifier(this, result));
        }
        final int i = FetchTask.stateSeed + 43;
        FetchTask.stateIndex = i % 128;
        if (i % 2 != 0) {
            final Object obj = null;
            obj.hashCode();
        }
    }
}
