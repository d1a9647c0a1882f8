package app.com.brd.ui.activities

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.com.brd.R
import com.veldarex.shared.sharedviewmodels.outside.forgotpassword.ForgotPasswordSharedViewModel
import com.veldarex.shared.sharedviewmodels.outside.signup.SignUpSharedViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign-up's and forgot password's last steps leave the outside host for the login host or the signed-in host. */
@RunWith(RobolectricTestRunner::class)
class OutsideActivityTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    // Only created, at sign-up's first step: the graph's own start and the step's view read hidden data.
    private fun outside() = Robolectric.buildActivity(OutsideActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), OutsideActivity::class.java)
            .putExtra(OutsideActivity.START_DESTINATION, R.id.signUpECInputCNICFragment)).create().get()

    private fun assertLeftFor(host: OutsideActivity, target: Class<*>) {
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(target.name, shadowOf(host).nextStartedActivity.component?.className)
        assertTrue(host.isFinishing)
    }

    @Test
    fun signUpsEventsOpenTheLoginAndTheSignedInHosts() {
        val toBase = outside()
        ViewModelProvider(toBase)[SignUpSharedViewModel::class.java].navigateToBaseActivity()
        assertLeftFor(toBase, BaseActivity::class.java)

        val toMain = outside()
        ViewModelProvider(toMain)[SignUpSharedViewModel::class.java].navigateToMainActivity()
        assertLeftFor(toMain, MainActivity::class.java)
    }

    @Test
    fun forgotPasswordsEventsOpenTheLoginAndTheSignedInHosts() {
        val toBase = outside()
        ViewModelProvider(toBase)[ForgotPasswordSharedViewModel::class.java].navigateToBase()
        assertLeftFor(toBase, BaseActivity::class.java)

        val toMain = outside()
        ViewModelProvider(toMain)[ForgotPasswordSharedViewModel::class.java].navigateToMainActivity()
        assertLeftFor(toMain, MainActivity::class.java)
    }
}
