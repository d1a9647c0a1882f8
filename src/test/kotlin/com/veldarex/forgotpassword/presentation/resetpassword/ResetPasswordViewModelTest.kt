package com.veldarex.forgotpassword.presentation.resetpassword

import com.veldarex.bmvbase.base.PasswordViewModel.ValidationState.Empty
import com.veldarex.bmvbase.base.PasswordViewModel.ValidationState.Failure
import com.veldarex.bmvbase.base.PasswordViewModel.ValidationState.Success
import com.veldarex.forgotpassword.data.repo.ForgotCredRepo
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The reset-password rules: each marker follows the new password as it is typed. (The whole-password check also
 * compares it with the user's names, which UserSession decodes from hidden data: not testable here.)
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun eachRuleFollowsTheNewPassword() = runBlocking {
        // Stands for the server: checking the rules asks it nothing.
        val viewModel = ResetPasswordViewModel(
            Proxy.newProxyInstance(ForgotCredRepo::class.java.classLoader, arrayOf(ForgotCredRepo::class.java)) { _, m, _ ->
                error("unexpected call ${m.name}")
            } as ForgotCredRepo
        )
        fun rules() = runBlocking {
            listOf(viewModel.isEightChar().first(), viewModel.isUpperCase().first(),
                viewModel.isLowerCase().first(), viewModel.isNumber().first())
        }

        assertEquals(listOf(Empty, Empty, Empty, Empty), rules())

        viewModel.newPassword.value = "abcdefg"
        assertEquals(listOf(Failure, Failure, Success, Failure), rules())

        viewModel.newPassword.value = "Abcdefg1"
        assertEquals(listOf(Success, Success, Success, Success), rules())
    }
}
