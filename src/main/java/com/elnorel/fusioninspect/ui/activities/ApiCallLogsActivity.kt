package com.elnorel.fusioninspect.ui.activities

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import apilog.ApiLogAdapter
import com.elnorel.fusioninspect.R
import com.elnorel.shared.logs.ApiLog
import com.elnorel.shared.logs.ApiLogger

class ApiLogObserver(
    private val activity: ApiCallLogsActivity,
    private val adapter: ApiLogAdapter
) {
    suspend fun observe() {
        // Suspends until the activity is destroyed, refreshing the list each time it reaches
        // CREATED.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ApiLogListUpdater(activity, adapter).update()
        }
    }

    class ApiLogListUpdater(
        private val activity: ApiCallLogsActivity,
        private val adapter: ApiLogAdapter
    ) {
        fun update() {
            // Each call reads a fresh snapshot; logs added later show only after the next update.
            val logs = ApiLogger.getApiLogs()
            activity.binding().totalApiCalls.text = activity.getString(R.string.fi_total_api_calls, logs.size)
            adapter.submitList(logs)
        }
    }
}

class ApiLogClickHandler(private val activity: ApiCallLogsActivity) : (ApiLog) -> Unit {
    override fun invoke(log: ApiLog) {
        // The details screen has to read the log under this same key.
        val intent = Intent(activity, ApiLogDetailsActivity::class.java).putExtra("EXTRA_API_LOG", log)
        activity.startActivity(intent)
    }
}
