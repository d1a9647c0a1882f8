package app.com.brd.ui.digitaltransaction.impact.myimpact

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.digitaltransaction.impact.myimpact.MyImpactViewModel.MyImpactEvents
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The "my impact" page: what last month's digital transactions saved, and the way on to a donation. */
@RunWith(RobolectricTestRunner::class)
class MyImpactViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun savingsGrowWithTheDigitalTransactionsAndExploreLeadsToDonations() {
        val vm = MyImpactViewModel(SavedStateHandle(MyImpactFragmentArgs(4).toBundle().let { b -> b.keySet().associateWith { b.get(it) } }))
        val data = vm.data.value!!
        assertEquals(listOf("PKR 400", "120 min", "2.0 L", "4.8 kg"), listOf(data.getCost(), data.getTime(), data.getFuel(), data.getCo2()))

        vm.exploreBtnClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MyImpactEvents.NavigateToMakeDonation, runBlocking { withTimeout(2_000) { vm.myImpactEvents.first() } })
    }
}
