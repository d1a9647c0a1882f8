// Stand-in for the wallet SDK's secure log type (absent from the tree; no registry serves it). Its one user
// (util.secure.log.SecureLogFactory) only creates and returns it, so it declares no members.
package com.thalesgroup.welrotec.securelog;

public interface SecureLog {
}
