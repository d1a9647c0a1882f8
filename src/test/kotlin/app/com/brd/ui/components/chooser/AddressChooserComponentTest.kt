/*
 * Runs AddressChooserComponent on a real, themed activity under Robolectric, clicking its header
 * and its rows as a user would, then checking the bound views' visibility and text. Each test
 * calls chooser(), which builds a fresh activity and component and wires both callbacks into the
 * lists states and picked, so the assertions read every callback in the order it fired. rows()
 * idles the main looper first, so the RecyclerView has laid out its children before they are read.
 */
package app.com.brd.ui.components.chooser

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.databinding.AddressChooserComponentBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chooser of an address's parts (country, city, area ...). */
@RunWith(RobolectricTestRunner::class)
class AddressChooserComponentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * The items in list order; the first test expects them back in this order and picks index 2,
     * "Quetta".
     */
    private val cities = listOf("Karachi", "Lahore", "Quetta")
    /**
     * One entry per expand or collapse callback, as (expanded, position); -1 means no row was
     * picked. Opening gives true to -1, and a pick at index 2 then closes with false to 2.
     */
    private val states = mutableListOf<Pair<Boolean, Int>>()
    private val picked = mutableListOf<Int>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun chooser(canSearch: Boolean): AddressChooserComponentBinding {
        // The theme is set before setup() creates the activity, so the views inflated into it
        // resolve their AppCompat attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val binding = AddressChooserComponentBinding.inflate(activity.layoutInflater).also { activity.setContentView(it.root) }
        // The component is not stored: the test reaches it only through the binding's views and
        // the two lambdas.
        AddressChooserComponent(binding, "Select city", "City", canSearch = canSearch, items = cities,
            onItemClick = { picked += it }) { expanded, position -> states += expanded to position }
        return binding
    }

    /**
     * Reads only the children the RecyclerView has laid out, and casts each one to TextView, so it
     * relies on every row's root being a TextView.
     */
    private fun RecyclerView.rows(): List<TextView> {
        idle()
        return (0 until childCount).map { getChildAt(it) as TextView }
    }

    @Test
    fun theChooserOpensAndShowsThePickedAddress() {
        val binding = chooser(canSearch = false)
        binding.selectItem.performClick()
        assertEquals(View.VISIBLE, binding.recyclerViewSearchItems.visibility)
        assertEquals(cities, binding.recyclerViewSearchItems.rows().map { it.text.toString() })
        binding.recyclerViewSearchItems.rows()[2].performClick()
        idle()
        assertEquals("Quetta", binding.selectionValue.text.toString())
        assertEquals(View.GONE, binding.recyclerViewSearchItems.visibility)
        assertEquals(listOf(true to -1, false to 2), states)
        assertEquals(listOf(2), picked)
    }

    // Reopening and closing without a pick: the subtitle comes back only over a picked address, not over the title.
    @Test
    fun closingWithoutAPickLeavesTheTitleWithoutItsSubtitle() {
        val binding = chooser(canSearch = true)
        binding.selectItem.performClick()
        assertEquals(View.VISIBLE, binding.searchView.visibility)
        // A second click on the header closes the list without a pick, so the collapse is reported
        // with position -1.
        binding.selectItem.performClick()
        assertEquals(View.GONE, binding.recyclerViewSearchItems.visibility)
        assertEquals(View.GONE, binding.selectionName.visibility)
        assertEquals("Select city", binding.selectionValue.text.toString())
        assertEquals(listOf(true to -1, false to -1), states)
    }
}
