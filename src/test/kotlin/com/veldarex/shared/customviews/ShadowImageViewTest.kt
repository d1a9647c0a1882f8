package com.veldarex.shared.customviews

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.veldarex.shared.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The card shadow: once attached in a ConstraintLayout it spans the card it names, at its own height or 30sdp by default. */
@RunWith(RobolectricTestRunner::class)
class ShadowImageViewTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun attachedShadow(activity: Activity, vararg attrs: Pair<Int, String>): ConstraintLayout.LayoutParams {
        val layout = ConstraintLayout(activity)
        layout.addView(View(activity).apply { id = R.id.select_item })
        val builder = Robolectric.buildAttributeSet().addAttribute(R.attr.cardId, "@id/select_item")
        attrs.forEach { (attr, value) -> builder.addAttribute(attr, value) }
        val shadow = ShadowImageView(activity, builder.build())
        layout.addView(shadow)
        activity.setContentView(layout)
        shadowOf(Looper.getMainLooper()).idle()
        return shadow.layoutParams as ConstraintLayout.LayoutParams
    }

    @Test
    fun theShadowIsAnchoredToItsCardAtTheGivenOrDefaultHeight() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val params = attachedShadow(activity)
        assertEquals(
            listOf(R.id.select_item, R.id.select_item, R.id.select_item, R.id.select_item, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT),
            listOf(params.topToBottom, params.bottomToBottom, params.startToStart, params.endToEnd, params.width),
        )
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen._30sdp), params.height)

        val given = attachedShadow(Robolectric.buildActivity(Activity::class.java).setup().get(), R.attr.shadowHeight to "12px")
        assertEquals(12, given.height)
    }
}
