package com.veldarex.shared.components

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.shared.R
import com.veldarex.shared.adapters.ItemDetails
import com.veldarex.shared.databinding.LayoutItemDetailSelectionBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The company chooser of the corporate payment screen: each row shows an institute, its company and merchant id. */
@RunWith(RobolectricTestRunner::class)
class SingleItemChooserComponentWithItemsDetailsTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theCompanyListOpensAndASearchNarrowsItToTheMatchingRows() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = LayoutItemDetailSelectionBinding.inflate(activity.layoutInflater).also { activity.setContentView(it.root) }
        val companies = listOf(
            ItemDetails("City School", "City Schools Ltd", "M-101"),
            ItemDetails("Beaconhouse", "Beaconhouse Pvt", "M-102"),
            ItemDetails("Lahore Grammar", "LGS Ltd", "M-103")
        )
        val states = mutableListOf<Pair<Boolean, Int>>()
        SingleItemChooserComponentWithItemsDetails(binding, "Select company", showIcon = false, items = companies) { expanded, position ->
            states += expanded to position
        }
        val rows = binding.recyclerViewSearchItems
        binding.selectItem.performClick()
        idle()
        assertEquals(View.VISIBLE, rows.visibility)
        assertEquals(listOf(true to -1), states)
        assertEquals(companies.map { it.title }, rows.titles())
        // (A tap on a row stops here: the chooser hides the keyboard through a hidden member name.)
        binding.searchView.isIconified = false
        binding.searchView.setQuery("lgs", false)
        repeat(200) { if (rows.adapter!!.itemCount != 1) { Thread.sleep(5); idle() } }
        assertEquals(listOf("Lahore Grammar"), rows.titles())
    }

    private fun RecyclerView.titles(): List<String> {
        idle()
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }
}
