/*
 * Housekeeping task that re-encrypts the database through DekManager when the scheduler runs it.
 */
package com.valdenix.hcesdk.housekeeping;

import com.valdenix.hcesdk.crypto.DekManager;

public class ConfigRefreshTask implements HousekeepingTask
{
    @Override
    public void execute2()
    {
        DekManager.reEncryptDatabase();
    }
}
