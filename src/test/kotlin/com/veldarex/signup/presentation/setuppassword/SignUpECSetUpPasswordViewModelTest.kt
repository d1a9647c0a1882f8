package com.veldarex.signup.presentation.setuppassword

import androidx.lifecycle.SavedStateHandle
import com.veldarex.bmvbase.base.PasswordViewModel.ValidationState.Empty
import com.veldarex.bmvbase.base.PasswordViewModel.ValidationState.Failure
import com.veldarex.bmvbase.base.PasswordViewModel.ValidationState.Success
import com.veldarex.signup.data.repo.SignUpRepo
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
 * Sign-up's password step: the validator's markers follow the password as it is typed. (The whole-password check
 * also compares it with the user's names, which UserSession decodes from hidden data: not testable here.)
 */
@RunWith(RobolectricTestRunner::class)
class SignUpECSetUpPasswordViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun eachMarkerFollowsThePassword() = runBlocking {
        // Stands for the server: checking the rules asks it nothing.
        val viewModel = SignUpECSetUpPasswordViewModel(
            SavedStateHandle(),
            Proxy.newProxyInstance(SignUpRepo::class.java.classLoader, arrayOf(SignUpRepo::class.java)) { _, m, _ ->
                error("unexpected call ${m.name}")
            } as SignUpRepo
        )
        fun markers() = runBlocking {
            listOf(viewModel.isEightChar.first(), viewModel.isUpperCase.first(),
                viewModel.isLowerCase.first(), viewModel.isNumber.first())
        }

        assertEquals(listOf(Empty, Empty, Empty, Empty), markers())

        viewModel.newPassword.value = "ABCDEFGH"
        assertEquals(listOf(Success, Success, Failure, Failure), markers())

        viewModel.newPassword.value = "Abc1"
        assertEquals(listOf(Failure, Success, Success, Success), markers())
    }
}
