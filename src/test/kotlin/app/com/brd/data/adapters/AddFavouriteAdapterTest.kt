/*
 * Lays out AddFavouriteAdapter in a RecyclerView over two menu options, checks each row's name and
 * star, then clicks rows and checks both the stars and the options' isFavourite flags. The flags
 * are read from the same MenuOption objects passed to submitList, so the test holds only if a
 * click writes into those objects as well as into the star's selected state.
 */
package app.com.brd.data.adapters

import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.data.models.sharedmodels.MenuOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The bottom menu's "add favourites" list: each option with its star, and a tap on a row turns the star on or off; the
 * flag is what the menu then sends as the user's favourites (MainActivityViewModel.setFavourite).
 */
@RunWith(RobolectricTestRunner::class)
class AddFavouriteAdapterTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aTapOnAnOptionTurnsItsStarOnAndOff() {
        val options = listOf(MenuOption(R.drawable.ic_icon_select_account, "Pay bills", "BILLS"), MenuOption(R.drawable.ic_icon_select_account, "Top up", "TOPUP"))
        // Starting with one star off and one on lets a single round of clicks show both
        // directions.
        options[1].isFavourite = true
        val list = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = AddFavouriteAdapter().apply { submitList(options) }
            // Without measure and layout the RecyclerView attaches no rows,
            // findViewHolderForAdapterPosition gives null and the cast in row fails.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position) as AddFavouriteAdapter.MyViewHolder
        fun stars() = (0..1).map { row(it).binding.ivStar.isSelected }

        assertEquals(listOf("Pay bills", "Top up"), (0..1).map { row(it).binding.tvName.text.toString() })
        assertEquals(listOf(false, true), stars())

        row(0).binding.root.performClick()
        row(1).binding.root.performClick()
        // Row 0 went from false to true and row 1 from true to false, and the flags followed.
        assertEquals(listOf(true, false), stars())
        assertEquals(listOf(true, false), options.map { it.isFavourite })

        row(0).binding.root.performClick()
        assertEquals(listOf(false, false), options.map { it.isFavourite })
    }
}
