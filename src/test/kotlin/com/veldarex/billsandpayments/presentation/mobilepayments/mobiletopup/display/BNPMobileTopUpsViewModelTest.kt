/*
 * Tests the mobile top-up list view model against a reflection proxy that stands in for
 * MobilePaymentsRepo, with LocalSearchProvider pointed at a stub that hands out a temp file. Each
 * test builds one or more view models over a proxy answer. It subscribes to topUpList or the
 * events flow inside the view model's own scope, drains the Robolectric main looper so the
 * launched coroutines finish, and then asserts on what arrived. CachedResponse.MOBILE_TOP_UP and
 * LocalSearchProvider.localSearch are process-wide, so a test that fills or swaps them would leak
 * into the next one. That is why the @After step puts both back.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.localsearch.LocalSearchObject
import com.veldarex.shared.utils.LocalSearch
import com.veldarex.shared.utils.LocalSearchProvider
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The mobile top-up services list: fetched once, then served from the in-memory cache; a refused or failed fetch shows
 * the message and caches nothing; a tapped payee opens the pay screen with the fetched services.
 */
@RunWith(RobolectricTestRunner::class)
class BNPMobileTopUpsViewModelTest {

    private val deviceSearch = LocalSearchProvider.localSearch

    @After
    fun stopKoinAfterTest() {
        // The cache outlives the view model. Without this reset, a later test would find the list
        // already cached and skip the fetch. It puts back the same "" that the refused-fetch test
        // expects to find.
        CachedResponse.MOBILE_TOP_UP = ""
        LocalSearchProvider.localSearch = deviceSearch
        stopKoin()
    }

    /** Stands for the device's local search file (its real name is hidden data). */
    private val searchFile = File.createTempFile("local-search", ".json")

    /**
     * Counts how many times the proxy is called. JUnit makes a new test instance for each test, so
     * the count starts at 0 in every test.
     */
    private var calls = 0

    /** Stands for the server: answers getPrepaidServices with [answer] and counts the calls. */
    private fun server(answer: Result<PrepaidServices>) =
        Proxy.newProxyInstance(MobilePaymentsRepo::class.java.classLoader, arrayOf(MobilePaymentsRepo::class.java)) { _, m, _ ->
            check(m.name == "getPrepaidServices") { "unexpected call ${m.name}" }
            // Only getPrepaidServices gets this far, because the check above throws for any other
            // method.
            calls++
            answer
        } as MobilePaymentsRepo

    /**
     * Subscribes with an empty collector so topUpList has a subscriber. It then idles the main
     * looper so the view model's coroutines run before the current value is read.
     */
    private fun shownBy(vm: BNPMobileTopUpsViewModel): List<PrepaidServices.Table>? {
        vm.viewModelScope.launch { vm.topUpList.collect {} }
        shadowOf(Looper.getMainLooper()).idle()
        return vm.topUpList.value
    }

    @Test
    fun theServicesAreFetchedOnceAndThenComeFromTheCache() {
        // Two default Table rows are enough, since the assertions compare the whole list by
        // equality.
        val services = listOf(PrepaidServices.Table(), PrepaidServices.Table())
        // Code "00" with a dataset is the accepted answer here; the refused case below uses "99"
        // with no dataset.
        val answer = PrepaidServices("00", "", PrepaidServices.DatasetMTOP().apply { table = services }, null, null)
        val repo = server(Result.Success(answer))
        // The stub returns an empty LocalSearchObject and the temp file, so the view model never
        // reads device storage.
        LocalSearchProvider.localSearch = object : LocalSearch {
            override fun getLocalSearchObject(file: File) = LocalSearchObject()
            override fun getLocalSearchFile() = searchFile
        }

        assertEquals(services, shownBy(BNPMobileTopUpsViewModel(repo)))
        // A second, separate view model still gets the same list, yet calls stays at 1. So the
        // second list came from the shared cache, not from the server.
        assertEquals(services, shownBy(BNPMobileTopUpsViewModel(repo)))
        assertEquals(1, calls)
    }

    /**
     * Returns a list that fills as events arrive. It must be called before the action that emits,
     * or that event is missed.
     */
    private fun BNPMobileTopUpsViewModel.events() = mutableListOf<BNPMobileTopUpsViewModel.MobileTopUpEvents>().also { seen ->
        viewModelScope.launch { mobileTopUpEvents.collect { seen += it } }
    }

    @Test
    fun aTappedPayeeOpensThePayScreenWithTheFetchedServices() {
        LocalSearchProvider.localSearch = object : LocalSearch {
            override fun getLocalSearchObject(file: File) = LocalSearchObject()
            override fun getLocalSearchFile() = searchFile
        }
        // The tapped payee is the second row. The expected event carries that row together with
        // the whole dataset it came from.
        val mine = PrepaidServices.Table(_nick = "mine")
        val dataset = PrepaidServices.DatasetMTOP().apply { table = listOf(PrepaidServices.Table(_nick = "other"), mine) }
        val vm = BNPMobileTopUpsViewModel(server(Result.Success(PrepaidServices("00", "", dataset, null, null))))
        val events = vm.events()
        // Lets the fetch finish so the view model holds the dataset before the tap.
        shownBy(vm)

        vm.onItemClickedInRecyclerView(mine)
        // Drains the looper so the navigation event reaches the collector before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(BNPMobileTopUpsViewModel.MobileTopUpEvents.NavigateToPayScreen(mine, dataset)), events)
    }

    @Test
    fun aRefusedOrFailedFetchShowsTheMessageAndCachesNothing() {
        // A "99" answer with a message and no dataset stands for a refusal; its message is what
        // should be shown.
        val refused = BNPMobileTopUpsViewModel(server(Result.Success(PrepaidServices("99", "Service unavailable", null, null, null))))
        val refusedEvents = refused.events()
        // A refused fetch leaves the list null rather than empty.
        assertEquals(null, shownBy(refused))
        // For a Result.Error, its own text becomes the shown message.
        val failed = BNPMobileTopUpsViewModel(server(Result.Error("offline")))
        val failedEvents = failed.events()
        shownBy(failed)

        assertEquals(listOf(BNPMobileTopUpsViewModel.MobileTopUpEvents.ShowErrorMessage("Service unavailable")), refusedEvents)
        assertEquals(listOf(BNPMobileTopUpsViewModel.MobileTopUpEvents.ShowErrorMessage("offline")), failedEvents)
        // Neither the refusal nor the failure wrote to the shared cache.
        assertEquals("", CachedResponse.MOBILE_TOP_UP)
    }
}
