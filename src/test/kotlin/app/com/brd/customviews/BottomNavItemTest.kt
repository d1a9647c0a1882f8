package app.com.brd.customviews

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import android.widget.TextView
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tab of the main screen's bottom bar, built from its layout attributes as activity_main gives them. */
@RunWith(RobolectricTestRunner::class)
class BottomNavItemTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun tabShowsTheIconAndNameItsLayoutGivesAndColoursWhenSelected() {
        val context = RuntimeEnvironment.getApplication()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.nav_icon, "@drawable/ic_icon_bottom_bar_payments")
            .addAttribute(R.attr.nav_name, "@string/payments_translated")
            .build()
        val tab = BottomNavItem(context, attrs)
        val icon = tab.findViewById<ImageView>(R.id.navIcon)
        val name = tab.findViewById<TextView>(R.id.navText)
        assertEquals(context.getString(R.string.payments_translated), name.text.toString())
        assertEquals(R.drawable.ic_icon_bottom_bar_payments, shadowOf(icon.drawable).createdFromResId)
        assertNull(icon.colorFilter)
        assertEquals(context.getColor(R.color.black), name.currentTextColor)
        tab.setAsSelected(true)
        assertEquals(PorterDuffColorFilter(context.getColor(R.color.lochmara), PorterDuff.Mode.SRC_ATOP), icon.colorFilter)
        assertEquals(context.getColor(R.color.lochmara), name.currentTextColor)
    }
}
