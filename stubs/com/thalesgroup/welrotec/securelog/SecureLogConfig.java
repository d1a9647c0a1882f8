// Stand-in for the wallet SDK's secure log configuration (absent from the tree; no registry serves it). Its one user
// (util.secure.log.SecureLogFactory) only hands it on, so it declares no members.
package com.thalesgroup.welrotec.securelog;

public class SecureLogConfig {
}
