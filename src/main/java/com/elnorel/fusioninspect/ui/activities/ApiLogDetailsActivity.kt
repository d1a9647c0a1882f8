/*
 * Fills five text views with the name, URL, response code, request and response of an ApiLog read
 * from the launching intent, and closes at once when none was passed.
 */
package com.elnorel.fusioninspect.ui.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.elnorel.fusioninspect.R
import com.elnorel.shared.logs.ApiLog

/**
 * Shows one logged API call, handed in under "EXTRA_API_LOG" by ApiCallLogsActivity.
 */
class ApiLogDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fi_activity_api_log_details)
        // finish returns Unit, so the elvis exits onCreate after closing; IntentCompat reads the
        // typed extra the same way on old and new API levels.
        val log = IntentCompat.getParcelableExtra(intent, "EXTRA_API_LOG", ApiLog::class.java) ?: return finish()
        findViewById<TextView>(R.id.tvApiName).text = log.apiName
        findViewById<TextView>(R.id.tvUrl).text = log.url
        // Converted to text because TextView.setText with an Int would look the number up as a
        // string resource.
        findViewById<TextView>(R.id.tvResponseCode).text = log.responseCode.toString()
        findViewById<TextView>(R.id.tvRequest).text = log.request
        findViewById<TextView>(R.id.tvResponse).text = log.response
    }
}
