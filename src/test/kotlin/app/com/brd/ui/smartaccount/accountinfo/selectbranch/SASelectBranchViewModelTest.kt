package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import android.os.Looper
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.SAListOfBranchesModel
import app.com.brd.data.models.smartaccount.SAListOfBranchesModel.SABranch
import app.com.brd.data.models.smartaccount.SAListOfCitiesModel
import app.com.brd.data.models.smartaccount.SAListOfCitiesModel.SACity
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import com.veldarex.network.utils.Result
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The smart account's branch step: the branch nearest to the user's city is offered; without one, the cities are listed to
 * choose from. The manual choice: a picked city lists its branches, the first preselected, and the picked branch is kept.
 */
@RunWith(RobolectricTestRunner::class)
class SASelectBranchViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        SmartAccountSession.clearSession()
        stopKoin()
    }

    private val gulberg = SABranch("Gulberg", "Main Boulevard Gulberg 0123", "0123", "Lahore")

    /** Stands for the server: answers the branch and city lists by the method's name. */
    private fun server(answers: Map<String, Any>): SmartAccountRepo =
        Proxy.newProxyInstance(SmartAccountRepo::class.java.classLoader, arrayOf(SmartAccountRepo::class.java)) { _, m, _ ->
            answers[m.name] ?: error("unexpected call ${m.name}")
        } as SmartAccountRepo

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theNearestBranchIsOfferedElseTheCitiesAreListed() {
        SmartAccountSession.city = "Lahore"
        val nearest = SASelectBranchViewModel(server(mapOf(
            "listOfBranches" to Result.Success(SAListOfBranchesModel("00", "", listOf(gulberg), gulberg)))))
        idle()
        assertEquals(gulberg, nearest.selectedBranch.value)

        val none = SASelectBranchViewModel(server(mapOf(
            "listOfBranches" to Result.Success(SAListOfBranchesModel("00", "", emptyList(), null)),
            "listOfCities" to Result.Success(SAListOfCitiesModel("00", "", listOf(SACity("Lahore"), SACity("Karachi")))))))
        idle()
        assertNull(none.selectedBranch.value)
        assertEquals(listOf("Lahore", "Karachi"), none.cities.value.map { it.city })
    }

    @Test
    fun aPickedCityListsItsBranchesAndThePickedBranchIsKept() {
        val saddar = SABranch("Saddar", "Abdullah Haroon Road 0456", "0456", "Karachi")
        val clifton = SABranch("Clifton", "Block 5 Clifton 0789", "0789", "Karachi")
        val manual = SAManualBranchSelectionViewModel(server(mapOf(
            "listOfCities" to Result.Success(SAListOfCitiesModel("00", "", listOf(SACity("Lahore"), SACity("Karachi")))),
            "listOfBranches" to Result.Success(SAListOfBranchesModel("00", "", listOf(saddar, clifton), null)))))
        idle()
        assertEquals(listOf("Lahore", "Karachi"), manual.cities.value.map { it.city })

        manual.getListOfBranches("Karachi")
        idle()
        assertEquals(listOf(saddar, clifton), manual.branches.value)
        assertEquals(saddar, manual.selectedBranch.value)
        assertEquals(0, manual.selectedBranchItemPosition.value)
        assertEquals("Karachi", SmartAccountSession.city)

        manual.updateSelectedBranch(1)
        assertEquals(clifton, manual.selectedBranch.value)
        assertEquals(clifton.addressWithoutBranchCode, SmartAccountSession.branchName)
    }
}
