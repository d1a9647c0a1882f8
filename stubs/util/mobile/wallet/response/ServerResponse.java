// Stand-in for the wallet SDK's parsed server answer (absent from the tree; no registry serves it): what
// util.enrollment.provisioning.GetAccessTokenTask reads from it (the server's code and sub-code, its message and cause).
package util.mobile.wallet.response;

public interface ServerResponse {
    int getCode();

    int getSubCode();

    String getErrorMessage();

    Throwable getCausingException();
}
