package app.com.brd.ui.payment.roshanservices.display

import android.os.Looper
import app.com.brd.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Roshan services menu: repatriate funds, NPC, other services; a tap opens that service's screen. */
@RunWith(RobolectricTestRunner::class)
class RoshanServicesDisplayViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun RoshanServicesDisplayViewModel.tap(position: Int): RoshanServicesDisplayViewModel.Events? {
        val box = roshanServices.value!![position]
        box.action(box.code)
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeoutOrNull(1_000) { channel.first() } }
    }

    // ListItemClickAction: each code its own screen, a code of no service nothing.
    @Test
    fun theMenuListsItsServicesAndEachCodeOpensItsOwnScreen() {
        val vm = RoshanServicesDisplayViewModel()
        assertEquals(listOf(R.string.repatriate_funds, R.string.npc_title, R.string.other_roshan_services),
            vm.roshanServices.value!!.map { it.stringRes })
        assertEquals(RoshanServicesDisplayViewModel.Events.NavigateToRepatriateFunds, vm.tap(0))
        assertEquals(RoshanServicesDisplayViewModel.Events.NavigateToNPC, vm.tap(1))
        assertEquals(RoshanServicesDisplayViewModel.Events.NavigateToOthers, vm.tap(2))
        vm.onListItemClick(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(runBlocking { withTimeoutOrNull(200) { vm.channel.first() } })
    }
}
