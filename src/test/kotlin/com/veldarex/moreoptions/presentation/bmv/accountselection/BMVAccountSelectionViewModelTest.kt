package com.veldarex.moreoptions.presentation.bmv.accountselection

import com.veldarex.bmvbase.data.models.BMVAccount
import com.veldarex.bmvbase.data.models.BMVSession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Verifying an account by fingerprint when the CNIC holds several: the accounts that the account list answered are
 * offered, and the chosen one becomes the verification's account before the scan starts. (The screen stops at its
 * header, T.)
 */
@RunWith(RobolectricTestRunner::class)
class BMVAccountSelectionViewModelTest {

    // The verification's session is process-wide; Koin is global: each test clears both.
    @After
    fun clearSession() {
        BMVSession.bmvInfo = null
        BMVSession.account = null
        stopKoin()
    }

    @Test
    fun theCnicsAccountsAreOfferedAndTheChosenOneIsScannedFor() = runBlocking {
        val current = BMVAccount.Account("0123456789", "Current account", "CA")
        val savings = BMVAccount.Account("0987654321", "Savings account", "SA")
        BMVSession.bmvInfo = BMVAccount("00", "", BMVAccount.Dataset(listOf(current, savings), null))

        val viewModel: BMVAccountSelectionViewModel = GlobalContext.get().get()
        assertEquals(listOf(current, savings), viewModel.accounts.value)

        viewModel.onAccountClicked(savings)
        assertEquals(BMVAccountSelectionViewModel.BMVAccountSelectionEvent.InitBMV, withTimeout(5_000) { viewModel.events.first() })
        assertSame(savings, BMVSession.account)
    }
}
