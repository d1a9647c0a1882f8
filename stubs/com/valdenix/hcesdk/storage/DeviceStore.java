// Stand-in for the HCE card SDK's own device store (com.valdenix.hcesdk.storage): no file holds it; written from its caller (CUP_GPO, which
// only logs the value). The fingerprint record it kept is not in the tree, so none is held.
package com.valdenix.hcesdk.storage;

import com.valdenix.hcesdk.exception.DBNotInitialisedException;

import java.sql.SQLException;

public class DeviceStore {
    private static final DeviceStore INSTANCE = new DeviceStore();

    public static DeviceStore getInstance() {
        return INSTANCE;
    }

    public String getFingerPrint() throws DBNotInitialisedException, SQLException {
        return null;
    }
}
