// Stand-in for the wallet SDK's holder of its payment engine, PaymentEngineHolder (absent from the tree; no registry serves
// it): the members util.apdu.PaymentHandler and util.payment.contactless.ContactlessPresenter call. The engine's flags are
// kept; ending a payment and building a transaction context are the engine's work, which is not part of this build.
package util.apdu;

import com.welrotec.mfs.mwsdk.payment.engine.TransactionContext;

public final class PaymentEngineHolder {
    private static final String NOT_IN_BUILD = "the wallet payment engine is not part of this build";

    public static final PaymentEngineHolder instance = new PaymentEngineHolder();
    public static final EngineRef engine = new EngineRef();

    public Engine getEngine() {
        return engine.get();
    }

    public static final class EngineRef {
        private final Engine value = new Engine();

        public Engine get() {
            return value;
        }

        public TransactionContext fetchContext(int position) {
            throw new UnsupportedOperationException(NOT_IN_BUILD);
        }
    }

    public static final class Engine {
        private boolean synced;
        private boolean active;
        private boolean cancelled;

        public synchronized void setSynced(boolean synced) {
            this.synced = synced;
        }

        public synchronized void setActive(boolean active) {
            this.active = active;
        }

        public synchronized void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public void finish() {
            throw new UnsupportedOperationException(NOT_IN_BUILD);
        }
    }
}
