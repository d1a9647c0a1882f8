package com.elnorel.fusioninspect

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnorel.fusioninspect.ui.activities.ApiCallLogsActivity
import com.elnorel.fusioninspect.ui.activities.ApiLogDetailsActivity
import com.elnorel.shared.logs.ApiLog
import com.elnorel.shared.logs.ApiLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiCallLogsTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** The debug overlay lists the logged calls, newest first, and a row opens that call's details. */
    @Test
    fun loggedCallsAreListedAndOpenTheirDetails() {
        ApiLogger.logApiData(ApiLog("GetBalance", "https://host/balance", "{}", "{\"error\":1}", 500))
        ApiLogger.logApiData(ApiLog("SignIn", "https://host/signin", "{\"u\":1}", "{}", 200))
        val count = ApiLogger.getApiLogs().size

        val list = Robolectric.buildActivity(ApiCallLogsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(list.getString(R.string.fi_total_api_calls, count), list.findViewById<TextView>(R.id.totalApiCalls).text.toString())

        val rows = list.findViewById<RecyclerView>(R.id.rvApiLogs)
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).performClick()
        val details = Robolectric.buildActivity(ApiLogDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("SignIn", details.findViewById<TextView>(R.id.tvApiName).text.toString())
        assertEquals("200", details.findViewById<TextView>(R.id.tvResponseCode).text.toString())
    }
}
