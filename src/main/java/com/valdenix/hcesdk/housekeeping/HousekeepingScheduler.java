/*
 * Queues housekeeping tasks by reason and runs them on an AsyncTask. Adding a task under an
 * existing reason replaces the earlier one. runHousekeeping starts a background drain of the map
 * unless one is already running.
 */
package com.valdenix.hcesdk.housekeeping;

import android.os.AsyncTask;

import com.valdenix.hcesdk.apilog.AppLog;

import java.util.HashMap;
import java.util.Map;

public class HousekeepingScheduler
{
    static Map<String, HousekeepingTask> pendingTasks = new HashMap<>();
    static AsyncTask runningTask;

    public static void addTask(String reason, HousekeepingTask t)
    {
        synchronized(HousekeepingScheduler.class)
        {
            pendingTasks.put(reason, t);
        }
    }

    public static void runHousekeeping()
    {
        synchronized(HousekeepingScheduler.class)
        {
            AppLog.logError(HousekeepingScheduler.class.getName(), "Running housekeeping");
            // A new drain starts only when none exists or the previous one has finished. A task
            // added while a drain is running is run by that drain if it is added before the map
            // empties.
            if(runningTask == null || runningTask.getStatus() == AsyncTask.Status.FINISHED)
            {
                runningTask = new AsyncTask()
                {
                    @Override
                    protected Object doInBackground(Object[] params)
                    {
                        while(!pendingTasks.isEmpty())
                        {
                            // The next entry follows HashMap iteration order, not insertion order.
                            Map.Entry<String,HousekeepingTask> entry = pendingTasks.entrySet().iterator().next();
                            String key = entry.getKey();
                            // remove returns the task taken out of the map; the null check skips
                            // an entry that yields no task.
                            HousekeepingTask task = pendingTasks.remove(key);
                            if(task != null)
                            {
                                task.execute2();
                            }
                        }

                        return null;
                    }
                };
                runningTask.execute();
            }
        }
    }
}
