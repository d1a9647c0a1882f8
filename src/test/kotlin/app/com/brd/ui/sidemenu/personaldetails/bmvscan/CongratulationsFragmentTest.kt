package app.com.brd.ui.sidemenu.personaldetails.bmvscan

import android.os.Looper
import android.widget.Button
import app.com.brd.R
import app.com.brd.ui.activities.BaseActivity
import app.com.brd.ui.activities.ProfileManagementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The end of a profile (CIF) update: leaving the congratulations screen sends the user back to sign in. */
@RunWith(RobolectricTestRunner::class)
class CongratulationsFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun backOpensTheLoginScreen() {
        val activity = Robolectric.buildActivity(ProfileManagementActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val done = activity.findViewById<Button>(R.id.component_continue)
        assertEquals(activity.getString(R.string.done), done.text.toString())

        // Done first sends an analytics event whose name is hidden data; back goes straight to sign in.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BaseActivity::class.java.name, started.component?.className)
    }
}
