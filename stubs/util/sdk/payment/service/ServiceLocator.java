// Stand-in for the wallet SDK's service locator (absent from the tree; no registry serves it): the look-up
// util.payment.contactless.ContactlessPresenter makes for the signed payload of a verification. The SDK's engine that
// registers its services is not part of this build, so the look-up throws.
package util.sdk.payment.service;

import java.util.function.Supplier;

public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public Supplier<Object> lookup(ServiceKeys key) {
        throw new IllegalStateException("the wallet SDK's service registry is not part of this build");
    }
}
