package com.veldarex.payanyone.presentation.dialogs

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.com.brd.R
import com.veldarex.payanyone.databinding.PaDialogChoosePaymentBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pay Anyone's choice for a new payee (account number, bank or CNIC step): the payee's name, account and bank, and
 * the choice (pay once, or save and pay) handed to the step that shows it. The steps show it in their child fragment
 * manager under a hidden tag, once their view model sends the event; their view models stop before
 * (`EnterAccountNumberViewModel.kt:149`, `SelectBankViewModel.kt:51`), so a plain step that answers the callback
 * shows it here, with no tag.
 */
@RunWith(RobolectricTestRunner::class)
class ChoosePaymentOptionDialogTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    class Step : Fragment(), ChoosePaymentOptionDialog.Callback {
        val choices = mutableListOf<String>()
        override fun onPayOnceClick() { choices += "pay once" }
        override fun onSaveAndPayClick() { choices += "save and pay" }
    }

    private fun show(): Pair<Step, ChoosePaymentOptionDialog> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val step = Step()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, step).commitNow()
        val dialog = ChoosePaymentOptionDialog.instance("ali raza khan", "PK36SCBL0000001123456702", "Meezan Bank")
        dialog.show(step.childFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        return step to dialog
    }

    private fun ChoosePaymentOptionDialog.views() = PaDialogChoosePaymentBinding.bind(requireView())

    @Test
    fun thePayeeIsShownAndEachChoiceGoesToTheStep() {
        val (step, dialog) = show()
        with(dialog.views()) {
            assertEquals("AR", initials.text.toString())
            assertEquals("ali raza khan", accountTitle.text.toString())
            assertEquals("PK36SCBL0000001123456702", accountNo.text.toString())
            assertEquals("Meezan Bank", bank.text.toString())

            btnPayOnce.performClick()
            btnSaveAndPay.performClick()
        }
        assertEquals(listOf("pay once", "save and pay"), step.choices)
    }

    @Test
    fun closeDismissesWithoutAChoice() {
        val (step, dialog) = show()
        dialog.views().btnClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertTrue(step.choices.isEmpty())
    }
}
