package app.com.brd.ui.sidemenu.settings.createQrPin

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The QR PIN screen's Continue: enabled only for a PIN of at least six characters that its confirmation repeats. */
@RunWith(RobolectricTestRunner::class)
class CreateQrPinViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun continueNeedsASixDigitPinRepeatedExactly() {
        val vm = CreateQrPinViewModel()
        val states = listOf("12345" to "12345", "123456" to "123465", "123456" to "123456").map { (pin, confirm) ->
            vm.onTextChange(pin, confirm)
            shadowOf(Looper.getMainLooper()).idle()
            vm.btnState.value
        }
        assertEquals(listOf(false, false, true), states)
    }
}
