/*
 * Tests the API-call log screens by filling ApiLogger's global list, opening ApiCallLogsActivity
 * and following a row click to ApiLogDetailsActivity. The list is reached through its private logs
 * field by reflection. This lets each test empty it in @Before and refill it from held in @After.
 */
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
import org.junit.Before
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

    // The logger's list is global: the test starts it empty and puts back what it held.
    @Suppress("UNCHECKED_CAST")
    private val logs = ApiLogger::class.java.getDeclaredField("logs").apply { isAccessible = true }.get(null) as MutableList<ApiLog>
    /**
     * Read when the test instance is built, which is before emptyTheLog clears the list.
     */
    private val held = ApiLogger.getApiLogs()

    @Before
    fun emptyTheLog() = logs.clear()

    @After
    fun restoreTheLog() {
        logs.clear()
        logs.addAll(held)
    }

    /** The debug overlay lists the logged calls, newest first, and a row opens that call's details. */
    @Test
    fun loggedCallsAreListedAndOpenTheirDetails() {
        val logged = listOf(
            ApiLog("GetBalance", "https://host/balance", "{}", "{\"error\":1}", 500),
            ApiLog("SignIn", "https://host/signin", "{\"u\":1}", "{}", 200),
        )
        // GetBalance is logged first and SignIn second, so with newest first, SignIn is the top
        // row.
        logged.forEach(ApiLogger::logApiData)

        val list = Robolectric.buildActivity(ApiCallLogsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The expected total is the fi_total_api_calls string formatted with the count, here 2.
        assertEquals(list.getString(R.string.fi_total_api_calls, logged.size), list.findViewById<TextView>(R.id.totalApiCalls).text.toString())

        val rows = list.findViewById<RecyclerView>(R.id.rvApiLogs)
        // Measuring and laying out at 1080×1920 gives the RecyclerView a size so it creates row
        // views; without that, getChildAt(0) would have no row to click.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).performClick()
        // The intent the click started is taken from the list screen's shadow and used to build
        // the details screen, so it sees exactly what the click sent.
        val details = Robolectric.buildActivity(ApiLogDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("SignIn", details.findViewById<TextView>(R.id.tvApiName).text.toString())
        // The response code is shown as text, so 200 compares as "200".
        assertEquals("200", details.findViewById<TextView>(R.id.tvResponseCode).text.toString())
    }
}
