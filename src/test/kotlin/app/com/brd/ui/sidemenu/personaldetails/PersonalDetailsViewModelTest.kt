/*
 * Tests the personal-details view model with a Server that delegates to FakeOTPRepoImpl but
 * overrides the two CIF OTP calls, returning one "00" success and logging each call in asked.
 * SmartAccountSession.saAccountPrefLOVModel is set before each view model is built. lov fills it
 * with provinces and cities taken from pairs of state code and city name. The OTP test moves from
 * sending the code to verifying it, reading each UIState through next. The address tests pick a
 * province and then a city, and check that isValidAddressData turns true only once a city is
 * chosen, and turns false again when the city list is reset.
 */
package app.com.brd.ui.sidemenu.personaldetails

import android.os.Looper
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.ui.sidemenu.personaldetails.PersonalDetailsViewModel.UIState
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.repo.FakeOTPRepoImpl
import com.veldarex.shared.data.repo.OTPRepo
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

/** Personal details: a new mobile number goes through its OTP to the location check and identity verification. */
@RunWith(RobolectricTestRunner::class)
class PersonalDetailsViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** A stand-in server that accepts the CIF OTP it sent and records what it was asked. */
    private class Server(private val delegate: OTPRepo = FakeOTPRepoImpl()) : OTPRepo by delegate {
        // Entries are "otp:<number>" and "verify:<code>:<type>", kept in call order.
        val asked = mutableListOf<String>()
        private val ok = Result.Success(GenericModel("00", "sent", isOtpRequired = "", reqId = null, trackingNum = null, transactionID = null))
        // value1 is the mobile number; the test expects "otp:03001234567".
        override suspend fun generateOTPForCIFUpdate(value1: String, value2: String) = ok.also { asked += "otp:$value1" }
        override suspend fun verifyOTPForCif(value1: String, value2: String) = ok.also { asked += "verify:$value1:$value2" }
    }

    /**
     * Error states are skipped and the first other state is returned. If none comes within 2
     * seconds, withTimeout throws.
     */
    private fun PersonalDetailsViewModel.next(): UIState {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { uiState.first { it !is UIState.Error } } }
    }

    /**
     * Every city belongs to country "PK". States are the distinct state codes in first-seen order,
     * so ("PB", "SD", "PB") gives PB at index 0 and SD at index 1.
     */
    private fun lov(vararg cities: Pair<String, String>) = SAAccountPrefLOVModel(
        "00", "", listOf(), listOf(),
        SAAccountPrefLOVModel.SAOutDSLov(
            cities.map { SAAccountPrefLOVModel.City("PK", it.first, it.second, it.second) },
            cities.map { it.first }.distinct().map { SAAccountPrefLOVModel.State("PK", it, it) }, listOf(), listOf()
        )
    )

    @Test
    fun aNewMobileNumberGoesThroughItsOtpToTheVerification() {
        SmartAccountSession.saAccountPrefLOVModel = lov()
        val server = Server()
        val vm = PersonalDetailsViewModel(server)
        vm.updatedMobileNum.value = "03001234567"
        vm.generateOTPForMobile(vm.updatedMobileNum.value)
        assertEquals(UIState.ShowOtpDialogMobile, vm.next())
        vm.onOTPReceived("123456", "type", vm.updatedMobileNum.value, "03007654321")
        // The expected model holds the type, then the fourth argument of onOTPReceived, then the
        // number the OTP was sent to.
        assertEquals(UIState.CheckLocation(CifUpdateDataModel("type", "03007654321", "03001234567")), vm.next())
        assertEquals(listOf("otp:03001234567", "verify:123456:type"), server.asked)
    }

    @Test
    fun aProvinceListsItsOwnCitiesAndTheAddressIsValidOnlyWhenComplete() {
        // Province 0 is PB, so its cities are Lahore and Multan in list order, and Karachi is left
        // out.
        SmartAccountSession.saAccountPrefLOVModel = lov("PB" to "Lahore", "SD" to "Karachi", "PB" to "Multan")
        val vm = PersonalDetailsViewModel(Server())
        shadowOf(Looper.getMainLooper()).idle()
        vm.onProvinceSelected(0)
        assertEquals(listOf("Lahore", "Multan"), vm.cities.value.map { it.cityDesc })
        vm.houseNo.value = "12"
        vm.area.value = "Gulberg"
        vm.validateAddressData()
        // House number and area are filled in, but no city has been chosen yet, so the address is
        // still invalid.
        assertEquals(false, runBlocking { vm.isValidAddressData().first() })
        // Index 1 in PB's list is Multan.
        vm.onCitySelected(1)
        assertEquals(true, runBlocking { vm.isValidAddressData().first() })
    }

    @Test
    fun aResetCityListLeavesTheAddressIncompleteUntilACityIsChosenAgain() {
        SmartAccountSession.saAccountPrefLOVModel = lov("PB" to "Lahore", "PB" to "Multan")
        val vm = PersonalDetailsViewModel(Server())
        shadowOf(Looper.getMainLooper()).idle()
        vm.onProvinceSelected(0)
        vm.houseNo.value = "12"
        vm.area.value = "Gulberg"
        vm.onCitySelected(1)
        assertEquals(true, runBlocking { vm.isValidAddressData().first() })
        // Resetting clears the chosen city, so the address that was complete a moment ago becomes
        // invalid.
        vm.resetCitiesList()
        assertEquals(false, runBlocking { vm.isValidAddressData().first() })
    }
}
