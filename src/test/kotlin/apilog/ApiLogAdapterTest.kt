package apilog

import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elnorel.fusioninspect.R
import com.elnorel.shared.logs.ApiLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rows of the debug overlay's API-call list: a failed call's code shows on red, a successful one on blue. */
@RunWith(RobolectricTestRunner::class)
class ApiLogAdapterTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aReusedRowTakesTheTintTextsAndClickOfTheCallBoundLast() {
        val app = RuntimeEnvironment.getApplication()
        val clicked = mutableListOf<ApiLog>()
        val failed = ApiLog("GetBalance", "https://host/balance", "{}", "{}", 500)
        val succeeded = ApiLog("SignIn", "https://host/signin", "{}", "{}", 200)
        val adapter = ApiLogAdapter { clicked += it }
        adapter.submitList(listOf(failed, succeeded))
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)

        adapter.onBindViewHolder(row, 0)
        val code = row.binding.detailText
        assertEquals(ContextCompat.getColor(app, R.color.Red_100), code.backgroundTintList!!.defaultColor)
        assertEquals("500", code.text.toString())

        adapter.onBindViewHolder(row, 1)
        assertEquals(ContextCompat.getColor(app, R.color.Blue_100), code.backgroundTintList!!.defaultColor)
        assertEquals(listOf("SignIn", "https://host/signin", "200"),
            listOf(row.binding.titleText, row.binding.subtitleText, code).map { it.text.toString() })
        row.binding.root.performClick()
        assertEquals(listOf(succeeded), clicked)
    }
}
