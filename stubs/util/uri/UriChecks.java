// Stand-in for the wallet SDK's URI check (absent from the tree; no registry serves it): HttpRequest.validateUri runs
// it on the request's URI and turns its URISyntaxException into a provisioning error. Its rule is given nowhere; this
// one asks for an absolute URI with a host (a guess).
package util.uri;

import java.net.URI;
import java.net.URISyntaxException;

public final class UriChecks {
    public static void check(URI uri) throws URISyntaxException {
        if (!uri.isAbsolute() || uri.getHost() == null) {
            throw new URISyntaxException(uri.toString(), "not an absolute URI with a host");
        }
    }
}
