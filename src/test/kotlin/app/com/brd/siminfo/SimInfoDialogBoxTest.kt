package app.com.brd.siminfo

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sheet that lists the device's SIM numbers during device verification and hands back the one picked. */
@RunWith(RobolectricTestRunner::class)
class SimInfoDialogBoxTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun secondSimNumberIsHandedBackWhenPicked() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        var picked: String? = null
        val dialog = SimInfoDialogBox.show(false, "03001234567", "03217654321") { picked = it }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        with(dialog.binding) {
            assertEquals("03001234567", btnFirstNumber.text.toString())
            assertEquals(View.VISIBLE, btnSecondNumber.visibility)
            assertEquals(View.GONE, btnManual.visibility)
            assertEquals(View.INVISIBLE, btnClose.visibility)
            btnSecondNumber.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("03217654321", picked)
        assertFalse(dialog.isAdded)
    }

    // The fragment manager rebuilds a restored sheet through its fragment factory, without the caller's values.
    @Test
    fun sheetRebuiltByTheSystemCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragments = activity.supportFragmentManager
        val rebuilt = fragments.fragmentFactory.instantiate(javaClass.classLoader!!, SimInfoDialogBox::class.java.name)
            as SimInfoDialogBox
        rebuilt.show(fragments, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(rebuilt.isAdded)
    }
}
