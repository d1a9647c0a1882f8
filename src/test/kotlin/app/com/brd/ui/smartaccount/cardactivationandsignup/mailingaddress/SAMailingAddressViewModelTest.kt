/*
 * Tests the mailing-address view model against a reflection proxy that stands in for the
 * smart-account repository, so each test either picks the list-of-values answer or forbids any
 * call at all. Lists that are fetched land in the shared SmartAccountSession, and the next view
 * model reads them from there instead of calling again. The tests therefore clear that session
 * after each run and set or null it themselves. Idling the main looper lets posted work finish
 * before the state and event assertions.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.mailingaddress

import android.os.Looper
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel.City
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel.SAOutDSLov
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel.State
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The smart-account mailing address: province and city lists from the LOV, and the address rules. */
@RunWith(RobolectricTestRunner::class)
class SAMailingAddressViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        // The session holds the lists between view models, so a value left by one test would make
        // the next one skip its server call.
        SmartAccountSession.clearSession()
        stopKoin()
    }

    /**
     * Cities match provinces by their second argument: both Punjab cities carry PB and the Karachi
     * city carries SD.
     */
    private val punjab = State("PK", "PB", "Punjab")
    private val sindh = State("PK", "SD", "Sindh")
    private val lahore = City("PK", "PB", "LHR", "Lahore")
    private val multan = City("PK", "PB", "MUX", "Multan")
    private val karachi = City("PK", "SD", "KHI", "Karachi")

    /**
     * The cities are listed as Lahore, Karachi, Multan, so filtering by PB must keep Lahore then
     * Multan and drop the one between them.
     */
    private fun lov(response: String, message: String = "") = SAAccountPrefLOVModel(
        response, message, listOf(), listOf(),
        SAOutDSLov(listOf(lahore, karachi, multan), listOf(punjab, sindh), listOf(), listOf()))

    /** Stands for the server: answers getSmartAccountLOV with [answer]. */
    private fun server(answer: Result<SAAccountPrefLOVModel>?) =
        Proxy.newProxyInstance(SmartAccountRepo::class.java.classLoader, arrayOf(SmartAccountRepo::class.java)) { _, m, _ ->
            check(m.name == "getSmartAccountLOV" && answer != null) { "unexpected call ${m.name}" }
            // This is returned only for getSmartAccountLOV; any other method, or any call made
            // through server(null), has already failed the check with IllegalStateException.
            answer
        } as SmartAccountRepo

    /**
     * Runs everything queued on the main looper, so work the view model posted there is done
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun choosingAProvinceListsOnlyItsCitiesAndClearsTheCity() {
        val vm = SAMailingAddressViewModel(server(Result.Success(lov("00"))))
        idle()
        assertTrue(lov("00") == SmartAccountSession.saAccountPrefLOVModel)
        assertTrue(listOf(punjab, sindh) == vm.states.value)
        // Set to 0 first, so the -1 checked below shows that picking a province resets the city
        // choice.
        vm.selectedCityItemPosition.value = 0
        vm.getListOfCities("PB")
        idle()
        assertTrue(listOf(lahore, multan) == vm.cities.value)
        assertEquals(-1, vm.selectedCityItemPosition.value)
        vm.getListOfCities("SD")
        idle()
        assertTrue(listOf(karachi) == vm.cities.value)
    }

    @Test
    fun listsLoadedInThisSessionAreNotAskedForAgain() {
        SmartAccountSession.saAccountPrefLOVModel = lov("00")
        // The session already holds lists and this proxy throws on any call, so the states can
        // only come from the session.
        val vm = SAMailingAddressViewModel(server(null))
        idle()
        assertTrue(listOf(punjab, sindh) == vm.states.value)
    }

    @Test
    fun refusedOrFailedListsShowTheMessageAndLeaveNoProvinces() {
        val refused = SAMailingAddressViewModel(server(Result.Success(lov("05", "Service unavailable"))))
        idle()
        // first() waits for the first event; withTimeout fails the test after 2 s instead of
        // hanging if none is sent.
        assertEquals(BaseEvent.ShowErrorMessage("Service unavailable"), runBlocking { withTimeout(2_000) { refused.baseEvents.first() } })
        assertTrue(refused.states.value.isEmpty())
        // Cleared so the second view model asks the server rather than reading whatever the first
        // one left.
        SmartAccountSession.saAccountPrefLOVModel = null
        val failed = SAMailingAddressViewModel(server(Result.Error("offline")))
        idle()
        assertEquals(BaseEvent.ShowErrorMessage("offline"), runBlocking { withTimeout(2_000) { failed.baseEvents.first() } })
        assertNull(SmartAccountSession.saAccountPrefLOVModel)
    }

    @Test
    fun refusedListsAreNotKeptForTheNextScreen() {
        SAMailingAddressViewModel(server(Result.Success(lov("05", "Service unavailable"))))
        idle()
        assertNull(SmartAccountSession.saAccountPrefLOVModel)
    }

    @Test
    fun addressIsValidOnlyWithinItsLengthsAndWithProvinceAndCity() {
        SmartAccountSession.saAccountPrefLOVModel = lov("00")
        val vm = SAMailingAddressViewModel(server(null))
        // Sets every field, runs validateData and reads isValidData. Each failing case below
        // differs from the first valid case in one value only.
        fun valid(address: String, area: String, block: String, state: Int, city: Int): Boolean {
            vm.address.value = address; vm.area.value = area; vm.blockAndStreetNumber.value = block
            vm.selectedStateItemPosition.value = state; vm.selectedCityItemPosition.value = city
            vm.validateData()
            return vm.isValidData.value
        }
        // The cases trace these bounds: address 5..100 characters, area and block 3..30 each, and
        // both positions other than -1. An address of 4 or 101, an area or block of 2 or 31, or a
        // -1 position each fails.
        assertTrue(valid("a".repeat(5), "b".repeat(3), "c".repeat(3), 0, 0))
        assertTrue(valid("a".repeat(100), "b".repeat(30), "c".repeat(30), 1, 0))
        assertFalse(valid("a".repeat(4), "b".repeat(3), "c".repeat(3), 0, 0))
        assertFalse(valid("a".repeat(101), "b".repeat(3), "c".repeat(3), 0, 0))
        assertFalse(valid("a".repeat(5), "b".repeat(2), "c".repeat(3), 0, 0))
        assertFalse(valid("a".repeat(5), "b".repeat(31), "c".repeat(3), 0, 0))
        assertFalse(valid("a".repeat(5), "b".repeat(3), "c".repeat(2), 0, 0))
        assertFalse(valid("a".repeat(5), "b".repeat(3), "c".repeat(31), 0, 0))
        // -1 is the city position left after a province change, as checked above.
        assertFalse(valid("a".repeat(5), "b".repeat(3), "c".repeat(3), -1, 0))
        assertFalse(valid("a".repeat(5), "b".repeat(3), "c".repeat(3), 0, -1))
    }
}
