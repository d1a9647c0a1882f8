package com.veldarex.payanyone.presentation.display.favourites

import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** The favourites screen: the saved payees, loaded once and then kept in the session cache, and searched by name. */
@RunWith(RobolectricTestRunner::class)
class FavouritesViewModelTest {

    // The payee cache is process-wide; each test starts and ends without one.
    @Before
    fun clearCache() {
        CachedResponse.PAY_TO_ANYONE = ""
    }

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        CachedResponse.PAY_TO_ANYONE = ""
        stopKoin()
    }

    private var calls = 0

    /** The view model from App's Koin, with a stand-in server that gives [answer] to GetPayeeDetails. */
    private fun viewModel(answer: Result<GetPayeeDetails>): FavouritesViewModel {
        val server = Proxy.newProxyInstance(PayAnyoneRepo::class.java.classLoader, arrayOf(PayAnyoneRepo::class.java)) { _, method, _ ->
            check(method.name == "getPayeeDetails") { "unexpected call ${method.name}" }
            calls++
            answer
        } as PayAnyoneRepo
        loadKoinModules(module { single<PayAnyoneRepo> { server } })
        return GlobalContext.get().get()
    }

    private fun payee(id: String, name: String) = GnbPayAnyOne(name, "0011$id", "Bank", id, null, null, null, null, "N")

    private val saved = GetPayeeDetails("00", "", GetPayeeDetails.OutDTDataset(listOf(payee("1", "Ali Khan"), payee("2", "Sara Ahmed"))))

    @Test
    fun thePayeesLoadOnceAndAreSearchedByName() = runBlocking {
        val viewModel = viewModel(Result.Success(saved))
        val all = withTimeout(5_000) { viewModel.filteredPayeeList.first { it.isNotEmpty() } }
        assertEquals(listOf("1", "2"), all.map { it.userAccountId })

        viewModel.onSearchQueryChanged("KHAN")
        assertEquals(listOf("1"), viewModel.filteredPayeeList.value.map { it.userAccountId })
        viewModel.onSearchQueryChanged("")
        assertEquals(listOf("1", "2"), viewModel.filteredPayeeList.value.map { it.userAccountId })

        // A second opening reads the cached answer instead of asking the server again.
        val again = withTimeout(5_000) { viewModel(Result.Error("unused")).filteredPayeeList.first { it.isNotEmpty() } }
        assertEquals(all, again)
        assertEquals(1, calls)
    }

    @Test
    fun aFailedAnswerShowsItsMessageAndIsNotCached() = runBlocking {
        for ((answer, message) in listOf(
            Result.Success(GetPayeeDetails("12", "No payees")) to "No payees",
            Result.Error("Timeout") to "Timeout"
        )) {
            val viewModel = viewModel(answer)
            val collecting = launch { viewModel.filteredPayeeList.collect {} }
            assertEquals(BaseEvent.ShowErrorMessage(message), withTimeout(5_000) { viewModel.baseEvents.first() })
            collecting.cancel()
            assertTrue(viewModel.filteredPayeeList.value.isEmpty())
            assertEquals("", CachedResponse.PAY_TO_ANYONE)
        }
    }
}
