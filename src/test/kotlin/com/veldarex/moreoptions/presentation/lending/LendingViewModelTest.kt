package com.veldarex.moreoptions.presentation.lending

import com.veldarex.network.utils.Result
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GenerateCarAutoLoanSRModel
import com.veldarex.tempbase.tempdata.repo.auto_loan.AutoLoanRepo
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * A car-loan request made from the lending screen (with the car-finance mini-app's answer): the view model from
 * moreOptionsModule sends it, and the screen goes on to the request-received screen or shows why it was refused.
 * (The screen itself stops at its header, T, and the mini-app's answer is read under hidden keys.)
 */
@RunWith(RobolectricTestRunner::class)
class LendingViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private val sent = mutableListOf<List<Any?>>()

    /** The lending view model as Koin builds it, with a stand-in server that gives [answer] to the request. */
    private fun viewModel(answer: Result<GenerateCarAutoLoanSRModel>): LendingViewModel {
        val server = Proxy.newProxyInstance(AutoLoanRepo::class.java.classLoader, arrayOf(AutoLoanRepo::class.java)) { _, m, args ->
            check(m.name == "generateCarAutoLoanSR") { "unexpected call ${m.name}" }
            sent += args.dropLast(1)
            answer
        } as AutoLoanRepo
        loadKoinModules(module { single<AutoLoanRepo> { server } })
        return GlobalContext.get().get()
    }

    private fun LendingViewModel.request() = generateCarAutoLoanSR(
        "Sedan", "App", "7", "4210100000001", "03001234567", "a@b.c", "Salaried", "Ali", "Make", "Model",
        "White", "2024", "Auto", "1300", "5000000", "90000", "Calc", "Insurer", "300000", "0", "0", "60",
        "1000000", "0123456789", "0123", "PK00UNIL0123456789"
    )

    @Test
    fun anAcceptedRequestLeadsToTheRequestReceivedScreen() = runBlocking {
        val accepted = GenerateCarAutoLoanSRModel("00", "Request received", "TRK-42")
        val viewModel = viewModel(Result.Success(accepted))
        viewModel.request()
        assertEquals(LendingViewModel.Events.NavigateToSuccessScreen(accepted), withTimeout(5_000) { viewModel.events.first() })
        assertEquals("Sedan", sent.single().first())
        assertEquals("PK00UNIL0123456789", sent.single().last())
    }

    @Test
    fun aRefusedOrFailedRequestShowsWhy() = runBlocking {
        val refused = viewModel(Result.Success(GenerateCarAutoLoanSRModel("12", "Not eligible", null)))
        refused.request()
        assertEquals(LendingViewModel.Events.ShowErrorMessageForLoanRequest("Not eligible"), withTimeout(5_000) { refused.events.first() })

        val failed = viewModel(Result.Error("Timeout"))
        failed.request()
        assertEquals(LendingViewModel.Events.ShowErrorMessageForLoanRequest("Timeout"), withTimeout(5_000) { failed.events.first() })
    }
}
