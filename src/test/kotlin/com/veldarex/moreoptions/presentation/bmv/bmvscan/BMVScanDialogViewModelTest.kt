/*
 * Tests the BMV customer-details fingerprint step. It uses the view model from the app's Koin
 * graph, with BMVRepo rebound to a reflection proxy. The proxy accepts only
 * saveBiometricConsumerProduct, records its arguments, and returns the answer the test chose. Each
 * test starts a collector on baseEvents, calls the save, and joins the collector. The test
 * therefore waits for exactly one success or error message, and withTimeout fails it after five
 * seconds instead of letting it hang.
 */
package com.veldarex.moreoptions.presentation.bmv.bmvscan

import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import com.veldarex.bmvbase.data.repo.BMVRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.data.model.misc.GenericModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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

/** The BMV customer-details fingerprint step: the consumer product is saved with the captured fingers. */
@RunWith(RobolectricTestRunner::class)
class BMVScanDialogViewModelTest {

    @After
    fun stopKoinAfterTest() {
        stopKoin()
    }

    /**
     * Holds the arguments of the last save, keyed by position.
     */
    private var sent: List<Any?> = emptyList()

    /** The view model from App's Koin, with a stand-in server that gives [answer] to SaveBiometricConsumerProduct. */
    private fun viewModel(answer: Result<GenericModel>): BMVScanDialogViewModel {
        val server = Proxy.newProxyInstance(BMVRepo::class.java.classLoader, arrayOf(BMVRepo::class.java)) { _, method, args ->
            check(method.name == "saveBiometricConsumerProduct") { "unexpected call ${method.name}" }
            // The repository method is a suspend function, so a Java proxy receives the
            // continuation as its last argument. Dropping it leaves only the values the view model
            // sent.
            sent = args.dropLast(1)
            answer
        } as BMVRepo
        // Rebinds BMVRepo in the running Koin graph so the view model resolved next is built on
        // the proxy.
        loadKoinModules(module { single<BMVRepo> { server } })
        return GlobalContext.get().get()
    }

    /**
     * Only the first two fields matter here, a code and a message: "00" with "Saved" becomes a
     * success message.
     */
    private fun answer(code: String, message: String) =
        GenericModel(code, message, "", "", "", "", "", null, null, null)

    private val model = BmvConsumerProductModel("P1", "Ali Khan", "4210112345671", "03001234567", "R9")

    @Test
    fun theProductIsSavedWithTheFingersAndTheReceiptShows() = runBlocking {
        val viewModel = viewModel(Result.Success(answer("00", "Saved")))
        // Sets two of the captured fingers so the test can find them among the sent arguments.
        viewModel.biometricData.rightSecond = "r2"
        viewModel.biometricData.leftFifth = "l5"
        val event = launch { assertEquals(BaseEvent.ShowSuccessMessage("Saved"), withTimeout(5_000) { viewModel.baseEvents.first() }) }
        viewModel.saveBiometricConsumerProduct(model)
        event.join()
        // Position 0 carries the model's CNIC. The fingers sit at fixed positions: rightSecond at
        // 4 and leftFifth at 12.
        assertEquals("4210112345671", sent[0])
        assertEquals("r2", sent[4])
        assertEquals("l5", sent[12])
    }

    @Test
    fun aRefusedOrFailedSaveShowsItsMessage() = runBlocking {
        // Covers two cases: a non-"00" answer, whose message is shown, and a Result.Error, whose
        // text is shown.
        for ((result, message) in listOf(
            Result.Success(answer("12", "Not verified")) to "Not verified",
            Result.Error("Timeout") to "Timeout"
        )) {
            // Each pass loads a new binding and gets a view model over that pass's answer.
            val viewModel = viewModel(result)
            val event = launch { assertEquals(BaseEvent.ShowErrorMessage(message), withTimeout(5_000) { viewModel.baseEvents.first() }) }
            viewModel.saveBiometricConsumerProduct(model)
            event.join()
        }
    }
}
