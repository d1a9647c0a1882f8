package app.com.brd.ui.gogreen

import android.os.Looper
import app.com.brd.data.repo.gogreen.GoGreenRepo
import app.com.brd.ui.gogreen.GoGreenFragmentViewModel.GoGreenEvents
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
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
import org.robolectric.Shadows.shadowOf

/**
 * Digital (paperless) statements: the go-green screen's "I am in" subscribes the user, and the dialog that leads back
 * to the dashboard shows the server's word. The screen itself stops on its title (the hidden language key), so the
 * view model is taken from App's Koin as the screen takes it.
 */
@RunWith(RobolectricTestRunner::class)
class GoGreenFragmentViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private val sent = mutableListOf<List<Any?>>()

    /** Stands for the server through App's Koin: answers each call with the next of [answers] and records it. */
    private fun viewModelWithServer(vararg answers: Result<GenericModel>): GoGreenFragmentViewModel {
        val next = answers.iterator()
        val server = Proxy.newProxyInstance(GoGreenRepo::class.java.classLoader, arrayOf(GoGreenRepo::class.java)) { _, m, args ->
            sent += listOf(m.name) + args.dropLast(1)
            next.next()
        } as GoGreenRepo
        loadKoinModules(module { single { server } })
        return GlobalContext.get().get()
    }

    private fun answer(code: String, msg: String) =
        Result.Success(GenericModel(code, msg, isOtpRequired = "", reqId = null, trackingNum = null, transactionID = null))

    private fun GoGreenFragmentViewModel.tapIAmIn(): GoGreenEvents {
        setGoGreenStatus()
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { goGreenEvents.first() } }
    }

    @Test
    fun iAmInSubscribesTheUserAndShowsTheServersWord() {
        val vm = viewModelWithServer(answer("00", "You are now subscribed"))
        assertEquals(GoGreenEvents.ShowSuccess("You are now subscribed"), vm.tapIAmIn())
        assertEquals(listOf(listOf("updateGoGreenStatus", "1")), sent)
        assertEquals(false, vm.progress.value)
    }

    // A refusal and a failed call both end the loader and show their message as unsuccessful.
    @Test
    fun aRefusalOrAFailureIsShownAsUnsuccessful() {
        val vm = viewModelWithServer(answer("05", "Already subscribed"), Result.Error("No connection"))
        assertEquals(GoGreenEvents.ShowUnSuccessful("Already subscribed"), vm.tapIAmIn())
        assertEquals(false, vm.progress.value)
        assertEquals(GoGreenEvents.ShowUnSuccessful("No connection"), vm.tapIAmIn())
        assertEquals(false, vm.progress.value)
    }
}
