/*
 * Trims the stored transaction history to the maximum count taken from the config service. Any
 * exception is logged and not rethrown.
 */
package com.valdenix.hcesdk.housekeeping;

import com.valdenix.hcesdk.api.service.HceApiService;
import com.valdenix.hcesdk.storage.DataStore;
import com.valdenix.hcesdk.apilog.AppLog;

public class TransLogTruncateTask implements HousekeepingTask
{
    final static String TAG = "";

    @Override
    public void execute2()
    {
        try
        {
            DataStore.getInstance().pruneTransactions(HceApiService.getInstance().getConfigService().getMaxTransLogToKeep());
        }
        catch(Exception e)
        {
            AppLog.logError(TAG, "Exception in executing the truncated trans history "+e.getMessage());
        }
    }
}
