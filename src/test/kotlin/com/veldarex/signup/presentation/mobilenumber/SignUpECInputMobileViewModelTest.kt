package com.veldarex.signup.presentation.mobilenumber

import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.signup.data.repo.SignUpRepo
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Sign-up's mobile number step checks the OTP with the server before the user name step. (Its other calls read the
 * CNIC from the saved state under a hidden key: not testable here.)
 */
@RunWith(RobolectricTestRunner::class)
class SignUpECInputMobileViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private val asked = mutableListOf<List<Any?>>()

    /** Stands for the server's OTP check; records what it is asked. */
    private fun viewModel(answer: Result<GenericModel?>) = SignUpECInputMobileViewModel(
        SavedStateHandle(),
        Proxy.newProxyInstance(SignUpRepo::class.java.classLoader, arrayOf(SignUpRepo::class.java)) { _, method, args ->
            check(method.name == "verifyOTPForDigitalAppSignup") { "unexpected call ${method.name}" }
            asked += args.dropLast(1)
            answer
        } as SignUpRepo
    ).apply { mobile.value = "03001234567" }

    @Test
    fun aRefusedCodeShowsTheFailedDialogAndAFailedCallItsMessage() = runBlocking {
        val refused = viewModel(Result.Success(Gson().fromJson("""{"Response":"05","strReturnMessage":"Wrong code"}""", GenericModel::class.java)))
        refused.onOTPEntered("1234")
        assertEquals(SignUpECInputMobileViewModel.Events.ShowOTPVerificationFailedDialog, withTimeout(5_000) { refused.events.first() })
        assertEquals(listOf("03001234567", "1234", ""), asked.single())

        val failed = viewModel(Result.Error("No connection"))
        failed.onOTPEntered("1234")
        assertEquals(BaseEvent.ShowErrorMessage("No connection"), withTimeout(5_000) { failed.baseEvents.first() })
    }
}
