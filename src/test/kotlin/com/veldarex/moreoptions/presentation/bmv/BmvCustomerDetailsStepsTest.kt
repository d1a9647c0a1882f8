package com.veldarex.moreoptions.presentation.bmv

import android.os.Looper
import app.com.brd.R
import app.com.brd.testing.openScreen
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.veldarex.moreoptions.presentation.bmv.customerdetailscnic.BmvCustomerDetailsCnicFragment
import com.veldarex.moreoptions.presentation.bmv.customerdetailsname.BmvCustomerDetailsNameFragment
import com.veldarex.moreoptions.presentation.bmv.customerdetailsphonenum.BmvCustomerDetailsPhoneNumFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The BMV customer-details steps open from the BMV graph with their view models from Koin, and their Continue turns
 * on only for a value that the step accepts. (A tap reads the steps' Args, whose bundle key is hidden.)
 */
@RunWith(RobolectricTestRunner::class)
class BmvCustomerDetailsStepsTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun continueEnabledAfterTyping(input: TextInputEditText, button: MaterialButton, text: String): Boolean {
        input.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
        return button.isEnabled
    }

    @Test
    fun theNameStepNeedsThreeCharacters() {
        val screen = openScreen(R.xml.bmv_navigation_graph, R.id.bmvCustomerDetailsNameFragment) as BmvCustomerDetailsNameFragment
        val button = screen.binding.componentContinue.btnContinue
        assertEquals(listOf(false, true), listOf("Al", "Ali").map { continueEnabledAfterTyping(screen.binding.name, button, it) })
    }

    @Test
    fun theCnicStepNeedsThirteenDigits() {
        val screen = openScreen(R.xml.bmv_navigation_graph, R.id.bmvCustomerDetailsCnicFragment) as BmvCustomerDetailsCnicFragment
        val button = screen.binding.componentContinue.btnContinue
        assertEquals(listOf(false, true),
            listOf("35202-123456", "35202-1234567-1").map { continueEnabledAfterTyping(screen.binding.cnic, button, it) })
    }

    @Test
    fun thePhoneStepNeedsAMobileNumber() {
        val screen = openScreen(R.xml.bmv_navigation_graph, R.id.bmvCustomerDetailsPhoneNumFragment) as BmvCustomerDetailsPhoneNumFragment
        val button = screen.binding.componentContinue.btnContinue
        assertEquals(listOf(false, true),
            listOf("0300123456", "03001234567").map { continueEnabledAfterTyping(screen.binding.phoneNumber, button, it) })
    }
}
