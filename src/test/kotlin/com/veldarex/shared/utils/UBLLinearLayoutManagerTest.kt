package com.veldarex.shared.utils

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The list screens' layout manager, which hands the rows on screen to the screen once they are drawn (to animate them). */
@RunWith(RobolectricTestRunner::class)
class UBLLinearLayoutManagerTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 100
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = "row $position"
        }
    }

    @Test
    fun drawnCallbackGetsTheRowsOnScreenAlsoWhenTheListOpensScrolled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var drawn: List<View>? = null
        val manager = UBLLinearLayoutManager(activity) { drawn = it }
        manager.scrollToPosition(40)
        val list = RecyclerView(activity).apply { layoutManager = manager; adapter = Rows() }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = (manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition()).map { "row $it" }
        assertEquals(40, manager.findFirstVisibleItemPosition())
        assertEquals(shown, drawn?.map { (it as TextView).text.toString() })
    }
}
