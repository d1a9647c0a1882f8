// Stand-in for the wallet SDK's connection-handler type (absent from the tree; no registry serves it): HttpConnection
// implements it; no caller shows a member of it.
package util.provision;

public interface ConnectionHandler {
}
