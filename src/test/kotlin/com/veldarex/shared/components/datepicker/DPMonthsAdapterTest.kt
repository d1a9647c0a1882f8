package com.veldarex.shared.components.datepicker

import android.view.ContextThemeWrapper
import android.view.View
import com.google.android.material.R as MaterialR
import android.widget.FrameLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.widget.TextView
import com.veldarex.shared.R

/** The date picker's endless month wheel: a huge item count whose positions wrap onto the twelve months. */
@RunWith(RobolectricTestRunner::class)
class DPMonthsAdapterTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun positionsWrapOntoTheMonthsAndARecycledRowDropsTheSelection() {
        val months = listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
            .mapIndexed { index, name -> Month(index, name, isSelected = index == 1) }
        val clicked = mutableListOf<Int>()
        val adapter = DPMonthsAdapter { clicked += it }
        adapter.submitList(months)
        shadowOf(Looper.getMainLooper()).idle()
        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), MaterialR.style.Theme_MaterialComponents_Light)), 0)
        val name = holder.itemView.findViewById<TextView>(R.id.month_name)
        val background = holder.itemView.findViewById<View>(R.id.cvBackground)

        adapter.onBindViewHolder(holder, 25)
        assertEquals("Feb", name.text.toString())
        assertEquals(View.VISIBLE, background.visibility)

        adapter.onBindViewHolder(holder, 24)
        assertEquals("Jan", name.text.toString())
        assertEquals(View.GONE, background.visibility)
    }
}
