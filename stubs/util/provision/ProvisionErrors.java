// Stand-in for the wallet SDK's provisioning error codes (absent from the tree; no registry serves it): the code
// HttpRequest gives a URI it cannot parse. Its value is given nowhere: 1 is a guess.
package util.provision;

public final class ProvisionErrors {
    public static final int ERROR_CODE = 1;
}
