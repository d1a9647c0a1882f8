package com.veldarex.moreoptions.presentation.bmv.customerdetailsphonenum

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

/** The mobile-number step of a biometric verification made for another product. */
@RunWith(RobolectricTestRunner::class)
class BmvCustomerDetailsPhoneNumViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aValidMobileNumberEnablesContinueAndIsWrittenIntoTheConsumerModel() = runBlocking {
        val viewModel = BmvCustomerDetailsPhoneNumViewModel()
        viewModel.mobileNum.value = "0312345678"
        assertFalse(viewModel.isValidForm.first())
        viewModel.mobileNum.value = "03123456789"
        assertTrue(viewModel.isValidForm.first())

        val consumer = BmvConsumerProductModel(productCode = "P1", name = "Ali")
        viewModel.onContinueClick(consumer)
        assertEquals(BmvCustomerDetailsPhoneNumViewModel.Event.OnContinueClick, withTimeout(5_000) { viewModel.event.first() })
        assertEquals("03123456789", consumer.phoneNum)
    }
}
