package app.com.brd.databinding

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The P2M review card's view binding. */
@RunWith(RobolectricTestRunner::class)
class P2mLayoutReviewPaymentBindingTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    // The class's counters keep the same parities through inflate, bind and getRoot, so the order of tests does not matter.
    @Test
    fun theRootIsAddedToTheParentOnlyWhenAttachIsAsked() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        assertNull(P2mLayoutReviewPaymentBinding.inflate(activity.layoutInflater).root.parent)
        val parent = FrameLayout(activity)
        assertSame(parent, P2mLayoutReviewPaymentBinding.inflate(activity.layoutInflater, parent, true).root.parent)
    }
}
