/*
 * Wires the chooser to a freshly inflated selection layout inside a real activity and drives it
 * with clicks and search queries. The tests check the rows the list shows, the selected text and
 * the (expanded, position) pairs the component reports. Each test collects those pairs in order,
 * so the expected lists also fix how many callbacks fire and when. Filtering may not be finished
 * when setQuery returns, so the search test polls the adapter's count with short sleeps and looper
 * drains before it asserts.
 */
package com.veldarex.shared.components

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.shared.databinding.LayoutItemSelectionBinding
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

/** The one-item chooser of the form screens (the transfer's purpose, a city, a profession ...). */
@RunWith(RobolectricTestRunner::class)
class SingleItemChooserComponentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private val items = listOf("Karachi", "Lahore", "Multan")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The binding's root becomes the activity's content view so the rows get attached and laid
     * out, which childCount relies on.
     */
    private fun chooserBinding(): LayoutItemSelectionBinding {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return LayoutItemSelectionBinding.inflate(activity.layoutInflater).also { activity.setContentView(it.root) }
    }

    /**
     * Reads the laid-out rows after draining the looper. Each row view is cast straight to a
     * TextView, so this breaks if the row layout gains a wrapper.
     */
    private fun RecyclerView.shown(): List<String> {
        idle()
        return (0 until childCount).map { (getChildAt(it) as android.widget.TextView).text.toString() }
    }

    @Test
    fun purposeChooserOpensAndReportsThePickedItem() {
        val binding = chooserBinding()
        val states = mutableListOf<Pair<Boolean, Int>>()
        var picked = -1
        SingleItemChooserComponent(binding, "Select purpose", "Purpose", canSearch = false, items = items,
            onItemClick = { picked = it }) { expanded, position -> states += expanded to position }
        binding.selectItem.performClick()
        assertEquals(items, binding.recyclerViewSearchItems.shown())
        // Tapping row 1 picks Lahore: the value text updates, the list hides, and both callbacks
        // get index 1.
        binding.recyclerViewSearchItems.getChildAt(1).performClick()
        idle()
        assertEquals("Lahore", binding.selectionValue.text.toString())
        assertEquals(View.GONE, binding.recyclerViewSearchItems.visibility)
        assertEquals(listOf(true to -1, false to 1), states)
        assertEquals(1, picked)
    }

    @Test
    fun searchFiltersTheListIgnoringCaseAndLocksTheRowUntilClosed() {
        val binding = chooserBinding()
        val states = mutableListOf<Pair<Boolean, Int>>()
        SingleItemChooserComponent(binding, "Select city", items = items) { expanded, position -> states += expanded to position }
        binding.selectItem.performClick()
        binding.searchView.isIconified = false
        binding.searchView.setQuery("ULT", false)
        val rows = binding.recyclerViewSearchItems
        // Runs up to 200 rounds of a 5 ms sleep plus a looper drain, about one second, until the
        // filter leaves one row. "ULT" matches only Multan because case is ignored.
        repeat(200) { if (rows.adapter!!.itemCount != 1) { Thread.sleep(5); idle() } }
        assertEquals(listOf("Multan"), rows.shown())
        // performClick returns false when no click listener was called, so the row takes no taps
        // while a query is active.
        assertFalse(binding.selectItem.performClick())
        binding.searchView.setQuery("", false)
        binding.searchView.isIconified = true
        repeat(200) { if (rows.adapter!!.itemCount != 3) { Thread.sleep(5); idle() } }
        assertEquals(3, rows.adapter!!.itemCount)
        assertTrue(binding.selectItem.performClick())
        // The closing tap on the last line is what reports (false, -1); clearing and closing the
        // search adds no pair of its own.
        assertEquals(listOf(true to -1, false to -1), states)
    }
}
