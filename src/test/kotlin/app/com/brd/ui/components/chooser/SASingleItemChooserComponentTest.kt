package app.com.brd.ui.components.chooser

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.databinding.LayoutSaItemSelectionBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The smart-account chooser over a list of names (province, city, gender ...). */
@RunWith(RobolectricTestRunner::class)
class SASingleItemChooserComponentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it. The
    // activity is destroyed too: AppCompat keeps every live activity's delegate in a process-wide set.
    @After
    fun stopKoinAfterTest() {
        host.close()
        stopKoin()
    }

    private lateinit var host: ActivityController<AppCompatActivity>

    private val provinces = listOf("Punjab", "Sindh", "Balochistan")
    private val states = mutableListOf<Pair<Boolean, Int>>()
    private val picked = mutableListOf<Int>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun chooser(canSearch: Boolean): LayoutSaItemSelectionBinding {
        host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup()
        val activity = host.get()
        val binding = LayoutSaItemSelectionBinding.inflate(activity.layoutInflater).also { activity.setContentView(it.root) }
        SASingleItemChooserComponent(binding, "Select province", "Province", canSearch = canSearch, items = provinces,
            onItemClick = { picked += it }) { expanded, position -> states += expanded to position }
        return binding
    }

    private fun RecyclerView.rows(): List<TextView> {
        idle()
        return (0 until childCount).map { getChildAt(it).findViewById(R.id.item) }
    }

    @Test
    fun theChooserOpensAndShowsThePickedItem() {
        val binding = chooser(canSearch = false)
        binding.selectItem.performClick()
        assertEquals(View.VISIBLE, binding.recyclerViewSearchItems.visibility)
        assertEquals(provinces, binding.recyclerViewSearchItems.rows().map { it.text.toString() })
        binding.recyclerViewSearchItems.rows()[1].performClick()
        idle()
        assertEquals("Sindh", binding.selectionValue.text.toString())
        assertEquals(View.GONE, binding.recyclerViewSearchItems.visibility)
        assertEquals(View.VISIBLE, binding.selectionName.visibility)
        assertEquals(listOf(true to -1, false to 1), states)
        assertEquals(listOf(1), picked)
    }

    // A position given by the screen (a saved choice) shows that item; one outside the list changes nothing.
    @Test
    fun aSavedPositionIsShownAndOneOutsideTheListIgnored() {
        val binding = chooser(canSearch = false)
        val component = SASingleItemChooserComponent(binding, "Select province", canSearch = false, items = provinces) { _, _ -> }
        component.setSelectedValue(2)
        component.setSelectedValue(3)
        assertEquals("Balochistan", binding.selectionValue.text.toString())
        assertEquals(View.VISIBLE, binding.selectionName.visibility)
    }

    // The search filters the whole list ignoring case, so a shorter query widens the rows again. (A pick while
    // searching hides the keyboard, whose service name is a hidden string: it stops there.)
    @Test
    fun theSearchFiltersTheWholeListIgnoringCase() {
        val binding = chooser(canSearch = true)
        binding.selectItem.performClick()
        assertEquals(View.VISIBLE, binding.searchView.visibility)
        binding.searchView.isIconified = false
        val list = binding.recyclerViewSearchItems
        fun query(text: String, count: Int): List<String> {
            binding.searchView.setQuery(text, false)
            repeat(200) { if (list.adapter!!.itemCount != count) { Thread.sleep(5); idle() } }
            return list.rows().map { it.text.toString() }
        }
        assertEquals(listOf("Balochistan"), query("BALO", 1))
        assertEquals(listOf("Punjab", "Balochistan"), query("b", 2))
    }
}
