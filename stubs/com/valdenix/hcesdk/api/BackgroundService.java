// Stand-in for the HCE card SDK's own background service (com.valdenix.hcesdk.api): no file holds it; written from its callers
// (HceApiService, ConfigService). The alarm target it woke is not in the tree, so no alarm is set: housekeeping runs when
// HceApiService.doHouseKeeping() is called.
package com.valdenix.hcesdk.api;

import android.content.Context;

public class BackgroundService {
    public void setupAlarm(Context context, int intervalSeconds) {
    }
}
