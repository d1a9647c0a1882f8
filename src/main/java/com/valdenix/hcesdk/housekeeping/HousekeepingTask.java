package com.valdenix.hcesdk.housekeeping;

/**
 * Unit of work that HousekeepingScheduler runs on its background thread.
 */
public interface HousekeepingTask
{
    void execute2();
}
