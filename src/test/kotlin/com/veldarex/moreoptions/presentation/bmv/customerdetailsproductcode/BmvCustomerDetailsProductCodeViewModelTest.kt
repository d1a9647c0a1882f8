package com.veldarex.moreoptions.presentation.bmv.customerdetailsproductcode

import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import com.veldarex.bmvbase.data.repo.BMVRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The product-code step: the code typed must match the purpose chosen before the details are saved. */
@RunWith(RobolectricTestRunner::class)
class BmvCustomerDetailsProductCodeViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the server: records the save calls and answers them with [answer]. */
    private class Server(val answer: Result<Nothing>) {
        val saved = mutableListOf<List<Any?>>()
        val repo = Proxy.newProxyInstance(BMVRepo::class.java.classLoader, arrayOf(BMVRepo::class.java)) { _, method, args ->
            check(method.name == "saveConsumerProductDetails") { "unexpected call ${method.name}" }
            // The repo method is a suspend function, so the proxy receives the coroutine's
            // continuation as the last argument; dropping it leaves only the values the view model
            // sent.
            saved += args.dropLast(1)
            // Returning the answer straight from the handler completes the suspend call at once,
            // without suspending.
            answer
        } as BMVRepo
    }

    /**
     * Every field holds a distinct value, so the recorded arguments reveal their order.
     */
    private val consumer = BmvConsumerProductModel(productCode = "P7", name = "Ali", cnic = "3520212345671", phoneNum = "03123456789")

    @Test
    fun aMatchingCodeSavesTheConsumerDetailsAndAServerErrorIsShown() = runBlocking {
        val server = Server(Result.Error("Service unavailable"))
        val viewModel = BmvCustomerDetailsProductCodeViewModel(server.repo)
        viewModel.productCode.value = "P7"
        viewModel.productCodeValidity(consumer)
        assertEquals(BaseEvent.ShowErrorMessage("Service unavailable"), withTimeout(5_000) { viewModel.baseEvents.first() })
        // The save received cnic, name, phoneNum and productCode, in that order, exactly once.
        assertEquals(listOf(listOf<Any?>("3520212345671", "Ali", "03123456789", "P7")), server.saved)
        // Robolectric runs queued main-looper work only when idle() is called, so progress is read
        // after it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.progress.value)
    }

    @Test
    fun aDifferentOrBlankCodeShowsTheErrorDialogWithoutCallingTheServer() = runBlocking {
        val server = Server(Result.Error("unused"))
        val viewModel = BmvCustomerDetailsProductCodeViewModel(server.repo)
        // isValid is false while nothing is typed. Any non-empty code makes it true, even a wrong
        // one like "P8", because the match with the consumer's "P7" is checked only on submit.
        assertFalse(viewModel.isValid.first())
        viewModel.productCode.value = "P8"
        assertTrue(viewModel.isValid.first())
        viewModel.productCodeValidity(consumer)
        assertEquals(BmvCustomerDetailsProductCodeViewModel.Events.ShowErrorDialog, withTimeout(5_000) { viewModel.event.first() })
        assertTrue(server.saved.isEmpty())
    }
}
