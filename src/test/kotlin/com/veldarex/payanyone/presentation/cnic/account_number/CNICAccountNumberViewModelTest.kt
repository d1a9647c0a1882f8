package com.veldarex.payanyone.presentation.cnic.account_number

import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.data.model.paymentsmodels.payanyone.AddA2PBeneficiaryInquiry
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

/** The pay-to-CNIC payee form: its validity rule, and the beneficiary inquiry that "save and pay" and "pay once" start. */
@RunWith(RobolectricTestRunner::class)
class CNICAccountNumberViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private val asked = mutableListOf<List<Any?>>()

    /** Stands for the server's beneficiary-inquiry answer. */
    private fun viewModel(answer: Result<AddA2PBeneficiaryInquiry>? = null) = CNICAccountNumberViewModel(
        Proxy.newProxyInstance(PayAnyoneRepo::class.java.classLoader, arrayOf(PayAnyoneRepo::class.java)) { _, method, args ->
            check(method.name == "addA2PBeneficiaryInquiry") { "unexpected call ${method.name}" }
            asked += args.dropLast(1) // the last argument is the coroutine's continuation
            answer
        } as PayAnyoneRepo
    )

    private fun CNICAccountNumberViewModel.fill(name: String, cnic: String, mobile: String, email: String) {
        payeeName.value = name
        payeeCNIC.value = cnic
        payeeMobile.value = mobile
        payeeEmail.value = email
    }

    @Test
    fun theFormIsValidOnlyWithANameOfFiveACnicOfThirteenAMobileAndAnEmail() = runBlocking {
        val viewModel = viewModel()
        viewModel.fill("Ali K", "4210112345671", "03001234567", "ali@example.com")
        assertEquals(true, viewModel.isFormValid.first())
        for ((name, cnic, mobile, email) in listOf(
            listOf("Ali", "4210112345671", "03001234567", "ali@example.com"),
            listOf("Ali K", "421011234567", "03001234567", "ali@example.com"),
            listOf("Ali K", "4210112345671", "3001234567", "ali@example.com"),
            listOf("Ali K", "4210112345671", "03001234567", "ali@example")
        )) {
            viewModel.fill(name, cnic, mobile, email)
            assertEquals("$name $cnic $mobile $email", false, viewModel.isFormValid.first())
        }
    }

    @Test
    fun aFailedInquiryShowsItsMessage() = runBlocking {
        for ((answer, message) in listOf(
            Result.Success(AddA2PBeneficiaryInquiry("12", "Invalid CNIC")) to "Invalid CNIC",
            Result.Error("Timeout") to "Timeout"
        )) {
            val viewModel = viewModel(answer)
            viewModel.fill(" Ali Khan ", "4210112345671", "03001234567", " ali@example.com ")
            viewModel.saveAndPay()
            assertEquals(BaseEvent.ShowErrorMessage(message), withTimeout(5_000) { viewModel.baseEvents.first() })
        }
        // The inquiry is made for the trimmed name and e-mail, the CNIC standing for both the CNIC and the account.
        assertEquals(listOf("Ali Khan", "ali@example.com", "03001234567", "4210112345671", "4210112345671"), asked.first())
    }
}
