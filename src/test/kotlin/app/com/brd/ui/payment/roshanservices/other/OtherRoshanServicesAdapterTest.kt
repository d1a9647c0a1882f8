package app.com.brd.ui.payment.roshanservices.other

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The other Roshan services: a card per service with its title and its description. */
@RunWith(RobolectricTestRunner::class)
class OtherRoshanServicesAdapterTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun eachCardShowsItsServiceTitleAndDescription() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = OtherRoshanServicesAdapter().apply {
            submitList(OtherRoshanServicesViewModel().getOtherRoshanServicesList.value)
        }
        val row = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(app, R.style.AppTheme)), 0)
            .also { adapter.onBindViewHolder(it, 1) }
        assertEquals(app.getString(R.string.roshan_apni_car), row.binding.tvTitle.text.toString())
        assertEquals(app.getString(R.string.roshan_apni_car_detail), row.binding.tvDescription.text.toString())
    }
}
