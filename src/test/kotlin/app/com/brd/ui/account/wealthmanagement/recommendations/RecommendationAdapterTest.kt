package app.com.brd.ui.account.wealthmanagement.recommendations

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import com.veldarex.tempbase.tempdata.models.accountsmodels.GetAllFundModel.OutdtDataset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The funds list of wealth management: a card per fund, its name and description; a tap opens the investment in it. */
@RunWith(RobolectricTestRunner::class)
class RecommendationAdapterTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun fund(name: String?, ttName: String?, description: String) =
        OutdtDataset("Equity", "Growth", name, ttName, description, "K1", "P", "1000")

    @Test
    fun eachCardShowsItsFundAndATapHandsThatFundOn() {
        val named = fund("Stock Fund", "SF", "Shares of listed companies")
        val unnamed = fund(null, "Income Fund", "Government bonds")
        val tapped = mutableListOf<OutdtDataset>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // No lifecycle: with the screen's one each card's in-animation reads the animation setting under a
        // preference name that is a hidden string, and stops there.
        val adapter = RecommendationAdapter { tapped += it }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.submitList(listOf(named, unnamed))
        list.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()

        val titles = (0..1).map { position ->
            adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, position) }
                .binding.tvTitle.text.toString()
        }
        // A fund without a name is shown under its short name.
        assertEquals(listOf("Stock Fund", "Income Fund"), titles)
        val shown = list.findViewHolderForAdapterPosition(1) as RecommendationAdapter.ViewHolder
        assertEquals("Government bonds", shown.binding.tvDetails.text.toString())
        shown.binding.llItem.performClick()
        assertEquals(1, tapped.size)
        assertSame(unnamed, tapped[0])
    }
}
