/*
 * Tests that BmvVerifyTypeViewModel asks BMVRepo for the purpose list as soon as it is
 * constructed, with no call from the test. A Proxy repo answers only getConsumerProductLOV. A
 * response code of "00" puts its data table into verifyType. A code of "01" or a Result.Error
 * instead emits ShowErrorMessage with the response's message or the error text, and leaves
 * verifyType null. In every case progress is false once the main looper is idle.
 */
package com.veldarex.moreoptions.presentation.bmv.display.verifytypeselection.display

import android.os.Looper
import com.veldarex.bmvbase.data.models.ConsumerProductLOV
import com.veldarex.bmvbase.data.repo.BMVRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The verify-type screen: the purposes of a biometric verification, loaded when the screen opens. */
@RunWith(RobolectricTestRunner::class)
class BmvVerifyTypeViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the server's GetConsumerProductLOV answer. */
    private fun server(answer: Result<ConsumerProductLOV>) =
        Proxy.newProxyInstance(BMVRepo::class.java.classLoader, arrayOf(BMVRepo::class.java)) { _, method, _ ->
            check(method.name == "getConsumerProductLOV") { "unexpected call ${method.name}" }
            // Any other repo method fails the check, so the test also proves construction calls
            // nothing else.
            answer
        } as BMVRepo

    @Test
    fun openingTheScreenListsThePurposes() {
        val purposes = listOf(ConsumerProductLOV.DataTable("P1", "Account"), ConsumerProductLOV.DataTable("P2", "Card"))
        val viewModel = BmvVerifyTypeViewModel(server(Result.Success(ConsumerProductLOV("00", "", purposes))))
        // The load's results land through the main looper, so it is idled before verifyType and
        // progress are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(purposes, viewModel.verifyType.value)
        assertEquals(false, viewModel.progress.value)
    }

    @Test
    fun aFailedResponseOrCallShowsItsMessageAndNoList() = runBlocking {
        // Each pair builds a fresh view model, so the two failures are checked independently: a
        // server reply with a non-"00" code and a null table, and a failed call.
        for ((answer, message) in listOf(
            Result.Success(ConsumerProductLOV("01", "No purposes", null)) to "No purposes",
            Result.Error("Timeout") to "Timeout"
        )) {
            val viewModel = BmvVerifyTypeViewModel(server(answer))
            // The message comes from the response body in the first case and from the Result.Error
            // in the second.
            assertEquals(BaseEvent.ShowErrorMessage(message), withTimeout(5_000) { viewModel.baseEvents.first() })
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(viewModel.verifyType.value)
            assertEquals(false, viewModel.progress.value)
        }
    }
}
