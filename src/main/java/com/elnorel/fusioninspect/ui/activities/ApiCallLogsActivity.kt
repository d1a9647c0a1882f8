/*
 * Shows the API calls held by ApiLogger as a list with a total count. onCreate inflates the layout
 * and attaches an adapter whose row click handler opens a details activity for the chosen log. It
 * then starts an observer in the lifecycle scope. That observer fills the count text and the list
 * through the activity's binding accessor, so binding must be set before the observer is launched.
 */
package com.elnorel.fusioninspect.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import apilog.ApiLogAdapter
import com.elnorel.fusioninspect.R
import com.elnorel.fusioninspect.databinding.FiActivityApiCallLogsBinding
import com.elnorel.shared.logs.ApiLog
import com.elnorel.shared.logs.ApiLogger
import kotlinx.coroutines.launch

class ApiLogObserver(
    private val activity: ApiCallLogsActivity,
    private val adapter: ApiLogAdapter
) {
    suspend fun observe() {
        // The block starts once the activity is at least CREATED and is cancelled on destroy;
        // update does not suspend, so the logs are read once per start rather than watched.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ApiLogListUpdater(activity, adapter).update()
        }
    }

    class ApiLogListUpdater(
        private val activity: ApiCallLogsActivity,
        private val adapter: ApiLogAdapter
    ) {
        fun update() {
            val logs = ApiLogger.getApiLogs()
            // The count shown is the size of the same list passed to the adapter, formatted into
            // the string resource.
            activity.binding().totalApiCalls.text = activity.getString(R.string.fi_total_api_calls, logs.size)
            adapter.submitList(logs)
        }
    }
}

class ApiLogClickHandler(private val activity: ApiCallLogsActivity) : (ApiLog) -> Unit {
    override fun invoke(log: ApiLog) {
        // The details screen has to read the log back under this exact extra key.
        val intent = Intent(activity, ApiLogDetailsActivity::class.java).putExtra("EXTRA_API_LOG", log)
        activity.startActivity(intent)
    }
}

/**
 * The debug overlay's list of the API calls that the SDK logged; a row opens its details.
 */
class ApiCallLogsActivity : AppCompatActivity() {

    private lateinit var binding: FiActivityApiCallLogsBinding

    /**
     * Gives the helper classes access to the private binding; calling it before onCreate assigns
     * it throws UninitializedPropertyAccessException.
     */
    fun binding(): FiActivityApiCallLogsBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FiActivityApiCallLogsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = ApiLogAdapter(ApiLogClickHandler(this))
        binding.rvApiLogs.adapter = adapter
        // The adapter is attached before observation starts, so the first update already has a
        // list to fill.
        lifecycleScope.launch { ApiLogObserver(this@ApiCallLogsActivity, adapter).observe() }
    }
}
