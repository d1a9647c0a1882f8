package com.veldarex.payanyone.presentation.payment_successful

import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The Pay Anyone receipt: the review step's model is shown and shared. */
@RunWith(RobolectricTestRunner::class)
class PaymentSuccessfulViewModelTest {

    @After
    fun stopKoinAfterTest() {
        stopKoin()
    }

    @Test
    fun theHandedOnReceiptIsShownAndShared() = runBlocking {
        val model = PaymentSuccessDialogFragment.Model("Ali Khan", "0011223344", "Sara Ahmed", "PK36SCBL0000001123456702", "1,500.00", "PKR", "17 Dec 2026")
        val viewModel = PaymentSuccessfulViewModel(SavedStateHandle(mapOf("other" to "x", "any key" to model)))
        assertSame(model, viewModel.successModel.value)
        viewModel.onShareClicked()
        val event = withTimeout(5_000) { viewModel.events.first() }
        assertSame(model, (event as PaymentSuccessfulViewModel.Events.ShareReceipt).successModel)
    }

    @Test
    fun withoutAReceiptThereIsNothingToShare() = runBlocking {
        val viewModel = PaymentSuccessfulViewModel(SavedStateHandle())
        assertNull(viewModel.successModel.value)
        viewModel.onShareClicked().join()
    }
}
