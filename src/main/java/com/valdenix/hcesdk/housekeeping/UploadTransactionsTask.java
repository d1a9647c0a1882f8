/*
 * Asks HceApiService to upload transactions to the host. Both callback outcomes are ignored, so
 * only exceptions thrown while starting the call are logged.
 */
package com.valdenix.hcesdk.housekeeping;

import com.valdenix.hcesdk.api.service.HceApiService;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.apilog.AppLog;

public class UploadTransactionsTask implements HousekeepingTask
{
    final static String TAG = "";

    @Override
    public void execute2()
    {
        try
        {
            HceApiService.getInstance().uploadTransaction(new StatusCallback<Integer, String>() {
                public void success(Integer response)
                {
                }

                public void failure(String error)
                {
                }
            });
        }
        catch (Exception e)
        {
            AppLog.logError(TAG, "Error in uploading transaction to host "+e.getMessage());
        }
    }
}
