/*
 * Builds the view model on a java.lang.reflect.Proxy standing for SignUpRepo. The proxy answers
 * isLoginNameExist with a fixed Result and records each name asked. Each test sets userName, calls
 * onNextClick and reads the outcome: the navigation event on events, a message on baseEvents, and
 * the progress and errorVisibility states. withTimeout keeps a missing event from hanging
 * runBlocking.
 */
package com.veldarex.signup.presentation.createusername

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.signup.data.repo.SignUpRepo
import com.veldarex.tempbase.tempdata.models.profile.IsLoginNameExistResponseModel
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

/** The sign-up step that checks whether the chosen login name is still free. */
@RunWith(RobolectricTestRunner::class)
class SignUpECCreateUserNameViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Filled by the proxy, one entry per isLoginNameExist call.
     */
    private val asked = mutableListOf<Any?>()

    /** Stands for the server's IsLoginNameExist answer; records the names asked about. */
    private fun viewModel(answer: Result<IsLoginNameExistResponseModel?>) = SignUpECCreateUserNameViewModel(
        SavedStateHandle(),
        Proxy.newProxyInstance(SignUpRepo::class.java.classLoader, arrayOf(SignUpRepo::class.java)) { _, method, args ->
            check(method.name == "isLoginNameExist") { "unexpected call ${method.name}" }
            // Only the first argument is kept; any further arguments the method receives are
            // ignored.
            asked += args[0]
            // Returned straight from the proxy as the method's value, so the call completes
            // without suspending.
            answer
        } as SignUpRepo
    ).apply { userName.value = "ali.khan" }

    @Test
    fun aFreeLoginNameLeadsToThePasswordStep() = runBlocking {
        // Code 00 with the last field true is the free case, so the view model moves on to the
        // password step.
        val viewModel = viewModel(Result.Success(IsLoginNameExistResponseModel("00", "", true)))
        viewModel.onNextClick()
        // The cast fails the test if the first event is of any other type.
        val event = withTimeout(5_000) { viewModel.events.first() } as SignUpECCreateUserNameViewModel.Events.NavigateToCreatePasswordScreen
        assertEquals("ali.khan", event.userName)
        // Exactly one call was made, with the name set on userName.
        assertEquals(listOf<Any?>("ali.khan"), asked)
        assertFalse(viewModel.errorVisibility.value)
    }

    @Test
    fun aTakenNameShowsTheFieldErrorAndFailuresShowTheirMessage() = runBlocking {
        // The same 00 code with false is the taken case. Here the only thing checked is the field
        // error.
        val taken = viewModel(Result.Success(IsLoginNameExistResponseModel("00", "", false)))
        taken.onNextClick()
        assertTrue(taken.errorVisibility.value)

        // A code other than 00 shows the server's message even when the flag is true. Result.Error
        // shows its own text. Both go out on baseEvents.
        for ((answer, message) in listOf(
            Result.Success(IsLoginNameExistResponseModel("05", "Try again later", true)) to "Try again later",
            Result.Error("No connection") to "No connection"
        )) {
            val viewModel = viewModel(answer)
            viewModel.onNextClick()
            assertEquals(BaseEvent.ShowErrorMessage(message), withTimeout(5_000) { viewModel.baseEvents.first() })
            // Drained so anything posted to the main looper has run before progress is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(false, viewModel.progress.value)
            // Neither a server refusal nor a failed call sets the field error.
            assertFalse(viewModel.errorVisibility.value)
        }
    }
}
