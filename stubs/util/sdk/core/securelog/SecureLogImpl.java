// Stand-in for the wallet SDK's secure log (absent from the tree; no registry serves it): holds the configuration
// that util.secure.log.SecureLogFactory creates it with; no caller shows any other member.
package util.sdk.core.securelog;

import com.thalesgroup.welrotec.securelog.SecureLog;
import com.thalesgroup.welrotec.securelog.SecureLogConfig;

public class SecureLogImpl implements SecureLog {
    private final SecureLogConfig config;

    public SecureLogImpl(SecureLogConfig config) {
        this.config = config;
    }
}
