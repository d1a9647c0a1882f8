package com.veldarex.payanyone.presentation.display.mypayees

import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.payanyone.R
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The favourites strip of "My payees": the first slot is the add button, the others show their payee. */
@RunWith(RobolectricTestRunner::class)
class FavouritePayeesAdapterTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun payee(id: String, name: String) =
        GnbPayAnyOne(name, "0011$id", "Bank $id", id, null, null, null, null, null, isFavorite = true)

    @Test
    fun theFirstSlotIsTheAddButtonAndTheOthersShowTheirPayee() {
        val clicked = mutableListOf<String?>()
        val adapter = FavouritePayeesAdapter { clicked += it.userAccountId }
        // Laid out in a list inside the app's theme (vertical here so that both match_parent rows get laid out).
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.submitList(listOf(payee("1", "ALI  khan"), payee("2", "sara ahmed")))
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        val add = (list.findViewHolderForAdapterPosition(0) as FavouritePayeesAdapter.FavouritePayeesViewHolder).binding
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE),
            listOf(add.addImg, add.nameOfPerson, add.bankName, add.nameInitials).map { it.visibility })

        val second = (list.findViewHolderForAdapterPosition(1) as FavouritePayeesAdapter.FavouritePayeesViewHolder).binding
        assertEquals(View.GONE, second.addImg.visibility)
        assertEquals(listOf("Sara Ahmed", "Bank 2", "SA"),
            listOf(second.nameOfPerson, second.bankName, second.nameInitials).map { it.text.toString() })
        second.root.performClick()
        assertEquals(listOf("2"), clicked)
    }
}
