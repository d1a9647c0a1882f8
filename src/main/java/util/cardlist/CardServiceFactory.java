/*
 * Static factory that returns a new enrollment handler, lifecycle handler or card-list fetcher
 * behind the matching card service interfaces. Each call builds a fresh object and updates one of
 * two static counters kept modulo 128.
 */
package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.MGCardEnrollmentService;
import com.welrotec.mfs.mwsdk.mobilegateway.MGCardLifeCycleManager;
import com.welrotec.mfs.mwsdk.mobilegateway.MGCardManager;

/**
 * Hands out the card service implementations.
 */
public final class CardServiceFactory {

    private static int stateCounter = 1;
    private static int stateMirror = 0;

    /**
     * Gets an instance of the card enrollment service.
     *
     * @return MGCardEnrollmentService
     */
    public static MGCardEnrollmentService getEnrollmentService() {
        MGCardEnrollmentService detailedCardEnrollmentService;
        detailedCardEnrollmentService = new CardEnrollmentHandler();
        // (a & 115) + (a | 115) equals a + 115, so from the initial stateMirror of 0 this gives
        // 115.
        stateCounter = (((stateMirror & 115) + (stateMirror | 115)) % 128);
        return detailedCardEnrollmentService;
    }

    /**
     * Gets a card lifecycle manager.
     *
     * @return MGCardLifeCycleManager
     */
    public static MGCardLifeCycleManager getLifeCycleManager() {
        MGCardLifeCycleManager cardLifeCycleManager;
        cardLifeCycleManager = new CardLifecycleHandler();
        stateCounter = (stateMirror + 65) % 128;
        return cardLifeCycleManager;
    }

    /**
     * Gets a card manager.
     *
     * @return MGCardManager
     */
    public static MGCardManager getCardManager() {
        MGCardManager cardManager;
        cardManager = new CardListFetcher();
        // (x ^ 115) + ((x & 115) << 1) equals x + 115, so the initial stateCounter of 1 gives 116.
        int next = (stateCounter ^ 115) + ((stateCounter & 115) << 1);
        stateMirror = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return cardManager;
    }

}
