/*
 * Builds the view model directly from a SavedStateHandle. One test checks that it picks up a
 * receipt model stored beside an unrelated entry, and another that sharing emits an event only
 * when such a model exists. A third test opens the screen through the navigation graph and follows
 * Done to the activity-wide shared view model. Events are read with first() under a timeout, so a
 * missing emission fails the test or yields null instead of hanging it.
 */
package com.veldarex.payanyone.presentation.payment_successful

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.com.brd.R
import app.com.brd.testing.openScreen
import com.veldarex.payanyone.databinding.PaFragmentPaymentSuccessfulBinding
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Pay Anyone receipt: the review step's model is shown and shared; Done leads back to the dashboard. */
@RunWith(RobolectricTestRunner::class)
class PaymentSuccessfulViewModelTest {

    @After
    fun stopKoinAfterTest() {
        stopKoin()
    }

    @Test
    fun theHandedOnReceiptIsShownAndShared() = runBlocking {
        val model = PaymentSuccessDialogFragment.Model("Ali Khan", "0011223344", "Sara Ahmed", "PK36SCBL0000001123456702", "1,500.00", "PKR", "17 Dec 2026")
        // The model sits under an arbitrary key next to a String entry, so the assertion below
        // only passes if the lookup does not depend on a key name.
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
        viewModel.onShareClicked()
        // withTimeoutOrNull returns null when nothing arrives within one second, and that null is
        // the pass condition here.
        assertNull(withTimeoutOrNull(1_000) { viewModel.events.first() })
    }

    // With a receipt handed on, the screen stops in SuccessDetailsBinder (the currency separator is a hidden string).
    @Test
    fun theReceiptScreenOpensFromTheGraphAndDoneGoesToTheDashboard() = runBlocking {
        val screen = openScreen(R.xml.pay_anyone_nav_graph, R.id.paymentSuccessfulFragment, Bundle()) as PaymentSuccessfulFragment
        val binding = screen.binding as PaFragmentPaymentSuccessfulBinding
        // Asking the activity's ViewModelProvider gives the activity-scoped instance, so the Done
        // check passes only if the screen posts its event to that same instance.
        val shell = ViewModelProvider(screen.requireActivity())[MainActivitySharedViewModel::class.java]
        binding.btnDone.performClick()
        // Draining the main looper lets the click's handling run before the event is awaited.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivitySharedViewModel.Event.NavigateToDashboard, withTimeout(5_000) { shell.mainActivityEvents.first() })
    }
}
