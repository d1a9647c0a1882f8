// Stand-in for the wallet SDK's session type (absent from the tree; no registry serves it): the type of
// HttpConnection's open session; no caller shows a member of it.
package util.session;

public class Session {
}
