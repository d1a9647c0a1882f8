/*
 * Opens GoGreenBanner through its own showBanner on a themed activity and clicks its continue
 * button. The callback records the banner it is given and dismisses it, as the dashboard does, and
 * the banner must be removed afterwards.
 */
package app.com.brd.ui.dialogs.gogreenbanner

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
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

/** The dashboard's Go Green banner, shown as the dashboard shows it: its button hands the banner to the dashboard, which closes it. */
@RunWith(RobolectricTestRunner::class)
class GoGreenBannerTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun continueHandsTheBannerToTheDashboard() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val handed = mutableListOf<GoGreenBanner>()
        // The lambda dismisses the banner itself, so the closing checked below depends on this
        // call.
        val banner = GoGreenBanner.newInstance { handed += it; it.dismiss() }
        banner.showBanner(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // showBanner plus an idle looper is enough to add the fragment.
        assertTrue(banner.isAdded)

        banner.requireView().findViewById<View>(R.id.btn_continue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The callback gets the same banner instance that was shown.
        assertEquals(listOf(banner), handed)
        assertFalse(banner.isAdded)
    }
}
