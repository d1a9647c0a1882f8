/*
 * Builds each SecureLog as a new SecureLogImpl over the given config, updating the state counter
 * from seed on every call.
 */
package util.secure.log;

import com.thalesgroup.welrotec.securelog.SecureLog;
import com.thalesgroup.welrotec.securelog.SecureLogConfig;

import util.sdk.core.securelog.SecureLogImpl;

public final class SecureLogFactory {

	// Opaque control-flow counters
	private static int state, seed = 1;
	public static SecureLog createLogger(SecureLogConfig config) {
		SecureLog retVal = new SecureLogImpl(config);
		state = (seed + 77) % 128;
		return retVal;
	}

}
