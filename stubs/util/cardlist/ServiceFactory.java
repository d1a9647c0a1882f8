// Stand-in for the wallet SDK's service registry (absent from the tree; no registry serves it): the connection settings
// that util.cardlist.EligibilityCheckTask and util.card.enrollment.RequestTask look up by a (hidden) service name. The SDK's configured services are not
// part of this build: a look-up throws.
package util.cardlist;

public final class ServiceFactory {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

    public Object get(String serviceName) {
        return lookup(serviceName);
    }

    public Object lookup(String serviceName) {
        throw new IllegalStateException("the wallet SDK's configured services are not part of this build");
    }
    // util.cardlist.EnrollmentTask asks the gateway for a configured service (its transport profile) by a (hidden) name.
    public static ServiceFactory getGateway() {
        return INSTANCE;
    }

    public Object send(String serviceName) {
        return lookup(serviceName);
    }
}
