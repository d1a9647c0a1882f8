/*
 * Exercises MyPayeesAdapter without a RecyclerView. Rows are created with onCreateViewHolder for
 * the type that getItemViewType reports, then filled with onBindViewHolder. The list holds a dummy
 * payee at position 0 followed by real payees. Outside search mode the dummy maps to
 * VIEW_TYPE_FAV, whose holder hosts a nested FavouritePayeesAdapter fed the favourite payees, and
 * other positions map to VIEW_TYPE_ITEM. Setting isSearchMode makes position 0 an item type, hides
 * the favourites holder and removes the saved label.
 */
package com.veldarex.payanyone.presentation.display.mypayees

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import com.veldarex.payanyone.R
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "My payees" list: a favourites row hosted by the dummy item, then one row per payee. */
@RunWith(RobolectricTestRunner::class)
class MyPayeesAdapterTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * The account number is "0011" plus the id and the bank is "Bank " plus the id, so id 1 gives
     * 00111 and Bank 1.
     */
    private fun payee(id: String, name: String, favourite: Boolean = false, dummy: Boolean = false) =
        GnbPayAnyOne(name, "0011$id", "Bank $id", id, null, null, null, null, null, isDummy = dummy, isFavorite = favourite)

    // The rows are inflated in the app's theme, as inside the screen's activity.
    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    private val clicked = mutableListOf<GnbPayAnyOne>()
    /**
     * The adapter holds one dummy, a favourite and a plain payee, so positions 0, 1 and 2 cover
     * each case.
     */
    private val adapter = MyPayeesAdapter(onItemClick = { clicked += it }, onFavItemClick = {}).apply {
        submitList(listOf(payee("0", "", dummy = true), payee("1", "ALI  khan", favourite = true), payee("2", "sara ahmed")))
    }

    /**
     * The cast suits only positions that report VIEW_TYPE_ITEM; outside search mode position 0
     * yields the favourites holder instead.
     */
    private fun rowAt(position: Int): MyPayeesAdapter.ItemViewHolder =
        (adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)) as MyPayeesAdapter.ItemViewHolder)
            .also { adapter.onBindViewHolder(it, position) }

    @Test
    fun payeeRowsShowThePayeeAndTheSavedLabelOnlyOnTheFirstRow() {
        val first = rowAt(1)
        // "ALI  khan" is shown as "Ali Khan": each word is capitalised, the double space is
        // reduced, and the initials AK come from the two words.
        assertEquals("Ali Khan", first.binding.nameOfPerson.text.toString())
        assertEquals("AK", first.binding.nameInitials.text.toString())
        assertEquals("00111", first.binding.accountNumber.text.toString())
        // The saved label is visible on position 1, the first payee after the dummy, and gone on
        // position 2.
        assertEquals(View.VISIBLE, first.binding.txtSaved.visibility)
        assertEquals(View.GONE, rowAt(2).binding.txtSaved.visibility)
        first.binding.root.performClick()
        assertEquals(listOf("1"), clicked.map { it.userAccountId })
    }

    @Test
    fun theDummyHostsTheFavouritesRowExceptWhileSearching() {
        assertEquals(listOf(MyPayeesAdapter.VIEW_TYPE_FAV, MyPayeesAdapter.VIEW_TYPE_ITEM, MyPayeesAdapter.VIEW_TYPE_ITEM),
            (0..2).map(adapter::getItemViewType))
        // The favourites holder is bound at position 0, the dummy's position.
        val favourites = adapter.onCreateViewHolder(parent, MyPayeesAdapter.VIEW_TYPE_FAV) as MyPayeesAdapter.FavoriteViewHolder
        adapter.onBindViewHolder(favourites, 0)
        val nested = favourites.binding.recyclerviewFavouritePayees.adapter as FavouritePayeesAdapter
        // The nested adapter receives only payee 1, the one marked favourite; the dummy and payee
        // 2 are left out.
        assertEquals(listOf("1"), nested.currentList.map { it.userAccountId })

        // The flag is set without resubmitting the list. getItemViewType reads it on each call,
        // and rebinding the existing favourites holder at 0 hides its root.
        adapter.isSearchMode = true
        assertEquals(MyPayeesAdapter.VIEW_TYPE_ITEM, adapter.getItemViewType(0))
        adapter.onBindViewHolder(favourites, 0)
        assertEquals(View.GONE, favourites.binding.root.visibility)
        // In search mode position 1 loses its saved label too.
        assertEquals(View.GONE, rowAt(1).binding.txtSaved.visibility)
    }
}
