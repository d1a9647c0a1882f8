package com.veldarex.payanyone.presentation.display.favourites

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

/** The favourites list: one row per payee with its star shown, a tap hands on that payee. */
@RunWith(RobolectricTestRunner::class)
class FavouritesAdapterTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun payee(id: String, name: String, favourite: Boolean) =
        GnbPayAnyOne(name, "0011$id", "Bank $id", id, null, null, null, null, null, isFavorite = favourite)

    @Test
    fun rowsShowThePayeeAndATapHandsItOn() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val clicked = mutableListOf<String?>()
        val adapter = FavouritesAdapter { clicked += it.userAccountId }
        adapter.submitList(listOf(payee("1", "ALI  khan", favourite = true), payee("2", "sara ahmed", favourite = false)))
        val rows = (0..1).map { position ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, position) }.binding
        }

        assertEquals(listOf("Ali Khan", "AK", "00111", "Bank 1"),
            listOf(rows[0].nameOfPerson, rows[0].nameInitials, rows[0].accountNumber, rows[0].bankName).map { it.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(rows[0].ivStar.visibility, rows[0].imageView2.visibility))

        rows[1].root.performClick()
        assertEquals(listOf("2"), clicked)
    }
}
