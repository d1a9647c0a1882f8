/*
 * Builds the tab directly from an attribute set, then reads its name text and icon tint before and
 * after setAsSelected(false). The text colour and the icon tint are compared to the same resolved
 * colour each time, so both must follow the one selection state.
 */
package com.veldarex.shared.customviews.menu

import android.widget.ImageView
import android.widget.TextView
import com.veldarex.shared.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shared bottom-bar tab: its layout attributes give name and selection; the selected tab is blue, the others black. */
@RunWith(RobolectricTestRunner::class)
class BottomNavItemTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aTabDeclaredSelectedStartsBlueAndTurnsBlackWhenDeselected() {
        val context = RuntimeEnvironment.getApplication()
        // nav_selected is given as the string "true", as a layout would give it, and the tab has
        // to turn it into its starting selection.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.nav_name, "Services")
            .addAttribute(R.attr.nav_selected, "true")
            .build()
        val tab = BottomNavItem(context, attrs)
        val icon = tab.findViewById<ImageView>(R.id.navIcon)
        val name = tab.findViewById<TextView>(R.id.navText)
        assertEquals("Services", name.text.toString())
        assertEquals(context.getColor(R.color.lochmara), name.currentTextColor)
        // If imageTintList is null, defaultColor is null and the assertion fails rather than
        // throws.
        assertEquals(context.getColor(R.color.lochmara), icon.imageTintList?.defaultColor)

        tab.setAsSelected(false)
        assertEquals(context.getColor(R.color.black), name.currentTextColor)
        assertEquals(context.getColor(R.color.black), icon.imageTintList?.defaultColor)
    }
}
