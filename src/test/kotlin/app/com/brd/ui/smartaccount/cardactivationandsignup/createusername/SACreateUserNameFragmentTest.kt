package app.com.brd.ui.smartaccount.cardactivationandsignup.createusername

import android.os.Looper
import android.widget.EditText
import app.com.brd.R
import app.com.brd.testing.openScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The smart account's user-name step, as the resume loader reaches it: the screen asks for the user name and hands
 * what is typed to its view model (the check with the server stops on hidden data, see the report).
 */
@RunWith(RobolectricTestRunner::class)
class SACreateUserNameFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun theScreenAsksForTheUserNameAndKeepsWhatIsTyped() {
        val screen = openScreen(R.xml.smart_account_navigation, R.id.saCreateUserNameFragment) as SACreateUserNameFragment
        val view = screen.requireView()
        assertEquals(screen.getString(R.string.next), screen.binding.componentContinue.btnContinue.text.toString())

        view.findViewById<EditText>(R.id.userName).setText("ali.khan")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ali.khan", screen.viewModel.userName.value)
    }
}
