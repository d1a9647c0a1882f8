// Stand-in for the wallet SDK's certificate-request attribute set RequestAttributes (absent from the tree; no registry
// serves it): util.crypto.CryptoHelper creates an empty one and hands it to SignedRequest. No caller adds attributes.
package util.core.security.cert;

public class RequestAttributes {
}
