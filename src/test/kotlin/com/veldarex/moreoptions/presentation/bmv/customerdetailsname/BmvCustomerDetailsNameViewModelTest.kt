/*
 * Checks the name step's view model, built directly with no injected dependencies. The text in its
 * name state is copied into the consumer model given to onContinueClick, which then emits a
 * continue event. isFormValid becomes true only from three characters on, and whitespace-only
 * input of that length does not count.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailsname

import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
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

/** The name step of a biometric verification made for another product. */
@RunWith(RobolectricTestRunner::class)
class BmvCustomerDetailsNameViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun continueWritesTheNameIntoTheConsumerModel() = runBlocking {
        val viewModel = BmvCustomerDetailsNameViewModel()
        val consumer = BmvConsumerProductModel(productCode = "P1")
        viewModel.name.value = "Ali Khan"
        viewModel.onContinueClick(consumer)
        // withTimeout makes a missing event fail the test after five seconds instead of blocking
        // runBlocking forever.
        assertEquals(BmvCustomerDetailsNameViewModel.Event.OnContinueClick, withTimeout(5_000) { viewModel.events.first() })
        // The consumer model is compared by equals with one built from "P1" and "Ali Khan", so the
        // click must set name and leave productCode and every other field as constructed.
        assertEquals(BmvConsumerProductModel(productCode = "P1", name = "Ali Khan"), consumer)
    }

    @Test
    fun formNeedsANameOfAtLeastThreeCharacters() = runBlocking {
        val viewModel = BmvCustomerDetailsNameViewModel()
        // Empty text, three spaces and two letters are each rejected. The three spaces show that
        // length alone is not the rule.
        for (name in listOf("", "   ", "Al")) {
            viewModel.name.value = name
            assertFalse(name, viewModel.isFormValid.first())
        }
        viewModel.name.value = "Ali"
        assertTrue(viewModel.isFormValid.first())
    }
}
