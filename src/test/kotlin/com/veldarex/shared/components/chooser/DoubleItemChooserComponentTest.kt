/*
 * Exercises the pair chooser through the same selection layout: opening it, picking a row,
 * reopening and closing it, duplicate titles, and search. Rows show the first element of each pair
 * in their title view, and each test records the component's (expanded, position) callbacks to
 * check their order. After a pick, selectionName is visible while the chooser is collapsed and
 * hidden while it is open. The search test polls the adapter count or the visible titles with
 * short sleeps and looper drains until the filtered result arrives.
 */
package com.veldarex.shared.components.chooser

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.shared.R
import com.veldarex.shared.databinding.LayoutItemSelectionBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chooser over (title, subtitle) pairs: a network and its operator, a bank and its code ... */
@RunWith(RobolectricTestRunner::class)
class DoubleItemChooserComponentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Each pair is (title, subtitle). Only the first element appears as the row title and as the
     * picked value.
     */
    private val items = listOf("Jazz" to "Mobilink", "Zong" to "CMPak", "Ufone" to "PTML")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun chooserBinding(): LayoutItemSelectionBinding {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return LayoutItemSelectionBinding.inflate(activity.layoutInflater).also { activity.setContentView(it.root) }
    }

    private fun RecyclerView.titles(): List<String> {
        idle()
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    @Test
    fun operatorChooserOpensAndShowsThePickedTitle() {
        val binding = chooserBinding()
        val states = mutableListOf<Pair<Boolean, Int>>()
        DoubleItemChooserComponent(binding, "Select network", "Network", canSearch = false, items = items) { expanded, position ->
            states += expanded to position
        }
        binding.selectItem.performClick()
        assertEquals(items.map { it.first }, binding.recyclerViewSearchItems.titles())
        // Row 2 is Ufone. After the pick, selectionValue shows its title, the list hides and
        // selectionName appears.
        binding.recyclerViewSearchItems.getChildAt(2).performClick()
        idle()
        assertEquals("Ufone", binding.selectionValue.text.toString())
        assertEquals(View.GONE, binding.recyclerViewSearchItems.visibility)
        assertEquals(View.VISIBLE, binding.selectionName.visibility)
        // Reopening hides selectionName and reports (true, 2), so the last pick stays as the
        // position while the chooser is expanded.
        binding.selectItem.performClick()
        assertEquals(View.GONE, binding.selectionName.visibility)
        binding.selectItem.performClick()
        assertEquals(View.VISIBLE, binding.selectionName.visibility)
        // Four taps give four pairs. After the first pick every pair carries position 2, including
        // a collapse with no new pick.
        assertEquals(listOf(true to -1, false to 2, true to 2, false to 2), states)
    }

    @Test
    fun pickingTheLaterOfTwoItemsWithTheSameTitleReportsItsOwnPosition() {
        val binding = chooserBinding()
        val states = mutableListOf<Pair<Boolean, Int>>()
        // Both titles are the same, so a lookup by title would give 0. The expected (false, 1)
        // needs the tapped row's own index.
        val branches = listOf("Main Branch" to "Karachi", "Main Branch" to "Lahore")
        DoubleItemChooserComponent(binding, "Select branch", canSearch = false, items = branches) { expanded, position ->
            states += expanded to position
        }
        binding.selectItem.performClick()
        assertEquals(2, binding.recyclerViewSearchItems.titles().size)
        binding.recyclerViewSearchItems.getChildAt(1).performClick()
        idle()
        assertEquals(false to 1, states.last())
    }

    @Test
    fun searchMatchesEitherValueIgnoringCase() {
        val binding = chooserBinding()
        DoubleItemChooserComponent(binding, "Select network", items = items) { _, _ -> }
        binding.selectItem.performClick()
        binding.searchView.isIconified = false
        // "cmp" matches only the second element, CMPak, which shows that the subtitle is searched
        // too, ignoring case.
        binding.searchView.setQuery("cmp", false)
        val rows = binding.recyclerViewSearchItems
        repeat(200) { if (rows.adapter!!.itemCount != 1) { Thread.sleep(5); idle() } }
        assertEquals(listOf("Zong"), rows.titles())
        binding.searchView.setQuery("UFO", false)
        // This poll compares titles instead of the count, because the old result and the new
        // result each have one row.
        repeat(200) { if (rows.titles() != listOf("Ufone")) { Thread.sleep(5); idle() } }
        assertEquals(listOf("Ufone"), rows.titles())
    }
}
