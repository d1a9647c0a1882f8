package app.com.brd.ui.payment.oftt.remittances

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The outward remittances screen: its list of current and past remittances, one tab each. */
@RunWith(RobolectricTestRunner::class)
class RemittancesViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** A tab chosen before any remittances were loaded (here the load fails) is kept, and no list is shown yet. */
    @Test
    fun tabChosenBeforeTheRemittancesLoadIsKept() {
        val vm = RemittancesViewModel()
        shadowOf(Looper.getMainLooper()).idle()
        vm.onTabChanged(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, vm.tabSelectedPosition.value)
        assertNull(vm.remittances.value)
    }
}
